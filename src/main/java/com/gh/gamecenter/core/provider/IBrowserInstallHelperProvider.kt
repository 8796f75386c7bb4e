/*
 * Declares an ARouter provider for checking whether a browser is installed and whether one must be
 * downloaded.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IBrowserInstallHelperProvider : IProvider {
    fun requireDownloadBrowser(): Boolean
    fun checkBrowserInstalled()
    fun isInstalled(): Boolean
}
