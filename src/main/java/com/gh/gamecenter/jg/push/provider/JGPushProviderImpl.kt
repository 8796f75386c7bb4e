/*
 * Exposes push operations to other modules through an ARouter route, forwarding setup, channel
 * binding and token lookup to the JPushHelper singleton. The alias, account and registration-id
 * methods hand back a Single that emits an empty string as soon as it is subscribed.
 */
package com.gh.gamecenter.jg.push.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IPushProvider

import io.reactivex.Single

import com.fenrovio.assistant.HaloApp
import app.core.JPushHelper

/**
 * ARouter registers this class under the path string, so callers look it up by path instead of by
 * class.
 */
@Route(name = "极光推送暴露服务", path = "/push/push")
class JGPushProviderImpl: IPushProvider {
    override fun initPush(applicationContext: Context) {
        JPushHelper.INSTANCE.initJPush(applicationContext)
    }

    override fun unregisterPush(applicationContext: Context) {
    }

    override fun bindAlias(alias: String): Single<String> {
        return Single.just("")
    }

    override fun unbindAlias(alias: String): Single<String> {
        return Single.just("")
    }

    override fun bindAccount(account: String): Single<String> {
        return Single.just("")
    }

    override fun bindChannel(channel: String): Single<String> {
        // The channel is applied with HaloApp's application context rather than a caller-supplied
        // one.
        JPushHelper.INSTANCE.setChannel(HaloApp.getInstance().getApplicationContext(), channel);
        return Single.just("")
    }

    override fun getPushToken(context: Context): String {
        // The registration id is read synchronously here and used as the push token.
        return JPushHelper.INSTANCE.getRegistrationId(context)
    }

    override fun getRegistrationId(applicationContext: Context): Single<String> {
        JPushHelper.INSTANCE.getRegistrationId(applicationContext)
        return Single.just("")
    }

    override fun init(context: Context?) {
    }
}
