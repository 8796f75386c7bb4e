package com.gh.common.provider

import channel.ChannelUtils

import android.content.Context
import android.content.pm.PackageInfo

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IPackageUtilsProvider

import com.gh.common.util.PackageHelper
import com.gh.common.util.PackageUtils

/**
 * PackageUtils暴露服务实现类
 */
@Route(path = "/services/packageUtils", name = "PackageUtils暴露服务")
class PackageUtilsProviderImpl : IPackageUtilsProvider {

    override fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return PackageUtils.isInstalled(context, packageName)
    }

    override fun getMetaDataMap(): Map<String, String>? {
        return PackageUtils.getMetaDataMap()
    }

    /**
     * The channel comes from ChannelUtils rather than PackageUtils, and it may be null.
     */
    override fun getChannelName(): String? {
        return ChannelUtils.getChannel()
    }

    /**
     * This and getAppVersionName describe this app; getPackageVersionCode reads another package by
     * name.
     */
    override fun getVersionCode(): Int {
        return PackageUtils.getGhVersionCode()
    }

    override fun getInstalledPackages(context: Context, flag: Int): List<PackageInfo> {
        return PackageHelper.getInstalledPackages(context, flag)
    }

    override fun getAppVersionName(): String {
        return PackageUtils.getGhVersionName()
    }

    /**
     * isPackageInstalled and hasPackage call different PackageUtils checks.
     */
    override fun hasPackage(context: Context, packageName: String): Boolean {
        return PackageUtils.isInstalledPackage(context, packageName)
    }

    override fun getApkPath(packageName: String): String {
        // A null path becomes an empty string, so callers always get a non-null value and must
        // test for empty.
        return PackageUtils.getApkPath(packageName) ?: ""
    }

    override fun getPackageVersionCode(context: Context, packageName: String): Long {
        return PackageUtils.getVersionCodeByPackageName(context, packageName)
    }

    override fun getPackageSignatures(context: Context, packageName: String): Array<String> {
        return PackageUtils.getApkSignatureByPackageName(context, packageName)
    }

    override fun init(context: Context?) {
    }
}
