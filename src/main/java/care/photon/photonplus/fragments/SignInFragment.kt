/*
 * Runs the whole sign-in sequence in one layout and shows one flow at a time through showView. The
 * flows are sign-in, device activation when the server answers CODE_INVALID, forgot password,
 * forced password change, biometric opt-in and a loading state. Login and activation both hand
 * success to a LoginSuccessHandler built on this fragment. onLoginSuccess stores the token, user
 * and credentials, then either forces a password change or calls authTokenUpdated.
 * authTokenUpdated offers biometric sign-in unless the device can't use it or the user declined
 * before; otherwise it moves to Home.
 */
package care.photon.photonplus.fragments

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt

import care.photon.photonplus.BuildConfig
import care.photon.photonplus.R
import care.photon.photonplus.databinding.ActivitySignInBinding
import care.photon.photonplus.models.api.requests.GenericFieldRequestBody
import care.photon.photonplus.models.security.User
import care.photon.photonplus.net.Api
import care.photon.photonplus.net.ApiCall
import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.net.api.enums.ResponseStatus
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.BiometricCallback

class SignInFragment : RootFragment() {

    /**
     * LOADING and HOMESCREEN look the same, showing only the loading view; HOMESCREEN also
     * navigates to Home.
     */
    enum class ViewStages {
        SIGNIN, SECONDFACTOR, FORGOTPASSWORD, CHANGEPASSWORD, BIOMETRICOPT, LOADING, HOMESCREEN
    }

    private var _binding: ActivitySignInBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivitySignInBinding.inflate(inflater, container, false)
        // Prefills the username that onLoginSuccess saved.
        binding.email.setText(preference.sharedPrefs.getString(AppConstants.USERNAME_KEY, ""))
        binding.version.text = "${getString(R.string.version)} ${BuildConfig.VERSION_NAME}"
        // The biometric button appears only when use_biometric is stored as true.
        binding.biometric.visibility = if (preference.sharedPrefs.getBoolean("use_biometric", false)) View.VISIBLE else View.GONE

