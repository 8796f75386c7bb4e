/*
 * Exposes a game trends refresh to other modules as the ARouter service
 * /services/gameTrendsHelper.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IGameTrendsHelperProvider
import xb.GameTrendsHelper

@Route(path = "/services/gameTrendsHelper", name = "GameTrendsHelper暴露服务")
class GameTrendsHelperProviderImpl : IGameTrendsHelperProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * Calls GameTrendsHelper.refreshForumArticle, and nothing else is refreshed here.
     */
    override fun refreshGameTrends() {
        GameTrendsHelper.refreshForumArticle()
    }
}
