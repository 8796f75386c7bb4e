package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 关注动态页 Provider 接口
 */
interface IConcernInfoProvider : IProvider {

    /**
     * 创建跳转到关注动态页的 Intent
     *
     * @param context 上下文
     * @param entrance 入口
     */
    fun createIntent(context: Context, entrance: String): Intent
}
