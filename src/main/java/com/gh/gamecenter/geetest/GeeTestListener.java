package com.gh.gamecenter.geetest;

/**
 * Hears the verification page in GTWebView. A page that fails to load reports onLoadResult(false),
 * which reaches a listener as not ready.
 */
public interface GeeTestListener {

    void onError();

    void onReady(Boolean isReady);

    default void onLoadResult(Boolean success) {
        onReady(success);
    }
}
