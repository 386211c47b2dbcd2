/*
 * No-op byte-array callback; the bytes it receives are ignored and nothing is produced.
 */
package care.photon.photonplus.net

internal object PatientPdfBytesCallback : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) = Unit
}
