/*
 * Implements an accelerator strategy on top of QyUnifiedProcessStrategy. It looks up game and zone
 * data by package name, fetches user token and permission data, and picks an acceleration node for
 * the unified flow. Node choice and result reporting share one persisted per-IP history of
 * acceleration results. onAccResult appends to that history, and chooseNodeFromList reads it to
 * ban nodes that failed recently before it falls back to a random pick, a single node or a delay
 * speed test. Network calls go through QyReqRequester, and each outcome is delivered to the
 * caller's callback or as an SDK event with a numeric code.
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
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.strategy.QyAccProcessStrategy
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import app.torrofen.SpeedTest
import java.util.Random
import listener.VpnCallback
import com.gh.gamecenter.R

/**
 * The constructor values are kept as state: serverDiffMills is exposed as accDuration,
 * constantVariableBean as focusState, and accStatistics as getAccResult(). checkHttpErrorCodeHint
 * is also used in accWithGameCallback, while startGameAccForStartVpn is only handed to the
 * superclass.
 */
class GameAccStrategy2(
    private var serverDiffMills: Long,
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val accStatistics: VpnCallback?,
    val checkHttpErrorCodeHint: Function2<Int?, String?, Boolean>,
    private val startGameAccForStartVpn: Function11<QyAcctGameInfo, QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, Boolean, String, String?, Boolean, DomainSplitFlowConfig.NsServer?, String, ArrayList<String>, Int?, Unit>
) : QyUnifiedProcessStrategy(constantVariableBean, accStatistics, checkHttpErrorCodeHint, startGameAccForStartVpn), QyAccProcessStrategy {
    /**
     * Builds two maps for the requester's backup-domain feature: each configured server address
     * maps to a label ("BaseUrl", "LineUrl", "ReportUrl"), and each label maps to a list holding
     * one fixed-IP URL. It then runs the unified init config with a block that calls stopAcc, and
     * it always returns null.
     */
    override fun isAccelerating(): Boolean? {
        val accBaseDomainMap: HashMap<String, String> = HashMap<String, String>()
        val accBaseFixedIpMap: MutableMap<String, MutableList<String>> = HashMap<String, MutableList<String>>()
        val baseServer = QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase
        if (baseServer != null) {
            accBaseDomainMap[baseServer] = "BaseUrl"
            accBaseFixedIpMap["BaseUrl"] = mutableListOf("${baseServer.substring(0, baseServer.indexOf("://"))}://203.0.113.10")
        }
        val lineServer = QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine
        if (lineServer != null) {
            accBaseDomainMap[lineServer] = "LineUrl"
            accBaseFixedIpMap["LineUrl"] = mutableListOf("${lineServer.substring(0, lineServer.indexOf("://"))}://203.0.113.10")
        }
        val reportServer = QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport
        if (reportServer != null) {
            accBaseDomainMap[reportServer] = "ReportUrl"
            accBaseFixedIpMap["ReportUrl"] = mutableListOf("${reportServer.substring(0, reportServer.indexOf("://"))}://203.0.113.20")
        }
        QyReqRequester.instance.enableBackupDomainAbility(accBaseDomainMap, accBaseFixedIpMap)

        execUnifiedApiInitConfig {
            stopAcc()
        }
        return null
    }

    override fun stopAcc() {
    }

    override fun startAcc(gId: String?, gPkg: String?, debugAccFlag: Int, testAccIp: String?, testPcsList: Any?) {
    }

    /**
     * Only flag -1 is answered, with the device info of the SDK application; every other flag,
     * including null, returns null.
     */
    override fun queryByFlag(flag: Int?): Any? {
        if (flag == -1) {
            return AppLogger.getInstance().getDeviceInfo(QyAccelerator.peekInstance()?.qyApplication)
        }
        return null
    }

    override fun execCallbackWithFlag(key: String?, data: Any?, callback: Function2<Boolean?, String?, Any?>?) {
    }

    /**
     * Resolves the node to use. If the exclusive-node flag is on and accRetryNodeBean has an IP
     * and a ping port, that node is used directly. Otherwise the choice goes to
     * chooseNodeFromList. A null qyAccGameInfo marks a delay-detect pass: results are only logged
     * and returned, with no reporting, events or flag changes.
     */
    override fun checkHandleUnifiedUsedZoneNode(
        qyAccGameInfo: QyAcctGameInfo?,
        nodes: List<QyAcctNodeBean.Node>?,
        accRetryNodeBean: QyAcctNodeBean.Node?,
        hintAreaName: String?,
        failCallback: Function2<Int?, String?, Unit>?,
        useNodeCallback: Function2<QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, Unit>
    ) {
        if (isUseExclusiveNode() == true) {
            val flagAccNodeBean = accRetryNodeBean
            // The non-blank check on public_ip smart-casts flagAccNodeBean to non-null for the
            // rest of this block, which lets the following lines use it without safe calls.
            if (!flagAccNodeBean?.public_ip.isNullOrBlank() && flagAccNodeBean?.udping_port != null) {
                // The retry partner is the first node on a different IP whose accMode equals this
                // node's retryMode. It is null when nothing matches or when nodes is null.
                val accRetryNodeBean1 = nodes?.firstOrNull { it?.public_ip != flagAccNodeBean.public_ip && it?.accMode == flagAccNodeBean.retryMode }
                AppLogger.getInstance().logMessage("======${if (qyAccGameInfo != null) "" else "(delayDetect)"}使用独享节点==>nodeIp:${flagAccNodeBean.public_ip},nodePort:${flagAccNodeBean.udping_port},nodeMode:${flagAccNodeBean.support_protocol},accRetryNodeBean:$accRetryNodeBean1")
                if (qyAccGameInfo != null) {
                    setUseExclusiveNode(true)
                    getAccResult()?.setQyUserId(flagAccNodeBean.support_protocol)
                    // No speed test runs for an exclusive node, so the fixed value 9999.0f is
                    // reported as its ping speed.
                    getAccResult()?.reportNodePingSpeed(flagAccNodeBean.public_ip, flagAccNodeBean.udping_port, flagAccNodeBean.node_name, 9999.0f)
                    QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent("QyAccProcessStrategyCallExtraTag", QyAccelerator.AccEventType.UsedExclusiveNode, flagAccNodeBean, focusState.focusGamePkgName, focusState.focusGameZoneFlag)
                }
                flagAccNodeBean.setBelongAreaName(hintAreaName)
                useNodeCallback.invoke(flagAccNodeBean, accRetryNodeBean1)
                return
            }
        }

        // When a real game is being accelerated but the exclusive path was not taken, the flag is
        // cleared and the UsedExclusiveNode event is sent with a null node, so listeners see that
        // no exclusive node is used.
        if (qyAccGameInfo != null) {
            setUseExclusiveNode(false)
            QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent("QyAccProcessStrategyCallExtraTag", QyAccelerator.AccEventType.UsedExclusiveNode, null, focusState.focusGamePkgName, focusState.focusGameZoneFlag)
        }

        // A blank hintAreaName is passed as null for the speed-test zone name, but the original
        // value is still stored on the chosen node through setBelongAreaName.
        chooseNodeFromList(nodes, if (!hintAreaName.isNullOrBlank()) hintAreaName else null) { isSuccess, isSpeedTest, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode ->
            val accRetryNodeBean = nodes?.firstOrNull { it?.public_ip != selectNode?.public_ip && it?.accMode == selectNode?.retryMode }
            AppLogger.getInstance().logMessage("======${if (qyAccGameInfo != null) "" else "(delayDetect)"}选择节点结果==>isSuccess:$isSuccess,isSpeedTest:$isSpeedTest,nodeIp:$nodeIp,nodePort:$nodePort,nodeMode:$nodeMode,speedVal:$speedVal,accRetryNodeBean:$accRetryNodeBean")
            if (isSuccess && selectNode != null) {
                if (qyAccGameInfo != null) {
                    getAccResult()?.setQyUserId(nodeMode)
                    getAccResult()?.reportNodePingSpeed(nodeIp, nodePort, nodeName, speedVal)
                }
                selectNode.setBelongAreaName(hintAreaName)
                useNodeCallback.invoke(selectNode, accRetryNodeBean)
            } else {
                // Code 253 is sent when the failure came out of the speed-test branch. Code 257 is
                // sent when chooseNodeFromList failed earlier, for example on an empty list, where
                // isSpeedTest is false.
                failCallback?.invoke(if (isSpeedTest) 253 else 257, QyAccelerator.peekInstance()?.qyApplication?.getString(if (isSpeedTest) R.string.acc_remote_server_select_fail_err_code253 else R.string.acc_remote_server_select_fail_err_code257))
            }
        }
    }

    /**
     * Every reporting call in this class goes through this nullable getter with safe calls, so a
     * null accStatistics just turns reporting off.
     */
    override fun getAccResult(): VpnCallback? = accStatistics

    override fun setGameAccInfo(qyAccGameInfo: QyAcctGameInfo) {
        // The geo-IP database flag and path are reported before the unified process starts, so
        // they are recorded before any node is chosen.
        getAccResult()?.setConfigMd5(getUseGeoIpDbFileFlag(), getUseGeoIpDbFilePath())
        startUnifiedAccProcess(qyAccGameInfo)
    }

    /**
     * Appends one success or failure entry to the persisted list for this node IP, which
     * chooseNodeFromList later reads. It then updates the per-game/zone success record: success
     * appends the IP, and failure runs checkDelAccSuccessInfo. A blank IP records nothing, and any
     * exception is printed and swallowed.
     */
    override fun onAccResult(gameId: Int?, areaId: Int?, accNodeIp: String?, isAccSuccess: Boolean) {
        try {
            if (accNodeIp.isNullOrBlank()) return
            var recordBean = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
            if (recordBean == null) {
                recordBean = QyAccDomesticNodeResultRecord()
            }

            // records older than 24 hours are discarded
            if (System.currentTimeMillis() - recordBean.recordTimestamp > 86400000L) {
                QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
                recordBean = QyAccDomesticNodeResultRecord()
            }
            var nodeRecordList = recordBean.recordHashMap?.get(accNodeIp)
            if (nodeRecordList.isNullOrEmpty()) {
                nodeRecordList = ArrayList()
            }
            nodeRecordList.add(
                QyAccDomesticNodeResultRecord.AccNodeResultBean(
                    accResultTimestamp = System.currentTimeMillis(),
                    isAccSuccess = isAccSuccess
                )
            )

            recordBean.recordHashMap?.set(accNodeIp, nodeRecordList)

            QyAccDomesticNodeResultRecord.saveAccNodeResultRecord(recordBean)

            if (isAccSuccess) {
                QyAccDomesticNodeSuccessRecord.appendAccSuccessInfo(gameId, areaId, accNodeIp)
            }
            else {
                QyAccDomesticNodeSuccessRecord.checkDelAccSuccessInfo(gameId, areaId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the IP recorded by onAccResult's success path for this game id and the current zone
     * id, which lets a caller prefer the last node that worked.
     */
    override fun getLastAccNodeIp(qyAccGameInfo: QyAcctGameInfo): String? {
        return QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(qyAccGameInfo.sdkUseGameAccInfo?.id, getCurGameUseZoneId(qyAccGameInfo))
    }

    /**
     * Looks up the game by package name. It takes the first converted game, resolves its zone,
     * copies the hot-update flag, test IP and user info onto this strategy, and then runs the
     * pre-step with that game. Failures become VPN events with codes 212 (request failed), 211 (no
     * game) or 210 (no zones).
     */
    override fun accWithGameCallback(
        qyAccGameInfo: QyAcctGameInfo,
        startQyGameAcceleratePreStep: Function1<QyGameInfoBean.Game?, Unit>
    ) {
        QyReqRequester.instance.execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/game/search/by_package_name", QyReqRequester.RequestType.GetByNormal, hashMapOf(
            "app_type" to QyAccelerator.peekInstance()?.qyAccConfig?.appType,
            "package_name" to qyAccGameInfo.accGamePkgName
        ), null, null, null, null, null, null, null, null, false, false, null, object : QyReqRequesterAllCallback {
            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load===game info===err=>($httpCode)$errMsg")
                val result = checkHttpErrorCodeHint.invoke(httpCode, errMsg)
                // When the hint function returns true, the generic 212 event is not sent. Both
                // paths return false to the requester.
                if (result) return false

                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", 212, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_start_fail_with_game_info_err_info212), "com.qy.accelerator.placeholder.pkg", qyAccGameInfo.accGameZoneFlag)
                return false
            }

            override fun onSuccess(resultStr: String?, reqFlagParam: Any?, extraParam: Any?) {
                val detailResult = JsonUtils.fromJson(resultStr, QyGameDetailListBean::class.java)
                val fixGameList = detailResult?.convertDetailGameToQyGame()
                if (fixGameList.isNullOrEmpty()) {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", 211, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_start_fail_with_game_info_err_info211), "com.qy.accelerator.placeholder.pkg", qyAccGameInfo.accGameZoneFlag)
                    return
                }
                val curGame = fixGameList[0]
                if (curGame.zone_info.isNullOrEmpty()) {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", 210, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_start_fail_with_game_info_err_info210), "com.qy.accelerator.placeholder.pkg", qyAccGameInfo.accGameZoneFlag)
                    return
                }

                // The zone is matched by the string form of its id. For example, id 3 matches
                // accGameZoneFlag "3". With no match, the game's default zone is used.
                curGame.zone = curGame.zone_info!!.firstOrNull { it?.id.toString() == qyAccGameInfo.accGameZoneFlag }
                if (curGame.zone == null) {
                    curGame.zone = curGame.defaultZoneByGame
                }

                // A missing or non-Boolean flag turns hot update on by default. A non-String tag
                // leaves the debug test IP null.
                this@GameAccStrategy2.isHotUpdateOpened = curGame.flag as? Boolean ?: true
                this@GameAccStrategy2.debugTestAccIpStr = curGame.tag as? String

                AppLogger.getInstance().logMessage("======execGameAcceleratePreStep==>isHotUpdateOpened:$isHotUpdateOpened==>debugTestAccIpStr:$debugTestAccIpStr")

                // When the game's extra data carries user info, it replaces focusState.userInfo. A
                // blank credential in it is filled from the SDK's current user token before the
                // info is reported.
                curGame.extra?.also { extraData ->
                    if (extraData is QyUserInfoBean.QyUserInfoEntity) {
                        focusState.userInfo = extraData
                        if (focusState.userInfo?.login_credential.isNullOrBlank()) {
                            focusState.userInfo?.login_credential = QyAccelerator.peekInstance()?.qyUserToken
                        }
                        getAccResult()?.setQyUserInfo(focusState.userInfo)
                    }
                }
                startQyGameAcceleratePreStep.invoke(curGame)
            }
        })
    }

    override val focusState: QyAccProcessStrategy.AccFocusState get() = constantVariableBean
    override val accDuration: Long get() = serverDiffMills

    /**
     * A non-blank token is checked against the user-info endpoint. The returned login_credential
     * becomes the requester token and is copied into focusState.userInfo along with uid and
     * username. A failed request or an empty credential clears the token and reports false. A
     * blank or null input just clears the token and reports true.
     */
    override fun updateExecQyUserToken(setOrDelTokenStr: String?, hintInfoTitle: String?, hintInfoDesc: String?, update8Callback: Function3<Boolean?, String?, String?, Unit>?) {
        // The token is shown as "******" whenever it has content; only a null or blank value is
        // printed as is.
        AppLogger.getInstance().logMessage("=====updateExecQyUserToken===setOrDelTokenStr=>${if (setOrDelTokenStr.isNullOrBlank()) setOrDelTokenStr else "******"}")
        if (!setOrDelTokenStr.isNullOrBlank()) {
            QyReqRequester.instance.execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/gh/user/get_info", QyReqRequester.RequestType.GetByNormal, hashMapOf(
                "token" to setOrDelTokenStr,
                "client_type" to QyAccelerator.peekInstance()?.qyAccConfig?.clientType?.toString()
            ), null, null, null, null, null, null, null, null, false, false, null, object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====updateExecQyUserToken===err=>($httpCode)$errMsg")
                    QyReqRequester.instance.updateQyUserToken(null)
                    update8Callback?.invoke(false, errMsg, null)
                    return false
                }

                override fun onSuccess(resultStr: String?, reqFlagParam: Any?, extraParam: Any?) {
                    val resultJsonObj = JsonUtils.parseJsonObject(resultStr)
                    if (resultJsonObj != null && resultJsonObj.has("login_credential")) {
                        val resultTokenInnerStr = resultJsonObj.optString("login_credential")
                        if (!resultTokenInnerStr.isNullOrBlank()) {
                            QyReqRequester.instance.updateQyUserToken(resultTokenInnerStr)
                            // The existing user info is updated in place, so any fields set
                            // earlier, for example from accWithGameCallback, are kept; a new
                            // entity holding only the credential is created only when none exists.
                            if (focusState.userInfo != null) {
                                focusState.userInfo!!.login_credential = resultTokenInnerStr
                            }
                            else {
                                focusState.userInfo = QyUserInfoBean.QyUserInfoEntity(login_credential = resultTokenInnerStr)
                            }
                            if (resultJsonObj.has("uid")) {
                                focusState.userInfo?.uid = resultJsonObj.optString("uid")
                            }
                            if (resultJsonObj.has("username")) {
                                focusState.userInfo?.member_name = resultJsonObj.optString("username")
                            }
                            getAccResult()?.setQyUserInfo(focusState.userInfo)
                            update8Callback?.invoke(true, null, null)
                        }
                        else {
                            QyReqRequester.instance.updateQyUserToken(null)
                            update8Callback?.invoke(false, "login_credential is empty", null)
                        }
                    }
                    else {
                        QyReqRequester.instance.updateQyUserToken(null)
                        update8Callback?.invoke(false, "login_credential is empty", null)
                    }
                }
            })
        }
        else {
            QyReqRequester.instance.updateQyUserToken(null)
            update8Callback?.invoke(true, null, null)
        }
    }

    /**
     * Reports error 900 before any request if the SDK context is not initialized, 920 on request
     * failure, and 910 when no games come back. Otherwise it returns a map from package name to
     * zone list.
     */
    override fun loadQyGameZoneData(gamePkgName: String?, back: QyUnifiedProcessStrategy.OnLoadQyGameZoneDataCallBack?) {
        if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            back?.invoke(false, 900, "The SDK is not initialized, please call init in Application to initialize the SDK")
            return
        }
        QyReqRequester.instance.execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/game/search/by_package_name", QyReqRequester.RequestType.GetByNormal, hashMapOf(
            "app_type" to QyAccelerator.peekInstance()?.qyAccConfig?.appType,
            "package_name" to gamePkgName
        ), null, null, null, null, null, null, null, null, false, false, null, object : QyReqRequesterAllCallback {
            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load===game zone===err=>($httpCode)$errMsg")
                back?.invoke(false, 920, errMsg)
                return false
            }

            override fun onSuccess(gameDetailJsonStr: String?, reqFlagParam: Any?, extraParam: Any?) {
                val detailResult = JsonUtils.fromJson(gameDetailJsonStr, QyGameDetailListBean::class.java)
                val fixGameList = detailResult?.convertDetailGameToQyGame()
                if (fixGameList.isNullOrEmpty()) {
                    back?.invoke(false, 910, "Return game zone data is empty, please try again!")
                    return
                }

                val resultMap = mutableMapOf<String, List<QyGameInfoBean.Game.ZoneInfo?>?>()
                fixGameList.forEach {
                    val packageName = it.package_name
                    // Games with a null package name are skipped. For duplicate package names, the
                    // first game's zone list wins.
                    if (packageName != null && resultMap.containsKey(packageName) == false) {
                        resultMap[packageName] = it.zone_info
                    }
                }
                back?.invoke(true, gameZoneInfoMap = resultMap)
            }
        })
    }

    /**
     * Fails with 800 if the SDK is not initialized, 810 if there is no user token, and 820 on
     * request failure. A response counts as valid only when server_at is positive and the member
     * has at least one account; anything else reports 830.
     */
    override fun loadQyUserPermissionData(back: QyUnifiedProcessStrategy.OnLoadQyUserPermissionDataCallBack?) {
        if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            back?.invoke(false, 800, "The SDK is not initialized, please call init in Application to initialize the SDK")
            return
        }
        val qyTokenStr = QyAccelerator.peekInstance()?.qyUserToken
        if (qyTokenStr.isNullOrBlank()) {
            back?.invoke(false, 810, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_start_fail_err_code810))
            return
        }
        QyReqRequester.instance.execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/open_platform/v1/gh/user/account", QyReqRequester.RequestType.GetByNormal, null, null, null, null, null, null, null, null, null, false, false, null, object : QyReqRequesterAllCallback {
            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load===user permission===err=>($httpCode)$errMsg")
                back?.invoke(false, 820, errMsg)
                return false
            }

            override fun onSuccess(permissResult: String?, reqFlagParam: Any?, extraParam: Any?) {
                val permissionAccountInfoBean = JsonUtils.fromJson(permissResult, QyUserInfoBean::class.java)
                val myServerTs = permissionAccountInfoBean?.server_at ?: 0L
                if (myServerTs > 0L) {
                    val permissionAccountList = permissionAccountInfoBean?.member?.accounts
                    if (!permissionAccountList.isNullOrEmpty()) {
                        back?.invoke(true, gameAccountList = permissionAccountInfoBean!!.member!!.accounts, serverAt = permissionAccountInfoBean.server_at)
                        return
                    }
                }
                back?.invoke(false, errorCode = 830, errorMsg = "Return user permission data has empty, please try again!")
            }
        })
    }

    /**
     * Picks one node. First it drops nodes banned by recent failure history. Then it chooses by
     * count: with none left, a random node from the whole list if isEmptyRandom is true; with one,
     * that node; with several, the winner of a UDP delay test. The callback's second argument
     * tells whether the speed-test branch produced the result.
     */
    fun chooseNodeFromList(
        gameNodes: List<QyAcctNodeBean.Node?>?,
        udPingZoneName: String? = null,
        isEmptyRandom: Boolean? = true,
        callBack: Function8<Boolean, Boolean, String?, String?, Int?, String?, Float?, QyAcctNodeBean.Node?, Unit>? = null
    ) {
        if (gameNodes.isNullOrEmpty()) {
            // An empty or null list fails at once with placeholder values and isSpeedTest false,
            // which leads callers such as checkHandleUnifiedUsedZoneNode to report code 257.
            callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
            return
        }
        var recordBean = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
        if (recordBean == null) {
            recordBean = QyAccDomesticNodeResultRecord()
        }
        // The same 24-hour expiry as onAccResult, so history older than a day never bans a node.
        if (System.currentTimeMillis() - recordBean.recordTimestamp > 86400000L) {
            QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
            recordBean = QyAccDomesticNodeResultRecord()
        }
        val usableNodes = ArrayList<QyAcctNodeBean.Node?>()
        val recordHashMap = recordBean.recordHashMap
        // Without any history, all nodes are copied, null entries included. That is why the
        // single-node branch still checks for null.
        if (recordHashMap.isNullOrEmpty()) {
            usableNodes.addAll(gameNodes)
        } else {
            for (node in gameNodes) {
                if (node != null) {
                    var failCount = 0
                    var lastFailTimestamp = 0L
                    // only the latest 8 results of the node are counted
                    run checkRecent@{
                        // onAccResult appends entries, so the newest come last; reversed() puts
                        // them first, and the index limit counts only the 8 most recent.
                        recordHashMap[node.public_ip]?.reversed()?.forEachIndexed { index, resultBean ->
                            if (index >= 8) return@checkRecent
                            if (!resultBean.isAccSuccess) {
                                failCount++
                                lastFailTimestamp = resultBean.accResultTimestamp.coerceAtLeast(lastFailTimestamp)
                            }
                        }
                    }
                    // A node is banned when it has at least 3 failures among its last 8 results
                    // and the newest of those failures was at most 30 minutes (1800000 ms) ago.
                    // For example, 3 failures with the latest 10 minutes ago bans it, while the
                    // same with the latest 40 minutes ago keeps it.
                    if (failCount >= 3 && lastFailTimestamp > 0L && System.currentTimeMillis() - lastFailTimestamp <= 1800000L) {
                        AppLogger.getInstance().logMessage("=========execNodeListChooseNode=======>节点${node.public_ip}被Ban掉")
                    } else {
                        usableNodes.add(node)
                    }
                }
            }
        }
        if (usableNodes.isEmpty()) {
            // nextInt returns a value from 0 to size - 1, and size is positive here. The pick is
            // from the full list, so it can land on a banned node, or on a null entry, which then
            // fails.
            val randomIndex = if (true == isEmptyRandom) Random().nextInt(gameNodes.size) else -1
            if (randomIndex >= 0 && randomIndex < gameNodes.size && gameNodes[randomIndex] != null) {
                callBack?.invoke(true, false, gameNodes[randomIndex]!!.node_name, gameNodes[randomIndex]!!.public_ip, gameNodes[randomIndex]!!.udping_port, gameNodes[randomIndex]!!.support_protocol, -1.0f, gameNodes[randomIndex])
            } else {
                callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
            }
        } else if (1 == usableNodes.size) {
            if (usableNodes[0] != null) {
                callBack?.invoke(true, false, usableNodes[0]!!.node_name, usableNodes[0]!!.public_ip, usableNodes[0]!!.udping_port, usableNodes[0]!!.support_protocol, -1.0f, usableNodes[0])
            } else {
                callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
            }
        } else {
            // Only nodes that survived the ban check are speed-tested. On success, the callback
            // passes -1.0f instead of the measured speedVal.
            SpeedTest.instance.startNodesDelayTest(usableNodes, SpeedTest.TestType.UdpNeedAddNodeDelay, udPingZoneName) { isSuccess, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode, _ ->
                AppLogger.getInstance().logMessage("=======node延迟测速最终结果=====>isSuccess:$isSuccess,isEmptyRandom:$isEmptyRandom,nodeName:$nodeName,nodeIp:$nodeIp,nodePort:$nodePort,nodeMode:$nodeMode,speedVal:$speedVal,selectNode:$selectNode")
                if (isSuccess && selectNode != null) {
                    callBack?.invoke(true, true, selectNode.node_name, selectNode.public_ip, selectNode.udping_port, selectNode.support_protocol, -1.0f, selectNode)
                } else {
                    // on failure fall back to a random node of the whole list when allowed
                    val randomIndex = if (!isSuccess && true == isEmptyRandom) Random().nextInt(gameNodes.size) else -1
                    // The fallback picks from the whole list, banned nodes included, and still
                    // flags the result as coming from a speed test.
                    if (randomIndex >= 0 && randomIndex < gameNodes.size && gameNodes[randomIndex] != null) {
                        callBack?.invoke(true, true, gameNodes[randomIndex]!!.node_name, gameNodes[randomIndex]!!.public_ip, gameNodes[randomIndex]!!.udping_port, gameNodes[randomIndex]!!.support_protocol, -1.0f, gameNodes[randomIndex])
                    } else {
                        // When no random pick was made or the pick was null, the raw test result
                        // is passed through. It can still carry isSuccess true with a null node,
                        // which callers treat as a failure.
                        callBack?.invoke(isSuccess, true, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode)
                    }
                }
            }
        }
    }

}
