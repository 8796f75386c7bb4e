/*
 * Builds two report records per acceleration round and posts each as JSON to the report server: an
 * attempt record, sent on error, and a quality record, sent on stop. onGameAccelerateStart creates
 * the attempt record and onGameSwitch creates the quality record. The setters and report callbacks
 * then fill whichever records exist; with `?.`, any value that arrives before its record is
 * created is dropped. A flag per record allows only one upload in flight, and a stored
 * "QyVpnEventStr" event trail is appended to both error messages. resetAllData clears everything
 * and may mint a new session ID for the next round.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccDolphinAttemptBean
import com.renvatec.qyvpn.bean.QyAccDolphinQualityBean
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import listener.VpnCallback
import listener.VpnCallback.ParamKey
import listener.VpnCallback.StopCause
import com.gh.gamecenter.R
import java.io.File
import java.util.ArrayList
import java.util.UUID

/**
 * VPN加速数据上报处理类
 * 功能：收集VPN加速过程中的加速尝试数据与加速质量数据，并封装为指定格式上报到服务器
 * 核心逻辑：
 * 1. 在加速尝试、错误、停止等回调中收集对应的状态数据
 * 2. 管理当前加速会话的ID（用于关联同一轮加速的所有数据）
 * 3. 将收集的数据转换为JSON格式，通过HTTP请求上报到服务器
 */
class AcctReporter2 : VpnCallback {
    // 当前加速会话的唯一标识（UUID），用于关联同一轮加速的所有数据上报
    private var sessionID: String? = null
    // 标记是否正在上报“加速尝试”数据（避免重复上报）
    private var reportingAcctTry = false
    // 标记是否正在上报“加速质量”数据（避免重复上报）
    private var reportingAcctQuality = false
    // 上报状态标记（仅在重置时清除）
    private var reportDone = false
    // 当前用户信息（包含登录凭证等，用于上报请求鉴权）
    private var qyUserInfo: QyUserInfoBean.QyUserInfoEntity? = null
    // 加速尝试数据实体（包含本次加速的初始信息，如游戏ID、节点信息等）
    private var acctTry: QyAccDolphinAttemptBean? = null
    // 加速质量数据实体（包含本次加速的过程质量信息，如错误码、关闭方式等）
    private var acctQuality: QyAccDolphinQualityBean? = null

