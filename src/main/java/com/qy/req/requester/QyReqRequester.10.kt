package com.qy.req.requester

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.alibaba.cloudapi.qy.signature.SignerFactoryManager
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener
import com.qy.req.requester.listener.OnQyReqDynamicParamsListener
import com.qy.req.requester.listener.OnQyReqLogEventListener
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener

/**
 * Holds the settings given to init and the backup-domain state. requestErrorUrlMap and
 * reqErrOriginHostMap are keyed by the same URL path and are written and removed together.
 */
class QyReqRequester {

    /**
     * 获取重试地址
     */
    interface RetryCallback {
        /**
         * In the gateway-key failure path of execReqApiRequest, this re-enters execReqApiRequest
         * with retryUrl and the already merged parameter map.
         */
        fun retry(retryUrl: String)
    }

    private var appKey: String? = null//网关签名UserKey
    private var apiGatewaySecret: String? = null//网关签名UserSecret
    private var apiGatewaySignMethod: String? = null//网关签名Method
    private var defaultDomain: String? = null

    private var backupDomainList: ArrayList<String>? = null
    var domainCorrespondBackUpKeyMap: HashMap<String, String>? = null//域名匹配备用数组对应key
        private set
    private var application: Application? = null
    private var activity: Activity? = null
    private var debug: Boolean = false
    private var apiKeyForCode: String? = null
    private var basePath: String? = null
    private var appKey2: String? = null
    private var commonHeaderMap: Map<String, String>? = null
    private var commonParamMap: Map<String, String>? = null
    private var defaultParam: String? = null
    private var useInSdk: Boolean? = false
    private var enabled: Boolean? = useInSdk
    private var readTimeoutSeconds: Int = 5
    private var connectTimeoutSeconds: Int = 8
    private var debugEnabled: Boolean? = null
    private var reuseLastOkBackupDomain: Boolean? = null//是否重用上次访问正常的备用域名
    private var unifiedSwitchApiBackupDomain: Boolean? = null//是否统一切换备用域名
    /**
     * Backup key to an ordered list of backup hosts. The index stored in requestErrorUrlMap
     * selects the entry.
     */
    var backUpKeyCorrespondBackUpUrlMap: HashMap<String, ArrayList<String>> = HashMap()
        private set
    var requestErrorUrlMap: HashMap<String, Int> = HashMap()//Url路径,备用域名下标
        private set
    var reqErrOriginHostMap: HashMap<String, String> = HashMap()//Url路径,出错时的原始域名
        private set
    private var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null//动态header
    private var dynamicParamsListener: OnQyReqDynamicParamsListener? = null//动态参数
    private var stateListener: QyReqRequesterStateListener? = null//通用状态监听
    private var appId: String? = null
    private var cacheNamespace: String? = null
    private var cacheSubKey: String? = null
    private var cookieName: String? = null
    private var primaryHeaderName: String? = null
    private var appKey3: String? = null
    private var appKey4: String? = null

