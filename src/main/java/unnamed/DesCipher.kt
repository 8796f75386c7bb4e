/*
 * Wraps DESede in ECB mode with no padding behind one lazily created instance. Both encrypt and
 * decrypt first turn the key string into a fixed 16-byte array through buildKey, then build a
 * Cipher per call. encrypt zero-fills the input up to a multiple of 8 bytes itself, and decrypt
 * keeps those fill bytes in the returned string. Errors are printed and yield null.
 */
package unnamed

import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class DesCipher private constructor() {
    companion object {
        private val instanceHolder: Lazy<DesCipher> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DesCipher() }

        fun getInstance(): DesCipher = instanceHolder.value
    }

    private val algorithm = "DESede"

    /**
     * src must be a multiple of 8 bytes, since NoPadding adds nothing. Any failure returns null.
     */
    fun decrypt(key: String?, src: ByteArray?): String? {
        val dstString: String?
        if (key.isNullOrBlank()) {
            return null
        }
        try {
            val secretKeySpec = SecretKeySpec(buildKey(key), algorithm)
            val cipher = Cipher.getInstance("$algorithm/ECB/NoPadding", "")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
            val decryptedBytes = cipher.doFinal(src)
            dstString = String(decryptedBytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return dstString
    }

    @Throws(Exception::class)
    fun buildKey(keyStr: String): ByteArray {
        // Shorter keys are zero-filled at the end and longer ones truncated: "abc" gives 3 key
        // bytes followed by 13 zeros.
        val result = ByteArray(16)

        val keyBytes = keyStr.toByteArray(StandardCharsets.UTF_8)
        // 密钥长度不足，补足16位
        if (16 > keyBytes.size) {
            System.arraycopy(keyBytes, 0, result, 0, keyBytes.size)
        } else
            System.arraycopy(keyBytes, 0, result, 0, 16)

        return result
    }

    fun encrypt(key: String?, src: ByteArray): ByteArray? {
        if (key.isNullOrBlank()) {
            return null
        }
        try {
            val srcData: ByteArray
            // Rounds up to the next 8-byte block, for example 13 bytes gives 13/8*8+8 = 16, with 3
            // trailing zero bytes. Input already aligned is used as is.
            if (src.size % 8 != 0) {
                srcData = ByteArray(src.size / 8 * 8 + 8)
                System.arraycopy(src, 0, srcData, 0, src.size)
            } else {
                srcData = src
            }
            val secretKeySpec = SecretKeySpec(buildKey(key), algorithm)
            val cipher = Cipher.getInstance("$algorithm/ECB/NoPadding", "")

//            initialize the cipher
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)

//            encrypt
            return cipher.doFinal(srcData)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
