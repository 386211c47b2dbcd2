/*
 * Turns a status string from a server response into one of four statuses, each holding an integer
 * code.
 */
package care.photon.photonplus.net.api.enums

import care.photon.photonplus.util.NetworkingConstants

enum class ResponseStatus(val value: Int) {
  OK(0),
  ACCESS_DENIED(1),
  CODE_INVALID(2),
  ERROR(3);
  companion object {
    private val map = HashMap<Int, ResponseStatus>()
    init { for (status in values()) { map[status.value] = status } }
    /**
     * Unmatched strings, including STATUS_OK, fall through to OK; only null, "ERROR" or the
     * literal text "null" give ERROR.
     */
    fun from(status: String?): ResponseStatus {
      return if (status == NetworkingConstants.STATUS_ACCESS_DENIED) ACCESS_DENIED
      else if (status == NetworkingConstants.STATUS_DEVICE_INVALID) CODE_INVALID
      else if (status == "ERROR" || status == "null") ERROR
      else if (status == null) ERROR
      else OK
    }
  }
}