    /**
     * SdkInit
     */
    fun init(
        application: Application,
        isDebug: Boolean,
        apiKeyForCode: String?,
        commonLoadingMsgStr: String?,
        isBuildInLoadingShow: Boolean?,
        commonBaseUrl: String?,
        commonUserAgent: String?,
        commonHeaderMap: Map<String, String>?,
        commonParamMap: Map<String, String>?,
        apiGateWayKey: String?,
        apiGateWaySecret: String?,
        apiGateWaySignMethod: String?,
        traceIdKey: String?,
        isUseInSdk: Boolean?,
        readTimeoutSecond: Int?,
        connectTimeoutSecond: Int?,
        saasAppIdKey: String?,//Saas
        saasAppIdVal: String?,//Saas
        saasProductLineKey: String?,//Saas
        saasProductLineVal: String?,//Saas
        saasTokenResKey: String?,//Saas
        saasTokenReqKey: String?,//Saas
        isThrowNotInit: Boolean?,//未初始化时是否抛出异常,默认false,不抛出异常
        onQyReqDynamicHeaderListener: OnQyReqDynamicHeaderListener?,
        onQyReqDynamicParamsListener: OnQyReqDynamicParamsListener?,
        commonReqRequesterStateListener: QyReqRequesterStateListener?
    ) {
        // When this branch returns, nothing below runs: no field is set, no lifecycle callbacks
        // are registered and SignerFactoryManager is not initialised.
        val processName = QyReqUtilsTool.instance.getProcessName(
            application, android.os.Process.myPid(), application.packageName
        )
        // Initialisation continues only when getProcessName gives null or a blank string.
        val isInitContextNotMainProcess = processName != null && !processName.isBlank()
        if (isInitContextNotMainProcess) {
            if (isDebug) {
                QyReqUtilsTool.instance.logSafely("=======QyReqRequester====(sdkVerCode:20250110_172758)ApplicationContext is Null Or Not App main process execution to initialize the QySdk:${QyReqRequester::class.java.simpleName}, interrupt initialization process!(processInfo:${android.os.Process.myPid()}/$processName)")
            }
            return
        }
        this.application = application
        debug = isDebug
        this.apiKeyForCode = apiKeyForCode//RequesterCodeApiKey
        defaultParam = commonLoadingMsgStr
        debugEnabled = isBuildInLoadingShow
        basePath = commonBaseUrl
        appKey2 = commonUserAgent
        this.commonHeaderMap = commonHeaderMap
        this.commonParamMap = commonParamMap
        appKey = apiGateWayKey
        this.apiGatewaySecret = apiGateWaySecret
        this.apiGatewaySignMethod = apiGateWaySignMethod
        this.defaultDomain = traceIdKey
        this.useInSdk = isUseInSdk
        primaryHeaderName = saasAppIdKey//Saas
        cacheNamespace = saasAppIdVal//Saas
        appId = saasProductLineKey//Saas
        cacheSubKey = saasProductLineVal//Saas
        cookieName = saasTokenResKey//Saas
        appKey4 = saasTokenReqKey//Saas
        enabled = isThrowNotInit
        // A null argument keeps the defaults of 5 seconds read and 8 seconds connect.
        if (readTimeoutSecond != null) {
            readTimeoutSeconds = readTimeoutSecond
        }
        if (connectTimeoutSecond != null) {
            connectTimeoutSeconds = connectTimeoutSecond
        }
        dynamicHeaderListener = onQyReqDynamicHeaderListener
        dynamicParamsListener = onQyReqDynamicParamsListener
        stateListener = commonReqRequesterStateListener
        QyReqUtilsTool.instance.logSafely("====init====>初始化Qy网络请求Tool,sdkVerCode:20250110_172758,application:$application")
        application.registerActivityLifecycleCallbacks(object:
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Only this callback writes activity, so it holds the most recently resumed Activity.
            override fun onActivityResumed(activity: Activity) {
                this@QyReqRequester.activity = activity
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
        SignerFactoryManager.init()//直接初始化,不用异步处理
    }

    enum class RequestType { GetByNormal, GetByGateWay, PostByNormal, PostByRaw, PostByForm, PostByGateWay, PatchByNormal, PatchByForm, PatchByGateWay, PutByNormal, PutByForm, PutByGateWay, DeleteByNormal, DeleteByGateWay, Download, UploadByPost, UploadByPut }

    fun execReqApiRequest(
        urlStr: String,
        reqNetType: RequestType,
        paramMap: Map<String, String>?,
        headerMap: Map<String, String>?,
        requestBody: String?,
        fileBytes: ByteArray?,
        fileName: String?,
        contentType: String?,
        retryTimes: Int?,
        tag: Any?,
        requestTag: String?,
        useCache: Boolean?,
        showLoading: Boolean = false,
        stateListener: QyReqRequesterStateListener?,
        callback: QyReqRequesterCallback?
    ) {
        // On a false result the callback is not invoked here and no request is sent.
        if (!checkNecessaryContext()) {
            return
        }
        //region 动态参数相关
        var tempParamMapModel: HashMap<String, String>? = null
        // Merge order decides duplicate keys: caller params first, then dynamic params, then
        // common params, and each putAll overwrites. For example, caller {a=1}, dynamic {a=2} and
        // common {a=3} end as {a=3}. The map stays null when all three are empty. The caller's map
        // is copied, never modified.
        if (paramMap?.isNotEmpty() == true) {
            tempParamMapModel = HashMap()
            tempParamMapModel.putAll(paramMap)
        }
        val onLoadDynamicParams: Map<String, String>? =
            dynamicParamsListener?.onLoadDynamicParams(urlStr, reqNetType)
        if (onLoadDynamicParams?.isNotEmpty() == true) {
            if (null == tempParamMapModel) {
                tempParamMapModel = HashMap()
            }
            tempParamMapModel.putAll(onLoadDynamicParams)
        }
        //动态公共请求参数Map
        if (commonParamMap?.isNotEmpty() == true) {
            if (tempParamMapModel == null) {
                tempParamMapModel = HashMap()
            }
            tempParamMapModel.putAll(commonParamMap!!)
        }
        //endregion
        if (isGateWayRequest(reqNetType)) {
            // Requests for which isGateWayRequest is true need both a key and a secret. Otherwise
            // the request fails with code 777 before any dispatch.
            if (appKey.isNullOrBlank() || apiGatewaySecret.isNullOrBlank()) {
                onApiFailure(
                    application,
                    urlStr,
                    tag,
                    showLoading,
                    callback,
                    "No Parameters",
                    777,
                    "网关请求key或secret参数为空",
                    false,
                    requestTag,
                    useCache,
                    headerMap,
                    null,
                    stateListener,
                    object : RetryCallback {
                        override fun retry(retryUrl: String) {
                            execReqApiRequest(
                                retryUrl,
                                reqNetType,
                                tempParamMapModel,
                                headerMap,
                                requestBody,
                                fileBytes,
                                fileName,
                                contentType,
                                retryTimes,
                                tag,
                                requestTag,
                                useCache,
                                showLoading,
                                stateListener,
                                callback
                            )
                        }
                    })
                return
            }
        }
        // requestBody, fileBytes and fileName reach only the upload branch. The download branch
        // does not receive reqNetType.
        when (reqNetType) {
            RequestType.GetByNormal, RequestType.GetByGateWay -> {
                execGetRequest(
                    urlStr,
                    reqNetType,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    stateListener,
                    callback
                )
            }
            RequestType.PostByNormal, RequestType.PostByRaw, RequestType.PostByForm, RequestType.PostByGateWay -> {
                execPostRequest(
                    urlStr,
                    reqNetType,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    stateListener,
                    callback
                )
            }
            RequestType.PatchByNormal, RequestType.PatchByForm, RequestType.PatchByGateWay -> {
                execPatchRequest(
                    urlStr,
                    reqNetType,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    stateListener,
                    callback
                )
            }
            RequestType.PutByNormal, RequestType.PutByForm, RequestType.PutByGateWay -> {
                execPutRequest(
                    urlStr,
                    reqNetType,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    stateListener,
                    callback
                )
            }
            RequestType.DeleteByNormal, RequestType.DeleteByGateWay -> {
                execDeleteRequest(
                    urlStr,
                    reqNetType,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    stateListener,
                    callback
                )
            }
            RequestType.Download -> {
                execDownloadRequest(
                    urlStr,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    stateListener,
                    callback
                )
            }
            RequestType.UploadByPost, RequestType.UploadByPut -> {
                execUploadRequest(
                    urlStr,
                    reqNetType,
                    tempParamMapModel,
                    headerMap,
                    contentType,
                    retryTimes,
                    tag,
                    requestTag,
                    useCache,
                    showLoading,
                    requestBody,
                    fileBytes,
                    fileName,
                    stateListener,
                    callback
                )
            }
            else -> {
            }
        }
    }

    /**
     * 启用备用域名能力
     */
    fun enableBackupDomainAbility(
        requestBackUpServerAddressAry: ArrayList<String>?,
        requestBackUpUrlAddress: String?,
        domainCorrespondBackUpKeyMap: HashMap<String, String>?,
        isReuseLastOkBackupDomain: Boolean?,
        isUnifiedSwitchApiBackupDomain: Boolean?,
        selfUserAgent: String?,
        selfHeaderMap: Map<String, String>?,
        isUseCacheJson: Boolean?,
        callback: (() -> Unit)?
    ) {
        // The lists and map are stored by reference, not copied.
        backupDomainList = requestBackUpServerAddressAry
        this.domainCorrespondBackUpKeyMap = domainCorrespondBackUpKeyMap
        reuseLastOkBackupDomain = isReuseLastOkBackupDomain
        unifiedSwitchApiBackupDomain = isUnifiedSwitchApiBackupDomain
        QyReqUtilsTool.instance.logSafely("====initForBackupDomainData====启用设置备用域名数据==>isReuseLastOkBackupDomain:$reuseLastOkBackupDomain==>isUnifiedSwitchApiBackupDomain:$isUnifiedSwitchApiBackupDomain")
        initForBackupDomainData(requestBackUpUrlAddress, selfUserAgent, selfHeaderMap, isUseCacheJson, 0, callback)
    }

    /**
     * 获取域名对应备用地址(对外)
     */
    fun getErrUrlBackUpHost(errHostName: String?, errUrlPath: String?): String? {
        // Resolution chain: path to index via requestErrorUrlMap, then host to key via
        // domainCorrespondBackUpKeyMap, then key to host list. For example, index 1 with the list
        // [b0, b1] gives b1. An index past the end throws, the exception is caught, and the result
        // is null.
        try {
            val errUrlCount = requestErrorUrlMap[errUrlPath]
            var getDoBackupHost: String? = null
            if (errUrlCount != null) {
                val backUpKey = domainCorrespondBackUpKeyMap?.get(errHostName)
                val purgedBackUpUrl = if (backUpKey != null) {
                    backUpKeyCorrespondBackUpUrlMap[backUpKey]
                } else {
                    null
                }
                if (purgedBackUpUrl?.isNotEmpty() == true) {
                    getDoBackupHost = purgedBackUpUrl[errUrlCount]
                }
            }
            return getDoBackupHost
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("==========获取备用域名异常=====>${e.message}")
        }
        return null
    }

    fun disableBackupDomainAbility() {
        try {
            backupDomainList = null
            domainCorrespondBackUpKeyMap = null
            backUpKeyCorrespondBackUpUrlMap.clear()
            requestErrorUrlMap.clear()
            reqErrOriginHostMap.clear()
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("====disableBackupDomainAbility====禁用域名备份能力异常==>${e.message}")
        }
    }

    /**
     * 网页加载前检查是否需要替换为已记录的备用域名
     */
    fun checkLoadReplaceWebUrl(loadUrlStr: String?): String? {
        // A null or blank input gives null. A URL with no path is returned unchanged.
        if (loadUrlStr.isNullOrBlank()) {
            return null
        }
        var replaceLoadUrl: String = loadUrlStr
        val uri = Uri.parse(loadUrlStr)
        val encodedPath = uri.encodedPath
        if (encodedPath.isNullOrBlank()) {
            return loadUrlStr
        }
        // The origin is only scheme and host, so the port is not part of the key.
        val originHost = "${uri.scheme}://${uri.host}"
        //同一原始域名下已切换过备用域名的,沿用其下标
        if (reqErrOriginHostMap.isNotEmpty() && !requestErrorUrlMap.containsKey(encodedPath)) {
            for (errUrlPath in reqErrOriginHostMap.keys) {
                if (reqErrOriginHostMap[errUrlPath] == originHost) {
                    val errIndex = requestErrorUrlMap[errUrlPath]
                    if (errIndex != null) {
                        requestErrorUrlMap[encodedPath] = errIndex
                        reqErrOriginHostMap[encodedPath] = originHost
                        break
                    }
                }
            }
        }
        val originHostName = reqErrOriginHostMap[encodedPath]
        var errUrlBackUpHost: String? = if (originHostName.isNullOrBlank()) {
            null
        } else {
            getErrUrlBackUpHost(originHostName, encodedPath)
        }
        if (!errUrlBackUpHost.isNullOrBlank()) {
            if (errUrlBackUpHost.endsWith("/")) {
                errUrlBackUpHost = errUrlBackUpHost.substring(0, errUrlBackUpHost.length - 1)
            }
            // Only the encoded path is appended, so query and fragment are dropped. For example,
            // backup "B/" with path "/p" gives "B/p".
            val replaceUrl = "$errUrlBackUpHost$encodedPath".replace("///", "//")
            if (!replaceUrl.isBlank()) {
                replaceLoadUrl = replaceUrl
            }
            QyReqUtilsTool.instance.logSafely("=============>需要替换加载的网页域名重试链接:$replaceLoadUrl")
        }
        return replaceLoadUrl
    }

    /**
     * 网页加载出错时尝试切换备用域名重试
     */
    fun handleWebLoadUrlError(
        errorCode: Int,
        errorDesc: String?,
        failingUrl: String?,
        retryErrorCodeList: ArrayList<Int>?,
        onExecRetryLoad: (String) -> Unit,
        finallyWebLoadError: () -> Unit
    ) {
        // Suffixes are matched ignoring case. For static resources and a bare "/", neither
        // onExecRetryLoad nor finallyWebLoadError is invoked.
        if (!failingUrl.isNullOrBlank()) {
            QyReqUtilsTool.instance.logSafely("=============>加载网页页面出错了($failingUrl)==$errorCode==>$errorDesc")
        }
        //静态资源出错不做处理
        if (!failingUrl.isNullOrBlank() && (failingUrl == "/" || failingUrl.endsWith(".png", true)
                    || failingUrl.endsWith(".jpg", true) || failingUrl.endsWith(".jpeg", true)
                    || failingUrl.endsWith(".gif", true) || failingUrl.endsWith(".bmp", true)
                    || failingUrl.endsWith(".js", true) || failingUrl.endsWith(".css", true))
        ) {
            return
        }
        // A null or empty retryErrorCodeList makes every error code eligible. An invalid URL or a
        // code not in the list only logs, and neither callback runs.
        if (QyReqUtilsTool.instance.isValidUrl(failingUrl)
            && (retryErrorCodeList.isNullOrEmpty() || retryErrorCodeList.contains(errorCode))
        ) {
            QyReqUtilsTool.instance.logSafely("=============>检测是否执行替换网页域名重试:($failingUrl)")
            val uri = Uri.parse(failingUrl)
            val encodedPath = uri?.encodedPath
            if (encodedPath.isNullOrBlank()) {
                finallyWebLoadError.invoke()
            } else {
                // Each failure on the same path advances the index by one, starting at 0: the
                // first failure tries backup 0, the next tries backup 1, and so on.
                val replaceIndex = if (requestErrorUrlMap.containsKey(encodedPath)) {
                    requestErrorUrlMap[encodedPath]!! + 1
                } else {
                    0
                }
                // The origin is recorded only on the first failure. Later failures arrive on a
                // backup host but still resolve through the original host's key.
                if (!reqErrOriginHostMap.containsKey(encodedPath)) {
                    reqErrOriginHostMap[encodedPath] = "${uri.scheme}://${uri.host}"
                }
                // When no backup exists at the new index, the stored index is left unchanged and
                // the final error callback runs.
                if (!canGetErrUrlBackUpHost(reqErrOriginHostMap[encodedPath]!!, replaceIndex)) {
                    finallyWebLoadError.invoke()
                } else {
                    requestErrorUrlMap[encodedPath] = replaceIndex
                    if (requestErrorUrlMap.containsKey(encodedPath)) {
                        var errUrlBackUpHost =
                            getErrUrlBackUpHost(reqErrOriginHostMap[encodedPath]!!, encodedPath)
                        if (!errUrlBackUpHost.isNullOrBlank()) {
                            if (errUrlBackUpHost.endsWith("/")) {
                                errUrlBackUpHost = errUrlBackUpHost.substring(0, errUrlBackUpHost.length - 1)
                            }
                            val retryUrl = "$errUrlBackUpHost$encodedPath".replace("///", "//")
                            QyReqUtilsTool.instance.logSafely("=============>可以重试加载的网页域名重试链接:$retryUrl")
                            onExecRetryLoad.invoke(retryUrl)
                        } else {
                            finallyWebLoadError.invoke()
                        }
                    } else {
                        finallyWebLoadError.invoke()
                    }
                }
            }
        } else {
            QyReqUtilsTool.instance.logSafely("=============>Skip 检查替换网页域名重试:($failingUrl)")
        }
    }

    /**
     * The record is kept only when keepIfReuseOkBackup is true and reuseLastOkBackupDomain is
     * exactly true. In that case later loads of the path keep using the backup host. A null
     * setting counts as false.
     */
    fun clearErrBackUpRecord(errUrlPath: String?, keepIfReuseOkBackup: Boolean) {
        try {
            if (errUrlPath.isNullOrBlank()) return
            if (!keepIfReuseOkBackup || reuseLastOkBackupDomain != true) {
                requestErrorUrlMap.remove(errUrlPath)
                reqErrOriginHostMap.remove(errUrlPath)
            }
        } catch (e: Exception) {
            QyReqUtilsTool.instance.logSafely("==========清除备用域名异常=====>${e.message}")
        }
    }

    fun injectDoLogAspectListener(listener: OnQyReqLogEventListener?) {
        QyReqUtilsTool.instance.setLogEventListener(listener)
    }

}