    /**
     * 获取VPN事件历史记录（去除末尾的分隔符）
     * @param context 上下文
     * @return 处理后的事件历史字符串（格式：事件1-事件2-事件3），上下文为空时返回"Unknown"
     */
    fun getVpnEventHistory(context: Context?): String {
        // With no context the literal "Unknown" is returned, so error messages still get a
        // placeholder in the event-trail slot.
        if (null == context) {
            return "Unknown"
        }
        // 从本地存储获取事件记录
        var result: String? = context.getStoredData("QyVpnEventStr")
        // 若没有记录，初始化为空字符串
        if (null == result) {
            result = ""
        }

        // 去除末尾多余的分隔符"-"
        if (result.isNotBlank() && result.endsWith("-")) {
            // Only one trailing "-" is removed, e.g. stored "A-B-" gives "A-B"; onNotifyMessage
            // always appends a "-" after each event.
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * 重新生成SessionID（UUID）
     * 用于标识一轮新的加速会话
     */
    fun resetSessionUUID() {
        // A new random UUID each call; records built afterwards carry it, while records already
        // built keep the ID they were created with.
        val uuidStr: String = UUID.randomUUID().toString()
        sessionID = uuidStr
    }

    /**
     * 获取当前会话的SessionID
     * @return SessionID字符串
     */
    override fun getSdkVersion(): String? {
        // Despite the override name, this hands back the current session ID, which is null after
        // resetAllData(false) until resetSessionUUID runs.
        return sessionID
    }

    /**
     * 上报API错误码（来自后端接口返回的错误码）
     * @param apiCode 后端API返回的错误码
     */
    override fun reportApiCode(apiCode: Int?) {
        // A null code is ignored, and nothing is stored when no attempt record exists yet.
        if (null != apiCode) {
            acctTry?.error_detail?.api_code = apiCode
        }
    }

    /**
     * 初始化加速尝试数据（acctTry）
     * @param context 上下文
     * @param gameId 游戏ID
     * @param gameName 游戏名称
     * @param gameZoneId 游戏区域ID
     * @param gameZoneName 游戏区域名称
     */
    override fun onGameAccelerateStart(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // 初始化加速尝试数据实体
        acctTry = QyAccDolphinAttemptBean(
            QyAccDolphinAttemptBean.TryTime(
                QyAccelerator.getInstance()?.curSyncDateTimeMill()
            ),  // 尝试时间（当前时间）
            AppLogger.getInstance().getNetworkType(context),  // 网络类型（如WIFI/4G）
            sessionID,  // 会话ID（唯一标识）
            gameId,
            gameZoneId,
            gameZoneName = gameZoneName,
            QyAccDolphinAttemptBean.ClientToFrontNode(),  // 客户端到前置节点数据（待填充）
            QyAccDolphinAttemptBean.ErrorDetail(),  // 错误详情（待填充）
            QyAccDolphinAttemptBean.SpeedMode(),  // 加速模式（待填充）
            version_name = QyAccelerator.getInstance()?.qyAccConfig?.appVersion,  // 客户端版本
        )
    }

    /**
     * 更新加速尝试数据并执行上报
     * @param context 上下文
     * @param code 错误码
     * @param errMsg 错误信息
     * @param isSupplement 是否为补充上报
     * @param isRetryMode 是否为重试模式（未使用）
     * @param extraObj 额外参数（可选）
     */
    override fun onAccelerateError(
        context: Context?,
        code: Int?,
        errMsg: String?,
        isSupplement: Boolean?,
        isRetryMode: Boolean?,
        vararg extraObj: Any?
    ) {
        // 避免上下文为空或正在上报时重复执行
        if ((null == context) || reportingAcctTry) {
            // Calls that arrive while an attempt upload is in flight are dropped, not queued.
            return
        }
        // 若加速尝试数据未初始化，直接返回
        if (null == acctTry) {
            return
        }
        // Set before the request and cleared in both callbacks, so a second error report cannot
        // start a duplicate upload.
        reportingAcctTry = true

        // 获取错误码（若未设置则使用当前传入的错误码）
        val errCodeVal: Int? = acctTry?.error_detail?.error_code
        // A code already set to 0 or above (e.g. by reportErrorCode) is kept; only an unset or
        // negative code is replaced by this call's code.
        if ((null == errCodeVal) || (errCodeVal < 0)) {
            acctTry?.error_detail?.error_code = code
        }

        // 拼接错误信息（包含VPN事件历史和错误码）
        val errMsgVal: String? = acctTry?.error_detail?.error_msg
        // Non-supplement example: errMsg "timeout", trail "A-B", code 7 gives "[timeout(A-B)(7)]",
        // appended after any message already stored.
        val errMsgTmp: String = if (isSupplement == true) {
            context.getString(R.string.acc_supplement_msg)  // 补充上报时的固定提示
        } else {
            "[" + errMsg + "(" + getVpnEventHistory(context) + ")" + "(" + code + ")" + "]"
        }
        acctTry?.error_detail?.error_msg = errMsgVal + errMsgTmp

        // 计算尝试时间（用于统计加速耗时）
        val tryTimeMill: Long? = acctTry?.try_time?.try_time_millisecond
        // try_time_millisecond holds the start timestamp until here and becomes a duration, e.g.
        // start 1000 and now 4500 give 3500; the start value is saved in tryTimeMill so a failed
        // upload can restore it.
        if (tryTimeMill != null) {
            acctTry?.try_time?.try_time_millisecond =
                QyAccelerator.getInstance()?.curSyncDateTimeMill()?.minus(tryTimeMill)
        }

        // 处理GEOIP配置（文件存在时用其内容替换，否则清空）
        acctTry?.geoip?.apply {
            // The geoip md5 set by setConfigMd5 is treated as a file path here; if no such file
            // exists, flag is reset to 0 and md5 to null.
            if (!md5.isNullOrBlank() && File(md5!!).exists()) {
                md5 = sb0.q_2.a0(File(md5!!))
            } else {
                flag = 0
                md5 = null
            }
        }

        // 错误码为400或补充上报时记为1，否则记为0
        acctTry?._success =
            if ((code == 400) || (isSupplement == true)) {
                // A success value of 1 is sent for code 400 or a supplement report, and 0 for
                // everything else.
                1
            } else {
                0
            }

        // 构建上报请求
        val strJson = AcctJsonHelper.toJson(acctTry!!, null)
        // The exact record sent is captured so the callbacks can tell it apart from a record
        // created later by onGameAccelerateStart.
        val sentTry = acctTry
        // 异步执行上报
        QyReqRequester.getInstance().execReqApiRequest(
            uri = QyAccelerator.getInstance()?.qyAccConfig?.serverAddressReport +
                    "/api/data_report/v1/client/game_acct_try",  // 上报接口地址
            reqMethodName = QyReqRequester.RequestType.PostByRaw,  // 使用原生POST请求
            requstBody = mapOf("json" to strJson),  // 上报数据（JSON格式）
            headMap = mapOf(
                "Login-Credential" to (qyUserInfo?.login_credential  // 登录凭证（从用户信息获取）
                    ?: QyAccelerator.getInstance()?.getQyUserToken() ?: "")
            ),
            tlsFlag = false,
            callback = object : QyReqRequesterAllCallback {
                // The Login-Credential header falls back from the user info credential to the
                // accelerator token, then to an empty string.
                override fun onSuccess(
                    responseData: String?,
                    flagParam: Any?,
                    retryFlagParam: Any?
                ) {
                    // 上报成功，清空临时数据
                    AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                    // Cleared only if the field still holds the sent record, so a newer record
                    // started during the upload survives.
                    if (acctTry === sentTry) acctTry = null
                    reportingAcctTry = false
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    // 上报失败，标记结束
                    AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)${errMsg}")
                    // Restores the start timestamp on the sent record, so another
                    // onAccelerateError recomputes the duration from the start instead of
                    // subtracting from a duration.
                    sentTry?.try_time?.try_time_millisecond = tryTimeMill
                    reportingAcctTry = false
                    return false
                }
            }
        )
    }

    /**
     * 记录前置节点IP（端口、节点名与ping速度未使用）
     * @param nodeIp 节点IP
     * @param nodePort 端口
     * @param nodeName 节点名称
     * @param pingSpeedVal ping速度值
     */
    override fun reportNodePingSpeed(
        nodeIp: String?,
        nodePort: Int?,
        nodeName: String?,
        pingSpeedVal: Float?
    ) {
        // Only the IP is kept, and it goes into both records; port, name and ping value are not
        // stored.
        if (nodeIp != null) {
            acctTry?.client_to_frontnode?.ip = nodeIp
            acctQuality?.client_to_frontnode?.ip = nodeIp
        }
    }

    /**
     * 设置CN2带宽信息
     */
    override fun setCn2SpeedInfo(
        isLoadTransit: Int?,
        loadBand: Float?,
        isDownTransit: Int?,
        downBand: Float?
    ) {
        // Each value is copied independently, so a null argument leaves the earlier value in
        // place.
        if (isLoadTransit != null) {
            acctTry?.cn2_band?.set_loadtransit(isLoadTransit)
        }
        if (loadBand != null) {
            acctTry?.cn2_band?.loadband = loadBand
        }
        if (isDownTransit != null) {
            acctTry?.cn2_band?.set_downtransit(isDownTransit)
        }
        if (downBand != null) {
            acctTry?.cn2_band?.downband = downBand
        }
    }

    /**
     * 检查参数变化（用于处理TLS相关的参数上报）
     * @param paramVal 参数值（JSON字符串）
     * @param paramKey 参数标识（UseTlsSuccess-使用TLS成功，UseTlsFailure-使用TLS失败）
     * @return 始终返回null
     */
    override fun checkParamChanged(paramVal: Any?, paramKey: ParamKey?): Boolean? {
        // Non-string values and other keys are ignored.
        if (paramVal is String) {
            when (paramKey) {
                ParamKey.UseTlsSuccess -> {
                    // 记录TLS使用成功的信息
                    val bean = AcctJsonHelper.fromJson(paramVal, QyAccMobileAttemptBean.TlsOk::class.java)
                    if (bean != null) {
                        acctTry?.report_use_tls = bean
                        acctQuality?.report_use_tls = bean
                    }
                }
                ParamKey.UseTlsFailure -> {
                    // 记录TLS使用失败的信息（累加错误记录）
                    val bean = AcctJsonHelper.fromJson(paramVal, QyAccMobileAttemptBean.TlsErr::class.java)
                    if (bean != null) {
                        // A null or empty list is replaced with a fresh one before appending, so
                        // every failure report adds one entry and earlier ones accumulate.
                        if (acctTry?.report_use_tls_failed.isNullOrEmpty()) {
                            acctTry?.report_use_tls_failed = arrayListOf()
                        }
                        acctTry?.report_use_tls_failed?.add(bean)
                        if (acctQuality?.report_use_tls_failed.isNullOrEmpty()) {
                            acctQuality?.report_use_tls_failed = arrayListOf()
                        }
                        acctQuality?.report_use_tls_failed?.add(bean)
                    }
                }
                else -> {}
            }
        }
        return null
    }

    /**
     * 上报错误码和错误信息（来自so层的错误）
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        // Zero, negative and null codes are ignored; a positive code overwrites code and message
        // in both records, e.g. code 5 with a blank message stores "SoLayerErrMsgEmpty(5)".
        if ((null != errCode) && (errCode > 0)) {
            val errMsgTmp = if (errMsg.isNullOrBlank()) {
                "SoLayerErrMsgEmpty($errCode)"  // 错误信息为空时使用默认提示
            } else {
                errMsg
            }
            acctTry?.error_detail?.error_code = errCode
            acctTry?.error_detail?.error_msg = errMsgTmp
            acctQuality?.error_detail?.error_code = errCode
            acctQuality?.error_detail?.error_msg = errMsgTmp
        }
    }

    /**
     * 网络链路检测结果上报
     * @param result 网络链路检测结果
     */
    override fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        // Each detection result is appended to the quality record's list.
        if (result != null) {
            // 将检测结果添加到列表中
            acctQuality?.dual_channel_acct_result?.netLinkDetectionResult?.add(result)
        }
        // 统计链路切换次数
        acctQuality?.dual_channel_acct_result?.apply {
            // The switch counter goes up by one on every call, even when result is null.
            switch_times = acctQuality?.dual_channel_acct_result?.switch_times?.plus(1)!!
        }
    }

