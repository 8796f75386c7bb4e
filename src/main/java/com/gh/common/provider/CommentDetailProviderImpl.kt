/*
 * Builds the launch intent for CommentDetailActivity on behalf of other modules through ARouter at
 * /services/commentDetail. init does nothing.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.CommentDetailActivity
import com.gh.gamecenter.feature.entity.MessageEntity
import com.gh.gamecenter.feature.provider.ICommentDetailProvider

/**
 * CommentDetailActivity 暴露服务
 * */
@Route(name = "CommentDetailActivity暴露服务", path = "/services/commentDetail")
class CommentDetailProviderImpl : ICommentDetailProvider {

    override fun getIntent(context: Context, commentId: String?, message: Parcelable): Intent? {
        // message must be a MessageEntity.Article, because the cast throws ClassCastException for
        // any other Parcelable. commentId may be null and is handed on as is.
        return CommentDetailActivity.createArticleMessageIntent(context, commentId, message as MessageEntity.Article)
    }

    override fun init(context: Context?) {
    }
}
