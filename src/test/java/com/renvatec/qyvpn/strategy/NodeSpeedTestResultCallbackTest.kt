/*
 * Checks that NodeSpeedTestResultCallback passes a failed result through unchanged when random
 * fallback is on but the node list is empty, so there is no node to pick.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.junit.Assert.assertEquals
import org.junit.Test

class NodeSpeedTestResultCallbackTest {

    @Test
    fun failureWithRandomFallbackAndNoNodesIsForwardedUnchanged() {
        val results = ArrayList<Pair<Boolean?, String?>>()
        val callback = NodeSpeedTestResultCallback(true, { isSuccess, _, _, nodeIp, _, _, _, _ ->
            results.add(Pair(isSuccess, nodeIp))
        }, emptyList<QyAcctNodeBean.Node>())

        // With no nodes to choose from, the failure and its node IP "ip-8" reach the wrapped
        // callback as they are.
        callback.invoke(false, "n", "ip-8", 2, "tcp", 99f, null, null)

        assertEquals(listOf(Pair<Boolean?, String?>(false, "ip-8")), results)
    }
}
