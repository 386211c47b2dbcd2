/*
 * No-op list callback: it accepts a list of mapped notes, ignores it and returns Unit.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse

internal object PatientNotesListCallback : (List<GenericPatientItemResponse>) -> Unit {
    override fun invoke(list: List<GenericPatientItemResponse>) = Unit
}
