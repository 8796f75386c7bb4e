/*
 * Runs one acceleration flow for the QyPure mode: it binds to QyProxyService, stops the mode
 * through mPureService, clears cached PrefKeys entries and turns progress values into AccState
 * callbacks for the listeners. setAccStarting, setCurAccSuccess and clearPureAccCache change the
 * two flags and report progress. notifyOnPureAccCurrentProgress then sends each value to the
 * listeners and maps it to a status through notifyOnPureAccCurrentStatus, which updates accState.
 * The shared fields accState, firstStart and pendingGameInfo link these steps, so the order of
 * calls matters: reporting progress 0 sets firstStart, and that stops bindVpnService from raising
 * event 295 later.
 */
package com.renvatec.qyvpn.strategy

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.renvatec.qyproxy.core.QyProxyService
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.QyAccelerator.AccFlagState
import com.renvatec.qyvpn.QyAccelerator.AccMode
import com.renvatec.qyvpn.QyAccelerator.AccState
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.gh.gamecenter.R
import unnamed.AppLogger
import unnamed.IPureVpn
import unnamed.PrefKeys
import vpn.VpnStatus.StopCause

internal class QyPureAccelerateProcess(
    val mAccStrategyCall: QyAccProcessStrategy.AccStrategyCall?
) {
    /**
     * 当前模式的加速流程是否正在进行
     */
    var curPureAccStartIng: Boolean = false

    /**
     * 当前模式是否已加速成功
     */
    var autoRetryEnabled: Boolean = false

    /**
     * Starting always resets the success flag first. It passes isAccStartIngCall=true so
     * setCurAccSuccess skips clearPureAccCache, which would otherwise call back into this method.
     * With the defaults, setCurAccSuccess sends nothing, and the progress sent afterwards is 0
     * rather than 30, because 30 is used only when progressVal is null.
     */
    fun setAccStarting(curAccStartIng: Boolean, isCallBack:Boolean? = false,  progressVal:Int? = 0) {
        this.curPureAccStartIng = curAccStartIng
        if (this.curPureAccStartIng) {
            //当前状态重置
            this.setCurAccSuccess(false, isCallBack, true, progressVal)
            notifyOnPureAccCurrentProgress(
                progressVal?: 30,
                mAccStrategyCall?.focusGamePkgName, mAccStrategyCall?.focusGameZoneFlag)
        }
    }

    /**
     * The two flags stop endless recursion. Success only clears the starting flag, and failure
     * clears the cache unless the call came from setAccStarting. A failure report needs a non-null
     * progressVal, because it is unwrapped with !! and a null value would throw.
     */
    fun setCurAccSuccess(curAccSuccess: Boolean, isCallBack:Boolean? = true, isAccStartIngCall:Boolean? = false, progressVal: Int? = 0) {
        this.autoRetryEnabled = curAccSuccess
        if (curAccSuccess) {
            this.setAccStarting(false)
        } else if(false == isAccStartIngCall){
            this.clearPureAccCache(false)
        }

        if (isCallBack == true) {
            notifyOnPureAccCurrentProgress(
                if (curAccSuccess) 100 else progressVal!!,
                mAccStrategyCall?.focusGamePkgName, mAccStrategyCall?.focusGameZoneFlag)
        }
    }

    /**
     * When isHandCall is true, the call to setCurAccSuccess(false, false) reaches
     * clearPureAccCache(false). That removes the same keys a second time, and no progress is
     * reported because isCallBack is false.
     */
    fun clearPureAccCache(isHandCall:Boolean? = true, progressVal: Int? = 10) {
        PrefKeys.removeKeys(
            QyAccelerator.peekInstance()?.qyApplication,
            "curPureAccOkGameInfo",
            "PureAccOkIpStr",
            "PureAccOkPort",
            "PurePingPort",
            "PureAccOkGameId",
            "PureAccOkGamePkgName",
            "PureAccOkZoneFlag",
            "PureAccOkGameName",
            "PureAccOkZoneId",
            "PureAccOkZoneName"
        )

        this.setAccStarting(false)

        if (isHandCall == true) {
            setCurAccSuccess(false, false, progressVal = progressVal)
        }
    }

    var mPureService: IPureVpn? = null

    /**
     * This returns without doing anything when no QyAccelerator instance exists. The stop reason
     * is sent as the cause name, with causeMsg added in parentheses when it is not blank, for
     * example "HAND(msg)".
     */
    fun closeVpnPureService(isCurGameNameNullStopProxy:Boolean ) {
        AppLogger.getInstance().logMessage("=======>closeVpnPureService mPureService：${mPureService}")
        val qyAppCon = QyAccelerator.peekInstance()?.qyApplication ?: return
        //先清除预设的所有游戏代理端口配置信息
        PrefKeys.removeKeys(QyAccelerator.peekInstance()?.qyApplication, PrefKeys.keyCurPureIsGameUdpProxys)

        try {
            if (this.mPureService != null) {
                try {
                    // The unbind happens before the stop call. If stopPureVpn throws, the binding
                    // has already been released.
                    unbindVpnService(qyAppCon)

                    this.mPureService?.stopPureVpn(
                        AccMode.QyPure.name,
                        isCurGameNameNullStopProxy,
                        "${stopCause.name}${if (this.stopCause.causeMsg.isNullOrBlank()) "" else "(${this.stopCause.causeMsg})"}"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The service reference is kept when isCurGameNameNullStopProxy is true, so a
                    // later call can still reach it.
                    if(!isCurGameNameNullStopProxy)
                    this.mPureService = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkBindVpnService(tmpQyPureExistId:Int? = null) {
        QyAccelerator.peekInstance()?.qyApplication?:return

        // A pid supplied by the caller takes priority over a lookup. A negative pid becomes flag
        // -1, which makes bindVpnService skip binding and go to its failure branch.
        var qyPureExistPid = tmpQyPureExistId?:AppLogger.getInstance().findQyPurePid(
            QyAccelerator.peekInstance()?.qyApplication, 1
        )
        AppLogger.getInstance().logMessage("checkBindVpnService qyPureExistPid：${qyPureExistPid}")

        bindVpnService(
            QyAccelerator.peekInstance()?.qyApplication,
            if (qyPureExistPid < 0) -1 else 0
        )
    }

    /**
     * The same connection object must be passed to both bindService and unbindService, so it is
     * created only once here.
     */
    val mPureConnection: ServiceConnection = QyProxyConnection()
    var isBindVpnService = false

    var firstStart = false
    /**
     * Only flag 0 binds. isBindVpnService records whether bindService returned true, and
     * unbindVpnService relies on that value. Any other flag reports event 295, but only when
     * firstStart is still false; firstStart becomes true once progress 0 has been reported.
     */
    fun bindVpnService(context: Context?, vpnServiceFlag: Int) {
        AppLogger.getInstance()
            .logMessage("bindVpnService context：${context}, vpnServiceFlag: ${vpnServiceFlag}")

        if (null == context)
            return

        //判断是否允许创建VpnService服务
        if (vpnServiceFlag == 0) {
            firstStart = false

            val intent = Intent(context, QyProxyService::class.java)
            intent.action = "com.renvatec.libsdk.qyproxy.START_SERVICE"
            this.isBindVpnService = context.bindService(
                intent,
                this.mPureConnection,
                Context.BIND_AUTO_CREATE
            )
        } else {
            AppLogger.getInstance().logMessage("bindVpnPureService failure：the vpnServiceFlag does not match")

            //未标记firstStart时回调295
            if (firstStart == false)
                notifyOnPureAccEventCallBack(
                    295,
                    QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.qy_vpn_add_service_fail),
                    mAccStrategyCall?.focusGamePkgName, mAccStrategyCall?.focusGameZoneFlag
                )
        }
    }

    fun unbindVpnService(context: Context?) {
        try {
            AppLogger.getInstance().logMessage("unBindVpnPureService isBindVpnService：${this.isBindVpnService}")
            if (this.isBindVpnService) {
                // The flag is cleared before unbindService. A second call therefore cannot unbind
                // a connection that is no longer registered, and the platform throws in that case.
                this.isBindVpnService = false
                context?.unbindService(this.mPureConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * accState2 and the name of accFlag are passed as the state code and flag name on the
     * AccNormal status that progress 0 triggers. stopCause builds the reason text for the stop
     * call, and accState holds the last status sent.
     */
    var accState2: Int = 1
    var accFlag: AccFlagState = AccFlagState.Normal
    var stopCause: StopCause = StopCause.HAND
    var accState: AccState = AccState.AccNormal

    /**
     * 回调加速进度
     *
     * @param progressVal 进度或状态码
     * @param curGamePkgName 当前加速的游戏包名
     * @param curGameZoneFlag 当前加速的游戏区服
     */
    fun notifyOnPureAccCurrentProgress(
        progressVal: Int, curGamePkgName: String?, curGameZoneFlag: String?
    ) {
        // While a switch is pending, a progress of 0 is dropped completely, so neither the
        // listeners nor the status mapping receive it.
        if (pendingGameInfo != null && progressVal == 0) {
            //正在切换加速，忽略
            AppLogger.getInstance()
                .logMessage("==notifyOnPureAccCurrentProgress==The current switch is accelerating. Ignore!")
            return
        } else {
            AppLogger.getInstance().logMessage(
                "==notifyOnPureAccCurrentProgress==progress:$progressVal====curGamePkgName:$curGamePkgName====curGameZoneFlag:$curGameZoneFlag"
            )
        }

        accelerateListeners?.iterator()?.forEach {
            it?.onAccCurrentProgress(progressVal, curGamePkgName, curGameZoneFlag)
        }

        //判断严格的加速流程
        when (progressVal) {
            0 -> {
                firstStart = true

                notifyOnPureAccCurrentStatus(
                    AccState.AccNormal,
                    curGamePkgName,
                    curGameZoneFlag,
                    accState2,
                    accFlag.name
                )
            }

            // Success is confirmed only after the configured delay. If a failure or a reset
            // changes accState away from AccStarting in the meantime, the AccSuccess status (code
            // 400) is skipped.
            100 -> {
                //延时后再切换为AccSuccess状态
                AppLogger.getInstance()
                    .delayExecute(QyAccelerator.peekInstance()?.qyAccConfig?.stopEventDelayProgressTime) {
                        //仅在加速成功且上次状态为AccStarting时切换
                        if (this.isCurPureAccSuccess() && accState == AccState.AccStarting) {
                            notifyOnPureAccCurrentStatus(
                                AccState.AccSuccess,
                                curGamePkgName,
                                curGameZoneFlag,
                                400,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.qy_vpn_pure_start_success),
                                this.accNode
                            )
                        } else {
                            AppLogger.getInstance()
                                .logMessage("==notifyOnPureAccEventCallBack==skip change to AccSuccess status, isCurPureAccSuccess:${isCurPureAccSuccess()}==>lastQyAccStatus:${accState}")
                        }
                    }
            }

            else -> {
                // Every value other than 0 and 100, such as 30, is reported as AccStarting with
                // code 104 and the current node.
                notifyOnPureAccCurrentStatus(
                    AccState.AccStarting,
                    curGamePkgName,
                    curGameZoneFlag,
                    104,
                    QyAccelerator.peekInstance()
                        ?.qyApplication?.getString(R.string.qy_vpn_pure_acc_starting),
                    this.accNode
                )
            }
        }
    }

    fun notifyOnPureAccCurrentStatus(
        status: AccState,
        curGamePkgName: String?,
        curGameZoneFlag: String?,
        stateCode: Int,
        accFlagName: String?,
        extraParam: Any? = null
    ) {
        // The state is stored before the listeners run. That way the delayed success check in
        // notifyOnPureAccCurrentProgress sees the most recent status.
        accState = status

        AppLogger.getInstance().logMessage(
            "==notifyOnPureAccCurrentStatus==>status:$status====curGamePkgName:$curGamePkgName====curGameZoneFlag:$curGameZoneFlag====extraParam:$extraParam"
        )

        when (status) {
            AccState.AccSuccess -> {
                // The timestamp is stored as -1 when there is no accelerator instance.
                PrefKeys.putLong(
                    QyAccelerator.peekInstance()?.qyApplication,
                    "PureAccSuccessTimestamp",
                    QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: -1
                )
            }

            AccState.AccFailure -> {
                PrefKeys.putLong(
                    QyAccelerator.peekInstance()?.qyApplication,
                    "PureAccFailureTimestamp",
                    QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: -1
                )

                // The failure handling runs 1500 ms later. The listeners below therefore hear
                // about AccFailure before it runs.
                AppLogger.getInstance().delayExecute(1500) {
                    handlePureAccFailure(
                        curGamePkgName, curGameZoneFlag, stateCode, accFlagName, extraParam
                    )
                }
            }

            else -> {
            }
        }

        // A null list means no one is notified, and null entries in the list are skipped.
        accelerateListeners?.iterator()?.forEach {
            it?.onAccCurrentStatus(
                status, curGamePkgName, curGameZoneFlag, stateCode, accFlagName, extraParam
            )
        }
    }

    //当前流程的加速实例
    var accGameInfo: QyAcctGameInfo? = null
    //准备切换成功的目标加速实例
    var pendingGameInfo: QyAcctGameInfo? = null
    /**
     * accNode is passed as extraParam on the AccStarting and AccSuccess statuses.
     */
    var accNode: QyAcctNodeBean.Node? = null
    var accGameId: Int? = null
    var accelerateListeners: List<OnQyAccelerateListener?>? = null
}
