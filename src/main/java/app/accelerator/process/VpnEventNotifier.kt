/*
 * Handles a device-binding error code. The strategy's qyHttpErrorHandle gets the first chance at
 * it. Only if that returns false does this emit VPN event 222 with the bind-device failure message
 * for the current game and zone.
 */
package app.accelerator.process

import com.gh.gamecenter.R
import com.renvatec.qyvpn.QyAccelerator

internal class VpnEventNotifier(
    private val strategy: GameAccProcessStrategy,
) : (Int, String?) -> Unit {
    override fun invoke(errCode: Int, pkgName: String?) {
        val qyHttpErrorHandle = strategy.qyHttpErrorHandle
        if (qyHttpErrorHandle(errCode, pkgName)) {
            return
        }
        val instance = QyAccelerator.peekInstance()
        if (instance != null) {
            val str = QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.qy_acc_msg_tips_bind_device_fail)
            instance.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", 222, str, strategy.accInfo.gameId(), strategy.accInfo.zoneId())
        }
    }
}
