package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientVitalsFragment
import care.photon.photonplus.models.api.responses.VitalResponse

/**
 * Lists vital responses for the vitals fragment. A null list shows no rows.
 */
class PatientSubVitalsAdapter(
    private val searchSet: List<VitalResponse>?,
    private val context: RootActivity,
    private val frag: PatientVitalsFragment
) : RecyclerView.Adapter<PatientSubVitalsViewHolder>() {

    /**
     * Creates cell view for recycler view
     *
     * @param parent
     * @param viewType
     * @return cell view from holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientSubVitalsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientSubVitalsViewHolder(inflater, parent)
    }

    /**
     * Binds cell to position in recycler view
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: PatientSubVitalsViewHolder, position: Int) {
        // Only called while searchSet is non-null, because getItemCount reports 0 otherwise.
        val item = searchSet?.get(position)
        holder.bind(
            item = item,
            context = context,
            position = position,
            size = searchSet?.size,
            frag = frag
        )
    }

    /**
     * Gets items in set from search results
     *
     * @return
     */
    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }
}
