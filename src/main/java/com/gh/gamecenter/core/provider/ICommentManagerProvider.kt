/*
 * Declares an ARouter provider contract taking ids as one string.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 评论数量请求的 ids 登记服务
 */
interface ICommentManagerProvider : IProvider {
    fun recordCommentIds(ids: String)
}