    /**
     * 清空之前的VPN事件记录
     * @param context 上下文
     */
    override fun initContext(context: Context?) {
        if (null == context) {
            return
        }
        // Clears the event trail that onNotifyMessage builds, so later error messages start from
        // an empty history.
        context.removeStoredData("QyVpnEventStr")
    }

    /**
     * 设置CN2节点信息
     * @param ipStr 上传CN2节点IP
     * @param downIpStr 下载CN2节点IP
     */
    override fun setCn2NodeInfo(ipStr: String?, downIpStr: String?) {
        // 设置上传CN2节点IP
        if (ipStr != null) {
            // Only the attempt record gets CN2 IPs; the quality record is untouched.
            acctTry?.client_to_frontnode?.cn2_ip = ipStr
        }
        // 设置下载CN2节点IP
        if (downIpStr != null) {
            acctTry?.client_to_frontnode?.cn2_download_ip = downIpStr
        }
    }

    /**
     * 设置统计用的加速模式
     * @param userIdVal 加速模式名称
     */
    override fun setQyUserId(userIdVal: String?) {
        // The argument is used as a mode name: a match with the QyProxy service flag gives
        // mode_code 4 and that flag as the name, and anything else gives "qy-vpn-udp" with code 3.
        if (userIdVal != null) {
            // 是否为QyProxy模式
            val bIsOneMode = (userIdVal == QyAccelerator.AccMode.QyProxy.serviceFlag)
            AppLogger.getInstance()
                .logMessage("============>setQyAcctStatisticsNodeMode modeName:$userIdVal isQyProxy:$bIsOneMode")
            
            acctTry?.speed_mode?.apply {
                mode_name = if (bIsOneMode) {
                    QyAccelerator.AccMode.QyProxy.serviceFlag
                } else {"qy-vpn-udp"}
                mode_code = if (bIsOneMode) {4} else {3}
            }
            acctQuality?.speed_mode?.apply {
                mode_name = if (bIsOneMode) {
                    QyAccelerator.AccMode.QyProxy.serviceFlag
                } else {"qy-vpn-udp"}
                mode_code = if (bIsOneMode) {4} else {3}
            }
        }
    }

