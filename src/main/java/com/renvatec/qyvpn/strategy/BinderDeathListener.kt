/*
 * Reacts to the death of the pure service's remote process by unlinking itself from that binder
 * and closing the service, logging any exception.
 */
package com.renvatec.qyvpn.strategy

import android.os.IBinder
import unnamed.AppLogger

class BinderDeathListener(private val process: QyPureAccelerateProcess) :
    IBinder.DeathRecipient {

    override fun binderDied() {
        try {
            AppLogger.getInstance().logMessage("mPureConnection linkToDeath binderDied")
            process.pureService?.asBinder()?.unlinkToDeath(this, 0)
            process.closeVpnPureService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
