/*
 * Turns the final node latency test result into onResult's selected node, backup node, error code
 * and message. On success with a selected node, the node is tagged with belongAreaName. Its backup
 * is the first fast node whose public IP differs and whose accMode equals the selected node's
 * retryMode. On failure with isEmptyRandom true, a random fast node is handled the same way.
 * Otherwise onResult gets null nodes, code 253 and the node_select_failed text.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.gh.gamecenter.R
import java.util.Random
import unnamed.AppLogger

// 节点延迟测速的最终结果回调：补全所选节点的区域名，并找出同模式、不同 IP 的备用节点一并回传。
class NodeSpeedResultCallback(
    private val isEmptyRandom: Boolean?,
    private val fastNodes: ArrayList<AccLagoFastNodeBean.Node?>,
    private val onResult: (QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, Int?, String?) -> Unit,
    private val belongAreaName: String?,
) : Function8<
        Boolean,
        String?,
        String?,
        Int?,
        String?,
        Float?,
        QyAcctNodeBean.Node?,
        List<String>?,
        Unit,
> {
    override fun invoke(
        isSuccess: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        fitSpeedValFloat: Float?,
        selectNode: QyAcctNodeBean.Node?,
        ipTypeChars: List<String>?,
    ) {
        onFinalResult(
            isSuccess = isSuccess,
            nodeName = nodeName,
            nodeIp = nodeIp,
            nodePort = nodePort,
            nodeMode = nodeMode,
            speedVal = fitSpeedValFloat,
            selectNode = selectNode,
            ipChars = ipTypeChars,
        )
    }

    private fun onFinalResult(
        isSuccess: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        selectNode: QyAcctNodeBean.Node?,
        ipChars: List<String>?,
    ) {
        AppLogger.getInstance().logMessage(
            "=======node延迟测速最终结果=====>isSuccess:$isSuccess,isEmptyRandom:${isEmptyRandom.toString()},nodeName:$nodeName,nodeIp:$nodeIp,nodePort:$nodePort,nodeMode:$nodeMode,speedVal:$speedVal,selectNode:$selectNode"
        )
        if (isSuccess && selectNode != null) {
            // find returns the first match or null, so with no other IP in that mode the backup is
            // null.
            val randomNodeBean = fastNodes.find { it?.publicip != selectNode.public_ip && it?.accMode == selectNode.retryMode }
            selectNode.belongAreaName = belongAreaName
            onResult(selectNode, randomNodeBean?.convertNodeBeanToQyAcctNodeBean(), null, null)
            return
        }
        // For example, three fast nodes give an index from 0 to 2. A success without selectNode
        // skips the random pick and ends in the error branch.
        val selectIdx = if (!isSuccess && isEmptyRandom == true && fastNodes.isNotEmpty()) Random().nextInt(fastNodes.size) else -1
        // A null entry at the drawn index also falls through to the error result.
        if (selectIdx >= 0 && selectIdx < fastNodes.size && fastNodes[selectIdx] != null) {
            val randomSelect = fastNodes[selectIdx]?.convertNodeBeanToQyAcctNodeBean()
            val randomNode = fastNodes.find { it?.publicip != randomSelect?.public_ip && it?.accMode == randomSelect?.retryMode }
            randomSelect?.belongAreaName = belongAreaName
            onResult(randomSelect, randomNode?.convertNodeBeanToQyAcctNodeBean(), null, null)
        } else {
            // The message is null when no accelerator instance or application is available.
            val errMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.node_select_failed)
            onResult(null, null, 253, errMsg)
        }
    }
}
