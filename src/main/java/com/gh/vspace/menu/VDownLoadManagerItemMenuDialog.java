package com.gh.vspace.menu;

import a50.a_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import b40.s2_2;

import b50.l0_2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseBottomDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogGameDownloadManagerMenuBinding;

import dd0.l_2;
import dd0.m_2;

/**
 * Bottom sheet with three options and a cancel button. Each option dismisses the sheet and then
 * runs its action, if one is set. The actions are plain fields and are not kept in saved state.
 * After the dialog is recreated they are null, and the options only dismiss.
 */
public final class VDownLoadManagerItemMenuDialog extends BaseBottomDialogFragment<DialogGameDownloadManagerMenuBinding> {

    @m_2
    public a_2<s2_2> firstAction;

    @m_2
    public a_2<s2_2> secondAction;

    @m_2
    public a_2<s2_2> thirdAction;

    public static final void onViewCreated$lambda$0(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        l0_2.p(vDownLoadManagerItemMenuDialog, "this$0");
        // Dismissing with state loss allowed avoids an exception when the host has already saved
        // its state. The action then runs after the dismiss has been requested.
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
        a_2<s2_2> function0 = vDownLoadManagerItemMenuDialog.firstAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onViewCreated$lambda$1(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        l0_2.p(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
        a_2<s2_2> function0 = vDownLoadManagerItemMenuDialog.secondAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public static final void onViewCreated$lambda$2(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        l0_2.p(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
        a_2<s2_2> function0 = vDownLoadManagerItemMenuDialog.thirdAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Cancel only dismisses and never runs an action.
     */
    public static final void onViewCreated$lambda$3(VDownLoadManagerItemMenuDialog vDownLoadManagerItemMenuDialog, View view) {
        l0_2.p(vDownLoadManagerItemMenuDialog, "this$0");
        vDownLoadManagerItemMenuDialog.dismissAllowingStateLoss();
    }

    @m_2
    public final a_2<s2_2> getFirstAction() {
        return this.firstAction;
    }

    @m_2
    public final a_2<s2_2> getSecondAction() {
        return this.secondAction;
    }

    @m_2
    public final a_2<s2_2> getThirdAction() {
        return this.thirdAction;
    }

    /**
     * Colours and backgrounds are read again from resources, so they follow the new night mode.
     * Views inflated earlier would otherwise keep the old values.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        DialogGameDownloadManagerMenuBinding binding = getBinding();
        LinearLayout root = binding.getRoot();
        l0_2.o(root, "getRoot(...)");
        ExtensionsKt.setBackgroundDrawableRes(root, R.drawable.drawable_ffffff_top_radius_12dp);
        TextView textView = binding.cancelTv;
        Context requireContext = requireContext();
        l0_2.o(requireContext, "requireContext(...)");
        textView.setBackground(ExtensionsKt.toDrawable(R.drawable.shape_f1f6fd_radius12, requireContext));
        TextView textView2 = binding.highlightTv;
        Context requireContext2 = requireContext();
        l0_2.o(requireContext2, "requireContext(...)");
        textView2.setTextColor(ExtensionsKt.toColor(R.color.color3478F6, requireContext2));
        TextView textView3 = binding.cancelTv;
        Context requireContext3 = requireContext();
        l0_2.o(requireContext3, "requireContext(...)");
        textView3.setTextColor(ExtensionsKt.toColor(R.color.color555555, requireContext3));
    }

    /**
     * Listeners are attached here, so actions can be set at any time before a click; the value at
     * click time is used.
     */
    @Override
    public void onViewCreated(@l_2 View view, @m_2 Bundle bundle) {
        l0_2.p(view, "view");
        super.onViewCreated(view, bundle);
        ((DialogGameDownloadManagerMenuBinding) getBinding()).firstOption.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownLoadManagerItemMenuDialog.onViewCreated$lambda$0(VDownLoadManagerItemMenuDialog.this, view2);
            }
        });
        ((DialogGameDownloadManagerMenuBinding) getBinding()).secondOption.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view2) {
                VDownLoadManagerItemMenuDialog.onViewCreated$lambda$1(VDownLoadManagerItemMenuDialog.this, view2);
            }
        });
        ((DialogGameDownloadManagerMenuBinding) getBinding()).thirdOption.setOnClickListener(new View.OnClickListener() {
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
     * A null action makes the first option only dismiss the dialog.
     */
    public final void setFirstAction(@m_2 a_2<s2_2> function0) {
        this.firstAction = function0;
    }

    public final void setSecondAction(@m_2 a_2<s2_2> function0) {
        this.secondAction = function0;
    }

    public final void setThirdAction(@m_2 a_2<s2_2> function0) {
        this.thirdAction = function0;
    }
}
