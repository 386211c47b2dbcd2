/*
 * Lists a mutable set of image series as folder cells and tracks one selected index, which the
 * holder shows as a visible indicator. Callers can also swap a single series in place. Changes go
 * through notifyItemChanged so that only the affected rows are rebound.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientFlipbookFragment
import care.photon.photonplus.models.api.responses.Series

class StudyGroupFolderAdapter(private val searchSet: MutableList<Series>?, private val context: RootActivity, private val frag: PatientFlipbookFragment? = null) : RecyclerView.Adapter<StudyGroupFolderViewHolder>() {

    /**
     * -1 means nothing is selected, and highlightIndex skips refreshing that value.
     */
    var selectedItem = -1//index

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudyGroupFolderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StudyGroupFolderViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: StudyGroupFolderViewHolder, position: Int) {
        val userBean : Series? = if(searchSet != null){
            searchSet[position]
        } else {
            null
        }

        holder.bind(userBean, context, position, searchSet?.size, frag, selectedItem)
    }

    override fun getItemCount(): Int {
        return searchSet?.size ?: 0
    }

    fun updateItem(pos: Int, series: Series) {
        // Removing and then inserting at pos keeps the list's size and order and replaces only
        // that slot.
        searchSet?.removeAt(pos)
        searchSet?.add(pos, series)
        notifyItemChanged(pos)
    }

    fun highlightIndex(index: Int){
        val oldIndex = selectedItem
        selectedItem = index
        // The old row is rebound so its indicator hides, and then the new row is rebound so its
        // indicator shows. For example, moving from 2 to 5 refreshes rows 2 and 5.
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex)
        }

        notifyItemChanged(selectedItem)
    }

}
