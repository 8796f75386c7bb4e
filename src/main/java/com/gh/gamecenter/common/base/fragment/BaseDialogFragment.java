/*
 * A base dialog fragment that builds a non-cancelable, themed dialog, sends the back key to an
 * overridable interceptBackKey, tracks system dark mode and offers toast helpers. nightMode is set
 * in onCreate and refreshed on each configuration change, after which onNightModeChanged lets
 * subclasses restyle. show reuses a fragment already added under the same tag; otherwise it adds
 * this one with a commit that tolerates state loss, falling back to the standard show if the
 * reflective setup fails.
 */
package com.gh.gamecenter.common.base.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.gh.gamecenter.common.R;

import java.lang.reflect.Field;

import app.tracking.DarkModeManager;

import toast.ToastHelper;
import toast.ToastUtils;

import app.utils.ClickUtils;

public class BaseDialogFragment extends DialogFragment {

    public boolean nightMode;

    /**
     * Subclasses return true to consume the back press; with false the key goes on to the dialog,
     * which stays open since it is not cancelable.
     */
    public boolean interceptBackKey() {
        return false;
    }

    /**
     * A back press that ClickUtils reports as a fast double click skips interceptBackKey. That press and all
     * other keys return false, leaving the dialog's own handling in place.
     */
    private boolean onDialogKey(DialogInterface di, int code, KeyEvent event) {
        // 物理返回键
        if (code == KeyEvent.KEYCODE_BACK && !ClickUtils.isFastDoubleClick()) {
            return interceptBackKey();
        }
        return false;
    }

    public void showToast(@StringRes int resId) {
        // Short toasts appear only while the fragment is at least STARTED; calls before start or
        // after stop are dropped.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            showToast(getString(resId));
        }
    }

    public void showToast(String toastMsg) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ToastUtils.show(getContext(), toastMsg);
        }
    }

    /**
     * Unlike showToast there is no lifecycle check here, and getString still needs the fragment to
     * be attached.
     */
    public void showLongToast(@StringRes int resId) {
        showLongToast(getString(resId));
    }

    public void showLongToast(String toastMsg) {
        ToastHelper.getInstance().show(getContext(), toastMsg);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rereads the system setting on every configuration change, then notifies subclasses even
        // if the mode did not change.
        nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
        onNightModeChanged();
    }

    public void onNightModeChanged() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 当前是否夜间模式
        nightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme comes from getThemeResId, so subclasses swap the window style by overriding
        // it.
        Dialog dialog = new Dialog(getActivity(), getThemeResId());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((di, i, keyEvent) -> onDialogKey(di, i, keyEvent));

        // 返回不消失
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Override to return true to give the dialog window the full screen size (MATCH_PARENT both
     * ways) once it starts.
     */
    public boolean getShouldShowFullScreen() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Full-screen layout is applied only when requested and a dialog window exists, which it
        // does only after onCreateDialog.
        if (getShouldShowFullScreen() && dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public int getThemeResId() {
       return R.style.DialogWindowTransparent;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        Fragment targetFragment = manager.findFragmentByTag(tag);
        // A fragment already under this tag is shown again rather than adding a second copy; this
        // instance is then not added.
        if (targetFragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(targetFragment);
            transaction.commit();
        } else {
            try {
                Class<?> cls = DialogFragment.class;

                // Set the shown state by hand so the transaction can be committed allowing state loss
                Field mDismissed = cls.getDeclaredField("mDismissed");
                mDismissed.setAccessible(true);
                mDismissed.set(this, false);

                Field mShownByMe = cls.getDeclaredField("mShownByMe");
                mShownByMe.setAccessible(true);
                mShownByMe.set(this, true);

                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                // commitAllowingStateLoss lets the add go through after the host has saved its
                // state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                // If either field cannot be found or set, the standard show is used instead, with
                // its usual state check.
                super.show(manager, tag);
                e.printStackTrace();
            }
        }
    }
}
