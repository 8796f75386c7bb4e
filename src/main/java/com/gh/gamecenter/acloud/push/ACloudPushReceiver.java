/*
 * Listens for Alibaba Cloud push callbacks and acts only when the user opens a notification,
 * handing its title, summary and extra string to ACloudPushHelper.INSTANCE; the other overrides
 * have empty bodies, so in-app notifications, plain messages and removals are received but
 * dropped.
 */
package com.gh.gamecenter.acloud.push;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public final class ACloudPushReceiver extends MessageReceiver {

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /**
     * The extras arrive here as a single string, not a map.
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        ACloudPushHelper.INSTANCE.handleNotificationOpened(context, title, summary, extraMap);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
    }
}
