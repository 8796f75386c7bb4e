/*
 * Shared one-argument Kotlin callback that turns a boolean outcome into a toast, showing one
 * string resource when the result is true and the other when it is false.
 */
package com.gh.gamecenter.mygame;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import toast.ToastUtils;

public final class WifiAutoDownloadCallback extends Lambda implements Function1 {
    public static final WifiAutoDownloadCallback INSTANCE = new WifiAutoDownloadCallback();

    public WifiAutoDownloadCallback() {
        super(1);
    }

    public final void invoke(boolean result) {
        if (result) {
            ToastUtils.showToast(ExtensionsKt.getStringById(R.string.has_enabled_for_auto_download_in_wifi));
        } else {
            ToastUtils.showToast(ExtensionsKt.getStringById(R.string.has_unable_for_auto_download_in_wifi));
        }

    }

    /**
     * Entry point for generic Function1 callers. It casts the argument to Boolean, so a null or
     * non-Boolean argument throws before any toast appears.
     */
    @Override
    public Object invoke(Object result) {
        this.invoke(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }
}
