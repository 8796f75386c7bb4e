/*
 * Exposes the start-up ad helper through the ARouter provider interface. @Route registers this
 * class under its path so that other modules can look it up by that path. Each method hands its
 * arguments unchanged to the StartAdHelper.INSTANCE singleton and returns whatever the helper
 * returns, so all ad behaviour lives in that helper.
 */
package com.gh.gamecenter.beiziad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IStartUpAdProvider;

import kotlin.jvm.functions.Function0;

import startad.StartAdHelper;

import kotlin.Unit;

@Route(name = "开屏广告暴露服务", path = "/adSdk/adSdk")
public final class StartUpAdProviderImpl implements IStartUpAdProvider {


    /**
     * No ad setup happens here; the SDK is set up only when a caller invokes initAdSdk.
     */
    @Override
    public void init(Context context) {
        // 不做任何处理
    }

    @Override
    public void showStartAd(View startAdContainer, FrameLayout adsFl, boolean isMergeStartAd, Function0<Unit> hideCallback) {
        // The boolean goes through unchanged as the helper's third argument. hideCallback is
        // passed along and is not called here.
        StartAdHelper.INSTANCE.showStartAd(startAdContainer, adsFl, isMergeStartAd, hideCallback);
    }

    @Override
    public void initAdSdk(Context context) {
        StartAdHelper.INSTANCE.initAdSdk(context);
    }

    @Override
    public void preloadAd(Context context) {
        StartAdHelper.INSTANCE.preloadAd(context);
    }

    @Override
    public boolean isChannelSupported(String channel) {
        return StartAdHelper.INSTANCE.isChannelSupported(channel);
    }
}
