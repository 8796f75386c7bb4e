/*
 * Shows a small notice dialog whose only button closes it; it is opened from the failed-binding
 * dialog's help button. Callers go through Companion.show, which finds a FragmentManager from the
 * given context or from the foreground activity and adds a new fragment tagged with the class
 * name. The usual DialogFragment order holds. onCreateDialog lets a tap outside close the dialog.
 * onCreateView inflates and stores the binding. onViewCreated then wires the button to dismiss,
 * and onStart clears the window background and sets its width.
 */
package com.gh.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.databinding.DialogWechatBindingConflictBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;
import com.gh.common.util.DisplayUtils;

public final class WechatBindingConflictDialogFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned in onCreateView; onViewCreated reads it and throws if it is still unset.
     */
    public DialogWechatBindingConflictBinding binding;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Shows nothing when neither the context nor the foreground activity from ActivityStack is
         * an AppCompatActivity. For example, an application context leads to a dialog only if the
         * current activity is an AppCompatActivity.
         */
        public final void show(@NotNull Context context) {
            FragmentManager supportFragmentManager;
            Intrinsics.checkNotNullParameter(context, "context");
            if (context instanceof AppCompatActivity) {
                supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                // Fall back to the activity currently in the foreground
                Activity currentActivity = ActivityStack.getCurrentActivity();
                AppCompatActivity appCompatActivity = currentActivity instanceof AppCompatActivity ? (AppCompatActivity) currentActivity : null;
                supportFragmentManager = appCompatActivity != null ? appCompatActivity.getSupportFragmentManager() : null;
            }
            if (supportFragmentManager != null) {
                // Each call adds a new fragment, and the class-name tag lets it be looked up
                // through the FragmentManager.
                new WechatBindingConflictDialogFragment().show(supportFragmentManager, WechatBindingConflictDialogFragment.class.getName());
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Click handler for the iKnow button, taking the fragment explicitly; it only dismisses the
     * dialog.
     */
    public static final void onIKnowClick(WechatBindingConflictDialogFragment wechatBindingConflictDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(wechatBindingConflictDialogFragment, "this$0");
        wechatBindingConflictDialogFragment.dismiss();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        // A tap outside the dialog closes it.
        onCreateDialog.setCanceledOnTouchOutside(true);
        return onCreateDialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogWechatBindingConflictBinding inflate = DialogWechatBindingConflictBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the layout's own background
                // shows around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width comes from DisplayUtils.dp2px(300f). It is set after super.onStart, when
                // the dialog and its window already exist.
                attributes.width = DisplayUtils.dp2px(300.0f);
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogWechatBindingConflictBinding dialogWechatBindingConflictBinding = this.binding;
        if (dialogWechatBindingConflictBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingConflictBinding = null;
        }
        WechatBindingConflictDialogFragment fragment = this;
        // Reads the binding stored in onCreateView, which runs before this callback.
        dialogWechatBindingConflictBinding.iKnow.setOnClickListener(view1 -> onIKnowClick(fragment, view1));
    }
}
