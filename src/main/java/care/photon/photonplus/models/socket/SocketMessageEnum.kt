/*
 * Lists socket message kinds with codes 1 to 12; from(value) returns the matching constant from a
 * map filled once, or null for an unknown code.
 */
package care.photon.photonplus.models.socket

enum class SocketMessageEnum(val value: Int) {
    ACK(1),
    READY(2),
    SEND_PREP(3),
    REC_PREP(4),
    REC_BEG(5),
    SEND_BEG(6),
    PAUSE(7),
    RESUME(8),
    MOVE_OFFSET(9),
    SET_BUFFER(10),
    EOB(11),
    ERROR(12);

    companion object {
        private val map = HashMap<Int, SocketMessageEnum>()

        fun from(value: Int): SocketMessageEnum? = map[value]

        init {
            values().forEach { map[it.value] = it }
        }
    }
}
