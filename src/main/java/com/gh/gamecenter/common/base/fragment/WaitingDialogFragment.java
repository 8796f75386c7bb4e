/*
 * Shows a small dialog with a message while work is running. The message travels through the
 * arguments set by newInstance, and onCreateView puts it in the text view. Showing and dismissing
 * catch their exceptions instead of failing. A back press goes to an optional BackInterceptor when
 * one is set, and otherwise to the base class. Params holds a message and flag pair for callers.
 */
package com.gh.gamecenter.common.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.common.R;

import com.gh.gamecenter.common.callback.BackInterceptor;

import com.gh.common.util.DisplayUtils;

public class WaitingDialogFragment extends BaseDialogFragment {
    /**
     * Null until onCreateView runs, so setMessage before then has no effect, and the argument
     * message is what appears.
     */
    public TextView messageView;
    public BackInterceptor callback;
    public static final String ARG_MESSAGE = "msg";

    public static WaitingDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        WaitingDialogFragment fragment = new WaitingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WaitingDialogFragment newInstance(String message, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        WaitingDialogFragment fragment = new WaitingDialogFragment();
        fragment.setArguments(args);
        // A non-cancelable dialog ignores back presses and outside taps as cancel triggers.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    public void showWithCallback(FragmentManager manager, String tag, BackInterceptor callback) {
        show(manager, tag);
        // A null callback leaves the back key to the base class, as with plain show.
        this.callback = callback;
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal goes through the state-loss path, so dismissing after the state is saved
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The callback is cleared first, so a back press arriving after dismissal is not
        // forwarded.
        callback = null;
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the dialog's width is set on its window in onViewCreated
        // instead.
        View mView = inflater.inflate(R.layout.set_wait_dialog, null);
        messageView = mView.findViewById(R.id.set_wait_message);
        // Relies on the arguments set by newInstance; without them this call fails.
        messageView.setText(getArguments().getString(ARG_MESSAGE));
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The window width is fixed at 160 dp, converted to pixels.
        params.width = DisplayUtils.dpToPx(160f);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean interceptBackKey() {
        // With a callback set, the back press is consumed and passed on; without one, the base
        // class decides.
        if (callback != null) {
            callback.onBackPressed();
            return true;
        }

        return super.interceptBackKey();
    }

    public static class Params {
        public String message;
        public boolean cancelable;

        public Params(String message, boolean cancelable) {
            this.message = message;
            this.cancelable = cancelable;
        }

        public String getMessage() {
            return message;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        // The posters pass the second value as whether the dialog shows; observers read it as isShow and the message as msg.
        public boolean isShow() {
            return cancelable;
        }

        public String getMsg() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }
    }
}
