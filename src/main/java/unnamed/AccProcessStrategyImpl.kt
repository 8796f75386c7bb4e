/*
 * Drives one game-acceleration flow on top of QyUnifiedProcessStrategy and serves the SDK's
 * game-catalog requests. Before acceleration it prepares the game info and user data. It then
 * picks a node for a zone: either a configured exclusive node, or one filtered from a list and, if
 * needed, chosen by speed test. onAccResult stores each node's acceleration outcome in a persisted
 * record that is reset every 24 hours, and chooseNodesV4P reads that same record, so earlier
 * failures shape later node choices. The catalog, search, report and token methods first check
 * that the SDK is initialised, then send an uncached request through the QyReqRequester singleton
 * and map its success, empty or failed result to callback codes that differ per method.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAccDomesticNodeResultRecord
import com.renvatec.qyvpn.bean.QyAccDomesticNodeSuccessRecord
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameDetailListBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyInlineGameCategoryListBean
import com.renvatec.qyvpn.bean.QyInlineRankingListBean
import com.renvatec.qyvpn.bean.QyInlineSearGamesBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.bean.TopType
import com.renvatec.qyvpn.strategy.QyAccProcessStrategy
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import com.gh.gamecenter.R
import listener.VpnCallback
import app.torrofen.SpeedTest
import app.torrofen.TorroFenUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Random

/**
 * The constructor values are passed straight to the base class. serverDiffMills is only read back
 * by getServerTimeDiff, and the VpnCallback given here is what getAccResult returns to every other
 * method.
 */
