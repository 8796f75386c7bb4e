package app.utils;

/**
 * Told by KeyboardHeightProvider when the soft keyboard's height (0 when hidden) or the screen
 * orientation changes.
 */
public interface KeyboardAware {

    void onKeyboardHeightChanged(int height, int orientation);
}
