package com.gh.gamecenter.common.view.dsbridge;

/**
 * Reply channel of an asynchronous native method called from a page through DWebView: complete
 * answers the page's call once, setProgressData sends an intermediate value and keeps the call open.
 */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
