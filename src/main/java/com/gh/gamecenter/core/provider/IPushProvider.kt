package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Single

interface IPushProvider : IProvider {
    fun initPush(context: Context)

    fun unregisterPush(context: Context)

    /**
     * getPushToken returns a plain String at once, while the bind and unbind calls below return
     * k0_2<String>.
     */
    fun getPushToken(context: Context): String

    fun bindAccount(account: String): k0_2<String>

    fun unbindAlias(alias: String): k0_2<String>

    fun bindAlias(alias: String): k0_2<String>

    fun getRegistrationId(applicationContext: Context): k0_2<String>

    fun bindChannel(channel: String): k0_2<String>
}
