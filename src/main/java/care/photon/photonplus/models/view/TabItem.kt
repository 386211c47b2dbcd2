/*
 * Tab description read from JSON, with fields defaulting to null or 0.
 */
package care.photon.photonplus.models.view

import com.fasterxml.jackson.annotation.JsonProperty

class TabItem {
    @JsonProperty("Key")
    val key: String? = null

    @JsonProperty("BadgeNumber")
    val badgeNumber: Int = 0

    @JsonProperty("DefaultSortOrder")
    val defaultSortOrder: Int = 0
}
