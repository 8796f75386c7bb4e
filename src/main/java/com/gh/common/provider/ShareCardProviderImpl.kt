/*
 * Exposes ShareCardActivity through an ARouter service at /services/shareCardActivity.
 * createShareCardIntent does not start the activity. It builds the Intent from the concern entity
 * and share text and returns it, and the caller launches it.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.ShareCardActivity
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.provider.IShareCardProvider

@Route(name = "ShareCardActivity暴露服务", path = "/services/shareCardActivity")
class ShareCardProviderImpl : IShareCardProvider {

    override fun init(context: Context?) {}

    override fun createShareCardIntent(context: Context, concernEntity: ConcernEntity, shareContent: String): Intent {
        return ShareCardActivity.createIntent(context, concernEntity, shareContent)
    }

}
