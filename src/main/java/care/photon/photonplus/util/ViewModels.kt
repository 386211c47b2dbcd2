/*
 * Holds screen state in nested ViewModel classes, one per screen or feature, each exposing
 * MutableLiveData that views observe. Most classes pair a public MutableLiveData with a plain
 * property whose getter reads value and whose setter calls postValue. Writes can therefore come
 * from any thread, but a read straight after a write returns the old value until the main thread
 * delivers the post. PatientLiveDataViewModel combines its patient list and filter into a sorted,
 * filtered list on every read, and ChatViewModel merges paged message responses into one
 * page-ordered list. activityViewModel and FlipbookViewModel copy their map, change the copy and
 * post it, and UserAppViewModel is built through its own Factory so it receives the application
 * instance.
 */
package care.photon.photonplus.util

import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import care.photon.photonplus.adapters.ModalityAdapter
import care.photon.photonplus.fragments.ComposePatientConsultFragment
import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.models.api.responses.ChartGroupResponse
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.models.api.responses.LabResponse
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.models.api.responses.Series
import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.models.api.responses.beans.LabItem
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.models.security.User
import care.photon.photonplus.models.view.Patient

import java.util.Date

/**
 * Serves as a namespace: its classes are nested, not inner, so each is created without a
 * ViewModels instance.
 */
class ViewModels {

    class PatientListViewModel : ViewModel() {
        val _isEditing: MutableLiveData<Boolean> = MutableLiveData(false)

        /**
         * Reading right after setting can still return the previous flag, since the setter posts
         * rather than sets.
         */
        var isEditing
            get() = _isEditing.value
            set(value) = _isEditing.postValue(value)

        /**
         * A plain map, not observable; observers are not told when entries change.
         */
        var animatedStatus = mutableMapOf<Int, Boolean>()
    }

    class PatientLiveDataViewModel : ViewModel() {

        val _patientList: MutableLiveData<List<Patient>> by lazy {
            MutableLiveData()
        }

        val _filter: MutableLiveData<FilterStruct> by lazy {
            MutableLiveData()
        }

        /**
         * Starts holding null. Only the LiveData is exposed here, so observers react to whatever
         * Long a caller posts.
         */
        val _requestUpdate: MutableLiveData<Long> by lazy {
            MutableLiveData(null)
        }

        enum class FilterState {
            ADMITTED, DISCHARGED, PREADMIT
        }

        enum class Sort {
            URGENCY, BED_ROOM, NAME
        }

        /**
         * Defaults describe admitted patients at every location, sorted by urgency, with no badge.
         */
        class FilterStruct() {
            var filterBadge: Int = 0
            var filterState: FilterState? = FilterState.ADMITTED
            var filterLocation: String = ""
            var filterName: String = "All Patients"
            var sort: Sort = Sort.URGENCY
            @JvmName("filterLocationOf") fun getFilterLocation() = filterLocation
        }

        var patientList
            get() = _patientList.value
            set(value) = _patientList.postValue(value)
        /**
         * These give Java callers named accessors for the LiveData objects, separate from the
         * property getters that return their values.
         */
        @JvmName("patientListLiveData") fun get_patientList() = _patientList
        @JvmName("requestUpdateLiveData") fun get_requestUpdate() = _requestUpdate

        var filter
            get() = _filter.value
            set(value) = _filter.postValue(value)
        /**
         * Renamed for the JVM because getFilter and setFilter would clash with the accessors of
         * the filter property.
         */
        @JvmName("filterOf") fun getFilter() = filter
        @JvmName("filterTo") fun setFilter(value: FilterStruct?) { filter = value }

        /**
         * The getter ignores the stored field and recomputes from the current patientList and
         * filter on every read, so each access sorts and filters again.
         */
        var filterList: List<Patient> = mutableListOf()
            get() = getFilteredArray()

