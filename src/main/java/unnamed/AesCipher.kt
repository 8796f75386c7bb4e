/*
 * Keeps one lazily created AES helper that decrypts strings using a caller-supplied or derived
 * key, and encrypts or decrypts byte arrays using the key and iv fields. Each method builds a
 * fresh Cipher per call, so the shared instance holds only those two fixed fields. Failures are
 * printed and returned as an empty string, an empty array or null instead of being thrown.
 * hexToBytes feeds the hex-input paths of decryptWithDerivedKey and decryptCbc.
 */
package unnamed

import android.util.Base64
import app.torrofen.AesKeyProvider
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one instance even when getInstance is first called
         * from several threads at once.
         */
        private val instanceHolder: Lazy<AesCipher> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AesCipher() }

        fun getInstance(): AesCipher = instanceHolder.value
    }

    private val key = byteArrayOf(
    )

    private val iv = byteArrayOf(

    )

    /**
     * 使用派生密钥的方式进行解密的
     * @param password 密码
     * @param enCipherStr 需要解密的字符串
     * @param paddingModeStr 填充模式
     * @return 解密后的字符串
     */
    fun decryptWithDerivedKey(password: String?, enCipherStr: String?,
                              paddingModeStr: String? = null): String {
        if (password.isNullOrBlank() || enCipherStr.isNullOrBlank())
            return ""
        var plainStr = ""
        try {
            // Only the first 16 characters of the derived string are kept, so 16 ASCII characters
            // give a 128-bit key. A null result returns "". A result shorter than 16 makes
            // substring throw, which the catch below turns into "".
            val derivedPassword = AesKeyProvider.getInstance()
                .deriveKey(password.toByteArray(Charsets.UTF_8))?.substring(0, 16)
                ?: return ""
            val secretKeySpec = SecretKeySpec(derivedPassword.toByteArray(Charsets.UTF_8), "AES")
            // With the default ECB/NoPadding, the ciphertext must be a multiple of 16 bytes (32
            // hex characters). Otherwise doFinal throws and "" is returned.
            val cipher = Cipher.getInstance(paddingModeStr ?: "AES/ECB/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
            val decryptedBytes = cipher.doFinal(hexToBytes(enCipherStr))
            plainStr = String(decryptedBytes, Charsets.UTF_8)
            plainStr = plainStr.replace("[^\\p{Print}]", "")
                .replace(" ", "").replace("", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return plainStr
    }


    fun decryptCbc(password: String?,
                   iv: String?,
                   enCipherStr: String?,
                   isBase64Str: Boolean? = true,
                   paddingModeStr: String? = null): String {

        if (password.isNullOrBlank() || enCipherStr.isNullOrBlank())
            return ""
        var plainStr = ""
        try {
            val cipher = Cipher.getInstance(paddingModeStr ?: "AES/CBC/NoPadding")
            // The key and IV are the raw UTF-8 bytes of the strings. The key must encode to 16, 24
            // or 32 bytes, and the IV to 16 bytes.
            if (iv.isNullOrBlank()) {
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(password.toByteArray(Charsets.UTF_8), "AES")
                )
            } else {
                cipher.init(
                    Cipher.DECRYPT_MODE, SecretKeySpec(password.toByteArray(
                        Charsets.UTF_8), "AES"), IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
                )
            }
            // A null or false isBase64Str treats the input as hex.
            val ps = if (isBase64Str == true)
                Base64.decode(enCipherStr, Base64.NO_WRAP)
            else
                hexToBytes(enCipherStr)

            val decryptedBytes = cipher.doFinal(ps)
            if (decryptedBytes != null && decryptedBytes.isNotEmpty()) {
                plainStr = String(decryptedBytes, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return plainStr
    }

    /**
     * Unlike the string decrypt methods, empty input or a failure yields null rather than "".
     */
    fun decryptBytesToString(encryptAry: ByteArray?): String? {
        if (encryptAry == null || encryptAry.isEmpty())
            return null

        try {
            // Uses the same key and iv fields and the same transformation as encryptToBytes, so
            // that method's output decrypts here.
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(
                Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"),
                IvParameterSpec(iv)
            )

            val decryptedBytes = cipher.doFinal(encryptAry)
            return String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * hex2byte, used to convert hex-string into byte array
     */
    fun hexToBytes(enCipherStr: String): ByteArray {
        // Each pair of hex characters becomes one byte, for example "4a" gives 4*16+10 = 74. An
        // odd trailing character is ignored. A non-hex character throws NumberFormatException,
        // which the callers catch.
        val value = ByteArray(enCipherStr.length / 2)

        for (i in 0 until enCipherStr.length / 2) {
            value[i] = (enCipherStr.substring(i * 2, i * 2 + 1).toInt(16) * 16
                    + enCipherStr.substring(i * 2 + 1, i * 2 + 2).toInt(16))
                .toByte()
        }

        return value
    }

    /**
     * 使用AES-128-CBC加密模式，key需要为16位，key和iv可以相同！
     * @param payload    需要加密的字符串
     */
    fun encryptToBytes(payload: String?): ByteArray {
        if (payload.isNullOrBlank())
            return byteArrayOf()
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"),
                IvParameterSpec(iv)
            )//使用CBC模式，需要一个向量iv，可增加加密算法的强度
            // PKCS7 pads up to the next 16-byte block: a 5-byte payload encrypts to 16 bytes, and
            // a 16-byte payload to 32.
            val encrypted = cipher.doFinal(payload.toByteArray(Charsets.UTF_8))

            return encrypted
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return byteArrayOf()
    }
}
