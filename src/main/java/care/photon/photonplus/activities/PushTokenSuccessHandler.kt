/*
 * On a successful push-token registration, passes a message to _e. The token is read from the
 * shared Ref only when the handler runs.
 */
package care.photon.photonplus.activities

import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.util._e

import kotlin.jvm.internal.Ref

class PushTokenSuccessHandler constructor(private val activity: RootActivity, private val token: Ref.ObjectRef<String>) : (ApiResponse) -> Unit {

  override fun invoke(p1: ApiResponse) {
    _e(activity, "Push notification token registered successfully: ${token.element}")
  }
}
