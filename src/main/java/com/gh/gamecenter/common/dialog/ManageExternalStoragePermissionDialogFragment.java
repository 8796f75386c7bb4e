/*
 * Shows a confirm/cancel dialog, on Android 11 and later only, that asks the user to grant
 * all-files access. Companion.show creates the fragment, stores the result callback and shows it
 * on the activity's support fragment manager. Confirm sets the storage flag on the routed
 * ChannelInfo and opens the system all-files-access page for a result. On return, the dialog
 * reports true and closes only if Environment.isExternalStorageManager() is true. Cancel reports
 * false and closes, and each dismissal resets the flag 100 ms later on the main executor.
 */
package com.gh.gamecenter.common.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.ChannelInfo;

import com.therouter.TheRouter;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function1;

import core.AppExecutors;

@RequiresApi(Build.VERSION_CODES.R)
public final class ManageExternalStoragePermissionDialogFragment extends BaseDialogFragment {

    /**
     * Request code passed to startActivityForResult and matched in onActivityResult; results with
     * any other code are ignored there.
     */
    public static final int REQUEST_CODE = 1000;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Inflated lazily on the first getBinding call, with no parent and no attaching, so
     * onCreateView can hand its root to the dialog.
     */
    @NotNull
    public final Lazy binding;

    /**
     * Receives true after access is granted from the settings page and false on cancel; it is set
     * by Companion.show, and when it is null the result is dropped.
     */
    @Nullable
    public Function1<? super Boolean, Unit> resultCallback;

    public ManageExternalStoragePermissionDialogFragment() {
        super();
        this.binding = LazyKt.lazy(() -> DialogAlertDefaultBinding.inflate(getLayoutInflater(), null, false));
    }

    public final DialogAlertDefaultBinding getBinding() {
        return (DialogAlertDefaultBinding) this.binding.getValue();
    }

    /**
     * Clears the requesting flag set in onOpenSettingsClick; a missing ChannelInfo is skipped.
     */
    public static final void resetStoragePermissionSetting() {
        // 重置标志位
        ChannelInfo followManager = TheRouter.get(ChannelInfo.class);
        if (followManager != null) {
            followManager.setStorageFlag(false);
        }
    }

    /**
     * The flag is set before the settings page is launched, so it is already true while that page
     * is in front; this dialog stays open so onActivityResult can close it.
     */
    public static final void onOpenSettingsClick(final ManageExternalStoragePermissionDialogFragment fragment, final View view) {
        // 标记开始打开权限设置页面
        ChannelInfo followManager = TheRouter.get(ChannelInfo.class);
        if (followManager != null) {
            followManager.setStorageFlag(true);
        }
        // 打开所有文件访问权限设置页面
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // A "package" URI with this app's own package name makes the settings page open on this
        // app's entry.
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final void onCancelClick(final ManageExternalStoragePermissionDialogFragment fragment, final View v) {
        Function1<? super Boolean, Unit> it = fragment.resultCallback;
        if (it != null) {
            it.invoke(false);
        }
        // Allows the dismissal to go ahead even after the fragment's state has been saved.
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the real grant state rather than resultCode; if the user returns without
        // granting, no callback fires and the dialog stays shown.
        if (requestCode == REQUEST_CODE && Environment.isExternalStorageManager()) {
            // 已授予权限
            Function1<? super Boolean, Unit> it = this.resultCallback;
            if (it != null) {
                it.invoke(true);
            }
            dismissAllowingStateLoss();
        }

    }

    @NotNull
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        FrameLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDismiss(@NotNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // 延时重置标志位
        AppExecutors.mainExecutor().postDelayed(ManageExternalStoragePermissionDialogFragment::resetStoragePermissionSetting, 100L);
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DialogAlertDefaultBinding binding = getBinding();
        binding.titleTv.setText("请求权限");
        binding.titleTv.setGravity(Gravity.CENTER);

        binding.contentTv.setText("需要所有文件访问权限，请打开权限设置页面");

        ManageExternalStoragePermissionDialogFragment fragment = this;
        // Confirm leads to the settings page and cancel reports false and dismisses.
        binding.confirmTv.setOnClickListener(v -> onOpenSettingsClick(fragment, v));
        binding.cancelTv.setOnClickListener(v1 -> onCancelClick(fragment, v1));
    }

    /**
     * Static entry point for Java callers that delegates to the companion.
     */
    @JvmStatic
    public static final void show(@NotNull FragmentActivity activity, @NotNull Function1<? super Boolean, Unit> callback) {
        Companion.show(activity, callback);
    }

    public final static class Companion {
        public Companion() {
        }

        @JvmStatic
        public final void show(@NotNull FragmentActivity activity, @NotNull Function1<? super Boolean, Unit> callback) {
            // The callback is stored before show, so it is in place before any click can happen;
            // the class name serves as the fragment tag.
            ManageExternalStoragePermissionDialogFragment fragment = new ManageExternalStoragePermissionDialogFragment();
            fragment.resultCallback = callback;
            fragment.show(activity.getSupportFragmentManager(), ManageExternalStoragePermissionDialogFragment.class.getName());
        }

    }

}
