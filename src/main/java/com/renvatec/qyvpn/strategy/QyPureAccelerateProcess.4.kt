/*
 * Starts a pure acceleration for a game and fetches the member password it needs. applyAccDetail
 * requests the member's encrypted password from the gateway and decrypts it with a key derived
 * from the user id. It stores the result on the user info held by strategyCallback, then continues
 * to the location request; each failure is reported with its own numbered error.
 * startPureAccelerate binds the chosen game and zone, saves them to preferences, then refuses the
 * call while a start is running, reports a game that is already accelerated, or marks a user game
 * switch and starts the pending game after a delay.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.utils.OnQyAccelerateListener
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import app.torrofen.AesKeyProvider
import listener.VpnCallback
import res.AppStringRes
import unnamed.PrefKeys
import unnamed.AppLogger
import unnamed.DesCipher
import unnamed.JsonUtils

/**
 * failureFilter gets the HTTP code and message of a failed request; when it returns true, the
 * failure is not reported by this class.
 */
class QyPureAccelerateProcess(
    val strategyCallback: QyAccProcessStrategy.StrategyCallback?,
    val qyAccStatistics: VpnCallback?,
    val failureFilter: (Int, String?) -> Boolean,
    val pureAccStartCallback: (
        QyAcctGameInfo?,
        String?,
        Int?,
        Boolean?,
        String?,
        String?,
        Boolean?,
        DomainSplitFlowConfig.NsServer?,
        String?,
        ArrayList<String>?,
        QyUserInfoBean.QyUserInfoEntity?
    ) -> Unit
) {
    var pureAccStateFlag = false
    var curGameInfo: QyAcctGameInfo? = null
    var pendingGameInfo: QyAcctGameInfo? = null
    var pureAccTimestamp = 0L
    var connectTimeoutFlag = false
    var pureAccCode: Int? = null
    var pureAccSubCode: Int? = null
    var pureAccStringList: ArrayList<String>? = null
    var pureAccRunFlag = false
    /**
     * Assigned UserSwitchGame when a game switch begins; as a lateinit property, reading it before
     * any assignment throws.
     */
    lateinit var stopCause: VpnCallback.StopCause
    var accListeners: List<OnQyAccelerateListener>? = null

    fun applyAccDetail(gameInfo: QyAcctGameInfo) {
        val qyAccCallback: VpnCallback? = qyAccStatistics
        // Code 213 is reported before the password request is sent, whatever the request's
        // outcome.
        qyAccCallback?.reportApiCode(213)

        //拉取当前用户的加密密码
        QyReqRequester.getInstance().execReqApiRequest(
            QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase + "/api/common_bll/v1/members/" + strategyCallback?.userInfo?.uid + "/pwd",
            QyReqRequester.RequestType.GetByGateWay,
            mapOf<String, Any?>(
                ("method") to "3DES-ECB"
            ), null, null, null, null, null, null, null, null, false, false, null,
            object : QyReqRequesterAllCallback {
                // Both paths return false. Only failures that failureFilter does not claim are
                // reported, as code 232.
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance()
                        .logMessage("===pureAcc==load====user====err=>(" + httpCode + ")" + errMsg)
                    if (failureFilter(httpCode, errMsg)) {
                        return false
                    }

                    notifyOnPureAccError(
                        232,
                        QyAccelerator.peekInstance()?.qyApplication
                            ?.getString(AppStringRes.StringRes.userInfoLoadFailed),
                        strategyCallback?.focusGamePkgName,
                        strategyCallback?.focusGameZoneFlag
                    )
                    return false
                }

                override fun onSuccess(response: String?, reqData: Any?, reqFlagParam: Any?) {
                    // Outcomes: an unparseable body gives 231, a missing crypto_pwd gives 230, and
                    // a password that is blank after decryption gives 233. Only a non-blank
                    // password continues to requestUserLocation.
                    val jsonObject = JsonUtils.parseJsonObject(response)
                    if (jsonObject != null) {
                        if (jsonObject.has("crypto_pwd")) {
                            //取摘要的前16位作为解密密钥，摘要为空时用空串
                            val decodeKey = AesKeyProvider.getInstance()
                                .deriveKey(
                                    ((strategyCallback?.userInfo?.uid ?: "")
                                        .toByteArray(Charsets.UTF_8))
                                )
                                .let {
                                    var decodeKey = ""
                                    if (!it.isNullOrBlank()) {
                                        // For example, a 32-character derived value is cut to its
                                        // first 16, while a 10-character one is used whole,
                                        // because the cut only applies above 16.
                                        decodeKey = if (it.length > 16) it.substring(0, 16) else it
                                    }
                                    decodeKey
                                }
                            //解密
                            strategyCallback?.userInfo?.member_pwd =
                                DesCipher.getInstance().decrypt(
                                    decodeKey,
                                    AppLogger.getInstance()
                                        .hexToBytes(
                                            jsonObject.getString("crypto_pwd").uppercase()
                                        )
                                )
                                    ?.replace(" ", "")
                                    ?.replace("\u0000", "")

                            // Spaces and NUL characters are removed from the decrypted text before
                            // it is stored, so text made only of them counts as blank here. A null
                            // decryption result also lands in the 233 branch.
                            if (!strategyCallback?.userInfo?.member_pwd.isNullOrBlank()) {
                                if (jsonObject.has("member_name")) {
                                    strategyCallback?.userInfo?.member_name =
                                        jsonObject.getString("member_name")
                                }

                                // The user info is published only after the password and, if
                                // present, member_name have been set on it, so listeners receive
                                // the decrypted values.
                                QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                                    "QyAccProcessStrategyCallExtraTag",
                                    QyAccelerator.AccEventType.UserInfoBean,
                                    strategyCallback?.userInfo,
                                    strategyCallback?.focusGamePkgName,
                                    strategyCallback?.focusGameZoneFlag
                                )

                                // This success branch is the only path that carries gameInfo on to
                                // the next step.
                                requestUserLocation(gameInfo)
                            } else {
                                notifyOnPureAccError(
                                    233, QyAccelerator.peekInstance()?.qyApplication?.getString(
                                        AppStringRes.StringRes.memberPwdEmpty
                                    ),
                                    strategyCallback?.focusGamePkgName,
                                    strategyCallback?.focusGameZoneFlag
                                )
                            }
                        } else {
                            notifyOnPureAccError(
                                230, QyAccelerator.peekInstance()?.qyApplication?.getString(
                                    AppStringRes.StringRes.cryptoPwdMissing
                                ),
                                strategyCallback?.focusGamePkgName,
                                strategyCallback?.focusGameZoneFlag
                            )
                        }
                    } else {
                        notifyOnPureAccError(
                            231, QyAccelerator.peekInstance()?.qyApplication?.getString(
                                AppStringRes.StringRes.userInfoParseFailed
                            ),
                            strategyCallback?.focusGamePkgName,
                            strategyCallback?.focusGameZoneFlag
                        )
                    }
                }
            }
        )
    }


    /**
     * Prefers the zone id. With zone id 7 and game id 3 it returns 7; with no zone or a null zone
     * id it returns the game id, which may also be null.
     */
    fun getSdkGameOrZoneId(qyGame: QyAcctGameInfo): Int? {
        return if (qyGame.sdkUseGameAccZone?.id != null) {
            qyGame.sdkUseGameAccZone!!.id
        } else {
            qyGame.sdkUseGameAccInfo?.id
        }
    }

    //开始加速
    fun startPureAccelerate(qyGameInfo: QyAcctGameInfo, game: QyGameInfoBean.Game? = null) {
        // A game without a zone stops here with code 210, before anything is saved. If the bound
        // game has no package name, the game info's own package name is filled in.
        if (game?.zone != null) {
            qyGameInfo.setSdkUseGameAccInfoAndZone("QY_SDK_SET", game, game.zone)
            if (qyGameInfo.sdkUseGameAccInfo?.package_name.isNullOrBlank()) {
                qyGameInfo.sdkUseGameAccInfo?.package_name = qyGameInfo.accGamePkgName
            }
        } else {
            notifyOnPureAccError(
                210,
                QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.gameZoneMissing),
                qyGameInfo.accGamePkgName,
                qyGameInfo.accGameZoneFlag
            )
            return
        }

        // The last game and zone are saved before the state checks below, so they are written even
        // when the call is then refused. A missing id is stored as -1.
        PrefKeys.putInt(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccLastGameId",
            qyGameInfo.sdkUseGameAccInfo?.id ?: -1
        )
        PrefKeys.putInt(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccLastZoneId",
            qyGameInfo.sdkUseGameAccZone?.id ?: -1
        )
        PrefKeys.putString(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccLastGamePkgName",
            qyGameInfo.accGamePkgName
        )
        PrefKeys.putString(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccLastGameName",
            qyGameInfo.sdkUseGameAccInfo?.cn_name
        )
        PrefKeys.putString(
            QyAccelerator.peekInstance()?.qyApplication,
            "PureAccLastZoneName",
            qyGameInfo.sdkUseGameAccZone?.cn_name
        )
        // While a start is running, the call is refused. Progress is reported as 60 after a
        // connect timeout, otherwise 30. The code is 151 when the request matches the focused
        // game's package and zone flag, otherwise 150.
        if (isCurPureAccStartIng) {
            notifyOnPureAccCurrentProgress(
                if (connectTimeoutFlag) 60 else 30,
                qyGameInfo.accGamePkgName,
                qyGameInfo.accGameZoneFlag
            )

            val reqCode =
                if (strategyCallback?.focusGamePkgName == qyGameInfo.accGamePkgName
                    && strategyCallback?.focusGameZoneFlag == qyGameInfo.accGameZoneFlag
                ) {
                    151
                } else {
                    150
                }
            val msgStrId =
                if (reqCode == 151) AppStringRes.StringRes.sameGameAccStarting else AppStringRes.StringRes.otherGameAccStarting

            notifyOnPureAccError(
                reqCode,
                QyAccelerator.peekInstance()?.qyApplication?.getString(msgStrId),
                qyGameInfo.accGamePkgName,
                qyGameInfo.accGameZoneFlag
            )
            return
        }

        if (isCurPureAccSuccess) {
            // A null result counts as a mismatch, since only true takes the already-accelerated
            // branch.
            if (isCurPureAccOkForGameInfo(
                    qyGameInfo.sdkUseGameAccInfo?.id,
                    qyGameInfo.accGamePkgName,
                    qyGameInfo.accGameZoneFlag
                ) == true
            ) {
                // Progress 100 and code 160 are reported against the game currently accelerated,
                // not the one passed in.
                notifyOnPureAccCurrentProgress(
                    100,
                    curPureAccOkGamePkgName,
                    curPureAccOkGameZoneFlag
                )
                notifyOnPureAccError(
                    160,
                    QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.gameAlreadyAccelerated),
                    curPureAccOkGamePkgName,
                    curPureAccOkGameZoneFlag
                )
            } else {
                // The stop cause and pendingGameInfo are set before the start flag is raised at
                // progress 15. Code 380 is then reported against the game being left.
                stopCause = VpnCallback.StopCause.UserSwitchGame
                pendingGameInfo = qyGameInfo
                setAccStarting(true, true, 15)

                notifyOnPureAccError(
                    380,
                    QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.switchingAccGame),
                    curPureAccOkGamePkgName,
                    curPureAccOkGameZoneFlag
                )

                AppLogger.getInstance()
                    .logMessage("==startQyPureAcceleratePreStep======>waiting switch acc game")
                //延迟后继续切换到待加速的游戏
                AppLogger.getInstance().delayExecute(2800) {
                    AppLogger.getInstance().logMessage("==startQyPureAcceleratePreStep======>continue switch acc game==>${pendingGameInfo != null}")
                    // pendingGameInfo is read when the 2800 ms delay ends, not when the delay is
                    // scheduled. A later switch call that replaces it therefore makes the newest
                    // request start at progress 25, and if it is null by then, nothing starts.
                    pendingGameInfo?.let { startPureAccelerateCore(it, 25) }
                }
            }
        } else {
            startPureAccelerate(qyGameInfo)
        }
    }
}
