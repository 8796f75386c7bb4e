package app.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.fenvifen.utils.toast.ToastHelper;

/**
 * Toasts for code with no Context at hand: they show through ToastHelper on the running
 * application.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void showToast(String message) {
        ToastHelper.INSTANCE.showToast(Utils.getApp(), message, -1, 0);
    }

    /** gravity -1 keeps the default position, else e.g. Gravity.CENTER. */
    public static void showToast(String message, int gravity) {
        ToastHelper.INSTANCE.showToast(Utils.getApp(), message, gravity, 0);
    }

    public static void showToast(Context context, String message) {
        ToastHelper.INSTANCE.showToast(context, message, -1, 0);
    }

    /** The string resource read in the given context. */
    public static void showToast(Context context, int stringRes) {
        showToast(context, context.getString(stringRes));
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void toast(String message) {
        showToast(message);
    }
}
