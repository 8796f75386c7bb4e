/*
 * Reads the results of the last pure acceleration back from preferences through PrefKeys and
 * reports whether a pure acceleration is connected now, treating an uninitialized QyAccelerator
 * application context as no data. Success is judged by AppLogger finding a process id while the
 * add-profile error flag is unset, and isCurPureAccOkForGameInfo builds its game match on top of
 * that check. notifyOnPureAccExtraInfoEvent acts only on one tag: it logs the event, passes it to
 * every non-null listener and joins their non-blank replies with commas. Two flags hold logging
 * state across calls, and nothing in this class clears them.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import listener.VpnCallback
import unnamed.AppLogger
import unnamed.PrefKeys

class QyPureAccelerateProcess {
    private val strategyCallback: QyAccProcessStrategy.AccFocusState? = null
    private var curPureAccStartIng = false
    /**
     * Set on the first SessionInfoUpload event, after which later SessionInfoUpload events are no
     * longer logged.
     */
    private var accStopping = false

    /**
     * 回调是否已经通知的标志
     */
    private var additionalNodeSent = false
    /**
     * Both the list and its entries may be null, and notifyOnPureAccExtraInfoEvent skips either
     * case.
     */
    private var accelerateListeners: MutableList<OnQyAccelerateListener?>? = null

    /**
     * 获取最新纯加速执行成功的游戏名称
     */
    val pureLastAccOkGameName: String?
        get() {
            // Each preference getter returns null before the application context is initialized,
            // instead of reading preferences without a context.
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return null
            }
            return PrefKeys.getString(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                "PureAccLastOkGameName"
            )
        }

    /**
     * 获取最新纯加速执行成功的游戏包名
     */
    val pureLastAccOkGamePkgName: String?
        get() {
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return null
            }
            return PrefKeys.getString(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                "PureAccLastOkGamePkgName"
            )
        }

    /**
     * 获取最新纯加速执行成功的加速IP
     */
    val pureLastAccOkIpStr: String?
        get() {
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return null
            }
            return PrefKeys.getString(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                "PureAccLastOkIpStr"
            )
        }

    /**
     * 获取最新纯加速执行成功的加速ZoneId
     */
    val pureLastAccOkZoneId: Int?
        get() {
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return null
            }
            return PrefKeys.getInt(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                "PureAccLastOkZoneId"
            )
        }

    /**
     * 获取最新纯加速执行的加速ZoneId
     */
    val pureLastAccZoneId: Int?
        get() {
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return null
            }
            return PrefKeys.getInt(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                "PureAccLastZoneId"
            )
        }

    /**
     * 获取最新纯加速执行的区服名
     */
    val pureLastAccZoneName: String?
        get() {
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return null
            }
            return PrefKeys.getString(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                "PureAccLastZoneName"
            )
        }

    /**
     * 获取当前纯加速(底层VPN)流量统计回调接口
     */
    val qyAccStatistics: VpnCallback? = null

    /**
     * Returns null when the context is not ready and false when no pure acceleration is connected
     * or any argument is null or blank. It returns true only when all three arguments equal the
     * stored success values exactly; for example, gameId 5, package "a.b" and zone "" gives false
     * because the zone is blank.
     */
    fun isCurPureAccOkForGameInfo(
        gameId: Int?,
        gamePkgName: String?,
        gameZoneFlag: String?
    ): Boolean? {
        if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
            return null
        }
        if (!this.isCurPureAccSuccess) {
            return false
        }
        if (gameId == null || gamePkgName == null || gamePkgName.isBlank()
            || gameZoneFlag == null || gameZoneFlag.isBlank()
        ) {
            return false
        }

        if (gameId == this.curPureAccOkGameId
            && gamePkgName == this.curPureAccOkGamePkgName
            && gameZoneFlag == this.curPureAccOkGameZoneFlag
        ) {
            return true
        }
        return false
    }

    /**
     * 返回当前是否有一个纯加速（底层VPN）任务正在被执行中
     */
    val isCurPureAccStartIng: Boolean
        get() = curPureAccStartIng

    /**
     * 当前纯加速（底层VPN）是否执行成功，已连接成功
     */
    val isCurPureAccSuccess: Boolean
        get() {
            if (QyAccelerator.Companion.peekInstance()?.checkApplicationContextIsInit() != true) {
                return false
            }
            // A negative id means no pure-acceleration process was found, and the check below
            // relies on that.
            val logicPid = AppLogger.getInstance().findQyPurePid(
                QyAccelerator.Companion.peekInstance()?.qyApplication,
                2
            )
            // Both conditions must hold, so a live process whose profile add failed still counts
            // as not connected.
            if (logicPid >= 0 && !PrefKeys.getBoolean(
                    QyAccelerator.Companion.peekInstance()?.qyApplication,
                    PrefKeys.SHAREPREFS_KEY_OF_ADD_PROFILE_ERROR_FLAG
                )
            ) {//说明加速成功
                return true
            }
            return false
        }

    /**
     * Any other tag returns null. A handled event with no listener replies returns an empty
     * string, which lets callers tell the two cases apart.
     */
    fun notifyOnPureAccExtraInfoEvent(
        tag: String,
        eventFlag: QyAccelerator.AccEventType,
        extraInfo: Any?,
        curGamePkgName: String?,
        curGameZoneFlag: String?
    ): String? {
        var callbackParams: String? = null

        if ("QyAccProcessStrategyCallExtraTag" == tag) {
            val logMessage =
                "==notifyOnPureAccExtraInfoEvent==>eventFlag:" + eventFlag + "====" + "curGamePkgName:" + curGamePkgName + "====" + "curGameZoneFlag:" + curGameZoneFlag + "====" + "extraInfo:" + extraInfo

            // Only AdditionalNodeUpload and SessionInfoUpload are logged just once. Every other
            // event type is logged each time.
            when (eventFlag) {
                QyAccelerator.AccEventType.AdditionalNodeUpload -> {
                    if (!this.additionalNodeSent) {
                        AppLogger.getInstance().logMessage(logMessage)
                    }
                    this.additionalNodeSent = true
                }

                QyAccelerator.AccEventType.SessionInfoUpload -> {
                    if (!this.accStopping) {
                        AppLogger.getInstance().logMessage(logMessage)
                    }
                    this.accStopping = true
                }

                else -> AppLogger.getInstance().logMessage(logMessage)
            }


            // Starting from an empty string keeps the result non-null even when there are no
            // listeners or none of them replies.
            callbackParams = ""

            val listeners = accelerateListeners
            if (listeners != null) {
                for (accelerateListener in listeners) {
                    var innerCallbackParams: String? = null
                    if (accelerateListener != null) {
                        // A null or blank package or zone falls back to the strategy's focused
                        // game. It becomes null if strategyCallback is null.
                        val pkgName =
                            if (curGamePkgName == null || curGamePkgName.isBlank()) strategyCallback?.focusGamePkgName else curGamePkgName
                        val zoneFlag =
                            if (curGameZoneFlag == null || curGameZoneFlag.isBlank()) strategyCallback?.focusGameZoneFlag else curGameZoneFlag
                        innerCallbackParams = accelerateListener.onAccExtraInfoEvent(
                            eventFlag, extraInfo, pkgName, zoneFlag
                        )
                    }
                    // Each non-blank reply is appended with a trailing comma, so replies "x", null
                    // and "y" build "x,y,".
                    if (innerCallbackParams != null && !innerCallbackParams.isBlank()) {
                        callbackParams = callbackParams + innerCallbackParams + ","
                    }
                }
            }

            // Drops the last trailing comma, turning "x,y," into "x,y". An empty string is left
            // unchanged.
            if (callbackParams != null && callbackParams.endsWith(",")) {
                callbackParams = callbackParams.substring(0, callbackParams.length - 1)
            }
        }

        return callbackParams
    }
}
