/*
 * Runs the mobile game-acceleration flow. It fetches the game's acceleration detail, the member
 * password and the user's location, then picks a node, optionally fetches cn2 and five-tuple data,
 * then loads the split-flow rules and finally calls the start-VPN callback given to the
 * constructor. Each step is an asynchronous HTTP request whose success handler starts the next
 * step, and a failure ends the chain by sending an event code through
 * QyAccelerator.notifyOnVpnEventCallBack. The pre-step must run before execGameAccelerate, because
 * it sets the fields that later steps read, and the detail JSON is saved and then extended with
 * location and mode keys that execBusinessOperation reads later. Node choice drops nodes that
 * failed often in a record that is reset daily, and multi-link setup probes UDP and TCP ports for
 * each hop node before asking the server for shortest paths.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccDomesticNodeBean
import com.renvatec.qyvpn.bean.AccDomesticNodeMultiBean
import com.renvatec.qyvpn.bean.AccDomesticUserBean
import com.renvatec.qyvpn.bean.AccFiveTupleNodeBean
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.MultiLinkHopResBean
import com.renvatec.qyvpn.bean.QyAccDomesticNodeResultRecord
import com.renvatec.qyvpn.bean.QyAccDomesticNodeSuccessRecord
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import org.json.JSONArray
import org.json.JSONObject
import resource.R
import statistics.QyAccStatistics
import tools.QyMd5Utils
import tools.QyNodeDetectMgr
import tools.QyTaskExecutor
import unnamed.QyAesUtils
import unnamed.QyCommonUtils
import unnamed.QyDesUtils
import unnamed.QyFileUtils
import unnamed.QyJsonUtils
import java.io.File
import java.util.Random
import app.torrofen.IcmpPingTool
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import unnamed.AppLogger
import unnamed.TypeTokenWrapper

/**
 * Combines the shared behaviour of QyUnifiedProcessStrategy with the QyAccProcessStrategy
 * contract. Each constructor argument is also kept in a private field below, so the getters return
 * exactly what was passed in. The start-VPN function is the only way this class hands a finished
 * node and configuration back to its caller.
 */
