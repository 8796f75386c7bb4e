package com.renvatec.qyvpn.strategy

import android.os.Handler
import android.os.Looper
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.library.common.QyConnectionStatus
import java.util.Timer
import java.util.TimerTask
import network.NetworkSwitchState
import report.PureAccReporter
import res.AppStringRes
import unnamed.AppLogger
import unnamed.ConfigProcessor
import unnamed.JsonUtils
import unnamed.PrefsUtils
import unnamed.SessionInfoHelper

/**
 * One pure-acceleration run: the last game, node and zone chosen, the lifecycle flags, and the
 * service handle. VPN and acceleration events for the run are routed to the callback and the
 * reporter through notifyOnVpnPureEventCallBack.
 */
class QyPureAccelerateProcess(
    val accCallback: QyAccProcessStrategy.AccProcessCallback?,
    val accReporter: PureAccReporter?,
    val onStartPureAcc: (
        QyAcctGameInfo?, String?, Int?, Boolean?, String?, String?, Boolean?,
        DomainSplitFlowConfig.NsServer?, String?, ArrayList<String>?, QyUserInfoBean.QyUserInfoEntity?
    ) -> Unit
) {

    /**
     * Set when LEVEL_PRE_VPN_START schedules the 20 s connect timeout, and reset to null by the
     * task after it runs.
     */
    var accTimeOutTimer: Timer? = null

    var pendingGameInfo: QyAcctGameInfo? = null

    var curGameInfo: QyAcctGameInfo? = null

    var accNode: QyAcctNodeBean.Node? = null

    var pureAccStarted = false

    var accStartInProgress = false

    var pureService: ConfigProcessor? = null

    var accIp: String? = null

    var accPort: Int? = null

    var pingPort: Int? = null

    var accGameName: String? = null

    var accGamePkgName: String? = null

    var accGameId: Int? = null

    var accZoneName: String? = null

    var accZoneId: Int? = null

    var accZoneFlag: String? = null

    /**
     * These three flags limit logging and recording of repeated node and session events to the
     * first time.
     */
    var nodeAllSuccessLogged = false

    var sessionInitLogged = false

    var nodeConnectedLogged = false

    var accTimestamp = 0L

    var startExtraParam: String? = null

    var startExtraList: ArrayList<String>? = null

    /**
     * lateinit: reading it before the first assignment throws.
     */
    lateinit var accState: QyAccelerator.AccState

    /**
     * Assigned by each failure branch, and by index 290 on the acceleration broadcast. It is read
     * when the VPN service is released.
     */
    lateinit var stopCause: PureAccReporter.StopAccForCause

    fun notifyOnVpnPureEventCallBack(
        tag: String,
        vpnEnumIndex: Int,
        vpnEnumNameKey: String?,
        accTag: String?,
        accExtra: String?,
        extraInfoCode: Long?,
        extraInfoMsg: String?
    ) {
        // A blank accTag or accExtra from the event is replaced by the callback's current value.
        // The incoming parameters are never modified, which keeps the originals available to the
        // timeout check.
        var curAccTag = accTag
        var curAccExtra = accExtra
        var extraInfoStr = extraInfoMsg
        try {
            // The first two tags differ by one word. "QyAccProgressStrategyCallBackTag" goes to
            // notifyAccProgress, and "QyAccProcessStrategyCallBackTag" goes to notifyAccStatus.
            // Keep the strings exact.
            when (tag) {
                "QyAccProgressStrategyCallBackTag" -> {
                    if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                    if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                    notifyAccProgress(vpnEnumIndex, curAccTag, curAccExtra)
                }
                "com.qy.acc.event.broadcast" -> {
                    AppLogger.getInstance()
                        .log("pureAcc =====notifyOnVpnPureEventCallBack==BroadCastAccAction==vpnEnumIndex:$vpnEnumIndex====>vpnEnumNameKey:$vpnEnumNameKey")
                    // From the acceleration broadcast, only index 290 is acted on; every other
                    // index is just logged. stopCause is assigned before notifying, so the cause
                    // is already in place when the status goes out.
                    if (vpnEnumIndex == 290) {
                        stopCause = PureAccReporter.StopAccForCause.UserVpnAuthRefused
                        if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                        if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                        notifyAccStatus(vpnEnumIndex, vpnEnumNameKey, curAccTag, curAccExtra)
                    }
                    return
                }
                "QyAccProcessStrategyCallBackTag" -> {
                    if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                    if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                    notifyAccStatus(vpnEnumIndex, vpnEnumNameKey, curAccTag, curAccExtra)
                    return
                }
                "com.qy.vpn.event.broadcast" -> {
                    // An index that matches no QyConnectionStatus yields null, and the event is
                    // dropped without logging.
                    val status = QyConnectionStatus.valueOf(vpnEnumIndex) ?: return
                    if (status == QyConnectionStatus.LEVEL_VPN_START) {
                        accReporter?.onVpnStart(QyAccelerator.getInstance()?.qyApplication)
                    }
                    // the extra info may arrive as "serverIp$$payload"
                    var serverIpStr: String? = null
                    try {
                        if (!extraInfoMsg.isNullOrBlank() && extraInfoMsg.contains("\$\$")) {
                            val parts = extraInfoMsg.split("\$\$")
                            if (parts.isNotEmpty() && parts.size > 1) {
                                serverIpStr = parts[0]
                                extraInfoStr = parts[1]
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.getInstance().log("pureAcc extraInfoStr split err: " + e.message)
                    }
                    val eventDesc =
                        "=====notifyOnVpnPureEventCallBack==BroadCastVpnAction==vpnEnumIndex:$vpnEnumIndex==>connectionStatus:$status==>vpnEnumNameKey:$vpnEnumNameKey==>serverIpStr:$serverIpStr"
                    when (status) {
                        QyConnectionStatus.LEVEL_NODE_ALL_SUCCESS -> {
                            // Logging and event recording happen once per flag. The flags are only
                            // ever set to true here, so repeats are not logged. The notify in the
                            // second when still fires on every repeat.
                            if (!nodeAllSuccessLogged) {
                                AppLogger.getInstance().log("pureAcc $eventDesc==>extraInfoStr:$extraInfoStr")
                                if (!vpnEnumNameKey.isNullOrBlank()) {
                                    accReporter?.recordVpnEvent(QyAccelerator.getInstance()?.qyApplication, vpnEnumNameKey)
                                }
                            }
                            nodeAllSuccessLogged = true
                        }
                        QyConnectionStatus.LEVEL_SESSION_INIT_SUCCESS -> {
                            // For session init, the event payload is replaced by the stored
                            // session info. The replaced value is what gets recorded below and
                            // passed on to listeners.
                            val sessionKey = SessionInfoHelper.getInstance()
                                .readSessionKey(QyAccelerator.getInstance()?.qyApplication)
                            extraInfoStr = SessionInfoHelper.getInstance().loadSessionInfo(sessionKey)
                            if (!sessionInitLogged) {
                                AppLogger.getInstance()
                                    .log("pureAcc $eventDesc==>extraInfoStr is empty:${extraInfoStr.isNullOrBlank()}")
                                if (!vpnEnumNameKey.isNullOrBlank()) {
                                    accReporter?.recordVpnEvent(QyAccelerator.getInstance()?.qyApplication, vpnEnumNameKey)
                                }
                            }
                            sessionInitLogged = true
                        }
                        QyConnectionStatus.LEVEL_NODE_CONNECTED -> {
                            if (!nodeConnectedLogged) {
                                AppLogger.getInstance().log("pureAcc $eventDesc==>extraInfoStr:$extraInfoStr")
                                if (!vpnEnumNameKey.isNullOrBlank()) {
                                    accReporter?.recordVpnEvent(QyAccelerator.getInstance()?.qyApplication, vpnEnumNameKey)
                                }
                            }
                            nodeConnectedLogged = true
                        }
                        else -> {
                            AppLogger.getInstance().log("pureAcc $eventDesc==>extraInfoStr:$extraInfoStr")
                            if (!vpnEnumNameKey.isNullOrBlank()) {
                                accReporter?.recordVpnEvent(QyAccelerator.getInstance()?.qyApplication, vpnEnumNameKey)
                            }
                        }
                    }
                    // A null extraInfoCode is recorded as -1. toInt keeps only the low 32 bits of
                    // the Long.
                    accReporter?.recordExtraInfo(extraInfoCode?.toInt() ?: -1, extraInfoStr)
                    // The first when only logs and records. This second when carries out the
                    // effects for each status.
                    when (status) {
                        QyConnectionStatus.LEVEL_NODE_ALL_SUCCESS -> {
                            notifyOnPureAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.AdditionalNodeUpload,
                                extraInfoStr,
                                accCallback?.getAccTag(),
                                accCallback?.getAccExtra()
                            )
                            // If the payload does not parse, info and type are null and neither
                            // reporter branch runs.
                            val info = JsonUtils.fromJson(extraInfoStr, AdditionalNodeUploadInfo::class.java)
                            val type = info?.type
                            if (type == AdditionalNodeUploadInfo.Type.Cn2.typeName ||
                                type == AdditionalNodeUploadInfo.Type.Cn2Download.typeName ||
                                type == AdditionalNodeUploadInfo.Type.Hap.typeName
                            ) {
                                accReporter?.onNodeChange(info, PureAccReporter.ExtraEventType.Cn2NodeChange)
                            } else if (type == AdditionalNodeUploadInfo.Type.Network.typeName) {
                                accReporter?.onNetworkNodeUpload(info)
                            }
                        }
                        QyConnectionStatus.LEVEL_SESSION_INIT_SUCCESS -> {
                            notifyOnPureAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.SessionInfoUpload,
                                extraInfoStr,
                                accCallback?.getAccTag(),
                                accCallback?.getAccExtra()
                            )
                            accReporter?.onSessionInfo(
                                JsonUtils.fromJson(extraInfoStr, AdditionalSessionInfo::class.java)?.sessionInfo
                            )
                        }
                        QyConnectionStatus.LEVEL_NODE_CONNECTED -> {
                            // The speed payload is stored on the shared event type before
                            // listeners are notified, so it is already set when they run.
                            QyAccelerator.AccEventType.AccSpeedEvent.curMsg = extraInfoStr
                            notifyOnPureAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.AccSpeedInfo,
                                extraInfoStr,
                                accCallback?.getAccTag(),
                                accCallback?.getAccExtra()
                            )
                        }
                        QyConnectionStatus.LEVEL_PRE_VPN_START -> {
                            // Marks the start as in progress, and the 20 s timeout below checks
                            // that state. Progress is reported as 60 at this point.
                            accStartInProgress = true
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccProgress(60, curAccTag, curAccExtra)
                            // give up when the VPN is still connecting after 20 seconds
                            accTimeOutTimer?.cancel()
                            val timer = Timer()
                            accTimeOutTimer = timer
                            // The task runs on the Timer's own thread and posts the check to the
                            // main looper, so the state is read on the main thread. The null
                            // assignment below runs right after the post, before the posted block
                            // executes.
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    Handler(Looper.getMainLooper()).post {
                                        // The in-progress state is checked when the timer fires,
                                        // not when it is scheduled. If the start has already
                                        // finished or stopped by then, the timeout is a no-op.
                                        if (isCurPureAccStartIng()) {
                                            AppLogger.getInstance().log("===The current connect timeout, Stop Connect!")
                                            val timeoutMsg = QyAccelerator.getInstance()?.qyApplication
                                                ?.getString(AppStringRes.string.acc_connect_timeout)
                                            // Tag and extra are resolved at fire time. When the
                                            // event supplied none, this picks up whatever the
                                            // callback reports after 20 s.
                                            val timeoutTag = if (accTag.isNullOrBlank()) accCallback?.getAccTag() else accTag
                                            val timeoutExtra = if (accExtra.isNullOrBlank()) accCallback?.getAccExtra() else accExtra
                                            notifyAccStatus(304, timeoutMsg, timeoutTag, timeoutExtra)
                                        }
                                    }
                                    timer.cancel()
                                    accTimeOutTimer = null
                                }
                            }, 20000L)
                        }
                        // LEVEL_VPN_START was already reported to the reporter before this when.
                        QyConnectionStatus.LEVEL_VPN_START,
                        QyConnectionStatus.LEVEL_PRE_VPN_CONNECTION -> {
                        }
                        QyConnectionStatus.LEVEL_VPN_CONNECTED -> {
                            markConnectionLevel("LEVEL_VPN_CONNECTED")
                            val qyUserToken = QyAccelerator.getInstance()?.qyUserToken
                            // A connect that arrives with no user token is treated as a connect
                            // after close, and the run is stopped instead of marked successful.
                            if (qyUserToken.isNullOrBlank()) {
                                stopQyPureAccelerateCore(
                                    PureAccReporter.StopAccForCause.ConnectedAfterClose,
                                    QyAccelerator.getInstance()?.qyApplication
                                        ?.getString(AppStringRes.string.acc_connected_after_close)
                                )
                            } else {
                                // A non-blank success IP means this run's success was already
                                // handled. The repeat connect returns here, so the prefs are not
                                // rewritten and 400 is not sent again.
                                if (!getCurPureAccOkIpStr().isNullOrBlank()) {
                                    AppLogger.getInstance()
                                        .log("==notifyOnVpnPureEventCallBack==The current accelerate success. Ignore!")
                                    return
                                }
                                // Config processing is turned on only when the config for accIp
                                // carries the "divert" flag.
                                QyAccelerator.getInstance()?.isConfigProcessing = AppLogger.getInstance()
                                    .hasConfigFlag("divert", AppLogger.getInstance().findIpConfig(accIp))
                                // Null ints are stored as -1. Two key sets are written: the
                                // "PureAccOk*" keys and the "PureAccLastOk*" keys. The failure
                                // branches below record with getPureLastAcc* ids, while success
                                // records with getCurPureAccOk* ids.
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccOkIpStr", accIp)
                                PrefsUtils.putInt(QyAccelerator.getInstance()?.qyApplication, "PureAccOkPort", accPort ?: -1)
                                PrefsUtils.putInt(QyAccelerator.getInstance()?.qyApplication, "PurePingPort", pingPort ?: -1)
                                PrefsUtils.putInt(QyAccelerator.getInstance()?.qyApplication, "PureAccOkGameId", accGameId ?: -1)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccOkGameName", accGameName)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccOkGamePkgName", accGamePkgName)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccOkZoneFlag", accZoneFlag)
                                PrefsUtils.putInt(QyAccelerator.getInstance()?.qyApplication, "PureAccOkZoneId", accZoneId ?: -1)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccOkZoneName", accZoneName)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccLastOkIpStr", accIp)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccLastOkGameName", accGameName)
                                PrefsUtils.putString(QyAccelerator.getInstance()?.qyApplication, "PureAccLastOkGamePkgName", accGamePkgName)
                                PrefsUtils.putInt(QyAccelerator.getInstance()?.qyApplication, "PureAccLastOkGameId", accGameId ?: -1)
                                PrefsUtils.putInt(QyAccelerator.getInstance()?.qyApplication, "PureAccLastOkZoneId", accZoneId ?: -1)
                                // The success result is recorded only after every success value
                                // above has been stored.
                                recordAccResult(getCurPureAccOkGameId(), getCurPureAccOkZoneId(), accIp, true)
                                val successMsg = QyAccelerator.getInstance()?.qyApplication
                                    ?.getString(AppStringRes.string.acc_success)
                                if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                                if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                                notifyAccStatus(400, successMsg, curAccTag, curAccExtra)
                            }
                        }
                        QyConnectionStatus.LEVEL_DUAL_CHANNEL_NET_INFO -> {
                            notifyOnPureAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.DualChannel,
                                extraInfoStr,
                                accCallback?.getAccTag(),
                                accCallback?.getAccExtra()
                            )
                            val result = JsonUtils.fromJson(
                                extraInfoStr,
                                DualChannelAcctResult.NetLinkDetectionResult::class.java
                            )
                            // A null result or any value other than "wifi" puts cellular mode on.
                            val switchedToWifi = result?.networkSwtichTo == "wifi"
                            NetworkSwitchState.getInstance().setCellularMode(!switchedToWifi)
                            accReporter?.onDualChannelResult(result)
                        }
                        QyConnectionStatus.LEVEL_SUB_NODE_ERROR -> {
                            accReporter?.onSubNodeError(
                                QyAccelerator.getInstance()?.qyApplication,
                                serverIpStr,
                                extraInfoCode?.toInt(),
                                extraInfoStr,
                                false
                            )
                        }
                        QyConnectionStatus.LEVEL_FULL_NODE_ERROR -> {
                            accReporter?.onFullNodeError(
                                QyAccelerator.getInstance()?.qyApplication,
                                serverIpStr,
                                extraInfoCode?.toInt(),
                                extraInfoStr,
                                false
                            )
                        }
                        // A final sub-node error is reported as both a sub-node and a full-node
                        // error, each with the final flag set to true.
                        QyConnectionStatus.LEVEL_SUB_NODE_ERROR_FINAL -> {
                            accReporter?.onSubNodeError(
                                QyAccelerator.getInstance()?.qyApplication,
                                serverIpStr,
                                extraInfoCode?.toInt(),
                                extraInfoStr,
                                true
                            )
                            accReporter?.onFullNodeError(
                                QyAccelerator.getInstance()?.qyApplication,
                                serverIpStr,
                                extraInfoCode?.toInt(),
                                extraInfoStr,
                                true
                            )
                        }
                        QyConnectionStatus.LEVEL_UDP_GATEWAY_NODE -> {
                        }
                        QyConnectionStatus.LEVEL_NS_UPLOAD -> {
                            notifyOnPureAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.NsUpload,
                                extraInfoStr,
                                accCallback?.getAccTag(),
                                accCallback?.getAccExtra()
                            )
                        }
                        // The failure branches each set a stopCause and a status code: 300 node,
                        // 303 config link, 301 user auth, 302 config failure, 310 revoke, 350
                        // forced offline, 340 auto stop. LEVEL_VPN_SERVICE_RELEASE later reads the
                        // cause stored here.
                        QyConnectionStatus.LEVEL_VPN_AUTH_NODE_FAIL,
                        QyConnectionStatus.LEVEL_VPN_SWITCH_NODE_NO_FREE -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnNotConnectNode
                            recordAccResult(getPureLastAccGameId(), getPureLastAccZoneId(), accIp, false)
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_node_connect_fail)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(300, failMsg, curAccTag, curAccExtra)
                        }
                        QyConnectionStatus.LEVEL_VPN_AUTH_NODE_NO_SUPPORT_CLASS,
                        QyConnectionStatus.LEVEL_VPN_AUTH_NODE_NO_SUPPORT_GAME -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnConfigLinkFail
                            recordAccResult(getPureLastAccGameId(), getPureLastAccZoneId(), accIp, false)
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_config_link_fail)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(303, failMsg, curAccTag, curAccExtra)
                        }
                        QyConnectionStatus.LEVEL_VPN_AUTH_USER_FAIL -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnAuthUserFail
                            recordAccResult(getPureLastAccGameId(), getPureLastAccZoneId(), accIp, false)
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_auth_user_fail)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(301, failMsg, curAccTag, curAccExtra)
                        }
                        // Unlike the node and auth failures above, this branch records no result
                        // through recordAccResult.
                        QyConnectionStatus.LEVEL_CONNECTION_FAILED -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnConfigFailure
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_config_failure)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(302, failMsg, curAccTag, curAccExtra)
                        }
                        QyConnectionStatus.LEVEL_VPN_REVOKE -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnSystemRevoke
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_vpn_revoked)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(310, failMsg, curAccTag, curAccExtra)
                        }
                        QyConnectionStatus.LEVEL_VPN_LINE_OFF -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnForceOffline
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_force_offline)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(350, failMsg, curAccTag, curAccExtra)
                        }
                        // A time-finished VPN and a plain stop share the same cause and the same
                        // code, 340.
                        QyConnectionStatus.LEVEL_VPN_TIME_FINISHED,
                        QyConnectionStatus.LEVEL_STOPPED -> {
                            stopCause = PureAccReporter.StopAccForCause.VpnAutoStopped
                            val failMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_auto_stopped)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(340, failMsg, curAccTag, curAccExtra)
                        }
                        QyConnectionStatus.LEVEL_VPN_SERVICE_RELEASE -> {
                            try {
                                // The stop notice goes out only while the service binder is still
                                // alive. The cause string is the enum name, with "(causeMsg)"
                                // added when the message is non-blank, e.g.
                                // "VpnForceOffline(msg)". pureService is cleared whether or not
                                // the notice was sent.
                                if (pureService?.asBinder() != null) {
                                    if (pureService?.asBinder()?.isBinderAlive == true) {
                                        val stopMode = QyAccelerator.AccMode.QyPure.name
                                        // stopCause is lateinit. If this release arrives before
                                        // any branch has set a cause, reading it throws. The catch
                                        // below then handles it, and pureService is not cleared in
                                        // that case.
                                        val causeName = stopCause.name
                                        val causeMsg = stopCause.causeMsg
                                        pureService?.notifyAccStopped(
                                            stopMode,
                                            true,
                                            causeName + if (causeMsg.isNullOrBlank()) "" else "(" + stopCause.causeMsg + ")",
                                            false
                                        )
                                    }
                                }
                                pureService = null
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        QyConnectionStatus.LEVEL_STOP_ACC -> {
                            val stopMsg = QyAccelerator.getInstance()?.qyApplication
                                ?.getString(AppStringRes.string.acc_stopped)
                            if (accTag.isNullOrBlank()) curAccTag = accCallback?.getAccTag()
                            if (accExtra.isNullOrBlank()) curAccExtra = accCallback?.getAccExtra()
                            notifyAccStatus(500, stopMsg, curAccTag, curAccExtra)
                            // onAccStopped is skipped when no application is available.
                            QyAccelerator.getInstance()?.qyApplication?.let {
                                AppLogger.getInstance().onAccStopped(it)
                            }
                            AppLogger.getInstance()
                                .log("==notifyOnVpnPureEventCallBack==exiting==check====>" + (pendingGameInfo != null))
                        }
                        // The game start event carries no payload; null is passed on.
                        QyConnectionStatus.LEVEL_GAME_START_EVENT -> {
                            notifyOnPureAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.GameStartEvent,
                                null,
                                accCallback?.getAccTag(),
                                accCallback?.getAccExtra()
                            )
                        }
                        QyConnectionStatus.LEVEL_MULTI_ZONE_NODE -> {
                            accReporter?.onMultiZoneNode(extraInfoStr)
                        }
                        QyConnectionStatus.LEVEL_UPDATE_COMMIT_COVERAGE -> {
                            // If the payload is not a JSON object, the coverage listener is not
                            // called.
                            val coverageJson = JsonUtils.toJsonObject(extraInfoStr)
                            if (coverageJson != null) {
                                QyAccelerator.getInstance()?.qySoCoverageFlushListener?.invoke(
                                    coverageJson.optString("productLine"),
                                    coverageJson.optString("commitID"),
                                    coverageJson.optString("description")
                                )
                            }
                        }
                        QyConnectionStatus.LEVEL_USE_TLS_SUCCESS -> {
                            accReporter?.onTlsResult(extraInfoStr, PureAccReporter.ExtraEventType.UseTlsSuccess)
                        }
                        QyConnectionStatus.LEVEL_USE_TLS_FAILURE -> {
                            accReporter?.onTlsResult(extraInfoStr, PureAccReporter.ExtraEventType.UseTlsFailure)
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception anywhere in the dispatch is logged and dropped, so the event source
            // never sees a throw. State assigned before the throw, such as stopCause or the stored
            // prefs, stays as it is.
            e.printStackTrace()
            AppLogger.getInstance()
                .log("==notifyOnVpnPureEventCallBack======exception==>" + e.message + "==>" + e)
        }
    }
}
