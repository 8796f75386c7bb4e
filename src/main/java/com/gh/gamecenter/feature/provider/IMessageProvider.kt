package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 消息中心 Provider 接口
 */
interface IMessageProvider : IProvider {

    /**
     * 创建跳转到消息中心的 Intent
     *
     * @param context 上下文
     * @param entrance 入口
     */
    fun getMessageIntent(context: Context, entrance: String): Intent
}
