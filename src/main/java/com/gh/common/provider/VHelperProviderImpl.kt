/*
 * ARouter service at /services/vhelper that lets other modules use the virtual space through
 * VHelper. Callers can check whether it is available, list the games installed in it and launch a
 * package.
 */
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
        // Availability comes only from VHelper.canUseVSpace. Nothing here caches the answer.
        return VHelper.canUseVSpace()
    }

    override fun getInstalledGameEntities(): ArrayList<InstallGameEntity> {
        // Goes through VHelper.INSTANCE, while the other calls here use VHelper directly.
        return VHelper.INSTANCE.getInstallGameEntities()
    }

    /**
     * No isVirtualAvailable check is made before launching. Both flags go straight to
     * VHelper.launchGamePackage.
     */
    override fun launch(context: Context, packageName: String, shouldInstallApp: Boolean, forceAskForLaunch: Boolean) {
        VHelper.launchGamePackage(context, packageName, shouldInstallApp, forceAskForLaunch)
    }
}
