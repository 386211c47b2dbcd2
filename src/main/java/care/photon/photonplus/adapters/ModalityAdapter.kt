/*
 * Turns a possibly null list of StudyResponse into ModalityViewHolder rows. Each bind receives the
 * study, its position and the list size, plus settings shared by the whole adapter: patient,
 * modalityInt, a navigation action id and a viewer type. By default there is no patient,
 * modalityInt is -1, the action is the cardiology-to-flipbook one, and the viewer is Radiology.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.models.view.Patient

//Adapter for study cells
class ModalityAdapter(
    private val searchSet: List<StudyResponse>?,
    private val context: RootActivity,
    private val patient: Patient? = null,
    private val modalityInt: Int = -1,
    private val detailNavigationGraphId: Int = R.id.action_patientCardiologyFragment_to_patientFlipbookFragment,
    private val viewerType: StudyViewerType = StudyViewerType.Radiology
) : RecyclerView.Adapter<ModalityViewHolder>() {
    /**
     * Names the two study viewers; the adapter passes the chosen value to every holder unchanged.
     */
    enum class StudyViewerType {
        Radiology,
        Cardiology
    }
    //Creates the view for the viewholder and fetches the layout of individual cells in list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModalityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ModalityViewHolder(inflater, parent)
    }

    //Binds data to the view
    override fun onBindViewHolder(holder: ModalityViewHolder, position: Int) {
        // A null list is never indexed here, since getItemCount then reports 0 rows.
        holder.bind(
            searchSet?.get(position),
            context,
            position,
            searchSet?.size,
            detailNavigationGraphId,
            patient,
            modalityInt,
            viewerType
        )
    }

    //Returns total number of cells
    override fun getItemCount(): Int {
        // Falls back to 0 so a null list shows an empty list instead of throwing.
        return searchSet?.size ?: 0
    }
}
