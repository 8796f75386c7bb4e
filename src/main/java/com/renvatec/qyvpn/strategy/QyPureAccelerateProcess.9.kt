/*
 * Fetches a game's split-flow (traffic diversion) configuration from the server, caches a merged
 * local copy to a file, and passes the acceleration parameters on through extraInfoCallback. When
 * split flow is turned off in the accelerator config, no request is made and the callback gets
 * default values. Otherwise the response's split_flow field is AES-CBC decrypted and parsed. It is
 * combined with the exclusive-node flag, account credentials, the node IP list and ping results,
 * and written to the cache path. Settings read from curAccInfo then complete the callback
 * arguments. The fields curAccInfo, accIpList, isExclusiveNode and debugTestAccIpStr must be set
 * before loadSplitFlowConfig, because the response callback reads them when it runs. Failures go
 * to notifyPureAccError with codes 270 to 273.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import res.AppStringRes
import app.torrofen.IcmpPingTool
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.AccSdkHelper2
import unnamed.AesCipher
import unnamed.JsonUtils
import java.io.File

class QyPureAccelerateProcess {

    /**
     * Account info for the current acceleration. The keys select_zone_flag, game_area, exconfig
     * and login_app_package_name_list are read from it; a missing key yields null rather than an
     * error.
     */
    var curAccInfo: JSONObject? = null
    var curPureAccStartIng: Boolean = false
    /**
     * When non-blank, this string replaces accPkg as the second callback argument.
     */
    var debugTestAccIpStr: String? = null
    /**
     * Written unchanged into the cached config under isExclusiveNode.
     */
    var isExclusiveNode: Boolean = false
    /**
     * Forwarded as-is to extraInfoCallback on every success path and on the split-flow-off path.
     */
    var accIpList: ArrayList<String>? = null
    /**
     * Supplies userInfo, whose member name and password go into the cached cn2 block and the
     * callback, plus errJson and errAcctList for every error report.
     */
    val strategyCallback: QyAccProcessStrategy.QyAccFocusState?
    val failureFilter: (Int, String?) -> Boolean
    /**
     * Argument order is game info, package (or debug IP), port, compulsory-VPN flag, game area,
     * proxy config, a Boolean that every call here passes as false, ns_server, zone flag, IP list,
     * user info.
     */
    val extraInfoCallback: (
        QyAcctGameInfo,
        String,
        Int,
        Boolean,
        String?,
        String?,
        Boolean,
        DomainSplitFlowConfig.NsServer?,
        String?,
        ArrayList<String>?,
        QyUserInfoBean.QyUserInfoEntity?
    ) -> Unit

    fun loadSplitFlowConfig(
        qyAcctGameInfo: QyAcctGameInfo,
        isCompulsoryVpn: Boolean,
        accPkg: String,
        accPort: Int,
        selectRegion: String?
    ) {
        // Read before the on/off check so both the disabled path and the success path forward the
        // same zone flag; it is null when the key is absent.
        val selectZoneFlag =
            if (curAccInfo?.has("select_zone_flag") == true) curAccInfo!!.optString("select_zone_flag") else null
        // Defaults to false when there is no accelerator instance or config, so a missing config
        // takes the disabled path.
        val isNeedSplitFlow = QyAccelerator.peekInstance()?.qyAccConfig?.isNeedSplitFlow ?: false
        if (!isNeedSplitFlow) {
            AppLogger.getInstance().logMessage("===pureAcc==load====flow====off=>")
            // Disabled path: compulsory VPN is false and area, proxy config and ns_server are
            // null, so the caller proceeds without any split-flow data.
            extraInfoCallback.invoke(
                qyAcctGameInfo,
                accPkg,
                accPort,
                false,
                null,
                null,
                false,
                null,
                selectZoneFlag,
                accIpList,
                strategyCallback?.userInfo
            )
            return
        }
        // Plain (unencrypted) GET request. An absent split_flag is sent as an empty string, and
        // conf_version is always empty.
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine}/api/client/v3/get_game_split_flow",
            QyReqRequester.RequestType.GetByNormal,
            hashMapOf(
                "conf_version" to "",
                "game_id" to qyAcctGameInfo.sdkUseGameAccInfo?.id.toString(),
                "split_flow_flag" to (qyAcctGameInfo.sdkUseGameAccZone?.split_flag ?: ""),
                "client_type" to QyAccelerator.peekInstance()?.qyAccConfig?.clientType.toString()
            ),
            isEncrypt = false,
            callback = object : QyReqRequesterAllCallback {
                // Both branches return false; the filter only decides whether error 271 is
                // reported.
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("===pureAcc==load====flow====err=>($httpCode)$errMsg")
                    val isContinue = failureFilter.invoke(httpCode, errMsg)
                    if (isContinue) {
                        return false
                    }
                    notifyPureAccError(
                        code = 271,
                        errMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(
                            AppStringRes.StringRes.split_flow_req_failed
                        ),
                        errJson = strategyCallback?.errJson,
                        errAcctList = strategyCallback?.errAcctList
                    )
                    return false
                }

                // Each getString call runs only after has() has confirmed the key exists.
                @Throws(JSONException::class)
                override fun onSuccess(resp: String?, reqFlagParam: Any?, extraParam: Any?) {
                    val json = JsonUtils.parseJsonObject(resp)
                    if (json != null) {
                        // A missing, null or blank split_flow field leads to error 272 in the else
                        // branch below.
                        if (json.has("split_flow") && !json.getString("split_flow").isNullOrBlank()) {
                            // Decrypted with the key and IV from the accelerator config; the
                            // resulting text is trimmed and parsed twice, once as a raw JSONObject
                            // for the cache and once as DomainSplitFlowConfig.
                            val flowJsonStr = AesCipher.getInstance().decryptCbc(
                                QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptPwd,
                                QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptIvS,
                                json.getString("split_flow")
                            )
                            val rootJsonObj: JSONObject? = try {
                                // If trimString returns null, an empty string is parsed, which
                                // throws and ends up as error 273 like any other parse failure.
                                JSONObject(
                                    AppLogger.getInstance().trimString(
                                        flowJsonStr
                                    ) ?: ""
                                )
                            } catch (e: Exception) {
                                AppLogger.getInstance()
                                    .logMessage("===pureAcc==分流Json转换异常====>:${e.message}")
                                null
                            }
                            if (rootJsonObj == null) {
                                notifyPureAccError(
                                    code = 273,
                                    errMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(
                                        AppStringRes.StringRes.split_flow_parse_failed
                                    ),
                                    errJson = strategyCallback?.errJson,
                                    errAcctList = strategyCallback?.errAcctList
                                )
                                return
                            }
                            // The first entry becomes the local account and the whole list becomes
                            // pwd in the cached local block.
                            val ipList = AppLogger.getInstance().invokeRequestAccNodeList(
                                QyAccelerator.peekInstance()?.qyApplication
                            )
                            // 缓存  加速本地分流配置文件
                            JSONObject().apply {
                                // Cached layout has the keys isExclusiveNode, divert, cn2 and
                                // local, plus clientDivert when ping results exist; cn2 and local
                                // are added only if serialization returns non-null.
                                put("isExclusiveNode", isExclusiveNode) // 独享
                                put("divert", rootJsonObj) // 公共分流map配置
                                JsonUtils.toJson(
                                    DomainSplitFlowConfig.Cn2Info(
                                        cn2 = DomainSplitFlowConfig.Cn2Info.Server(
                                            account = strategyCallback?.userInfo?.member_name,
                                            pwd = strategyCallback?.userInfo?.member_pwd
                                        )
                                    )
                                )?.let { cn2Str ->
                                    put("cn2", JSONObject(cn2Str))
                                }
                                JsonUtils.toJson(
                                    DomainSplitFlowConfig.LocalInfo(
                                        local = DomainSplitFlowConfig.LocalInfo.Server(
                                            subNet = "",
                                            account = ipList[0],
                                            pwd = ipList,
                                            bindCIDR = 24
                                        )
                                    )
                                )?.let { localStr ->
                                    put("local", JSONObject(localStr))
                                }
                                // Collects the ip field of each ping result object. For example,
                                // two results with IPs A and B give clientDivert =
                                // {"ip":[{"ip":[A,B],"outTag":"local"}]}.
                                val clientDivertJsonArr = JSONArray()
                                IcmpPingTool.pingResult?.let { array ->
                                    for (index in 0 until array.length()) {
                                        (array[index] as JSONObject?)?.let { pingJsonObj ->
                                            pingJsonObj.optString("ip")?.let { clientDivertJsonArr.put(it) }
                                        }
                                    }
                                }
                                // With no ping IPs the clientDivert key is left out entirely
                                // rather than written empty.
                                if (clientDivertJsonArr.length() > 0) {
                                    val ipJsonArr = JSONArray()
                                    ipJsonArr.put(JSONObject().apply {
                                        put("ip", clientDivertJsonArr)
                                        put("outTag", "local")
                                    })
                                    put("clientDivert", JSONObject().apply {
                                        put("ip", ipJsonArr)
                                    })
                                }
                            }.toString().let { saveJsonString ->
                                // The config holds the account password, so only its size is logged
                                AppLogger.getInstance()
                                    .logMessage("=======savePureAccSplitFlowConfigJson====>:${saveJsonString.length}")
                                // The cache file is written before extraInfoCallback is invoked
                                // below.
                                AccSdkHelper2.getInstance().writeStringToFile(
                                    outFile = File(
                                        AccSdkHelper2.getInstance().pureSplitFlowCachePath(
                                            QyAccelerator.peekInstance()?.qyApplication
                                        )
                                    ),
                                    str = saveJsonString
                                )
                            }
                            // Only ns_server from this typed copy is used; a null result just
                            // passes null for ns_server.
                            val splitFlowConfig = JsonUtils.fromJson(
                                AppLogger.getInstance().trimString(flowJsonStr),
                                DomainSplitFlowConfig::class.java
                            )
                            // Any exception while reading game_area or exconfig is printed and
                            // treated as the key being absent.
                            val gameArea: String? = try {
                                if (curAccInfo?.has("game_area") == true) curAccInfo!!.optString("game_area") else null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            val accExConfig: JSONObject? = try {
                                if (curAccInfo?.has("exconfig") == true) curAccInfo!!.optJSONObject("exconfig") else null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            // True only when exconfig has compulsory_vpn set to false and the
                            // isCompulsoryVpn argument is also false. For example,
                            // compulsory_vpn=false and isCompulsoryVpn=false give true;
                            // compulsory_vpn=true or a missing key give false.
                            val isEnabledCompulsoryVpn: Boolean = if (accExConfig != null) try {
                                when {
                                    accExConfig.has("compulsory_vpn") -> {
                                        val compulsoryVpn = accExConfig.optBoolean("compulsory_vpn")
                                        if (!compulsoryVpn) !isCompulsoryVpn else false
                                    }
                                    else -> false
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            } else false
                            // A string value is passed as-is, while an object or array is passed
                            // as its JSON text; a missing key gives null.
                            val qyproxyConfig: String? = if (accExConfig != null) try {
                                when {
                                    accExConfig.has("qyproxy_game_config") -> {
                                        accExConfig.opt("qyproxy_game_config")?.let { anyData ->
                                            when (anyData) {
                                                is String -> anyData
                                                else -> anyData.toString()
                                            }
                                        }
                                    }
                                    else -> null
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            } else null
                            // Starts with the game's own package_name, then appends each
                            // login_app_package_name_list entry.
                            val extraPkgNameList = arrayListOf<String>()
                            qyAcctGameInfo.sdkUseGameAccInfo?.package_name?.let { accPkgName ->
                                extraPkgNameList.add(accPkgName)
                            }
                            try {
                                val loginAppPkgNameJsonArr: JSONArray? =
                                    when (curAccInfo?.has("login_app_package_name_list") ?: false) {
                                        false -> null
                                        else -> curAccInfo!!.optJSONArray("login_app_package_name_list")
                                    }
                                if (loginAppPkgNameJsonArr != null && loginAppPkgNameJsonArr.length() > 0) {
                                    // A non-string entry makes the cast throw; the catch below
                                    // keeps the names added before it.
                                    for (index in 0 until loginAppPkgNameJsonArr.length()) {
                                        (loginAppPkgNameJsonArr.opt(index) as String?)?.let { extraPkgName ->
                                            extraPkgNameList.add(extraPkgName)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The game info's list is replaced only when at least one name was
                            // found, so an existing extraAccPkgNameList is left unchanged
                            // otherwise.
                            when (extraPkgNameList.isNullOrEmpty()) {
                                true -> {
                                }
                                else -> {
                                    qyAcctGameInfo.sdkUseGameAccInfo?.extraAccPkgNameList = extraPkgNameList
                                }
                            }
                            when {
                                // Both branches pass identical arguments except the second one,
                                // which is accPkg normally and the debug IP string when that field
                                // is set.
                                debugTestAccIpStr.isNullOrBlank() -> {
                                    extraInfoCallback.invoke(
                                        qyAcctGameInfo,
                                        accPkg,
                                        accPort,
                                        isEnabledCompulsoryVpn,
                                        gameArea,
                                        qyproxyConfig,
                                        false,
                                        splitFlowConfig?.ns_server,
                                        selectZoneFlag,
                                        accIpList,
                                        strategyCallback?.userInfo
                                    )
                                }
                                else -> {
                                    extraInfoCallback.invoke(
                                        qyAcctGameInfo,
                                        debugTestAccIpStr!!,
                                        accPort,
                                        isEnabledCompulsoryVpn,
                                        gameArea,
                                        qyproxyConfig,
                                        false,
                                        splitFlowConfig?.ns_server,
                                        selectZoneFlag,
                                        accIpList,
                                        strategyCallback?.userInfo
                                    )
                                }
                            }
                        } else {
                            // Response was a JSON object but had no usable split_flow value.
                            notifyPureAccError(
                                code = 272,
                                errMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.split_flow_empty
                                ),
                                errJson = strategyCallback?.errJson,
                                errAcctList = strategyCallback?.errAcctList
                            )
                        }
                    } else {
                        // The response could not be parsed as a JSON object.
                        notifyPureAccError(
                            code = 270,
                            errMsg = QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.split_flow_resp_invalid
                            ),
                            errJson = strategyCallback?.errJson,
                            errAcctList = strategyCallback?.errAcctList
                        )
                    }
                }
            }
        )
    }

}
