/*
 * Collects telemetry for one acceleration session and posts it to a reporting server as three
 * separate uploads: a connection-attempt record, a play-quality record, and a renamed log file.
 * VPN callbacks drive it. onGameAccelerateStart builds attemptBean and onGameSwitch builds
 * qualityBean; setters called in between fill their error, node, mode and member fields.
 * onAccelerateError then sends the attempt record and onAccelerateStopped sends the quality
 * record. Each upload has its own in-flight flag that blocks a second send until the request
 * callback clears it, while VPN event names pile up in preferences and are folded into the error
 * messages.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccForeignAttemptBean
import com.renvatec.qyvpn.bean.QyAccForeignQualityBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import listener.VpnCallback
import org.json.JSONArray
import com.gh.gamecenter.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Implements VpnCallback with all session state kept in nullable instance fields; several
 * callbacks have empty bodies and change nothing.
 */
class ForeignAcctReporter : VpnCallback {

    companion object {
        /**
         * Preference key for the chain of VPN event names, each followed by "-"; initContext
         * clears it, onNotifyMessage appends to it and getVpnEventStr reads it.
         */
        internal const val LAST_VPN_EVENT_KEY = "QyVpnEventStr"
    }

    /**
     * Null until resetAllData(true) assigns a random UUID; it is copied into each bean when the
     * bean is built, so beans built while it is null carry null.
     */
    private var sessionId: String? = null
    private var attemptBean: QyAccForeignAttemptBean? = null
    private var qualityBean: QyAccForeignQualityBean? = null
    /**
     * Filled by setMultiZoneNodeJson and attached as "contrast_detection" to the quality JSON
     * only, never to the attempt record.
     */
    private var contrastDetections: JSONArray? = null
    private var zoneId: Int? = null
    private var userInfo:QyUserInfoBean.QyUserInfoEntity? = null
    /**
     * In-flight flags for the attempt, quality and log uploads; each is set before its request and
     * cleared in both request callbacks, so repeated triggers are dropped meanwhile.
     */
    private var attemptUploading = false
    private var qualityUploading = false
    private var logUploading = false
    /**
     * Taken from the synced clock at attempt start and at game switch, and set back to 0 by
     * resetAllData.
     */
    private var startConnectMill: Long? = 0L
    private var startPlayMill: Long? = 0L

    /**
     * 返回已记录的VPN事件串，去掉末尾的分隔符
     */
    private fun getVpnEventStr(context: Context?): String {
        if (context == null)
            return "Unknown"

        // A missing preference is treated as an empty string, which is returned unchanged.
        var vpnEventStr = AccPrefsCleaner.get(context, LAST_VPN_EVENT_KEY) ?: ""
        if (vpnEventStr.isNotBlank()) {
            //最后一个字符未-，应删除
            if (vpnEventStr.contains("-"))
                // Each event is stored with a trailing "-", so dropping the last character turns
                // "A-B-" into "A-B"; a string without any dash is returned as stored.
                vpnEventStr = vpnEventStr.substring(0, vpnEventStr.length - 1)
        }

        return vpnEventStr
    }

    /**
     * 重置sessionId
     */
    private fun resetSessionId() {
        // Each call replaces the id, so beans created afterwards belong to a new session.
        sessionId = UUID.randomUUID().toString()
    }


    override fun initContext(context: Context?) {
        context ?: return
        // Wipes the stored event chain so the new run's error messages do not include events from
        // earlier runs.
        AccPrefsCleaner.remove(context, LAST_VPN_EVENT_KEY)
    }

