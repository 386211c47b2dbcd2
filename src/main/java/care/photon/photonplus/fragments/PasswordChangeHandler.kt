package care.photon.photonplus.fragments

import com.fasterxml.jackson.databind.JsonNode

class PasswordChangeHandler(private val fragment: SignInFragment) : (JsonNode?) -> Unit {
	override fun invoke(node: JsonNode?) {
		val preference = fragment._activity.preference
		val mEncryptionManager = fragment._activity.mEncryptionManager

		// Empty string when the field has no text; kept as typed, as sign-in sends it.
		val newPwd = fragment.binding.changePassword2.text?.toString() ?: ""
		val encryptedNewPwd = mEncryptionManager.encrypt(newPwd)

		// The encrypted new password replaces the one kept under fprint_pwd.
		preference.sharedPrefs.edit().putString("fprint_pwd", encryptedNewPwd).apply()
		fragment.currentUser?.changePassword = false
		fragment._activity.requestUserUpdate()
		fragment.authTokenUpdated()
	}
}
