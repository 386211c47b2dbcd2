/*
 * Pairs a location name with a patient count; @Parcelize generates its parcel code.
 */
package care.photon.photonplus.models.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class LocationCount(var locationName: String? = null,
                         var patientCount: Int = 0
): Parcelable, Serializable
