/*
 * Holds a signed-in user's profile, filled by Jackson from the JSON keys named in each
 * @JsonProperty. It also holds per-category notification flags, shift status fields and the
 * networks and locations the user belongs to. Notification flags change either by numeric code
 * through updateSettings or by SettingType through setNotificationForSetting. Shift fields convert
 * to and from UserStatus through setUserStatus and the status getter. The location-based checks
 * scan every location of every entry in networks, so their answers follow whatever that list holds
 * at call time.
 */
package care.photon.photonplus.models.security

import android.content.Context
import android.util.Log

import care.photon.photonplus.R
import care.photon.photonplus.models.api.enums.SettingType
import care.photon.photonplus.models.api.requests.UserStatus

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.util.Date

class User : Serializable {
    @JsonProperty("Id")
    var userId: Int? = null
    @JsonProperty("UserName")
    var userName: String? = null
    @JsonProperty("Name")
    var fullName: String? = null
    @JsonProperty("Phone")
    var phoneNumber: String? = null
    @JsonProperty("devicetoken")
    var deviceToken: String? = null
    @JsonProperty("Email")
    var email: String? = null
    @JsonProperty("AvatarUrl")
    var avatarUrl: String? = null
    /**
     * Declared val, so the list object itself is fixed and only its contents can change; every
     * location-based check below reads from it.
     */
    @JsonProperty("Networks")
    val networks = ArrayList<Network>()
    @JsonProperty("InviteNetworks")
    var inviteNetworks = ArrayList<Network>()
    @JsonProperty("OnMedia")
    var onMedia: Boolean? = null
    @JsonProperty("OnTranscription")
    var onTranscription: Boolean? = null
    @JsonProperty("OnReport")
    var onReport: Boolean? = null
    @JsonProperty("OnNote")
    var onNote: Boolean? = null
    @JsonProperty("OnStudy")
    var onStudy: Boolean? = null
    @JsonProperty("OnDischarge")
    var onDischarge: Boolean? = null
    @JsonProperty("OnLab")
    var onLab: Boolean? = null
    @JsonProperty("OnOrderResult")
    var onOrderResult: Boolean? = null
    @JsonProperty("OnLabOrderResult")
    var onLabResult: Boolean? = null
    @JsonProperty("OnCardiology")
    var onCardiology: Boolean? = null
    @JsonProperty("OnCardiologyReport")
    var onCardiologyReport: Boolean? = null
    @JsonProperty("OnVital")
    var onVital: Boolean? = null
    @JsonProperty("OnAdmit")
    var onAdmit: Boolean? = null
    @JsonProperty("AcceptCalls")
    var acceptCalls: Boolean = false
    @JsonProperty("CurrentStatus")
    var currentStatus: String? = null
    @JsonProperty("CurrentStatusCode")
    var currentStatusCode: Int? = null
    @JsonProperty("PatientBadgeNumber")
    var patientBadgeNumber: Int? = null
    @JsonProperty("MessagesBadgeNumber")
    var messageBadgeNumber: Int? = null
    @JsonProperty("ReminderBadgeNumber")
    var reminderBadgeNumber: Int? = null
    @JsonProperty("MustChangePassword")
    var changePassword: Boolean? = null
    @JsonProperty("authtoken")
    var authToken: String? = null
    @JsonProperty("NewNotifications")
    var notifications: Int? = null
    @JsonProperty("SessionExpiration")
    var sessionExpiration: Int? = null
    @JsonProperty("Type")
    var userType: Int? = null
    @JsonProperty("Permissions")
    var permissions: ArrayList<Permission>? = null
    @JsonProperty("ShiftType")
    var shiftType: Int? = null
    @JsonProperty("ShiftText")
    var shiftText: String? = null
    @JsonProperty("ShiftExpirationDate")
    var shiftExpirationDate: Date? = null
    @JsonProperty("ToDoBadgeNumber")
    var toDoBadgeNumber: Int? = null

    /**
     * Copies type, note and holderDate into the shift fields; the status getter performs the
     * reverse conversion.
     */
    fun setUserStatus(status: UserStatus) {
        shiftType = status.type
        shiftText = status.note
        shiftExpirationDate = status.holderDate
    }

    /**
     * Only the exact string "true" enables a flag, so "True", "1" or "" all store false. Codes 1
     * to 13 each map to one flag, for example (3, "true") sets onLab to true. A code outside that
     * range is logged and changes nothing.
     */
    fun updateSettings(field: Int, value: String){
        val newValue = value == "true"
        Log.e("INFO", "USER SETTINGS UPDATE: TYPE: " + field + ", VAL: " + newValue)
        when (field) {
            1 -> onDischarge = newValue
            2 -> onStudy = newValue
            3 -> onLab = newValue
            4 -> onMedia = newValue
            5 -> onReport = newValue
            6 -> onTranscription = newValue
            7 -> onNote = newValue
            8 -> onCardiology = newValue
            9 -> onCardiologyReport = newValue
            10 -> onVital = newValue
            11 -> onAdmit = newValue
            12 -> onOrderResult = newValue
            13 -> onLabResult = newValue
        }
    }

