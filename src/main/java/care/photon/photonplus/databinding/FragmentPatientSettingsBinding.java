/*
 * Binds the fragment_patient_settings layout. inflate builds the tree from that resource and hands
 * its root to bind, which looks up seventeen required children by id in a fixed order and then
 * passes them, with the root, to the private constructor. A failed lookup jumps out of the labeled
 * block and becomes a NullPointerException naming the id, so any returned binding has every field
 * filled. The root must be a ConstraintLayout, and because the fields are final, one binding
 * serves exactly one view tree.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPatientSettingsBinding implements ViewBinding {
  /**
   * Private root, handed out only by getRoot; it is the object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final LinearLayoutCompat facesheet;

  @NonNull
  public final LinearLayoutCompat handoffPatient;

  @NonNull
  public final LinearLayoutCompat notifications;

  @NonNull
  public final AppCompatButton primaryCareAssign;

  /**
   * Typed with the de.hdodenhof CircleImageView class, so bind's lookup at this id succeeds only
   * if the layout uses that class, or a subclass, there.
   */
  @NonNull
  public final CircleImageView primaryCareAvatar;

  @NonNull
  public final LinearLayoutCompat primaryCareDetails;

  @NonNull
  public final AppCompatTextView primaryCareName;

  @NonNull
  public final AppCompatTextView primaryCareSubline;

  /**
   * The four status indicator fields are plain View, so bind accepts any view class under those
   * ids and enforces only that the id is present.
   */
  @NonNull
  public final View statusIndicatorFacesheet;

  @NonNull
  public final View statusIndicatorHandoff;

  @NonNull
  public final View statusIndicatorNotifications;

  @NonNull
  public final View statusIndicatorVideoCall;

  @NonNull
  public final LinearLayoutCompat stemiTeam;

  @NonNull
  public final LinearLayoutCompat strokeTeam;

  @NonNull
  public final LinearLayoutCompat traumaTeam;

  @NonNull
  public final LinearLayoutCompat videoCallPatient;

  /**
   * Stores the arguments in parameter order without checking them; the non-null fields depend on
   * bind having already rejected every null lookup.
   */
  private FragmentPatientSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView call, @NonNull LinearLayoutCompat facesheet,
      @NonNull LinearLayoutCompat handoffPatient, @NonNull LinearLayoutCompat notifications,
      @NonNull AppCompatButton primaryCareAssign, @NonNull CircleImageView primaryCareAvatar,
      @NonNull LinearLayoutCompat primaryCareDetails, @NonNull AppCompatTextView primaryCareName,
      @NonNull AppCompatTextView primaryCareSubline, @NonNull View statusIndicatorFacesheet,
      @NonNull View statusIndicatorHandoff, @NonNull View statusIndicatorNotifications,
      @NonNull View statusIndicatorVideoCall, @NonNull LinearLayoutCompat stemiTeam,
      @NonNull LinearLayoutCompat strokeTeam, @NonNull LinearLayoutCompat traumaTeam,
      @NonNull LinearLayoutCompat videoCallPatient) {
    this.rootView = rootView;
    this.call = call;
    this.facesheet = facesheet;
    this.handoffPatient = handoffPatient;
    this.notifications = notifications;
    this.primaryCareAssign = primaryCareAssign;
    this.primaryCareAvatar = primaryCareAvatar;
    this.primaryCareDetails = primaryCareDetails;
    this.primaryCareName = primaryCareName;
    this.primaryCareSubline = primaryCareSubline;
    this.statusIndicatorFacesheet = statusIndicatorFacesheet;
    this.statusIndicatorHandoff = statusIndicatorHandoff;
    this.statusIndicatorNotifications = statusIndicatorNotifications;
    this.statusIndicatorVideoCall = statusIndicatorVideoCall;
    this.stemiTeam = stemiTeam;
    this.strokeTeam = strokeTeam;
    this.traumaTeam = traumaTeam;
    this.videoCallPatient = videoCallPatient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since that branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentPatientSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs, while a non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_patient_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the block can name it.
    int id;
    // The labeled block lets each null lookup leave with a single break, skipping the constructor
    // call and landing on the error path with id still set.
    missingId: {
      id = R.id.call;
      AppCompatImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.facesheet;
      LinearLayoutCompat facesheet = ViewBindings.findChildViewById(rootView, id);
      if (facesheet == null) {
        break missingId;
      }

      id = R.id.handoff_patient;
      LinearLayoutCompat handoffPatient = ViewBindings.findChildViewById(rootView, id);
      if (handoffPatient == null) {
        break missingId;
      }

      id = R.id.notifications;
      LinearLayoutCompat notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.primary_care_assign;
      AppCompatButton primaryCareAssign = ViewBindings.findChildViewById(rootView, id);
      if (primaryCareAssign == null) {
        break missingId;
      }

      id = R.id.primary_care_avatar;
      CircleImageView primaryCareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (primaryCareAvatar == null) {
        break missingId;
      }

      id = R.id.primary_care_details;
      LinearLayoutCompat primaryCareDetails = ViewBindings.findChildViewById(rootView, id);
      if (primaryCareDetails == null) {
        break missingId;
      }

      id = R.id.primary_care_name;
      AppCompatTextView primaryCareName = ViewBindings.findChildViewById(rootView, id);
      if (primaryCareName == null) {
        break missingId;
      }

      id = R.id.primary_care_subline;
      AppCompatTextView primaryCareSubline = ViewBindings.findChildViewById(rootView, id);
      if (primaryCareSubline == null) {
        break missingId;
      }

      id = R.id.status_indicator_facesheet;
      View statusIndicatorFacesheet = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorFacesheet == null) {
        break missingId;
      }

      id = R.id.status_indicator_handoff;
      View statusIndicatorHandoff = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorHandoff == null) {
        break missingId;
      }

      id = R.id.status_indicator_notifications;
      View statusIndicatorNotifications = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorNotifications == null) {
        break missingId;
      }

      id = R.id.status_indicator_video_call;
      View statusIndicatorVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorVideoCall == null) {
        break missingId;
      }

      id = R.id.stemi_team;
      LinearLayoutCompat stemiTeam = ViewBindings.findChildViewById(rootView, id);
      if (stemiTeam == null) {
        break missingId;
      }

      // Lookups run top to bottom. If stroke_team is absent, trauma_team and video_call_patient
      // are never searched, and the message names stroke_team even if those two are absent as
      // well.
      id = R.id.stroke_team;
      LinearLayoutCompat strokeTeam = ViewBindings.findChildViewById(rootView, id);
      if (strokeTeam == null) {
        break missingId;
      }

      id = R.id.trauma_team;
      LinearLayoutCompat traumaTeam = ViewBindings.findChildViewById(rootView, id);
      if (traumaTeam == null) {
        break missingId;
      }

      id = R.id.video_call_patient;
      LinearLayoutCompat videoCallPatient = ViewBindings.findChildViewById(rootView, id);
      if (videoCallPatient == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPatientSettingsBinding((ConstraintLayout) rootView, call, facesheet,
          handoffPatient, notifications, primaryCareAssign, primaryCareAvatar, primaryCareDetails,
          primaryCareName, primaryCareSubline, statusIndicatorFacesheet, statusIndicatorHandoff,
          statusIndicatorNotifications, statusIndicatorVideoCall, stemiTeam, strokeTeam, traumaTeam,
          videoCallPatient);
    }
    // getResourceName yields a name of the form package:id/entry, for example
    // package:id/primary_care_name when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
