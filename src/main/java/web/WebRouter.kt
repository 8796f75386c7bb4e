package web

import android.content.Context
import app.analytics.GameRouter

/**
 * Links tapped inside shown web content: the app opens them itself (a web address in its web
 * page, any other scheme through its own handler) instead of the content's WebView.
 */
object WebRouter {

    /**
     * True when the link was taken over; a blank url is left to the WebView.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String, entrance: String): Boolean {
        if (url.isBlank()) return false
        GameRouter.openLink(context, url, entrance)
        return true
    }
}
