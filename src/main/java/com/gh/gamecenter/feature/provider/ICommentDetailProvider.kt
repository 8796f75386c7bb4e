/*
 * Declares a service contract that builds an Intent for a comment detail screen from a comment id
 * and a Parcelable payload.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 评论详情 Provider 接口
 */
interface ICommentDetailProvider : IProvider {

    /**
     * The result is nullable, so callers must handle a missing Intent.
     */
    fun getIntent(
        context: Context,
        commentId: String? = "",
        message: Parcelable
    ): Intent?

}
