/*
 * Second callback of clearPassword in the change flow's current-password step. When invoked, it
 * empties the field and shows the wrong-password hint in the error color id. The change flow's
 * complete listener stays installed, so the user can retype the current password and click again.
 * FirstPasswordEnteredAction restores the normal hint color once the flow moves on.
 */
package com.gh.gamecenter.teenagermode;

import android.content.Context;
import android.widget.TextView;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.VerifyEditText;
import com.gh.gamecenter.databinding.FragmentPasswordSettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WrongPasswordAction extends Lambda<Unit> implements Function0<Unit> {
    public final VerifyEditText $this_run;
    public final PasswordSettingFragment this$0;

    @Override
    public Unit invoke() {
        invoke_();
        return Unit.INSTANCE;
    }

    public WrongPasswordAction(VerifyEditText verifyEditText, PasswordSettingFragment passwordSettingFragment) {
        super(0);
        this.$this_run = verifyEditText;
        this.this$0 = passwordSettingFragment;
    }

    /**
     * Neither oldPassword nor newPassword is touched here, so a retry starts from the same
     * fragment state as the first attempt.
     */
    public final void invoke_() {
        this.$this_run.clear();
        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(this.this$0);
        TextView textView2 = binding != null ? binding.hintView : null;
        if (textView2 != null) {
            textView2.setText("密码错误请重新输入");
        }
        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(this.this$0);
        if (binding2 != null) {
            TextView textView3 = binding2.hintView;
            if (textView3 != null) {
                Context requireContext = this.this$0.requireContext();
                textView3.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100489, requireContext));
            }
        }
    }
}
