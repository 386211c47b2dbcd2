/*
 * Binds the fragment_chat layout to a holder for its root ConstraintLayout and six descendants: a
 * chatContent layout, the chatThreads RecyclerView, a composeChat icon, a loading
 * ContentLoadingProgressBar, a navbarChat row and a SwipeRefreshLayout. inflate builds the tree
 * and calls bind. bind checks each id in turn and returns the holder only when all six are
 * present; otherwise it throws a NullPointerException named for the first missing id.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chatContent;

  @NonNull
  public final RecyclerView chatThreads;

  @NonNull
  public final AppCompatImageView composeChat;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LinearLayoutCompat navbarChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatContent, @NonNull RecyclerView chatThreads,
      @NonNull AppCompatImageView composeChat, @NonNull ContentLoadingProgressBar loading,
      @NonNull LinearLayoutCompat navbarChat, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.chatContent = chatContent;
    this.chatThreads = chatThreads;
    this.composeChat = composeChat;
    this.loading = loading;
    this.navbarChat = navbarChat;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always the layout's root. parent supplies
    // layout parameters, and attaching is done below only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight to the error path, with id still set
    // to the id that failed.
    missingId: {
      id = R.id.chat_content;
      ConstraintLayout chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_threads;
      // findChildViewById searches below rootView, so chatThreads is found whether it sits
      // directly under the root or is nested deeper.
      RecyclerView chatThreads = ViewBindings.findChildViewById(rootView, id);
      if (chatThreads == null) {
        break missingId;
      }

      id = R.id.compose_chat;
      AppCompatImageView composeChat = ViewBindings.findChildViewById(rootView, id);
      if (composeChat == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.navbar_chat;
      LinearLayoutCompat navbarChat = ViewBindings.findChildViewById(rootView, id);
      if (navbarChat == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatContent, chatThreads,
          composeChat, loading, navbarChat, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
