package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Single

interface IPushProvider : IProvider {
    fun initPush(context: Context)

    fun unregisterPush(context: Context)

    /**
     * getPushToken returns a plain String at once, while the bind and unbind calls below return
     * Single<String>.
     */
    fun getPushToken(context: Context): String

    fun bindAccount(account: String): Single<String>

    fun unbindAlias(alias: String): Single<String>

    fun bindAlias(alias: String): Single<String>

    fun getRegistrationId(applicationContext: Context): Single<String>

    fun bindChannel(channel: String): Single<String>
}
