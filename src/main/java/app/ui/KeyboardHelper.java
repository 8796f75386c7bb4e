/*
 * Shows or hides the soft keyboard through InputMethodManager, either for the view focused in an
 * Activity or for a given window token or EditText. Most of the methods return quietly when given
 * null input; showKeyboard has no null check on its activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    // 动态显示软键盘
    public static void showKeyboard(Activity activity) {
        // Nothing happens when no view in the activity has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    // 隐藏软键盘
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view != null) {
            // The token is null while the view is not attached to a window, and then nothing is
            // hidden.
            IBinder token = view.getWindowToken();
            if (token != null) {
                InputMethodManager manager = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(token, 0);
            }
        }
    }

    /**
     * 隐藏一个context对应的窗口可能打开的键盘
     * @param context
     * @param windowToken
     */
    public static void hideKeyboardFromWindow(Context context, IBinder windowToken) {
        // Works from any context, as long as the token belongs to the window that owns the
        // keyboard.
        if (context == null || windowToken == null) return;
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(windowToken, 0);
    }


    /**
     * 显示输入框
     * @param context
     * @param view
     */
    public static void showKeyboardForInput(Context context, EditText view) {
        if (context == null || view == null) return;
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 requests no extra show behaviour.
        im.showSoftInput(view, 0);
    }
}
