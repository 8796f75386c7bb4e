/*
 * Shows upload progress full screen, as a circular bar with a percentage label and three buttons.
 * A caller sets listener to get clicks as index 0, 1 or 2, then drives the view through
 * setProgress, setFinished and showFailure. These methods all read the binding that onCreateView
 * sets, so calling them earlier throws UninitializedPropertyAccessException. showFailure swaps
 * which buttons are visible and switches the icon and text to a failure state.
 */
package com.gh.gamecenter.game.upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.databinding.DialogUploadScheduleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadScheduleDialog extends BaseDialogFragment {
    /**
     * Assigned only in onCreateView; before then, getBinding and the update methods throw.
     */
    public DialogUploadScheduleBinding binding;
    /**
     * Written by setFinished and read back by isFinished; showFailure leaves it unchanged.
     */
    public boolean finished;
    /**
     * Optional; while null, the button clicks do nothing.
     */
    @Nullable
    public Function1<? super Integer, Unit> listener;

    @Override
    public boolean getShouldShowFullScreen() {
        return true;
    }

    @NotNull
    public final DialogUploadScheduleBinding getBinding() {
        DialogUploadScheduleBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // This call always throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(@NotNull DialogUploadScheduleBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Nullable
    public final Function1<Integer, Unit> getListener() {
        return (Function1<Integer, Unit>) this.listener;
    }

    public final void setListener(@Nullable Function1<? super Integer, Unit> function1) {
        this.listener = function1;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own getLayoutInflater rather than the inflater parameter, with no
        // parent view.
        DialogUploadScheduleBinding binding = DialogUploadScheduleBinding.bind(getLayoutInflater().inflate(R.layout.dialog_upload_schedule, (ViewGroup) null, false));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        setBinding(binding);
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogUploadScheduleBinding dialogUploadScheduleBinding = this.binding;
        final UploadScheduleDialog uploadScheduleDialog = this;
        if (dialogUploadScheduleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUploadScheduleBinding = null;
        }
        // Mapping: tvGiveUpUpload sends 0, tvExit sends 1, and tvContactCustomerService sends 2.
        dialogUploadScheduleBinding.tvGiveUpUpload.setOnClickListener(view2 -> onActionClick(uploadScheduleDialog, view2));
        DialogUploadScheduleBinding dialogUploadScheduleBinding2 = this.binding;
        if (dialogUploadScheduleBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUploadScheduleBinding2 = null;
        }
        dialogUploadScheduleBinding2.tvExit.setOnClickListener(view2 -> onRetryClick(uploadScheduleDialog, view2));
        DialogUploadScheduleBinding dialogUploadScheduleBinding3 = this.binding;
        if (dialogUploadScheduleBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUploadScheduleBinding3 = null;
        }
        dialogUploadScheduleBinding3.tvContactCustomerService.setOnClickListener(view2 -> onCancelClick(uploadScheduleDialog, view2));
    }

    // Each button reports its own index to the listener: 0, 1 or 2
    public static final void onActionClick(UploadScheduleDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Integer, Unit> function1 = dialog.listener;
        if (function1 != null) {
            // Reads listener at click time, so a listener set after the view is created still gets
            // the click.
            function1.invoke(0);
        }
    }

    public static final void onRetryClick(UploadScheduleDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Integer, Unit> function1 = dialog.listener;
        if (function1 != null) {
            function1.invoke(1);
        }
    }

    public static final void onCancelClick(UploadScheduleDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function1<? super Integer, Unit> function1 = dialog.listener;
        if (function1 != null) {
            function1.invoke(2);
        }
    }

    // Progress is given out of 360 and shown as a percentage
    public final void setProgress(int position) {
        // Integer division rounds down: 180 gives 18000 / 360 = 50, shown as "50%"; 1 gives "0%";
        // 359 gives "99%". Nothing clamps the value, so 400 gives "111%".
        int scheduleProgress = (position * 100) / 360;
        String schedule = scheduleProgress + "%";
        DialogUploadScheduleBinding dialogUploadScheduleBinding = this.binding;
        if (dialogUploadScheduleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUploadScheduleBinding = null;
        }
        // The bar gets the raw position along with the percentage label.
        dialogUploadScheduleBinding.circleProgressBar.setProgress(position, schedule);
    }

    public final void setFinished(boolean finished) {
        // The flag is stored before the binding check, so it changes even when the call then
        // throws.
        this.finished = finished;
        DialogUploadScheduleBinding dialogUploadScheduleBinding = this.binding;
        if (dialogUploadScheduleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUploadScheduleBinding = null;
        }
        dialogUploadScheduleBinding.circleProgressBar.applyColorState(finished);
    }

    public final void showFailure() {
        DialogUploadScheduleBinding dialogUploadScheduleBinding = this.binding;
        if (dialogUploadScheduleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogUploadScheduleBinding = null;
        }
        // On failure, the index-0 button is hidden and the index-1 and index-2 buttons are shown.
        dialogUploadScheduleBinding.tvGiveUpUpload.setVisibility(View.GONE);
        dialogUploadScheduleBinding.tvExit.setVisibility(View.VISIBLE);
        dialogUploadScheduleBinding.tvContactCustomerService.setVisibility(View.VISIBLE);
        dialogUploadScheduleBinding.ivUpload.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_upload_failure));
        // A fixed literal rather than a string resource, so it is not localized.
        dialogUploadScheduleBinding.tvUpload.setText("游戏上传失败");
        // Applies the same color state as setFinished(true), but without setting the finished
        // flag.
        dialogUploadScheduleBinding.circleProgressBar.applyColorState(true);
    }
}
