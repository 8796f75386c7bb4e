/*
 * Tests for SpeedTestResultCallback, which wraps a result callback and adjusts what it receives
 * according to the random-fallback flag and the node list. Each test sends one invoke and inspects
 * the single Result that the wrapped lambda recorded in results.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.bean.QyAcctNodeBean
import org.junit.Assert.assertEquals
import org.junit.Test

class SpeedTestResultCallbackTest {

    /**
     * Keeps just the arguments the assertions need out of the eight that the callback receives.
     */
    private class Result(
        val isSuccess: Boolean,
        val isSpeedTest: Boolean,
        val nodeIp: String?,
        val speedVal: Float?,
        val node: QyAcctNodeBean.Node?
    )

    private val results = ArrayList<Result>()

    /**
     * isEmptyRandom turns the random fallback on or off, and nodes is the list the fallback may
     * pick from.
     */
    private fun callback(isEmptyRandom: Boolean?, nodes: List<QyAcctNodeBean.Node>) =
        SpeedTestResultCallback(isEmptyRandom, { isSuccess, isSpeedTest, _, nodeIp, _, _, speedVal, node ->
            results.add(Result(isSuccess, isSpeedTest, nodeIp, speedVal, node))
        }, nodes)

    @Test
    fun successForwardsTheSelectedNodesOwnFieldsWithSpeedMinusOne() {
        val selected = QyAcctNodeBean.Node(node_name = "hk", public_ip = "ip-2", udping_port = 7000)

        // The arguments ("other", "ip-9", 35f) differ from the selected node's own fields, so the
        // assertions show the node's IP "ip-2" and a speed of -1 replace the reported values.
        callback(false, listOf(selected)).invoke(true, "other", "ip-9", 1, "udp", 35f, selected, null)

        val result = results.single()
        assertEquals(true, result.isSuccess)
        assertEquals(true, result.isSpeedTest)
        assertEquals("ip-2", result.nodeIp)
        assertEquals(-1f, result.speedVal)
        assertEquals(selected, result.node)
    }

    @Test
    fun failureWithRandomFallbackPicksANodeOfTheListAsSuccess() {
        val nodes = listOf(QyAcctNodeBean.Node(public_ip = "ip-3"), QyAcctNodeBean.Node(public_ip = "ip-4"))

        // An all-null failure with fallback on comes out as a success; which node is picked is not
        // fixed, so the test checks only that the node is in the list and that nodeIp matches its
        // public_ip.
        callback(true, nodes).invoke(false, null, null, null, null, null, null, null)

        val result = results.single()
        assertEquals(true, result.isSuccess)
        assertEquals(true, nodes.contains(result.node))
        assertEquals(result.node?.public_ip, result.nodeIp)
    }

    @Test
    fun failureWithoutRandomFallbackIsForwardedUnchanged() {
        // With fallback off, the failure keeps its own IP "ip-8" and its speed 99f.
        callback(false, listOf(QyAcctNodeBean.Node(public_ip = "ip-3"))).invoke(false, "n", "ip-8", 2, "tcp", 99f, null, null)

        val result = results.single()
        assertEquals(false, result.isSuccess)
        assertEquals("ip-8", result.nodeIp)
        assertEquals(99f, result.speedVal)
    }
}
