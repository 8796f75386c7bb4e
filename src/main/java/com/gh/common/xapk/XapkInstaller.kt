package com.gh.common.xapk

import android.content.Context
import android.content.pm.PackageInstaller.SessionParams
import app.analytics.InstallHelper
import android.os.Environment
import com.gh.common.AppExecutor
import com.gh.common.util.PackageInstaller
import com.gh.common.util.SentryHelper
import com.gh.common.util.debugWarning
import com.gh.common.util.getFileSuffix
import com.gh.download.DownloadManager
import com.fenrovio.assistant.HaloApp
import com.gh.download.DownloadEntity
import com.fenvifen.utils.Utils
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

object XapkInstaller : IXapkUnzipListener {

    /**
     * Replaced on every install call, so onUnzipped saves through the most recent context.
     */
    private var mContext: Context
    private val mXapkUnzipThreadMap: MutableMap<String, XapkUnzipThread>

    /** Paths whose unzipped APK OnSuccessTask handed to the installer; install or cancel of the path clears it. */
    internal val mInstallingPaths: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Unzipped XAPKs (by path) whose install waits for the app to come back to the foreground. */
    internal val mPendingInstalls: MutableMap<String, DownloadEntity> = Collections.synchronizedMap(LinkedHashMap())

    init {
        mContext = HaloApp.getInstance().application.applicationContext
        // The synchronized wrapper makes each single get, put or remove atomic.
        mXapkUnzipThreadMap = Collections.synchronizedMap(HashMap())
    }

    @JvmStatic
    fun install(context: Context, downloadEntity: DownloadEntity, showTip: Boolean) {

        mContext = context.applicationContext
        mInstallingPaths.remove(downloadEntity.path)

        // The suffix must match exactly. Any other file is handed to PackageInstaller as a plain
        // APK.
        if ("xapk" == downloadEntity.path.getFileSuffix()) {
            startUnzip(downloadEntity)
            if (showTip) Utils.toast(mContext, "解压过程请勿退出光环助手！")
        } else {
            debugWarning("如果是Apk包请使用PackageInstaller进行安装")
            PackageInstaller.installEntity(context, downloadEntity)
        }
    }

    /** True for a download whose file is an XAPK package (suffix "xapk"). */
    @JvmStatic
    fun isXapk(downloadEntity: DownloadEntity): Boolean = "xapk" == downloadEntity.path.getFileSuffix()

    /**
     * True when the shared OBB folder (Android/obb on external storage, where an XAPK's OBB files
     * are unzipped) cannot be written by this app.
     */
    @JvmStatic
    fun isObbRestricted(): Boolean = !File(Environment.getExternalStorageDirectory(), "Android/obb").canWrite()

    /**
     * On a resume of the app: starts the install of each unzipped XAPK whose install waited while
     * the app was in the background.
     */
    @JvmStatic
    fun checkPendingInstall() {
        if (mPendingInstalls.isEmpty()) return
        val pending = synchronized(mPendingInstalls) { ArrayList(mPendingInstalls.values).also { mPendingInstalls.clear() } }
        for (entity in pending) {
            val apkPath = entity.meta["xapk_package_path"]
            if (apkPath.isNullOrEmpty()) continue
            mInstallingPaths.add(entity.path)
            installUnzipped(mContext, entity)
        }
    }

    /**
     * Installs the APKs an unzip wrote ("xapk_package_path", one path per APK): a single APK through
     * the installer screen, a split package's parts together in one installer session, which
     * XapkInstallReceiver hears the answer of.
     */
    @JvmStatic
    fun installUnzipped(context: Context, downloadEntity: DownloadEntity) {
        val apks = downloadEntity.meta["xapk_package_path"].orEmpty().split(File.pathSeparator)
        if (apks.size == 1) {
            PackageInstaller.installPackage(context, apks[0])
            return
        }
        val installer = context.packageManager.packageInstaller
        val sessionId = installer.createSession(SessionParams(SessionParams.MODE_FULL_INSTALL))
        installer.openSession(sessionId).use { session ->
            for (apk in apks.map(::File)) {
                session.openWrite(apk.name, 0, apk.length()).use { output ->
                    apk.inputStream().use { it.copyTo(output) }
                    session.fsync(output)
                }
            }
        }
        InstallHelper.instance.commitSession(context, downloadEntity.packageName, downloadEntity.path, sessionId)
    }

