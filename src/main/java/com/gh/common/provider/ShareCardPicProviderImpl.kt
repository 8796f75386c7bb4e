/*
 * Registers an ARouter service at /services/shareCardPicActivity. Its only work is to start
 * ShareCardPicActivity with the given concern entity and entrance. Because init does nothing,
 * createShareCardPic needs no setup call first.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.ShareCardPicActivity
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.provider.IShareCardPicProvider

@Route(name = "ShareCardPicActivity暴露服务", path = "/services/shareCardPicActivity")
class ShareCardPicProviderImpl : IShareCardPicProvider {

    override fun init(context: Context?) {}

    override fun createShareCardPic(context: Context, concernEntity: ConcernEntity, entrance: String) {
        ShareCardPicActivity.start(context, concernEntity, entrance)
    }

}
