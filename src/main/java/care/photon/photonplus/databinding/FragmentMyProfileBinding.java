/*
 * Wraps the inflated profile screen layout and hands out typed references to its 30 named child
 * views plus the root ConstraintLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each view by id in a fixed order and stops at the first one that is absent. The resulting object
 * holds only final references, so it reflects the view tree as it stood when bind ran and has no
 * way to refresh.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that handles any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. The NonNull marks hold because
   * bind builds an instance only after each lookup has returned a view.
   */
  @NonNull
  public final SwitchCompat acceptCalls;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarOutline;

  @NonNull
  public final AppCompatTextView changePhoto;

  @NonNull
  public final AppCompatEditText emailEntry;

  /**
   * The three other indicator fields share this plain View type, so a caller needs a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View emailIndicator;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final AppCompatEditText nameEntry;

  @NonNull
  public final View nameIndicator;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final LinearLayoutCompat navbarProfile;

  @NonNull
  public final LinearLayoutCompat notificationSchedules;

  @NonNull
  public final LinearLayoutCompat notificationsForAllPatients;

  @NonNull
  public final AppCompatEditText phoneEntry;

  @NonNull
  public final View phoneIndicator;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final NestedScrollView profileContent;

  @NonNull
  public final AppCompatTextView rateOnGooglePlay;

  @NonNull
  public final AppCompatButton resetPassword;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final LinearLayoutCompat statusContainer;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView submitFeedback;

  /**
   * timeout is typed as a LinearLayoutCompat container, not a number; timeoutLabel below is a
   * separate text view.
   */
  @NonNull
  public final LinearLayoutCompat timeout;

  @NonNull
  public final AppCompatTextView timeoutLabel;

  @NonNull
  public final AppCompatEditText usernameEntry;

  @NonNull
  public final View usernameIndicator;

  @NonNull
  public final AppCompatTextView usernameLabel;

  /**
   * Private, so bind is the only way to build an instance. It only stores the views it receives,
   * in the same order as the field list.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat acceptCalls, @NonNull AppCompatTextView appVersion,
      @NonNull CircleImageView avatar, @NonNull CircleImageView avatarOutline,
      @NonNull AppCompatTextView changePhoto, @NonNull AppCompatEditText emailEntry,
      @NonNull View emailIndicator, @NonNull AppCompatTextView emailLabel,
      @NonNull AppCompatButton logout, @NonNull AppCompatEditText nameEntry,
      @NonNull View nameIndicator, @NonNull AppCompatTextView nameLabel,
      @NonNull LinearLayoutCompat navbarProfile, @NonNull LinearLayoutCompat notificationSchedules,
      @NonNull LinearLayoutCompat notificationsForAllPatients,
      @NonNull AppCompatEditText phoneEntry, @NonNull View phoneIndicator,
      @NonNull AppCompatTextView phoneLabel, @NonNull NestedScrollView profileContent,
      @NonNull AppCompatTextView rateOnGooglePlay, @NonNull AppCompatButton resetPassword,
      @NonNull AppCompatButton save, @NonNull LinearLayoutCompat statusContainer,
      @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView submitFeedback,
      @NonNull LinearLayoutCompat timeout, @NonNull AppCompatTextView timeoutLabel,
      @NonNull AppCompatEditText usernameEntry, @NonNull View usernameIndicator,
      @NonNull AppCompatTextView usernameLabel) {
    this.rootView = rootView;
    this.acceptCalls = acceptCalls;
    this.appVersion = appVersion;
    this.avatar = avatar;
    this.avatarOutline = avatarOutline;
    this.changePhoto = changePhoto;
    this.emailEntry = emailEntry;
    this.emailIndicator = emailIndicator;
    this.emailLabel = emailLabel;
    this.logout = logout;
    this.nameEntry = nameEntry;
    this.nameIndicator = nameIndicator;
    this.nameLabel = nameLabel;
    this.navbarProfile = navbarProfile;
    this.notificationSchedules = notificationSchedules;
    this.notificationsForAllPatients = notificationsForAllPatients;
    this.phoneEntry = phoneEntry;
    this.phoneIndicator = phoneIndicator;
    this.phoneLabel = phoneLabel;
    this.profileContent = profileContent;
    this.rateOnGooglePlay = rateOnGooglePlay;
    this.resetPassword = resetPassword;
    this.save = save;
    this.statusContainer = statusContainer;
    this.statusLabel = statusLabel;
    this.submitFeedback = submitFeedback;
    this.timeout = timeout;
    this.timeoutLabel = timeoutLabel;
    this.usernameEntry = usernameEntry;
    this.usernameIndicator = usernameIndicator;
    this.usernameLabel = usernameLabel;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, so putting it on screen shows
   * the views the fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root's layout parameters are not resolved
   * against any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_my_profile and binds the result. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout parameters,
    // and the inflated layout itself is returned rather than the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // With attachToParent true and a null parent, addView is called on null and a
    // NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing and bind throws, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that already holds the profile layout, not only one made by inflate.
   * rootView must itself be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error below.
    int id;
    missingId: {
      id = R.id.accept_calls;
      // The lookup searches the views beneath rootView, and the element type is taken from the
      // variable. A view with this id but a different class therefore surfaces here as a
      // ClassCastException rather than a null.
      SwitchCompat acceptCalls = ViewBindings.findChildViewById(rootView, id);
      if (acceptCalls == null) {
        break missingId;
      }

      id = R.id.app_version;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_outline;
      CircleImageView avatarOutline = ViewBindings.findChildViewById(rootView, id);
      if (avatarOutline == null) {
        break missingId;
      }

      id = R.id.change_photo;
      AppCompatTextView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      id = R.id.email_entry;
      AppCompatEditText emailEntry = ViewBindings.findChildViewById(rootView, id);
      if (emailEntry == null) {
        break missingId;
      }

      id = R.id.email_indicator;
      View emailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emailIndicator == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      // Order matters only for the error. If both logout and save were missing, the message would
      // name logout, because it is checked first.
      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name_entry;
      AppCompatEditText nameEntry = ViewBindings.findChildViewById(rootView, id);
      if (nameEntry == null) {
        break missingId;
      }

      id = R.id.name_indicator;
      View nameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nameIndicator == null) {
        break missingId;
      }

      id = R.id.name_label;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.navbar_profile;
      LinearLayoutCompat navbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (navbarProfile == null) {
        break missingId;
      }

      id = R.id.notification_schedules;
      LinearLayoutCompat notificationSchedules = ViewBindings.findChildViewById(rootView, id);
      if (notificationSchedules == null) {
        break missingId;
      }

      id = R.id.notifications_for_all_patients;
      LinearLayoutCompat notificationsForAllPatients = ViewBindings.findChildViewById(rootView, id);
      if (notificationsForAllPatients == null) {
        break missingId;
      }

      id = R.id.phone_entry;
      AppCompatEditText phoneEntry = ViewBindings.findChildViewById(rootView, id);
      if (phoneEntry == null) {
        break missingId;
      }

      id = R.id.phone_indicator;
      View phoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (phoneIndicator == null) {
        break missingId;
      }

      id = R.id.phone_label;
      AppCompatTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // A missing profile_content stops binding just like a missing label would; no view in the
      // layout is optional.
      id = R.id.profile_content;
      NestedScrollView profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.rate_on_google_play;
      AppCompatTextView rateOnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (rateOnGooglePlay == null) {
        break missingId;
      }

      id = R.id.reset_password;
      AppCompatButton resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayoutCompat statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_label;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.submit_feedback;
      AppCompatTextView submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = R.id.timeout;
      LinearLayoutCompat timeout = ViewBindings.findChildViewById(rootView, id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.timeout_label;
      AppCompatTextView timeoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeoutLabel == null) {
        break missingId;
      }

      id = R.id.username_entry;
      AppCompatEditText usernameEntry = ViewBindings.findChildViewById(rootView, id);
      if (usernameEntry == null) {
        break missingId;
      }

      id = R.id.username_indicator;
      View usernameIndicator = ViewBindings.findChildViewById(rootView, id);
      if (usernameIndicator == null) {
        break missingId;
      }

      id = R.id.username_label;
      AppCompatTextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      // The cast runs only after all 30 lookups have succeeded. A wrong root type therefore gives
      // a ClassCastException, never the missing-view error.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, acceptCalls, appVersion,
          avatar, avatarOutline, changePhoto, emailEntry, emailIndicator, emailLabel, logout,
          nameEntry, nameIndicator, nameLabel, navbarProfile, notificationSchedules,
          notificationsForAllPatients, phoneEntry, phoneIndicator, phoneLabel, profileContent,
          rateOnGooglePlay, resetPassword, save, statusContainer, statusLabel, submitFeedback,
          timeout, timeoutLabel, usernameEntry, usernameIndicator, usernameLabel);
    }
    // Reached only through a break, with id still holding the first failed lookup. getResourceName
    // turns that id into a readable name, so a missing logout view gives a message ending in
    // id/logout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, lets callers treat the returned binding and every
    // field on it as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
