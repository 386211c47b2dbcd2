/*
 * Feeds a possibly null list of vital responses into a RecyclerView. It creates one row holder per
 * visible cell and hands each row its item, index and the list size, so the holder can pick top,
 * middle, bottom or single styling and send taps back to the fragment.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientVitalsFragment
import care.photon.photonplus.models.api.responses.VitalResponse

class PatientVitalsAdapter(
    private val searchSet: List<VitalResponse>?,
    private val context: RootActivity,
    private val frag: PatientVitalsFragment
) : RecyclerView.Adapter<PatientVitalsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientVitalsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientVitalsViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientVitalsViewHolder, position: Int) {
        val userBean : VitalResponse? = if(searchSet != null){
            searchSet[position]
        } else {
            null
        }


        holder.bind(userBean, context, position, searchSet?.size, frag)
    }

    /**
     * A null list counts as empty, so onBindViewHolder only indexes into the list when it exists.
     */
    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }

}
