/*
 * Takes a SummaryFragmentModel and ignores it, because its body is empty.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.SummaryFragmentModel

internal object GetOverviewModelConsumer : (SummaryFragmentModel) -> Unit {

    override fun invoke(response: SummaryFragmentModel) {}
}
