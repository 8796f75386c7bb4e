/*
 * Shows a one-button guide dialog about accelerator permissions, sized to the screen width less
 * 60dp. Showing goes through Companion.show, which finds a FragmentManager from the given context
 * or from the top activity in ActivityStack and attaches the callback before showing. Once the
 * view exists, the dialog records in preferences that the guide has been shown. Tapping the
 * confirm button dismisses the dialog and then runs the stored callback.
 */
package com.gh.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ApplicationDelegate;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogFragmentAcceleratorPermissionGuideBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.utils.ActivityStack;
import utils.PreferenceHelper;

public final class AcceleratorPermissionGuideDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreateView; reading it before then throws the uninitialized-property exception seen
     * in onViewCreated.
     */
    public DialogFragmentAcceleratorPermissionGuideBinding binding;
    @Nullable
    public Function0<Unit> dismissCallback;

    public AcceleratorPermissionGuideDialogFragment() {
    }

    /**
     * Dismisses first and only then runs the callback, so the callback sees the dialog already
     * closing.
     */
    public static final void onButtonClick(AcceleratorPermissionGuideDialogFragment acceleratorPermissionGuideDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(acceleratorPermissionGuideDialogFragment, "this$0");
        acceleratorPermissionGuideDialogFragment.dismiss();
        Function0<Unit> callback = acceleratorPermissionGuideDialogFragment.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void setCallback(@NotNull Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.dismissCallback = block;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogFragmentAcceleratorPermissionGuideBinding binding2 = DialogFragmentAcceleratorPermissionGuideBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNull(binding2);
        this.binding = binding2;
        return binding2.getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        int height;
        Window window;
        WindowManager.LayoutParams attributes;
        super.onStart();
        // Dialog width is the full display width less 60dp, measured from the application's
        // resources rather than the fragment's context.
        int dpToPx = ApplicationDelegate.requireApplication().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(60.0f);
        Dialog dialog = getDialog();
        // Keeps the window's current height, or wraps content (-2) when there is no dialog, window
        // or attributes yet; only the width is forced.
        if (dialog == null || (window = dialog.getWindow()) == null || (attributes = window.getAttributes()) == null) {
            height = -2;
        } else {
            height = attributes.height;
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        // Without a window there is nothing to lay out.
        if (window2 == null) {
            return;
        }
        window2.setLayout(dpToPx, height);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The shown flag is written as soon as the view is created, before the user taps confirm,
        // so a dialog closed any other way still counts as shown.
        PreferenceHelper.putBoolean("SP_ACCELERATOR_PERMISSION_GUIDE_SHOW", true);
        DialogFragmentAcceleratorPermissionGuideBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Confirm is the only listener set here; tapping it closes the dialog and runs the
        // callback.
        binding2.confirmBtn.setOnClickListener(view2 -> onButtonClick(this, view2));
    }

    @Override
    public boolean interceptBackKey() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses the context's own FragmentManager when it is an AppCompatActivity, otherwise falls
         * back to the top activity from ActivityStack if that one is an AppCompatActivity. If
         * neither applies, nothing is shown and the callback is never run. The class name serves
         * as the fragment tag, and no check is made for an instance already showing.
         */
        public final void show(@NotNull Context context, @NotNull Function0<Unit> callback) {
            FragmentManager supportFragmentManager;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(callback, "callback");
            if (context instanceof AppCompatActivity) {
                supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                Activity topActivity = ActivityStack.getTopActivity();
                FragmentActivity fragmentActivity = null;
                if (topActivity instanceof AppCompatActivity) {
                    fragmentActivity = (AppCompatActivity) topActivity;
                }
                supportFragmentManager = fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null;
            }
            if (supportFragmentManager != null) {
                AcceleratorPermissionGuideDialogFragment acceleratorPermissionGuideDialogFragment = new AcceleratorPermissionGuideDialogFragment();
                acceleratorPermissionGuideDialogFragment.setCallback(callback);
                acceleratorPermissionGuideDialogFragment.show(supportFragmentManager, AcceleratorPermissionGuideDialogFragment.class.getName());
            }
        }
    }
}
