/*
 * Exposes push operations as a routed service by handing each call to ACloudPushHelper.INSTANCE
 * and returning its result unchanged, so any push state lives in the helper, not in this class.
 */
package com.gh.gamecenter.acloud.push.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IPushProvider;

import w6.ACloudPushHelper;

import xo.s_2;

/**
 * 阿里云推送暴露服务
 */
@Route(path = "/push/push", name = "阿里云推送暴露服务")
public final class ACloudPushProviderImpl implements IPushProvider {

    /**
     * Left empty; set-up happens in initialize, which takes the application context.
     */
    @Override
    public final void init(Context context) {
    }

    @Override
    public final void initialize(Context applicationContext) {
        ACloudPushHelper.INSTANCE.initialize(applicationContext);
    }

    /**
     * Binding, alias and tag calls pass the string through and return the helper's s_2 value as
     * is.
     */
    @Override
    public final s_2<String> bindAccount(String account) {
        return ACloudPushHelper.INSTANCE.bindAccount(account);
    }

    @Override
    public final s_2<String> removeAlias(String alias) {
        return ACloudPushHelper.INSTANCE.removeAlias(alias);
    }

    @Override
    public final s_2<String> addAlias(String alias) {
        return ACloudPushHelper.INSTANCE.addAlias(alias);
    }

    @Override
    public final s_2<String> bindTag(String tag) {
        return ACloudPushHelper.INSTANCE.bindTag(tag);
    }

    @Override
    public final s_2<String> register(Context applicationContext) {
        return ACloudPushHelper.INSTANCE.register(applicationContext);
    }
}
