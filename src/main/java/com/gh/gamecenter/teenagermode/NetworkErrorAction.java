/*
 * Second callback passed to changePassword by ConfirmPasswordListener; when invoked, it only shows
 * a network error toast and leaves the page, fields and stored passwords as they are.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final PasswordSettingFragment this$0;

    @Override
    public Unit invoke() {
        invoke_();
        return Unit.INSTANCE;
    }

    public NetworkErrorAction(PasswordSettingFragment passwordSettingFragment) {
        super(0);
        this.this$0 = passwordSettingFragment;
    }

    public final void invoke_() {
        this.this$0.showToast("网络异常");
    }
}
