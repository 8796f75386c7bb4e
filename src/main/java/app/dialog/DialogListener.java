/*
 * Callback contract a dialog host implements for show, ready, cancel, close, error, retry,
 * timeout, result and binding-change events.
 */
package app.dialog;

public interface DialogListener {
    void onCancel();

    void onShow();

    void onReady();

    void onError();

    void onClose();

    void onRetry();

    void onResult(boolean success);

    void onTimeout();

    void changeWechatBinding();

    void changeWechatWorkBinding();
}
