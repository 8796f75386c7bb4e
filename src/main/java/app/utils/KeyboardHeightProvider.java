package app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gh.gamecenter.R;

/**
 * The keyboard height provider, this provider will just provide the height of
 * the soft keyboard.
 * PopupWindow实现的键盘高度相关辅助类。
 * 注意，使用此类，需要按照如下方式调用
 * <pre>{@code
 * protected void onResume() {
 *      super.onResume();
 *      mKeyboardHeightProvider.setListener(this);
 *      mKeyboardHeightProvider.show();
 * }
 * protected void onPause() {
 *      super.onPause();
 *      mKeyboardHeightProvider.setListener(null);
 *      mKeyboardHeightProvider.release();
 * }
 * }</pre>
 */
public class KeyboardHeightProvider extends PopupWindow {
    public static final String TAG = "sample_KeyboardHeightProvider";
    /**
     * The view that is used to calculate the keyboard height
     */
    public View popupView;
    /**
     * The parent view
     */
    public View anchorView;
    /**
     * The activity context.
     */
    public Activity activity;

    /**
     * The keyboard height observer.
     */
    public KeyboardAware listener;

    /**
     * Keyboard height in landscape orientation.
     */
    public int landscapeKeyboardHeight;

    /**
     * Keyboard height in portrait orientation.
     */
    public int portraitKeyboardHeight;

    /**
     * Construct a new KeyboardHeightProvider.
     */
    public KeyboardHeightProvider(Activity activity) {
        // A zero-width, full-height popup that resizes with the soft keyboard, so the bottom of
        // its visible frame shows where the keyboard starts.
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.keyboard_height_popup, null, false);

        setContentView(popupView);

        // ADJUST_RESIZE makes this popup's window shrink when the keyboard opens, which is what
        // updateKeyboardHeight measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Keeps the popup laid out alongside the input method rather than on top of it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        anchorView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering or taking touches from the activity while it
        // still spans the full height.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::handleGlobalLayout);
    }

    private void handleGlobalLayout() {
        if (popupView != null) {
            updateKeyboardHeight();
        }
    }

    /**
     * The listener is cleared first so the dismiss cannot trigger a callback to it.
     */
    public void release() {
        listener = null;
        dismiss();
    }

    /**
     * Get screen orientation
     *
     * @return screen orientation
     */
    public final int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Update the keyboard height and provide callbacks accordingly
     */
    public final void updateKeyboardHeight() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        // Screen height minus the visible bottom, e.g. 2000 - 1200 = 800 px of keyboard; 0 means
        // the keyboard is hidden.
        int keyboardHeight = screenSize.y - rect.bottom;
        // A hidden keyboard is reported but not stored, so each orientation keeps its last
        // non-zero height.
        if (keyboardHeight == 0) {
            notifyListener(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            notifyListener(keyboardHeight, orientation);
        } else {
            landscapeKeyboardHeight = keyboardHeight;
            notifyListener(keyboardHeight, orientation);
        }
    }

    /**
     * Provide callbacks to the listener
     */
    public final void notifyListener(int height, int orientation) {
        KeyboardAware listener = this.listener;
        if (listener != null) {
            listener.onKeyboardHeightChanged(height, orientation);
        }
    }

    public void setListener(KeyboardAware listener) {
        this.listener = listener;
    }

    /**
     * Show the default keyboard height provider.
     */
    public void show() {
        // Showing needs the anchor's window token, which exists only once the activity window is
        // attached; hence the call from onResume.
        if (!isShowing() && anchorView.getWindowToken() != null && activity != null && !activity.isFinishing()) {
            // Transparent background so the popup draws nothing visible.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
