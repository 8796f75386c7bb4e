/*
 * Builds telemetry for one acceleration session as two records: an attempt bean created by
 * onGameAccelerateStart and a quality bean created by onGameSwitch. VpnCallback events then fill
 * them in, and setters that write a bean skip it while it is null. onAccelerateError closes the
 * attempt record and posts it once. onAccelerateStopped closes the quality record once, averages
 * the accumulated ping samples, prunes the JSON and stores it in preferences after a delay.
 * Sub-channel callbacks report edited copies of both records, once per area for multi-link events.
 * resetAllData clears the state, can make a new group id and picks the preference keys for stored
 * reports.
 */
package unnamed

import android.content.Context
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AdditionalNodeUploadInfo
import com.renvatec.qyvpn.bean.AdditionalSessionInfo
import com.renvatec.qyvpn.bean.DualChannelAcctResult
import com.renvatec.qyvpn.bean.QyAccMobileAttemptBean
import com.renvatec.qyvpn.bean.QyAccMobileQualityBean
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import app.torrofen.AesKeyProvider
import listener.VpnCallback
import res.AppStringRes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every callback below reads or writes the shared fields that follow, and resetAllData is the one
 * method that returns all of them to their starting values.
 */
class AccReportManager : VpnCallback{

    /**
     * Current attempt record. It is created by onGameAccelerateStart and nulled by resetAllData,
     * and every setter that targets it does nothing while it is null.
     */
    var attemptBean: QyAccMobileAttemptBean? = null
    /**
     * Current quality record, created by onGameSwitch and nulled by resetAllData. The setters that
     * target it skip it the same way while it is null.
     */
    var qualityBean: QyAccMobileQualityBean? = null
    /**
     * Session id handed to both beans when they are constructed. refreshGroupId sets it,
     * resetAllData nulls it and getSdkVersion returns it.
     */
    var groupId: String? = null
    /**
     * Makes onAccelerateError post at most once until resetAllData clears it.
     */
    var isAttemptReported: Boolean = false
    /**
     * The same once-only guard for onAccelerateStopped.
     */
    var isQualityReported: Boolean = false
    /**
     * True while a renamed log file waits out the delay in onLoginResult. Another login in that
     * window skips the rename.
     */
    var isUploadingLog: Boolean = false
    /**
     * Multi-hop node lists keyed by area name, filled by setMultiLinkHopNodeInfo.
     * setAttemptMultiHopInfo looks up sub-channel areas here.
     */
    var nodeMap: Map<String, ArrayList<QyAcctNodeBean.Node>>? = null
    /**
     * Node descriptors with address and area keys, set through checkParamChanged; getAreaByAddress
     * searches it.
     */
    var allMultiZoneJsonArray: JSONArray? = null
    /**
     * Entries appended by setMultiZoneNodeJson. onAccelerateStopped puts this array into the
     * quality JSON as contrast_detection.
     */
    var contrastDetectionArray: JSONArray? = null
    /**
     * Fallback for onSubNodeFailure when attemptBean is null; resetAllData nulls it.
     */
    var lastAttemptBean: QyAccMobileAttemptBean? = null
    /**
     * Fallback for reportSubNodeError when qualityBean is null; resetAllData nulls it.
     */
    var lastQualityBean: QyAccMobileQualityBean? = null
    /**
     * Set true by setMultiLinkHopNodeInfo and false by resetAllData.
     */
    var multiHopInfoSetSuccess: Boolean = false
    /**
     * Zone id that setMultiZoneNodeJson gives to entries without is_hop, while multiZoneId below
     * goes to entries with is_hop true. An entry is dropped while the id it needs is null.
     */
    var normalZoneId: Int? = null
    var multiZoneId: Int? = null
    /**
     * Last client type received through checkParamChanged, also written into both beans when it
     * arrives.
     */
    var useClientType: Int? = null
    /**
     * Preference key under which reportAcctError keeps a failed attempt payload. resetAllData
     * switches it between the normal key and the pure-acceleration key.
     */
    var attemptFailKey = "KeyForAttemptFailRecord"
    /**
     * Preference key under which reportQualityError stores the finished quality JSON, switched by
     * resetAllData in the same way.
     */
    var qualityFailKey = "KeyForQualityFailRecord"

    /**
     * Areas whose multi-link attempt or quality report has already been sent this session, so a
     * repeated area is skipped. resetAllData replaces both lists with empty ones.
     */
    var multiLinkAttemptReportZoneList = arrayListOf<String>()
    var multiLinkQualityReportZoneList = arrayListOf<String>()


    /**
     * Linear scan that returns the area of the first JSON object whose address equals subIp
     * exactly. Non-object entries and matches without an area key are skipped. A blank address, a
     * missing or empty array, or no match gives null; for example [{address: a, area: X}] with
     * subIp a gives X.
     */
    fun getAreaByAddress(subIp: String?): String? {
        if(subIp == null || subIp.isBlank()) return null
        if(allMultiZoneJsonArray == null || allMultiZoneJsonArray!!.length() < 1) return null
        for(i in 0 until allMultiZoneJsonArray!!.length()) {
            val jObj = allMultiZoneJsonArray!!.get(i)
            if(jObj !is JSONObject) continue
            if(!jObj.has("address") || jObj.optString("address") != subIp) continue
            if(!jObj.has("area")) continue
            return jObj.optString("area")
        }
        return null
    }

    /**
     * Sends nothing itself. After the configured stopReportEventDelayTime it logs the last event
     * string and stores dataJsonStr under qualityFailKey, or removes that key when the text is
     * null or empty. The key is read when the delayed block runs, so a resetAllData in between
     * changes which key is written.
     */
    fun reportQualityError(context: Context?, dataJsonStr: String?, isSubChannel: Boolean? = false) {
        if(context == null) return
        AppLogger.getInstance().delayExecute(QyAccelerator.peekInstance()?.getQyAccConfig()?.stopReportEventDelayTime) {
            AppLogger.getInstance().logMessage("============>reportQualityError${if(isSubChannel == true) "[sub]" else ""}(${getLastVpnEventStr(context)})")
            saveOrClearPref(context, qualityFailKey, dataJsonStr)
        }
    }

