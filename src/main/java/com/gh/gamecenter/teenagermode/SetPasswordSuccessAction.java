/*
 * First callback of changePassword in ConfirmPasswordListener; when invoked, it shows a success
 * toast and triggers the activity's back handling, and it does not touch the teenager_mode
 * preference.
 */
package com.gh.gamecenter.teenagermode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetPasswordSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final PasswordSettingFragment this$0;

    @Override
    public Unit invoke() {
        invoke_();
        return Unit.INSTANCE;
    }

    public SetPasswordSuccessAction(PasswordSettingFragment passwordSettingFragment) {
        super(0);
        this.this$0 = passwordSettingFragment;
    }

    public final void invoke_() {
        this.this$0.showToast("设置成功");
        this.this$0.requireActivity().onBackPressed();
    }
}
