/*
 * Tags each study type with an integer code and finds the type for a code through a map that is
 * filled once from values().
 */
package care.photon.photonplus.models.view.enums

import java.util.HashMap

enum class StudyType(val value: Int) {
    RADIOLOGY(0), CARDIOLOGY(1);

    companion object {
        private val map = HashMap<Int, StudyType>()

        init {
            for (studyType in values()) {
                map[studyType.value] = studyType
            }
        }

        /**
         * Returns null for a code with no constant; for example, from(2) gives null.
         */
        fun from(value: Int): StudyType? = map[value]
    }
}
