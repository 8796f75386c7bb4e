/*
 * Runs one step of a recursive walk over the fast-node zones. It hands the hop's link array and
 * the collected nodes to the hop callback, then always advances to the next index through
 * callWalkZonesForNodes. The completion callback is only passed along, never called here.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.json.JSONArray
import unnamed.AppLogger

class MultiLinkHopNextStep(
    private val linkArray: JSONArray,
    private val hopCallback: (String, JSONArray, ArrayList<QyAcctNodeBean.Node>) -> Unit,
    private val hopName: String,
    private val collectedNodes: ArrayList<QyAcctNodeBean.Node>,
    private val strategy: QyAccMobileStrategy,
    private val fastNodes: List<AccLagoFastNodeBean>,
    private val hopIndex: Int,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        runHop()
    }

    private fun runHop() {
        // An empty link array skips the hop callback but not the recursion, so the remaining zones
        // are still visited.
        if (linkArray.length() > 0) {
            hopCallback.invoke(hopName, linkArray, collectedNodes)
        } else {
            AppLogger.getInstance().logMessage("=====handle====multiLinkHop==other====skip=>${hopName}")
        }
        // 递归继续
        QyAccMobileStrategy.callWalkZonesForNodes(strategy, fastNodes, hopIndex + 1, hopCallback, onComplete)
    }
}
