/*
 * Maps integer codes to modality constants through a map filled in the companion init.
 */
package care.photon.photonplus.models.api.enums

enum class CardiologyModalityType(val value:Int) {
    Unknown(0),
    Ekg(1),
    Echo(2),
    Cath(3);

    companion object{
        private val map : HashMap<Int, CardiologyModalityType> = HashMap()
        fun from(value: Int) : CardiologyModalityType? {
            // from(7) returns Unknown, but a negative code finds no map entry and returns null.
            if(value > 3) return CardiologyModalityType.Unknown
            return map[value]
        }
        init {
            for (type in values()) {
                map[type.value] = type
            }
        }
    }
}
