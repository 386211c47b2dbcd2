/*
 * Saves a short summary of the logged-in user, then shows the loading view and passes the user and
 * token to the fragment.
 */
package care.photon.photonplus.fragments

import android.os.Build

import care.photon.photonplus.models.api.responses.beans.LoginData

class LoginSuccessHandler(private val fragment: SignInFragment) : (LoginData) -> Unit {
	override fun invoke(it: LoginData) {
		val preference = fragment.preference
		// A null user throws here, before anything is saved or shown.
		val user = it.user!!
		val lastSeen = if (user.networks.size != 0) {
			"${user.fullName}, ${user.networks[0].name}, ${Build.MODEL}"
		} else {
			"${user.fullName}, ${Build.MODEL}"
		}
		preference.sharedPrefs.edit().putString("Last Seen User", lastSeen).apply()
		fragment.showView(SignInFragment.ViewStages.LOADING)
		fragment.onLoginSuccess(user, it.authToken!!)
	}
}
