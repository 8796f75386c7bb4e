/*
 * Fetches acceleration nodes for a game from the server and turns the reply into one chosen node
 * or a numbered failure status. startAccelerate calls requestAccelNodes, passing the game info and
 * a lambda as callNode. The request's success and failure handlers then either hand back the
 * exclusive node directly, pass the whole list to selectNodeAndNotify, or call callNode with a
 * null node and status 250, 251 or 252. A usable node then goes on to loadSplitFlowConfig. The
 * isExclusiveNode flag, the statistics reporter and the strategy callback are shared across these
 * steps.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccDomesticNodeBean
import com.renvatec.qyvpn.bean.QyAccDomesticNodeSuccessRecord
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import e50.AppStringRes
import listener.VpnCallback
import unnamed.AppLogger
import unnamed.JsonUtils

class QyPureAccelerateProcess {
    /**
     * Source of the focused game's package name and zone flag, which are attached to extra-info
     * events and progress notifications; when null, those values are passed as null.
     */
    private var strategyCallback: QyAccProcessStrategy.AccFocusState? = null
    private lateinit var stopCause: VpnCallback.StopCause
    /**
     * Receives the API code, the exclusive-node user id and ping-speed reports; every use is
     * null-safe, so nothing is reported while it is unset.
     */
    private var qyAccStatistics: VpnCallback? = null
    private var failureFilter: (httpRetCode: Int, msg: String?) -> Boolean = { _, _ -> false }
    private var accelerateListeners: MutableList<OnQyAccelerateListener>? = null

    private var pendingGameInfo: QyAcctGameInfo? = null

    private var accGameInfo: QyAcctGameInfo? = null
    private var accIpList: ArrayList<String>? = null
    private var accGameId: Int? = null

    private var startTimeMillis: Long = 0

    /**
     * 是否使用了独享节点
     */
    private var isExclusiveNode = false

    /**
     * Builds the query from the arguments and calls callNode exactly once, except when
     * failureFilter swallows a failure. A null nodeGameInfo marks a test request: those log
     * "(test)", skip the last-success lookup and ignore failureFilter.
     */
    fun requestAccelNodes(
        accMainGameId: Int?,
        accGameId: Int?,
        country: String?,
        qyOperatorValue: String?,
        country2City: String?,
        noteModeValue: String?,
        actAreaValue: String?,
        nodeGameInfo: QyAcctGameInfo?,
        callNode: (node: QyAcctNodeBean.Node?, httpStatus: Int?, msg: String?) -> Unit
    ) {
        // Null ids become the text "null" through Kotlin's toString on nullable values; for
        // example, accGameId = null sends game_id=null. The country, operator, province and
        // support_mode values go in as they are, including null.
        val args = hashMapOf(
            "app_type" to QyAccelerator.peekInstance()?.qyAccConfig?.appType.toString(),
            "version" to QyAccelerator.peekInstance()?.qyAccConfig?.appVersion.toString(),
            "country" to country,
            "operator" to qyOperatorValue,
            "province" to country2City,
            "main_game_id" to accMainGameId.toString(),
            "game_id" to accGameId.toString(),
            "support_mode" to noteModeValue,
        )
        // last_acct_ip is sent only for non-test requests that have a stored success record for
        // this main game id and game/zone id.
        if (nodeGameInfo != null) {
            val localRecord = QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(
                nodeGameInfo.sdkUseGameAccInfo?.id,
                getSdkGameOrZoneId(nodeGameInfo)
            )
            if (localRecord != null) {
                args.put("last_acct_ip", localRecord)
            }
        }
        // The request is a plain GET with encryption turned off. The result arrives asynchronously
        // in one of the two handlers below.
        QyReqRequester.instance.execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_mobile_acct_node",
            QyReqRequester.RequestType.GetByNormal,
            args = args,
            isEncrypt = false,
            requesterAllCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(result: String?, logCode: Any?, syncLogInfo: Any?) {
                    val accNode = JsonUtils.fromJson(
                        result,
                        AccDomesticNodeBean::class.java
                    )
                    // A null parse result means the body could not be read as AccDomesticNodeBean,
                    // and it is reported as status 251.
                    if (accNode != null) {
                        // A null or empty node list stops here with status 250, so neither the
                        // exclusive check nor node selection runs.
                        if (accNode.nodes.isNullOrEmpty()) {
                            callNode.invoke(
                                null,
                                250,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.nodeListEmpty
                                )
                            )
                            return
                        }
                        // Takes the first node whose node_source is "exclusive", or null if there
                        // is none.
                        val exclusiveNode = accNode.nodes.find { "exclusive" == it?.node_source }
                        // The exclusive node is used only when isExclusiveNode is already true and
                        // that node has a non-blank sip and a udping_port. Otherwise the flow
                        // falls through to normal selection.
                        if (isExclusiveNode && !exclusiveNode?.sip.isNullOrBlank()
                            && exclusiveNode?.udping_port != null
                        ) {
                            AppLogger.getInstance().logMsg("===pureAcc===${if (nodeGameInfo != null) "" else "(test)"}使用独享节点==>nodeIp:${exclusiveNode.sip},nodePort:${exclusiveNode.udping_port},nodeMode:${exclusiveNode.support_protocol}")
                            isExclusiveNode = true
                            qyAccStatistics?.setQyUserId(exclusiveNode.support_protocol)
                            // Reports the exclusive node with the fixed speed value 9999f instead
                            // of a measured ping.
                            qyAccStatistics?.reportNodePingSpeed(
                                exclusiveNode.sip,
                                exclusiveNode.udping_port,
                                exclusiveNode.name,
                                9999f
                            )
                            QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.AccEventType.UsedExclusiveNode,
                                data = exclusiveNode,
                                pkgName = strategyCallback?.getFocusGamePkgName(),
                                zoneFlag = strategyCallback?.getFocusGameZoneFlag()
                            )

                            // A non-null node with null status and null msg is how success reaches
                            // callNode. The node is tagged with the caller's area value as given,
                            // even if it is blank.
                            callNode.invoke(exclusiveNode.convertNodeBeanToQyAcctNodeBean().apply {
                                this.belongAreaName = actAreaValue
                            }, null, null)
                            return
                        }
                        // Clears the flag and sends the same event type with null data, so
                        // listeners learn that no exclusive node is in use for this request.
                        isExclusiveNode = false
                        QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                            "QyAccProcessStrategyCallExtraTag",
                            QyAccelerator.AccEventType.UsedExclusiveNode,
                            data = null,
                            pkgName = strategyCallback?.getFocusGamePkgName(),
                            zoneFlag = strategyCallback?.getFocusGameZoneFlag()
                        )
                        // A blank area is normalized to null: "" or "  " becomes null, while
                        // "east" stays "east". callNode is wrapped in NodeSelectCallback, so on
                        // this path the result reaches the caller through that object.
                        selectNodeAndNotify(
                            accNode.convertNodesToQyAcctNodeList(),
                            belongArea = actAreaValue.let {
                                if (it.isNullOrBlank()) {
                                    null
                                } else {
                                    actAreaValue
                                }
                            },
                            callback = NodeSelectCallback(
                                nodeGameInfo,
                                this@QyPureAccelerateProcess,
                                callNode,
                                actAreaValue
                            )
                        )
                    } else {
                        callNode.invoke(
                            null,
                            251,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.nodeParseFailed
                            )
                        )
                    }
                }

                // Returns false on every branch.
                override fun onFailure(msg: String?, retCode: Int, logCode: Any?): Boolean {
                    AppLogger.getInstance().logMsg("===pureAcc==load==${if (nodeGameInfo != null) "" else "(test)"}==node==err=>(${retCode})${msg}")
                    // Only non-test requests (nodeGameInfo set) consult failureFilter. When it
                    // returns true, callNode is never invoked, so the caller reports no progress.
                    // By default failureFilter returns false, so callNode gets status 252.
                    if (nodeGameInfo != null && failureFilter.invoke(retCode, msg)) {
                        return false
                    } else {
                        callNode.invoke(
                            null,
                            252,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.nodeRequestFailed)
                        )
                    }
                    return false
                }

            }
        )
    }

    /**
     * Starts a real, non-test acceleration. It reports API code 221 before the node request and
     * only moves on to split-flow setup when the returned node has every field that setup needs.
     */
    fun startAccelerate(
        gameInfo: QyAcctGameInfo,
        country: String?,
        operator: String?,
        provinceId: String?,
        splitFlow: Boolean,
        supportAccProtocol: String,
        actAreaValue: String?
    ) {
        qyAccStatistics?.reportApiCode(221)
        requestAccelNodes(
            accMainGameId = gameInfo.sdkUseGameAccInfo?.id,
            accGameId = getSdkGameOrZoneId(gameInfo),
            country = country,
            qyOperatorValue = operator,
            country2City = provinceId,
            noteModeValue = supportAccProtocol,
            actAreaValue = actAreaValue,
            nodeGameInfo = gameInfo
        ) { node, status, msg ->
            if (node == null || node.public_ip.isNullOrBlank() || node.udping_port == null || node.support_protocol.isNullOrBlank()) {
                // A node that is non-null but missing its IP, port or protocol arrives with a null
                // status, so it is dropped silently without a progress notification.
                if (status != null) {
                    notifyOnPureAccCurrentProgress(
                        status,
                        msg,
                        strategyCallback?.getFocusGamePkgName(),
                        strategyCallback?.getFocusGameZoneFlag()
                    )
                }
                return@requestAccelNodes
            }
            // The check above ensures public_ip, udping_port and support_protocol are non-null
            // here, which is what the !! operators rely on.
            loadSplitFlowConfig(
                gameInfo,
                splitFlow,
                node.public_ip!!,
                node.udping_port!!,
                node.support_protocol!!
            )
        }
    }

}
