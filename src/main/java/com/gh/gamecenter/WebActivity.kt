/*
 * Opens web pages in a WebFragment hosted by this toolbar activity, and provides the factory
 * methods that build the launch intents for it. Each factory packs page options into a Bundle;
 * some send it through createActivityIntent, which can pick SingletonWebActivity and add
 * back-press handling from the url, and the rest go through getTargetIntent. The activity reads
 * the "normalFragmentBundle" extra back in onCreate and createBackClickListener: a non-empty
 * game_name plus require_back_confirmation switches to a full-screen theme, and tool or
 * native-page bundles make the toolbar back button simply finish. Key presses reach the fragment's
 * volume handler before the default handling.
 */
package com.gh.gamecenter

import app.ui.ScreenUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.tracking.EnvHelper
import com.gh.gamecenter.common.utils.applyThemeColor
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.ToolBoxEntity
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.entity.NewsEntity
import com.fenrovio.assistant.fragment.WebFragment

open class WebActivity : ToolBarActivity() {


    @JvmField
    var requireBackConfirmation = false

    /**
     * Bundles with isTools or open_native_page make back close the activity at once. A missing
     * bundle, or one with neither flag, keeps the inherited listener. For example,
     * buildToolBoxIntent sets isTools to true, so back calls finish().
     */
    override fun createBackClickListener(): View.OnClickListener {
        var bundle = intent.getBundleExtra("normalFragmentBundle")
        val listener: View.OnClickListener?
        if (bundle != null) {
            val isTools = bundle.getBoolean("isTools", false)
            val isOpenNativePage = bundle.getBoolean("open_native_page", false)
            listener = if (isTools || isOpenNativePage) {
                View.OnClickListener { finish() }
            } else {
                super.createBackClickListener()
            }
        } else {
            listener = super.createBackClickListener()
        }
        // Throws if the inherited listener comes back null.
        return listener!!
    }

    /**
     * Builds a plain WebActivity intent hosting WebFragment; no page bundle is passed here.
     */
    override fun getFallbackIntent(): Intent {
        return getTargetIntent(this, WebActivity::class.java, WebFragment::class.java)
    }

