/*
 * Reports a failed password update with a generic snackbar through the activity and ignores the
 * JSON node.
 */
package care.photon.photonplus.fragments

import com.fasterxml.jackson.databind.JsonNode

class PasswordUpdateErrorHandler(private val fragment: SignInFragment) : (JsonNode?) -> Unit {
	override fun invoke(node: JsonNode?) {
		fragment._activity.showSnackbar("Error updating password. Please try again later or contact support.")
	}
}
