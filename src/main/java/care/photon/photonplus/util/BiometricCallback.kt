/*
 * Receives a biometric prompt's outcome: a success result, a failed attempt, or an error code with
 * its message.
 */
package care.photon.photonplus.util

import androidx.biometric.BiometricPrompt

interface BiometricCallback {
  fun success(result: BiometricPrompt.AuthenticationResult)
  fun failure()
  fun error(errorCode: Int, errString: CharSequence)
}
