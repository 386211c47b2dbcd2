/*
 * Wraps the terms screen layout so callers reach its accept button, containers and web view
 * through typed fields instead of repeated lookups. The static inflate overloads build the view
 * tree from R.layout.fragment_terms and hand its root to bind. bind resolves each required child
 * and either constructs the holder or throws, naming the first view it could not find.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acceptTerms;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayoutCompat navbarContent;

  @NonNull
  public final WebView termsWebview;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null; content and footer share a type, so their positional order matters.
   */
  private FragmentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acceptTerms, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout footer, @NonNull LinearLayoutCompat navbarContent,
      @NonNull WebView termsWebview) {
    this.rootView = rootView;
    this.acceptTerms = acceptTerms;
    this.content = content;
    this.footer = footer;
    this.navbarContent = navbarContent;
    this.termsWebview = termsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left false here and done by addView below when asked, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first missing view in the order checked. For example, a layout lacking footer
    // fails on R.id.footer even if terms_webview is also absent.
    missingId: {
      id = R.id.accept_terms;
      AppCompatButton acceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerms == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.navbar_content;
      LinearLayoutCompat navbarContent = ViewBindings.findChildViewById(rootView, id);
      if (navbarContent == null) {
        break missingId;
      }

      id = R.id.terms_webview;
      WebView termsWebview = ViewBindings.findChildViewById(rootView, id);
      if (termsWebview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentTermsBinding((ConstraintLayout) rootView, acceptTerms, content, footer,
          navbarContent, termsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
