/*
 * Singleton callback that turns a Boolean result into a toast. True shows the string for auto
 * download on Wi-Fi being enabled; false shows the string for it being unavailable.
 */
package com.gh.gamecenter.mygame;

import com.gh.gamecenter.R;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.utils.ToastUtils2;

public final class AutoDownloadToastCallback extends Lambda implements Function1 {
    public static final AutoDownloadToastCallback INSTANCE = new AutoDownloadToastCallback();

    public AutoDownloadToastCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Unboxes the argument, so a null value throws NullPointerException and a non-Boolean
        // value throws ClassCastException.
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            ToastUtils2.showToast(ExtensionsKt.getStringById(R.string.has_enabled_for_auto_download_in_wifi));
        } else {
            ToastUtils2.showToast(ExtensionsKt.getStringById(R.string.has_unable_for_auto_download_in_wifi));
        }
    }
}
