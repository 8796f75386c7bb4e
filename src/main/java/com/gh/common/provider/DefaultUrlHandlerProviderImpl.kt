/*
 * Acts as both the DefaultUrlHandler service and a UrlInterceptor. It passes every URL to
 * DefaultUrlHandler.handleUrl and returns that call's result as whether the URL was handled.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDefaultUrlHandlerProvider
import com.gh.common.DefaultUrlHandler
import app.bridge2.UrlInterceptor

@Route(path = "/services/defaultUrlHandler", name = "DefaultUrlHandler暴露服务")
class DefaultUrlHandlerProviderImpl : IDefaultUrlHandlerProvider, UrlInterceptor {
    override fun init(context: Context?) {
        // no-op
    }

    override fun interceptUrl(context: Context, url: String, entrance: String, bringAppToFront: Boolean, sourceEntrance: String): Boolean {
        // The third argument is always null here; every other argument is passed through
        // unchanged.
        return DefaultUrlHandler.handleUrl(context, url, null, entrance, bringAppToFront, sourceEntrance)
    }
}
