/*
 * Returns a continuation that, when invoked, logs the finished index and restarts node-path
 * probing at index + 1. It passes on the same node list, result handler and finish callback.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import org.json.JSONObject
import unnamed.AppLogger

/** UDP 端口探测结果处理完毕后的续跑：递增索引进入下一个节点探测。 */
internal fun udpPortDetectNext(
    index: Int,
    strategy: QyAccLagoMobileStrategy,
    nodeList: List<AccLagoFastNodeBean.Node>,
    onResult: (AccLagoFastNodeBean.Node, JSONObject?, Int, String?) -> Unit,
    onFinish: () -> Unit
) = fun() {
    AppLogger.getInstance().d("=====udp端口探测结果==>Ok:$index")
    strategy.invokeProbeNodePaths(nodeList, index + 1, onResult, onFinish)
}
