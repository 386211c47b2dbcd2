/*
 * When invoked, it passes only response._data to onFailure, which may be null, and drops the rest
 * of the response.
 */
package care.photon.photonplus.net

import care.photon.photonplus.net.api.ApiResponse
import com.fasterxml.jackson.databind.JsonNode

class RegisterDeviceFailureNodeTask(
  private val onFailure: (JsonNode?) -> Unit,
  private val response: ApiResponse
) : () -> Unit {
  override fun invoke() = onFailure(response._data)
}
