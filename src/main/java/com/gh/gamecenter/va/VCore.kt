/*
 * Supplies the process-wide IVa service. getInstance resolves the VA core routed at
 * "/vaCore/vaCore" once and caches it. VCore itself is the fallback when nothing is routed, and
 * its methods report nothing installed, nothing running and no core ready. getInstance's return
 * type is non-null, so callers must expect false, 0, empty strings and empty collections instead
 * of nulls or exceptions.
 */
package com.gh.gamecenter.va

import android.app.Activity
import android.content.ContentValues
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.gh.gamecenter.va.provider.IVa

import entity.GameEntry
import entity.InstallResult

import listener.ArchiveListener

import java.io.File

class VCore : IVa {

    companion object {
        @Volatile
        private var instance: IVa? = null

        fun getInstance(): IVa {
            // Returns the cached instance without taking a lock; otherwise it navigates under the
            // companion's lock and stores the result.
            return instance ?: synchronized(this) {
                // Falls back to this empty implementation when no VA core is routed
                val va = (ARouter.getInstance()
                    .build("/vaCore/vaCore").navigation() as? IVa)
                    ?: VCore()
                // The fallback is cached as well, so ARouter is not asked again in this process
                // even if a core becomes routable later.
                instance = va
                va
            }
        }
    }


    override fun init(context: Context?) {
    }

    override fun isVaActivity(activity: Activity): Boolean {
        return false
    }

    override fun installFromFile(file: File): Boolean {
        return false
    }

    override fun startApp(packageName: String): Boolean {
        return false
    }

    override fun installFromPath(path: String?): InstallResult {
        // Returns a fixed InstallResult of -1 and an empty string rather than throwing.
        return InstallResult(-1, "")
    }

    override fun filterGames(source: List<GameEntry>): List<GameEntry> {
        // Every entry is filtered out: an empty list is returned, not the source.
        return emptyList()
    }

    override fun isPackageSupported(packageName: String): Boolean {
        // Unlike the other queries, this one reports every package as supported, so callers gated
        // on it still reach startApp or installFromFile, which return false.
        return true
    }

    override fun getInstalledTime(packageName: String): Long {
        return 0
    }

    override fun getPackageNameById(id: String): String {
        return ""
    }

    override fun isAppRunning(packageName: String): Boolean {
        return false
    }

    override fun getLastLaunchTime(packageName: String): Long {
        return 0
    }

    override fun getPluginVersion(): String {
        return ""
    }

    override fun getCoreVersion(): String {
        return ""
    }

    override fun isCoreReady(): Boolean {
        return false
    }

    override fun getCorePackageName(): String {
        return ""
    }

    override fun launchWithArchive(
        packageName: String,
        archiveConfigJsonStr: String,
        isRunInExt: Boolean
    ): Boolean {
        return false
    }

    /**
     * Backup does nothing and never calls the listener, so a caller waiting on ArchiveListener
     * gets no callback; restoreArchive behaves the same way.
     */
    override fun <T : Any?> backupArchive(
        context: Context,
        packageName: String,
        archiveConfig: String,
        archiveFile: T,
        listener: ArchiveListener
    ) {

    }

    override fun <T : Any?> restoreArchive(
        context: Context,
        packageName: String,
        archiveFile: T,
        archiveConfig: String?,
        listener: ArchiveListener
    ) {

    }

    override fun getHostParams(
        gid: String,
        oaid: String,
        hostVersion: String,
        hostChannel: String
    ): Map<String, String> {
        // No host parameters are produced, and updateParams likewise discards the map it is given.
        return emptyMap()
    }

    override fun updateParams(
        kv: Map<String, String>
    ) {

    }

    override fun getUserValues(token: String, userName: String?, userAvatar: String?): ContentValues {
        return ContentValues()
    }

    override fun isAppInstalled(packageName: String): Boolean {
        return false
    }
}
