/*
 * Handles the new-password step of the change flow and is installed by FirstPasswordEnteredAction.
 * A complete entry lights and arms the confirm button. Its click stores the entry as newPassword,
 * clears the field and retitles the page for the repeat entry. It then dims and disarms the button
 * and installs ConfirmPasswordListener bound to that same button.
 */
package com.gh.gamecenter.teenagermode;

import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.common.view.VerifyEditText;
import com.gh.gamecenter.databinding.FragmentPasswordSettingBinding;

import org.jetbrains.annotations.NotNull;

public final class SecondEntryListener implements VerifyEditText.OnCompleteListener {
    public final PasswordSettingFragment fragment;
    public final VerifyEditText editText;

    /**
     * newPassword is stored before the field is cleared, and ConfirmPasswordListener later
     * compares the repeat entry against it.
     */
    public static final void onConfirmClick(PasswordSettingFragment passwordSettingFragment, String password, VerifyEditText verifyEditText, View view) {
        PasswordSettingFragment.access$setNewPassword$p(passwordSettingFragment, password);
        verifyEditText.clear();
        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
        TextView textView2 = binding != null ? binding.titleView : null;
        if (textView2 != null) {
            textView2.setText("确认密码");
        }
        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
        TextView textView3 = binding2 != null ? binding2.hintView : null;
        if (textView3 != null) {
            textView3.setText("再次输入密码");
        }
        FragmentPasswordSettingBinding binding3 = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
        TextView textView4 = binding3 != null ? binding3.nextView : null;
        if (textView4 != null) {
            textView4.setAlpha(0.4f);
        }
        // Disarming the clicked button means the repeat step needs a complete entry before
        // ConfirmPasswordListener sets a new click on this view.
        view.setOnClickListener(null);
        // Replaces this listener; the OnChangeListener from showChangePasswordUi is left in place
        // for the repeat entry.
        verifyEditText.setOnCompleteListener(new ConfirmPasswordListener(passwordSettingFragment, view, verifyEditText));
    }

    public SecondEntryListener(PasswordSettingFragment passwordSettingFragment, VerifyEditText verifyEditText) {
        this.fragment = passwordSettingFragment;
        this.editText = verifyEditText;
    }

    @Override
    public void onComplete(@NotNull String password) {
        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(this.fragment);
        TextView textView2 = binding != null ? binding.nextView : null;
        if (textView2 != null) {
            textView2.setAlpha(1.0f);
        }
        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(this.fragment);
        if (binding2 != null) {
            TextView textView = binding2.nextView;
            if (textView != null) {
                // The click carries the password captured at this completion; a later completion
                // replaces the click with one carrying the newer text.
                textView.setOnClickListener(v -> onConfirmClick(this.fragment, password, this.editText, v));
            }
        }
    }
}
