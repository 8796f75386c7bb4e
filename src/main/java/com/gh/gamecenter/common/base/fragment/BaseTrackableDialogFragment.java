/*
 * Adds event tracking to a dialog fragment: showing it records an appearance, a tap outside
 * records a blank-area tap, and the back key records a back press. cancelTracked links the key
 * listener to onCancel, so a back press is not also counted as an outside tap. onViewCreated
 * requires a non-empty event id and key from the subclass.
 */
package com.gh.gamecenter.common.base.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseTrackableDialogFragment extends BaseDialogFragment {

    @NotNull
    public final AtomicBoolean cancelTracked = new AtomicBoolean(true);

    public static final boolean onDialogKey(BaseTrackableDialogFragment fragment, DialogInterface dialog, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 4 and 1 are KeyEvent.KEYCODE_BACK and ACTION_UP, so this fires once per back press, on
        // release. Returning false leaves the dialog to handle the key as usual.
        if (keyCode == 4 && event.getAction() == 1) {
            fragment.cancelTracked.set(false);
            fragment.trackEvent("点击返回");
        }
        return false;
    }

    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // If a fragment already holds this tag, it is shown again instead of adding a second
        // dialog under the same tag.
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            FragmentTransaction ft = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(ft, "beginTransaction(...)");
            ft.show(existing);
            ft.commit();
        } else {
            // 通过反射设置 DialogFragment 的显示状态，再以 commitAllowingStateLoss 添加
            try {
                Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                // These two fields are the ones DialogFragment.show itself sets.
                // commitAllowingStateLoss then avoids the exception that commit throws after the
                // state has been saved.
                dismissed.set(this, false);
                Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMe.setAccessible(true);
                shownByMe.set(this, true);
                FragmentTransaction ft = manager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(ft, "beginTransaction(...)");
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
                // If the fields cannot be reached, the normal show path is used instead.
                super.show(manager, tag);
                e.printStackTrace();
            }
        }
    }

    public boolean isSimpleTrack() {
        return false;
    }

    @NotNull
    public String getEventLabel() {
        return "";
    }

    @NotNull
    public abstract String getEventId();

    @NotNull
    public abstract String getEventKey();

    public final void trackEvent(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (isSimpleTrack()) {
            getEventId();
            getEventKey();
        } else {
            getEventId();
            getEventKey();
            if (getEventLabel().length() > 0) {
                getEventId();
                getEventLabel();
            }
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        if (cancelTracked.get()) {
            trackEvent("点击空白");
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // An empty event id or key is rejected as soon as the view exists, before anything is
        // recorded.
        if (getEventId().length() == 0) {
            throw new IllegalStateException("需要提供非空的 Event 来供 MTA 进行事件记录");
        }
        if (getEventKey().length() == 0) {
            throw new IllegalStateException("需要提供非空的 Key 来供 MTA 进行事件记录");
        }
        trackEvent("出现弹窗");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside touches cancel the dialog, which leads to onCancel and the blank-area event.
            dialog.setCanceledOnTouchOutside(true);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener((dialogInterface, keyCode, event) -> onDialogKey(BaseTrackableDialogFragment.this, dialogInterface, keyCode, event));
        }
    }
}
