/*
 * Runs a chain of asynchronous server requests that prepares a game acceleration session and ends
 * by handing a node, a mode and split-flow DNS settings to the startGameAccForStartVpn callback.
 * The chain runs in this order: acct_detail, the member password, the assigned node list with a
 * speed test, an optional CN2 node check, and an optional split-flow config. Each step starts the
 * next only from its success callback. Any failure ends the chain and sends its own event code
 * through notifyOnVpnEventCallBack with the focused game's package name and zone flag, unless
 * checkHttpErrorCodeHint returns true for an HTTP error. The shared focusState user info is filled
 * in step by step (credential, decrypted password, member name) and read by later steps, so it
 * must exist before the acct_detail reply arrives; accWithGameCallback sets it when the game's
 * extra holds user info. stopAcc separately fetches server time and keeps a server-minus-local
 * clock offset in serverDiffMills.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccCn2NodeInfoBean
import com.renvatec.qyvpn.bean.AccLagoFastNodeBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import com.gh.gamecenter.R
import app.torrofen.AesKeyProvider
import app.torrofen.SpeedTest
import listener.VpnCallback
import unnamed.AppLogger
import unnamed.AesCipher
import unnamed.DesCipher
import unnamed.FileHelper
import unnamed.JsonUtils2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function6
import java.io.File
import java.util.ArrayList
import org.json.JSONObject

/**
 * The caller supplies the shared state and the result sink: constantVariableBean backs focusState
 * and qyAccStatistics backs accResult, and both are also passed to the superclass. serverDiffMills
 * starts at the caller's value and is what accDuration reads and writes. checkHttpErrorCodeHint is
 * asked first on every HTTP failure, and a true answer suppresses that step's own event.
 * startGameAccForStartVpn is the only success exit of the request chain.
 */
