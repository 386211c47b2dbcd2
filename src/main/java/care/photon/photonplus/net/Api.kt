/*
 * Builds one request per backend endpoint the app uses and returns the Thread that send() hands
 * back. Callers pass typed callbacks, and private Success and Failure factories adapt them to the
 * request's untyped success value and ApiResponse failure. Success values are cast to the expected
 * type; most failures pass on only ApiResponse.json. When a Looper is given, handle() posts both
 * callbacks to that looper's thread. Every call except the two logins, resetPassword, both
 * registerDevice overloads and registerNotificationsToken passes onLogout as its retry hook, which
 * posts true to the shared onLogout LiveData.
 */
package care.photon.photonplus.net

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import care.photon.photonplus.models.GenericPagedResponse
import care.photon.photonplus.models.api.requests.AssignPCPRequestBody
import care.photon.photonplus.models.api.requests.AssignRequestBody
import care.photon.photonplus.models.api.requests.ForgotPasswordRequestBody
import care.photon.photonplus.models.api.requests.GenericFieldRequestBody
import care.photon.photonplus.models.api.requests.LoginRequest
import care.photon.photonplus.models.api.requests.NewMediaRequestBody
import care.photon.photonplus.models.api.requests.NewMessageRequest
import care.photon.photonplus.models.api.requests.NewThreadRequest
import care.photon.photonplus.models.api.requests.NoteRequestBody
import care.photon.photonplus.models.api.requests.PatientFieldRequestBody
import care.photon.photonplus.models.api.requests.PatientRequest
import care.photon.photonplus.models.api.requests.SendChatRequest
import care.photon.photonplus.models.api.requests.SendChatRequestSteward
import care.photon.photonplus.models.api.requests.UserStatus
import care.photon.photonplus.models.api.responses.CardiologyGroupResponse
import care.photon.photonplus.models.api.responses.ChartGroupResponse
import care.photon.photonplus.models.api.responses.GenericPatientItemResponse
import care.photon.photonplus.models.api.responses.LabDetailResponse
import care.photon.photonplus.models.api.responses.LabResponse
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.api.responses.MessageThreadResponse
import care.photon.photonplus.models.api.responses.NotificationSchedule
import care.photon.photonplus.models.api.responses.Series
import care.photon.photonplus.models.api.responses.SpecialtyListResponse
import care.photon.photonplus.models.api.responses.StudyFolders
import care.photon.photonplus.models.api.responses.StudyGroupResponse
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.models.api.responses.SummaryFragmentModel
import care.photon.photonplus.models.api.responses.ThreadResponse
import care.photon.photonplus.models.api.responses.VitalResponse
import care.photon.photonplus.models.api.responses.beans.LabGraphItem
import care.photon.photonplus.models.api.responses.beans.LoginData
import care.photon.photonplus.models.api.responses.beans.SpecialtyUser
import care.photon.photonplus.models.chat.ChatMessage
import care.photon.photonplus.models.chat.ChatThread
import care.photon.photonplus.models.chat.ChatUser
import care.photon.photonplus.models.security.User
import care.photon.photonplus.models.view.Patient
import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.ThirdPartyModules

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonTypeRef
import com.google.gson.Gson

import java.net.URLEncoder

/**
 * Being a Kotlin object, it is created once, on first access, and its three fields are shared by
 * every caller in the process. The methods keep no state between calls. Each call builds its own
 * request and its own callback closures, so concurrent calls do not share anything but those
 * fields.
 */
object Api {
    /**
     * The Jackson mapper is fetched from ThirdPartyModules once, when the object is initialised,
     * and the same reference is kept for the life of the process.
     */
    val mapper: ObjectMapper = ThirdPartyModules.mapper()
    /**
     * The Gson instance is obtained the same way, once at object initialisation, and is not
     * replaced afterwards.
     */
    val gson: Gson = ThirdPartyModules.gson()
    /**
     * Starts as false. Within this object it is written only by the onLogout() function, and only
     * with true, so here it moves from false to true and never back; resetting it is left to
     * whoever observes it. postValue lets a background thread set it, and LiveData observers then
     * receive it on the main thread.
     */
    val onLogout = MutableLiveData(false)

    /**
     * Passed as ::onLogout to the retry parameter of most requests; whatever invokes it, the
     * effect is a single postValue(true). If it fires several times before the main thread runs,
     * LiveData keeps only the latest pending value, so observers see one true rather than one per
     * call.
     */
    fun onLogout() {
        onLogout.postValue(true)
    }

    /**
     * Chooses the path prefix used by users(). Each constant carries only a route string taken
     * from AppConstants. For example, users(UserRoute.ON_CALL, patient, token) starts its path
     * with ON_CALL_ROUTE, followed by "/" and the patient id.
     */
    enum class UserRoute(val route: String) {
        SPECIALTY(AppConstants.SPECIALTY_USER_ROUTE),
        PATIENT(AppConstants.PATIENT_USERS_ROUTE),
        ON_CALL(AppConstants.ON_CALL_ROUTE)
    }

    /**
     * Thread hop used by every looper-aware wrapper in this object. With a null looper the block
     * runs at once on the caller's thread, before handle returns, and any exception propagates to
     * that caller. With a looper it is queued and runs later on the looper's thread, where any
     * exception is thrown instead.
     */
    fun handle(looper: Looper?, block: () -> Unit) {
        if (looper == null) {
            // With no looper, the callback runs on whatever thread the request invoked the wrapper
            // from, so callers that touch views must pass the main looper.
            block()
        } else {
            // A fresh Handler is made per callback and holds only the looper. Handler.post returns
            // false if the looper has quit, and that result is ignored, so in that case the block
            // never runs and nothing reports it.
            Handler(looper).post { block() }
        }
    }

    /**
     * Every endpoint has its own pair of no-op default factories like this one, so a caller may
     * omit either callback and that outcome is simply dropped.
     */
    private fun getPatientLabGraphDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientLabGraphDefaultComplete(): (List<LabGraphItem>) -> Unit {
        return {}
    }

