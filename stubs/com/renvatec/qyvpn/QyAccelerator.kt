// Stand-in for the QY accelerator SDK core (com.renvatec.qyvpn.QyAccelerator), which no registry
// serves. The real SDK drives a VPN service that commands remote accelerator nodes; that service is
// not here. This stand-in keeps the application, the settings, the token and the listeners the app
// hands it, and answers every request that would need the service with "not available".
package com.renvatec.qyvpn

import android.app.Application
import app.torrofen.IcmpPingTool
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.renvatec.qyvpn.utils.QyAccConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class QyAccelerator private constructor() {

    var qyApplication: Application? = null
        private set

    var qyAccConfig: QyAccConfig? = null
        private set

    var qyUserToken: String? = null
        private set

    var sdkAccProcessStrategy: AccStrategyType? = null
        private set

    /** Name of the last acceleration mode used; none without the service. */
    var lastAccModeName: String? = null
        private set

    /** Name of the mode of the running acceleration; none without the service. */
    var curAccOkModeName: String? = null
        private set

    val sdkVerCode: String = "stand-in"

    var isConfigProcessing: Boolean = false

    var qySoCoverageFlushListener: ((productLine: String?, commitId: String?, description: String?) -> Unit)? = null

    /** Log files the SDK wrote; the stand-in writes none. */
    val accLogFileStorageList: List<File> = emptyList()

    /** No acceleration can succeed without the VPN service. */
    val isCurAccSuccess: Boolean = false

    private var accListener: OnQyAccelerateListener? = null

    private var deviceUuid: String? = null

    fun init(application: Application, config: QyAccConfig, strategyType: AccStrategyType, assistantListener: Any?) {
        qyApplication = application
        qyAccConfig = config
        sdkAccProcessStrategy = strategyType
    }

    fun checkApplicationContextIsInit(): Boolean = qyApplication != null

    fun bindQyAccRelatedListener(listener: OnQyAccelerateListener?) {
        accListener = listener
    }

    fun switchAccLogCanUpload(canUpload: Boolean) {
        qyAccConfig?.isLogCanUpload = canUpload
    }

    /** The token is kept, but no account service can accept it: the callback always answers no. */
    fun setQyUserToken(token: String?, callback: ((isSuccess: Boolean, stateInfo: String?) -> Unit)? = null) {
        qyUserToken = token
        callback?.invoke(false, NOT_AVAILABLE)
    }

    fun delQyUserToken(): Boolean {
        qyUserToken = null
        return true
    }

    fun clearAllAccLogFile() {
    }

    /** Reports at once, for the game's package, that the acceleration failed. */
    fun startQyGameAccelerate(gameInfo: QyAcctGameInfo) {
        accListener?.onAccCurrentStatus(AccState.AccFailure, gameInfo.accGamePkgName, null, -1, NOT_AVAILABLE, gameInfo)
    }

    /** Nothing runs, so nothing is stopped. */
    fun stopQyGameAccelerate(reason: String?): Boolean = false

    fun isVpnPortConnected(): Boolean = false

    fun curSyncDateTimeMill(): Long = System.currentTimeMillis()

    fun getSyncDateTimeStr(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(curSyncDateTimeMill()))

    fun getDeviceUuid(): String = deviceUuid ?: UUID.randomUUID().toString().also { deviceUuid = it }

    /** Hands a VPN event to the bound listener. */
    fun notifyOnVpnEventCallBack(
        event: String,
        index: Int,
        name: String?,
        extra: String? = null,
        detail: String? = null,
        code: Long = 0L,
        data: String? = null,
        isPureAcc: Boolean = false
    ) {
        accListener?.onAccEventCallBack(index, name, extra ?: event, detail ?: data)
    }

    /** Hands extra information to the bound listener and returns its answer. */
    fun notifyOnAccExtraInfoEvent(
        tag: String,
        eventFlag: AccExtraInfoEventFlag,
        extraInfo: Any?,
        curGamePkgName: String?,
        curGameZoneFlag: String?
    ): String? = accListener?.onAccExtraInfoEvent(eventFlag, extraInfo, curGamePkgName, curGameZoneFlag)

    /** Hands the progress of a step to the bound listener. */
    fun handleNotifyOnAccAdditionalInfo(tag: String, progress: Int) {
        accListener?.onAccCurrentProgress(progress, tag, null)
    }

    fun setConfigProcessing(config: String?) {
    }

    /** Receives the state of the multi-link-hop node probe (app.torrofen.IcmpPingTool). */
    internal interface MultiLinkHopCallback {
        fun onMultiLinkHopCallback(
            multiLinkHopLoadStatus: IcmpPingTool.LoadStatus,
            curStatusReturnStr: String?,
            lastIcmpExecOkMills: Long,
            isFromCheck: Boolean,
            isSerConfigTest: Boolean
        )
    }

    enum class AccMode(val serviceFlag: String, val coreFlag: Int) {
        QyVpn("qy-vpn", 0),
        QyProxy("qy-proxy", 1),
        QyPure("qy-pure", 2)
    }

    enum class AccState {
        AccNormal, AccStarting, AccSuccess, AccFailure, AccOkStopping, AccErrStopping
    }

    enum class AccFlagState {
        Normal, FlagForWaitAcc, FlagForOkStopped, FlagForErrStopped
    }

    /** sysIconResId is the state's own notification icon; the SDK's icons are not here, so none. */
    enum class AccNotifyState(var curMsg: String? = null, val sysIconResId: Int = 0) {
        AccStartBoot, AccAuthIng, AccConfigIng, AccConnected, AccNotConnected, AccConnectTimeOut,
        AccAuthError, AccForceOffline, AccDisConnected, AccExitIng, AccSpeedEvent
    }

    enum class AccExtraInfoEventFlag {
        AccDetailInfo, AccNode, AccSpeedInfo, AdditionalNodeUpload, DualChannel, GameStartEvent,
        NetOperator, NsUpload, SessionInfoUpload, UsedExclusiveNode, UserInfoBean
    }

    enum class AccStrategyType {
        Mobile, HaloRing
    }

    object GameAccelerateState {
        const val VpnNone = 104
    }

    companion object {
        private const val NOT_AVAILABLE = "accelerator not available"

        private var sInstance: QyAccelerator? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): QyAccelerator = sInstance ?: QyAccelerator().also { sInstance = it }

        @JvmStatic
        fun peekInstance(): QyAccelerator? = sInstance
    }
}
