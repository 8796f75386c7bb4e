/*
 * Handles one node's UDP port detection result. It writes the success flag and per-port delay map
 * onto shared strategy fields, overwriting the previous node's values. It then runs the multi-link
 * check for this node. The continuation handed to that check resumes probing at the next node.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import org.json.JSONObject
import unnamed.AppLogger

/**
 * UDP 端口探测结果回调：保存探测结果后对当前节点执行多链路检查，完成后由 [udpPortDetectNext] 继续下一个节点。
 */
internal class UdpPortDetectCallback(
    private val index: Int,
    private val nodeList: List<AccLagoFastNodeBean.Node>,
    private val strategy: QyAccLagoMobileStrategy,
    private val node: AccLagoFastNodeBean.Node,
    private val onResult: (AccLagoFastNodeBean.Node, JSONObject?, Int, String?) -> Unit,
    private val onFinish: () -> Unit
) : (Boolean, String?, Map<Int, Float>?) -> Unit {
    override fun invoke(isUdpPortDetectOk: Boolean, nodePathIp: String?, pathCanUseUdpPortMap: Map<Int, Float>?) {
        AppLogger.getInstance().d("===(${index + 1}/${nodeList.size})==udp端口探测结果==>" +
                "isUdpPortDetectOk:$isUdpPortDetectOk,nodePathIp:$nodePathIp,pathCanUseUdpPortMap:${pathCanUseUdpPortMap}")
        strategy.isUdpPortDetectOk = isUdpPortDetectOk
        strategy.udpPortDelayMap = pathCanUseUdpPortMap
        // The continuation captures this index and the same callbacks, so invoking it probes from
        // index + 1.
        val udpPortDetectNext = udpPortDetectNext(index, strategy, nodeList, onResult, onFinish)
        strategy.invokeMultiLinkCheck(node, onResult, udpPortDetectNext)
    }
}
