/*
 * Installs downloaded APK files through the device's web browser. It serves each file from a local
 * HTTP server and opens the file's URL in an external browser. installFromPath creates and starts
 * the server, switching to a second port if the first fails, and records the file in pendingFiles.
 * removePendingFile and stopServerIfIdle shut the server down once no file is pending. Whether
 * browser install applies is decided from settings plus the installed package names, and the
 * answer is cached in cachedInstallMatch.
 */
package app.download6

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import app.analytics.CommonMeta
import com.gh.common.util.PackageHelper
import app.dalrerex.DalrerexUploader
import app.meta.NullableReturn
import app.utils.JsonUtils
import app.utils.SharedPrefsHelper
import com.gh.download.server.BrowserDownloadService
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.entity.NewSettingsEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.google.gson.JsonObject
import com.fenrovio.assistant.HaloApp
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject
import app.utils.ToastUtils2
import settings.AppSettings

@Suppress("NOTHING_TO_INLINE")
object BrowserInstallHelper {

    enum class InstallType {
        SWITCH_INSTALL_SETTING,
        SWITCH_INSTALL_SETTING_APP,
        SWITCH_INSTALL_SETTING_WEB,
        // the switch-install page opened from the game detail's browser-install hint
        SWITCH_INSTALL_GUIDE_ACCESS,
    }

    private const val PORT = 40705
    private const val FALLBACK_PORT = 40706
    private val mContext: Application by lazy { HaloApp.getInstance().asApplication() }
    private lateinit var mServer: DownloadServer
    /**
     * Once set to true it is never reset, so every later server and URL uses FALLBACK_PORT.
     */
    private var usingFallbackPort = false
    /**
     * Null means undecided. It is set only when a blacklist, whitelist or keyword rule matched, so
     * a device matching none recomputes the answer on each call.
     */
    private var cachedInstallMatch: Boolean? = null
    @JvmStatic
    fun isBrowserInstallMatched(): Boolean {
        val newSettings = AppSettings.loadNewSettings() ?: return false
        val browserInfo = newSettings.installModel?.mode
        // A mode of "matched" in settings forces browser install without checking any package
        // lists.
        return if (browserInfo == "matched") {
            true
        } else {
            matchInstallModel(newSettings)
        }
    }

    @JvmStatic
    fun checkInstallModel(): Boolean {
        val newSettings = AppSettings.loadNewSettings() ?: return false
        return matchInstallModel(newSettings)
    }

    @Suppress("NOTHING_TO_INLINE")
    @JvmStatic
    inline fun canInstallInBrowser(gameEntity: GameEntity) = isBrowserInstallMatched()  && isBrowserInstallFlagOn() && gameEntity.isBrowserInstallEnabled

    /** The device installs through the browser, but this game cannot be installed that way. */
    @JvmStatic
    fun isUnsupportedBrowserInstall(gameEntity: GameEntity) =
        isBrowserInstallMatched() && isBrowserInstallFlagOn() && !gameEntity.isBrowserInstallEnabled

    /**
     * Holds file names with ".apk" removed. stopServerIfIdle stops the server only when this set
     * is empty.
     */
    val pendingFiles by lazy {
        hashSetOf<String>()
    }

    @JvmStatic
    fun isBrowserInstallFlagOn(): Boolean {
        return SharedPrefsHelper.getBoolean2("use_browser_to_install")
    }

    fun installFromPath(filePath: String) {
        if (!::mServer.isInitialized) {
            mServer = createServer(if (usingFallbackPort) FALLBACK_PORT else PORT)
        }
        // If starting on the primary port fails, a new server on FALLBACK_PORT is started through
        // startServer, which shows a toast instead of reporting the failure.
        if (!mServer.isAlive()) {
            if (!tryStartServer()) {
                usingFallbackPort = true
                mServer = createServer(FALLBACK_PORT)
                if (!mServer.isAlive()) {
                    startServer()
                }
            }
        }
        // For example, "/sdcard/d/game.apk" gives "game.apk". The non-inline URL uses "game", and
        // pendingFiles always stores "game" so removePendingFile can match it.
        var fileName = filePath.substringAfterLast(File.separator)
        if (!mServer.isInline()) {
            fileName = fileName.removeSuffix(".apk")
        }
        val url = "${if (usingFallbackPort) "http://127.0.0.1:40706/" else "http://127.0.0.1:40705/"}$fileName"
        pendingFiles.add(fileName.removeSuffix(".apk"))

        if (mServer.isInline()) {
            // In inline mode the local URL is URL-encoded, then Base64-encoded without line
            // breaks, and handed to a redirect page instead of being opened directly.
            val encodeUrl = Base64.encodeToString(URLEncoder.encode(url).trim().toByteArray(), Base64.NO_WRAP)
            openInBrowser("https://download.example/redirect?location=base64($encodeUrl)")
        } else {
            openInBrowser(url)
        }
    }

