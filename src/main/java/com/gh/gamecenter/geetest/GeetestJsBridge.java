/*
 * Receives calls from the verification page's JavaScript and passes each one to the VerifyCallback
 * currently set. When no callback is set, every call is ignored. Android runs these annotated
 * methods on a background thread of the WebView, not on the UI thread.
 */
package com.gh.gamecenter.geetest;

import android.webkit.JavascriptInterface;

/**
 *JavaScript接口封装
 */
public class GeetestJsBridge {

    public VerifyCallback callback;

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    // 供JS回调err
    @JavascriptInterface
    public void gtError() {
        if (this.callback != null) {
            this.callback.onError();
        }
    }

    /**
     *  供JS进行结果回调
     *  {success   (string)用户验证是否成功 1：成功
     *   result   (string)验证结果}
     */
    @JavascriptInterface
    public void gtCallBack(String success, String result, String message) {
        try {
            // Only "1" counts as success. Any other number reports a failure, and non-numeric text
            // is logged with no callback.
            int gtResult = Integer.parseInt(success);
            if (this.callback != null) {
                this.callback.onResult(gtResult == 1, result);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    // 供JS回调ready，准备开始验证
    @JavascriptInterface
    public void gtReady() {
        if (this.callback != null) {
            this.callback.onReady(Boolean.valueOf(true));
        }

    }

    @JavascriptInterface
    public void gtCloseWindow() {
        if (this.callback != null) {
            this.callback.onClose();
        }
    }
}
