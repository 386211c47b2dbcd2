/*
 * Holds app-wide constants: intent and bundle keys, request codes, server URLs, JSON field names
 * and the status strings of network responses. Most entries are fixed. buildTrack, BASE_URL,
 * API_URL and API_Urls are var, so reads see whatever was last assigned, and the three nullable
 * ones stay null until set.
 */
package care.photon.photonplus.util

object NetworkingConstants {
  val RECORD_VIDEO = 0
  val ADD_EXISTING_MEDIA = 0

  enum class BuildTrack { Prod, Swiss, Health, Demo, Steward, Dev }
  enum class TutorialKey { PatientSwiper, AddPatient }

  var buildTrack: BuildTrack? = null
  var BASE_URL: String? = null
  var API_URL: String? = null

  val PHOTON_AUTH_KEY = "care.photon.photonplus.authtoken_key"
  val FRAGMENT = "fragment_loader"
  val ITEM_ID_KEY = "report_id"
  val STUDY_ID_KEY = "study_id"
  val PATIENT_ID_KEY = "patient_id"
  /**
   * Shares the string "report_id" with ITEM_ID_KEY, so both address the same extra.
   */
  val REPORT_ID_KEY = "report_id"
  val THREAD_ID_KEY = "thread_id"
  val STUDY_COUNT_KEY = "study_count"
  val PATIENT_OBJECT_KEY = "patient_object"
  val PATIENT_NAME_KEY = "patient_name"
  val PATIENT_READ_ONLY_KEY = "patient_read_only"
  val PATIENT_ACCESS_ITEMS_KEY = "badge_items_key"
  val NETWORK_FILTERS_KEY = "network_filters_key"
  val FROM_USER_MESSAGE_KEY = "from_user_message"
  val DETAIL_ITEM_TYPE = "item_type"
  val TEMP_PIC = "image.jpg"
  val TEMP_VIDEO = "video.mp4"
  val TEMP_PDF = "generic.pdf"
  val CAPTURE_PHOTO = 1
  val NEW_THREAD_REQUEST = 101
  val SORT_KEY = "sort_key"

  /**
   * Each row holds two URLs. In the first four rows the first entry is the second with /api
   * appended, while the last row uses two different hosts.
   */
  var API_Urls = arrayOf(
    arrayOf("https://www.service.example/api", "https://www.service.example"),
    arrayOf("https://ch.service.example/api", "https://ch.service.example"),
    arrayOf("https://health.service.example/api", "https://health.service.example"),
    arrayOf("https://demo.service.example/api", "https://demo.service.example"),
    arrayOf("https://api.service.example", "https://partner.service.example")
  )
  val chatApiBaseURL = "https://api.service.example"
  /**
   * const entries are inlined at compile time; the plain val entries are read from the object at
   * runtime.
   */
  const val KEY_LOGIN_STATUS = "status"
  const val KEY_LOGIN_MESSAGE = "message"
  const val KEY_LOGIN_DATA = "data"
  val KEY_NETWORK_ENTRY_FIELDS = "EntryFields"
  val KEY_NETWORK_UUID = "Id"
  val KEY_NETWORK_LOCATIONS = "Locations"
  val KEY_NETWORK_NAME = "Name"
  val KEY_NETWORK_TEMPLATES = "Templates"
  val KEY_CURRENT_STATUS = "CurrentStatus"
  val KEY_CURRENT_STATUS_CODE = "CurrentStatusCode"
  val STATUS_OK = "OK"
  /**
   * ResponseStatus.from compares response status strings against this and STATUS_DEVICE_INVALID.
   * STATUS_OK is not checked there, since any unmatched string already counts as OK.
   */
  val STATUS_ACCESS_DENIED = "ACCESS_DENIED"
  val STATUS_DEVICE_INVALID = "CODE_INVALID"
  const val KEY_ENTRY_FIELD_ENTRY_ID = "Id"
  const val KEY_ENTRY_FIELD_ALLOW = "AllowEntry"
  const val KEY_ENTRY_FIELD_NAME = "Name"
  const val KEY_ENTRY_FIELD_VALUE = "Value"
  const val KEY_ENTRY_FIELD_DEFAULT_VALUE = "DefaultValue"
  const val KEY_ENTRY_FIELD_IS_REQUIRED = "IsRequired"
  const val KEY_ENTRY_FIELD_LIST_NAME = "ListNames"
  const val KEY_ENTRY_FIELD_TYPE_ID = "TypeId"

  enum class HTTPMethod { GET, POST, PUT, DELETE, HEAD }
}
