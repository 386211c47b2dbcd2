/*
 * Lists field kinds by numeric code; from(value) reads a map filled once from every constant, so
 * from(9) gives FieldTypeBoolean and an unknown code gives null.
 */
package care.photon.photonplus.models.security.enums

enum class FieldType(val value: Int) {
    FieldTypeText(1),
    FieldTypeList(2),
    FieldTypePhone(3),
    FieldTypeEmail(4),
    FieldTypeDate(5),
    FieldTypeTextRegion(6),
    FieldTypeSingleSelect(7),
    FieldTypeMultiSelect(8),
    FieldTypeBoolean(9);

    companion object {
        private val map = HashMap<Int, FieldType>()

        fun from(value: Int): FieldType? = map[value]

        init {
            values().forEach { map[it.value] = it }
        }
    }
}
