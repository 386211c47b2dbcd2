/*
 * Collects string keys and status values for reading API JSON responses; const entries are inlined
 * at compile time, while the plain vals are read from the object at runtime.
 */
package care.photon.photonplus.models.api

object APIConstants {
    const val KEY_LOGIN_DATA = "data"
    const val KEY_LOGIN_STATUS = "status"
    const val KEY_LOGIN_MESSAGE = "message"

    const val KEY_ENTRY_FIELD_TYPE_ID = "TypeId"
    const val KEY_ENTRY_FIELD_ENTRY_ID = "Id"
    const val KEY_ENTRY_FIELD_NAME = "Name"
    const val KEY_ENTRY_FIELD_VALUE = "Value"
    const val KEY_ENTRY_FIELD_IS_REQUIRED = "IsRequired"
    const val KEY_ENTRY_FIELD_DEFAULT_VALUE = "DefaultValue"
    const val KEY_ENTRY_FIELD_LIST_NAME = "ListNames"
    const val KEY_ENTRY_FIELD_ALLOW = "AllowEntry"

    /**
     * This has the same text as KEY_ENTRY_FIELD_ENTRY_ID, so both constants name the same JSON
     * key.
     */
    val KEY_NETWORK_UUID = "Id"
    val KEY_NETWORK_NAME = "Name"
    val KEY_NETWORK_LOCATIONS = "Locations"
    val KEY_NETWORK_TEMPLATES = "Templates"
    val KEY_NETWORK_ENTRY_FIELDS = "EntryFields"
    val KEY_CURRENT_STATUS = "CurrentStatus"
    val KEY_CURRENT_STATUS_CODE = "CurrentStatusCode"
    val STATUS_OK = "OK"
    val STATUS_ACCESS_DENIED = "ACCESS_DENIED"
    val STATUS_DEVICE_INVALID = "CODE_INVALID"
}
