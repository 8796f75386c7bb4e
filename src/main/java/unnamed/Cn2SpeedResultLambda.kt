/*
 * Takes the CN2 download speed-test result as a three-argument function. It records pass or fail
 * as cn2DnCheck (1 or 0) on the strategy's CN2 server and keeps a non-empty returned IP as the
 * download address and node info. It then reports the check and the speed to the VPN callback and
 * runs onDone last.
 */
package unnamed

/**
 * Handles the result of the CN2 download speed test.
 */
internal class Cn2SpeedResultLambda(
    private val strategy: GameAccelerateStrategy,
    private val speedVal: Int,
    private val onDone: () -> Unit
) : (Boolean, String?, Int) -> Unit {
    override fun invoke(isDownSuccess: Boolean, cn2DownIp: String?, speedDownVal: Int) {
        onCn2SpeedResult(isDownSuccess, cn2DownIp, speedDownVal)
    }

    fun onCn2SpeedResult(isDownSuccess: Boolean, cn2DownIp: String?, speedDownVal: Int) {
        AppLogger.getInstance().logMessage("======cn2测速Down结果==>isDownSuccess:$isDownSuccess,cn2DownIp:$cn2DownIp,speedDownVal:$speedDownVal")
        // cn2测速结果
        strategy.getCn2Server()?.cn2DnCheck = if (isDownSuccess) 1 else 0
        if (isDownSuccess && !cn2DownIp.isNullOrEmpty()) {
            strategy.getCn2Server()?.download_server_addr = cn2DownIp
            strategy.getVpnCallback()?.setCn2NodeInfo(cn2DownIp)
        }
        // This runs on failure too, so the callback receives check 0 along with the measured
        // speed.
        strategy.getVpnCallback()?.setCn2SpeedInfo(strategy.getCn2Server()?.cn2DnCheck, speedDownVal.toFloat())
        onDone.invoke()
    }
}
