// Stand-in for the Tencent QQ open SDK (not served by any registry): the SDK's web dialog (used by
// the app to offer a QQ download page). Without the SDK there is no dialog: show() does nothing.
package com.tencent.open;

import android.app.Activity;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class TDialog {

    public TDialog(Activity activity, String action, String url, IUiListener listener, QQToken token) {
    }

    public void show() {
    }
}