        binding.loginButton.setOnClickListener {
            login { response ->
                if (response.status == ResponseStatus.CODE_INVALID) {
                    onDeviceInvalidResponse()
                } else {
                    showView(ViewStages.SIGNIN)
                    _activity.showSnackbar(response.message ?: "Error signing in. Please try again later or contact support.")
                }
            }
        }
        // The stored password is put back into the field and sent as a normal sign-in.
        binding.biometric.setOnClickListener {
            _activity.verifyBiometrics(object : BiometricCallback {
                override fun success(result: BiometricPrompt.AuthenticationResult) {
                    // Decrypts the password saved by onLoginSuccess into the field, so login reads
                    // it like typed input.
                    binding.password.setText(_activity.mEncryptionManager.decrypt(preference.sharedPrefs.getString("fprint_pwd", "") ?: ""))
                    login(LoginBiometricStatusHandler(this@SignInFragment))
                }
                // A failed scan or an error leaves the form as it was.
                override fun failure() {}
                override fun error(errorCode: Int, errString: CharSequence) {}
            })
        }
        binding.activateDevice.setOnClickListener {
            showView(ViewStages.LOADING)
            // Activation sends the code with the typed email and password; failure returns to the
            // activation flow, and success takes the same path as a login.
            Api.registerDevice(_activity.apiToken, binding.activationCode.text.toString().trim(),
                binding.email.text.toString().trim(), binding.password.text.toString(), Looper.getMainLooper(), {
                showView(ViewStages.SECONDFACTOR)
                _activity.showSnackbar("Error activating this device. Please check the code and try again.")
            }, LoginSuccessHandler(this))
        }
        binding.backToLogin.setOnClickListener { showView(ViewStages.SIGNIN) }
        binding.forgotPassword.setOnClickListener { showView(ViewStages.FORGOTPASSWORD) }
        binding.resetPassword.setOnClickListener {
            // The reset email is trimmed, and both outcomes go to handlers built on this fragment.
            Api.resetPassword(binding.resetEmail.text.toString().trim(), Looper.getMainLooper(),
                ResetPasswordErrorHandler(this), ResetPasswordSuccessHandler(this))
        }
        binding.changePasswordButton.setOnClickListener {
            // Both fields must match and be non-empty. Example: 'abc' and 'abd' show the mismatch
            // snackbar and send nothing.
            val newPwd = binding.changePassword2.text?.toString() ?: ""
            if (newPwd.isEmpty()) {
                _activity.showSnackbar("Please enter a new password.")
                return@setOnClickListener
            }
            if (binding.changePassword1.text?.toString() != newPwd) {
                _activity.showSnackbar("The passwords do not match.")
                return@setOnClickListener
            }
            Api.updateUser(GenericFieldRequestBody(GenericFieldRequestBody.changePassword, newPwd), _activity.apiToken,
                Looper.getMainLooper(), PasswordUpdateErrorHandler(this), PasswordChangeHandler(this), ApiCall.Method.PUT)
        }
        binding.useBiometrics.setOnClickListener { _activity.verifyBiometrics(BiometricAuthCallback(this)) }
        binding.declineBiometrics.setOnClickListener {
            // Recorded so that authTokenUpdated never offers the opt-in again.
            preference.sharedPrefs.edit().putBoolean("asked_for_biometric_preference", true).apply()
            showView(ViewStages.HOMESCREEN)
        }
        // Every fresh view starts at the sign-in flow.
        showView(ViewStages.SIGNIN)
        return binding.root
    }

    fun login(onFailure: (ApiResponse) -> Unit) {
        val username = binding.email.text.toString().trim()
        val password = binding.password.text.toString()
        // The username is trimmed but the password is sent as typed; if either is empty, the
        // method stops before any request.
        if (username.isEmpty() || password.isEmpty()) {
            _activity.showSnackbar("Please enter your username and password.")
            return
        }
        showView(ViewStages.LOADING)
        // Build.MODEL names the device, and the device token comes from the activity's ApiToken.
        Api.login(username, password, deviceToken = _activity.apiToken.devToken, deviceName = Build.MODEL,
            looper = Looper.getMainLooper(), onFailure = onFailure, onComplete = LoginSuccessHandler(this))
    }

    fun onDeviceInvalidResponse() {
        showView(ViewStages.SECONDFACTOR)
    }

    /**
     * The token and user go where ApiToken.fromApplication and the other screens read them; the
     * credentials are kept for biometric sign-in.
     */
    fun onLoginSuccess(user: User, authToken: String) {
        _activity.photonApplication.userAppViewModel.authToken = authToken
        // Home fetches only when its list is empty: the previous user's list is dropped here.
        _activity.patientViewModel.patientList = emptyList()
        currentUser = user
        _activity.incrementLoginCount()
        // The username is saved trimmed and the password only through encrypt; the biometric
        // button decrypts it later.
        preference.sharedPrefs.edit()
            .putString(AppConstants.USERNAME_KEY, binding.email.text.toString().trim())
            .putString("fprint_pwd", _activity.mEncryptionManager.encrypt(binding.password.text.toString()))
            .apply()
        // A changePassword of null counts as false.
        if (user.changePassword == true) showView(ViewStages.CHANGEPASSWORD) else authTokenUpdated()
    }

    fun authTokenUpdated() {
        // Example: a device that can use weak biometrics, with a user who was never asked, gives
        // BIOMETRICOPT; no usable biometrics or an earlier decline gives HOMESCREEN.
        val canUseBiometrics = BiometricManager.from(_activity)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        if (canUseBiometrics && !preference.sharedPrefs.getBoolean("asked_for_biometric_preference", false)) {
            showView(ViewStages.BIOMETRICOPT)
        } else {
            showView(ViewStages.HOMESCREEN)
        }
    }

    fun showView(stage: ViewStages) {
        // Each flow is visible only for the stages listed and gone otherwise, so every call hides
        // the views of the other stages.
        fun shownFor(vararg stages: ViewStages) = if (stage in stages) View.VISIBLE else View.GONE
        binding.signInFlow.visibility = shownFor(ViewStages.SIGNIN)
        binding.secondFactorFlow.visibility = shownFor(ViewStages.SECONDFACTOR)
        binding.forgotPasswordFlow.visibility = shownFor(ViewStages.FORGOTPASSWORD)
        binding.changePasswordFlow.visibility = shownFor(ViewStages.CHANGEPASSWORD)
        binding.biometricOptFlow.visibility = shownFor(ViewStages.BIOMETRICOPT)
        binding.backToLogin.visibility = shownFor(ViewStages.SECONDFACTOR, ViewStages.FORGOTPASSWORD)
        binding.loading.visibility = shownFor(ViewStages.LOADING, ViewStages.HOMESCREEN)
        // The invitations and the terms are checked on Home.
        if (stage == ViewStages.HOMESCREEN) _activity.navigate(R.id.action_signInFragment_to_homeFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the finished view isn't held; binding then throws until the next
        // onCreateView.
        _binding = null
    }
}
