package com.gh.gamecenter.feature.provider

import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 评论工具 Provider 接口
 */
interface ICommentUtilsProvider : IProvider {

    /**
     * 在 textView 中显示评论数
     */
    fun setCommentCount(textView: TextView, count: Long)

    /**
     * 评论时间的显示文字
     */
    fun getCommentTime(timestamp: Long): String

    /**
     * 在 textView 中显示评论时间
     */
    fun setCommentTime(textView: TextView, timestamp: Long) {
        textView.text = getCommentTime(timestamp)
    }
}
