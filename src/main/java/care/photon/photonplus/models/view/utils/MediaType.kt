/*
 * Pairs each media type with an integer code. The companion from(Int) looks the code up in a map
 * built from values() when the class is first loaded, and returns null for an unknown code such as
 * 8.
 */
package care.photon.photonplus.models.view.utils

import java.util.HashMap

enum class MediaType(val value: Int) {
    NONE(0), PHOTO(1), VIDEO(2), AUDIO(3), LAB(4), REPORT(5), STUDY(6), TRANSCRIPTION(7);

    companion object {
        private val map = HashMap<Int, MediaType>()

        init {
            for (mediaType in values()) {
                map[mediaType.value] = mediaType
            }
        }

        fun from(rawType: Int): MediaType? = map[rawType]
    }

    fun from(rawType: String): MediaType {
        return PHOTO
    }
}
