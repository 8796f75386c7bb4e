/*
 * Turns the raw result of a node latency test into the answer given to the user layer. A
 * successful test with a selected node is reported directly. A failed test may fall back to a
 * random node from the given list. Any other outcome is passed through unchanged. The excluded IP
 * list is received but not used in any of these paths.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.QyAcctNodeBean
import unnamed.AppLogger
import java.util.Random

class NodeSpeedTestResultCallback(
    private val isRandomEnabled: Boolean?,
    private val resultCallback: ((
        Boolean?, Boolean?, String?, String?,
        Int?, String?, Float?,
        QyAcctNodeBean.Node?
    ) -> Unit)?,
    private val nodes: List<QyAcctNodeBean.Node>
) :
        ( // 最优线路查找完成
            Boolean, String?, String?, Int?,
            String?, Float?,
            QyAcctNodeBean.Node?, MutableList<String>?
        ) -> Unit {
    override fun invoke(
        isSuccess: Boolean, nodeName: String?, nodeIp: String?, nodePort: Int?,
        nodeMode: String?, speedVal: Float?,
        selectNode: QyAcctNodeBean.Node?, excludeNodeIps: MutableList<String>?
    ) {
        onBestNodeSelected(isSuccess, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode, excludeNodeIps)
    }

    /**
     * The second value sent to the result callback is true on every path here. A null result
     * callback makes the whole method only log.
     */
    fun onBestNodeSelected(
        isSuccess: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        selectNode: QyAcctNodeBean.Node?,
        excludeNodeIps: MutableList<String>?
    ) {
        // 3.最优的选择结果返回到用户层
        AppLogger.getInstance()
            .logMessage(
                "=======node延迟测速最终结果=====>isSuccess:${isSuccess},isEmptyRandom:${isRandomEnabled.toString()},nodeName:${nodeName},nodeIp:${nodeIp},nodePort:${nodePort},nodeMode:${nodeMode},speedVal:${speedVal},selectNode:${selectNode}"
            )
        // On a real success the node's own name, IP, UDP ping port and protocol are reported, with
        // speed set to -1f instead of the measured speedVal.
        if (isSuccess && selectNode != null) {
            resultCallback?.invoke(
                true,
                true,
                selectNode.node_name,
                selectNode.public_ip,
                selectNode.udping_port,
                selectNode.support_protocol,
                -1f,
                selectNode
            )
        } else {
            // 开启随机开关且测速失败的情况下，随机选择一个
            val nodeTotalCount = nodes.size
            // The index comes from [0, size) only for an explicit failure with random enabled;
            // otherwise it is -1. For example, with 3 nodes the index is 0, 1 or 2, but with an
            // empty list it stays -1.
            val randomNodeIndex =
                if ((isSuccess == false) && (isRandomEnabled == true) && (nodeTotalCount > 0)) (Random().nextInt(
                    nodeTotalCount
                )) else (-1)
            // The range check also covers the -1 case, which leads to the pass-through branch
            // below.
            if ((randomNodeIndex >= 0) && (randomNodeIndex < nodeTotalCount) && (nodes.get(
                    randomNodeIndex
                ) != null)
            ) {
                // A randomly chosen node is reported as a success with speed -1f, just like a
                // tested winner.
                resultCallback?.let {
                    it(
                        true,
                        true,
                        nodes.get(randomNodeIndex).node_name,
                        nodes.get(randomNodeIndex).public_ip,
                        nodes.get(randomNodeIndex).udping_port,
                        nodes.get(randomNodeIndex).support_protocol,
                        -1f,
                        nodes.get(randomNodeIndex)
                    )
                }
            } else {
                // This branch covers a failure with random disabled or no nodes, and also a
                // success that has a null node; isSuccess and the raw values are forwarded as
                // given.
                resultCallback?.invoke(
                    isSuccess,
                    true,
                    nodeName,
                    nodeIp,
                    nodePort,
                    nodeMode,
                    speedVal,
                    selectNode
                )
            }
        }
    }
}
