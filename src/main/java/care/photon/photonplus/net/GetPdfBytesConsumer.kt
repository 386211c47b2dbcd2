/*
 * Takes a byte array and ignores it, because its body is empty.
 */
package care.photon.photonplus.net

internal object GetPdfBytesConsumer : (ByteArray) -> Unit {

    override fun invoke(response: ByteArray) {}
}
