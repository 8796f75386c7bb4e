/*
 * Gives other modules, through an ARouter route, an Intent for ConcernInfoActivity built by the
 * activity's own newIntent factory, so callers need not reference the message module's activity
 * class.
 */
package com.gh.gamecenter.message.provider

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.IConcernInfoProvider
import com.gh.gamecenter.message.view.concern.ConcernInfoActivity

@Route(name = "ConcernInfoActivity暴露服务", path = "/message/concernInfo")
class ConcernInfoProviderImpl : IConcernInfoProvider {
    override fun createIntent(context: Context, entrance: String): Intent {
        return ConcernInfoActivity.newIntent(context, entrance)
    }

    override fun init(context: Context?) {
    }
}
