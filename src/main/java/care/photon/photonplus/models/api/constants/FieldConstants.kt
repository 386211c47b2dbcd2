/*
 * Numeric codes for flags, actions and field types; the last three reuse numbers from the first
 * group, e.g. 3 is both EMAIL_FIELD_TYPE and PRIORITY_FIELD_TYPE.
 */
package care.photon.photonplus.models.api.constants

object FieldConstants {
    val UPDATE_FLAG = 1
    val TRANSFER_ACTION = 1

    val CHANGE_PASSWORD_FIELD_TYPE= 9
    val EMAIL_FIELD_TYPE = 3
    val NAME_FIELD_TYPE = 2
    val USER_NAME_FIELD_TYPE = 1
    val SESSION_EXPIRATION_FIELD_TYPE = 5
    val PHONE_FIELD_TYPE = 4
    val AVATAR_FIELD_TYPE = 6
    val NOTIFICATIONS_FIELD_TYPE = 7
    val RESET_PASSWORD_FIELD_TYPE = 8

    val PRIORITY_FIELD_TYPE = 3
    val REQUEST_CONFIRMATION_FIELD_TYPE = 2
    val CONFIRM_MESSAGE_FIELD_TYPE = 1
}