    override fun setQyUserId(qyAcctNodeModeName: String?) {
        qyAcctNodeModeName ?: return
        // The apply block only logs; the Boolean comparison result passes through unchanged.
        val isQyProxy = (qyAcctNodeModeName == QyAccelerator.AccMode.QyProxy.serviceFlag).apply {
            AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$qyAcctNodeModeName isQyProxy:$this")
        }
        val udpProxy = "qy-vpn-udp"
        attemptBean?.speed_mode?.apply {
            mode_name =
                if (isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else udpProxy
            // The proxy flag maps to its own name and code 4, and any other name maps to
            // "qy-vpn-udp" with code 3. Only beans that exist at call time are updated, so a bean
            // built later keeps its default SpeedMode.
            mode_code = if (isQyProxy) 4 else 3
        }
        qualityBean?.speed_mode?.apply {
            mode_name = if (isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else udpProxy
            mode_code = if (isQyProxy) 4 else 3
        }
    }

    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        // Null, zero or negative codes are ignored, so error_detail keeps whatever it held before.
        if ((errCode ?: 0) <= 0)
            return
        // A blank message becomes a placeholder carrying the code, e.g. errCode 12 gives
        // "SoLayerErrMsgEmpty(12)".
        var paramsErrMsg = if (errMsg == null || errMsg.isBlank()) "SoLayerErrMsgEmpty($errCode)" else errMsg
        attemptBean?.error_detail?.apply {
            error_code = errCode
            error_msg = paramsErrMsg
        }
        qualityBean?.error_detail?.apply {
            error_code = errCode
            error_msg = paramsErrMsg
        }
    }

    override fun reportApiCode(apiCode: Int?) {
    }

    override fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?,
                                     pingSpeedVal: Float?) {
        // The attempt record takes the IP string directly, while the quality record sets it inside
        // its nested client_to_frontnode object.
        nodeIp?.apply {
            attemptBean?.apply {
                client_to_frontnode = nodeIp
            }
            qualityBean?.apply {
                client_to_frontnode?.ip = nodeIp
            }
        }
    }

    override fun reportSubNodeError(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?) {

    }

