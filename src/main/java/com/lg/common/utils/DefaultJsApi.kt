/*
 * Exposes app helpers to JavaScript in a WebView. Methods marked @JavascriptInterface take a page
 * message, ignore it or turn it into a string, and forward it to the clipboard, app-launch, toast,
 * screen, package or network utilities. Results return as strings, ints or booleans.
 */
package com.lg.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import app.extensions.AppGlobals
import extensions.copyText
import app.toast.ToastManager
import ui.BravimexItem
import app.ui.NetworkUtils2
import app.ui.ScreenUtils

class DefaultJsApi(var context: Context) {

    @JavascriptInterface
    fun isGhzs(msg: Any): String {
        // Always answers the text "false", whatever msg holds.
        return "false"
    }

    @JavascriptInterface
    fun copyText(msg: Any) {
        // The same string is passed as both arguments.
        copyText(msg.toString(), msg.toString())
    }

    // 跳转第三方原生App
    @JavascriptInterface
    fun startApp(msg: Any) {
        BravimexItem.launchApp(AppGlobals.app, msg.toString())
    }

    @JavascriptInterface
    fun getStatusBarHeight(msg: Any): String {
        // Measured through the held context's resources and returned as decimal text.
        val sbHeight = ScreenUtils.getStatusBarHeight(context.getResources())
        return sbHeight.toString()
    }

    @JavascriptInterface
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(msg: Any): String {
        // Looks up this app's own package with flags 0. A failed lookup throws the declared
        // NameNotFoundException to the caller.
        val pi = AppGlobals.app.getPackageManager().getPackageInfo(AppGlobals.app.packageName, 0)
        return pi.versionName
    }

    @JavascriptInterface
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersionCode(msg: Any): Int {
        val pi = AppGlobals.app.getPackageManager().getPackageInfo(AppGlobals.app.packageName, 0)
        return pi.versionCode
    }

    @JavascriptInterface
    fun isNetworkConnected(): Boolean {
        return NetworkUtils2.isConnected(context)
    }

    @JavascriptInterface
    fun isWifiConnected(): Boolean {
        return NetworkUtils2.isWifiConnected(context)
    }

    @JavascriptInterface
    fun toast(msg: Any) {
        ToastManager.show(msg.toString())
    }

    @Keep
    data class LogEvent(
            var jsonString: String = "",
            var logStore: String = ""
    )

    @Keep
    data class ImageEvent(
            var imageList: ArrayList<String> = ArrayList(),
            var position: Int = 0
    )

    @Keep
    data class ImageShareEvent(
            var image: String = "",
            var type: String = ""
    )

    @Keep
    data class InviteFriendsEvent(
            var type: String = "",
            var way: String = "",
            var url: String = "", //链接
            var poster: String = ""
    )
}
