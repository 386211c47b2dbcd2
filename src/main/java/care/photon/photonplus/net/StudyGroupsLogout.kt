package care.photon.photonplus.net

/**
 * Syntactic sugar to allow passing a simple invocation of a logout as a function.
 *
 * @property receiver The [Api] object to invoke.
 */
internal class StudyGroupsLogout(private val receiver: Api): () -> Unit {

    override fun invoke() {
        // Holds only the Api reference; every call forwards to onLogout.
        receiver.onLogout()
    }
}
