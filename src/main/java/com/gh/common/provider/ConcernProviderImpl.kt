package com.gh.common.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.ConcernActivity
import com.gh.gamecenter.core.provider.IConcernProvider

@Route(path = "/services/concernActivity", name = "ConcernActivity暴露服务")
class ConcernProviderImpl : IConcernProvider {
    override fun init(context: Context?) {
        // no-op
    }

    /**
     * The intent comes from ConcernActivity.createIntent; this class only exposes it under the
     * ARouter path.
     */
    override fun createIntent(context: Context, entrance: String): Intent {
        return ConcernActivity.createIntent(context, entrance)
    }
}
