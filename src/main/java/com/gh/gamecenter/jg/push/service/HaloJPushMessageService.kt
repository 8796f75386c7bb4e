/*
 * Receives JPush callbacks and forwards them to JPushHelper. A new registration id is uploaded.
 * Each notification that arrives increments the app badge, and opening or dismissing one
 * decrements it. Opening also passes the message id, title, content and deeplink on, with nulls
 * turned into empty strings.
 */
package com.gh.gamecenter.jg.push.service

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import app.core.JPushHelper

class HaloJPushMessageService : JPushMessageService() {

    companion object {

        const val TAG = "HaloJPushMessageService"
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        JPushHelper.INSTANCE.uploadRegistrationId(registrationId)
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        super.onNotifyMessageArrived(context, message)
        // The application context is used so the badge update does not hold on to the service
        // context.
        JPushHelper.INSTANCE.incrementBadge(context.applicationContext)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        super.onNotifyMessageOpened(context, message)
        // The opened message and its link reach the app's push callback (HaloApp.handlePushMessage).
        JPushHelper.INSTANCE.handleLinkPush(message.msgId.orEmpty(), message.notificationTitle.orEmpty(), message.notificationContent.orEmpty(), message.deeplink.orEmpty())
        // The badge is decremented only after the link has been handed off.
        JPushHelper.INSTANCE.decrementBadge(context.applicationContext)
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        super.onNotifyMessageDismiss(context, message)
        JPushHelper.INSTANCE.decrementBadge(context.applicationContext)
    }
}
