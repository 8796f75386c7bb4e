package com.renvatec.qyvpn.strategy

import app.torrofen.IcmpPingTool
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.MultiLinkHopResBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccSdkHelper
import unnamed.TypeTokenWrapper

internal class QyAccMobileStrategy : AccCroplayStrategy() {

    /**
     * Captures the full generic type ArrayList<MultiLinkHopResBean>, which a plain class reference
     * would lose.
     */
    object ArrayListMultiLinkHopType : TypeTokenWrapper<ArrayList<MultiLinkHopResBean>>()

    /**
     * Receives the multi-hop ICMP status and, once the ping succeeds, requests the shortest-path
     * nodes and builds the delay-detect config from them.
     */
    private class MultiLinkHopCallbackHandler(
        private val multiLinkNum: Ref.IntRef,
        private val strategy: QyAccMobileStrategy,
        private val zoneType: Int,
        private val hopCount: Ref.ObjectRef<Int?>,
        private val configJson: JSONObject
    ) : QyAccelerator.MultiLinkHopCallback {
        override fun onMultiLinkHopCallback(
            multiLinkHopLoadStatus: IcmpPingTool.LoadStatus,
            curStatusReturnStr: String?,
            lastIcmpExecOkMills: Long,
            isFromCheck: Boolean,
            isSerConfigTest: Boolean
        ) {
            AccSdkHelper.getInstance()
                .logMessage("execBusinessOperation==>onMultiLinkHopCallback-->multiLinkNum:${multiLinkNum.element}-->multiLinkHopLoadStatus: $multiLinkHopLoadStatus-->lastIcmpExecOkMills: $lastIcmpExecOkMills-->isFromCheck: $isFromCheck-->curStatusReturnStr: $curStatusReturnStr")
            when (multiLinkHopLoadStatus) {
                // These are intermediate states and need no action.
                IcmpPingTool.LoadStatus.LoadStart, IcmpPingTool.LoadStatus.IcmpPing -> {

                }

                IcmpPingTool.LoadStatus.IcmpExecOk -> {
                    // The load status is cleared before the shortest-path request is made.
                    IcmpPingTool.setLoadStatus(null)
                    // The Ref values are read when the callback fires, not when the handler was
                    // built.
                    strategy.callGetShortestPathNodes(zoneType, hopCount.element, curStatusReturnStr,
                        MultiLinkSelectionCallback(strategy, configJson, this, multiLinkNum)
                    )
                }

                else -> {
                    // A failure during a check is reported as an error. Otherwise the load status
                    // is only cleared.
                    if (isFromCheck) {
                        IcmpPingTool.reportError("getTestZoneNodes", null)
                    } else {
                        IcmpPingTool.setLoadStatus(null)
                    }
                }
            }
        }

        private class MultiLinkSelectionCallback(
            private val strategy: QyAccMobileStrategy,
            private val configJson: JSONObject,
            private val handler: MultiLinkHopCallbackHandler,
            private val maxNodeCount: Ref.IntRef
        ) : Function1<ArrayList<MultiLinkHopResBean>?, Unit> {
            override fun invoke(multiLinkHopAreaList: ArrayList<MultiLinkHopResBean>?) {
                onMultiLinkHopsLoaded(multiLinkHopAreaList)
            }

            private fun onMultiLinkHopsLoaded(multiLinkHopAreaList: ArrayList<MultiLinkHopResBean>?) {
                // A null or empty result is only logged, and the delay-detect config is left
                // unchanged.
                if (multiLinkHopAreaList.isNullOrEmpty()) {
                    AccSdkHelper.getInstance()
                        .logMessage("execBusinessOperation==>allMultiLinkHopAreaList is empty")

                } else {

                    // 默认选择第一个
                    var mlAreaBean: MultiLinkHopResBean? = multiLinkHopAreaList[0]

                    // With one area there is nothing to compare, so the first area is used as it
                    // is.
                    val bMultiArea = multiLinkHopAreaList.size > 1
                    if (bMultiArea) {
                        // Acts as a ceiling: an area whose first node has a null delay, or a delay
                        // of 9999 or more, can never be chosen. If no area beats it, the first
                        // area stays selected.
                        var minDelay = 9999.0
                        // 多地区，选择最快的地区
                        multiLinkHopAreaList.forEach { areaBean ->
                            // 先排经路点
                            areaBean?.nodes?.let { nodes ->
                                if (nodes.size > 1) {
                                    // Sorted in place so that nodes[0] is this area's lowest
                                    // delay. compareValues puts null before any number, so an area
                                    // with any null-delay node has a null first delay and is
                                    // skipped below.
                                    nodes.sortWith(HopDelayComparator2())
                                }
                            }
                            if (areaBean?.nodes?.isNotEmpty() == true) {
                                // Strict less-than, so on equal delays the earlier area in the
                                // list wins.
                                if (areaBean.nodes!![0]?.delay != null && areaBean.nodes!![0]!!.delay!! < minDelay) {
                                    minDelay = areaBean.nodes!![0]!!.delay!!
                                    mlAreaBean = areaBean
                                }
                            }
                        }
                    }

                    var loopBackEntryArr: JSONArray? = null
                    var multiLinkNewJsonArrayOutside: JSONArray? = null

                    mlAreaBean?.let { mlHopArea ->
                        //上面选择最快到达的入口类型为回环多跳的取出nodes, 其他地区按delay排序并转化为JSONObject对象
                        mlHopArea.nodes?.let { nodes ->
                            if (nodes.size > 1) {
                                // With a single area the search above did not run, so this sort is
                                // what puts the fastest node first. With several areas it re-sorts
                                // the chosen list in the same order.
                                nodes.sortWith(HopDelayComparator())
                            }
                            val loopBackEntryJSONArray = JSONArray()
                            for (loopNode in nodes) {
                                // Null nodes, and nodes that convert to null, are skipped and do
                                // not count toward the cap.
                                val nodeJson = loopNode?.convertToLibNodeJsonObject() ?: continue
                                // 只取部分
                                if (loopBackEntryJSONArray.length() < maxNodeCount.element) loopBackEntryJSONArray.put(
                                    nodeJson
                                )
                                else break
                            }
                            loopBackEntryArr = loopBackEntryJSONArray
                        }
                        // 获取其他地区多跳的节点列表
                        if (bMultiArea) {
                            // Matches on the area value, so any other entry that shares the chosen
                            // area is left out as well.
                            multiLinkHopAreaList.filter { it?.area != mlHopArea.area }
                                .forEach { otherBean ->
                                    otherBean?.nodes?.let { nodes ->
                                        if (nodes.isNotEmpty()) {
                                            if (nodes.size > 1) {
                                                nodes.sortWith(HopDelayComparator3())
                                            }
                                            val multiLinkJson = JSONObject()
                                            multiLinkJson.put("area", otherBean.area)
                                            var areaNodesJsonArray = JSONArray()
                                            for (node in nodes) {
                                                val nodeJson = node?.convertToLibNodeJsonObject() ?: continue
                                                if (areaNodesJsonArray.length() < maxNodeCount.element) areaNodesJsonArray.put(
                                                    nodeJson
                                                )
                                                else break
                                            }
                                            multiLinkJson.put("multiLink", areaNodesJsonArray)
                                            // Created only when another area has nodes, so the
                                            // config call gets null rather than an empty array
                                            // when none do.
                                            if (multiLinkNewJsonArrayOutside == null) multiLinkNewJsonArrayOutside =
                                                JSONArray()
                                            multiLinkNewJsonArrayOutside!!.put(multiLinkJson)
                                        }
                                    }
                                }
                        }
                    }
                    // Also runs when the chosen area has no nodes; both arrays are then null. An
                    // empty or null list never reaches this call, because it is only logged.
                    strategy.callSetDelayDetectConfig(
                        configJson,
                        hopLoopBackEntryArr = loopBackEntryArr,
                        hopMultiLinkEntryArr = multiLinkNewJsonArrayOutside
                    )
                }
            }

            /**
             * Sorts by ascending delay, with null delays first.
             */
            private class HopDelayComparator :
                Comparator<MultiLinkHopResBean.Node?> {
                override fun compare(
                    o1: MultiLinkHopResBean.Node?,
                    o2: MultiLinkHopResBean.Node?
                ): Int {
                    return compareValues(o1?.delay, o2?.delay)
                }
            }

            private class HopDelayComparator2 :
                Comparator<MultiLinkHopResBean.Node?> {
                override fun compare(
                    o1: MultiLinkHopResBean.Node?,
                    o2: MultiLinkHopResBean.Node?
                ): Int {
                    return compareValues(o1?.delay, o2?.delay)
                }
            }

            private class HopDelayComparator3 :
                Comparator<MultiLinkHopResBean.Node?> {
                override fun compare(
                    o1: MultiLinkHopResBean.Node?,
                    o2: MultiLinkHopResBean.Node?
                ): Int {
                    return compareValues(o1?.delay, o2?.delay)
                }
            }
        }
    }