    /**
     * A non-null detection result is appended to the quality record's list. The switch counter is
     * incremented on every call, including calls with a null result.
     */
    override fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        result?.apply {
            qualityBean?.apply {
                dual_channel_acct_result?.apply {
                    netLinkDetectionResult?.add(result)
                }
            }
        }
        qualityBean?.apply {
            dual_channel_acct_result?.apply {
                switch_times = switch_times?.plus(1)!!
            }
        }
    }

    override fun setPingSpeedMap(pingMap: HashMap<String, Float>?) {

    }

    /**
     * Each entry is split on "#", and only entries with at least three parts are recorded. The
     * first two parts are passed through as text and the third is parsed as the delay; for example
     * "a#b#35" stores delay "35.0", and an unparsable third part stores "-2.0".
     */
    override fun setNodeIpList(list: MutableList<String>?) {
        if (list.isNullOrEmpty())
            return
        list.forEach { pingStr ->
            if (pingStr.isNullOrBlank() || !pingStr.contains("#"))
                return@forEach
            val pingSplits = pingStr.split("#")
            if (pingSplits.size > 2) {
                val speedMilsFloat = try {
                    pingSplits[2].toFloat()
                } catch (err: Exception) {
                    AppLogger.getInstance().logMessage("=======>setQyAcctStatisticsAllNodePingInfo Covert Exception:${err.message}")
                    -2f
                }
                // The snapshot list is created on first use and attached to qualityBean; if there
                // is no qualityBean, the list is built but not kept anywhere.
                var nodeSnapList = qualityBean?.client_to_frontnode_snap
                if (nodeSnapList == null) {
                    nodeSnapList = arrayListOf()
                    qualityBean?.client_to_frontnode_snap = nodeSnapList
                }
                nodeSnapList.add(QyAccForeignQualityBean.ClientToFrontNodeSnap(pingSplits[0], pingSplits[1],
                    QyAccForeignQualityBean.ClientToFrontNodeSnap.DelayBean(speedMilsFloat.toString())))
            }
        }
    }

    /**
     * Needs a context for string resources. It returns early while an earlier quality upload is
     * still in flight, and does nothing when there is no quality bean.
     */
    override fun onAccelerateStopped(context: Context?, curStopAccInfo: VpnCallback.StopCause, vararg extraObj: Any?) {
        context ?: return
        if (qualityUploading) return
        // Only these three stop causes count as user stops (close code 0); every other cause is
        // reported as abnormal (-1).
        val isUserStop = curStopAccInfo == VpnCallback.StopCause.UserSwitchGame || curStopAccInfo == VpnCallback.StopCause.UserNormalStop || curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop
        qualityBean?.let { bean ->
            qualityUploading = true
            bean.close_way?.apply {
                code = if (isUserStop) 0 else -1
                name = context.getString(if (isUserStop) R.string.close_way_user_stop else R.string.close_way_abnormal_stop)
            }
            bean.error_detail?.apply {
                // A code already set by reportErrorCode (positive) or 0 is kept; only a null or
                // negative code is replaced by 0 or -1.
                if ((error_code ?: -1) < 0) {
                    error_code = if (isUserStop) 0 else -1
                }
                // Appends the event chain and stop cause, e.g. "timeout[A-B(UserNormalStop)]"; a
                // null error_msg is rendered as the text "null".
                error_msg = "${error_msg}[${getVpnEventStr(context)}($curStopAccInfo)]"
            }
            bean.acct_time?.apply {
                end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
            }
            bean.acct_time?.apply {
                // Duration is end minus start on the synced clock, with a missing value counted as
                // 0; for example, start 1000 and end 4500 give 3500.
                acct_time_millisecond = (end_time ?: 0) - (start_time ?: 0)
            }
            bean.acct_app?.apply {
                code = 1
                name = "game"
            }
            bean.speed_way?.apply {
                way_name = "自动模式"
            }
            bean.game_zone_rec = 0
            // The bean is serialized and then parsed back so that the contrast_detection array can
            // be added as an extra JSON field.
            val beanStr = JsonUtils.toJson(bean, null)
            val jsonObj = JsonUtils.parseJsonObject(beanStr)
            contrastDetections?.let {
                jsonObj?.put("contrast_detection", it)
            }
            // Posts the raw JSON with Login-Credential and AppId headers, using an empty string
            // for either when it is unknown.
            QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/common_bll/v1/acct_quality", QyReqRequester.RequestType.PostByRaw, mapOf("json" to jsonObj?.toString()), cb0.a1_2.W("Login-Credential" to (userInfo?.login_credential?:""),"AppId" to (QyAccelerator.peekInstance()?.qyAccConfig?.appId?:"")), null, null, null, null, null, null, null, false, false, null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=======>加速质量上报失败!($httpCode)$errMsg")
                        // On failure the bean is left in place, so a later stop event can send it
                        // again.
                        qualityUploading = false
                        return false
                    }

                    override fun onSuccess(jsonStr: String?, o2: Any?, o3: Any?) {
                        AppLogger.getInstance().logMessage("=======>加速质量上报成功")
                        // The identity check keeps a newer bean created by onGameSwitch while the
                        // request was running.
                        if (qualityBean === bean) qualityBean = null
                        qualityUploading = false
                    }
                })
        }
    }

    override fun onGameAccelerateStart(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // Start and end are both set to now with duration 0; onAccelerateError later updates the
        // end time and duration.
        attemptBean = QyAccForeignAttemptBean(
            QyAccForeignAttemptBean.TryTime(
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                0),
           AppLogger.getInstance().getNetworkType(context),sessionId,gameId,gameZoneName,"",
            QyAccForeignAttemptBean.ErrorDetail(),
            QyAccForeignAttemptBean.SpeedMode(),
            QyAccForeignAttemptBean.AcctApp(),
            QyAccForeignAttemptBean.SpeedWayBean(0)
        )
        startConnectMill = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    override fun onSubNodeFailure(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?) {

    }

    /**
     * Needs a context for string resources. It returns early while an attempt upload is in flight,
     * and does nothing without an attempt bean.
     */
    override fun onAccelerateError(context: Context?, code: Int?, errMsg: String?, isSupplement: Boolean?, isRetryMode: Boolean?, vararg extraObj: Any?) {
        context ?: return
        if (attemptUploading) return
        attemptBean?.let { bean ->
            attemptUploading = true
            // A code already set by reportErrorCode (positive) or 0 is kept; otherwise this
            // callback's code is used.
            if ((bean.error_detail?.error_code ?: -1) < 0)
                bean.error_detail?.error_code = code

            // A supplement error appends a fixed string resource; any other error appends
            // "[errMsg(events)(code)]", e.g. "[fail(A-B)(500)]".
            if (isSupplement == true) {
                bean.error_detail?.error_msg = "${bean.error_detail?.error_msg}${context.getString(R.string.acc_supplement_error)}"
            } else {
                bean.error_detail?.error_msg = "${bean.error_detail?.error_msg}[$errMsg(${getVpnEventStr(context)})($code)]"
            }

            bean.try_time?.apply {
                end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
            }
            bean.try_time?.apply {
                try_time_millisecond = (end_time ?: 0) - (start_time ?: 0)
            }
            // is_success is 1 when the code is 400 or the error is a supplement, and 0 in every
            // other case.
            bean.is_success = if (code == 400 || isSupplement == true) 1 else 0
            bean.acct_app?.apply {
                code = 1
                name = "game"
            }
            bean.speed_way?.apply {
                way_name = "自动模式"
            }

            QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/common_bll/v1/submit_try_acct", QyReqRequester.RequestType.PostByRaw, mapOf("json" to JsonUtils.toJson(bean, null)), cb0.a1_2.W("Login-Credential" to (userInfo?.login_credential?:""),"AppId" to (QyAccelerator.peekInstance()?.qyAccConfig?.appId?:"")), null, null, null, null, null, null, null, false, false, null,
                object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=======>加速尝试上报失败!($httpCode)$errMsg")
                        // On failure the bean stays, so a later error callback can try the upload
                        // again.
                        attemptUploading = false
                        return false
                    }

                    override fun onSuccess(jsonStr: String?, o2: Any?, o3: Any?) {
                        AppLogger.getInstance().logMessage("=======>加速尝试上报成功")
                        // Only the bean that was sent is cleared, so a newer attempt started
                        // meanwhile survives.
                        if (attemptBean === bean) attemptBean = null
                        attemptUploading = false
                    }
                })
        }
    }

    override fun onGameSwitch(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // Builds the quality record with empty delay, IP and packet-loss placeholders that
        // reportNodePingSpeed and setNodeIpList fill in later.
        qualityBean = QyAccForeignQualityBean(
            QyAccForeignQualityBean.QualityTime(
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                0),
            AppLogger.getInstance().getNetworkType(context),sessionId,gameId,gameZoneName,
            QyAccForeignQualityBean.ClientToFrontnode(
                QyAccForeignQualityBean.ClientToFrontnode.Delay("ms",""),
                "",
                0,
                QyAccForeignQualityBean.ClientToFrontnode.PackLoss("%","",0)
            ),
            QyAccForeignQualityBean.CloseWay(0),
            QyAccForeignQualityBean.ErrorDetail(),
            QyAccForeignQualityBean.SpeedMode(),
            QyAccForeignQualityBean.AcctApp(),
            QyAccForeignQualityBean.SpeedWayBean(0)
        )
        startPlayMill = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        // Remembered so that later setMultiZoneNodeJson entries are tagged with this zone.
        zoneId = gameZoneId
    }

    override fun setCn2SpeedInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?,
                                 downBand: Float?) {

    }

    override fun checkParamChanged(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        return null
    }

    /**
     * Clears every bean, flag, timestamp and the user info; sessionId stays null unless
     * recreateOnceGroupId is true.
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        sessionId = null
        attemptBean = null
        qualityBean = null
        contrastDetections = null
        attemptUploading = false
        qualityUploading = false
        logUploading = false
        startConnectMill = 0
        startPlayMill = 0
        userInfo = null
        if (recreateOnceGroupId)
            resetSessionId()

    }

    override fun uploadAdditionalNodeInfo(additionalNodeUploadInfo: AdditionalNodeUploadInfo?) {

    }

    override fun setSessionInfoList(sessionInfoList: List<AdditionalSessionInfo.SessionInfo>?) {

    }

    override fun getSdkVersion(): String? {
        // Returns the current session id, which is null until resetAllData(true) has run.
        return sessionId
    }

    override fun setQyUserInfo(qyInfoEntity: QyUserInfoBean.QyUserInfoEntity?) {
        // Null input is ignored. userInfo is kept for the credential headers of later uploads, and
        // member_name is copied into any bean that exists now.
        if (qyInfoEntity != null) {
            userInfo = qyInfoEntity
            attemptBean?.run { member_name = qyInfoEntity.member_name }
            qualityBean?.run { member_name = qyInfoEntity.member_name }
        }
    }

    override fun setCn2NodeInfo(cn2NodeInfo: String?, reconnectNodeInfoStr: String?) {

    }

    override fun setMultiZoneNodeJson(contrastDetect: String?) {
        // Unparsable input yields null and is skipped; otherwise the object is tagged with zone_id
        // when known and appended to the lazily created array.
        val childJson = JsonUtils.parseJsonObject(contrastDetect)
        childJson?.also { json ->
            try {
                zoneId?.let {
                    json.put("zone_id", it)
                }
                if (contrastDetections == null) contrastDetections = JSONArray()
                contrastDetections?.put(json)
            } catch (e: Exception) {
                // A JSON failure is printed and the entry is dropped without affecting state.
                e.printStackTrace()
            }
        }
    }

    override fun setConfigMd5(configMd5Flag: Int?, configMd5: String?) {

    }

    override fun setMultiLinkHopNodeInfo(mainGroupId: String?, vnodeList: ArrayList<QyAcctNodeBean.Node>?, hopDictData: Map<String, ArrayList<QyAcctNodeBean.Node>>?) {

    }

    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {

    }

    override fun onNotifyMessage(ctx: Context?, vpnEvent: String) {
        ctx ?: return
        val lastEvent = AccPrefsCleaner.get(ctx, LAST_VPN_EVENT_KEY) ?: ""
        // Appends the event plus a dash, so "" becomes "A-" and then "A-B-".
        AccPrefsCleaner.put(ctx, LAST_VPN_EVENT_KEY, "$lastEvent$vpnEvent-")

        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getVpnEventStr(ctx)}")
    }

    override fun onLoginResult(context: Context?, isNeedUpload: Boolean, clientType: Int, qyUserName: String?, qyUid: String?, vararg extraObj: Any?) {
        // Uploads only when the caller asks for it, only if the log file exists, and only if no
        // log upload is already running.
        context ?: return
        if (!isNeedUpload) return
        try {
            if (logUploading) return
            // Built from the external cache path and the configured folder and file name; a null
            // part appears as the text "null" in the path.
            val logPathDir = "${context.externalCacheDir?.path}${File.separator}${QyAccelerator.peekInstance()?.qyAccConfig?.logFolder}"
            val logFileName = "${QyAccelerator.peekInstance()?.qyAccConfig?.logFileName}.txt"
            val oldFile = File(logPathDir, logFileName)
            // The upload name joins the device id, synced timestamp, uid, user name and a fixed
            // build string.
            val renameStr = String.format("%s_%s_%s_%s_v%s_vpn_sdk_log.txt",
                QyAccelerator.peekInstance()?.getDeviceUuid(),
                QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                qyUid,
                qyUserName,
                "20250418_154034")
            val renameFile = File(logPathDir, renameStr)
            if (oldFile.exists()) {
                logUploading = true
                // Only String extras are appended to the log, each as a timestamped entry; other
                // types are ignored.
                extraObj.forEach { any ->
                    if (any is String) {
                        val tmpLogContent = any
                        appendLogLine(oldFile, tmpLogContent)
                    }
                }
                // The log is moved to the descriptive name, and the renamed file is what gets read
                // and sent.
                oldFile.renameTo(renameFile)

                // Multipart upload: the credential is sent as a form field, AppId as a header, and
                // the file bytes are read fully into memory.
                QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/external/$clientType/log/action/upload", QyReqRequester.RequestType.UploadByPost, mapOf("Login-Credential" to userInfo?.login_credential), cb0.a1_2.M("AppId" to (QyAccelerator.peekInstance()?.qyAccConfig?.appId?:"")), renameFile.name, renameFile.readBytes(), null, null, null, null, null, false, false, null,
                    object : QyReqRequesterAllCallback {
                        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                            AppLogger.getInstance().logMessage("=======>加速日志上报失败!($httpCode)$errMsg")
                            try {
                                // After a failure, a renamed file larger than 8 MiB (8 * 1024 *
                                // 1024 bytes) is deleted, while smaller ones are kept on disk.
                                if (renameFile.length() > 8 * 1024 * 1024) {
                                    renameFile.delete()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            logUploading = false
                            return false
                        }

                        override fun onSuccess(jsonStr: String?, o2: Any?, o3: Any?) {
                            AppLogger.getInstance().logMessage("=======>加速日志上报成功")
                            try {
                                // A successful upload removes the renamed copy.
                                renameFile.delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            logUploading = false
                        }
                    })

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception before the request clears the flag so a later login can try again.
            logUploading = false
        }
    }

    /**
     * 追加日志行
     *
     * @param oldLogDir 日志文件
     * @param content 追加的日志内容
     */
    private fun appendLogLine(oldLogDir: File?, content: String?) {
        // Does nothing for a missing file or blank content.
        if (oldLogDir == null || !oldLogDir.exists() || content.isNullOrBlank()) return
        var oos: FileOutputStream? = null
        try {
            // Opens the file in append mode, so existing log lines are kept.
            oos = FileOutputStream(oldLogDir, true)//只写不读模式
            val syncedDateTime = QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss")
            // Each entry is prefixed with the synced time, e.g. "2020-01-01-00:00:00 text".
            var msg = String.format("%s %s", syncedDateTime, content)
            //应用层加密
            val enabledEnc = QyAccelerator.peekInstance()?.qyAccConfig?.isLogEncrypt

            if (enabledEnc == true)
                // Encrypts only when the config enables it; if encryption returns null, the plain
                // message is written.
                AccSdkHelper2.getInstance().encryptAes(msg)?.let { msg = it }

            // Each entry is surrounded by newlines so it starts and ends on its own line.
            oos.write(("\n$msg\n").toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // The stream is closed in finally whether the write succeeded or not.
                oos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
