/*
 * Forwards the three BiometricPrompt outcomes to a BiometricCallback. Errors pass on their code
 * and message, a rejected attempt calls failure, and a success passes on the authentication
 * result. Each override runs the superclass first.
 */
package care.photon.photonplus.activities

import androidx.biometric.BiometricPrompt

import care.photon.photonplus.util.BiometricCallback

class BiometricAuthCallback constructor(private val callback: BiometricCallback) : BiometricPrompt.AuthenticationCallback() {

  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
      super.onAuthenticationError(errorCode, errString)
      callback.error(errorCode, errString)
  }

  override fun onAuthenticationFailed() {
    super.onAuthenticationFailed()
    callback.failure()
  }

  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    super.onAuthenticationSucceeded(result)
    callback.success(result)
  }
}
