/*
 * Shows a patient's imaging study as a flipbook: a horizontal list of series folders and a
 * zoomable view that plays a series' base64 images frame by frame, or, for X-ray studies, a
 * horizontally snapping image feed. onCreate reads the navigation arguments that set the viewer
 * type, the xray flag and the study. onCreateView registers LiveData observers. A study update
 * fetches folders or the X-ray feed, each folder fetch calls loadSeries, and a change of current
 * series either uses cached frames or downloads them. The isPlaying and currentFrame LiveData
 * drive playback through a main-thread Handler that posts each next frame after a delay scaled by
 * the playback speed. Every observer added in onCreateView is removed in onDestroyView, and the
 * binding is null outside that span.
 */
package care.photon.photonplus.fragments.patient.detail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import care.photon.photonplus.adapters.ModalityAdapter
import care.photon.photonplus.adapters.StudyGroupFolderAdapter
import care.photon.photonplus.adapters.XrayImageAdapter
import care.photon.photonplus.databinding.FragmentPatientFlipbookBinding
import care.photon.photonplus.databinding.LayoutPlaybackSpeedBinding
import care.photon.photonplus.fragments.RootFragment
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.models.api.responses.Series
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.Api
import care.photon.photonplus.util.capitalizeEachWord
import care.photon.photonplus.util.toPx
import care.photon.photonplus.util.quickFormatDate
import care.photon.photonplus.util.ViewModels
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class PatientFlipbookFragment : RootFragment() {

    /**
     * Holds the view binding from onCreateView until onDestroyView; everything reads it through
     * binding with safe calls, so view updates made after the view is gone do nothing.
     */
    private var _binding: FragmentPatientFlipbookBinding? = null
    private val binding get() = _binding

    /**
     * Set from the xray argument in onCreate; in radiology mode a true value makes studyUpdated
     * show the X-ray feed instead of folders, and loadCurrentSeries then never requests series
     * frames.
     */
    var xray = false

    /**
     * Taken from the activity, not scoped to this fragment, so the patient shown is the activity's
     * current patient.
     */
    val patientViewModel: ViewModels.SinglePatientViewModel by lazy {
        get_activity().currentPatientViewModel
    }

    val studyGroupViewModel: ViewModels.StudyResponseViewModel by lazy {
        ViewModelProvider(this)[ViewModels.StudyResponseViewModel::class.java]
    }

    val seriesViewModel: ViewModels.SeriesViewModel by lazy {
        ViewModelProvider(this)[ViewModels.SeriesViewModel::class.java]
    }

    val flipbookViewModel: ViewModels.FlipbookViewModel by lazy {
        ViewModelProvider(this)[ViewModels.FlipbookViewModel::class.java]
    }

    /**
     * Playback state; click handlers post to it rather than set it, so its observer runs on a
     * later main-thread pass.
     */
    var isPlaying = MutableLiveData(false)
    /**
     * Swaps the play/pause icon and, when playing, calls currentFrameUpdated to redraw and
     * schedule the next tick. When it turns false no callback is removed here; a tick already
     * posted finds isPlaying false when it runs and does nothing.
     */
    val isPlayingObserver: Observer<Boolean> by lazy {
        Observer<Boolean> {
            if (it) {
                binding?.play?.setImageResource(R.drawable.pause)
            } else {
                binding?.play?.setImageResource(R.drawable.play)
            }
            if (isPlaying.value == true) {
                currentFrameUpdated()
            }
        }
    }

    /**
     * Index into the current series' images; currentFrameUpdated uses getOrNull, so an index
     * outside the list shows no frame rather than throwing.
     */
    var currentFrame = MutableLiveData(0)
    /**
     * Main-looper handler that holds at most one pending playback tick, because
     * currentFrameUpdated clears its queue before posting.
     */
    private val frameHandler = Handler(Looper.getMainLooper())
    val currentFrameUpdater: Observer<Int> by lazy {
        Observer<Int> {
            if (binding != null) {
                currentFrameUpdated()
            }
        }
    }

    /**
     * Advances one frame and wraps at the end: with 12 images, frame 11 gives next 12, which is
     * not below 12, so frame 0 is posted. With no series the frame count is 0 and frame 0 is
     * always posted.
     */
    fun playNextFrame() {
        val current = currentFrame.value ?: 0
        val frameCount = seriesViewModel.series?.images?.size ?: 0
        val next = current + 1
        if (next < frameCount) {
            currentFrame.postValue((currentFrame.value ?: 0) + 1)
        } else {
            currentFrame.postValue(0)
        }
    }

    /**
     * Runs on each frame change and when playback starts: moves the scrubber, shows the frame and,
     * while playing, schedules one tick. That tick's playNextFrame posts a new frame, whose
     * observer calls this method again, which forms the playback loop.
     */
    fun currentFrameUpdated() {
        binding?.scrubber?.value = (currentFrame.value?.toFloat() ?: 0.0f)
        val stringData = seriesViewModel.series?.images?.getOrNull(currentFrame.value ?: 0) ?: ""
        loadImageIntoPlaybackView(stringData)
        // Clearing first keeps a single tick pending, so a manual frame change during playback
        // does not start a second loop.
        frameHandler.removeCallbacksAndMessages(null)
        // Delay example: at the default speed 1.0 a tick waits 100 ms, at 2.0 (the half-speed
        // option) 200 ms, and at 0.5 (double speed) 50 ms.
        if (isPlaying.value == true) {
            // The playback speed acts as a multiplier on the 100 ms frame delay
            frameHandler.postDelayed({
                // Checked again when the tick runs, since playback may have been stopped during
                // the delay.
                if (isPlaying.value == true) {
                    playNextFrame()
                }
            }, (100 * (flipbookViewModel.playbackSpeed ?: 1.0f)).roundToLong()
            )
        }
    }

    /**
     * Hides the spinner, then decodes the base64 text to bytes and those bytes to a bitmap for the
     * zoomable view.
     */
    fun loadImageIntoPlaybackView(b64: String) {
        binding?.loading?.isVisible = false
        val decodedString: ByteArray = Base64.decode(b64, Base64.DEFAULT)
        val decoded = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        binding?.playbackView?.setImageBitmap(decoded)
    }

    /**
     * Fires when the flipbook view model's download cache changes; calling loadCurrentSeries again
     * lets it find the newly stored series in the cache.
     */
    val downloadedDataObserver: Observer<Map<Int, Array<String>>> by lazy {
        Observer<Map<Int, Array<String>>> {
            if (it != null && binding != null) {
                loadCurrentSeries()
            }
        }
    }

    /**
     * Acts only for a positive study id. If checkForData finds the current series, its frames (the
     * pair's second value) become a Series on seriesViewModel, and the matching folder is updated
     * and highlighted. Otherwise the series is requested from the cardiology or radiology
     * endpoint, and a success stores its images with addData under the current series index.
     */
    fun loadCurrentSeries() {
        if ((studyGroupViewModel.studyResponse?.studyId ?: 0) > 0) {
            if (flipbookViewModel.checkForData(flipbookViewModel.currentSeries ?: -1) != null) {
                val series =
                    Series(
                        null,
                        flipbookViewModel.checkForData(flipbookViewModel.currentSeries ?: -1)?.second!! as Array<String?>
                    )
                seriesViewModel.series = series
                (binding?.folderList?.adapter as StudyGroupFolderAdapter?)?.updateItem(
                    flipbookViewModel.currentSeries ?: -1,
                    series
                )
                (binding?.folderList?.adapter as StudyGroupFolderAdapter?)?.highlightIndex(flipbookViewModel.currentSeries ?: -1)
            } else {
                // The endpoint depends on the viewer type; radiology X-ray studies skip the
                // request because fetchXrayStudy loads their images as a whole group.
                if (flipbookViewModel.viewerType == ModalityAdapter.StudyViewerType.Cardiology) {
                    Api.getPatientCardioSeries(
                        studyGroupViewModel.studyResponse?.studyId ?: -1,
                        flipbookViewModel.currentSeries ?: -1,
                        apiToken,
                        Looper.getMainLooper(),
                        {
                            // A failed series request hides the spinner but keeps the user on this
                            // screen, unlike a failed folder request, which navigates up.
                            get_activity().showSnackbar("Error retrieving Cardiology Series. Please try again later or contact support.")
                            binding?.loading?.isVisible = false
                        },
                        {
                            flipbookViewModel.addData(flipbookViewModel.currentSeries ?: -1, it.images as Array<String>)
                        })
                } else {
                    if (!xray) {
                        Api.getPatientStudySeries(
                            studyGroupViewModel.studyResponse?.studyId ?: 0,
                            flipbookViewModel.currentSeries ?: -1,
                            apiToken,
                            Looper.getMainLooper(),
                            {
                                get_activity().showSnackbar("Error retrieving Radiology Study Series. Please try again later or contact support.")
                                binding?.loading?.isVisible = false
                            },
                            {
                                flipbookViewModel.addData(
                                    flipbookViewModel.currentSeries
                                        ?: -1,
                                    it.images as Array<String>
                                )
                            })
                    }
                }
            }
        }
    }

    /**
     * Reacts to loadSeries setting currentSeries, which starts the cache lookup or download for
     * the chosen folder.
     */
    val currentSeriesObserver: Observer<Int> by lazy {
        Observer<Int> {
            if (it != null && binding != null) {
                loadCurrentSeries()
            }
        }
    }

    val seriesObserver: Observer<Series> by lazy {
        Observer<Series> {
            seriesUpdated()
        }
    }

    /**
     * Resets playback for a newly loaded series: it stops, rewinds to frame 0, sizes the scrubber
     * to the frame count and shows the first image at once, without waiting for the posted frame
     * value.
     */
    fun seriesUpdated() {
        isPlaying.postValue(false)
        currentFrame.postValue(0)
        binding?.scrubber?.valueFrom = 0f
        // The scrubber range is frame indices: 12 images give 0 to 11 in steps of 1. Below two
        // images the upper bound stays 1 (a Slider needs valueTo above valueFrom) and it is hidden.
        binding?.scrubber?.valueTo = (seriesViewModel.series?.images?.size?.minus(1) ?: 0).coerceAtLeast(1).toFloat()
        binding?.scrubber?.stepSize = 1f
        // Only user drags stop playback and seek; the scrubber moves made by currentFrameUpdated
        // report fromUser false and are ignored, so they cause no feedback loop. A drag ending at
        // 3.4 seeks to frame 3.
        binding?.scrubber?.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                isPlaying.postValue(false)
                currentFrame.postValue(value.roundToInt())
            }
        }
        // With fewer than two images there is nothing to play, so the controls and the scrubber
        // are hidden.
        if ((seriesViewModel.series?.images?.size ?: 0) < 2) {
            binding?.playbackControls?.isVisible = false
            binding?.scrubber?.isVisible = false
        } else {
            binding?.playbackControls?.isVisible = true
            binding?.scrubber?.isVisible = true
        }
        val stringData = seriesViewModel.series?.images?.getOrNull(0) ?: ""
        loadImageIntoPlaybackView(stringData)
    }

    /**
     * Puts the view in its loading state for a new series: it highlights the folder, clears the
     * image, hides the controls and shows the spinner. currentSeries is set last, so
     * currentSeriesObserver starts loading only after that. Does nothing once the view is
     * destroyed.
     */
    fun loadSeries(index: Int) {
        if (_binding != null) {
            (binding?.folderList?.adapter as StudyGroupFolderAdapter?)?.highlightIndex(index)
            // The activity-wide loading indicator is switched off here, since the fragment's own
            // spinner takes over.
            get_activity().setLoading(false)
            isPlaying.postValue(false)
            binding?.playbackView?.setImageResource(R.color.transparent)
            binding?.playbackControls?.isVisible = false
            binding?.loading?.isVisible = true
            flipbookViewModel.currentSeries = index
        }
    }

    fun patientUpdated() {
        if (patientViewModel.patient != null) {
            binding?.patientName?.text = patientViewModel.patient?.name?.capitalizeEachWord()
            binding?.locationName?.text = patientViewModel.patient?.generateSubline() ?: ""
        }
    }

    val patientObserver: Observer<Patient?> by lazy {
        Observer<Patient?> {
            if (binding != null) {
                patientUpdated()
            }
        }
    }

    /**
     * Fills the header from the study and picks the viewer path: cardiology loads cardiology
     * folders, while radiology loads either the X-ray feed or radiology folders. The report button
     * is enabled only for a reportId other than -1 and 0. A click opens the monospace viewer with
     * that id and a type string matching the modality.
     */
    fun studyUpdated() {
        studyGroupViewModel.studyResponse?.let { result ->
            binding?.studyName?.text = result.name
            binding?.report?.isEnabled =
                result.reportId != -1 && result.reportId != 0
            if (flipbookViewModel.viewerType == ModalityAdapter.StudyViewerType.Cardiology) {
                if (binding?.report?.isEnabled == true) {
                    binding?.report?.setOnClickListener {
                        val args = Bundle()
                        val item = GenericPatientItemResponse(itemId = result.reportId)
                        args.putParcelable("item", item)
                        args.putString("type", "card-report")
                        get_activity().navigate(
                            R.id.action_patientFlipbookFragment_to_patientMonospaceViewerFragment,
                            args
                        )
                    }
                }
                binding?.xrayFeed?.isVisible = false
                fetchCardiologyFolders()
                binding?.studyDate?.let {
                    // Reads "Ordered <date>" when an order date exists; otherwise it shows the
                    // creation date alone.
                    it.text = if (result.dateOrdered != null) {
                        "Ordered %s".format(quickFormatDate(result.dateOrdered))
                    } else {
                        (quickFormatDate(result.dateCreated))
                    }
                }
            } else {
                if (binding?.report?.isEnabled == true) {
                    binding?.report?.setOnClickListener {
                        val args = Bundle()
                        val item = GenericPatientItemResponse(itemId = result.reportId)
                        args.putParcelable("item", item)
                        args.putString("type", "rad-report")
                        get_activity().navigate(
                            R.id.action_patientFlipbookFragment_to_patientMonospaceViewerFragment,
                            args
                        )
                    }
                }
                // In X-ray mode studyDate is not set here, because fetchXrayStudy uses that view
                // as the "n of total" image counter.
                if (xray) {
                    binding?.playbackControls?.isVisible = false
                    binding?.xrayFeed?.isVisible = true
                    fetchXrayStudy()
                } else {
                    binding?.xrayFeed?.isVisible = false
                    fetchRadiologyFolders()
                    binding?.studyDate?.let {
                        it.text = if (result.dateOrdered != null) {
                            "Ordered %s".format(quickFormatDate(result.dateOrdered))
                        } else {
                            (quickFormatDate(result.dateCreated))
                        }
                    }
                }

            }
        }

    }

    val studyObserver: Observer<StudyResponse> by lazy {
        Observer<StudyResponse> {
            if (it != null) {
                if (binding != null) {
                    studyUpdated()
                }
            }
        }
    }

    /**
     * Loads the whole study group, with the study id passed as itemId, and shows its images in a
     * horizontal feed. A failure shows a snackbar and leaves the screen.
     */
    fun fetchXrayStudy() {
        val item = GenericPatientItemResponse()
        item.itemId = studyGroupViewModel.studyResponse?.studyId ?: -1
        Api.getPatientStudyGroup(
            item,
            apiToken,
            Looper.getMainLooper(),
            {
                get_activity().showSnackbar("Error loading X-Ray. Please try again later or contact support.")
                findNavController().navigateUp()
            },
            {
                // The counter starts at "1 of total"; with no image list it reads "1 of 1".
                binding?.studyDate?.text = "1 of %s".format(it.imagesList?.size ?: 1)
                // The snap helper settles the feed on one image at a time, so findSnapView
                // identifies the image in view.
                val helper = LinearSnapHelper()
                helper.attachToRecyclerView(binding?.xrayFeed)
                // On each scroll the snapped view's adapter position sets the counter: position 2
                // of 5 images shows "3 of 5".
                binding?.xrayFeed?.setOnScrollChangeListener { _, _, _, _, _ ->
                    val layoutManager = binding?.xrayFeed?.layoutManager
                    val view =
                        helper.findSnapView(layoutManager)
                    if (view != null) {
                        val snapPosition =
                            layoutManager?.getPosition(view) ?: 1
                        binding?.studyDate?.text =
                            "%s of %s".format(
                                snapPosition + 1,
                                it.imagesList?.size ?: 1
                            )
                    }
                }
                binding?.xrayFeed?.layoutManager =
                    LinearLayoutManager(
                        get_activity(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                binding?.xrayFeed?.adapter =
                    XrayImageAdapter(it.imagesList?.toMutableList(), studyGroupViewModel.studyResponse?.studyId ?: 0, get_activity())
                // The activity's loading indicator is cleared only after the feed is built.
                get_activity().setLoading(false)
            })
    }

    /**
     * Fetches the study's cardiology folders, lists them horizontally and stores the series list
     * on the study view model. It then opens the series saved in flipbookViewModel.currentSeries,
     * or index 0 when none is saved. A failure leaves the screen.
     */
    fun fetchCardiologyFolders() {
        Api.getPatientCardioFolders(
            studyGroupViewModel.studyResponse?.studyId ?: -1,
            apiToken,
            Looper.getMainLooper(),
            {
                get_activity().showSnackbar("Error retrieving Cardiology Folders. Please try again later or contact support.")
                findNavController().navigateUp()
            },
            {
                binding?.folderList?.let { list ->
                    list.layoutManager =
                        LinearLayoutManager(
                            get_activity(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    list.adapter = StudyGroupFolderAdapter(it.series.toMutableList(), get_activity(), this)
                }
                studyGroupViewModel.seriesResponse = it.series.toList()
                loadSeries(flipbookViewModel.currentSeries ?: 0)
            })
    }

    /**
     * Radiology counterpart of fetchCardiologyFolders, with the same flow against the radiology
     * folder endpoint.
     */
    fun fetchRadiologyFolders() {
        Api.getPatientStudyFolders(
            studyGroupViewModel.studyResponse?.studyId ?: -1,
            apiToken,
            Looper.getMainLooper(),
            {
                get_activity().showSnackbar("Error retrieving Radiology Folders. Please try again later or contact support.")
                findNavController().navigateUp()
            },
            {
                binding?.folderList?.let { list ->
                    list.layoutManager =
                        LinearLayoutManager(
                            get_activity(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    list.adapter = StudyGroupFolderAdapter(it.series.toMutableList(), get_activity(), this)
                }
                studyGroupViewModel.seriesResponse = it.series.toList()
                loadSeries(flipbookViewModel.currentSeries ?: 0)
            })
    }

    fun updatePatient(patient: Patient) {
        patientViewModel.updatePatient(patient)
    }

    fun updateStudyResponse(resp: StudyResponse) {
        studyGroupViewModel.studyResponse = (resp)
    }

    /**
     * Reads the arguments before any view exists. The viewer type is Cardiology only when the
     * cardiology flag is true; a missing flag gives Radiology. A missing patient or study
     * navigates up, but the method carries on, so a study that is present is still stored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val patient = arguments?.getParcelable<Patient>("patient")
        val studyResponse =
            arguments?.getParcelable<StudyResponse>("StudyGroup")
        val isCardio = arguments?.getBoolean("cardiology")
        if (isCardio == true) {
            flipbookViewModel.viewerType = ModalityAdapter.StudyViewerType.Cardiology
        }else {
            flipbookViewModel.viewerType = ModalityAdapter.StudyViewerType.Radiology
        }
        xray = arguments?.getBoolean("xray") ?: false
        if (patient == null) {
            findNavController().navigateUp()
        }
        if (studyResponse != null) {
            updateStudyResponse(studyResponse)
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Long-press menu for playback speed. The values multiply the frame delay, so the half-speed
     * option stores 2.0 and double speed stores 0.5. The playback view animates out while the
     * popup shows and resets when it is dismissed by any means.
     */
    fun showPopupSpeedView(view: View) {
        val speedBinding =
            LayoutPlaybackSpeedBinding.inflate(LayoutInflater.from(view.context))

// on below line we are creating a new window for our popup menu.
// specifying height and width as wrap content.
        val window = PopupWindow(
            speedBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        speedBinding.flipbookViewModel = flipbookViewModel

        speedBinding.halfSpeed.setOnClickListener {
            // The speed is read again on each scheduled tick, so a new choice applies from the
            // next frame without restarting playback.
            flipbookViewModel.playbackSpeed = 2.0f
            window.dismiss()
        }
        speedBinding.fullSpeed.setOnClickListener {
            flipbookViewModel.playbackSpeed = 1.0f
            window.dismiss()
        }
        speedBinding.doubleSpeed.setOnClickListener {
            flipbookViewModel.playbackSpeed = 0.5f
            window.dismiss()
        }
        window.setOnDismissListener {
            get_activity().animateContainer(RootActivity.AnimationDirection.RESET, binding?.playbackView)
        }

// on below line we are displaying
// our popup menu in below manner.
        window.showAsDropDown(
            view,
            0,
            -128.toPx.roundToInt()
        );
        get_activity().animateContainer(RootActivity.AnimationDirection.OUT, binding?.playbackView)
    }

    /**
     * Observers are bound to the activity's lifecycle, which outlives this view, so onDestroyView
     * removes each one added here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientFlipbookBinding.inflate(inflater, container, false)
        patientViewModel.currentPatient.observe(get_activity(), patientObserver)
        studyGroupViewModel.currentStudyResponse.observe(get_activity(), studyObserver)
        seriesViewModel.currentSeries.observe(get_activity(), seriesObserver)
        isPlaying.observe(get_activity(), isPlayingObserver)
        currentFrame.observe(get_activity(), currentFrameUpdater)
        flipbookViewModel._cachedData.observe(get_activity(), downloadedDataObserver)
        flipbookViewModel._currentSeries.observe(get_activity(), currentSeriesObserver)
        binding?.playbackView?.maxZoom = 6f
        val isLandscape =
            context?.resources?.getBoolean(R.bool.is_landscape) == true
        // The fullscreen toggle shows only in landscape. It shows or hides the folder list,
        // navbar, study information and footer together, using the folder list's visibility as the
        // current state.
        binding?.fullscreen?.isVisible = isLandscape
        binding?.fullscreen?.setOnClickListener {
            if (binding?.folderList?.isVisible == true) {
                binding?.folderList?.isVisible = false
                binding?.navbar?.isVisible = false
                binding?.studyInformation?.isVisible = false
                binding?.footerBackground?.isVisible = false
            } else {
                binding?.folderList?.isVisible = true
                binding?.navbar?.isVisible = true
                binding?.studyInformation?.isVisible = true
                binding?.footerBackground?.isVisible = true
            }
        }
        binding?.play?.setOnLongClickListener {
            binding?.play?.let { showPopupSpeedView(it) }
            return@setOnLongClickListener true
        }
        binding?.play?.setOnClickListener {
            // Switching to true makes isPlayingObserver start the tick loop from the current
            // frame.
            isPlaying.postValue(isPlaying.value?.not())
        }
        // Stops playback and steps back, wrapping from frame 0 to the last frame: with 12 images,
        // frame 0 goes to 11.
        binding?.rewind?.setOnClickListener {
            isPlaying.postValue(false)
            if (currentFrame.value == 0) {
                currentFrame.postValue(seriesViewModel.series?.images?.size?.minus(1))
            } else {
                currentFrame.postValue(currentFrame.value?.minus(1))
            }
        }
        // Stops playback and steps forward, wrapping from the last frame to 0: with 12 images,
        // frame 11 goes to 0.
        binding?.forward?.setOnClickListener {
            isPlaying.postValue(false)
            if (currentFrame.value != seriesViewModel.series?.images?.size?.minus(1)) {
                currentFrame.postValue(currentFrame.value?.plus(1))
            } else {
                currentFrame.postValue(0)
            }
        }
        binding?.back?.setOnClickListener {
            findNavController().navigateUp()
        }
        // Non-null here because the binding was assigned at the start of this method.
        return binding!!.root
    }

    /**
     * The binding is cleared first, so callbacks that still arrive find it null; then every
     * observer registered in onCreateView is removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        patientViewModel.currentPatient.removeObserver(patientObserver)
        flipbookViewModel._cachedData.removeObserver(downloadedDataObserver)
        studyGroupViewModel.currentStudyResponse.removeObserver(studyObserver)
        seriesViewModel.currentSeries.removeObserver(seriesObserver)
        flipbookViewModel._currentSeries.removeObserver(currentSeriesObserver)
        isPlaying.removeObserver(isPlayingObserver)
        currentFrame.removeObserver(currentFrameUpdater)
    }

    companion object {
        val TAG = "PatientFacesheet"
    }

}
