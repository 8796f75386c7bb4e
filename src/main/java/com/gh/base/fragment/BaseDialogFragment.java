/*
 * Dialog base that builds a non-cancelable dialog and routes its back key to the overridable
 * onBack, and offers toast helpers. It shows itself in one of two ways: by making visible a
 * fragment already registered under the tag, or by adding itself through a transaction that
 * tolerates state loss.
 */
package com.gh.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.gh.common.util.ClickUtils;
import com.gh.gamecenter.R;
import com.gh.common.util.RuntimeUtils;
import com.gh.common.util.Utils;

import java.lang.reflect.Field;

public class BaseDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getThemeRes());
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is made non-cancelable below, so a back press dismisses nothing by itself.
        // The key goes to onBack unless ClickUtils reports a fast repeat, and onBack's result
        // tells whether the key was consumed.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && !ClickUtils.isFastDoubleClick()) return onBack(); // Go back
            return false;
        });
        dialog.setCancelable(false);
        return dialog;
    }

    @StyleRes
    public int getThemeRes() {
        return R.style.Theme_Light_Dialog;
    }

    public boolean onBack() {
        // The default leaves the key unhandled; subclasses override this to react to back.
        return false;
    }

    public void toast(@StringRes int resId) {
        // Unless the fragment is at least STARTED, the int version skips the toast and even the
        // getString lookup; toastLong has no such check.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) toast(getString(resId));
    }

    public void toast(String strId) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) Utils.toast(getContext(), strId);
    }

    public void toastLong(@StringRes int strRes) {
        toastLong(getString(strRes));
    }

    public void toastLong(String strInfo) {
        RuntimeUtils.getInstance().toastLong(getContext(), strInfo);
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // A fragment already registered under the tag, which need not be this instance, is only
        // made visible again, so repeated calls do not add duplicates.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(fragment);
            transaction.commit();
            return;
        }

        // 通过反射设置 DialogFragment 的内部状态后再添加
        try {
            // These two fields are the ones DialogFragment.show sets before adding. Setting them
            // here lets the add go through commitAllowingStateLoss, which does not throw when
            // called after the activity has saved its state.
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            // If the private fields cannot be reached, the standard show is used instead.
            super.show(manager, tag);
            e.printStackTrace();
        }
    }
}