    /**
     * Fetches graph points for one lab code of one patient. For patientId 17 and code "HGB", the
     * path is GRAPH_ROUTE + "/17?code=HGB" before authentication. The code is appended as given,
     * so it must already be valid in a query string. The token reaches this call only through
     * authenticateUrl, because send() receives no arguments.
     */
    fun getPatientLabGraph(
        patient: Patient,
        code: String,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientLabGraphDefaultFailure(),
        onComplete: (List<LabGraphItem>) -> Unit = getPatientLabGraphDefaultComplete()
    ): Thread {
        // The JsonNode type argument is not what the success callback sees. That type comes from
        // type= here and from the cast in getPatientLabGraphSuccess, and the two must name the
        // same type or the cast fails at runtime.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.GRAPH_ROUTE + "/" + patient.patientId + "?code=" + code),
            failure = getPatientLabGraphFailure(looper, onFailure),
            type = jacksonTypeRef<List<LabGraphItem>>(),
            success = getPatientLabGraphSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    /**
     * Adapts the request's ApiResponse failure to the caller's JsonNode callback. Only it.json is
     * passed on, so any other ApiResponse fields are lost. The inner block captures the outer it,
     * so the queued hop still sees the right response.
     */
    private fun getPatientLabGraphFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            // Evaluated inside the hop, so with a looper the json field is read on the looper's
            // thread, after the request has handed the response over.
            block(it.json)
        }
    }

    /**
     * Casts the decoded value to List<LabGraphItem>. Because of erasure, only the List part is
     * checked at runtime. A list holding other element types passes this cast and fails later,
     * when an element is read. A null or non-List value makes the cast throw inside the hop.
     */
    private fun getPatientLabGraphSuccess(
        looper: Looper?, block: (List<LabGraphItem>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            // If this cast throws, the exception surfaces on the looper's thread when a looper was
            // given, or on the request's callback thread when it was not; the caller's onFailure
            // is not called in either case.
            block(it as List<LabGraphItem>)
        }
    }

    private fun getPatientPdfDefaultFailure(): (ApiResponse) -> Unit {
        return {}
    }

    private fun getPatientPdfDefaultComplete(): (ByteArray) -> Unit {
        return {}
    }

    /**
     * Downloads a patient's PDF as raw bytes from USER_PDF_ROUTE/patientId. There is no looper
     * parameter: onFailure and onComplete go to the request unwrapped, as failure and file, so
     * they run on whatever thread the request calls them from. onFailure receives the whole
     * ApiResponse, not only its JSON.
     */
    fun getPatientPdf(
        patient: Patient,
        apiToken: ApiToken,
        onFailure: (ApiResponse) -> Unit = getPatientPdfDefaultFailure(),
        onComplete: (ByteArray) -> Unit = getPatientPdfDefaultComplete()
    ): Thread {
        // NetworkingConstants.BASE_URL!! is evaluated while the arguments are built. If that
        // constant is null, a NullPointerException is thrown from getPatientPdf itself, no request
        // object exists, and neither callback runs.
        return ApiCall<Nothing?, Nothing?, ByteArray>(
            path = apiToken.authenticateUrl(AppConstants.USER_PDF_ROUTE + "/" + patient.patientId),
            basePath = NetworkingConstants.BASE_URL!!,
            failure = onFailure,
            file = onComplete,
            retry = ::onLogout
        ).send()
    }

    private fun getPDFDefaultFailure(): (ApiResponse) -> Unit {
        return {}
    }

    private fun getPDFDefaultComplete(): (ByteArray) -> Unit {
        return {}
    }

    /**
     * Byte download like getPatientPdf, but for a caller-supplied url, which is passed through
     * authenticateUrl as given. It shares the forced BASE_URL and the unwrapped callbacks, and it
     * is the only non-chat call here that passes retry = false to send.
     */
    fun getPDF(
        url: String,
        apiToken: ApiToken,
        onFailure: (ApiResponse) -> Unit = getPDFDefaultFailure(),
        onComplete: (ByteArray) -> Unit = getPDFDefaultComplete()
    ): Thread {
        // Here BASE_URL!! throws the same way as in getPatientPdf when the constant is null,
        // before anything is sent.
        return ApiCall<Nothing?, Nothing?, ByteArray>(
            path = apiToken.authenticateUrl(url),
            basePath = NetworkingConstants.BASE_URL!!,
            failure = onFailure,
            file = onComplete,
            retry = ::onLogout
        ).send(retry = false)
    }

    private fun getPatientLabsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientLabsDefaultComplete(): (List<LabResponse>) -> Unit {
        return {}
    }

    /**
     * Lists a patient's labs from LABS_ROUTE/patientId. Each LabResponse carries the labId that
     * getPatientLab needs, so a detail screen normally works from an item of this list.
     */
    fun getPatientLabs(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientLabsDefaultFailure(),
        onComplete: (List<LabResponse>) -> Unit = getPatientLabsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.LABS_ROUTE + "/" + patient.patientId),
            failure = getPatientLabsFailure(looper, onFailure),
            type = jacksonTypeRef<List<LabResponse>>(),
            success = getPatientLabsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientLabsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    /**
     * The cast target List<LabResponse> must stay in step with the jacksonTypeRef passed in
     * getPatientLabs; only the List part of it is checked at runtime.
     */
    private fun getPatientLabsSuccess(
        looper: Looper?, block: (List<LabResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<LabResponse>)
        }
    }

    private fun getPatientLabDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientLabDefaultComplete(): (LabDetailResponse) -> Unit {
        return {}
    }

    /**
     * Fetches one lab's detail by lab.labId alone, under LAB_ROUTE; no patient id appears in the
     * path. For labId 88, the path is LAB_ROUTE + "/88" before authentication.
     */
    fun getPatientLab(
        lab: LabResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientLabDefaultFailure(),
        onComplete: (LabDetailResponse) -> Unit = getPatientLabDefaultComplete()
    ): Thread {
        // LabDetailTypeRef() supplies the decoding target, and getPatientLabSuccess casts to
        // LabDetailResponse. If one changes, the other must change with it.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.LAB_ROUTE + "/" + lab.labId),
            failure = getPatientLabFailure(looper, onFailure),
            type = LabDetailTypeRef(),
            success = getPatientLabSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientLabFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    /**
     * Unlike the list wrappers, this cast is fully checked at runtime, since LabDetailResponse is
     * not generic; a wrong type throws ClassCastException in the hop.
     */
    private fun getPatientLabSuccess(
        looper: Looper?, block: (LabDetailResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as LabDetailResponse)
        }
    }

    private fun getPatientVitalsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientVitalsDefaultComplete(): (List<VitalResponse>) -> Unit {
        return {}
    }

    /**
     * Current vitals for a patient, from VITAL_SIGNS_ROUTE/patientId. Each VitalResponse's
     * vitalCode is the key that getPatientVitalHistory appends as its code query parameter.
     */
    fun getPatientVitals(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientVitalsDefaultFailure(),
        onComplete: (List<VitalResponse>) -> Unit = getPatientVitalsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.VITAL_SIGNS_ROUTE + "/" + patient.patientId),
            failure = getPatientVitalsFailure(looper, onFailure),
            type = jacksonTypeRef<List<VitalResponse>>(),
            success = getPatientVitalsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientVitalsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    /**
     * Same cast target as getPatientVitalHistorySuccess, so both vitals calls hand callers a
     * List<VitalResponse>.
     */
    private fun getPatientVitalsSuccess(
        looper: Looper?, block: (List<VitalResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<VitalResponse>)
        }
    }

    private fun getPatientVitalHistoryDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientVitalHistoryDefaultComplete(): (List<VitalResponse>) -> Unit {
        return {}
    }

    /**
     * History of one vital for one patient, returned as the same List<VitalResponse> type as the
     * current vitals. Both the patient and a VitalResponse are required, because the path needs
     * patient.patientId and vital.vitalCode.
     */
    fun getPatientVitalHistory(
        patient: Patient,
        vital: VitalResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientVitalHistoryDefaultFailure(),
        onComplete: (List<VitalResponse>) -> Unit = getPatientVitalHistoryDefaultComplete()
    ): Thread {
        // For patientId 17 and vitalCode "BP", the path is VITAL_HISTORY_ROUTE + "/17?code=BP"
        // before authentication. The code is appended as given, so it must already be valid in a
        // query string.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.VITAL_HISTORY_ROUTE + "/" + patient.patientId + "?code=" + vital.vitalCode),
            failure = getPatientVitalHistoryFailure(looper, onFailure),
            type = jacksonTypeRef<List<VitalResponse>>(),
            success = getPatientVitalHistorySuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientVitalHistoryFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientVitalHistorySuccess(
        looper: Looper?, block: (List<VitalResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<VitalResponse>)
        }
    }

    private fun getPatientMediaDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientMediaDefaultComplete(): (List<MediaResponse>) -> Unit {
        return {}
    }

    /**
     * Lists a patient's media from MEDIA_ROUTE/patientId. Unlike the neighbouring patient fetches,
     * this one both runs the path through authenticateUrl and passes apiToken to send.
     */
    fun getPatientMedia(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientMediaDefaultFailure(),
        onComplete: (List<MediaResponse>) -> Unit = getPatientMediaDefaultComplete()
    ): Thread {
        // send(apiToken) rather than send(), so the token is given to the request object as well
        // as being applied to the path.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.MEDIA_ROUTE + "/" + patient.patientId),
            failure = getPatientMediaFailure(looper, onFailure),
            type = jacksonTypeRef<List<MediaResponse>>(),
            success = getPatientMediaSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getPatientMediaFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientMediaSuccess(
        looper: Looper?, block: (List<MediaResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<MediaResponse>)
        }
    }

    private fun getPatientCardioGroupsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientCardioGroupsDefaultComplete(): (List<CardiologyGroupResponse>) -> Unit {
        return {}
    }

    /**
     * Cardiology groups for a patient from CARDIO_ROUTE/patientId. The groups feed the cardiology
     * folder and series calls, which take a plain Int id rather than a Patient.
     */
    fun getPatientCardioGroups(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientCardioGroupsDefaultFailure(),
        onComplete: (List<CardiologyGroupResponse>) -> Unit = getPatientCardioGroupsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.CARDIO_ROUTE + "/" + patient.patientId),
            failure = getPatientCardioGroupsFailure(looper, onFailure),
            type = jacksonTypeRef<List<CardiologyGroupResponse>>(),
            success = getPatientCardioGroupsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientCardioGroupsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    /**
     * The cast to List<CardiologyGroupResponse> must match the jacksonTypeRef passed in
     * getPatientCardioGroups.
     */
    private fun getPatientCardioGroupsSuccess(
        looper: Looper?, block: (List<CardiologyGroupResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<CardiologyGroupResponse>)
        }
    }

    private fun getPatientStudyGroupsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientStudyGroupsDefaultComplete(): (List<StudyGroupResponse>) -> Unit {
        return {}
    }

    /**
     * Imaging study groups for a patient from PATIENT_STUDY_GROUPS/patientId. This is the list
     * counterpart of the study folder and series calls below, which are keyed by study id only.
     */
    fun getPatientStudyGroups(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientStudyGroupsDefaultFailure(),
        onComplete: (List<StudyGroupResponse>) -> Unit = getPatientStudyGroupsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.PATIENT_STUDY_GROUPS + "/" + patient.patientId),
            failure = getPatientStudyGroupsFailure(looper, onFailure),
            type = jacksonTypeRef<List<StudyGroupResponse>>(),
            success = getPatientStudyGroupsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientStudyGroupsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientStudyGroupsSuccess(
        looper: Looper?, block: (List<StudyGroupResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<StudyGroupResponse>)
        }
    }

    private fun getPatientStudyFoldersDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientStudyFoldersDefaultComplete(): (StudyFolders) -> Unit {
        return {}
    }

    /**
     * The path ends with a slash: studyId 42 gives STUDY_FOLDER_ROUTE + "/42/". The id is a plain
     * Int, not read from a Patient, so any study id can be requested.
     */
    fun getPatientStudyFolders(
        studyId: Int,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientStudyFoldersDefaultFailure(),
        onComplete: (StudyFolders) -> Unit = getPatientStudyFoldersDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.STUDY_FOLDER_ROUTE + "/" + studyId + "/"),
            failure = getPatientStudyFoldersFailure(looper, onFailure),
            type = StudyFoldersTypeReference(),
            success = getPatientStudyFoldersSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientStudyFoldersFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientStudyFoldersSuccess(
        looper: Looper?, block: (StudyFolders) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as StudyFolders)
        }
    }

    private fun getPatientStudySeriesDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientStudySeriesDefaultComplete(): (Series) -> Unit {
        return {}
    }

    /**
     * index has a default of 0 but comes before the required apiToken. Callers must therefore pass
     * index positionally or name apiToken and the later arguments. For studyId 42 and index 2, the
     * path is SERIES_ROUTE + "/2/?studyid=42".
     */
    fun getPatientStudySeries(
        studyId: Int,
        index: Int = 0,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientStudySeriesDefaultFailure(),
        onComplete: (Series) -> Unit = getPatientStudySeriesDefaultComplete()
    ): Thread {
        // The index goes in the path segment and the study id in the query, not the other way
        // round.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.SERIES_ROUTE + "/" + index + "/?studyid=" + studyId),
            failure = getPatientStudySeriesFailure(looper, onFailure),
            type = SeriesTypeRef(),
            success = getPatientStudySeriesSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientStudySeriesFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientStudySeriesSuccess(
        looper: Looper?, block: (Series) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as Series)
        }
    }

    private fun getPatientCardioFoldersDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientCardioFoldersDefaultComplete(): (StudyFolders) -> Unit {
        return {}
    }

    /**
     * Same shape as getPatientStudyFolders and decoded with the same StudyFoldersTypeReference,
     * but under CARDIO_FOLDER_ROUTE. For studyId 7, the path is CARDIO_FOLDER_ROUTE + "/7/".
     */
    fun getPatientCardioFolders(
        studyId: Int,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientCardioFoldersDefaultFailure(),
        onComplete: (StudyFolders) -> Unit = getPatientCardioFoldersDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.CARDIO_FOLDER_ROUTE + "/" + studyId + "/"),
            failure = getPatientCardioFoldersFailure(looper, onFailure),
            type = StudyFoldersTypeReference(),
            success = getPatientCardioFoldersSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientCardioFoldersFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientCardioFoldersSuccess(
        looper: Looper?, block: (StudyFolders) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as StudyFolders)
        }
    }

    private fun getPatientCardioSeriesDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientCardioSeriesDefaultComplete(): (Series) -> Unit {
        return {}
    }

    /**
     * Cardiology counterpart of getPatientStudySeries, with the same index-before-apiToken
     * default. For studyId 42 and the default index 0, the path is CARDIO_SERIES_ROUTE +
     * "/0/?cardiologyid=42"; the id travels as cardiologyid, not studyid.
     */
    fun getPatientCardioSeries(
        studyId: Int,
        index: Int = 0,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientCardioSeriesDefaultFailure(),
        onComplete: (Series) -> Unit = getPatientCardioSeriesDefaultComplete()
    ): Thread {
        // Decoded with ApiGetPatientCardioSeriesTypeRef rather than SeriesTypeRef, yet
        // getPatientCardioSeriesSuccess casts to the same Series type, so both type objects must
        // produce Series.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.CARDIO_SERIES_ROUTE + "/" + index + "/?cardiologyid=" + studyId),
            failure = getPatientCardioSeriesFailure(looper, onFailure),
            type = ApiGetPatientCardioSeriesTypeRef(),
            success = getPatientCardioSeriesSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientCardioSeriesFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientCardioSeriesSuccess(
        looper: Looper?, block: (Series) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as Series)
        }
    }

    private fun getPatientNotesDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientNotesDefaultComplete(): (List<GenericPatientItemResponse>) -> Unit {
        return {}
    }

    /**
     * Notes, transcriptions, radiology reports and cardiology reports all decode to
     * List<GenericPatientItemResponse>. Each item's itemId then keys the matching single-item
     * fetch further down.
     */
    fun getPatientNotes(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientNotesDefaultFailure(),
        onComplete: (List<GenericPatientItemResponse>) -> Unit = getPatientNotesDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.NOTES_ROUTE.toString() + "/" + patient.patientId),
            failure = getPatientNotesFailure(looper, onFailure),
            type = jacksonTypeRef<List<GenericPatientItemResponse>>(),
            success = getPatientNotesSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientNotesFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientNotesSuccess(
        looper: Looper?, block: (List<GenericPatientItemResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<GenericPatientItemResponse>)
        }
    }

    private fun getPatientTranscriptionsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientTranscriptionsDefaultComplete(): (List<GenericPatientItemResponse>) -> Unit {
        return {}
    }

    /**
     * Transcription list from TRANSCRIPTIONS_ROUTE/patientId. Its items go to
     * getPatientTranscription, which reads only itemId.
     */
    fun getPatientTranscriptions(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientTranscriptionsDefaultFailure(),
        onComplete: (List<GenericPatientItemResponse>) -> Unit = getPatientTranscriptionsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.TRANSCRIPTIONS_ROUTE + "/" + patient.patientId),
            failure = getPatientTranscriptionsFailure(looper, onFailure),
            type = jacksonTypeRef<List<GenericPatientItemResponse>>(),
            success = getPatientTranscriptionsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientTranscriptionsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientTranscriptionsSuccess(
        looper: Looper?, block: (List<GenericPatientItemResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<GenericPatientItemResponse>)
        }
    }

    private fun getPatientRadiologyReportsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientRadiologyReportsDefaultComplete(): (List<GenericPatientItemResponse>) -> Unit {
        return {}
    }

    /**
     * Radiology report list from REPORTS_ROUTE/patientId. An item from it is what
     * getPatientRadiologyReport takes.
     */
    fun getPatientRadiologyReports(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientRadiologyReportsDefaultFailure(),
        onComplete: (List<GenericPatientItemResponse>) -> Unit = getPatientRadiologyReportsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.REPORTS_ROUTE + "/" + patient.patientId),
            failure = getPatientRadiologyReportsFailure(looper, onFailure),
            type = jacksonTypeRef<List<GenericPatientItemResponse>>(),
            success = getPatientRadiologyReportsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientRadiologyReportsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientRadiologyReportsSuccess(
        looper: Looper?, block: (List<GenericPatientItemResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<GenericPatientItemResponse>)
        }
    }

    private fun getPatientCardiologyReportsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientCardiologyReportsDefaultComplete(): (List<GenericPatientItemResponse>) -> Unit {
        return {}
    }

    /**
     * Cardiology report list from CARDIO_REPORTS_ROUTE/patientId. An item from it is what
     * getPatientCardiologyReport takes.
     */
    fun getPatientCardiologyReports(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientCardiologyReportsDefaultFailure(),
        onComplete: (List<GenericPatientItemResponse>) -> Unit = getPatientCardiologyReportsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.CARDIO_REPORTS_ROUTE + "/" + patient.patientId),
            failure = getPatientCardiologyReportsFailure(looper, onFailure),
            type = jacksonTypeRef<List<GenericPatientItemResponse>>(),
            success = getPatientCardiologyReportsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientCardiologyReportsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientCardiologyReportsSuccess(
        looper: Looper?, block: (List<GenericPatientItemResponse>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<GenericPatientItemResponse>)
        }
    }

    private fun getPatientStudyGroupDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientStudyGroupDefaultComplete(): (StudyResponse) -> Unit {
        return {}
    }

    /**
     * Reads only item.itemId, under STUDY_ROUTE; itemId 5 gives STUDY_ROUTE + "/5". The reply is
     * decoded by StudyGroupTypeReference and cast to StudyResponse, so those two must agree.
     */
    fun getPatientStudyGroup(
        item: GenericPatientItemResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientStudyGroupDefaultFailure(),
        onComplete: (StudyResponse) -> Unit = getPatientStudyGroupDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.STUDY_ROUTE + "/" + item.itemId),
            failure = getPatientStudyGroupFailure(looper, onFailure),
            type = StudyGroupTypeReference(),
            success = getPatientStudyGroupSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientStudyGroupFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientStudyGroupSuccess(
        looper: Looper?, block: (StudyResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as StudyResponse)
        }
    }

    private fun getPatientNoteDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientNoteDefaultComplete(): (NoteRequestBody) -> Unit {
        return {}
    }

    /**
     * Fetches one note by item.itemId under NOTE_ROUTE. The reply is decoded with
     * jacksonTypeRef<NoteRequestBody>() and cast to that class, so NoteRequestBody must be able to
     * deserialize this endpoint's JSON.
     */
    fun getPatientNote(
        item: GenericPatientItemResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientNoteDefaultFailure(),
        onComplete: (NoteRequestBody) -> Unit = getPatientNoteDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.NOTE_ROUTE + "/" + item.itemId),
            failure = getPatientNoteFailure(looper, onFailure),
            type = jacksonTypeRef<NoteRequestBody>(),
            success = getPatientNoteSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientNoteFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientNoteSuccess(
        looper: Looper?, block: (NoteRequestBody) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as NoteRequestBody)
        }
    }

    private fun getPatientTranscriptionDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientTranscriptionDefaultComplete(): (GenericPatientItemResponse) -> Unit {
        return {}
    }

    /**
     * Single transcription by item.itemId under TRANSCRIPTION_ROUTE. It is decoded with
     * GenericPatientItemTypeRef and cast to the same GenericPatientItemResponse type as the list
     * entries.
     */
    fun getPatientTranscription(
        item: GenericPatientItemResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientTranscriptionDefaultFailure(),
        onComplete: (GenericPatientItemResponse) -> Unit = getPatientTranscriptionDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.TRANSCRIPTION_ROUTE + "/" + item.itemId),
            failure = getPatientTranscriptionFailure(looper, onFailure),
            type = GenericPatientItemTypeRef(),
            success = getPatientTranscriptionSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientTranscriptionFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientTranscriptionSuccess(
        looper: Looper?, block: (GenericPatientItemResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as GenericPatientItemResponse)
        }
    }

    private fun getPatientRadiologyReportDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientRadiologyReportDefaultComplete(): (GenericPatientItemResponse) -> Unit {
        return {}
    }

    /**
     * Single radiology report by item.itemId under REPORT_ROUTE. It uses the same
     * GenericPatientItemTypeRef as getPatientTranscription, so both expect one item shape.
     */
    fun getPatientRadiologyReport(
        item: GenericPatientItemResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientRadiologyReportDefaultFailure(),
        onComplete: (GenericPatientItemResponse) -> Unit = getPatientRadiologyReportDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.REPORT_ROUTE + "/" + item.itemId),
            failure = getPatientRadiologyReportFailure(looper, onFailure),
            type = GenericPatientItemTypeRef(),
            success = getPatientRadiologyReportSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientRadiologyReportFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientRadiologyReportSuccess(
        looper: Looper?, block: (GenericPatientItemResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as GenericPatientItemResponse)
        }
    }

    private fun getPatientCardiologyReportDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientCardiologyReportDefaultComplete(): (GenericPatientItemResponse) -> Unit {
        return {}
    }

    /**
     * Single cardiology report under CARDIO_REPORT_ROUTE. Its type object is
     * ApiGetPatientCardiologyReportTypeRef, but the success cast is still
     * GenericPatientItemResponse.
     */
    fun getPatientCardiologyReport(
        item: GenericPatientItemResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientCardiologyReportDefaultFailure(),
        onComplete: (GenericPatientItemResponse) -> Unit = getPatientCardiologyReportDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.CARDIO_REPORT_ROUTE + "/" + item.itemId),
            failure = getPatientCardiologyReportFailure(looper, onFailure),
            type = ApiGetPatientCardiologyReportTypeRef(),
            success = getPatientCardiologyReportSuccess(looper, onComplete),
            retry = ::onLogout
        ).send()
    }

    private fun getPatientCardiologyReportFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    private fun getPatientCardiologyReportSuccess(
        looper: Looper?, block: (GenericPatientItemResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as GenericPatientItemResponse)
        }
    }

    /**
     * Only onFailure gets a default for this call; there is no default-complete factory.
     */
    private fun putPatientMediaDefaultFailure(): (ApiResponse) -> Unit {
        return {}
    }

    /**
     * Sends a POST, not a PUT, with media as the body to MEDIA_ROUTE/patientId. The path is not
     * run through authenticateUrl; the token goes only to send. onComplete is required, and both
     * callbacks go to the request unwrapped, with no looper hop, receiving ApiResponse values.
     */
    fun putPatientMedia(
        patient: Patient,
        media: NewMediaRequestBody,
        apiToken: ApiToken,
        onFailure: (ApiResponse) -> Unit = putPatientMediaDefaultFailure(),
        onComplete: (ApiResponse) -> Unit
    ): Thread {
        // Because success is the caller's callback itself, no cast happens here, unlike the
        // wrapped calls.
        return ApiCall<NewMediaRequestBody, ApiResponse, Nothing?>(
            method = ApiCall.Method.POST,
            path = AppConstants.MEDIA_ROUTE + "/" + patient.patientId,
            body = media,
            success = onComplete,
            failure = onFailure,
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getPatientsDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun getPatientsDefaultComplete(): (List<Patient>) -> Unit {
        return {}
    }

    /**
     * Fetches the patient list from PATIENTS_ROUTE, with no patient id and no authenticateUrl; the
     * token goes only to send. It is decoded with PatientListType, the same type object search
     * uses, so both end in List<Patient>.
     */
    fun getPatients(
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientsDefaultFailure(),
        onComplete: (List<Patient>) -> Unit = getPatientsDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = AppConstants.PATIENTS_ROUTE,
            failure = getPatientsFailure(looper, onFailure),
            type = PatientListType(),
            success = getPatientsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getPatientsFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    /**
     * The cast to List<Patient> must match what PatientListType decodes into. Changing either one
     * affects both getPatients and search, since searchSuccess casts the same way.
     */
    private fun getPatientsSuccess(
        looper: Looper?, block: (List<Patient>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<Patient>)
        }
    }

    private fun deletePatientDefaultFailure(): (JsonNode) -> Unit {
        return {}
    }

    private fun deletePatientDefaultComplete(): (ApiResponse) -> Unit {
        return {}
    }

    /**
     * patientId is Any and becomes text through string concatenation, so Int 5 and String "5" both
     * give PATIENT_DELETE_ROUTE + "/5". Because the type is non-null Any, null cannot be passed.
     * The path is authenticated and the token is also given to send.
     */
    fun deletePatient(
        patientId: Any,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = deletePatientDefaultFailure(),
        onComplete: (ApiResponse) -> Unit = deletePatientDefaultComplete()
    ): Thread {
        // The body type argument is Any, but no body is supplied. No type reference is given
        // either, and deletePatientSuccess casts whatever arrives to ApiResponse.
        return ApiCall<Any, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.PATIENT_DELETE_ROUTE + "/" + patientId),
            failure = deletePatientFailure(looper, onFailure),
            success = deletePatientSuccess(looper, onComplete),
            retry = ::onLogout,
            method = ApiCall.Method.DELETE,
        ).send(apiToken)
    }

    private fun deletePatientFailure(
        looper: Looper?, block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }

    /**
     * A success value that is not an ApiResponse makes this cast throw in the hop, and onComplete
     * is not called.
     */
    private fun deletePatientSuccess(
        looper: Looper?, block: (ApiResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as ApiResponse)
        }
    }

    private fun loginDefaultFailure(): (ApiResponse) -> Unit {
        return {}
    }

    private fun loginDefaultComplete(): (LoginData) -> Unit {
        return {}
    }

    /**
     * Every credential defaults to null and goes into LoginRequest unchanged, so a call with no
     * arguments still builds a request. Unlike most calls here, onFailure receives the whole
     * ApiResponse rather than only its json.
     */
    fun login(
        username:  String?    = null,
        password:  String?    = null,
        deviceId:  String?    = null,
        deviceToken: String?  = null,
        deviceName:  String?  = null,
        apiToken:  ApiToken?  = null,
        looper:    Looper?    = null,
        onFailure: (ApiResponse) -> Unit = loginDefaultFailure(),
        onComplete: (LoginData) -> Unit  = loginDefaultComplete()
    ): Thread {
        // No onLogout hook is passed, so a rejected login never posts a logout from this call. The
        // type arguments name the body and the LoginData result. apiToken defaults to null and
        // is handed to send as it is.
        return ApiCall<LoginRequest, LoginData, Nothing?>(
            method = ApiCall.Method.POST,
            path = AppConstants.LOGIN_ROUTE,
            body = LoginRequest(username, password, deviceId, deviceToken, deviceName),
            failure = loginFailure(looper, onFailure),
            type = LoginDataTypeReference(),
            success = loginSuccess(looper, onComplete)
        ).send(apiToken)
    }

    /**
     * Forwards the full ApiResponse after the optional looper hop, so login screens can inspect
     * more than the JSON body.
     */
    private fun loginFailure(looper: Looper?, block: (ApiResponse) -> Unit): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it)
        }
    }

    /**
     * LoginDataTypeReference must decode into LoginData, or this cast throws in the hop and
     * onComplete never runs.
     */
    private fun loginSuccess(
        looper: Looper?, block: (LoginData) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as LoginData)
        }
    }

    private fun resetPasswordDefaultFailure(): (ApiResponse) -> Unit {
        return {}
    }

    private fun resetPasswordDefaultComplete(): (ApiResponse) -> Unit {
        return {}
    }

    /**
     * Sends a PUT to LOGIN_ROUTE, the same path the credential login POSTs to, so the HTTP method
     * is what separates the two. The email travels in a ForgotPasswordRequestBody. No token is
     * involved at all: the path is not authenticated and send() gets no arguments.
     */
    fun resetPassword(
        email:     String     = "",
        looper:    Looper?    = null,
        onFailure: (ApiResponse) -> Unit = resetPasswordDefaultFailure(),
        onComplete: (ApiResponse) -> Unit  = resetPasswordDefaultComplete()
    ): Thread {
        // No type reference is given, and resetPasswordSuccess casts the value to ApiResponse, so
        // onComplete only runs if the request delivers an ApiResponse.
        return ApiCall<ForgotPasswordRequestBody, ApiResponse, Nothing?>(
            method = ApiCall.Method.PUT,
            body = ForgotPasswordRequestBody(email),
            path = AppConstants.LOGIN_ROUTE,
            failure = resetPasswordFailure(looper, onFailure),
            success = resetPasswordSuccess(looper, onComplete)
        ).send()
    }

    private fun resetPasswordFailure(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it)
        }
    }

    private fun resetPasswordSuccess(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as ApiResponse)
        }
    }

    /**
     * The lambda's last expression, it, is discarded because the declared return type is Unit, so
     * this default does nothing, like the other defaults.
     */
    private fun registerDeviceDefaultFailure(): (ApiResponse) -> Unit {
        return { it }
    }

    private fun registerDeviceDefaultComplete(): (LoginData) -> Unit {
        return {}
    }

    /**
     * Null arguments become "" before LoginRequest.forRequestDeviceToken is called. That factory
     * takes deviceToken, username, password and deviceName, in an order different from this
     * method's parameters, so keep the mapping when editing. The request is a POST to DEVICE_ROUTE
     * with no token anywhere.
     */
    fun registerDevice(
        username: String?      = null,
        password: String?      = null,
        deviceId: String?      = null,
        deviceToken: String?   = null,
        deviceName: String?    = null,
        deviceType: Int?       = null,
        looper: Looper?        = null,
        onFailure: (ApiResponse) -> Unit = registerDeviceDefaultFailure(),
        onComplete: (LoginData) -> Unit = registerDeviceDefaultComplete()
    ): Thread {
        // Failures pass the whole ApiResponse to the caller, while registerDeviceSuccess casts the
        // decoded value to LoginData, which RegisterDeviceTypeReference must produce.
        return ApiCall<LoginRequest, ApiResponse, Nothing?>(
            method = ApiCall.Method.POST,
            path = AppConstants.DEVICE_ROUTE,
            body = LoginRequest.forRequestDeviceToken(
                deviceToken ?: "",
                username    ?: "",
                password    ?: "",
                deviceName  ?: ""
            ),
            failure = registerDeviceFailure(looper, onFailure),
            type = RegisterDeviceTypeReference(),
            success = registerDeviceSuccess(looper, onComplete)
        ).send()
    }

    /**
     * Single-expression form of the same hop-and-forward pattern, passing the ApiResponse through
     * whole.
     */
    private fun registerDeviceFailure(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (ApiResponse) -> Unit = { handle(looper) { block(it) } }

    private fun registerDeviceSuccess(
        looper: Looper?,
        block: (LoginData) -> Unit
    ): (Any?) -> Unit = { handle(looper) { block(it as LoginData) } }

    private fun registerDeviceTokenDefaultFailure(): (JsonNode) -> Unit     = {}
    private fun registerDeviceTokenDefaultComplete(): (LoginData) -> Unit   = {}

    /**
     * Overload told apart by its required apiToken, deviceCode, username and password. It sends a
     * PUT to the same DEVICE_ROUTE the other overload POSTs to. Its body comes from the
     * three-argument LoginRequest constructor, and the token goes to send.
     */
    fun registerDevice(
        apiToken: ApiToken,
        deviceCode: String,
        username: String,
        password: String,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = registerDeviceTokenDefaultFailure(),
        onComplete: (LoginData) -> Unit = registerDeviceTokenDefaultComplete()
    ): Thread {
        // Decoded by RegisterDeviceAltTypeReference and cast to LoginData in
        // registerDeviceTokenSuccess, so that type object must yield LoginData.
        return ApiCall<LoginRequest, ApiResponse, Nothing?>(
            method = ApiCall.Method.PUT,
            path = AppConstants.DEVICE_ROUTE,
            body = LoginRequest(username, password, deviceCode),
            failure = registerDeviceTokenFailure(looper, onFailure),
            type = RegisterDeviceAltTypeReference(),
            success = registerDeviceTokenSuccess(looper, onComplete)
        ).send(apiToken)
    }

    /**
     * Unlike the other registerDevice overload, failures here are narrowed to it.json before
     * reaching the caller.
     */
    private fun registerDeviceTokenFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit = { handle(looper) { block(it.json) } }

    private fun registerDeviceTokenSuccess(
        looper: Looper?,
        block: (LoginData) -> Unit
    ): (Any?) -> Unit = { handle(looper) { block(it as LoginData) } }

    private fun loginTokenDefaultFailure(): (JsonNode) -> Unit  = {}
    private fun loginTokenDefaultComplete(): (User) -> Unit     = {}

    /**
     * Token-only login. It gives no method and no body, so the request's default method is used
     * against LOGIN_ROUTE, and the reply is decoded via LoginUserTypeReference into a User. The
     * token is required and non-null here, and it goes only to send.
     */
    fun login(
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = loginTokenDefaultFailure(),
        onComplete: (User) -> Unit    = loginTokenDefaultComplete()
    ): Thread {
        // Success is cast to User, not LoginData as in the credential login, so the two overloads
        // hand callers different types.
        return ApiCall<Nothing?, ApiResponse, Nothing?>(
            path = AppConstants.LOGIN_ROUTE,
            failure = loginTokenFailure(looper, onFailure),
            type = LoginUserTypeReference(),
            success = loginTokenSuccess(looper, onComplete)
        ).send(apiToken)
    }

    /**
     * Casts to the same User type that getMeSuccess uses, so a User from either call can be
     * handled alike.
     */
    private fun loginTokenSuccess(looper: Looper?, block: (User) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as User)
        }
    }

    private fun loginTokenFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun registerNotificationsTokenDefaultFailure(): (ApiResponse) -> Unit = {}
    private fun registerNotificationsTokenDefaultComplete(): (ApiResponse) -> Unit = {}

    /**
     * Both tokens are placed in the query string as given: deviceToken under deviceToken and
     * firebaseToken under notificationToken. Tokens "abc" and "xyz" give DEVICE_ROUTE +
     * "?deviceToken=abc&notificationToken=xyz" before authentication. No method, body or type is
     * supplied.
     */
    fun registerNotificationsToken(
        deviceToken: String,
        firebaseToken: String,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (ApiResponse) -> Unit = registerNotificationsTokenDefaultFailure(),
        onComplete: (ApiResponse) -> Unit = registerNotificationsTokenDefaultComplete()
    ): Thread {
        // The token is used twice, once on the path through authenticateUrl and once through
        // send(apiToken).
        return ApiCall<Nothing?, ApiResponse, Nothing?>(
            path = apiToken.authenticateUrl("${AppConstants.DEVICE_ROUTE}?deviceToken=$deviceToken&notificationToken=$firebaseToken"),
            failure = registerNotificationsTokenFailure(looper, onFailure),
            success = registerNotificationsTokenSuccess(looper, onComplete)
        ).send(apiToken)
    }

    private fun registerNotificationsTokenFailure(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it)
        }
    }

    private fun registerNotificationsTokenSuccess(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as ApiResponse)
        }
    }

    private fun searchDefaultFailure(): (JsonNode) -> Unit   = {}
    private fun searchDefaultComplete(): (List<Patient>) -> Unit  = {}

    /**
     * Searches patients by free text within a location. The result is decoded with
     * PatientListType, like getPatients. Both callbacks hop to the looper when one is given.
     */
    fun search(
        query: String,
        apiToken: ApiToken,
        locationID: String,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = searchDefaultFailure(),
        onComplete: (List<Patient>) -> Unit  = searchDefaultComplete()
    ): Thread {
        // URLEncoder.encode uses form encoding, so the query "a b&c" becomes "a+b%26c" and cannot
        // break the query string. locationID is appended after &locationid= as given.
        val path = AppConstants.PATIENT_SEARCH_ROUTE + "?search=" + URLEncoder.encode(query, "utf-8") + "&locationid=" + locationID
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path    = path,
            failure = searchFailure(looper, onFailure),
            type = PatientListType(),
            success = searchSuccess(looper, onComplete),
            retry   = ::onLogout
        ).send(apiToken)
    }

    /**
     * The same List<Patient> cast as getPatientsSuccess, relying on PatientListType to produce
     * that type.
     */
    private fun searchSuccess(looper: Looper?, block: (List<Patient>) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<Patient>)
        }
    }

    private fun searchFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun specialtyFetchDefaultFailure(): (JsonNode) -> Unit           = {}
    private fun specialtyFetchDefaultComplete(): (List<SpecialtyUser>) -> Unit   = {}

    /**
     * Maps server integers 1 to 12 onto modalities. The numbering differs from ModalityType: 4 is
     * xray here but ultrasound there, and 1 is ekg here but xray there. A value must therefore be
     * decoded with the enum that matches where it came from.
     */
    enum class CardioModalityType (val value: Int) {
        ekg(1),
        echo (2),
        cath (3),
        xray (4),
        ct (5),
        mri (6),
        ultrasound (7),
        dexascan (8),
        interventionalRadiology (9),
        nuclearMedicine (10),
        mammography (11),
        fluorography (12);

        companion object {
            /**
             * Linear scan over values(). An int with no match, such as 0 or 13, throws
             * NoSuchElementException instead of returning null, so callers must guard values that
             * may fall outside 1 to 12.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    /**
     * Integers 1 to 9 with no ekg, echo or cath entries; each modality sits three lower than in
     * CardioModalityType, e.g. ct is 2 here and 5 there.
     */
    enum class ModalityType (val value: Int) {
        xray (1),
        ct (2),
        mri (3),
        ultrasound (4),
        dexascan (5),
        interventionalRadiology (6),
        nuclearMedicine (7),
        mammography (8),
        fluorography (9);

        companion object {
            /**
             * Same lookup as CardioModalityType.fromInt, but only 1 to 9 succeed here, so
             * fromInt(10) throws NoSuchElementException.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    /**
     * Searches specialty users for a role near the patient's location. query has a default but
     * comes before the required patient and apiToken, so later arguments must be named when it is
     * left out.
     */
    fun specialtyFetch(
        role: Int,
        query: String? = null,
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = specialtyFetchDefaultFailure(),
        onComplete: (List<SpecialtyUser>) -> Unit = specialtyFetchDefaultComplete()
    ): Thread {
        // A null locationId or query becomes "". For role 3, locationId "12" and query "a&b", the
        // path is SPECIALTY_FETCH_ROUTE + "/3?locationid=12&search=a%26b"; with both missing it
        // ends in "?locationid=&search=".
        val path = AppConstants.SPECIALTY_FETCH_ROUTE + "/" + role + "?locationid=" + patient.locationId.orEmpty() + "&search=" + URLEncoder.encode(query.orEmpty(), "utf-8")

        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path    = path,
            failure = specialtyFetchFailure(looper, onFailure),
            type = jacksonTypeRef<List<SpecialtyUser>>(),
            success = specialtyFetchSuccess(looper, onComplete),
            retry   = ::onLogout
        ).send(apiToken)
    }

    private fun specialtyFetchSuccess(looper: Looper?, block:(List<SpecialtyUser>) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<SpecialtyUser>)
        }
    }

    private fun specialtyFetchFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun addPatientDefaultFailure(): (JsonNode) -> Unit     = {}
    private fun addPatientDefaultComplete(): (JsonNode) -> Unit    = {}

    /**
     * POSTs a PatientRequest built from byId to SEARCH_PATIENTS_ROUTE. The reply is decoded as a
     * plain JsonNode, so onComplete gets the raw tree and must read its own fields.
     */
    fun addPatient(
        byId: Int,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = addPatientDefaultFailure(),
        onComplete: (JsonNode) -> Unit = addPatientDefaultComplete()
    ): Thread {
        // The path is not authenticated; the token reaches the request only through
        // send(apiToken).
        return ApiCall<PatientRequest, JsonNode, Nothing?>(
            path = AppConstants.SEARCH_PATIENTS_ROUTE,
            method = ApiCall.Method.POST,
            body = PatientRequest(byId),
            failure = addPatientFailure(looper, onFailure),
            type = jacksonTypeRef<JsonNode>(),
            success = addPatientSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun addPatientSuccess(looper: Looper?, block: (JsonNode) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as JsonNode)
        }
    }

    private fun addPatientFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getPatientDefaultFailure(): (JsonNode) -> Unit   = {}
    private fun getPatientDefaultComplete(): (Patient) -> Unit    = {}

    /**
     * Fetches one patient by a String id from PATIENT_ROUTE/id. It uses both authenticateUrl and
     * send(apiToken), and the reply is decoded and cast to Patient.
     */
    fun getPatient(
        id: String,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getPatientDefaultFailure(),
        onComplete: (Patient) -> Unit  = getPatientDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.PATIENT_ROUTE + "/" + id),
            failure = getPatientFailure(looper, onFailure),
            type = jacksonTypeRef<Patient>(),
            success = getPatientSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getPatientSuccess(looper: Looper?, block: (Patient) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as Patient)
        }
    }

    private fun getPatientFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun updatePatientDefaultFailure(): (JsonNode) -> Unit  = {}
    private fun updatePatientDefaultComplete(): (JsonNode) -> Unit = {}

    /**
     * Updates a patient through a PUT to PATIENT_ROUTE/patientId. body is typed Any, but only two
     * request classes are accepted. The reply is passed to onComplete as a raw JsonNode.
     */
    fun updatePatient(
        patient: Patient,
        body: Any,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = updatePatientDefaultFailure(),
        onComplete: (JsonNode) -> Unit = updatePatientDefaultComplete()
    ): Thread {
        // The when runs while the constructor arguments are evaluated. An unsupported body
        // therefore throws IllegalStateException from updatePatient itself: no request object is
        // built, no Thread is returned and neither callback runs. Only PatientFieldRequestBody and
        // AssignPCPRequestBody pass.
        return ApiCall<Any, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.PATIENT_ROUTE + "/" + patient.patientId),
            method = ApiCall.Method.PUT,
            body = when (body) {
                is PatientFieldRequestBody -> body
                is AssignPCPRequestBody    -> body
                else -> throw IllegalStateException("Body type not supported for patient update")
            },
            failure = updatePatientFailure(looper, onFailure),
            type = jacksonTypeRef<JsonNode>(),
            success = updatePatientSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun updatePatientSuccess(looper: Looper?, block: (JsonNode) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as JsonNode)
        }
    }

    private fun updatePatientFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun assignPatientDefaultFailure(): (JsonNode) -> Unit  = {}
    private fun assignPatientDefaultComplete(): (JsonNode) -> Unit = {}

    /**
     * Sends a PUT of an AssignRequestBody to PATIENT_ASSIGN_ROUTE/patientId. The body type is
     * fixed, so no runtime check like updatePatient's is needed, and the reply arrives as a raw
     * JsonNode.
     */
    fun assignPatient(
        patient: Patient,
        body: AssignRequestBody,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = assignPatientDefaultFailure(),
        onComplete: (JsonNode) -> Unit = assignPatientDefaultComplete()
    ): Thread {
        return ApiCall<AssignRequestBody, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.PATIENT_ASSIGN_ROUTE + "/" + patient.patientId),
            method = ApiCall.Method.PUT,
            body = body,
            failure = assignPatientFailure(looper, onFailure),
            type = jacksonTypeRef<JsonNode>(),
            success = assignPatientSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun assignPatientSuccess(looper: Looper?, block: (JsonNode) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as JsonNode)
        }
    }

    private fun assignPatientFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getOverviewDefaultFailure(): (JsonNode) -> Unit         = {}
    private fun getOverviewDefaultComplete(): (SummaryFragmentModel) -> Unit  = {}

    /**
     * Summary for a patient from PATIENT_SUMMARY_ROUTE/patientId, decoded into
     * SummaryFragmentModel. The path is not authenticated; the token goes only to send.
     */
    fun getOverview(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getOverviewDefaultFailure(),
        onComplete: (SummaryFragmentModel) -> Unit  = getOverviewDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = AppConstants.PATIENT_SUMMARY_ROUTE + "/" + patient.patientId,
            failure = getOverviewFailure(looper, onFailure),
            type = jacksonTypeRef<SummaryFragmentModel>(),
            success = getOverviewSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getOverviewSuccess(looper: Looper?, block: (SummaryFragmentModel) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as SummaryFragmentModel)
        }
    }

    private fun getOverviewFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getMessagesDefaultFailure(): (JsonNode) -> Unit     = {}
    private fun getMessagesDefaultComplete(): (List<MessageThreadResponse>) -> Unit = {}

    /**
     * Lists message threads for a patient. Each MessageThreadResponse is what getThreadResponse,
     * sendThreadResponse and sendThreadResponseSteward take.
     */
    fun getMessages(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getMessagesDefaultFailure(),
        onComplete: (List<MessageThreadResponse>) -> Unit = getMessagesDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = AppConstants.PATIENT_MESSAGES_ROUTE + "/" + patient.patientId,
            failure = getMessagesFailure(looper, onFailure),
            type = jacksonTypeRef<List<MessageThreadResponse>>(),
            success = getMessagesSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getMessagesSuccess(looper: Looper?, block: (List<MessageThreadResponse>) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<MessageThreadResponse>)
        }
    }

    private fun getMessagesFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getChartDefaultFailure(): (JsonNode) -> Unit         = {}

    /**
     * onComplete has no default here, unlike most fetches, so callers must always supply it. The
     * chart is decoded as a single ChartGroupResponse.
     */
    fun getChart(
        patient: Patient,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getChartDefaultFailure(),
        onComplete: (ChartGroupResponse) -> Unit
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.CHART_ROUTE + "/" + patient.patientId),
            failure = getChartFailure(looper, onFailure),
            type = jacksonTypeRef<ChartGroupResponse>(),
            success = getChartSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getChartSuccess(looper: Looper?, block: (ChartGroupResponse) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as ChartGroupResponse)
        }
    }

    private fun getChartFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getThreadResponseDefaultFailure(): (JsonNode) -> Unit         = {}
    private fun getThreadResponseDefaultComplete(): (ThreadResponse) -> Unit  = {}

    /**
     * Convenience overload that unpacks thread.threadId and delegates. Its own looper and
     * callbacks are passed straight through.
     */
    fun getThreadResponse(
        thread: MessageThreadResponse,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getThreadResponseDefaultFailure(),
        onComplete: (ThreadResponse) -> Unit  = getThreadResponseDefaultComplete()
    ): Thread {
        // Passes its own default callbacks down explicitly, so the by-id overload's defaults are
        // never used on this path.
        return getThreadResponse(thread.threadId, apiToken, looper, onFailure, onComplete)
    }

    private fun getThreadResponseByIdDefaultFailure(): (JsonNode) -> Unit = {}
    private fun getThreadResponseByIdDefaultComplete(): (ThreadResponse) -> Unit = {}

    /**
     * For threadId 9, the path is THREAD_ROUTE + "/9". It is not authenticated; the token goes
     * only to send, and the reply is cast to ThreadResponse.
     */
    fun getThreadResponse(
        threadId: Long,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getThreadResponseByIdDefaultFailure(),
        onComplete: (ThreadResponse) -> Unit = getThreadResponseByIdDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = AppConstants.THREAD_ROUTE + "/" + threadId,
            failure = getThreadResponseFailure(looper, onFailure),
            type = jacksonTypeRef<ThreadResponse>(),
            success = getThreadResponseSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun getThreadResponseSuccess(looper: Looper?, block: (ThreadResponse) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as ThreadResponse)
        }
    }

    private fun getThreadResponseFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun sendThreadResponseDefaultFailure(): (JsonNode) -> Unit         = {}
    private fun sendThreadResponseDefaultComplete(): (ThreadResponse) -> Unit  = {}

    /**
     * POSTs a NewMessageRequest to THREAD_ROUTE/threadId and expects the updated ThreadResponse
     * back. threadId 9 gives THREAD_ROUTE + "/9".
     */
    fun sendThreadResponse(
        thread: MessageThreadResponse,
        data: NewMessageRequest,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = sendThreadResponseDefaultFailure(),
        onComplete: (ThreadResponse) -> Unit  = sendThreadResponseDefaultComplete()
    ): Thread {
        return ApiCall<NewMessageRequest, JsonNode, Nothing?>(
            path = AppConstants.THREAD_ROUTE + "/" + thread.threadId,
            method = ApiCall.Method.POST,
            body = data,
            failure = sendThreadResponseFailure(looper, onFailure),
            type = jacksonTypeRef<ThreadResponse>(),
            success = sendThreadResponseSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun sendThreadResponseSuccess(looper: Looper?, block: (ThreadResponse) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as ThreadResponse)
        }
    }

    private fun sendThreadResponseFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun sendThreadResponseStewardDefaultFailure(): (JsonNode) -> Unit         = {}
    private fun sendThreadResponseStewardDefaultComplete(): (ThreadResponse) -> Unit  = {}

    /**
     * Same body and reply types as sendThreadResponse, but it posts to THREAD_ROUTE + "/" with no
     * thread id in the path.
     */
    fun sendThreadResponseSteward(
        thread: MessageThreadResponse,
        data: NewMessageRequest,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = sendThreadResponseStewardDefaultFailure(),
        onComplete: (ThreadResponse) -> Unit  = sendThreadResponseStewardDefaultComplete()
    ): Thread {
        // Because the path carries no id, the server can identify the thread only from the
        // NewMessageRequest body, if at all.
        return ApiCall<NewMessageRequest, JsonNode, Nothing?>(
            path = AppConstants.THREAD_ROUTE + "/",
            method = ApiCall.Method.POST,
            body = data,
            failure = sendThreadResponseStewardFailure(looper, onFailure),
            type = jacksonTypeRef<ThreadResponse>(),
            success = sendThreadResponseStewardSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun sendThreadResponseStewardSuccess(looper: Looper?, block: (ThreadResponse) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as ThreadResponse)
        }
    }

    private fun sendThreadResponseStewardFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun sendNewThreadDefaultFailure(): (ApiResponse) -> Unit        = {}
    private fun sendNewThreadDefaultComplete(): (ApiResponse) -> Unit = {}

    /**
     * POSTs a NewThreadRequest to MESSAGES_ROUTE. Both callbacks receive the whole ApiResponse,
     * and no type reference is given.
     */
    fun sendNewThread(
        data: NewThreadRequest,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (ApiResponse) -> Unit = sendNewThreadDefaultFailure(),
        onComplete: (ApiResponse) -> Unit = sendNewThreadDefaultComplete()
    ): Thread {
        return ApiCall<NewThreadRequest, ApiResponse, Nothing?>(
            path = AppConstants.MESSAGES_ROUTE,
            method = ApiCall.Method.POST,
            body = data,
            failure = sendNewThreadFailure(looper, onFailure),
            success = sendNewThreadSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun sendNewThreadSuccess(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (Any?) -> Unit  { return {
        handle(looper) {
            block(it as ApiResponse)
        }
    } }

    private fun sendNewThreadFailure(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it)
            }
        }
    }

    private fun usersDefaultFailure(): (JsonNode) -> Unit  = {}
    private fun usersDefaultComplete(): (List<SpecialtyListResponse>) -> Unit = {}

    /**
     * search defaults to "", but it comes after the required route, patient and apiToken, so it
     * can be left out positionally.
     */
    fun users(
        route: UserRoute,
        patient: Patient,
        apiToken: ApiToken,
        search: String = "",
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = usersDefaultFailure(),
        onComplete: (List<SpecialtyListResponse>) -> Unit = usersDefaultComplete()
    ): Thread {
        // For UserRoute.PATIENT, patientId 17 and search "a b", the path is PATIENT_USERS_ROUTE +
        // "/17?search=a+b". An empty search still appends "?search=".
        val path = route.route + "/" + patient.patientId + "?search=" + URLEncoder.encode(search, "utf-8")
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path    = path,
            failure = usersFailure(looper, onFailure),
            type = jacksonTypeRef<List<SpecialtyListResponse>>(),
            success = usersSuccess(looper, onComplete),
            retry   = ::onLogout
        ).send(apiToken)
    }

    private fun usersFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    /**
     * Block-bodied form of the hop-and-cast pattern; the cast to List<SpecialtyListResponse> must
     * match the jacksonTypeRef passed in users.
     */
    private fun usersSuccess(
        looper: Looper?,
        block: (List<SpecialtyListResponse>) -> Unit
    ): (Any?) -> Unit  {
        return {
            handle(looper) {
                block(it as List<SpecialtyListResponse>)
            }
        }
    }

    private fun updateUserFieldDefaultFailure(): (JsonNode) -> Unit = {}
    private fun updateUserFieldDefaultComplete(): (JsonNode) -> Unit      = {}

    /**
     * PUTs a single GenericFieldRequestBody to ME_ROUTE. The path is authenticated and the token
     * is also passed to send, and the reply is a raw JsonNode.
     */
    fun updateUserField(
        fieldRequest: GenericFieldRequestBody,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = updateUserFieldDefaultFailure(),
        onComplete: (JsonNode) -> Unit      = updateUserFieldDefaultComplete()
    ): Thread {
        return ApiCall<GenericFieldRequestBody, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.ME_ROUTE),
            method = ApiCall.Method.PUT,
            failure = updateUserFieldFailure(looper, onFailure),
            type = jacksonTypeRef<JsonNode>(),
            success = updateUserFieldSuccess(looper, onComplete),
            body = fieldRequest,
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun updateUserFieldSuccess(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as JsonNode)
        }
    }

    private fun updateUserFieldFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun updateUserDefaultFailure(): (JsonNode) -> Unit  = {}
    private fun updateUserDefaultComplete(): (JsonNode) -> Unit        = {}

    /**
     * Sends any object as the body to ME_ROUTE. The method defaults to POST and can be switched,
     * for example to PUT. Unlike updatePatient, data is not type-checked before it is handed to
     * the request.
     */
    fun updateUser(
        data: Any,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = updateUserDefaultFailure(),
        onComplete: (JsonNode) -> Unit        = updateUserDefaultComplete(),
        method: ApiCall.Method = ApiCall.Method.POST
    ): Thread {
        // data is passed straight through as the body, so how it is serialized depends entirely on
        // the object given.
        return ApiCall<Any, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.ME_ROUTE),
            failure = updateUserFailure(looper, onFailure),
            type = jacksonTypeRef<JsonNode>(),
            success = updateUserSuccess(looper, onComplete),
            body = data,
            retry = ::onLogout,
            method = method
        ).send(apiToken)
    }

    private fun updateUserSuccess(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as JsonNode)
        }
    }

    private fun updateUserFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getMeDefaultFailure(): (JsonNode) -> Unit = {}
    private fun getMeDefaultComplete(): (User) -> Unit    = {}

    /**
     * Reads the current user from ME_ROUTE and decodes it via GetMeUserTypeRef into User. The
     * method defaults to GET but can be overridden, and no body is ever sent.
     */
    fun getMe(
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getMeDefaultFailure(),
        onComplete: (User) -> Unit    = getMeDefaultComplete(),
        method: ApiCall.Method = ApiCall.Method.GET
    ): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.ME_ROUTE),
            failure = getMeFailure(looper, onFailure),
            type = GetMeUserTypeRef(),
            success = getMeSuccess(looper, onComplete),
            retry = ::onLogout,
            method = method
        ).send(apiToken)
    }

    private fun getMeSuccess(
        looper: Looper?,
        block: (User) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as User)
        }
    }

    private fun getMeFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun updateStatusDefaultFailure(): (JsonNode) -> Unit = {}
    private fun updateStatusDefaultComplete(): (JsonNode) -> Unit    = {}

    /**
     * Sends a UserStatus to STATUS, PUT by default. The path is not authenticated, and the token
     * goes only to send.
     */
    fun updateStatus(
        data: UserStatus,
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = updateStatusDefaultFailure(),
        onComplete: (JsonNode) -> Unit    = updateStatusDefaultComplete(),
        method: ApiCall.Method = ApiCall.Method.PUT
    ): Thread {
        // AppConstants.STATUS is converted with toString() before use as the path; the reply is a
        // raw JsonNode.
        return ApiCall<UserStatus, JsonNode, Nothing?>(
            path = AppConstants.STATUS.toString(),
            failure = updateStatusFailure(looper, onFailure),
            type = jacksonTypeRef<JsonNode>(),
            success = updateStatusSuccess(looper, onComplete),
            body = data,
            retry = ::onLogout,
            method = method
        ).send(apiToken)
    }

    private fun updateStatusSuccess(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as JsonNode)
        }
    }

    private fun updateStatusFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun getNotificationScheduleDefaultFailure(): (JsonNode) -> Unit = {}
    private fun getNotificationScheduleDefaultComplete(): (List<NotificationSchedule>) -> Unit = {}

    /**
     * Reads all notification schedules from NOTIFICATION_SCHEDULE as List<NotificationSchedule>.
     * The path is authenticated and the token is also passed to send.
     */
    fun getNotificationSchedule(
        apiToken: ApiToken,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = getNotificationScheduleDefaultFailure(),
        onComplete: (List<NotificationSchedule>) -> Unit = getNotificationScheduleDefaultComplete()
    ): Thread {
        return ApiCall<Nothing?, List<NotificationSchedule>?, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.NOTIFICATION_SCHEDULE),
            failure = getNotificationScheduleFailure(looper, onFailure),
            type = jacksonTypeRef<List<NotificationSchedule>>(),
            success = getNotificationScheduleSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    /**
     * The cast to List<NotificationSchedule> must match the jacksonTypeRef passed in
     * getNotificationSchedule; element types are not checked at runtime.
     */
    private fun getNotificationScheduleSuccess(
        looper: Looper?,
        block: (List<NotificationSchedule>) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<NotificationSchedule>)
        }
    }

    private fun getNotificationScheduleFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun updateNotificationScheduleDefaultFailure(): (JsonNode) -> Unit = {}
    private fun updateNotificationScheduleDefaultComplete(): (ApiResponse) -> Unit = {}

    /**
     * POSTs the given NotificationSchedule to NOTIFICATION_SCHEDULE. No type reference is given,
     * and onComplete receives an ApiResponse.
     */
    fun updateNotificationSchedule(
        apiToken: ApiToken,
        notificationSchedule: NotificationSchedule,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = updateNotificationScheduleDefaultFailure(),
        onComplete: (ApiResponse) -> Unit = updateNotificationScheduleDefaultComplete()
    ): Thread {
        return ApiCall<NotificationSchedule, ApiResponse, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.NOTIFICATION_SCHEDULE),
            method = ApiCall.Method.POST,
            body = notificationSchedule,
            failure = updateNotificationScheduleFailure(looper, onFailure),
            success = updateNotificationScheduleSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun updateNotificationScheduleSuccess(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as ApiResponse)
        }
    }

    private fun updateNotificationScheduleFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun addNotificationScheduleDefaultFailure(): (JsonNode) -> Unit = {}
    private fun addNotificationScheduleDefaultComplete(): (ApiResponse) -> Unit = {}

    /**
     * POSTs the given NotificationSchedule to NOTIFICATION_SCHEDULE with the same callback shapes
     * as updateNotificationSchedule.
     */
    fun addNotificationSchedule(
        apiToken: ApiToken,
        notificationSchedule: NotificationSchedule,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = addNotificationScheduleDefaultFailure(),
        onComplete: (ApiResponse) -> Unit = addNotificationScheduleDefaultComplete()
    ): Thread {
        return ApiCall<NotificationSchedule, ApiResponse, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.NOTIFICATION_SCHEDULE),
            method = ApiCall.Method.POST,
            body = notificationSchedule,
            failure = addNotificationScheduleFailure(looper, onFailure),
            success = addNotificationScheduleSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun addNotificationScheduleSuccess(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as ApiResponse)
        }
    }

    private fun addNotificationScheduleFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    private fun deleteNotificationScheduleDefaultFailure(): (JsonNode) -> Unit = {}
    private fun deleteNotificationScheduleDefaultComplete(): (ApiResponse) -> Unit = {}

    /**
     * Deletes one schedule, identified only by notificationSchedule.id in the query. A schedule
     * with id 4 gives NOTIFICATION_SCHEDULE + "?id=4". The rest of the object is not sent.
     */
    fun deleteNotificationSchedule(
        apiToken: ApiToken,
        notificationSchedule: NotificationSchedule,
        looper: Looper? = null,
        onFailure: (JsonNode) -> Unit = deleteNotificationScheduleDefaultFailure(),
        onComplete: (ApiResponse) -> Unit = deleteNotificationScheduleDefaultComplete()
    ): Thread {
        // DELETE with no body, and the reply is cast to ApiResponse.
        return ApiCall<Nothing?, ApiResponse, Nothing?>(
            path = apiToken.authenticateUrl(AppConstants.NOTIFICATION_SCHEDULE + "?id=" + notificationSchedule.id),
            method = ApiCall.Method.DELETE,
            failure = deleteNotificationScheduleFailure(looper, onFailure),
            success = deleteNotificationScheduleSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken)
    }

    private fun deleteNotificationScheduleSuccess(
        looper: Looper?,
        block: (ApiResponse) -> Unit
    ): (Any?) -> Unit = {
        handle(looper) {
            block(it as ApiResponse)
        }
    }

    private fun deleteNotificationScheduleFailure(
        looper: Looper?,
        block: (JsonNode) -> Unit
    ): (ApiResponse) -> Unit  {
        return {
            handle(looper) {
                block(it.json)
            }
        }
    }

    /**
     * Lists chat threads from "chat/threads/", built by String.format. The path is authenticated
     * and the token is also given to send, with retry = false.
     */
    fun getThreads(apiToken: ApiToken,
                   looper: Looper?    = null,
                   onFailure: (JsonNode) -> Unit = getThreadsDefaultFailure(),
                   onComplete: (List<ChatThread>) -> Unit  = getThreadsDefaultComplete()): Thread {
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(String.format("%s/threads/", "chat")),
            failure = getThreadsFailure(looper, onFailure),
            type = jacksonTypeRef<List<ChatThread>>(),
            success = getThreadsSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken, retry = false)
    }

    private fun getThreadsDefaultFailure(): (JsonNode) -> Unit = {}
    private fun getThreadsDefaultComplete(): (List<ChatThread>) -> Unit = {}
    private fun getThreadsFailure(looper: Looper?, block: (JsonNode) -> Unit): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }
    private fun getThreadsSuccess(looper: Looper?, block: (List<ChatThread>) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as List<ChatThread>)
        }
    }

    /**
     * index defaults to 1, not 0 as in the series calls. For threadID 7 and the default index, the
     * path is "chat/thread/7/1" before authentication.
     */
    fun getChatMessages(thread: ChatThread,
                        index: Int = 1,
                        apiToken: ApiToken,
                        looper: Looper?    = null,
                        onFailure: (JsonNode) -> Unit = getChatMessagesDefaultFailure(),
                        onComplete: (GenericPagedResponse<ChatMessage>) -> Unit  = getChatMessagesDefaultComplete()): Thread {
        // GetChatMessagesPageType must decode into GenericPagedResponse<ChatMessage>. Only the
        // outer class is checked by the cast, not the ChatMessage elements.
        return ApiCall<Nothing?, JsonNode, Nothing?>(
            path = apiToken.authenticateUrl(String.format("%s/thread/%s/%s", "chat", thread.threadID, index)),
            failure = getChatMessagesFailure(looper, onFailure),
            type = GetChatMessagesPageType(),
            success = getChatMessagesSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken, retry = false)
    }

    private fun getChatMessagesDefaultFailure(): (JsonNode) -> Unit = {}
    private fun getChatMessagesDefaultComplete(): (GenericPagedResponse<ChatMessage>) -> Unit = {}
    /**
     * Like the success path of sendChatMessage, chat failures here honour the looper.
     */
    private fun getChatMessagesFailure(looper: Looper?, block: (JsonNode) -> Unit): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }
    private fun getChatMessagesSuccess(looper: Looper?, block: (GenericPagedResponse<ChatMessage>) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it as GenericPagedResponse<ChatMessage>)
        }
    }

    /**
     * The chat request is sent as a POST body. retry = false goes to send while onLogout is still
     * supplied as the retry hook.
     */
    fun sendChatMessage(chatRequest: SendChatRequest,
                        apiToken: ApiToken,
                        looper: Looper?    = null,
                        onFailure: (JsonNode) -> Unit = sendChatMessageDefaultFailure(),
                        onComplete: (Any) -> Unit  = sendChatMessageDefaultComplete()): Thread {
        // Posts to "chat/message/". The declared response type is Any, and the success wrapper
        // passes on whatever arrives, on the looper when one is given.
        return ApiCall<SendChatRequest, Any, Nothing?>(
            path = apiToken.authenticateUrl(String.format("%s/message/", "chat")),
            failure = sendChatMessageFailure(looper, onFailure),
            success = sendChatMessageSuccess(looper, onComplete),
            retry = ::onLogout,
            method = ApiCall.Method.POST,
            body = chatRequest
        ).send(apiToken, retry = false)
    }

    private fun sendChatMessageDefaultFailure(): (JsonNode) -> Unit = {}
    private fun sendChatMessageDefaultComplete(): (Any) -> Unit = {}
    /**
     * This failure path uses the looper, as the matching success path does.
     */
    private fun sendChatMessageFailure(looper: Looper?, block: (JsonNode) -> Unit): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }
    /**
     * The server's reply is passed on, a null reply as a fresh Any(), on the looper given to
     * sendChatMessage.
     */
    private fun sendChatMessageSuccess(looper: Looper?, block: (Any) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block(it ?: Any())
        }
    }

    /**
     * POSTs a SendChatRequestSteward to "chat/thread/", the same prefix getChatMessages reads
     * pages from, but with no thread id or index. The looper is used only for failures.
     */
    fun sendChatMessageSteward(chatRequest: SendChatRequestSteward,
                        apiToken: ApiToken,
                        looper: Looper?    = null,
                        onFailure: (JsonNode) -> Unit = sendChatMessageStewardDefaultFailure(),
                        onComplete: (Any) -> Unit  = sendChatMessageStewardDefaultComplete()): Thread {
        return ApiCall<SendChatRequestSteward, Any, Nothing?>(
            path = apiToken.authenticateUrl(String.format("%s/thread/", "chat")),
            failure = sendChatMessageStewardFailure(looper, onFailure),
            success = sendChatMessageStewardSuccess(onComplete),
            retry = ::onLogout,
            method = ApiCall.Method.POST,
            body = chatRequest
        ).send(apiToken, retry = false)
    }

    private fun sendChatMessageStewardDefaultFailure(): (JsonNode) -> Unit = {}
    private fun sendChatMessageStewardDefaultComplete(): (Any) -> Unit = {}
    private fun sendChatMessageStewardFailure(looper: Looper?, block: (JsonNode) -> Unit): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }
    /**
     * Unlike sendChatMessageSuccess, the reply is replaced by a new Any(), and the block
     * runs inline on the calling thread whatever looper sendChatMessageSteward received.
     */
    private fun sendChatMessageStewardSuccess(block: (Any) -> Unit): (Any?) -> Unit = {
        handle(null) {
            block(Any())
        }
    }


    /**
     * Searches chat users with a bare "chat/users/?search=" path that is not authenticated. The
     * search text is form-encoded, so "a b" becomes "a+b". The token goes only to send, with retry
     * = false.
     */
    fun chatUsers(
        search: String = "",
        apiToken: ApiToken,
        looper: Looper?    = null,
        onFailure: (JsonNode) -> Unit = chatUsersDefaultFailure(),
        onComplete: (List<ChatUser>) -> Unit  = chatUsersDefaultComplete()): Thread {
        // Decoded as Array<ChatUser>. The success wrapper turns that array into the List the
        // caller receives.
        return ApiCall<Nothing?, Array<ChatUser>?, Nothing?>(
            path = "chat/users/?search=" + URLEncoder.encode(search, "utf-8"),
            failure = chatUsersFailure(looper, onFailure),
            type = jacksonTypeRef<Array<ChatUser>>(),
            success = chatUsersSuccess(looper, onComplete),
            retry = ::onLogout
        ).send(apiToken, retry = false)
    }

    private fun chatUsersDefaultFailure(): (JsonNode) -> Unit = {}
    private fun chatUsersDefaultComplete(): (List<ChatUser>) -> Unit = {}
    private fun chatUsersFailure(looper: Looper?, block: (JsonNode) -> Unit): (ApiResponse) -> Unit = {
        handle(looper) {
            block(it.json)
        }
    }
    /**
     * A null value becomes an empty list instead of throwing, so onComplete always gets a list. An
     * array of three ChatUser items becomes a three-element list in the same order.
     */
    private fun chatUsersSuccess(looper: Looper?, block: (List<ChatUser>) -> Unit): (Any?) -> Unit = {
        handle(looper) {
            block((it as Array<ChatUser>?)?.toList() ?: listOf())
        }
    }

}
