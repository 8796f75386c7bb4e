package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.ConcernEntity

/**
 * 消息详情 Provider 接口
 */
interface IMessageDetailProvider : IProvider {

    /**
     * 创建跳转到新闻详情页面的 Intent
     *
     * @param context 上下文
     * @param newsId 新闻 ID
     * @param commentNum 后面跟的 comment 数量
     * @param openSoftInput 是否打开留言输入面板
     * @param entrance 入口
     */
    fun createNewsDetailIntent(
        context: Context,
        newsId: String,
        commentNum: Int,
        openSoftInput: Boolean,
        entrance: String
    ): Intent?

    /**
     * 创建跳转到系统消息详情的 intent
     *
     * @param context 上下文
     * @param concernEntity 消息实体
     * @param entrance 入口
     */
    fun createConcernMessageIntent(
        context: Context,
        concernEntity: ConcernEntity,
        entrance: String
    ): Intent?

}
