/*
 * Selects which axes View.setParallax moves: vertical, horizontal or both.
 */
package care.photon.photonplus.util

enum class ParallaxDirection {
    VERTICAL, HORIZONTAL, BOTH
}
