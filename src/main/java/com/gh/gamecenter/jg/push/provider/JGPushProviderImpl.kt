package com.gh.gamecenter.jg.push.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IPushProvider

import io.reactivex.Observable

import app.HaloApp
import app.PushHelper

/**
 * Callers look this service up through ARouter by this path, so changing the string breaks every
 * lookup that uses the old one.
 */
@Route(name = "极光推送暴露服务", path = "/push/push")
class JGPushProviderImpl: IPushProvider {
    override fun initPush(applicationContext: Context) {
        PushHelper.initPush(applicationContext)
    }

    override fun unregisterPush(applicationContext: Context) {
    }

    override fun bindAlias(alias: String): Observable<String> {
        return Observable.just("")
    }

    override fun unbindAlias(alias: String): Observable<String> {
        return Observable.just("")
    }

    override fun bindAccount(account: String): Observable<String> {
        return Observable.just("")
    }

    override fun bindChannel(channel: String): Observable<String> {
        // The interface passes no context here, so the application context from HaloApp is used
        // instead.
        PushHelper.bindChannel(HaloApp.getInstance().getApplicationContext(), channel);
        return Observable.just("")
    }

    override fun getPushToken(context: Context): String {
        return PushHelper.getPushToken(context)
    }

    override fun getRegistrationId(applicationContext: Context): Observable<String> {
        PushHelper.getRegistrationId(applicationContext)
        return Observable.just("")
    }

    override fun init(context: Context?) {
    }
}
