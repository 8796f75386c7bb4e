package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.entity.GameInstall
import com.gh.gamecenter.feature.provider.IPackagesManagerProvider

import app.data.GameInstallCache

/**
 * PackagesManager暴露服务实现类
 */
@Route(path = "/services/packagesManager", name = "PackagesManager暴露服务")
class PackagesManagerProviderImpl : IPackagesManagerProvider {

    /**
     * This returns an ArrayList, so callers get a mutable list type.
     */
    override fun getInstalledGames(): ArrayList<GameInstall> {
        return GameInstallCache.getDedupedInstalls()
    }

    /**
     * Both gameId and packageName may be null; the installed packages answer by the package name.
     */
    override fun isGameInstalled(gameId: String?, packageName: String?): Boolean {
        return GameInstallCache.isInstalled(packageName)
    }

    override fun init(context: Context?) {
    }
}
