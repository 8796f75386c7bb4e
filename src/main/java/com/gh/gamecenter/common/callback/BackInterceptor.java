package com.gh.gamecenter.common.callback;

/**
 * Receives the back press that a dialog intercepts instead of closing.
 */
public interface BackInterceptor {
    void onBackPressed();
}
