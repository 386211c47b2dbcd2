/*
 * Maps integer codes to modality constants by a linear scan, falling back to Unknown.
 */
package care.photon.photonplus.models.api.enums

enum class ModalityType(val value: Int) {
    Unknown(0),
    Ekg(1),
    Echo(2),
    Cath(3),
    XRay(1),
    CTScan(2),
    MRI(3),
    Ultrasound(4),
    Dexascan(5),
    InterventionalRadiology(6),
    NM(7),
    Mammography(8),
    Flourography(9),
    ;

    companion object {
        fun from(value:Int) : ModalityType {
            // Codes 1 to 3 appear twice, so from(1) returns Ekg and never XRay, because the first
            // match in declaration order wins.
            for (type in values()) {
                if (type.value == value)
                    return type
            }
            return Unknown
        }
    }
}
