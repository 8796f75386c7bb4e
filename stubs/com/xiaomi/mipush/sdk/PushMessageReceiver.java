// Stand-in for the Xiaomi push SDK (not served by any registry): the base of the app's push
// receiver. No push channel runs, so none of these callbacks is ever called by the stand-in.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class PushMessageReceiver {

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
