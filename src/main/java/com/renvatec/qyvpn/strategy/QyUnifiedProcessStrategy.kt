/*
 * Runs the network sequence that prepares and starts acceleration for one game, plus a separate
 * init-config load that keeps a GeoIp database cached on disk. startUnifiedAccProcess fires a
 * chain of QyReqRequester calls, and each success callback starts the next step: account detail,
 * current user, credentials, node list, traffic link, split flow, then the startGameAccForStartVpn
 * lambda. Later steps read fields written by earlier ones: the detail bean, the user info held in
 * constantVariableBean, the chosen nodes, and the CN2 and five-tuple settings.
 * execUnifiedApiInitConfig should finish before a start, because the dual-channel JSON and the TLS
 * SNI list are read from the init config it stores. Each failed step posts a numeric event through
 * notifyOnVpnEventCallBack unless checkHttpErrorCodeHint reports that it already handled the HTTP
 * error.
 */
package com.renvatec.qyvpn.strategy

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.DomainSplitFlowConfig
import com.renvatec.qyvpn.bean.QyAcctDualChannel
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.bean.QyAcctNodeBean
import com.renvatec.qyvpn.bean.QyGameCategoryListBean
import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.bean.QyRankingListBean
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.bean.TopType
import com.renvatec.qyvpn.bean.UnifiedAcctDetailBean
import com.renvatec.qyvpn.bean.UnifiedInitConfigBean
import com.renvatec.qyvpn.bean.UnifiedTrafficLinkBean
import com.renvatec.qyvpn.bean.UnifiedUserInfoBean
import com.qy.req.requester.QyReqRequester
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import accres.AppStringRes
import listener.VpnCallback
import app.torrofen.AesKeyProvider
import acccore.QySpeedTestSdk
import java.io.File
import java.util.Random
import okhttp3.ResponseBody
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.AccSdkHelper2
import unnamed.DesCipher
import unnamed.AesCipher
import unnamed.AcctJsonHelper

/**
 * constantVariableBean carries the user info and the event game and extra info attached to every
 * notification. qyAccStatistics receives step numbers and CN2/GeoIp choices.
 * checkHttpErrorCodeHint returning true suppresses the step's own failure event.
 * startGameAccForStartVpn gets the final configuration, and while it is null the chain ends
 * without starting anything.
 */
