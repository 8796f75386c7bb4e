package com.gh.gamecenter.geetest;

/**
 * Hears a verification dialog: whether its page loaded, errors, the user's result and closing.
 * The page reporting ready counts as loaded.
 */
public interface VerifyCallback {

    void onLoadResult(Boolean success);

    void onError();

    void onClose();

    void onResult(boolean success, String result);

    default void onReady(Boolean isReady) {
        onLoadResult(isReady);
    }
}
