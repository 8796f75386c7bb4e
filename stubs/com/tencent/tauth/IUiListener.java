// Stand-in for the Tencent QQ open SDK (not served by any registry): result listener of QQ login and
// share calls. onWarning has a default body because some callers do not implement it.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
