/*
 * Shows a generic snackbar through the activity when a password reset fails, without reading the
 * response.
 */
package care.photon.photonplus.fragments

import care.photon.photonplus.net.api.ApiResponse

class ResetPasswordErrorHandler(private val fragment: SignInFragment) : (ApiResponse) -> Unit {
	override fun invoke(it: ApiResponse) {
		fragment._activity.showSnackbar("Error resetting password. Please try again later or contact support.")
	}
}
