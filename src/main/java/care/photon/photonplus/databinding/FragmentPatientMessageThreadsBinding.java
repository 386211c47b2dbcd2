/*
 * Binds the small fragment_patient_message_threads layout, exposing three required children as
 * typed fields. inflate creates the tree and passes it to bind, which either returns a complete
 * binding or throws, naming the first missing ID.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentPatientMessageThreadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyState;

  /**
   * Both this list and swipeRefresh are found by ID anywhere below the root, so bind works whether
   * or not the list sits inside the refresh layout.
   */
  @NonNull
  public final RecyclerView messageThreads;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPatientMessageThreadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyState, @NonNull RecyclerView messageThreads,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.messageThreads = messageThreads;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientMessageThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientMessageThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_patient_message_threads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientMessageThreadsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty_state, message_threads, swipe_refresh, and the first missing
    // one breaks out with its ID still in id.
    missingId: {
      id = R.id.empty_state;
      AppCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.message_threads;
      RecyclerView messageThreads = ViewBindings.findChildViewById(rootView, id);
      if (messageThreads == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentPatientMessageThreadsBinding((ConstraintLayout) rootView, emptyState,
          messageThreads, swipeRefresh);
    }
    // Replaces the integer ID with its resource name in the exception message; no partial binding
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