        /**
         * Sorting happens before filtering, and both branches filter that sorted list. When filter
         * or its sort is null, nothing is copied into sortedPatients, so the result is empty.
         */
        private fun getFilteredArray(): List<Patient> {
            val sortedPatients = mutableListOf<Patient>()

            //sort the list
            when (filter?.sort) {
                // sortedByDescending is stable, so patients with equal badge counts keep the name
                // order from the first sort; Ann(2), Bob(5), Cal(2) become Bob, Ann, Cal.
                Sort.URGENCY -> sortedPatients.addAll(patientList?.sortedBy { it.name }
                    ?.sortedByDescending { it.totalBadgeCount } ?: mutableListOf())
                Sort.BED_ROOM -> sortedPatients.addAll(patientList?.sortedBy { it.room } ?: mutableListOf())
                Sort.NAME -> sortedPatients.addAll(patientList?.sortedBy { it.name } ?: mutableListOf())
                // A sort of null only happens when filter itself is null, because
                // FilterStruct.sort is non-null.
                null -> {
                }
            }

            //filter by state and location
            return if (filter?.filterLocation == "") {
                // An empty location means no location test, so only the state decides. A null
                // filter makes the comparison false and lands in the else branch, where its null
                // state returns the sorted list, which is empty then.
                when (filter?.filterState) {
                    // Admitted means not discharged and holding an admission date. Pre-admit
                    // patients with no date are left out here and picked up by the PREADMIT case.
                    FilterState.ADMITTED -> sortedPatients.filter { !it.discharged && it.dateAdmitted != null }
                    FilterState.DISCHARGED -> sortedPatients.filter { it.discharged }
                    FilterState.PREADMIT -> sortedPatients.filter { it.onPreAdmit && it.dateAdmitted == null }
                    null -> sortedPatients
                }
            } else {
                when (filter?.filterState) {
                    // Each case repeats the state test of the branch above and also requires
                    // locationId to equal the chosen location string.
                    FilterState.ADMITTED -> sortedPatients.filter { !it.discharged && it.dateAdmitted != null && it.locationId == filter?.filterLocation }
                    FilterState.DISCHARGED -> sortedPatients.filter { it.discharged && it.locationId == filter?.filterLocation  }
                    FilterState.PREADMIT -> sortedPatients.filter { it.onPreAdmit && it.dateAdmitted == null && it.locationId == filter?.filterLocation  }
                    null -> sortedPatients
                }
            }
        }

        fun updatePatients(list: List<Patient>) {
            patientList = list
        }

        fun updateFilter(struct: FilterStruct) {
            filter = struct
        }
    }

    class SinglePatientViewModel : ViewModel() {

        val currentPatient: MutableLiveData<Patient> = MutableLiveData()

        var patient
            get() = currentPatient.value
            set(value) = currentPatient.postValue(value)

        fun updatePatient(patient: Patient?) {
            this.patient = patient
        }
    }

    class ChatFragmentViewModel : ViewModel() {

        val _threads: MutableLiveData<List<ChatThread>> = MutableLiveData()

        /**
         * Incoming lists are posted already ordered by badgeNumber, highest first; a null list is
         * posted as null.
         */
        var threads
            get() = _threads.value
            set(value) = _threads.postValue(value?.sortedByDescending { it.badgeNumber })
    }

    class ChatViewModel : ViewModel() {

        val currentThread: MutableLiveData<ChatThread> = MutableLiveData()

        /**
         * The Boolean rides with the pages. It is true after clearPages, and addPage sets it when
         * it starts from an empty list or replaces the lowest-numbered page.
         */
        val currentPages: MutableLiveData<Pair<List<GenericPagedResponse<ChatMessage>>, Boolean>> =
            MutableLiveData(Pair(mutableListOf(), true))

        val pages: List<GenericPagedResponse<ChatMessage>>?
            get() = currentPages.value?.first

        /**
         * A plain counter kept by callers; nothing in this class reads or changes it.
         */
        var lastLoadedIndex: Int = 0

        fun clearPages() {
            currentPages.value = Pair(mutableListOf(), true)
        }

