/*
 * Binds the cell_user_search layout to a holder of eight named descendants of the root
 * ConstraintLayout: avatar and unavailable, both CircleImageView, the name and title texts, a call
 * icon, the plain views breaker and statusIndicator, and an inner cellBg layout. inflate builds
 * the tree and passes it to bind. bind resolves every child in a fixed order and either returns
 * the holder or throws for the first child that is absent.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CellUserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * breaker and statusIndicator are typed as plain View, so callers get only View methods on them
   * unless they cast.
   */
  @NonNull
  public final View breaker;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final CircleImageView unavailable;

  private CellUserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View breaker, @NonNull AppCompatImageView call,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatTextView name,
      @NonNull View statusIndicator, @NonNull AppCompatTextView title,
      @NonNull CircleImageView unavailable) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.breaker = breaker;
    this.call = call;
    this.cellBg = cellBg;
    this.name = name;
    this.statusIndicator = statusIndicator;
    this.title = title;
    this.unavailable = unavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent is used only for layout parameters. When
    // attachToParent is true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.cell_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUserSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in the order avatar, breaker, call, cell_bg, name, status_indicator,
    // title, unavailable. id is reassigned before each one, so after a break it names the first
    // view found missing, and the later views are never checked.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.call;
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // Unlike the folder and x-ray cells, cellBg here is a descendant found by id, not the root
      // itself, so getRoot() and cellBg are separate views.
      id = R.id.cell_bg;
      ConstraintLayout cellBg = ViewBindings.findChildViewById(rootView, id);
      if (cellBg == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unavailable;
      CircleImageView unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }

      // Every one of the eight lookups succeeded, so each @NonNull field holds a real view; the
      // root cast throws ClassCastException if the layout root is some other type.
      return new CellUserSearchBinding((ConstraintLayout) rootView, avatar, breaker, call, cellBg,
          name, statusIndicator, title, unavailable);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