    private class TcpPortDetectCallback(
        private val index: Int,
        private val pathList: List<AccLagoFastNodeBean.Node>,
        private val strategy: QyAccMobileStrategy,
        private val node: AccLagoFastNodeBean.Node?,
        private val callback: Function4<
                AccLagoFastNodeBean.Node,
                JSONObject,
                Int?,
                String,
                Unit
                >,
        private val onDone: Function0<Unit>?
    ) : Function3<Boolean, String?, MutableMap<Int, Float>?, Unit> {
        override fun invoke(
            isTcpPortDetectOk: Boolean,
            nodePathIp: String?,
            pathCanUseTcpPortMap: MutableMap<Int, Float>?
        ) {
            onTcpPortDetectResult(isTcpPortDetectOk, nodePathIp, pathCanUseTcpPortMap)
        }

        private fun onTcpPortDetectResult(isTcpPortDetectOk : Boolean, nodePathIp: String?, pathCanUseTcpPortMap : MutableMap<Int, Float>?){
            // index is zero-based, so the first path logs as (1/n).
            AccSdkHelper.getInstance()
                .logMessage("===(${index + 1}/${pathList.size})==tcp端口探测结果==>" + "isTcpPortDetectOk:$isTcpPortDetectOk" + ",nodePathIp:$nodePathIp" + ",pathCanUseTcpPortMap:$pathCanUseTcpPortMap")
            // The result and the port map are stored before the check is called, so they are
            // already in place when it runs.
            strategy.setTcpPortDetectOk(isTcpPortDetectOk)
            strategy.setTcpPortMap(pathCanUseTcpPortMap)
            strategy.callDetectMultiLinkHopZoneNodesRetCheck(node, callback,
                TcpProbeSuccessAction(index, strategy, pathList, callback, onDone))
        }

        private class TcpProbeSuccessAction(
            private val index: Int,
            private val strategy: QyAccMobileStrategy,
            private val pathList: List<AccLagoFastNodeBean.Node>,
            private val callback: Function4<
                    AccLagoFastNodeBean.Node, JSONObject, Int?, String, Unit >,
            private val onDone: Function0<Unit>?
        ) : Function0<Unit> {
            override fun invoke() {
                onTcpPortProbeOk()
            }

            private fun onTcpPortProbeOk() {
                AccSdkHelper.getInstance().logMessage("=====tcp端口探测结果==>Ok:$index")
                // Moves on to the next path only from here, so paths are probed one at a time in
                // list order.
                strategy.callDetectNodePaths(pathList, index + 1, callback, onDone)
            }
        }
    }

