/*
 * Keeps the state of one pure-acceleration session and exposes the results that were saved for it.
 * checkStartVpnPureService reports progress 50, starts QyProxyService with the profile as an extra
 * and then calls bindVpnService. When pureConnection connects, it wraps the binder as a
 * ConfigProcessor, registers a PureEventListener under the QyPure mode name and links a
 * BinderDeathListener to the binder. The getters take their values from PrefKeys rather than from
 * the fields. Most of them return null until the application context is initialized, and the
 * current-success getters also return null unless isCurPureAccSuccess() is true.
 */
package com.renvatec.qyvpn.strategy

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.renvatec.qyproxy.core.QyProxyService
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import listener.VpnCallback
import unnamed.PrefKeys
import unnamed.AppLogger
import unnamed.ConfigProcessor
import vpnprofile.VpnProfile
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
纯加速策略实现类
 */
class QyPureAccelerateProcess(
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState?,
    private val qyAccStatistics: VpnCallback?,
    private val checkHttpErrorCodeHint: (errorCode: Int, httpUrl: String) -> Boolean,
    private val startGameAccForStartVpn: (qyAcctGameInfo: QyAcctGameInfo, ipStr: String, port: Int, isUdp: Boolean,
                                          qyUserId: String, token: String, isExclusiveNode: Boolean, configNsServer: DomainSplitFlowConfig.NsServer?, debugTestAccIp: String?, ipList: ArrayList<String>, qyUserInfoEntity: QyUserInfoBean.QyUserInfoEntity) -> Unit,
) {

    var pureAccStarted: Boolean = false
    private var additionalNodeSent = false
    private var accStartInProgress = false
    var accStopping = false
    private var curPureAccSuccess = false

    private var isBindVpnService = false

    /**
     * Null until onServiceConnected assigns the interface wrapped around the service binder;
     * onServiceDisconnected does not clear it.
     */
    private var pureService: ConfigProcessor? = null

    var accGameInfo: QyAcctGameInfo? = null

    /**
     * 待切换的加速游戏信息
     */
    var pendingGameInfo: QyAcctGameInfo? = null

    var startTimeMillis: Long = 0

    /**
     * 超时标识
     */
    var connectTimeoutFlag = false

    internal var firstStart = true
    private var accNode: QyAcctNodeBean.Node? = null
    var accState2 = 104
    var accFlag = QyAccelerator.AccFlagState.FlagForWaitAcc
    var stopCause = VpnCallback.StopCause.Default
    private var accIp: String? = null
    internal var accPort: Int? = null

    private var lastGameId: Int? = null

    var accGameName: String? = null
    var accGamePkgName: String? = null
    private var accGameId: Int? = null

    var accZoneName: String? = null
    var accZoneId: Int? = null

    var accZoneFlag: String? = null

    /**
     * 加速超时计时器
     */
    private var accTimeOutTimer: Timer? = null

    var debugTestAccIpStr: String? = null
    var isExclusiveNode = false
    internal var accIpList: ArrayList<String>? = null

    /**
     * Connection handed to the bind step; its callbacks arrive from the system after binding, not
     * during checkStartVpnPureService.
     */
    private val pureConnection = object : ServiceConnection {
        override fun onServiceConnected(component: ComponentName, binder: IBinder) {
            try {
                AppLogger.getInstance().logMessage("mPureConnection onServiceConnected")
                pureService = ConfigProcessor.Stub.asInterface(binder)
                // registerCallback and linkToDeath run only when asInterface produced a non-null
                // interface.
                pureService?.let { service ->
                    service.registerCallback(QyAccelerator.AccMode.QyPure.name, PureEventListener())
                    // linkToDeath with flags 0 makes the binder notify BinderDeathListener if the
                    // hosting process dies; it throws if the binder is already dead, which the
                    // catch below absorbs.
                    binder.linkToDeath(BinderDeathListener(), 0)
                }
            } catch (e: Exception) {
                // Any exception is printed and not rethrown, so pureService may already be
                // assigned even when callback registration or linkToDeath failed.
                e.printStackTrace()
            }
        }

        // Only logs; no flag or reference is reset here.
        override fun onServiceDisconnected(component: ComponentName) {
            AppLogger.getInstance().logMessage("mPureConnection onServiceDisconnected")
        }
    }

    private var autoRetryEnabled = false

    var curAccInfo: JSONObject? = null
    private var curPureAccStartIng = false

    private var mAccState: QyAccelerator.AccState = QyAccelerator.AccState.AccNormal
    /**
     * CopyOnWriteArrayList lets callers iterate the listeners while others are being added,
     * because each add copies the backing array.
     */
    private var mAccelerateListeners: MutableList<OnQyAccelerateListener>? = CopyOnWriteArrayList()

    /**
     * A null listener, or one already in the list, is ignored, so each listener is held at most
     * once.
     */
    fun bindPureAccRelatedListener(listener: OnQyAccelerateListener?) {
        // If the list were null, contains yields null and "!= true" passes, but the safe-call add
        // then does nothing.
        if (listener != null && mAccelerateListeners?.contains(listener) != true) {
            mAccelerateListeners?.add(listener)
        }
    }

    /**
     * Returns silently, with no progress event and no service start, when there is no
     * QyAccelerator instance or it has no application.
     */
    fun checkStartVpnPureService(mProfile: VpnProfile? = null) {
        val acceleratorInstance = QyAccelerator.peekInstance()
        val context = acceleratorInstance?.qyApplication ?: return
        // Progress 50 is sent before the service is started, together with the focus game's
        // package name and zone flag; both may be null when constantVariableBean is null.
        notifyOnPureAccCurrentProgress(50, constantVariableBean?.getFocusGamePkgName(), constantVariableBean?.getFocusGameZoneFlag())
        val serviceIntent = Intent(context, QyProxyService::class.java)
        serviceIntent.putExtra("profile", mProfile)
        // The service is started before it is bound. Under Android's rules a started service keeps
        // running after unbinding until it is stopped.
        context.startService(serviceIntent)
        bindVpnService(context, 0)
    }

    /**
     * 获取最近一次纯加速成功的时间戳，当加速服务或其他重要信息未初始化完成时，该值为null
     */
    fun getLastPureAccSuccessTimestamp(): Long? {
        // peekInstance() may return null. The safe call then yields null, and "!= true" treats
        // that the same as false, so an absent accelerator gives null rather than an exception.
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            // The context is read again through peekInstance() instead of being reused from the
            // check above.
            PrefKeys.getLong(QyAccelerator.peekInstance()?.qyApplication, "PureAccSuccessTimestamp")
        }
    }

    /**
     * 获取最近一次开始纯加速请求的时间戳，当加速服务或其他重要信息未初始化完成时，该值为null
     */
    fun getLastPureAccStartTimestamp(): Long? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            PrefKeys.getLong(QyAccelerator.peekInstance()?.qyApplication, "PureAccStartTimestamp")
        }
    }

    /**
     * 获取最近一次纯加速失败的时间戳，当加速服务或其他重要信息未初始化完成时，该值为null
     */
    fun getLastPureAccFailureTimestamp(): Long? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            PrefKeys.getLong(QyAccelerator.peekInstance()?.qyApplication, "PureAccFailureTimestamp")
        }
    }

    /**
     * 获取当前成功加速的游戏id，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkGameId(): Int? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            // A recorded game id is returned only while isCurPureAccSuccess() holds. After a
            // failure, this getter gives null even if PrefKeys still has an older id.
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getInt(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkGameId")
        }
    }

    /**
     * 获取当前成功加速的游戏信息
     */
    fun getCurPureAccOkGameInfo(): QyAcctGameInfo? {
        // This getter skips the initialization check. The stored string is deserialized and cast
        // to QyAcctGameInfo?, so a null result passes, but an object of any other type throws
        // ClassCastException.
        return AppLogger.getInstance().deserializeFromString(
            PrefKeys.getString(
                QyAccelerator.peekInstance()?.qyApplication,
                "curPureAccOkGameInfo"
            )
        ) as QyAcctGameInfo?
    }

    /**
     * 获取当前成功加速的游戏名称，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkGameName(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkGameName")
        }
    }

    /**
     * Same two gates as the other current-success getters, reading the package name saved under
     * "PureAccOkGamePkgName".
     */
    fun getCurPureAccOkGamePkgName(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkGamePkgName")
        }
    }

    /**
     * 获取当前成功加速的区服标识，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkGameZoneFlag(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkZoneFlag")
        }
    }

    /**
     * 获取当前成功加速的游戏IP，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkIpStr(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkIpStr")
        }
    }

    /**
     * 获取当前成功加速的游戏端口号，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkPort(): Int? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            // For example, if the context is initialized but isCurPureAccSuccess() is false, this
            // returns null without reading "PureAccOkPort".
            PrefKeys.getInt(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkPort")
        }
    }

    /**
     * 获取当前成功加速的游戏zoneId，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkZoneId(): Int? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getInt(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkZoneId")
        }
    }

    /**
     * 获取当前成功加速的游戏zoneName，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPureAccOkZoneName(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccOkZoneName")
        }
    }

    /**
     * 获取当前待请求加速的游戏信息
     *
     */
    fun getCurPureNewQyAccGameInfo(): QyAcctGameInfo? {
        // Reads the game info waiting to be accelerated under its own key, separate from the
        // current-success and last-run keys, with the same deserialize-and-cast rules and no
        // initialization check.
        return AppLogger.getInstance().deserializeFromString(
            PrefKeys.getString(
                QyAccelerator.peekInstance()?.qyApplication,
                "curNewPureAccGameInfo"
            )
        ) as QyAcctGameInfo?
    }

    /**
     * 获取当前成功加速的游戏Ping端口，当加速服务或其他重要信息未初始化完成时，该值为null
     *
     */
    fun getCurPurePingPort(): Int? {
        // The ping port is gated on current success like the game values, so it is null whenever
        // acceleration is not currently successful.
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else if (!isCurPureAccSuccess()) {
            null
        } else {
            PrefKeys.getInt(QyAccelerator.peekInstance()?.qyApplication, "PurePingPort")
        }
    }

    /**
     * 获取最近一次成功加速的游戏id
     *
     */
    fun getPureLastAccOkGameId(): Int? {
        // The "last" getters check only initialization, so their values are returned whether or
        // not isCurPureAccSuccess() holds.
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            PrefKeys.getInt(QyAccelerator.peekInstance()?.qyApplication, "PureAccLastOkGameId")
        }
    }

    /**
     * 获取最近一次加速的游戏id
     */
    fun getPureLastAccGameId(): Int? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            // Last attempted game id; it is kept under a different key from the last successful
            // one above, so the two can differ.
            PrefKeys.getInt(QyAccelerator.peekInstance()?.qyApplication, "PureAccLastGameId")
        }
    }

    /**
     * 获取最近一次加速的游戏name
     *
     */
    fun getPureLastAccGameName(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccLastGameName")
        }
    }

    /**
     * 获取最近一次加速的游戏pkgName
     *
     */
    fun getPureLastAccGamePkgName(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccLastGamePkgName")
        }
    }

    /**
     * 获取最近一次加速的游戏ip地址
     *
     */
    fun getPureLastAccIpStr(): String? {
        return if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            null
        } else {
            PrefKeys.getString(QyAccelerator.peekInstance()?.qyApplication, "PureAccLastAccIpStr")
        }
    }

    /**
     * 获取最近一次纯加速的游戏信息
     *
     */
    fun getLastPureAccGameInfo(): QyAcctGameInfo? {
        // Same deserialize-and-cast rules as the other stored game infos; no initialization check
        // is made before reading the preference.
        return AppLogger.getInstance().deserializeFromString(
            PrefKeys.getString(
                QyAccelerator.peekInstance()?.qyApplication,
                "lastPureAccGameInfo"
            )
        ) as QyAcctGameInfo?
    }

}
