/*
 * Describes one permission key with an access flag, read by Jackson from HasAccess and Key. It
 * also holds string constants for permission keys and for patient view names. The companion's
 * permissionMap links view names to keys, so a caller holding a view name can find the key to look
 * up.
 */
package care.photon.photonplus.models.security

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.LinkedHashMap

class Permission @JsonCreator private constructor(@JsonProperty("HasAccess") private val hasAccess: Boolean,
                                                  @JsonProperty("Key") var permissionKey: String?) :
  Serializable {

  fun hasAccess(): Boolean {
    return hasAccess;
  }

  /**
   * The no-argument form gives a Permission with no access and a null key.
   */
  private constructor() : this(false, null);

  companion object {
    val PATIENT_ADD = "patient-add"
    val LITE_ADD_MEDIA = "litepatient-newphoto"
    val ADD_MEDIA = "patient-newphoto"
    val PATIENT_CHART = "patient-chart"
    val PATIENT_ACTIVITY = "patient-activity"
    val LITE_PATIENT_ACTIVITY = "litepatient-activity"
    val LITE_PATIENT_CHART = "litepatient-chart"
    val PATIENT_MESSAGES = "patient-messages"
    val PATIENT_CREATE_MESSAGES = "patient-newmessage"
    val LITE_PATIENT_CREATE_MESSAGES = "litepatient-newmessage"
    val LITE_PATIENT_MESSAGES = "litepatient-messages"
    val PATIENT_LABS = "patient-labs"
    val PATIENT_MEDIA = "patient-photos"
    val LITE_PATIENT_MEDIA = "litepatient-photos"
    val PATIENT_STUDIES = "patient-studies"
    val PATIENT_REPORTS = "patient-reports"
    val PATIENT_CARDIOLOGY = "patient-cardiology"
    val PATIENT_CARDIOLOGY_REPORTS = "patient-cardiology-reports"
    val PATIENT_TRANSCRIPTIONS = "patient-transcriptions"
    val PATIENT_NOTES = "patient-notes"
    val PATIENT_VITALS = "patient-vitals"
    val LITE_PATIENT_NOTES = "litepatient-notes"
    val ASSIGN_PCP = "patient-assignpcp"
    val PATIENT_ADMISSION = "patient-admission"
    val PATIENT_DISCHARGE = "patient-discharge"
    val PATIENT_STUDIES_NOTIFICATION = "patient-studies-note"
    val PATIENT_LABS_NOTIFICATION = "patient-labs-note"
    /**
     * The names from here on are view names rather than permission keys, and they serve as the
     * keys of permissionMap.
     */
    val PATIENT_CHART_VIEW = "Chart"
    val PATIENT_CARDIO_VIEW = "Cardiology"
    val PATIENT_STUDIES_VIEW = "Studies"
    val PATIENT_MEDIA_VIEW = "Photos"
    val PATIENT_LABS_VIEW = "Labs"
    val PATIENT_MESSAGES_VIEW = "Messages"
    val PATIENT_TRANS_VIEW = "Transcriptions"
    val PATIENT_NOTES_VIEW = "Notes"
    val PATIENT_REPORTS_VIEW = "Reports"
    val PATIENT_ACTIVITY_VIEW = "Activity"

    // Maps a patient view name to the permission key it requires
    val permissionMap: MutableMap<String, String> = LinkedHashMap<String, String>().apply {
      // LinkedHashMap keeps this insertion order when iterated. The map stays mutable, so entries
      // can be added or changed at run time. Nine of the ten view names are entered; Activity has
      // no entry, so get returns null for it.
      put(PATIENT_CHART_VIEW, PATIENT_CHART)
      put(PATIENT_MESSAGES_VIEW, PATIENT_MESSAGES)
      put(PATIENT_LABS_VIEW, PATIENT_LABS)
      put(PATIENT_MEDIA_VIEW, PATIENT_MEDIA)
      put(PATIENT_STUDIES_VIEW, PATIENT_STUDIES)
      put(PATIENT_REPORTS_VIEW, PATIENT_REPORTS)
      put(PATIENT_CARDIO_VIEW, PATIENT_CARDIOLOGY)
      put(PATIENT_TRANS_VIEW, PATIENT_TRANSCRIPTIONS)
      put(PATIENT_NOTES_VIEW, PATIENT_NOTES)
    }
  }
}
