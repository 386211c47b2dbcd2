package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.net.api.ApiResponse

/**
 * A task to decode radiology reports and pass them to the registered callback.
 *
 * @property onComplete The callback to invoke with the decoded reports.
 * @property response The [ApiResponse] received from the server.
 */
internal class RadiologyReportsCompleteTask(private val onComplete: (List<GenericPatientItemResponse>) -> Unit,
                                           private val response: ApiResponse): () -> Unit {

    override fun invoke() {
        // A null body throws NullPointerException here, so the callback never runs.
        val arrayNode = response._data!!

        // Entries keep array order; an empty array yields an empty list.
        val elements: List<GenericPatientItemResponse> = arrayNode.map { Api.mapper.convertValue(it, PatientRadiologyReportsListType()) }

        onComplete(elements)
    }
}
