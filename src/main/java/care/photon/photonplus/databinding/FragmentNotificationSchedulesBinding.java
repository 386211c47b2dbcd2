/*
 * Binds the notification schedules layout by inflating it or accepting an existing view, then
 * resolving 9 child views by id into final fields alongside the root ConstraintLayout. Both
 * inflate methods funnel into bind, which checks the views in a fixed order and throws on the
 * first one absent. No instance is ever built with a missing view.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

public final class FragmentNotificationSchedulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView compose;

  @NonNull
  public final AppCompatTextView emptyState;

  /**
   * loading is a ContentLoadingProgressBar, whose show and hide requests that widget applies with
   * a delay rather than at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatImageView moreInformation;

  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final AppCompatTextView patientName;

  /**
   * Only the RecyclerView reference is stored; nothing here attaches an adapter.
   */
  @NonNull
  public final RecyclerView schedulesList;

  @NonNull
  public final AppCompatImageView videoChat;

  /**
   * Private, so bind is the only way to build an instance. It stores the views in field order.
   */
  private FragmentNotificationSchedulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView compose,
      @NonNull AppCompatTextView emptyState, @NonNull ContentLoadingProgressBar loading,
      @NonNull AppCompatImageView moreInformation, @NonNull LinearLayoutCompat navbar,
      @NonNull AppCompatTextView patientName, @NonNull RecyclerView schedulesList,
      @NonNull AppCompatImageView videoChat) {
    this.rootView = rootView;
    this.back = back;
    this.compose = compose;
    this.emptyState = emptyState;
    this.loading = loading;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.patientName = patientName;
    this.schedulesList = schedulesList;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout itself is returned and bound. A non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_notification_schedules, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all nine ids, or binding fails with an exception.
   */
  @NonNull
  public static FragmentNotificationSchedulesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      // A view with this id but a different class raises a ClassCastException here instead of
      // being treated as missing.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.compose;
      AppCompatImageView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.empty_state;
      AppCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.more_information;
      AppCompatImageView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.navbar;
      LinearLayoutCompat navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.schedules_list;
      RecyclerView schedulesList = ViewBindings.findChildViewById(rootView, id);
      if (schedulesList == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      // The root cast runs only after all lookups have succeeded.
      return new FragmentNotificationSchedulesBinding((ConstraintLayout) rootView, back, compose,
          emptyState, loading, moreInformation, navbar, patientName, schedulesList, videoChat);
    }
    // id holds the first failed lookup. If back and video_chat were both missing, the message
    // would end in id/back, because back is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
