package care.photon.photonplus.util

class Utilities {

    /**
     * An empty companion lets extensions be declared as Utilities.name().
     */
    companion object
}