        /**
         * Example: stored pages 2 and 3. pg 2 replaces page 2 and posts [2, 3] with true, while pg
         * 1 posts [1, 2, 3] with false. A null pg leaves the pages as they were.
         */
        fun addPage(pg: GenericPagedResponse<ChatMessage>?, top: Boolean = false) {

            val pages = mutableListOf<GenericPagedResponse<ChatMessage>>()
            val current = currentPages.value
            var flag = false

            current?.run {
                pages.addAll(current.first)
                // current.first is non-null, so flag becomes true only when no pages were stored
                // yet; with a null current it stays false.
                flag = current.first.isEmpty()
            }

            // Stored lists are always sorted, so first() is the lowest page number. Only that page
            // is checked for a duplicate; a repeat of any other page is kept as well.
            if (pg != null && pages.isNotEmpty() && pages.first().pageNumber == pg.pageNumber) {

                pages.removeFirst()
                flag = true

            }

            // The final sortedBy is stable, so top only changes the order among pages that share a
            // page number.
            if (top) {
                pg?.run { pages.add(this) }
            } else pg?.run { pages.add(0, this) }

            // Set, not posted: callers run on the main looper, and a page handled before a posted
            // value landed would build on stale pages.
            currentPages.value =
                Pair(pages.sortedBy { it.pageNumber }, flag)
        }

        /**
         * page is an index into the sorted list, not a pageNumber; an index outside it throws
         * IndexOutOfBoundsException.
         */
        fun getMessagesForPage(page: Int): GenericPagedResponse<ChatMessage>? {
            return pages?.get(page)
        }

        var thread
            get() = currentThread.value
            set(value) = currentThread.postValue(value)
    }

    class PDFViewModel : ViewModel() {

        val currentURL: MutableLiveData<String> = MutableLiveData()

        val currentPdfBytes: MutableLiveData<ByteArray> = MutableLiveData()

        /**
         * A plain field, so views that observe the LiveData are not told when it changes.
         */
        var printable:Boolean = true

        var url
            get() = currentURL.value
            set(value) = currentURL.postValue(value)

        var bytes
            get() = currentPdfBytes.value
            set(value) = currentPdfBytes.postValue(value)
    }

    class ChatCompositionViewModel : ViewModel() {

        val currentRecipients: MutableLiveData<List<ChatUser>> = MutableLiveData()

        var recipients
            get() = currentRecipients.value
            set(value) = currentRecipients.postValue(value)
    }

    class PatientThreadsViewModel : ViewModel() {

        val currentThreads: MutableLiveData<List<MessageThreadResponse>> = MutableLiveData()

        /**
         * Plain fields outlive configuration changes with the view model but are not observable;
         * nothing in this class sets them.
         */
        var lastFetched: Date? = null
        var lastFetchedPatientId: Int? = null

        var threads
            get() = currentThreads.value
            set(value) = currentThreads.postValue(value)


        fun updateThreads(threads: List<MessageThreadResponse>) {
            this.threads = threads
        }
    }

    class PatientMediaViewModel : ViewModel() {

        val currentMedia: MutableLiveData<List<MediaResponse>> = MutableLiveData()

        var media
            get() = currentMedia.value
            set(value) = currentMedia.postValue(value)


        fun updateMedia(media: List<MediaResponse>) {
            this.media = media
        }
    }

    class PatientChartViewModel : ViewModel() {

        val currentChart: MutableLiveData<ChartGroupResponse> = MutableLiveData()

        var chart
            get() = currentChart.value
            set(value) = currentChart.postValue(value)

        /**
         * Plain flag, read directly by callers rather than observed.
         */
        var showingFieldValue: Boolean = false


        fun updateChart(chartItems: ChartGroupResponse) {
            this.chart = chartItems
        }
    }

    class PatientChatViewModel : ViewModel() {

        val currentThread: MutableLiveData<MessageThreadResponse> = MutableLiveData()

        val currentThreadResponse: MutableLiveData<ThreadResponse> = MutableLiveData()

        var thread
            get() = currentThread.value
            set(value) = currentThread.postValue(value)

        var threadResponse
            get() = currentThreadResponse.value
            set(value) = currentThreadResponse.postValue(value)

        fun updateThread(thread: MessageThreadResponse) {
            this.thread = thread
        }
    }

    class LabsViewModel : ViewModel() {

        val currentLabs: MutableLiveData<List<LabResponse>> = MutableLiveData()

        /**
         * Held outside LiveData, so a new detail item reaches views only when they read the field.
         */
        var detailLabItem: LabDetailResponse? = null

        var showingLabsDetail = false

        var labs
            get() = currentLabs.value
            set(value) = currentLabs.postValue(value)

    }

    class LabViewModel : ViewModel() {