    /**
     * Posts dataJsonStr as a raw JSON body to the submit_try_acct path of the report server, with
     * the user token as Login-Credential or an empty credential when there is none. The callback
     * looks only at errMsg.
     */
    fun reportAcctError(context: Context?, dataJsonStr: String?, isSubChannel: Boolean? = false, isRetryMode: Boolean? = false) {
        if(context == null) return
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.getQyAccConfig()?.serverAddressReport}/api/client/submit_try_acct",
            QyReqRequester.RequestType.PostByRaw,
            mapOf("json" to dataJsonStr),
            mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.getQyUserToken() ?: "")),
            shouldCache = false) { _, _, _, errMsg, _ ->
            AppLogger.getInstance().logMessage("============>reportAttemptAcctError${if(isSubChannel == true) "[sub]" else ""}:${errMsg}(${getLastVpnEventStr(context)})")
            // A failed post outside retry mode keeps the payload under attemptFailKey. A success,
            // or any failure in retry mode, leaves preferences untouched.
            if(errMsg != null && isRetryMode != true) {
                saveOrClearPref(context, attemptFailKey, dataJsonStr)
            }
        }
    }

    /**
     * 保存记录，值为空时清除
     */
    fun saveOrClearPref(context: Context?, key: String, value: String? = null) {
        if(context == null) return
        // A null or empty value removes the key rather than storing empty text, so a later read
        // finds no record.
        if(value.isNullOrEmpty()) PrefUtils.remove(context, key) else PrefUtils.putString(context, key, value)
    }

    /**
     * Appends one line to an existing file in append mode: the synced time as yyyy-MM-dd-HH:mm:ss,
     * a space, eventStr and a newline. A missing file is not created and blank text is ignored. IO
     * failures are printed and swallowed, so the caller cannot tell whether the write happened.
     */
    fun appendToFile(file: File?, eventStr: String?) {
        if(file == null || !file.exists() || eventStr == null || eventStr.isBlank()) return
        val deviceInfo = "${QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss")} $eventStr\n"
        try {
            FileOutputStream(file, true).use { fos -> fos.write(deviceInfo.toString().toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the multi-hop field of a sub-channel report for one area from nodeMap and returns
     * whether the area was found; both sub-channel callbacks stop when it returns false. Pass the
     * bean that should receive data and null for the other. It builds the data the same way
     * setMultiLinkHopNodeInfo does, but writes into the given beans instead of the session ones.
     */
    fun setAttemptMultiHopInfo(areaName: String?, qyAcctSubAttemptBean: QyAccMobileAttemptBean?, qyAcctSubQualityBean: QyAccMobileQualityBean?): Boolean {
        if(areaName == null || areaName.isBlank()) return false
        var nodeList: ArrayList<QyAcctNodeBean.Node>? = null
        // nodeMap is filled only by setMultiLinkHopNodeInfo, so before that call every area misses
        // and the sub-channel report is dropped.
        if(nodeMap != null && nodeMap!!.isNotEmpty()) nodeList = nodeMap!![areaName]
        if(nodeList == null) return false
        // The key is the first 16 characters of what deriveKey returns for the configured common
        // key bytes, the same derivation setMultiLinkHopNodeInfo uses.
        val aesKey = AesKeyProvider.getInstance().deriveKey(QyAccelerator.peekInstance()?.getQyAccConfig()?.commonAesDesKey?.toByteArray())?.substring(0, 16)
        val multiHopList = arrayListOf<QyAccMobileAttemptBean.MultiHopIp>()
        val normalHopList = arrayListOf<QyAccMobileQualityBean.MultiHopIp>()
        // 9999 is a sentinel meaning no usable delaySum was seen. The loop keeps the smallest sum,
        // so sums of 45 and 30 leave 30.
        var miniTotalDelay = 9999f
        nodeList.forEach {
            if(it.delaySum != null) miniTotalDelay = minOf(it.delaySum!!.toFloat(), miniTotalDelay)
            val ipList = arrayListOf<String?>()
            it.paths?.forEach { path ->
                ipList.add(path?.ip)
            }
            // Attempt entries carry the delay sum, the hop IPs and the per-hop delays; quality
            // entries carry only the hop IPs. A null path contributes a null IP entry.
            multiHopList.add(QyAccMobileAttemptBean.MultiHopIp(it.delaySum, ipList, it.pathDelays))
            normalHopList.add(QyAccMobileQualityBean.MultiHopIp(ipList))
        }
        val aesMultiHopInfo = JsonUtils.listToJson(multiHopList)
        if(!aesMultiHopInfo.isNullOrBlank() && qyAcctSubAttemptBean != null) {
            // The serialized list is encrypted with the derived key and stored as hex text in
            // multi_hop_ip_encry.
            val aesData = DesCipher.getInstance().encrypt(aesKey, aesMultiHopInfo.toByteArray())
            qyAcctSubAttemptBean.multi_hop_ip_encry = EncodeUtils.getInstance().bytesToHex(aesData)
        }
        val aesMultiHopInfo2 = JsonUtils.listToJson(normalHopList)
        if(!aesMultiHopInfo2.isNullOrBlank() && qyAcctSubQualityBean != null) {
            val aesData2 = DesCipher.getInstance().encrypt(aesKey, aesMultiHopInfo2.toByteArray())
            qyAcctSubQualityBean.multi_hop_ip_encry = EncodeUtils.getInstance().bytesToHex(aesData2)
        }
        // game_delay is written only when some node had a delaySum below 9999 and the quality bean
        // and its game_delay exist.
        if(miniTotalDelay < 9999f) qyAcctSubQualityBean?.game_delay?.value = miniTotalDelay
        // Returns true even when neither bean was given. It returns false only for a blank area or
        // an area missing from nodeMap.
        return true
    }

    /**
     * Reads the dash-separated event log built by onNotifyMessage and drops its single trailing
     * dash, so stored A-B- reads as A-B. A null context gives Unknown and an absent value gives
     * empty text.
     */
    fun getLastVpnEventStr(context: Context?): String {
        if(context == null) return "Unknown"
        var eventStr = PrefUtils.getString(context, "QyVpnEventStr") ?: ""
        if(!eventStr.isBlank() && eventStr.endsWith("-")) eventStr = eventStr.substring(0, eventStr.length -1)
        return eventStr
    }

    /**
     * A new random UUID string. The beans receive it only when they are next constructed, so it
     * has to run before onGameAccelerateStart and onGameSwitch for them to share it.
     */
    fun refreshGroupId() {
        groupId = UUID.randomUUID().toString()
    }

    /**
     * 获取本次加速的分组Id
     */
    override fun getSdkVersion(): String? {
        // This is groupId, which is null after resetAllData(false) until refreshGroupId runs.
        return groupId
    }

    /**
     * 设置api_code
     */
    override fun reportApiCode(apiCode: Int?) {
        if(apiCode == null) return
        // Only the attempt record carries api_code, and a null code leaves any earlier value in
        // place.
        attemptBean?.error_detail?.api_code = apiCode
    }

    /**
     * 加速开始
     */
    override fun onGameAccelerateStart(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // Start and end are read back to back, so the record begins with nearly equal times.
        // onAccelerateError later overwrites end_time.
        val startTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        val endTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        val tryTime = QyAccMobileAttemptBean.TryTime(startTime, endTime)
        // Replaces any previous attempt record, so fields set on the old one are lost. groupId and
        // the app version are taken as they are at this moment, and error detail, front node and
        // speed mode start as fresh objects for later callbacks to fill.
        attemptBean = QyAccMobileAttemptBean(
            tryTime,
            "",
            AppLogger.getInstance().getNetworkType(context),
            groupId,
            gameId,
            gameZoneId,
            gameZoneName,
            QyAccMobileAttemptBean.ClientToFrontNode(),
            QyAccMobileAttemptBean.ErrorDetail(),
            QyAccMobileAttemptBean.SpeedMode(),
            QyAccelerator.peekInstance()?.getQyAccConfig()?.appVersion
        )
    }

    /**
     * 加速尝试结束，上报本次加速尝试
     */
    override fun onAccelerateError(context: Context?, code: Int?, errMsg: String?, isSupplement: Boolean?, isRetryMode: Boolean?, vararg extraObj: Any?) {
        // The flag is set only after an attempt record is found. A call with no record therefore
        // reports nothing and leaves the next call free to report.
        if(context == null || isAttemptReported) return
        val attemptBean = this.attemptBean ?: return
        isAttemptReported = true
        // A negative or missing error code means no positive code was set through reportErrorCode.
        // In that case one is derived as 4000 plus code, so 12 gives 4012 and a null code gives
        // 3999; an existing code stays.
        if(attemptBean.error_detail?.error_code ?: -1 < 0) attemptBean.error_detail?.error_code = 4000 + (code ?: -1)
        // The callback's text is appended to the current message: a supplement adds the supplement
        // string resource, and anything else adds errMsg, the last event string and the code in
        // brackets, for example [timeout(A-B)(12)].
        attemptBean.error_detail?.error_msg = "${attemptBean.error_detail?.error_msg}${
            if(isSupplement == true) context.getString(AppStringRes.StringRes.supplementErrorMsg) else {
                val tag = getLastVpnEventStr(context)
                "[${errMsg}($tag)($code)]"
            }
        }"
        attemptBean.try_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        // Code 400 or a supplement counts as success; every other case is recorded as a failure.
        val succ = if(code == 400 || isSupplement == true) 1 else 0
        attemptBean.is_success = succ
        attemptBean.geoip?.let {
            val md5 = it.md5
            // md5 holds what setConfigMd5 stored. When it names an existing file, that file is
            // passed to the call below and the result replaces the stored text; otherwise the
            // geoip entry gets flag 0 and no md5.
            if(md5 != null && !md5.isBlank() && File(md5).exists()) {
                it.md5 = sb0.q_2.a0(File(md5))
            } else {
                it.flag = 0
                it.md5 = null
            }
        }
        //Report
        reportAcctError(context, JsonUtils.toJson(attemptBean, null), isRetryMode = isRetryMode)
    }

    /**
     *  设置前置节点IP
     */
    override fun reportNodePingSpeed(nodeIp: String?, nodePort: Int?, nodeName: String?, pingSpeedVal: Float?) {
        // A null IP is ignored. Otherwise both records receive the same front-node IP; port, name
        // and ping speed are not recorded.
        if(nodeIp == null) return
        attemptBean?.client_to_frontnode?.ip = nodeIp
        qualityBean?.client_to_frontnode?.ip = nodeIp
    }

    /**
     * 设置普通模式和多跳模式的节点Id
     */
    override fun setNormalAndMultiZoneId(normalZoneId: Int?, multiZoneId: Int?) {
        // Stored only for setMultiZoneNodeJson, which drops entries until the id it needs has been
        // set here.
        this.normalZoneId = normalZoneId
        this.multiZoneId = multiZoneId
    }

    /**
     * 设置CN2专线相关信息
     *
     * @param isLoadTransit 上行线路是否中转
     * @param loadBand      上行线路网速
     * @param isDownTransit 下行线路是否中转
     * @param downBand      下行线路网速
     */
    override fun setCn2SpeedInfo(isLoadTransit: Int?, loadBand: Float?, isDownTransit: Int?, downBand: Float?) {
        // Each argument overwrites its field only when it is non-null, so partial updates keep the
        // earlier values. Nothing changes without an attempt record that has a cn2_band.
        if(isLoadTransit != null) attemptBean?.cn2_band?.let {
            it.is_loadtransit = isLoadTransit
        }
        if(loadBand != null) attemptBean?.cn2_band?.let {
            it.loadband = loadBand
        }
        if(isDownTransit != null) attemptBean?.cn2_band?.let {
            it.is_downtransit = isDownTransit
        }
        if(downBand != null) attemptBean?.cn2_band?.let {
            it.downband = downBand
        }
    }

    /**
     * 更新加速参数
     */
    override fun checkParamChanged(paramVal: Any?, paramKey: VpnCallback.ParamKey?): Boolean? {
        // Dispatches on the key and type-checks paramVal, so a value of the wrong type is ignored
        // without error. Keys not listed fall through to the empty else branch.
        when(paramKey) {
            VpnCallback.ParamKey.DelayDetectionResult -> {
                // Raw JSON text kept on the quality record. onAccelerateStopped lifts its
                // client_delay array into the report and drops this field.
                if(paramVal is String) qualityBean?.client_delay_json = paramVal
            }
            VpnCallback.ParamKey.MultiZoneNodeJsonAry -> {
                if(paramVal is JSONArray) allMultiZoneJsonArray = paramVal
            }
            VpnCallback.ParamKey.UpdateClientType -> {
                // Kept in useClientType and written to both beans.
                if (paramVal is Int) {
                    useClientType = paramVal
                    attemptBean?.client_type = useClientType
                    qualityBean?.client_type = useClientType
                }
            }
            VpnCallback.ParamKey.UpdateGameId -> {
                if(paramVal is Int) {
                    attemptBean?.game = paramVal
                    qualityBean?.game = paramVal
                }
            }
            VpnCallback.ParamKey.UpdateZoneId -> {
                if(paramVal is Int) {
                    attemptBean?.game_zone_id = paramVal
                    qualityBean?.game_zone_id = paramVal
                }
            }
            VpnCallback.ParamKey.UpdateZoneName -> {
                if(paramVal is String) {
                    attemptBean?.game_zone = paramVal
                    qualityBean?.game_zone = paramVal
                }
            }
            VpnCallback.ParamKey.UseTlsSuccess -> {
                if(paramVal is String) {
                    // A TLS success replaces the single report_use_tls value on both records; text
                    // that does not parse is ignored.
                    val bean = JsonUtils.fromJson(paramVal, QyAccMobileAttemptBean.TlsOk::class.java)
                    if(bean != null) {
                        attemptBean?.report_use_tls = bean
                        qualityBean?.report_use_tls = bean
                    }
                }
            }
            VpnCallback.ParamKey.UseTlsFailure -> {
                if(paramVal is String) {
                    // TLS failures accumulate. The list is created when it is null or empty, then
                    // each parsed failure is appended, and the same object goes to both records.
                    val bean = JsonUtils.fromJson(paramVal, QyAccMobileAttemptBean.TlsErr::class.java)
                    if(bean != null) {
                        attemptBean?.let { attemptBean ->
                            if(attemptBean.report_use_tls_failed.isNullOrEmpty()) attemptBean.report_use_tls_failed = arrayListOf()
                            attemptBean.report_use_tls_failed?.add(bean)
                        }
                        qualityBean?.let { qualityBean ->
                            if(qualityBean.report_use_tls_failed.isNullOrEmpty()) qualityBean.report_use_tls_failed = arrayListOf()
                            qualityBean.report_use_tls_failed?.add(bean)
                        }
                    }
                }
            }
            VpnCallback.ParamKey.Cn2NodeChange -> {
                if(paramVal is AdditionalNodeUploadInfo) {
                    val bodyObj = JSONObject()
                    val ipSwitchObj = JSONObject()
                    // Only the three listed type names put an address into cn2_ip_switch. Any
                    // other type, or a null typeVal, leaves the object empty, and the request
                    // below is still sent.
                    when(paramVal.type) {
                        AdditionalNodeUploadInfo.Type.Cn2.typeName -> AdditionalNodeUploadInfo.Type.Cn2.typeVal?.let { ipSwitchObj.put(it, paramVal.address) }
                        AdditionalNodeUploadInfo.Type.Cn2Download.typeName -> AdditionalNodeUploadInfo.Type.Cn2Download.typeVal?.let { ipSwitchObj.put(it, paramVal.address) }
                        AdditionalNodeUploadInfo.Type.Hap.typeName -> AdditionalNodeUploadInfo.Type.Hap.typeVal?.let { ipSwitchObj.put(it, paramVal.address) }
                    }
                    bodyObj.put("group_id", groupId)
                    bodyObj.put("client_type", QyAccelerator.peekInstance()?.getQyAccConfig()?.clientType)
                    bodyObj.put("cn2_ip_switch", ipSwitchObj)
                    // Sent straight away as raw JSON with no callback, so its outcome is neither
                    // logged nor stored.
                    QyReqRequester.getInstance().execReqApiRequest(
                        "${QyAccelerator.peekInstance()?.getQyAccConfig()?.serverAddressReport}/api/client/submit_cncn_switch_info",
                        QyReqRequester.RequestType.PostByRaw,
                        mapOf("json" to bodyObj.toString()),
                        mapOf("Login-Credential" to (QyAccelerator.peekInstance()?.getQyUserToken() ?: "")),
                        shouldCache = false)
              }
            }
            else -> {}
        }
        // Every key returns null, whatever was changed.
        return null
    }

    /**
     * 设置错误码
     */
    override fun reportErrorCode(errCode: Int?, errMsg: String?) {
        // Only positive codes are applied, so zero, a negative code or null cannot replace an
        // earlier code.
        if(errCode == null || errCode <= 0) return
        var eMessage = errMsg
        // Blank text is replaced by a placeholder that names the code; code 7 gives
        // SoLayerErrMsgEmpty(7).
        if(eMessage == null || eMessage.isBlank()) eMessage ="SoLayerErrMsgEmpty($errCode)"
        // Written to both records. onAccelerateError and onAccelerateStopped derive a code only
        // when the current one is negative or missing, so a code set here is kept by them.
        attemptBean?.error_detail?.error_code = errCode
        attemptBean?.error_detail?.error_msg = eMessage
        qualityBean?.error_detail?.error_code = errCode
        qualityBean?.error_detail?.error_msg = eMessage
    }

    /**
     * 子通道加速质量上报
     */
    override fun reportSubNodeError(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?) {
        if(context == null) return
        // When qualityBean exists, it is passed through the AppLogger serialize and deserialize
        // helpers and the returned object is edited. Otherwise lastQualityBean itself is edited.
        val curQualityBean = if(qualityBean == null) lastQualityBean else AppLogger.getInstance().deserializeFromString(AppLogger.getInstance().serializeToUrlString(qualityBean)) as QyAccMobileQualityBean?
        if(curQualityBean == null) return
        // errMsg may hold a JSON object. Type multiLink selects the per-area branch; any other
        // text falls to the address-lookup branch.
        val multiLinkInfo = JsonUtils.parseJsonObject(errMsg)
        if(multiLinkInfo != null && "multiLink" == multiLinkInfo.optString("type")) {
            val reportZone = multiLinkInfo.optString("area")
            // Each area is reported at most once per session. The area is recorded only after
            // setAttemptMultiHopInfo succeeds, so an area missing from nodeMap can still be
            // reported by a later call.
            if(!reportZone.isNullOrBlank() && multiLinkQualityReportZoneList.contains(reportZone)) {
                AppLogger.getInstance().logMessage("=======>子通道加速质量${reportZone}上报过了,Skip")
                return
            }
            if (setAttemptMultiHopInfo(reportZone, null, curQualityBean).not()) return
            multiLinkQualityReportZoneList.add(reportZone)
            curQualityBean.game_zone_id = null
            curQualityBean.game_zone = reportZone
            // Strips the main channel's mode, measurements and channel-switch data, sets the error
            // fields and the end time, and marks the record as sub-channel. It then serializes the
            // record without contrast_detection and hands it to reportQualityError. The front-node
            // IP comes from the address field, else from subIp, and error_msg receives the raw
            // errMsg JSON text.
            fun clearNodeInfo() {
                curQualityBean.speed_mode?.mode_code = null
                curQualityBean.speed_mode?.mode_name = null
                curQualityBean.client_to_frontnode?.ip = multiLinkInfo.optString("address").takeIf { it.isNotEmpty() } ?: subIp
                curQualityBean.client_to_frontnode?.delay?.value = null
                curQualityBean.client_to_frontnode?.delay?.count = null
                curQualityBean.client_to_frontnode?.delay?.unit = null
                curQualityBean.client_to_frontnode?.pack_loss?.value = null
                curQualityBean.client_to_frontnode?.pack_loss?.count = null
                curQualityBean.client_to_frontnode?.pack_loss?.unit = null
                curQualityBean.client_to_frontnode?.network_shake?.value = null
                curQualityBean.client_to_frontnode?.network_shake?.times = null
                curQualityBean.client_to_frontnode?.network_shake?.unit = null
                curQualityBean.dual_channel_acct_result?.netLinkDetectionResult = arrayListOf()
                curQualityBean.dual_channel_acct_result?.switch_times = 0
                curQualityBean.error_detail?.error_code = code
                curQualityBean.error_detail?.error_msg = errMsg
                curQualityBean.acct_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
                curQualityBean.isLibUploaded = null
                curQualityBean.client_delay_json = null
                curQualityBean.subchannel = 1
                val subchanelObj = JsonUtils.parseJsonObject(JsonUtils.toJson(curQualityBean,null))
                if(subchanelObj != null) {
                    subchanelObj.remove("contrast_detection")
                    reportQualityError(context, subchanelObj.toString(), true)
                }
            }
            clearNodeInfo()
        } else {
            // Without multi-link data, the area comes from matching subIp against
            // allMultiZoneJsonArray. With no match, game_zone keeps the main zone name while
            // game_zone_id is still cleared.
            getAreaByAddress(subIp)?.let { area ->
                curQualityBean.game_zone = area
            }
            curQualityBean.game_zone_id = null
            // The same clearing as in the multi-link branch, except that the front-node IP is
            // always subIp.
            fun clearNodeInfo() {
                curQualityBean.speed_mode?.mode_code = null
                curQualityBean.speed_mode?.mode_name = null
                curQualityBean.client_to_frontnode?.ip = subIp
                curQualityBean.client_to_frontnode?.delay?.value = null
                curQualityBean.client_to_frontnode?.delay?.count = null
                curQualityBean.client_to_frontnode?.delay?.unit = null
                curQualityBean.client_to_frontnode?.pack_loss?.value = null
                curQualityBean.client_to_frontnode?.pack_loss?.count = null
                curQualityBean.client_to_frontnode?.pack_loss?.unit = null
                curQualityBean.client_to_frontnode?.network_shake?.value = null
                curQualityBean.client_to_frontnode?.network_shake?.times = null
                curQualityBean.client_to_frontnode?.network_shake?.unit = null
                curQualityBean.dual_channel_acct_result?.netLinkDetectionResult = arrayListOf()
                curQualityBean.dual_channel_acct_result?.switch_times = 0
                curQualityBean.error_detail?.error_code = code
                curQualityBean.error_detail?.error_msg = errMsg
                curQualityBean.acct_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
                curQualityBean.isLibUploaded = null
                curQualityBean.client_delay_json = null
                curQualityBean.subchannel = 1
                val subchanelObj = JsonUtils.parseJsonObject(JsonUtils.toJson(curQualityBean,null))
                if(subchanelObj != null) {
                    subchanelObj.remove("contrast_detection")
                    reportQualityError(context, subchanelObj.toString(), true)
                }
            }
            clearNodeInfo()
        }
    }

    /**
     * 添加通道切换信息
     */
    override fun onNetLinkDetected(result: DualChannelAcctResult.NetLinkDetectionResult?) {
        // A null result still counts as a switch. A null switch_times becomes 0, and otherwise it
        // grows by one per call. Neither write happens before onGameSwitch creates qualityBean.
        if(result != null) qualityBean?.dual_channel_acct_result?.netLinkDetectionResult?.add(result)
        qualityBean?.dual_channel_acct_result?.switch_times = (qualityBean?.dual_channel_acct_result?.switch_times ?: -1) + 1
    }

    /**
     * 清除已记录的VPN事件
     */
    override fun initContext(context: Context?) {
        if(context == null) return
        // Wipes the event log built by onNotifyMessage, so getLastVpnEventStr then reports only
        // later events.
        PrefUtils.remove(context, "QyVpnEventStr")
    }

    /**
     * 设置Cn2节点信息
     */
    override fun setCn2NodeInfo(cn2Ip: String?, cn2DownloadIp: String?) {
        // Only the attempt record stores these IPs, and a null argument keeps the earlier value.
        // onSubNodeFailure clears them on the records it edits.
        if(cn2Ip != null) attemptBean?.client_to_frontnode?.cn2_ip = cn2Ip
        if(cn2DownloadIp != null) attemptBean?.client_to_frontnode?.cn2_download_ip = cn2DownloadIp
    }

    /**
     * 设置加速模式
     */
    override fun setQyUserId(value: String?) {
        if(value == null) return
        // Any value other than the proxy service flag is treated as the UDP VPN mode. The proxy
        // gets mode_code 4 and the other mode gets 3, written the same way to both records.
        val isQyProxy = value == QyAccelerator.AccMode.QyProxy.serviceFlag
        AppLogger.getInstance().logMessage("============>setQyAcctStatisticsNodeMode modeName:$value isQyProxy:$isQyProxy")
        attemptBean?.speed_mode?.let {
            it.mode_name = if(isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
            it.mode_code = if(isQyProxy) 4 else 3
        }
        qualityBean?.speed_mode?.let {
            it.mode_name = if(isQyProxy) QyAccelerator.AccMode.QyProxy.serviceFlag else "qy-vpn-udp"
            it.mode_code = if(isQyProxy) 4 else 3
        }
    }

    /**
     * 创建本次加速质量记录
     */
    override fun onGameSwitch(context: Context?, gameId: Int?, gameName: String?, gameZoneId: Int?, gameZoneName: String?) {
        // Start and end are read back to back. onAccelerateStopped and the sub-channel reports
        // later set acct_time end_time.
        val startTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        val endTime = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
        val qualityTime = QyAccMobileQualityBean.QualityTime(startTime, endTime)
        // groupId is passed for two constructor parameters, so a record built while groupId is
        // null carries null in both.
        qualityBean = QyAccMobileQualityBean(
            qualityTime,
            "",
            AppLogger.getInstance().getNetworkType(context),
            groupId,
            groupId,
            gameId,
            gameZoneId,
            gameZoneName,
            QyAccMobileQualityBean.ClientToFrontNode(),
            QyAccMobileQualityBean.CloseWay(),
            QyAccMobileQualityBean.ErrorDetail(),
            QyAccMobileQualityBean.SpeedMode(),
            QyAccelerator.peekInstance()?.getQyAccConfig()?.appVersion
        )
    }

    /**
     * 清除
     */
    override fun resetAllData(recreateOnceGroupId: Boolean, isPureAccelerate: Boolean?) {
        // Must run before a new session's beans are created. It clears both records, the once-only
        // report flags, the per-area lists and the collected multi-hop and detection data.
        groupId = null
        attemptBean = null
        qualityBean = null
        isAttemptReported = false
        isQualityReported = false
        isUploadingLog = false

        nodeMap = null
        multiLinkAttemptReportZoneList = arrayListOf()
        multiLinkQualityReportZoneList = arrayListOf()
        contrastDetectionArray = null
        allMultiZoneJsonArray = null

        lastAttemptBean = null
        lastQualityBean = null

        multiHopInfoSetSuccess = false
        normalZoneId = null
        multiZoneId = null
        // Without recreateOnceGroupId, groupId stays null and every later bean is built with a
        // null id until refreshGroupId runs.
        if(recreateOnceGroupId) {
            refreshGroupId()
        }
        // Pure acceleration keeps its stored reports under separate preference keys. Any other
        // value, null included, selects the normal keys.
        attemptFailKey = if(isPureAccelerate == true) "KeyForPureAttemptFailRecord" else "KeyForAttemptFailRecord"
        qualityFailKey = if(isPureAccelerate == true) "KeyForPureQualityFailRecord" else "KeyForQualityFailRecord"
    }

    /**
     * 停止加速
     */
    override fun onAccelerateStopped(context: Context?, curStopAccInfo: VpnCallback.StopCause, vararg extraObj: Any?) {
        // Runs once per session, with the same guard pattern as onAccelerateError: the flag is set
        // only once a quality record exists.
        if(context == null || isQualityReported) return
        // A user game switch, a normal user stop and an app-layer stop count as a normal close.
        // Every other stop cause is recorded as offline.
        val isNormalClose = curStopAccInfo == VpnCallback.StopCause.UserSwitchGame || curStopAccInfo == VpnCallback.StopCause.UserNormalStop || curStopAccInfo == VpnCallback.StopCause.AppLayerCallStop
        val qualityBean = this.qualityBean ?: return
        isQualityReported = true
        qualityBean.close_way?.let {
            // close_way becomes code 1 named NORMAL, or code 2 named OFFLINE.
            it.code = if(isNormalClose) 0x01 else 0x02
            it.name = if(isNormalClose) "NORMAL" else "OFFLINE"
        }
        // A missing or negative error code becomes 0 for a normal close and -1 otherwise, while a
        // positive code from reportErrorCode is kept. The last event string and the stop cause are
        // then appended in brackets to the message.
        if(qualityBean.error_detail?.error_code ?: -1 < 0) qualityBean.error_detail?.error_code = if(isNormalClose) 0 else -1
        qualityBean.error_detail?.error_msg = "${qualityBean.error_detail?.error_msg}[${getLastVpnEventStr(context)}(${curStopAccInfo})]"
        qualityBean.acct_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()

        //************Begin 组装参数*************
        if(qualityBean.isLibUploaded == true) {
            // Turns the sums collected by uploadAdditionalNodeInfo into averages rounded to whole
            // numbers; a delay sum of 150 over a count of 3 becomes 50. A delay without samples,
            // or one that formatFloat cannot format, becomes -1. A pack-loss value without samples
            // keeps its raw sum.
            if((qualityBean.client_to_frontnode?.delay?.count ?: -1) > 0) qualityBean.client_to_frontnode?.delay?.value = AppLogger.getInstance().formatFloat((qualityBean.client_to_frontnode?.delay?.value?.toFloat() ?: 0.0f)/(qualityBean.client_to_frontnode?.delay?.count?.toFloat() ?: 1.0f), 0)?.toInt() ?: -1 else qualityBean.client_to_frontnode?.delay?.value = -1
            if((qualityBean.client_to_frontnode?.pack_loss?.count ?: -1) > 0) qualityBean.client_to_frontnode?.pack_loss?.value = AppLogger.getInstance().formatFloat((qualityBean.client_to_frontnode?.pack_loss?.value?.toFloat() ?: 0.0f)/(qualityBean.client_to_frontnode?.pack_loss?.count?.toFloat() ?: 1.0f), 0)?.toInt() ?: -1
            // The same averaging for the tunnel gateway figures.
            if((qualityBean.client_to_vpngateway?.delay?.count ?: -1) > 0) qualityBean.client_to_vpngateway?.delay?.value = AppLogger.getInstance().formatFloat((qualityBean.client_to_vpngateway?.delay?.value?.toFloat() ?: 0.0f)/(qualityBean.client_to_vpngateway?.delay?.count?.toFloat() ?: 1.0f), 0)?.toInt() ?: -1 else qualityBean.client_to_vpngateway?.delay?.value = -1
            if((qualityBean.client_to_vpngateway?.pack_loss?.count ?: -1) > 0) qualityBean.client_to_vpngateway?.pack_loss?.value = AppLogger.getInstance().formatFloat((qualityBean.client_to_vpngateway?.pack_loss?.value?.toFloat() ?: 0.0f)/(qualityBean.client_to_vpngateway?.pack_loss?.count?.toFloat() ?: 1.0f), 0)?.toInt() ?: -1
        }
        //************End 组装参数*************

        //************Begin Json 序列化*************
        val qualityObj = JsonUtils.parseJsonObject(JsonUtils.toJson(qualityBean, null))
        // With library samples, only the helper count fields are removed from the JSON. Without
        // them, the front-node measurements and the whole gateway section are dropped, as nothing
        // was averaged.
        if(qualityBean.isLibUploaded == true) {
            qualityObj?.optJSONObject("client_to_frontnode")?.let {
                it.remove("count")
                it.optJSONObject("delay")?.remove("count")
                it.optJSONObject("pack_loss")?.remove("count")
            }
            qualityObj?.optJSONObject("client_to_vpngateway")?.let {
                it.remove("count")
                it.optJSONObject("delay")?.remove("count")
                it.optJSONObject("pack_loss")?.remove("count")
            }
        } else {
            qualityObj?.optJSONObject("client_to_frontnode")?.let {
                it.remove("ping_times")
                it.remove("count")
                it.remove("delay")
                it.remove("pack_loss")
                it.remove("network_shake")
            }
            qualityObj?.remove("client_to_vpngateway")
        }
        // Any contrast_detection from the bean is removed and replaced by contrastDetectionArray
        // when setMultiZoneNodeJson has collected one. isLibUploaded is stripped from the report.
        qualityObj?.remove("contrast_detection")
        if(contrastDetectionArray != null) qualityObj?.put("contrast_detection", contrastDetectionArray)
        qualityObj?.remove("isLibUploaded")
        val clientDelayJson = qualityBean.client_delay_json
        // client_delay_json is parsed and only its client_delay array is copied into the report.
        // Blank text, text that does not parse, or JSON without that key adds nothing, and the raw
        // field is removed either way.
        val delayJsonObj = if(clientDelayJson != null && !clientDelayJson.isBlank()) JsonUtils.parseJsonObject(clientDelayJson) else null
        if(delayJsonObj != null && delayJsonObj.has("client_delay")) qualityObj?.put("client_delay", delayJsonObj.optJSONArray("client_delay"))
        qualityObj?.remove("client_delay_json")
        //************End Json 序列化*************
        reportQualityError(context, qualityObj?.toString())
    }

    /**
     * 设置用户信息
     */
    override fun setQyUserInfo(entity: QyUserInfoBean.QyUserInfoEntity?) {
        // A null entity changes nothing; otherwise both records receive the member name.
        if(entity == null) return
        attemptBean?.member_name = entity.member_name
        qualityBean?.member_name = entity.member_name
        // Each benefit becomes 1 only when it is true, and 0 when it is false or missing. Without
        // userBenefits the existing rights are left as they are.
        if(entity.userBenefits != null) {
            attemptBean?.member_rights?.let {
                it.avert_external_adv = if(entity.userBenefits?.AVERT_EXTERNAL_ADV == true) 1 else 0
                it.point_member = if(entity.userBenefits?.POINT_MEMBER == true) 1 else 0
                it.unlimited_speedup = if(entity.userBenefits?.UNLIMITED_SPEEDUP == true) 1 else 0
                it.activity_center = if(entity.userBenefits?.ACTIVITY_CENTER == true) 1 else 0
                it.priority_reception = if(entity.userBenefits?.PRIORITY_RECEPTION == true) 1 else 0
            }
            qualityBean?.member_rights?.let {
                it.avert_external_adv = if(entity.userBenefits?.AVERT_EXTERNAL_ADV == true) 1 else 0
                it.point_member = if(entity.userBenefits?.POINT_MEMBER == true) 1 else 0
                it.unlimited_speedup = if(entity.userBenefits?.UNLIMITED_SPEEDUP == true) 1 else 0
                it.activity_center = if(entity.userBenefits?.ACTIVITY_CENTER == true) 1 else 0
                it.priority_reception = if(entity.userBenefits?.PRIORITY_RECEPTION == true) 1 else 0
            }
        }
    }

    /**
     * 附加信息
     */
    override fun uploadAdditionalNodeInfo(info: AdditionalNodeUploadInfo?) {
        if(info == null) return
        // Only the DELAY_DETECTION_AVERAGE event is handled; other event names do nothing.
        when(info.eventName) {
            AdditionalNodeUploadInfo.EventName.DELAY_DETECTION_AVERAGE.name -> {
                val delayInfo = info.data
                if(delayInfo == null) return
                // Makes onAccelerateStopped average these sums and keep the measurement fields,
                // which it otherwise removes from the report.
                qualityBean?.isLibUploaded = true
                //前置节点
                qualityBean?.client_to_frontnode?.apply {
                    // The IP is overwritten on every sample, with empty text when the sample has
                    // none.
                    ip = delayInfo.local?.ip ?: ""
                    // Each valid sample adds to running sums and counts instead of replacing them,
                    // and negative or missing values are skipped. A counter that is null stays
                    // null because of ?.plus, so it must start as a number for sums to build.
                    // Delays of 40, 50 and 60 leave value 150 and count 3, which become 50 at
                    // stop.
                    if(delayInfo.local?.ping_times != null && delayInfo.local?.ping_times!!.toInt() >= 0) {
                        count = count?.plus(1)
                        ping_times = ping_times?.plus(delayInfo.local?.ping_times!!.toInt())
                    }
                    if(delayInfo.local?.delay != null) {
                        if(delayInfo.local?.delay?.value != null && delayInfo.local?.delay?.value!! >= 0) {
                            delay?.let {
                                it.count = it.count?.plus(1)
                            }
                            delay?.let {
                                it.value = it.value?.plus(delayInfo.local?.delay?.value!!)
                            }
                            delay?.unit = delayInfo.local?.delay?.unit ?: "ms"
                        }
                    }
                    if(delayInfo.local?.pack_loss != null) {
                        // A pack-loss sample counts only when both its value and its loss_times
                        // are non-negative. loss_times is summed into times and value into value,
                        // and the unit defaults to %.
                        if(delayInfo.local?.pack_loss?.value != null && delayInfo.local?.pack_loss!!.value!! >= 0 && (delayInfo.local?.pack_loss!!.loss_times ?: -1) >= 0) {
                            pack_loss?.let {
                                it.count = it.count?.plus(1)
                            }
                            pack_loss?.let {
                                it.times = it.times?.plus(delayInfo.local?.pack_loss!!.loss_times!!)
                            }
                            pack_loss?.let {
                                it.value = it.value?.plus(delayInfo.local?.pack_loss!!.value!!)
                            }
                            pack_loss?.unit = delayInfo.local?.pack_loss?.unit ?: "%"
                        }
                    }
                }
                //隧道网关
                qualityBean?.client_to_vpngateway?.apply {
                    // The same accumulation for the tunnel gateway, taken from delayInfo.tunnel.
                    ip = delayInfo.tunnel?.ip ?: ""
                    if(delayInfo.tunnel?.ping_times != null && delayInfo.tunnel?.ping_times!!.toInt() >= 0) {
                        count = count?.plus(1)
                        ping_times = ping_times?.plus(delayInfo.tunnel?.ping_times!!.toInt())
                    }
                    if(delayInfo.tunnel?.delay != null) {
                        if(delayInfo.tunnel?.delay?.value != null && delayInfo.tunnel?.delay?.value!! >= 0) {
                            delay?.let {
                                it.count = it.count?.plus(1)
                            }
                            delay?.let {
                                it.value = it.value?.plus(delayInfo.tunnel?.delay?.value!!)
                            }
                            delay?.unit = delayInfo.tunnel?.delay?.unit ?: "ms"
                        }
                    }
                    if(delayInfo.tunnel?.pack_loss != null) {
                        if(delayInfo.tunnel?.pack_loss?.value != null && delayInfo.tunnel?.pack_loss!!.value!! >= 0 && (delayInfo.tunnel?.pack_loss!!.loss_times ?: -1) >= 0) {
                            pack_loss?.let {
                                it.count = it.count?.plus(1)
                            }
                            pack_loss?.let {
                                it.times = it.times?.plus(delayInfo.tunnel?.pack_loss!!.loss_times!!)
                            }
                            pack_loss?.let {
                                it.value = it.value?.plus(delayInfo.tunnel?.pack_loss!!.value!!)
                            }
                            pack_loss?.unit = delayInfo.tunnel?.pack_loss?.unit ?: "%"
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置多跳节点信息
     */
    override fun setMultiLinkHopNodeInfo(allSerialsKey: String?, usedLimitLinks: ArrayList<QyAcctNodeBean.Node>?, allLimitLinks: Map<String, ArrayList<QyAcctNodeBean.Node>>?) {
        // Marks multi-hop data as set and keeps the full per-area map for later sub-channel
        // lookups, even when usedLimitLinks is null.
        multiHopInfoSetSuccess = true
        nodeMap = allLimitLinks

        //加密
        val aesKey = AesKeyProvider.getInstance().deriveKey(QyAccelerator.peekInstance()?.getQyAccConfig()?.commonAesDesKey?.toByteArray())?.substring(0, 16)
        var miniTotalDelay = 9999f
        val multiHopList = arrayListOf<QyAccMobileAttemptBean.MultiHopIp>()
        val normalHopList = arrayListOf<QyAccMobileQualityBean.MultiHopIp>()
        // Only the links in use feed the session records. Each node adds its hop IPs to both
        // lists, and the smallest delaySum becomes game_delay, so sums of 45 and 30 give 30.
        usedLimitLinks?.forEach {
            if(it.delaySum != null) miniTotalDelay = minOf(it.delaySum!!.toFloat(), miniTotalDelay)
            val ipList = arrayListOf<String?>()
            it.paths?.forEach { path ->
                ipList.add(path?.ip)
            }
            multiHopList.add(QyAccMobileAttemptBean.MultiHopIp(it.delaySum, ipList, it.pathDelays))
            normalHopList.add(QyAccMobileQualityBean.MultiHopIp(ipList))
        }
        val aesMultiHopInfo = JsonUtils.listToJson(multiHopList)
        // The encrypted hex goes to whichever record exists, and a record that is absent is
        // skipped without error.
        if(!aesMultiHopInfo.isNullOrBlank()) {
            attemptBean?.let { bean ->
                val aesData = DesCipher.getInstance().encrypt(aesKey, aesMultiHopInfo.toByteArray())
                bean.multi_hop_ip_encry = EncodeUtils.getInstance().bytesToHex(aesData)
            }
        }
        val aesMultiHopInfo2 = JsonUtils.listToJson(normalHopList)
        if(!aesMultiHopInfo2.isNullOrBlank()) {
            qualityBean?.let { bean ->
                val aesData2 = DesCipher.getInstance().encrypt(aesKey, aesMultiHopInfo2.toByteArray())
                bean.multi_hop_ip_encry = EncodeUtils.getInstance().bytesToHex(aesData2)
            }
        }
        if(miniTotalDelay < 9999f) qualityBean?.game_delay?.value = miniTotalDelay
    }

    /**
     * 提供本地缓存路由配置文件的MD5
     */
    override fun setConfigMd5(flag: Int?, md5: String?) {
        // Stores flag and md5 on the attempt record as given. onAccelerateError later treats md5
        // as a file path.
        attemptBean?.geoip?.let {
            it.flag = flag
            it.md5 = md5
        }
    }

    /**
     * 记录VPN事件
     */
    override fun onNotifyMessage(context: Context?, vpnEvent: String) {
        if(context == null) return
        // Each event is appended with a trailing dash, so events A then B store A-B-. The text
        // keeps growing until initContext clears it.
        val lastStr = PrefUtils.getString(context, "QyVpnEventStr")
        PrefUtils.putString(context, "QyVpnEventStr", "${lastStr ?: ""}${vpnEvent}-")
        AppLogger.getInstance().logMessage("=======>Last VpnEventStr:${getLastVpnEventStr(context)}")
    }

    /**
     * 子通道加速尝试上报
     */
    override fun onSubNodeFailure(context: Context?, subIp: String?, code: Int?, errMsg: String?, vararg extraObj: Any?) {
        if(context == null) return
        // When attemptBean exists, it is passed through the AppLogger serialize and deserialize
        // helpers and the returned object is edited. Otherwise lastAttemptBean itself is edited.
        val curAttemptBean = if(attemptBean == null) lastAttemptBean else AppLogger.getInstance().deserializeFromString(AppLogger.getInstance().serializeToUrlString(attemptBean)) as QyAccMobileAttemptBean?
        if(curAttemptBean == null) return
        val multiLinkInfo = JsonUtils.parseJsonObject(errMsg)
        if(multiLinkInfo != null && "multiLink" == multiLinkInfo.optString("type")) {
            val reportZone = multiLinkInfo.optString("area")
            // The same per-area once-only rule as in reportSubNodeError. It is tracked in its own
            // list, so attempt and quality reports for an area are deduplicated separately.
            if(!reportZone.isNullOrBlank() && multiLinkAttemptReportZoneList.contains(reportZone)) {
                AppLogger.getInstance().logMessage("=======>子通道加速尝试${reportZone}上报过了,Skip")
                return
            }
            if (setAttemptMultiHopInfo(reportZone, curAttemptBean, null).not()) return
            multiLinkAttemptReportZoneList.add(reportZone)
            // Any event name containing SUCCESS, in any case, marks the sub-channel attempt as
            // successful; every other name marks it as failed.
            val eventName = multiLinkInfo.optString("eventName")
            curAttemptBean.is_success = if(eventName.contains("SUCCESS", ignoreCase = true)) 1 else 0
            curAttemptBean.game_zone_id = null
            curAttemptBean.game_zone = reportZone
            // Clears the main channel's mode, CN2 IPs and geoip data, sets the error fields from
            // this callback and marks the record as sub-channel. It then posts the record at once
            // through reportAcctError, which keeps a failed post under attemptFailKey. Unlike the
            // other branch, it leaves cn2_band, api_code and the end time unchanged.
            fun clearNodeInfo() {
                curAttemptBean.speed_mode?.mode_code = null
                curAttemptBean.speed_mode?.mode_name = null
                curAttemptBean.client_to_frontnode?.ip = multiLinkInfo.optString("address").takeIf { it.isNotEmpty() } ?: subIp
                curAttemptBean.client_to_frontnode?.cn2_ip = null
                curAttemptBean.client_to_frontnode?.cn2_download_ip = null
                curAttemptBean.error_detail?.error_code = code
                curAttemptBean.error_detail?.error_msg = errMsg
                curAttemptBean.geoip?.flag = null
                curAttemptBean.geoip?.md5 = null
                curAttemptBean.subchannel = 1
                reportAcctError(context, JsonUtils.toJson(curAttemptBean,null), true)
            }
            clearNodeInfo()
        } else {
            // Without multi-link data, the area comes from allMultiZoneJsonArray, and is_success
            // keeps the value taken from the main record.
            getAreaByAddress(subIp)?.let { area ->
                curAttemptBean.game_zone = area
            }
            curAttemptBean.game_zone_id = null
            // Besides the fields above, this branch also clears CN2 bandwidth and api_code and
            // stamps a fresh end time before posting.
            fun clearNodeInfo() {
                curAttemptBean.speed_mode?.mode_code = null
                curAttemptBean.speed_mode?.mode_name = null
                curAttemptBean.client_to_frontnode?.ip = subIp
                curAttemptBean.client_to_frontnode?.cn2_ip = null
                curAttemptBean.client_to_frontnode?.cn2_download_ip = null
                curAttemptBean.cn2_band?.downband = null
                curAttemptBean.cn2_band?.loadband = null
                curAttemptBean.cn2_band?.is_downtransit = null
                curAttemptBean.cn2_band?.is_loadtransit = null
                curAttemptBean.error_detail?.api_code = null
                curAttemptBean.error_detail?.error_code = code
                curAttemptBean.error_detail?.error_msg = errMsg
                curAttemptBean.try_time?.end_time = QyAccelerator.peekInstance()?.curSyncDateTimeMill()
                curAttemptBean.geoip?.flag = null
                curAttemptBean.geoip?.md5 = null
                curAttemptBean.subchannel = 1
                reportAcctError(context, JsonUtils.toJson(curAttemptBean,null), true)
            }
            clearNodeInfo()
        }
    }

    /**
     *  提交日志文件用户登录用户id和名称
     */
    override fun onLoginResult(
        context: Context?,
        isNeedUpload: Boolean,
        clientType: Int,
        qyUserName: String?,
        qyUid: String?,
        vararg extraObj: Any?
    ) {
        // Runs only when an upload is requested. A call while isUploadingLog is true does nothing.
        if(context == null || !isNeedUpload) return
        try {
            if (!isUploadingLog) {
                val outLogFilePath = "${context.getExternalCacheDir()?.path}${File.separator}${QyAccelerator.peekInstance()?.getQyAccConfig()?.logFolder}"
                // The current log is logFileName.txt inside the configured folder under the
                // external cache dir. If it does not exist, nothing is renamed and isUploadingLog
                // stays false.
                val oldFile = File(outLogFilePath, "${QyAccelerator.peekInstance()?.getQyAccConfig()?.logFileName}.txt")
                // The new name joins the device UUID, the synced time, the user id, the user name
                // and a fixed tag with underscores.
                val newFile = File(outLogFilePath, String.format(
                    "%s_%s_%s_%s_v%s_vpn_sdk_log.txt",
                    QyAccelerator.peekInstance()?.getDeviceUuid(),
                    QyAccelerator.peekInstance()?.getSyncDateTimeStr("yyyy-MM-dd-HH:mm:ss"),
                    qyUid,
                    qyUserName,
                    "20250418_154034"
                ))
                if (oldFile.exists()) {
                    isUploadingLog = true
                    //写入参数
                    val argsList = extraObj.flatMap { it -> listOf<Any>(it ?: "") }
                    argsList.forEach {
                        if (it is String) {
                            appendToFile(oldFile, it)
                        }
                    }
                    //重命名日志文件后延时处理
                    oldFile.renameTo(newFile)
                    // isUploadingLog is cleared only after the delay, and during that window
                    // repeated logins skip the rename.
                    AppLogger.getInstance().delayExecute(QyAccelerator.peekInstance()?.getQyAccConfig()?.stopReportEventDelayTime) {
                        AppLogger.getInstance().logMessage("============>uploadLogFile:${newFile.path}")
                        isUploadingLog = false
                    }
                }
            }
        }catch(e: Exception) {
            // Any failure in this block is printed and swallowed.
            e.printStackTrace()
        }
    }

    /**
     * 提供多跳详情
     */
    override fun setMultiZoneNodeJson(value: String?) {
        // Input that does not parse is dropped. is_hop true tags the entry with multiZoneId and
        // anything else with normalZoneId; if the chosen id is null the entry is discarded, so
        // setNormalAndMultiZoneId has to come first.
        val jObj = JsonUtils.parseJsonObject(value) ?: return
        try {
            val selectZoneId = if(jObj.optBoolean("is_hop")) multiZoneId else normalZoneId
            if(selectZoneId == null) return
            jObj.put("zone_id", selectZoneId)
            // The array is created on first use and grows until resetAllData nulls it.
            if(contrastDetectionArray == null) contrastDetectionArray = JSONArray()
            contrastDetectionArray?.put(jObj)
        }catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These three callbacks are accepted and ignored.
     */
    override fun setPingSpeedMap(pingSpeedMap: HashMap<String, Float>?) {}
    override fun setNodeIpList(allIpList: List<String>?) {}
    override fun setSessionInfoList(sessionInfoList: List<AdditionalSessionInfo.SessionInfo>?) {}
}
