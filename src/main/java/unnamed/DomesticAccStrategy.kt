/*
 * Chooses acceleration nodes for a game, keeps a per-node-IP history of acceleration outcomes, and
 * loads the server clock offset and membership expiry from the backend. Node choice enters through
 * checkHandleUnifiedUsedZoneNode, which either uses an exclusive node or calls selectNodeFromList.
 * That method drops nodes with recent repeated failures, then takes the only survivor, a
 * speed-test winner or a random node. onAccResult writes the outcome records that
 * selectNodeFromList later reads, and both discard records older than a day. stopAcc stores the
 * server-minus-local time offset in serverDiffMills and hands it to QyReqRequester;
 * fetchUserAccExpiredDate works out the membership type and the remaining time.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccDomesticUserBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAccDomesticNodeResultRecord
import com.renvatec.qyvpn.bean.QyAccDomesticNodeSuccessRecord
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.strategy.QyAccProcessStrategy
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import app.torrofen.SpeedTest
import listener.VpnCallback
import org.json.JSONObject
import com.gh.gamecenter.R
import java.util.Random
import kotlin.math.max

/**
 * Strategy whose state is supplied by the caller: serverDiffMills is the initial clock offset and
 * is overwritten by the NTP fetch, constantVariableBean is the object getFocusState returns, and
 * qyAccStatistics is the object getAccResult returns. The lambdas are passed straight to the
 * unified base strategy.
 */
