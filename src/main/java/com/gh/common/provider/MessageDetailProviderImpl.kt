/*
 * Routed service that builds Intents for MessageDetailActivity, so other modules can open a news
 * item or a concern message without referring to that activity themselves.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.MessageDetailActivity
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.provider.IMessageDetailProvider

@Route(path = "/services/messageDetail", name = "MessageDetailActivity暴露服务")
class MessageDetailProviderImpl : IMessageDetailProvider {

    override fun createNewsDetailIntent(context: Context, newsId: String, commentNum: Int, openSoftInput: Boolean, entrance: String): Intent {
        return MessageDetailActivity.newNewsIntent(context, newsId, commentNum, openSoftInput, entrance)
    }

    /**
     * The declared return type allows null, so a caller must check the Intent before starting it.
     */
    override fun createConcernMessageIntent(context: Context, concernEntity: ConcernEntity, entrance: String): Intent? {
        return MessageDetailActivity.newIntent(context, concernEntity, entrance)
    }

    override fun init(context: Context?) {
    }
}
