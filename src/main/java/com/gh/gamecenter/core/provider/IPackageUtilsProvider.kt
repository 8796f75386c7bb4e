/*
 * ARouter service contract for package queries. Version code and name, channel name and the
 * metadata map take no arguments, while the other methods look up a package by name with a
 * Context.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.content.pm.PackageInfo
import com.alibaba.android.arouter.facade.template.IProvider

interface IPackageUtilsProvider : IProvider {
    fun getVersionCode(): Int

    fun getAppVersionName(): String

    fun getInstalledPackages(context: Context, flag: Int): List<PackageInfo>

    /**
     * The result is nullable, so callers must handle a missing channel name.
     */
    fun getChannelName(): String?

    fun getMetaDataMap(): Map<String?, String?>?

    fun getApkPath(packageName: String): String

    fun isPackageInstalled(context: Context, packageName: String): Boolean

    fun hasPackage(context: Context, packageName: String): Boolean

    /**
     * Returns a Long, unlike the Int from getVersionCode.
     */
    fun getPackageVersionCode(context: Context, packageName: String): Long

    fun getPackageSignatures(context: Context, packageName: String): Array<String>
}