    /** The package of the XAPK at this path was installed: it is no longer installing or waiting. */
    @JvmStatic
    fun completeInstall(path: String) {
        mInstallingPaths.remove(path)
        mPendingInstalls.remove(path)
    }

    /**
     * The package installer's answer for the package at this path (XapkInstallReceiver): 1
     * installed, 2 failed (no longer installing, so it may be installed again), 0 the confirmation
     * screen is open (still installing).
     */
    @JvmStatic
    fun onInstallResult(path: String, result: Int) {
        when (result) {
            1 -> completeInstall(path)
            2 -> mInstallingPaths.remove(path)
        }
    }

    /** True while the XAPK at this path is being unzipped. */
    @JvmStatic
    fun isUnzipping(path: String): Boolean = mXapkUnzipThreadMap.containsKey(path)

    /** True once the XAPK at this path unzipped and the install of its APK was started. */
    @JvmStatic
    fun isInstalling(path: String): Boolean = mInstallingPaths.contains(path)

    private fun startUnzip(entity: DownloadEntity) {
        @Suppress("NAME_SHADOWING") val mXapkUnzipThreadMap = mXapkUnzipThreadMap

        // Only one unzip runs per path. Calling install again for the same path while it runs is
        // ignored.
        if (mXapkUnzipThreadMap[entity.path] == null) {
            entity.meta.remove("xapk_package_path")
            val xapkUnzipThread = XapkUnzipThread(entity, this)
            mXapkUnzipThreadMap[entity.path] = xapkUnzipThread
            xapkUnzipThread.start()
        }
    }

    override fun onProgress(downloadEntity: DownloadEntity, unzipPath: String, current: Long, total: Long) {
        AppExecutor.uiExecutor.execute(OnProgressTask(total, current, downloadEntity))
    }

    override fun onUnzipped(downloadEntity: DownloadEntity, unzipPath: String) {
        // Each apk path is recorded in the entity's meta (a split package has several, joined by
        // the path separator) and persisted. Other unzipped files are not recorded.
        if ("apk" == unzipPath.getFileSuffix()) {
            val extraMap = downloadEntity.meta
            extraMap["xapk_package_path"] = listOfNotNull(extraMap["xapk_package_path"], unzipPath).joinToString(File.pathSeparator)
            DownloadManager.getInstance(mContext).saveEntity(downloadEntity)
        }
    }

    override fun onCancel(downloadEntity: DownloadEntity) {
        // Removing the entry lets a later install on the same path start a new unzip.
        mXapkUnzipThreadMap.remove(downloadEntity.path)
        AppExecutor.uiExecutor.execute(OnCancelTask(downloadEntity))
    }

    override fun onFailure(downloadEntity: DownloadEntity, exception: Exception) {
        mXapkUnzipThreadMap.remove(downloadEntity.path)
        AppExecutor.uiExecutor.execute(OnFailureTask(downloadEntity))
        SentryHelper.onEvent("XAPK_UNZIP_ERROR", "gameName", downloadEntity.name, "errorDigest", exception.localizedMessage)
    }

    override fun onSuccess(downloadEntity: DownloadEntity) {
        mXapkUnzipThreadMap.remove(downloadEntity.path)
        AppExecutor.uiExecutor.execute(OnSuccessTask(downloadEntity))
    }

    @JvmStatic
    fun cancel(downloadEntity: DownloadEntity) {
        mInstallingPaths.remove(downloadEntity.path)
        mPendingInstalls.remove(downloadEntity.path)
        val thread = mXapkUnzipThreadMap[downloadEntity.path]
        if (thread != null) {
            // With no running thread, onCancel is called directly so the cancel task still runs on
            // the UI executor.
            thread.cancel(true)
        } else {
            onCancel(downloadEntity)
        }
    }
}
