/*
 * Shows a dialog that invites the user to join a moderator-assessment group: the description text
 * embeds the group number as a clickable span that opens the group using its key. Companion.show
 * packs the number, key and a parent fragment tag into the arguments, and onCreate reads them
 * back, using empty strings for missing values. Confirming dismisses the dialog and calls
 * onActivityResult directly on the fragment found by the parent tag, passing REQUEST_CODE with
 * result -1. The binding is created in onCreateView and is needed by onViewCreated, which fills in
 * the text and listeners.
 */
package com.gh.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogApplyModeratorBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import app.analytics.GameRouter;

import toast.ToastUtils;

import utils.SpanTextBuilder;

public final class ApplyModeratorDialogFragment extends BaseDialogFragment {
    /**
     * Request code passed to the parent fragment's onActivityResult on confirm, so the parent can
     * tell this result apart from others.
     */
    public static final int REQUEST_CODE = 1103;
    @NotNull
    public static final String ARG_GROUP_NUMBER = "group_number";
    @NotNull
    public static final String ARG_GROUP_KEY = "group_key";
    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public String groupNumber = "";

    @NotNull
    public String groupKey = "";

    @NotNull
    public String parentTag = "";
    public DialogApplyModeratorBinding binding;

    public ApplyModeratorDialogFragment() {
    }

    /**
     * Lets the anonymous click handler in onViewCreated read the private group key.
     */
    public static final String access$getGroupKey$p(ApplyModeratorDialogFragment applyModeratorDialogFragment) {
        return applyModeratorDialogFragment.groupKey;
    }

    /**
     * Dismisses with state loss allowed, then looks up the parent by tag in the host activity's
     * supportFragmentManager and calls onActivityResult(REQUEST_CODE, -1, null) on it directly,
     * with no intent data. A missing activity or an unmatched tag stops the chain quietly.
     */
    public static final void onConfirmClick(ApplyModeratorDialogFragment applyModeratorDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(applyModeratorDialogFragment, "this$0");
        applyModeratorDialogFragment.dismissAllowingStateLoss();
        FragmentActivity activity = applyModeratorDialogFragment.getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Fragment fragment = supportFragmentManager.findFragmentByTag(applyModeratorDialogFragment.parentTag);
                if (fragment != null) {
                    fragment.onActivityResult(REQUEST_CODE, -1, null);
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String number;
        String key;
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        String numberArg = ARG_GROUP_NUMBER;
        String string = arguments.getString(numberArg);
        if (string != null) {
            Intrinsics.checkNotNull(string);
            number = string;
        } else {
            number = "";
        }
        this.groupNumber = number;
        String keyArg = ARG_GROUP_KEY;
        String string2 = arguments.getString(keyArg);
        if (string2 != null) {
            Intrinsics.checkNotNull(string2);
            key = string2;
        } else {
            key = "";
        }
        this.groupKey = key;
        // The parent tag is read under a literal "parent_tag" key rather than a constant, and it
        // must stay identical to the key written in Companion.show.
        String tag = "";
        String string3 = arguments.getString("parent_tag");
        if (string3 != null) {
            Intrinsics.checkNotNull(string3);
            tag = string3;
        }
        this.parentTag = tag;
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogApplyModeratorBinding inflate = DialogApplyModeratorBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // Width is the display width less 60dp, height wraps content (-2); unlike the accelerator
        // guide, the existing window height is not kept.
        int dpToPx = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(60.0f);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.setLayout(dpToPx, -2);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The fixed prefix before the number is 6 characters long, which is why the click span
        // below starts at index 6.
        String str = "版主考核群：" + this.groupNumber + "\n感谢你对论坛建设的支持\n请加入版主考核群并联系群主进行版主资格考核";
        DialogApplyModeratorBinding dialogApplyModeratorBinding = this.binding;
        DialogApplyModeratorBinding dialogApplyModeratorBinding2 = null;
        if (dialogApplyModeratorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogApplyModeratorBinding = null;
        }
        TextView textView = dialogApplyModeratorBinding.descTv;
        // Span covers [6, 6 + number length): for a number "12345" that is characters 6 to 11,
        // exactly the digits, with the rest of the message left plain.
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder(str);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The group number after the 6-character prefix is clickable and opens the group
        textView.setText(spanTextBuilder.addClickSpan(requireContext, 6, this.groupNumber.length() + 6, 2131100643, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Context requireContext2 = ApplyModeratorDialogFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Tapping the number passes the stored group key, not the displayed number, to
                // GameRouter.joinQqGroup, using the fragment's context.
                GameRouter.joinQqGroup(requireContext2, ApplyModeratorDialogFragment.access$getGroupKey$p(ApplyModeratorDialogFragment.this));
                return Unit.INSTANCE;
            }
        }).build());
        DialogApplyModeratorBinding dialogApplyModeratorBinding3 = this.binding;
        if (dialogApplyModeratorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogApplyModeratorBinding3 = null;
        }
        // A TextView needs a link movement method for click spans to receive taps; without it the
        // group number would show styled but do nothing.
        dialogApplyModeratorBinding3.descTv.setMovementMethod(ToastUtils.getLinkMovementMethod());
        DialogApplyModeratorBinding dialogApplyModeratorBinding4 = this.binding;
        if (dialogApplyModeratorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogApplyModeratorBinding2 = dialogApplyModeratorBinding4;
        }
        // Confirm triggers the dismiss-and-notify path in onConfirmClick.
        dialogApplyModeratorBinding2.confirmTv.setOnClickListener(view2 -> onConfirmClick(this, view2));
    }

    @JvmStatic
    public static final void show(@NotNull AppCompatActivity activity, @NotNull String number, @NotNull String key, @NotNull String tag) {
        companion.show(activity, number, key, tag);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void show(@NotNull AppCompatActivity appCompatActivity, @NotNull String number, @NotNull String key, @NotNull String tag) {
            Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
            Intrinsics.checkNotNullParameter(number, "number");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(tag, "tag");
            ApplyModeratorDialogFragment applyModeratorDialogFragment = new ApplyModeratorDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ApplyModeratorDialogFragment.ARG_GROUP_NUMBER, number);
            bundle.putString(ApplyModeratorDialogFragment.ARG_GROUP_KEY, key);
            bundle.putString("parent_tag", tag);
            applyModeratorDialogFragment.setArguments(bundle);
            applyModeratorDialogFragment.show(appCompatActivity.getSupportFragmentManager(), ApplyModeratorDialogFragment.class.getName());
        }
    }
}
