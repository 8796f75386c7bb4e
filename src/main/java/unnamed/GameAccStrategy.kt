/*
 * Runs the setup for one game acceleration as a chain of HTTP requests through QyReqRequester:
 * account detail, member password, user location and node assignment, then optional CN2,
 * five-tuple and split-flow steps. Each success callback calls the next method, and the last step
 * invokes startGameAccForStartVpn. A failed step usually reports an event code through
 * notifyOnVpnEventCallBack and ends the chain. The steps share focusState.userInfo, which must
 * already be set, plus tlsSniList and the inherited GeoIP, hot-update and debug-IP fields. A
 * persisted per-node result history feeds node choice, and nested classes adapt the callbacks for
 * the GeoIP download and the CN2 speed tests.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccDomesticNodeBean
import com.renvatec.qyvpn.bean.AccDomesticUserBean
import com.renvatec.qyvpn.bean.AccFiveTupleNodeBean
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAccDomesticNodeResultRecord
import com.renvatec.qyvpn.bean.QyAccDomesticNodeSuccessRecord
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.strategy.QyAccProcessStrategy
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import com.gh.gamecenter.R
import listener.VpnCallback
import app.torrofen.AesKeyProvider
import app.torrofen.SpeedTest
import java.io.File
import java.util.Locale
import java.util.Random
import org.json.JSONObject
import com.renvatec.qyvpn.bean.AccCn2NodeInfoBean
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Strategy on top of QyUnifiedProcessStrategy. The four constructor callbacks go to the
 * superclass, and the request callbacks below also call checkHttpErrorCodeHint and
 * startGameAccForStartVpn directly.
 */
