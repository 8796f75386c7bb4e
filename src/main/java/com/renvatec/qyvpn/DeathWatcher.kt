/*
 * When the accelerator's service binder dies, removes this death link and asks the accelerator to
 * check its VPN service binding, logging any exception rather than rethrowing it.
 */
package com.renvatec.qyvpn

import android.os.IBinder
import unnamed.AppLogger

class DeathWatcher(val accelerator: QyAccelerator) : IBinder.DeathRecipient {
    override fun binderDied() {
        try {
            AppLogger.getInstance().logMessage("mQyConnection linkToDeath binderDied")
            accelerator.accService?.asBinder()?.unlinkToDeath(this, 0)
            accelerator.checkBindVpnService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
