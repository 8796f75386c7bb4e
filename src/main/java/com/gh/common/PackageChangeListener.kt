package com.gh.common

import app.download4.InstallEventHandler
import app.utils.JsonUtils
import com.gh.gamecenter.common.view.dsbridge.CompletionHandler
import com.gh.gamecenter.eventbus.EBPackage

/** The page's registerPackageChangesCallback: each install or uninstall event goes to the page as JSON. */
class PackageChangeListener(private val handler: CompletionHandler<Any>) : InstallEventHandler.InstallListener {
    override fun onEvent(ebPackage: EBPackage) {
        handler.setProgressData(JsonUtils.toJson(ebPackage) ?: return)
    }
}
