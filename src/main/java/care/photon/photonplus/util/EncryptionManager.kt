/*
 * Derives one DES key from a string resource at construction and uses it to turn text into Base64
 * ciphertext and back again. Both directions share that key and UTF-8, so decrypt is meant for
 * strings that encrypt produced. If key creation throws one of the four caught exceptions, the key
 * stays null. encrypt prints the stack trace and returns null on the exceptions it lists, and
 * decrypt does the same on any Exception.
 */
package care.photon.photonplus.util

import android.content.Context
import android.util.Base64
import care.photon.photonplus.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class EncryptionManager(context: Context) {
  private var mKey: SecretKey? = null

  init {
    try {
      val phrase = context.getString(R.string.phrase)
      val bytes = phrase.toByteArray(charset("UTF8"))
      // DESKeySpec reads only the first 8 bytes of the phrase and throws InvalidKeyException if
      // there are fewer, which the catch below turns into a null key.
      val keySpec = DESKeySpec(bytes)
      val keyFactory = SecretKeyFactory.getInstance("DES")
      mKey = keyFactory.generateSecret(keySpec)
    }
    catch (e: InvalidKeySpecException) { mKey = null }
    catch (e: NoSuchAlgorithmException) { mKey = null }
    catch (e: UnsupportedEncodingException) { mKey = null }
    catch (e: InvalidKeyException) { mKey = null }
  }

  fun encrypt(clearText: String): String? {
    try {
      val bytes = clearText.toByteArray(charset("UTF8"))
      // The transformation names only the algorithm, so mode and padding are the provider's
      // defaults; encrypt and decrypt ask for the same string and so get the same ones.
      val cipher = Cipher.getInstance("DES")
      cipher.init(Cipher.ENCRYPT_MODE, mKey)
      // Base64.DEFAULT inserts line breaks into long output; decrypt decodes with the same flag.
      return android.util.Base64.encodeToString(cipher.doFinal(bytes), android.util.Base64.DEFAULT)
    }
    catch (e: UnsupportedEncodingException) { e.printStackTrace() }
    catch (e: NoSuchAlgorithmException) { e.printStackTrace() }
    catch (e: NoSuchPaddingException) { e.printStackTrace() }
    catch (e: BadPaddingException) { e.printStackTrace() }
    catch (e: IllegalBlockSizeException) { e.printStackTrace() }
    catch (e: InvalidKeyException) { e.printStackTrace() }
    return null
  }

  fun decrypt(encrypted: String): String? {
    return try {
      val bytes = android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT);
      val cipher = Cipher.getInstance("DES")
      cipher.init(Cipher.DECRYPT_MODE, mKey)
      val clear = cipher.doFinal(bytes)
      String(clear, Charsets.UTF_8)
    }
    catch (e: Exception) { e.printStackTrace(); null }
  }
}