    private class UdpPortDetectCallback(
        private val index: Int,
        private val pathList: List<AccLagoFastNodeBean.Node>,
        private val strategy: QyAccMobileStrategy,
        private val node: AccLagoFastNodeBean.Node?,
        private val callback: Function4<
                AccLagoFastNodeBean.Node,
                JSONObject,
                Int?,
                String,
                Unit
                >,
        private val onDone: Function0<Unit>?
    ) : Function3<Boolean, String?, MutableMap<Int, Float>?, Unit> {
        override fun invoke(
            isUdpPortDetectOk: Boolean,
            nodePathIp: String?,
            pathCanUseUdpPortMap: MutableMap<Int, Float>?
        ) {
            onUdpPortDetectResult(isUdpPortDetectOk, nodePathIp, pathCanUseUdpPortMap)
        }

        private
        fun onUdpPortDetectResult(
            isUdpPortDetectOk: Boolean,
            nodePathIp: String?,
            pathCanUseUdpPortMap: MutableMap<Int, Float>?
        ) {
            AccSdkHelper.getInstance()
                .logMessage("===(${index + 1}/${pathList.size})==udp端口探测结果==>isUdpPortDetectOk:$isUdpPortDetectOk,nodePathIp:$nodePathIp,pathCanUseUdpPortMap:$pathCanUseUdpPortMap")
            // The result and the port map are stored before the check is called.
            strategy.setUdpPortDetectOk(isUdpPortDetectOk)
            strategy.setUdpPortMap(pathCanUseUdpPortMap)
            strategy.callDetectMultiLinkHopZoneNodesRetCheck(node, callback,
                UdpProbeSuccessAction(index, strategy, pathList, callback, onDone))
        }
        private class UdpProbeSuccessAction(
            private val index: Int,
            private val strategy: QyAccMobileStrategy,
            private val pathList: List<AccLagoFastNodeBean.Node>,
            private val callback: Function4<
                    AccLagoFastNodeBean.Node, JSONObject, Int?, String, Unit >,
            private val onDone: Function0<Unit>?
        ) : Function0<Unit> {
            override fun invoke() {
                onUdpPortProbeOk()
            }

            private fun onUdpPortProbeOk() {
                AccSdkHelper.getInstance().logMessage("=====udp端口探测结果==>Ok:$index")
                // Same step as the TCP path: the next index is probed only after this one's check
                // succeeds.
                strategy.callDetectNodePaths(pathList, index + 1, callback, onDone)
            }
        }
    }
}
