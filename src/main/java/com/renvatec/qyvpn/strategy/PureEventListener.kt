/*
 * Receives VPN broadcast, VPN event and log callbacks, filters them, and re-posts each accepted
 * one to the application's main looper before forwarding it. Broadcasts and VPN events reach the
 * process through notifyOnVpnPureEventCallBack under two different action strings, while log
 * messages with the matching tag go to the app logger. Nothing is delivered when no accelerator
 * instance or main looper is available.
 */
package com.renvatec.qyvpn.strategy

import android.os.Handler
import com.renvatec.qyvpn.QyAccelerator
import unnamed.AppLogger
import listener.VpnCallback

class PureEventListener(private val process: QyPureAccelerateProcess) :
    VpnCallback.Listener() {

    override fun onBroadcast(
        action: String?,
        hitCache: Boolean,
        what: Int,
        message: String?
    ) {
        // Only callbacks with hitCache true are forwarded; the rest are dropped silently.
        if (hitCache.not()) return
        QyAccelerator.peekInstance()?.qyApplication?.mainLooper?.let { looper ->
            Handler(looper).post {
                notifyBroadcastEvent(process, what, message)
            }
        }
    }

    override fun onVpnEvent(
        action: String?,
        hitCache: Boolean,
        event: Int,
        message: String?,
        accTime: Long,
        gamePkg: String?
    ) {
        if (hitCache.not()) return
        QyAccelerator.peekInstance()?.qyApplication?.mainLooper?.let { looper ->
            Handler(looper).post {
                notifyVpnEvent(process, event, message, accTime, gamePkg)
            }
        }
    }

    override fun onLogEvent(tag: String?, message: String?) {
        if (tag.isNullOrBlank()) return
        // The tag match ignores case, so "qypure" and "QYPURE" are both accepted.
        if (tag.lowercase() != "QyPure".lowercase()) return
        QyAccelerator.peekInstance()?.qyApplication?.mainLooper?.let { looper ->
            Handler(looper).post {
                logPureMessage(message)
            }
        }
    }

    companion object {

        fun notifyBroadcastEvent(
            process: QyPureAccelerateProcess,
            event: Int,
            message: String?
        ) {
            process.notifyOnVpnPureEventCallBack(
                "com.qy.acc.event.broadcast",
                event,
                message
            )
        }

        fun notifyVpnEvent(
            process: QyPureAccelerateProcess,
            event: Int,
            message: String?,
            accTime: Long,
            gamePkg: String?
        ) {
            // The two nulls fill the parameters between message and accTime, which the broadcast
            // path does not pass at all.
            process.notifyOnVpnPureEventCallBack(
                "com.qy.vpn.event.broadcast",
                event,
                message,
                null,
                null,
                accTime,
                gamePkg
            )
        }

        fun logPureMessage(message: String?) {
            AppLogger.getInstance().logMessage(
                message
            )
        }
    }
}
