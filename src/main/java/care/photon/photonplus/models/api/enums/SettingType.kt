/*
 * Maps setting kinds to both integer codes and permission strings, using two lookup tables filled
 * once when the companion object initialises. fromInteger reads the code table and fromPermission
 * reads the permission table, and each returns null on a miss.
 */
package care.photon.photonplus.models.api.enums

import care.photon.photonplus.models.security.Permission

enum class SettingType(val value:Int){
    DISCHARGE(1),
    STUDY(2),
    LAB(3),
    MEDIA(4),
    REPORT(5),
    TRANSCRIPTION(6),
    NOTE(7),
    CARDIOLOGY(8),
    CARDIOLOGY_REPORTS(9),
    PATIENT_VITALS(10),
    PATIENT_ADMIT(11),
    ORDERRESULT(12),
    LABRESULT(13);

    companion object{
        private val stringMap :HashMap<String, SettingType> = HashMap()
        private val map: HashMap<Int, SettingType> = HashMap()
        fun fromPermission(permission: String) : SettingType? {
            return stringMap[permission]
        }
        /**
         * The integer table is built from every constant, but the permission table is filled by
         * hand, so a newly added constant has no permission mapping until a line is added below.
         */
        init {
            for (value in values()) {
                map[value.value] = value
            }
            stringMap[Permission.PATIENT_DISCHARGE] = DISCHARGE
            stringMap[Permission.PATIENT_LABS] = LAB
            stringMap[Permission.PATIENT_STUDIES] = STUDY
            stringMap[Permission.PATIENT_REPORTS] = REPORT
            stringMap[Permission.PATIENT_MEDIA] = MEDIA
            stringMap[Permission.PATIENT_TRANSCRIPTIONS] = TRANSCRIPTION
            stringMap[Permission.PATIENT_NOTES] = NOTE
            stringMap[Permission.PATIENT_CARDIOLOGY] = CARDIOLOGY
            stringMap[Permission.PATIENT_CARDIOLOGY_REPORTS] = CARDIOLOGY_REPORTS
            stringMap[Permission.PATIENT_VITALS] = PATIENT_VITALS
            stringMap[Permission.PATIENT_ADMISSION] = PATIENT_ADMIT
            stringMap[Permission.PATIENT_STUDIES_NOTIFICATION] = ORDERRESULT
            stringMap[Permission.PATIENT_LABS_NOTIFICATION] = LABRESULT

        }
        fun fromInteger(what: Int): SettingType? {
            return map[what]
        }
    }
}
