package care.photon.photonplus.activities

import com.fasterxml.jackson.databind.JsonNode

/**
 * Used as a fetch result handler; every result is discarded.
 */
object ChatThreadsFetchCallback : (JsonNode) -> Unit {

  // The fetched threads are not used here.
  override fun invoke(p1: JsonNode) {
  }
}
