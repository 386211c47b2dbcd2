/*
 * Turns the activity_sign_in layout into one object holding its root ConstraintLayout and typed,
 * non-null references to thirty-one child views. Callers either use inflate, which builds the view
 * tree from R.layout.activity_sign_in and hands it to bind, or call bind directly on a tree they
 * already have. bind looks up every expected ID beneath the root in a fixed order and reaches the
 * private constructor only when all of them are present, so a finished instance never holds a null
 * view. The first missing ID ends the lookup with a NullPointerException that names it.
 */
package care.photon.photonplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import care.photon.photonplus.R;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. Every view field is
 * final and set only by the private constructor, so bind is the only way to get an instance.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; bind casts the view it is
   * given to ConstraintLayout, so a layout whose root has another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field keeps the exact type that bind requests for its ID. If the layout
   * declares a different view class under that ID, the typed assignment in bind throws
   * ClassCastException instead of storing a view of the wrong type.
   */
  @NonNull
  public final AppCompatButton activateDevice;

  @NonNull
  public final AppCompatEditText activationCode;

  @NonNull
  public final AppCompatButton backToLogin;

  @NonNull
  public final AppCompatImageButton biometric;

  /**
   * The ConstraintLayout and LinearLayoutCompat fields must match the container classes used in
   * the layout. A change of container type there needs the same change here, in the constructor
   * and in bind.
   */
  @NonNull
  public final ConstraintLayout biometricOptFlow;

  @NonNull
  public final LinearLayoutCompat biometricOptions;

  @NonNull
  public final AppCompatEditText changePassword1;

  @NonNull
  public final AppCompatEditText changePassword2;

  @NonNull
  public final AppCompatButton changePasswordButton;

  @NonNull
  public final LinearLayoutCompat changePasswordFlow;

  @NonNull
  public final AppCompatButton declineBiometrics;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final LinearLayoutCompat emailContainer;

  @NonNull
  public final AppCompatTextView expandedAndEnhanced;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final ConstraintLayout forgotPasswordFlow;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton loginWithAd;

  @NonNull
  public final LinearLayoutCompat loginWithAdContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final LinearLayoutCompat passwordContainer;

  @NonNull
  public final AppCompatImageButton previewPassword;

  @NonNull
  public final AppCompatEditText resetEmail;

  @NonNull
  public final AppCompatButton resetPassword;

  @NonNull
  public final ConstraintLayout secondFactorFlow;

  @NonNull
  public final ConstraintLayout signInFlow;

  @NonNull
  public final LinearLayoutCompat subcontrols;

  @NonNull
  public final AppCompatButton useBiometrics;

  /**
   * version is the last ID bind checks, so it is reached only after all thirty other child IDs
   * have been found.
   */
  @NonNull
  public final AppCompatTextView version;

  /**
   * Only bind calls this, after every lookup has succeeded. All thirty-two parameters are
   * positional and many share a type, so swapping two AppCompatButton or AppCompatEditText
   * arguments would still compile but wire the wrong views to the fields.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activateDevice, @NonNull AppCompatEditText activationCode,
      @NonNull AppCompatButton backToLogin, @NonNull AppCompatImageButton biometric,
      @NonNull ConstraintLayout biometricOptFlow, @NonNull LinearLayoutCompat biometricOptions,
      @NonNull AppCompatEditText changePassword1, @NonNull AppCompatEditText changePassword2,
      @NonNull AppCompatButton changePasswordButton,
      @NonNull LinearLayoutCompat changePasswordFlow, @NonNull AppCompatButton declineBiometrics,
      @NonNull AppCompatEditText email, @NonNull LinearLayoutCompat emailContainer,
      @NonNull AppCompatTextView expandedAndEnhanced, @NonNull AppCompatTextView forgotPassword,
      @NonNull ConstraintLayout forgotPasswordFlow, @NonNull ConstraintLayout loading,
      @NonNull AppCompatButton loginButton, @NonNull AppCompatButton loginWithAd,
      @NonNull LinearLayoutCompat loginWithAdContainer, @NonNull AppCompatImageView logo,
      @NonNull AppCompatEditText password, @NonNull LinearLayoutCompat passwordContainer,
      @NonNull AppCompatImageButton previewPassword, @NonNull AppCompatEditText resetEmail,
      @NonNull AppCompatButton resetPassword, @NonNull ConstraintLayout secondFactorFlow,
      @NonNull ConstraintLayout signInFlow, @NonNull LinearLayoutCompat subcontrols,
      @NonNull AppCompatButton useBiometrics, @NonNull AppCompatTextView version) {
    // Plain stores with no checks; non-null values are guaranteed by bind's early exits, not by
    // this constructor.
    this.rootView = rootView;
    this.activateDevice = activateDevice;
    this.activationCode = activationCode;
    this.backToLogin = backToLogin;
    this.biometric = biometric;
    this.biometricOptFlow = biometricOptFlow;
    this.biometricOptions = biometricOptions;
    this.changePassword1 = changePassword1;
    this.changePassword2 = changePassword2;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordFlow = changePasswordFlow;
    this.declineBiometrics = declineBiometrics;
    this.email = email;
    this.emailContainer = emailContainer;
    this.expandedAndEnhanced = expandedAndEnhanced;
    this.forgotPassword = forgotPassword;
    this.forgotPasswordFlow = forgotPasswordFlow;
    this.loading = loading;
    this.loginButton = loginButton;
    this.loginWithAd = loginWithAd;
    this.loginWithAdContainer = loginWithAdContainer;
    this.logo = logo;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.previewPassword = previewPassword;
    this.resetEmail = resetEmail;
    this.resetPassword = resetPassword;
    this.secondFactorFlow = secondFactorFlow;
    this.signInFlow = signInFlow;
    this.subcontrols = subcontrols;
    this.useBiometrics = useBiometrics;
    this.version = version;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. The return type is narrower than
   * the View that ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: nothing is attached, and the root's layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested. Passing parent
    // still lets the root's layout params come from that parent, and unattached inflation returns
    // the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Uses the same lookup path as a direct bind call, so a missing ID fails the same way wherever
    // the tree came from.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. It must be the layout root, because every
   * child ID is searched for beneath it.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the exception message then names.
    int id;
    // Any lookup that returns null breaks out of this labelled block and skips the constructor;
    // only falling through every check reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent ID, so if both email and
      // password are missing, only email is reported.
      id = R.id.activate_device;
      AppCompatButton activateDevice = ViewBindings.findChildViewById(rootView, id);
      if (activateDevice == null) {
        break missingId;
      }

      id = R.id.activation_code;
      AppCompatEditText activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.back_to_login;
      AppCompatButton backToLogin = ViewBindings.findChildViewById(rootView, id);
      if (backToLogin == null) {
        break missingId;
      }

      id = R.id.biometric;
      AppCompatImageButton biometric = ViewBindings.findChildViewById(rootView, id);
      if (biometric == null) {
        break missingId;
      }

      id = R.id.biometric_opt_flow;
      ConstraintLayout biometricOptFlow = ViewBindings.findChildViewById(rootView, id);
      if (biometricOptFlow == null) {
        break missingId;
      }

      id = R.id.biometric_options;
      LinearLayoutCompat biometricOptions = ViewBindings.findChildViewById(rootView, id);
      if (biometricOptions == null) {
        break missingId;
      }

      id = R.id.change_password_1;
      AppCompatEditText changePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (changePassword1 == null) {
        break missingId;
      }

      id = R.id.change_password_2;
      AppCompatEditText changePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (changePassword2 == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      AppCompatButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.change_password_flow;
      LinearLayoutCompat changePasswordFlow = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordFlow == null) {
        break missingId;
      }

      id = R.id.decline_biometrics;
      AppCompatButton declineBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (declineBiometrics == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_container;
      LinearLayoutCompat emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.expanded_and_enhanced;
      AppCompatTextView expandedAndEnhanced = ViewBindings.findChildViewById(rootView, id);
      if (expandedAndEnhanced == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_flow;
      ConstraintLayout forgotPasswordFlow = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordFlow == null) {
        break missingId;
      }

      // Every ID in this binding is required. Removing any of them from the layout makes bind
      // throw, even for a view such as loading that callers may only show now and then.
      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_with_ad;
      AppCompatButton loginWithAd = ViewBindings.findChildViewById(rootView, id);
      if (loginWithAd == null) {
        break missingId;
      }

      id = R.id.login_with_ad_container;
      LinearLayoutCompat loginWithAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithAdContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayoutCompat passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.preview_password;
      AppCompatImageButton previewPassword = ViewBindings.findChildViewById(rootView, id);
      if (previewPassword == null) {
        break missingId;
      }

      id = R.id.reset_email;
      AppCompatEditText resetEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetEmail == null) {
        break missingId;
      }

      id = R.id.reset_password;
      AppCompatButton resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.second_factor_flow;
      ConstraintLayout secondFactorFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondFactorFlow == null) {
        break missingId;
      }

      id = R.id.sign_in_flow;
      ConstraintLayout signInFlow = ViewBindings.findChildViewById(rootView, id);
      if (signInFlow == null) {
        break missingId;
      }

      id = R.id.subcontrols;
      LinearLayoutCompat subcontrols = ViewBindings.findChildViewById(rootView, id);
      if (subcontrols == null) {
        break missingId;
      }

      id = R.id.use_biometrics;
      AppCompatButton useBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (useBiometrics == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup, so a root of the wrong
      // type surfaces as ClassCastException only once all thirty-one child IDs were found.
      return new ActivitySignInBinding((ConstraintLayout) rootView, activateDevice, activationCode,
          backToLogin, biometric, biometricOptFlow, biometricOptions, changePassword1,
          changePassword2, changePasswordButton, changePasswordFlow, declineBiometrics, email,
          emailContainer, expandedAndEnhanced, forgotPassword, forgotPasswordFlow, loading,
          loginButton, loginWithAd, loginWithAdContainer, logo, password, passwordContainer,
          previewPassword, resetEmail, resetPassword, secondFactorFlow, signInFlow, subcontrols,
          useBiometrics, version);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing R.id.email gives a message ending in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with a NullPointerException, so a layout missing a required ID fails at inflate or
    // bind time instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