internal class QyAccMobileStrategy(
    // 本地与服务器的时间差
    serverDiffMills: Long,
    // 加速流程所需的全局常量参数
    constantVariableBean: QyAccProcessStrategy.ConstantVariableBean,
    // 加速流程统计
    qyAccStatistics: QyAccStatistics?,
    // 检查http请求返回结果回调---参数:httpCode、errMsg； 返回: 是否拦截
    checkHttpErrorCodeHint: (Int, String?) -> Boolean,
    // 回调对外接口开始执行加速VPN流程
    startGameAccForStartVpn: (QyAcctGameInfo, QyAcctNodeBean.Node, QyAcctNodeBean.Node?, Boolean, String?, String?, String?, Boolean, DomainSplitFlowConfig.NsServer?, String?, ArrayList<String>?, Int?) -> Unit
) : QyUnifiedProcessStrategy(constantVariableBean, qyAccStatistics, checkHttpErrorCodeHint), QyAccProcessStrategy {

    companion object {
        /**
         * execBusinessOperation ignores every flow tag except this exact string, so callers must
         * pass this constant to trigger delay-detect assembly.
         */
        const val tagForDelayDetectParamAssembleSet = "tagForDelayDetectParamAssembleSet"
    }

    /**
     * Starts with the value passed to the constructor. A successful NTP response replaces it with
     * server milliseconds minus local milliseconds, and a timestamp that cannot be parsed sets it
     * to 0.
     */
    private var serverTimeDiffMills: Long = serverDiffMills

    private val constantBean = constantVariableBean
    private val accStatistics = qyAccStatistics
    private val httpErrorCodeHintCheck = checkHttpErrorCodeHint
    /**
     * Last consumer of the acceleration chain. loadSplitFlowConfig invokes it with twelve
     * positional arguments, in the order of the function type's parameters.
     */
    private val startVpnCallBack = startGameAccForStartVpn

    // 当前正在加速的游戏id
    private var realAccGameId: Int? = null
    /**
     * Taken from extraParam.extend in the pre-step only when that value is an ArrayList. It is not
     * checked further and reaches the start-VPN callback unchanged.
     */
    private var tlsSniList: ArrayList<String>? = null
    // 服务器返回的当前加速的zone是否限时免费
    private var isCurZoneLimitFree: Boolean = false
    // 延时检测的配置参数
    private var delayDetectConfigStr: String? = null
    // 服务器返回的游戏加速详情
    private var gameAcctDetailJson: JSONObject? = null

    // 多跳节点端口检测结果
    private var isUdpPortDetectOk: Boolean? = null
    /**
     * Holds the port-to-delay map from the most recent UDP probe. The four probe fields are
     * cleared before each node is probed, and checkMultiLinkHopZoneNodeResult waits until both
     * flags are non-null. This is how the two concurrent probe callbacks meet.
     */
    private var udpPortDelayMap: Map<Int, Float>? = null
    /**
     * Null means the TCP probe for the current node has not reported yet. The UDP flag above
     * follows the same rule.
     */
    private var isTcpPortDetectOk: Boolean? = null
    /**
     * Only its keys are used, in iteration order: the first key becomes the node's "port", and all
     * keys become the main path's TCP port list.
     */
    private var tcpPortDelayMap: Map<Int, Float>? = null

    // 全局聚合Zone标识
    private val globalZoneFlag = "gl"

    // 用户会员类型
    private val normalUserType = "NORMAL_USER"
    /**
     * Account types compared with account.account_type in requestUserAccExpiredDate. A live PC
     * account outranks a live mobile account when the member type is picked.
     */
    private val pcUserType = "PC_USER"
    private val mobileUserType = "MOBILE_USER"
    private val mobileTimingType = "MOBILE_TIMING"

    override fun getConstantVariableBean(): QyAccProcessStrategy.ConstantVariableBean {
        return constantBean
    }

    override fun getQyAccStatistics(): QyAccStatistics? {
        return accStatistics
    }

    /**
     * Every request's onFailure calls this function first. When it returns true the failure counts
     * as already handled, and no further event is sent for that step.
     */
    fun getCheckHttpErrorCodeHint(): (Int, String?) -> Boolean {
        return httpErrorCodeHintCheck
    }

    fun getStartGameAccForStartVpn(): (QyAcctGameInfo, QyAcctNodeBean.Node, QyAcctNodeBean.Node?, Boolean, String?, String?, String?, Boolean, DomainSplitFlowConfig.NsServer?, String?, ArrayList<String>?, Int?) -> Unit {
        return startVpnCallBack
    }

    override fun getServerDiffMills(): Long {
        return serverTimeDiffMills
    }

    /**
     * Called only from the NTP success path in loadServerNtpTime, including the fallback to 0 when
     * the timestamp field cannot be read.
     */
    fun updateServerDiffMills(serverDiffMills: Long) {
        serverTimeDiffMills = serverDiffMills
    }

    /**
     * Only flag -1 is recognised and returns the offline extra node info for the application
     * context. A null flag or any other value returns null.
     */
    override fun getExtraData(flag: Int?): Any? {
        if (flag != null && flag == -1) {
            return QyCommonUtils.getInstance().getOfflineExtraNodeInfo(QyAccelerator.getInstance()?.qyApplication)
        }

        return null
    }

    /**
     * Has an empty body in this strategy, so calling it has no effect.
     */
    override fun reportAccInfo(
        enterCoreSrc: String?,
        gName: String?,
        gId: Int,
        gIcon: String?,
        extra: Any?
    ) {
    }

    /**
     * Builds "<filesDir>/geoIp" from the application's files directory. It returns null when the
     * accelerator, the application or the path is missing or blank, and it does not create the
     * folder.
     */
    fun getGeoIpCacheFolder(): String? {
        val absolutePath = QyAccelerator.getInstance()?.qyApplication?.filesDir?.absolutePath
        return if (!absolutePath.isNullOrBlank()) absolutePath + File.separator + "geoIp" else null
    }

    /**
     * 检查本地GeoIp数据库文件,并拉取远程配置
     */
    override fun checkGeoIpDbUpdate(): Boolean? {
        // Clears the flag and path first, so a path from an earlier check is never reported. They
        // are set again only when the folder holds exactly one .db file.
        useGeoIpDbFileFlag = 0
        useGeoIpDbFilePath = null
        var geoIpDbVersion: String? = null
        var geoIpDbFileList: ArrayList<File>? = null
        val geoIpCacheFolder = getGeoIpCacheFolder()
        // The folder path is read a second time here. The non-null assertion relies on the first
        // read having been non-blank.
        val geoIpFolder = if (geoIpCacheFolder.isNullOrBlank()) null else File(getGeoIpCacheFolder()!!)
        if (geoIpFolder != null) {
            // The second exists() check also covers a failed mkdirs(). When the folder cannot be
            // created, the cache is skipped and the flag stays 0.
            if (!geoIpFolder.exists()) geoIpFolder.mkdirs()
            if (geoIpFolder.exists() && geoIpFolder.isDirectory) {
                // listFiles() can return null, and the filter keeps only paths that end in ".db",
                // matched case-sensitively. Subfolders are not searched.
                val dbFileList = geoIpFolder.listFiles()?.filterTo(ArrayList<File>()) {
                    it?.absolutePath?.endsWith(".db", false) == true
                }
                geoIpDbFileList = dbFileList
                // With exactly one file, for example "geo7.db", the version becomes "geo7", the
                // flag becomes 1 and its absolute path is kept. With zero files, or two or more,
                // every listed .db file is deleted and the flag stays 0.
                if (dbFileList != null && 1 == dbFileList.size) {
                    geoIpDbVersion = dbFileList[0].nameWithoutExtension
                    useGeoIpDbFileFlag = 1
                    useGeoIpDbFilePath = dbFileList[0].absolutePath
                } else {
                    // 数量不对则全部删除
                    dbFileList?.forEach { dbFile ->
                        if (dbFile != null && dbFile.exists()) dbFile.delete()
                    }
                    QyCommonUtils.getInstance().printLog("=====geoIp====check====del=>geoIpCacheDbFileListSize:${dbFileList?.size}")
                }
            }
        }

        // Fetches the remote config with a plain GET and asks for callbacks off the main thread.
        // Both callbacks only log: the success log shows the local version, the file count and the
        // folder that were captured above.
        QyReqRequester.getInstance().execReqApiRequest(
            "https://client-pub.example/mobile/upgrade/conf/RemoteConfig.json",
            QyReqRequester.RequestType.GetByNormal,
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====geoIp====remote====conf====err=>($httpCode)$errMsg")
                    return false
                }

                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    val remoteConfigJson = QyJsonUtils.parseJsonObject(res)
                    QyCommonUtils.getInstance().printLog("=====geoIp====remote====conf=>localDbVersion:$geoIpDbVersion,localDbFileSize:${geoIpDbFileList?.size},geoIpFolder:${geoIpFolder?.absolutePath},remoteConfig:${remoteConfigJson != null}")
                }
            }
        )
        // Returns null whatever happens; the request above finishes later and does not change the
        // return value.
        return null
    }

    /**
     * Rebuilds the delay-detection config for the counterpart of the zone being accelerated: the
     * old single-link zone when multi-link is active, and the multi-link zone otherwise. The
     * callBack parameter is not invoked in this body.
     */
    override fun execBusinessOperation(flowTag: String?, paramData: Any?, callBack: ((Boolean, String?) -> Any?)?) {
        if (tagForDelayDetectParamAssembleSet != flowTag) return

        try {
            QyCommonUtils.getInstance().printLog("execBusinessOperation==>delayDetectParamAssembleSet-->enter:${QyAccelerator.getInstance()?.curAccOkModeName}")
            // Runs only when the accelerator reports QyProxy as the mode that started
            // successfully; any other mode returns without change.
            if (QyAccelerator.getInstance()?.curAccOkModeName != QyAccelerator.AccMode.QyProxy.name) {
                return
            }
            // Every required value comes from gameAcctDetailJson, which loadGameAcctDetail sets
            // only after all its checks pass. Until then, or when exconfig, game_id, curAccZoneId,
            // delay_dectect or zone_info is missing, the method returns quietly.
            val exConfigJson = (if (gameAcctDetailJson?.has("exconfig") == true) gameAcctDetailJson!!.optJSONObject("exconfig") else null)
                ?: return
            val curAccGameId = (if (gameAcctDetailJson?.has("game_id") == true) gameAcctDetailJson!!.optInt("game_id") else null)
                ?: return
            val curAccZoneId = (if (gameAcctDetailJson?.has("curAccZoneId") == true) gameAcctDetailJson!!.optInt("curAccZoneId") else null)
                ?: return
            val delayDetectJson = (if (exConfigJson.has("delay_dectect")) exConfigJson.optJSONObject("delay_dectect") else null)
                ?: return
            val zoneInfoArray = (if (delayDetectJson.has("zone_info")) delayDetectJson.optJSONArray("zone_info") else null)
                ?: return
            // loadUserLocation and loadAccNodesByLocation add these keys to the detail JSON. If
            // the flow stopped before them they stay null, and the requests below get null
            // parameters.
            val curAccProvince = if (gameAcctDetailJson?.has("curAccProvince") == true) gameAcctDetailJson!!.optString("curAccProvince") else null
            val curAccCountry = if (gameAcctDetailJson?.has("curAccCountry") == true) gameAcctDetailJson!!.optString("curAccCountry") else null
            val curAccOperator = if (gameAcctDetailJson?.has("curAccOperator") == true) gameAcctDetailJson!!.optString("curAccOperator") else null
            val curAccModeStr = if (gameAcctDetailJson?.has("curAccModeStr") == true) gameAcctDetailJson!!.optString("curAccModeStr") else null
            // The server's multilink flag is used only when the pre-step left isEnableMultiLink
            // true, so the local switch can force the single-link branch.
            var isCurMultiLinkAcct = if (gameAcctDetailJson?.has("multilink") == true) (1 == gameAcctDetailJson!!.optInt("multilink")) else false
            if (!isEnableMultiLink && isCurMultiLinkAcct) isCurMultiLinkAcct = false
            // 多链路最大开启链路数
            var multiLinkMaxNum = if (gameAcctDetailJson?.has("multilink_num") == true) gameAcctDetailJson!!.optInt("multilink_num") else -1
            // A missing, zero or negative multilink_num becomes 1. For example, multilink_num 2
            // lets both the main node and the retry node into the single-link array below, while 1
            // keeps only the main node.
            if (multiLinkMaxNum <= 0) multiLinkMaxNum = 1

            var waitDetectZoneId: Int? = null
            var waitDetectZoneFlag: String? = null
            // Each zone_info entry pairs an old zone id with a multi-link zone id. The current
            // zone is matched under the key for the current mode, and the other id is taken.
            // Example: with multi-link active and curAccZoneId 50, the entry {zone_id_multi:50,
            // zone_id_old:7} gives 7. optInt returns 0 for a missing key, so such an entry matches
            // only a zone id of 0.
            for (i in 0 until zoneInfoArray.length()) {
                val zoneInfoJson = zoneInfoArray.optJSONObject(i)
                if (zoneInfoJson != null &&
                    zoneInfoJson.optInt(if (isCurMultiLinkAcct) "zone_id_multi" else "zone_id_old") == curAccZoneId) {
                    // The first matching entry wins, and the loop stops there, so later duplicates
                    // of the same zone id are ignored.
                    waitDetectZoneId = zoneInfoJson.optInt(if (isCurMultiLinkAcct) "zone_id_old" else "zone_id_multi")
                    waitDetectZoneFlag = zoneInfoJson.optString("zone_flag")
                    break
                }
            }

            QyCommonUtils.getInstance().printLog(
                "execBusinessOperation==>delayDetectParamAssembleSet-->isCurMultiLinkAcct:$isCurMultiLinkAcct-->waitDetectZoneId:$waitDetectZoneId-->waitDetectZoneFlag:$waitDetectZoneFlag-->curAccZoneId:$curAccZoneId"
            )
            // No counterpart zone means nothing to detect. Otherwise the statistics mapping below
            // always gets the old-version id first and the multi-link id second, whichever mode is
            // active.
            val detectZoneId = waitDetectZoneId ?: return

            // 更新新旧版的映射
            getQyAccStatistics()?.updateZoneIdMapping(
                if (isCurMultiLinkAcct) detectZoneId else curAccZoneId,
                if (!isCurMultiLinkAcct) detectZoneId else curAccZoneId
            )

            // In multi-link mode the counterpart is probed with the node requests used elsewhere,
            // but without a QyAcctGameInfo. These run as test requests: they skip the HTTP error
            // hook, the last-IP hint and any change to isUseExclusiveNode.
            if (isCurMultiLinkAcct) {
                // 全局聚合Zone的地址上报
                if (waitDetectZoneFlag == globalZoneFlag) {
                    // A global aggregated zone also returns an area server list from the other
                    // zones, and it goes into the config. Its port is accMultiZonePort, not the
                    // default port.
                    requestAllZoneNode(detectZoneId, curAccModeStr) { node, _, areaServerArray, _, _ ->
                        if (node != null) {
                            val serverJson = JSONObject()
                            serverJson.put("address", node.public_ip)
                            serverJson.put("port", QyAccelerator.getInstance()?.qyAccConfig?.accMultiZonePort)
                            serverJson.put("area", node.belongAreaName)
                            setDelayDetectConfig(delayDetectJson, serverJson, areaServerArray)
                        }
                    }
                    // Returns at once; the config is written later from the request callback, or
                    // not at all when no node is found.
                    return
                }
                // 普通Zone自身地址上报
                requestMobileAccNode(curAccGameId, detectZoneId, curAccCountry, curAccOperator, curAccProvince,
                    curAccModeStr, waitDetectZoneFlag) { node, _, _, _ ->
                    if (node != null) {
                        val serverJson = JSONObject()
                        serverJson.put("address", node.public_ip)
                        // A normal zone reports only its own chosen node, on accDefaultPort, as
                        // the single "server" entry.
                        serverJson.put("port", QyAccelerator.getInstance()?.qyAccConfig?.accDefaultPort)
                        serverJson.put("area", node.belongAreaName)
                        setDelayDetectConfig(delayDetectJson, serverJson)
                    }
                }
                return
            }

            // 旧版单链路
            QyTaskExecutor.runOnWorker {
                requestMobileAccNode(curAccGameId, detectZoneId, null, null, null, null, null) { node, retryNode, _, _ ->
                    if (node == null) return@requestMobileAccNode
                    val multiLinkArray = JSONArray()
                    // listOfNotNull drops a missing retry node before take() applies the cap. With
                    // a cap of 1, only the main node goes into the multiLink array.
                    listOfNotNull(node, retryNode).take(multiLinkMaxNum).forEach { linkNode ->
                        val linkJson = JSONObject()
                        linkJson.put("address", linkNode.public_ip)
                        linkJson.put("port", QyAccelerator.getInstance()?.qyAccConfig?.accDefaultPort)
                        linkJson.put("area", linkNode.belongAreaName)
                        multiLinkArray.put(linkJson)
                    }
                    // Named argument: the array goes to multiLink, so no "server" section is
                    // written for single-link detection.
                    setDelayDetectConfig(delayDetectJson, multiLinkArray = multiLinkArray)
                }
            }
        } catch (ex: Exception) {
            // Any exception, including a ClassCastException or JSON error while reading the
            // detail, is printed and swallowed, so the caller sees no failure.
            ex.printStackTrace()
        }
    }

    /**
     * 组装延时检测参数中各分区的检测地址
     */
    private fun assembleDelayDetectParam(delayDetectPingZones: JSONArray?): String? {
        // Starts from the stored delayDetectConfigStr and replaces its "area" with per-zone
        // detection IPs. A global zone is flattened into its zone_child entries, and IPs are
        // merged by zone_flag without duplicates. Example: [{zone_flag:"hk",
        // ping_ip_list:["a","b"]}, {zone_flag:"gl", zone_child:[{zone_flag:"hk",
        // ping_ip_list:["b","c"]}]}] gives area [{tag:"hk", detection_ip:["a","b","c"]}].
        try {
            val delayDetectObj = QyJsonUtils.parseJsonObject(delayDetectConfigStr) ?: return null
            if (delayDetectPingZones == null || delayDetectPingZones.length() <= 0) return null

            val zonePingIpMap = HashMap<String, ArrayList<String>>()
            for (i in 0 until delayDetectPingZones.length()) {
                // An element that is not a JSON object throws here. The catch below then returns
                // null for the whole call, so the caller keeps its old config.
                val delayDetectPingZone = delayDetectPingZones.get(i) as JSONObject? ?: continue
                if (globalZoneFlag == delayDetectPingZone.optString("zone_flag")) {
                    if (delayDetectPingZone.has("zone_child")) {
                        val zoneChildArray = delayDetectPingZone.optJSONArray("zone_child")
                        if (zoneChildArray != null && zoneChildArray.length() > 0) {
                            for (j in 0 until zoneChildArray.length()) {
                                val zoneChildObj = zoneChildArray.get(j) as JSONObject? ?: continue
                                addZonePingIps(zonePingIpMap, zoneChildObj)
                            }
                        }
                    }
                } else {
                    addZonePingIps(zonePingIpMap, delayDetectPingZone)
                }
            }
            // A null result here means no usable IPs, and the caller keeps the previous
            // delayDetectConfigStr unchanged.
            if (zonePingIpMap.isEmpty()) return null
            val areaArray = JSONArray()
            // Area order follows HashMap iteration, not the order in the server's array.
            for ((zoneTag, pingIpList) in zonePingIpMap) {
                if (pingIpList.isEmpty()) continue

                val zoneObj = JSONObject()
                zoneObj.put("tag", zoneTag)
                zoneObj.put("detection_ip", JSONArray(pingIpList))
                areaArray.put(zoneObj)
            }
            // Any "area" the stored config already had is discarded, so only zones from this
            // response are detected.
            if (delayDetectObj.has("area")) delayDetectObj.remove("area")
            delayDetectObj.put("area", areaArray)

            return delayDetectObj.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Adds a zone's non-blank, not yet seen ping IPs to the list for its zone_flag. Both keys must
     * be present and the array non-empty.
     */
    fun addZonePingIps(zonePingIpMap: HashMap<String, ArrayList<String>>, zoneJson: JSONObject) {
        try {
            if (zoneJson.has("zone_flag") && zoneJson.has("ping_ip_list")) {
                val pingIpArray = zoneJson.optJSONArray("ping_ip_list")
                if (pingIpArray != null && pingIpArray.length() > 0) {
                    val zoneFlag = zoneJson.optString("zone_flag")
                    // An existing list is changed in place, so IPs added before an exception stay
                    // in the map. A new list is stored only after the loop, so an exception loses
                    // it.
                    val pingIpList = zonePingIpMap[zoneFlag] ?: ArrayList()
                    for (i in 0 until pingIpArray.length()) {
                        // A non-string element throws here, and the catch below swallows it, which
                        // skips the rest of this zone.
                        val pingIp = pingIpArray.get(i) as String?
                        if (!pingIp.isNullOrBlank() && !pingIpList.contains(pingIp)) {
                            pingIpList.add(pingIp)
                        }
                    }
                    zonePingIpMap[zoneFlag] = pingIpList
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Statistics get the real game id and client type only when the pre-step set realAccGameId.
     * The GeoIp state from the last checkGeoIpDbUpdate is recorded either way, and then the
     * request chain starts at loadGameAcctDetail.
     */
    override fun execGameAccelerate(qyAccGameInfo: QyAcctGameInfo) {
        val gameId = realAccGameId
        if (gameId != null) {
            getQyAccStatistics()?.updateInfo(gameId, QyAccStatistics.UpdateType.UpdateGameId)
            getQyAccStatistics()?.updateInfo(
                QyAccelerator.getInstance()?.qyAccConfig?.clientType2,
                QyAccStatistics.UpdateType.UpdateClientType
            )
        }
        getQyAccStatistics()?.updateGeoIpDbInfo(useGeoIpDbFileFlag, useGeoIpDbFilePath)
        loadGameAcctDetail(qyAccGameInfo)
    }

    /**
     * Must run before execGameAccelerate. It clears the previous detail JSON, so
     * execBusinessOperation cannot use an old run's data. A missing game sends event 212 and a
     * missing zone sends 211. Otherwise the generic extraParam slots are copied into typed fields
     * and the caller's continuation runs.
     */
    override fun execGameAcceleratePreStep(
        qyAccGameInfo: QyAcctGameInfo,
        startQyGameAcceleratePreStep: (QyGameInfoBean.Game?) -> Unit
    ) {
        gameAcctDetailJson = null
        val extraParam = qyAccGameInfo.extraParam as QyGameInfoBean.Game?
        if (extraParam == null) {
            QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                212,
                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctGameInfo_ParamNull),
                getConstantVariableBean().getCallBackFlag(),
                getConstantVariableBean().getCallBackExtra())
            return
        }
        if (extraParam.zone == null) {
            QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                211,
                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctGameInfo_ZoneNull),
                getConstantVariableBean().getCallBackFlag(),
                getConstantVariableBean().getCallBackExtra())
            return
        }

        // Each slot is used only when its runtime type matches. Otherwise the default applies:
        // multi-link enabled, no debug IP, no exclusive node, no real game id, no SNI list, not
        // limit-free, and no delay config.
        isEnableMultiLink = if (extraParam.flag != null && extraParam.flag is Boolean) extraParam.flag as Boolean else true
        debugTestAccIpStr = if (extraParam.tag != null && extraParam.tag is String) extraParam.tag as String else null
        isUseExclusiveNode = if (extraParam.param != null && extraParam.param is Boolean) extraParam.param as Boolean else false
        realAccGameId = if (extraParam.extension != null && extraParam.extension is Int) extraParam.extension as Int else null
        @Suppress("UNCHECKED_CAST")
        tlsSniList = if (extraParam.extend != null && extraParam.extend is ArrayList<*>) extraParam.extend as ArrayList<String> else null
        isCurZoneLimitFree = if (extraParam.marker != null && extraParam.marker is Boolean) extraParam.marker as Boolean else false
        delayDetectConfigStr = if (extraParam.argument != null && extraParam.argument is String) extraParam.argument as String else null
        // Keeps the user info's credential and the accelerator's token in step. A blank credential
        // is filled from the token, and a non-blank credential is stored as the new token.
        if (extraParam.extra != null && extraParam.extra is QyUserInfoBean.QyUserInfoEntity) {
            getConstantVariableBean().setUserInfo(extraParam.extra as QyUserInfoBean.QyUserInfoEntity)
            if (getConstantVariableBean().getUserInfo()?.login_credential.isNullOrBlank()) {
                getConstantVariableBean().getUserInfo()?.login_credential = QyAccelerator.getInstance()?.getQyUserToken()
            } else {
                QyAccelerator.getInstance()?.setQyUserToken(
                    getConstantVariableBean().getUserInfo()?.login_credential,
                    callBack = { })
            }
        }
        // 凭证信息只打印是否存在
        QyCommonUtils.getInstance().printLog(
            "======execGameAcceleratePreStep==>debugTestAccIpStr:$debugTestAccIpStr==>isUseExclusiveNode:$isUseExclusiveNode==>isEnableMultiLink:$isEnableMultiLink==>realAccGameId:$realAccGameId==>tlsSniList:$tlsSniList==>isCurZoneLimitFree:$isCurZoneLimitFree==>loginCredential:${getConstantVariableBean().getUserInfo()?.login_credential?.let { "***" }}==>qyUserToken:${QyAccelerator.getInstance()?.getQyUserToken()?.let { "***" }}"
        )
        // Hands the checked game object back to the caller. Nothing else in this method starts a
        // request.
        startQyGameAcceleratePreStep.invoke(extraParam)
    }

    /**
     * 获取游戏加速详情
     */
    fun loadGameAcctDetail(qyAccGameInfo: QyAcctGameInfo) {
        // First request of the chain. On success it saves the detail JSON and calls loadUserPwd.
        // Failures send 222 for network errors not caught by the hook, then 221, 227, 225, 224,
        // 223, 220 or 226 in the order of the checks below.
        getQyAccStatistics()?.recordStep(211)

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v4/game/app_game_list/${realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id}/acct_detail",
            QyReqRequester.RequestType.GetByGateWay,
            hashMapOf(
                "zone_id" to "${getCurGameUseZoneId(qyAccGameInfo)}",
                "need_adv" to "1",
                "need_acct_assist" to "1"
            ),
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load====expire====err=>($httpCode)$errMsg")
                    // 有拦截的http错误码直接返回
                    if (getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                    QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        222,
                        QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_F),
                        getConstantVariableBean().getCallBackFlag(),
                        getConstantVariableBean().getCallBackExtra())
                    return false
                }

                // Runs off the main thread, because isCallBackOnMainThread is false. The checks
                // below run in order, and the first failing one sends its event and stops the
                // chain.
                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    val resJson = QyJsonUtils.parseJsonObject(res)
                    if (resJson == null) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            221,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_None),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // The whole response is offered to outside listeners first. A non-empty string
                    // reply means a listener took over the detail, and that string becomes the
                    // message of event 227.
                    val allAppInfoRes = QyAccelerator.getInstance()?.notifyOnAccExtraInfoEvent(
                        "QyAccProcessStrategyCallExtraTag",
                        QyAccelerator.ExtraInfoType.AccDetailInfo,
                        resJson.toString(),
                        getConstantVariableBean().getCallBackFlag(),
                        getConstantVariableBean().getCallBackExtra())
                    // 外部拦截了加速详情
                    if (!allAppInfoRes.isNullOrEmpty()) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            227,
                            allAppInfoRes,
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // The delay-detect zones are read before game_acct_detail is checked, so
                    // delayDetectConfigStr can change even when a later check ends the flow.
                    if (resJson.has("delay_detect_ping_zones")) {
                        val delayDetectParam = assembleDelayDetectParam(resJson.optJSONArray("delay_detect_ping_zones"))
                        if (delayDetectParam != null) delayDetectConfigStr = delayDetectParam
                    }

                    if (!resJson.has("game_acct_detail")) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            225,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_KeyNull),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // 具体游戏加速信息
                    val accDetail = resJson.optJSONObject("game_acct_detail")
                    if (accDetail == null) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            224,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_ExpireNull),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // 该Zone是否有加速权限
                    if (!accDetail.has("game_acct_permission")) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            223,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_PermissionNull),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }
                    // The permission is compared as a string. A JSON number 1 reads as "1" and
                    // passes, while values like "true" or "2" send event 220.
                    if ("1" != accDetail.optString("game_acct_permission")) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            220,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_PermissionDeny),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // 未填充账号信息
                    if (getConstantVariableBean().getUserInfo() == null) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            226,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctInfoForGame_UnAddMember),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // The detail is stored only after every check passes. This must come before
                    // getRealZoneId, because for a limit-free zone that method reads real_zone_id
                    // from the JSON stored here. Example: a limit-free zone 30 with real_zone_id
                    // 31 stores curAccZoneId 31.
                    gameAcctDetailJson = accDetail
                    gameAcctDetailJson?.put("curAccZoneId", getRealZoneId(qyAccGameInfo, true))
                    val userInfo = getConstantVariableBean().getUserInfo()!!
                    // The credential is overwritten with the accelerator's current token before
                    // the user info goes to statistics.
                    userInfo.login_credential = QyAccelerator.getInstance()?.getQyUserToken()
                    getQyAccStatistics()?.updateUserInfo(getConstantVariableBean().getUserInfo())

                    // 分流规则表标识
                    qyAccGameInfo.sdkUseGameAccZone?.split_flag = gameAcctDetailJson?.optString("split_flow_flag")

                    // 是否开启热更新
                    isHotUpdateOpened = "1" == gameAcctDetailJson?.optString("is_hot_update")

                    // Next step. The detail keys split_flow_flag and is_hot_update have already
                    // been copied into the zone object and the base-class flag.
                    loadUserPwd(qyAccGameInfo)
                }
            }
        )
    }

    /**
     * 获取加速账号密码
     */
    private fun loadUserPwd(qyAccGameInfo: QyAcctGameInfo) {
        // Fetches the member's encrypted password for the user's uid and decrypts it with the uid
        // as key. A blank result sends 233. Otherwise member_name is copied, listeners get the
        // user info, and loadUserLocation runs. Failures send 232, 231 or 230.
        getQyAccStatistics()?.recordStep(213)

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/members/${getConstantVariableBean().getUserInfo()?.uid}/pwd",
            QyReqRequester.RequestType.GetByGateWay,
            hashMapOf("method" to "AES-ECB"),
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load====user====err=>($httpCode)$errMsg")
                    if (getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                    QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        232,
                        QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctUserPwd_NetErr),
                        getConstantVariableBean().getCallBackFlag(),
                        getConstantVariableBean().getCallBackExtra())
                    return false
                }

                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    val resJson = QyJsonUtils.parseJsonObject(res)
                    if (resJson == null) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            231,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctUserPwd_None),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }
                    if (!resJson.has("crypto_pwd")) {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            230,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctUserPwd_KeyNull),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return
                    }

                    // decryptWithKey gets the uid string and the crypto_pwd text. Success is
                    // judged only by whether the result is non-blank.
                    getConstantVariableBean().getUserInfo()?.member_pwd = QyAesUtils.getInstance().decryptWithKey(
                        getConstantVariableBean().getUserInfo()?.uid,
                        resJson.optString("crypto_pwd"))
                    if (!getConstantVariableBean().getUserInfo()?.member_pwd.isNullOrBlank()) {
                        if (resJson.has("member_name")) {
                            getConstantVariableBean().getUserInfo()?.member_name = resJson.optString("member_name")
                        }
                        QyAccelerator.getInstance()?.notifyOnAccExtraInfoEvent(
                            "QyAccProcessStrategyCallExtraTag",
                            QyAccelerator.ExtraInfoType.UserInfoBean,
                            getConstantVariableBean().getUserInfo(),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        loadUserLocation(qyAccGameInfo)
                    } else {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            233,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctUserPwd_DecryptErr),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                    }
                }
            }
        )
    }

    /**
     * 获取用户当前所在地及运营商
     */
    private fun loadUserLocation(qyAccGameInfo: QyAcctGameInfo) {
        // Gets the user's country, province and operator. It adds them to the detail JSON for
        // execBusinessOperation and passes them to node loading. A missing field becomes an empty
        // string. A network failure not caught by the hook sends 238, and an unparsable body sends
        // 239.
        getQyAccStatistics()?.recordStep(212)

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_user_location",
            QyReqRequester.RequestType.GetByNormal,
            hashMapOf(
                "version" to "${QyAccelerator.getInstance()?.qyAccConfig?.appVersion}",
                "client_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.clientType}",
                "app_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.appType}"
            ),
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load====location====err=>($httpCode)$errMsg")
                    if (getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                    QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        238,
                        QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctUserLocation_NetErr),
                        getConstantVariableBean().getCallBackFlag(),
                        getConstantVariableBean().getCallBackExtra())
                    return false
                }

                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    val resJson = QyJsonUtils.parseJsonObject(res)
                    if (resJson != null) {
                        QyAccelerator.getInstance()?.notifyOnAccExtraInfoEvent(
                            "QyAccProcessStrategyCallExtraTag",
                            QyAccelerator.ExtraInfoType.NetOperator,
                            resJson.toString(),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())

                        // Only the three operator names listed below count as main ISPs. An empty
                        // or missing operator gives isOtherIsp true, and that later turns off the
                        // compulsory-VPN flag.
                        val province = if (resJson.has("province")) resJson.optString("province") else ""
                        val country = if (resJson.has("country")) resJson.optString("country") else ""
                        val operator = if (resJson.has("operator")) resJson.optString("operator") else ""
                        // 非电信、移动、联通的运营商
                        val isOtherIsp = when (operator) {
                            "电信", "移动", "联通" -> false
                            else -> true
                        }
                        // 存入缓存用于后续区服选择
                        gameAcctDetailJson?.put("curAccProvince", province)
                        // These keys are added only when the detail JSON exists, which holds on
                        // this path because loadGameAcctDetail set it first.
                        gameAcctDetailJson?.put("curAccCountry", country)
                        gameAcctDetailJson?.put("curAccOperator", operator)
                        loadAccNodesByLocation(qyAccGameInfo, province, country, operator, isOtherIsp)
                    } else {
                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            239,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctUserLocation_None),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                    }
                }
            }
        )
    }

    /**
     * 根据所在地选择加速节点的获取方式
     */
    private fun loadAccNodesByLocation(
        qyAccGameInfo: QyAcctGameInfo,
        province: String,
        country: String,
        operator: String,
        isOtherIsp: Boolean
    ) {
        // Joins the zone's supported mode names with commas. Example: [{mode_name:"a"}, {x:1},
        // {mode_name:"b"}] gives "a,b". When the array is missing or empty, when no entry has a
        // mode_name, or when parsing throws, the configured domestic mode string is used instead.
        val domesticSupportNodeModeStr = QyAccelerator.getInstance()?.qyAccConfig?.domesticSupportNodeModeStr
        // getJSONArray throws when game_zone_support_mode is not an array. The catch falls back to
        // the configured string instead of stopping the flow.
        val curAccModeStr: String? = try {
            val supportModeArray = if (gameAcctDetailJson?.has("game_zone_support_mode") == true)
                gameAcctDetailJson!!.getJSONArray("game_zone_support_mode") else null
            if (supportModeArray != null && supportModeArray.length() > 0) {
                val modeStrBuilder = StringBuilder()
                for (i in 0 until supportModeArray.length()) {
                    val modeJson = supportModeArray.opt(i) as JSONObject?
                    if (modeJson != null && modeJson.has("mode_name")) {
                        modeStrBuilder.append(modeJson.optString("mode_name"))
                        modeStrBuilder.append(",")
                    }
                }
                // Every appended name is followed by a comma, so dropping the last character
                // removes only the trailing separator.
                if (!modeStrBuilder.isBlank()) {
                    modeStrBuilder.toString().substring(0, modeStrBuilder.toString().length - 1)
                } else domesticSupportNodeModeStr
            } else domesticSupportNodeModeStr
        } catch (ex: Exception) {
            ex.printStackTrace()
            domesticSupportNodeModeStr
        }
        gameAcctDetailJson?.put("curAccModeStr", curAccModeStr)
        getQyAccStatistics()?.recordStep(221)

        // Multi-link needs both the server's multilink flag and the local switch from the
        // pre-step. Otherwise node loading continues by select_zone_flag.
        val isMultiLink = gameAcctDetailJson?.has("multilink") == true && 1 == gameAcctDetailJson!!.optInt("multilink")
        if (isEnableMultiLink && isMultiLink) {
            QyTaskExecutor.runOnWorker {
                // The hop zones are a JSON string inside the detail and are parsed into
                // AccLagoFastNodeBean entries. A missing or unparsable value gives null, and
                // detection then ends at once with no zones.
                val hopZoneList = QyJsonUtils.fromJson(
                    gameAcctDetailJson?.optString("multilink_hop_zones"),
                    Array<AccLagoFastNodeBean>::class.java)?.toList()
                val icmpPingRetArray = JSONArray()
                // Each zone with at least one probed node adds {zone_name, path} to the array.
                // Zones run one after another, and the trailing lambda runs after the last one.
                detectMultiLinkHopZones(hopZoneList, 0, { zoneName, zonePathArray, _ ->
                    val zoneJson = JSONObject()
                    zoneJson.put("zone_name", zoneName)
                    zoneJson.put("path", zonePathArray)
                    icmpPingRetArray.put(zoneJson)
                }) {
                    // An empty result array becomes null, and requestShortestPath then answers
                    // null without a request. In this branch the callback only logs the size of
                    // the result.
                    requestShortestPath(
                        realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id,
                        getRealZoneId(qyAccGameInfo, true),
                        if (icmpPingRetArray.length() > 0) icmpPingRetArray.toString() else null
                    ) { hopResList ->
                        QyCommonUtils.getInstance().printLog("=====handle====multiLinkHop==nodes====res=>isOtherIsp:$isOtherIsp,size:${hopResList?.size}")
                    }
                }
            }
        } else {
            QyCommonUtils.getInstance().printLog("=====handle====multiLinkHop==nodes====skip=>")
            // A missing select_zone_flag becomes an empty string. Only the global flag "gl" leads
            // to the all-zone request; anything else is a per-zone request that uses the flag as
            // the area name.
            val selectZoneFlag = if (gameAcctDetailJson?.has("select_zone_flag") == true)
                gameAcctDetailJson!!.optString("select_zone_flag") else ""
            if (selectZoneFlag == globalZoneFlag) {
                loadAllZoneNode(qyAccGameInfo, isOtherIsp, curAccModeStr)
            } else {
                loadMobileAccNode(qyAccGameInfo, province, country, operator, isOtherIsp, curAccModeStr, selectZoneFlag)
            }
        }
    }

    /**
     * Asks for a node in the current zone, passing the game info so the last successful IP and
     * exclusive-node handling apply. It continues to loadCn2Config only with a node that has a
     * public IP, a UDP ping port and a protocol.
     */
    fun loadMobileAccNode(
        qyAccGameInfo: QyAcctGameInfo,
        province: String,
        country: String,
        operator: String,
        isOtherIsp: Boolean,
        curAccModeStr: String?,
        selectZoneFlag: String?
    ) {
        val gameId = realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id
        requestMobileAccNode(gameId, getRealZoneId(qyAccGameInfo, true), country, operator, province,
            curAccModeStr, selectZoneFlag, qyAccGameInfo) { node, retryNode, errCode, errMsg ->
            if (!node?.public_ip.isNullOrBlank() && node!!.udping_port != null && !node.support_protocol.isNullOrBlank()) {
                // The retry node is passed on unchanged and has no area server list, because that
                // list exists only for global zones.
                loadCn2Config(qyAccGameInfo, isOtherIsp, node, retryNode, null)
                return@requestMobileAccNode
            }
            // A node without those fields and without an error code ends the flow with no event.
            if (errCode != null) {
                QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    errCode,
                    errMsg,
                    getConstantVariableBean().getCallBackFlag(),
                    getConstantVariableBean().getCallBackExtra())
            }
        }
    }

    /**
     * Same as loadMobileAccNode, but for a global aggregated zone. The area server array from the
     * other zones is carried through to the split-flow config.
     */
    fun loadAllZoneNode(qyAccGameInfo: QyAcctGameInfo, isOtherIsp: Boolean, curAccModeStr: String?) {
        requestAllZoneNode(getRealZoneId(qyAccGameInfo, true), curAccModeStr, qyAccGameInfo) { node, retryNode, areaServerArray, errCode, errMsg ->
            if (!node?.public_ip.isNullOrBlank() && node!!.udping_port != null && !node.support_protocol.isNullOrBlank()) {
                // The node checks match loadMobileAccNode. requestAllZoneNode never supplies a
                // retry node, so the value passed here is null.
                loadCn2Config(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray)
                return@requestAllZoneNode
            }
            if (errCode != null) {
                QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    errCode,
                    errMsg,
                    getConstantVariableBean().getCallBackFlag(),
                    getConstantVariableBean().getCallBackExtra())
            }
        }
    }

    /**
     * 获取cn2节点信息
     */
    private fun loadCn2Config(
        qyAccGameInfo: QyAcctGameInfo,
        isOtherIsp: Boolean,
        node: QyAcctNodeBean.Node,
        retryNode: QyAcctNodeBean.Node?,
        areaServerArray: JSONArray?
    ) {
        // Puts the member's name and password into the cn2 server entry. When cn2 is enabled it
        // asks the server whether this game has a cn2 node; when disabled, both checks are 0. Only
        // a failure caught by the HTTP hook stops the flow here; other failures continue with cn2
        // off.
        val cn2Server = DomainSplitFlowConfig.Cn2Info.Server(
            getConstantVariableBean().getUserInfo()?.member_name,
            getConstantVariableBean().getUserInfo()?.member_pwd)
        if (QyAccelerator.getInstance()?.qyAccConfig?.isNeedCn2 == true) {
            getQyAccStatistics()?.recordStep(222)
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_game_cn2_node",
                QyReqRequester.RequestType.GetByNormal,
                hashMapOf(
                    "game_id" to "${realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id}",
                    "app_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.appType}",
                    "client_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.clientType}"
                ),
                isCallBackOnMainThread = false,
                reqCallBack = object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        QyCommonUtils.getInstance().printLog("=====load====cn2====err=>($httpCode)$errMsg")
                        if (getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                        // An uncaught network failure does not send an event. Both checks are
                        // turned off and the chain goes on to five-tuple loading.
                        cn2Server.cn2Check = 0
                        cn2Server.cn2DnCheck = 0
                        loadFiveTupleNode(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray, cn2Server)
                        return false
                    }

                    override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                        getQyAccStatistics()?.recordStep(223)

                        val cn2Details = QyJsonUtils.parseJsonObject(res)
                        // optInt returns 0 for a missing or non-numeric qy_cid, so only a positive
                        // id turns both checks on.
                        if (cn2Details == null || cn2Details.optInt("qy_cid") <= 0) {
                            cn2Server.cn2Check = 0
                            cn2Server.cn2DnCheck = 0
                        } else {
                            cn2Server.cn2Check = 1
                            cn2Server.cn2DnCheck = 1
                        }
                        loadFiveTupleNode(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray, cn2Server)
                    }
                }
            )
        } else {
            QyCommonUtils.getInstance().printLog("=====load====cn2====off=>")
            cn2Server.cn2Check = 0
            cn2Server.cn2DnCheck = 0
            loadFiveTupleNode(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray, cn2Server)
        }
    }

    /**
     * 获取五元组节点信息
     */
    private fun loadFiveTupleNode(
        qyAccGameInfo: QyAcctGameInfo,
        isOtherIsp: Boolean,
        node: QyAcctNodeBean.Node,
        retryNode: QyAcctNodeBean.Node?,
        areaServerArray: JSONArray?,
        cn2Server: DomainSplitFlowConfig.Cn2Info.Server
    ) {
        // Optional step: when five-tuple mode is on, node data is fetched for the game and zone. A
        // failure not caught by the hook continues with a null bean instead of ending the flow.
        if (QyAccelerator.getInstance()?.qyAccConfig?.isFiveTuple == true) {
            getQyAccStatistics()?.recordStep(224)
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressLine}/api/client/v1/get_five_tuple_node",
                QyReqRequester.RequestType.GetByNormal,
                hashMapOf(
                    "game_id" to "${realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id}",
                    "zone_id" to "${getCurGameUseZoneId(qyAccGameInfo)}",
                    "app_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.appType}",
                    "client_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.clientType}"
                ),
                isCallBackOnMainThread = false,
                reqCallBack = object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        QyCommonUtils.getInstance().printLog("=====load====five==tuple====err=>($httpCode)$errMsg")
                        if (getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                        loadSplitFlowConfig(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray, cn2Server, null)
                        return false
                    }

                    override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                        getQyAccStatistics()?.recordStep(225)
                        // The bean is whatever QyJsonUtils.fromJson makes of the body. A null
                        // result just leaves out the haProxy section later.
                        loadSplitFlowConfig(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray, cn2Server,
                            QyJsonUtils.fromJson(res, AccFiveTupleNodeBean::class.java))
                    }
                }
            )
        } else {
            QyCommonUtils.getInstance().printLog("=====load====five==tuple====off=>")
            loadSplitFlowConfig(qyAccGameInfo, isOtherIsp, node, retryNode, areaServerArray, cn2Server, null)
        }
    }

    /**
     * 获取分流规则表后开始执行加速VPN流程
     */
    private fun loadSplitFlowConfig(
        qyAccGameInfo: QyAcctGameInfo,
        isOtherIsp: Boolean,
        node: QyAcctNodeBean.Node,
        retryNode: QyAcctNodeBean.Node?,
        areaServerArray: JSONArray?,
        cn2Server: DomainSplitFlowConfig.Cn2Info.Server,
        fiveTupleNodeBean: AccFiveTupleNodeBean?
    ) {
        // Builds the inputs for the start-VPN callback from the detail JSON. When split flow is
        // enabled, it also downloads, decrypts and stores the domain split-flow config first. A
        // non-blank debug IP replaces the chosen node's public_ip in place before anything else
        // reads it.
        if (!debugTestAccIpStr.isNullOrBlank()) {
            node.public_ip = debugTestAccIpStr
        }
        // select_zone_flag stays null here when missing, while loadAccNodesByLocation used an
        // empty string; the callback receives null.
        val selectZoneFlag = if (gameAcctDetailJson?.has("select_zone_flag") == true)
            gameAcctDetailJson!!.optString("select_zone_flag") else null
        var gameArea: String? = null
        try {
            gameArea = if (gameAcctDetailJson?.has("game_area") == true) gameAcctDetailJson!!.optString("game_area") else null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val exConfigJson: JSONObject? = try {
            if (gameAcctDetailJson?.has("exconfig") == true) gameAcctDetailJson!!.optJSONObject("exconfig") else null
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // 非强制VPN时由运营商决定
        var compulsoryVpnFlag = false
        // Filled only from exconfig. A non-string value, such as a JSON object, is passed on as
        // its toString() text.
        var qyProxyGameConfig: String? = null
        if (exConfigJson != null) {
            try {
                // Only an explicit compulsory_vpn false lets the operator decide. Example:
                // compulsory_vpn false with a main-ISP operator gives true, and any other operator
                // gives false. A true or missing compulsory_vpn leaves the flag false.
                if (exConfigJson.has("compulsory_vpn") && !exConfigJson.optBoolean("compulsory_vpn")) {
                    compulsoryVpnFlag = !isOtherIsp
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                val gameConfig = if (exConfigJson.has("qyproxy_game_config")) exConfigJson.opt("qyproxy_game_config") else null
                qyProxyGameConfig = if (gameConfig != null) {
                    if (gameConfig is String) gameConfig else gameConfig.toString()
                } else null
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // 需要加速的包名列表
        val accPkgNameList = ArrayList<String>()
        // The game's own package comes first, followed by any login app packages. The list
        // replaces extraAccPkgNameList only when it has at least one entry.
        qyAccGameInfo.sdkUseGameAccInfo?.package_name?.let { accPkgNameList.add(it) }
        try {
            val loginAppPkgNameArray = if (gameAcctDetailJson?.has("login_app_package_name_list") == true)
                gameAcctDetailJson!!.optJSONArray("login_app_package_name_list") else null
            if (loginAppPkgNameArray != null && loginAppPkgNameArray.length() > 0) {
                for (i in 0 until loginAppPkgNameArray.length()) {
                    // A null entry is skipped, but a non-string entry throws. The catch then stops
                    // the loop and keeps the names added so far.
                    val pkgName = loginAppPkgNameArray.opt(i) as String? ?: continue
                    accPkgNameList.add(pkgName)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (accPkgNameList.isNotEmpty()) {
            qyAccGameInfo.sdkUseGameAccInfo?.extraAccPkgNameList = accPkgNameList
        }

        // conf_version is always sent empty, and split_flow_flag is the value loadGameAcctDetail
        // copied from the detail. A failure not caught by the hook sends 271, an unparsable body
        // 270, and a missing or blank split_flow 272.
        if (QyAccelerator.getInstance()?.qyAccConfig?.isNeedSplitFlow == true) {
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressLine}/api/client/v3/get_game_split_flow",
                QyReqRequester.RequestType.GetByNormal,
                hashMapOf(
                    "conf_version" to "",
                    "game_id" to "${realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id}",
                    "split_flow_flag" to (qyAccGameInfo.sdkUseGameAccZone?.split_flag ?: ""),
                    "client_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.clientType}"
                ),
                isCallBackOnMainThread = false,
                reqCallBack = object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        QyCommonUtils.getInstance().printLog("=====load====flow====err=>($httpCode)$errMsg")
                        if (getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            271,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctSplitFlowInfo_NetErr),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                        return false
                    }

                    override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                        val resJson = QyJsonUtils.parseJsonObject(res)
                        if (resJson == null) {
                            QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                270,
                                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctSplitFlow_ResNull),
                                getConstantVariableBean().getCallBackFlag(),
                                getConstantVariableBean().getCallBackExtra())
                            return
                        }

                        // split_flow is decrypted with the configured password and IV and then run
                        // through decodeJsonStr. If the result does not parse into a JSONObject,
                        // event 273 is sent.
                        if (resJson.has("split_flow") && !resJson.optString("split_flow").isNullOrBlank()) {
                            val splitFlowDecryptStr = QyAesUtils.getInstance().decryptWithIv(
                                QyAccelerator.getInstance()?.qyAccConfig?.aesDecryptPwd,
                                QyAccelerator.getInstance()?.qyAccConfig?.aesDecryptIvS,
                                resJson.optString("split_flow"))
                            val divertJson: JSONObject? = try {
                                QyCommonUtils.getInstance().decodeJsonStr(splitFlowDecryptStr)?.let { JSONObject(it) }
                            } catch (e2: Exception) {
                                QyCommonUtils.getInstance().printLog("====分流Json转换异常====>:" + e2.message)
                                null
                            }
                            if (divertJson == null) {
                                QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    273,
                                    QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctSplitFlow_Err),
                                    getConstantVariableBean().getCallBackFlag(),
                                    getConstantVariableBean().getCallBackExtra())
                                return
                            }

                            // Builds the config file for the VPN core. isExclusiveNode shows the
                            // choice made during the node request. The GeoIp path is added only if
                            // the file still exists, and areaServerAddress only for global zones.
                            val localIpList = QyCommonUtils.getInstance().getLocalIpList(QyAccelerator.getInstance()?.qyApplication)
                            val accDomainConfigJsonObj = JSONObject()
                            // isUseExclusiveNode can be null in its declared type, so "true =="
                            // turns null into false.
                            accDomainConfigJsonObj.put("isExclusiveNode", true == isUseExclusiveNode)
                            accDomainConfigJsonObj.put("divert", divertJson)
                            // 用户GeoIp数据库文件
                            if (!useGeoIpDbFilePath.isNullOrBlank() && File(useGeoIpDbFilePath!!).exists()) {
                                // The GeoIp info is sent to statistics again next, with the flag
                                // and path from the last checkGeoIpDbUpdate, whether or not the
                                // file was found.
                                accDomainConfigJsonObj.put("mmdbPath", useGeoIpDbFilePath)
                            }
                            getQyAccStatistics()?.updateGeoIpDbInfo(useGeoIpDbFileFlag, useGeoIpDbFilePath)
                            if (areaServerArray != null && areaServerArray.length() > 0) {
                                accDomainConfigJsonObj.put("areaServerAddress", areaServerArray)
                            }
                            QyJsonUtils.toJson(DomainSplitFlowConfig.Cn2Info(cn2Server))?.let {
                                accDomainConfigJsonObj.put("cn2", JSONObject(it))
                            }
                            // The first local IP becomes the server address, and the whole local
                            // IP list goes into the same entry.
                            val localServer = DomainSplitFlowConfig.LocalInfo.Server("", localIpList[0], localIpList, 24)
                            QyJsonUtils.toJson(DomainSplitFlowConfig.LocalInfo(localServer))?.let {
                                accDomainConfigJsonObj.put("local", JSONObject(it))
                            }
                            // haProxy is written only when five-tuple data arrived, and it carries
                            // both the normal and the exclusive node lists from that response.
                            if (fiveTupleNodeBean != null) {
                                QyJsonUtils.toJson(DomainSplitFlowConfig.HaProxy(fiveTupleNodeBean.node_list, fiveTupleNodeBean.exclusive_node_list))?.let {
                                    accDomainConfigJsonObj.put("haProxy", JSONObject(it))
                                }
                            }
                            // The IPs from QyTaskExecutor's divert array are grouped under one
                            // rule with outTag "local". The section is left out when no IPs are
                            // found.
                            val clientDivertIpArray = JSONArray()
                            val divertIpArray = QyTaskExecutor.getClientDivertIpArray()
                            if (divertIpArray != null) {
                                for (i in 0 until divertIpArray.length()) {
                                    val divertIpJson = divertIpArray.get(i) as JSONObject? ?: continue
                                    divertIpJson.optString("ip")?.let { clientDivertIpArray.put(it) }
                                }
                            }
                            if (clientDivertIpArray.length() > 0) {
                                val localDivertJson = JSONObject()
                                localDivertJson.put("ip", clientDivertIpArray)
                                localDivertJson.put("outTag", "local")
                                val localDivertArray = JSONArray()
                                localDivertArray.put(localDivertJson)
                                val clientDivertJson = JSONObject()
                                clientDivertJson.put("ip", localDivertArray)
                                accDomainConfigJsonObj.put("clientDivert", clientDivertJson)
                            }
                            // The full string, cn2 credentials included, goes to the split-flow
                            // file. Only the logged copy has "cn2" removed.
                            val accDomainConfigJsonStr = accDomainConfigJsonObj.toString()
                            // 日志中不输出包含账号密码的cn2配置
                            val logConfigJsonObj = JSONObject(accDomainConfigJsonStr)
                            logConfigJsonObj.remove("cn2")
                            QyCommonUtils.getInstance().printLog("=======saveAccSplitFlowConfigJson====>:$logConfigJsonObj")
                            QyFileUtils.getInstance().writeFile(
                                File(QyFileUtils.getInstance().getSplitFlowConfigFilePath(QyAccelerator.getInstance()?.qyApplication)),
                                accDomainConfigJsonStr)
                            // The same decoded text is parsed again as a typed object. Only its
                            // ns_server is used, and it is null if parsing gives null.
                            val splitFlowConfig = QyJsonUtils.fromJson(
                                QyCommonUtils.getInstance().decodeJsonStr(splitFlowDecryptStr),
                                DomainSplitFlowConfig::class.java)
                            // The eighth argument is false at both call sites. The last argument
                            // is real_zone_id only for a limit-free zone, and optInt gives 0 when
                            // that key is missing.
                            getStartGameAccForStartVpn().invoke(
                                qyAccGameInfo,
                                node,
                                retryNode,
                                compulsoryVpnFlag,
                                gameArea,
                                delayDetectConfigStr,
                                qyProxyGameConfig,
                                false,
                                splitFlowConfig?.ns_server,
                                selectZoneFlag,
                                tlsSniList,
                                if (isCurZoneLimitFree) gameAcctDetailJson?.optInt("real_zone_id") else null
                            )
                            return
                        }

                        QyAccelerator.getInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            272,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctSplitFlow_None),
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                    }
                }
            )
        } else {
            QyCommonUtils.getInstance().printLog("=====load====flow====off=>")
            // Split flow off: no config file is written and ns_server is null. The other arguments
            // match the path above, and this field holds the same function the getter returns.
            startVpnCallBack.invoke(
                qyAccGameInfo,
                node,
                retryNode,
                compulsoryVpnFlag,
                gameArea,
                delayDetectConfigStr,
                qyProxyGameConfig,
                false,
                null,
                selectZoneFlag,
                tlsSniList,
                if (isCurZoneLimitFree) gameAcctDetailJson?.optInt("real_zone_id") else null
            )
        }
    }

    /**
     * 获取当前加速使用的zoneId(限免时使用服务器返回的真实zoneId)
     */
    private fun getRealZoneId(qyAccGameInfo: QyAcctGameInfo, isCheckZoneLimitFree: Boolean?): Int? {
        // Uses the zone id when there is one, otherwise the real game id or the game's id. When
        // asked to check and the zone is limit-free, it uses real_zone_id from the detail instead,
        // and reports it to statistics on every such call. Example: zone 30, limit-free,
        // real_zone_id 31 gives 31; 0 if the key is missing, or null before the detail is loaded.
        var zoneId = if (qyAccGameInfo.sdkUseGameAccZone?.id != null) {
            qyAccGameInfo.sdkUseGameAccZone!!.id
        } else {
            realAccGameId ?: qyAccGameInfo.sdkUseGameAccInfo?.id
        }
        if (true == isCheckZoneLimitFree && isCurZoneLimitFree) {
            val realZoneId = gameAcctDetailJson?.optInt("real_zone_id")
            QyCommonUtils.getInstance().printLog("=====getCurGameUseZoneId====real_zone_id=====>$realZoneId")
            getQyAccStatistics()?.updateInfo(realZoneId, QyAccStatistics.UpdateType.UpdateZoneId)
            zoneId = realZoneId
        }
        return zoneId
    }

    /**
     * 请求当前区服的加速节点
     */
    fun requestMobileAccNode(
        gameId: Int?,
        zoneId: Int?,
        country: String?,
        operator: String?,
        province: String?,
        acctModeStr: String?,
        belongAreaName: String?,
        qyAccGameInfo: QyAcctGameInfo? = null,
        callBack: (QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, Int?, String?) -> Unit
    ) {
        // Requests the nodes for one zone. The callback gets (node, retryNode, errorCode,
        // message), with codes 252, 251 or 250 on failure. When qyAccGameInfo is null the call
        // runs as a test: no last-IP hint, no HTTP error hook, and no change to exclusive-node
        // state or statistics.
        val reqParams = hashMapOf(
            "app_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.appType}",
            "version" to "${QyAccelerator.getInstance()?.qyAccConfig?.appVersion}",
            "country" to country,
            "operator" to operator,
            "province" to province,
            "main_game_id" to "$gameId",
            "game_id" to "$zoneId",
            "support_mode" to acctModeStr
        )
        // The IP saved by recordAccNodeResult after a successful acceleration for this game and
        // zone is sent as last_acct_ip. A failed acceleration there deletes it, so no hint is
        // sent.
        if (qyAccGameInfo != null) {
            val lastAcctIp = QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(
                qyAccGameInfo.sdkUseGameAccInfo?.id,
                getRealZoneId(qyAccGameInfo, true))
            if (lastAcctIp != null) {
                reqParams["last_acct_ip"] = lastAcctIp
            }
        }

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_mobile_acct_node",
            QyReqRequester.RequestType.GetByNormal,
            reqParams,
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load==${if (qyAccGameInfo != null) "" else "(test)"}==node==err=>($httpCode)$errMsg")
                    if (qyAccGameInfo != null && getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                    callBack(null, null, 252,
                        QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_NetErr))
                    return false
                }

                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    // A body that does not parse gives 251, and a parsed body without nodes gives
                    // 250. Both skip node selection.
                    val nodeBean = QyJsonUtils.fromJson(res, AccDomesticNodeBean::class.java)
                    if (nodeBean == null) {
                        callBack(null, null, 251,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_None))
                        return
                    }
                    if (nodeBean.nodes.isNullOrEmpty()) {
                        callBack(null, null, 250,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_Empty))
                        return
                    }

                    // 有独享节点时优先使用独享节点
                    val exclusiveNode = nodeBean.nodes!!.firstOrNull { it?.node_source == "exclusive" }
                    // The exclusive node is the first with node_source "exclusive", and it is used
                    // only when the exclusive option is on and the node has a sip and a UDP ping
                    // port. Its retry node is the first other node with a different sip whose
                    // accMode equals the exclusive node's retryMode, if any.
                    if (true == isUseExclusiveNode && exclusiveNode != null &&
                        !exclusiveNode.sip.isNullOrBlank() && exclusiveNode.udping_port != null) {
                        val retryNode = nodeBean.nodes!!.firstOrNull {
                            it?.sip != exclusiveNode.sip && it?.accMode == exclusiveNode.retryMode
                        }
                        QyCommonUtils.getInstance().printLog("======${if (qyAccGameInfo != null) "" else "(test)"}使用独享节点==>nodeIp:${exclusiveNode.sip},nodePort:${exclusiveNode.udping_port},nodeMode:${exclusiveNode.support_protocol},accRetryNodeBean:$retryNode")
                        // Only a real request updates the exclusive flag, records protocol and
                        // node in statistics (with the fixed 9999.0f value), and tells listeners
                        // which exclusive node is used.
                        if (qyAccGameInfo != null) {
                            isUseExclusiveNode = true
                            getQyAccStatistics()?.recordNodeProtocol(exclusiveNode.support_protocol)
                            getQyAccStatistics()?.recordExclusiveNode(exclusiveNode.sip, exclusiveNode.udping_port, exclusiveNode.name, 9999.0f)
                            QyAccelerator.getInstance()?.notifyOnAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.ExtraInfoType.UsedExclusiveNode,
                                exclusiveNode,
                                getConstantVariableBean().getCallBackFlag(),
                                getConstantVariableBean().getCallBackExtra())
                        }
                        // belongAreaName is set on the converted node so delay detection can
                        // report its area. The retry node is converted without one.
                        val exclusiveAccNode = exclusiveNode.convertNodeBeanToQyAcctNodeBean()
                        exclusiveAccNode.belongAreaName = belongAreaName
                        callBack(exclusiveAccNode, retryNode?.convertNodeBeanToQyAcctNodeBean(), null, null)
                        return
                    }

                    // Without a usable exclusive node, a real request clears the exclusive flag
                    // and tells listeners with null. Test requests leave the flag as it was.
                    if (qyAccGameInfo != null) {
                        isUseExclusiveNode = false
                        QyAccelerator.getInstance()?.notifyOnAccExtraInfoEvent(
                            "QyAccProcessStrategyCallExtraTag",
                            QyAccelerator.ExtraInfoType.UsedExclusiveNode,
                            null,
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                    }
                    // A blank area name becomes null for the ping zone name. Shared selection then
                    // filters banned nodes and pings. A failed choice gives 250 and no retry node.
                    execNodeListChooseNode(nodeBean.convertNodesToQyAcctNodeList(),
                        if (belongAreaName.isNullOrBlank()) null else belongAreaName) { isChooseOk, _, _, _, _, _, _, chooseNode ->
                        if (isChooseOk && chooseNode != null) {
                            chooseNode.belongAreaName = belongAreaName
                            callBack(chooseNode, null, null, null)
                        } else {
                            callBack(null, null, 250,
                                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_Empty))
                        }
                    }
                }
            }
        )
    }

    /**
     * 请求全局聚合Zone下的所有分区节点
     */
    fun requestAllZoneNode(
        gameZoneId: Int?,
        acctModeStr: String?,
        qyAccGameInfo: QyAcctGameInfo? = null,
        callBack: (QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, JSONArray?, Int?, String?) -> Unit
    ) {
        // Requests nodes for all areas of a global zone. The server keys them by zone name and
        // must include "gl", otherwise code 255 results. A node is chosen from the "gl" list, and
        // the other zones are then probed one at a time for area server addresses. The callback
        // runs once, after the last zone, and never with a retry node.
        val reqParams = hashMapOf(
            "client_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.clientType}",
            "game_id" to "$gameZoneId",
            "mode_name" to acctModeStr
        )
        // Same last-IP hint as requestMobileAccNode, but sent under node_ip and only for real
        // requests.
        if (qyAccGameInfo != null) {
            val lastAcctIp = QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(
                qyAccGameInfo.sdkUseGameAccInfo?.id,
                getRealZoneId(qyAccGameInfo, true))
            if (lastAcctIp != null) {
                reqParams["node_ip"] = lastAcctIp
            }
        }

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressLine}/mobile/client/v1/get_all_zone_node",
            QyReqRequester.RequestType.GetByNormal,
            reqParams,
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load==${if (qyAccGameInfo != null) "" else "(test)"}==node====err=>($httpCode)$errMsg")
                    if (qyAccGameInfo != null && getCheckHttpErrorCodeHint().invoke(httpCode, errMsg)) return false

                    callBack(null, null, null, 252,
                        QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_NetErr))
                    return false
                }

                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    val multiNodeBean = QyJsonUtils.fromJson(res, AccDomesticNodeMultiBean::class.java)
                    if (multiNodeBean == null) {
                        callBack(null, null, null, 251,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_None))
                        return
                    }
                    if (multiNodeBean.nodes.isNullOrEmpty()) {
                        callBack(null, null, null, 250,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_Empty))
                        return
                    }
                    // The map must hold "gl" itself. Other zones without it cannot supply the main
                    // node, so the request fails with 255.
                    if (!multiNodeBean.nodes!!.containsKey(globalZoneFlag)) {
                        callBack(null, null, null, 255,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_ZoneNull))
                        return
                    }

                    // The filter keeps only the "gl" entry, so first() is always "gl" and every
                    // node below gets "gl" as its area name.
                    val globalZoneNodeMap = multiNodeBean.nodes!!.filterTo(LinkedHashMap()) { it.key == globalZoneFlag }
                    val zoneName = globalZoneNodeMap.keys.first()
                    val zoneNodeList = globalZoneNodeMap[zoneName]
                    if (zoneNodeList.isNullOrEmpty()) {
                        callBack(null, null, null, 256,
                            QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_ZoneEmpty))
                        return
                    }

                    // Global-zone nodes are never exclusive. A real request clears the flag and
                    // tells listeners with null.
                    if (qyAccGameInfo != null) {
                        isUseExclusiveNode = false
                        QyAccelerator.getInstance()?.notifyOnAccExtraInfoEvent(
                            "QyAccProcessStrategyCallExtraTag",
                            QyAccelerator.ExtraInfoType.UsedExclusiveNode,
                            null,
                            getConstantVariableBean().getCallBackFlag(),
                            getConstantVariableBean().getCallBackExtra())
                    }
                    val accNodeList = ArrayList<QyAcctNodeBean.Node>()
                    for (zoneNode in zoneNodeList) {
                        if (zoneNode != null) {
                            val accNode = zoneNode.convertNodeBeanToQyAcctNodeBean()
                            accNode.belongAreaName = zoneName
                            accNodeList.add(accNode)
                        }
                    }
                    // "gl" is the ping zone name. If no node is chosen, the result is 256 and no
                    // other zones are probed.
                    execNodeListChooseNode(accNodeList, globalZoneFlag) { isChooseOk, _, _, _, _, _, _, chooseNode ->
                        if (isChooseOk && chooseNode != null) {
                            // 再检测其余分区的节点作为分区服务器地址
                            val areaServerArray = JSONArray()
                            val zoneNameList = multiNodeBean.nodes!!.keys.filter { it != globalZoneFlag }
                            // Zones are probed in key order. Each zone that yields a node adds one
                            // {address, port, area} entry to the array, and the final callback
                            // gets the array even when it is empty.
                            multiZonePingTestCheck(multiNodeBean.nodes!!, zoneNameList, 0, { areaServerJson ->
                                if (areaServerJson != null) areaServerArray.put(areaServerJson)
                            }) {
                                callBack(chooseNode, null, areaServerArray, null, null)
                            }
                        } else {
                            callBack(null, null, null, 256,
                                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyAcctNode_ZoneEmpty))
                        }
                    }
                }
            }
        )
    }

    /**
     * 逐个检测各分区的节点
     */
    private fun multiZonePingTestCheck(
        zoneNodeMap: Map<String, List<AccDomesticNodeMultiBean.Node?>?>,
        zoneNameList: List<String>,
        zoneIndex: Int,
        onZoneNodeChosen: (JSONObject?) -> Unit,
        onCheckEnd: () -> Unit
    ) {
        // Walks zoneNameList one index at a time, and each step starts only after the previous
        // zone's node choice returns. It ends by calling onCheckEnd once the index passes the end.
        // Example: ["hk","sg"] runs two choices, then onCheckEnd.
        QyCommonUtils.getInstance().printLog("======multiZonePingTestCheck==>nodePingZoneSum:${zoneNameList.size},curPingZoneIndex:$zoneIndex")
        if (zoneIndex >= zoneNameList.size) {
            onCheckEnd()
            return
        }
        val zoneName = zoneNameList[zoneIndex]
        // The caller already removed "gl", but this guard also skips it without pinging if it
        // appears.
        if (zoneName != globalZoneFlag) {
            val zoneAccNodeList = ArrayList<QyAcctNodeBean.Node>()
            zoneNodeMap[zoneName]?.forEach { zoneNode ->
                if (zoneNode != null) zoneAccNodeList.add(zoneNode.convertNodeBeanToQyAcctNodeBean())
            }
            // Only the chosen IP is used. A zone whose choice fails adds nothing, and the walk
            // still moves to the next zone.
            execNodeListChooseNode(zoneAccNodeList, zoneName) { isChooseOk, _, _, nodeIp, _, _, _, _ ->
                if (isChooseOk && !nodeIp.isNullOrBlank()) {
                    val areaServerJson = JSONObject()
                    areaServerJson.put("address", nodeIp)
                    areaServerJson.put("port", QyAccelerator.getInstance()?.qyAccConfig?.accMultiZonePort)
                    areaServerJson.put("area", zoneName)
                    onZoneNodeChosen(areaServerJson)
                }
                multiZonePingTestCheck(zoneNodeMap, zoneNameList, zoneIndex + 1, onZoneNodeChosen, onCheckEnd)
            }
        } else {
            multiZonePingTestCheck(zoneNodeMap, zoneNameList, zoneIndex + 1, onZoneNodeChosen, onCheckEnd)
        }
    }

    /**
     * 逐个分区检测多跳节点
     */
    private fun detectMultiLinkHopZones(
        zoneList: List<AccLagoFastNodeBean?>?,
        zoneIndex: Int,
        onZoneDetected: (String, JSONArray, ArrayList<QyAcctNodeBean.Node>) -> Unit,
        onDetectEnd: () -> Unit
    ) {
        // Probes the hop zones in list order. A zone with a blank name is skipped. A zone is
        // reported only when at least one of its nodes produced a path, and onDetectEnd runs after
        // the last index or at once for a null list.
        if (zoneList != null && zoneIndex >= 0 && zoneIndex < zoneList.size) {
            val belongZoneName = zoneList[zoneIndex]?.belongZoneName
            if (belongZoneName.isNullOrBlank()) {
                detectMultiLinkHopZones(zoneList, 1 + zoneIndex, onZoneDetected, onDetectEnd)
                return
            }
            val zonePathArray = JSONArray()
            val zoneNodeList = ArrayList<QyAcctNodeBean.Node>()
            // Per-node error callbacks carry no node and are ignored here. Only nodes with both a
            // node and a path JSON count toward the zone.
            detectMultiLinkHopZoneNodes(zoneList[zoneIndex]?.nodes, 0, { node, nodePathJson, _, _ ->
                if (node != null && nodePathJson != null) {
                    zonePathArray.put(nodePathJson)
                    zoneNodeList.add(node.convertNodeBeanToQyAcctNodeBean())
                }
            }) {
                // The node list is handed to onZoneDetected along with the paths. The caller in
                // loadAccNodesByLocation uses only the name and path array.
                if (zonePathArray.length() > 0) onZoneDetected(belongZoneName, zonePathArray, zoneNodeList)
                detectMultiLinkHopZones(zoneList, zoneIndex + 1, onZoneDetected, onDetectEnd)
            }
            return
        }
        onDetectEnd()
    }

    /**
     * 逐个节点检测多跳主路径的udp及tcp端口
     */
    private fun detectMultiLinkHopZoneNodes(
        nodeList: List<AccLagoFastNodeBean.Node?>?,
        nodeIndex: Int,
        callBack: (AccLagoFastNodeBean.Node?, JSONObject?, Int?, String?) -> Unit,
        onDetectEnd: () -> Unit
    ) {
        // Clears the shared probe state before each node, so the previous node's results cannot
        // satisfy the wait below. Each node's main path is the path whose IP equals its publicip.
        // The UDP and TCP probes start together on it, and the next node begins only after
        // checkMultiLinkHopZoneNodeResult has seen both results.
        isUdpPortDetectOk = null
        udpPortDelayMap = null
        isTcpPortDetectOk = null
        tcpPortDelayMap = null
        if (nodeList != null && nodeIndex >= 0 && nodeIndex < nodeList.size) {
            val node = nodeList[nodeIndex]
            // A node with no path matching its public IP has no main path and is reported with
            // code 246 instead of being probed.
            val mainPath = if (node != null) node.paths?.firstOrNull { it?.ip == node.publicip } else null
            if (node != null && mainPath != null) {
                // Both callbacks call the same check. Whichever arrives first returns early,
                // because the other flag is still null, so only the second one moves to the next
                // node.
                QyNodeDetectMgr.getInstance().startUdpPortDetect(mainPath.convertToQyAcctNodePathBean()) { isDetectOk, portDelayMap ->
                    isUdpPortDetectOk = isDetectOk
                    udpPortDelayMap = portDelayMap
                    checkMultiLinkHopZoneNodeResult(node, callBack) {
                        detectMultiLinkHopZoneNodes(nodeList, nodeIndex + 1, callBack, onDetectEnd)
                    }
                }
                QyNodeDetectMgr.getInstance().startTcpPortDetect(mainPath.convertToQyAcctNodePathBean()) { isDetectOk, portDelayMap ->
                    isTcpPortDetectOk = isDetectOk
                    tcpPortDelayMap = portDelayMap
                    checkMultiLinkHopZoneNodeResult(node, callBack) {
                        detectMultiLinkHopZoneNodes(nodeList, nodeIndex + 1, callBack, onDetectEnd)
                    }
                }
            } else {
                // The error goes to the callback, and the walk continues without waiting for any
                // probe.
                callBack(null, null, 246,
                    QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_MultiLinkHop_MainPathNull))
                detectMultiLinkHopZoneNodes(nodeList, nodeIndex + 1, callBack, onDetectEnd)
            }
            return
        }
        onDetectEnd()
    }

    /**
     * udp与tcp端口都检测完成后组装该节点的路径信息
     */
    private fun checkMultiLinkHopZoneNodeResult(
        node: AccLagoFastNodeBean.Node,
        callBack: (AccLagoFastNodeBean.Node?, JSONObject?, Int?, String?) -> Unit,
        onCheckEnd: () -> Unit
    ) {
        // Returns without doing anything until both probe flags are set, so the first callback to
        // arrive is a no-op. When both probes succeed with non-empty maps, it builds the node's
        // path JSON. UDP success with TCP failure gives 247, and UDP failure gives 248 whatever
        // TCP did. onCheckEnd runs after any result.
        QyCommonUtils.getInstance().printLog("=====detectMultiLinkHopZoneNodesRetCheck=>isUdpPortDetectOk:$isUdpPortDetectOk,isTcpPortDetectOk:$isTcpPortDetectOk")
        val udpPortDetectOk = isUdpPortDetectOk
        if (udpPortDetectOk == null || isTcpPortDetectOk == null) return

        // An ok flag with an empty port map counts as a failure and falls through to the error
        // codes below.
        if (udpPortDetectOk && !udpPortDelayMap.isNullOrEmpty() && isTcpPortDetectOk!! && !tcpPortDelayMap.isNullOrEmpty()) {
            val nodeJson = JSONObject()
            nodeJson.put("server", node.publicip)
            nodeJson.put("delay", node.delaySum?.toInt())
            val pathArray = JSONArray()
            val tcpPortList = ArrayList<Int>()
            // The first TCP port in the map's iteration order becomes the node's "port". Example:
            // TCP map {443:20.0, 80:35.0} iterated in that order gives port 443 and TCP ports
            // [443, 80].
            tcpPortDelayMap!!.keys.forEachIndexed { index, port ->
                if (index == 0) nodeJson.put("port", port)
                tcpPortList.add(port)
            }
            val udpPortList = ArrayList<Int>()
            for (port in udpPortDelayMap!!.keys) {
                udpPortList.add(port)
            }
            // The main path lists all working TCP and UDP ports with protocol "tcp". The
            // serialized keys tcpPorts and udpPorts are renamed to tcp_port and udp_port for the
            // server.
            val mainPathJson = JSONObject(
                QyJsonUtils.toJson(QyAcctNodeBean.Node.Path(node.publicip, tcpPortList, udpPortList, "tcp")) ?: "")
            mainPathJson.put("tcp_port", mainPathJson.get("tcpPorts"))
            mainPathJson.put("udp_port", mainPathJson.get("udpPorts"))
            mainPathJson.remove("tcpPorts")
            mainPathJson.remove("udpPorts")
            pathArray.put(mainPathJson)
            // Every other path keeps the ports and protocol the server sent, without probing, and
            // gets the same key renaming.
            node.paths?.filter { it?.ip != node.publicip }?.forEach { path ->
                if (path != null) {
                    val pathJson = JSONObject(
                        QyJsonUtils.toJson(QyAcctNodeBean.Node.Path(path.ip, path.tcpPorts, path.udpPorts, path.proc)) ?: "")
                    pathJson.put("tcp_port", pathJson.get("tcpPorts"))
                    pathJson.put("udp_port", pathJson.get("udpPorts"))
                    pathJson.remove("tcpPorts")
                    pathJson.remove("udpPorts")
                    pathArray.put(pathJson)
                }
            }
            nodeJson.put("path", pathArray)
            callBack(node, nodeJson, null, null)
        } else if (isUdpPortDetectOk!!) {
            // This branch runs only when both flags are set but the combined check failed; the UDP
            // flag tells which side failed.
            callBack(null, null, 247,
                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_MultiLinkHop_TcpPortDetectErr))
        } else {
            callBack(null, null, 248,
                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_MultiLinkHop_UdpPortDetectErr))
        }
        // Runs after success and after both error codes, so the node walk moves on whatever the
        // result.
        onCheckEnd()
    }

    /**
     * 上报多跳检测结果获取最短路径
     */
    private fun requestShortestPath(
        gameId: Int?,
        zoneId: Int?,
        icmpPingRetNodeListJson: String?,
        callback: (ArrayList<MultiLinkHopResBean>?) -> Unit
    ) {
        // A null or blank result list answers null without a request. The callback gets null on
        // failure or on an unparsable body, and the HTTP error hook is not used here.
        if (icmpPingRetNodeListJson.isNullOrBlank()) {
            callback(null)
            return
        }
        // The key is the first 16 characters of the MD5 hex digest of the configured common key,
        // taken as UTF-8 bytes.
        val cryptoKey = QyMd5Utils.getInstance().md5Hex(
            QyAccelerator.getInstance()?.qyAccConfig?.commonAesDesKey?.toByteArray(Charsets.UTF_8))?.substring(0, 16)

        // The ping results are encrypted by QyDesUtils with that key, Base64-encoded, and sent as
        // crypto_delay_info in a gateway POST labelled 3DES-ECB.
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/get_shortest_path",
            QyReqRequester.RequestType.PostByGateWay,
            linkedMapOf(
                "game_id" to gameId?.toString(),
                "zone_id" to zoneId?.toString(),
                "crypto_method" to "3DES-ECB",
                "crypto_delay_info" to QyFileUtils.getInstance().encodeBase64(
                    QyDesUtils.getInstance().encrypt(cryptoKey, icmpPingRetNodeListJson.toByteArray(Charsets.UTF_8))),
                "app_type" to "${QyAccelerator.getInstance()?.qyAccConfig?.appType}"
            ),
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load====shortest====path====err=>($httpCode)$errMsg")
                    callback(null)
                    return false
                }

                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    // Parsed as an array and copied into an ArrayList. The result is null when
                    // parsing gives null.
                    val hopResArray = QyJsonUtils.fromJson(res, Array<MultiLinkHopResBean>::class.java)
                    callback(hopResArray?.toCollection(ArrayList()))
                }
            }
        )
    }

    /**
     * 组装延时检测配置
     */
    fun setDelayDetectConfig(
        delayDetectJson: JSONObject?,
        serverJson: JSONObject? = null,
        areaServerArray: JSONArray? = null,
        multiLinkArray: JSONArray? = null,
        multiAreaLinkArray: JSONArray? = null
    ) {
        // Copies only link_ping_enable, link_ping_count and link_ping_dest from the server's block
        // into "delay_dectect". Each optional section is added only when present and non-empty.
        // Example: a single-link call yields {"delay_dectect":{...}, "multiLink":[{address, port,
        // area}]}.
        if (delayDetectJson == null) return

        val delayDetectionJson = JSONObject()
        val linkPingJson = JSONObject()
        if (delayDetectJson.has("link_ping_enable")) linkPingJson.put("link_ping_enable", delayDetectJson.opt("link_ping_enable"))
        if (delayDetectJson.has("link_ping_count")) linkPingJson.put("link_ping_count", delayDetectJson.opt("link_ping_count"))
        if (delayDetectJson.has("link_ping_dest")) linkPingJson.put("link_ping_dest", delayDetectJson.opt("link_ping_dest"))
        delayDetectionJson.put("delay_dectect", linkPingJson)
        if (serverJson != null) delayDetectionJson.put("server", serverJson)
        if (areaServerArray != null && areaServerArray.length() > 0) delayDetectionJson.put("areaServerAddress", areaServerArray)
        if (multiLinkArray != null && multiLinkArray.length() > 0) delayDetectionJson.put("multiLink", multiLinkArray)
        if (multiAreaLinkArray != null && multiAreaLinkArray.length() > 0) delayDetectionJson.put("multiAreaLink", multiAreaLinkArray)
        // The result is wrapped by buildConfigProcessing under the name "delayDetection" and
        // passed to the accelerator. No value is returned to the caller.
        QyAccelerator.getInstance()?.setConfigProcessing(
            QyCommonUtils.getInstance().buildConfigProcessing("delayDetection", delayDetectionJson))
    }

    /**
     * Appends a timestamped success or failure for the node IP to a saved record, and
     * execNodeListChooseNode reads it when banning nodes. The record starts over when its
     * recordTimestamp is more than a day old. A success saves the IP as the last good node for the
     * game and area; a failure removes that entry. A blank IP is ignored.
     */
    override fun recordAccNodeResult(gameId: Int?, areaId: Int?, accNodeIp: String?, isAccSuccess: Boolean) {
        try {
            if (accNodeIp.isNullOrBlank()) return

            // A missing record is treated as an empty one, so the first result creates it.
            var nodeResultRecord = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
            if (nodeResultRecord == null) nodeResultRecord = QyAccDomesticNodeResultRecord()
            // 记录超过一天则重建
            if (System.currentTimeMillis() - nodeResultRecord.recordTimestamp > 86400000L) {
                // The saved file is deleted and a fresh record replaces it. Results older than a
                // day are dropped together, not one by one.
                QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
                nodeResultRecord = QyAccDomesticNodeResultRecord()
            }
            // Results are appended in call order, so the newest result is at the end of each IP's
            // list.
            var accNodeResultList = nodeResultRecord.recordHashMap[accNodeIp]
            if (accNodeResultList.isNullOrEmpty()) accNodeResultList = ArrayList()
            accNodeResultList.add(QyAccDomesticNodeResultRecord.AccNodeResultBean(System.currentTimeMillis(), isAccSuccess))
            nodeResultRecord.recordHashMap[accNodeIp] = accNodeResultList
            QyAccDomesticNodeResultRecord.saveAccNodeResultRecord(nodeResultRecord)

            // The success record is keyed by the given game and area ids. requestMobileAccNode and
            // requestAllZoneNode look it up with the game's id and the real zone id.
            if (isAccSuccess) {
                QyAccDomesticNodeSuccessRecord.appendAccSuccessInfo(gameId, areaId, accNodeIp)
            } else {
                QyAccDomesticNodeSuccessRecord.checkDelAccSuccessInfo(gameId, areaId)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 从节点列表中选择加速节点(过滤多次失败的节点)
     */
    fun execNodeListChooseNode(
        gameNodes: List<QyAcctNodeBean.Node?>?,
        udPingZoneName: String? = null,
        isEmptyRandom: Boolean? = true,
        callBack: ((Boolean, Boolean, String?, String?, Int?, String?, Float, QyAcctNodeBean.Node?) -> Unit)? = null
    ) {
        // 空列表直接返回
        if (gameNodes.isNullOrEmpty()) {
            // The callback gets (chosen, pinged, name, ip, port, protocol, delay, node). A null or
            // empty list reports not chosen with empty values, port -1 and delay -1.0f.
            callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
            return
        }

        // Uses the same daily reset as recordAccNodeResult, so ban checks never count results
        // older than the current record.
        var nodeResultRecord = QyAccDomesticNodeResultRecord.readAccNodeResultRecord()
        if (nodeResultRecord == null) nodeResultRecord = QyAccDomesticNodeResultRecord()
        if (System.currentTimeMillis() - nodeResultRecord.recordTimestamp > 86400000L) {
            QyAccDomesticNodeResultRecord.deleteAccNodeResultRecord()
            nodeResultRecord = QyAccDomesticNodeResultRecord()
        }

        val usableNodeList = ArrayList<QyAcctNodeBean.Node?>()
        val recordHashMap = nodeResultRecord.recordHashMap
        // With no history, every entry, null ones included, is kept. With history, null entries
        // are dropped.
        if (recordHashMap.isNullOrEmpty()) {
            usableNodeList.addAll(gameNodes)
        } else {
            for (node in gameNodes) {
                if (node == null) continue
                var lastFailTimestamp = 0L
                var failCount = 0
                // Nodes are matched by public_ip. A node with no IP or no history is never banned.
                val nodeResultList = node.public_ip?.let { recordHashMap[it] }
                if (nodeResultList != null) {
                    // 只统计最近的8条记录
                    for ((index, nodeResultBean) in nodeResultList.reversed().withIndex()) {
                        // Only the eight newest results count, because the list is reversed so the
                        // newest entry comes first.
                        if (index >= 8) break
                        if (!nodeResultBean.isAccSuccess) {
                            failCount++
                            lastFailTimestamp = nodeResultBean.accResultTimestamp.coerceAtLeast(lastFailTimestamp)
                        }
                    }
                }
                // A node is banned when it has at least three failures among its eight newest
                // results and the latest failure is no more than 30 minutes old. Example: three
                // failures, the newest 10 minutes ago, means banned; the same failures 40 minutes
                // ago means usable again.
                if (failCount >= 3 && lastFailTimestamp > 0L && System.currentTimeMillis() - lastFailTimestamp <= 1800000L) {
                    QyCommonUtils.getInstance().printLog("=========execNodeListChooseNode=======>节点${node.public_ip}被Ban掉")
                } else {
                    usableNodeList.add(node)
                }
            }
        }

        // When every node is banned, a random pick is made from the full list, banned nodes
        // included, if isEmptyRandom is true. The pick reports pinged false and delay -1.0f. A
        // null entry at the picked index reports failure.
        if (usableNodeList.isEmpty()) {
            // 直接随机一个
            val randomIndex = if (true == isEmptyRandom) Random().nextInt(gameNodes.size) else -1
            if (randomIndex >= 0 && randomIndex < gameNodes.size && gameNodes[randomIndex] != null) {
                callBack?.invoke(true, false, gameNodes[randomIndex]!!.node_name, gameNodes[randomIndex]!!.public_ip,
                    gameNodes[randomIndex]!!.udping_port, gameNodes[randomIndex]!!.support_protocol, -1.0f, gameNodes[randomIndex])
            } else {
                callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
            }
        } else if (1 == usableNodeList.size) {
            // 只有一个则不用检测
            if (usableNodeList[0] != null) {
                // A single usable node is returned without pinging, so its delay is reported as
                // -1.0f.
                callBack?.invoke(true, false, usableNodeList[0]!!.node_name, usableNodeList[0]!!.public_ip,
                    usableNodeList[0]!!.udping_port, usableNodeList[0]!!.support_protocol, -1.0f, usableNodeList[0])
            } else {
                callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
            }
        } else {
            // Two or more usable nodes are UDP-pinged together under the given zone name. The best
            // node's delay is passed on, and -1.0f replaces a null delay.
            QyNodeDetectMgr.getInstance().pingNodeList(
                usableNodeList,
                QyNodeDetectMgr.DetectType.UdpNeedAddNodeDelay,
                udPingZoneName
            ) { isDetectOk, bestNode, bestNodeDelay ->
                if (isDetectOk == true && bestNode != null) {
                    callBack?.invoke(true, true, bestNode.node_name, bestNode.public_ip, bestNode.udping_port,
                        bestNode.support_protocol, bestNodeDelay ?: -1.0f, bestNode)
                    return@pingNodeList
                }
                // A failed ping also falls back to a random pick from the full list, not just the
                // usable nodes.
                val randomIndex = if (true == isEmptyRandom) Random().nextInt(gameNodes.size) else -1
                if (randomIndex >= 0 && randomIndex < gameNodes.size && gameNodes[randomIndex] != null) {
                    callBack?.invoke(true, false, gameNodes[randomIndex]!!.node_name, gameNodes[randomIndex]!!.public_ip,
                        gameNodes[randomIndex]!!.udping_port, gameNodes[randomIndex]!!.support_protocol, -1.0f, gameNodes[randomIndex])
                } else {
                    callBack?.invoke(false, false, "", "", -1, "", -1.0f, null)
                }
            }
        }
    }

    override fun loadServerNtpTime() {
        // The flag is 0 when idle, 1 while a request runs and 2 after success. A request starts
        // only from 0, so a successful sync is never repeated, and a failure or unreadable
        // timestamp leaves 0 so the next call tries again.
        if (1 != serverNtpTimeFlag && 2 != serverNtpTimeFlag) {
            serverNtpTimeFlag = 1
            // The time request asks for its callbacks off the main thread, and both callbacks
            // reset the flag and pass the current offset to QyReqRequester.
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressTime}/api/common_bll/v1/external/ntp_time",
                QyReqRequester.RequestType.GetByNormal,
                isCallBackOnMainThread = false,
                reqCallBack = object : QyReqRequesterAllCallback {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        // On failure, the requester gets the current offset, which is either the
                        // last good offset or the constructor's value.
                        serverNtpTimeFlag = 0
                        QyCommonUtils.getInstance().printLog("=====load====ntp====err=>($httpCode)$errMsg")
                        QyReqRequester.getInstance().setServerLocalTimeDiffVal(getServerDiffMills())
                        return false
                    }

                    override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                        val resJson = QyJsonUtils.parseJsonObject(res)
                        serverNtpTimeFlag = 0
                        if (resJson != null) {
                            if (resJson.has("timestamp")) {
                                try {
                                    // The timestamp is multiplied by 1000 and treated as seconds.
                                    // Example: timestamp 1000 with local time 999,500 ms gives an
                                    // offset of +500 ms.
                                    updateServerDiffMills(resJson.getLong("timestamp") * 1000 - System.currentTimeMillis())
                                    serverNtpTimeFlag = 2
                                } catch (ex: Exception) {
                                    // A timestamp that is present but unreadable resets the offset
                                    // to 0 rather than keeping the old one.
                                    updateServerDiffMills(0L)
                                    QyCommonUtils.getInstance().printLog("=====load====ntp====field=>exception")
                                }
                                QyCommonUtils.getInstance().printLog("=====load====ntp====serverDiffMills:${getServerDiffMills()}")
                            } else {
                                QyCommonUtils.getInstance().printLog("=====load====ntp====field=>null")
                            }
                        } else {
                            QyCommonUtils.getInstance().printLog("=====load====ntp====json=>null")
                        }
                        // Runs on every success path, including a missing field, so the requester
                        // always ends up with the offset held here.
                        QyReqRequester.getInstance().setServerLocalTimeDiffVal(getServerDiffMills())
                    }
                }
            )
        }
    }

    override fun updateUserToken(
        token: String?,
        account: String?,
        password: String?,
        callBack: ((Boolean, String?, String?) -> Unit)?
    ) {
        // Only the token is used; account and password are not read, and success is reported right
        // after the token is handed to the requester.
        QyReqRequester.getInstance().updateQyUserToken(token)

        callBack?.invoke(true, null, null)
    }

    override fun loadQyUserAccExpiredDate(back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?) {
        // Initialisation is checked first (2000), then a non-blank token (2100). Only then is the
        // expiry requested with the stored token and no extra user data.
        if (QyAccelerator.getInstance()?.checkApplicationContextIsInit() != true) {
            back?.onLoadResult(false, 2000,
                "The SDK is not initialized, please call init in Application to initialize the SDK")
            return
        }
        if (QyAccelerator.getInstance()?.getQyUserToken().isNullOrBlank()) {
            back?.onLoadResult(false, 2100,
                QyAccelerator.getInstance()?.qyApplication?.getString(R.string.VpnMgs_NoDeQyUserToken_Null))
            return
        }
        requestUserAccExpiredDate(QyAccelerator.getInstance()?.getQyUserToken(), null, back)
    }

    /**
     * 请求用户加速到期时间
     */
    fun requestUserAccExpiredDate(
        loginCredential: String?,
        userExtraJson: JSONObject?,
        callBack: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?
    ) {
        // Works out the member type, remaining time and expiry from the login status response. The
        // credential header is sent only when non-blank. Accounts give 2500, a 403 gives 2700, and
        // any other failure gives 2600.
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.getInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v2/member/login_status",
            QyReqRequester.RequestType.GetByGateWay,
            reqHeaders = if (loginCredential.isNullOrBlank()) null else hashMapOf("Login-Credential" to loginCredential),
            isCallBackOnMainThread = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onSuccess(res: String?, reqFlagParam: Any?, extraTag: Any?) {
                    // Results are computed only when the response has at least one account;
                    // otherwise the caller gets 2500.
                    val userBean = QyJsonUtils.fromJson(res, AccDomesticUserBean::class.java)
                    if (!userBean?.member?.accounts.isNullOrEmpty()) {
                        var curUserVipType = normalUserType
                        // "Now" is server_at in seconds turned into milliseconds. Without
                        // server_at it is the accelerator's synced time, or 0 when that is
                        // unavailable.
                        val sysCurDateMills = if (userBean!!.server_at != null) {
                            userBean.server_at!! * 1000
                        } else {
                            QyAccelerator.getInstance()?.curSyncDateTimeMill() ?: 0L
                        }
                        var accExpireMills = -1L
                        var lastExpireMills = -1L
                        var userCanAccMills = -1L
                        // Accounts are read in list order. Null accounts and accounts without an
                        // amount are skipped, and the amount is treated as an expiry in seconds.
                        for (account in userBean.member?.accounts!!) {
                            if (account == null) continue
                            val amount = account.amount ?: continue
                            val expireMills = amount.toLong() * 1000
                            // An expired PC account is skipped. A live one always sets the PC
                            // type, even after a mobile account.
                            if (pcUserType == account.account_type) {
                                if (expireMills < sysCurDateMills) continue
                                curUserVipType = pcUserType
                            } else {
                                // A mobile account counts only if it is not expired and no live PC
                                // account has been seen yet. Other account types are skipped.
                                if (mobileUserType != account.account_type || expireMills < sysCurDateMills ||
                                    pcUserType == curUserVipType) continue
                                curUserVipType = mobileUserType
                            }
                            // The last account that qualifies sets both values, not the latest
                            // expiry. Example: now 1000 s and a PC amount of 4600 give 3,600,000
                            // ms remaining and an expiry of 4,600,000 ms.
                            userCanAccMills = expireMills - sysCurDateMills
                            lastExpireMills = expireMills
                        }
                        // POINT_MEMBER must be a JSON boolean true. Any exception from reading it
                        // counts as false.
                        val isPointMember = try {
                            userExtraJson != null && userExtraJson.has("POINT_MEMBER") && userExtraJson.getBoolean("POINT_MEMBER")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            false
                        }
                        // A point member reports as a normal user with remaining -1, and the
                        // expiry stays -1. Only non-point members get the last qualifying expiry.
                        if (isPointMember) {
                            curUserVipType = normalUserType
                            userCanAccMills = -1L
                        } else {
                            accExpireMills = lastExpireMills
                        }
                        // Only a positive expiry is formatted; -1 gives the all-zero date string.
                        val curAccExpireDate = if (accExpireMills > 0L) {
                            QyCommonUtils.getInstance().formatDateTime(accExpireMills, "yyyy-MM-dd HH:mm:ss")
                        } else "0000-00-00 00:00:00"
                        QyCommonUtils.getInstance().printLog("=====load====user acc expired date======>isPointMember:$isPointMember==>curUserVipType:$curUserVipType==>accExpireMills:$accExpireMills==>sysCurDateMills:$sysCurDateMills==>userCanAccMills:$userCanAccMills==>curAccExpireDate:$curAccExpireDate")
                        callBack?.onLoadResult(true, accRemainMills = userCanAccMills,
                            accExpireMills = accExpireMills, accExpireDate = curAccExpireDate)
                    } else {
                        callBack?.onLoadResult(false, 2500,
                            "The user has no accelerated expiration time information!")
                    }
                }

                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    QyCommonUtils.getInstance().printLog("=====load====user acc expired date====err=>($httpCode)$errMsg")
                    // Every failure reaches the callback, because this request does not use the
                    // HTTP error hook.
                    callBack?.onLoadResult(false, if (403 == httpCode) 2700 else 2600, errMsg)
                    return false
                }
            }
        )
    }


    /**
     * Type token holding the full generic type ArrayList<MultiLinkHopResBean>, for JSON parsing
     * that needs the element type.
     */
    object ArrayListMultiLinkHopType : TypeTokenWrapper<ArrayList<MultiLinkHopResBean>>()

    /**
     * Handles multi-link hop status updates. Only IcmpExecOk acts, by passing the returned string,
     * zone type and hop count to strategy.callGetShortestPathNodes with a selection callback. The
     * Ref wrappers are read at call time, so changes made by the creator are visible here.
     */
    private class MultiLinkHopCallbackHandler(
        private val multiLinkNum: Ref.IntRef,
        private val strategy: QyAccMobileStrategy,
        private val zoneType: Int,
        private val hopCount: Ref.ObjectRef<Int?>,
        private val configJson: JSONObject
    ) : QyAccelerator.MultiLinkHopCallback {
        override fun onMultiLinkHopCallback(
            multiLinkHopLoadStatus: IcmpPingTool.LoadStatus,
            curStatusReturnStr: String?,
            lastIcmpExecOkMills: Long,
            isFromCheck: Boolean,
            isSerConfigTest: Boolean
        ) {
            AppLogger.getInstance()
                .logMessage("execBusinessOperation==>onMultiLinkHopCallback-->multiLinkNum:${multiLinkNum.element}-->multiLinkHopLoadStatus: $multiLinkHopLoadStatus-->lastIcmpExecOkMills: $lastIcmpExecOkMills-->isFromCheck: $isFromCheck-->curStatusReturnStr: $curStatusReturnStr")
            // LoadStart and IcmpPing are in-progress states and are ignored.
            when (multiLinkHopLoadStatus) {
                IcmpPingTool.LoadStatus.LoadStart, IcmpPingTool.LoadStatus.IcmpPing -> {

                }

                // The status is cleared before the follow-up call, so this success is handled
                // once.
                IcmpPingTool.LoadStatus.IcmpExecOk -> {
                    IcmpPingTool.setLoadStatus(null)
                    strategy.callGetShortestPathNodes(zoneType, hopCount.element, curStatusReturnStr,
                        MultiLinkSelectionCallback(strategy, configJson, this, multiLinkNum)
                    )
                }

                else -> {
                    // Any other status is an error. Checks started with isFromCheck report it
                    // under "getTestZoneNodes", and other runs only clear the status.
                    if (isFromCheck) {
                        IcmpPingTool.reportError("getTestZoneNodes", null)
                    } else {
                        IcmpPingTool.setLoadStatus(null)
                    }
                }
            }
        }

        /**
         * Receives the hop areas for one multi-link request. It picks one area as the loop-back
         * entry, caps every node list at maxNodeCount, and passes the result to
         * strategy.callSetDelayDetectConfig with the stored config JSON.
         */
        private class MultiLinkSelectionCallback(
            private val strategy: QyAccMobileStrategy,
            private val configJson: JSONObject,
            private val handler: MultiLinkHopCallbackHandler,
            private val maxNodeCount: Ref.IntRef
        ) : Function1<ArrayList<MultiLinkHopResBean>?, Unit> {
            override fun invoke(multiLinkHopAreaList: ArrayList<MultiLinkHopResBean>?) {
                onMultiLinkHopsLoaded(multiLinkHopAreaList)
            }

            private fun onMultiLinkHopsLoaded(multiLinkHopAreaList: ArrayList<MultiLinkHopResBean>?) {
                // An empty or null result is only logged, and no delay-detect config is passed on.
                if (multiLinkHopAreaList.isNullOrEmpty()) {
                    AppLogger.getInstance()
                        .logMessage("execBusinessOperation==>allMultiLinkHopAreaList is empty")

                } else {

                    // 默认选择第一个
                    var mlAreaBean: MultiLinkHopResBean? = multiLinkHopAreaList[0]

                    // With one area, that area is used and its nodes are not sorted here. With
                    // several, each area's nodes are sorted and the area whose first node has the
                    // smallest delay wins.
                    val bMultiArea = multiLinkHopAreaList.size > 1
                    if (bMultiArea) {
                        // Starts at 9999.0. If every first node has a null delay or one of at
                        // least 9999, the first area stays chosen. Example: first delays 40 and 25
                        // choose the second area.
                        var minDelay = 9999.0
                        // 多地区，选择最快的地区
                        multiLinkHopAreaList.forEach { areaBean ->
                            // 先排经路点
                            areaBean?.nodes?.let { nodes ->
                                if (nodes.size > 1) {
                                    // Sorting changes each area's node list in place, so the area
                                    // lists stay sorted for the steps below.
                                    nodes.sortWith(HopDelayComparator2())
                                }
                            }
                            if (areaBean?.nodes?.isNotEmpty() == true) {
                                if (areaBean.nodes!![0]?.delay != null && areaBean.nodes!![0]!!.delay!! < minDelay) {
                                    minDelay = areaBean.nodes!![0]!!.delay!!
                                    mlAreaBean = areaBean
                                }
                            }
                        }
                    }

                    var loopBackEntryArr: JSONArray? = null
                    var multiLinkNewJsonArrayOutside: JSONArray? = null

                    // The chosen area's nodes, sorted by delay, become the loop-back entries. With
                    // maxNodeCount 2 and three nodes, only the two fastest are kept.
                    mlAreaBean?.let { mlHopArea ->
                        //上面选择最快到达的入口类型为回环多跳的取出nodes, 其他地区按delay排序并转化为JSONObject对象
                        mlHopArea.nodes?.let { nodes ->
                            if (nodes.size > 1) {
                                // compareValues orders null delays before any number, so nodes
                                // without a delay sort first.
                                nodes.sortWith(HopDelayComparator())
                            }
                            val loopBackEntryJSONArray = JSONArray()
                            for (loopNode in nodes) {
                                // Nodes that convert to null are skipped and do not count toward
                                // the cap.
                                val nodeJson = loopNode?.convertToLibNodeJsonObject() ?: continue
                                // 只取部分
                                if (loopBackEntryJSONArray.length() < maxNodeCount.element) loopBackEntryJSONArray.put(
                                    nodeJson
                                )
                                else break
                            }
                            loopBackEntryArr = loopBackEntryJSONArray
                        }
                        // 获取其他地区多跳的节点列表
                        if (bMultiArea) {
                            // Areas are excluded by name, so an area with the same name as the
                            // chosen one is left out too.
                            multiLinkHopAreaList.filter { it?.area != mlHopArea.area }
                                .forEach { otherBean ->
                                    otherBean?.nodes?.let { nodes ->
                                        if (nodes.isNotEmpty()) {
                                            if (nodes.size > 1) {
                                                nodes.sortWith(HopDelayComparator3())
                                            }
                                            val multiLinkJson = JSONObject()
                                            multiLinkJson.put("area", otherBean.area)
                                            var areaNodesJsonArray = JSONArray()
                                            for (node in nodes) {
                                                val nodeJson = node?.convertToLibNodeJsonObject() ?: continue
                                                if (areaNodesJsonArray.length() < maxNodeCount.element) areaNodesJsonArray.put(
                                                    nodeJson
                                                )
                                                else break
                                            }
                                            multiLinkJson.put("multiLink", areaNodesJsonArray)
                                            // Created only when another area has nodes, so it
                                            // stays null for a single area and no multi-link array
                                            // is passed.
                                            if (multiLinkNewJsonArrayOutside == null) multiLinkNewJsonArrayOutside =
                                                JSONArray()
                                            multiLinkNewJsonArrayOutside!!.put(multiLinkJson)
                                        }
                                    }
                                }
                        }
                    }
                    // The chosen area's entries go in as loop-back entries and the others as
                    // per-area multi-link entries. Either may be null.
                    strategy.callSetDelayDetectConfig(
                        configJson,
                        hopLoopBackEntryArr = loopBackEntryArr,
                        hopMultiLinkEntryArr = multiLinkNewJsonArrayOutside
                    )
                }
            }

            /**
             * Sorts by delay, lowest first, with null delays first. The two comparators below
             * order the same way.
             */
            private class HopDelayComparator :
                Comparator<MultiLinkHopResBean.Node?> {
                override fun compare(
                    o1: MultiLinkHopResBean.Node?,
                    o2: MultiLinkHopResBean.Node?
                ): Int {
                    return compareValues(o1?.delay, o2?.delay)
                }
            }

            private class HopDelayComparator2 :
                Comparator<MultiLinkHopResBean.Node?> {
                override fun compare(
                    o1: MultiLinkHopResBean.Node?,
                    o2: MultiLinkHopResBean.Node?
                ): Int {
                    return compareValues(o1?.delay, o2?.delay)
                }
            }

            private class HopDelayComparator3 :
                Comparator<MultiLinkHopResBean.Node?> {
                override fun compare(
                    o1: MultiLinkHopResBean.Node?,
                    o2: MultiLinkHopResBean.Node?
                ): Int {
                    return compareValues(o1?.delay, o2?.delay)
                }
            }
        }
    }

    /**
     * Function3 that receives a TCP probe result for the path at this index. It stores the flag
     * and port map on the strategy, then calls the strategy's result check with a continuation
     * that moves to index + 1.
     */
    private class TcpPortDetectCallback(
        private val index: Int,
        private val pathList: List<AccLagoFastNodeBean.Node>,
        private val strategy: QyAccMobileStrategy,
        private val node: AccLagoFastNodeBean.Node?,
        private val callback: Function4<
                AccLagoFastNodeBean.Node,
                JSONObject,
                Int?,
                String,
                Unit
                >,
        private val onDone: Function0<Unit>?
    ) : Function3<Boolean, String?, MutableMap<Int, Float>?, Unit> {
        override fun invoke(
            isTcpPortDetectOk: Boolean,
            nodePathIp: String?,
            pathCanUseTcpPortMap: MutableMap<Int, Float>?
        ) {
            onTcpPortDetectResult(isTcpPortDetectOk, nodePathIp, pathCanUseTcpPortMap)
        }

        /**
         * The log shows the position counted from 1. Example: index 0 of 3 paths prints "(1/3)".
         */
        private fun onTcpPortDetectResult(isTcpPortDetectOk : Boolean, nodePathIp: String?, pathCanUseTcpPortMap : MutableMap<Int, Float>?){
            AppLogger.getInstance()
                .logMessage("===(${index + 1}/${pathList.size})==tcp端口探测结果==>" + "isTcpPortDetectOk:$isTcpPortDetectOk" + ",nodePathIp:$nodePathIp" + ",pathCanUseTcpPortMap:$pathCanUseTcpPortMap")
            // The result is stored before the check is called, so the check sees this probe's
            // values.
            strategy.setTcpPortDetectOk(isTcpPortDetectOk)
            strategy.setTcpPortMap(pathCanUseTcpPortMap)
            strategy.callDetectMultiLinkHopZoneNodesRetCheck(node, callback,
                TcpProbeSuccessAction(index, strategy, pathList, callback, onDone))
        }

        /**
         * Continuation passed to the result check. Running it asks the strategy to probe the path
         * list from the next index, with the same callback and completion action.
         */
        private class TcpProbeSuccessAction(
            private val index: Int,
            private val strategy: QyAccMobileStrategy,
            private val pathList: List<AccLagoFastNodeBean.Node>,
            private val callback: Function4<
                    AccLagoFastNodeBean.Node, JSONObject, Int?, String, Unit >,
            private val onDone: Function0<Unit>?
        ) : Function0<Unit> {
            override fun invoke() {
                onTcpPortProbeOk()
            }

            private fun onTcpPortProbeOk() {
                AppLogger.getInstance().logMessage("=====tcp端口探测结果==>Ok:$index")
                strategy.callDetectNodePaths(pathList, index + 1, callback, onDone)
            }
        }
    }

    /**
     * UDP version of TcpPortDetectCallback. It stores the UDP flag and map, then runs the same
     * result check, whose continuation moves to index + 1.
     */
    private class UdpPortDetectCallback(
        private val index: Int,
        private val pathList: List<AccLagoFastNodeBean.Node>,
        private val strategy: QyAccMobileStrategy,
        private val node: AccLagoFastNodeBean.Node?,
        private val callback: Function4<
                AccLagoFastNodeBean.Node,
                JSONObject,
                Int?,
                String,
                Unit
                >,
        private val onDone: Function0<Unit>?
    ) : Function3<Boolean, String?, MutableMap<Int, Float>?, Unit> {
        override fun invoke(
            isUdpPortDetectOk: Boolean,
            nodePathIp: String?,
            pathCanUseUdpPortMap: MutableMap<Int, Float>?
        ) {
            onUdpPortDetectResult(isUdpPortDetectOk, nodePathIp, pathCanUseUdpPortMap)
        }

        private
        fun onUdpPortDetectResult(
            isUdpPortDetectOk: Boolean,
            nodePathIp: String?,
            pathCanUseUdpPortMap: MutableMap<Int, Float>?
        ) {
            AppLogger.getInstance()
                .logMessage("===(${index + 1}/${pathList.size})==udp端口探测结果==>isUdpPortDetectOk:$isUdpPortDetectOk,nodePathIp:$nodePathIp,pathCanUseUdpPortMap:$pathCanUseUdpPortMap")
            // The result is stored on the strategy before the check, so the check sees this UDP
            // result together with any TCP result already stored.
            strategy.setUdpPortDetectOk(isUdpPortDetectOk)
            strategy.setUdpPortMap(pathCanUseUdpPortMap)
            strategy.callDetectMultiLinkHopZoneNodesRetCheck(node, callback,
                UdpProbeSuccessAction(index, strategy, pathList, callback, onDone))
        }
        /**
         * Continuation that moves to the next path index after the UDP result has been checked,
         * using the same list, callback and completion action.
         */
        private class UdpProbeSuccessAction(
            private val index: Int,
            private val strategy: QyAccMobileStrategy,
            private val pathList: List<AccLagoFastNodeBean.Node>,
            private val callback: Function4<
                    AccLagoFastNodeBean.Node, JSONObject, Int?, String, Unit >,
            private val onDone: Function0<Unit>?
        ) : Function0<Unit> {
            override fun invoke() {
                onUdpPortProbeOk()
            }

            private fun onUdpPortProbeOk() {
                AppLogger.getInstance().logMessage("=====udp端口探测结果==>Ok:$index")
                strategy.callDetectNodePaths(pathList, index + 1, callback, onDone)
            }
        }
    }
}
