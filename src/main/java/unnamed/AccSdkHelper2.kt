package unnamed

import android.util.Base64

/**
 * The accelerator's cipher helper for log lines: AES (AesCipher) with the result in Base64.
 */
class AccSdkHelper2 private constructor() {

    /** Returns null for blank text and when the cipher gives nothing. */
    fun encryptAes(plainText: String?): String? {
        if (plainText.isNullOrBlank()) return null
        val encrypted = AesCipher.getInstance().encryptToBytes(plainText)
        if (encrypted.isEmpty()) return null
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    companion object {
        private val holder: AccSdkHelper2 by lazy { AccSdkHelper2() }

        @JvmStatic
        fun getInstance(): AccSdkHelper2 = holder

        @JvmStatic
        fun getInstance2(): AccSdkHelper2 = holder
    }
}
