package com.gh.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tracking.PermissionHelper
import settings.AppSettings
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.fenrovio.assistant.HaloApp
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper

object PackageHelper {
    private var downloadBlackList = arrayListOf<String>()
    private var commentBlackList = arrayListOf<String>()
    private var gamePackageMatches: ArrayList<SettingsEntity.GameWithPackages> = arrayListOf()
    private var installedPackages: HashSet<String> = HashSet()
    private var filteredPackages: HashSet<String> = HashSet()
    // Whether the installed-apps list permission is still missing; set on every refresh of the installed packages.
    private val permissionLiveData = MutableLiveData<Boolean>()
    // Set once the wait for the settings (which carry the installed-package API switch) has run out.
    @Volatile
    private var apiSwitchWaitOver = false

    fun getDownloadBlackList(): ArrayList<String> = downloadBlackList

    fun getCommentBlackList(): ArrayList<String> = commentBlackList

    fun getGamePackageMatches(): ArrayList<SettingsEntity.GameWithPackages> = gamePackageMatches

    /**
     * The set is queried on first use. An empty result, from no user apps or a failed query, is
     * queried again on every call.
     */
    fun getInstalledPackages(): HashSet<String> {
        if (installedPackages.isEmpty()) {
            installedPackages = queryUserPackages(HaloApp.getInstance().application)
        }
        return installedPackages
    }

    fun getFilteredPackages(): HashSet<String> = filteredPackages

    /**
     * The package names of all installed apps, read with the given PackageManager flags.
     */
    @JvmStatic
    fun getInstalledPackageNames(context: Context, flags: Int): List<String> =
        PackageUtils.getInstalledPackages(context, flags).map { it.packageName }

    /** The installed apps' package infos, read with the given PackageManager flags (empty when the query fails). */
    @JvmStatic
    fun getInstalledPackages(context: Context, flags: Int): List<PackageInfo> = PackageUtils.getInstalledPackages(context, flags)

    @JvmStatic
    fun refreshInstalledPackages() {
        installedPackages = queryUserPackages(HaloApp.getInstance().application)
        filterPackages()
        permissionLiveData.postValue(PermissionHelper.needsInstalledAppsPermission(HaloApp.getInstance().application))
    }

    /**
     * Asks for the installed-apps list permission (with its intro dialog when showDialog is true;
     * without it a missing permission is reported as refused) and refreshes the installed packages
     * once it is granted.
     */
    fun requestPermission(activity: FragmentActivity, showDialog: Boolean, callback: (Boolean) -> Unit) {
        if (!showDialog && PermissionHelper.needsInstalledAppsPermission(activity)) {
            callback(false)
            return
        }
        PermissionHelper.checkInstalledAppsPermission(activity) { granted ->
            if (granted) refreshInstalledPackages()
            callback(granted)
        }
    }

    /** The user has let the app read the installed-apps list (its permission is granted or not needed). */
    fun isPackageListAgreed(): Boolean =
        !PermissionHelper.needsInstalledAppsPermission(HaloApp.getInstance().application)

    /** After timeoutMs the installed packages are read without waiting longer for the settings' switch (see isReady). */
    fun ignoreInstalledPackageApiSwitchAfterTimeout(timeoutMs: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ apiSwitchWaitOver = true }, timeoutMs)
    }

    /** The installed packages may be read: the list is agreed and the settings have come (or the wait for them is over). */
    fun isReady(): Boolean = isPackageListAgreed() && (AppSettings.getSettings() != null || apiSwitchWaitOver)

    fun refresh() = refreshInstalledPackages()

    /**
     * A package this app has seen installed (true) or removed (false) goes into or out of the
     * installed (and filtered) packages already read, so they stay current without a new query.
     */
    fun setWhitelisted(packageName: String, whitelisted: Boolean) {
        if (installedPackages.isEmpty()) return
        if (whitelisted) installedPackages.add(packageName) else installedPackages.remove(packageName)
        filterPackages()
    }

    /**
     * The first start of a new version over an older install (whose privacy policy was agreed
     * before): the installed packages are read at once, without waiting for the settings' switch.
     */
    fun migrateApiSwitch(activity: Activity) {
        apiSwitchWaitOver = true
        if (isPackageListAgreed()) refreshInstalledPackages()
    }

    /** On the main thread, drops from the installed (and filtered) packages the names the given installed set no longer holds. */
    fun scheduleStaleRemoval(installed: Set<String>) {
        Handler(Looper.getMainLooper()).post {
            installedPackages = installedPackages.filterTo(HashSet()) { installed.contains(it) }
            filteredPackages = filteredPackages.filterTo(HashSet()) { installed.contains(it) }
        }
    }

    /** True while the installed-apps list permission is missing (the main page shows its banner then). */
    @JvmStatic
    fun getPermissionLiveData(): LiveData<Boolean> = permissionLiveData

    private fun filterPackages() {
        // This depends on both the installed set and the download blacklist, so it is rerun
        // whenever either is replaced.
        filteredPackages = getInstalledPackages().filterNot { downloadBlackList.contains(it) }.toHashSet()
    }

    /**
     * 从设置中刷新黑名单数据
     */
    @JvmStatic
    fun loadBlackLists() {
        // Each list is replaced only when settings supply it. A null keeps the previous contents.
        AppSettings.getSettings()?.gameCommentBlackList?.let { commentBlackList = ArrayList(it) }
        AppSettings.getSettings()?.gameDownloadBlackList?.let { downloadBlackList = ArrayList(it) }
        AppSettings.getSettings()?.gamePackageMatch?.let { gamePackageMatches = ArrayList(it) }

        val array = AppSettings.getSettings()?.gameDownloadBlackList

        filterPackages()
    }

    /**
     * 查询用户安装的应用包名，过滤系统包
     */
    private fun queryUserPackages(context: Context): HashSet<String> {
        val packages = HashSet<String>()
        try {
            val pms = PackageUtils.getInstalledPackages(context, 0)
            for (pi in pms) {
                val ai = pi.applicationInfo
                // FLAG_SYSTEM is bit 0, so the masked value is 1 exactly for system apps.
                val systemApp = (ai.flags and ApplicationInfo.FLAG_SYSTEM) == 1
                // This app's own package is left out as well.
                if (!systemApp && context.packageName != pi.packageName) {
                    packages.add(pi.packageName)
                }
            }
        } catch (e: Exception) {
            // A failure part way through the loop returns the packages collected so far.
            e.printStackTrace()
        }

        return packages
    }
}
