/*
 * Receives VPN events and log lines through IVpnEventCallback and re-posts each onto the
 * application's main looper, so the accelerator is notified on the main thread. Plain events carry
 * the acc action string, and detailed events carry the vpn action string plus elapsed realtime and
 * tag. Log lines go to the app logger. With no application or main looper, the callback is dropped
 * silently.
 */
package com.renvatec.qyvpn

import android.os.Handler
import unnamed.AppLogger
import unnamed.IVpnEventCallback

class VpnEventCallback(val accelerator: QyAccelerator) : IVpnEventCallback.Callback() {
    override fun onVpnEvent(event: String?, success: Boolean, code: Int, message: String?) {
        // A new Handler is made per call and the work is only queued, so the calling thread
        // returns before the accelerator sees the event.
        accelerator.application?.mainLooper?.let { looper ->
            Handler(looper).post {
                postBroadcastEvent(accelerator, code, message, success)
            }
        }
    }

    override fun onVpnLog(tag: String?, log: String?) {
        accelerator.application?.mainLooper?.let { looper ->
            Handler(looper).post {
                logMessage(log)
            }
        }
    }

    override fun onVpnEventDetail(
        event: String?,
        success: Boolean,
        code: Int,
        message: String?,
        elapsedRealtimeMs: Long,
        tag: String?
    ) {
        accelerator.application?.mainLooper?.let { looper ->
            Handler(looper).post {
                postVpnBroadcast(
                    accelerator,
                    code,
                    message,
                    elapsedRealtimeMs,
                    tag,
                    success
                )
            }
        }
    }

    companion object {
        private fun logMessage(msg: String?) {
            AppLogger.getInstance().logMessage(msg)
        }

        private fun postVpnBroadcast(
            accelerator: QyAccelerator,
            code: Int,
            message: String?,
            startElapseTime: Long,
            msg: String?,
            isState: Boolean
        ) {
            // The tag arrives here as msg and elapsedRealtimeMs as startElapseTime; named
            // arguments keep those same-typed values from being swapped.
            accelerator.notifyOnVpnEventCallBack(
                "com.qy.vpn.event.broadcast",
                code,
                message,
                startElapseTime = startElapseTime,
                msg = msg,
                isState = isState
            )
        }

        private fun postBroadcastEvent(
            accelerator: QyAccelerator,
            code: Int,
            message: String?,
            isState: Boolean
        ) {
            accelerator.notifyOnVpnEventCallBack(
                "com.qy.acc.event.broadcast",
                code,
                message, isState = isState
            )
        }
    }
}
