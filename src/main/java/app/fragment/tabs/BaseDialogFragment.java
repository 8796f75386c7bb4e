/*
 * Base for the app's dialog fragments. It builds a dialog that neither an outside touch nor the
 * back key dismisses, and it routes the back key to handleBackPressed so a subclass decides what
 * back does. show() shows again a fragment already under the tag, or else adds this one with a
 * commit that tolerates saved state. isNightMode is read from the system in onCreate and on each
 * configuration change, after which onConfigChanged runs. Toasts are dropped unless the fragment
 * is at least started.
 */
package app.fragment.tabs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.gh.gamecenter.R;
import app.tracking.DarkModeManager;
import app.utils.ClickUtils;

import utils.HandlerUtils;
import app.utils.ToastUtils2;

import java.lang.reflect.Field;

public class BaseDialogFragment extends DialogFragment {

    public boolean isNightMode;

    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Only a back key for which ClickUtils.isFastDoubleClick() returns false reaches
        // handleBackPressed, and its result tells the dialog whether the key was consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && !ClickUtils.isFastDoubleClick()) {
            return handleBackPressed();
        }


        return false;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {

        // If a fragment is already under this tag, that one is shown again and this instance is
        // never added.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.show(fragment);
            ft.commit();
        } else {
            try {
                // Sets the two private flags that DialogFragment.show() itself sets, then adds
                // with commitAllowingStateLoss so the add does not throw after state was saved;
                // any exception falls back to super.show.
                Field field = DialogFragment.class.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(this, false);

                field = DialogFragment.class.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field.set(this, true);

                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                super.show(manager, tag);
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 点击空白处dialog不消失
        Dialog dialog = new Dialog(getActivity(), getThemeResId());
        dialog.setCanceledOnTouchOutside(false);
        // Needed because setCancelable(false) below stops back from cancelling; a
        // handleBackPressed that returns true consumes the key.
        dialog.setOnKeyListener((dlg, keyCode, event) -> onBackKey(dlg, keyCode, event));

        // 不可取消操作
        dialog.setCancelable(false);

        return dialog;
    }


    public boolean handleBackPressed() {
        return false;
    }


    public int getThemeResId() {
        return R.style.DialogStyle;
    }


    /**
     * Toast
     */
    public void showToastRes(@StringRes int resId) {
        // Nothing is shown before STARTED or after onStop.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        showToast(getString(resId));
    }

    public void showToast(String message) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        ToastUtils2.showToast(getContext(), message);
    }

    /*
     * Message
     */
    public void showMessageRes(@StringRes int resId) {
        showMessage(getString(resId));
    }

    public void showMessage(String message) {
        HandlerUtils.getInstance().showTip(getContext(), message);
    }

    public void onConfigChanged() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isNightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
        onConfigChanged();

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNightMode = DarkModeManager.INSTANCE.isSystemDarkMode(requireContext());
    }
}
