/*
 * Handles progress callbacks from the multi-link hop load and turns a successful ICMP run into
 * node path detection. Callbacks that arrive after acceleration has already succeeded are dropped.
 * On IcmpExecOk it asks the strategy for shortest-path node groups and picks a primary group and
 * backup groups, each capped at multilink_num nodes. It then starts detection on the primary
 * group, with a NodeCollector and a MainMultiLinkHopTask sharing the same result holders. Empty
 * results are reported as event 245 and an unusable primary group as event 246. Other statuses
 * either restart the ping tool or report event 249.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.MultiLinkHopResBean
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import e50.AppStringRes
import kotlin.jvm.internal.Ref
import app.torrofen.MultiLinkHopManager.IcmpPingTool
import app.torrofen.MultiLinkHopManager.LoadStatus
import org.json.JSONArray
import unnamed.AppLogger

/**
 * The constructor's fromCheck is only forwarded to MainMultiLinkHopTask; the separate isFromCheck
 * callback argument is what decides between restart and failure in the fallback branch.
 */
class MultiLinkHopCallbackHandler2(
    private val strategy: QyAccMobileStrategy,
    private val gameInfo: QyAcctGameInfo,
    private val fromCheck: Boolean
) : QyAccelerator.MultiLinkHopCallback {
    /**
     * curStatusReturnStr is logged and passed through to the shortest-path lookup; extraFlag is
     * not read here.
     */
    override fun onMultiLinkHopCallback(
        multiLinkHopLoadStatus: LoadStatus,
        curStatusReturnStr: String?,
        lastIcmpExecOkMills: Long,
        isFromCheck: Boolean,
        extraFlag: Boolean
    ) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (qyAccelerator?.isCurAccSuccess == true) {
            // 这里就不用处理了加速已经成功了
            return
        }
        // A missing multilink_num key yields -1, so the cap is computed even when the config lacks
        // it.
        var multiLinkNum = if (QyAccMobileStrategy.getCurAccJson(strategy)
                ?.has("multilink_num") == true
        ) QyAccMobileStrategy.getCurAccJson(strategy)!!.optInt("multilink_num") else -1
        // Any non-positive count becomes 1, e.g. -1 or 0 gives a cap of 1, while 3 stays 3; this
        // cap bounds both the primary and every backup group.
        multiLinkNum = multiLinkNum.takeIf { it > 0 } ?: 1
        AppLogger.getInstance().logMessage(
            ("execAccOperation==>onMultiLinkHopCallback-->multiLinkNum:"
                    + multiLinkNum
                    + "-->multiLinkHopLoadStatus: "
                    + multiLinkHopLoadStatus
                    + "-->lastIcmpExecOkMills: "
                    + lastIcmpExecOkMills
                    + "-->isFromCheck: "
                    + isFromCheck
                    + "-->curStatusReturnStr: "
                    + curStatusReturnStr)
        )
        // LoadStart and IcmpPing are deliberate no-ops; only IcmpExecOk proceeds, and every
        // remaining status falls into the failure branch.
        when (multiLinkHopLoadStatus) {
            LoadStatus.LoadStart -> {
            }

            LoadStatus.IcmpPing -> {
            }

            LoadStatus.IcmpExecOk -> {
                // The ping tool is released before the path lookup starts, so it is not left
                // running during node selection.
                IcmpPingTool.release(null)
                // The strategy's game id wins; the SDK game info id is only a fallback and may
                // still leave gameArea null.
                var gameArea: Int? = QyAccMobileStrategy.getAccGameId(strategy)
                if (gameArea == null) {
                    gameArea = gameInfo.sdkUseGameAccInfo?.id
                }
                val nodeParam = QyAccMobileStrategy.callGetCurGameUseZoneId(strategy, gameInfo, true)
                QyAccMobileStrategy.callGetShortestPathNodes(
                    strategy,
                    gameArea,
                    nodeParam,
                    curStatusReturnStr
                ) { multiLinkHopResBeans: ArrayList<MultiLinkHopResBean?>? ->
                    if ((multiLinkHopResBeans == null) || multiLinkHopResBeans.isEmpty()) {
                        // 报错的
                        val qyAccelerator1 = QyAccelerator.peekInstance()
                        // Event 245 is sent only when an accelerator instance exists; the message
                        // can be null if the application is unavailable.
                        if (qyAccelerator1 != null) {
                            val qyApplication = QyAccelerator.peekInstance()?.qyApplication
                            val message = qyApplication?.getString(AppStringRes.StringRes.hop_nodes_empty)
                            qyAccelerator1.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag", 245,
                                message, strategy.getAccProcessInfo().getGameId(), strategy.getAccProcessInfo().getZoneId(),
                            )
                        }
                        return@callGetShortestPathNodes
                    }
                    // Ref.ObjectRef holders let the detection task below read the chosen primary
                    // and backup groups through shared references.
                    val bestNodeGroup = Ref.ObjectRef<AccLagoFastNodeBean>()
                    val bestRidNodeGroup = Ref.ObjectRef<ArrayList<AccLagoFastNodeBean?>?>()

                    // 这里，默认使用第0个的复制的
                    var bakResMultiLinkHopResBean: MultiLinkHopResBean? = multiLinkHopResBeans[0]
                    // With several groups, the winner is the one whose first node, after sorting,
                    // has the smallest delay below the running minimum. For example, head delays
                    // 40, 25 and 30 pick the second group. Ties keep the earlier group. A group
                    // whose head delay is null or at least 9999.0 never displaces index 0.
                    if (multiLinkHopResBeans.size > 1) {
                        val delayMax = 9999.0
                        var delayPre = delayMax
                        for (it in multiLinkHopResBeans) {
                            if ((it?.nodes != null) && (it.nodes?.size ?: 0) > 1) {
                                it.nodes!!.sortWith(HopDelayComparator3())
                            }
                            if ((it?.nodes != null) && (it.nodes!!.size > 0) && (it.nodes!![0]?.delay != null) && (it.nodes!![0]?.delay!! < delayPre)) {
                                delayPre = it.nodes!![0]?.delay!!
                                bakResMultiLinkHopResBean = it
                            }
                        }
                    }
                    // This can still be null when index 0 is null and no other group beats the
                    // starting minimum, which leads to event 246 below.
                    if (bakResMultiLinkHopResBean != null) {
                        bestNodeGroup.element =
                            AccLagoFastNodeBean(ArrayList(), area = bakResMultiLinkHopResBean.area)
                        if (bakResMultiLinkHopResBean.nodes!=null) {
                            if (bakResMultiLinkHopResBean.nodes!!.size > 1) {
                                // The chosen group is re-sorted with a different comparator before
                                // its nodes are taken.
                                bakResMultiLinkHopResBean.nodes!!.sortWith(HopDelayComparator1())
                            }
                            bakResMultiLinkHopResBean.nodes?.forEach {
                                if (it != null) {
                                    // return@forEach only skips the current element, so the loop
                                    // keeps iterating but adds nothing more. With a cap of 2 and
                                    // five nodes, the first two non-null nodes are converted.
                                    if (bestNodeGroup.element!!.nodes!!.size < multiLinkNum) {
                                        bestNodeGroup.element!!.nodes!!.add(it.convertToAccLagoFastNodeBean())
                                    } else {
                                        return@forEach
                                    }
                                }
                            }

                        }
                        // Backups are every other group whose area differs from the primary's.
                        // Groups sharing the primary's area, including the primary itself, are
                        // excluded.
                        if (multiLinkHopResBeans.size > 1) {
                            val otherList = ArrayList(multiLinkHopResBeans.filter {
                                it?.area != bakResMultiLinkHopResBean.area
                            })
                            otherList.forEach {
                                // Null entries and groups without nodes can pass the area filter
                                // but are skipped here.
                                if (it!=null && !it.nodes.isNullOrEmpty()) {
                                    if (it.nodes!!.size > 1) {
                                        it.nodes!!.sortWith(HopDelayComparator2())
                                    }
                                    val accLagoFastNodeBean =
                                        AccLagoFastNodeBean(ArrayList(), area = it.area)
                                    it.nodes!!.forEach {node->
                                        if (node!=null) {
                                            if (accLagoFastNodeBean.nodes!!.size < multiLinkNum) {
                                                accLagoFastNodeBean.nodes!!.add(node.convertToAccLagoFastNodeBean())
                                            } else {
                                                return@forEach
                                            }
                                        }
                                    }
                                    //bestNodeGroup作为首选节点组，bestRidNodeGroup作为备选
                                    if (bestRidNodeGroup.element == null) {
                                        bestRidNodeGroup.element = ArrayList()
                                    }
                                    bestRidNodeGroup.element!!.add(accLagoFastNodeBean)
                                }

                            }
                        }

                    }
                    // A missing primary group, or one whose nodes all were null, ends the attempt
                    // with event 246.
                    if ((bestNodeGroup.element == null) || (bestNodeGroup.element!!.nodes?.isNotEmpty() != true)) {
                        val qyAccelerator = QyAccelerator.peekInstance()
                        if (qyAccelerator != null) {
                            val qyApplication = QyAccelerator.peekInstance()?.qyApplication
                            val message = qyApplication?.getString(AppStringRes.StringRes.no_usable_node)
                            qyAccelerator.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag", 246,
                                message, strategy.getAccProcessInfo().getGameId(), strategy.getAccProcessInfo().getZoneId(),
                            )
                        }
                        return@callGetShortestPathNodes
                    }
                    // The first entry of the primary group is the node detection starts from; the
                    // list's element type allows null, hence the check.
                    val bestNode = bestNodeGroup.element!!.nodes!![0]
                    // 需要判断一下bestNode是否为空的
                    if (bestNode == null) {
                        val qyAccelerator = QyAccelerator.peekInstance()
                        if (qyAccelerator != null) {
                            val qyApplication = QyAccelerator.peekInstance()?.qyApplication
                            val message = qyApplication?.getString(AppStringRes.StringRes.no_usable_node)
                            qyAccelerator.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag", 246,
                                message, strategy.getAccProcessInfo().getGameId(), strategy.getAccProcessInfo().getZoneId(),
                            )
                        }
                        return@callGetShortestPathNodes
                    }
                    // Progress step 31 is signalled only once a usable primary node is known.
                    QyAccelerator.peekInstance()
                        ?.handleNotifyOnAccAdditionalInfo(
                            "QyAccModuleServiceImplCallProgressTag",
                            31
                        )
                    // The start time is handed to the task so it can measure detection duration
                    // from this point.
                    val detectDataBeginMills = System.currentTimeMillis()
                    // The JSON array, node list, failure counter and last failed name are passed
                    // to both the collector and the task, so results gathered per node are visible
                    // to the task.
                    val totalDetectFinalStaticJsonObj = JSONArray()
                    val resFinalNodeList = ArrayList<QyAcctNodeBean.Node>()
                    val continuousFailedCount = Ref.ObjectRef<Int?>()
                    val lastFailedNodeName = Ref.ObjectRef<String?>()
                    val newNodesFirstGroup = bestNodeGroup.element!!.nodes!!
                    // Detection begins at index 0 of the primary group; the task also receives the
                    // backup groups.
                    QyAccMobileStrategy.callDetectNodePaths(
                        strategy,
                        newNodesFirstGroup,
                        0,
                        NodeCollector(
                            totalDetectFinalStaticJsonObj,
                            resFinalNodeList,
                            continuousFailedCount,
                            lastFailedNodeName
                        ),
                        MainMultiLinkHopTask(
                            totalDetectFinalStaticJsonObj,
                            bestNodeGroup,
                            strategy,
                            bestRidNodeGroup,
                            resFinalNodeList,
                            detectDataBeginMills,
                            gameInfo,
                            fromCheck,
                            continuousFailedCount,
                            lastFailedNodeName
                        )
                    )
                }
            }

            else -> {
                // When the callback comes from a check, the ping tool is restarted under the
                // "getAccZoneNodes" tag instead of reporting a failure.
                if (isFromCheck) {
                    IcmpPingTool.restart("getAccZoneNodes", null)
                } else {
                    IcmpPingTool.release(null)
                    // Event 249 carries the failure text followed by the status name in
                    // parentheses, e.g. "…(Timeout)" for a status named Timeout.
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        249,
                        ("" + QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.multi_link_hop_failed) + '(' + multiLinkHopLoadStatus.name + ')'),
                        strategy.getAccProcessInfo().getGameId(), strategy.getAccProcessInfo().getZoneId(),
                    )
                }
            }
        }
    }

}
