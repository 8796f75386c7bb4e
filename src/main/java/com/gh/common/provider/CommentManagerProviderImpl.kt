/*
 * Forwards comment-id records to the CommentManager singleton through ARouter at
 * /services/commentManager.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ICommentManagerProvider
import com.gh.gamecenter.manager.CommentManager

/**
 * CommentManager 暴露服务
 * */
@Route(name = "CommentManager暴露服务", path = "/services/commentManager")
class CommentManagerProviderImpl : ICommentManagerProvider {

    override fun recordCommentIds(ids: String) {
        // The ids string reaches addUrl unchanged, with no splitting or checks here.
        CommentManager.getInstance().addUrl(ids)
    }

    override fun init(context: Context?) {
    }
}
