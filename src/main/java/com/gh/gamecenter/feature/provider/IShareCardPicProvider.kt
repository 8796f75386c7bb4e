package com.gh.gamecenter.feature.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.entity.ConcernEntity

/**
 * 分享卡片图片 Provider 接口
 */
interface IShareCardPicProvider : IProvider {

    /**
     * 创建分享卡片图片
     * @param context 上下文
     * @param concernEntity 关注实体
     * @param shareContent 分享内容
     */
    fun createShareCardPic(
        context: Context,
        concernEntity: ConcernEntity,
        shareContent: String
    )
}
