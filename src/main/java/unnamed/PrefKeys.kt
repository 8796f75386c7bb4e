package unnamed

import android.content.Context

/**
 * The accelerator's own preferences: the keys it keeps and plain reads and writes of them. A null
 * context reads nothing and writes nothing.
 */
object PrefKeys {
    const val CUR_PROCESS_TAG = "curProcessTag"
    const val ACC_FLAGS = "accFlags"
    const val VPN_FORCE_STOP = "vpnForceStop"
    const val PURE_FORCE_STOP = "pureForceStop"

    private const val PREFS_NAME = "qy_acc_prefs"

    private fun prefs(context: Context?) =
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context?, key: String): String? = prefs(context)?.getString(key, null)

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        prefs(context)?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun putInt(context: Context?, key: String, value: Int) {
        prefs(context)?.edit()?.putInt(key, value)?.apply()
    }

    @JvmStatic
    fun remove(context: Context?, key: String) {
        prefs(context)?.edit()?.remove(key)?.apply()
    }
}
