/*
 * Handles one ping result in a sequential chain over pingZoneMap. It reduces the sampled delays to
 * one value, reports it, then asks the strategy to process the entry at index + 1. The same
 * onNodeDelay and onFinish are carried forward.
 */
package com.renvatec.qyvpn.strategy

import unnamed.AppLogger

/**
 * 裸连 Ping 测结果回调：取最低延迟交给 [onNodeDelay]，然后继续处理 [pingZoneMap] 中的下一项。
 */
internal class PingResultCallback(
    private val index: Int,
    private val nodeIp: String,
    private val onNodeDelay: (String, Float) -> Unit,
    private val strategy: QyAccLagoMobileStrategy,
    private val pingZoneMap: Map<String, ArrayList<String>>,
    private val onFinish: () -> Unit
) : (HashMap<String, Float>?, String?) -> Unit {
    override fun invoke(map: HashMap<String, Float>?, nodePathIp: String?) {
        // 取该节点探测到的最低延迟作为节点最终延迟（无结果时给一个较大默认值）。
        val nodeDelay = if (!map.isNullOrEmpty()) {
            // Sorting ascending and taking the first gives the minimum; e.g. {a=42.0, b=35.5}
            // yields 35.5.
            map.values.sortedWith(FloatAscComparator()).first()
        } else {
            9999F
        }
        AppLogger.getInstance().d("=======裸连Ping测${index}最终结果($nodeIp)===${nodePathIp}==>裸连游戏延迟:$nodeDelay")
        onNodeDelay.invoke(nodeIp, nodeDelay)
        strategy.invokePingZoneRecursively(pingZoneMap, index + 1, onNodeDelay, onFinish)
    }
}
