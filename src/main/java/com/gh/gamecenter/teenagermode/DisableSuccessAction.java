/*
 * Passed to verifyPassword as its first callback in the disable flow. When invoked, it stores
 * false under the teenager_mode preference, shows the mode-off toast and leaves through the
 * fragment's returnToMainActivity.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import utils.PreferenceHelper;

public final class DisableSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final PasswordSettingFragment this$0;

    @Override
    public Unit invoke() {
        invoke_();
        return Unit.INSTANCE;
    }

    public DisableSuccessAction(PasswordSettingFragment passwordSettingFragment) {
        // super(0) declares a lambda of zero parameters, matching Function0; invoke runs invoke_
        // and returns Unit.
        super(0);
        this.this$0 = passwordSettingFragment;
    }

    public final void invoke_() {
        PreferenceHelper.putBoolean("teenager_mode", false);
        this.this$0.showToast("儿童/青少年模式已关闭");
        PasswordSettingFragment.access$goToMainAndFinish(this.this$0);
    }
}
