/*
 * Builds Intents for GameCollectionDetailActivity on behalf of modules that cannot reference it,
 * through the ARouter service /services/gameCollectionDetail. Callers start the Intent themselves.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.IGameCollectionDetailProvider
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity

@Route(path = "/services/gameCollectionDetail", name = "GameCollectionDetailActivity暴露服务")
class GameCollectionDetailProviderImpl : IGameCollectionDetailProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    override fun getIntent(context: Context, gameCollectionId: String, isFromSquare: Boolean): Intent {
        return GameCollectionDetailActivity.getIntent(context, gameCollectionId, isFromSquare)
    }

    override fun createCollectionCommentIntent(context: Context, gameCollectionId: String, topCommentId: String): Intent {
        // Named arguments ask the page to scroll to comments with topCommentId, and every option
        // not named keeps the activity's default.
        return GameCollectionDetailActivity.getIntent(context, gameCollectionId, isScrollToComment = true, topCommentId = topCommentId)
    }
}
