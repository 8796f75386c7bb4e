package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.entity.InstallGameEntity
import com.gh.gamecenter.feature.provider.IVHelperProvider
import com.gh.vspace.VHelper

@Route(name = "VHelper暴露服务", path = "/services/vhelper")
class VHelperProviderImpl : IVHelperProvider {

    override fun init(context: Context?) {}

    override fun isVirtualAvailable(): Boolean {
        return VHelper.isVirtualAvailable()
    }

    override fun getInstalledGameEntities(): ArrayList<InstallGameEntity> {
        return VHelper.getInstalledGames()
    }

    /**
     * No isVirtualAvailable check is made before launching. Both flags go straight to
     * VHelper.launchApp.
     */
    override fun launchVirtualApp(context: Context, packageName: String, shouldInstallApp: Boolean, forceAskForLaunch: Boolean) {
        VHelper.launchApp(context, packageName, shouldInstallApp, forceAskForLaunch)
    }
}
