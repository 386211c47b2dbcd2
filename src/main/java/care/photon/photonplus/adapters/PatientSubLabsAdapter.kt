package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientLabsFragment
import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.models.api.responses.beans.LabItem

/**
 * Lists the lab items of one LabDetailResponse. Rows call back into the fragment to open a graph.
 */
class PatientSubLabsAdapter(
    private val searchSet: LabDetailResponse,
    private val context: RootActivity,
    private val frag: PatientLabsFragment
) : RecyclerView.Adapter<PatientSubLabsViewHolder>() {

    /**
     * Creates cell view for recycler view
     *
     * @param parent
     * @param viewType
     * @return cell view from holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientSubLabsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientSubLabsViewHolder(inflater, parent)
    }

    /**
     * Binds cell to position in recycler view
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: PatientSubLabsViewHolder, position: Int) {
        // Only reached when labItems is non-null, because getItemCount reports 0 otherwise.
        val item: LabItem? = searchSet.labItems?.get(position)
        holder.bind(
            item = item,
            context = context,
            position = position,
            size = searchSet.labItems?.size,
            labDetailResponse = searchSet,
            frag = frag
        )
    }

    /**
     * Gets items in set from search results
     *
     * @return
     */
    override fun getItemCount(): Int {
        // A null item list shows an empty list rather than failing.
        return searchSet.labItems?.size ?: 0
    }
}