        val currentLab: MutableLiveData<LabItem> = MutableLiveData()

        var lab
            get() = currentLab.value
            set(value) = currentLab.postValue(value)
    }

    class CompositionViewModel : ViewModel() {

        val currentRecipients: MutableLiveData<List<SpecialtyUser>> = MutableLiveData()

        /**
         * Starts holding null, so observers get a null delivery time until one is posted.
         */
        val deliveryTime: MutableLiveData<ComposePatientConsultFragment.DeliveryTime> = MutableLiveData(null)

        var recipients
            get() = currentRecipients.value
            set(value) = currentRecipients.postValue(value)
    }

    class VitalsViewModel : ViewModel() {

        val currentVitals: MutableLiveData<List<VitalResponse>> = MutableLiveData()

        var vitals
            get() = currentVitals.value
            set(value) = currentVitals.postValue(value)

    }

    /**
     * Despite its name this is a ViewModel holding a list, a selected item and a loaded item, each
     * as its own LiveData.
     */
    class GenericPatientItemViewHolder : ViewModel() {

        val _items: MutableLiveData<List<GenericPatientItemResponse>> = MutableLiveData()

        val _item: MutableLiveData<GenericPatientItemResponse> = MutableLiveData()

        val _loadedItem: MutableLiveData<GenericPatientItemResponse> = MutableLiveData()

        var items
            get() = _items.value
            set(value) = _items.postValue(value)

        var item
            get() = _item.value
            set(value) = _item.postValue(value)

        /**
         * Empty until a caller sets it; nothing here uses the value.
         */
        var type = ""

        var loadedItem
            get() = _loadedItem.value
            set(value) = _loadedItem.postValue(value)
    }

    class RadiologyScreenViewModel : ViewModel() {

        // current tab
        var currentTab = 0
    }

    class StudyGroupViewModel : ViewModel() {

        val currentStudyGroup: MutableLiveData<List<StudyGroupResponse>> = MutableLiveData()

        var studyGroup
            get() = currentStudyGroup.value
            set(value) {
                currentStudyGroup.postValue(value)
            }
    }

    class CardiologyGroupViewModel : ViewModel() {

        val currentStudyGroup: MutableLiveData<List<CardiologyGroupResponse>> = MutableLiveData()

        var studyGroup
            get() = currentStudyGroup.value
            set(value) {
                currentStudyGroup.postValue(value)
            }
    }

    class StudyResponseViewModel : ViewModel() {

        val currentStudyResponse: MutableLiveData<StudyResponse> = MutableLiveData()

        val currentSeriesResponse: MutableLiveData<List<Series>> = MutableLiveData()

        var studyResponse
            get() = currentStudyResponse.value
            set(value) {
                currentStudyResponse.postValue(value)
            }

        var seriesResponse
            get() = currentSeriesResponse.value
            set(value) {
                currentSeriesResponse.postValue(value)
            }
    }

    class SeriesViewModel : ViewModel() {

        val currentSeries: MutableLiveData<Series> = MutableLiveData()

        var series
            get() = currentSeries.value
            set(value) {
                currentSeries.postValue(value)
            }
    }

    class FlipbookViewModel() : ViewModel() {

        var viewerType = ModalityAdapter.StudyViewerType.Radiology

        var _cachedData = MutableLiveData<Map<Int, Array<String>>>()

        /**
         * Series index starts at 0 and playback speed at 1.0, so observers receive these values
         * before any post.
         */
        var _currentSeries = MutableLiveData(0)

        var _playbackSpeed = MutableLiveData(1.0f)

        var playbackSpeed: Float?
            get() = _playbackSpeed.value
            set(value) {
                _playbackSpeed.postValue(value)
            }

        var currentSeries: Int?
            get() = _currentSeries.value
            set(value) {
                _currentSeries.postValue(value)
            }

        /**
         * Returns the index with its cached images, or null when that index is not cached. An
         * entry added by addData shows up only after its posted map reaches the main thread.
         */
        fun checkForData(index: Int): Pair<Int, Array<String>>? {

            if (_cachedData.value?.containsKey(index) == true) {

                val images = _cachedData.value?.get(index)

                // containsKey was true, so the !! holds unless the map stores a null array.
                return Pair(index, images!!)
            }

            return null
        }

