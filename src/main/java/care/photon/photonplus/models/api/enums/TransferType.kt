package care.photon.photonplus.models.api.enums

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class TransferType {
    NONE, TRANSFERRED, ACCEPTED, REJECTED;

    /**
     * Serialized as the integer from valueMap, for example ACCEPTED becomes 2. Returns 0 if there
     * is no entry.
     */
    @JsonValue
    fun getValue(): Int {
        for ((key, value) in map)
            if (value == this) {
                return valueMap[value]!!
            }
        return 0
    }

    companion object {
        private val map = HashMap<String, TransferType>()
        private val valueMap = HashMap<TransferType, Int>()

        /**
         * Deserializes from the constant's name or its integer form. An unknown name gives null,
         * and an unmapped integer gives NONE.
         */
        @JsonCreator
        fun forValue(value: String) = map[value] ?: value.trim().toIntOrNull()?.let { from(it) }

        fun from(what: Int): TransferType {
            for ((key, value) in valueMap)
                if (value == what) {
                    return key
                }
            // Any unmapped integer falls back to NONE.
            return NONE
        }

        //static init so valueMap will be initialized
        init {
            map["NONE"] = NONE
            map["TRANSFERRED"] = TRANSFERRED
            map["ACCEPTED"] = ACCEPTED
            map["REJECTED"] = REJECTED

            valueMap[NONE] = 0
            valueMap[TRANSFERRED] = 1
            valueMap[ACCEPTED] = 2
            valueMap[REJECTED] = 3
        }
    }
}
