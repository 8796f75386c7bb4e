/*
 * Adapts a speed-test result into the eight-argument node-selection callback, logging every field
 * first. A successful test with a chosen node is forwarded as success using that node's own
 * fields. A failed test may instead fall back to a random node from the list given at
 * construction, and anything else is passed through unchanged. The speed value becomes -1 whenever
 * the fields are taken from a node object.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.QyAcctNodeBean
import java.util.Random
import kotlin.jvm.functions.Function8
import unnamed.AppLogger

class SpeedTestResultCallback(
    private val isEmptyRandom: Boolean?,
    private val callback: ((
        isSuccess: Boolean,
        isSpeedTest: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        selectNode: QyAcctNodeBean.Node?
    ) -> Unit)?,
    private val nodeList: List<QyAcctNodeBean.Node>
) : Function8<Boolean, String?, String?, Int?, String?, Float?, QyAcctNodeBean.Node?, List<String>?, Unit> {

    override fun invoke(
        isSuccess: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        selectNode: QyAcctNodeBean.Node?,
        spdNodeList: List<String>?
    ) {
        dispatchSpeedResult(
            isSuccess,
            nodeName,
            nodeIp,
            nodePort,
            nodeMode,
            speedVal,
            selectNode,
            spdNodeList
        )
    }

    fun dispatchSpeedResult(
        isSuccess: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        selectNode: QyAcctNodeBean.Node?,
        @Suppress("UNUSED_PARAMETER") spdNodeList: List<String>?
    ) {
        AppLogger.getInstance().logMessage(
            "===pureAcc====node延迟测速最终结果=====>isSuccess:${isSuccess},isEmptyRandom:${isEmptyRandom.toString()},nodeName:$nodeName,nodeIp:$nodeIp,nodePort:$nodePort,nodeMode:$nodeMode,speedVal:$speedVal,selectNode:${selectNode}"
        )
        // The second argument is true in all three branches, so receivers always see this as a
        // speed-test result.
        if (isSuccess && selectNode != null) {
            callback?.invoke(
                true,
                true,
                selectNode.node_name,
                selectNode.public_ip,
                selectNode.udping_port,
                selectNode.support_protocol,
                -1F,
                selectNode
            )
        } else {
            // On failure a random node may be picked when random fallback is enabled
            var randomLinkNodeIndex = -1
            // Random fallback needs a real failure, isEmptyRandom exactly true (null counts as
            // false) and a non-empty list; isSuccess true with a null selectNode skips it.
            if (isSuccess.not() && isEmptyRandom == true && nodeList.isNotEmpty()) {
                Random().run {
                    // nextInt(size) returns 0 to size-1; with three nodes it yields 0, 1 or 2, so
                    // the index check below passes.
                    randomLinkNodeIndex = nextInt(nodeList.size)
                }
            }
            if (randomLinkNodeIndex in 0 until nodeList.size && nodeList[randomLinkNodeIndex] != null) {
                callback?.invoke(
                    true,
                    true,
                    nodeList[randomLinkNodeIndex].node_name,
                    nodeList[randomLinkNodeIndex].public_ip,
                    nodeList[randomLinkNodeIndex].udping_port,
                    nodeList[randomLinkNodeIndex].support_protocol,
                    -1F,
                    nodeList[randomLinkNodeIndex]
                )
            } else {
                // Without a fallback, the original values, including the isSuccess flag and
                // speedVal, are forwarded as received.
                callback?.invoke(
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
