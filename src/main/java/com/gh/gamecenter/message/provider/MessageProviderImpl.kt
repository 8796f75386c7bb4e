/*
 * Registers an ARouter service at the given path that hands callers an Intent for MessageActivity.
 */
package com.gh.gamecenter.message.provider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.IMessageProvider
import com.gh.gamecenter.message.view.MessageActivity

@Route(path = "/message/message", name = "MessageActivity暴露服务")
class MessageProviderImpl: IMessageProvider {
    /**
     * Left empty because the provider keeps no state to set up.
     */
    override fun init(context: Context?) {}

    override fun getMessageIntent(context: Context, entrance: String): Intent {
        // The entrance string is passed on unchanged.
        return MessageActivity.newIntent(context, entrance)
    }
}
