/*
 * Records a successful biometric prompt as the user's opt-in to biometric sign-in, then moves the
 * sign-in fragment to its home screen.
 */
package care.photon.photonplus.fragments

import androidx.biometric.BiometricPrompt

import care.photon.photonplus.util.BiometricCallback

class BiometricAuthCallback(private val fragment: SignInFragment) : BiometricCallback {

	override fun success(result: BiometricPrompt.AuthenticationResult) {
		fragment._activity.preference.sharedPrefs.edit().putBoolean("asked_for_biometric_preference", true).apply()
		fragment._activity.preference.sharedPrefs.edit().putBoolean("use_biometric", true).apply()
		fragment.showView(SignInFragment.ViewStages.HOMESCREEN)
	}

	/**
	 * A failed or errored prompt sets neither preference flag and leaves the view as it is.
	 */
	override fun failure() {}
	override fun error(errorCode: Int, errString: CharSequence) {}
}