class QyAccLagoConsoleStrategy(
    private var serverDiffMills: Long,
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val qyAccStatistics: VpnCallback?,
    val checkHttpErrorCodeHint: Function2<Int, String?, Boolean>,
    val startGameAccForStartVpn: Function6<QyAcctGameInfo, QyAcctNodeBean.Node?, QyAccelerator.AccMode, Boolean,
            DomainSplitFlowConfig.NsServer?, String?, Unit>,
) : QyUnifiedProcessStrategy(constantVariableBean, qyAccStatistics, checkHttpErrorCodeHint, null), QyAccProcessStrategy {
    companion object {
        /**
         * Compared with game.tag in accWithGameCallback. Only an exact match of this string turns
         * isHotSpotAccelerate on. Any other tag turns it off, including TypeForOthersAccelerate, a
         * non-string or null.
         */
        const val TypeForHotSpotAccelerate = "TypeForHotSpotAccelerate"
        const val TypeForOthersAccelerate = "TypeForOthersAccelerate"
    }

    /**
     * Hot-spot mode for the current game. It is set by each accWithGameCallback call whose game
     * has a zone, and passed as the fourth argument of startGameAccForStartVpn. It is false until
     * such a call and otherwise keeps the last game's value.
     */
    private var isHotSpotAccelerate = false

    /**
     * Starts the request chain in VPN mode. QyVpn's service flag is stored as the user id on
     * accResult and carried through every step as qyUserId, which later picks the acct_mode query
     * value and the start mode. The method returns at once, and results arrive only through
     * callbacks.
     */
    override fun setGameAccInfo(qyAccGameInfo: QyAcctGameInfo) {
        val tmpQyAccMode = QyAccelerator.AccMode.QyVpn
        accResult?.setQyUserId(tmpQyAccMode.serviceFlag)
        requestAcctDetail(qyAccGameInfo, tmpQyAccMode.serviceFlag)
    }

    /**
     * Prepares focusState from the game held in extraParam, then passes that game to
     * startQyGameAcceleratePreStep. extraParam must be null or a QyGameInfoBean.Game, because the
     * cast throws for any other type. A missing game or a game without a zone is reported as an
     * event, and the pre-step is not called.
     */
    override fun accWithGameCallback(
        qyAccGameInfo: QyAcctGameInfo,
        startQyGameAcceleratePreStep: Function1<QyGameInfoBean.Game, Unit>,
    ) {
        val game = qyAccGameInfo.extraParam as QyGameInfoBean.Game?
        if (game != null) {
            if (game.zone != null) {
                val type = game.tag
                // The tag must be the exact String TypeForHotSpotAccelerate; a null or non-String
                // tag gives false.
                isHotSpotAccelerate = type is String && type == TypeForHotSpotAccelerate
                val extra = game.extra
                // focusState.userInfo changes only when extra is user info; otherwise any earlier
                // user info stays and is used by the later requests.
                if (extra is QyUserInfoBean.QyUserInfoEntity) {
                    this.focusState.userInfo = extra
                    // Keeps the user info credential and the accelerator token in step. A blank
                    // credential is filled from the current token, and a present one becomes the
                    // accelerator's token, with the result callback ignored. Example: credential
                    // "" and token "t1" leaves both as "t1".
                    if (this.focusState.userInfo?.login_credential.isNullOrBlank()) {
                        this.focusState.userInfo?.login_credential = QyAccelerator.peekInstance()?.qyUserToken
                    } else {
                        QyAccelerator.peekInstance()?.setQyUserToken(
                            this.focusState.userInfo?.login_credential,
                            callback = { _: Boolean?, _: String?, _: String? -> },
                        )
                    }
                }

                // 凭证与令牌只记录是否存在，不输出原值
                val loginCredential = this.focusState.userInfo?.login_credential
                val qyUserToken = QyAccelerator.peekInstance()?.qyUserToken
                // A null or empty value is printed as it is, so the log can still tell a missing
                // value from a present one.
                AppLogger.getInstance().logMessage("======execGameAcceleratePreStep==>loginCredential:${if (loginCredential.isNullOrEmpty()) loginCredential else "***"}==>qyUserToken:${if (qyUserToken.isNullOrEmpty()) qyUserToken else "***"}")
                startQyGameAcceleratePreStep.invoke(game)
            } else {
                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    211,
                    QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_game_zone_missing),
                    this.focusState.focusGamePkgName,
                    this.focusState.focusGameZoneFlag
                )
            }
        } else {
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                212,
                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_game_info_missing),
                this.focusState.focusGamePkgName,
                this.focusState.focusGameZoneFlag
            )
        }
    }

    /**
     * First network step: a GET of acct_detail for the zone id of sdkUseGameAccZone.
     * requestMemberPwd runs only if the reply parses as JSON, passes the host's extra-info check,
     * carries is_acct equal to 1, and user info is present. Any other outcome sends one event and
     * ends the chain.
     */
    private fun requestAcctDetail(gameInfo: QyAcctGameInfo, qyUserId: String) {
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/hot_app/${gameInfo.sdkUseGameAccZone?.id}/acct_detail",
            QyReqRequester.RequestType.GetByNormal,
            isNeedCache = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?,
                ): Boolean {
                    AppLogger.getInstance()
                        .logMessage("=====load====expire====err=>(${httpCode})${errMsg}")
                    // When checkHttpErrorCodeHint returns true, no event is sent for this failure;
                    // the same check opens every onFailure in this class.
                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }

                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        222,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_acct_detail_request),
                        this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                        this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(
                    jsonObjectStr: String?,
                    jsonObject: Any?,
                    reqFlagParam: Any?,
                ) {
                    // This is plain let, not ?.let, so a null body still goes to parseJsonObject;
                    // only a null result counts as a format error.
                    val info = jsonObjectStr.let {
                        JsonUtils2.parseJsonObject(it)
                    }
                    if (info == null) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            221,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_acct_detail_format),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                        return
                    }

                    // The raw reply is offered to the host through notifyOnAccExtraInfoEvent. A
                    // non-empty string coming back stops the chain, and that string is sent as the
                    // event message in place of a resource text.
                    val extraInfoResult = QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                        "QyAccProcessStrategyCallExtraTag",
                        QyAccelerator.AccEventType.AccDetailInfo,
                        info.toString(),
                        this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                        this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                    )
                    if (!extraInfoResult.isNullOrEmpty()) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            227,
                            extraInfoResult,
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                        return
                    }

                    if (info.has("is_acct")) {
                        // Only the value 1 continues; any other is_acct value reports its own
                        // event.
                        if (1 == info.getInt("is_acct")) {
                            // The user info is expected to come from accWithGameCallback. Its
                            // credential is overwritten with the accelerator's current token
                            // before it is stored on accResult.
                            if (this@QyAccLagoConsoleStrategy.focusState.userInfo != null) {
                                this@QyAccLagoConsoleStrategy.focusState.userInfo?.login_credential =
                                    QyAccelerator.peekInstance()?.qyUserToken
                                // Stores the user info on accResult, then records the zone's split
                                // flag. optString leaves that flag empty when split_flow_flag is
                                // absent, and requestSplitFlow later sends it as a query value.
                                accResult?.setQyUserInfo(this@QyAccLagoConsoleStrategy.focusState.userInfo)
                                //处理分流信息
                                gameInfo.sdkUseGameAccZone?.split_flag =
                                    info.optString("split_flow_flag")
                                //继续请求用户信息
                                requestMemberPwd(gameInfo, info, qyUserId)
                            } else {
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    225,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_member_info_missing),
                                    this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                    this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                                )
                            }
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                220,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_not_acct),
                                this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                            )
                        }
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            223,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_acct_field_missing),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                    }
                }
            }
        )
    }

    /**
     * Fourth step, reached from the speed test with the chosen node and an extra package list. The
     * member name and decrypted password go into a CN2 server entry. This method fills that
     * entry's port and check results before requestSplitFlow receives it. When the config does not
     * ask for CN2 (false or no config), the request is skipped and the split-flow step follows at
     * once.
     */
    private fun requestCn2Node(
        gameInfo: QyAcctGameInfo,
        info: JSONObject,
        node: QyAcctNodeBean.Node?,
        qyUserId: String,
        extraPkgNameList: ArrayList<String>?,
    ) {
        // Reads member_name and member_pwd at this point, so requestMemberPwd must have set them
        // before the node step calls back.
        val cn2Server = DomainSplitFlowConfig.Cn2Info.Server(
            this.focusState.userInfo?.member_name,
            this.focusState.userInfo?.member_pwd
        )
        // Compared with true because the nullable chain yields Boolean?; a null value counts as
        // not needed.
        if (QyAccelerator.peekInstance()?.qyAccConfig?.isNeedCn2 == true) {
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/client/get_game_cn2_node",
                QyReqRequester.RequestType.GetByNormal,
                mapOf(
                    Pair("game_id", gameInfo.sdkUseGameAccInfo?.id.toString()),
                    Pair("app_type", QyAccelerator.peekInstance()?.qyAccConfig?.appType.toString()),
                    Pair("ljb_ip", ""),
                    Pair("client_type", QyAccelerator.peekInstance()?.qyAccConfig?.clientType.toString())
                ),
                isNeedCache = false,
                callback = object : QyReqRequesterAllCallback {
                    override fun onFailure(
                        errMsg: String?,
                        httpCode: Int,
                        reqFlagParam: Any?,
                    ): Boolean {
                        AppLogger.getInstance().logMessage("=====load====cn2====err=>(${httpCode})${errMsg}")
                        if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                            return false
                        }
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            261,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_cn2_request),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                        return false
                    }

                    override fun onSuccess(
                        jsonObjectStr: String?,
                        jsonObject: Any?,
                        reqFlagParam: Any?,
                    ) {
                        // The reply is mapped to AccCn2NodeInfoBean; a null bean and a missing
                        // cn2_config both lead to the config-missing event.
                        val nodeInfo = JsonUtils2.fromJson(jsonObjectStr, AccCn2NodeInfoBean::class.java)
                        val cn2Config = nodeInfo?.cn2_config
                        if (cn2Config != null) {
                            // 取出tun2socks使用的端口
                            cn2Config.proxy_port_list?.forEach { port ->
                                if (port != null && port.proxy_name == "tun2socks") {
                                    // If several entries are named tun2socks, each overwrites
                                    // portList, so the last one wins. If there is none, portList
                                    // keeps whatever the Server constructor gave it.
                                    cn2Server.portList = port.port
                                }
                            }
                            // The first lambda forwards the checker's own error code and message
                            // as the event. The second stores both check results and continues the
                            // chain.
                            SpeedTest.getInstance().checkCn2Config(
                                cn2Config.convertToUnifiedTrafficCn2Config(), false, 0,
                                { errCode: Int, errMsg: String? ->
                                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                        "QyAccProcessStrategyCallBackTag",
                                        errCode,
                                        errMsg,
                                        this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                        this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                                    )
                                },
                                { cn2Check: Int, cn2DnCheck: Int ->
                                    cn2Server.cn2Check = cn2Check
                                    cn2Server.cn2DnCheck = cn2DnCheck
                                    // Only this success path and the no-CN2 branch reach
                                    // requestSplitFlow, so the split-flow step always receives a
                                    // server whose cn2Check and cn2DnCheck are set.
                                    requestSplitFlow(gameInfo, info, node, qyUserId, extraPkgNameList, cn2Server)
                                }
                            )
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                260,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_cn2_config_missing),
                                this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                            )
                        }
                    }
                }
            )
        } else {
            // Both checks are set to 0 in place of real results when CN2 is not needed.
            cn2Server.cn2Check = 0
            cn2Server.cn2DnCheck = 0
            requestSplitFlow(gameInfo, info, node, qyUserId, extraPkgNameList, cn2Server)
        }
    }

    /**
     * Last step: writes the split-flow config file and calls startGameAccForStartVpn. With split
     * flow switched off, it skips the request and starts in VPN mode with no DNS server and no
     * zone flag. The CN2 server built earlier is not used on that path.
     */
    private fun requestSplitFlow(
        gameInfo: QyAcctGameInfo,
        info: JSONObject,
        node: QyAcctNodeBean.Node?,
        qyUserId: String,
        extraPkgNameList: ArrayList<String>?,
        cn2Server: DomainSplitFlowConfig.Cn2Info.Server,
    ) {
        // zone_flag comes from the acct_detail reply, not this one. getString is reached only
        // after has, so a missing key gives null and not a JSONException.
        val zoneFlag = if (info.has("zone_flag")) info.getString("zone_flag") else null
        if (QyAccelerator.peekInstance()?.qyAccConfig?.isNeedSplitFlow == true) {
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/ljb_share/get_split_flow",
                QyReqRequester.RequestType.GetByNormal,
                mapOf(
                    Pair("game_id", gameInfo.sdkUseGameAccInfo?.id.toString()),
                    Pair("conf_version", ""),
                    Pair("split_flow_flag", gameInfo.sdkUseGameAccZone?.split_flag ?: ""),
                    Pair("version", QyAccelerator.peekInstance()?.qyAccConfig?.appVersion.toString()),
                    Pair("client_type", QyAccelerator.peekInstance()?.qyAccConfig?.clientType.toString())
                ),
                isNeedCache = false,
                callback = object : QyReqRequesterAllCallback {
                    override fun onFailure(
                        errMsg: String?,
                        httpCode: Int,
                        reqFlagParam: Any?,
                    ): Boolean {
                        AppLogger.getInstance().logMessage("=====load====flow====err=>(${httpCode})${errMsg}")
                        if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                            return false
                        }
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            271,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_split_flow_request),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                        return false
                    }

                    override fun onSuccess(
                        jsonObjectStr: String?,
                        jsonObject: Any?,
                        reqFlagParam: Any?,
                    ) {
                        // Same rule as the acct_detail reply: only a null parse result is a format
                        // error.
                        val resJson = jsonObjectStr.let { JsonUtils2.parseJsonObject(it) }
                        if (resJson == null) {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                270,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_split_flow_format),
                                this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                            )
                            return
                        }
                        // A missing split_flow key and a blank value both fall through to the
                        // split-flow-missing event at the end.
                        if (resJson.has("split_flow") && !resJson.getString("split_flow").isNullOrBlank()) {
                            // 使用AES解密分流配置
                            val decryptStr = AesCipher.getInstance().decrypt(
                                QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptPwd,
                                QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptIvS,
                                resJson.getString("split_flow")
                            )
                            // The decrypted text goes through convertToJsonStr and then
                            // JSONObject. Any exception is logged and treated like a null result,
                            // which reports the parse event.
                            val splitFlowJson = try {
                                AppLogger.getInstance().convertToJsonStr(decryptStr)?.let { JSONObject(it) }
                            } catch (e: Exception) {
                                AppLogger.getInstance()
                                    .logMessage("====\u5206\u6d41Json\u8f6c\u6362\u5f02\u5e38====>:" + e.message)
                                null
                            }
                            if (splitFlowJson == null) {
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    273,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_split_flow_parse),
                                    this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                    this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                                )
                                return
                            }
                            // The first element of the local IP list is cast to String and used as
                            // the local address, and the whole list goes into the same entry.
                            val localIpList = AppLogger.getInstance()
                                .getLocalIpList(QyAccelerator.peekInstance()?.qyApplication)
                            // The saved file has up to three sections. divert holds the decrypted
                            // split-flow JSON, cn2 holds the serialized CN2 server with its name,
                            // password and checks, and local holds the device addresses. cn2 and
                            // local are added only when toJson returns non-null.
                            val accDomainConfigJsonObj = JSONObject()
                            accDomainConfigJsonObj.put("divert", splitFlowJson)
                            JsonUtils2.toJson(DomainSplitFlowConfig.Cn2Info(cn2Server))?.let {
                                accDomainConfigJsonObj.put("cn2", JSONObject(it))
                            }
                            JsonUtils2.toJson(
                                DomainSplitFlowConfig.LocalInfo(
                                    DomainSplitFlowConfig.LocalInfo.Server("", localIpList[0] as String, localIpList, 24)
                                )
                            )?.let {
                                accDomainConfigJsonObj.put("local", JSONObject(it))
                            }
                            val configJsonStr = accDomainConfigJsonObj.toString()
                            // 配置中含有账号密码，不输出内容
                            AppLogger.getInstance().logMessage("=======saveAccSplitFlowConfigJson====>")
                            // The file is written before startGameAccForStartVpn is called, so it
                            // is in place by the time the start callback runs.
                            FileHelper.getInstance().writeStringToFile(
                                File(
                                    FileHelper.getInstance()
                                        .getAccSplitFlowConfigPath(QyAccelerator.peekInstance()?.qyApplication)
                                ),
                                configJsonStr
                            )
                            // The same decrypted text is parsed a second time into
                            // DomainSplitFlowConfig, only to take ns_server; a null result passes
                            // null on.
                            val config = JsonUtils2.fromJson(
                                AppLogger.getInstance().convertToJsonStr(decryptStr),
                                DomainSplitFlowConfig::class.java
                            )
                            // A fresh list is always stored on the game info. It is a copy of the
                            // speed test's extra packages, or empty when that list is null.
                            val accPkgNameList = ArrayList<String>()
                            if (extraPkgNameList != null) {
                                accPkgNameList.addAll(extraPkgNameList)
                            }
                            gameInfo.sdkUseGameAccInfo?.extraAccPkgNameList = accPkgNameList
                            val proxyMode = QyAccelerator.AccMode.QyProxy
                            // QyProxy is chosen only when qyUserId equals QyProxy's service flag,
                            // otherwise QyVpn. setGameAccInfo passes QyVpn's flag, so from this
                            // class the result is QyVpn unless the two modes share a flag.
                            startGameAccForStartVpn.invoke(
                                gameInfo,
                                node,
                                if (proxyMode.serviceFlag != qyUserId) QyAccelerator.AccMode.QyVpn else proxyMode,
                                this@QyAccLagoConsoleStrategy.isHotSpotAccelerate,
                                config?.ns_server,
                                zoneFlag
                            )
                            return
                        }
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            272,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_split_flow_missing),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                    }
                }
            )
        } else {
            // Without the request, the call passes VPN mode, the hotspot flag, and null for both
            // the DNS server and the zone flag.
            startGameAccForStartVpn.invoke(gameInfo, node, QyAccelerator.AccMode.QyVpn, this.isHotSpotAccelerate, null, null)
        }
    }

    /**
     * Second step: POSTs a raw JSON body that names the 3DES-ECB method and the user's uid. It
     * decrypts crypto_pwd from the reply into userInfo.member_pwd, copies member_name when given,
     * and then asks for the assigned node.
     */
    private fun requestMemberPwd(gameInfo: QyAcctGameInfo, info: JSONObject, qyUserId: String) {
        val obj = JSONObject()
        obj.put("method", "3DES-ECB")
        obj.put("uid", this.focusState.userInfo?.uid)
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/member/pwd",
            QyReqRequester.RequestType.PostByRaw,
            mapOf(Pair("json", obj.toString())),
            isNeedCache = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?,
                ): Boolean {
                    AppLogger.getInstance().logMessage("=====load====user====err=>(${httpCode})${errMsg}")
                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }

                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        232,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_member_pwd_request),
                        this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                        this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(
                    jsonObjectStr: String?,
                    jsonObject: Any?,
                    reqFlagParam: Any?,
                ) {
                    // A null parse result reports the format event; a reply without crypto_pwd
                    // reports a separate event further down.
                    val pwdJson = jsonObjectStr.let { JsonUtils2.parseJsonObject(it) }
                    if (pwdJson == null) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            231,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_member_pwd_format),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                        return
                    } else {
                        if (pwdJson.has("crypto_pwd")) {
                            //使用3DES解密密码，密钥取自uid，最长16位
                            val split = (this@QyAccLagoConsoleStrategy.focusState.userInfo?.uid
                                ?: "").toByteArray().let {
                                // The uid's bytes go to AesKeyProvider.buildKey. A null or blank
                                // result becomes an empty key, and a longer one is cut to its
                                // first 16 characters. Example: a 20-character result keeps
                                // characters 0 to 15, while a 12-character one is used whole.
                                AesKeyProvider.getInstance().buildKey(it)
                            }.let {
                                if (it.isNullOrBlank()) ""
                                else if (it.length > 16) it.substring(0, 16) else it
                            }
                            // crypto_pwd is hex text and is upper-cased before hexToBytes. After
                            // decryption, every space and NUL character is removed, so such filler
                            // in the decrypted text is not kept.
                            this@QyAccLagoConsoleStrategy.focusState.userInfo?.member_pwd =
                                DesCipher.getInstanceHolder().decrypt(
                                    split,
                                    AppLogger.getInstance()
                                        .hexToBytes(pwdJson.getString("crypto_pwd").uppercase())
                                )?.replace(" ", "")?.replace("\u0000", "")


                            // A null decryption result and a password that is empty after
                            // stripping both count as blank and stop the chain.
                            if (this@QyAccLagoConsoleStrategy.focusState.userInfo?.member_pwd.isNullOrBlank()) {
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    233,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_member_pwd_empty),
                                    this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                    this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                                )
                            } else {
                                //处理member_name
                                if (pwdJson.has("member_name")) {
                                    // member_name is stored before the node step because
                                    // requestCn2Node reads it from userInfo; without the key, any
                                    // earlier name is kept.
                                    this@QyAccLagoConsoleStrategy.focusState.userInfo?.member_name =
                                        pwdJson.getString("member_name")
                                }
                                // Passes the same acct_detail JSON and qyUserId on; info is read
                                // again only for zone_flag in requestSplitFlow.
                                requestLjbAssignNode(gameInfo, info, qyUserId)
                            }
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                230,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_crypto_pwd_missing),
                                this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Third step: fetches the nodes assigned for this game and zone and converts them with
     * convertNodesToQyAcctNodeList. SpeedTest then picks one before requestCn2Node runs. A null
     * bean and a null or empty list each report their own event.
     */
    private fun requestLjbAssignNode(gameInfo: QyAcctGameInfo, info: JSONObject, qyUserId: String) {
        // acct_mode is qy-vpn when qyUserId is QyVpn's service flag and qyproxy for any other
        // value.
        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/get_ljb_assign_node",
            QyReqRequester.RequestType.GetByNormal,
            mapOf(
                Pair("game_id", gameInfo.sdkUseGameAccInfo?.id.toString()),
                Pair("zone_id", gameInfo.sdkUseGameAccZone?.id.toString()),
                Pair(
                    "acct_mode",
                    if (qyUserId == QyAccelerator.AccMode.QyVpn.serviceFlag) "qy-vpn" else "qyproxy"
                ),
                Pair(
                    "version",
                    QyAccelerator.peekInstance()?.qyAccConfig?.appVersion.toString()
                ),
                Pair(
                    "client_type",
                    QyAccelerator.peekInstance()?.qyAccConfig?.clientType.toString()
                )
            ),
            isNeedCache = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?,
                ): Boolean {
                    AppLogger.getInstance().logMessage("=====load====node====err=>(${httpCode})${errMsg}")
                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        252,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_node_request),
                        this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                        this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(
                    jsonObjectStr: String?,
                    jsonObject: Any?,
                    reqFlagParam: Any?,
                ) {
                    val nodeInfo = jsonObjectStr.let {
                        JsonUtils2.fromJson(it, AccLagoFastNodeBean::class.java)
                    }
                    if (nodeInfo == null) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            251,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_node_format),
                            this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                            this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                        )
                    } else {
                        val accNodes = nodeInfo.convertNodesToQyAcctNodeList()
                        if (accNodes.isNullOrEmpty()) {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                250,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.err_node_list_empty),
                                this@QyAccLagoConsoleStrategy.focusState.focusGamePkgName,
                                this@QyAccLagoConsoleStrategy.focusState.focusGameZoneFlag
                            )
                            return
                        }

                        // UdpNeedAddNodeDelay selects the ping kind. The callback gives the chosen
                        // node, which may be null, and an extra package list, and the chain
                        // continues in requestCn2Node with both.
                        SpeedTest.getInstance().speedTestNodes(
                            accNodes, SpeedTest.SpeedPingType.UdpNeedAddNodeDelay,
                            callback = { fastAccNode: QyAcctNodeBean.Node?, extraAccPkgNameList: ArrayList<String>? ->
                                requestCn2Node(gameInfo, info, fastAccNode, qyUserId, extraAccPkgNameList)
                            })
                    }
                }
            }
        )
    }

    /**
     * Does nothing: no flag is handled and the callback is never invoked, so a caller waiting on
     * it gets no answer.
     */
    override fun execCallbackWithFlag(
        flag: String?,
        param: Any?,
        callback: Function2<Boolean?, String?, Any?>?,
    ) {
    }

    /**
     * Empty in this strategy; acceleration here begins with setGameAccInfo and ends in
     * startGameAccForStartVpn.
     */
    override fun startAcc(
        gameId: String?,
        pkgName: String?,
        type: Int,
        zone: String?,
        accelerateVPN: Any?,
    ) {
    }

    /**
     * Fetches server time and keeps the offset, guarded by serverNtpTimeFlag: 0 is idle, 1 is a
     * request in flight, and 2 means an offset was obtained. Calls made while a request runs, or
     * after a success, return at once. A failure resets the flag to 0, so the next call tries
     * again.
     */
    override fun stopAcc() {
        if (1 == this@QyAccLagoConsoleStrategy.serverNtpTimeFlag || 2 == this@QyAccLagoConsoleStrategy.serverNtpTimeFlag) {
            return
        }

        //执行中
        this@QyAccLagoConsoleStrategy.serverNtpTimeFlag = 1

        QyReqRequester.getInstance().execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/external/ntp_time",
            QyReqRequester.RequestType.GetByNormal,
            isNeedCache = false,
            callback = object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?,
                ): Boolean {
                    //执行完成也将标识设置为：没有执行
                    this@QyAccLagoConsoleStrategy.serverNtpTimeFlag = 0
                    AppLogger.getInstance()
                        .logMessage("=====load====ntp====err=>(${httpCode})${errMsg}")
                    // Even on failure the requester receives a value: accDuration, which is the
                    // current serverDiffMills, whether from the constructor or a previous success.
                    QyReqRequester.getInstance()
                        .setServerLocalTimeDiffVal(this@QyAccLagoConsoleStrategy.accDuration)
                    return false
                }

                override fun onSuccess(
                    jsonObjectStr: String?,
                    jsonObject: Any?,
                    reqFlagParam: Any?,
                ) {
                    // The flag is reset to 0 first and raised to 2 only once a timestamp is read,
                    // so a reply without a usable timestamp lets a later call try again.
                    val serverResJson = jsonObjectStr.let { JsonUtils2.parseJsonObject(it) }
                    //执行完成也将标识设置为：没有执行
                    this@QyAccLagoConsoleStrategy.serverNtpTimeFlag = 0

                    if (serverResJson == null) {
                        AppLogger.getInstance().logMessage("=====load====ntp====json=>null")
                    } else {
                        if (serverResJson.has("timestamp")) {
                            try {
                                // The timestamp is in seconds and is turned into milliseconds
                                // before the local clock is subtracted. Example: timestamp 1700
                                // with local time 1699400 ms gives 1700000 − 1699400 = 600, so the
                                // server is 600 ms ahead.
                                this@QyAccLagoConsoleStrategy.serverDiffMills =
                                    serverResJson.getLong("timestamp") * 1000 - System.currentTimeMillis()
                                //执行完成也将标识设置为：执行完毕，已经获得结果
                                this@QyAccLagoConsoleStrategy.serverNtpTimeFlag = 2
                            } catch (e: Exception) {
                                // A bad timestamp sets the offset to 0 and leaves the flag at 0.
                                this@QyAccLagoConsoleStrategy.serverDiffMills = 0
                                AppLogger.getInstance()
                                    .logMessage("=====load====ntp====field=>exception")
                            }
                            // accDuration reads serverDiffMills, so this logs the offset just
                            // computed.
                            AppLogger.getInstance()
                                .logMessage("=====load====ntp====serverDiffMills:${this@QyAccLagoConsoleStrategy.accDuration}")
                        } else {
                            AppLogger.getInstance().logMessage("=====load====ntp====field=>null")
                        }
                    }
                    // Every reply, parsed or not, passes the current offset on to QyReqRequester.
                    QyReqRequester.getInstance()
                        .setServerLocalTimeDiffVal(this@QyAccLagoConsoleStrategy.accDuration)
                }
            }
        )
    }

    /**
     * Ignores the reported result; nothing is stored or forwarded.
     */
    override fun onAccResult(
        gameId: Int?,
        areaId: Int?,
        ipStr: String?,
        isAccSuccess: Boolean,
    ) {

    }

    /**
     * Always returns null rather than true or false, so callers must handle null.
     */
    override fun isAccelerating(): Boolean? {
        return null
    }

    /**
     * Only flag -1 is answered, with AppLogger's device info for the application; any other flag,
     * or null, gives null.
     */
    override fun queryByFlag(flag: Int?): Any? {
        return when (flag) {
            -1 -> {
                AppLogger.getInstance()
                    .getDeviceInfo(QyAccelerator.peekInstance()?.qyApplication)
            }

            else -> null
        }
    }

    /**
     * Hands oldQyUserToken to QyReqRequester.updateQyUserToken, then reports success at once with
     * no message and no token.
     */
    override fun updateExecQyUserToken(
        oldQyUserToken: String?,
        newQyUserToken: String?,
        qyUserId: String?,
        callback: Function3<Boolean?, String?, String?, Unit>?,
    ) {
        QyReqRequester.getInstance().updateQyUserToken(oldQyUserToken)

        //我方主动通知结果。
        callback?.invoke(true, null, null)
    }

    /**
     * Exposes serverDiffMills, the server-minus-local offset in milliseconds that stopAcc sets;
     * writing it replaces the value directly.
     */
    override var accDuration: Long
        get() = serverDiffMills
        set(value) {
            serverDiffMills = value
        }

    /**
     * The VpnCallback given to the constructor. setGameAccInfo stores the user id on it and
     * requestAcctDetail the user info, and both are skipped when it is null.
     */
    override val accResult: VpnCallback?
        get() = qyAccStatistics

    /**
     * The constructor's shared state object. Every event reads the focused package name and zone
     * flag from it, and the chain writes user info fields into it.
     */
    override val focusState: QyAccProcessStrategy.AccFocusState
        get() = constantVariableBean
}
