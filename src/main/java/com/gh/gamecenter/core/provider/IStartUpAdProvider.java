/*
 * Contract for the start-up ad service that other modules resolve through ARouter. It covers SDK
 * setup, preloading, showing the ad into given containers with a hide callback, and a per-channel
 * support check.
 */
package com.gh.gamecenter.core.provider;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface IStartUpAdProvider extends IProvider {

    void showStartAd(View startAdContainer, FrameLayout adsFl, boolean isAgreePrivacyPolicySubAccount, Function0<Unit> hideCallback);

    void initAdSdk(Context context);

    void preloadAd(Context context);

    boolean isChannelSupported(String channel);
}
