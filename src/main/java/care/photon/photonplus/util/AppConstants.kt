/*
 * Holds the app's shared constant values in one singleton object: preference and extra keys,
 * notification channel ids, broadcast action names, request and result codes, small integer codes
 * for lists, sorting, filters and screens, and relative server route segments. Four entries are
 * const val and are copied into callers at compile time; the rest are ordinary val properties read
 * through the object. The only state is finalPermissionMap, a mutable map that every caller in the
 * process shares.
 */
package care.photon.photonplus.util

import androidx.fragment.app.Fragment

/**
 * External cheat sheet for other classes.
 * **/
object AppConstants {


    //shared prefs
    const val PREF_AUTH_TOKEN = "auth_token"
    /**
     * Both preference names are const val, so changing a value takes effect only where callers are
     * recompiled.
     */
    const val PREF_DEV_TOKEN = "device_token"


    //Push Notification channels
    val PUSH_CHANNEL_PATIENTS = "push_channel_patient"
    val PUSH_CHANNEL_SYSTEM = "push_channel_system"

    //background received msgs intents
    val BCM_NEW_THREADS = "thread_list_loaded"
    val BCM_UPLOAD_STATUS_CHANGE = "status_changed_upload"

    val MESSAGE_CONTEXT_KEY = "msg_context_key"

    const val CHAT = "chat"
    const val PAGED_THREADS = "pagedthreads"

    //message list types
    val USER_MESSAGING = 0
    /**
     * The two message list types are 0 and 1, and they must stay different for code that branches
     * on the type to tell them apart.
     */
    val PATIENT_MESSAGING = 1

    //patient list options
    val PATIENT_OPTION_REQUEST = 2002
    /**
     * The option result codes run 100 to 107 with 104 unused. Keep them distinct from each other
     * and from PATIENT_OPTION_REQUEST so one result value never matches two cases.
     */
    val OPTION_RESULT_DELETE = 100
    val OPTION_RESULT_ADD = 101
    val OPTION_RESULT_SEARCH = 102
    val OPTION_RESULT_FILTER = 103
    val OPTION_RESULT_CREATE = 105
    val OPTION_RESULT_ARCHIVE_VIEW = 106
    val OPTION_RESULT_DISCHARGE_VIEW = 107

    //user permissions
    val PERMISSION_ADD = "patient-add"
    val PERMISSION_ = "patient-add"

    //bundle result alerts intents
    val REQUEST_ADD_EXISTING = 987
    val REQUEST_CAPTURE_PHOTO = 654
    val REQUEST_CAPTURE_VIDEO = 432
    val REQUEST_CAPTURE_AUDIO = 210
    val REQUEST_ASSIGN_PCP = 120
    /**
     * The success and failure results differ by two, so any comparison must use exact equality.
     */
    val RESULT_ASSIGN_PCP_SUCCESS = 85822
    val RESULT_ASSIGN_PCP_FAILED = 85824

    val ROLE_PCP = 5

    //user alerts keys

    val SPECIALTY_USER_KEY = "spec_user"
    val REPORT_SCREEN_KEY = "analytics_screen"
    val THREAD_ID_KEY = "thread_id"
    val PROGRESS_PERCENT_KEY = "upload_prog_percent"

    val ACTIVITY_LAUNCH_KEY = "next_activity"
    val PDF_LINK_KEY = "pdf_key"
    val ACTIVITY_TITLE_KEY = "activity_title"
    val SELECTED_DETAIL_INDEX = "patient_detail_index_key"
    val LAST_MEDIA_KEY = "last_media_key"

    val USERNAME_KEY = "uname_key"

    val MEDIA_TAG = "attach_tag"

    val WEB_VIEW_URL_KEY = "url_key"
    val PAN_ZOOM_BOOL_KEY = "is_zoomable"

    val MESSAGE_TEXT_KEY = "message_txt_key"
    val ATTACHMENT_URI_KEY = "attachment_key"
    val ATTACHMENT_TYPE_KEY = "attachment_type_key"
    val SHOW_PT_DETAILS_KEY = "patient_details_show"
    val PATIENT_LIST_KEY = "patient_list_key"
    val STUDY_MODALITY_TYPE_KEY = "study_modality_key"
    val STUDY_TYPE_KEY = "study_type_key"
    val PASSWORD_KEY = "pwd_key"
    val ARCHIVE_FILTER_KEY = "archive_filter_key"

    val PATIENT_SUMMARY_ROUTE = "patientsummary"
    val PATIENT_OBJECTS_CHANGED ="badge_update_note"

    val CREATE_PATIENT_REQUEST =1212
    val ADD_PATIENT_REQUEST =1313
    val ASSIGN_PATIENT_REQUEST =1414
    val FILTER_PATIENTS_REQUEST =1515

    /**
     * Sort codes are not in declaration order: relevancy is 0, name is 1 and room is 2.
     */
    val SORT_NAME = 1
    val SORT_RELEVANCY = 0
    val SORT_ROOM = 2
    /**
     * Together with the FILTER_ values near the end, this gives time filter codes 0 through 5,
     * with 0 as the "anytime" case.
     */
    val FILTER_ANYTIME = 0


    val FILTER_LOCATION = "filter_id"
    val FILTER_LOCATION_CLEAR = "All Patients"

    /**
     * Screen codes run 0 to 8. ACTIVITY_NULL is -1, below that range, so it never equals a real
     * screen code.
     */
    val ACTIVITY_MEDIA_THUMBNAIL = 0
    val ACTIVITY_NULL = -1
    val ACTIVITY_RADIOLOGY = 1
    val ACTIVITY_SCRUBBER = 2
    val ACTIVITY_STUDY_PICS = 3
    val ACTIVITY_PATIENT_MESSAGES = 4
    val ACTIVITY_USER_MESSAGES = 5
    val ACTIVITY_TRANSCRIPTIONS = 6
    val ACTIVITY_PATIENT_DETAILS = 7
    val ACTIVITY_NOTES = 8


