package device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.AppContext
import com.gh.gamecenter.common.exposure.meta.Meta
import com.gh.gamecenter.core.provider.IUserManagerProvider
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.therouter.TheRouter
import com.walkud.rom.checker.RomIdentifier

/**
 * The device and app values that events, reports and requests carry. The meta is built on first use
 * and kept until refresh() builds it again (on a new session or user). gid and oaid are the ids the
 * app stored in its "Halo" preferences.
 */
object DeviceInfo {

    private var meta: Meta? = null
    private var androidId: String? = null

    @JvmStatic
    fun refresh() {
        val app = AppContext.INSTANCE.application
        val prefs = app.getSharedPreferences("Halo", Context.MODE_PRIVATE)
        val rom = RomIdentifier.getRom()
        meta = Meta(
            Build.MODEL,
            Build.MANUFACTURER,
            Build.VERSION.SDK_INT,
            Build.VERSION.RELEASE,
            getNetwork(app),
            "android",
            prefs.getString("gid", ""),
            prefs.getString("sp_oaid", ""),
            ChannelReaderUtil.getChannel(app) ?: "",
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "",
            TheRouter.get(IUserManagerProvider::class.java)?.getUserId() ?: "",
            rom.name + rom.versionName
        )
    }

    /**
     * Called when a request gave up after its retries: the network may have changed since the meta
     * was built, so it is built again and later events carry the current values.
     */
    @JvmStatic
    fun report() {
        refresh()
    }

    @JvmStatic
    fun getMeta(): Meta {
        if (meta == null) {
            refresh()
        }
        return meta!!
    }

    /** The device's ROM (vendor system name and its version). */
    @JvmStatic
    fun getRom(): RomIdentifier.Rom = RomIdentifier.getRom()

    /** The Android version the device runs (e.g. "13"), which games' system-version limits are checked against. */
    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    /** The Android ID, read once per process. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        if (androidId == null) {
            androidId = Settings.Secure.getString(AppContext.INSTANCE.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
        return androidId ?: ""
    }

    /**
     * The device id that requests and reports carry: the device key (gid) that DeviceRegistrar stores
     * in the "Halo" preferences once it is handed out (HaloApp.getGid reads the same value); "" until then.
     */
    @JvmStatic
    fun getDeviceId(): String =
        AppContext.INSTANCE.application.getSharedPreferences("Halo", Context.MODE_PRIVATE).getString("gid", "") ?: ""

    /**
     * The id sent in place of a blank OAID: "GID" and the device key, as DeviceRegistrar reports it
     * then; "" while there is no key.
     */
    @JvmStatic
    fun getFallbackId(): String = getDeviceId().let { if (it.isEmpty()) "" else "GID$it" }

    /** For callers that reach the holder as an instance. */
    @JvmStatic
    fun getInstance(): DeviceInfo = this

    /** The current network type (as getNetwork gives it). */
    val network: String
        get() = getNetwork(AppContext.INSTANCE.application)

    /** The device tag ("jnfj"): the Android ID in Base64. */
    @JvmStatic
    fun getJnfj(): String = Base64.encodeToString(getAndroidId().trim().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** The device identifier ("dia"): the system user agent, with characters outside ASCII escaped. */
    @JvmStatic
    fun getDia(): String {
        val agent = System.getProperty("http.agent") ?: ""
        val escaped = StringBuilder()
        for (c in agent) {
            if (c.code in 32..126) escaped.append(c) else escaped.append(String.format("\\u%04x", c.code))
        }
        return escaped.toString()
    }

    @JvmStatic
    fun getNetwork(context: Context): String {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "unknown"
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info != null && info.isConnected) {
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> return "WIFI"
                ConnectivityManager.TYPE_MOBILE -> return "MOBILE"
            }
        }
        return "无网络"
    }
}
