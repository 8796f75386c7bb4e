/*
 * Drives the account-detail step of the pure acceleration mode and holds the selection state that
 * step needs. fetchAccDetail reports code 211 and requests the game's acct_detail through
 * QyReqRequester. It then either reports a progress code from 220 to 227 through
 * notifyOnPureAccCurrentProgress, or stores the detail in curAccInfo and hands off to
 * applyAccDetail. The chosen node and the endpoint, game and zone fields arrive through two
 * setters that act only for the QY_SDK_SET flag. setPureConfigProcessing pushes new config to
 * pureService only after a start has finished with success. strategyCallback, qyAccStatistics and
 * failureFilter are fixed at construction and shared by every path.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import listener.VpnCallback
import org.json.JSONException
import org.json.JSONObject
import res.AppStringRes
import unnamed.AppLogger
import unnamed.ConfigProcessor
import unnamed.JsonUtils

/**
 * The first two parameters are copied into vals declared below; failureFilter is assigned in init
 * because its property is declared without an initializer.
 */
class QyPureAccelerateProcess(
    strategyCallback: QyAccProcessStrategy.AccFocusState?,
    qyAccStatistics: VpnCallback?,
    failureFilter: (Int, String?) -> Boolean
) {
    /**
     * Starts true for every new process object.
     */
    var firstStart: Boolean = true
    /**
     * Set to an empty ArrayList in init, so it is non-null after construction despite the nullable
     * type.
     */
    var accelerateListeners: MutableList<OnQyAccelerateListener>? = null
    var startTimeMillis: Long = 0
    /**
     * Has no initializer; init sets it to SwitchGame.
     */
    var stopCause: VpnCallback.StopCause

    val strategyCallback: QyAccProcessStrategy.AccFocusState? = strategyCallback

    val qyAccStatistics: VpnCallback? = qyAccStatistics//统计回调

    /**
     * setPureConfigProcessing sends config updates here under the QyPure mode name.
     */
    var pureService: ConfigProcessor? = null

    var accGameInfo: QyAcctGameInfo? = null
    var accIp: String? = null
    var accPort: Int? = null
    var pingPort: Int? = null
    var accGameId: Int? = null
    var accGameName: String? = null
    var accGamePkgName: String? = null
    var accZoneId: Int? = null
    var accZoneName: String? = null
    var accZoneFlag: String? = null//分流组
    /**
     * Set only after the permission and user-info checks pass; it holds the game_acct_detail
     * object with curAccZoneId added, so later reads see the zone used in the request.
     */
    var curAccInfo//存储选择的加速详细个人信息
            : JSONObject? = null

    /**
     * setPureVpnAccData sets it to the same id it stores in accGameId.
     */
    var lastGameId: Int? = null
    var accNode: QyAcctNodeBean.Node? = null//存储上一次选择的加速结点

    // Returns true when the request failure has already been handled
    val failureFilter: (Int, String?) -> Boolean

    /*
     * 纯加速专用
     **/
    fun fetchAccDetail(data: QyAcctGameInfo) {
        // Reported before the request is sent, so it is recorded even when the request later
        // fails.
        qyAccStatistics?.reportApiCode(211)
        // The URL joins the configured base address with the SDK game id; zone_id comes from
        // getSdkGameOrZoneId, need_adv and need_acct_assist are both "1", and the request goes
        // unencrypted as a gateway GET.
        QyReqRequester.getInstance().execReqApiRequest(
            (QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase)
                    + "/api/common_bll/v4/game/app_game_list/"
                    + data.sdkUseGameAccInfo?.id + "/acct_detail",
            QyReqRequester.RequestType.GetByGateWay,
            mapOf(
                "zone_id" to getSdkGameOrZoneId(data).toString(),
                "need_adv" to "1",
                "need_acct_assist" to "1"
            ),
            reqIsEncrypt = java.lang.Boolean.FALSE,
            reqCallback = object : QyReqRequesterAllCallback {
                override fun onFailure(
                    errMsg: String?,
                    httpCode: Int,
                    reqFlagParam: Any?
                ): Boolean {
                    AppLogger.getInstance().logMessage("===pureAcc==load====expire====err=>($httpCode)$errMsg")
                    // When the filter returns true the failure counts as handled and no 222
                    // progress is sent; onFailure returns false on both paths.
                    if (failureFilter(httpCode, errMsg)) {
                        return false
                    }
                    notifyOnPureAccCurrentProgress(
                        222,
                        QyAccelerator.peekInstance()?.qyApplication?.getString(
                            AppStringRes.StringRes.acc_detail_request_failed
                        ),
                        strategyCallback?.getFocusGamePkgName(),
                        strategyCallback?.getFocusGameZoneFlag()
                    )
                    return false
                }

                @Throws(JSONException::class)
                override fun onSuccess(response: String?, extraData: Any?, reqFlagParam: Any?) {
                    // A null result, from an empty or unparseable response, falls through to code
                    // 221 at the bottom.
                    val jObject = JsonUtils.instance.parseJsonObject(response)
                    if (jObject != null) {
                        // Gives the extra-info event hook the raw detail JSON first; any non-empty
                        // string it returns stops processing and is forwarded with code 227
                        // instead of the detail being applied.
                        val extraInfoResult = QyAccelerator.peekInstance()
                            ?.notifyOnAccExtraInfoEvent(
                                "QyAccProcessStrategyCallExtraTag",
                                QyAccelerator.AccEventType.AccDetailInfo,
                                jObject.toString(),
                                strategyCallback?.getFocusGamePkgName(),
                                strategyCallback?.getFocusGameZoneFlag()
                            )
                        if (!extraInfoResult.isNullOrEmpty()) {
                            //处理拦截器结果
                            notifyOnPureAccCurrentProgress(
                                227,
                                extraInfoResult,
                                strategyCallback?.getFocusGamePkgName(),
                                strategyCallback?.getFocusGameZoneFlag()
                            )
                            return
                        }
                        // Each failed check below reports its own code: no game_acct_detail gives
                        // 225, a null detail 224, no permission field 223, a permission other than
                        // "1" gives 220, and missing user info 226.
                        if (jObject.has("game_acct_detail")) {
                            // getJSONObject throws JSONException when the value is not an object,
                            // and that exception leaves onSuccess as its @Throws declares.
                            val detailObject = jObject.getJSONObject("game_acct_detail")
                            if (detailObject != null) {
                                if (detailObject.has("game_acct_permission")) {
                                    // optString turns numbers into text, so a permission of 1 or
                                    // "1" passes, while 0 or "true" reports 220.
                                    if ("1" == detailObject.optString("game_acct_permission")) {
                                        if (strategyCallback?.getUserInfo() != null) {
                                            // Records the zone id that was sent with this request
                                            // inside the stored detail.
                                            detailObject.put(
                                                "curAccZoneId",
                                                getSdkGameOrZoneId(data)
                                            )
                                            curAccInfo = detailObject
                                            //刷新currentLoginToken
                                            strategyCallback.getUserInfo()!!.login_credential =
                                                QyAccelerator.peekInstance()?.qyUserToken
                                            //统计参数静默更新：所有可能改变的参数都需要同步
                                            qyAccStatistics?.setQyUserInfo(strategyCallback.getUserInfo())
                                            val zoneBean = data.sdkUseGameAccZone
                                            // optString gives an empty string when split_flow_flag
                                            // is absent, so the zone's split_flag is overwritten
                                            // even in that case.
                                            zoneBean?.split_flag = curAccInfo?.optString("split_flow_flag")
                                            // Passes the detail's en_name to statistics under
                                            // UpdateGameName, and again under UpdateZoneName just
                                            // below.
                                            qyAccStatistics?.checkParamChanged(
                                                detailObject.optString("en_name"),
                                                VpnCallback.ParamKey.UpdateGameName
                                            )
                                            qyAccStatistics?.checkParamChanged(
                                                detailObject.optString("en_name"),
                                                VpnCallback.ParamKey.UpdateZoneName
                                            )

                                            // Runs only after curAccInfo, the credential,
                                            // statistics and the split flag have been updated, so
                                            // applyAccDetail sees that state; the return skips the
                                            // error branches.
                                            applyAccDetail(data)

                                            return
                                        } else {
                                            notifyOnPureAccCurrentProgress(
                                                226,
                                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                                    AppStringRes.StringRes.acc_user_info_missing
                                                ),
                                                strategyCallback?.getFocusGamePkgName(),
                                                strategyCallback?.getFocusGameZoneFlag()
                                            )
                                        }
                                    } else {
                                        notifyOnPureAccCurrentProgress(
                                            220,
                                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                                AppStringRes.StringRes.acc_no_game_permission
                                            ),
                                            strategyCallback?.getFocusGamePkgName(),
                                            strategyCallback?.getFocusGameZoneFlag()
                                        )
                                    }
                                } else {
                                    notifyOnPureAccCurrentProgress(
                                        223,
                                        QyAccelerator.peekInstance()?.qyApplication?.getString(
                                            AppStringRes.StringRes.acc_permission_field_missing
                                        ),
                                        strategyCallback?.getFocusGamePkgName(),
                                        strategyCallback?.getFocusGameZoneFlag()
                                    )
                                }
                            } else {
                                notifyOnPureAccCurrentProgress(
                                    224,
                                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                                        AppStringRes.StringRes.acc_detail_empty
                                    ),
                                    strategyCallback?.getFocusGamePkgName(),
                                    strategyCallback?.getFocusGameZoneFlag()
                                )
                            }
                        } else {
                            notifyOnPureAccCurrentProgress(
                                225,
                                QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.acc_detail_field_missing
                                ),
                                strategyCallback?.getFocusGamePkgName(),
                                strategyCallback?.getFocusGameZoneFlag()
                            )
                        }
                    } else {
                        notifyOnPureAccCurrentProgress(
                            221,
                            QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.acc_detail_parse_failed
                            ),
                            strategyCallback?.getFocusGamePkgName(),
                            strategyCallback?.getFocusGameZoneFlag()
                        )
                    }
                }
            }
        )
    }

    fun setPureConfigProcessing(config: String?) {
        // Config is accepted only when no start is in progress and the last start succeeded; in
        // any other state only an error message is logged.
        if (!this.isCurPureAccStartIng && this.isCurPureAccSuccess) {
            try {
                AppLogger.getInstance().logMessage("==setPureConfigProcessing==>config: " + config)
                // A null or blank config, such as "  ", is ignored without any log of the skip.
                if (config != null && !config.isBlank()) {
                    //更新本地vpn代理的配置
                    pureService?.updateConfig(QyAccelerator.AccMode.QyPure.name, config)
                }
            } catch (e: Exception) {
                // Exceptions from updateConfig are printed and swallowed, so the caller gets no
                // signal of failure.
                e.printStackTrace()
            }
        } else {
            AppLogger.getInstance().logMessage("======setPureConfigProcessing==Err==>" + QyAccelerator.peekInstance()?.qyApplication?.getString(
                AppStringRes.StringRes.pure_config_not_allowed
            ))
        }
    }

    /*
     * 仅在传入 QY_SDK_SET 标记时生效
     * */
    fun setPureSelectAccNode(key: String?, data: QyAcctNodeBean.Node?) {
        // Any key other than exactly "QY_SDK_SET", null included, leaves accNode unchanged.
        if (key != "QY_SDK_SET") return
        accNode = data
    }

    /*
     * 仅在传入 QY_SDK_SET 标记时生效
     * */
    fun setPureVpnAccData(
        authFlag: String?, vpnQyAccIpStr: String?, vpnQyAccPort: Int?,
        vpnQyPingPort: Int?, vpnQyAccGameName: String?, vpnQyAccGamePkgName: String?,
        vpnQyAccGameId: Int?, vpnQyAccZoneName: String?, vpnQyAccZoneId: Int?,
        vpnQyAccZoneFlag: String?
    ) {
        // On a flag mismatch no field changes; on a match every field is overwritten, with null
        // where the argument is null.
        if (authFlag != "QY_SDK_SET") return
        accIp = vpnQyAccIpStr
        accPort = vpnQyAccPort
        pingPort = vpnQyPingPort
        accGameId = vpnQyAccGameId
        accGameName = vpnQyAccGameName
        accGamePkgName = vpnQyAccGamePkgName
        accZoneId = vpnQyAccZoneId
        accZoneName = vpnQyAccZoneName
        accZoneFlag = vpnQyAccZoneFlag
        // lastGameId always takes the same value as accGameId here.
        lastGameId = vpnQyAccGameId
    }

    init {
        // Default stop cause until other code assigns a different one.
        this.stopCause = VpnCallback.StopCause.SwitchGame
        this.accelerateListeners = ArrayList()
        this.failureFilter = failureFilter
    }
}
