/*
 * Feeds an optional list of Patient models into PatientListViewHolder rows, and rebinds every row
 * when the shared editing flag changes. The editing state lives in an activity-scoped
 * PatientListViewModel, which the adapter observes only while it is attached to a RecyclerView.
 * Each bind hands the holder that view model, the list size, the search delegate and the home
 * fragment. The holder uses them to choose the row shape, the remove button and how the row reacts
 * to touch.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.HomeFragment
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.util.SearchInterface
import care.photon.photonplus.util.ViewModels

/**
 * The Adapter containing the list of Patients
 * @param searchSet The list of Patient Data Models to show
 * @param context The calling Activity
 * @param homeFrag A reference to the HomeFragment, for opening the search
 * @param searching A delegate SearchInterface for search activity
 */
class PatientListAdapter(private val searchSet:List<Patient>?, private val context:RootActivity, private val homeFrag: HomeFragment? = null,private val searching: SearchInterface? = null) : RecyclerView.Adapter<PatientListViewHolder>() {


    /**
     * Scoped to the RootActivity, so every caller that gets it from the same activity shares one
     * instance and one editing state.
     */
    val patientListViewModel by lazy {
        ViewModelProvider(context).get(ViewModels.PatientListViewModel::class.java)
    }
    val patientListViewModelObserver: Observer<Boolean?> by lazy {
        // Any non-null value rebinds all rows, because each holder reads isEditing during bind to
        // show or hide its remove button; a null value is ignored.
        Observer { editing ->
            editing?.also {
                notifyDataSetChanged()
            }
        }

    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Uses the activity as the lifecycle owner, so observation also ends when the activity is
        // destroyed, not only on detach.
        patientListViewModel._isEditing.observe(context as LifecycleOwner, patientListViewModelObserver)
    }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        patientListViewModel._isEditing.removeObserver(patientListViewModelObserver)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PatientListViewHolder(inflater, parent)
    }

    fun setEditing(editing:Boolean){
        // Rows read this same property in bind, so the next rebind shows the new state.
        patientListViewModel.isEditing = editing
    }

    override fun onBindViewHolder(holder: PatientListViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this lookup only runs when the list exists.
        val item = searchSet?.get(position)

        holder.bind(
            item,
            context,
            position,
            searchSet?.size,
            searching,
            patientListViewModel,
            homeFrag
            )
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }




}