    /**
     * Maps nine setting types to flags, and any other SettingType value falls to else and changes
     * nothing. Within this class, onCardiologyReport, onVital and onAdmit can only be changed
     * through updateSettings.
     */
    fun setNotificationForSetting(setting: SettingType, enabled: Boolean) {
        when (setting) {
            SettingType.DISCHARGE -> onDischarge = enabled
            SettingType.STUDY -> onStudy = enabled
            SettingType.LAB -> onLab = enabled
            SettingType.MEDIA -> onMedia = enabled
            SettingType.CARDIOLOGY -> onCardiology = enabled
            SettingType.REPORT -> onReport = enabled
            SettingType.TRANSCRIPTION -> onTranscription = enabled
            SettingType.LABRESULT -> onLabResult = enabled
            SettingType.ORDERRESULT -> onOrderResult = enabled
            else -> {}
        }
    }

    fun getShiftTypeText(context: Context): String {
        return when (shiftType) {
            1 -> context.getString(R.string.off_shift)
            2 -> context.getString(R.string.on_vacation)
            else -> context.getString(R.string.available)
        }
    }

    /**
     * Builds a new UserStatus on every read, so changing the returned object does not touch this
     * user. A null shiftType becomes 0, which getShiftTypeText treats as available.
     */
    val status: UserStatus
        get() {
            val status = UserStatus()
            status.type = shiftType ?: 0
            status.note = shiftText
            status.updateDateExpires(shiftExpirationDate, "usa")
            return status
        }

    /**
     * Gathers the locations of all networks in order and checks only the first one whose id
     * matches. If no location matches, the result is false. The matched location then needs a
     * permission with this key whose hasAccess() is true; a null permissions list or null entries
     * give false.
     */
    fun hasAccessToPatientData(locationId: String, permissionKey: String): Boolean {
        val locations = ArrayList<Location>()
        for (network in networks) {
            locations.addAll(network.locations)
        }
        val location = locations.find { it.locationId == locationId } ?: return false
        return location.permissions?.any { it?.permissionKey == permissionKey && it?.hasAccess() == true } ?: false
    }

    fun hasCredential(): Boolean {
        return networks.any { network ->
            network.locations.any { it.isCredentialed }
        }
    }

    /**
     * These location-scoped checks pass when any location carrying this id, in any network, has
     * the flag set, so a duplicate id across networks can still succeed.
     */
    fun hasIntegrationForLocation(locationId: String): Boolean {
        return networks.any { network ->
            network.locations.any { it.locationId == locationId && it.isHasIntegration }
        }
    }

    fun hasCredentialForLocation(locationId: String): Boolean {
        return networks.any { network ->
            network.locations.any { it.locationId == locationId && it.isCredentialed }
        }
    }

    fun hasCardiologyForLocation(locationId: String): Boolean {
        return networks.any { network ->
            network.locations.any { it.locationId == locationId && it.cardiologyAccess }
        }
    }

    fun hasIntegration(): Boolean {
        return networks.any { network ->
            network.locations.any { it.isHasIntegration }
        }
    }

    /**
     * Not tied to a location: a single granted permission with this key anywhere is enough. Null
     * permission lists count as empty.
     */
    fun hasPermission(permissionKey: String): Boolean {
        return networks.any { network ->
            network.locations.any { location ->
                location.permissions.orEmpty().any { it?.permissionKey == permissionKey && it?.hasAccess() == true }
            }
        }
    }

    fun hasTransfer(locationId: String): Boolean {
        return networks.any { network ->
            network.locations.any { it.locationId == locationId && it.transfer }
        }
    }

    fun hasView(locationId: String): Boolean {
        return networks.any { network ->
            network.locations.any { it.locationId == locationId && it.view }
        }
    }

    /**
     * Unlike the overload above, this one ignores location ids and passes if any location allows
     * viewing.
     */
    fun hasView(): Boolean {
        return networks.any { network ->
            network.locations.any { it.view }
        }
    }

    fun hasMessenger(): Boolean {
        return networks.any { network ->
            network.locations.any { it.isHasMessenger }
        }
    }

    fun hasSchedulingAccess(): Boolean {
        return networks.any { network ->
            network.locations.any { it.hasSchedulingPermission }
        }
    }

    /**
     * True once at least one invite network is present; an empty list gives false.
     */
    fun pendingInvites(): Boolean {
        return inviteNetworks.size > 0
    }
}
