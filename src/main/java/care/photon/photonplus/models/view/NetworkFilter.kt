/*
 * Groups per-location patient counts under a network name; @Parcelize generates its parcel code.
 */
package care.photon.photonplus.models.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class NetworkFilter(
    var networkName: String? = null,
    var locations: ArrayList<LocationCount>? = null
): Parcelable, Serializable
