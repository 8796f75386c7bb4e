/*
 * Runs one pure-acceleration attempt for a game. startPureAccelerateCore cancels any running
 * timeout timer, resets the attempt's state and saved preferences, reports the start to the
 * statistics callback, and then either reports the game's pre-front failure or continues through
 * fetchAccDetail. requestUserLocation makes an asynchronous GET to the location endpoint, writes
 * province, country, operator and a mode string into curAccInfo, and passes them to
 * startAccelerate. The strategyCallback focus package and zone flag identify the game in every
 * failure and extra-info notification. failureFilter must be assigned before a location request
 * can fail.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import java.util.Timer
import org.json.JSONArray
import org.json.JSONObject
import com.gh.gamecenter.R
import listener.VpnCallback
import unnamed.PrefKeys
import unnamed.AppLogger
import unnamed.JsonUtils

// Pure-acceleration process: starts acceleration, stops the connect timeout timer and
// requests the user's location and network details.
class QyPureAccelerateProcess() {

    /**
     * Assigned the game passed to startPureAccelerateCore.
     */
    var accGameInfo: QyAcctGameInfo? = null
    var accelerateListeners: MutableList<OnQyAccelerateListener>? = null

    /**
     * Every call on it is null-safe, so when it is unset nothing is reported and acceleration
     * still proceeds.
     */
    var qyAccStatistics: VpnCallback? = null
    /**
     * Lateinit: reading it before startPureAccelerateCore has assigned it throws.
     */
    lateinit var accState: QyAccelerator.AccFlagState
    var accState2: Int = QyAccelerator.GameAccelerateState.VpnNone
    /**
     * Receives the HTTP code and error message of a failed location request. Returning true
     * suppresses the location failure notification.
     */
    lateinit var failureFilter: (Int, String?) -> Boolean
    var strategyCallback: QyAccProcessStrategy.AccFocusState? = null
    lateinit var stopCause: VpnCallback.StopCause
    var pendingGameInfo: QyAcctGameInfo? = null
    var accIpList: ArrayList<String>? = null
    /**
     * Only read and updated here, never created. While it is null, the location results are not
     * stored and the mode list falls back to the domestic default.
     */
    var curAccInfo: JSONObject? = null
    var accNode: QyAcctNodeBean.Node? = null
    var accPort: Int? = null
    var accGameId: Int? = null
    var startTimeMillis = 0L
    /**
     * Reset to false at the start of each attempt.
     */
    var connectTimeoutFlag = false
    var accTimeOutTimer: Timer? = null

    /**
     * 提供加速的具体
     */
    fun startPureAccelerateCore(qyAccGameInfo: QyAcctGameInfo, progressVal: Int?) {
        // Runs first so that a timeout timer from an earlier attempt cannot fire during this one.
        stopAccTimeOutTimer("startQyPureAccelerateCore")
        pendingGameInfo = null
        qyAccStatistics?.initContext(QyAccelerator.peekInstance()?.qyApplication)
        // Removes the previous attempt's saved IP string before the new attempt starts.
        PrefKeys.clearValue(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccLastAccIpStr"
        )
        // Stores -1 when there is no accelerator instance, so later readers can tell the start
        // time is unknown.
        PrefKeys.putLong(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccStartTimestamp",
            QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: -1L
        )
        accState2 = 104
        accState = QyAccelerator.AccFlagState.FlagForWaitAcc
        accNode = null
        connectTimeoutFlag = false
        // The focus fields must be set before the notification below, which passes them as the
        // game identity.
        strategyCallback?.focusGamePkgName = qyAccGameInfo.accGamePkgName
        strategyCallback?.focusGameZoneFlag = qyAccGameInfo.accGameZoneFlag
        accGameInfo = qyAccGameInfo
        // Sent while accNode is still null, which signals that no node is selected yet.
        notifyOnPureAccExtraInfoEvent(
            "QyAccProcessStrategyCallExtraTag",
            QyAccelerator.AccEventType.AccNode,
            accNode,
            strategyCallback?.focusGamePkgName,
            strategyCallback?.focusGameZoneFlag
        )
        clearPureAccCache(progressVal = progressVal)
        setAccStarting(true, true, progressVal)
        clearAccStatus()
        // The reset runs before the start and switch events, so those events are recorded against
        // cleared data.
        qyAccStatistics?.resetAllData(true, true)

        // The attempt event is reported only when the config exists and isSubmitAttempt is exactly
        // true. A null flag counts as off. The zone name falls back from cn_name to en_name.
        if (QyAccelerator.peekInstance() != null && QyAccelerator.peekInstance()?.qyAccConfig != null
            && true == QyAccelerator.peekInstance()?.qyAccConfig?.isSubmitAttempt
        ) {
            qyAccStatistics?.onGameAccelerateStart(
                QyAccelerator.peekInstance()?.qyApplication,
                qyAccGameInfo.sdkUseGameAccInfo?.id,
                qyAccGameInfo.sdkUseGameAccInfo?.cn_name,
                qyAccGameInfo.sdkUseGameAccZone?.id,
                qyAccGameInfo.sdkUseGameAccZone?.cn_name
                    ?: qyAccGameInfo.sdkUseGameAccZone?.en_name
            )
        }
        // Uses the same gating as above, but on isSubmitQuality.
        if (QyAccelerator.peekInstance() != null && QyAccelerator.peekInstance()?.qyAccConfig != null
            && true == QyAccelerator.peekInstance()?.qyAccConfig?.isSubmitQuality
        ) {
            qyAccStatistics?.onGameSwitch(
                QyAccelerator.peekInstance()?.qyApplication,
                qyAccGameInfo.sdkUseGameAccInfo?.id,
                qyAccGameInfo.sdkUseGameAccInfo?.cn_name,
                qyAccGameInfo.sdkUseGameAccZone?.id,
                qyAccGameInfo.sdkUseGameAccZone?.cn_name
                    ?: qyAccGameInfo.sdkUseGameAccZone?.en_name
            )
        }
        qyAccStatistics?.checkParamChanged(
            QyAccelerator.peekInstance()?.qyAccConfig?.clientType3,
            VpnCallback.ParamKey.UpdateClientType
        )
        // A failure already attached to the game ends the attempt at once, and no detail request
        // is made.
        if (qyAccGameInfo.accPreFrontFailBean != null) {
            notifyPureAccFailure(
                qyAccGameInfo.accPreFrontFailBean!!.eventCode,
                qyAccGameInfo.accPreFrontFailBean!!.eventMsg,
                qyAccGameInfo.accGamePkgName,
                qyAccGameInfo.accGameZoneFlag
            )
        } else {
            fetchAccDetail(qyAccGameInfo)
        }
    }

    /**
     * desc is used only in the log line. The method can be called repeatedly, even when no timer
     * exists.
     */
    fun stopAccTimeOutTimer(desc: String) {
        AppLogger.getInstance().logMessage("=====stopAccTimeOutTimer:$desc")
        try {
            accTimeOutTimer?.cancel()
            // purge removes cancelled tasks from the timer queue. The timer is then dropped so
            // that later calls do nothing.
            accTimeOutTimer?.purge()
            accTimeOutTimer = null
        } catch (ex: Exception) {
            // A failure while stopping the timer is only printed and does not stop the caller.
            ex.printStackTrace()
        }
    }

    fun requestUserLocation(gameInfo: QyAcctGameInfo) {
        // Reports the request before it is sent.
        qyAccStatistics?.reportApiCode(212)
        // When a config value is missing, the literal text "null" is sent instead. The request is
        // asynchronous, so this method returns before either callback runs.
        QyReqRequester.instance.execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_user_location",
            QyReqRequester.RequestType.GetByNormal,
            mapOf(
                "version" to (QyAccelerator.peekInstance()?.qyAccConfig?.appVersion ?: "null"),
                "client_type" to (QyAccelerator.peekInstance()?.qyAccConfig?.clientType?.toString()
                    ?: "null"),
                "app_type" to (QyAccelerator.peekInstance()?.qyAccConfig?.appType ?: "null"),
            ),
            isSyncReq = false,
            requesterAllCb = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("===pureAcc==load====location====err=>($httpCode)$errMsg")

                    // When the filter accepts the error, the failure is left to the filter and no
                    // code 238 is reported.
                    if (failureFilter.invoke(httpCode, errMsg)) {
                        return false
                    }
                    notifyPureAccFailure(
                        238,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.locationFailed),
                        strategyCallback?.focusGamePkgName,
                        strategyCallback?.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(
                    requestSource: String?,
                    reqFlagParam: Any?,
                    respObj: Any?
                ) {
                    // Any body that does not parse to an object leads to failure code 239 below.
                    val jsonObject = JsonUtils.parseJsonObject(requestSource)

                    if (jsonObject != null) {
                        // Forwards the whole raw response as a network-operator event before any
                        // field is read.
                        QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                            "QyAccProcessStrategyCallExtraTag",
                            QyAccelerator.AccEventType.NetOperator,
                            jsonObject.toString(),
                            strategyCallback?.focusGamePkgName,
                            strategyCallback?.focusGameZoneFlag
                        )
                        // 解析结果
                        val province: String = if (jsonObject.has("province"))
                            jsonObject.getString("province")
                        else ""
                        val country: String = if (jsonObject.has("country"))
                            jsonObject.getString("country")
                        else ""
                        val netOperator: String = if (jsonObject.has("operator"))
                            jsonObject.getString("operator") else ""
                        // True unless the operator equals one of three fixed names. A missing
                        // operator gives an empty string, which also makes it true.
                        val isAutoMatch = !("电信" == netOperator || "联通" == netOperator || "移动" == netOperator)
                        curAccInfo?.put("curAccProvince", province)
                        curAccInfo?.put("curAccCountry", country)
                        curAccInfo?.put("curAccOperator", netOperator)

                        val domesticSupportNodeModeStr =
                            QyAccelerator.peekInstance()?.qyAccConfig?.domesticSupportNodeModeStr
                        // Starts as the domestic default, and that default is kept when the mode
                        // array is missing or empty, or when reading it throws.
                        var curAccModeStr = domesticSupportNodeModeStr
                        try {
                            var game_zone_support_mode: JSONArray? = null
                            if (curAccInfo != null && true == curAccInfo?.has("game_zone_support_mode")) {
                                game_zone_support_mode = curAccInfo!!.getJSONArray("game_zone_support_mode")
                            }
                            val modeStrBuilder: StringBuilder = StringBuilder()
                            if (game_zone_support_mode != null && game_zone_support_mode.length() > 0) {
                                for (ii in 0 until (game_zone_support_mode.length())) {
                                    // Entries that are not objects are skipped, and only entries
                                    // that have mode_name add text.
                                    val mode: JSONObject =
                                        game_zone_support_mode.opt(ii) as JSONObject?
                                            ?: continue
                                    if (mode.has("mode_name")) {
                                        modeStrBuilder.append(mode.optString("mode_name"))
                                        modeStrBuilder.append(",")
                                    }
                                }
                                // Example: entries a and b build "a,b,", and the trailing comma is
                                // cut to give "a,b". If no entry had mode_name, the builder is
                                // blank and the domestic default is restored.
                                curAccModeStr = if (modeStrBuilder.isNotBlank()) {
                                    modeStrBuilder.toString()
                                        .substring(0, modeStrBuilder.toString().length - 1)
                                } else {
                                    domesticSupportNodeModeStr
                                }
                            }
                        } catch (ex: Exception) {
                            // The exception is only printed. curAccModeStr keeps whatever value it
                            // had when the exception happened.
                            ex.printStackTrace()
                        }
                        curAccInfo?.put("curAccModeStr", curAccModeStr)
                        // Empty when curAccInfo is null or has no select_zone_flag. Both empty
                        // values are passed to startAccelerate unchanged.
                        val selectedZoneNo: String =
                            if (curAccInfo != null && true == curAccInfo?.has("select_zone_flag"))
                                curAccInfo!!.optString("select_zone_flag") else ""
                        // 本版用户地区信息解析成功, 开始加速
                        startAccelerate(
                            gameInfo, country, netOperator,
                            province, isAutoMatch, curAccModeStr, selectedZoneNo
                        )

                    } else {
                        // The response parsed to nothing usable, so the attempt ends here and no
                        // acceleration starts.
                        notifyPureAccFailure(
                            239,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.locationParseFailed),
                            strategyCallback?.focusGamePkgName,
                            strategyCallback?.focusGameZoneFlag
                        )
                    }
                }
            })
    }

}
