package com.gh.gamecenter.common.view.dsbridge;

/**
 * Receives what a page's handler returned to DWebView.callHandler.
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
