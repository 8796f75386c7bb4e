package com.gh.gamecenter.feature.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.ConcernEntity

/**
 * 分享卡片 Provider 接口
 */
interface IShareCardProvider : IProvider {

    /**
     * 创建跳转到分享卡片页面的 Intent
     * @param context 上下文
     * @param concernEntity 关注实体
     * @param shareContent 分享内容
     * @return Intent
     */
    fun createShareCardIntent(
        context: Context,
        concernEntity: ConcernEntity,
        shareContent: String
    ): Intent
}
