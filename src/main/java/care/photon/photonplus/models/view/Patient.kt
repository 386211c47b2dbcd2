/*
 * Patient record used across screens, with room and location, admission data, per-category badge
 * counts and isOn flags. Every property has a default, so a Patient can be built with no
 * arguments, and it is both Parcelable and Serializable. generateSubline drops a null or empty
 * room or location: room "" and location "ICU" give "ICU", and showLocation false with room "12B"
 * gives "12B".
 */
package care.photon.photonplus.models.view

import android.os.Parcelable
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Date

/**
 * Parcelize writes every constructor property to the parcel and reads it back in the same order.
 */
@Parcelize
data class Patient(
    var patientId: Int = 0,
    var name: String = "",
    var room: String? = null,
    var locationId: String? = null,
    var locationName: String? = null,
    var chiefComplaint: String? = null,
    var dateOfBirth: Date? = null,
    var sex: String? = null,
    var discharged: Boolean = false,
    var dateAdmitted: Date? = null,
    var onPreAdmit: Boolean = false,
    var totalBadgeCount: Int = 0,
    var badgeDescription: String? = null,
    var labsBadgeCount: Int = 0,
    var vitalsBadgeCount: Int = 0,
    var radiologyBadgeCount: Int = 0,
    var cardiologyBadgeCount: Int = 0,
    var transcriptionsBadgeCount: Int = 0,
    var messagesBadgeCount: Int = 0,
    var primaryCare: SpecialtyUser? = null,
    var isOnLab: Boolean = false,
    var isOnMedia: Boolean = false,
    var isOnStudy: Boolean = false,
    var isOnReport: Boolean = false,
    var isOnCardiology: Boolean = false,
    var isOnVital: Boolean = false,
    var isOnTranscription: Boolean = false,
    var isOnDischarge: Boolean = false,
    var isOnOrderResult: Boolean = false,
    var isOnLabResult: Boolean = false
) : Parcelable, Serializable {

    /**
     * Room, then the location when it is to be shown, e.g. "12B - Mercy North".
     */
    fun generateSubline(showLocation: Boolean = true): String =
        listOfNotNull(room, locationName.takeIf { showLocation }).filter { it.isNotEmpty() }.joinToString(" - ")
}