class AccProcessStrategyImpl(
    private var serverDiffMills: Long,
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val qyAccStatistics: VpnCallback?,
    private val checkHttpErrorCodeHint: (Int, String?) -> Boolean,
    private val startGameAccForStartVpn: (
        accResult: QyAcctGameInfo,
        curGameUseZone: QyAcctNodeBean.Node,
        useAnyZoneNode: QyAcctNodeBean.Node?,
        useExclusiveNode: Boolean,
        ipAuthArea: String?,
        openedAreaInfo: String?,
        isAllowRecurrentHttpDns: Boolean,
        loadInterUsesServers: DomainSplitFlowConfig.NsServer?,
        useGeoIpDbFilePath: String?,
        fallbackDns: ArrayList<String>?,
        ssVpnRetryCustomInt: Int?
    ) -> Unit
) : QyUnifiedProcessStrategy(
    constantVariableBean,
    qyAccStatistics,
    checkHttpErrorCodeHint,
    startGameAccForStartVpn
), QyAccProcessStrategy {

    override fun startAcc(cfgInfo: String?, gameInfo: String?, udpInfo: Int, rtcInfo: String?, sdkGameInfo: Any?) {

    }

    override fun execCallbackWithFlag(flag: String?, otherObj: Any?, callBack: ((Boolean, String?) -> Any?)?) {

    }

    override fun stopAcc() {

    }

    /**
     * Returns null in every case. Its only other effect is to hand stopAcc to the base class's
     * execUnifiedApiInitConfig as a callback.
     */
    override fun isAccelerating(): Boolean? {
        execUnifiedApiInitConfig {
            stopAcc()
        }
        return null
    }

    /**
     * Only a flag of exactly -1 returns data: the log data that QyAcctLogUtils holds for the
     * current application. A null flag or any other value returns null.
     */
    override fun getFlagExtraInfo(flag: Int?): Any? {
        return if (null != flag && -1 == flag) {
            QyAcctLogUtils.getInstance().getLogData(QyAccelerator.peekInstance()?.qyApplication)
        } else {
            null
        }
    }

    /**
     * Every result update in this class goes through this getter with a safe call, so when no
     * VpnCallback was given those updates are silently skipped.
     */
    override fun getAccResult(): VpnCallback? {
        return qyAccStatistics
    }

    override fun getConstantVariable(): QyAccProcessStrategy.AccFocusState {
        return constantVariableBean
    }

    override fun getServerTimeDiff(): Long {
        return serverDiffMills
    }

    override fun setGameAccInfo(qyAccGameInfo: QyAcctGameInfo) {
        // The GeoIP database flag and path are fields from the base class. They are pushed to the
        // result callback before the unified process starts, so the callback has them from the
        // beginning.
        getAccResult()?.setGeoIpDbInfo(useGeoIpDbFileFlag, useGeoIpDbFilePath)
        startUnifiedAccProcess(qyAccGameInfo)
    }

    /**
     * A null info marks a delayed detection, which the logs tag as "(delayDetect)". In that mode
     * no protocol, node info or exclusive-node event is sent, and only useNodeCallback (or
     * failCallback) runs. The retry node passed on is the first list entry with a different
     * public_ip whose accMode equals the chosen node's retryMode, or null when none matches.
     */
    override fun checkHandleUnifiedUsedZoneNode(
        info: QyAcctGameInfo?,
        list: List<QyAcctNodeBean.Node?>?,
        node: QyAcctNodeBean.Node?,
        areaName: String?,
        failCallback: ((Int, String?) -> Unit)?,
        useNodeCallback: (QyAcctNodeBean.Node, QyAcctNodeBean.Node?) -> Unit
    ) {
        // The exclusive path needs all of the following: the flag is true, a node is given, its
        // public_ip is not blank, and it has a udping_port. If any one is missing, control falls
        // through to list-based selection below.
        if (true == isUseExclusiveNode && null != node && !node.public_ip.isNullOrBlank() && null != node.udping_port) {
            val accRetryNodeBean = list?.firstOrNull {
                it?.public_ip != node.public_ip && it?.accMode == node.retryMode
            }
            QyAcctLogUtils.getInstance()
                .printLog("======${if (null != info) "" else "(delayDetect)"}使用独享节点==>nodeIp:${node.public_ip},nodePort:${node.udping_port},nodeMode:${node.support_protocol},accRetryNodeBean:${accRetryNodeBean}")
            if (null != info) {
                isUseExclusiveNode = true
                getAccResult()?.setAccProtocol(node.support_protocol)
                // No speed test runs on this path, so a fixed speed value of 9999f is reported
                // together with the node's address, port and name.
                getAccResult()?.setAccNodeInfo(node.public_ip, node.udping_port, node.node_name, 9999f)
                QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                    "QyAccProcessStrategyCallExtraTag",
                    QyAccelerator.ExtraInfoEventType.UsedExclusiveNode,
                    node,
                    getConstantVariable().eventFlagParam,
                    getConstantVariable().eventExtraParam
                )
            }
            // belongAreaName is stamped on the node before the callback, on both paths, so the
            // receiver gets the area together with the node.
            node.belongAreaName = areaName
            useNodeCallback(node, accRetryNodeBean)
            return
        }
        // On the list path the exclusive flag is cleared, and the same event type is sent with a
        // null node. Both happen only when info is present.
        if (null != info) {
            isUseExclusiveNode = false
            QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                "QyAccProcessStrategyCallExtraTag",
                QyAccelerator.ExtraInfoEventType.UsedExclusiveNode,
                null,
                getConstantVariable().eventFlagParam,
                getConstantVariable().eventExtraParam
            )
        }
        // A blank area name becomes null, so the speed test receives no zone mark instead of an
        // empty one.
        chooseNodesV4P(
            list,
            if (areaName.isNullOrBlank()) null else areaName,
            callBack = { isSuccess, isSpeedTest, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode ->
                val accRetryNodeBean = list?.firstOrNull {
                    // If selectNode is null, both sides of each comparison are null-safe, so the
                    // search still runs but the result is discarded by the failure branch.
                    it?.public_ip != selectNode?.public_ip && it?.accMode == selectNode?.retryMode
                }
                QyAcctLogUtils.getInstance()
                    .printLog("======${if (null != info) "" else "(delayDetect)"}选择节点结果==>isSuccess:${isSuccess},isSpeedTest:${isSpeedTest},nodeIp:${nodeIp},nodePort:${nodePort},nodeMode:${nodeMode},speedVal:${speedVal},accRetryNodeBean:${accRetryNodeBean}")
                if (isSuccess && null != selectNode) {
                    if (null != info) {
                        getAccResult()?.setAccProtocol(nodeMode)
                        getAccResult()?.setAccNodeInfo(nodeIp, nodePort, nodeName, speedVal)
                    }
                    selectNode.belongAreaName = areaName
                    useNodeCallback(selectNode, accRetryNodeBean)
                } else {
                    // The second callback value is true only when chooseNodesV4P went through its
                    // multi-node speed test. So 253 with the speed-test hint means selection
                    // failed after speed testing, and 257 with the choose-failed hint means it
                    // failed before any test, for example on an empty list.
                    failCallback?.invoke(
                        if (isSpeedTest) 253 else 257,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(
                            if (isSpeedTest) R.string.node_speed_test_failed_hint else R.string.node_choose_failed_hint
                        )
                    )
                }
            }
        )
    }

    override fun execGameAcceleratePreStep(
        qyAccGameInfo: QyAcctGameInfo,
        startQyGameAcceleratePreStep: (QyGameInfoBean.Game) -> Unit
    ) {
        // extraParam must hold a QyGameInfoBean.Game or null. When it is null, nothing is
        // prepared: only event 212 with the empty-game hint is sent, and
        // startQyGameAcceleratePreStep is not called.
        val extraParam = qyAccGameInfo.extraParam as QyGameInfoBean.Game?
        if (null != extraParam) {
            // A game without a zone gets the default zone taken from the game itself, before the
            // pre-step callback sees it.
            if (null == extraParam.zone) {
                extraParam.zone = extraParam.getDefaultZoneByGame()
            }
            // The hot-update switch is on unless flag is explicitly a Boolean. A missing or
            // non-Boolean flag counts as true.
            isHotUpdateOpened = if (null != extraParam.flag && extraParam.flag is Boolean) {
                extraParam.flag as Boolean
            } else {
                true
            }
            // tag is used as the debug address string only when it is a String. Any other type
            // clears it to null.
            debugTestAccIpStr = if (null != extraParam.tag && extraParam.tag is String) {
                extraParam.tag as String
            } else {
                null
            }
            QyAcctLogUtils.getInstance()
                .printLog("======execGameAcceleratePreStep==>isHotUpdateOpened:${isHotUpdateOpened}==>debugTestAccIpStr:${debugTestAccIpStr}")
            if (null != extraParam.extra && extraParam.extra is QyUserInfoBean.QyUserInfoEntity) {
                getConstantVariable().userInfoEntity = extraParam.extra as QyUserInfoBean.QyUserInfoEntity
                // A user entity that comes without a login credential borrows the SDK's current
                // user token, so the entity sent to setUserInfo carries a credential whenever the
                // SDK has one.
                if (getConstantVariable().userInfoEntity?.login_credential.isNullOrBlank()) {
                    getConstantVariable().userInfoEntity?.login_credential =
                        QyAccelerator.peekInstance()?.qyUserToken
                }
                getAccResult()?.setUserInfo(getConstantVariable().userInfoEntity)
            }
            startQyGameAcceleratePreStep(extraParam)
        } else {
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                212,
                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.game_info_empty_hint),
                getConstantVariable().eventFlagParam,
                getConstantVariable().eventExtraParam
            )
        }
    }

    override fun updateExecQyUserToken(
        setOrDelTokenStr: String?,
        guid: String?,
        salt: String?,
        callBack: ((Boolean, String?, String?) -> Unit)?
    ) {
        // The log shows the value only when it is blank, and prints *** for any real token.
        QyAcctLogUtils.getInstance()
            .printLog("=====updateExecQyUserToken===setOrDelTokenStr=>${if (setOrDelTokenStr.isNullOrBlank()) setOrDelTokenStr else "***"}")
        // A null or blank value clears the stored token and reports success at once, with no
        // network request.
        if (setOrDelTokenStr.isNullOrBlank()) {
            QyReqRequester.getInstance().updateQyUserToken(null)
            callBack?.invoke(true, null, null)
            return
        }
        // guid and salt are sent as empty strings when null, and client_type comes from the SDK
        // config.
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/user/get_info",
            QyReqRequester.RequestType.GetByNormal,
            mapOf(
                "token" to setOrDelTokenStr,
                "guid" to (guid ?: ""),
                "salt" to (salt ?: ""),
                "client_type" to QyAccelerator.peekInstance()?.qyAccConfig?.clientType?.toString()
            ),
            isNeedCache = false,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    response: String?,
                    reqFlagParam: Any?,
                    reusedReqParams: Any?
                ) {
                    // Success needs a non-blank login_credential in the response. Anything else,
                    // including an unparsable body, clears the stored token and reports failure
                    // with the message "login_credential is empty".
                    val dataObj = QyAcctJsonHelper.toJsonObject(response)
                    if (null != dataObj && dataObj.has("login_credential")) {
                        val loginCredential = dataObj.optString("login_credential")
                        if (!loginCredential.isNullOrBlank()) {
                            QyReqRequester.getInstance().updateQyUserToken(loginCredential)
                            // An existing entity is updated in place so that its other fields are
                            // kept. A new entity is created only when none exists.
                            if (null != getConstantVariable().userInfoEntity) {
                                getConstantVariable().userInfoEntity!!.login_credential = loginCredential
                            } else {
                                getConstantVariable().userInfoEntity =
                                    QyUserInfoBean.QyUserInfoEntity(login_credential = loginCredential)
                            }
                            // uid and username are copied only when present. The server's username
                            // is stored as member_name.
                            if (dataObj.has("uid")) {
                                getConstantVariable().userInfoEntity?.uid = dataObj.optString("uid")
                            }
                            if (dataObj.has("username")) {
                                getConstantVariable().userInfoEntity?.member_name = dataObj.optString("username")
                            }
                            getAccResult()?.setUserInfo(getConstantVariable().userInfoEntity)
                            callBack?.invoke(true, null, null)
                            return
                        }
                    }
                    QyReqRequester.getInstance().updateQyUserToken(null)
                    callBack?.invoke(false, "login_credential is empty", null)
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    QyAcctLogUtils.getInstance().printLog("=====updateExecQyUserToken===err=>(${httpCode})${errMsg}")
                    // An HTTP failure also clears the stored token, so a failed refresh never
                    // leaves the old token active in the requester. false is returned to the
                    // requester.
                    QyReqRequester.getInstance().updateQyUserToken(null)
                    callBack?.invoke(false, errMsg, null)
                    return false
                }
            }
        )
    }

    /**
     * Records one acceleration outcome for a node address. A null or blank address is ignored. Any
     * exception is caught and printed, so recording never fails the caller.
     */
    override fun onAccResult(gameId: Int?, areaId: Int?, accNodeIp: String?, isAccSuccess: Boolean) {
        try {
            if (accNodeIp.isNullOrBlank()) {
                return
            }
            var lastRecordBean = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
            if (null == lastRecordBean) {
                lastRecordBean = QyAccDomesticNodeResultRecord()
            }
            val nowTimeStamp = System.currentTimeMillis()
            // A record older than 24 hours (24 * 3600 * 1000 = 86,400,000 ms) is deleted and
            // replaced with a fresh one. For example, a record stamped 25 hours ago (90,000,000
            // ms) is reset, while one stamped 23 hours ago keeps its history.
            if (nowTimeStamp - lastRecordBean.recordTimestamp > 24 * 3600 * 1000L) {
                QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
                lastRecordBean = QyAccDomesticNodeResultRecord()
            }
            var pingIpResList = lastRecordBean.recordHashMap[accNodeIp]
            // A non-empty history list is appended to in place. A missing or empty one is replaced
            // by a new list. The map is written back either way before saving.
            pingIpResList = if (!pingIpResList.isNullOrEmpty()) {
                pingIpResList
            } else {
                arrayListOf()
            }
            // Entries are only added here, never trimmed. chooseNodesV4P reads just the newest
            // eight per address.
            pingIpResList.add(
                QyAccDomesticNodeResultRecord.AccNodeResultBean(
                    System.currentTimeMillis(),
                    isAccSuccess
                )
            )
            lastRecordBean.recordHashMap[accNodeIp] = pingIpResList
            QyAccDomesticNodeResultRecord.saveAccNodeResultRecord(lastRecordBean)

            // A success saves this address as the last good node for the game and area pair. A
            // failure asks the success record to drop that pair's entry. getLastAccNodeIp reads
            // this same record.
            if (isAccSuccess) {
                QyAccDomesticNodeSuccessRecord.appendAccSuccessInfo(gameId, areaId, accNodeIp)
            } else {
                QyAccDomesticNodeSuccessRecord.checkDelAccSuccessInfo(gameId, areaId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the address stored by onAccResult for this game id and the game's current zone id,
     * or whatever the success record returns when there is none.
     */
    override fun getLastAccNodeIp(qyAccGameInfo: QyAcctGameInfo): String? {
        return QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(
            qyAccGameInfo.sdkUseGameAccInfo?.id,
            getCurGameUseZoneId(qyAccGameInfo)
        )
    }

    /**
     * The callback's second value is true only on the multi-node speed-test path. The speed value
     * is always -1f, except in the last fallback, which passes the speed test's own value through.
     * isEmptyRandom controls whether a random node from the full, unfiltered list is used when
     * filtering or speed testing leaves nothing.
     */
    fun chooseNodesV4P(
        gameNodes: List<QyAcctNodeBean.Node?>?,
        udPingZoneName: String? = null,
        isEmptyRandom: Boolean? = true,
        callBack: ((isSuccess: Boolean, isFinish: Boolean, nodeName: String?, nodeIp: String?, nodePort: Int?, nodeMode: String?, speedVal: Float?, selectNode: QyAcctNodeBean.Node?) -> Unit)? = null
    ) {
        // A null or empty list fails at once with empty strings, port -1 and no node.
        if (gameNodes.isNullOrEmpty()) {
            callBack?.invoke(false, false, "", "", -1, "", -1f, null)
            return
        }

        // This uses the same 24-hour reset as onAccResult, so stale failures stop banning nodes
        // once the record expires.
        var lastRecordBean = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
        if (null == lastRecordBean) {
            lastRecordBean = QyAccDomesticNodeResultRecord()
        }
        val nowTimeStamp = System.currentTimeMillis()
        if (nowTimeStamp - lastRecordBean.recordTimestamp > 24 * 3600 * 1000L) {
            QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
            lastRecordBean = QyAccDomesticNodeResultRecord()
        }

        val calUsedNodeList = arrayListOf<QyAcctNodeBean.Node?>()
        val recordHashMap = lastRecordBean.recordHashMap
        // With no history at all, every entry is a candidate, null entries included. That is why
        // the one-candidate branch below still checks for null.
        if (recordHashMap.isNullOrEmpty()) {
            calUsedNodeList.addAll(gameNodes)
        } else {
            var nodeFailedCount = 0
            var lastFailedTimeStamp = 0L
            // Null entries are dropped on this path. The counters are shared variables, so they
            // must be reset for each node, or one node's failures would carry over to the next.
            gameNodes.forEach { oneNode ->
                if (null != oneNode) {
                    nodeFailedCount = 0
                    lastFailedTimeStamp = 0L
                    val pingIpResList = recordHashMap[oneNode.public_ip]
                    if (null != pingIpResList) {
                        // 倒序后只统计前8条记录中的失败次数
                        for ((index, resultBean) in pingIpResList.reversed().withIndex()) {
                            // Example: a node whose newest results are fail, fail, ok, fail
                            // (newest first) has three failures in its newest eight. If the newest
                            // failure is 10 minutes old it is banned; at 40 minutes old it is
                            // kept.
                            if (index >= 8) {
                                break
                            }
                            if (!resultBean.isAccSuccess) {
                                nodeFailedCount++
                                lastFailedTimeStamp =
                                    resultBean.accResultTimestamp.coerceAtLeast(lastFailedTimeStamp)
                            }
                        }
                    }
                    // The list is skipped here only when it has at least 3 failures among its 8
                    // newest results and its newest failure is at most 30 minutes old (30 * 60 *
                    // 1000 = 1,800,000 ms). Otherwise it stays a candidate.
                    if (nodeFailedCount >= 3 && lastFailedTimeStamp > 0 && nowTimeStamp - lastFailedTimeStamp <= 30 * 60 * 1000L) {
                        QyAcctLogUtils.getInstance().printLog("=========execNodeListChooseNode=======>节点${oneNode.public_ip}被Ban掉")
                    } else {
                        calUsedNodeList.add(oneNode)
                    }
                }
            }
        }

        // Reached only when every node is banned, since an empty input returned earlier. The
        // random index is drawn over the full original list, banned nodes included, and
        // gameNodes.size is at least 1 here.
        if (calUsedNodeList.isNullOrEmpty()) {
            //没有可用的节点，都被Ban掉了，随机使用
            val useRandom = if (true == isEmptyRandom) {
                Random().nextInt(gameNodes.size)
            } else {
                -1
            }
            // A disabled random pick (-1) or a null entry at the drawn index ends in the same
            // failure result as an empty list.
            if (useRandom in 0 until gameNodes.size && null != gameNodes[useRandom]) {
                callBack?.invoke(
                    true,
                    false,
                    gameNodes[useRandom]!!.node_name,
                    gameNodes[useRandom]!!.public_ip,
                    gameNodes[useRandom]!!.udping_port,
                    gameNodes[useRandom]!!.support_protocol,
                    -1f,
                    gameNodes[useRandom]
                )
            } else {
                callBack?.invoke(false, false, "", "", -1, "", -1f, null)
            }
        } else if (1 == calUsedNodeList.size) {
            if (null != calUsedNodeList[0]) {
                callBack?.invoke(
                    true,
                    false,
                    calUsedNodeList[0]!!.node_name,
                    calUsedNodeList[0]!!.public_ip,
                    calUsedNodeList[0]!!.udping_port,
                    calUsedNodeList[0]!!.support_protocol,
                    -1f,
                    calUsedNodeList[0]
                )
            } else {
                callBack?.invoke(false, false, "", "", -1, "", -1f, null)
            }
        } else {
            //多个可用节点时进行测速选取
            SpeedTest.getInstance().prepareNodePingSort(
                calUsedNodeList,
                SpeedTest.SpeedPingType.UdpNeedAddNodeDelay,
                useZoneMark = udPingZoneName
            ) { isSuccess, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode, _ ->
                QyAcctLogUtils.getInstance().printLog("=======node延迟测速最终结果=====>isSuccess:${isSuccess},isEmptyRandom:${isEmptyRandom},nodeName:${nodeName},nodeIp:${nodeIp},nodePort:${nodePort},nodeMode:${nodeMode},speedVal:${speedVal},selectNode:${selectNode}")
                // On a successful test the node's own fields are reported and the speed is still
                // -1f. The test's speedVal is passed on only in the last fallback below.
                if (isSuccess && null != selectNode) {
                    callBack?.invoke(true, true, selectNode.node_name, selectNode.public_ip, selectNode.udping_port, selectNode.support_protocol, -1f, selectNode)
                } else {
                    // A random node is drawn only when the test itself failed and isEmptyRandom is
                    // true. If the test succeeded but returned no node, no random pick is made,
                    // and the test's raw values are passed through unchanged.
                    val useRandom = if (!isSuccess && true == isEmptyRandom) {
                        Random().nextInt(gameNodes.size)
                    } else {
                        -1
                    }
                    if (useRandom in 0 until gameNodes.size && null != gameNodes[useRandom]) {
                        callBack?.invoke(
                            true,
                            true,
                            gameNodes[useRandom]!!.node_name,
                            gameNodes[useRandom]!!.public_ip,
                            gameNodes[useRandom]!!.udping_port,
                            gameNodes[useRandom]!!.support_protocol,
                            -1f,
                            gameNodes[useRandom]
                        )
                    } else {
                        callBack?.invoke(isSuccess, true, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode)
                    }
                }
            }
        }
    }

    /**
     * Codes follow one pattern: 5000 means the SDK is not initialised, 5001 an HTTP failure, and
     * 5002 a missing or empty tag list. A tagIdInt of 0 leaves tag_id out of the query entirely,
     * while page and page_size are always sent as given.
     */
    override fun getGameCategoryList(
        tagIdInt: Int,
        pageInt: Int,
        pageSizeInt: Int,
        back: OnGameCategoryListCallBack?
    ) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (null == qyAccelerator || !qyAccelerator.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(
                isSuccess = false,
                errCode = 5000,
                errMsg = "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/game/tags",
            QyReqRequester.RequestType.GetByNormal,
            hashMapOf<String, String>().apply {
                if (0 != tagIdInt) {
                    put("tag_id", tagIdInt.toString())
                }
                put("page", pageInt.toString())
                put("page_size", pageSizeInt.toString())
                put("app_type", "android")
            },
            isNeedCache = false,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    response: String?,
                    reqFlagParam: Any?,
                    reusedReqParams: Any?
                ) {
                    // A body that does not parse gives a null bean, which is reported as empty
                    // (5002) rather than as an HTTP failure.
                    val jsonObj = QyAcctJsonHelper.fromJson(response, QyInlineGameCategoryListBean::class.java)
                    val gameCateData = jsonObj?.convertToQyGameCategoryListBean()
                    if (null == gameCateData?.tag_list || gameCateData.tag_list.isNullOrEmpty()) {
                        back?.loadQyGamesData(
                            isSuccess = false,
                            errCode = 5002,
                            errMsg = "getGameCategoryList is empty",
                            gameData = null
                        )
                    } else {
                        back?.loadQyGamesData(
                            isSuccess = true,
                            errCode = 0,
                            errMsg = "OK",
                            gameData = gameCateData
                        )
                    }
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    back?.loadQyGamesData(
                        isSuccess = false,
                        errCode = 5001,
                        errMsg = "getGameCategoryList err=>($httpCode)${errMsg}",
                        gameData = null,
                    )
                    return false
                }
            }
        )
    }

    /**
     * Codes are 8000 for not initialised, 8001 for an HTTP failure, and 8002 when parsing or
     * conversion yields no games. gameIdsStr goes into the query unchanged, even when it is null.
     */
    override fun getGameInfoList(gameIdsStr: String?, back: OnGameInfoListCallBack?) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (null == qyAccelerator || !qyAccelerator.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(
                isSuccess = false,
                errCode = 8000,
                errMsg = "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/game/app_game_list",
            QyReqRequester.RequestType.GetByNormal,
            hashMapOf<String, String?>().apply {
                put("selected_game_ids", gameIdsStr)
            },
            isNeedCache = false,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    response: String?,
                    reqFlagParam: Any?,
                    reusedReqParams: Any?
                ) {
                    val jsonObj = QyAcctJsonHelper.fromJson(response, QyGameDetailListBean::class.java)
                    val gameListData = jsonObj?.convertDetailGameToQyGame()
                    if (gameListData.isNullOrEmpty()) {
                        back?.loadQyGamesData(
                            isSuccess = false,
                            errCode = 8002,
                            errMsg = "getGameInfoList is empty",
                            gameData = null
                        )
                    } else {
                        back?.loadQyGamesData(
                            isSuccess = true,
                            errCode = 0,
                            errMsg = "OK",
                            gameData = gameListData
                        )
                    }
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    back?.loadQyGamesData(
                        isSuccess = false,
                        errCode = 8001,
                        errMsg = "getGameInfoList err=>($httpCode)${errMsg}",
                        gameData = null,
                    )
                    return false
                }
            }
        )
    }

    /**
     * Codes are 6000 for not initialised, 6001 for an HTTP failure, and 6002 for an empty
     * top_list. The enum constant's name is sent as top_type.
     */
    override fun getGameRankingList(topType: TopType, back: OnGameRankingListCallBack?) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (null == qyAccelerator || !qyAccelerator.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(
                isSuccess = false,
                errCode = 6000,
                errMsg = "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/game/hots",
            QyReqRequester.RequestType.GetByNormal,
            hashMapOf<String, String>().apply {
                put("top_type", "${topType.name}")
                put("app_type", "android")
            },
            isNeedCache = false,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    response: String?,
                    reqFlagParam: Any?,
                    reusedReqParams: Any?
                ) {
                    val jsonObj = QyAcctJsonHelper.fromJson(response, QyInlineRankingListBean::class.java)
                    val gameRankingListData = jsonObj?.convertToQyRankingListBean()
                    if (null == gameRankingListData?.top_list || gameRankingListData.top_list.isNullOrEmpty()) {
                        back?.loadQyGamesData(
                            isSuccess = false,
                            errCode = 6002,
                            errMsg = "getGameRankingList is empty",
                            gameData = null
                        )
                    } else {
                        back?.loadQyGamesData(
                            isSuccess = true,
                            errCode = 0,
                            errMsg = "OK",
                            gameData = gameRankingListData
                        )
                    }
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    back?.loadQyGamesData(
                        isSuccess = false,
                        errCode = 6001,
                        errMsg = "getGameRankingList err=>($httpCode)${errMsg}",
                        gameData = null,
                    )
                    return false
                }
            }
        )
    }

    /**
     * Codes are 9000 for not initialised, 9001 for a null or empty input list (checked before any
     * request), and 9002 for an HTTP failure. Building the JSON can throw JSONException, which is
     * declared and left to the caller.
     */
    @Throws(JSONException::class)
    override fun reportGameInfoList(gameListData: List<QyGameInfoBean.Game>?, back: OnReportGameListCallBack?) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (null == qyAccelerator || !qyAccelerator.checkApplicationContextIsInit()) {
            back?.reportQyGamesData(
                isSuccess = false,
                errCode = 9000,
                errMsg = "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }
        if (gameListData.isNullOrEmpty()) {
            back?.reportQyGamesData(
                isSuccess = false,
                errCode = 9001,
                errMsg = "reportGameInfoList is empty"
            )
            return
        }
        // Each game becomes an object with its name, package and version. With org.json, putting a
        // null value removes the key, so a missing field is omitted rather than sent as null.
        val reportArr = JSONArray()
        gameListData.forEach { oneGameInfo ->
            reportArr.put(
                JSONObject().apply {
                    put("name", oneGameInfo.cn_name)
                    put("package", oneGameInfo.package_name)
                    put("version", oneGameInfo.version_name)
                }
            )
        }

        // This request goes to the report server address, not the base address. The array is sent
        // as a raw POST under the key json. Any successful response is reported as OK without its
        // body being read.
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/v1/client/not_find_game_report",
            QyReqRequester.RequestType.PostByRaw,
            mapOf("json" to reportArr.toString()),
            isNeedCache = false,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    response: String?,
                    reqFlagParam: Any?,
                    reusedReqParams: Any?
                ) {
                    back?.reportQyGamesData(
                        isSuccess = true,
                        errCode = 0,
                        errMsg = "OK",
                    )
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    back?.reportQyGamesData(
                        isSuccess = false,
                        errCode = 9002,
                        errMsg = "reportGameInfoList err=>($httpCode)${errMsg}",
                    )
                    return false
                }
            }
        )
    }

    /**
     * Reports 4000 when the SDK is not initialised. The scanner is stopped inside its own result
     * callback before the result is passed on, and scanner error code 0 maps to success with the
     * scanner's message and list.
     */
    override fun scanQyGames(back: OnScanQyGameCallBack?) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (null == qyAccelerator || !qyAccelerator.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(
                isSuccess = false,
                errCode = 4000,
                errMsg = "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }
        TorroFenUtils.getInstance().startScanGames { errCode: Int, errMsg: String, gameList: List<QyGameInfoBean.Game>? ->
            TorroFenUtils.getInstance().stopScanGames()
            back?.loadQyGamesData(0 == errCode, errCode, errMsg, gameList)
        }
    }

    /**
     * Codes are 7000 for not initialised, 7001 for an HTTP failure, and 7002 when parsing or
     * conversion yields no games. A null searchStr is still sent as the keyword value.
     */
    override fun searchGame(searchStr: String?, back: OnSearchGameCallBack?) {
        val qyAccelerator = QyAccelerator.peekInstance()
        if (null == qyAccelerator || !qyAccelerator.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(
                isSuccess = false,
                errCode = 7000,
                errMsg = "The SDK is not initialized, please call init in Application to initialize the SDK",
            )
            return
        }

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/hy/game/search",
            QyReqRequester.RequestType.GetByNormal,
            hashMapOf<String, String?>().apply {
                put("keyword", searchStr)
                put("app_type", "android")
            },
            isNeedCache = false,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    response: String?,
                    reqFlagParam: Any?,
                    reusedReqParams: Any?
                ) {
                    val qySearchGameInfo = QyAcctJsonHelper.fromJson(response, QyInlineSearGamesBean::class.java)
                    val gameListData = qySearchGameInfo?.convertGameToQyGame()

                    if (null == gameListData || gameListData.isNullOrEmpty()) {
                        back?.loadQyGamesData(
                            isSuccess = false,
                            errCode = 7002,
                            errMsg = "searchGame is empty",
                            gameData = null
                        )
                    } else {
                        back?.loadQyGamesData(
                            isSuccess = true,
                            errCode = 0,
                            errMsg = "OK",
                            gameData = gameListData
                        )
                    }
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    back?.loadQyGamesData(
                        isSuccess = false,
                        errCode = 7001,
                        errMsg = "searchGame err=>($httpCode)${errMsg}",
                        gameData = null
                    )
                    return false
                }
            }
        )
    }


}
