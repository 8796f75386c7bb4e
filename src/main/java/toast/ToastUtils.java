/*
 * Every overload ends in show(Context, String), which hands the text to the imported ToastHelper
 * singleton; forms without a Context use the running application from Utils.getApp(), and resource
 * forms resolve the string on the given context first.
 */
package toast;

import android.content.Context;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;
import com.fenvifen.utils.toast.ToastHelper;

/**
 * Short toasts through the app's shared ToastHelper. The forms without a Context show on the
 * running application.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        // The explicit import means this ToastHelper is the imported one, not the long-toast
        // ToastHelper of this package; -1 and 0 are passed as they stand.
        ToastHelper.INSTANCE.showToast(context, message, -1, 0);
    }

    public static void show(String message) {
        show(Utils.getApp(), message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, @StringRes int messageRes) {
        // The resource is resolved on the given context, so a null context throws here, before
        // anything is shown.
        show(context, context.getString(messageRes));
    }

    public static void showToast(String message) {
        show(Utils.getApp(), message);
    }

    public static void show(Context context, @StringRes int messageRes) {
        showToast(context, messageRes);
    }

    public static void toast(String message) {
        show(message);
    }

    public static void toast(Context context, @StringRes int messageRes) {
        showToast(context, messageRes);
    }

    public static void showToastRes(Context context, @StringRes int messageRes) {
        showToast(context, messageRes);
    }

    public static void showToastText(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showSuccess(String message) {
        show(message);
    }
}
