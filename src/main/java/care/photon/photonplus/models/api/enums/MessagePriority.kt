/*
 * Maps integer priority codes to constants through a map built at init; from returns null for
 * codes outside 0 to 2.
 */
package care.photon.photonplus.models.api.enums

enum class MessagePriority(val value: Int){
    NONE(0),
    URGENT(1),
    STAT(2);

    companion object{
        private val map : HashMap<Int, MessagePriority> = HashMap()
        fun from(value: Int) : MessagePriority? {
            return map[value]
        }
        init {
            for (type in values()) {
                map[type.value] = type
            }
        }
    }
}
