/*
 * Collects statistics for an accelerator session into two report beans, a connection attempt bean
 * and a quality bean, and posts them as JSON to the report server. It implements VpnCallback, so
 * the VPN layer drives it. The start methods create the beans and record start times. Setter
 * callbacks fill in node, TLS, error and mode details while the session runs, and the finish
 * methods serialize, prune and send each bean once, guarded by reported and stopReported. After a
 * successful main report, the bean is copied into a pending slot, so per-area sub-channel reports
 * built from node data stored by updateNodeInfo still work once the main bean is cleared. A
 * dash-separated VPN event log kept in PrefsStore is folded into error messages, uploadAccLog
 * renames and uploads the local log file, and resetReports clears all of this state between
 * sessions.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccLagoFastAttemptBean
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
import com.renvatec.qyvpn.bean.QyAccMobileQualityBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import app.torrofen.AesKeyProvider
import listener.VpnCallback
import res.AppStringRes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "unused")
class AcctReportManager : VpnCallback {
    /**
     * Random UUID set by refreshSessionId. It is copied into each new bean as connect_id (and also
     * as download_id for quality) and returned by currentSessionId. It stays null after
     * resetReports unless a new one is requested.
     */
    private var sessionId: String? = null
    /**
     * Main attempt bean. startAttemptReport creates it and the success callback of its main report
     * sets it to null; the setters that write into it do nothing while it is null.
     */
    private var fastAttemptBean: QyAccLagoFastAttemptBean? = null
    private var qualityBean: QyAccMobileQualityBean? = null
    /**
     * Set when finishAttemptReport starts sending, so a second finish call is ignored. Either
     * callback of a main attempt report clears it again, and so does resetReports.
     */
    private var reported: Boolean = false
    /**
     * The same guard for finishQualityReport, cleared by the main quality report callbacks.
     */
    private var stopReported: Boolean = false
    /**
     * True from the start of a log upload until its request calls back, so overlapping
     * uploadAccLog calls return early.
     */
    private var logUploading: Boolean = false
    /**
     * Area name to node list, stored by updateNodeInfo. applyNodeDelays reads it, so a sub-channel
     * report is only sent for an area that has an entry here.
     */
    private var nodeMap: Map<String, ArrayList<QyAcctNodeBean.Node>>? = null
    /**
     * Area names already sent as sub-channel attempt reports, so each area goes out at most once
     * until resetReports installs a new list.
     */
    private var reportedFastAreas: ArrayList<String> = arrayListOf()
    /**
     * Area names already sent as sub-channel quality reports, with the same once-per-area rule.
     */
    private var reportedQualityAreas: ArrayList<String> = arrayListOf()
    /**
     * Contrast detection objects gathered by addContrastDetection; finishQualityReport puts the
     * whole array into the quality body.
     */
    private var contrastDetections: JSONArray? = null
    /**
     * Area name to local delay value, read into game_delay_local for the main quality bean and for
     * sub-channel quality reports.
     */
    private var delayMap: HashMap<String, Float>? = null
    /**
     * Copy of the attempt bean taken after its main report succeeded. It is the base for
     * sub-channel attempt reports once fastAttemptBean is null.
     */
    private var pendingFastAttempt: QyAccLagoFastAttemptBean? = null
    /**
     * Copy of the quality bean taken after its main report succeeded, used the same way by
     * reportSubChannelQuality.
     */
    private var pendingQuality: QyAccMobileQualityBean? = null
    /**
     * Synced clock value from startAttemptReport; finishAttemptReport subtracts it from the
     * current synced time to get try_time_millisecond.
     */
    private var tryStartMillis: Long? = 0L
    /**
     * Synced clock value from startQualityReport; it is only set here and reset to 0 by
     * resetReports.
     */
    private var qualityStartMillis: Long? = 0L

    /**
     * Reads the stored event string and drops the trailing dash that appendVpnEvent adds after
     * every event. For example, events A then B are stored as "A-B-" and returned as "A-B".
     * Returns "Unknown" without a context and an empty string when nothing is stored.
     */
    fun getVpnEventLog(context: Context?): String {
        if (context == null) return "Unknown"
        var eventsLog = PrefsStore.getString(context, "QyVpnEventStr") ?: ""
        // The isNotBlank check keeps the substring call away from an empty string, and only one
        // trailing dash is removed.
        if (eventsLog.isNotBlank() && eventsLog.endsWith("-")) {
            eventsLog = eventsLog.substring(0, eventsLog.length - 1)
        }
        return eventsLog
    }

    fun refreshSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * Sends an attempt body as a raw POST to the submit_try_acct path of the configured report
     * server, with the user token (or an empty string) in the Login-Credential header.
     * isSubChannel only changes the log text and makes both callbacks return before touching any
     * state, so a sub-channel report never clears the main bean or the reported flag.
     */
    fun sendTryReport(context: Context?, dataJsonStr: String?, isSubChannel: Boolean? = false) {
        if (context == null) return
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/client/submit_try_acct",
            QyReqRequester.RequestType.PostByRaw,
            mapOf("json" to dataJsonStr),
            headerModify = mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
            isNeedEncrypt = false,
            allCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(result: String?, obj: Any?, obj2: Any?) {
                    AppLogger.getInstance().logMessage("=======>${if (true == isSubChannel) "子通道" else ""}加速尝试上报成功")
                    if (true == isSubChannel) return
                    // Keep a copy for later sub-channel reports, then drop the main bean
                    pendingFastAttempt = AppLogger.getInstance().deserializeFromString(AppLogger.getInstance().serializeToUrlString(fastAttemptBean)) as QyAccLagoFastAttemptBean?
                    fastAttemptBean = null
                    // With fastAttemptBean now null, finishAttemptReport still returns early after
                    // this flag is cleared, until startAttemptReport creates a new bean.
                    reported = false
                }
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=======>${if (true == isSubChannel) "子通道" else ""}加速尝试上报失败!($httpCode)$errMsg")
                    if (true == isSubChannel) return false
                    // A failed main report keeps fastAttemptBean and clears the flag, so a later
                    // finishAttemptReport call can append to and resend the same bean.
                    reported = false
                    return false
                }
            }
        )
    }

    /**
     * Quality counterpart of sendTryReport, posting to the acct_quality path. It follows the same
     * sub-channel rule, but uses qualityBean, pendingQuality and stopReported.
     */
    fun sendQualityReport(context: Context?, dataJsonStr: String?, isSubChannel: Boolean? = false) {
        if (context == null) return
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressReport}/api/data_report/client/acct_quality",
            QyReqRequester.RequestType.PostByRaw,
            mapOf("json" to dataJsonStr),
            headerModify = mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
            isNeedEncrypt = false,
            allCallback = object : QyReqRequesterAllCallback {
                override fun onSuccess(result: String?, obj: Any?, obj2: Any?) {
                    AppLogger.getInstance().logMessage("=======>${if (true == isSubChannel) "子通道" else ""}加速质量上报成功")
                    if (true == isSubChannel) return
                    // Keep a copy for later sub-channel reports, then drop the main bean
                    pendingQuality = AppLogger.getInstance().deserializeFromString(AppLogger.getInstance().serializeToUrlString(qualityBean)) as QyAccMobileQualityBean?
                    qualityBean = null
                    stopReported = false
                }
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=======>${if (true == isSubChannel) "子通道" else ""}加速质量上报失败!($httpCode)$errMsg")
                    if (true == isSubChannel) return false
                    // A failed main quality report keeps qualityBean, so finishQualityReport can
                    // run again and resend it.
                    stopReported = false
                    return false
                }
            }
        )
    }

    /**
     * Appends one line, the synced time in yyyy-MM-dd-HH:mm:ss form, a space, the text and a
     * newline, to an existing file opened in append mode. A missing file or blank text returns
     * without writing. IO errors are printed and the stream is closed in finally.
     */
    fun appendLogLine(file: File?, text: String?) {
        var os: FileOutputStream? = null
        if (file == null || !file.exists() || text.isNullOrBlank()) return
        try {
            os = FileOutputStream(file, true)
            // If no accelerator instance is present, String.format prints the time part as "null".
            val line = String.format("%s %s\n", QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"), text)
            os.write(line.toByteArray())
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Fills the encrypted multi-hop ips and the minimum delay of the area's nodes into the given beans
    fun applyNodeDelays(areaName: String?, qyAcctSubAttemptBean: QyAccLagoFastAttemptBean? = null, qyAcctSubQualityBean: QyAccMobileQualityBean? = null): Boolean {
        // Returns false and leaves both beans untouched when the area name is blank, no node map
        // is stored, or the area has no entry. Callers only build and send a sub-channel report
        // when this returns true.
        if (areaName.isNullOrBlank() || nodeMap.isNullOrEmpty()) {
            return false
        }
        val ips = nodeMap?.get(areaName) ?: return false
        // 9999 is the "no delay seen" marker. For nodes with delaySum 45, null and 30, the loop
        // ends with 30; if every delaySum is null, it stays 9999 and game_delay is not written.
        var minimumDelay = 9999f
        val multiList = arrayListOf<QyAccLagoFastAttemptBean.MultiHopIp>()
        for (ip in ips) {
            val sumDelay = ip.delaySum
            if (null != sumDelay) {
                minimumDelay = Math.min(sumDelay.toFloat(), minimumDelay)
            }
            val srcIps = arrayListOf<String?>()
            if (null != ip.paths) {
                for (srcIp in ip.paths!!) {
                    srcIps.add(srcIp?.ip)
                }
            }
            // Each node becomes one MultiHopIp entry holding its total delay, the ips of its path
            // entries in order (null for null entries) and its per-path delays.
            multiList.add(QyAccLagoFastAttemptBean.MultiHopIp(ip.delaySum, srcIps, ip.pathDelays))
        }
        val ipJson = AcctJsonHelper.toJsonString(multiList)
        if (!ipJson.isNullOrBlank()) {
            // The key is the hex digest of the configured commonAesDesKey bytes cut to its first
            // 16 characters. DesCipher encrypts the JSON bytes with it and AccSdkHelper2 encodes
            // the result to a string. Only the attempt bean gets this field; the quality bean only
            // gets the delay.
            val aesKey = (AesKeyProvider.getInstance()).toHexDigest(QyAccelerator.peekInstance()?.qyAccConfig?.commonAesDesKey?.toByteArray())?.substring(0, 16)
            if (null != qyAcctSubAttemptBean) {
                qyAcctSubAttemptBean.multi_hop_ip_encry = (AccSdkHelper2.getInstance()).encodeToString(DesCipher.getInstance().encrypt(aesKey, ipJson.toByteArray()))
            }
        }
        // The minimum delay is written only when at least one node had a delaySum below the
        // marker.
        if (minimumDelay < 9999f) {
            (qyAcctSubQualityBean?.game_delay)?.value = minimumDelay
        }
        // True as soon as the area has a node list, even when no bean was passed or no node
        // carried a delay.
        return true
    }

    override fun currentSessionId(): String? {
        return sessionId
    }

    override fun onApiCode(apiCode: Int?) {

    }

    /**
     * Creates a fresh attempt bean, replacing any earlier one, with a zero try time and the
     * current session id. The game_name field receives gameZoneName. New empty sub-objects are
     * created for the front node, error detail and speed mode.
     */
    override fun startAttemptReport(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        fastAttemptBean = QyAccLagoFastAttemptBean(
            try_time = QyAccLagoFastAttemptBean.TryTime(0L),
            network_type = AppLogger.getInstance().getNetworkType(context),
            connect_id = sessionId,
            game_id = gameId,
            game_name = gameZoneName,
            game_zone_id = gameZoneId,
            client_to_frontnode = QyAccLagoFastAttemptBean.ClientToFrontNode(),
            error_detail = QyAccLagoFastAttemptBean.ErrorDetail(),
            speed_mode = QyAccLagoFastAttemptBean.SpeedMode()
        )
        // Start point for the elapsed try time computed in finishAttemptReport.
        tryStartMillis = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    override fun finishAttemptReport(context: Context?, code: Int?, errMsg: String?, isSupplement: Boolean?, isRetryMode: Boolean?, vararg extraObj: Any) {
        // Runs at most once per bean. It needs a context and an existing bean, and it stops while
        // a send is pending or after a main report succeeded.
        if (context == null || reported || null == fastAttemptBean) return
        reported = true
        // The code passed here is used only when no non-negative code is stored yet (null counts
        // as -1). For example, after setSoLayerError(12), a finish with code 400 keeps 12 as the
        // error code.
        if (((fastAttemptBean!!.error_detail)?.error_code ?: -1) < 0) {
            (fastAttemptBean!!.error_detail)?.error_code = code
        }
        (fastAttemptBean!!.error_detail)?.error_msg += if (true == isSupplement) context.getString(AppStringRes.StringRes.supplement_msg) else "[${errMsg}(${getVpnEventLog(context)})(${code})]"
        // Elapsed try time is the current synced time minus tryStartMillis, with null values
        // counted as 0.
        with(fastAttemptBean!!.try_time) {
            this?.try_time_millisecond = ((QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0L) - (tryStartMillis ?: 0L))
        }
        // Code 400, or a supplement call, marks the attempt as successful (1); every other code
        // gives 0.
        fastAttemptBean!!.is_success = if ((code == 400) or (true == isSupplement)) 1 else 0
        // When setGeoIp stored a path in md5 and that file exists, md5 is replaced with the result
        // of a call on that file. Otherwise the flag is set to 0 and md5 to null.
        fastAttemptBean!!.geoip?.run {
            if (!this.md5.isNullOrBlank() && File(this.md5!!).exists()) {
                this.md5 = sb0.q_2.a0(File(this.md5!!))
            } else {
                this.flag = 0
                this.md5 = null
            }
        }
        // Among the extra objects, only BootTimeConsuming values are used, and the last one wins
        // as ping_dur.
        if (extraObj.isNotEmpty()) {
            for (obj in extraObj) {
                if (obj is QyAccLagoFastAttemptBean.BootTimeConsuming) {
                    fastAttemptBean!!.ping_dur = obj
                }
            }
        }
        val bodyJson = AcctJsonHelper.toJson(fastAttemptBean, null)
        sendTryReport(context, bodyJson)
    }

    /**
     * Keeps the caller's map reference; lookups happen later, in updateNodeInfo and
     * reportSubChannelQuality.
     */
    override fun setLocalDelayMap(delayMap: HashMap<String, Float>?) {
        this.delayMap = delayMap
    }

    /**
     * The front node ip goes to both beans, the node name only to the attempt bean, and only the
     * beans that currently exist are touched.
     */
    override fun setFrontNodeInfo(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?) {
        nodeIp?.run {
            fastAttemptBean?.client_to_frontnode?.ip = this
            qualityBean?.client_to_frontnode?.ip = this
        }
        nodeName?.run {
            (fastAttemptBean?.client_to_frontnode)?.client_to_frontnodename = this
        }
    }

    override fun setZoneIds(normalZoneId: Int?, multiZoneId: Int?) {

    }

    override fun setTransitInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?, downBand: Float?) {

    }

    /**
     * Handles three keys whose values must be JSON strings; any other key or value type is
     * ignored. This method always returns null.
     */
    override fun setReportParam(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        when (paramKey) {
            VpnCallback.ParamKey.DelayDetectionResult -> {
                if (paramVal != null && paramVal is String) {
                    (qualityBean)?.client_delay_json = paramVal
                }
            }
            VpnCallback.ParamKey.UseTlsSuccess -> {
                if (paramVal != null && paramVal is String) {
                    // A parsed TlsOk replaces report_use_tls on both beans; a value that fails to
                    // parse changes nothing.
                    val tlsMod = AcctJsonHelper.fromJson(paramVal, QyAccMobileAttemptBean.TlsOk::class.java)
                    if (null != tlsMod) {
                        fastAttemptBean?.report_use_tls = tlsMod
                        qualityBean?.report_use_tls = tlsMod
                    }
                }
            }
            VpnCallback.ParamKey.UseTlsFailure -> {
                if (paramVal != null && paramVal is String) {
                    val tlsErr = AcctJsonHelper.fromJson(paramVal, QyAccMobileAttemptBean.TlsErr::class.java)
                    if (null != tlsErr) {
                        // The failure list is created when it is null or empty, then the same
                        // TlsErr object is appended to both beans' lists, so failures add up over
                        // the session.
                        if (fastAttemptBean?.report_use_tls_failed.isNullOrEmpty()) {
                            fastAttemptBean?.report_use_tls_failed = ArrayList<QyAccMobileAttemptBean.TlsErr>()
                        }
                        fastAttemptBean?.report_use_tls_failed?.add(tlsErr)
                        if (qualityBean?.report_use_tls_failed.isNullOrEmpty()) {
                            qualityBean?.report_use_tls_failed = ArrayList<QyAccMobileAttemptBean.TlsErr>()
                        }
                        qualityBean?.report_use_tls_failed?.add(tlsErr)
                    }
                }
            }
            else -> {
            }
        }
        return null
    }

    /**
     * Only positive codes are stored, overwriting code and message on both beans. A blank message
     * becomes "SoLayerErrMsgEmpty(code)". A stored positive code is kept by finishAttemptReport
     * and finishQualityReport.
     */
    override fun setSoLayerError(errCode: Int?, errMsg: String?) {
        if (errCode != null && errCode > 0) {
            val finalMsg = if (errMsg.isNullOrBlank()) "SoLayerErrMsgEmpty($errCode)" else errMsg
            (fastAttemptBean?.error_detail)?.error_code = errCode
            (fastAttemptBean?.error_detail)?.error_msg = finalMsg
            (qualityBean?.error_detail)?.error_code = errCode
            (qualityBean?.error_detail)?.error_msg = finalMsg
        }
    }

    override fun reportSubChannelQuality(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any) {
        if (context == null) return
        // Report on a copy so the main quality bean stays untouched
        val subQualityBean = if (null == qualityBean) this.pendingQuality else {
            AppLogger.getInstance().deserializeFromString(AppLogger.getInstance().serializeToUrlString(qualityBean)) as QyAccMobileQualityBean?
        }
        subQualityBean?.run {
            // errMsg must be a JSON object; its "area" and "address" fields are read. A non-JSON
            // errMsg means nothing is sent.
            val area = AcctJsonHelper.parseJsonObject(errMsg)
            if (area != null) {
                val areaName = area.optString("area")
                // An area already sent is skipped. A blank area is not checked here, but
                // applyNodeDelays then returns false.
                if (!areaName.isNullOrBlank() && reportedQualityAreas.contains(areaName)) {
                    AppLogger.getInstance().logMessage("=======>子通道加速质量${areaName}上报过了,Skip")
                    return
                }
                // The area is recorded as sent only after applyNodeDelays accepts it, so an area
                // missing from nodeMap can be reported later, once updateNodeInfo stores it.
                if (applyNodeDelays(areaName, null, this)) {
                    reportedQualityAreas.add(areaName)
                    // Zone, mode and front-node statistics from the main session are replaced or
                    // nulled, so the body describes only this area. The ip comes from "address",
                    // or subIp when that field is missing or empty.
                    this.game_delay_local = delayMap?.get(areaName)
                    this.game_zone_id = null
                    this.game_zone = areaName
                    (this.speed_mode)?.mode_code = null
                    (this.speed_mode)?.mode_name = null
                    (this.client_to_frontnode)?.ip = area.optString("address").ifEmpty { subIp }
                    (this.client_to_frontnode)?.delay?.value = null
                    (this.client_to_frontnode)?.delay?.count = null
                    (this.client_to_frontnode)?.delay?.unit = null
                    (this.client_to_frontnode)?.pack_loss?.value = null
                    (this.client_to_frontnode)?.pack_loss?.count = null
                    (this.client_to_frontnode)?.pack_loss?.unit = null
                    (this.client_to_frontnode)?.network_shake?.value = null
                    (this.client_to_frontnode)?.network_shake?.times = null
                    (this.client_to_frontnode)?.network_shake?.unit = null
                    (this.dual_channel_acct_result)?.netLinkDetectionResult = arrayListOf()
                    (this.dual_channel_acct_result)?.switch_times = 0
                    (this.error_detail)?.error_code = code
                    (this.error_detail)?.error_msg = errMsg
                    (this.acct_time)?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
                    // subchannel = 1 marks the body as a sub-channel report; the library upload
                    // flag and the raw delay JSON are cleared.
                    this.isLibUploaded = null
                    this.client_delay_json = null
                    this.subchannel = 1
                    val bodyJson = AcctJsonHelper.toJson(this, null)
                    // contrast_detection is stripped from the sub-channel body; only
                    // finishQualityReport sends the collected array.
                    AcctJsonHelper.parseJsonObject(bodyJson)?.run {
                        if (this.has("contrast_detection")) {
                            this.remove("contrast_detection")
                        }
                        sendQualityReport(context, this.toString(), isSubChannel = true)
                    }
                }
            }
        }
    }

    /**
     * Each call appends a non-null result and adds one to switch_times, even when the result is
     * null. Both steps need qualityBean and its dual_channel_acct_result to exist.
     */
    override fun addNetLinkDetectionResult(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        if (result != null) {
            (qualityBean)?.run {
                (this.dual_channel_acct_result)?.netLinkDetectionResult?.add(result)
            }
        }
        (qualityBean)?.run {
            (this.dual_channel_acct_result)?.run {
                this.switch_times = (qualityBean?.dual_channel_acct_result?.switch_times?.plus(1))!!
            }
        }
    }

    /**
     * After this, getVpnEventLog returns an empty string until appendVpnEvent writes again.
     */
    override fun clearVpnEvents(context: Context?) {
        if (context == null) return
        PrefsStore.removeKey(context, "QyVpnEventStr")
    }

    override fun setExtraInfoList(list: List<String>?) {

    }

    override fun setSessionInfoList(list: List<AdditionalSessionInfo.SessionInfo>?) {

    }

    override fun setExtraPair(first: String?, second: String?) {

    }

    /**
     * Each valid JSON object is tagged with the quality bean's game_zone_id when that bean exists,
     * then appended to contrastDetections. A string that does not parse is dropped.
     */
    @Throws(JSONException::class)
    override fun addContrastDetection(jsonStr: String?) {
        val oracle = AcctJsonHelper.parseJsonObject(jsonStr)
        if (oracle != null) {
            if (this.qualityBean != null) {
                oracle.put("zone_id", this.qualityBean!!.game_zone_id)
            }
            if (this.contrastDetections == null) {
                this.contrastDetections = JSONArray()
            }
            this.contrastDetections?.put(oracle)
        }
    }

    override fun setQyAcctStatisticsNodeMode(modeName: String?) {
        if (modeName != null) {
            // A mode name equal to the QyProxy service flag gives code 4 with that flag as the
            // name; any other name gives code 3 and "qy-vpn-udp". Both beans get the same values,
            // if they and their speed_mode exist.
            val isQyAcc = modeName == QyAccelerator.AccMode.QyProxy.serviceFlag
            AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$modeName isQyProxy:$isQyAcc")
            if ((fastAttemptBean != null) && (fastAttemptBean?.speed_mode != null)) {
                fastAttemptBean?.speed_mode!!.mode_name = if (isQyAcc) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
                fastAttemptBean?.speed_mode!!.mode_code = if (isQyAcc) 4 else 3
            }
            if ((qualityBean != null) && (qualityBean?.speed_mode != null)) {
                qualityBean?.speed_mode!!.mode_name = if (isQyAcc) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
                qualityBean?.speed_mode!!.mode_code = if (isQyAcc) 4 else 3
            }
        }
    }

    override fun startQualityReport(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // Start and end times both begin at the current synced time. end_time is moved forward by
        // finishQualityReport and by sub-channel quality reports. member_name is set here but
        // stripped from the final body.
        qualityBean = QyAccMobileQualityBean(
            acct_time = QyAccMobileQualityBean.QualityTime(
                start_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()),
            member_name = "",
            network_type = AppLogger.getInstance().getNetworkType(context),
            connect_id = sessionId, download_id = sessionId,
            game_id = gameId, game_zone_id = gameZoneId, game_zone = gameZoneName,
            client_to_frontnode = QyAccMobileQualityBean.ClientToFrontNode(),
            close_way = QyAccMobileQualityBean.CloseWay(),
            error_detail = QyAccMobileQualityBean.ErrorDetail(),
            speed_mode = QyAccMobileQualityBean.SpeedMode(),
            version = QyAccelerator.peekInstance()?.qyAccConfig?.appVersion, game_delay = QyAccMobileQualityBean.GameDelay(),)
        qualityStartMillis = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
    }

    /**
     * Clears every report field, flag and area list. sessionId stays null unless
     * recreateOnceGroupId asks for a new UUID.
     */
    override fun resetReports(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        this.sessionId = null
        this.fastAttemptBean = null
        this.qualityBean = null
        this.reported = false
        this.stopReported = false
        this.logUploading = false
        this.nodeMap = null
        this.reportedFastAreas = arrayListOf()
        this.reportedQualityAreas = arrayListOf()
        this.contrastDetections = null
        this.delayMap = null
        this.pendingFastAttempt = null
        this.pendingQuality = null
        this.qualityStartMillis = 0L
        this.tryStartMillis = 0L
        if (recreateOnceGroupId) refreshSessionId()
    }

    override fun finishQualityReport(context: Context?, curStopAccInfo: VpnCallback.StopCause, vararg extraObj: Any) {
        // Runs while a quality bean exists and no main quality report is pending or done;
        // stopReported is set only inside the also block, so a call without a bean leaves it
        // unchanged.
        if (context == null || stopReported) return
        // User switch game, user normal stop and app-layer stop count as a normal close: code 1,
        // "NORMAL". Any other cause gives code 2, "OFFLINE".
        val closeReason = (curStopAccInfo == VpnCallback.StopCause.UserSwitchGame) or (curStopAccInfo == VpnCallback.StopCause.UserNormalStop) or (curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop)
        qualityBean?.also {
            stopReported = true
            (it.close_way)?.code = if (closeReason) 1 else 2
            (it.close_way)?.name = if (closeReason) "NORMAL" else "OFFLINE"
            // A missing or negative error code becomes 0 for a normal close and -1 otherwise; a
            // non-negative stored code is kept.
            if (((it.error_detail)?.error_code ?: -1) < 0) {
                (it.error_detail)?.error_code = if (closeReason) 0 else -1
            }
            (it.error_detail)?.error_msg += "[${getVpnEventLog(context)}($curStopAccInfo)]"
            (it.acct_time)?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
            // The bean is serialized, then edited as a JSONObject: front-node statistics are
            // removed, contrast detections are replaced, and member and internal keys are dropped.
            var body: String? = AcctJsonHelper.toJson(it, null)
            var bodyObj = AcctJsonHelper.parseJsonObject(body)
            if (bodyObj != null && bodyObj.has("client_to_frontnode")) {
                bodyObj.optJSONObject("client_to_frontnode")?.run {
                    this.remove("ping_times")
                    this.remove("count")
                    this.remove("delay")
                    this.remove("pack_loss")
                    this.remove("network_shake")
                }
            }
            if (bodyObj != null && bodyObj.has("contrast_detection")) {
                bodyObj.remove("contrast_detection")
            }
            // If no contrast detections were collected, the body has no contrast_detection key at
            // all.
            if (null != this.contrastDetections && bodyObj != null) {
                bodyObj.put("contrast_detection", this.contrastDetections)
            }
            if (bodyObj != null && bodyObj.has("groupid")) {
                bodyObj.remove("groupid")
            }
            if (bodyObj != null && bodyObj.has("acct_member")) {
                bodyObj.remove("acct_member")
            }
            if (bodyObj != null && bodyObj.has("member_name")) {
                bodyObj.remove("member_name")
            }
            if (bodyObj != null && bodyObj.has("client_to_vpngateway")) {
                bodyObj.remove("client_to_vpngateway")
            }
            if (bodyObj != null && bodyObj.has("speed_way")) {
                bodyObj.remove("speed_way")
            }
            if (bodyObj != null && bodyObj.has("member_rights")) {
                bodyObj.remove("member_rights")
            }
            if (bodyObj != null && bodyObj.has("isLibUploaded")) {
                bodyObj.remove("isLibUploaded")
            }
            var delayBodyObj: JSONObject? = null
            // The client_delay array inside client_delay_json is copied to a top-level
            // client_delay key, and then the raw client_delay_json string is removed.
            if (!it.client_delay_json.isNullOrBlank()) {
                delayBodyObj = AcctJsonHelper.parseJsonObject(it.client_delay_json)
                if (delayBodyObj != null && delayBodyObj.has("client_delay")) {
                    if (null != bodyObj) {
                        bodyObj.put("client_delay", delayBodyObj.optJSONArray("client_delay"))
                    }
                }
            }
            if (bodyObj != null && bodyObj.has("client_delay_json")) {
                bodyObj.remove("client_delay_json")
            }
            // If the serialized body could not be parsed, body becomes null and is still passed to
            // sendQualityReport.
            body = bodyObj?.toString()
            sendQualityReport(context, body)
        }
    }

    override fun setUserInfo(entity: QyUserInfoBean.QyUserInfoEntity?) {

    }

    override fun setAdditionalNodeInfo(info: AdditionalNodeUploadInfo?) {

    }

    /**
     * Stores the node map for later sub-channel reports, sets the main quality bean's local delay
     * for the area, and runs the same minimum-delay and encrypted multi-hop steps as
     * applyNodeDelays on the given list, writing into the main beans.
     */
    override fun updateNodeInfo(areaName: String?, list: ArrayList<QyAcctNodeBean.Node>?, nodeMap: Map<String, ArrayList<QyAcctNodeBean.Node>>?) {
        this.nodeMap = nodeMap
        areaName?.also {
            qualityBean?.game_delay_local = delayMap?.get(it)
        }
        var mMinimumDelay = 9999f
        var multiList = arrayListOf<QyAccLagoFastAttemptBean.MultiHopIp>()
        // A null list is treated as empty.
        for (ip in list ?: arrayListOf<QyAcctNodeBean.Node>()) {
            val sumDelay = ip.delaySum
            if (null != sumDelay) mMinimumDelay = Math.min(sumDelay.toFloat(), mMinimumDelay)
            val srcIps = arrayListOf<String?>()
            if (null != ip.paths) {
                for (srcIp in ip.paths!!) {
                    srcIps.add(srcIp?.ip)
                }
            }
            multiList.add(QyAccLagoFastAttemptBean.MultiHopIp(ip.delaySum, srcIps, ip.pathDelays))
        }
        val ipJson = AcctJsonHelper.toJsonString(multiList)
        if (!ipJson.isNullOrBlank()) {
            val aesKey = AesKeyProvider.getInstance().toHexDigest(QyAccelerator.peekInstance()?.qyAccConfig?.commonAesDesKey?.toByteArray())?.substring(0, 16)
            if (null != fastAttemptBean) {
                fastAttemptBean?.multi_hop_ip_encry = AccSdkHelper2.getInstance().encodeToString(DesCipher.getInstance().encrypt(aesKey, ipJson.toByteArray()))
            }
        }
        if (mMinimumDelay < 9999f) {
            qualityBean?.game_delay?.value = mMinimumDelay
        }
    }

    /**
     * Writes only when the attempt bean and its geoip object exist; finishAttemptReport later
     * treats md5 as a file path.
     */
    override fun setGeoIp(flag: Int?, md5: String?) {
        fastAttemptBean?.geoip?.run {
            this.flag = flag
            this.md5 = md5
        }
    }

    /**
     * Appends the event plus a dash to the stored string, so the stored value always ends with a
     * dash after an append.
     */
    override fun appendVpnEvent(context: Context?, vpnEvent: String) {
        if (context == null) return
        val eventsLog = PrefsStore.getString(context, "QyVpnEventStr")
        val value = (eventsLog ?: "") + vpnEvent + "-"
        PrefsStore.putString(context, "QyVpnEventStr", value)
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getVpnEventLog(context)}")
    }

    override fun reportSubChannelAttempt(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any) {
        if (context == null) return
        // Report on a copy so the main attempt bean stays untouched
        val fastBean = if (null == fastAttemptBean) pendingFastAttempt else {
            AppLogger.getInstance().deserializeFromString(AppLogger.getInstance().serializeToUrlString(fastAttemptBean)) as QyAccLagoFastAttemptBean?
        }
        fastBean?.run {
            val area = AcctJsonHelper.parseJsonObject(errMsg)
            if (area != null) {
                val areaName = area.optString("area")
                // Same once-per-area rule as for quality reports, using reportedFastAreas.
                if (!areaName.isNullOrBlank() && reportedFastAreas.contains(areaName)) {
                    AppLogger.getInstance().logMessage("=======>子通道加速尝试${areaName}上报过了,Skip")
                    return
                }
                if (applyNodeDelays(areaName, this, null)) {
                    reportedFastAreas.add(areaName)
                    val successStr = area.optString("eventName")
                    // An "eventName" equal to SUCCESS, in any case, gives is_success 1; anything
                    // else, including a missing field, gives 0.
                    this.is_success = if (successStr.equals("SUCCESS", ignoreCase = true)) 1 else 0
                    this.game_zone_id = null
                    this.game_zone = areaName
                    (this.speed_mode)?.mode_code = null
                    (this.speed_mode)?.mode_name = null
                    (this.client_to_frontnode)?.ip = area.optString("address").ifEmpty { subIp }
                    (this.client_to_frontnode)?.client_to_frontnodename = null
                    (this.error_detail)?.error_code = code
                    (this.error_detail)?.error_msg = errMsg
                    (this.geoip)?.flag = null
                    (this.geoip)?.md5 = null
                    this.subchannel = 1
                    val bodyJson = AcctJsonHelper.toJson(this, null)
                    sendTryReport(context, bodyJson, isSubChannel = true)
                }
            }
        }
    }

    /**
     * Uploads the accelerator log file under externalCacheDir/logFolder/logFileName.txt, but only
     * when upload is requested, a context is given, no upload is running and the file exists.
     * Exceptions are caught and printed.
     */
    override fun uploadAccLog(context: Context?, isNeedUpload: Boolean, clientType: Int, qyUserName: String?, qyUid: String?, vararg extraObj: Any) {
        if (context == null || !isNeedUpload) return
        try {
            if (logUploading) return
            val fileOuterPath = "${context.externalCacheDir?.path}${File.separator}${QyAccelerator.peekInstance()?.qyAccConfig?.logFolder}"
            val fileInnerName = "${QyAccelerator.peekInstance()?.qyAccConfig?.logFileName}.txt"
            val fileInner = File(fileOuterPath, fileInnerName)
            // The upload name joins the device UUID, the synced time, uid, user name and a version
            // string with underscores.
            val dstInnerName = String.format("%s_%s_%s_%s_v%s_vpn_sdk_log.txt", QyAccelerator.peekInstance()?.getDeviceUuid(), QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"), qyUid, qyUserName, "20250418_154034")
            val fileDstInner = File(fileOuterPath, dstInnerName)
            if (fileInner.exists()) {
                logUploading = true
                // String extras are appended to the log as timestamped lines before the file is
                // renamed; other extra types are ignored.
                if (extraObj.isNotEmpty()) {
                    for (obj in extraObj) {
                        if (obj is String) {
                            appendLogLine(fileInner, obj)
                        }
                    }
                }
                // The file is renamed to the upload name first, and the request body is built from
                // the renamed file.
                fileInner.renameTo(fileDstInner)
                QyReqRequester.getInstance().execReqApiRequest(
                    "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/external/all_log/action/upload",
                    QyReqRequester.RequestType.UploadByPost,
                    hashMapOf("log_type" to "basic", "encrypted" to "0"),
                    headerModify = mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.qyUserToken ?: "")),
                    fileName = fileDstInner.name, fileRequestBody = sb0.o_2.v(fileDstInner),
                    isNeedEncrypt = false,
                    allCallback = object : QyReqRequesterAllCallback {
                        override fun onSuccess(result: String?, obj: Any?, obj2: Any?) {
                            AppLogger.getInstance().logMessage("=======>加速日志上报成功")
                            // A successful upload deletes the renamed file and allows the next
                            // upload.
                            try { fileDstInner.delete() } catch (e: Exception) { e.printStackTrace() }
                            logUploading = false
                        }
                        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                            AppLogger.getInstance().logMessage("=======>加速日志上报失败!($httpCode)$errMsg")
                            // A failed upload keeps the file unless it is larger than 8 MiB
                            // (8388608 bytes), in which case it is deleted.
                            try { if (fileDstInner.length() > 1024 * 1024 * 8) fileDstInner.delete() } catch (e: Exception) { e.printStackTrace() }
                            logUploading = false
                            return false
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
