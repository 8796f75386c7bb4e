/*
 * Turns a node-selection result into one callback carrying either the chosen node or an error code
 * with a localized message. The eight-argument invoke forwards straight to handleSelectResult, so
 * both entry points behave the same. When game info is present, a successful pick is also reported
 * to the process's statistics first.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.gh.gamecenter.R
import kotlin.jvm.functions.Function8
import unnamed.AppLogger

class NodeSelectCallback(
    private val gameInfo: QyAcctGameInfo?,
    private val process: QyPureAccelerateProcess,
    private val callback: (node: QyAcctNodeBean.Node?, code: Int?, msg: String?) -> Unit,
    private val belongAreaName: String?
) : Function8<Boolean, Boolean, String?, String?, Int?, String?, Float?, QyAcctNodeBean.Node?, Unit> {

    override fun invoke(
        isSuccess: Boolean,
        isSpeedTest: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        node: QyAcctNodeBean.Node?
    ) {
        handleSelectResult(isSuccess, isSpeedTest, nodeName, nodeIp, nodePort, nodeMode, speedVal, node)
    }

    fun handleSelectResult(
        isSuccess: Boolean,
        isSpeedTest: Boolean,
        nodeName: String?,
        nodeIp: String?,
        nodePort: Int?,
        nodeMode: String?,
        speedVal: Float?,
        node: QyAcctNodeBean.Node?
    ) {
        // Without game info the selection is only a test run
        AppLogger.getInstance().logMessage(
            "===pureAcc===${if (gameInfo != null) "" else "(test)"}选择节点结果==>isSuccess:${isSuccess},isSpeedTest:${isSpeedTest},nodeIp:${nodeIp},nodePort:${nodePort},nodeMode:${nodeMode},speedVal:${speedVal}"
        )
        // Success needs both the flag and a non-blank IP; a true flag with an empty IP still takes
        // the error branch.
        if (isSuccess && !nodeIp.isNullOrBlank()) {
            gameInfo?.let {
                process.qyAccStatistics?.setQyUserId(nodeMode)
                process.qyAccStatistics?.reportNodePingSpeed(nodeIp, nodePort, nodeName, speedVal)
            }
            // Tags the node with the area name given at construction before handing it on; a null
            // node is passed through as null.
            node?.belongAreaName = belongAreaName
            callback.invoke(node, null, null)
        } else {
            // Speed-test failures report 253 and other failures 257; the message string follows
            // the same flag and is null when no accelerator instance is available.
            val code = if (isSpeedTest) 253 else 257
            callback(
                null,
                code,
                QyAccelerator.peekInstance()?.qyApplication?.getString(
                    if (isSpeedTest) {
                        R.string.check_link_node_to_speed_test
                    } else {
                        R.string.check_link_node
                    }
                )
            )
        }
    }
}
