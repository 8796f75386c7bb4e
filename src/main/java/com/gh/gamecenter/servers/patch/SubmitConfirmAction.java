/*
 * Runs the confirmed submit from PatchKaifuActivity's dialog. invoke calls submit, which passes
 * the patch checkbox state read at confirm time to PatchKaifuViewModel.submitPatch, together with
 * the name and remark captured when the submit control was tapped.
 */
package com.gh.gamecenter.servers.patch;

import android.widget.CheckBox;


import com.gh.gamecenter.databinding.ActivityKaifuPatchBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitConfirmAction extends Lambda implements Function0 {
    public final String patchName;
    public final String patchRemark;
    public final PatchKaifuActivity this$0;

    @Override
    public Object invoke() {
        submit();
        return Unit.INSTANCE;
    }

    public SubmitConfirmAction(PatchKaifuActivity patchKaifuActivity, String patchName, String patchRemark) {
        super(0);
        this.this$0 = patchKaifuActivity;
        this.patchName = patchName;
        this.patchRemark = patchRemark;
    }

    public final void submit() {
        PatchKaifuViewModel viewModel = PatchKaifuActivity.getViewModel(this.this$0);
        // With no view model nothing is submitted and no error is shown; a missing binding makes
        // checkNotNull throw.
        if (viewModel != null) {
            ActivityKaifuPatchBinding binding = PatchKaifuActivity.getBinding(this.this$0);
            CheckBox checkBox = binding != null ? binding.patchBtn : null;
            Intrinsics.checkNotNull(checkBox);
            // The first argument is true when patchBtn is checked, the same state that chose the
            // dialog's modify or delete message.
            viewModel.submitPatch(checkBox.isChecked(), this.patchName, this.patchRemark);
        }
    }
}
