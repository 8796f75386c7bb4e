/*
 * ARouter service at /services/webActivity that builds WebActivity intents for other modules. Each
 * method picks one WebActivity builder and returns its Intent without starting it, so callers
 * launch it themselves. The methods differ only in which builder they use and which arguments they
 * take.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.core.provider.IWebProvider

@Route(name = "WebActivity暴露服务", path = "/services/webActivity")
class WebProviderImpl : IWebProvider {

    override fun init(context: Context?) {}

    override fun getWebIntent(context: Context): Intent {
        // Passes null for the two middle strings and the last argument, and false for the flag. No
        // caller input other than the context reaches the builder.
        return WebActivity.getIntent(context, null, null, false, null)
    }

    override fun getConcernWebIntent(context: Context?, concernLink: String?, concernGameName: String, concernId: String?, entrance: String?): Intent {
        // Context, concernLink, concernId and entrance may be null; only concernGameName is
        // non-null. All five go to buildGameNewsIntent in the same order.
        return WebActivity.buildGameNewsIntent(context, concernLink, concernGameName, concernId, entrance)
    }

    /**
     * Forwards to buildQaIntent, so qaType reaches the activity unchanged.
     */
    override fun getWebIntentWithTitle(context: Context?, url: String?, title: String?, isWebPageHandleBackPressed: Boolean, qaType: Int): Intent {
        return WebActivity.buildQaIntent(context, url, title, isWebPageHandleBackPressed, qaType)
    }

    override fun getWebIntentAutoTitle(context: Context, url: String, autoCompletionTitle: Boolean): Intent {
        // url is non-null here. autoCompletionTitle passes straight to buildCompletionIntent.
        return WebActivity.buildCompletionIntent(context, url, autoCompletionTitle)
    }

    /**
     * Despite the name, title comes before url, in the same order as buildTitleUrlIntent.
     */
    override fun getWebIntentWithUrl(context: Context, title: String, url: String): Intent {
        return WebActivity.buildTitleUrlIntent(context, title, url)
    }
}