    val STUDY_PIC_URLS = "study_pic_url_key"
    val NOTIFCATION_KEY = "notekey"
    val NEW_NOTE_SCHEDULE = "newnotekey"
    val PASSWORD_CHANGE_STATE = "state_int"
    /**
     * The three password change states are 200, 500 and -200, so each can be matched on its own.
     */
    val PASSWORD_CHANGE_SUCCESS = 200
    val PASSWORD_CHANGE_FAIL = 500
    val PASSWORD_CHANGE_INVALID = -200

    val NOTIFICATION_SCHEDULE ="notificationschedule"
    val PUBLIC_HELP_OVERVIEW = "insecurehelp"
    val PRIVATE_HELP_OVERVIEW = "popularhelp"
    val HELP_SEARCH = "help"
    val HELP_DETAIL = "topic"

    //constants
    val SCHEDULE_ROUTE ="Scheduling"
    val STATUS = "status"
    val SPECIALTY_FETCH_ROUTE = "roleusers"
    val THREAD_ATTACH_ROUTE = "threadmedia"
    val MESSAGE_ATTACH_ROUTE = "messages/streaming"
    val LOGIN_ROUTE = "login"
    val DEVICE_ROUTE = "device"
    val RESEND_CODE_ROUTE = "resendcode"
    val CALL_CODE_ROUTE = "callcode"
    val FORGOT_PASSWORD_ROUTE = "login"
    val SEARCH_PATIENTS_ROUTE = "patients"
    val PATIENTS_ROUTE = "allpatients"
    val PATIENT_DELETE_ROUTE = "patients"
    val PATIENT_ROUTE = "patient"
    val PATIENT_SEARCH_ROUTE = "existingpatients"
    val PATIENT_RADIOLOGY_ROUTE = "studies"
    val PATIENT_STUDY_GROUPS = "studygroups"
    val STUDY_ROUTE ="study"
    val REPORTS_ROUTE = "reports"
    val REPORT_ROUTE = "report"
    val CARDIO_ROUTE = "cardiologygroups"
    val CARDIO_REPORTS_ROUTE = "cardiologyreports"
    val CARDIO_REPORT_ROUTE = "cardiologyreport"
    val CHART_ROUTE = "chart"
    val LABS_ROUTE = "labs"
    val LAB_ROUTE = "lab"
    val MESSAGES_ROUTE = "messages"
    val PATIENT_MESSAGES_ROUTE = "patientmessages"
    val STUDY_ZIP_ROUTE = "Images/StudyZip"
    val STUDY_XRAY_ROUTE = "Images/xray"
    val CALL_USER_ROUTE = "phone"
    val VITAL_SIGNS_ROUTE = "vitals"
    val VITAL_HISTORY_ROUTE = "vital"
    val STUDY_FOLDER_ROUTE ="studyfolder"
    val CARDIO_FOLDER_ROUTE = "cardiofolder"
    val SERIES_ROUTE = "series"
    val CARDIO_SERIES_ROUTE = "cardioseries"
    val CARDIO_ZIP_ROUTE = "Images/CardiologyZip"
    val USER_IMAGE_ROUTE = "Images/User"
    val MEDIA_IMAGE_ROUTE = "Images/Media"
    val THREAD_ROUTE = "thread"
    val USERS_ROUTE = "users"
    val ME_ROUTE = "me"
    val HELP_ROUTE = "Me/Help"
    val GRAPH_ROUTE ="labgraph"
    val PATIENT_ASSIGN_ROUTE = "patientassign"
    val TRANSFER_PATIENT_ROUTE = "patienttransfer"
    val TRANSCRIPTIONS_ROUTE = "transcriptions"
    val TRANSCRIPTION_ROUTE = "transcription"
    val NOTES_ROUTE = "notes"
    val NOTE_ROUTE = "note"
    val MEDIA_ROUTE = "media"
    val MEDIA_STREAMING_ROUTE = "media/streaming"
    val ARCHIVE_ROUTE = "archive"
    val ACTIVITY_ROUTE = "activity"
    val USER_PDF_ROUTE = "Patient/UserReportPdf"
    val REPORT_PDF_ROUTE = "Patient/ViewReportPdf"
    val SECURE_PDF_ROUTE = "Patient/ViewNonReportPdf"

    val PATIENT_USERS_ROUTE = "patientusers"
    val ON_CALL_ROUTE = "oncallusers"
    val SPECIALTY_USER_ROUTE = "specialtyusers"
    /**
     * These two entries are file names, not routes.
     */
    val TERMS_HTML ="Terms.html"
    val HELP_HTML = "Help.html"
    val APP_VERSION_ROUTE = "version"

    /**
     * This is the only mutable member. LinkedHashMap returns entries in insertion order. Because
     * the object lives for the whole process, entries stay until a caller removes them.
     */
    val finalPermissionMap : MutableMap<String,Fragment> = LinkedHashMap()

    /**
     * This is a file name, not a key or a route.
     */
    val JSON_MEDIA_FILE ="media.json"
    val TUTORIAL_KEY = "tutkey"
    val FILTER_TWO_HOURS = 1
    val FILTER_EIGHT_HOURS = 2
    val FILTER_DAY = 3
    val FILTER_TWO_DAYS = 4
    val FILTER_LAST_WEEK = 5


    /**
     * SESSION_UPDATED is an integer code, while SESSION_NEW_TIMEOUT is a string key.
     */
    val SESSION_UPDATED = 789
    val SESSION_NEW_TIMEOUT = "session_new_key"

}
