/*
 * Adapter for a scrollable list of x-ray images from one study. The list is used only for its
 * size; each cell loads its image by studyID and its own position.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.StudyImageResponse

class XrayImageAdapter (
    private val searchSet: MutableList<StudyImageResponse>?,
    private val studyID: Int,
    private val context:  RootActivity
) : RecyclerView.Adapter<XrayImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): XrayImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return XrayImageViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: XrayImageViewHolder, position: Int) {
        // The holder gets only the position, not the matching list element.
        holder.bind(context, studyID, position)
    }

    override fun getItemCount(): Int {
        // A null list yields zero cells.
        return searchSet?.size ?: 0
    }
}
