/*
 * Binds one series folder cell. It decodes the series' first image from Base64 into a thumbnail
 * and shows an image count unless the series has exactly one image. It marks the cell selected
 * when its position equals the adapter's selected index and forwards taps to the fragment by
 * position.
 */
package care.photon.photonplus.adapters

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.fragments.patient.detail.PatientFlipbookFragment
import care.photon.photonplus.models.api.responses.Series

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

class StudyGroupFolderViewHolder (inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.cell_study_folder, parent, false)) {
    private val cell: View? = itemView
    private val thumbnail: AppCompatImageView? = itemView.findViewById(R.id.folder_thumbnail)
    private val imageCount: AppCompatTextView? = itemView.findViewById(R.id.image_count)
    private val selectedIndicator: CardView? = itemView.findViewById(R.id.selected_indicator)

    fun bind(item: Series?, context: RootActivity, position: Int, size: Int? = 0, frag: PatientFlipbookFragment?, selectedIndex: Int) {

        this.thumbnail?.let {
            val userImg = Base64.decode(item?.images?.firstOrNull() ?: "", Base64.DEFAULT)
            Glide.with(it)
                .asBitmap()
                .load(userImg)
                .signature(ObjectKey(context.currentLoginCount))
                .into(it)
        }

        cell?.setOnClickListener(View.OnClickListener {
            // The tap passes the position captured at bind time, so the fragment resolves the
            // series by index.
            frag?.loadSeries(position)
        })

        imageCount?.apply {
            // A single image needs no count badge. Any other size shows the count with grouping
            // separators, for example 1200 as 1,200 in an English locale.
            if(item?.images?.size == 1){
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = String.format("%,d", item?.images?.size)
            }

        }

        if(selectedIndex == position){
            selectedIndicator?.visibility = View.VISIBLE
        } else {
            selectedIndicator?.visibility = View.GONE
        }

    }


}
