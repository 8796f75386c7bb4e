/*
 * Routed service that answers package queries for other modules by delegating to several helpers.
 * com.gh.common.util.PackageUtils covers install checks and signatures, and PackageHelper lists
 * installed packages. HaloApp supplies the channel. app.analytics.PackageUtils supplies installer
 * info, build number, version name, source directory and version codes. Two classes named
 * PackageUtils are in use, so the app.analytics one is always written with its full name.
 */
package com.gh.common.provider

import android.content.Context
import android.content.pm.PackageInfo

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IPackageUtilsProvider

import com.gh.common.util.PackageHelper
import com.gh.common.util.PackageUtils
import com.fenrovio.assistant.HaloApp

/**
 * PackageUtils暴露服务实现类
 */
@Route(path = "/services/packageUtils", name = "PackageUtils暴露服务")
class PackageUtilsProviderImpl : IPackageUtilsProvider {

    override fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return PackageUtils.isInstalled(context, packageName)
    }

    override fun getMetaDataMap(): Map<String?, String?>? {
        return app.analytics.PackageUtils.getInstallerInfo()
    }

    /**
     * The channel comes from HaloApp rather than PackageUtils, and it may be null.
     */
    override fun getChannelName(): String? {
        return HaloApp.getInstance().channel
    }

    override fun getVersionCode(): Int {
        return app.analytics.PackageUtils.getBuildNumber()
    }

    override fun getInstalledPackages(context: Context, flag: Int): List<PackageInfo> {
        return PackageHelper.getInstalledPackages(context, flag)
    }

    override fun getAppVersionName(): String {
        return app.analytics.PackageUtils.getAppVersionName()
    }

    override fun hasPackage(context: Context, packageName: String): Boolean {
        // This install check goes through app.analytics.PackageUtils, while isPackageInstalled
        // uses the imported com.gh.common.util.PackageUtils.
        return app.analytics.PackageUtils.isPackageInstalled(context, packageName)
    }

    override fun getApkPath(packageName: String): String {
        // A null source directory becomes "", so callers should test for an empty string rather
        // than null.
        return app.analytics.PackageUtils.getSourceDir(packageName) ?: ""
    }

    override fun getPackageVersionCode(context: Context, packageName: String): Long {
        // The context is not used, and the Int version code is widened to Long.
        return app.analytics.PackageUtils.getPackageVersionCode(packageName).toLong()
    }

    override fun getPackageSignatures(context: Context, packageName: String): Array<String> {
        // Always returns a one-element array holding the single string from
        // getApkSignatureByPackageName.
        return arrayOf(PackageUtils.getApkSignatureByPackageName(context, packageName))
    }

    override fun init(context: Context?) {
    }
}
