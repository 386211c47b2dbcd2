/*
 * Holds a schedule's id, start and end text, and a nullable enabled flag that checked() returns.
 */
package care.photon.photonplus.models.api.responses.beans

class Schedule(val id: Int, val start: String, val end: String, private val enabled: Boolean?) {

    fun checked(): Boolean? {
        return enabled
    }
}
