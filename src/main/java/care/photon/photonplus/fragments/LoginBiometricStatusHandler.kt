/*
 * Turns the status of an unsuccessful biometric login into sign-in screen changes. An invalid code
 * is passed back to the fragment; every other status clears the password field and shows the
 * credential sign-in view.
 */
package care.photon.photonplus.fragments

import androidx.core.content.ContextCompat

import care.photon.photonplus.R
import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.net.api.enums.ResponseStatus

import com.google.android.material.snackbar.Snackbar

class LoginBiometricStatusHandler(private val fragment: SignInFragment) : (ApiResponse) -> Unit {
	override fun invoke(it: ApiResponse) {
		when(it.status) {
			ResponseStatus.CODE_INVALID -> fragment.onDeviceInvalidResponse()
			// Access denied also shows a red, long snackbar telling the user to sign in with
			// credentials before biometric sign-in works again.
			ResponseStatus.ACCESS_DENIED -> {
				fragment.binding.password.setText("")
				fragment.showView(SignInFragment.ViewStages.SIGNIN)
				Snackbar.make(fragment.binding.root, "You must re-authenticate with your credentials to use Biometric sign in.", Snackbar.LENGTH_LONG).apply {
					setBackgroundTint(ContextCompat.getColor(fragment._activity, R.color.red))
					setTextColor(ContextCompat.getColor(fragment._activity, R.color.white))
				}.show()
			}
			else -> {
				fragment.binding.password.setText("")
				fragment.showView(SignInFragment.ViewStages.SIGNIN)
			}
		}
	}
}
