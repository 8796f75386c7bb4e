/*
 * Exposes the browser-install checks through ARouter at /services/browserInstallHelper by
 * forwarding each call to BrowserInstallHelper. init does nothing.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IBrowserInstallHelperProvider
import install.BrowserInstallHelper

/**
 * BrowserInstallHelper暴露服务
 * */
@Route(name = "BrowserInstallHelper暴露服务", path = "/services/browserInstallHelper")
class BrowserInstallHelperProviderImpl : IBrowserInstallHelperProvider {

    override fun needsBrowserInstall(): Boolean {
        return BrowserInstallHelper.needsBrowserInstall()
    }

    override fun isBrowserInstalled(): Boolean {
        return BrowserInstallHelper.isBrowserInstalled()
    }

    /**
     * Always reports SWITCH_INSTALL_SETTING as the trigger, so every caller of this service is
     * treated as the install-setting switch.
     */
    override fun checkBrowserInstall() {
        BrowserInstallHelper.checkBrowserInstall(
            BrowserInstallHelper.Trigger.SWITCH_INSTALL_SETTING
        )
    }

    override fun init(context: Context?) {
    }
}
