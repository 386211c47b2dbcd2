/*
 * Holds three Patient orderings and exposes them through PatientComparatorType, so a caller can
 * choose a sort by its enum constant.
 */
package care.photon.photonplus.models.view.utils

import care.photon.photonplus.models.view.Patient

import java.util.Comparator
import java.util.Locale

object PatientComparators {

    object PatientRelevancyComparator : java.util.Comparator<Patient> {
        override fun compare(patient: Patient, patient2: Patient): Int {
            // Orders by totalBadgeCount from high to low, so a patient with 5 badges returns -1
            // against one with 2 and is sorted first.
            return if (patient.totalBadgeCount > patient2.totalBadgeCount) -1
            else if (patient.totalBadgeCount == patient2.totalBadgeCount) 0
            else 1
        }
    }

    object PatientRoomComparator : java.util.Comparator<Patient> {
        override fun compare(patient: Patient, patient2: Patient): Int {
            // Throws NullPointerException if either room is null, so use it only on lists where
            // every patient has a room.
            return patient.room!!.compareTo(patient2.room!!)
        }
    }

    object PatientNameComparator : java.util.Comparator<Patient> {
        override fun compare(patient: Patient, patient2: Patient): Int {
            // Lower-casing with Locale.ROOT makes the order ignore case and not depend on the
            // device locale.
            return patient.name.toLowerCase(Locale.ROOT).compareTo(patient2.name.toLowerCase(Locale.ROOT))
        }
    }

    enum class PatientComparatorType(val comparator: Comparator<Patient>) {
        RELEVANCY(PatientRelevancyComparator),
        NAME(PatientNameComparator),
        ROOM(PatientRoomComparator)
    }
}
