/*
 * Handles the repeat entry of the enable flow. A complete entry lights and arms the confirm
 * button. A click compares the entry with newPassword, which the first step stored. On a match it
 * calls setPassword with that password and EnableSuccessAction. On a mismatch it shows the
 * mismatch hint in the error color id and clears the field for another repeat attempt.
 */
package com.gh.gamecenter.teenagermode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.VerifyEditText;
import com.gh.gamecenter.databinding.FragmentPasswordSettingBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Installed by the first step's confirm click in showSetPasswordUi, after that click has already
 * stored the first entry in newPassword.
 */
public final class EnableVerifyListener implements VerifyEditText.OnCompleteListener {
    public final PasswordSettingFragment fragment;
    /**
     * The confirm button from the first step, which that step left dimmed and without a click
     * until onComplete here rearms it.
     */
    public final View view;
    public final VerifyEditText textView;

    /**
     * With a null view model a matching entry does nothing. setPassword gets only the success
     * action, so no handler here reacts to a failed request.
     */
    public static final void onConfirmClick(String repeatPassword, PasswordSettingFragment passwordSettingFragment, VerifyEditText verifyEditText, View view) {
        if (repeatPassword.equals(PasswordSettingFragment.access$getNewPassword$p(passwordSettingFragment))) {
            TeenagerModeViewModel viewModel = PasswordSettingFragment.access$getViewModel$p(passwordSettingFragment);
            if (viewModel != null) {
                viewModel.setPassword(PasswordSettingFragment.access$getNewPassword$p(passwordSettingFragment), new EnableSuccessAction(passwordSettingFragment));
                return;
            }
            return;
        }
        // newPassword is not reset on a mismatch, so every retry is compared with the same first
        // entry; for example, first 1234 then 1243 fails, and typing 1234 again succeeds.
        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
        TextView textView = binding != null ? binding.hintView : null;
        if (textView != null) {
            textView.setText("与第一次输入的密码不一致");
        }
        FragmentPasswordSettingBinding binding2 = PasswordSettingFragment.access$getBinding$p(passwordSettingFragment);
        if (binding2 != null) {
            TextView textView2 = binding2.hintView;
            if (textView2 != null) {
                Context requireContext = passwordSettingFragment.requireContext();
                textView2.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100489, requireContext));
            }
        }
        verifyEditText.clear();
    }

    public EnableVerifyListener(PasswordSettingFragment passwordSettingFragment, View view, VerifyEditText verifyEditText) {
        this.fragment = passwordSettingFragment;
        this.view = view;
        this.textView = verifyEditText;
    }

    @Override
    public void onComplete(@NotNull String repeatPassword) {
        FragmentPasswordSettingBinding binding = PasswordSettingFragment.access$getBinding$p(this.fragment);
        TextView textView2 = binding != null ? binding.nextView : null;
        if (textView2 != null) {
            textView2.setAlpha(1.0f);
        }
        // Each completion replaces the previous click, so the comparison always uses the most
        // recently completed text.
        this.view.setOnClickListener(v -> onConfirmClick(repeatPassword, this.fragment, this.textView, v));
    }
}