    // The phone's browser (not the in-app web page) fetches the file from the local server.
    private fun openInBrowser(url: String) = mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /**
     * Serializes the exposure entity to a Gson tree, which the cast assumes is a JSON object. It
     * then adds "uni_filename" with ".apk" appended, so downloadId "abc" gives "abc.apk".
     */
    private fun buildPayload(exposureEntity: ExposureEntity, fileName: String): JSONObject {
        val jsonObject = JsonUtils.gson.toJsonTree(exposureEntity) as JsonObject
        jsonObject.addProperty("uni_filename", "$fileName.apk")
        return JSONObject(jsonObject.toString())
    }

    private var packageNames: List<String> = listOf()
        get() {
            // A non-empty list is cached for good. An empty result is not stored, so the installed
            // packages are queried again on the next read.
            if (field.isNotEmpty()) {
                return field
            }
            val installedPackageNames = PackageHelper.getInstalledPackageNames(mContext, 0)
            if (installedPackageNames.isNotEmpty()) {
                field = installedPackageNames
                return field
            } else {
                return field
            }
        }

    fun getPackageNamesList(): List<String> {
        return packageNames
    }

    private fun createServer(port: Int) = DownloadServer(port).apply {
        for (packageName in packageNames) {
            // Inline mode is turned on if any installed package name contains either substring;
            // one match is enough.
            if (packageName.contains("com.freeme") || packageName.contains("com.zhuoyi")) {
                setInline(true)
                break
            }
        }
    }

    /**
     * 匹配安装模式，true 为浏览器安装，后面的规则覆盖前面的结果
     * 1. 在浏览器安装黑名单内，使用APP内安装
     * 2. 在浏览器安装白名单内，使用浏览器安装
     * 3. 在浏览器安装白关键字内，使用浏览器安装
     * 4. 剩余情况使用APP内安装
     */
    @NullableReturn
    fun refreshSettings(newSettings: NewSettingsEntity?) {
        if (newSettings != null) {
            matchInstallModel(newSettings)
        }
    }

    private fun matchInstallModel(newSettings: NewSettingsEntity): Boolean {
        // Returns the cached decision if there is one. With no known installed packages it answers
        // false without caching.
        cachedInstallMatch?.run { return this }
        val packageNames = getPackageNamesList()
        if (packageNames.isEmpty()) return false
        val installModel = newSettings.installModel
        installModel?.blackList?.let {
            if (it.any { packageNames.contains(it) }) {
                cachedInstallMatch = false
            }
        }
        // The whitelist is checked after the blacklist, so a package listed in both sets the
        // answer to false and then to true.
        installModel?.whiteList?.let {
            if (it.any { packageNames.contains(it) }) {
                cachedInstallMatch = true
            }
        }
        installModel?.whiteKeywords?.forEach { integratedStr ->
            packageNames.forEach {
                if (it.contains(integratedStr)) {
                    cachedInstallMatch = true
                    // This skips only to the next package name; it does not leave either loop.
                    return@forEach
                }
            }
        }
        return cachedInstallMatch ?: false
    }

    fun trackSwitchEvent(type: InstallType) {
        val data = JSONObject()
        // Failures while filling the object are swallowed, so a partial object is still uploaded.
        kotlin.runCatching {
            // The event name is the enum name lowercased, e.g. SWITCH_INSTALL_SETTING_APP becomes
            // "switch_install_setting_app".
            data.put("event", type.toString().lowercase(Locale.CHINA))
            data.put("meta", CommonMeta.getMeta())
            data.put("timestamp", System.currentTimeMillis() / 1000)
        }

        DalrerexUploader.submitJsonObjectFlat(data, "event", false, false)
    }

    fun trackDownloadEvent(exposureEvent: ExposureEvent, downloadId: String, isComplete: Boolean) {
        val data = JSONObject()
        kotlin.runCatching {
            data.put("event", if (isComplete) "web_download_complete" else "web_download")
            data.put("payload", buildPayload(exposureEvent.payload, downloadId))
            data.put("meta", CommonMeta.getMeta())
            data.put("source", JSONArray(JsonUtils.toJson(exposureEvent.source)))
            // The timestamp is in whole seconds.
            data.put("timestamp", System.currentTimeMillis() / 1000)
        }
        DalrerexUploader.submitJsonObjectFlat(data, "event", false, false)
    }

    fun removePendingFile(filePath: String?) {
        filePath?.run {
            // Strips the directory and ".apk" the same way installFromPath does, so the key
            // matches the one added there.
            val fileName = filePath.substringAfterLast(File.separator).removeSuffix(".apk")
            pendingFiles.remove(fileName)
            stopServerIfIdle()
        }
    }

    fun startServer() {
        try {
            mServer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.showToast(mContext, "浏览器下载服务开启失败")
        }
    }

    /**
     * Returns false if the server start throws, or if the foreground service start throws on
     * Android O and later.
     */
    fun tryStartServer(): Boolean {
        try {
            mServer.start()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                HaloApp.getInstance().startForegroundService(Intent(HaloApp.getInstance(), BrowserDownloadService::class.java))
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    fun stopServerIfIdle() {
        // Does nothing while any file is pending or before a server was ever created. On Android O
        // and later it also stops the foreground service.
        if (::mServer.isInitialized && pendingFiles.size == 0) {
            mServer.stop()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                HaloApp.getInstance().stopService(Intent(HaloApp.getInstance(), BrowserDownloadService::class.java))
            }
        }
    }
}
