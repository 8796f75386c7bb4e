package com.gh.common

import android.content.Context
import app.analytics.PackageLauncher

/** The page's startApp: opens the installed app whose package name the page passes. */
class AppLaunchAction(
    private val packageName: String,
    private val context: Context,
    private val jsApi: DefaultJsApi,
) : () -> Unit {
    override fun invoke() {
        PackageLauncher.launchPackage(context, null, packageName)
    }
}
