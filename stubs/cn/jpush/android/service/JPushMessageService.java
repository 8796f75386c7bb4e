// Stand-in for the JPush SDK (not served by any registry): the base of the app's
// push callback class. No push service runs, so none of these is ever called by the stand-in.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService {

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