class GameAccStrategy
constructor(
    serverDiffMills: Long,
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val qyAccStatistics: VpnCallback?,
    private val checkHttpErrorCodeHint: (Int, String?) -> Boolean,
    private val startGameAccForStartVpn: (QyAcctGameInfo, QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, Boolean?, String?, String?, Boolean, DomainSplitFlowConfig.NsServer?, String?, ArrayList<String>?, Int?) -> Unit
) : QyUnifiedProcessStrategy(constantVariableBean, qyAccStatistics, checkHttpErrorCodeHint, startGameAccForStartVpn), QyAccProcessStrategy {

    // Offset in milliseconds between server time and local time. It is set from the constructor,
    // by setServerDiffMills and by the time request in stopAcc, and it is returned as accDuration.
    private var serverDiffMills: Long = 0L
    // SNI host list taken from the game entity's extend field in execGameAcceleratePreStep. It is
    // passed unchanged as the tenth argument of startGameAccForStartVpn in both branches of
    // requestSplitFlowConfig.
    var tlsSniList: ArrayList<String>? = null
    // Account type strings compared with account_type in requestLoginStatus. Only the normal, PC
    // and mobile values are used there; mobileTimingType is never compared.
    val normalUserType = "NORMAL_USER"
    val pcUserType = "PC_USER"
    val mobileUserType = "MOBILE_USER"
    val mobileTimingType = "MOBILE_TIMING"

    // Folder geoIp under the application's files directory. It is null when the accelerator
    // instance, the application or the path is missing or blank, and then the isAccelerating
    // getter skips all file handling.
    val geoIpCacheFolder: String?
        get() {
            val cacheFolderPathTmp = QyAccelerator.peekInstance()?.qyApplication?.filesDir?.absolutePath
            return if (!cacheFolderPathTmp.isNullOrBlank()) "${cacheFolderPathTmp}${File.separator}geoIp" else null
        }

    override val focusState: QyAccProcessStrategy.AccFocusState
        get() = constantVariableBean

    override val accDuration: Long
        get() = serverDiffMills

    // Reading this property always returns null. Its work is the GeoIP cache check: it resets the
    // flag and path, keeps the cached db only when exactly one .db file exists (flag 1) and
    // deletes the .db files otherwise. It then requests the remote config so that the callbacks
    // can compare hashes and download a newer db.
    override val isAccelerating: Boolean?
        get() {
            // Flag values as the code sets them: 0 means no db is in use, 1 means the cached db is
            // in use, and 2 means the db hash matched the remote one or a new file was just
            // downloaded.
            useGeoIpDbFileFlag = 0
            useGeoIpDbFilePath = null
            var geoIpDbFileInfo: Any? = null
            var geoIpCacheDbFileList: ArrayList<File>? = null
            val geoIpCacheFolderFile = if (!geoIpCacheFolder.isNullOrBlank()) {
                File(geoIpCacheFolder!!)
            } else null
            // mkdirs creates the folder on the first run, so the listing below then finds no .db
            // file.
            if (null != geoIpCacheFolderFile) {
                if (!geoIpCacheFolderFile.exists()) geoIpCacheFolderFile.mkdirs()
                if (geoIpCacheFolderFile.exists() && geoIpCacheFolderFile.isDirectory) {
                    // listFiles returns null when the directory cannot be read. The list then
                    // stays null, nothing is deleted, and the log below shows size null.
                    val childFileList = geoIpCacheFolderFile.listFiles()
                    geoIpCacheDbFileList = childFileList?.let {
                        val dbFileList = ArrayList<File>()
                        for (childFileTmp in childFileList) {
                            // Only paths ending in .db count, so a .tmp file left by the download
                            // callback is not picked up here.
                            if (childFileTmp?.absolutePath?.endsWith(".db") == true) dbFileList.add(
                                childFileTmp
                            )
                        }
                        dbFileList
                    }
                    // Example: a folder holding only abc.db keeps that file, stores its path and
                    // sets flag 1. A folder with zero or with two .db files leaves the flag at 0,
                    // and the else branch deletes every listed .db file.
                    if (null != geoIpCacheDbFileList && 1 == geoIpCacheDbFileList.size) {
                        // The value computed from the single file is passed to the remote-config
                        // callback together with the file list.
                        geoIpDbFileInfo = sb0.q_2.a0(geoIpCacheDbFileList[0])
                        useGeoIpDbFilePath = geoIpCacheDbFileList[0].absolutePath
                        useGeoIpDbFileFlag = 1
                    } else {
                        // Deleting when there is more than one file means the folder holds at most
                        // one .db file afterwards. The download callback relies on this when it
                        // deletes element 0 of the old file list.
                        geoIpCacheDbFileList?.forEach { itTmp -> if (null != itTmp && itTmp.exists()) itTmp.delete() }
                        AppLogger.getInstance().logMessage("=====geoIp====check====del=>geoIpCacheDbFileListSize:${geoIpCacheDbFileList?.size}")
                    }
                }
            }
            // The request is sent even when the folder is null, and the answer arrives
            // asynchronously. useGeoIpDbFileFlag and useGeoIpDbFilePath can therefore still change
            // after this getter has returned.
            QyReqRequester.getInstance().execReqApiRequest(
                "https://client-pub.example/mobile/upgrade/conf/RemoteConfig.json", QyReqRequester.RequestType.GetByNormal,
                isNeedCache = false,
                callback = GeoIpConfigCallback(geoIpCacheFolderFile, geoIpDbFileInfo, this, geoIpCacheDbFileList)
            )
            // Callers always get null; the result of the check is visible only through
            // useGeoIpDbFileFlag and useGeoIpDbFilePath.
            return null
        }

    // The constructor parameter is not a property, so it is copied here into the mutable field
    // that stopAcc and setServerDiffMills later overwrite.
    init {
        this.serverDiffMills = serverDiffMills
    }

    // Entry point of the request chain. It reports the GeoIP state as it is at this moment, which
    // may still be changing if the check started by isAccelerating has not finished.
    // requestSplitFlowConfig reports the state again later.
    override fun setGameAccInfo(qyAccGameInfo: QyAcctGameInfo) {
        qyAccStatistics?.reportGeoIpDbFile(useGeoIpDbFileFlag, useGeoIpDbFilePath)
        requestGameAcctDetail(qyAccGameInfo)
    }

    // Events and actions are ignored by this strategy; both methods have empty bodies.
    override fun handleEvent(key: String?, value: String?, code: Int, extra: String?, param: Any?) {

    }

    override fun handleAction(actionName: String?, actionParam: Any?, qySdkActionCallback: ((Boolean, String?) -> Any?)?) {

    }

    // Copies the game entity carried in extraParam into this strategy's state before acceleration.
    // A missing extraParam reports 212 and a missing zone reports 211; in both cases
    // startQyGameAcceleratePreStep is not called.
    override fun execGameAcceleratePreStep(qyAccGameInfo: QyAcctGameInfo, startQyGameAcceleratePreStep: (QyGameInfoBean.Game?) -> Unit) {
        if (null != qyAccGameInfo.extraParam) {
            val extraGameEntity = qyAccGameInfo.extraParam as QyGameInfoBean.Game?
            if (null != extraGameEntity?.zone) {
                // Each field is used only when it has the expected runtime type, and otherwise the
                // default applies. A Boolean flag sets hot update, a String tag becomes the debug
                // IP that later replaces the assigned node IP, and an ArrayList extend becomes
                // tlsSniList.
                isHotUpdateOpened = if (null != extraGameEntity.flag && extraGameEntity.flag is Boolean) extraGameEntity.flag as Boolean else false
                debugTestAccIpStr = if (null != extraGameEntity.tag && extraGameEntity.tag is String) extraGameEntity.tag as String else null
                tlsSniList = if (null != extraGameEntity.extend && extraGameEntity.extend is ArrayList<*>) extraGameEntity.extend as ArrayList<String>? else null
                // User info found in extra replaces focusState.userInfo. The user's credential and
                // the accelerator's token are then matched in one direction: the token is copied
                // into the credential when the credential is blank, and otherwise the credential
                // becomes the new token.
                if (null != extraGameEntity.extra && extraGameEntity.extra is QyUserInfoBean.QyUserInfoEntity) {
                    focusState.userInfo = extraGameEntity.extra as QyUserInfoBean.QyUserInfoEntity
                    if (focusState.userInfo?.login_credential.isNullOrBlank()) {
                        focusState.userInfo?.login_credential = QyAccelerator.peekInstance()?.qyUserToken
                    } else QyAccelerator.peekInstance()?.setQyUserToken(
                        focusState.userInfo?.login_credential,
                        qySdkActionCallback = { _, _, _ -> }
                    )
                }
                val loginCredential = focusState.userInfo?.login_credential
                val qyUserToken = QyAccelerator.peekInstance()?.qyUserToken
                // The credential and the token appear in the log as *** when they are non-empty;
                // null or empty values are logged as they are.
                AppLogger.getInstance().logMessage("======execGameAcceleratePreStep==>isHotUpdateOpened:${isHotUpdateOpened}==>debugTestAccIpStr:${debugTestAccIpStr}==>tlsSniList:${tlsSniList}==>loginCredential:${if (loginCredential.isNullOrEmpty()) loginCredential else "***"}==>qyUserToken:${if (qyUserToken.isNullOrEmpty()) qyUserToken else "***"}")
                startQyGameAcceleratePreStep.invoke(extraGameEntity)
            } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                211, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.game_zone_missing), focusState.focusGamePkgName, focusState.focusGameZoneFlag
            )
        } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
            "QyAccProcessStrategyCallBackTag",
            212, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.game_info_missing), focusState.focusGamePkgName, focusState.focusGameZoneFlag
        )
    }

    // Fetches the server time and stores its offset; it does not stop anything itself.
    // serverNtpTimeFlag acts as a guard: 1 while a request is running, 2 after a successful sync
    // and 0 after any other outcome. Only a call that finds the flag at 0 or another value sends a
    // request.
    override fun stopAcc() {
        if (1 != serverNtpTimeFlag && 2 != serverNtpTimeFlag) {
            serverNtpTimeFlag = 1
            QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/external/ntp_time", QyReqRequester.RequestType.GetByNormal, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                    val serverTimeRetJson = AcctJsonHelper.parseJsonObject(result)
                    // The flag is reset to 0 before parsing, so a missing or malformed timestamp
                    // allows a later call to retry. Only a parsed timestamp sets the flag to 2.
                    serverNtpTimeFlag = 0
                    if (null != serverTimeRetJson) {
                        if (serverTimeRetJson.has("timestamp")) {
                            try {
                                // timestamp is in seconds. Example: a server value of 1000 s and a
                                // local clock of 999500 ms give an offset of 1000000 − 999500 =
                                // 500 ms.
                                serverDiffMills = (serverTimeRetJson.getLong("timestamp") * 1000L) - System.currentTimeMillis()
                                serverNtpTimeFlag = 2
                            } catch (e: Exception) {
                                // A malformed timestamp sets the offset to 0 instead of keeping
                                // the earlier value.
                                serverDiffMills = 0
                                AppLogger.getInstance().logMessage("=====load====ntp====field=>exception")
                            }
                            AppLogger.getInstance().logMessage("=====load====ntp====serverDiffMills:${serverDiffMills}")
                        } else AppLogger.getInstance().logMessage("=====load====ntp====field=>null")
                    } else AppLogger.getInstance().logMessage("=====load====ntp====json=>null")
                    // The requester receives the offset on every success path, including the
                    // unchanged value when the JSON or the field is missing.
                    QyReqRequester.getInstance().setServerLocalTimeDiffVal(serverDiffMills)
                }

                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    // A failure also clears the guard, so the next call tries again while the
                    // earlier offset stays in place.
                    serverNtpTimeFlag = 0
                    AppLogger.getInstance().logMessage("=====load====ntp====err=>(${httpCode})${errMsg}")
                    QyReqRequester.getInstance().setServerLocalTimeDiffVal(serverDiffMills)
                    return false
                }
            })
        }
    }

    // Only flag -1 is answered, with the device info; any other flag, including null, yields null.
    override fun queryByFlag(flag: Int?): Any? {
        return when (flag) {
            -1 -> AppLogger.getInstance().getDeviceInfo(QyAccelerator.peekInstance()?.qyApplication)
            else -> null
        }
    }

    // Reports how long the user may still accelerate. An uninitialized SDK gives code 2000 and a
    // blank token gives 2100. Otherwise requestLoginStatus answers through back, with no extra
    // config.
    override fun loadQyUserAccExpiredDate(back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?) {
        if (QyAccelerator.peekInstance()?.checkApplicationContextIsInit() == true) {
            if (!QyAccelerator.peekInstance()?.qyUserToken.isNullOrBlank()) {
                requestLoginStatus(QyAccelerator.peekInstance()?.qyUserToken, null, back)
            } else back?.invokeWithDefaults(
                acctStatus = false,
                acctResultCode = 2100,
                acctResultStringResult = QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.user_token_missing)
            )
        } else back?.invokeWithDefaults(
            acctStatus = false,
            acctResultCode = 2000,
            acctResultStringResult = "The SDK is not initialized, please call init in Application to initialize the SDK"
        )
    }

    // Only the requester's token is updated. channelSource and channelId are not used, and the
    // callback always reports success.
    override fun updateExecQyUserToken(qyUserToken: String?, channelSource: String?, channelId: String?, qySdkActionCallback: ((Boolean, String?, String?) -> Unit)?) {
        QyReqRequester.getInstance().updateQyUserToken(qyUserToken)
        qySdkActionCallback?.invoke(true, null, null)
    }

    // Returns the statistics callback given to the constructor, which may be null.
    override fun getAccResult(): VpnCallback? {
        return qyAccStatistics
    }

    // Appends one acceleration outcome to the persisted per-IP history that invokeChooseNode
    // reads. It also updates the per-game and per-area record: success appends the IP, and failure
    // calls checkDelAccSuccessInfo for that game and area.
    override fun onAccResult(gameId: Int?, areaId: Int?, accNodeIp: String?, isAccSuccess: Boolean) {
        try {
            // A blank IP is ignored because the history is keyed by IP.
            if (accNodeIp.isNullOrBlank()) return
            var accNodeResultRecord = QyAccDomesticNodeResultRecord.Companion.readAccNodeResultRecord() ?: QyAccDomesticNodeResultRecord()
            // A history more than 24 hours (86 400 000 ms) past its recordTimestamp is deleted as
            // a whole and started again; invokeChooseNode applies the same rule.
            if (System.currentTimeMillis() - accNodeResultRecord.recordTimestamp > 24 * 3600 * 1000L) {
                QyAccDomesticNodeResultRecord.Companion.deleteAccNodeResultRecord()
                accNodeResultRecord = QyAccDomesticNodeResultRecord()
            }
            val accNodeResultList = accNodeResultRecord.recordHashMap.get(accNodeIp) as MutableList<QyAccDomesticNodeResultRecord.AccNodeResultBean>?
            var accNodeResultListTmp: MutableList<QyAccDomesticNodeResultRecord.AccNodeResultBean> = if (null == accNodeResultList || accNodeResultList.isEmpty()) mutableListOf<QyAccDomesticNodeResultRecord.AccNodeResultBean>() else accNodeResultList
            accNodeResultListTmp.add(QyAccDomesticNodeResultRecord.AccNodeResultBean(System.currentTimeMillis(), isAccSuccess))
            accNodeResultRecord.recordHashMap.put(accNodeIp, accNodeResultListTmp)
            // The whole record is written back after each result. Per-IP lists only grow until the
            // 24-hour reset clears them.
            QyAccDomesticNodeResultRecord.Companion.saveAccNodeResultRecord(accNodeResultRecord)
            if (isAccSuccess == true) QyAccDomesticNodeSuccessRecord.appendAccSuccessInfo(gameId, areaId, accNodeIp)
            else QyAccDomesticNodeSuccessRecord.checkDelAccSuccessInfo(gameId, areaId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // These are the same lambda objects as the constructor parameters, exposed as public
    // properties.
    val checkHttpErrorCodeHintFn: ((Int, String?) -> Boolean) = checkHttpErrorCodeHint

    val startGameAccForStartVpnFn: ((QyAcctGameInfo, QyAcctNodeBean.Node?, QyAcctNodeBean.Node?, Boolean?, String?, String?, Boolean, DomainSplitFlowConfig.NsServer?, String?, ArrayList<String>?, Int?) -> Unit) = startGameAccForStartVpn

    // A later successful time sync in stopAcc overwrites whatever is set here.
    fun setServerDiffMills(serverDiffMills: Long) {
        this.serverDiffMills = serverDiffMills
    }

    // First step of the chain: asks for the account detail of the selected game and zone. zone_id
    // comes from getCurGameUseZoneId, and both extras are requested with value 1.
    fun requestGameAcctDetail(gameInfo: QyAcctGameInfo) {
        qyAccStatistics?.reportApiCode(211)
        val paramMap = hashMapOf(
            "zone_id" to getCurGameUseZoneId(gameInfo).toString(), "need_adv" to "1", "need_acct_assist" to "1"
        )
        QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/game/app_game_list/${gameInfo.sdkUseGameAccInfo?.id}/acct_detail", QyReqRequester.RequestType.GetByNormal, paramMap, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
            override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                val acctJsonObj = AcctJsonHelper.parseJsonObject(result)
                if (null != acctJsonObj) {
                    // The host app sees the raw detail first. A non-empty answer from
                    // notifyOnAccExtraInfoEvent stops the chain and is sent back as event 227,
                    // with that text as the message.
                    val callExtraInfoResult = QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                        "QyAccProcessStrategyCallExtraTag",
                        QyAccelerator.AccEventType.AccDetailInfo, acctJsonObj.toString(), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                    if (!callExtraInfoResult.isNullOrEmpty()) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack("QyAccProcessStrategyCallBackTag", 227, callExtraInfoResult, focusState.focusGamePkgName, focusState.focusGameZoneFlag)
                        return
                    }
                    if (acctJsonObj.has("game_acct_detail")) {
                        val acctDetailJson = acctJsonObj.getJSONObject("game_acct_detail")
                        if (null != acctDetailJson) {
                            if (acctDetailJson.has("game_acct_permission")) {
                                // The permission must be exactly the string 1. Any other value
                                // stops the chain with 220, including the empty string optString
                                // returns for a null value.
                                if ("1" != acctDetailJson.optString("game_acct_permission")) {
                                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                        "QyAccProcessStrategyCallBackTag",
                                        220, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_no_permission), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                                    )
                                    return
                                }
                                // userInfo must already be set, as execGameAcceleratePreStep does;
                                // without it the chain stops with 226.
                                if (null != focusState.userInfo) {
                                    // The credential is refreshed from the current token before
                                    // userInfo is reported. The zone's split_flow_flag is stored
                                    // on gameInfo, where requestSplitFlowConfig reads it.
                                    focusState.userInfo?.login_credential = QyAccelerator.peekInstance()?.qyUserToken
                                    qyAccStatistics?.reportUserInfo(focusState.userInfo)
                                    gameInfo.sdkUseGameAccZone?.split_flag = acctDetailJson.optString("split_flow_flag")
                                    requestMemberPwd(gameInfo, acctDetailJson)
                                } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    226, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_user_info_invalid), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                                )
                            } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                223, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_permission_missing), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                            )
                        } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            224, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_detail_null), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                        )
                    } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        225, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_detail_missing), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    221, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_detail_json_null), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                )
            }

            // A failure goes to checkHttpErrorCodeHint first; when that returns true, no 222 event
            // is sent here. Both branches return false, and the other steps follow the same
            // pattern with their own codes.
            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load====expire====err=>(${httpCode})${errMsg}")
                return if (checkHttpErrorCodeHint.invoke(httpCode, errMsg)) false else {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        222, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.acc_detail_net_fail), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                    false
                }
            }
        })
    }

    // Second step: fetches the member password for userInfo.uid in encrypted form and decrypts it
    // with a key derived from the uid.
    fun requestMemberPwd(gameInfo: QyAcctGameInfo, acctDetailJson: JSONObject) {
        qyAccStatistics?.reportApiCode(213)
        // This parameter names the cipher mode of the returned crypto_pwd, which DesCipher
        // decrypts below.
        val paramMap = hashMapOf(
            "method" to "3DES-ECB"
        )
        QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/members/${focusState.userInfo?.uid}/pwd", QyReqRequester.RequestType.GetByNormal, paramMap, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
            override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                val acctJsonObj = AcctJsonHelper.parseJsonObject(result)
                if (null != acctJsonObj) {
                    if (acctJsonObj.has("crypto_pwd")) {
                        // The key is the digest of the uid's UTF-8 bytes, cut to its first 16
                        // characters, and a blank digest yields an empty key. Example: a
                        // 32-character digest keeps characters 0 to 15.
                        val keyAes = AesKeyProvider.getInstance().digest(
                            "${focusState.userInfo?.uid ?: ""}".toByteArray(Charsets.UTF_8)
                        )
                        val desKey = if (keyAes.isNullOrBlank()) ""
                        else (if (keyAes.length > 16) keyAes.substring(0, 16) else keyAes)
                        if (null != focusState.userInfo) {
                            // crypto_pwd is hex text; it is upper-cased, converted to bytes and
                            // decrypted with desKey.
                            val pwdCrypto = DesCipher.getInstance().decrypt(
                                desKey,
                                AppLogger.getInstance().hexToBytes(acctJsonObj.getString("crypto_pwd").uppercase(Locale.ROOT))
                            )
                            // Spaces and NUL characters are removed from the decrypted text. A
                            // null result leaves member_pwd null, which leads to event 233 below.
                            focusState.userInfo?.member_pwd = pwdCrypto?.replace(" ", "")?.replace("\u0000", "")
                        }
                        // member_name is optional but the password is not; both later fill the CN2
                        // server entry in requestCn2Node.
                        if (!focusState.userInfo?.member_pwd.isNullOrBlank()) {
                            if (acctJsonObj.has("member_name")) focusState.userInfo?.member_name = acctJsonObj.getString("member_name")
                            requestUserLocation(gameInfo, acctDetailJson)
                        } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            233, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.member_pwd_invalid), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                        )
                    } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        230, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.member_pwd_missing), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    231, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.member_pwd_json_null), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                )
            }

            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load====user====err=>(${httpCode})${errMsg}")
                return if (checkHttpErrorCodeHint.invoke(httpCode, errMsg)) false else {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        232, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.member_pwd_net_fail), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                    false
                }
            }
        })
    }

    // Third step: asks for the user's location. The whole answer goes to the host as a NetOperator
    // event, and here, unlike in requestGameAcctDetail, the host's return value is ignored.
    fun requestUserLocation(gameInfo: QyAcctGameInfo, acctDetailJson: JSONObject) {
        qyAccStatistics?.reportApiCode(212)
        val paramMap = hashMapOf(
            "version" to "${QyAccelerator.peekInstance()?.qyAccConfig?.appVersion}", "client_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.clientType}", "app_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.appType}"
        )
        QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/mobile/get_user_location", QyReqRequester.RequestType.GetByNormal, paramMap, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
            override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                val acctJsonObj = AcctJsonHelper.parseJsonObject(result)
                if (null != acctJsonObj) {
                    QyAccelerator.peekInstance()?.notifyOnAccExtraInfoEvent(
                        "QyAccProcessStrategyCallExtraTag",
                        QyAccelerator.AccEventType.NetOperator, acctJsonObj.toString(), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                    // isUnknownOperator is true unless operator equals one of three fixed operator
                    // names; a missing field gives the empty string and therefore true.
                    // requestSplitFlowConfig uses this value to decide compulsoryAcc.
                    val operator = if (acctJsonObj.has("operator")) acctJsonObj.getString("operator") else ""
                    requestAssignNode(gameInfo, acctDetailJson, "移动" != operator && "联通" != operator && "电信" != operator)
                } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    239, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.location_json_null), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                )
            }

            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load====location====err=>(${httpCode})${errMsg}")
                return if (checkHttpErrorCodeHint.invoke(httpCode, errMsg)) false else {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        238, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.location_net_fail), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                    false
                }
            }
        })
    }

    // Fourth step: builds acct_mode from the zone's supported modes and asks the server to assign
    // a node. The exclusive node, or the node chosen by invokeChooseNode, then leads to
    // requestCn2Node.
    fun requestAssignNode(gameInfo: QyAcctGameInfo, acctDetailJson: JSONObject, isUnknownOperator: Boolean) {
        // The default acct_mode is the configured domesticSupportNodeModeStr. It is kept when the
        // array is absent or empty, when no item has mode_name, or when parsing throws.
        var accModeStr = QyAccelerator.peekInstance()?.qyAccConfig?.domesticSupportNodeModeStr
        try {
            val gameZoneSupportModeArr = if (acctDetailJson.has("game_zone_support_mode")) acctDetailJson.getJSONArray("game_zone_support_mode") else null
            if (null != gameZoneSupportModeArr && gameZoneSupportModeArr.length() > 0) {
                val accModeStrBuild = StringBuilder()
                // Example: items {mode_name: a}, {} and {mode_name: b} build "a,b," and the
                // trailing comma is cut off, giving "a,b".
                for (ib in 0..gameZoneSupportModeArr.length() - 1) {
                    // An item that is not a JSONObject makes the cast throw. The catch below then
                    // keeps the default, because accModeStr is only assigned after the loop.
                    val modeItemJson = gameZoneSupportModeArr.opt(ib) as JSONObject?
                    if (null != modeItemJson && modeItemJson.has("mode_name")) {
                        accModeStrBuild.append(modeItemJson.getString("mode_name"))
                        accModeStrBuild.append(",")
                    }
                }
                if (!accModeStrBuild.isBlank()) {
                    accModeStr = accModeStrBuild.substring(0, accModeStrBuild.toString().length - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        qyAccStatistics?.reportApiCode(221)
        // node_ip carries what checkGetAccSuccessInfo returns for this game and zone, from the
        // success record that onAccResult maintains.
        val paramMap = hashMapOf(
            "app_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.appType}",
            "game_id" to "${gameInfo.sdkUseGameAccInfo?.id}",
            "zone_id" to "${getCurGameUseZoneId(gameInfo)}",
            "acct_mode" to accModeStr,
            "node_ip" to QyAccDomesticNodeSuccessRecord.checkGetAccSuccessInfo(gameInfo.sdkUseGameAccInfo?.id, getCurGameUseZoneId(gameInfo))
        )
        QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/get_mobile_assign_node", QyReqRequester.RequestType.GetByNormal, paramMap, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
            override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                // The body is mapped to AccDomesticNodeBean. A null result gives event 251 and an
                // empty node list gives 250.
                val acctNodeList = AcctJsonHelper.fromJson<AccDomesticNodeBean?>(result, AccDomesticNodeBean::class.java)
                if (null != acctNodeList) {
                    if (!acctNodeList.nodes.isNullOrEmpty()) {
                        // An exclusive node is looked for only when isUseExclusiveNode is true,
                        // and the first node whose node_source is exclusive is taken.
                        val exclusiveNodeInfo = if (isUseExclusiveNode == true) {
                            acctNodeList.nodes?.firstOrNull { itTmp -> itTmp?.node_source == "exclusive" }
                        } else null
                        // The exclusive node is used only with a non-blank sip and a udping_port.
                        // It skips the speed test, reports 9999.0 as its ping value and goes
                        // straight to requestCn2Node. Otherwise every node goes through
                        // invokeChooseNode.
                        if (null != exclusiveNodeInfo && !exclusiveNodeInfo.sip.isNullOrBlank() && null != exclusiveNodeInfo.udping_port) {
                            AppLogger.getInstance().logMessage("======使用独享节点==>nodeIp:${exclusiveNodeInfo.sip},nodePort:${exclusiveNodeInfo.udping_port},nodeMode:${exclusiveNodeInfo.support_protocol}")
                            qyAccStatistics?.reportNodeMode(exclusiveNodeInfo.support_protocol)
                            qyAccStatistics?.reportNodePingSpeed(exclusiveNodeInfo.sip, exclusiveNodeInfo.udping_port, exclusiveNodeInfo.name, 9999.0f)
                            requestCn2Node(gameInfo, acctDetailJson, isUnknownOperator, exclusiveNodeInfo.sip!!, exclusiveNodeInfo.udping_port!!, exclusiveNodeInfo.support_protocol ?: "")
                        } else invokeChooseNode(acctNodeList.convertNodesToQyAcctNodeList(), NodeSelectResultHandler(this@GameAccStrategy, gameInfo, acctDetailJson, isUnknownOperator))
                    } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        250, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.node_list_empty), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                    "QyAccProcessStrategyCallBackTag",
                    251, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.node_data_null), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                )
            }

            // An unhandled failure reports 252. As in the other steps, nothing is sent when
            // checkHttpErrorCodeHint returns true.
            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load====node====err=>(${httpCode})${errMsg}")
                if (checkHttpErrorCodeHint.invoke(httpCode, errMsg)) return false else {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        252, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.node_net_fail), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                    return false
                }
            }
        })
    }

    // Fifth step: builds the CN2 server entry from the member name and password. With isNeedCn2
    // on, the cn2_node request runs and its callback continues the chain; otherwise both CN2
    // checks are set to 0 and the five-tuple step follows directly.
    fun requestCn2Node(gameInfo: QyAcctGameInfo, acctDetailJson: JSONObject, isUnknownOperator: Boolean, nodeIp: String, nodePort: Int, nodeMode: String) {
        val cn2Server = DomainSplitFlowConfig.Cn2Info.Server(userName = focusState.userInfo?.member_name, userPass = focusState.userInfo?.member_pwd)
        // A missing instance or config compares as not true, so CN2 is then treated as off.
        val cn2NodeCheck = QyAccelerator.peekInstance()?.qyAccConfig?.isNeedCn2 == true
        if (cn2NodeCheck == true) {
            qyAccStatistics?.reportApiCode(222)
            val paramMap = hashMapOf(
                "game_id" to "${gameInfo.sdkUseGameAccInfo?.id}", "app_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.appType}", "client_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.clientType}"
            )
            QyReqRequester.getInstance().execReqApiRequest(
                "${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/mobile/acct/cn2_node", QyReqRequester.RequestType.GetByNormal,
                paramMap, isNeedCache = false, callback = Cn2LoadCallback(cn2Server, this@GameAccStrategy, gameInfo, acctDetailJson, isUnknownOperator, nodeIp, nodePort, nodeMode)
            )
        } else {
            AppLogger.getInstance().logMessage("=====load====cn2====off=>")
            // With CN2 off, the entry still goes into the split-flow config, but with both checks
            // at 0.
            cn2Server.cn2Check = 0
            cn2Server.cn2DnCheck = 0
            requestFiveTupleNode(gameInfo, acctDetailJson, isUnknownOperator, nodeIp, nodePort, nodeMode, cn2Server)
        }
    }

    // Sixth, optional step: loads the five-tuple nodes. A failure here does not end the chain; it
    // continues with a null node unless checkHttpErrorCodeHint returns true, in which case the
    // chain stops.
    fun requestFiveTupleNode(gameInfo: QyAcctGameInfo, acctDetailJson: JSONObject, isUnknownOperator: Boolean, nodeIp: String, nodePort: Int, nodeMode: String, cn2Server: DomainSplitFlowConfig.Cn2Info.Server) {
        if (QyAccelerator.peekInstance()?.qyAccConfig?.isFiveTuple == true) {
            qyAccStatistics?.reportApiCode(224)
            val paramMap = hashMapOf(
                "game_id" to "${gameInfo.sdkUseGameAccInfo?.id}", "zone_id" to "${getCurGameUseZoneId(gameInfo)}"
            )
            QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/mobile/get_five_tuple_node", QyReqRequester.RequestType.GetByNormal, paramMap, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                    qyAccStatistics?.reportApiCode(225)
                    // Whatever fromJson returns, null included, is passed on. A null node only
                    // leaves out the haProxy section of the config.
                    requestSplitFlowConfig(gameInfo, acctDetailJson, isUnknownOperator, nodeIp, nodePort, nodeMode, cn2Server, AcctJsonHelper.fromJson<AccFiveTupleNodeBean?>(result, AccFiveTupleNodeBean::class.java))
                }

                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====load====five==tuple====err=>(${httpCode})${errMsg}")
                    return if (checkHttpErrorCodeHint.invoke(httpCode, errMsg)) false else {
                        requestSplitFlowConfig(gameInfo, acctDetailJson, isUnknownOperator, nodeIp, nodePort, nodeMode, cn2Server, null)
                        false
                    }
                }
            })
        } else {
            AppLogger.getInstance().logMessage("=====load====five==tuple====off=>")
            requestSplitFlowConfig(gameInfo, acctDetailJson, isUnknownOperator, nodeIp, nodePort, nodeMode, cn2Server, null)
        }
    }

    // Last step. With split flow on, it fetches the encrypted rule set, writes the combined config
    // file and starts the VPN with options from exconfig. With split flow off, it starts the VPN
    // at once without those options.
    fun requestSplitFlowConfig(gameInfo: QyAcctGameInfo, acctDetailJson: JSONObject, isUnknownOperator: Boolean, nodeIp: String, nodePort: Int, nodeMode: String, cn2Server: DomainSplitFlowConfig.Cn2Info.Server, fiveTupleNode: AccFiveTupleNodeBean?) {
        // select_zone_flag is read first because both branches pass it to startGameAccForStartVpn.
        val selectZoneFlag = if (acctDetailJson.has("select_zone_flag")) acctDetailJson.getString("select_zone_flag") else null
        if (QyAccelerator.peekInstance()?.qyAccConfig?.isNeedSplitFlow == true) {
            // split_flow_flag is the value that requestGameAcctDetail stored on the zone, or empty
            // when none was stored; conf_version is always sent empty.
            val paramMap = hashMapOf(
                "game_id" to "${gameInfo.sdkUseGameAccInfo?.id}",
                "split_flow_flag" to (gameInfo.sdkUseGameAccZone?.split_flag ?: ""),
                "app_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.appType}",
                "client_type" to "${QyAccelerator.peekInstance()?.qyAccConfig?.clientType}",
                "conf_version" to ""
            )
            QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v3/mobile/get_game_split_flow", QyReqRequester.RequestType.GetByNormal, paramMap, isNeedCache = false, callback = object : QyReqRequesterAllCallback {
                override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                    val acctJsonObj = AcctJsonHelper.parseJsonObject(result)
                    if (null != acctJsonObj) {
                        if (acctJsonObj.has("split_flow") && !acctJsonObj.getString("split_flow").isNullOrBlank()) {
                            // split_flow is AES-CBC text decrypted with the configured password
                            // and IV. The plain text is normalized before JSON parsing, and a
                            // parse failure leads to event 273.
                            val verifyFlowJsonStr = AesCipher.getInstance().decryptCbc(
                                QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptPwd,
                                QyAccelerator.peekInstance()?.qyAccConfig?.aesDecryptIvS,
                                acctJsonObj.getString("split_flow")
                            )
                            var verifyFlowJson: JSONObject? = null
                            try {
                                verifyFlowJson = JSONObject(AppLogger.getInstance().normalizeJson(verifyFlowJsonStr))
                            } catch (e: Exception) {
                                AppLogger.getInstance().logMessage("====分流Json转换异常====>:${e.message}")
                            }
                            if (null != verifyFlowJson) {
                                // The file written below holds divert, mmdbPath if the db file
                                // exists, cn2, local, and haProxy only when five-tuple nodes are
                                // present.
                                val localDnsServers = AppLogger.getInstance().getDnsServers(QyAccelerator.peekInstance()?.qyApplication)
                                val saveAccSplitFlowConfigJson = JSONObject()
                                saveAccSplitFlowConfigJson.put("divert", verifyFlowJson)
                                // The path is checked at write time, because the background GeoIP
                                // check may have replaced the file since the getter ran.
                                if (!useGeoIpDbFilePath.isNullOrBlank() && File(useGeoIpDbFilePath!!).exists()) {
                                    saveAccSplitFlowConfigJson.put("mmdbPath", useGeoIpDbFilePath)
                                }
                                // The GeoIP state is reported a second time, now that the
                                // background check has had longer to finish.
                                qyAccStatistics?.reportGeoIpDbFile(useGeoIpDbFileFlag, useGeoIpDbFilePath)
                                val cn2InfoJsonStr = AcctJsonHelper.listToJson(DomainSplitFlowConfig.Cn2Info(cn2Server))
                                if (null != cn2InfoJsonStr) saveAccSplitFlowConfigJson.put("cn2", JSONObject(cn2InfoJsonStr))
                                // The first DNS server becomes the main address and the full list
                                // follows, with 24 as the last field. The list must hold at least
                                // one entry, or indexing throws.
                                val localInfoJsonStr = AcctJsonHelper.listToJson(DomainSplitFlowConfig.LocalInfo(server = DomainSplitFlowConfig.LocalInfo.Server("", localDnsServers[0], localDnsServers, 24)))
                                if (null != localInfoJsonStr) saveAccSplitFlowConfigJson.put("local", JSONObject(localInfoJsonStr))
                                if (null != fiveTupleNode) {
                                    val haProxyJsonStr = AcctJsonHelper.listToJson(DomainSplitFlowConfig.HaProxy(fiveTupleNode.node_list, fiveTupleNode.exclusive_node_list))
                                    if (null != haProxyJsonStr) saveAccSplitFlowConfigJson.put("haProxy", JSONObject(haProxyJsonStr))
                                }
                                val saveAccSplitFlowConfigJsonStr = saveAccSplitFlowConfigJson.toString()
                                AppLogger.getInstance().logMessage("=======saveAccSplitFlowConfigJson====>:${saveAccSplitFlowConfigJsonStr.length}")
                                // The config is written before the start callback below is
                                // invoked.
                                FileHelper.getInstance().writeFile(
                                    fileTmp = File(FileHelper.getInstance().getSplitFlowConfigPath(QyAccelerator.peekInstance()?.qyApplication)),
                                    content = saveAccSplitFlowConfigJsonStr
                                )
                                // The same decrypted text is also mapped to DomainSplitFlowConfig,
                                // and only its ns_server is used, in the start call.
                                val verifyFlowObjTmp = AcctJsonHelper.fromJson(AppLogger.getInstance().normalizeJson(verifyFlowJsonStr), DomainSplitFlowConfig::class.java)
                                val splitConfigDetailJson = try {
                                    if (acctDetailJson.has("exconfig")) acctDetailJson.optJSONObject("exconfig") else null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                var compulsoryAcc = false
                                var accArea: String? = null
                                var qyProxyGameConfig: String? = null
                                if (null != splitConfigDetailJson) {
                                    // compulsoryAcc is true only when exconfig sets compulsory_vpn
                                    // to false and the operator was one of the three known names.
                                    // compulsory_vpn true or absent gives false.
                                    compulsoryAcc = try {
                                        if (splitConfigDetailJson.has("compulsory_vpn") && !splitConfigDetailJson.getBoolean("compulsory_vpn")) !isUnknownOperator else false
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        false
                                    }
                                    // game_area is read from the account detail itself, not from
                                    // exconfig, but only when exconfig is present.
                                    accArea = try {
                                        if (acctDetailJson.has("game_area")) acctDetailJson.getString("game_area") else null
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                    qyProxyGameConfig = try {
                                        // qyproxy_game_config may be a string or an object; an
                                        // object is passed on as its JSON text.
                                        if (splitConfigDetailJson.has("qyproxy_game_config")) {
                                            val qyProxyGameConfigObj = splitConfigDetailJson.opt("qyproxy_game_config")
                                            if (null != qyProxyGameConfigObj) {
                                                if (qyProxyGameConfigObj is String) qyProxyGameConfigObj else qyProxyGameConfigObj.toString()
                                            } else null
                                        } else null
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                // The game's own package comes first, then the names from
                                // login_app_package_name_list. A non-string entry makes the cast
                                // throw, which ends the loop and keeps the names gathered so far.
                                val extraAccPkgNameList = arrayListOf<String>()
                                if (null != gameInfo.sdkUseGameAccInfo?.package_name) extraAccPkgNameList.add(gameInfo.sdkUseGameAccInfo?.package_name!!)
                                try {
                                    val otherLoginAppPkgNameListArr = if (acctDetailJson.has("login_app_package_name_list")) acctDetailJson.getJSONArray("login_app_package_name_list") else null
                                    if (null != otherLoginAppPkgNameListArr && otherLoginAppPkgNameListArr.length() > 0) {
                                        for (jc in 0..otherLoginAppPkgNameListArr.length() - 1) {
                                            val extraAccPkgName = otherLoginAppPkgNameListArr.opt(jc) as String?
                                            if (null != extraAccPkgName) extraAccPkgNameList.add(extraAccPkgName)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The game's extraAccPkgNameList is replaced only when at least
                                // one name was found.
                                if (extraAccPkgNameList.isNotEmpty()) gameInfo.sdkUseGameAccInfo?.extraAccPkgNameList = extraAccPkgNameList
                                // Arguments in order: game, main node (the debug IP when set, else
                                // the assigned IP), no second node, compulsoryAcc, game area,
                                // proxy config, false, ns_server, selectZoneFlag, SNI list, null.
                                startGameAccForStartVpn.invoke(
                                    gameInfo, QyAcctNodeBean.Node(public_ip = if (!debugTestAccIpStr.isNullOrBlank()) debugTestAccIpStr else nodeIp, support_protocol = nodeMode, udping_port = nodePort), null,
                                    compulsoryAcc, accArea, qyProxyGameConfig, false, verifyFlowObjTmp?.ns_server, selectZoneFlag, tlsSniList, null
                                )
                            } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                273, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.split_flow_parse_fail), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                            )
                        } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            272, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.split_flow_missing), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                        )
                    } else QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        270, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.split_flow_json_null), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                    )
                }

                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    AppLogger.getInstance().logMessage("=====load====flow====err=>(${httpCode})${errMsg}")
                    // An unhandled failure reports 271 and the VPN is not started.
                    return if (checkHttpErrorCodeHint.invoke(httpCode, errMsg)) false else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            271, QyAccelerator.peekInstance()?.qyApplication?.getString(R.string.split_flow_net_fail), focusState.focusGamePkgName, focusState.focusGameZoneFlag
                        )
                        false
                    }
                }
            })
        } else {
            AppLogger.getInstance().logMessage("=====load====flow====off=>")
            // Same start call as the split-flow branch, but with compulsoryAcc false and no area,
            // proxy config or ns_server.
            startGameAccForStartVpn.invoke(
                gameInfo, QyAcctNodeBean.Node(public_ip = if (!debugTestAccIpStr.isNullOrBlank()) debugTestAccIpStr else nodeIp, support_protocol = nodeMode, udping_port = nodePort), null, false,
                null, null, false, null, selectZoneFlag, tlsSniList, null
            )
        }
    }

    // Reads the login status, with the token sent as the Login-Credential header when it is not
    // blank, and turns the member accounts into remaining acceleration time for back.
    fun requestLoginStatus(qyUserToken: String?, extraConfigJson: JSONObject?, back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?) {
        QyReqRequester.getInstance().execReqApiRequest("${QyAccelerator.peekInstance()?.qyAccConfig?.serverAddressBase}/api/common_bll/v1/member/login_status", QyReqRequester.RequestType.GetByNormal, reqHeaderMap = if (qyUserToken.isNullOrBlank()) null else hashMapOf("Login-Credential" to qyUserToken), isNeedCache = false, callback = object : QyReqRequesterAllCallback {
            override fun onSuccess(result: String?, reqFlagParam: Any?, keyTag: Any?) {
                val userJsonObj = AcctJsonHelper.fromJson<AccDomesticUserBean?>(result, AccDomesticUserBean::class.java)
                // No member, a null account list or an empty account list ends with code 2500.
                if (null != userJsonObj?.member && null != userJsonObj.member?.accounts && userJsonObj.member?.accounts!!.isNotEmpty()) {
                    var curUserVipType = normalUserType
                    // Reference time: server_at in seconds when present, else the synced clock,
                    // else 0.
                    val sysCurDateMills = if (null != userJsonObj.server_at) userJsonObj.server_at!! * 1000 else (QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0L)
                    var accExpireMills = -1L
                    var userAccMills = -1L
                    // Accounts without an amount, expired accounts and other types are skipped. A
                    // valid PC account always wins, and a later one overrides an earlier one; a
                    // mobile account counts only while no PC account is chosen. Example: now 1000
                    // s and PC amount 4600 s give expiry 4 600 000 ms and 3 600 000 ms remaining.
                    for (accInfoTmp in userJsonObj.member?.accounts.orEmpty()) {
                        val modeExpireMills = if (null != accInfoTmp?.amount) accInfoTmp.amount!!.toLong() * 1000 else continue
                        if (accInfoTmp.account_type == pcUserType) {
                            if (modeExpireMills < sysCurDateMills) continue
                            curUserVipType = pcUserType
                            accExpireMills = modeExpireMills
                            userAccMills = modeExpireMills - sysCurDateMills
                        } else {
                            if (accInfoTmp.account_type != mobileUserType) continue
                            if (modeExpireMills < sysCurDateMills) continue
                            if (pcUserType != curUserVipType) {
                                curUserVipType = mobileUserType
                                accExpireMills = modeExpireMills
                                userAccMills = modeExpireMills - sysCurDateMills
                            }
                        }
                    }
                    // POINT_MEMBER true resets the result to a normal user with no time.
                    // loadQyUserAccExpiredDate passes null here, so on that path this stays false.
                    val isPointMember = try {
                        null != extraConfigJson && extraConfigJson.has("POINT_MEMBER") && extraConfigJson.getBoolean("POINT_MEMBER")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (isPointMember == true) {
                        curUserVipType = normalUserType
                        userAccMills = -1L
                        accExpireMills = -1
                    }
                    // Without a valid account both times stay -1 and the date is the all-zero
                    // text.
                    val accExpireDate = if (accExpireMills > 0) AppLogger.getInstance().formatTime(accExpireMills, "yyyy-MM-dd HH:mm:ss") else "0000-00-00 00:00:00"
                    AppLogger.getInstance().logMessage("=====load====user acc expired date======>isPointMember:${isPointMember}==>curUserVipType:${curUserVipType}==>accExpireMills:${accExpireMills}==>sysCurDateMills:${sysCurDateMills}==>userCanAccMills:${userAccMills}==>curAccExpireDate:${accExpireDate}")
                    back?.invokeWithDefaults(acctStatus = true, acctResultAccUseMills = userAccMills, acctResultAccExpireMills = accExpireMills, acctResultAccExpireDate = accExpireDate)
                } else back?.invokeWithDefaults(acctStatus = false, acctResultCode = 2500, acctResultStringResult = "The user has no accelerated expiration time information!")
            }

            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                AppLogger.getInstance().logMessage("=====load====user acc expired date====err=>(${httpCode})${errMsg}")
                // 403 maps to 2700 and every other failure to 2600, with the error message passed
                // through.
                back?.invokeWithDefaults(acctStatus = false, acctResultCode = if (403 == httpCode) 2700 else 2600, acctResultStringResult = errMsg)
                return false
            }
        })
    }

    // Picks one node for the callback. Nodes with at least three failures among their latest eight
    // results, the newest within the last 30 minutes, are left out. The remaining nodes are
    // speed-tested when more than one is left.
    fun invokeChooseNode(list: MutableList<QyAcctNodeBean.Node?>?, chooseNodeCallback: ((Boolean, String?, String?, Int?, String?, Float) -> Unit)?) {
        if (null != list && list.isNotEmpty()) {
            var accNodeSuccessRecord = QyAccDomesticNodeResultRecord.Companion.readAccNodeResultRecord()
            if (null == accNodeSuccessRecord) accNodeSuccessRecord = QyAccDomesticNodeResultRecord()
            // Same 24-hour reset as in onAccResult, so a stale history bans no node.
            if (System.currentTimeMillis() - accNodeSuccessRecord.recordTimestamp > 24 * 3600 * 1000L) {
                QyAccDomesticNodeResultRecord.Companion.deleteAccNodeResultRecord()
                accNodeSuccessRecord = QyAccDomesticNodeResultRecord()
            }
            var accNodeList = arrayListOf<QyAcctNodeBean.Node?>()
            if (null == accNodeSuccessRecord.recordHashMap || accNodeSuccessRecord.recordHashMap.isEmpty()) accNodeList.addAll(list)
            else {
                for (accNodeItem in list) {
                    if (null != accNodeItem) {
                        var accNodeResultFailCount = 0
                        var accNodeResultLatestFailTimestamp: Long = 0
                        val accNodeResultRecord = accNodeSuccessRecord.recordHashMap.get(accNodeItem.public_ip) as MutableList<QyAccDomesticNodeResultRecord.AccNodeResultBean>?
                        if (null != accNodeResultRecord) {
                            // only the latest 8 results are counted
                            for ((ib, accNodeResult) in accNodeResultRecord.reversed().withIndex()) {
                                if (ib >= 8) break
                                if (!accNodeResult.isAccSuccess) {
                                    accNodeResultFailCount++
                                    accNodeResultLatestFailTimestamp = accNodeResult.accResultTimestamp.coerceAtLeast(accNodeResultLatestFailTimestamp)
                                }
                            }
                        }
                        // 30 minutes is 1 800 000 ms. Example: latest results fail, fail, fail,
                        // ok, with the newest failure 10 minutes ago, give a count of 3 and the
                        // node is skipped; 40 minutes later it is kept.
                        if (accNodeResultFailCount >= 3 && accNodeResultLatestFailTimestamp > 0 && (System.currentTimeMillis() - accNodeResultLatestFailTimestamp) <= 30 * 60 * 1000) AppLogger.getInstance().logMessage("=========execNodeListChooseNode=======>节点${accNodeItem.public_ip}被Ban掉")
                        else accNodeList.add(accNodeItem)
                    }
                }
            }
            // When every node was filtered out, one node of the full list is picked at random so
            // that acceleration still gets a node. A null entry at that index reports failure
            // instead.
            if (accNodeList.isNullOrEmpty()) {
                val randomPlayerFlag = Random().nextInt(list.size)
                if (randomPlayerFlag >= 0 && randomPlayerFlag < list.size && null != list.get(randomPlayerFlag)) chooseNodeCallback?.invoke(true, list.get(randomPlayerFlag)?.node_name, list.get(randomPlayerFlag)?.public_ip, list.get(randomPlayerFlag)?.udping_port, list.get(randomPlayerFlag)?.support_protocol, -1f)
                else chooseNodeCallback?.invoke(false, "", "", -1, "", -1f)
            } else if (1 == accNodeList.size) {
                if (null != accNodeList[0]) chooseNodeCallback?.invoke(true, accNodeList[0]?.node_name, accNodeList[0]?.public_ip, accNodeList[0]?.udping_port, accNodeList[0]?.support_protocol, -1f)
                else chooseNodeCallback?.invoke(false, "", "", -1, "", -1f)
            } else SpeedTest.getInstance().testNodesDelay(
                nodes = accNodeList,
                needToAddNodeDelay = SpeedTest.DelayMode.UdpNeedAddNodeDelay,
                callback = NodeSpeedResultCallback(chooseNodeCallback)
            )
        } else chooseNodeCallback?.invoke(false, "", "", -1, "", -1f)
    }

    // Handles the remote config for the GeoIP db. It reads the md5 and url of global_route_v2,
    // keeps the cached db when the stored md5 equals the remote one, and otherwise downloads the
    // file into the cache folder.
    class GeoIpConfigCheckCallback(private val file: File?, private val configRef: Ref.ObjectRef<String>, private val strategy: GameAccStrategy, private val oldFilesRef: Ref.ObjectRef<List<File>>) : QyReqRequesterAllCallback {
        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
            AppLogger.getInstance().logMessage("=====load====remote====config=>err:($httpCode)$errMsg")
            return false
        }

        override fun onSuccess(s: String?, o: Any?, o1: Any?) {
            val jsonObj = JsonHelper.asJsonOrNull(s)
            if (jsonObj != null) {
                val dbJsonObj = jsonObj.optJSONObject("global_route_v2")
                if (dbJsonObj != null) {
                    val md5Val = dbJsonObj.optString("md5")
                    val urlVal = dbJsonObj.optString("url")
                    // A blank md5, a blank url or a null folder skips the check and leaves the
                    // flag as the getter set it.
                    if (md5Val.isNullOrBlank() || urlVal.isNullOrBlank() || file == null) {
                        AppLogger.getInstance().logMessage("=====geoIp====check====skip=>md5Val:" + md5Val + ",urlVal:" + urlVal + ",geoIpCacheFolderFile:" + file)
                    } else if (file.exists() && file.isDirectory) {
                        val oldMd5Val = configRef.element
                        // Flag 2 is set only when a cached path exists; without a cached db the
                        // flag stays 0 even when the hashes match.
                        if (!oldMd5Val.isNullOrBlank() && oldMd5Val == md5Val) {
                            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                                strategy.useGeoIpDbFileFlag = 2
                            }
                            AppLogger.getInstance().logMessage("=====geoIp====check====ok=>oldGeoIpDbFileMd5:" + configRef.element + ",md5Val:" + md5Val + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
                        } else {
                            // The remote md5 is passed as the download's file name and expected
                            // hash.
                            QyReqRequester.getInstance().execReqApiRequest(urlVal, QyReqRequester.RequestType.Download, isEncrypt = false, reqCallback = unnamed.GameAccStrategy.GeoIpDownloadCallback(file, md5Val, strategy, oldFilesRef))
                        }
                    } else {
                        AppLogger.getInstance().logMessage("=====geoIp====check====skip=>exists:" + file.exists() + ",isDirectory:" + file.isDirectory)
                    }
                }
            }
        }
    }
    // fileName is the expected md5 of the downloaded db file
    class GeoIpDownloadCallback(private val file: File, private val fileName: String, private val strategy: GameAccStrategy, private val oldFilesRef: Ref.ObjectRef<List<File>>) : QyReqRequesterAllCallback {
        /**
         * A failed download falls back to the cached db, when there is one, by setting the flag
         * back to 1.
         */
        override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
            if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                strategy.useGeoIpDbFileFlag = 1
            }
            AppLogger.getInstance().logMessage("=====geoIp====download====err:($httpCode)$errMsg")
            return false
        }

        override fun onSuccess(s: String?, o: Any?, o1: Any?) {
            // The file is saved as folder/md5.tmp and renamed to .db only after the md5 check, so
            // the getter does not list a file that failed the check.
            val tmpSaveFilePath = file.absolutePath + File.separator + fileName + ".tmp"
            try {
                // The bytes are taken from the second element of the list in the third callback
                // argument. Any other shape writes nothing, and the missing file then leads to the
                // error branch below.
                val fileByteArr = (o1 as? List<*>)?.getOrNull(1) as? ByteArray
                fileByteArr?.let { byteArr ->
                    FileOutputStream(tmpSaveFilePath).use { fos -> fos.write(byteArr, 0, byteArr.size) }
                }
            } catch (e: Exception) {
                AppLogger.getInstance().logMessage("=====geoIp====download====ok=>saveFileErr:" + e.message)
            }
            if (File(tmpSaveFilePath).exists()) {
                val downFileMd5 = AesKeyProvider.getInstance().getFileMd5(tmpSaveFilePath)
                // The md5 is compared without regard to case.
                if (downFileMd5 != null && downFileMd5.equals(fileName, ignoreCase = true)) {
                    if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                        val oldFilesList = oldFilesRef.element
                        // The first file of the old list is deleted before the new file takes its
                        // place, so the folder again holds one .db file.
                        val oldFile = oldFilesList?.get(0)
                        oldFile?.delete()
                    }
                    strategy.useGeoIpDbFileFlag = 2
                    // Example: folder/abc.tmp becomes folder/abc.db, and the flag 2 marks it as
                    // current.
                    strategy.useGeoIpDbFilePath = tmpSaveFilePath.replace(".tmp", ".db")
                    File(tmpSaveFilePath).renameTo(File(strategy.useGeoIpDbFilePath))
                } else if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    strategy.useGeoIpDbFileFlag = 1
                }

                AppLogger.getInstance().logMessage("=====geoIp====download====ok=>saveFilePath:" + tmpSaveFilePath + ",downFileMd5:" + downFileMd5 + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
            } else {
                if (!strategy.useGeoIpDbFilePath.isNullOrBlank()) {
                    strategy.useGeoIpDbFileFlag = 1
                }
                AppLogger.getInstance().logMessage("=====geoIp====download====err=>saveFilePath:" + tmpSaveFilePath + ",useGeoIpDbFilePath:" + strategy.useGeoIpDbFilePath)
            }
        }
    }
    // Adapts the eight-argument result of a node speed test to the six-argument callback. It logs
    // every value and drops the chosen node object and the list.
    class NodeSpeedTestCallback(private val callback: ((Boolean, String?, String?, Int?, String?, Float?) -> Unit)?) : Function8<Boolean, String?, String?, Int?, String?, Float?, QyAcctNodeBean.Node?, List<String>?, Unit> {
        override fun invoke(isSuccess: Boolean, nodeName: String?, nodeIp: String?, nodePort: Int?, nodeMode: String?, speedVal: Float?, selectNode : QyAcctNodeBean.Node?, list: List<String>?,) {
            AppLogger.getInstance().logMessage("=======node延迟测速最终结果=====>isSuccess:" + isSuccess + ",nodeName:" + nodeName + ",nodeIp:" + nodeIp + ",nodePort:" + nodePort + ",nodeMode:" + nodeMode + ",speedVal:" + speedVal + ",selectNode:" + selectNode)
            callback?.invoke(isSuccess, nodeName, nodeIp, nodePort, nodeMode, speedVal)
        }
    }
    // Passes speed-test HTTP errors to the strategy's checkHttpErrorCodeHint and returns its
    // answer.
    class SpeedTestErrorHandler(private val strategy: GameAccStrategy) : Function2<Int, String?, Boolean> {
        override fun invoke(httpCode: Int, errMsg: String?): Boolean {
            return strategy.checkHttpErrorCodeHint(httpCode, errMsg)
        }
    }

    // Receives the CN2 load test result. It sets cn2Check, stores the winning address, reports the
    // speed, and then starts the download test, whose result goes to DownloadResultHandler.
    class Cn2LoadResultHandler(private val server: DomainSplitFlowConfig.Cn2Info.Server, private val strategy: GameAccStrategy, private val bean: AccCn2NodeInfoBean, private val info: QyAcctGameInfo, private val json: JSONObject, private val requestFlag: Boolean, private val requestTag: String, private val requestCode: Int, private val requestExtra: String) : (Boolean, String?, Int) -> Unit {
        override fun invoke(isSuccess: Boolean, cn2Ip: String?, speedVal: Int) {
            AppLogger.getInstance().logMessage("======cn2测速Load结果==>isSuccess:" + isSuccess + ",cn2Ip:" + cn2Ip + ",speedVal:" + speedVal)
            // Example: with hot update off and a successful test, cn2Check is 0, yet server_addr
            // is still set to the address that was found.
            server.cn2Check = if (strategy.isHotUpdateOpened && isSuccess) 1 else 0
            if (isSuccess && !cn2Ip.isNullOrEmpty()) {
                server.server_addr = cn2Ip

                strategy.accResult?.setCn2NodeInfoDefault(cn2Ip)
            }
            strategy.accResult?.setCn2SpeedInfo(server.cn2Check, speedVal.toFloat())
            // The download-speed test runs only after the load test finishes. DownloadResultHandler
            // reports the measured download speed to accResult.
            SpeedTest.getInstance().selectFastestCn2(bean.cn2_config.convertToUnifiedTrafficCn2Config(), true, 0, LoadErrorHandler(strategy), DownloadResultHandler(server, strategy, speedVal, info, json, requestFlag, requestTag, requestCode, requestExtra))
        }
    }
    // Same role as SpeedTestErrorHandler, for the CN2 download test.
    class LoadErrorHandler(private val strategy: GameAccStrategy) : Function2<Int, String?, Boolean> {
        override fun invoke(httpCode: Int, errMsg: String?): Boolean {
            return strategy.checkHttpErrorCodeHint(httpCode, errMsg)
        }
    }
    // Receives the CN2 download test result, where the request chain resumes. It sets cn2DnCheck
    // and download_server_addr, reports code 223, and then calls invokeRequestFiveTuple with the
    // saved request context and the filled server entry.
    class DownloadResultHandler(private val server: DomainSplitFlowConfig.Cn2Info.Server, private val strategy: GameAccStrategy, private val speed: Int, private val info: QyAcctGameInfo, private val json: JSONObject, private val requestFlag: Boolean, private val requestTag: String, private val requestCode: Int, private val requestExtra: String) : (Boolean, String?, Int) -> Unit {
        override fun invoke(isDownSuccess : Boolean, cn2DownIp : String?, speedDownVal : Int) {
            AppLogger.getInstance().logMessage("======cn2测速Down结果==>isDownSuccess:" + isDownSuccess + ",cn2DownIp:" + cn2DownIp + ",speedDownVal:" + speedDownVal)
            // Same rule as cn2Check: 1 only with hot update on and a successful test.
            server.cn2DnCheck = if (strategy.isHotUpdateOpened && isDownSuccess) 1 else 0
            if (isDownSuccess && !cn2DownIp.isNullOrEmpty()) {
                server.download_server_addr = cn2DownIp

                strategy.accResult?.setCn2NodeInfoDefault(cn2DownIp)
            }
            strategy.accResult?.setCn2SpeedInfo(cn2DnCheck = server.cn2DnCheck, speedVal = speedDownVal.toFloat())
            strategy.accResult?.reportApiCode(223)
            invokeRequestFiveTuple(strategy, info, json, requestFlag, requestTag, requestCode, requestExtra, server)
        }
    }

}
