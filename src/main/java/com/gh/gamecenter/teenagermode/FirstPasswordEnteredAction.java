/*
 * First callback of clearPassword in the change flow's current-password step; it moves the page on
 * to the new-password step. It saves the entry that was passed to clearPassword as oldPassword and
 * hides the help link. It then clears the field, retitles the page and restores the normal hint
 * color. Last, it installs SecondEntryListener, so the next complete entry is taken as the new
 * password.
 */
package com.gh.gamecenter.teenagermode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.VerifyEditText;
import com.gh.gamecenter.databinding.FragmentPasswordSettingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstPasswordEnteredAction extends Lambda<Unit> implements Function0<Unit> {
    public final VerifyEditText $this_run;
    public final String $content;
    public final PasswordSettingFragment this$0;

    @Override
    public Unit invoke() {
        invoke_();
        return Unit.INSTANCE;
    }

    public FirstPasswordEnteredAction(PasswordSettingFragment passwordSettingFragment, String str, VerifyEditText verifyEditText) {
        super(0);
        this.this$0 = passwordSettingFragment;
        this.$content = str;
        this.$this_run = verifyEditText;
    }

    public final void invoke_() {
        TextView textView;
        TextView textView2;
        // This is the only place oldPassword is set; ConfirmPasswordListener reads it only at the
        // final step, when it is sent to changePassword.
        PasswordSettingFragment.access$setOldPassword$p(this.this$0, this.$content);
        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(this.this$0);
        if (binding != null) {
            textView = binding.resetPwdView;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // Clearing the field before the listener swap means the new-password step starts with an
        // empty field.
        this.$this_run.clear();
        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(this.this$0);
        if (binding2 != null) {
            textView2 = binding2.titleView;
        } else {
            textView2 = null;
        }
        if (textView2 != null) {
            textView2.setText("请输入新密码");
        }
        FragmentPasswordSettingBinding binding3 = PasswordSettingFragment.access$getBinding$p(this.this$0);
        TextView textView4 = binding3 != null ? binding3.hintView : null;
        if (textView4 != null) {
            textView4.setText("设置新的独立密码");
        }
        FragmentPasswordSettingBinding binding4 = PasswordSettingFragment.access$getBinding$p(this.this$0);
        if (binding4 != null) {
            TextView textView5 = binding4.hintView;
            if (textView5 != null) {
                Context requireContext = this.this$0.requireContext();
                // Undoes a possible error color left by WrongPasswordAction on an earlier wrong
                // attempt; this is the same color id onNightModeChanged applies to the hint.
                textView5.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100638, requireContext));
            }
        }
        final VerifyEditText verifyEditText = this.$this_run;
        // Replaces the change flow's anonymous complete listener. The OnChangeListener from
        // showChangePasswordUi stays, so editing an entry below four characters still removes the
        // button's click.
        verifyEditText.setOnCompleteListener(new SecondEntryListener(this.this$0, verifyEditText));
    }
}
