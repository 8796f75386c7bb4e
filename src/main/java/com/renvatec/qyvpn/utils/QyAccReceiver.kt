/*
 * Receives accelerator broadcasts and forwards them. VPN and acceleration events go to the current
 * QyAccelerator instance via notifyOnVpnEventCallBack, and log broadcasts go to AppLogger. Intents
 * not addressed to this receiver in this package, intents without extras, and any that arrive
 * while no accelerator instance exists are dropped first. Exceptions are printed and swallowed.
 */
package com.renvatec.qyvpn.utils

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renvatec.qyvpn.QyAccelerator
import unnamed.AppLogger

class QyAccReceiver : BroadcastReceiver() {
    companion object

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // For an intent with an explicit component, resolveActivity returns that component, so
            // only intents naming this class in this app get past the check below. An implicit
            // intent that matches no activity yields null and is dropped.
            val componentName: ComponentName = intent.resolveActivity(context.packageManager) ?: return
            if (componentName.packageName != context.packageName ||
                componentName.className != QyAccReceiver::class.java.getName()
            ) {
                return
            }
            val bundle: Bundle? = intent.getExtras()
            if (bundle == null) return
            // This gate also applies to log broadcasts, so log lines are lost while no accelerator
            // instance exists.
            if (null == QyAccelerator.Companion.peekInstance()) return
            val bdAction: String? = intent.getAction()
            val bundle0FinalV: Bundle = bundle
            when (bdAction) {
                "com.qy.vpn.event.broadcast" -> {
                    // Missing keys fall back to Bundle defaults: 0, null, 0L and false.
                    QyAccelerator.Companion.peekInstance()?.notifyOnVpnEventCallBack(
                        event = intent.getAction()!!,
                        index = bundle0FinalV.getInt("VpnEnumIndexKey"),
                        name = bundle0FinalV.getString("VpnEnumNameKey"),
                        code = bundle0FinalV.getLong("VpnEnumCodeKey"),
                        data = bundle0FinalV.getString("VpnEnumExtraKey"),
                        isPureAcc = bundle0FinalV.getBoolean("IsPureAccelerate")
                    )
                }

                "com.qy.acc.event.broadcast" -> {
                    // Acceleration events carry only an index, a name and the pure-acceleration
                    // flag; code and data take notifyOnVpnEventCallBack's default values.
                    QyAccelerator.Companion.peekInstance()?.notifyOnVpnEventCallBack(
                        event = intent.getAction()!!,
                        index = bundle0FinalV.getInt("AccErrCodeKey"),
                        name = bundle0FinalV.getString("AccErrMsgKey"),
                        isPureAcc = bundle0FinalV.getBoolean("IsPureAccelerate")
                    )
                }

                "com.qy.log.event.broadcast" -> {
                    AppLogger.getInstance().logMessage(message = bundle0FinalV.getString("VpnLogNameKey"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
