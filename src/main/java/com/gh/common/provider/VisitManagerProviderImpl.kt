/*
 * ARouter service at /services/visitManager that forwards visit bookkeeping to VisitManager.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IVisitManagerProvider
import com.gh.gamecenter.manager.VisitManager

@Route(name = "VisitManager暴露服务", path = "/services/visitManager")
class VisitManagerProviderImpl : IVisitManagerProvider {

    override fun init(context: Context?) {}

    override fun setVisitSource(ids: String) {
        // Goes through the VisitManager instance's addUrl, while recordVisit uses a static call.
        VisitManager.getInstance().addUrl(ids)
    }

    override fun recordVisit(context: Context, newsId: String) {
        // Only newsId is used; the context is not passed on.
        VisitManager.updateOkhttpCache(newsId)
    }
}
