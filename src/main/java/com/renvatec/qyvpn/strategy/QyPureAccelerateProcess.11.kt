/*
 * Tracks one pure-acceleration run and turns numeric event codes into state changes, listener
 * calls and VPN callback calls. notifyPureAccEvent is the hub. By code range it sets flagState and
 * curAccEventCode, reports failure states and closes the VPN service. On error paths it emits a
 * follow-up code 500, which records the failure and deletes the split-flow cache file.
 * recordAccNodeResult keeps a per-IP history of outcomes under one fixed key and copies each
 * result into the per-game success record.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAccDomesticNodeResultRecord
import com.renvatec.qyvpn.bean.QyAccDomesticNodeSuccessRecord
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import e50.AppStringRes
import listener.VpnCallback
import app.torrofen.SpeedTest
import unnamed.PrefKeys
import unnamed.AccSdkHelper2
import unnamed.AppLogger
import java.io.File

class QyPureAccelerateProcess(
    val accelerateStrategy: QyAccProcessStrategy.UserInfoProvider? = null,
    val vpnCallback: VpnCallback? = null
) {
    /**
     * Every flag here except isPureAccStarted is reset to false when event 400 arrives.
     */
    var isPureAccEndNoSuccess = false
    var isPureAccRetrying = false
    var isPureAccNodeSwitching = false
    var isPureAccStopRequested = false
    var isPureAccErrNotified = false
    var isPureAccStarted = false
    var count: Int? = null
    var curAccEventCode: Int = 0 //当前状态的code
    var curAccEventMsg: String? = null
    var flagState: QyAccelerator.AccFlagState = QyAccelerator.AccFlagState.FlagForErrStopped //标记加速状态是不是正常
    /**
     * Starts as the enum's first constant and is passed to onVpnStopped for the stop codes 310,
     * 340, 350, 370 and 380.
     */
    var curStopVpnCause: VpnCallback.StopCause = VpnCallback.StopCause.values()[0]
    var curPureAccOkGameInfo: QyAcctGameInfo? = null //最近一次加速成功游戏信息
    var curDomesticNodeGameInfo: QyAcctGameInfo? = null
    var curPureAccStartTime: Long = 0L // 启动加速记录的时间
    /**
     * Null means no listeners. Otherwise every listener is told about every event code, including
     * codes no branch handles.
     */
    var accStateListeners: MutableList<OnQyAccelerateListener>? = null //纯加速事件回调方法列表
    var pureAccFocusUids: java.util.ArrayList<String>? = null
    var pureAccFocusNodeInfo: String? = null

    fun deletePureAccCacheFile() {
        try {
            // The path is built from the application, which is null when no accelerator instance
            // exists. Any exception is printed and swallowed, so a failed delete is silent.
            val pureCacheFile = File(AccSdkHelper2.getInstance().pureSplitFlowCachePath(QyAccelerator.sInstance()?.qyApplication))
            if (pureCacheFile.exists()) {
                pureCacheFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 记录节点加速结果
     */
    fun recordAccNodeResult(gameId: Int?,
                            areaId: Int?,
                            accNodeIp: String?,
                            isAccSuccess: Boolean) {
        try {
            // With a null or blank IP nothing is recorded, neither the history nor the success
            // record.
            if (accNodeIp == null || accNodeIp.isBlank()) {
                return
            }

            // Falls back to an empty record when nothing is stored under this key.
            var historyRecord = QyAccDomesticNodeResultRecord.readAccNodeResultRecord("PureNodeResultRecordKey")
                    ?: QyAccDomesticNodeResultRecord()

            //上一次记录已过期（24小时），则清除掉
            if (System.currentTimeMillis() - historyRecord.recordTimestamp > 24 * 60 * 60 * 1000L) {
                // If the stored timestamp is more than 86,400,000 ms (24 h) old, the whole history
                // for every IP is dropped, not just this IP's. For example, a record saved 25 h
                // ago is deleted and replaced with a fresh one.
                QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord("PureNodeResultRecordKey")
                historyRecord = QyAccDomesticNodeResultRecord()
            }

            var listRecord: MutableList<QyAccDomesticNodeResultRecord.AccNodeResultBean>? = historyRecord.recordHashMap[accNodeIp]
            // An existing but empty list is replaced by a new list as well.
            if (listRecord == null || listRecord.isEmpty()) {
                listRecord = ArrayList()
            }
            // Entries are only ever appended, so an IP's list grows until the whole record
            // expires.
            listRecord.add(QyAccDomesticNodeResultRecord.AccNodeResultBean(System.currentTimeMillis(), isAccSuccess))
            historyRecord.recordHashMap[accNodeIp] = listRecord
            // The full record, covering all IPs, is written back under the same key.
            QyAccDomesticNodeResultRecord.saveAccNodeResultRecord(historyRecord, "PureNodeResultRecordKey")

            if (isAccSuccess) {
                QyAccDomesticNodeSuccessRecord.appendAccSuccessInfo(gameId, areaId, accNodeIp)
            } else {
                // On failure only the game and area are passed, not the IP.
                QyAccDomesticNodeSuccessRecord.checkDelAccSuccessInfo(gameId, areaId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理纯加速事件，并通知监听者与回调
     */
    fun notifyPureAccEvent(eventCode: Int, eventMsg: String? = null, curGamePkgName: String? = null, curGameZoneFlag: String? = null) {
        val accApp = QyAccelerator.sInstance()?.qyApplication
        AppLogger.getInstance().log("==notifyOnPureAccEventCallBack==eventCode:$eventCode====eventMsg:$eventMsg====curGamePkgName:$curGamePkgName====curGameZoneFlag:$curGameZoneFlag")
        when (eventCode) {
            in 200..350 -> {
                flagState = QyAccelerator.AccFlagState.FlagForErrStopped
                this.curAccEventCode = eventCode
                notifyOnPureAccCurrentStatus(QyAccelerator.AccState.AccFailure, curGamePkgName, curGameZoneFlag, eventCode, eventMsg)
                notifyOnPureAccCurrentStatus(QyAccelerator.AccState.AccErrStopping, curGamePkgName, curGameZoneFlag, eventCode, eventMsg)
                // For 290, 295, 296 and 302, gameTrunk is false. The service is closed with false,
                // and a 500 event plus an error dialog follow at once. Other codes such as 310
                // close with true and emit no 500 here. Codes 200–289 get a 500 after 1000 ms.
                if (eventCode in 290..350) {
                    val gameTrunk = eventCode != 290 && eventCode != 295 && eventCode != 296 && 302 != eventCode
                    closeVpnPureService(gameTrunk)
                    if (!gameTrunk) {
                        // This nested call dispatches its own listener and callback notifications
                        // first, so listeners see 500 before the original code.
                        notifyPureAccEvent(500, accApp?.getString(AppStringRes.StringRes.acc_err_end_tip), curGamePkgName = curGamePkgName, curGameZoneFlag = curGameZoneFlag)
                        accApp?.let { AppLogger.getInstance().showErrorDialog(it) }
                    }
                } else {
                    AppLogger.getInstance().delayExecute(1000) {
                        // The application is read again when the delayed block runs, not captured
                        // from accApp.
                        notifyPureAccEvent(500, eventMsg = QyAccelerator.sInstance()?.qyApplication?.getString(AppStringRes.StringRes.acc_err_end_tip), curGamePkgName = curGamePkgName, curGameZoneFlag = curGameZoneFlag)
                    }
                }
            }
            380 -> {
                // 380 only closes the service. It sends no status notice, unlike 370.
                closeVpnPureService(true)
            }
            370 -> { //加速结束,正在关闭中
                notifyOnPureAccCurrentStatus(QyAccelerator.AccState.AccOkStopping, curGamePkgName, curGameZoneFlag, eventCode, eventMsg)
                closeVpnPureService(true)
            }
            400 -> { //正常结束
                flagState = QyAccelerator.AccFlagState.FlagForOkStopped
                this.curAccEventCode = eventCode
                isPureAccEndNoSuccess = false
                isPureAccRetrying = false
                isPureAccNodeSwitching = false
                isPureAccStopRequested = false
                isPureAccErrNotified = false
                // The last successful game info is stored as JSON in preferences before success is
                // reported.
                PrefKeys.putString(accApp, "curPureAccOkGameInfo", AppLogger.getInstance().toJsonString(curPureAccOkGameInfo))
                SpeedTest.getInstance().onPureAccSuccess()
                setCurAccSuccess(true)
                //收集加速用时
                val totalTimeConsume = (System.currentTimeMillis() - curPureAccStartTime) / 1000f
                // Elapsed time is in seconds as a float. For example, a start 12,500 ms ago logs
                // 12.5s.
                AppLogger.getInstance().log("==PureAcc启动加速总耗时==>${totalTimeConsume}s")
            }
            in 100..103 -> {
                // Codes 100–103 get the same failure reporting as 200–289, followed by a delayed
                // 500.
                flagState = QyAccelerator.AccFlagState.FlagForErrStopped
                this.curAccEventCode = eventCode
                notifyOnPureAccCurrentStatus(QyAccelerator.AccState.AccFailure, curGamePkgName, curGameZoneFlag, eventCode, eventMsg)
                notifyOnPureAccCurrentStatus(QyAccelerator.AccState.AccErrStopping, curGamePkgName, curGameZoneFlag, eventCode, eventMsg)
                AppLogger.getInstance().delayExecute(1000) {
                    notifyPureAccEvent(500, eventMsg = QyAccelerator.sInstance()?.qyApplication?.getString(AppStringRes.StringRes.acc_err_end_tip), curGamePkgName = curGamePkgName, curGameZoneFlag = curGameZoneFlag)
                }
            }
            500 -> { // 错误结束
                // 500 ends the error paths: it reports failure, deletes the cache file and marks
                // the run unsuccessful, but leaves flagState unchanged.
                SpeedTest.getInstance().onPureAccFailure()
                //清除缓存
                deletePureAccCacheFile()
                setCurAccSuccess(false)
            }
        }

        accStateListeners?.forEach { //通用回调
            it?.onAccEventCallBack(eventCode, eventMsg, curGamePkgName, curGameZoneFlag)
        }

        when {
            // The first matching branch wins. 200–299 and 400 get one event call. 300–304 add a
            // log submit. 305–309, 100–103 and 500 get no VPN callback.
            eventCode in 200 until 300 || eventCode == 400 -> {
                vpnCallback?.onAccEventChanged(accApp, eventCode, eventMsg, false, false, resolveByFlag(null))
            }
            eventCode in 300 until 305 -> {
                vpnCallback?.onAccEventChanged(accApp, eventCode, eventMsg, false, false, resolveByFlag(null))
                vpnCallback?.onSubmitVpnLog(accApp, QyAccelerator.sInstance()?.qyAccConfig?.isSubmitVpnLog == true,
                        QyAccelerator.sInstance()?.qyAccConfig?.clientType ?: 0,
                        QyAccelerator.sInstance()?.qyUserToken, accelerateStrategy?.curUserInfo?.uid, resolveByFlag(-1))
            }
            eventCode == 310 || eventCode == 350 || eventCode == 370 || eventCode == 380 || eventCode == 340 -> { //结束加速
                // The true argument is passed only for the stop codes. These also report
                // onVpnStopped with curStopVpnCause and submit the log.
                vpnCallback?.onAccEventChanged(accApp, eventCode, eventMsg, true, false, resolveByFlag(null))
                vpnCallback?.onVpnStopped(accApp, curStopVpnCause, resolveByFlag(null))
                vpnCallback?.onSubmitVpnLog(accApp, QyAccelerator.sInstance()?.qyAccConfig?.isSubmitVpnLog == true,
                        QyAccelerator.sInstance()?.qyAccConfig?.clientType ?: 0,
                        QyAccelerator.sInstance()?.qyUserToken, accelerateStrategy?.curUserInfo?.uid, resolveByFlag(-1))
            }
        }
    }
}