    // 以下为空实现
    override fun reportSubNodeError(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }

    override fun onSubNodeFailure(
        context: Context?,
        subIp: String?,
        code: Int?,
        errMsg: String?,
        vararg extraObj: Any?
    ) {
    }

    override fun setMultiZoneNodeJson(jsonStr: String?) {
    }

    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {
    }

    override fun setSessionInfoList(list: MutableList<AdditionalSessionInfo.SessionInfo>?) {
    }

    override fun setPingSpeedMap(map: HashMap<String, Float>?) {
    }

    override fun setNodeIpList(list: List<String>?) {
    }

    override fun uploadAdditionalNodeInfo(info: AdditionalNodeUploadInfo?) {
    }

    override fun setMultiLinkHopNodeInfo(
        currentHopIp: String?,
        nextHopIpList: ArrayList<QyAcctNodeBean.Node?>?,
        currentHopChildNodeList: Map<String, ArrayList<QyAcctNodeBean.Node?>?>?
    ) {
    }

    /**
     * Creates a new quality record for the current session with empty node, close-way, error and
     * mode parts, replacing any unsent one; onAccelerateStopped needs it to exist or it does
     * nothing.
     */
    override fun onGameSwitch(
        context: Context?,
        gameId: Int?,
        gameName: String?,
        gameZoneId: Int?,
        gameZoneName: String?
    ) {
        // 初始化加速质量数据（acctQuality）
        acctQuality = QyAccDolphinQualityBean(
            QyAccDolphinQualityBean.QualityTime(QyAccelerator.getInstance()?.curSyncDateTimeMill()),  // 质量统计时间
            AppLogger.getInstance().getNetworkType(context),  // 网络类型
             sessionID,  // 会话ID
             gameId,
             gameZoneId,
             gameZoneName,
            QyAccDolphinQualityBean.ClientToFrontNode(),  // 客户端节点信息（待填充）
            QyAccDolphinQualityBean.CloseWay(),  // 关闭方式（待填充）
            QyAccDolphinQualityBean.ErrorDetail(),  // 错误详情（待填充）
            QyAccDolphinQualityBean.SpeedMode(),  // 加速模式（待填充）
            QyAccelerator.getInstance()?.qyAccConfig?.appVersion,  // 客户端版本（从加速器配置获取）
        )
    }

