/*
 * Starts game acceleration through a chain of asynchronous HTTP requests, each step's callback
 * launching the next: game account detail, member password, node list, an optional CN2 node
 * request and an optional split-flow request, ending in the injected startGameAccForStartVpn.
 * accWithGameCallback must run before setGameAccInfo, because it fills the hotspot flag,
 * clientType, hotspot address and port, and the user info that later steps read. A failing step
 * reports a numbered event through notifyOnVpnEventCallBack and ends the chain, unless
 * checkHttpErrorCodeHint returns true first. Separately, the class derives the remaining
 * acceleration time from a login-status endpoint and measures the server-to-local clock offset.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccDomesticNodeBean
import com.renvatec.qyvpn.bean.AccDomesticUserBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import resources.AppStringRes
import app.torrofen.AesKeyProvider
import app.torrofen.SpeedTest
import listener.VpnCallback
import org.json.JSONObject
import unnamed.AccSdkHelper2
import unnamed.AesCipher
import unnamed.AppLogger
import unnamed.DesCipher
import unnamed.JsonUtils
import unnamed.JsonUtils2
import java.io.File
import java.util.Locale

/**
 * 在线宝
 */
class QyAccOnlineTreasureStrategy(
    override var serverDiffMills: Long,
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val qyAccStatistics: VpnCallback?,
    val checkHttpErrorCodeHint: (code: Int?, message: String?) -> Boolean,
    val startGameAccForStartVpn: (info: QyAcctGameInfo, node: QyAcctNodeBean.Node?, accMode: QyAccelerator.AccMode?, isCurAccHotSpot: Boolean, nsServer: DomainSplitFlowConfig.NsServer?, acctFlag: String?) -> Unit
) : QyUnifiedProcessStrategy(constantVariableBean, qyAccStatistics, checkHttpErrorCodeHint), QyAccProcessStrategy {
    /**
     * True when the selected game's tag equals TypeForHotSpotAccelerate; accWithGameCallback sets
     * it. It picks clientType there, then the node endpoint and its parameters in fetchAccNodes.
     * In fetchSplitFlow it picks the line code, the /v2 split-flow path and zone_id, and it is
     * also passed to startGameAccForStartVpn. accWithGameCallback fills the hotspot address, port
     * and clientType fields below. It also clears gameAcctDetail, which loadGameAcctDetail fills
     * before later steps read it.
     */
    private var isHotSpotAccelerate: Boolean = false

    //当前加速热点ip地址
    private var hotSpotIpAddress: String? = null

    //当前加速热点端口值
    private var hotSpotPort: Int? = null
    //当前热点网络用于后台标记的客户端类型
    private var clientType: Int? = null

    //游戏加速信息
    private var gameAcctDetail: JSONObject? = null

    /**
     * Checks two preconditions before any network call. A null accelerator instance or an
     * uninitialized application context both count as not initialized and report 2000, and a null
     * or blank SDK token reports 2100. Only then does it query login status with the stored token
     * and a null param, so the POINT_MEMBER override in loadUserAccExpiredDate never applies on
     * this path.
     */
    override fun loadQyUserAccExpiredDate(back: OnLoadQyUserAccExpiredDateCallBack?) {
        if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() != true) {
            back?.invoke(
                false,
                2000,
                "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }
        val qyDzUserToken = QyAccelerator.peekInstance()?.qyUserToken
        if (qyDzUserToken == null || qyDzUserToken.isBlank()) {
            back?.invoke(
                false,
                2100,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.user_token_empty)
            )
            return
        }
        loadUserAccExpiredDate(QyAccelerator.peekInstance()?.qyUserToken, null, back)
    }

    /**
     * Hands the token to the shared requester and reports success at once, so the callback's
     * success does not depend on any server response.
     */
    override fun updateExecQyUserToken(
        qyDzUserToken: String?,
        param1: String?,
        param2: String?,
        back: ((isSuccess: Boolean, eCode: String?, eTip: String?) -> Unit)?
    ) {
        QyReqRequester.instance.updateQyUserToken(qyDzUserToken)
        back?.invoke(true, null, null)
    }

    /**
     * Fetches login status and reduces the member's accounts to one expiry time. The
     * Login-Credential header is sent only for a non-blank token; a null or blank token sends no
     * headers. On success the callback gets the remaining milliseconds, the expiry in milliseconds
     * and its formatted date. param may carry POINT_MEMBER to force the no-account result.
     */
    fun loadUserAccExpiredDate(
        qyDzUserToken: String?,
        param: JSONObject?,
        back: OnLoadQyUserAccExpiredDateCallBack?
    ) {
        QyReqRequester.instance.execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v2/member/login_status",
            QyReqRequester.RequestType.GetByGateWay,
            headers = if (qyDzUserToken?.isBlank() == false) mutableMapOf(
                Pair(
                    "Login-Credential",
                    qyDzUserToken
                )
            ) else null,
            reqFlagParam = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, code: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====load====user acc expired date====err=>($code)$errMsg")
                    // HTTP 403 maps to 2700 and every other failure to 2600; errMsg is passed
                    // through unchanged.
                    back?.invoke(
                        false,
                        if (403 == code) 2700 else 2600,
                        errMsg
                    )
                    return false
                }

                override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                    val userInfo =
                        JsonUtils.fromJson(body, AccDomesticUserBean::class.java)
                    val dynAccount = userInfo?.member?.accounts
                    // A missing member, a missing accounts list or an empty list reports 2500
                    // rather than a success carrying -1 values.
                    if (dynAccount != null && dynAccount.isNotEmpty()) {
                        // -1 marks "no qualifying account" and survives into the callback when
                        // every account is expired or of a type other than PC_USER or MOBILE_USER.
                        var accExpireMills: Long = -1
                        //账号用户类型, 默认为普通用户
                        var curUserVipType: String = normalUserType
                        // Reference time in milliseconds: server_at is in seconds, so 100 becomes
                        // 100000. Without server_at it falls back to the accelerator's synced
                        // clock, and to 0 when no instance exists, in which case every account
                        // with a non-negative amount counts as unexpired.
                        val sysCurDateMills: Long =
                            userInfo!!.server_at?.times(1000) ?: (QyAccelerator.peekInstance()
                                ?.curSyncDateTimeMill() ?: 0L)
                        var userCanAccMills: Long = -1
                        var isPointMember = false
                        // Picks one account. An unexpired PC account always replaces the current
                        // choice, while an unexpired mobile account is taken only if no PC account
                        // has been chosen yet, and a later entry of the same type overwrites an
                        // earlier one. Example with now = 100000: PC amount 50 gives 50000, which
                        // is expired and skipped. Mobile amount 400 gives 400000 with 300000
                        // remaining. A later PC amount 200 then replaces it with 200000 and 100000
                        // remaining, even though the mobile account lasts longer.
                        for (account in dynAccount) {
                            // Null entries and entries without an amount are ignored; amount is in
                            // seconds and becomes milliseconds by multiplying by 1000.
                            if (null != account && account.amount != null) {
                                val curAccExpireMills: Long = account.amount!!.toLong() * 1000
                                if (account.account_type == pcUserType) {
                                    // Only an expiry strictly earlier than now counts as expired;
                                    // an expiry exactly equal to now is kept with 0 remaining.
                                    if (curAccExpireMills < sysCurDateMills) {
                                        continue
                                    }
                                    accExpireMills = curAccExpireMills
                                    curUserVipType = pcUserType
                                    userCanAccMills = curAccExpireMills - sysCurDateMills
                                } else if (account.account_type == mobileUserType) {
                                    if (curAccExpireMills < sysCurDateMills) {
                                        continue
                                    }
                                    if (curUserVipType != pcUserType) {
                                        accExpireMills = curAccExpireMills
                                        curUserVipType = mobileUserType
                                        userCanAccMills = curAccExpireMills - sysCurDateMills
                                    }
                                }
                            }
                        }
                        // POINT_MEMBER is read only from param; a value that is not a boolean
                        // makes getBoolean throw, which is caught and leaves isPointMember false.
                        try {
                            isPointMember =
                                param != null && param.has("POINT_MEMBER") && param.getBoolean("POINT_MEMBER")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A point member is reported as a normal user with no expiry, whatever
                        // accounts were found above.
                        if (isPointMember) {
                            accExpireMills = -1
                            curUserVipType = normalUserType
                            userCanAccMills = -1
                        }
                        // Only a positive expiry is formatted; -1 gives the all-zero placeholder
                        // date.
                        val accExpireDate: String = if (accExpireMills > 0) AppLogger.getInstance().formatTime(
                            accExpireMills,
                            "yyyy-MM-dd HH:mm:ss"
                        ) else
                            "0000-00-00 00:00:00"
                        AppLogger.getInstance().logMessage("=====load====user acc expired date======>isPointMember:$isPointMember==>curUserVipType:$curUserVipType==>accExpireMills:$accExpireMills==>sysCurDateMills:$sysCurDateMills==>userCanAccMills:$userCanAccMills==>curAccExpireDate:$accExpireDate")
                        // Success is reported even when no account qualified, so callers must
                        // check for -1 rather than rely on the success flag alone.
                        back?.invoke(true, null, null, userCanAccMills, accExpireMills, accExpireDate)
                    } else {
                        back?.invoke(
                            false,
                            2500,
                            "The user has no accelerated expiration time information!"
                        )
                    }
                }
            }
        )
    }

    override val focusState: QyAccProcessStrategy.AccFocusState
        get() = constantVariableBean

    /**
     * Validates the game selected in qyAccGameInfo.extraParam and stores per-run state for the
     * request chain, then hands the game to startQyGameAcceleratePreStep. extraParam must be null
     * or a QyGameInfoBean.Game, since any other type makes the cast throw. A null game reports
     * 212, a game without a zone 211, and a missing client type 210; each of these returns without
     * calling the pre-step.
     */
    override fun accWithGameCallback(
        qyAccGameInfo: QyAcctGameInfo,
        startQyGameAcceleratePreStep: (game: QyGameInfoBean.Game) -> Unit
    ) {
        // Cleared first so that the node and split-flow steps cannot read the previous game's
        // detail before loadGameAcctDetail fills it again.
        gameAcctDetail = null
        val currentHasSelectedGame: QyGameInfoBean.Game? =
            qyAccGameInfo.extraParam as QyGameInfoBean.Game?
        if (currentHasSelectedGame == null) {
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                212,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.acc_game_info_empty),
                focusState?.focusGamePkgName, focusState?.focusGameZoneFlag
            )
            return
        }
        if (currentHasSelectedGame.zone == null) {
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                211,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.acc_game_zone_empty),
                focusState?.focusGamePkgName,
                focusState?.focusGameZoneFlag
            )
            return
        }
        // The tag must be a String equal to TypeForHotSpotAccelerate; a null tag or any other
        // value selects the non-hotspot path.
        isHotSpotAccelerate =
            currentHasSelectedGame.tag is String && TypeForHotSpotAccelerate == currentHasSelectedGame.tag
        // Hotspot runs use the config's clientType and other runs use clientType2. The value is
        // later sent as client_type and pushed to VpnCallback in setGameAccInfo.
        clientType = if (isHotSpotAccelerate) {
            QyAccelerator.peekInstance()?.qyAccConfig?.clientType
        } else {
            QyAccelerator.peekInstance()?.qyAccConfig?.clientType2
        }
        // as? turns an extension that is not a String, or an extend that is not an Int, into null.
        // A null or 0 port later leaves the port from the split-flow route config in place.
        hotSpotIpAddress = currentHasSelectedGame.extension as? String
        hotSpotPort = currentHasSelectedGame.extend as? Int
        AppLogger.getInstance().logMessage("======execGameAcceleratePreStep==>isCurAccHotSpot:$isHotSpotAccelerate==>clientTypeFlag:$clientType==>hotSpotIpAddress:$hotSpotIpAddress==>hotSpotPortValue:$hotSpotPort")
        if (clientType == null) {
            // Unlike the other events, this one carries a fixed package placeholder and
            // qyAccGameInfo's zone flag instead of the focus state's package name and zone flag.
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag", 210,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.client_type_empty),
                "com.qy.accelerator.placeholder.pkg",
                qyAccGameInfo.accGameZoneFlag
            )
            return
        }

        // User info is taken only when extra holds a QyUserInfoEntity; otherwise
        // focusState.userInfo keeps its earlier value, and loadGameAcctDetail reports 226 if it is
        // still null.
        if (currentHasSelectedGame.extra != null && currentHasSelectedGame.extra is QyUserInfoBean.QyUserInfoEntity) {
            focusState?.userInfo =
                currentHasSelectedGame.extra as QyUserInfoBean.QyUserInfoEntity

            // The credential is synced in one direction only. An entity without a credential
            // borrows the SDK token, while an entity that has one becomes the SDK token through
            // setQyUserToken, whose callback does nothing.
            if (focusState?.userInfo?.login_credential.isNullOrBlank()) {
                focusState?.userInfo?.login_credential =
                    QyAccelerator.peekInstance()?.qyUserToken
            } else {
                QyAccelerator.peekInstance()?.setQyUserToken(
                    focusState?.userInfo?.login_credential,
                    null,
                    null,
                    { _, _, _ -> }
                )
            }
        }
        // Called last, so clientType, the hotspot fields and the user info are already set for a
        // later setGameAccInfo call.
        startQyGameAcceleratePreStep(currentHasSelectedGame)
    }

    override fun startAcc(
        qyGameId: String?,
        qyGamePackageName: String?,
        qyGameZoneId: Int,
        qyAccMode: String?,
        extraParamMap: Any?
    ) {
    }

    override fun onAccResult(
        gameId: Int?,
        areaId: Int?,
        ipStr: String?,
        isAccSuccess: Boolean
    ) {
    }

    override fun execCallbackWithFlag(
        qyGameId: String?,
        param: Any?,
        callBack: ((isSuccess: Boolean, tip: String?) -> Any?)?
    ) {
    }

    /**
     * Returns the VpnCallback passed to the constructor; when it is null, every reporting call
     * made through getAccResult()?. is skipped.
     */
    override fun getAccResult(): VpnCallback? {
        return qyAccStatistics
    }

    /**
     * Only flag -1 returns device info from the logger; null and every other value return null.
     */
    override fun queryByFlag(flag: Int?): Any? {
        if (flag != null && -1 == flag) {
            return AppLogger.getInstance().getDeviceInfo(QyAccelerator.peekInstance()?.qyApplication)
        }
        return null
    }

    /**
     * Account types compared with account_type in loadUserAccExpiredDate; NORMAL_USER is the type
     * reported when no account qualifies.
     */
    private val normalUserType = "NORMAL_USER"
    private val pcUserType = "PC_USER"
    private val mobileUserType = "MOBILE_USER"
    private val mobileTimingType = "MOBILE_TIMING"

    /**
     * Entry point of the request chain once accWithGameCallback has run. It pushes the current
     * clientType to VpnCallback under UpdateClientType and passes QyVpn's service flag to
     * setQyUserId. It forwards that same flag down the chain, where fetchSplitFlow compares it
     * with QyProxy's service flag to choose the mode.
     */
    override fun setGameAccInfo(qyAccGameInfo: QyAcctGameInfo) {
        getAccResult()?.checkParamChanged(
            clientType,
            VpnCallback.ParamKey.UpdateClientType
        )
        val accMode = QyAccelerator.AccMode.QyVpn.serviceFlag
        getAccResult()?.setQyUserId(accMode)
        loadGameAcctDetail(qyAccGameInfo, accMode)
    }

    /**
     * Fetches the server's NTP time and stores the server-minus-local offset in serverDiffMills.
     * serverNtpTimeFlag acts as a state: 1 while a request is in flight, 2 once a timestamp was
     * parsed, and 0 otherwise. Calls return at once in states 1 and 2, so overlapping calls send
     * one request and a successful sync is not repeated. Failures leave 0, so the next call
     * retries.
     */
    override fun stopAcc() {
        if (1.toInt() == serverNtpTimeFlag || 2.toInt() == serverNtpTimeFlag) {
            return
        }
        serverNtpTimeFlag = 1.toInt()
        // Uses the time server address and the normal request type, unlike the account requests,
        // which use the gateway type.
        QyReqRequester.instance.execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressTime}/api/common_bll/v1/external/ntp_time",
            QyReqRequester.RequestType.GetByNormal,
            reqFlagParam = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, code: Int, reqFlagParam: Any?): Boolean {
                    serverNtpTimeFlag = 0.toInt()
                    AppLogger.getInstance().logMessage("=====load====ntp====err=>($code)$errMsg")
                    return false
                }

                override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                    val responseObject = JsonUtils2.parseJsonObject(body)
                    // Reset before parsing, so a body without a usable timestamp leaves the flag
                    // at 0 and allows a retry; only a parsed timestamp moves it to 2.
                    serverNtpTimeFlag = 0.toInt()
                    if (responseObject != null) {
                        //server time millsecond-local time millsecond
                        if (responseObject.has("timestamp")) {
                            try {
                                // timestamp is in seconds. Example: a timestamp of 100 with a
                                // local clock of 99500 ms gives 100000 - 99500 = 500, so the
                                // server is 500 ms ahead; a negative result means the server is
                                // behind.
                                serverDiffMills =
                                    responseObject.getLong("timestamp") * 1000 - System.currentTimeMillis()
                                serverNtpTimeFlag = 2.toInt()
                            } catch (e: Exception) {
                                // A timestamp that cannot be read as a long resets the offset to 0
                                // and leaves the flag at 0.
                                serverDiffMills = 0
                                AppLogger.getInstance().logMessage("=====load====ntp====field=>exception")
                            }
                            AppLogger.getInstance().logMessage("=====load====ntp====serverDiffMills:$serverDiffMills")
                        } else {
                            AppLogger.getInstance().logMessage("=====load====ntp====field=>null")
                        }
                    } else {
                        AppLogger.getInstance().logMessage("=====load====ntp====json=>null")
                    }
                }
            }
        )
    }

    override fun isAccelerating(): Boolean? {
        return null
    }

    /**
     * First network step of the chain: fetches account detail for the main game id, with need_adv
     * and need_acct_assist both 0. On success the JSON is first offered to the host through
     * notifyOnAccExtraInfoEvent. Then game_acct_detail must exist and be an object, its
     * game_acct_permission must equal "1", and user info must be present before fetchMemberPwd
     * runs. Each failed check has its own code: 221 for an unparsable body, 225 for a missing key,
     * 224 for a non-object, 223 for missing permission, 220 for any other permission value and 226
     * for no user info.
     */
    private fun loadGameAcctDetail(
        acctGameInfo: QyAcctGameInfo,
        currentAccessServiceFlag: String?
    ) {
        // The URL embeds sdkUseGameAccInfo.id, and the request uses the gateway type like the
        // other account requests.
        QyReqRequester.instance.execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v3/game/app_game_list/${acctGameInfo.sdkUseGameAccInfo?.id}/acct_detail",
            QyReqRequester.RequestType.GetByGateWay,
            params = mutableMapOf(
                Pair("need_adv", "0"),
                Pair("need_acct_assist", "0")
            ),
            reqFlagParam = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, code: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====load====expire====err=>($code)$errMsg")
                    // When checkHttpErrorCodeHint returns true it takes the error over and event
                    // 222 is not sent; the chain stops either way.
                    if (checkHttpErrorCodeHint(code, errMsg)) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        222,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.acct_detail_request_failed),
                        focusState?.focusGamePkgName,
                        focusState?.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                    val jsonData: JSONObject? = JsonUtils2.parseJsonObject(body)
                    if (jsonData != null) {
                        val callbackString =
                            QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.AccEventType.AccDetailInfo,
                                jsonData.toString(),
                                focusState?.focusGamePkgName,
                                focusState?.focusGameZoneFlag
                            )
                        // A non-empty string returned by the host aborts the chain and becomes the
                        // message of event 227.
                        if (!callbackString.isNullOrEmpty()) {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                227,
                                callbackString, focusState?.focusGamePkgName,
                                focusState?.focusGameZoneFlag
                            )
                            return
                        }
                        if (jsonData.has("game_acct_detail")) {
                            // Kept in a field because fetchAccNodes reads support_protocol_list
                            // and fetchSplitFlow reads login_app_package_name_list from it later
                            // in the chain.
                            gameAcctDetail = jsonData.optJSONObject("game_acct_detail")
                            if (gameAcctDetail != null) {
                                if (gameAcctDetail!!.has("game_acct_permission")) {
                                    // optString compares text, so only the string "1" or the
                                    // number 1 grants permission.
                                    if ("1" == gameAcctDetail!!.optString("game_acct_permission")) {
                                        if (focusState?.userInfo != null) {
                                            // The credential is overwritten with the SDK token
                                            // before the info is handed to VpnCallback;
                                            // accWithGameCallback may already have set that token
                                            // from this same entity.
                                            focusState?.userInfo?.login_credential =
                                                QyAccelerator.peekInstance()?.qyUserToken
                                            getAccResult()?.setQyUserInfo(focusState?.userInfo)
                                            // split_flow_flag is copied onto the zone; when the
                                            // key is absent, optString yields an empty string.
                                            acctGameInfo.sdkUseGameAccZone?.split_flag =
                                                gameAcctDetail!!.optString("split_flow_flag")
                                            fetchMemberPwd(
                                                acctGameInfo,
                                                currentAccessServiceFlag
                                            )
                                        } else {
                                            QyAccelerator.peekInstance()
                                                ?.notifyOnVpnEventCallBack(
                                                    "QyAccProcessStrategyCallBackTag",
                                                    226,
                                                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                                                        AppStringRes.StringRes.acct_user_info_empty
                                                    ),
                                                    focusState?.focusGamePkgName,
                                                    focusState?.focusGameZoneFlag
                                                )
                                        }
                                    } else {
                                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                            "QyAccProcessStrategyCallBackTag",
                                            220,
                                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                                AppStringRes.StringRes.acct_permission_denied
                                            ),
                                            focusState?.focusGamePkgName,
                                            focusState?.focusGameZoneFlag
                                        )
                                    }
                                } else {
                                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                        "QyAccProcessStrategyCallBackTag",
                                        223,
                                        QyAccelerator.peekInstance()?.qyApplication?.getString(
                                            AppStringRes.StringRes.acct_permission_missing
                                        ),
                                        focusState?.focusGamePkgName,
                                        focusState?.focusGameZoneFlag
                                    )
                                }
                            } else {
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    224,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                                        AppStringRes.StringRes.acct_detail_empty
                                    ),
                                    focusState?.focusGamePkgName,
                                    focusState?.focusGameZoneFlag
                                )
                            }
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                225,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.acct_detail_missing
                                ),
                                focusState?.focusGamePkgName,
                                focusState?.focusGameZoneFlag
                            )
                        }
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            221,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.acct_detail_parse_failed
                            ),
                            focusState?.focusGamePkgName,
                            focusState?.focusGameZoneFlag
                        )
                    }
                }
            }
        )
    }

    /**
     * Second step: fetches the member's encrypted password for focusState.userInfo.uid with method
     * 3DES-ECB and decrypts it. It stores member_pwd and member_name on the user info for
     * queryCn2Node. A missing crypto_pwd reports 230 and an unparsable body 231. A failed request
     * reports 232 unless checkHttpErrorCodeHint handles it. An empty decryption result reports
     * 233.
     */
    private fun fetchMemberPwd(acctGameInfo: QyAcctGameInfo, currentAccessServiceFlag: String?) {
        val extraDetailInfo = mapOf(Pair("method", "3DES-ECB"))
        QyReqRequester.instance.execReqApiRequest(
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/members/${focusState?.userInfo?.uid}/pwd",
            QyReqRequester.RequestType.GetByGateWay,
            params = extraDetailInfo,
            reqFlagParam = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, code: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====load====user====err=>($code)$errMsg")
                    // A handled HTTP error ends the chain without an event; any other failure
                    // reports 232.
                    if (checkHttpErrorCodeHint(code, errMsg)) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        232,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.member_pwd_request_failed),
                        focusState?.focusGamePkgName, focusState?.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                    val responseObject = JsonUtils2.parseJsonObject(body)
                    if (responseObject != null) {
                        if (responseObject.has("crypto_pwd")) {
                            // The decryption key is derived from the uid's UTF-8 bytes, or from an
                            // empty array when uid is null, and cut to at most 16 characters. A
                            // 20-character result keeps its first 16, a 10-character one stays
                            // whole, and a null or blank one becomes empty.
                            val memberCryptoPwd = AesKeyProvider.instance.getAesPwd(
                                (focusState?.userInfo?.uid ?: "").toByteArray(Charsets.UTF_8)
                            ).let {
                                if (it.isNullOrBlank()) {
                                    ""
                                } else {
                                    if (it.length > 16) it.substring(
                                        0,
                                        16
                                    ) else it
                                }
                            }
                            // crypto_pwd is hex text, upper-cased with Locale.ROOT before
                            // conversion to bytes so the case mapping does not depend on the
                            // device locale. Spaces and NUL characters are removed from the
                            // plaintext, which strips padding but also removes any space inside
                            // the password.
                            focusState?.userInfo?.member_pwd = DesCipher.instance.decrypt(
                                memberCryptoPwd,
                                AppLogger.getInstance().hexToBytes(
                                    responseObject.getString(
                                        "crypto_pwd"
                                    ).uppercase(Locale.ROOT)
                                )
                            )?.replace(" ", "")?.replace("\u0000", "")
                            // Only a non-blank password continues to fetchAccNodes; member_name is
                            // updated only when present and otherwise keeps its earlier value.
                            if (!focusState?.userInfo?.member_pwd.isNullOrBlank()) {
                                if (responseObject.has("member_name")) {
                                    focusState?.userInfo?.member_name =
                                        responseObject.getString("member_name")
                                }
                                fetchAccNodes(
                                    acctGameInfo,
                                    currentAccessServiceFlag
                                )
                            } else {
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    233,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                                        AppStringRes.StringRes.member_pwd_decrypt_failed
                                    ),
                                    focusState?.focusGamePkgName,
                                    focusState?.focusGameZoneFlag
                                )
                            }
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                230,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.member_pwd_missing
                                ),
                                focusState?.focusGamePkgName,
                                focusState?.focusGameZoneFlag
                            )
                        }
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            231,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.member_pwd_parse_failed
                            ),
                            focusState?.focusGamePkgName,
                            focusState?.focusGameZoneFlag
                        )
                    }
                }
            }
        )
    }

    /**
     * Third step: requests the acceleration node list and chooses one node. Hotspot runs query the
     * line server's support-node endpoint with client_version and client_type. Other runs query
     * the extra server's mobile node endpoint with support_mode, app_type and version. Failure
     * codes are 252 for the request, 251 for an unparsable body and 250 for an empty node list.
     */
    private fun fetchAccNodes(
        acctGameInfo: QyAcctGameInfo,
        currentAccessServiceFlag: String?
    ) {
        val urlAddress: String = if (isHotSpotAccelerate) {
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_ljb_support_node"
        } else {
            "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressExtra0}/api/client/get_mobile_acct_node"
        }
        // game_id carries the zone id and main_game_id the game id; toString on a null id sends
        // the text "null".
        val allParams = mutableMapOf(
            Pair("game_id", acctGameInfo.sdkUseGameAccZone?.id.toString()),
            Pair("main_game_id", acctGameInfo.sdkUseGameAccInfo?.id?.toString().toString())
        )
        if (isHotSpotAccelerate) {
            allParams["client_version"] =
                QyAccelerator.peekInstance()?.qyAccConfig?.appVersion ?: ""
            allParams["client_type"] = clientType.toString()
        } else {
            // support_mode defaults to the configured string and is replaced by the mode names in
            // support_protocol_list, skipping any name whose lower-case form contains QyProxy's
            // core flag. Example: modes A, B and a proxy mode give "A,B". If every mode is
            // skipped, or the list is missing or empty, the default stays. An element that is not
            // a JSONObject makes the cast throw; the catch keeps the default, because the builder
            // is applied only after the loop.
            var supportModeStr =
                QyAccelerator.peekInstance()?.qyAccConfig?.domesticSupportNodeModeStr
            try {
                val modeArray =
                    if (gameAcctDetail?.takeIf { it.has("support_protocol_list") } != null) gameAcctDetail!!.getJSONArray(
                        "support_protocol_list"
                    ) else null
                if (modeArray != null && modeArray.length() > 0) {
                    val modeStrBuilder = StringBuilder()
                    val realArrayLen = modeArray.length()
                    for (index in 0 until realArrayLen) {
                        //从配置数据存在, 则使用配置的数据
                        val protocolModeData = modeArray.opt(index) as JSONObject?
                        if (null != protocolModeData && protocolModeData.has("mode_name")) {
                            val curModeName =
                                protocolModeData.optString("mode_name")
                            if (!curModeName.lowercase(Locale.ROOT).contains(
                                    QyAccelerator.AccMode.QyProxy.coreFlag.toString()
                                )
                            ) {
                                modeStrBuilder.append(curModeName).append(",")
                            }
                        }
                    }
                    // Drops the trailing comma: "A,B," has length 4, so substring(0, 3) gives
                    // "A,B".
                    if (!modeStrBuilder.isBlank()) {
                        supportModeStr = modeStrBuilder.toString()
                            .substring(0, modeStrBuilder.toString().length - 1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Null config values are sent as empty strings.
            allParams["support_mode"] = supportModeStr ?: ""
            allParams["app_type"] = QyAccelerator.peekInstance()?.qyAccConfig?.appType ?: ""
            allParams["version"] = QyAccelerator.peekInstance()?.qyAccConfig?.appVersion ?: ""
        }
        QyReqRequester.instance.execReqApiRequest(
            urlAddress,
            QyReqRequester.RequestType.GetByNormal,
            params = allParams,
            reqFlagParam = false,
            reqCallBack = object : QyReqRequesterAllCallback {
                override fun onFailure(errMsg: String?, code: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====load====node====err=>($code)$errMsg")
                    // A handled HTTP error ends the chain without an event; any other failure
                    // reports 252.
                    if (checkHttpErrorCodeHint(code, errMsg)) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag", 252,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.acc_node_request_failed),
                        focusState?.focusGamePkgName,
                        focusState?.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                    val accNodeBean =
                        JsonUtils2.fromJson(body, AccDomesticNodeBean::class.java)
                    // A body that does not parse into AccDomesticNodeBean reports 251; a bean
                    // whose converted list is null or empty reports 250.
                    if (accNodeBean != null) {
                        //节点信息数据集合
                        val qyAccNodeList: List<QyAcctNodeBean.Node>? =
                            (accNodeBean.convertNodesToQyAcctNodeList())
                        if (!qyAccNodeList.isNullOrEmpty()) {
                            //固定类型的节点
                            val fixNodeList = ArrayList(qyAccNodeList.filter { node ->
                                node.node_source == "fix"
                            })
                            //专属节点
                            val mobileTestNodeList =
                                ArrayList(qyAccNodeList.filter { node ->
                                    node.node_source == "exclusive"
                                })
                            //过滤出用于进行混合测试的节点
                            val finalTestNodeList = ArrayList(qyAccNodeList.filter { node ->
                                node.node_source != "fix" &&
                                        node.node_source != "exclusive"
                            })
                            // The node is chosen by node_source. The first "fix" node wins;
                            // without one, the first "exclusive" node is used; without either, all
                            // nodes are speed-tested. Example: [fix F1, exclusive E1, O1] picks
                            // F1, [E1, O1] picks E1, and [O1, O2] runs the test. Because the list
                            // is non-empty, the test list then holds every node and is never
                            // empty. A directly chosen node is reported through
                            // reportNodePingSpeed before continuing.
                            if (fixNodeList.isEmpty()) {
                                if (mobileTestNodeList.isEmpty()) {
                                    // The speed test hands its fastest node to fastNodeCallBack,
                                    // so the chain continues from that callback rather than from
                                    // here.
                                    SpeedTest.instance.testAllNodes(
                                        finalTestNodeList,
                                        SpeedTest.SpeedPingType.UdpNeedAddNodeDelay,
                                        fastNodeCallBack = { fastNode ->
                                            queryCn2Node(
                                                acctGameInfo,
                                                fastNode,
                                                currentAccessServiceFlag
                                            )
                                        }
                                    )
                                } else {
                                    getAccResult()?.reportNodePingSpeed(
                                        mobileTestNodeList[0].public_ip,
                                        mobileTestNodeList[0].udping_port,
                                        mobileTestNodeList[0].node_name,
                                        null
                                    )
                                    queryCn2Node(
                                        acctGameInfo,
                                        mobileTestNodeList[0],
                                        currentAccessServiceFlag
                                    )
                                }
                            } else {
                                getAccResult()?.reportNodePingSpeed(
                                    fixNodeList[0].public_ip,
                                    fixNodeList[0].udping_port,
                                    fixNodeList[0].node_name,
                                    null
                                )
                                queryCn2Node(
                                    acctGameInfo,
                                    fixNodeList[0],
                                    currentAccessServiceFlag
                                )
                            }
                            return
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                250,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.acc_node_empty
                                ),
                                focusState?.focusGamePkgName,
                                focusState?.focusGameZoneFlag
                            )
                        }
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            251,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.acc_node_parse_failed
                            ),
                            focusState?.focusGamePkgName,
                            focusState?.focusGameZoneFlag
                        )
                    }
                }
            }
        )
    }

    /**
     * 获取CN2优选节点
     *
     * @param selectedNode 选择的最优节点
     */
    private fun queryCn2Node(
        acctGameInfo: QyAcctGameInfo,
        selectedNode: QyAcctNodeBean.Node?,
        currentAccessServiceFlag: String?
    ) {
        // Fourth step: builds the credentials object from the member_name and member_pwd set in
        // fetchMemberPwd. When isNeedCn2 is true, it requests the game's CN2 node with an empty
        // ljb_ip. Both the success and the failure callback continue to fetchSplitFlow with the
        // same node and credentials, so this request never stops the chain.
        val qyMemberServer = DomainSplitFlowConfig.Cn2Info.Server(
            focusState?.userInfo?.member_name, focusState?.userInfo?.member_pwd
        )
        //需要CN2优选时先请求CN2节点
        if (QyAccelerator.peekInstance()?.qyAccConfig?.isNeedCn2 == true) {
            QyReqRequester.instance.execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine}/api/client/get_game_cn2_node",
                QyReqRequester.RequestType.GetByNormal,
                params = mutableMapOf(
                    Pair("game_id", acctGameInfo.sdkUseGameAccInfo?.id.toString()),
                    Pair(
                        "app_type", QyAccelerator.peekInstance()?.qyAccConfig?.appType.toString()
                    ),
                    Pair(
                        "ljb_ip",
                        ""
                    ),
                    Pair("client_type", clientType.toString())
                ),
                reqFlagParam = false,
                reqCallBack = object : QyReqRequesterAllCallback {
                    // A failure is not reported; the chain goes on with the node already chosen.
                    override fun onFailure(errMsg: String?, code: Int, reqFlagParam: Any?): Boolean {
                        fetchSplitFlow(
                            acctGameInfo,
                            selectedNode,
                            currentAccessServiceFlag,
                            qyMemberServer
                        )
                        return false
                    }

                    override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                        fetchSplitFlow(
                            acctGameInfo,
                            selectedNode,
                            currentAccessServiceFlag,
                            qyMemberServer
                        )
                    }
                }
            )
        } else {
            // cn2Check and cn2DnCheck are set only on this path; after a CN2 request they keep the
            // values the Server constructor gave them.
            qyMemberServer.cn2Check = 0
            qyMemberServer.cn2DnCheck = 0
            fetchSplitFlow(
                acctGameInfo,
                selectedNode,
                currentAccessServiceFlag,
                qyMemberServer
            )
        }
    }

    /**
     * 获取分流信息
     *
     * @param qyMemberServer vpn账号密码
     * @param finalSelectedNode 选择的最优节点
     */
    private fun fetchSplitFlow(
        acctGameInfo: QyAcctGameInfo,
        finalSelectedNode: QyAcctNodeBean.Node?,
        currentAccessServiceFlag: String?,
        qyMemberServer: DomainSplitFlowConfig.Cn2Info.Server
    ) {
        // Line code passed as acctFlag: the zone's acct_flag for hotspot runs and the fixed "gl"
        // otherwise.
        val qyAccLineCode =
            if (isHotSpotAccelerate) acctGameInfo.sdkUseGameAccZone?.acct_flag else "gl"
        // Final step. With isNeedSplitFlow false it starts acceleration directly in QyVpn mode
        // with no name-server config. Otherwise it requests the split-flow config from the v2 path
        // for hotspot runs, which also adds zone_id; conf_version is always sent empty.
        if (QyAccelerator.peekInstance()?.qyAccConfig?.isNeedSplitFlow == true) {
            val requestParams = mutableMapOf(
                Pair("game_id", acctGameInfo.sdkUseGameAccInfo?.id.toString()),
                Pair(
                    "app_type", QyAccelerator.peekInstance()?.qyAccConfig?.appType.toString()
                ),
                Pair("conf_version", ""),
                Pair("client_type", clientType.toString())
            )
            if (isHotSpotAccelerate) {
                requestParams["zone_id"] = acctGameInfo.sdkUseGameAccZone?.id?.toString() ?: ""
            }
            QyReqRequester.instance.execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressLine}/api/client${
                    if (isHotSpotAccelerate) "/v2" else ""
                }/get_game_split_flow",
                QyReqRequester.RequestType.GetByNormal,
                params = requestParams,
                reqFlagParam = false,
                reqCallBack = object : QyReqRequesterAllCallback {
                    override fun onFailure(
                        errMsg: String?,
                        code: Int,
                        reqFlagParam: Any?
                    ): Boolean {
                        AppLogger.getInstance().logMessage("=====load====flow====err=>($code)$errMsg")
                        // A handled HTTP error ends the chain without an event; any other failure
                        // reports 271.
                        if (checkHttpErrorCodeHint(code, errMsg)) {
                            return false
                        }
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag", 271,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.split_flow_request_failed),
                            focusState?.focusGamePkgName,
                            focusState?.focusGameZoneFlag
                        )
                        return false
                    }

                    // The encrypted split_flow string is decrypted with the configured AES-CBC key
                    // and IV, trimmed and parsed as JSON. The cache file then receives an object
                    // in which "divert" holds that JSON, "cn2" the credentials and "local" the
                    // device DNS servers; either of the last two is left out when serialization
                    // returns null. The run starts in QyProxy mode only when the flag passed down
                    // equals QyProxy's service flag, and in QyVpn mode otherwise.
                    override fun onSuccess(body: String?, reqFlagParam: Any?, extraResult: Any?) {
                        val responseObject = JsonUtils2.parseJsonObject(body)
                        if (responseObject != null) {
                            if (responseObject.has("split_flow")) {
                                val splitFlowStr = responseObject.getString("split_flow")
                                // A blank value reports 272, the same code as a missing key.
                                if (splitFlowStr.isNullOrBlank()) {
                                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                        "QyAccProcessStrategyCallBackTag",
                                        272,
                                        QyAccelerator.peekInstance()?.qyApplication?.getString(
                                            AppStringRes.StringRes.split_flow_missing
                                        ),
                                        focusState?.focusGamePkgName,
                                        focusState?.focusGameZoneFlag
                                    )
                                    return
                                }
                                val decryptData = AesCipher.instance.decryptCbc(
                                    QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptPwd,
                                    QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptIvS,
                                    responseObject.getString("split_flow")
                                )
                                var splitFlowJsonObject: JSONObject? = null
                                // trimString runs on the decrypted text before parsing; a null
                                // result or invalid JSON leaves the object null, which reports
                                // 273.
                                try {
                                    val trimString =
                                        AppLogger.getInstance().trimString(decryptData)
                                    splitFlowJsonObject =
                                        if (trimString != null) JSONObject(trimString) else null
                                } catch (e: Exception) {
                                    AppLogger.getInstance().logMessage("====分流Json转换异常====>:${e.message}")
                                }
                                if (splitFlowJsonObject == null) {
                                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                        "QyAccProcessStrategyCallBackTag",
                                        273,
                                        QyAccelerator.peekInstance()?.qyApplication?.getString(
                                            AppStringRes.StringRes.split_flow_decrypt_failed
                                        ),
                                        focusState?.focusGamePkgName,
                                        focusState?.focusGameZoneFlag
                                    )
                                    return
                                }
                                //本地DNS服务器
                                val localDnsList = AppLogger.getInstance().getDnsServers(
                                    QyAccelerator.peekInstance()?.qyApplication
                                )
                                //设置优选,分流等所有数据
                                val saveAccSplitFlowConfigJson = JSONObject()
                                saveAccSplitFlowConfigJson.put("divert", splitFlowJsonObject)
                                val cn2JsonStr: String? = JsonUtils2.toJsonString(
                                    DomainSplitFlowConfig.Cn2Info(
                                        qyMemberServer
                                    )
                                )
                                if (cn2JsonStr != null) {
                                    saveAccSplitFlowConfigJson.put(
                                        "cn2",
                                        JSONObject(cn2JsonStr)
                                    )
                                }
                                // Passes the first device DNS server and the whole list, so
                                // getDnsServers must return at least one entry here, since index 0
                                // is read.
                                val localJsonStr: String? =
                                    JsonUtils2.toJsonString(
                                        DomainSplitFlowConfig.LocalInfo(
                                            DomainSplitFlowConfig.LocalInfo.Server(
                                                "",
                                                localDnsList[0],
                                                localDnsList,
                                                24
                                            )
                                        )
                                    )
                                if (localJsonStr != null) {
                                    saveAccSplitFlowConfigJson.put(
                                        "local",
                                        JSONObject(localJsonStr)
                                    )
                                }
                                // The string is built once and written to the cache. The log
                                // re-parses it into a separate object before removing cn2, so the
                                // written file keeps the credentials.
                                val saveAccSplitFlowConfigStr = saveAccSplitFlowConfigJson.toString()
                                //日志中不输出含账号密码的cn2信息
                                AppLogger.getInstance().logMessage("=======saveAccSplitFlowConfigJson====>:${JSONObject(saveAccSplitFlowConfigStr).apply { remove("cn2") }}")
                                // The full config is written before startGameAccForStartVpn is
                                // called.
                                AccSdkHelper2.instance.writeFile(
                                    File(
                                        AccSdkHelper2.instance.accSplitFlowCachePath(
                                            QyAccelerator.peekInstance()?.qyApplication
                                        )
                                    ),
                                    saveAccSplitFlowConfigStr
                                )
                                // Accelerated packages are the game's own package plus
                                // login_app_package_name_list. An element that is not a String
                                // makes the cast throw; the catch keeps names added so far and
                                // drops the rest. The list is stored only when non-empty, so an
                                // existing extra list is left untouched otherwise.
                                val gameAccPkgList = ArrayList<String>()
                                //加入游戏本身的包名
                                acctGameInfo.sdkUseGameAccInfo?.package_name?.let {
                                    gameAccPkgList.add(it)
                                }
                                //加入登录依赖的包名
                                try {
                                    val loginAppPkgNames =
                                        if (gameAcctDetail?.takeIf { it.has("login_app_package_name_list") } != null) gameAcctDetail!!.optJSONArray(
                                            "login_app_package_name_list"
                                        ) else null
                                    if (loginAppPkgNames != null && loginAppPkgNames.length() > 0) {
                                        val realArrayLen = loginAppPkgNames.length()
                                        for (index in 0 until realArrayLen) {
                                            val currentAppPkg =
                                                loginAppPkgNames.opt(index) as String?
                                            if (null != currentAppPkg) {
                                                gameAccPkgList.add(currentAppPkg)
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                //同步到配置中
                                if (gameAccPkgList.isNotEmpty()) {
                                    acctGameInfo.sdkUseGameAccInfo?.setExtraAccPkgNameList(
                                        gameAccPkgList
                                    )
                                }
                                // Merges the route array into its first entry. That entry becomes
                                // the result and gets a new NsServer if it has none. Then the
                                // ns_p2p STUN and ns_cs server address and port lists of every
                                // entry, the first included, are appended to the result's
                                // ns_server lists when those lists exist. Example: if the lists
                                // start empty, routes with stun_ip [a] and [b] give stun_ip [a,
                                // b].
                                var domainSplitFlowConfig: DomainSplitFlowConfig? = null
                                try {
                                    val routeArray =
                                        if (splitFlowJsonObject.has("route")) splitFlowJsonObject.optJSONArray(
                                            "route"
                                        ) else null
                                    if (routeArray != null && routeArray.length() > 0) {
                                        val realArrayLen = routeArray.length()
                                        //依次遍历，累加到第一项配置中
                                        for (index in 0 until realArrayLen) {
                                            val routeConfigItem =
                                                routeArray[index] as JSONObject?
                                            //这里通过Json来转换Bean对象
                                            val curConfigItem = JsonUtils2.fromJson(
                                                routeConfigItem?.toString(),
                                                DomainSplitFlowConfig::class.java
                                            )
                                            // Only index 0 can become the base: if the first entry
                                            // fails to parse, the result stays null, later entries
                                            // are not merged, and a null name-server config is
                                            // passed on.
                                            if (index == 0) {
                                                domainSplitFlowConfig = curConfigItem
                                            }
                                            if (domainSplitFlowConfig != null && domainSplitFlowConfig.ns_server == null) {
                                                domainSplitFlowConfig.ns_server =
                                                    DomainSplitFlowConfig.NsServer()
                                            }
                                            if (curConfigItem?.ns_p2p?.stun_ip.isNullOrEmpty()) {
                                                //ignore
                                            } else {
                                                domainSplitFlowConfig?.ns_server?.stun_ip?.addAll(
                                                    curConfigItem?.ns_p2p?.stun_ip!!
                                                )
                                            }
                                            if (curConfigItem?.ns_p2p?.stun_port.isNullOrEmpty()) {
                                                //ignore
                                            } else {
                                                domainSplitFlowConfig?.ns_server?.stun_port?.addAll(
                                                    curConfigItem?.ns_p2p?.stun_port!!
                                                )
                                            }
                                            if (curConfigItem?.ns_cs?.srv_ip.isNullOrEmpty()) {
                                                //ignore
                                            } else {
                                                domainSplitFlowConfig?.ns_server?.srv_ip?.addAll(
                                                    curConfigItem?.ns_cs?.srv_ip!!
                                                )
                                            }
                                            if (curConfigItem?.ns_cs?.srv_port.isNullOrEmpty()) {
                                                //ignore
                                            } else {
                                                domainSplitFlowConfig?.ns_server?.srv_port?.addAll(
                                                    curConfigItem?.ns_cs?.srv_port!!
                                                )
                                            }
                                        }
                                    }
                                } catch (ex: Exception) {
                                    // The exception is only logged; startGameAccForStartVpn still
                                    // runs with whatever was merged before it.
                                    AppLogger.getInstance().logMessage("====分流Json配置异常====>:${ex.message}")
                                }
                                //对热点ip进行配置
                                domainSplitFlowConfig?.ns_server?.http_server_ip = hotSpotIpAddress
                                // The line above sets the hotspot address unconditionally, so a
                                // null address clears any address from the route config. The port
                                // is the hotspot port unless that is null or 0, in which case the
                                // route's port is kept. All of this is skipped when no route
                                // config was built.
                                domainSplitFlowConfig?.ns_server?.http_server_port =
                                    if (hotSpotPort == null || hotSpotPort == 0) domainSplitFlowConfig?.ns_server?.http_server_port else hotSpotPort
                                if (!domainSplitFlowConfig?.ns_server?.http_server_ip.isNullOrEmpty()) {
                                    //重新修改分流信息
                                    domainSplitFlowConfig?.ns_server?.http_server_ip =
                                        domainSplitFlowConfig?.ns_server?.http_server_ip
                                    domainSplitFlowConfig?.ns_server?.http_server_port =
                                        if (hotSpotPort == null || hotSpotPort == 0) domainSplitFlowConfig?.ns_server?.http_server_port else hotSpotPort
                                }
                                //开始加速
                                startGameAccForStartVpn(
                                    acctGameInfo,
                                    finalSelectedNode,
                                    if (QyAccelerator.AccMode.QyProxy.serviceFlag == currentAccessServiceFlag) QyAccelerator.AccMode.QyProxy else QyAccelerator.AccMode.QyVpn,
                                    isHotSpotAccelerate,
                                    domainSplitFlowConfig?.ns_server,
                                    qyAccLineCode
                                )
                                return
                            } else {
                                // A response without the split_flow key reports 272, like a blank
                                // value.
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    272,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                                        AppStringRes.StringRes.split_flow_missing
                                    ),
                                    focusState?.focusGamePkgName,
                                    focusState?.focusGameZoneFlag
                                )
                                return
                            }
                        } else {
                            // An unparsable split-flow response reports 270.
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                270,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.split_flow_parse_failed
                                ),
                                focusState?.focusGamePkgName,
                                focusState?.focusGameZoneFlag
                            )
                        }
                    }
                }
            )
        } else {
            //不需要分流--直接开启加速
            startGameAccForStartVpn(
                acctGameInfo,
                finalSelectedNode,
                QyAccelerator.AccMode.QyVpn,
                isHotSpotAccelerate,
                null,
                qyAccLineCode
            )
        }
    }

    /**
     * Tag values for QyGameInfoBean.Game.tag; accWithGameCallback compares the tag with
     * TypeForHotSpotAccelerate to turn on hotspot acceleration.
     */
    companion object {
        //当前热点加速标记
        const val TypeForHotSpotAccelerate: String = "TypeForHotSpotAccelerate"

        //当前为小工具加速标记
        const val TypeForSmallToolAccelerate: String = "TypeForSmallToolAccelerate"
    }
}
