/*
 * ARouter service contract that builds web-page Intents from a URL, title or concern link. Every
 * builder returns a nullable Intent, which callers must check before use.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

interface IWebProvider : IProvider {
    /**
     * Takes no URL or title, unlike the other builders.
     */
    fun getWebIntent(context: Context): Intent?

    fun getConcernWebIntent(
        context: Context?,
        concernLink: String?,
        concernGameName: String,
        concernId: String?,
        entrance: String?
    ): Intent?

    fun getWebIntentWithTitle(
        context: Context?,
        url: String?,
        title: String?,
        isWebPageHandleBackPressed: Boolean,
        qaType: Int
    ): Intent?

    fun getWebIntentWithUrl(context: Context, title: String, url: String): Intent?

    fun getWebIntentAutoTitle(context: Context, url: String, autoCompletionTitle: Boolean): Intent?
}
