/*
 * Logs the seconds elapsed since startTimeMs. When the strategy has an accelerator result, it also
 * passes it the zone ping delay map.
 */
package com.renvatec.qyvpn.strategy

import unnamed.AppLogger

// Ping 测速计时回调：记录总耗时并上报 ping 延迟表。
class PingTimingTask(
    private val startTimeMs: Long,
    private val strategy: QyAccLagoMobileStrategy,
) : () -> Unit {
    override fun invoke() {
        reportPingTime()
    }

    /**
     * 记录裸连 Ping 测速总耗时，并把 ping 延迟表交给结果对象
     */
    private fun reportPingTime() {
        // Milliseconds are divided by 1000, so 2500 ms logs 2.5s.
        AppLogger.getInstance().logMessage("=====裸连Ping测总耗时=>" + ((System.currentTimeMillis() - startTimeMs).toFloat() / 1000.0f) + "s")
        strategy.acceleratorResult()?.setPingSpeedMap(QyAccLagoMobileStrategy.getAccIpPingZoneDelayMap(strategy))
    }
}
