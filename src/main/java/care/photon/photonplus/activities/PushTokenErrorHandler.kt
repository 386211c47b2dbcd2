/*
 * Reacts to a failed push-token registration by showing a fixed snackbar on the RootActivity. The
 * ApiResponse is not read.
 */
package care.photon.photonplus.activities

import care.photon.photonplus.net.api.ApiResponse

class PushTokenErrorHandler constructor(private val activity: RootActivity) : (ApiResponse) -> Unit {

  override fun invoke(p1: ApiResponse) {
    activity.showSnackbar("Error registering for push notifications. Please try again later or contact support.")
  }
}
