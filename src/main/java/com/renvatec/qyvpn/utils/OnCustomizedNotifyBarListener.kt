/*
 * Lets the host app supply its own notification for an accelerator notification state. The
 * implementation receives the state and the default title and content. It answers through the
 * callback with the notification, its id, and the channel id, name, importance, description and
 * vibration flags to use.
 */
package com.renvatec.qyvpn.utils

import android.app.Notification
import com.renvatec.qyvpn.QyAccelerator

interface OnCustomizedNotifyBarListener {
    /**
     * 自定义通知栏通知回调监听
     * @param notifyState 当前通知栏状态
     * @param defNotifyTitle 默认通知栏标题
     * @param defNotifyContent 默认通知栏内容
     * @param callback 自定义通知栏回调监听
     */
    fun onImplCustomizedNotification(
        notifyState: QyAccelerator.AccNotifyState,
        defNotifyTitle: String?,
        defNotifyContent: String?,
        callback: (
            notification: Notification?,
            notifyId: Int,
            CHANNEL_ID: String,
            CHANNEL_NAME: String,
            importance: Int,
            channelDescription: String,
            isEqualHHSetting: Boolean,
            isEnableVibration: Boolean,
            isApplyHHVibratorStrategy: Boolean,
        ) -> Unit
    )
}
