/*
 * Shows a patient's media in a three-column grid and lets the user preview, upload or discard a
 * pending attachment. When the current patient changes or an update is requested, it fetches that
 * patient's media through Api and hands the list to a fragment-scoped media view model, whose
 * change rebuilds the grid. Attachments kept in the activity's view model drive a preview panel:
 * videos show a thumbnail taken from their Uri, photos show their Base64 data decoded to bytes.
 * Uploading sends the last attachment and, on success, removes it and refreshes the patient.
 * Patient, media and update observers live from onCreateView to onDestroyView, and the attachment
 * observer lives from onResume to onPause.
 */
package care.photon.photonplus.fragments.patient

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import care.photon.photonplus.adapters.PatientMediaGridAdapter
import care.photon.photonplus.components.PatientThreadView
import care.photon.photonplus.databinding.FragmentPatientMediaBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.requests.NewMediaRequestBody
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.ViewModels
import care.photon.photonplus.util._e
import care.photon.photonplus.util.getMediaThumbnail
import com.bumptech.glide.Glide

class PatientMediaFragment : RootFragment() {
    companion object {
        val TAG: String = "PatientHomeFragment"
    }

    private var _binding: FragmentPatientMediaBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    var threadViews: List<PatientThreadView> = mutableListOf()

    val patientObserver: Observer<Patient?> by lazy {
        Observer<Patient?> {
            patientUpdated()
        }
    }

    /**
     * The emitted value, null included, is ignored; any emission triggers a refetch for the
     * current patient.
     */
    private val updateObserver: Observer<Long?> by lazy {
        Observer<Long?> {
            patientUpdated()
        }
    }

    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        _activity.currentPatientViewModel
    }

    /**
     * Scoped to this fragment, unlike the patient view model, which comes from the activity.
     */
    val mediaViewModel: ViewModels.PatientMediaViewModel by lazy {
        ViewModelProvider(this)[ViewModels.PatientMediaViewModel::class.java]
    }

    val mediaObserver: Observer<List<MediaResponse>> by lazy {
        Observer {
            mediaUpdated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientMediaBinding.inflate(inflater, container, false)
        // The activity is the lifecycle owner, so these registrations would outlive the view;
        // onDestroyView removes them by hand.
        patientViewModel.currentPatient.observe(_activity, patientObserver)
        mediaViewModel.currentMedia.observe(_activity, mediaObserver)
        _activity.patientViewModel._requestUpdate.observe(_activity, updateObserver)
        return binding.root
    }

    fun updatePatient(patient: Patient) {
    }

    fun patientUpdated() {
        // Nothing is fetched until a patient is loaded.
        val patient = patientViewModel.patient ?: return
        fetchMedia(patient)
    }

    val attachmentObserver : Observer<Map<Uri,Pair<Int,String>>> by lazy {
        Observer {
            // A null or empty map hides the upload panel.
            if ((it?.size ?: 0) > 0) {
                var bitmap : Bitmap? = null
                // The preview uses the first entry's type and data, while upload and cancel act on
                // the last entry.
                val value = it?.values?.firstOrNull()
                binding.mediaUploadContainer.visibility = View.VISIBLE
                binding.upload.setOnClickListener { sendAttachment() }
                binding.cancelUpload.setOnClickListener { removeLastAttachment() }
                // For any other type the panel is shown but keeps whatever preview it last
                // displayed.
                when (value?.first){
                    MediaType.VIDEO.value -> {
                        val uri = it?.keys?.firstOrNull()
                        if (uri != null) {
                            // With no Uri the bitmap stays null, and that null is what Glide is
                            // given.
                            bitmap = getMediaThumbnail(uri, _activity)
                        }
                        Glide.with(binding.uploadPreview)
                            .asBitmap()
                            .load(bitmap)
                            .into(binding.uploadPreview)
                    }
                    MediaType.PHOTO.value -> {
                        // For photos the pair's second value is a Base64 string, decoded here to
                        // raw bytes for Glide.
                        val data = Base64.decode(value.second, Base64.DEFAULT)

                        Glide.with(binding.uploadPreview)
                            .asBitmap()
                            .load(data)
                            .into(binding.uploadPreview)
                    }
                }
            } else {
                binding.mediaUploadContainer.visibility = View.GONE
            }
        }
    }
    fun sendAttachment(){
        val patient = patientViewModel.patient ?: return
        // Returns without a request when there is no patient or no attachment.
        val value = _activity.activityViewModel.attachments?.values?.lastOrNull() ?: return
        val data = NewMediaRequestBody(
            patientId = patient.patientId,
            mediaType = value.first,
            attachmentData = value.second
        )
        // On failure the attachment is kept, so the user can press upload again.
        Api.putPatientMedia(
            patient,
            data,
            apiToken,
            onFailure = {
                _activity.showSnackbar(
                    "Error adding Patient Media. Please try again later or contact support.")
            },
            onComplete = {
                _activity.activityViewModel.removeAttachment(
                    (_activity.activityViewModel.attachments?.size ?: 1) - 1
                )
                _activity.refreshSinglePatient()
            })
    }
    fun removeLastAttachment(){
        _activity.activityViewModel.removeAttachment(
            (_activity.activityViewModel.attachments?.size ?: 1) - 1
        )
    }

    fun mediaUpdated() {
        // A new layout manager and adapter are built on every media change rather than updating
        // the existing adapter.
        binding.mediaList.layoutManager = GridLayoutManager(_activity, 3)
        binding.mediaList.adapter = PatientMediaGridAdapter(mediaViewModel.media, _activity)
    }

    fun fetchMedia(patient: Patient) {
        Api.getPatientMedia(
            patient, _activity.apiToken,
            Looper.getMainLooper(), onFailure = {
                if (it != null) {
                    _e(this, "FAILED TO RETRIEVE PATIENT MEDIA ${it.asText()}")
                    _activity.showSnackbar(
                        "Error retrieving Patient Media. Please try again later or contact support.")
                }
            }, onComplete = {
                mediaViewModel.updateMedia(it)
            })
    }

    override fun onResume() {
        super.onResume()
        // While paused, attachment changes do not touch the preview views.
        _activity.activityViewModel._attachments.observe(_activity,attachmentObserver)
    }

    override fun onPause() {
        super.onPause()
        _activity.activityViewModel._attachments.removeObserver(attachmentObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are removed before _binding is cleared, so no callback can reach the null
        // binding.
        patientViewModel.currentPatient.removeObserver(patientObserver)
        mediaViewModel.currentMedia.removeObserver(mediaObserver)
        _activity.patientViewModel._requestUpdate.removeObserver(updateObserver)
        _binding = null
    }
}
