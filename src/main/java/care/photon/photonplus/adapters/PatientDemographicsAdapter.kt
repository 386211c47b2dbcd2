/*
 * Adapter for the patient demographics field list. For each row it passes the field, its previous
 * and next fields, the list size and the owning fragment to PatientDemographicsViewHolder.bind, so
 * a row can be drawn according to the fields around it. A null field list gives zero rows.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientDemographicsFragment
import care.photon.photonplus.models.security.Field

class PatientDemographicsAdapter(searchSet: List<Field>?, context: RootActivity, patientDemoFrag: PatientDemographicsFragment): RecyclerView.Adapter<PatientDemographicsViewHolder>() {
    private val searchSet: List<Field>?
    private val context: RootActivity
    /**
     * Held only to be handed to every holder on bind.
     */
    private val patientDemoFrag: PatientDemographicsFragment

    init {
        this.searchSet = searchSet
        this.context = context
        this.patientDemoFrag = patientDemoFrag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientDemographicsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Return a new holder instance
        return PatientDemographicsViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: PatientDemographicsViewHolder, position: Int) {
        val item: Field? = searchSet?.get(position)
        // The first row has no previous field.
        val prevItem: Field? = if (position != 0) searchSet?.get(position-1) else null
        // Elvis binds tighter than !=, so the last index is size-1, or 0 for a null list. With 3
        // fields, position 2 gets no next item and position 1 gets the field at index 2.
        val nextItem: Field? = if (position != searchSet?.size?.minus(1) ?: 0) searchSet?.get(position+1) else null
        // The size is passed as nullable, exactly as the list reports it.
        holder.bind(item, context, position, searchSet?.size, prevItem, nextItem, patientDemoFrag)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }
}
