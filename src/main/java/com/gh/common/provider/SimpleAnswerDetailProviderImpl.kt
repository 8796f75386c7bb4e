/*
 * ARouter service at /services/simpleAnswerDetail that returns intents for
 * SimpleAnswerDetailActivity without starting them. init is empty.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.ISimpleAnswerDetailProvider
import com.gh.gamecenter.qa.answer.detail.SimpleAnswerDetailActivity

@Route(name = "SimpleAnswerDetailActivity暴露服务", path = "/services/simpleAnswerDetail")
class SimpleAnswerDetailProviderImpl : ISimpleAnswerDetailProvider {

    override fun init(context: Context?) {}

    /**
     * All four arguments go to createIntent in the same order. The caller must start the returned
     * intent.
     */
    override fun getAnswerDetailIntent(context: Context, answerId: String, entrance: String, path: String): Intent {
        return SimpleAnswerDetailActivity.createIntent(context, answerId, entrance, path)
    }
}
