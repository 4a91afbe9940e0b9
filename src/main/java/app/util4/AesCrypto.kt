/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding, using a key obtained from CrypLib.getKey() and
 * shifted by deriveKey, plus a fixed IV. Each call builds a new Cipher, so no cipher state is
 * shared between calls. crypt handles raw bytes and lets exceptions propagate, while
 * encryptToBase64 wraps a string and returns "" on any failure.
 */
package app.util4

import android.util.Base64
import com.gartetro.keep.common.utils.CrypLib
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun decrypt(data: ByteArray): ByteArray {
        return crypt(data, Cipher.DECRYPT_MODE)
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun encrypt(data: ByteArray): ByteArray {
        return crypt(data, Cipher.ENCRYPT_MODE)
    }

    val charset: Charset = Charset.forName("UTF-8")

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
            BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun crypt(data: ByteArray, mode: Int): ByteArray {
        // The UTF-8 bytes of the shifted key must be 16, 24 or 32 long, or init throws
        // InvalidKeyException.
        val key3 = deriveKey(CrypLib.getKey())

        // The IV string is 16 UTF-8 bytes, matching the AES block size that CBC requires.
        val ivParameterSpec = IvParameterSpec("2346892432920300".toByteArray(charset))
        val secretKeySpec = SecretKeySpec(key3.toByteArray(charset), "AES")

        val unit: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        unit.init(mode, secretKeySpec, ivParameterSpec)
        return unit.doFinal(data)
    }

    fun encryptToBase64(content: String?): String {
        try {
            val key3 = deriveKey(CrypLib.getKey())

            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val secretKeySpec = SecretKeySpec(key3.toByteArray(Charset.forName("UTF-8")), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec("2346892432920300".toByteArray(charset)))
            // A null content is encrypted as an empty string; flag 2 is Base64.NO_WRAP, so the
            // output has no line breaks.
            return String(Base64.encode(cipher.doFinal((content?:"").toByteArray(Charset.forName("UTF-8"))), 2), charset)
        } catch (e: Exception) {
        }
        // Reached only after an exception, so failures yield an empty string.
        return ""
    }

    fun shiftChars(content: String?, shift: Int): String {
        val encryptedBuilder = StringBuilder()
        val source = content?:""
        for (i in source.indices) {
            // Adding an Int to a Char shifts its code, so "ab" with shift 2 becomes "cd".
            encryptedBuilder.append((source[i] + shift))
        }
        return encryptedBuilder.toString()
    }
    /**
     * Every character of the key moves up two code points, for example "abc" becomes "cde".
     */
    fun deriveKey(key2: String): String {
        return shiftChars(key2, 2)
    }
}
