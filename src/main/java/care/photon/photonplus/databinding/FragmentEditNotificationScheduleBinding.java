/*
 * Gives typed access to the twenty-six child views of the fragment_edit_notification_schedule
 * layout through one immutable holder. inflate creates the tree and forwards its root to bind.
 * bind resolves each id in turn, checking that it exists under the root and matches the declared
 * class. The private constructor runs only after all lookups succeed, so a caller either receives
 * a binding with every field non-null or gets a NullPointerException naming the first absent view.
 * getRoot hands back the inflated root for the caller to display.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

/**
 * All fields are final and assigned once from bind's checked lookups, so the object never changes
 * after construction. It points at views owned by the inflated hierarchy.
 */
public final class FragmentEditNotificationScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View breaker;

  @NonNull
  public final AppCompatButton delete;

  @NonNull
  public final AppCompatTextView endTime;

  /**
   * The view found under R.id.loading must be a ContentLoadingProgressBar; a plain ProgressBar
   * with that id would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * Seven pairs, each a text view plus its container, for 0, 5, 10, 15, 20, 25 and 30. The pairs
   * are declared in the text order of their names, which is why the minutes5 pair follows
   * minutes30 here, in the constructor and in bind.
   */
  @NonNull
  public final AppCompatTextView minutes0AlertType;

  @NonNull
  public final ConstraintLayout minutes0TypeContainer;

  @NonNull
  public final AppCompatTextView minutes10AlertType;

  @NonNull
  public final ConstraintLayout minutes10TypeContainer;

  @NonNull
  public final AppCompatTextView minutes15AlertType;

  @NonNull
  public final ConstraintLayout minutes15TypeContainer;

  @NonNull
  public final AppCompatTextView minutes20AlertType;

  @NonNull
  public final ConstraintLayout minutes20TypeContainer;

  @NonNull
  public final AppCompatTextView minutes25AlertType;

  @NonNull
  public final ConstraintLayout minutes25TypeContainer;

  @NonNull
  public final AppCompatTextView minutes30AlertType;

  @NonNull
  public final ConstraintLayout minutes30TypeContainer;

  @NonNull
  public final AppCompatTextView minutes5AlertType;

  @NonNull
  public final ConstraintLayout minutes5TypeContainer;

  @NonNull
  public final AppCompatImageView moreInformation;

  /**
   * Here navbar is a LinearLayoutCompat, while the compose consult binding types its navbar as a
   * ConstraintLayout. Each binding checks against the class in its own layout, so the same id name
   * may carry different classes.
   */
  @NonNull
  public final LinearLayoutCompat navbar;

  @NonNull
  public final ScrollView notificationSettingsContent;

  @NonNull
  public final AppCompatTextView patientName;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatImageView videoChat;

  /**
   * Private; bind calls it only once every lookup has produced a view, and the argument order must
   * match the field list for each reference to land in the right field.
   */
  private FragmentEditNotificationScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull View breaker, @NonNull AppCompatButton delete,
      @NonNull AppCompatTextView endTime, @NonNull ContentLoadingProgressBar loading,
      @NonNull AppCompatTextView minutes0AlertType,
      @NonNull ConstraintLayout minutes0TypeContainer,
      @NonNull AppCompatTextView minutes10AlertType,
      @NonNull ConstraintLayout minutes10TypeContainer,
      @NonNull AppCompatTextView minutes15AlertType,
      @NonNull ConstraintLayout minutes15TypeContainer,
      @NonNull AppCompatTextView minutes20AlertType,
      @NonNull ConstraintLayout minutes20TypeContainer,
      @NonNull AppCompatTextView minutes25AlertType,
      @NonNull ConstraintLayout minutes25TypeContainer,
      @NonNull AppCompatTextView minutes30AlertType,
      @NonNull ConstraintLayout minutes30TypeContainer,
      @NonNull AppCompatTextView minutes5AlertType,
      @NonNull ConstraintLayout minutes5TypeContainer, @NonNull AppCompatImageView moreInformation,
      @NonNull LinearLayoutCompat navbar, @NonNull ScrollView notificationSettingsContent,
      @NonNull AppCompatTextView patientName, @NonNull AppCompatButton save,
      @NonNull AppCompatTextView startTime, @NonNull AppCompatImageView videoChat) {
    this.rootView = rootView;
    this.back = back;
    this.breaker = breaker;
    this.delete = delete;
    this.endTime = endTime;
    this.loading = loading;
    this.minutes0AlertType = minutes0AlertType;
    this.minutes0TypeContainer = minutes0TypeContainer;
    this.minutes10AlertType = minutes10AlertType;
    this.minutes10TypeContainer = minutes10TypeContainer;
    this.minutes15AlertType = minutes15AlertType;
    this.minutes15TypeContainer = minutes15TypeContainer;
    this.minutes20AlertType = minutes20AlertType;
    this.minutes20TypeContainer = minutes20TypeContainer;
    this.minutes25AlertType = minutes25AlertType;
    this.minutes25TypeContainer = minutes25TypeContainer;
    this.minutes30AlertType = minutes30AlertType;
    this.minutes30TypeContainer = minutes30TypeContainer;
    this.minutes5AlertType = minutes5AlertType;
    this.minutes5TypeContainer = minutes5TypeContainer;
    this.moreInformation = moreInformation;
    this.navbar = navbar;
    this.notificationSettingsContent = notificationSettingsContent;
    this.patientName = patientName;
    this.save = save;
    this.startTime = startTime;
    this.videoChat = videoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object passed to bind, typed more narrowly than ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static FragmentEditNotificationScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attaches nothing; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNotificationScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies LayoutParams
    // for the root, and the return value stays the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_edit_notification_schedule, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNotificationScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block; a failed lookup leaves it early, and control reaches the code below only on
    // failure, because the success path returns from inside.
    missingId: {
      // Assigning id before each lookup means a break always leaves the id of the view just
      // searched for.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.end_time;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.minutes_0_alert_type;
      AppCompatTextView minutes0AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes0AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_0_type_container;
      ConstraintLayout minutes0TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes0TypeContainer == null) {
        break missingId;
      }

      id = R.id.minutes_10_alert_type;
      AppCompatTextView minutes10AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes10AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_10_type_container;
      ConstraintLayout minutes10TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes10TypeContainer == null) {
        break missingId;
      }

      id = R.id.minutes_15_alert_type;
      AppCompatTextView minutes15AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes15AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_15_type_container;
      ConstraintLayout minutes15TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes15TypeContainer == null) {
        break missingId;
      }

      id = R.id.minutes_20_alert_type;
      AppCompatTextView minutes20AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes20AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_20_type_container;
      ConstraintLayout minutes20TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes20TypeContainer == null) {
        break missingId;
      }

      id = R.id.minutes_25_alert_type;
      AppCompatTextView minutes25AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes25AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_25_type_container;
      ConstraintLayout minutes25TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes25TypeContainer == null) {
        break missingId;
      }

      id = R.id.minutes_30_alert_type;
      AppCompatTextView minutes30AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes30AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_30_type_container;
      ConstraintLayout minutes30TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes30TypeContainer == null) {
        break missingId;
      }

      // The minutes_5 lookups come after those for 30. If both minutes_5_alert_type and
      // minutes_10_alert_type are missing, the break happens at minutes_10_alert_type, and only
      // that name appears in the error.
      id = R.id.minutes_5_alert_type;
      AppCompatTextView minutes5AlertType = ViewBindings.findChildViewById(rootView, id);
      if (minutes5AlertType == null) {
        break missingId;
      }

      id = R.id.minutes_5_type_container;
      ConstraintLayout minutes5TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutes5TypeContainer == null) {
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

      id = R.id.notification_settings_content;
      // A view with this id that is not a ScrollView fails with ClassCastException on assignment
      // rather than with the missing-view message.
      ScrollView notificationSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsContent == null) {
        break missingId;
      }

      id = R.id.patient_name;
      AppCompatTextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.start_time;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.video_chat;
      AppCompatImageView videoChat = ViewBindings.findChildViewById(rootView, id);
      if (videoChat == null) {
        break missingId;
      }

      // Casts the root without a check, so a root of any class other than ConstraintLayout throws
      // ClassCastException at this point even after all child lookups pass.
      return new FragmentEditNotificationScheduleBinding((ConstraintLayout) rootView, back, breaker,
          delete, endTime, loading, minutes0AlertType, minutes0TypeContainer, minutes10AlertType,
          minutes10TypeContainer, minutes15AlertType, minutes15TypeContainer, minutes20AlertType,
          minutes20TypeContainer, minutes25AlertType, minutes25TypeContainer, minutes30AlertType,
          minutes30TypeContainer, minutes5AlertType, minutes5TypeContainer, moreInformation, navbar,
          notificationSettingsContent, patientName, save, startTime, videoChat);
    }
    // Worked case: if every view but video_chat is present, all earlier checks pass, id ends as
    // R.id.video_chat, and the message names the app package followed by :id/video_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
