/*
 * A bottom sheet menu for a managed game, with three action buttons and a cancel button. Callers
 * store up to three optional callbacks through the setters. Each action click first dismisses the
 * sheet with dismissAllowingStateLoss and then runs its callback, so a null callback only closes
 * the menu. onNightModeChanged reapplies the root background, the cancel button's background and
 * text color, and the highlight text color from resources, so the sheet follows the current theme.
 */
package com.gh.vspace.menu;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogGameDownloadManagerMenuBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VDownLoadManagerItemMenuDialog extends BaseBottomDialogFragment<DialogGameDownloadManagerMenuBinding> {

    /**
     * Run after dismissal when addIconToDesktopBtn is clicked.
     */
    @Nullable
    public Function0<Unit> firstAction;

    /**
     * Run after dismissal when clearGameDataBtn is clicked.
     */
    @Nullable
    public Function0<Unit> secondAction;

    /**
     * Run after dismissal when uninstallGameBtn is clicked.
     */
    @Nullable
    public Function0<Unit> thirdAction;

    /**
     * Dismissal comes before the callback, so the callback runs while the sheet is already
     * closing. dismissAllowingStateLoss avoids the exception a plain dismiss raises once the
     * host's state has been saved.
     */
    public static final void onViewCreated$lambda$0(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        Intrinsics.checkNotNullParameter(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
        Function0<Unit> function0 = vDownLoadManagerItemMenuDialog.firstAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same order as the first handler: dismiss, then run secondAction if it is set.
     */
    public static final void onViewCreated$lambda$1(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        Intrinsics.checkNotNullParameter(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
        Function0<Unit> function0 = vDownLoadManagerItemMenuDialog.secondAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same order as the first handler: dismiss, then run thirdAction if it is set.
     */
    public static final void onViewCreated$lambda$2(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        Intrinsics.checkNotNullParameter(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
        Function0<Unit> function0 = vDownLoadManagerItemMenuDialog.thirdAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Cancel only dismisses; no callback is tied to it.
     */
    public static final void onViewCreated$lambda$3(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        Intrinsics.checkNotNullParameter(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
    }

    @Nullable
    public final Function0<Unit> getFirstAction() {
        return this.firstAction;
    }

    @Nullable
    public final Function0<Unit> getSecondAction() {
        return this.secondAction;
    }

    @Nullable
    public final Function0<Unit> getThirdAction() {
        return this.thirdAction;
    }

    /**
     * Runs after the base class has handled the mode switch, then reapplies the theme-dependent
     * drawables and colors. Each requireContext call throws if the dialog is no longer attached to
     * a context.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        DialogGameDownloadManagerMenuBinding binding = getBinding();
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ExtensionsKt.setBackgroundDrawableRes(root, R.drawable.drawable_ffffff_top_radius_12dp);
        TextView textView = binding.cancelTv;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        textView.setBackground(ExtensionsKt.toDrawable(R.drawable.shape_f1f6fd_radius12, requireContext));
        TextView textView2 = binding.highlightTv;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        textView2.setTextColor(ExtensionsKt.toColor(R.color.color3478F6, requireContext2));
        TextView textView3 = binding.cancelTv;
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
        textView3.setTextColor(ExtensionsKt.toColor(R.color.color555555, requireContext3));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class must run first so that getBinding below returns the bound views.
        super.onViewCreated(view, bundle);
        ((DialogGameDownloadManagerMenuBinding) getBinding()).addIconToDesktopBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownLoadManagerItemMenuDialog.onViewCreated$lambda$0(VDownLoadManagerItemMenuDialog.this, view2);
            }
        });
        ((DialogGameDownloadManagerMenuBinding) getBinding()).clearGameDataBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownLoadManagerItemMenuDialog.onViewCreated$lambda$1(VDownLoadManagerItemMenuDialog.this, view2);
            }
        });
        ((DialogGameDownloadManagerMenuBinding) getBinding()).uninstallGameBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownLoadManagerItemMenuDialog.onViewCreated$lambda$2(VDownLoadManagerItemMenuDialog.this, view2);
            }
        });
        ((DialogGameDownloadManagerMenuBinding) getBinding()).cancelTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownLoadManagerItemMenuDialog.onViewCreated$lambda$3(VDownLoadManagerItemMenuDialog.this, view2);
            }
        });
    }

    /**
     * May be called before or after the dialog is shown; the value held at click time is the one
     * that runs.
     */
    public final void setFirstAction(@Nullable Function0<Unit> function0) {
        this.firstAction = function0;
    }

    public final void setSecondAction(@Nullable Function0<Unit> function0) {
        this.secondAction = function0;
    }

    public final void setThirdAction(@Nullable Function0<Unit> function0) {
        this.thirdAction = function0;
    }
}
