/*
 * Feeds a possibly null list of patients into FindAPatientListViewHolder rows and keeps them in
 * step with a shared editing flag. The flag lives in a PatientListViewModel scoped to the
 * activity, so adapters built with the same RootActivity share one instance. Attaching to a
 * RecyclerView starts observing _isEditing and redraws every row on each change; detaching removes
 * that observer. setEditing writes the flag through the view model, and each bind reads it to show
 * or hide the remove buttons.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels

//Adapter for Patient Cells
class FindAPatientListAdapter(
    private val searchSet: List<Patient>?,
    private val context: RootActivity,
    private val searching: SearchInterface? = null
) :
    RecyclerView.Adapter<FindAPatientListViewHolder>() {

    /**
     * Created on first use; ViewModelProvider hands back the activity's existing instance when
     * there is one.
     */
    val patientListViewModel by lazy {
        ViewModelProvider(context).get(ViewModels.PatientListViewModel::class.java)
    }

    val patientListViewModelObserver by lazy {
        Observer<Boolean> {
            // Any non-null emission, true or false, triggers a full rebind so each row re-reads
            // isEditing.
            if (it != null) notifyDataSetChanged()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The activity is the lifecycle owner, so LiveData also drops this observer when the
        // activity is destroyed.
        patientListViewModel._isEditing.observe(context, patientListViewModelObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        patientListViewModel._isEditing.removeObserver(patientListViewModelObserver)
    }

    //Creates the view for the viewholder and fetches the layout of individual cells in list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindAPatientListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FindAPatientListViewHolder(inflater, parent)
    }

    fun setEditing(editing: Boolean) {
        // Rows read isEditing only at bind time, so the remove buttons change after a rebind.
        patientListViewModel.isEditing = editing
    }

    //Binds data to the view
    override fun onBindViewHolder(holder: FindAPatientListViewHolder, position: Int) {
        // A null list is never indexed here, since getItemCount then reports 0 rows.
        holder.bind(
            searchSet?.get(position),
            context,
            position,
            searchSet?.size,
            searching,
            patientListViewModel
        )
    }

    //Returns total number of cells
    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }
}