        /**
         * Copies the current map, adds or overwrites one entry and posts the copy, so the map
         * already held by observers is never mutated.
         */
        fun addData(index: Int, images: Array<String>) {

            val map = mutableMapOf<Int, Array<String>>()

            _cachedData.value?.let {
                map.putAll(it)
            }

            map[index] = images

            _cachedData.postValue(map)
        }
    }

    class UserAppViewModel(app: PhotonApplication) :
        AndroidViewModel(app) {

        /**
         * Each LiveData is created lazily, on first access.
         */
        val _user: MutableLiveData<User> by lazy {
            MutableLiveData()
        }

        val _authToken: MutableLiveData<String> by lazy {
            MutableLiveData()
        }

        val _deviceToken: MutableLiveData<String> by lazy {
            MutableLiveData()
        }

        var user: User?
            get() = _user.value
            set(value) = _user.postValue(value)
        @JvmName("userLiveData") fun get_user() = _user


        /**
         * Both token getters return "" when no token has been set, so callers never see null.
         */
        var authToken: String
            get() = _authToken.value ?: ""
            set(value) = _authToken.postValue(value)

        var deviceToken: String
            get() = _deviceToken.value ?: ""
            set(value) = _deviceToken.postValue(value)

        /**
         * Passes the application instance into the UserAppViewModel constructor.
         */
        class Factory(val app: PhotonApplication) : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // isAssignableFrom also accepts supertypes such as ViewModel itself; any other
                // requested class throws IllegalArgumentException.
                if (modelClass.isAssignableFrom(UserAppViewModel::class.java)) {
                    return UserAppViewModel(app) as T
                }
                throw IllegalArgumentException("Unable to construct viewmodel")
            }
        }
    }

    class activityViewModel(): ViewModel() {
        /**
         * Values map an attachment Uri to its type and base64 content. The map starts empty rather
         * than null.
         */
        val _attachments = MutableLiveData<MutableMap<Uri, Pair<Int, String>>>(mutableMapOf())

        // The map last posted. Each change builds on it, as a posted map reaches _attachments only
        // when the main thread runs.
        private var latestAttachments: MutableMap<Uri, Pair<Int, String>>? = _attachments.value

        /**
         * Records the map before posting, so the next change builds on it even if the post has not
         * reached the main thread yet.
         */
        private fun postAttachments(map: MutableMap<Uri, Pair<Int, String>>) {
            latestAttachments = map
            _attachments.postValue(map)
        }

        @Synchronized
        fun addAttachment(path:Uri, base64:String, type:Int) {
            val map = mutableMapOf<Uri, Pair<Int, String>>()
            latestAttachments.apply {
                if (this != null) map.putAll(this)
            }

            // Adding a Uri that is already present replaces its type and base64 content.
            map[path] = Pair(type, base64)

            postAttachments(map)
        }

        @Synchronized
        fun clearAttachments() {
            postAttachments(mutableMapOf())
        }

        @Synchronized
        fun removeAttachment(path:Uri) {
            val map = mutableMapOf<Uri, Pair<Int, String>>()
            latestAttachments.apply {
                if (this != null) map.putAll(this)
            }

            // Removing a Uri that is not present still posts an unchanged copy.
            map.remove(path)

            postAttachments(map)

        }

        @Synchronized
        fun removeAttachment(index:Int) {
            val map = mutableMapOf<Uri, Pair<Int, String>>()
            latestAttachments.apply {
                if (this != null) map.putAll(this)
            }

            // mutableMapOf keeps insertion order, so index counts attachments in the order they
            // were added. After adding a, b and c, index 1 removes b. An index out of range throws
            // IndexOutOfBoundsException.
            map.remove(map.keys.toList()[index])

            postAttachments(map)
        }

        /**
         * Reads the LiveData, which can lag behind latestAttachments until a pending post is
         * delivered.
         */
        fun getAttachments(): MutableMap<Uri, Pair<Int, String>>? {
            return _attachments.value
        }
        /**
         * Exposed to Java as attachmentsOf so it does not clash with getAttachments.
         */
        val attachments @JvmName("attachmentsOf") get() = getAttachments()
    }

}
