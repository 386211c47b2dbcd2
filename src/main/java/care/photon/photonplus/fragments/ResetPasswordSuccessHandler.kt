/*
 * After a successful password reset, a blue, long snackbar says a temporary password was emailed,
 * and the fragment returns to the sign-in view so the user can log in with it.
 */
package care.photon.photonplus.fragments

import androidx.core.content.ContextCompat

import care.photon.photonplus.R
import care.photon.photonplus.net.api.ApiResponse

import com.google.android.material.snackbar.Snackbar

class ResetPasswordSuccessHandler(private val fragment: SignInFragment) : (ApiResponse?) -> Unit {
	override fun invoke(response: ApiResponse?) {
		// The response may be null and is never read.
		Snackbar.make(fragment.binding.resetPassword, "Your new temporary password has been sent to your email address. Please check your email and log in.", Snackbar.LENGTH_LONG).apply {
			setBackgroundTint(ContextCompat.getColor(fragment._activity, R.color.photon_blue))
			setTextColor(ContextCompat.getColor(fragment._activity, R.color.white))
		}.show()
		fragment.showView(SignInFragment.ViewStages.SIGNIN)
	}
}
