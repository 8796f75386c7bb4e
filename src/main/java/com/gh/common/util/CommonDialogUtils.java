package com.gh.common.util;

import android.content.Context;

import com.gh.gamecenter.R;

/**
 * The energy centre's sign-in dialogs: the seven-day serial sign-in as a plain DialogUtils confirm
 * dialog, and the sign-in success hook, which hands on to the login check.
 */
public class CommonDialogUtils {

    public interface ConfirmListener {
        void onConfirm();
    }

    /** Shows on how many days in a row (of the last seven) the user signed in; the button closes it. */
    public static void showSevenDaySerialSignDialog(Context context, int sevenDaySerialSign) {
        DialogUtils.showSimpleConfirmDialog(context, context.getString(R.string.sign_title),
                context.getString(R.string.sign_dialog_content, sevenDaySerialSign), DialogUtils::noOpConfirm);
    }

    /** Runs the listener for the signed-in user: at once when logged in, else after the login succeeds. */
    public static void registerOnSignInSuccess(Context context, ConfirmListener listener) {
        CheckLoginUtils.checkLogin(context, listener::onConfirm);
    }
}