    override fun refreshThemeMode() {
        super.refreshThemeMode()
        // Applied after the parent's refresh, so the surface colour set in onCreate holds after a
        // theme-mode change.
        applyThemeColor(
            this,
            R.color.ui_surface,
            R.color.ui_surface
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var bundle = intent.getBundleExtra("normalFragmentBundle")
        if (bundle != null) {
            val gameName = bundle.getString("game_name")
            // Both parts are needed. buildConfirmIntent writes the name under "game_name" and the
            // flag only when asked. Other factories use the "gameName" key, so they never turn
            // this on. A game_name of "" leaves it false even when the flag is true.
            requireBackConfirmation = !TextUtils.isEmpty(gameName) && bundle.getBoolean("require_back_confirmation", false)
            if (requireBackConfirmation) {
                // A theme set with setTheme only affects views inflated after it, so this call
                // must come before super.onCreate.
                setTheme(R.style.AppFullScreenTheme)
            }
            super.onCreate(savedInstanceState)
            if (requireBackConfirmation) {
                // Runs after super.onCreate, once the window has been set up by the parent.
                ScreenUtils.setFullScreen(this)
            }
        } else {
            super.onCreate(savedInstanceState)
        }
        applyThemeColor(
            this,
            R.color.ui_surface,
            R.color.ui_surface
        )

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys go to the web fragment first. If it reports them consumed, default handling
        // is skipped; otherwise they fall through to super.
        if (currentFragment is WebFragment) {
            if ((currentFragment as WebFragment).onVolumeKey(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        @JvmStatic
        fun buildWechatBindIntent(context: Context?): Intent {
            // Test mode selects the development address; otherwise the release address is used.
            val url = if (EnvHelper.isTestModeEnabled()) {
                "https://dev-and-static.portal.example/web/wechat_bind/index.html#/"
            } else {
                "https://and-static.portal.example/web/wechat_bind/index.html#/"
            }
            val bundle = Bundle().apply {
                putString("url", url)
                putBoolean("is_bind_wechat", true)
                // Leaves back presses to the web page rather than the native side.
                putBoolean("leave_web_page_to_handel_back_pressed", true)
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        fun buildEnterpriseWechatIntent(context: Context): Intent {
            val url = if (EnvHelper.isTestModeEnabled()) {
                "https://dev-and-static.portal.example/web/wechat_bind/index.html#/enterprise-wechat?from=app"
            } else {
                "https://and-static.portal.example/web/wechat_bind/index.html#/enterprise-wechat?from=app"
            }

            val bundle = Bundle().apply {
                putString("url", url)
                putBoolean("is_bind_wechat", true)
                putBoolean("leave_web_page_to_handel_back_pressed", true)
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        @JvmStatic
        @JvmOverloads
        fun buildWebIntent(context: Context?, url: String?, gameName: String?, completionTitle: Boolean, openNativePage: Boolean, entrance: String? = null): Intent {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("gameName", gameName)
                putBoolean("completion_title", completionTitle)
                // False here, while buildConfirmIntent and buildWebShareIntent set it to true.
                putBoolean("leave_web_page_to_handle_title", false)
                putBoolean("open_native_page", openNativePage)
                if (entrance != null) {
                    putString("entrance", entrance)
                }
            }
            return createActivityIntent(context, bundle, url)
        }

        /**
         * A game's web link (an H5 game): the page under the game's name; isPlay (a play link) and
         * the link's display settings go with it in the page bundle.
         */
        @JvmStatic
        fun getIntent(context: Context?, url: String?, gameName: String?, isPlay: Boolean, display: Display?): Intent {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("gameName", gameName)
                putBoolean("is_play", isPlay)
                putParcelable("display", display)
            }
            return createActivityIntent(context, bundle, url)
        }

        @JvmStatic
        fun buildCompletionIntent(context: Context?, url: String?, completionTitle: Boolean): Intent {
            val bundle = Bundle().apply {
                putString("url", url)
                putBoolean("completion_title", completionTitle)
                putBoolean("leave_web_page_to_handle_title", false)
            }
            return createActivityIntent(context, bundle, url)
        }

        @JvmStatic
        fun buildConcernIntent(context: Context?, concernEntity: ConcernEntity, entrance: String?): Intent {
            // Routes through buildGameNewsIntent, using the concern's link, game name and id as
            // the news id.
            return buildGameNewsIntent(context, concernEntity.link, concernEntity.gameName, concernEntity.id, entrance)
        }

        @JvmStatic
        fun buildNewsIntent(context: Context?, newsEntity: NewsEntity, entrance: String?): Intent {
            val bundle = Bundle().apply {
                putString("url", newsEntity.link)
                putString("gameName", newsEntity.gameName)
                putString("news_id", newsEntity.id)
                putString("entrance", entrance)
            }
            // Uses getTargetIntent rather than createActivityIntent, so the url's singleton and
            // back-press switches are not applied.
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        @JvmStatic
        fun buildGameNewsIntent(context: Context?, url: String?, concernGameName: String, newsId: String?, entrance: String?): Intent {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("gameName", concernGameName)
                putString("news_id", newsId)
                putString("entrance", entrance)
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        @JvmStatic
        fun buildConfirmIntent(context: Context?, url: String?, gameName: String?, requireBackConfirmation: Boolean, closeButton: String?): Intent {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("game_name", gameName)
                putBoolean("leave_web_page_to_handle_title", true)
                putString("close_button", closeButton)
                // Without the request, both keys stay absent, and onCreate's getBoolean falls back
                // to false.
                if (requireBackConfirmation) {
                    putBoolean("require_back_confirmation", true)
                    // A fixed confirmation message for leaving the game page, shown when back
                    // confirmation is on.
                    putString("back_confirmation_content", "退出后将不保存当前游戏进度，确定退出吗？")
                }
            }
            return createActivityIntent(context, bundle, url)
        }

        @JvmStatic
        fun buildQaIntent(context: Context?, url: String?, gameName: String?, leavePageHandelBackPressed: Boolean, qaTypeId: Int): Intent {
            val bundle = Bundle().apply {
                putString("url", url)
                putString("gameName", gameName)
                putBoolean("completion_title", false)
                putBoolean("leave_web_page_to_handle_title", false)
                putBoolean("open_native_page", false)
                putBoolean("leave_web_page_to_handel_back_pressed", true)
                putBoolean("leave_web_page_to_handel_back_pressed", leavePageHandelBackPressed)
                putInt("qa_type", qaTypeId)
            }
            // createActivityIntent can still set back-press handling to true when the url asks for
            // it, overriding a false passed in by the caller.
            return createActivityIntent(context, bundle, url)
        }

        @JvmStatic
        fun buildThirdPartySdkIntent(context: Context): Intent {
            val bundle = Bundle().apply {
                // Both the title and the url come from string resources, so this intent needs a
                // real Context.
                putString("gameName", context.getString(R.string.third_party_sdk_title))
                putString("url", context.getString(R.string.third_party_sdk_statement_url))
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        @JvmStatic
        fun buildUploadPolicyIntent(context: Context): Intent {
            val bundle = Bundle().apply {
                putBoolean("completion_title", true)
                putString("url", context.getString(R.string.upload_game_policy_url))
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        @JvmStatic
        fun buildToolBoxIntent(context: Context?, toolBoxEntity: ToolBoxEntity, isCollectionTools: Boolean): Intent {
            val bundle = Bundle().apply {
                putString("url", toolBoxEntity.url)
                // isTools makes createBackClickListener return a listener that just finishes the
                // activity.
                putBoolean("isTools", true)
                putString("gameName", toolBoxEntity.name)
                // The whole entity travels as a Parcelable alongside its name and url.
                putParcelable("ToolBoxEntity", toolBoxEntity)
                putBoolean("isCollectionTools", isCollectionTools)
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        @JvmStatic
        fun buildTitleUrlIntent(context: Context, title: String, url: String): Intent {
            val bundle = Bundle().apply {
                putString("gameName", title)
                putString("url", url)
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        /** The page at url under the title; the callers' name for buildTitleUrlIntent. */
        @JvmStatic
        fun getWebIntent(context: Context?, title: String?, url: String?): Intent {
            // Builds the same bundle as buildTitleUrlIntent, but accepts nullable arguments.
            val bundle = Bundle().apply {
                putString("gameName", title)
                putString("url", url)
            }
            return getTargetIntent(context, WebActivity::class.java, WebFragment::class.java, bundle)
        }

        /** The callers' name for buildWebIntent. */
        @JvmStatic
        @JvmOverloads
        fun getWebIntent(context: Context?, url: String?, gameName: String?, completionTitle: Boolean, openNativePage: Boolean, entrance: String? = null): Intent =
            buildWebIntent(context, url, gameName, completionTitle, openNativePage, entrance)

        @JvmStatic
        fun buildWebShareIntent(context: Context?, url: String?, webShare: Boolean, entrance: String): Intent {
            val bundle = Bundle().apply {
                // Back-press handling can still be switched on by the url inside
                // createActivityIntent.
                putBoolean("webShare", webShare)
                putString("url", url)
                putBoolean("leave_web_page_to_handle_title", true)
                putString("entrance", entrance)
            }
            return createActivityIntent(context, bundle, url)
        }

        // The url's query decides whether the singleton activity is used and whether the page handles back presses
        private fun createActivityIntent(context: Context?, bundle: Bundle, url: String?): Intent {
            // A plain substring test, so the marker matches anywhere in the url. For example,
            // "page?a=1&android_page_type=singleton" picks SingletonWebActivity, while a null url
            // always picks WebActivity.
            val activityClass = if (url != null && url.contains("android_page_type=singleton")) {
                SingletonWebActivity::class.java
            } else {
                WebActivity::class.java
            }
            // This can only add true, never clear it. A url with
            // "leave_web_page_handle_back_pressed=true" forces back handling to the page even when
            // the caller put false.
            if (url != null && url.contains("leave_web_page_handle_back_pressed=true")) {
                bundle.putBoolean("leave_web_page_to_handel_back_pressed", true)
            }
            // The fragment is named by its canonical class name, and the bundle goes under
            // "normalFragmentBundle", the extra that onCreate and createBackClickListener read
            // back.
            Intent(context, activityClass).apply {
                putExtra("normalFragmentName", WebFragment::class.java.canonicalName)
                putExtra("normalFragmentBundle", bundle)
            }.let {
                return it
            }
        }
    }
}
