/*
 * Creates the handler for one node's TCP port detection. It stores the success flag and per-port
 * delay map on the shared strategy. It then runs the multi-link check for this node with a
 * continuation that moves probing to the next node. Because results live in strategy fields, each
 * node's result replaces the previous one.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import org.json.JSONObject
import unnamed.AppLogger

internal fun tcpPortDetectCallback(
    index: Int,
    nodeList: List<AccLagoFastNodeBean.Node>,
    strategy: QyAccLagoMobileStrategy,
    node: AccLagoFastNodeBean.Node,
    onResult: (AccLagoFastNodeBean.Node, JSONObject?, Int, String?) -> Unit,
    onFinish: () -> Unit
) = object : (Boolean, String?, Map<Int, Float>?) -> Unit {
    override fun invoke(isTcpPortDetectOk: Boolean, nodePathIp: String?, pathCanUseTcpPortMap: Map<Int, Float>?) {
        AppLogger.getInstance().d("===(${index + 1}/${nodeList.size})==tcp端口探测结果==>" +
                "isTcpPortDetectOk:$isTcpPortDetectOk,nodePathIp:$nodePathIp,pathCanUseTcpPortMap:${pathCanUseTcpPortMap}")
        strategy.isTcpPortDetectOk = isTcpPortDetectOk
        strategy.tcpPortDelayMap = pathCanUseTcpPortMap
        val tcpPortDetectNext = tcpPortDetectNext(index, strategy, nodeList, onResult, onFinish)
        strategy.invokeMultiLinkCheck(node, onResult, tcpPortDetectNext)
    }
}
