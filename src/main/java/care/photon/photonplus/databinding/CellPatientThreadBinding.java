/*
 * Binds the cell_patient_thread layout to typed fields for nineteen child views and its root
 * ConstraintLayout. Inflation through either inflate overload always ends in bind, which resolves
 * each child by id and only then calls the private constructor, so a binding never exists with a
 * null field. The avatar image views and their outlines are CircleImageView instances, while the
 * message parts and the notification chip use AppCompat widgets and layouts. The first id that
 * cannot be found stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CellPatientThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar, multi1Avatar and multi2Avatar fields are all CircleImageView, each paired with an
   * outline field of the same type.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final CircleImageView avatarOutline;

  @NonNull
  public final View breaker;

  @NonNull
  public final ConstraintLayout cellBg;

  @NonNull
  public final AppCompatTextView groupTitle;

  /**
   * A LinearLayoutCompat, the only linear container in this binding; the other containers are
   * ConstraintLayouts.
   */
  @NonNull
  public final LinearLayoutCompat messageContent;

  @NonNull
  public final AppCompatTextView messageDate;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageTitle;

  @NonNull
  public final CircleImageView multi1Avatar;

  @NonNull
  public final CircleImageView multi1AvatarOutline;

  @NonNull
  public final CircleImageView multi2Avatar;

  @NonNull
  public final CircleImageView multi2AvatarOutline;

  @NonNull
  public final ConstraintLayout multiAvatar;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final AppCompatTextView notificationText;

  @NonNull
  public final ConstraintLayout patientNotificationChip;

  /**
   * A plain View here, as in the list and subvital cells.
   */
  @NonNull
  public final View statusIndicator;

  /**
   * Private, with twenty parameters in exactly the order bind passes them, root first; reordering
   * either side would silently swap fields of the same type.
   */
  private CellPatientThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout avatarContainer,
      @NonNull CircleImageView avatarOutline, @NonNull View breaker,
      @NonNull ConstraintLayout cellBg, @NonNull AppCompatTextView groupTitle,
      @NonNull LinearLayoutCompat messageContent, @NonNull AppCompatTextView messageDate,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView messageTitle,
      @NonNull CircleImageView multi1Avatar, @NonNull CircleImageView multi1AvatarOutline,
      @NonNull CircleImageView multi2Avatar, @NonNull CircleImageView multi2AvatarOutline,
      @NonNull ConstraintLayout multiAvatar, @NonNull AppCompatImageView notificationIcon,
      @NonNull AppCompatTextView notificationText,
      @NonNull ConstraintLayout patientNotificationChip, @NonNull View statusIndicator) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.avatarOutline = avatarOutline;
    this.breaker = breaker;
    this.cellBg = cellBg;
    this.groupTitle = groupTitle;
    this.messageContent = messageContent;
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.multi1Avatar = multi1Avatar;
    this.multi1AvatarOutline = multi1AvatarOutline;
    this.multi2Avatar = multi2Avatar;
    this.multi2AvatarOutline = multi2AvatarOutline;
    this.multiAvatar = multiAvatar;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
    this.patientNotificationChip = patientNotificationChip;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CellPatientThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPatientThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done by addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_patient_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPatientThreadBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error code can name the missing view.
    int id;
    // Any null lookup breaks to the throw. For example, if multi2_avatar is missing, the twelve
    // lookups from avatar through multi1_avatar_outline succeed, and id equals R.id.multi2_avatar
    // at the break.
    missingId: {
      id = R.id.avatar;
      // The result is cast to CircleImageView on assignment, so a view with this id but of another
      // type causes a ClassCastException rather than the missing-view error.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatar_outline;
      CircleImageView avatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (avatarOutline == null) {
        break missingId;
      }

      id = R.id.breaker;
      View breaker = ViewBindings.findChildViewById(rootView, id);
      if (breaker == null) {
        break missingId;
      }

      id = R.id.cell_bg;
      ConstraintLayout cellBg = ViewBindings.findChildViewById(rootView, id);
      if (cellBg == null) {
        break missingId;
      }

      id = R.id.group_title;
      AppCompatTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.message_content;
      LinearLayoutCompat messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_date;
      AppCompatTextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_title;
      AppCompatTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.multi1_avatar;
      CircleImageView multi1Avatar = ViewBindings.findChildViewById(rootView, id);
      if (multi1Avatar == null) {
        break missingId;
      }

      id = R.id.multi1_avatar_outline;
      CircleImageView multi1AvatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (multi1AvatarOutline == null) {
        break missingId;
      }

      id = R.id.multi2_avatar;
      CircleImageView multi2Avatar = ViewBindings.findChildViewById(rootView, id);
      if (multi2Avatar == null) {
        break missingId;
      }

      id = R.id.multi2_avatar_outline;
      CircleImageView multi2AvatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (multi2AvatarOutline == null) {
        break missingId;
      }

      id = R.id.multi_avatar;
      ConstraintLayout multiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (multiAvatar == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      AppCompatTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.patient_notification_chip;
      ConstraintLayout patientNotificationChip = ViewBindings.findChildViewById(rootView, id);
      if (patientNotificationChip == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout root is not a ConstraintLayout,
      // even after all nineteen lookups succeed.
      return new CellPatientThreadBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          avatarOutline, breaker, cellBg, groupTitle, messageContent, messageDate, messageText,
          messageTitle, multi1Avatar, multi1AvatarOutline, multi2Avatar, multi2AvatarOutline,
          multiAvatar, notificationIcon, notificationText, patientNotificationChip,
          statusIndicator);
    }
    // Reached only through a break; getResourceName converts the failed id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