abstract class QyUnifiedProcessStrategy constructor(
    constantVariableBean: QyAccProcessStrategy.AccFocusState,
    private val qyAccStatistics: VpnCallback?,
    private val checkHttpErrorCodeHint: (Int?, String?) -> Boolean,
    private val startGameAccForStartVpn: ((QyAcctGameInfo, QyAcctNodeBean.Node, QyAcctNodeBean.Node?,
            Boolean, String?, String?, Boolean, DomainSplitFlowConfig.NsServer?, String?,
            ArrayList<String>?, Int?) -> Unit)? = null
) {
    /**
     * This is a local gate checked together with the server's game_acct_permission. Setting it to
     * false makes every start end with event 220, even when the server grants permission.
     */
    private var isHasAcctPermission : Boolean = true

    //cn2回源地址对象
    private var accCn2InfoBean: DomainSplitFlowConfig.Cn2Info.Server? = null

    //五元组
    private var accFiveTupleBean: UnifiedTrafficLinkBean.FiveTupleConfig? = null

    //实际使用的可以对象
    private var accUsedNodeBean: QyAcctNodeBean.Node? = null

    //实际重试的可以对象
    private var accRetryNodeBean: QyAcctNodeBean.Node? = null

    //是否打开热更新开关
    private var isHotUpdateOpened: Boolean = false
    /**
     * This is only stored and returned through setEnableMultiLink and isEnableMultiLink, and it
     * defaults to true.
     */
    private var isEnableMultiLink: Boolean = true

    /**
     * The uid, member_name and member_pwd written by the user and credential steps live in this
     * object, and the traffic-link step later reads them back for the CN2 server entry.
     */
    private val constantVariableBean: QyAccProcessStrategy.AccFocusState = constantVariableBean

    /**
     * The account-detail response writes this, and a failed request sets it to null. The node,
     * split-flow and final steps read acct modes, package names, custom config, acct_flag,
     * select_acct_flag and the force-local flag from it.
     */
    private var unifiedAcctDetailBean: UnifiedAcctDetailBean? = null
    /**
     * execUnifiedApiInitConfig fills this. Until it succeeds, getDualChannelConfigJson and
     * getParseTlsSniConfigList both find no global_extra_attr and return null.
     */
    private var unifiedInitConfigBean: UnifiedInitConfigBean? = null

    //调试用的测试加速ip地址
    private var debugTestAccIpStr: String? = null

    /**
     * This is kept only for its getter and setter and starts at 0.
     */
    private var serverNtpTimeFlag = 0

    // GeoIp默认是0,1代表使用本地缓存的,2代表本地缓存与服务器md5一致
    private var useGeoIpDbFileFlag: Int? = 0
    // GeoIp目前实际使用的地址
    private var useGeoIpDbFilePath: String? = null

    // true:使用独享线路, false/null:不使用独享线路
    private var isUseExclusiveNode: Boolean? = null

    init {
        // This is read once at construction, so later changes in the accelerator config are seen
        // only through setUseExclusiveNode. The split-flow JSON writes it as isExclusiveNode, with
        // null written as false.
        isUseExclusiveNode = QyAccelerator.peekInstance()?.getQyAccConfig()?.isUseExclusiveNode()
    }

    //region 获取区域内支持的所有游戏列表
    open fun loadQyGameLibraryData(userToken: String = "", back: OnLoadQyGameLibraryDataCallBack?) {
        // The base version never reports success. It returns 1000 when the SDK is not ready and
        // 1100 otherwise, and because the method is open a subclass can supply a real load.
        val instance = QyAccelerator.peekInstance()
        // A missing accelerator instance and an uninitialised application context produce the same
        // error code.
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGameLibraryData(
                false,
                1000,
                "The SDK is not initialized, please call init in Application to initialize the SDK",
                null
            )
            return
        }

        // This code is sent with a null list whenever the SDK is ready.
        back?.loadQyGameLibraryData(false, 1100, "Return game library data is empty, please try again!", null)
    }
    //endregion

    //region 获取游戏拥有的加速区
    open fun loadQyGameZoneData(userToken: String = "", back: OnLoadQyGameZoneDataCallBack?) {
        // The checks run in a fixed order: SDK readiness first (900), then a blank user token
        // (910), and only after both does the base empty-result code 920 go out.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGameZoneData(
                false,
                900,
                "The SDK is not initialized, please call init in Application to initialize the SDK",
                null
            )
            return
        }
        // The token is fetched through a second peekInstance call. The localized message can be
        // null when no application is attached, and the code still distinguishes the case.
        if (QyAccelerator.peekInstance()?.getQyUserToken().isNullOrBlank()) {
            back?.loadQyGameZoneData(
                false, 910,
                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_user_token_empty),
                null
            )
            return
        }

        // The base version stops here and never delivers zone data.
        back?.loadQyGameZoneData(false, 920, "Return game zone data is empty, please try again!", null)
    }
    //endregion

    //region 获取用户账号的加速过期日期
    open fun loadQyUserAccExpiredDate(back: OnLoadQyUserAccExpiredDateCallBack?) {
        // The same three-stage order applies here with codes 2000, 2100 and 2300. Only the failure
        // outcome is reachable in this class, so the millisecond and date parameters keep their
        // defaults.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyUserAccExpiredDate(
                false,
                2000,
                "The SDK is not initialized, please call init in Application to initialize the SDK"
            )
            return
        }
        if (QyAccelerator.peekInstance()?.getQyUserToken().isNullOrBlank()) {
            back?.loadQyUserAccExpiredDate(
                false, 2100,
                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_user_token_empty)
            )
            return
        }

        // This reports an empty expiry result when the SDK is ready and a token is present.
        back?.loadQyUserAccExpiredDate(
            false,
            2300,
            "The user’s accelerated expiration time information is empty!"
        )
    }
    //endregion

    //region 获取区域内支持的所有节点列表
    open fun loadQyNodeLibraryData(back: OnLoadQyNodeLibraryDataCallBack?) {
        // This uses the same readiness-then-token order with codes 3000 and 3100. Passing both
        // checks still ends in 3300 with a null node list.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyNodeLibraryData(
                false,
                3000,
                "The SDK is not initialized, please call init in Application to initialize the SDK",
                null
            )
            return
        }
        if (QyAccelerator.peekInstance()?.getQyUserToken().isNullOrBlank()) {
            back?.loadQyNodeLibraryData(
                false, 3100,
                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_user_token_empty),
                null
            )
            return
        }

        // The base class never returns a node library.
        back?.loadQyNodeLibraryData(false, 3300, "Return node library data is empty, please try again!", null)
    }
    //endregion

    //region 扫描游戏列表
    open fun scanQyGames(back: OnScanQyGameCallBack?) {
        // There is no token check here. Only SDK readiness decides between 4000 and the
        // empty-result code 4100.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(
                false,
                4000,
                "The SDK is not initialized, please call init in Application to initialize the SDK",
                null
            )
            return
        }

        // The callback is answered with a null game list.
        back?.loadQyGamesData(false, 4100, "Return game data is empty, please try again!", null)
    }
    //endregion

    //region 获取游戏排行榜
    open fun getGameRankingList( topType: TopType, back: OnGameRankingListCallBack?) {
        // Only readiness is checked, and topType is not used by the base version.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(false, 6000, "The SDK is not initialized, please call init in Application to initialize the SDK", null)
            return
        }

        // The ranking data stays null in both outcomes.
        back?.loadQyGamesData(false, 6100, "Return game ranking data is empty, please try again!", null)
    }
    //endregion

    //region 获取分类游戏列表
    open fun getGameCategoryList( categoryId: Int, pageNum: Int, pageSize: Int, back: OnGameCategoryListCallBack?) {
        // categoryId, pageNum and pageSize are accepted but unused here. The codes are 5000 when
        // the SDK is not ready and 5100 otherwise.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(false, 5000, "The SDK is not initialized, please call init in Application to initialize the SDK", null)
            return
        }

        // This reports an empty category result.
        back?.loadQyGamesData(false, 5100, "Return game category data is empty, please try again!", null)
    }
    //endregion

    //region 获取搜索游戏列表
    open fun searchGame( key: String?, back: OnSearchGameCallBack?) {
        // The search key is not inspected, so a null or blank key gets the same 7100 result as any
        // other key.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(false, 7000, "The SDK is not initialized, please call init in Application to initialize the SDK", null)
            return
        }

        back?.loadQyGamesData(false, 7100, "Return search game data is empty, please try again!", null)
    }
    //endregion

    //region 获取游戏信息列表
    open fun getGameInfoList( gameNo: String?, back: OnGameInfoListCallBack?) {
        // gameNo is ignored, and the codes are 8000 for not ready and 8100 otherwise.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyGamesData(false, 8000, "The SDK is not initialized, please call init in Application to initialize the SDK", null)
            return
        }

        back?.loadQyGamesData(false, 8100, "Return get game data is empty, please try again!", null)
    }
    //endregion

    //region 上传游戏信息列表
    open fun reportGameInfoList( gameList: List<QyGameInfoBean.Game>?, back: OnReportGameListCallBack?) {
        // The game list is not sent anywhere. Readiness alone selects between 9000 and 9100.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.reportQyGamesData(false, 9000, "The SDK is not initialized, please call init in Application to initialize the SDK")
            return
        }

        back?.reportQyGamesData(false, 9100, "Return report game data is empty, please try again!")
    }
    //endregion

    //region 获取用户账号是否有权限加速的
    /**
     * 获取用户账号是否有权限加速的
     * @param back
     */
    open fun loadQyUserPermissionData(back: OnLoadQyUserPermissionDataCallBack?) {
        // This differs from startUnifiedAccProcess, which reads permission from the account-detail
        // response. Here only readiness (800), token (810) and the empty result (820) are
        // reported, with null accounts and a null server timestamp.
        val instance = QyAccelerator.peekInstance()
        if (instance == null || !instance.checkApplicationContextIsInit()) {
            back?.loadQyUserPermissionData(
                false,
                800,
                "The SDK is not initialized, please call init in Application to initialize the SDK",
                null, null
            )
            return
        }
        if (QyAccelerator.peekInstance()?.getQyUserToken().isNullOrBlank()) {
            back?.loadQyUserPermissionData(
                false, 810,
                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_user_token_empty),
                null, null
            )
            return
        }

        // The base class always ends here once the SDK and token are present.
        back?.loadQyUserPermissionData(false, 820, "The user’s permission data information is empty!", null, null)
    }
    //endregion

    // region 查询
    /**
     * @Description: 更精准的匹配分流节点
     * @params
     */
    open fun checkHandleUnifiedUsedZoneNode(
        unifiedAcctGameBean: QyAcctGameInfo?,
        nodeList: List<QyAcctNodeBean.Node>?,
        exclusiveNode: QyAcctNodeBean.Node?,
        targetIpStr: String?,
        acceptedNodePairBack: ((Int?, String?) -> Unit)? = null,
        useNodeCallback: (QyAcctNodeBean.Node?, QyAcctNodeBean.Node?) -> Unit
    ) {

    }

    //region 缓存配置大厅初始化配置及地图文件
    /**
     * @Description: 是否支持一键加速多链路
     * @params
     */
    fun setEnableMultiLink(isEnableMultiLink: Boolean) {
        // The flag is only stored. Nothing in this class branches on it.
        this.isEnableMultiLink = isEnableMultiLink
    }
    /**
     * @Description: 是否支持一键加速多链路
     * @params
     */
    fun isEnableMultiLink(): Boolean {
        return isEnableMultiLink
    }
    //endregion

    //region 获取初始化配置
    /**
     * @Description: 获取初始化配置,isExecGeoIpApi为true时同时检查GeoIp数据库文件
     * @params
     */
    fun execUnifiedApiInitConfig(
        isExecGeoIpApi: Boolean? = false,
        finishedCallback: (Boolean?) -> Unit
    ) {

        // These single-element arrays let the response callbacks see what the scan below found:
        // the base name of the one cached .db file, and the full list of .db files so that stale
        // ones can be deleted after a download.
        val string = arrayOfNulls<String>(1)
        val getFiles = arrayOfNulls<List<File>>(1)
        // The folder is filesDir/geoIp, or null when no application is available. A null folder
        // skips the scan, and the GeoIp branch of the response is skipped as well.
        val geoIpCacheFolder = getGeoIpCacheFolder()
        val geoIpCacheFolderFile: File? = if (geoIpCacheFolder?.isNotBlank() == true) {
            File(getGeoIpCacheFolder()!!)
        } else {
            null
        }
        // The flag and path are reset first, so values from a previous run cannot survive a scan
        // that finds nothing usable.
        if (true == isExecGeoIpApi) {
            useGeoIpDbFileFlag = 0
            useGeoIpDbFilePath = null

            geoIpCacheFolderFile?.let {

                // The mkdirs result is not checked. The exists and isDirectory test that follows
                // decides whether the scan runs.
                if (!it.exists()) {
                    it.mkdirs()
                }
                if (it.exists() && it.isDirectory) {

                    // Only names ending in .db count. Downloads are saved as "<md5>.db", so the
                    // base name of a single cached file is later compared with the server md5.
                    val getList = it.listFiles()?.filter { getFile ->
                        getFile?.absolutePath?.endsWith(".db") == true
                    }
                    getFiles[0] = getList
                    // Exactly one file is trusted, which gives flag 1 and sets the path. For
                    // example, the files m1.db and m2.db both get deleted and string[0] stays
                    // null, so the response forces a fresh download.
                    if (getList != null && getList.size == 1) {
                        string[0] = getList[0]?.nameWithoutExtension
                        useGeoIpDbFileFlag = 1
                        useGeoIpDbFilePath = getList[0]?.absolutePath
                    } else {
                        // This deletion also runs for an empty folder, where it does nothing and
                        // logs size 0.
                        getList?.forEach { getFile ->
                            if (getFile != null && getFile.exists()) {
                                getFile.delete()
                            }
                        }
                        AppLogger.getInstance().logMessage("=====geoIp====del=>geoIpCacheDbFileListSize:${getList?.size}")
                    }
                }

            }
        }

        // This fetches the init config with a client_type header taken from getAppType. The common
        // headers are turned off for this request.
        QyReqRequester.getInstance().execReqApiRequest(

            reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/accelerate/init/config",
            reqType = QyReqRequester.RequestType.GetByNormal,
            headerMap = mutableMapOf(
                "client_type" to QyAccelerator.peekInstance()?.getQyAccConfig()?.getAppType()
            ),
            isAddCommonHeader = false,
            reqCallBack = object : QyReqRequesterAllCallback() {
                // Clearing the bean makes the dual-channel and TLS SNI lookups return null. Any
                // GeoIp flag and path set by the scan are kept.
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                    setUnifiedInitConfigBean(null)
                    AppLogger.getInstance().logMessage("=====execUnifiedApiInitConfig====>err:($httpCode)$errMsg")
                    finishedCallback.invoke(false)
                    return false
                }

                // An unparsable body leaves the bean null, and the final callback then reports
                // false. finishedCallback runs right after a download is started, not after it
                // finishes, so the GeoIp flag and path can still change afterwards.
                override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                    val jsonObject: UnifiedInitConfigBean? =
                        AcctJsonHelper.fromJson(responseBodySuccess, UnifiedInitConfigBean::class.java)
                    setUnifiedInitConfigBean(jsonObject)
                    if (isExecGeoIpApi == true) {
                        getUnifiedInitConfigBean()?.takeIf {

                            // The branches run in this order: skip when the md5, the url or the
                            // folder is missing; skip when the folder is not a directory; download
                            // when there is no cached md5 or it differs; otherwise keep the cached
                            // file. The boolean results of takeIf are not used afterwards.
                            it.getGlobal_route_file()?.let { globalRouteFile ->
                                if (globalRouteFile.getMd5().isNullOrBlank() || globalRouteFile.getUrl().isNullOrBlank() || geoIpCacheFolderFile == null) {
                                    AppLogger.getInstance()
                                        .logMessage("=====geoIp====skip=>md5Val:${globalRouteFile.getMd5()},urlVal:${globalRouteFile.getUrl()},geoIpCacheFolderFile:${geoIpCacheFolderFile}")
                                    // These skips leave the flag and path exactly as the scan set
                                    // them.
                                    false
                                } else if (!geoIpCacheFolderFile.exists() || !geoIpCacheFolderFile.isDirectory) {
                                    AppLogger.getInstance()
                                        .logMessage("=====geoIp====skip=>exists:${geoIpCacheFolderFile.exists()},isDirectory:${geoIpCacheFolderFile.isDirectory}")
                                    false
                                } else if (string[0].isNullOrBlank() || string[0] != globalRouteFile.getMd5()) {
                                    // For a Download request, the success callback receives the
                                    // ResponseBody through reqFlagParam rather than as a string.
                                    QyReqRequester.getInstance().execReqApiRequest(
                                        reqUrl = globalRouteFile.getUrl()!!,
                                        reqType = QyReqRequester.RequestType.Download,
                                        isAddCommonHeader = false,
                                        reqCallBack = object : QyReqRequesterAllCallback() {
                                            // If a file already named for the new md5 exists, it
                                            // is adopted with flag 1. Otherwise the scan's result
                                            // stays in place.
                                            override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                                                val getMd5File = File(
                                                    geoIpCacheFolderFile,
                                                    "${globalRouteFile.getMd5()}.db"
                                                )
                                                if (getMd5File.exists()) {
                                                    useGeoIpDbFileFlag = 1
                                                    useGeoIpDbFilePath =
                                                        getMd5File.absolutePath
                                                }
                                                AppLogger.getInstance()
                                                    .logMessage("=====geoIp====no=>${httpCode}:${errMsg},path:${getMd5File.absolutePath},exists:${getMd5File.exists()},useGeoIpDbFileFlag:$useGeoIpDbFileFlag,useGeoIpDbFilePath:$useGeoIpDbFilePath")
                                                return false
                                            }

                                            override fun onSuccess(
                                                responseBodySuccess: String?,
                                                reqUrlParam: Any?,
                                                reqFlagParam: Any?
                                            ) {
                                                // Without a ResponseBody the callback returns
                                                // silently and changes nothing.
                                                val responseBody = reqFlagParam as? ResponseBody ?: return
                                                val getMd5File = File(
                                                    geoIpCacheFolderFile,
                                                    "${globalRouteFile.getMd5()}.db"
                                                )
                                                // Both streams are closed by use. On any exception
                                                // the partly written file is deleted, so the next
                                                // scan cannot treat it as a valid single cache file.
                                                val copyDes = try {
                                                    responseBody.byteStream().use { input ->
                                                        getMd5File.outputStream().use { output ->
                                                            input.copyTo(output)
                                                        }
                                                    }
                                                    true
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    getMd5File.delete()
                                                    false
                                                }
                                                // Only after a complete write are the other scanned
                                                // .db files removed. This leaves a single file,
                                                // which the next scan needs in order to recognise
                                                // the cache.
                                                if (copyDes) {
                                                    // 删除旧的GeoIp数据库文件
                                                    getFiles[0]?.filter { file -> file.absolutePath != getMd5File.absolutePath }
                                                        ?.forEach { file ->
                                                            if (file.exists()) {
                                                                file.delete()
                                                            }
                                                        }
                                                    // Flag 2 marks a database that matches the server
                                                    // md5. Flag 1 is only reached if the file vanished
                                                    // right after writing.
                                                    useGeoIpDbFileFlag =
                                                        if (getMd5File.exists()) {
                                                            2
                                                        } else {
                                                            1
                                                        }
                                                    useGeoIpDbFilePath = getMd5File.absolutePath
                                                }

                                                AppLogger.getInstance()
                                                    .logMessage("=====geoIp====ok=>${globalRouteFile.getUrl().toString()},success:$copyDes,path:${getMd5File.absolutePath},useGeoIpDbFileFlag:$useGeoIpDbFileFlag,useGeoIpDbFilePath:$useGeoIpDbFilePath")
                                            }
                                        }
                                    )
                                    true
                                } else {
                                    // string[0] is only set together with the path during the
                                    // scan, so in practice the matching cache is promoted to flag
                                    // 2 here.
                                    useGeoIpDbFilePath?.takeIf { !it.isBlank() }?.let {
                                        useGeoIpDbFileFlag = 2
                                    }

                                    AppLogger.getInstance()
                                        .logMessage("=====geoIp====ok=>oldGeoIpDbFileMd5:${string[0]},md5Val:${globalRouteFile.getMd5()},useGeoIpDbFilePath:$useGeoIpDbFilePath")
                                    false
                                }
                            } ?: false
                        }

                    }
                    // This reports true whenever an init bean was parsed, whatever happened with
                    // GeoIp.
                    finishedCallback.invoke(getUnifiedInitConfigBean() != null)
                }

            }
        )
    }

    //endregion

    //region 启动某个游戏加速
    /**
     * @param qyAccGameInfo
     */
    fun startUnifiedAccProcess(
        qyAccGameInfo: QyAcctGameInfo
    ) {
        // This is the public entry point. Everything that follows runs asynchronously through the
        // request callbacks.
        execUnifiedApiAcctDetails(qyAccGameInfo)
    }

    /**
     * The statistics steps mark progress as the chain runs: 211 here, 213 for credentials, 221 for
     * nodes, and 222 to 225 inside the traffic-link step.
     */
    private fun execUnifiedApiAcctDetails(unifiedAcctGameBean: QyAcctGameInfo) {
        qyAccStatistics?.recordStep(211)

        // When the config forces dual channel, a QyAcctDualChannel is created if the game has
        // none, and auto mode is switched on.
        if(QyAccelerator.peekInstance()?.getQyAccConfig()?.isForceDualChannel() == true){
            if(unifiedAcctGameBean.getDualChannel() == null){
                unifiedAcctGameBean.setDualChannel(QyAcctDualChannel())
            }

            unifiedAcctGameBean.getDualChannel()!!.setAutoDualChannel(true)
        }

        // An auto dual channel without its own JSON takes the MUTI_TUNNEL_CONFIG attribute from
        // the init config. The JSON stays null if the init config has not been loaded.
        unifiedAcctGameBean.getDualChannel()?.takeIf { true == it.isAutoDualChannel() }?.takeIf {
            it.getDualChannelConfigJson().isNullOrBlank()
        }?.apply {
            setDualChannelConfigJson(this@QyUnifiedProcessStrategy.getDualChannelConfigJson())
        }

        // app_no is the game id. accelerate_object_no comes from getCurGameUseZoneId, so it falls
        // back to the game id when no zone id is set.
        QyReqRequester.getInstance().execReqApiRequest(

            reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/mobile/acct_object/acct_detail",
            reqType = QyReqRequester.RequestType.GetByNormal,
            headerMap = mutableMapOf(
                "app_no" to unifiedAcctGameBean.sdkUseGameAccInfo?.getId()?.toString(),
                "accelerate_object_no" to getCurGameUseZoneId(unifiedAcctGameBean)?.toString()
            ).apply {
                // The header is added only when the game reports a limit-free value: "1" for true
                // and "0" for false.
                unifiedAcctGameBean.sdkUseGameAccInfo?.is_limit_free_acct()?.let {
                    this["free_acct_flag"] = if (it) "1" else "0"
                }
            },
            isAddCommonHeader = false,
            reqCallBack = object : QyReqRequesterAllCallback() {
                // The stored detail is cleared, so later steps cannot reuse a detail left from an
                // earlier game.
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {

                    setUnifiedAcctDetailBean(null)
                    AppLogger.getInstance().logMessage("=====load====expire====err=>(${httpCode})$errMsg")
                    // A true result means the error was already handled elsewhere, and event 222
                    // is skipped.
                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        222,
                        QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_detail_request_failed),
                        constantVariableBean.getEventGameInfo(),
                        constantVariableBean.getEventExtraInfo()
                    )
                    return false
                }

                // The outcomes are: an unparsable body gives 221, a missing permission field gives
                // 224, a permission other than 1 or a false local gate gives 220, and only
                // permission 1 with the local gate set continues.
                override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                    val jsonObject: UnifiedAcctDetailBean? =
                        AcctJsonHelper.fromJson(responseBodySuccess, UnifiedAcctDetailBean::class.java)

                    setUnifiedAcctDetailBean(jsonObject)
                    if (getUnifiedAcctDetailBean() != null) {
                        if (getUnifiedAcctDetailBean()!!.getGame_acct_permission() != null) {
                            if (isHasAcctPermission() && 1 == getUnifiedAcctDetailBean()!!.getGame_acct_permission()) {
                                // The current user is fetched before the credentials because the
                                // credential URL embeds the uid.
                                checkLoadUnifiedApiUserInfo { execUnifiedApiAccNamePwd(unifiedAcctGameBean) }
                                return
                            }
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                220,
                                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_no_permission),
                                constantVariableBean.getEventGameInfo(),
                                constantVariableBean.getEventExtraInfo()
                            )
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                224,
                                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_permission_missing),
                                constantVariableBean.getEventGameInfo(),
                                constantVariableBean.getEventExtraInfo()
                            )
                        }
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            221,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_detail_response_invalid),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                    }
                }

            }
        )

    }


    /**
     * This fetches the current user and merges the response into the stored user info through
     * convertToQyUserInfoEntity. If the body cannot be parsed, the stored user info becomes null
     * and back still runs.
     */
    private fun checkLoadUnifiedApiUserInfo(back: () -> Unit) {

        QyReqRequester.getInstance().execReqApiRequest(
            reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/accelerate/action/get_current_user",
            reqType = QyReqRequester.RequestType.GetByNormal,
            isAddCommonHeader = false,
            reqCallBack = object : QyReqRequesterAllCallback() {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {

                    AppLogger.getInstance().logMessage("=====load====user====err=>(${httpCode})$errMsg")

                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        232,
                        QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                            AppStringRes.StringRes.acc_account_info_request_failed
                        ),
                        constantVariableBean.getEventGameInfo(),
                        constantVariableBean.getEventExtraInfo()
                    )
                    return false
                }

                // back runs only on success. Every failure stops the chain here, with event 232 or
                // a handled hint.
                override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                    val jsonObject: UnifiedUserInfoBean? =
                        AcctJsonHelper.fromJson(responseBodySuccess, UnifiedUserInfoBean::class.java)
                    // The existing user info is passed in so that the converter can combine it
                    // with the new response.
                    constantVariableBean.setQyUserInfo(
                        jsonObject?.convertToQyUserInfoEntity(constantVariableBean.getQyUserInfo())
                    )

                    // In the start chain this continues to execUnifiedApiAccNamePwd.
                    back.invoke()
                }

            }
        )
    }

    //region 获取加速账号名及密码
    private fun execUnifiedApiAccNamePwd(unifiedAcctGameBean: QyAcctGameInfo) {
        // The request asks for a 3DES-ECB payload through its header, and the URL path carries the
        // uid from the user info just loaded.
        qyAccStatistics?.recordStep(213)

        // Failures share event 232 with the current-user step, so that code alone does not tell
        // which of the two requests failed.
        QyReqRequester.getInstance().execReqApiRequest(
            reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/accelerate/${constantVariableBean.getQyUserInfo()?.uid}/auth",
            reqType = QyReqRequester.RequestType.GetByNormal,
            headerMap = mutableMapOf("crypto_method" to "3DES-ECB"),
            isAddCommonHeader = false,
            reqCallBack = object : QyReqRequesterAllCallback() {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {

                    AppLogger.getInstance().logMessage("=====load====pwd====err=>(${httpCode})$errMsg")

                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        232,
                        QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                            AppStringRes.StringRes.acc_account_info_request_failed
                        ),
                        constantVariableBean.getEventGameInfo(),
                        constantVariableBean.getEventExtraInfo()
                    )
                    return false
                }

                override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                    // The checks run in order: an unparsable body gives 231 and a missing
                    // account_pwd gives 230. Both end the chain before any decryption.
                    val jsonObject: JSONObject? = AcctJsonHelper.parseJsonObject(responseBodySuccess)
                    if (jsonObject == null) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            231,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_account_response_invalid),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                        return
                    }
                    // has() is checked before getString, so the getString call below cannot fail
                    // for a missing key.
                    if (!jsonObject.has("account_pwd")) {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            230,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_account_pwd_missing),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                        return
                    }
                    // 用uid生成解密密钥,最长16位
                    val keyProvider = AesKeyProvider.getInstance()
                    // A null user info gives an empty uid, and the key is built from its bytes.
                    val uid = constantVariableBean.getQyUserInfo()?.uid ?: ""
                    // A longer derived key is cut down. For example, a 24-character key keeps only
                    // its first 16 characters.
                    val uidKey = keyProvider.buildKey(uid.toByteArray())
                    var cipherKey = ""
                    if (!uidKey.isNullOrBlank()) {
                        cipherKey = if (uidKey.length > 16) uidKey.substring(0, 16) else uidKey
                    }
                    constantVariableBean.getQyUserInfo()?.let {
                        val desCipher = DesCipher.getInstance()
                        val appLogger = AppLogger.getInstance()
                        // The hex text is uppercased before hexToBytes, so the server may send it
                        // in either case.
                        val accountPwdHex = jsonObject.getString("account_pwd").uppercase()
                        val accountPwd = desCipher.decrypt(cipherKey, appLogger.hexToBytes(accountPwdHex))
                        // Spaces and NUL characters are removed from the decrypted text, which
                        // drops any padding left by the block cipher.
                        it.member_pwd = accountPwd?.replace(" ", "")?.replace("\u0000", "")
                    }
                    // A blank result after stripping gives event 233. account_name is optional,
                    // and when it is absent any earlier member_name is kept.
                    if (!constantVariableBean.getQyUserInfo()?.member_pwd.isNullOrBlank()) {
                        if (jsonObject.has("account_name")) {
                            constantVariableBean.getQyUserInfo()?.member_name = jsonObject.getString("account_name")
                        }
                        checkZoneTypeAndHandleNodes(unifiedAcctGameBean)
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            233,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_account_pwd_empty),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                    }
                }

            }
        )
    }
    //endregion

    //endregion

    //region 启动某个游戏加速区域内是否带有指定的区的末端处理
    private fun checkZoneTypeAndHandleNodes(unifiedAcctGameBean: QyAcctGameInfo) {
        // The select_acct_flag from the detail response travels on as acctFlag, and it arrives at
        // the node hook as its targetIpStr argument.
        execUnifiedApiForSingleZone(unifiedAcctGameBean, unifiedAcctDetailBean?.getSelect_acct_flag())
    }
    //endregion

    //region 获取专用的线路信息+动态按选区注册表参数
    private fun execUnifiedApiForSingleZone(unifiedAcctGameBean: QyAcctGameInfo, acctFlag: String?) {
        // 节点流程的状态通知
        val callBackAccProcess: (Int?, String?) -> Unit =
            { tmpStatusCode: Int?, tmpStatueMessage: String? ->
                if (tmpStatusCode != null) {
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        tmpStatusCode,
                        tmpStatueMessage,
                        constantVariableBean.getEventGameInfo(),
                        constantVariableBean.getEventExtraInfo()
                    )
                }
            }
        // 选定节点后继续获取线路
        val callBackSuperProcess: (usedNodeBean: QyAcctNodeBean.Node?, retryNodeBean:
        QyAcctNodeBean.Node?) -> Unit =
            { usedNodeBean: QyAcctNodeBean.Node?, retryNodeBean: QyAcctNodeBean.Node? ->
                accUsedNodeBean = usedNodeBean
                accRetryNodeBean = retryNodeBean

                execUnifiedApiAcctTrafficLink(unifiedAcctGameBean)
            }

        // The first callback relays status codes as events and ignores a null code. The second
        // stores the used and retry nodes and starts the traffic-link request, so the chain
        // continues only if the node hook invokes it.
        execUnifiedApiSingleZoneNode(unifiedAcctGameBean, acctFlag, callBackAccProcess, callBackSuperProcess)
    }

    /**
     * The default sends no node_ip header value. A subclass can return the previously used node
     * address.
     */
    open fun getLastAccNodeIp(qyAccGameInfo: QyAcctGameInfo): String? {
        return null
    }

    private fun execUnifiedApiSingleZoneNode(
        unifiedAcctGameBean: QyAcctGameInfo,
        acctFlag: String?,
        callBackAccProcess: (Int?, String?) -> Unit,
        callBackSuperProcess: (usedNodeBean: QyAcctNodeBean.Node?,
                               retryNodeBean: QyAcctNodeBean.Node?) -> Unit
    ) {
        // Step 221 is recorded before the node request is sent.
        qyAccStatistics?.recordStep(221)

        // The support modes are joined with commas, and a null entry becomes an empty slot: for
        // example, modes x, null, y give "x,,y". The value is null when the detail or its list is
        // missing.
        val accModeStr: String? = unifiedAcctDetailBean?.getAccelerate_object_support_mode_list()?.joinToString(",") { it?.getAcct_mode() ?: "" }
        // node_ip comes from getLastAccNodeIp. client_type here is getClientType, whereas the
        // init-config request used getAppType.
        QyReqRequester.getInstance().execReqApiRequest(
            reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/acct_object/node",
            reqType = QyReqRequester.RequestType.GetByNormal,
            headerMap = mutableMapOf(
                "app_no" to unifiedAcctGameBean.sdkUseGameAccInfo?.getId()?.toString(),
                "accelerate_object_no" to getCurGameUseZoneId(unifiedAcctGameBean)?.toString(),
                "acct_mode" to accModeStr,
                "client_type" to QyAccelerator.peekInstance()?.getQyAccConfig()?.getClientType()?.toString(),
                "node_ip" to getLastAccNodeIp(unifiedAcctGameBean)
            ),
            isAddCommonHeader = false,
            reqCallBack = object : QyReqRequesterAllCallback() {

                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {

                    AppLogger.getInstance().logMessage("=====load====node====err=>(${httpCode})$errMsg")

                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        252,
                        QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_node_request_failed),
                        constantVariableBean.getEventGameInfo(),
                        constantVariableBean.getEventExtraInfo()
                    )
                    return false
                }

                // An unparsable body gives 251 and a null or empty node_list gives 250. Otherwise
                // every node is prepared before the hook chooses one.
                override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                    val jsonObject: QyAcctNodeBean? =
                        AcctJsonHelper.fromJson(responseBodySuccess, QyAcctNodeBean::class.java)
                    if (jsonObject != null) {
                        if (!jsonObject.node_list.isNullOrEmpty()) {
                            var uceNode: QyAcctNodeBean.Node? = null
                            // This loop changes the nodes in place, so the list handed to the hook
                            // already carries the chosen udping_port values.
                            jsonObject.node_list!!.forEach {
                                // 随机选取一个ping端口
                                if (!it?.ping_ports.isNullOrEmpty()) {
                                    // nextInt(size) returns 0 to size-1: a node with three ping
                                    // ports gets index 0, 1 or 2. A node without ping ports keeps
                                    // its existing udping_port.
                                    val slide = Random().nextInt(it!!.ping_ports!!.size)
                                    if (slide < it.ping_ports!!.size) {
                                        it.udping_port = it.ping_ports!![slide]
                                    }
                                }

                                // Only the first node whose node_source is "exclusive" is passed
                                // as exclusiveNode, and later exclusive nodes stay in the list
                                // only.
                                if (null == uceNode && "exclusive" == it?.node_source) {
                                    uceNode = it
                                }
                            }

                            // The fourth argument fills the parameter named targetIpStr with the
                            // select_acct_flag value.
                            checkHandleUnifiedUsedZoneNode(
                                unifiedAcctGameBean,
                                jsonObject.node_list!!,
                                uceNode,
                                acctFlag,
                                callBackAccProcess,
                                callBackSuperProcess
                            )
                        } else {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                250,
                                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_node_list_empty),
                                constantVariableBean.getEventGameInfo(),
                                constantVariableBean.getEventExtraInfo()
                            )
                        }
                    } else {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            251,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_node_response_invalid),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                    }

                }

            }
        )

    }
    //endregion

    //region 获取专用的线路信息
    private fun execUnifiedApiAcctTrafficLink(
        unifiedAcctGameBean: QyAcctGameInfo
    ) {
        // The traffic-link request repeats the game and zone headers of the node request but omits
        // acct_mode and node_ip.
        QyReqRequester.getInstance().execReqApiRequest(
            reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/acct_object/traffic_link",
            reqType = QyReqRequester.RequestType.GetByNormal,
            headerMap = mutableMapOf(
                "app_no" to unifiedAcctGameBean.sdkUseGameAccInfo?.getId()?.toString(),
                "accelerate_object_no" to getCurGameUseZoneId(unifiedAcctGameBean)?.toString(),
                "client_type" to QyAccelerator.peekInstance()?.getQyAccConfig()?.getClientType()?.toString()
            ),
            isAddCommonHeader = false,
            reqCallBack = object : QyReqRequesterAllCallback() {
                override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {

                    AppLogger.getInstance().logMessage("=====load====traffic====err=>(${httpCode})$errMsg")

                    if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                        return false
                    }
                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                        "QyAccProcessStrategyCallBackTag",
                        261,
                        QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                            AppStringRes.StringRes.acc_traffic_link_request_failed
                        ),
                        constantVariableBean.getEventGameInfo(),
                        constantVariableBean.getEventExtraInfo()
                    )
                    return false
                }

                // A null body gives event 260. A parsed body always builds a fresh CN2 server
                // entry before the config checks.
                override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                    val jsonObject: UnifiedTrafficLinkBean? =
                        AcctJsonHelper.fromJson(responseBodySuccess, UnifiedTrafficLinkBean::class.java)
                    jsonObject?.apply {

                        // The member name and password from the credential step become the CN2
                        // server credentials, even when CN2 is switched off.
                        accCn2InfoBean = DomainSplitFlowConfig.Cn2Info.Server(
                            constantVariableBean.getQyUserInfo()?.member_name,
                            constantVariableBean.getQyUserInfo()?.member_pwd
                        )
                        // 获取回源地址
                        val useCn2 = QyAccelerator.peekInstance()?.getQyAccConfig()?.isNeedCn2() ?: false
                        // When CN2 is required, a missing cn2_config is treated as invalid (event
                        // 260) and stops the chain. Otherwise the load, download and BGP address
                        // lists are copied over.
                        if (useCn2) {
                            qyAccStatistics?.recordStep(222)
                            if (null != this.cn2_config) {
                                this.cn2_config!!.cn2_load_ip?.let {
                                    accCn2InfoBean?.cn2Addrs = it
                                }
                                this.cn2_config!!.cn2_down_ip?.let {
                                    accCn2InfoBean?.cn2DownloadAddrs = it
                                }
                                this.cn2_config!!.cn2_bgp_ip?.let {
                                    accCn2InfoBean?.bgpAddrs = it
                                }

                                // return@forEach only ends the current iteration. A later
                                // "tun2socks" entry therefore overwrites the port list set by an
                                // earlier one.
                                this.cn2_config!!.proxy_port_list?.forEach { it ->
                                    if(it?.proxy_name == "tun2socks"){
                                        accCn2InfoBean?.setPortList(it.port)
                                        return@forEach
                                    }
                                }

                                // In speed-test mode the two callbacks write the load and download
                                // addresses, and this branch never sets cn2Check or cn2DnCheck
                                // itself.
                                if (QyAccelerator.peekInstance()
                                        ?.getQyAccConfig()?.isSpeedCn2() == true
                                ) {
                                    // 获取最优ping
                                    QySpeedTestSdk.getInstance().speedTestCn2(this.cn2_config,
                                        false, 0,
                                        { cn2LoadAddr: String? ->
                                            accCn2InfoBean?.server_addr = cn2LoadAddr
                                        },
                                        { cn2DownAddr: String? ->
                                            if (null != this.cn2_config) {
                                                accCn2InfoBean?.download_server_addr = cn2DownAddr
                                            }
                                        }
                                    )
                                } else {
                                    // Without a speed test, one load address and one download
                                    // address are each picked at random. The matching check flag
                                    // becomes 1 only when hot update is on, and each pick is
                                    // reported to the statistics.
                                    if (!this.cn2_config!!.cn2_load_ip.isNullOrEmpty()) {
                                        val slide = Random().nextInt(this.cn2_config!!.cn2_load_ip!!.size)
                                        if (slide < this.cn2_config!!.cn2_load_ip!!.size) {
                                            // The flag is set before the null check on the picked
                                            // entry, so a null entry still sets it while leaving
                                            // server_addr unchanged.
                                            accCn2InfoBean?.cn2Check = if (isHotUpdateOpened) 1 else 0
                                            this.cn2_config!!.cn2_load_ip!![slide]?.let {
                                                accCn2InfoBean?.server_addr = it
                                                qyAccStatistics?.recordCn2Addr(it)
                                            }

                                            qyAccStatistics?.recordCn2Select(1)
                                        }
                                    }

                                    if (!this.cn2_config!!.cn2_down_ip.isNullOrEmpty()) {
                                        val slide = Random().nextInt(this.cn2_config!!.cn2_down_ip!!.size)
                                        if (slide < this.cn2_config!!.cn2_down_ip!!.size) {
                                            accCn2InfoBean?.cn2DnCheck = if (isHotUpdateOpened) 1 else 0

                                            this.cn2_config!!.cn2_down_ip!![slide]?.let {
                                                accCn2InfoBean?.download_server_addr = it
                                                qyAccStatistics?.recordCn2Addr(cn2DownAddr = it)
                                            }

                                            qyAccStatistics?.recordCn2Select(cn2DownFlag = 1)
                                        }
                                    }

                                    qyAccStatistics?.recordStep(223)
                                }

                                // 未选中回源地址时,有bgp地址则按热更新开关设置
                                if (accCn2InfoBean?.cn2Check == 1) {

                                } else if (!accCn2InfoBean?.bgpAddrs.isNullOrEmpty()) {
                                    // This runs only when cn2Check is not already 1 and BGP
                                    // addresses exist. For example, after a speed test with BGP
                                    // addresses and hot update on, cn2Check becomes 1; with hot
                                    // update off it becomes 0. The download flag below follows the
                                    // same rule.
                                    accCn2InfoBean?.cn2Check =
                                        if (isHotUpdateOpened) 1 else 0
                                }
                                if (accCn2InfoBean?.cn2DnCheck == 1) {

                                } else if (!accCn2InfoBean?.bgpAddrs.isNullOrEmpty()) {
                                    accCn2InfoBean?.cn2DnCheck =
                                        if (isHotUpdateOpened) 1 else 0
                                }
                            } else {
                                QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                    "QyAccProcessStrategyCallBackTag",
                                    260,
                                    QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_traffic_link_invalid),
                                    constantVariableBean.getEventGameInfo(),
                                    constantVariableBean.getEventExtraInfo()
                                )
                                return
                            }

                        } else {
                            AppLogger.getInstance().logMessage("=====load====cn2====off=>")
                            // With CN2 off, both checks are 0, but the entry still carries the
                            // credentials and is written into the split-flow JSON.
                            accCn2InfoBean?.cn2Check = 0
                            accCn2InfoBean?.cn2DnCheck = 0
                        }
                        // The five-tuple config is cleared on every run, so a config from an
                        // earlier link is not reused when the feature is off.
                        accFiveTupleBean = null
                        qyAccStatistics?.recordStep(224)

                        val useFiveTuple = QyAccelerator.peekInstance()?.getQyAccConfig()?.isFiveTuple() ?: false
                        if (useFiveTuple) {
                            qyAccStatistics?.recordStep(225)
                            // The server may leave five_tuple_config null, and the haProxy section
                            // is then left out of the split-flow JSON.
                            accFiveTupleBean = this.five_tuple_config
                        } else {
                            AppLogger.getInstance().logMessage("=====load====five==tuple====off=>")
                        }

                        // This is reached on every path except an invalid response or a missing
                        // cn2_config when CN2 is required.
                        execUnifiedApiAccSplitFlow(unifiedAcctGameBean)
                    } ?: kotlin.run {
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            260,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_traffic_link_invalid),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                    }
                }

            }
        )
    }
    //endregion

    //region 获取分流配置信息
    private fun execUnifiedApiAccSplitFlow(
        unifiedAcctGameBean: QyAcctGameInfo
    ) {
        // 获取用户绑定的单个游戏分流配置
        val configAppList: MutableList<String> = mutableListOf()
        // a.该游戏本身的包名
        unifiedAcctGameBean.sdkUseGameAccInfo?.getPackage_name()?.let {
            // The game's own package comes first, followed by the login app packages from the
            // detail response, with null entries skipped.
            configAppList.add(it)
        }

        // If the detail is null, only the game package can be collected.
        unifiedAcctDetailBean?.getLogin_app_package_name_list()?.forEach {
            it?.let { packageName ->
                configAppList.add(packageName)
            }
        }

        // 游戏账号下使用包名列表配置
        if (configAppList.isNotEmpty()) {
            // An empty collection is not written, so a list the game already has is never replaced
            // by an empty one.
            unifiedAcctGameBean.sdkUseGameAccInfo?.setExtraAccPkgNameList(configAppList)
        }

        var otherJsonStr: String? = null

        // custom_config is parsed again from its toString form into a JSONObject.
        val JsonInfo: JSONObject? = unifiedAcctDetailBean?.getCustom_config()?.let {
            JSONObject(it.toString())
        }
        JsonInfo?.apply {
            try {
                // qyproxy_game_config is passed on as a string whether the server sent a string or
                // a nested JSON value. A nested value is serialized with toString.
                if (this.has("qyproxy_game_config")) {
                    val objectValue = this.opt("qyproxy_game_config")
                    if (objectValue != null) {
                        otherJsonStr = if (objectValue is String)
                            objectValue
                        else
                            objectValue.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        // With split flow off, no request is made and no config file is written. The final step
        // receives a null split-flow config, but otherJsonStr is still passed.
        val useSplitFlow = QyAccelerator.peekInstance()?.getQyAccConfig()?.isNeedSplitFlow() ?: false
        if (useSplitFlow) {
            // split_flow_flag comes from the selected zone, and conf_version is sent empty.
            QyReqRequester.getInstance().execReqApiRequest(
                reqUrl = "${QyAccelerator.peekInstance()?.getQyAccConfig()?.getServerAddressBase()}/api/accelerate_bff/v1/acct_object/split_flow",
                reqType = QyReqRequester.RequestType.GetByNormal,
                headerMap = mutableMapOf(
                    "app_no" to unifiedAcctGameBean.sdkUseGameAccInfo?.getId()?.toString(),
                    "app_type" to QyAccelerator.peekInstance()
                        ?.getQyAccConfig()?.getAppType(),
                    "client_type" to QyAccelerator.peekInstance()?.getQyAccConfig()?.getClientType()?.toString(),
                    "split_flow_flag" to unifiedAcctGameBean.sdkUseGameAccZone?.getSplit_flag(),
                    "conf_version" to ""
                ),
                isAddCommonHeader = false,
                reqCallBack = object : QyReqRequesterAllCallback() {
                    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
                        AppLogger.getInstance().logMessage("=====load====flow====err=>(${httpCode})$errMsg")

                        if (checkHttpErrorCodeHint.invoke(httpCode, errMsg) == true) {
                            return false
                        }
                        QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                            "QyAccProcessStrategyCallBackTag",
                            271,
                            QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                                AppStringRes.StringRes.acc_split_flow_request_failed
                            ),
                            constantVariableBean.getEventGameInfo(),
                            constantVariableBean.getEventExtraInfo()
                        )
                        return false
                    }

                    override fun onSuccess(responseBodySuccess: String?, reqUrlParam: Any?, reqFlagParam: Any?) {
                        // The checks run in order: an unparsable body gives 270, and a missing or
                        // blank split_flow gives 272 through the run block below.
                        val jsonObjectData: JSONObject? = AcctJsonHelper.parseJsonObject(responseBodySuccess)
                        if (jsonObjectData == null) {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                270,
                                QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                                    AppStringRes.StringRes.acc_split_flow_response_invalid
                                ),
                                constantVariableBean.getEventGameInfo(),
                                constantVariableBean.getEventExtraInfo()
                            )
                            return
                        }
                        // The apply block runs on the response object, so
                        // this.getString("split_flow") below reads the encrypted payload.
                        jsonObjectData.takeIf {
                            it.has("split_flow")
                                    && !it.getString("split_flow").isNullOrBlank()
                        }?.apply {
                            // The AES password and IV both come from the accelerator config, and
                            // the result is text that is parsed as JSON next.
                            val aesDecryptStr =
                                AesCipher.getInstance().decryptWithDerivedKey(
                                    QyAccelerator.peekInstance()?.getQyAccConfig()?.getAesDecryptPwd(),
                                    QyAccelerator.peekInstance()?.getQyAccConfig()?.getAesDecryptIvS(),
                                    this.getString("split_flow")
                                )

                            var newSplitFlowJsonObj: JSONObject? = null
                            try {
                                // Any parse exception is logged and reported as 273, and the
                                // return then leaves the whole onSuccess.
                                newSplitFlowJsonObj = AppLogger.getInstance().parseJson(aesDecryptStr)?.let { it ->
                                    JSONObject(it)
                                }
                            } catch (e: Exception) {
                                newSplitFlowJsonObj = null
                                AppLogger.getInstance()
                                    .logMessage("====分流Json转换异常====>:${e.message}")
                            }

                            newSplitFlowJsonObj
                                ?: kotlin.run {
                                    QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                        "QyAccProcessStrategyCallBackTag",
                                        273,
                                        QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                                            AppStringRes.StringRes.acc_split_flow_parse_failed
                                        ),
                                        constantVariableBean.getEventGameInfo(),
                                        constantVariableBean.getEventExtraInfo()
                                    )
                                    return
                                }

                            // The first local address becomes the primary entry, and the whole
                            // list plus the value 24 go into the local server entry.
                            val accLocalAddressList: List<String> = AppLogger.getInstance().getLocalAddressList(
                                QyAccelerator.peekInstance()?.getQyApplication()
                            )
                            // The cache JSON gets isExclusiveNode, divert and cn2 on every run.
                            // mmdbPath is added only for an existing file, local only when
                            // serialization succeeds, and haProxy only when a five-tuple config is
                            // set.
                            val configJsonResultObj = JSONObject()
                            configJsonResultObj.put(
                                "isExclusiveNode",
                                true == isUseExclusiveNode()
                            )

                            // divert holds the decrypted split-flow object exactly as the server
                            // sent it.
                            configJsonResultObj.put("divert", newSplitFlowJsonObj)

                            // A flag-1 or flag-2 path is included only if the file still exists at
                            // this moment, for example after a download that was in progress has
                            // finished.
                            getUseGeoIpDbFilePath()?.takeIf {
                                it.isNotBlank()
                            }?.let {
                                if (File(it).exists()) {
                                    configJsonResultObj.put("mmdbPath", it)
                                }
                            }

                            // The GeoIp flag and path are reported even when mmdbPath was not
                            // added.
                            qyAccStatistics?.recordGeoMmdb(
                                getUseGeoIpDbFileFlag(),
                                getUseGeoIpDbFilePath()
                            )

                            // The CN2 entry built in the traffic-link step is wrapped and
                            // serialized. A null entry still goes through the wrapper.
                            AcctJsonHelper.toJson(DomainSplitFlowConfig.Cn2Info(accCn2InfoBean))?.let {
                                configJsonResultObj.put("cn2", JSONObject(it))
                            }

                            // The first field is an empty string.
                            val localInfoServer = DomainSplitFlowConfig.LocalInfo.Server(
                                "",
                                accLocalAddressList[0],
                                accLocalAddressList,
                                24
                            )
                            AcctJsonHelper.toJson(DomainSplitFlowConfig.LocalInfo(localInfoServer))?.let {
                                configJsonResultObj.put("local", JSONObject(it))
                            }

                            accFiveTupleBean?.let { fiveTuple ->
                                AcctJsonHelper.toJson(
                                    DomainSplitFlowConfig.HaProxy(
                                        fiveTuple.getNode_list(), fiveTuple.getExclusive_node_list()
                                    )
                                )?.let {
                                    configJsonResultObj.put("haProxy", JSONObject(it))
                                }
                            }

                            val configJsonStrHasNull: String = configJsonResultObj.toString()
                            AppLogger.getInstance()
                                .logMessage("=======saveAccSplitFlowConfigJson====>:length=${configJsonStrHasNull.length}")
                            // 缓存分流配置节点数据
                            val fileHelper = AccSdkHelper2.getInstance()
                            // The file location comes from accSplitFlowCachePath for the current
                            // application.
                            val fileConfig = File(
                                AccSdkHelper2.getInstance().accSplitFlowCachePath(
                                    QyAccelerator.peekInstance()?.getQyApplication()
                                )
                            )
                            // This cached file is the assembled JSON. The typed config parsed
                            // below is used only for its ns_server.
                            fileHelper.writeFile(
                                fileConfig,
                                configJsonStrHasNull
                            )

                            // The decrypted text is parsed a second time, this time into
                            // DomainSplitFlowConfig.
                            val newSplitFlowResultObj: DomainSplitFlowConfig? = AcctJsonHelper.fromJson(
                                AppLogger.getInstance().parseJson(aesDecryptStr),
                                DomainSplitFlowConfig::class.java
                            )
                            // otherJsonStr was extracted before the request and is passed along
                            // unchanged.
                            finialStartGameAccForStartVpn(
                                unifiedAcctGameBean,
                                otherJsonStr,
                                newSplitFlowResultObj
                            )
                        } ?: kotlin.run {
                            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                                "QyAccProcessStrategyCallBackTag",
                                272,
                                QyAccelerator.peekInstance()?.getQyApplication()?.getString(
                                    AppStringRes.StringRes.acc_split_flow_missing
                                ),
                                constantVariableBean.getEventGameInfo(),
                                constantVariableBean.getEventExtraInfo()
                            )
                        }
                    }
                }
            )
        } else {
            AppLogger.getInstance().logMessage("=====load====flow====off=>")
            // With split flow off, ns_server ends up null in the final call.
            finialStartGameAccForStartVpn(
                unifiedAcctGameBean,
                otherJsonStr,
                null
            )

        }
    }
    //endregion

    //region 最后的启动加速用配置
    private fun finialStartGameAccForStartVpn(
        unifiedAcctGameBean: QyAcctGameInfo,
        otherJsonStr: String?,
        newSplitFlowResultObj: DomainSplitFlowConfig?
    ) {
        // The arguments, in order, are: game, used node, retry node, force-local flag, acct_flag,
        // otherJsonStr, a fixed false, ns_server, select_acct_flag, the TLS SNI list, and null.
        accUsedNodeBean?.also { usedNodeBean ->
            startGameAccForStartVpn?.invoke(
                unifiedAcctGameBean,
                usedNodeBean,
                accRetryNodeBean,
                unifiedAcctDetailBean?.takeIf {
                    // A null detail or a null flag gives false. Only an explicit true passes true.
                    true == it.is_force_local_flag()
                }?.run {
                    true
                } ?: false,
                unifiedAcctDetailBean?.getAcct_flag(),
                otherJsonStr,
                false,
                newSplitFlowResultObj?.getNs_server(),
                unifiedAcctDetailBean?.getSelect_acct_flag(),
                getParseTlsSniConfigList(),
                null
            )
        } ?: kotlin.run {
            // Without a used node, the same event 250 as for an empty node list is sent, so the
            // two cases share one code.
            QyAccelerator.peekInstance()?.notifyOnVpnEventCallBack(
                "QyAccProcessStrategyCallBackTag",
                250,
                QyAccelerator.peekInstance()?.getQyApplication()?.getString(AppStringRes.StringRes.acc_node_list_empty),
                constantVariableBean.getEventGameInfo(),
                constantVariableBean.getEventExtraInfo()
            )
            return
        }

    }

    /**
     * The list is built only when TLS is required. The TLS_SNI attribute of the init config is
     * parsed as a JSON array of strings.
     */
    private fun getParseTlsSniConfigList(): ArrayList<String>? {
        if (QyAccelerator.peekInstance()?.getQyAccConfig()?.isNeedTls() != true) {
            return null
        }
        var list: ArrayList<String>? = null
        try {
            // Only the first attribute with the TLS_SNI key is used.
            val tlsSni = unifiedInitConfigBean?.getGlobal_extra_attr()?.firstOrNull {
                it?.getKey() == "TLS_SNI"
            }?.getValue()
            val array = AcctJsonHelper.parseJsonArray(tlsSni)
            if (null != array && array.length() > 0) {
                val count = array.length()
                for (idx in 0 until count) {
                    // A non-string entry makes this cast throw. The catch then returns whatever
                    // was collected up to that entry.
                    val item = array.opt(idx) as String?
                    item?.let {
                        // The list is created lazily, so an empty array or one with only null
                        // entries returns null rather than an empty list.
                        if (list == null) {
                            list = ArrayList()
                        }
                        list?.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For example, the array ["x","y"] returns a list of two names.
        return list
    }
    //endregion
    //endregion

    //region 查询

    open fun setAccCommonlyParam(paramVal: Any?, paramKey: VpnCallback.ParamKey? = null): Boolean? {

        // The base version handles no parameter and returns null.
        return null
    }

    fun getUnifiedAcctDetailBean(): UnifiedAcctDetailBean? {
        return unifiedAcctDetailBean
    }

    fun setUnifiedAcctDetailBean(unifiedAcctDetailBean: UnifiedAcctDetailBean?) {
        this.unifiedAcctDetailBean = unifiedAcctDetailBean
    }

    /**
     * The first matching MUTI_TUNNEL_CONFIG attribute supplies the dual-channel JSON, and the
     * result is null when the init config is missing.
     */
    private fun getDualChannelConfigJson(): String?{
        return unifiedInitConfigBean?.getGlobal_extra_attr()?.firstOrNull {
            it?.getKey() == "MUTI_TUNNEL_CONFIG"
        }?.getValue()
    }

    fun getUnifiedInitConfigBean(): UnifiedInitConfigBean? {
        return unifiedInitConfigBean
    }

    fun setUnifiedInitConfigBean(unifiedInitConfigBean: UnifiedInitConfigBean?) {
        this.unifiedInitConfigBean = unifiedInitConfigBean
    }

    /**
     * The selected zone's id wins when it is non-null. For example, zone id 5 gives 5, while a
     * missing zone or zone id gives the game's own id.
     */
    fun getCurGameUseZoneId(qyAccGameInfo: QyAcctGameInfo): Int? {
        return qyAccGameInfo.sdkUseGameAccZone?.takeIf {
            null != it.getId()
        }?.run {
            getId()
        } ?: qyAccGameInfo.sdkUseGameAccInfo?.getId()
    }
    //endregion

    //region 回调接口
    // //获取区域内支持的所有游戏列表
    public interface OnLoadQyGameLibraryDataCallBack {
        fun loadQyGameLibraryData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            gameLibraryList: List<QyGameInfoBean.Game>? = null
        )
    }

    // //获取游戏拥有的加速区
    public interface OnLoadQyGameZoneDataCallBack {
        fun loadQyGameZoneData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            gameZoneMap: Map<String, List<QyGameInfoBean.Game.ZoneInfo>>? = null
        )
    }

    //获取用户账号的加速过期日期
    public interface OnLoadQyUserAccExpiredDateCallBack {
        /**
         * A failed call leaves both millisecond values at their default of -1 and the date null.
         */
        fun loadQyUserAccExpiredDate(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            userCanAccMills: Long? = -1,
            userAccExpiredMills: Long? = -1,
            userAccExpiredDate: String? = null
        )
    }

    //获取区域内支持的所有节点列表
    public interface OnLoadQyNodeLibraryDataCallBack {
        fun loadQyNodeLibraryData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            nodeLibraryList: List<QyAcctNodeBean.Node>? = null
        )
    }

    //获取扫描游戏列表
    public interface OnScanQyGameCallBack {
        fun loadQyGamesData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            gameList: MutableList<QyGameInfoBean.Game>? = null
        )
    }

    /**
     * The ranking and category callbacks deliver a whole bean instead of a plain game list.
     */
    public interface OnGameRankingListCallBack {
        fun loadQyGamesData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            data: QyRankingListBean? = null
        )
    }
    public interface OnGameCategoryListCallBack {
        fun loadQyGamesData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            data: QyGameCategoryListBean? = null
        )
    }

    //游戏搜索回调接口
    public interface OnSearchGameCallBack {
        fun loadQyGamesData(
            isSuccess: Boolean,
            errCode: Int? = 0,
            errMsg: String? = "OK",
            gameList: MutableList<QyGameInfoBean.Game>? = null
        )
    }

    //获取游戏信息回调接口
    public interface OnGameInfoListCallBack {
        fun loadQyGamesData(
            isSuccess: Boolean, errCode: Int? = 0, errMsg: String? = "OK",
            gameList: MutableList<QyGameInfoBean.Game>? = null
        )
    }

    //上传游戏信息回调接口
    public interface OnReportGameListCallBack {
        fun reportQyGamesData(
            isSuccess: Boolean, errCode: Int?, errMsg: String?
        )
    }

    //获取用户账号是否有权限加速的
    public interface OnLoadQyUserPermissionDataCallBack {
        /**
         * Base calls always pass null for both the account list and the server timestamp.
         */
        fun loadQyUserPermissionData(
            isSuccess: Boolean, errCode: Int? = 0, errMsg: String? = "OK",
            userPermissionList: List<QyUserInfoBean.QyUserInfoEntity.Account>? = null,
            serverTimestamp: Long? = null
        )
    }
    //endregion

    //region 其他

    fun isUseExclusiveNode(): Boolean? {
        return isUseExclusiveNode
    }

    /**
     * This changes the isExclusiveNode value written into later split-flow configs, and overrides
     * the value read at construction.
     */
    fun setUseExclusiveNode(isUseExclusiveNode: Boolean?) {
        this.isUseExclusiveNode = isUseExclusiveNode
    }

    fun getServerNtpTimeFlag(): Int {
        return serverNtpTimeFlag
    }

    fun setServerNtpTimeFlag(serverNtpTimeFlag: Int) {
        this.serverNtpTimeFlag = serverNtpTimeFlag
    }

    fun getUseGeoIpDbFileFlag(): Int? {
        return useGeoIpDbFileFlag
    }

    fun setUseGeoIpDbFileFlag(useGeoIpDbFileFlag: Int?) {
        this.useGeoIpDbFileFlag = useGeoIpDbFileFlag
    }

    fun getUseGeoIpDbFilePath(): String? {
        return useGeoIpDbFilePath
    }

    fun setUseGeoIpDbFilePath(useGeoIpDbFilePath: String?) {
        this.useGeoIpDbFilePath = useGeoIpDbFilePath
    }

    /**
     * This returns null when the application or its files directory is unavailable, which turns
     * off the GeoIp scan.
     */
    private fun getGeoIpCacheFolder(): String? {
        val path = QyAccelerator.peekInstance()?.getQyApplication()?.filesDir?.absolutePath
        return if (path.isNullOrBlank()) {
            null
        } else {
            "$path${File.separator}geoIp"
        }
    }

    fun setDebugTestAccIpStr(debugTestAccIpStr: String?) {
        this.debugTestAccIpStr = debugTestAccIpStr
    }

    fun getDebugTestAccIpStr(): String? {
        return debugTestAccIpStr
    }

    /**
     * This flag decides whether randomly picked or BGP-backed CN2 addresses get check flag 1
     * during the traffic-link step.
     */
    fun setHotUpdateOpened(isHotUpdateOpened: Boolean) {
        this.isHotUpdateOpened = isHotUpdateOpened
    }

    fun isHotUpdateOpened(): Boolean {
        return isHotUpdateOpened
    }

    /**
     * A false value here rejects every start with event 220, whatever permission the server
     * grants.
     */
    fun setHasAcctPermission(isHasAcctPermission: Boolean){
        this.isHasAcctPermission = isHasAcctPermission
    }

    fun isHasAcctPermission(): Boolean{
        return isHasAcctPermission
    }

    //endregion
}
