/*
 * Holds one location's data, read from and written to JSON through Jackson annotations, and lets
 * it pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * form a matched pair: the reader pulls values in exactly the order the writer pushed them, so
 * adding, removing or reordering a field in one without the other shifts every later read. Each
 * nullable list is written as a 0/1 presence flag, then a size, then its elements. Booleans travel
 * as ints.
 */
package care.photon.photonplus.models.security

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import care.photon.photonplus.util.NetworkingConstants
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Most properties put the JSON name on the getter, while permissions and the has/Is flags put it
 * on the constructor parameter; hasSchedulingPermission carries no JSON name at all.
 */
data class Location(
    @get:JsonProperty("Id")
    var locationId: String? = null,
    @get:JsonProperty("Buckets")
    var buckets: ArrayList<Field?>? = null,
    @get:JsonProperty("Fields")
    var fields: ArrayList<Field?>? = null,
    @JsonProperty("Permissions")
    var permissions: ArrayList<Permission?>? = null,
    @get:JsonProperty("Name")
    var name: String? = null,
    @get:JsonProperty("PatientCount")
    var patientCount: Int = 0,
    @get:JsonProperty("Roles")
    var roles: ArrayList<Role?>? = null,
    @get:JsonProperty("Status")
    var status: Int = 0,
    @get:JsonProperty("TemplateId")
    var templateId: Int = 0,
    @JsonProperty("hasView")
    var view: Boolean = false,
    @JsonProperty("hasTransfer")
    var transfer: Boolean = false,
    @JsonProperty("IconURL")
    var iconURL: String? = null,
    var hasSchedulingPermission: Boolean = false,
    @JsonProperty("hasWorkflow")
    var workflow: Boolean = false,
    @JsonProperty("IsCredentialed")
    var isCredentialed: Boolean = false,
    @JsonProperty("hasIntegration")
    var isHasIntegration: Boolean = false,
    @JsonProperty("hasMessenger")
    var isHasMessenger: Boolean = false,
    @JsonProperty("hasCardiology")
    var cardiologyAccess: Boolean = false,
) : Serializable,
    Parcelable {
    val rawICONUrl: String?
        get() {
            val url: String = NetworkingConstants.BASE_URL + "/" + iconURL
            Log.e("INFO",  url)
            return iconURL
        }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. For example, a null buckets list
     * writes a single 0, while a list of two fields writes 1, then 2, then two Field records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        if (this.buckets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.buckets!!.size)
            for (it in this.buckets!!) {
                // Every element must be non-null, because the !! throws on a null entry and stops
                // the write partway.
                it!!.writeToParcel(dest, flags)
            }
        }
        if (this.fields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.fields!!.size)
            for (it in this.fields!!) {
                it!!.writeToParcel(dest, flags)
            }
        }
        if (this.permissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.permissions!!.size)
            for (it in this.permissions!!) {
                // Permission elements go through Java serialization rather than writeToParcel, so
                // the reader must use readSerializable and cast them back.
                dest.writeSerializable(it)
            }
        }
        // A null name or iconURL is written by writeString and read back as null by readString.
        dest.writeString(name)
        dest.writeInt(this.patientCount)
        if (this.roles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.roles!!.size)
            for (it in this.roles!!) {
                it!!.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(this.status)
        dest.writeInt(this.templateId)
        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (this.view) 1 else 0)
        dest.writeInt(if (this.transfer) 1 else 0)
        dest.writeString(this.iconURL)
        dest.writeInt(if (this.hasSchedulingPermission) 1 else 0)
        dest.writeInt(if (this.workflow) 1 else 0)
        dest.writeInt(if (this.isCredentialed) 1 else 0)
        dest.writeInt(if (this.isHasIntegration) 1 else 0)
        dest.writeInt(if (this.isHasMessenger) 1 else 0)
        dest.writeInt(if (this.cardiologyAccess) 1 else 0)
    }

    companion object {
        /**
         * Named codes 1 to 3 for the status field.
         */
        const val LOCATION_STATUS_INVITED: Int = 1
        const val LOCATION_STATUS_ACCEPTED: Int = 2
        const val LOCATION_STATUS_REJECTED: Int = 3

        @JvmField
        val CREATOR: Parcelable.Creator<Location> =
            object : Parcelable.Creator<Location> {
                // A presence flag of 0 leaves a list null, while a flag of 1 with size 0 gives an
                // empty list, so null and empty survive the round trip as different values.
                override fun createFromParcel(source: Parcel): Location {
                    val locationId = source.readString()
                    var buckets: ArrayList<Field?>? = null
                    if (source.readInt() != 0) {
                        val bucketsSize = source.readInt()
                        // The list is sized to the stored count before the loop fills it, one
                        // element per read.
                        buckets = ArrayList(bucketsSize)
                        for (i in 0 until bucketsSize) {
                            buckets.add(Field.CREATOR.createFromParcel(source))
                        }
                    }

                    var fields: ArrayList<Field?>? = null
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        fields = ArrayList(size)
                        for (i in 0 until size) {
                            fields.add(Field.CREATOR.createFromParcel(source))
                        }
                    }

                    var permissions: ArrayList<Permission?>? = null
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        permissions = ArrayList(size)
                        for (i in 0 until size) {
                            // The cast keeps null entries, since the declared element type is
                            // nullable.
                            permissions.add(source.readSerializable() as Permission?)
                        }
                    }

                    val name = source.readString()
                    val patientCount = source.readInt()
                    var roles: ArrayList<Role?>? = null
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        roles = ArrayList(size)
                        for (i in 0 until size) {
                            roles.add(Role.CREATOR.createFromParcel(source))
                        }
                    }

                    // These six scalar reads and the six flag reads below must stay in the
                    // writer's order. For example, swapping status and templateId here would
                    // silently exchange their values.
                    val status = source.readInt()
                    val templateId = source.readInt()
                    val view = source.readInt() != 0
                    val transfer = source.readInt() != 0
                    val iconURL = source.readString()
                    val hasSchedulingPermission = source.readInt() != 0
                    val workflow = source.readInt() != 0
                    val isCredentialed = source.readInt() != 0
                    val hasIntegration = source.readInt() != 0
                    val hasMessenger = source.readInt() != 0
                    val hasCardiology = source.readInt() != 0
                    // Arguments are positional, so their order must match the constructor's
                    // parameter order; hasIntegration fills isHasIntegration, hasMessenger fills
                    // isHasMessenger and hasCardiology fills cardiologyAccess.
                    return Location(
                        locationId,
                        buckets,
                        fields,
                        permissions,
                        name,
                        patientCount,
                        roles,
                        status,
                        templateId,
                        view,
                        transfer,
                        iconURL,
                        hasSchedulingPermission,
                        workflow,
                        isCredentialed,
                        hasIntegration,
                        hasMessenger,
                        hasCardiology,
                    )
                }

                // Returns an array of the given length, with every slot null.
                override fun newArray(size: Int): Array<Location?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
