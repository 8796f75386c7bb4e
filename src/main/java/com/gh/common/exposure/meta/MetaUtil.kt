/*
 * Gathers device and app details for exposure logs and assembles them into a Meta: identifiers,
 * build and network facts, channel and user. The IMEI and Android ID are cached first in fields
 * and then in SharedPreferences through SPUtils, and their getters return an empty string whenever
 * HaloApp.canAccessDeviceInfo refuses. buildMeta rebuilds the Meta on each call, while getMeta
 * builds it only when none exists yet.
 */
package com.gh.common.exposure.meta

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import com.gh.common.util.SPUtils
import account.UserSession
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.common.exposure.meta.Meta
import com.leon.channel.helper.ChannelReaderUtil
import com.walkud.rom.checker.RomIdentifier

object MetaUtil {

    private val application: Application = HaloApp.getInstance().application

    /**
     * Null until buildMeta runs; each buildMeta call replaces it.
     */
    private var meta: Meta? = null
    private var channel = ""
    /**
     * Null means not looked up yet; an empty string means looked up with no result, which getImei
     * then returns without asking again.
     */
    private var imei: String? = null
    private var encodedImei: String? = null
    private var androidId: String? = null
    private var encodedAndroidId: String? = null
    private var romName: String? = null
    private var romVersion: String? = null

    /**
     * 获取 Imei 并将其保存在 sharedPreference 中
     */
    @JvmStatic
    fun getImei(): String {
        if (!HaloApp.canAccessDeviceInfo(HaloApp.getInstance().application)) {
            return ""
        }
        if (imei != null) {
            return imei ?: ""
        }
        // A stored empty value is kept in memory but does not end the lookup, so the device is
        // asked once more.
        SPUtils.getString("imei")?.let {
            imei = it
            if (!TextUtils.isEmpty(it)) {
                return imei ?: ""
            }
        }
        if (application.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            val tm = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // From Android 10 the IMEI is not read; an empty value goes into both caches so later
            // calls return at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SPUtils.setString("imei", "")
                imei = "" // imei 需要系统级权限，不再获取
                return ""
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0 版本
                imei = tm.imei ?: ""
                SPUtils.setString("imei", imei)
                return imei ?: ""
            }
            @Suppress("DEPRECATION")
            imei = tm.deviceId ?: ""
            SPUtils.setString("imei", imei)
            return imei ?: ""
        }
        // Without READ_PHONE_STATE nothing is cached, so the next call checks the permission
        // again.
        return ""
    }

    @JvmStatic
    fun getEncodedImei(): String {
        // Runs the IMEI lookup first; if access is refused the field stays null, no encoding
        // happens and the result is empty.
        if (imei == null) {
            getImei()
        }
        if (TextUtils.isEmpty(encodedImei) && imei != null) {
            try {
                // Base64 of the trimmed UTF-8 value without line breaks, e.g. "abc" becomes
                // "YWJj"; it is computed once and then served from encodedImei.
                encodedImei = Base64.encodeToString(
                    getImei().trim().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }
        }
        return encodedImei ?: ""
    }

    /**
     * 注意： on Android 8.0 (API level 26) and higher versions of the platform,
     *       a 64-bit number (expressed as a hexadecimal string),
     *       unique to each combination of app-signing key, user, and device.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getEncodedAndroidId(): String {
        if (androidId == null) {
            getAndroidId()
        }
        // Same caching as getEncodedImei: encoded once after the Android ID has been looked up,
        // empty otherwise.
        if (TextUtils.isEmpty(encodedAndroidId) && androidId != null) {
            try {
                encodedAndroidId = Base64.encodeToString(
                    getAndroidId().trim().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }
        }
        return encodedAndroidId ?: ""
    }

    /**
     * 获取 androidId 并将其保存在 sharedPreference 中
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String {
        if (!HaloApp.canAccessDeviceInfo(HaloApp.getInstance().application)) {
            return ""
        }
        if (androidId != null) {
            return androidId ?: ""
        }
        SPUtils.getString("android_id")?.let {
            androidId = it
            if (!TextUtils.isEmpty(it)) {
                return androidId ?: ""
            }
        }
        return try {
            // The value read goes into the field and SharedPreferences; a failure caches an empty
            // string instead.
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).apply {
                androidId = this
                SPUtils.setString("android_id", this)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            androidId = ""
            SPUtils.setString("android_id", androidId)
            ""
        }
    }

    fun buildMeta() {
        // ROM name and version are looked up once; if identification throws they stay null and are
        // tried again on the next build.
        if (romName == null) {
            try {
                romName = RomIdentifier.getRom().name
                romVersion = RomIdentifier.getRom().versionName
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

        meta = Meta(
            model = getModel(),
            manufacturer = getManufacturer(),
            android_sdk = getSdkVersion(),
            android_version = getReleaseVersion(),
            network = getNetworkType(),
            os = getPlatform(),
            gid = HaloApp.getInstance().getGid(),
            oaid = HaloApp.getInstance().getOaid(),
            channel = getChannel(),
            appVersion = "4.7.4",
            userId = UserSession.getInstance().getUserId(),
            rom = romName + romVersion
        )
    }

    /**
     * Builds only when no Meta exists; later calls return the cached one even if the network or
     * user has changed.
     */
    fun getMeta(): Meta {
        if (meta == null) {
            buildMeta()
        }
        return meta!!
    }

    private fun getChannel(): String {
        // An empty channel is looked up again on every call, a non-empty one is kept, and a null
        // from the reader becomes an empty string.
        if (TextUtils.isEmpty(channel)) {
            channel = if (ChannelReaderUtil.getChannel(application) != null) ChannelReaderUtil.getChannel(application) else ""
        }
        return channel
    }

    fun getModel() = Build.MODEL

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getSdkVersion(): Int? = Build.VERSION.SDK_INT

    fun getReleaseVersion(): String = Build.VERSION.RELEASE

    fun getNetworkType(): String {
        // Without ACCESS_NETWORK_STATE, with no active network, or for a type other than Wi-Fi,
        // WiMAX or mobile, the result is "unknown".
        if (application.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "unknown"
        }
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        if (info != null) {
            when(info.type) {
                ConnectivityManager.TYPE_WIFI -> { return "Wifi" }
                ConnectivityManager.TYPE_WIMAX -> { return "WifiMax" }
                // Mobile falls through to the generation check below.
                ConnectivityManager.TYPE_MOBILE -> {
                }
                else -> { return "unknown" }
            }
            val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // A SIM that is not ready gives "unknown" rather than a cellular label.
            if (telephonyManager.simState != TelephonyManager.SIM_STATE_READY) {
                return "unknown"
            }
            // Maps the radio type to a generation, e.g. NETWORK_TYPE_LTE gives "Cellular - 4G";
            // types not listed give "Cellular - Unknown Generation".
            return when(telephonyManager.networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_IDEN,
                TelephonyManager.NETWORK_TYPE_1xRTT -> "Cellular - 2G"

                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "Cellular - 3G"

                TelephonyManager.NETWORK_TYPE_LTE -> "Cellular - 4G"

                TelephonyManager.NETWORK_TYPE_UNKNOWN -> "Cellular - Unknown"

                else -> "Cellular - Unknown Generation"
            }
        }
        return "unknown"
    }

    fun getPlatform(): String {
        return "android"
    }
}
