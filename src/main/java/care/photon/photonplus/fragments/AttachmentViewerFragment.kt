/*
 * Full-screen viewer for one attachment, showing a photo through Glide or playing a video through
 * ExoPlayer from an authenticated URL. newInstance puts the type and URL in plain fields, and the
 * first view creation copies them into a retained ViewModel. A fragment recreated with default
 * fields therefore still shows the same media. The player built for video lives only as long as
 * the view.
 */
package care.photon.photonplus.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentAttachmentViewerBinding
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.hideKeyboard
import com.bumptech.glide.Glide

class AttachmentViewerFragment : RootFragment() {
    /**
     * Kept across configuration changes by ViewModelProvider, unlike the fragment fields.
     */
    class AttachmentViewModel: ViewModel() {
        var type = 0
        var authUrl = ""
    }

    private val localViewModel by lazy {
        ViewModelProvider(this)[AttachmentViewModel::class.java]
    }

    private var _binding: FragmentAttachmentViewerBinding? = null
    private val binding get() = _binding!!

    var player: ExoPlayer? = null
    var type = 0
    var threadViews: MutableList<PatientThreadView> = mutableListOf()
    var authUrl: String = ""

    companion object {
        fun newInstance(attachmentType: Int, authUrl: String): AttachmentViewerFragment {
            return AttachmentViewerFragment().apply {
                this.type = attachmentType
                this.authUrl = authUrl
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        _binding = FragmentAttachmentViewerBinding.inflate(inflater, container, false)

        // An empty URL marks a ViewModel not yet filled. If newInstance got an empty URL, the copy
        // repeats on every view creation.
        if (localViewModel.authUrl.isEmpty()) {
            localViewModel.authUrl = authUrl
            localViewModel.type = type
        }

        // A type matching no case leaves both media views hidden, showing only the dismisser.
        when (localViewModel.type) {
            MediaType.NONE.value -> {
                _activity.dismissSlideupFragment()
            }
            MediaType.PHOTO.value -> {
                binding.attachmentImage.visibility = View.VISIBLE
                Glide.with(binding.attachmentImage).load(localViewModel.authUrl).into(binding.attachmentImage)
            }
            MediaType.VIDEO.value -> {
                binding.videoPlayer.visibility = View.VISIBLE

                // A new player is built each time the view is created and starts playing at once;
                // onDestroyView releases it.
                player = ExoPlayer.Builder(_activity).build()
                binding.videoPlayer.player = player
                val item = MediaItem.fromUri(localViewModel.authUrl)
                player?.setMediaItem(item)
                player?.prepare()
                player?.play()
            }
        }

        binding.dismisser.setOnClickListener {
            hideKeyboard(binding.dismisser)
            _activity.dismissSlideupFragment()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.stop()
        player?.release()
        // binding throws after this until the next onCreateView.
        _binding = null
    }
}