class DomesticAccStrategy(
    private var serverDiffMills: Long,
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val qyAccStatistics: VpnCallback?,
    private val checkHttpErrorCodeHint: (errCode: Int, errMsg: String) -> Boolean,
    private val startGameAccForStartVpn: (
        sdkUseGameInfo: QyAcctGameInfo,
        accNodeInfo: QyAcctNodeBean.Node,
        retryAccNodeInfo: QyAcctNodeBean.Node?,
        isDelayDetect: Boolean,
        accGameType: String?,
        accGameAllPkgNameStr: String?,
        isUseGameAllPkgName: Boolean,
        useSourceServer: DomainSplitFlowConfig.NsServer?,
        useSourceServerSign: String?,
        dnsServerList: ArrayList<String?>?,
        requestDataType: Int
    ) -> Unit
) : QyUnifiedProcessStrategy(
    constantVariableBean,
    qyAccStatistics,
    checkHttpErrorCodeHint,
    startGameAccForStartVpn
), QyAccProcessStrategy {
    //普通非会员的用户
    private val normalUserType = "NORMAL_USER"
    //PC服务的会员用户
    private val pcUserType = "PC_USER"
    //Mobile服务的会员用户
    private val mobileUserType = "MOBILE_USER"

    //手机限时体验类型
    private val mobileTimingType = "MOBILE_TIMING"

    /**
     * Returns null in every case, so callers learn nothing about the running state from it. Its
     * only effect is to register a callback with execUnifiedApiInitConfig, and that callback runs
     * stopAcc, which in this class performs the server-time fetch.
     */
    override fun isAccelerating(): Boolean? {
        // once the unified config is initialized, sync the server time
        execUnifiedApiInitConfig(true) {
            stopAcc()
        }
        return null
    }

    override fun queryByFlag(flag: Int?): Any? {
        // Flag -1 is the only recognised query. It returns the device info for the accelerator's
        // application, and every other flag, including null, returns null.
        return when (flag) {
            -1 -> {
                AppLogger.getInstance().getDeviceInfo(
                    QyAccelerator.peekInstance()
                        ?.qyApplication
                )
            }

            else -> {
                null
            }
        }
    }

    override fun checkHandleUnifiedUsedZoneNode(
        curSdkFocusGameInfo: QyAcctGameInfo?,
        curServerNodeList: List<QyAcctNodeBean.Node?>?,
        curRepeatGameThenUseNode: QyAcctNodeBean.Node?,
        curUseSelectorNodeZoneName: String?,
        curNodeErrHint: ((nodeErrCode: Int, nodeErrMsg: String?) -> Unit)?,
        useNodeCallback: (
            useSelectNode: QyAcctNodeBean.Node,
            accRetryNodeInfo: QyAcctNodeBean.Node?
        ) -> Unit
    ) {
        // The exclusive-node path is taken only when isUseExclusiveNode is already true and the
        // node has both a non-blank public IP and a UDP ping port. In every other case the node is
        // picked from the list.
        if (isUseExclusiveNode == true && curRepeatGameThenUseNode != null && !curRepeatGameThenUseNode.public_ip.isNullOrBlank() && curRepeatGameThenUseNode.udping_port != null
        ) {
            // The retry node is the first list entry whose IP differs from the exclusive node's IP
            // and whose accMode is the same object (===) as the exclusive node's retryMode. If no
            // entry matches, null is passed on.
            var accRetryNodeInfo: QyAcctNodeBean.Node? = null
            curServerNodeList?.let {
                for (nodeBean in it) {
                    if (nodeBean?.public_ip != curRepeatGameThenUseNode.public_ip && nodeBean?.accMode === curRepeatGameThenUseNode.retryMode) {
                        accRetryNodeInfo = nodeBean
                        break
                    }
                }
            }
            AppLogger.getInstance()
                .logMessage(
                    ("======" + (if (curSdkFocusGameInfo != null) "" else "(delayDetect)") + "使用独享节点==>nodeIp:" + curRepeatGameThenUseNode.public_ip + ",nodePort:" + curRepeatGameThenUseNode.udping_port
                            + ",nodeMode:" + curRepeatGameThenUseNode.support_protocol + ",accRetryNodeBean:" + accRetryNodeInfo)
                )
            // A null game info means a delay-detect run. In that run, reporting and events are
            // skipped, and only the node callback below fires.
            if (curSdkFocusGameInfo != null) {
                isUseExclusiveNode = true
                getAccResult()?.setQyUserId(curRepeatGameThenUseNode.support_protocol)
                // The exclusive node is reported with a fixed speed of 9999f, because no speed
                // test is run for it.
                getAccResult()?.reportNodePingSpeed(
                    curRepeatGameThenUseNode.public_ip,
                    curRepeatGameThenUseNode.udping_port,
                    curRepeatGameThenUseNode.node_name,
                    9999f
                )
                QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                    "QyAccProcessStrategyCallExtraTag",
                    QyAccelerator.AccEventType.UsedExclusiveNode,
                    curRepeatGameThenUseNode,
                    getFocusState().focusGamePkgName,
                    getFocusState().focusGameZoneFlag
                )
            }
            // The requested zone name is stamped onto the node before it is handed back, even when
            // that name is null or blank.
            curRepeatGameThenUseNode.belongAreaName = curUseSelectorNodeZoneName
            useNodeCallback(curRepeatGameThenUseNode, accRetryNodeInfo)
        } else {
            // On the non-exclusive path, a real run turns the exclusive flag off and sends the
            // UsedExclusiveNode event with a null node.
            if (curSdkFocusGameInfo != null) {
                isUseExclusiveNode = false
                QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                    "QyAccProcessStrategyCallExtraTag",
                    QyAccelerator.AccEventType.UsedExclusiveNode,
                    null,
                    getFocusState().focusGamePkgName,
                    getFocusState().focusGameZoneFlag
                )
            }
            // A blank zone name is passed as null, so the speed test gets no zone name.
            selectNodeFromList(
                curServerNodeList,
                if (!curUseSelectorNodeZoneName.isNullOrBlank()) curUseSelectorNodeZoneName else null
            ) { isSuccess: Boolean, isSpeedTest: Boolean, nodeName: String?, nodeIp: String?, nodePort: Int?, nodeMode: String?, speedVal: Float?, selectNode: QyAcctNodeBean.Node? ->
                var accRetryNodeInfo: QyAcctNodeBean.Node? = null
                // The retry node is found with the same rule as the exclusive path, but against
                // the chosen node. If selectNode is null, the first entry with a non-null IP can
                // match when its accMode is null as well.
                curServerNodeList?.let {
                    for (nodeBean in it) {
                        if (nodeBean?.public_ip != selectNode?.public_ip && nodeBean?.accMode === selectNode?.retryMode) {
                            accRetryNodeInfo = nodeBean
                            break
                        }
                    }
                }
                AppLogger.getInstance().logMessage(
                    ("======" + (if (curSdkFocusGameInfo != null) "" else "(delayDetect)") + "选择节点结果==>isSuccess:" + isSuccess + ",isSpeedTest:" + isSpeedTest + ",nodeIp:" + nodeIp + ",nodePort:" + nodePort
                            + ",nodeMode:" + nodeMode + ",speedVal:" + speedVal + ",accRetryNodeBean:" + accRetryNodeInfo)
                )
                // Success needs both the flag and a node. Otherwise the error hint gets one code
                // when a speed test ran and another when selection failed before any test, each
                // with its own localized message.
                if (isSuccess && selectNode != null) {
                    if (curSdkFocusGameInfo != null) {
                        getAccResult()?.setQyUserId(nodeMode)
                        getAccResult()?.reportNodePingSpeed(
                            nodeIp,
                            nodePort,
                            nodeName,
                            speedVal
                        )
                    }
                    selectNode.belongAreaName = curUseSelectorNodeZoneName
                    useNodeCallback(selectNode, accRetryNodeInfo)
                } else curNodeErrHint?.invoke(
                    if (isSpeedTest) 0x000000FD else 0x00000101,
                    QyAccelerator.peekInstance()
                        ?.qyApplication?.getString(if (isSpeedTest) R.string.node_speed_test_failed else R.string.node_select_failed)
                )
            }
        }
    }

    /**
     * The statistics callback given to the constructor serves as the result sink for all reporting
     * in this class.
     */
    override fun getAccResult(): VpnCallback? {
        return qyAccStatistics
    }

    /**
     * The geo-IP database flag and path are reported before the unified process starts, so they
     * are sent for every game.
     */
    override fun setGameAccInfo(qyAccGameInfo: QyAcctGameInfo) {
        getAccResult()?.setConfigMd5(useGeoIpDbFileFlag, useGeoIpDbFilePath)
        startUnifiedAccProcess(qyAccGameInfo)
    }

    override fun startAcc(
        flag: String?,
        gameAllPkgName: String?,
        nodeRequestType: Int,
        curSdkUseZoneFlag: String?,
        startQyGameAcceleratePreStep: Any?
    ) {}

    override fun execCallbackWithFlag(
        flag: String?,
        param: Any?,
        callback: ((isSuccess: Boolean, errMsg: String?) -> Any?)?
    ) {}

    /**
     * Records one acceleration outcome for a node IP. This history drives the failure filter in
     * selectNodeFromList. Any exception is printed and swallowed, so callers never see a failure.
     */
    override fun onAccResult(
        preFocusGameId: Int?,
        preResultZoneId: Int?,
        accNodeIp: String?,
        isAccSuccess: Boolean
    ) {
        try {
            // Outcomes without a node IP are dropped, because the history is keyed by IP.
            if (accNodeIp.isNullOrBlank()) {
                return
            }
            var savedNodeResultRecord = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
            if (savedNodeResultRecord == null) {
                savedNodeResultRecord = QyAccDomesticNodeResultRecord()
            }

            // A record whose timestamp is more than 86,400,000 ms (24 hours) old is deleted and
            // replaced. Each day's failures therefore start from an empty history.
            if (System.currentTimeMillis() - savedNodeResultRecord.recordTimestamp > 86400 * 1000) {
                QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
                savedNodeResultRecord = QyAccDomesticNodeResultRecord()
            }

            var accNodeResultList = savedNodeResultRecord.recordHashMap[accNodeIp]
            if (accNodeResultList == null || accNodeResultList.isEmpty()) {
                accNodeResultList = ArrayList()
            }

            // Entries are appended in call order. Duplicate outcomes for the same IP are all kept.
            accNodeResultList.add(
                QyAccDomesticNodeResultRecord.AccNodeResultBean(
                    System.currentTimeMillis(),
                    isAccSuccess
                )
            )
            savedNodeResultRecord.recordHashMap[accNodeIp] = accNodeResultList
            QyAccDomesticNodeResultRecord.saveAccNodeResultRecord(savedNodeResultRecord)

            // Success stores this IP as the last good node for the game id and zone id, and
            // getLastAccNodeIp reads it back. Failure removes any stored entry for that pair.
            if (isAccSuccess) {
                QyAccDomesticNodeSuccessRecord.appendAccSuccessInfo(
                    preFocusGameId,
                    preResultZoneId,
                    accNodeIp
                )
            } else {
                QyAccDomesticNodeSuccessRecord.checkDelAccSuccessInfo(
                    preFocusGameId,
                    preResultZoneId
                )
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Looks up the last successful node IP by the game's SDK id and the zone id the base class
     * reports for this game. It returns null when either id or the entry is missing.
     */
    override fun getLastAccNodeIp(qyAccGameInfo: QyAcctGameInfo): String? {
        return QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(
            qyAccGameInfo.sdkUseGameAccInfo?.id,
            getCurGameUseZoneId(qyAccGameInfo)
        )
    }

    /**
     * Unpacks the caller's Game object into flags on the strategy, then continues through
     * startQyGameAcceleratePreStep. A missing zone or a missing game sends a VPN event with its
     * own error code, and the pre-step is skipped.
     */
    override fun accWithGameCallback(
        qyAccGameInfo: QyAcctGameInfo,
        startQyGameAcceleratePreStep: (QyGameInfoBean.Game) -> Unit
    ) {
        // extraParam must be null or a QyGameInfoBean.Game. A value of any other type makes this
        // cast throw.
        val sdkUseGameAccInfo = qyAccGameInfo.extraParam as QyGameInfoBean.Game?
        if (sdkUseGameAccInfo != null) {
            if (sdkUseGameAccInfo.zone != null) {
                // The generic extend, flag and tag fields are read only when they have the
                // expected runtime type. Otherwise they fall back to false, false and null.
                isHasAcctPermission = if (sdkUseGameAccInfo.extend is Boolean) {
                    sdkUseGameAccInfo.extend as Boolean
                } else {
                    false
                }
                isHotUpdateOpened = if (sdkUseGameAccInfo.flag is Boolean) {
                    sdkUseGameAccInfo.flag as Boolean
                } else {
                    false
                }
                debugTestAccIpStr = if (sdkUseGameAccInfo.tag is String) {
                    sdkUseGameAccInfo.tag as String
                } else {
                    null
                }
                // The token is synced in both directions. A blank login credential is filled from
                // the accelerator's token, and a non-blank one becomes the accelerator's token,
                // with the result callback ignored.
                if (sdkUseGameAccInfo.extra is QyUserInfoBean.QyUserInfoEntity) {
                    getFocusState().userInfo = sdkUseGameAccInfo.extra as QyUserInfoBean.QyUserInfoEntity
                    if (getFocusState().userInfo?.login_credential.isNullOrBlank()) {
                        getFocusState().userInfo?.login_credential =
                            QyAccelerator.peekInstance()
                                ?.qyUserToken
                    } else {
                        QyAccelerator.peekInstance()?.setQyUserToken(
                            getFocusState().userInfo?.login_credential
                        ) { _, _ -> }
                    }
                }
                val loginCredential = getFocusState().userInfo?.login_credential
                val qyUserToken = QyAccelerator.peekInstance()?.qyUserToken
                // The credential and token appear in the log only when they are null or blank. Any
                // real value is replaced by "***".
                AppLogger.getInstance()
                    .logMessage(
                        ("======execGameAcceleratePreStep==>isHasAcctPermission:" + isHasAcctPermission + "==>isHotUpdateOpened:" + isHotUpdateOpened + "==>debugTestAccIpStr:" + debugTestAccIpStr
                                + "==>loginCredential:" + (if (loginCredential.isNullOrBlank()) loginCredential else "***")
                                + "==>qyUserToken:" + (if (qyUserToken.isNullOrBlank()) qyUserToken else "***"))
                    )
                startQyGameAcceleratePreStep(sdkUseGameAccInfo)
            } else QyAccelerator.peekInstance()
                ?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    0x000000D3,
                    QyAccelerator.peekInstance()
                        ?.qyApplication?.getString(R.string.acc_game_zone_empty),
                    getFocusState().focusGamePkgName,
                    getFocusState().focusGameZoneFlag
                )
        } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
            "QyAccProcessStrategyCallBackTag",
            0x000000D4,
            QyAccelerator.peekInstance()
                ?.qyApplication?.getString(R.string.acc_game_info_empty),
            getFocusState().focusGamePkgName,
            getFocusState().focusGameZoneFlag
        )
    }

    /**
     * Returns the same object passed in as constantVariableBean, so changes to userInfo made here
     * are visible to everyone holding that object.
     */
    override fun getFocusState(): QyAccProcessStrategy.AccFocusState {
        return constantVariableBean
    }

    // serverNtpTimeFlag: 0 idle, 1 loading, 2 loaded
    override fun stopAcc() {
        // The guard lets only one fetch run at a time. Once a fetch has succeeded (flag 2), every
        // later call returns at once, while a failed or unparsable response resets the flag to 0
        // so a later call can retry.
        if (1 == serverNtpTimeFlag || 2 == serverNtpTimeFlag) return
        serverNtpTimeFlag = 1
        QyReqRequester.instance.execReqApiRequest(
            QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase + "/api/common_bll/v1/external/ntp_time",
            QyReqRequester.RequestType.GetByNormal,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    responseBodyStr: String?,
                    optFlagParam: Any?,
                    reqFlagParam: Any?
                ) {
                    val responseBodyJSONObject =
                        JsonUtils.parseJsonObject(responseBodyStr)
                    // The flag is reset before parsing, and it is raised to 2 only when the
                    // timestamp is read successfully.
                    serverNtpTimeFlag = 0
                    if (responseBodyJSONObject == null) {
                        AppLogger.getInstance()
                            .logMessage("=====load====ntp====json=>null")
                    } else if (responseBodyJSONObject.has("timestamp")) {
                        try {
                            // The response timestamp is in seconds and is turned into milliseconds
                            // before the local clock is subtracted. For example, timestamp
                            // 1,000,000 with a local time of 999,998,500 ms gives an offset of
                            // +1,500 ms.
                            setAccDuration(
                                if (responseBodyJSONObject.has("timestamp")) {
                                    responseBodyJSONObject.getLong("timestamp") * 1000 - System.currentTimeMillis()
                                } else {
                                    0L
                                }
                            )
                            serverNtpTimeFlag = 2
                        } catch (e: Exception) {
                            // A malformed timestamp sets the offset to 0, and the flag stays 0 so
                            // the fetch can run again.
                            setAccDuration(0L)
                            AppLogger.getInstance()
                                .logMessage("=====load====ntp====field=>exception")
                        }
                        AppLogger.getInstance()
                            .logMessage("=====load====ntp====serverDiffMills:" + getAccDuration())
                    } else {
                        AppLogger.getInstance()
                            .logMessage("=====load====ntp====field=>null")
                    }
                    // The requester gets the current offset on every success path, and on a null
                    // or field-less response that offset is the unchanged previous value.
                    QyReqRequester.instance.setServerLocalTimeDiffVal(
                        getAccDuration()
                    )
                }

                override fun onFailure(
                    errMsg: String?,
                    errCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    serverNtpTimeFlag = 0
                    AppLogger.getInstance()
                        .logMessage("=====load====ntp====err=>($errCode)$errMsg")
                    // On failure, the previous offset is still pushed to the requester, so it is
                    // never left without one.
                    QyReqRequester.instance.setServerLocalTimeDiffVal(
                        getAccDuration()
                    )
                    // Returns false from the failure callback in all cases.
                    return false
                }

            }
        )
    }

    /**
     * Despite its name, this returns the server-minus-local clock offset in milliseconds.
     */
    override fun getAccDuration(): Long {
        return serverDiffMills
    }

    fun setAccDuration(accDuration: Long) {
        serverDiffMills = accDuration
    }

    /**
     * Only the user token is passed to the requester, and the callback then reports success
     * without any network check.
     */
    override fun updateExecQyUserToken(
        userToken: String?,
        loginCredential: String?,
        optLoginType: String?,
        callback: ((isSuccess: Boolean, errMsg: String?, errCodeFlag: String?) -> Unit)?
    ) {
        QyReqRequester.instance.updateQyUserToken(
            userToken
        )
        callback?.invoke(true, null, null)
    }

    /**
     * Reports an error code when the accelerator is missing or its application context is not
     * initialised. Otherwise it reports another code when no user token is set, or fetches the
     * expiry with the token as the login credential.
     */
    override fun loadQyUserAccExpiredDate(
        back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?
    ) {
        if (QyAccelerator.peekInstance() == null || !QyAccelerator.peekInstance()!!
                .checkApplicationContextIsInit()
        ) {
            back?.onResult(
                false,
                0x000007D0,
                "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }
        if (QyAccelerator.peekInstance()?.qyUserToken.isNullOrBlank()) {
            back?.onResult(
                false,
                0x00000834,
                QyAccelerator.peekInstance()
                    ?.qyApplication?.getString(R.string.user_token_empty)
            )
        } else fetchUserAccExpiredDate(
            QyAccelerator.peekInstance()?.qyUserToken,
            null,
            back
        )
    }

    /**
     * Queries the login status and turns the member accounts into a remaining time and an expiry
     * time, both in milliseconds. It also returns a formatted date, and all results go to back in
     * a single callback.
     */
    fun fetchUserAccExpiredDate(
        loginCredential: String?,
        accCommonParentJSONObject: JSONObject?,
        back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?
    ) {
        QyReqRequester.instance.execReqApiRequest(
            QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase + "/api/common_bll/v1/member/login_status",
            QyReqRequester.RequestType.GetByNormal,
            null,
            if (loginCredential.isNullOrBlank()) null else mapOf("Login-Credential" to loginCredential),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    responseBodyStr: String?,
                    optFlagParam: Any?,
                    reqFlagParam: Any?
                ) {
                    val accExpireDatePodo =
                        JsonUtils.fromJson(responseBodyStr, AccDomesticUserBean::class.java) as AccDomesticUserBean?
                    if (!accExpireDatePodo?.member?.accounts.isNullOrEmpty()) {
                        var curUserVipType = normalUserType
                        // server_at is in seconds and is scaled to milliseconds. When it is
                        // absent, the accelerator's synced time is used, and 0 when there is no
                        // accelerator.
                        val sysCurDateMills: Long =
                            if (accExpireDatePodo!!.server_at != null) {
                                accExpireDatePodo.server_at!! * 1000
                            } else QyAccelerator.peekInstance()
                                ?.curSyncDateTimeMill() ?: 0L
                        var accExpireMills: Long = -1
                        var userCanAccMills: Long = -1
                        val trailerMembers = accExpireDatePodo.member?.accounts
                        // Account amount is an expiry time in seconds. A PC account that has not
                        // yet expired always wins, and a later PC entry overwrites an earlier one.
                        // A mobile account is used only while no PC account has been chosen.
                        // Example: now = 1,000,000 ms and PC amount 4,600 give expiry 4,600,000 ms
                        // and remaining 3,600,000 ms. Expired accounts and entries with a null
                        // amount leave the defaults of NORMAL_USER, -1 and -1.
                        for (trailerMember in trailerMembers!!) {
                            if (trailerMember != null && trailerMember.amount != null) {
                                val curVipExpireMills =
                                    trailerMember.amount!!.toLong() * 1000
                                if (pcUserType == trailerMember.account_type) {
                                    if (curVipExpireMills >= sysCurDateMills) {
                                        accExpireMills = curVipExpireMills
                                        curUserVipType = pcUserType
                                        userCanAccMills =
                                            curVipExpireMills - sysCurDateMills
                                    }
                                } else if (mobileUserType == trailerMember.account_type) {
                                    if (curVipExpireMills >= sysCurDateMills) {
                                        if (pcUserType != curUserVipType) {
                                            accExpireMills = curVipExpireMills
                                            curUserVipType = mobileUserType
                                            userCanAccMills =
                                                curVipExpireMills - sysCurDateMills
                                        }
                                    }
                                }
                            }
                        }

                        // A POINT_MEMBER value that is missing or not a boolean counts as false.
                        // When it is true, any membership found above is discarded and the result
                        // reads as a normal user.
                        val isPointMember = try {
                            accCommonParentJSONObject != null && accCommonParentJSONObject.has(
                                "POINT_MEMBER"
                            ) && accCommonParentJSONObject.getBoolean("POINT_MEMBER")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        if (isPointMember) {
                            accExpireMills = -1
                            curUserVipType = normalUserType
                            userCanAccMills = -1
                        }
                        // A fixed all-zero placeholder string stands in for the date whenever no
                        // positive expiry was found.
                        val curAccExpireDate = if (accExpireMills > 0) AppLogger
                            .getInstance()
                            .formatTime(
                                accExpireMills,
                                "yyyy-MM-dd HH:mm:ss"
                            ) else "0000-00-00 00:00:00"
                        AppLogger.getInstance()
                            .logMessage(
                                ("=====load====user acc expired date======>isPointMember:" + isPointMember + "==>curUserVipType:" + curUserVipType
                                        + "==>accExpireMills:" + accExpireMills + "==>sysCurDateMills:" + sysCurDateMills + "==>userCanAccMills:" + userCanAccMills
                                        + "==>curAccExpireDate:" + curAccExpireDate)
                            )
                        back?.onResult(
                            true,
                            null,
                            null,
                            userCanAccMills,
                            accExpireMills,
                            curAccExpireDate
                        )
                    } else {
                        back?.onResult(
                            false,
                            0x000009C4,
                            "The user has no accelerated expiration time information!"
                        )
                    }
                }

                override fun onFailure(
                    errMsg: String?,
                    errCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    AppLogger.getInstance()
                        .logMessage("=====load====user acc expired date====err=>($errCode)$errMsg")
                    // A failure code of 0x193 maps to one result code, and every other failure
                    // maps to a second code. The request's message is passed along unchanged.
                    back?.onResult(
                        false,
                        if (0x00000193 == errCode) 0x00000A8C else 0x00000A28,
                        errMsg
                    )
                    return false
                }

            }
        )
    }

    /**
     * Always answers through callBack, either at once or after an asynchronous speed test, and
     * passes null or empty fields on failure. isEmptyRandom controls whether a random node from
     * the full list is used when nothing else yields one.
     */
    fun selectNodeFromList(
        gameNodes: List<QyAcctNodeBean.Node?>?,
        udPingZoneName: String? = null,
        isEmptyRandom: Boolean? = true,
        callBack: ((
            isSuccess: Boolean,
            isSpeedTest: Boolean,
            nodeName: String?,
            nodeIp: String?,
            nodePort: Int?,
            nodeMode: String?,
            speedVal: Float?,
            selectNode: QyAcctNodeBean.Node?
        ) -> Unit)? = null
    ) {
        if (gameNodes == null || gameNodes.isEmpty()) {
            callBack?.invoke(false, false, "", "", -1, "", -1f, null)
            return
        }

        // Reads the same per-IP history that onAccResult writes, and applies the same 24-hour
        // reset.
        var savedNodeResultRecord = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
        if (savedNodeResultRecord == null) {
            savedNodeResultRecord = QyAccDomesticNodeResultRecord()
        }

        if (System.currentTimeMillis() - savedNodeResultRecord.recordTimestamp > 86400 * 1000) {
            QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
            savedNodeResultRecord = QyAccDomesticNodeResultRecord()
        }

        val nodeListChooseResultList: MutableList<QyAcctNodeBean.Node?> =
            ArrayList<QyAcctNodeBean.Node?>()

        val recordHashMap = savedNodeResultRecord.recordHashMap
        // With no history at all, every entry is a candidate, including null ones. A null entry
        // matters in the single-candidate branch below.
        if (recordHashMap == null || recordHashMap.isEmpty()) {
            nodeListChooseResultList.addAll(gameNodes)
        } else {
            for (node in gameNodes) {
                if (node == null) continue

                val accNodeResultBeanList = recordHashMap[node.public_ip]
                var accFailCount = 0
                var lastAccFailTimestamp: Long = 0
                if (accNodeResultBeanList != null) {
                    // Only the first eight entries of the sequence returned for this IP's list are
                    // examined (indices 0 to 7). Failures among them are counted, and the newest
                    // failure time is kept.
                    for ((j, accNodeResultBean) in cb0.e0.X4(accNodeResultBeanList).withIndex()) {
                        if (j > 7) break

                        if (!accNodeResultBean.isAccSuccess) {
                            accFailCount++
                            lastAccFailTimestamp = max(
                                accNodeResultBean.accResultTimestamp,
                                lastAccFailTimestamp
                            )
                        }
                    }
                }
                // A node is skipped when it has at least 3 counted failures and the newest one is
                // at most 1,800,000 ms (30 minutes) old. Three failures with the newest 10 minutes
                // ago skip it, while the same three with the newest 40 minutes ago keep it.
                if (accFailCount >= 3 && lastAccFailTimestamp > 0 && System.currentTimeMillis() - lastAccFailTimestamp <= 1800 * 1000) {
                    AppLogger.getInstance()
                        .logMessage("=========execNodeListChooseNode=======>节点" + node.public_ip + "被Ban掉")
                } else {
                    nodeListChooseResultList.add(node)
                }
            }
        }

        // When every node was skipped, the fallback draws from the whole original list, skipped
        // nodes included. A drawn null entry, or isEmptyRandom not being true, ends in failure.
        if (nodeListChooseResultList.isEmpty()) {
            var useRandomIndex = -1
            if (true == isEmptyRandom) {
                // gameNodes is non-empty here, so nextInt never gets a zero bound.
                useRandomIndex = Random().nextInt(gameNodes.size)
            }
            if (useRandomIndex < 0 || useRandomIndex >= gameNodes.size || gameNodes[useRandomIndex] == null) {
                callBack?.invoke(false, false, "", "", -1, "", -1f, null)
            } else {
                val selNode = gameNodes[useRandomIndex]!!
                callBack?.invoke(
                    true,
                    false,
                    selNode.node_name,
                    selNode.public_ip,
                    selNode.udping_port,
                    selNode.support_protocol,
                    -1f,
                    selNode
                )
            }
        } else if (nodeListChooseResultList.size == 1) {
            if (nodeListChooseResultList[0] == null) {
                callBack?.invoke(false, false, "", "", -1, "", -1f, null)
            } else {
                val selNode = nodeListChooseResultList[0]!!
                callBack?.invoke(
                    true,
                    false,
                    selNode.node_name,
                    selNode.public_ip,
                    selNode.udping_port,
                    selNode.support_protocol,
                    -1f,
                    selNode
                )
            }
        } else {
            // With two or more candidates, a UDP speed test picks the node, and only the
            // candidates are tested.
            SpeedTest.getInstance()
                .testAllNodes(
                    nodeListChooseResultList,
                    SpeedTest.SpeedPingType.UdpNeedAddNodeDelay,
                    udPingZoneName
                ) { isSuccess, nodeName, nodeIp, nodePort, nodeMode, speedVal, selectNode, _ ->
                    AppLogger.getInstance()
                        .logMessage(
                            ("=======node延迟测速最终结果=====>isSuccess:" + isSuccess + ",isEmptyRandom:" + isEmptyRandom + ",nodeName:" + nodeName + ",nodeIp:" + nodeIp + ",nodePort:" + nodePort
                                    + ",nodeMode:" + nodeMode + ",speedVal:" + speedVal + ",selectNode:" + selectNode)
                        )
                    if (isSuccess && selectNode != null) {
                        // A winning node is reported with speed -1f, not the measured speedVal,
                        // and callers log and report that value.
                        callBack?.invoke(
                            true,
                            true,
                            selectNode.node_name,
                            selectNode.public_ip,
                            selectNode.udping_port,
                            selectNode.support_protocol,
                            -1f,
                            selectNode
                        )
                    } else {
                        var useRandomIndex = -1
                        // After a failed test with isEmptyRandom true, a random node from the full
                        // original list is used. Otherwise the test's own raw result is passed
                        // through unchanged.
                        if (!isSuccess && true == isEmptyRandom) {
                            useRandomIndex = Random().nextInt(gameNodes.size)
                        }
                        if (useRandomIndex < 0 || useRandomIndex >= gameNodes.size || gameNodes[useRandomIndex] == null) {
                            callBack?.invoke(
                                isSuccess,
                                true,
                                nodeName,
                                nodeIp,
                                nodePort,
                                nodeMode,
                                speedVal,
                                selectNode
                            )
                        } else {
                            val selNode = gameNodes[useRandomIndex]!!
                            callBack?.invoke(
                                true,
                                true,
                                selNode.node_name,
                                selNode.public_ip,
                                selNode.udping_port,
                                selNode.support_protocol,
                                -1f,
                                selNode
                            )
                        }
                    }
                }
        }
    }
}
