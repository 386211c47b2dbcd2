/*
 * Maps a numeric norm code to a Normality: 1 gives HIGH, 3 gives LOW, and any other value gives
 * NONE.
 */
package care.photon.photonplus.models.view.enums

enum class Normality {
    NONE, HIGH, LOW;

    companion object {
        fun from(normValue: Int): Normality = when (normValue) {
            1    -> HIGH
            3    -> LOW
            else -> NONE
        }
    }
}