    /**
     * 重置所有数据（用于新的加速会话开始）
     * @param recreateOnceGroupId 是否重新生成SessionID
     * @param isPureAccelerate 是否为纯加速（未使用）
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        // The session ID is cleared first, so unless recreateOnceGroupId is true, records built
        // before the next resetSessionUUID carry a null ID.
        sessionID = null
        acctTry = null
        acctQuality = null
        reportingAcctTry = false
        reportingAcctQuality = false
        reportDone = false
        if (recreateOnceGroupId) {
            resetSessionUUID()
        }
    }

    /**
     * 加速停止时更新加速质量数据并执行上报
     * @param context 上下文
     * @param curStopAccInfo 停止原因
     * @param extraObj 额外参数（可选）
     */
    override fun onAccelerateStopped(
        context: Context?,
        curStopAccInfo: StopCause,
        vararg extraObj: Any?
    ) {
        // 避免上下文为空或正在上报时重复执行
        if ((null == context) || reportingAcctQuality) {
            // As in onAccelerateError, a stop that arrives during an in-flight quality upload is
            // dropped.
            return
        }
        // 若加速质量数据未初始化，直接返回
        if (null == acctQuality) {
            return
        }
        reportingAcctQuality = true

        // Only a game switch, a user stop and an app-layer stop count as normal, giving close code
        // 1 "NORMAL"; every other cause gives 2 "OFFLINE".
        val bStopNormally: Boolean = (curStopAccInfo == StopCause.UserSwitchGame)
                || (curStopAccInfo == StopCause.UserNormalStop)
                || (curStopAccInfo == StopCause.AppLayerCallStop)
        // 设置关闭方式（正常关闭或异常关闭）
        acctQuality?.close_way?.code = (if (bStopNormally) 1 else 2)
        acctQuality?.close_way?.name = (if (bStopNormally) "NORMAL" else "OFFLINE")

        // 设置错误信息（包含VPN事件历史和停止原因）
        val errCodeVal = acctQuality?.error_detail?.error_code
        // An unset or negative code becomes 0 for a normal stop and -1 otherwise; a code of 0 or
        // above from reportErrorCode is kept.
        if ((null == errCodeVal) || (errCodeVal < 0)) {
            acctQuality?.error_detail?.error_code = if (bStopNormally) 0 else -1
        }

        // Example: trail "A-B" and cause UserNormalStop give "[A-B(UserNormalStop)]", using the
        // enum's string form.
        val errMsgTmp = "[" + getVpnEventHistory(context) + "(" + curStopAccInfo + ")" + "]"
        acctQuality?.error_detail?.error_msg = acctQuality?.error_detail?.error_msg + errMsgTmp

        // 计算加速耗时（用于统计）
        val tryTimeMill: Long? = acctQuality?.acct_time?.acct_time_millisecond
        // As with the attempt record, the start timestamp is turned into an elapsed duration, and
        // the callbacks restore it on failure.
        if (tryTimeMill != null) {
            acctQuality?.acct_time?.acct_time_millisecond =
                QyAccelerator.getInstance()?.curSyncDateTimeMill()?.minus(tryTimeMill)
        }

        // 构建上报请求
        val strJson = AcctJsonHelper.toJson(acctQuality!!, null)
        // Captured so the success callback clears only this record and leaves one created by a
        // later onGameSwitch.
        val sentQuality = acctQuality
        // 异步执行上报
        QyReqRequester.getInstance().execReqApiRequest(
            uri = QyAccelerator.getInstance()?.qyAccConfig?.serverAddressReport +
                    "/api/data_report/v1/client/game_acct_quality",  // 质量上报接口
            reqMethodName = QyReqRequester.RequestType.PostByRaw,
            requstBody = mapOf("json" to strJson),
            headMap = mapOf(
                "Login-Credential" to (qyUserInfo?.login_credential
                    ?: QyAccelerator.getInstance()?.getQyUserToken() ?: "")
            ),
            tlsFlag = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(
                    responseData: String?,
                    flagParam: Any?,
                    retryFlagParam: Any?
                ) {
                    // 上报成功，清空临时数据
                    AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                    // An identity check, so a quality record replaced during the upload is not
                    // discarded.
                    if (acctQuality === sentQuality) acctQuality = null
                    reportingAcctQuality = false
                }

                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    // 上报失败，标记结束
                    AppLogger.getInstance().logMessage("=======>加速质量上报失败!($httpCode)${errMsg}")
                    // Puts back the start timestamp so a later stop report measures from the start
                    // again.
                    sentQuality?.acct_time?.acct_time_millisecond = tryTimeMill
                    reportingAcctQuality = false
                    return false
                }
            }
        )
    }

    /**
     * 设置用户信息（包含登录凭证）
     * @param info 用户信息实体
     */
    override fun setQyUserInfo(info: QyUserInfoBean.QyUserInfoEntity?) {
        // Read when each upload's header is built, so a credential set after a record was created
        // is still used.
        qyUserInfo = info
    }

    /**
     * 设置GeoIP的标记和MD5
     * @param flag 标记
     * @param md5 MD5值
     */
    override fun setConfigMd5(flag: Int?, md5: String?) {
        // Does nothing before onGameAccelerateStart; the md5 given here is later checked as a file
        // path in onAccelerateError.
        acctTry?.geoip?.apply {
            this.flag = flag
            this.md5 = md5
        }
    }

    /**
     * 接收VPN事件通知，记录事件到历史并打印日志
     * @param context 上下文
     * @param vpnEvent 事件描述字符串
     */
    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        if (null == context) {
            return
        }
        // 拼接事件历史（格式：事件1-事件2-事件3-）
        val orgVal = context.getStoredData("QyVpnEventStr")
        // Every event is appended with a trailing "-", e.g. "A-" then "A-B-"; the trail grows
        // until initContext clears it.
        context.putStoredData(
            "QyVpnEventStr",
            (orgVal ?: "") + vpnEvent + "-"
        )
        // 打印历史事件
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:" + getVpnEventHistory(context))
    }

    /**
     * 空实现
     * @param context 上下文
     * @param isNeedUpload 是否需要上传
     * @param clientType 客户端类型
     * @param qyUserName 用户名
     * @param qyUid 用户ID
     * @param extraObj 额外参数（可选）
     */
    override fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    ) {
    }

}
