/*
 * Starts, stops, pauses and resumes pure acceleration. startQyPureAccelerate checks SDK setup and
 * the request in a fixed order, and each failed check reports its own numeric state code. On
 * success it unpacks the request's extraParam into the node and user fields below, then hands off
 * to startPureAccelerate. Stopping goes through stopQyPureAccelerate, which checks the running
 * state, and then stopQyPureAccelerateCore, which records the cause and reports state 370. Pause
 * and resume pass the mode name to pureService.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import listener.VpnCallback
import org.json.JSONObject
import res.AppStringRes
import unnamed.PrefKeys
import unnamed.AppLogger
import unnamed.ConfigProcessor
import unnamed.JsonUtils

// Start, stop, pause and resume flow of pure acceleration, with the state fields those steps read and write.
class QyPureAccelerateProcess {
    companion object {
        /**
         * Before each start, the value stored under the current key is copied into this slot.
         */
        const val KEY_LAST_PURE_ACC_GAME_INFO = "lastPureAccGameInfo" //上一次纯加速游戏的信息
        const val KEY_CUR_PURE_ACC_GAME_INFO = "curNewPureAccGameInfo" //当前请求的纯加速游戏信息
    }

    //****************************加速过程中的状态相关的记录************************************************
    private var startTimeMillis = 0L

    /**
     * Reset to Default at every start, and overwritten with the caller's cause when a stop is
     * dispatched.
     */
    private var stopCause: VpnCallback.StopCause = VpnCallback.StopCause.Default

    /**
     * Used only by pause and resume; while it is null, both calls do nothing.
     */
    private var pureService: ConfigProcessor? = null
    private var curAccInfo: JSONObject? = null

    //********************************单实例处理相关************************************************
    /** 待发起服务器鉴权加速的游戏信息 */
    private var pendingGameInfo: QyAcctGameInfo? = null

    /** 用于服务器鉴权加速的相关参数 */
    private var accGameId: Int? = null

    /** 用于服务器鉴权的提供给的可以用于加速访问游戏的IP */
    private var debugTestAccIpStr: String? = null
    /**
     * Falls back to false whenever the extra settings' param is not a Boolean.
     */
    private var isExclusiveNode = false
    private var accIpList: ArrayList<String>? = null
    //****************************用于设置加速过程中状态的回调相关***********************************************
    internal var strategyCallback: QyAccProcessStrategy.AccFocusState? = null
    /**
     * While this is null, unbinding does nothing.
     */
    private var accelerateListeners: MutableList<OnQyAccelerateListener>? = null

    /**
     * A null listener, or one that was never added, leaves the list unchanged.
     */
    fun unbindPureAccRelatedListener(listener: OnQyAccelerateListener?) {
        if (listener != null) {
            accelerateListeners?.remove(listener)
        }
    }

    fun startQyPureAccelerate(info: QyAcctGameInfo?) {
        // The start time and the Default stop cause are reset before any check, so they are reset
        // even when the request is then rejected.
        startTimeMillis = System.currentTimeMillis()
        stopCause = VpnCallback.StopCause.Default
        AppLogger.getInstance().logMessage("=====startQyPureAccelerate(20250418_154034)====" + JsonUtils.toJson(info?.accGamePkgName) + "==" + JsonUtils.toJson(info?.accGameZoneFlag))
        // The old current value must be copied into the last slot before the new info overwrites
        // it; reversing these two writes would put the new request in both slots.
        PrefKeys.put(
            QyAccelerator.peekInstance()?.qyApplication,
            KEY_LAST_PURE_ACC_GAME_INFO,
            PrefKeys.get(QyAccelerator.peekInstance()?.qyApplication, KEY_CUR_PURE_ACC_GAME_INFO))
        PrefKeys.put(
            QyAccelerator.peekInstance()?.qyApplication,
            KEY_CUR_PURE_ACC_GAME_INFO, AppLogger.getInstance().serializeToUrlString(info))
        // Progress 5 is reported before validation, so a rejected request still emits it.
        notifyOnPureAccCurrentProgress(5, info?.accGamePkgName, info?.accGameZoneFlag)
        // Comparing with true treats a missing accelerator instance the same as an uninitialized
        // one, which gives state 100.
        if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            notifyOnPureAccCurrentState(100, "The SDK is not initialized, please call init in Application to initialize the SDK", info?.accGamePkgName, info?.accGameZoneFlag)
            return
        }
        if (QyAccelerator.peekInstance()?.qyAccConfig?.appId.isNullOrBlank()) {
            notifyOnPureAccCurrentState(101, QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_app_id_empty), info?.accGamePkgName, info?.accGameZoneFlag)
            return
        }
        if (QyAccelerator.peekInstance()?.qyUserToken.isNullOrBlank()) {
            notifyOnPureAccCurrentState(102, QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_user_token_empty), info?.accGamePkgName, info?.accGameZoneFlag)
            return
        }
        // Rejected with 103 when info is null, the package name is null or blank, or the zone flag
        // is null.
        if (info == null || info.accGamePkgName.isNullOrBlank() || info.accGameZoneFlag == null) {
            val strErrMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_game_info_invalid)
            notifyOnPureAccCurrentState(103, strErrMsg, info?.accGamePkgName, info?.accGameZoneFlag)
            return
        }
        // Only one pending request is allowed. Progress 20 names the focused game, while state 152
        // names the new request being refused.
        if (pendingGameInfo != null) {
            notifyOnPureAccCurrentProgress(20, strategyCallback?.focusGamePkgName, strategyCallback?.focusGameZoneFlag)
            val strErrMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_pure_acc_in_progress)
            notifyOnPureAccCurrentState(152, strErrMsg, info.accGamePkgName, info.accGameZoneFlag)
            return
        }

        // Cleared so that nothing from the previous attempt carries into this one.
        curAccInfo = null
        (info.extraParam as QyGameInfoBean.Game?)?.let { autoGameSettingsInfo ->
            autoGameSettingsInfo.zone?.let { gameZoneSettingsInfo ->
                debugTestAccIpStr = autoGameSettingsInfo.tag as? String
                val tmpExclusive = autoGameSettingsInfo.param
                isExclusiveNode = (tmpExclusive as? Boolean) ?: false
                // Left null when extend is not an ArrayList.
                accIpList = autoGameSettingsInfo.extend as? ArrayList<String>
                val userInfo = autoGameSettingsInfo.extra
                // When extra is not a user entity, the strategy callback keeps its previous
                // userInfo.
                if (userInfo is QyUserInfoBean.QyUserInfoEntity) {
                    strategyCallback?.userInfo = userInfo
                    strategyCallback?.userInfo?.let { tmpUserInfo ->
                        if (tmpUserInfo.login_credential.isNullOrBlank()) {
                            // An empty login credential is filled in from the SDK's user token.
                            tmpUserInfo.login_credential = QyAccelerator.peekInstance()?.qyUserToken
                        } else {
                            // A non-empty credential goes the other way: it replaces the SDK
                            // token, and the completion callback is empty.
                            if (QyAccelerator.peekInstance() != null) {
                                QyAccelerator.peekInstance()?.setQyUserToken(strategyCallback?.userInfo?.login_credential, callback = { })
                            }
                        }
                    }
                }
                // Credentials are logged as *** when present and as null when absent.
                AppLogger.getInstance().logMessage("======execPureAcceleratePreStep==>debugTestAccIpStr:$debugTestAccIpStr==>isUseExclusiveNode:$isExclusiveNode==>tlsSniList:$accIpList==>loginCredential:${strategyCallback?.userInfo?.login_credential?.let { "***" }}==>qyUserToken:${QyAccelerator.peekInstance()?.qyUserToken?.let { "***" }}")
                startPureAccelerate(info, autoGameSettingsInfo)
            } ?: let {
                // A Game with no zone fails with 211, reported against the focused game rather
                // than the request.
                val strErrMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_game_zone_empty)
                notifyOnPureAccCurrentState(211, strErrMsg, strategyCallback?.focusGamePkgName, strategyCallback?.focusGameZoneFlag)
            }
        } ?: let {
            // A null extraParam fails with 212.
            val strErrMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_game_extra_param_empty)
            notifyOnPureAccCurrentState(212, strErrMsg, strategyCallback?.focusGamePkgName, strategyCallback?.focusGameZoneFlag)
        }
    }

    /**
     * Returns false when the SDK is not initialized or acceleration is not in a succeeded,
     * non-starting state. Returns true once the stop has been dispatched.
     */
    fun stopQyPureAccelerate(appLayerCallStopMsg: String?): Boolean {
        AppLogger.getInstance().logMessage("=====stopQyPureAccelerate(20250418_154034)====>enter:$appLayerCallStopMsg")

        if (!(QyAccelerator.peekInstance()?.checkApplicationContextIsInit() ?: false)) {
            AppLogger.getInstance().logMessage("======stopQyPureAccelerate==Err==>The SDK is not initialized, please call init in Application to initialize the SDK")
            return false
        }

        if (isCurPureAccStartIng() || !isCurPureAccSuccess()) {
            AppLogger.getInstance().logMessage("======stopQyPureAccelerate==Err==>" + QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.err_pure_acc_not_running))
            return false
        }
        // A non-blank message means the app layer asked for the stop. A null or blank message, for
        // example "", gives UserNormalStop with the default stop text.
        val appLayerStop = !appLayerCallStopMsg.isNullOrBlank()
        val stopCause = if (appLayerStop) VpnCallback.StopCause.AppLayerCallStop else VpnCallback.StopCause.UserNormalStop
        var strErrMsg = appLayerCallStopMsg
        if (strErrMsg.isNullOrBlank()) {
            strErrMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.msg_user_normal_stop)
        }
        stopQyPureAccelerateCore(
                stopAccForCause = stopCause, strErrMsg
        )

        return true
    }


    /**
     * Skips the init and running-state checks, so callers that reach it directly must decide for
     * themselves that a stop is valid.
     */
    fun stopQyPureAccelerateCore(stopAccForCause: VpnCallback.StopCause, stopCauseMsg: String? = null) {
        AppLogger.getInstance().logMessage("=====stopQyPureAccelerate(20250418_154034)====>execute:${stopAccForCause.name}==stopCauseMsg:${stopCauseMsg ?: ""}")

        stopCause = stopAccForCause
        // The message is attached to the cause just chosen, so readers of stopCause see both
        // together.
        stopCause.causeMsg = stopCauseMsg
        // The focus is moved to the game that is actually accelerating before state 370 is
        // reported, so the stop names that game.
        strategyCallback?.focusGamePkgName = getCurPureAccOkGamePkgName()
        strategyCallback?.focusGameZoneFlag = getCurPureAccOkGameZoneFlag()
        notifyOnPureAccCurrentState(
                370, stopCauseMsg, strategyCallback?.focusGamePkgName, strategyCallback?.focusGameZoneFlag
        )
    }

    fun vpnPurePause() {
        // Failures are only printed, so pausing never throws to the caller.
        try {
            pureService?.pauseAcc(QyAccelerator.AccMode.QyPure.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun vpnPureResume() {
        // Resume is delayed by 500 ms
        AppLogger.getInstance().delayExecute(500) {
            // pureService is read when the delayed block runs, not when the resume is scheduled.
            try {
                pureService?.resumeAcc(QyAccelerator.AccMode.QyPure.name)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A flag of -1 returns the device info; any other value, null included, returns null.
     */
    fun resolveByFlag(flag: Int?): Any? {
        return if (flag == -1) {
            AppLogger.getInstance().getDeviceInfo(QyAccelerator.peekInstance()?.qyApplication)
        } else null
    }
}
