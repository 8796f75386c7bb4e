/*
 * Routed service that lets other modules install APKs through PackageInstaller, either from a file
 * path or from a DownloadEntity.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IPackageInstallerProvider

import com.gh.download.DownloadEntity

import com.gh.common.util.PackageInstaller

/**
 * PackageInstaller暴露服务实现类
 */
@Route(path = "/services/packageInstaller", name = "PackageInstaller暴露服务")
class PackageInstallerProviderImpl : IPackageInstallerProvider {

    override fun installApk(context: Context, path: String) {
        // The path is handed to installPackage unchanged, and no check on it is made here.
        PackageInstaller.installPackage(context, path)
    }

    override fun installApkWithListener(context: Context, downloadEntity: DownloadEntity, needRequestPermission: Boolean) {
        // The installer asks for the install permission itself, so needRequestPermission is not handed on.
        PackageInstaller.installEntity(context, downloadEntity)
    }

    override fun init(context: Context?) {
    }
}
