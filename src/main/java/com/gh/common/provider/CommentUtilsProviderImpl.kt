/*
 * Exposes comment-count display and time formatting from CommentUtils through ARouter at
 * /services/commentUtils. Both calls forward unchanged, and init does nothing.
 */
package com.gh.common.provider

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.ICommentUtilsProvider
import app.analytics.CommentUtils

/**
 * CommentUtils 暴露服务
 * */
@Route(name = "CommentUtils暴露服务", path = "/services/commentUtils")
class CommentUtilsProviderImpl : ICommentUtilsProvider {

    override fun setCommentCount(textView: TextView, count: Long) {
        CommentUtils.setCommentCount(textView, count)
    }

    /**
     * The timestamp passes straight to CommentUtils.formatTime, so its unit and the output format
     * are set by that function.
     */
    override fun getCommentTime(timestamp: Long): String {
        return CommentUtils.formatTime(timestamp)
    }

    override fun init(context: Context?) {
    }
}
