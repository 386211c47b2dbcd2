/*
 * Fills one cardiology or radiology study card and decides where tapping it leads. bind shows the
 * study's thumbnail, name, date, image count and new-item marker. It pulls the auth token, login
 * counter, navigation and loading spinner from the RootActivity it is given. On a tap, the viewer
 * type and modality number choose the destination and the Bundle it receives. Because holders are
 * recycled, bind resets every view and the click listener on each call.
 */
package care.photon.photonplus.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.adapters.ModalityAdapter.StudyViewerType
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.quickFormatDate
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

class ModalityViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_cardiology_modality, parent, false)) {
    private val cell: View? = this.itemView
    private val modalityThumbnail: AppCompatImageView? = this.itemView.findViewById(R.id.modality_thumbnail)
    private val title: AppCompatTextView? = this.itemView.findViewById(R.id.title)
    private val subline: AppCompatTextView? = this.itemView.findViewById(R.id.subline)
    private val imageCount: AppCompatTextView? = this.itemView.findViewById(R.id.image_count)
    private val newIndicator: View? = this.itemView.findViewById(R.id.new_indicator)

    fun bind(item: StudyResponse?, context: RootActivity, position: Int, size: Int? = 0, graph: Int, patient: Patient?, modalityInt: Int, viewerType: StudyViewerType) {
        modalityThumbnail?.let { thumbnailView ->
            Glide.with(thumbnailView)
                    .load(context.apiToken.authenticateUrl("%s%s".format(NetworkingConstants.BASE_URL, item?.imageUrl)))
                    .signature(ObjectKey(context.currentLoginCount))
                    .into(thumbnailView)
        }
        title?.let { title ->
            title.text = item?.name
        }
        subline?.let { subline ->
            subline.text = if (item?.dateCreated != null) {
                item.dateCreated?.quickFormatDate()
            } else {
                item?.dateOrdered?.quickFormatDate() ?: ""
            }
        }

        imageCount?.let { imageCount ->
            imageCount.text = "%,d".format(item?.count)
            imageCount.isVisible = true
        }
        // Visibility is set in both branches so a recycled cell never keeps the marker left by the
        // item it showed before.
        if (item != null && item.isNewFlag) {
            this.newIndicator?.let { it.isVisible = true }
        } else {
            this.newIndicator?.let { it.isVisible = false }
        }
        this.cell?.let { cell ->
            cell.setOnClickListener {
                when (viewerType) {
                    StudyViewerType.Radiology -> {
                        // X-ray studies get the same patient and StudyGroup arguments as other
                        // radiology studies, plus an "xray" flag for the destination in graph.
                        if (Api.ModalityType.fromInt(modalityInt) == Api.ModalityType.xray) {
                            val bundle = Bundle().apply {
                                this.putBoolean("xray", true)
                                this.putParcelable("patient", patient)
                                this.putParcelable("StudyGroup", item)
                            }
                            context.navigate(graph, bundle)
                            // Loading is switched on after navigate, which leaves the destination
                            // to switch it off.
                            context.setLoading(true)
                        } else {
                            val bundle = Bundle().apply {
                                this.putParcelable("patient", patient)
                                this.putParcelable("StudyGroup", item)
                            }
                            context.navigate(graph, bundle)
                            context.setLoading(true)
                        }
                    }
                    StudyViewerType.Cardiology -> {
                        // An EKG opens the image URL in the PDF screen, not printable, and only
                        // when a patient is present. This branch does not show the loading
                        // spinner.
                        if (Api.CardioModalityType.fromInt(modalityInt) == Api.CardioModalityType.ekg) {
                            patient?.let {
                                val imageUrl = item?.imageUrl
                                val bundle = Bundle().apply {
                                    this.putString("url", imageUrl)
                                    this.putParcelable("patient", it)
                                    this.putBoolean("printable", false)
                                }
                                context.navigate(R.id.action_patientCardiologyFragment_to_patientPDFFragment, bundle)
                            }
                        } else {
                            // Non-EKG cardiology studies go to graph with a "cardiology" flag in
                            // place of the radiology "xray" flag.
                            val bundle = Bundle().apply {
                                this.putBoolean("cardiology", true)
                                this.putParcelable("patient", patient)
                                this.putParcelable("StudyGroup", item)
                            }
                            context.navigate(graph, bundle)
                            context.setLoading(true)

                        }

                    }
                }

            }
        }
    }
}
