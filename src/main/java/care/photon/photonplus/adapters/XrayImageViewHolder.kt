/*
 * View holder that shows one zoomable x-ray image. It builds the image URL from the study id and
 * the cell position, passes it through the activity's apiToken to authenticate it, and loads it
 * with Glide.
 */
package care.photon.photonplus.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.util.NetworkingConstants

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.ortiz.touchview.TouchImageView

class XrayImageViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup) :
RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_xray, parent, false)) {

    private val cell = itemView
    private val xray : TouchImageView? = itemView.findViewById(R.id.xray)

    /**
     * position becomes the index query parameter, so cell n shows image n of the study.
     */
    fun bind(context: RootActivity, studyID: Int, position: Int) {
        xray?.let{
            Glide.with(it)
            .load(context.apiToken.authenticateUrl("${NetworkingConstants.BASE_URL}/images/xray/${studyID}/?index=${position}"))
            .signature(ObjectKey(context.currentLoginCount))
            .into(it)
        }
    }
}
