/*
 * Runs HTTP requests for an Android app over HttpURLConnection, with optional API-gateway signing
 * and per-path switching to backup hosts. execReqApiRequest merges parameters and routes by
 * request type to a request* method. That method resolves a relative URL against basePath, starts
 * the loading UI and calls a builder (get2, post3, patch, doPut, delete, download, doUpload). The
 * builder lets parseRequestUri swap in a recorded backup host, builds the ApiRequest and body,
 * stamps requestTimestamps and queues a task on the shared executor. The companion send functions
 * open the connection, apply setRequestHeaders, write the body, read the reply and end in
 * onApiSuccess, onDownloadSuccess or onApiFailure; the last goes through checkRetryUrl, which
 * walks the path's index in requestErrorUrlMap over the backup host list so a RetryCallback can
 * re-issue the request. init must run first, because checkNecessaryContext gates execReqApiRequest
 * and the backup-domain fetch on the stored application.
 */
package com.qy.req.requester

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.alibaba.cloudapi.qy.enums.HttpMethod
import com.alibaba.cloudapi.qy.enums.ParamPosition
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.alibaba.cloudapi.qy.signature.SignerFactoryManager
import com.alibaba.cloudapi.qy.util.HttpCommonUtil
import com.alibaba.cloudapi.qy.util.SignUtil
import com.qy.req.requester.bean.QyReqOnceRequestBean
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener
import com.qy.req.requester.listener.OnQyReqDynamicParamsListener
import com.qy.req.requester.listener.OnQyReqLogCheckConverter
import com.qy.req.requester.listener.OnQyReqLogEventListener
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import com.qy.req.requester.listener.QyReqRequesterTrackEventListener
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * Configuration lives in public mutable fields that init, the update* setters and
 * enableBackupDomainAbility fill. Builders and senders read those fields when each request is
 * built or sent, so a change affects only requests built afterwards. The companion keeps one
 * shared instance, but the constructor is public, so a second instance would hold its own maps,
 * executor and form boundary.
 */
class QyReqRequester {

    /**
     * The five names that contain "GateWay" make isGateWayRequest true, which turns on the
     * credential check in execReqApiRequest and the signed headers in setRequestHeaders. The
     * Normal, Raw and Form variants only choose how builders such as post3, patch and doPut encode
     * the body.
     */
    enum class RequestType {
        GetByNormal,
        GetByGateWay,
        PostByNormal,
        PostByRaw,
        PostByForm,
        PostByGateWay,
        PatchByNormal,
        PatchByForm,
        PatchByGateWay,
        PutByNormal,
        PutByForm,
        PutByGateWay,
        DeleteByNormal,
        DeleteByGateWay,
        Download,
        UploadByPost,
        UploadByPut
    }

    /**
     * Each builder and sender creates one as a closure that calls the same builder again with its
     * original arguments and a new URL, and hands it to onApiFailure. A retry therefore starts
     * over from parseRequestUri, with the backup records as they stand at that moment.
     */
    interface RetryCallback {
        fun retry(retryUrlStr: String)
    }

    /** 默认的拉取动态参数 */
    var dynamicParamsListener: OnQyReqDynamicParamsListener? = null

    /** 动态请求头 */
    var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null

    /** 默认的解析备用域名数据为domain列表 */
    var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null


    /**
     * Sent as the x-ca-key header on gateway requests. When it or apiGatewaySecret is blank,
     * execReqApiRequest fails a gateway request with code 777 before anything is built or sent.
     */
    var appKey: String? = null
    /**
     * Passed to SignUtil.sign together with the ApiRequest, whose headers setRequestHeaders has
     * filled up to that point.
     */
    var apiGatewaySecret: String? = null
    /**
     * Sent as X-Ca-Signature-Method on gateway requests, and only when non-blank; otherwise the
     * header is left out.
     */
    var apiGatewaySignMethod: String? = null
    /**
     * Sent as the user-agent header unless the caller's header map has a key spelled exactly
     * "user-agent", because that is the only spelling setRequestHeaders checks.
     */
    var appKey2: String? = null
    /**
     * First entry of getSignHeaderNames. When non-blank it is used as a header name, with appKey3
     * as that header's value, unless the caller's headers already use the same name.
     */
    var appSecret: String? = null
    /** 会话token的请求头名 */
    var appKey4: String? = null
    /**
     * Header name used for qyUserToken. When it is blank, setRequestHeaders falls back to appKey4,
     * which is the case after updateQyUserToken is called without a key.
     */
    var qyUserTokenKey: String? = null
    /**
     * Held in memory only and set through updateQyUserToken; while it is blank, requests carry the
     * value stored by saveCookies instead.
     */
    var qyUserToken: String? = null
    /**公共头map */
    var commonHeaderMap: MutableMap<String, String>? = null
    /**公共参数map */
    var commonParamMap: MutableMap<String, String>? = null
    /**全局默认参数 */
    var defaultParam: String? = null
    /**
     * Read timeout in seconds, multiplied by 1000 by each sender, so the default 5 becomes 5000
     * ms; init replaces it only when given a non-null value.
     */
    var readTimeoutSeconds: Int = 5
    /**
     * Connect timeout in seconds; the default 8 becomes 8000 ms on every connection.
     */
    var connectTimeoutSeconds: Int = 8

    /**是否展示debug弹窗 */
    var debugEnabled: Boolean? = true
    /**请求状态监听 */
    var stateListener: QyReqRequesterStateListener? = null


    /**
     * Value of the header named by appSecret; it is sent only when appSecret is non-blank, so
     * setting it alone has no effect.
     */
    var appKey3: String? = null
    var commonHeaders: HashMap<String, String> = HashMap()
    /**
     * Header value for primaryHeaderName and first half of the storage key
     * "cacheNamespace-cacheSubKey" that saveCookies writes and setRequestHeaders reads. Both
     * halves must be non-blank for that key to be used at all.
     */
    var cacheNamespace: String? = null
    /**
     * Second half of that storage key, and the header value sent under appId.
     */
    var cacheSubKey: String? = null
    /**
     * Response header name, compared case-insensitively, whose first value saveCookies stores;
     * when null no header matches.
     */
    var cookieName: String? = null

    /**
     * Header name paired with cacheNamespace; the header is added to every request only when both
     * are non-blank.
     */
    var primaryHeaderName: String? = null
    /**
     * Header name paired with cacheSubKey; the header is added only when both are non-blank.
     */
    var appId: String? = null

    /** 是否是测试环境 */
    var isDebug: Boolean = false

    /** 是否是sdk环境 */
    var isUseInSdk: Boolean? = false

    /**
     * Start time in milliseconds per exact URL string, written by each builder and read by
     * postHttpEvent and notifyOnceRequest to fill durations. get2 and download key it by the URL
     * with its query string, so a result must be reported under that same string. Starting the
     * same URL again overwrites the earlier start, and entries remain after the request ends.
     */
    val requestTimestamps: HashMap<String, Long> = HashMap()
    /**
     * Receivers of per-request track events; postHttpEvent does no work while this list is empty.
     */
    var trackEventListeners: MutableList<QyReqRequesterTrackEventListener> = mutableListOf()
    /**
     * One random UUID per instance, shared by every form-encoded body. The content-type declares
     * the boundary as "----" plus the UUID, and multipart delimiters are "--" plus the boundary,
     * which is why post3, patch and doPut write "------" plus the UUID before each part.
     */
    val boundary: String = UUID.randomUUID().toString()
    /**
     * Fixed pool of 10 threads with room for 10 waiting tasks. With all 10 threads busy and 10
     * tasks queued, the next execute throws RejectedExecutionException; each builder catches and
     * only logs it, so that request gets no result callback from this class.
     */
    val executor: ExecutorService = ThreadPoolExecutor(
        10, 10, 60, TimeUnit.SECONDS,
        ArrayBlockingQueue(10)
    )

    /**是否启用全局请求失败(网络连接失败、数据解析失败等)显示信息：true-启用、false-禁用,
     * 若是不启用,则只有在dialog/toast/network检测方法中设置的对应参数为true,才会针对request做出显示 */
    var enabled: Boolean? = false

    /* api 版本code属性key */
    var apiKeyForCode: String? = null

    /** 网关基础path */
    var basePath: String? = null

    /* 默认域名 */
    var defaultDomain: String? = null

    /* 备用域名列表 -- ArrayList<String> */
    var backupDomainList: ArrayList<String>? = null

    /* domain 对应的备用域名 key map, HashMap<domain， name> */
    var domainBackUpKeyMap:HashMap<String, String>? = null

    /**
     * Millisecond offset added to the local clock for the x-ca-timestamp header on gateway
     * requests; null counts as 0. Set through setServerLocalTimeDiffVal.
     */
    var requestTimestamp: Long? = null

    /**备用域名解析接口 */
    var backupDomainApi: String? = null

    /**是否复用上一个可用备用域名 */
    var reuseLastOkBackupDomain: Boolean? = true

    /**是否统一控制切换api和备用域名 */
    var unifiedSwitchApiBackupDomain: Boolean? = true

    /**
     * Maps a backup key to its ordered list of backup hosts, filled by parseBackupDomainJson or a
     * custom parser. domainBackUpKeyMap maps an origin to its key, and requestErrorUrlMap holds
     * the index into this list for each failing path.
     */
    var backUpKeyCorrespondBackUpUrlMap:HashMap<String, ArrayList<String>> = HashMap()
    /** Url路径 -> 备用域名下标 */
    var requestErrorUrlMap:HashMap<String, Int> = HashMap()
    /** Url路径 -> 出错时的原始域名 */
    var reqErrOriginHostMap: HashMap<String, String> = HashMap()

    /**日志开关 <默认:true> */
    var logEnabled: Boolean = true

    /**上次可用的域名(请求成功过一次就记录下来,避免后续的请求又去轮询) */
    var lastOkDomain: String? = null

    /**
     * Stays null until init passes its process check. checkNecessaryContext treats null as not
     * initialized, and the request* methods pass it to the builders as their Context.
     */
    var application: Application? = null
    /**
     * Last resumed Activity, set by the lifecycle callback registered in init, and used for
     * loading dialogs and for running the backup-domain callback on the UI thread. It is not
     * cleared when the Activity is destroyed, so readers such as initForBackupDomainData check
     * isFinishing and isDestroyed first.
     */
    var activity: Activity? = null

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
        // Asks QyReqUtilsTool for a process name, given this process id and the package name; the
        // value returned decides below whether this call configures anything.
        val processName = QyReqUtilsTool.getInstance().getProcessName(
            application, android.os.Process.myPid(), application.packageName
        )
        // A non-blank result stops init before any field is set. application then stays null, and
        // with enabled at its default false, later calls to execReqApiRequest only log and return.
        val isInitContextNotMainProcess = processName != null && !processName.isBlank()
        if (isInitContextNotMainProcess) {
            if (isDebug) {
                QyReqUtilsTool.getInstance().logSafely("=======QyReqRequester====(sdkVerCode:20250110_172758)ApplicationContext is Null Or Not App main process execution to initialize the QySdk:${QyReqRequester::class.java.simpleName}, interrupt initialization process!(processInfo:${android.os.Process.myPid()}/$processName)")
            }
            return
        }
        // From here each argument is copied into a field, often one whose name differs from the
        // parameter. setRequestHeaders, saveCookies and the track-event code read those values
        // under the field names.
        this.application = application
        this.isDebug = isDebug
        this.apiKeyForCode = apiKeyForCode//RequesterCodeApiKey
        defaultParam = commonLoadingMsgStr
        debugEnabled = isBuildInLoadingShow
        basePath = commonBaseUrl
        appKey2 = commonUserAgent
        // Map arguments are copied into new mutable maps, so updateCommonHeaderMap and
        // updateCommonParamMap later change these copies and never the caller's maps.
        this.commonHeaderMap = commonHeaderMap?.toMutableMap()
        this.commonParamMap = commonParamMap?.toMutableMap()
        appKey = apiGateWayKey
        this.apiGatewaySecret = apiGateWaySecret
        this.apiGatewaySignMethod = apiGateWaySignMethod
        // The stored name is later lower-cased and used to look up one request header, whose value
        // postHttpEvent forwards to track listeners.
        this.defaultDomain = traceIdKey
        this.isUseInSdk = isUseInSdk
        // These six values give two header name/value pairs (primaryHeaderName with
        // cacheNamespace, appId with cacheSubKey). They also give the storage key built from
        // cacheNamespace and cacheSubKey, the response header that saveCookies captures
        // (cookieName), and the request header that carries the stored value (appKey4).
        primaryHeaderName = saasAppIdKey//Saas
        cacheNamespace = saasAppIdVal//Saas
        appId = saasProductLineKey//Saas
        cacheSubKey = saasProductLineVal//Saas
        cookieName = saasTokenResKey//Saas
        appKey4 = saasTokenReqKey//Saas
        // A null argument stays null, which checkNecessaryContext treats like false, since it
        // throws only on true.
        enabled = isThrowNotInit
        // A null timeout argument keeps the current value, 5 seconds for reading and 8 for
        // connecting by default.
        if (readTimeoutSecond != null) {
            readTimeoutSeconds = readTimeoutSecond
        }
        if (connectTimeoutSecond != null) {
            connectTimeoutSeconds = connectTimeoutSecond
        }
        dynamicHeaderListener = onQyReqDynamicHeaderListener
        dynamicParamsListener = onQyReqDynamicParamsListener
        stateListener = commonReqRequesterStateListener
        QyReqUtilsTool.getInstance().logSafely("====init====>初始化Qy网络请求Tool,sdkVerCode:20250110_172758,application:$application")
        // Only onActivityResumed does anything, recording the Activity in the activity field.
        // Calling init again registers one more callback with the same effect.
        application.registerActivityLifecycleCallbacks(object:
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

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
        // Runs on the calling thread before init returns, so signers are set up before the first
        // gateway request is signed.
        SignerFactoryManager.init()//直接初始化,不用异步处理
    }

    /**
     * Entry point for one request description. It builds the final parameter map, refuses gateway
     * requests that lack credentials, then routes by request type to the request* method that
     * starts the loading UI and the builder.
     */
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
        // Before init, or after init stopped at its process check, nothing is sent and no callback
        // fires. With enabled set to true this throws IllegalArgumentException instead.
        if (!checkNecessaryContext()) {
            return
        }
        //region 动态参数相关
        var tempParamMapModel: HashMap<String, String>? = null
        // The caller's map is copied, then dynamic parameters and commonParamMap are laid over it
        // with putAll, so on a shared key the later source wins. For example, caller {page=1} with
        // commonParamMap {page=9} sends page=9. The map stays null when all three sources are
        // empty.
        if (paramMap?.isNotEmpty() == true) {
            tempParamMapModel = HashMap()
            tempParamMapModel.putAll(paramMap)
        }
        // Called once per request with the URL as the caller wrote it, before basePath is added,
        // so a listener sees relative paths unchanged.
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
            if (appKey.isNullOrBlank() || apiGatewaySecret.isNullOrBlank()) {
                // Code 777 lies outside the 201..600 range that checkRetryUrl passes straight
                // through, so even this local failure looks up a backup host for the URL's path
                // before it is reported.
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
        // All four POST types go to requestPostByRaw, which hands the type on to post3, where the
        // body format is chosen. Download carries no type, because download always builds a GET.
        when (reqNetType) {
            RequestType.GetByNormal, RequestType.GetByGateWay -> {
                requestGet(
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
                requestPostByRaw(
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
                requestPatch(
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
                requestPut(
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
                requestDelete(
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
                requestDownload(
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
                requestUpload(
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
        backupDomainList = requestBackUpServerAddressAry
        this.domainBackUpKeyMap = domainCorrespondBackUpKeyMap
        reuseLastOkBackupDomain = isReuseLastOkBackupDomain
        unifiedSwitchApiBackupDomain = isUnifiedSwitchApiBackupDomain
        QyReqUtilsTool.getInstance().logSafely("====initForBackupDomainData====启用设置备用域名数据==>isReuseLastOkBackupDomain:$reuseLastOkBackupDomain==>isUnifiedSwitchApiBackupDomain:$isUnifiedSwitchApiBackupDomain")
        // Starts with index 0, the first server in backupDomainList. IllegalArgumentException from
        // initForBackupDomainData passes through to the caller when the list, the address or the
        // key map is missing.
        initForBackupDomainData(requestBackUpUrlAddress, selfUserAgent, selfHeaderMap, isUseCacheJson, 0, callback)
    }

    /**
     * 获取域名对应备用地址(对外)
     */
    fun getErrUrlBackUpHost(errHostName: String?, errUrlPath: String?): String? {
        try {
            // The index stored for the path selects the entry; a path with no recorded index has
            // no backup host, and null is returned.
            val errUrlCount = requestErrorUrlMap[errUrlPath]
            var getDoBackupHost: String? = null
            if (errUrlCount != null) {
                // The host passed in must match a domainBackUpKeyMap key exactly, scheme and any
                // port included, to find the key and then its list.
                val backUpKey = domainBackUpKeyMap?.get(errHostName)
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
            QyReqUtilsTool.getInstance().logSafely("==========获取备用域名异常=====>${e.message}")
        }
        return null
    }

    fun disableBackupDomainAbility() {
        try {
            // Clears the configuration and every per-path record, so isEnabledBackupDomainAbility
            // turns false and parseRequestUri stops rewriting hosts. backupDomainParser and the
            // reuse and unified-switch flags keep their values.
            backupDomainList = null
            domainBackUpKeyMap = null
            backUpKeyCorrespondBackUpUrlMap.clear()
            requestErrorUrlMap.clear()
            reqErrOriginHostMap.clear()
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("====disableBackupDomainAbility====禁用域名备份能力异常==>${e.message}")
        }
    }

    /**
     * 网页加载前检查是否需要替换为已记录的备用域名
     */
    fun checkLoadReplaceWebUrl(loadUrlStr: String?): String? {
        // Blank input gives null, and a URL without a path is returned unchanged below.
        if (loadUrlStr.isNullOrBlank()) {
            return null
        }
        var replaceLoadUrl: String = loadUrlStr
        val uri = Uri.parse(loadUrlStr)
        val encodedPath = uri.encodedPath
        if (encodedPath.isNullOrBlank()) {
            return loadUrlStr
        }
        // The origin here is scheme and host only. Unlike parseRequestUri and checkRetryUrl, no
        // port is appended, so it matches the origins that the web-page methods record.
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
        // With no origin recorded for the path there is nothing to replace, and the URL comes back
        // as given.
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
            val replaceUrl = "$errUrlBackUpHost$encodedPath".replace("///", "//")
            if (!replaceUrl.isBlank()) {
                replaceLoadUrl = replaceUrl
            }
            QyReqUtilsTool.getInstance().logSafely("=============>需要替换加载的网页域名重试链接:$replaceLoadUrl")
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
        if (!failingUrl.isNullOrBlank()) {
            QyReqUtilsTool.getInstance().logSafely("=============>加载网页页面出错了($failingUrl)==$errorCode==>$errorDesc")
        }
        //静态资源出错不做处理
        if (!failingUrl.isNullOrBlank() && (failingUrl == "/" || failingUrl.endsWith(".png", true)
                    || failingUrl.endsWith(".jpg", true) || failingUrl.endsWith(".jpeg", true)
                    || failingUrl.endsWith(".gif", true) || failingUrl.endsWith(".bmp", true)
                    || failingUrl.endsWith(".js", true) || failingUrl.endsWith(".css", true))
        ) {
            return
        }
        // With no error-code list every code qualifies; with a list, only codes in it do. Anything
        // else is only logged, and neither callback runs.
        if (QyReqUtilsTool.getInstance().isHttpUrl(failingUrl)
            && (retryErrorCodeList.isNullOrEmpty() || retryErrorCodeList.contains(errorCode))
        ) {
            QyReqUtilsTool.getInstance().logSafely("=============>检测是否执行替换网页域名重试:($failingUrl)")
            val uri = Uri.parse(failingUrl)
            val encodedPath = uri?.encodedPath
            if (encodedPath.isNullOrBlank()) {
                finallyWebLoadError.invoke()
            } else {
                // The next index for this path: 0 on its first failure, otherwise one past the
                // index stored last.
                val replaceIndex = if (requestErrorUrlMap.containsKey(encodedPath)) {
                    requestErrorUrlMap[encodedPath]!! + 1
                } else {
                    0
                }
                if (!reqErrOriginHostMap.containsKey(encodedPath)) {
                    // The origin is recorded once, on the first failure, and kept while retries
                    // move through backup hosts. A later failure on a backup URL with the same
                    // path therefore still looks up the first origin's list.
                    reqErrOriginHostMap[encodedPath] = "${uri.scheme}://${uri.host}"
                }
                // When the list has no entry at that index, the stored index is left as it was and
                // finallyWebLoadError runs. Example with two backups: the first two failures on
                // "/page" retry on hosts 0 and 1, and the third finds no index 2 and gives up.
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
                            QyReqUtilsTool.getInstance().logSafely("=============>可以重试加载的网页域名重试链接:$retryUrl")
                            // The caller loads this URL. If that load fails too, the caller's next
                            // call to this method moves on to the next index.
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
            QyReqUtilsTool.getInstance().logSafely("=============>Skip 检查替换网页域名重试:($failingUrl)")
        }
    }

    fun clearErrBackUpRecord(errUrlPath: String?, keepIfReuseOkBackup: Boolean) {
        try {
            if (errUrlPath.isNullOrBlank()) return
            // Records are removed unless keepIfReuseOkBackup is true and reuseLastOkBackupDomain
            // is true as well. Success paths pass true, so with reuse on, a path that succeeded on
            // a backup host keeps using it. checkRetryUrl passes false when the list runs out, so
            // the path starts again from its original host.
            if (!keepIfReuseOkBackup || reuseLastOkBackupDomain != true) {
                requestErrorUrlMap.remove(errUrlPath)
                reqErrOriginHostMap.remove(errUrlPath)
            }
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("==========清除备用域名异常=====>${e.message}")
        }
    }

    fun injectDoLogAspectListener(listener: OnQyReqLogEventListener?) {
        // Stored inside QyReqUtilsTool rather than in this class, so it applies to every user of
        // that tool.
        QyReqUtilsTool.getInstance().setLogEventListener(listener)
    }

    fun postHttpEvent(
        reqUrl: String, reqBodyStr: String?, reqCode: Int, resultCode: Int, err: String?,
        reqIp: String?, header: Map<String, List<String>>?
    ) {
        try {
            // With no listeners bound, no duration is computed and nothing is posted.
            if (this.trackEventListeners.isEmpty()) return
            var duration: Long = -1
            // Duration is now minus the start stored under the same URL string; without a stored
            // start it stays -1. Example: a start of 1000 and a current time of 1350 give 350.
            if (requestTimestamps.containsKey(reqUrl)) {
                val endTime = System.currentTimeMillis()
                duration = endTime - (requestTimestamps[reqUrl] ?: 0L)
            }
            val uri = if (TextUtils.isEmpty(reqUrl)) null else Uri.parse(reqUrl)
            // Listeners run on the main thread. resultCode becomes the bean's code and reqCode its
            // timeValue, and reqIp ends up in the bean's res field.
            Handler(Looper.getMainLooper()).post { notifyOnceRequest(uri, this, reqUrl, reqBodyStr, resultCode, reqCode, err, reqIp, duration, header) }
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("====httpOnceEventOperation====异常==>${e.message}")
        }
    }

    fun initForBackupDomainData(
        requestBackUpUrlAddress: String?,
        selfUserAgent: String?,
        selfHeaderMap: Map<String, String>?,
        isUseCacheJson: Boolean?,
        buildInDomainIndex: Int?,
        callback: (() -> Unit)?
    ) {
        // Returns quietly before init; the two checks below throw IllegalArgumentException instead
        // of reporting through the callback.
        if (!checkNecessaryContext()) return
        if (backupDomainList.isNullOrEmpty() || requestBackUpUrlAddress.isNullOrEmpty()) throw java.lang.IllegalArgumentException("=======QyReqRequester====initForBackupDomainData: To use domain name backup, please set up requestBackUpServerAddressAry、requestBackUpUrlAddress or domainCorrespondBackUpKeyMap first!")
        if (domainBackUpKeyMap.isNullOrEmpty()) throw java.lang.IllegalArgumentException("=======QyReqRequester====initForBackupDomainData: To use domain name backup, please set up requestBackUpServerAddressAry、requestBackUpUrlAddress or domainCorrespondBackUpKeyMap first!")
        // The same IntRef object is handed to BackupDomainCallback, so the index this call used
        // travels with the response.
        val curDomainIndex = Ref.IntRef()
        curDomainIndex.element  = buildInDomainIndex ?: -1
        // A null or negative index is treated as 0.
        if (curDomainIndex.element < 0) {
            curDomainIndex.element = 0
        }
        // An index at or past the end of backupDomainList means every server has been asked.
        // Backup data then comes only from the JSON stored under KeyBackupDomainConfigJson, or
        // from nothing when isUseCacheJson is not true. Example: with two servers, index 2 takes
        // this branch.
        if (curDomainIndex.element >= (backupDomainList?.size ?: 0)) { //exec cache data
            QyReqUtilsTool.getInstance().logSafely("====initForBackupDomainData====循环到最后===>curDomainIndex:${curDomainIndex.element}====>Size:${backupDomainList?.size}")
            val jsonStr = if (isUseCacheJson != true) { null } else { // 是否读取缓存中的json数据
                QyReqUtilsTool.getInstance().getStoredString(application, "KeyBackupDomainConfigJson")
            }
            // With a null string the default parsing finds no JSON object and adds nothing, while
            // a custom parser receives the null itself.
            parseBackupDomainJson(jsonStr)
            // The callback runs on the current thread when no usable Activity is recorded;
            // otherwise it is posted to that Activity's UI thread.
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
                callback?.invoke()
            } else activity?.runOnUiThread { callback?.invoke() }
            return
        }
        //当前域名无效时，使用下一个域名服务器发起请求获取备用域名数据
        get2(activity, "${backupDomainList?.get(curDomainIndex.element)}$requestBackUpUrlAddress", RequestType.GetByNormal,
            null, selfHeaderMap, null, null, null, false, null, false, null,
            BackupDomainCallback(isUseCacheJson, this, callback, curDomainIndex, requestBackUpUrlAddress, selfUserAgent, selfHeaderMap)
        )
    }

    /**
     * Decided by the enum name alone, ignoring case: "PutByGateWay" gives true and "PutByForm"
     * gives false, so a new type takes the gateway path only by having GateWay in its name.
     */
    fun isGateWayRequest(reqGetType: RequestType): Boolean = reqGetType.name.contains("GateWay", ignoreCase = true)

    fun loadResponseInputStream(allHeaderMap: Map<String, String>, inputStream: InputStream): InputStream {
        var rtnInputStream: InputStream = inputStream
        try {
            // Looks at the request headers returned by setRequestHeaders, not at the response
            // headers. Any key containing "Accept-Encoding" whose value contains "gzip" makes the
            // body be read through GZIPInputStream.
            for (keyStr in allHeaderMap.keys) {
                if (keyStr.contains("Accept-Encoding", ignoreCase = true)) {
                    val typeVal = allHeaderMap[keyStr]
                    if (!typeVal.isNullOrEmpty()) {
                        if (typeVal.contains("gzip")) {
                            rtnInputStream = GZIPInputStream(inputStream)
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If wrapping throws, the original stream is returned and the caller reads it as plain
            // text.
            QyReqUtilsTool.getInstance().logSafely("loadResponseInputStreamErr:" + e.message)
        }
        return rtnInputStream
    }

    fun notifyLoadingState(loadingMsgStr: String?, isSelfLoadingShow: Boolean?, urlString: String, curNetRequesterStateListener: QyReqRequesterStateListener?) {
        // The URL goes into onRequestFinished's errMsg parameter, so a state listener's finish
        // call receives the loading message and the URL. The work is posted to the main thread
        // because it may dismiss a dialog.
        Handler(Looper.getMainLooper()).post { onRequestFinished(curNetRequesterStateListener, loadingMsgStr, urlString, isSelfLoadingShow, this) }
    }

    /**
     * 解析备用域名数据：有自定义解析器时交给解析器，否则按 key -> "domains" 数组合并到备用域名表
     */
    fun parseBackupDomainJson(jsonStr: String?) {
        try {
            // A custom parser receives the raw string and the live map, and the default parsing
            // below is skipped entirely.
            val parser = backupDomainParser
            if (parser != null) {
                parser.onExecBackupDomainDataToList(jsonStr, backUpKeyCorrespondBackUpUrlMap)
            } else {
                val jsonObj: JSONObject? = QyReqUtilsTool.getInstance().toJsonObject(jsonStr)
                if (jsonObj != null) {
                    val keyIterator = jsonObj.keys()
                    while (keyIterator.hasNext()) {
                        val jsonObjectKey = keyIterator.next()
                        if (jsonObjectKey.isNullOrEmpty()) continue
                        val jsonItemObj = jsonObj.optJSONObject(jsonObjectKey) ?: continue
                        if (!jsonItemObj.has("domains")) continue
                        val domainArray: JSONArray = jsonItemObj.getJSONArray("domains")
                        if (domainArray.length() > 0) {
                            // Hosts are merged into any list already under the key, keeping order
                            // and skipping duplicates, so parsing the same data twice leaves the
                            // list unchanged.
                            val domainList = backUpKeyCorrespondBackUpUrlMap[jsonObjectKey] ?: ArrayList()
                            for (i in 0 until domainArray.length()) {
                                // A non-string element throws; the catch logs it, and keys merged
                                // before it stay in the map.
                                val domain = domainArray.get(i) as String?
                                if (domain != null && !domainList.contains(domain)) {
                                    domainList.add(domain)
                                }
                            }
                            backUpKeyCorrespondBackUpUrlMap[jsonObjectKey] = domainList
                        }
                    }
                }
            }
            QyReqUtilsTool.getInstance().logSafely("====initForBackupDomainData====解析备用域名数据使用==>jsonStr:${jsonStr != null}==>==>backUpKeyCorrespondBackUpUrlMap:${backUpKeyCorrespondBackUpUrlMap.size}")
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("====initForBackupDomainData====解析备用域名数据异常==>${e.message}")
        }
    }

    fun onDownloadSuccess(context: Context?, urlString: String, reqFlagParam: Any?, listener: QyReqRequesterCallback?, requestParam: String?, length: Int, fileByteAry: ByteArray?, loadingMsgStr: String?, isSelfLoadingShow: Boolean?, requestHeaderMap: Map<String, String>?, responseHeaderMap: Map<String, List<String>>?, curNetRequesterStateListener: QyReqRequesterStateListener?) {
        // Keeps the path's backup record only while reuseLastOkBackupDomain is true, so later
        // downloads of that path stay on the host that worked.
        clearErrBackUpRecord(Uri.parse(urlString)?.encodedPath, true)
        saveCookies(responseHeaderMap)
        QyReqUtilsTool.getInstance().logSafely("=====doDownload===>成功数据(请求Url:${if (logEnabled) urlString else "Unknown"}):length:${length}Byte;fileByteAry:${fileByteAry}")
        // A new MessageSender per result posts the byte count and the bytes to the callback on the
        // main thread.
        MessageSender(context, urlString, reqFlagParam, listener)
            .sendDownloadSuccess(length, fileByteAry)
        // postHttpEvent gets reqCode 200 and resultCode 0. The IP value is the request header
        // named by defaultDomain in lower case, found only when that header was added under
        // exactly that spelling.
        postHttpEvent(urlString, requestParam, 200, 0, "Data acquisition OK!",
            requestHeaderMap?.get(defaultDomain?.lowercase(Locale.ROOT)),
            responseHeaderMap)
        notifyLoadingState(loadingMsgStr, isSelfLoadingShow, urlString, curNetRequesterStateListener)
    }

    fun onApiFailure(context: Context?, urlString: String, reqFlagParam: Any?, isToastErrMsg: Boolean, listener: QyReqRequesterCallback?, requestParam: String?, httpCode: Int, tmpErrMsg: String?, isException: Boolean, loadingMsgStr: String?, isSelfLoadingShow: Boolean?, requestHeaderMap: Map<String, String>?, responseHeaderMap: Map<String, List<String>>?, curNetRequesterStateListener: QyReqRequesterStateListener?, onExecRetryLoadListener: RetryCallback?) {
        // Failed replies are scanned for the stored header as well, so a value sent along with an
        // error is still saved.
        saveCookies(responseHeaderMap)
        val sendResultStr = QyReqUtilsTool.getInstance().checkConvertLog(tmpErrMsg)
        // 连接类错误统一按 -2048 记录
        var isNetworkErr: Boolean? = sendResultStr?.lowercase(Locale.US)?.contains("failed to connect to")
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("unable to resolve host")
        }
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("timeout")
        }
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("closed")
        }
        if (isNetworkErr != true) {
            isNetworkErr = sendResultStr?.lowercase(Locale.US)?.contains("connection reset")
        }
        // A null message leaves the flag null, which counts as not a network error.
        if (isNetworkErr == null) {
            isNetworkErr = false
        }
        QyReqUtilsTool.getInstance().logSafely("=====doApi===>${if (isException) "异常" else "失败"}Code(请求Url:${if (logEnabled) urlString else "Unknown"}):${if (isNetworkErr == true) -2048 else httpCode}===>异常Msg:${sendResultStr}")
        // A non-empty retry URL from checkRetryUrl re-sends the request; otherwise RetryRequestAction
        // reports the failure, the track event and the end of loading.
        val isNotNetWork = Ref.ObjectRef<Boolean>()
        // Wrapped in a Ref so RetryRequestAction receives the flag as a shared holder object.
        isNotNetWork.element = isNetworkErr == true
        checkRetryUrl(httpCode, urlString, RetryRequestAction(listener, context, urlString, reqFlagParam, isToastErrMsg,
            curNetRequesterStateListener, isNotNetWork, httpCode, sendResultStr, this, requestParam, requestHeaderMap,
            responseHeaderMap, loadingMsgStr, isSelfLoadingShow, onExecRetryLoadListener))
    }

    fun onApiSuccess(context: Context?, urlString: String, reqFlagParam: Any?, listener: QyReqRequesterCallback?, requestParam: String?, tmpInfoStr: String?, loadingMsgStr: String?, isSelfLoadingShow: Boolean?, requestHeaderMap: Map<String, String>?, responseHeaderMap: Map<String, List<String>>?, curNetRequesterStateListener: QyReqRequesterStateListener?) {
        // Same reuse rule as downloads: the path keeps its backup record only while
        // reuseLastOkBackupDomain is true.
        clearErrBackUpRecord(Uri.parse(urlString)?.encodedPath, true)
        saveCookies(responseHeaderMap)
        val sendResultStr = QyReqUtilsTool.getInstance().checkConvertLog(tmpInfoStr)
        QyReqUtilsTool.getInstance().logSafely("=====doApi===>成功数据(请求Url:${if (logEnabled) urlString else "Unknown"}):${sendResultStr}")
        MessageSender(context, urlString, reqFlagParam, listener)
            .sendSuccess(sendResultStr)
        val tmpObj = QyReqUtilsTool.getInstance().toJsonObject(sendResultStr)
        // The field named by apiKeyForCode becomes the track event's result code. With
        // apiKeyForCode "code" and the body {"code":401} it is 401, while a missing field or a
        // body that is not a JSON object gives 0. This affects only track events; the callback
        // already received the body.
        val resultCodeVal = if (tmpObj?.has(apiKeyForCode) == true) tmpObj.optInt(apiKeyForCode) else 0
        postHttpEvent(urlString, requestParam, 200, resultCodeVal, sendResultStr,
            requestHeaderMap?.get(defaultDomain?.lowercase(Locale.ROOT)),
            responseHeaderMap)
        notifyLoadingState(loadingMsgStr, isSelfLoadingShow, urlString, curNetRequesterStateListener)
    }

    /**
     * 绑定请求监听事件
     */
    @JvmName("bindQyReqRequesterTrackEventListener")
    fun bindQyReqRequesterTrackEventListener(listener: QyReqRequesterTrackEventListener?) {
        // Null listeners and listeners already bound are ignored, so binding the same listener
        // twice does not double its events.
        if (listener != null && !trackEventListeners.contains(listener)) trackEventListeners.add(listener)
    }

    fun canGetErrUrlBackUpHost(errHostName: String?, replaceIndex: Int): Boolean {
        var rtnBool = false
        try {
            // Resolves origin to key and key to host list; a null at any step gives false.
            val backUpDomainKey = if (errHostName == null || domainBackUpKeyMap == null) null else domainBackUpKeyMap!![errHostName]
            val arr = backUpDomainKey?.let{ backUpKeyCorrespondBackUpUrlMap[it] }
            // True only when the list has an entry at replaceIndex: two hosts allow indexes 0 and
            // 1, and index 2 gives false.
            if (!arr.isNullOrEmpty() && arr.size > replaceIndex) { //有数组备用域名
                rtnBool = true
            }
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("==========判断备用域名异常=====>${e.message}")
        }
        return rtnBool
    }

    /**
     * 先匹配错误的路径，再匹配错误的域名
     */
    fun checkGetReplaceHost(errUrlPath: String?): String? {
        var rtnUrlAndQuery: String? = null
        if (requestErrorUrlMap.containsKey(errUrlPath)) { //有路径记录
            val errUrlPathBackUpHost = this.getErrUrlBackUpHost(reqErrOriginHostMap[errUrlPath], errUrlPath)
            val backUpHost = (if (errUrlPathBackUpHost.isNullOrEmpty() || errUrlPathBackUpHost.isBlank()) null else errUrlPathBackUpHost) ?: null
            if (!backUpHost.isNullOrEmpty() && !backUpHost.isBlank()) {
                rtnUrlAndQuery = "${if (backUpHost.endsWith("/")) backUpHost.substring(0, backUpHost.length - 1) else backUpHost}${errUrlPath}".replace("///", "//")
            }
        }
        return rtnUrlAndQuery
    }

    fun setServerLocalTimeDiffVal(serverLocalTimeDiffVal: Long?) {
        // Affects only x-ca-timestamp; the date header still carries local time. A positive value
        // moves the timestamp ahead of the local clock.
        this.requestTimestamp = serverLocalTimeDiffVal
    }

    fun setDomainCorrespondBackUpKeyMap(map: HashMap<String, String>?) {
        domainBackUpKeyMap = map
    }

    fun injectDoLogCheckConverter(logCheckConverter: OnQyReqLogCheckConverter?) {
        QyReqUtilsTool.getInstance().setLogCheckConverter(logCheckConverter)
    }

    fun isEnabledBackupDomainAbility(): Boolean {
        // Needs both the origin-to-key map and parsed backup hosts; a key map alone, before backup
        // data has arrived, reports false.
        return !domainBackUpKeyMap.isNullOrEmpty() && backUpKeyCorrespondBackUpUrlMap.isNotEmpty()
    }

    fun setQyReqBackupDomainDataToListParser(parser: OnQyReqBackupDomainDataToListParser?) {
        backupDomainParser = parser
    }

    fun checkNecessaryContext(): Boolean {
        if (application == null) {
            // With enabled set to true a missing init becomes an IllegalArgumentException;
            // otherwise it is logged and the caller gets false.
            if (enabled == true) {
                throw IllegalArgumentException("=======QyReqRequester====getRequestRetrofit: Necessary Context is not initialized! Please call init function ahead of time")
            }
            QyReqUtilsTool.getInstance()
                .logSafely("=======QyReqRequester====getRequestRetrofit: Necessary Context is not initialized! Please call init function ahead of time")
            return false
        }
        return true
    }

    fun parseRequestUri(reqUrlStr: String?): Uri? {
        // A blank string gives null, which every builder reports as a failure with code 777. A URL
        // without a path comes back parsed but not rewritten.
        if (reqUrlStr.isNullOrBlank()) {
            return null
        }
        val uri = Uri.parse(reqUrlStr)
        val path = uri.encodedPath
        if (path.isNullOrBlank()) {
            return uri
        }
        var host = uri.host
        val port = uri.port
        if (port > 0 && 80 != port && 443 != port) {
            host += ":$port"
        }
        val host1 = "${uri.scheme}://$host"
        // With unified switching on, a path not yet recorded takes the index of the first recorded
        // path under the same origin. Once one API of a host has moved to a backup host, the
        // others start there too instead of failing first.
        if (unifiedSwitchApiBackupDomain == true
            && reqErrOriginHostMap.isNotEmpty()
            && !requestErrorUrlMap.containsKey(path)
        ) {
            for (key in reqErrOriginHostMap.keys) {
                if (reqErrOriginHostMap[key] == host1) {
                    val errNum = requestErrorUrlMap[key]
                    if (errNum != null) {
                        requestErrorUrlMap[path] = errNum
                        reqErrOriginHostMap[path] = host1
                        break
                    }
                }
            }
        }

        val replaceHost = checkGetReplaceHost(path)
        if (replaceHost != null) {
            val oldHost = reqUrlStr.substring(0, reqUrlStr.indexOf(path) + path.length)
            val newUrlStr = reqUrlStr.replace(oldHost, replaceHost)
            return if (newUrlStr.isNotBlank()) Uri.parse(newUrlStr) else null
        }
        return uri
    }

    fun checkRetryUrl(code: Int, url: String?, call: (url: String?) -> Unit) {
        // Codes outside 201..600 go on to the backup lookup, for example -1 from an exception, 777
        // from a local check, or a code at or below 200.
        val isBoolean = 201 <= code && code < 601
        try {
            // Status codes 201..600 and empty urls are not switched to a backup host
            if (isBoolean || url.isNullOrBlank()) {
                call(null)
                return
            }
            val uri = Uri.parse(url)
            val replacePath = uri?.encodedPath
            if (replacePath.isNullOrBlank()) {
                call(null)
                return
            }
            // One past the stored index, or 0 for a path seen for the first time.
            val oldIdx = if (requestErrorUrlMap.containsKey(replacePath)) {
                requestErrorUrlMap[replacePath]?.let { it + 1 } ?: 0
            } else {
                0
            }

            // The origin of the first failure is kept. Later failures on a backup URL with the
            // same path do not replace it, so the index keeps walking the first origin's list.
            if (!reqErrOriginHostMap.containsKey(replacePath)) {
                var host = uri.host
                val port = uri.port
                if (port > 0 && 80 != port && 443 != port) {
                    host += ":$port"
                }
                reqErrOriginHostMap[replacePath] = "${uri.scheme}://$host"
            }

            // When the list has no entry at the new index, the record is cleared so the next
            // request for the path goes to its original host again, and the failure is reported.
            if (!canGetErrUrlBackUpHost(reqErrOriginHostMap[replacePath], oldIdx)) {
                clearErrBackUpRecord(replacePath, false)
                call(null)
                return
            }
            requestErrorUrlMap[replacePath] = oldIdx
            call(checkGetReplaceHost(replacePath))
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("==========检查重试url异常=====>${e.message}")
            call(null)
        }
    }

    /**
     * Fills aliApiSignRequest with headers from every source, signs gateway requests, copies every
     * header onto the connection and returns each header's first value. Senders pass that map to
     * loadResponseInputStream and to the result handlers.
     */
    fun setRequestHeaders(
        urlStr: String,
        reqNetType: RequestType,
        aliApiSignRequest: ApiRequest,
        httpURLConnection: HttpURLConnection,
        presetHeaderMap: Map<String, String>?,
        selfHeaderMap: Map<String, String>?,
    ): Map<String, String> {
        // Keys from selfHeaderMap are recorded here, so later sources (sign header, user-agent,
        // dynamic, commonHeaderMap, presets) do not add those keys again. This order gives caller
        // headers priority.
        val noExistHeaderKey = ArrayList<String>()
        // Added on every request before any other source, so on gateway requests it is among the
        // headers present when the signature is computed.
        aliApiSignRequest.addHeader(
            "reqSdkVerCode",
            "20250110_172758"
        )

        // Both parts must be non-blank; a name without a value, or a value without a name, adds
        // nothing.
        if (!primaryHeaderName.isNullOrBlank() && !cacheNamespace.isNullOrBlank()) {
            aliApiSignRequest.addHeader(primaryHeaderName!!, cacheNamespace!!)
        }

        if (!appId.isNullOrBlank() && !cacheSubKey.isNullOrBlank()) {
            aliApiSignRequest.addHeader(appId!!, cacheSubKey!!)
        }
        var tmpCodeValue: String? = null
        // The value saved by saveCookies is read on every request under the key
        // "cacheNamespace-cacheSubKey".
        if (!cacheNamespace.isNullOrBlank() && !cacheSubKey.isNullOrBlank()) {
            tmpCodeValue = QyReqUtilsTool.getInstance()
                .getStoredString(application, "${cacheNamespace}-${cacheSubKey}")
        }

        // A token handed in through updateQyUserToken goes out in place of the cached one
        val userTokenKey = if (qyUserTokenKey.isNullOrBlank()) appKey4 else qyUserTokenKey
        if (!qyUserToken.isNullOrBlank() && !userTokenKey.isNullOrBlank()) {
            aliApiSignRequest.addHeader(userTokenKey, qyUserToken)
        } else if (!tmpCodeValue.isNullOrBlank() && !appKey4.isNullOrBlank()) {
            aliApiSignRequest.addHeader(appKey4, tmpCodeValue)
        }

        // Blank keys and null or blank values are skipped. Key matching below is exact, so a
        // caller's "User-Agent" does not stop the "user-agent" header added later.
        if (!selfHeaderMap.isNullOrEmpty()) {
            for (key in selfHeaderMap.keys) {
                if (key.isBlank()) continue
                val value = selfHeaderMap[key]
                if (value.isNullOrBlank()) continue
                aliApiSignRequest.addHeader(key, value)
                noExistHeaderKey.add(key)
            }
        }

        // getSignHeaderNames returns [appSecret, appKey3]: the first is the header name and the
        // second its value.
        val signHeaderArr = getSignHeaderNames()
        if (signHeaderArr.size > 0 && !signHeaderArr[0].isNullOrBlank() && !noExistHeaderKey.contains(
                signHeaderArr[0]
            )
        ) {
            aliApiSignRequest.addHeader(signHeaderArr[0], signHeaderArr[1])
        }

        if (!appKey2.isNullOrBlank() && !noExistHeaderKey.contains("user-agent")) {
            aliApiSignRequest.addHeader("user-agent", appKey2)
        }

        // Asked for on every request, after the caller's headers and before commonHeaderMap.
        val dynamicHeaders = dynamicHeaderListener?.onLoadDynamicHeader(urlStr, reqNetType)

        if (!dynamicHeaders.isNullOrEmpty()) {
            for (key in dynamicHeaders.keys) {
                if (key.isNullOrBlank() || noExistHeaderKey.contains(key)) continue
                aliApiSignRequest.addHeader(key, dynamicHeaders[key])
            }
        }
        // Neither dynamic nor common headers record their keys in noExistHeaderKey, so a key
        // present in both sources is passed to addHeader twice.
        if (!commonHeaderMap.isNullOrEmpty()) {
            for (key in commonHeaderMap!!.keys) {
                if (key.isNullOrBlank() || noExistHeaderKey.contains(key)) continue
                aliApiSignRequest.addHeader(key, commonHeaderMap!![key])
            }
        }

        // Gateway headers come after every other source except the presets, because the signature
        // below is computed from what has been added by then.
        if (isGateWayRequest(reqNetType)) {
            val surD = Date()
            aliApiSignRequest.addHeader("date", QyReqUtilsTool.getInstance().formatGmtDate(surD))
            // Local time plus requestTimestamp: a clock reading of 1700000000000 ms with an offset
            // of -3000 gives 1699999997000. The date header comes from the same Date object.
            aliApiSignRequest.addHeader(
                "x-ca-timestamp",
                "${surD.time + (requestTimestamp ?: 0L)}"
            )
            // A fresh UUID on every call, so sending the same request twice never reuses a nonce.
            aliApiSignRequest.addHeader("x-ca-nonce", UUID.randomUUID().toString())
            aliApiSignRequest.addHeader("host", aliApiSignRequest.host)
            aliApiSignRequest.addHeader("x-ca-key", appKey)
            aliApiSignRequest.addHeader("CA_VERSION", "1")
            // content-type and accept come from the ApiRequest's HttpMethod, so POST_FORM and
            // POST_BODY requests send different values.
            aliApiSignRequest.addHeader("content-type", aliApiSignRequest.method.requestContentType)
            aliApiSignRequest.addHeader("accept", aliApiSignRequest.method.acceptContentType)
            if (!apiGatewaySignMethod.isNullOrBlank()) {
                aliApiSignRequest.addHeader("X-Ca-Signature-Method", apiGatewaySignMethod)
            }
            // content-md5 is added only when the ApiRequest carries a non-empty body.
            val noteStr = aliApiSignRequest.body
            if (noteStr?.isNotEmpty() == true) {
                aliApiSignRequest.addHeader(
                    "content-md5",
                    QyReqUtilsTool.getInstance().md5Base64(noteStr)
                )
            }
            // SignUtil.sign reads the request as filled so far, so anything added after this line
            // is outside the signature's input.
            val signature = SignUtil.sign(aliApiSignRequest, apiGatewaySecret)

            aliApiSignRequest.addHeader("x-ca-signature", signature)
            // After signing, preset values for accept and content-type are skipped, so they cannot
            // replace the values that were signed.
            noExistHeaderKey.add("accept")
            noExistHeaderKey.add("content-type")
        }

        // Presets skip keys from the caller's header map and, on gateway requests, accept and
        // content-type. Keys added by dynamic or common headers are not checked, so such a key is
        // passed to addHeader again.
        if (!presetHeaderMap.isNullOrEmpty()) {
            for (key in presetHeaderMap.keys) {
                if (key.isBlank() || noExistHeaderKey.contains(key)) continue
                aliApiSignRequest.addHeader(key, presetHeaderMap[key])
            }
        }

        val headersLogStr = StringBuffer()

        val fillParam = HashMap<String, String>()
        // setRequestProperty replaces an earlier value of the same key. When a key holds several
        // values, only the last reaches the connection, while the returned map keeps the first
        // value from getFirstHeaderValue.
        for (entry in aliApiSignRequest.headers.entries) {
            val hStrArr = entry.value
            for (value in hStrArr) {
                httpURLConnection.setRequestProperty(entry.key, value)
                headersLogStr.append("${entry.key}:${value}  ")
            }
            fillParam[entry.key] = aliApiSignRequest.getFirstHeaderValue(entry.key) ?: ""
        }

        QyReqUtilsTool.getInstance()
            .logSafely("=====${reqNetType}====SetHeader(${aliApiSignRequest.path})===>$headersLogStr")
        // Senders use this map to decide on gzip decoding and pass it to the result handlers,
        // where one header from it is reported to track listeners.
        return fillParam
    }

    fun checkSetHttpsCertificate(
        scheme: Scheme,
        httpURLConnection: HttpURLConnection
    ) {
        try {
            // Plain HTTP connections are left alone. The scheme comes from the ApiRequest, which
            // the builders mark HTTPS for any scheme other than "http".
            if (scheme != Scheme.HTTPS) {
                return
            }
            // A failure to build the context or to cast the connection is only logged, and the
            // connection keeps the platform's default socket factory.
            val sslContext = SSLContext.getInstance("SSL")
            // Default trust managers, so the server certificate is validated
            sslContext!!.init(null, null, SecureRandom())
            (httpURLConnection as HttpsURLConnection).sslSocketFactory = sslContext.socketFactory
            (httpURLConnection as HttpsURLConnection).hostnameVerifier =
                HttpsURLConnection.getDefaultHostnameVerifier()
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance()
                .logSafely("checkSetHttpsCertificateErr:${e.message}")
        }
    }

    fun delete(
        context: Context?,
        reqUrlStr: String,
        reqType: RequestType,
        params: Map<String, Any?>?,
        headers: Map<String, String>?,
        httpProxyIp: String? = null,
        httpProxyPort: Int? = -1,
        callIdentity: Any? = null,
        callBack: Boolean,
        tmpCode: String?,
        noSession: Boolean?,
        needLoadingDialog: QyReqRequesterStateListener?,
        callback: QyReqRequesterCallback?

    ) {
        // parseRequestUri may already have swapped the host for a recorded backup host, so
        // urlPrefix below can differ from reqUrlStr.
        val uri = parseRequestUri(reqUrlStr)
        if (uri == null) {
            // A blank URL is failed with 777 through onApiFailure, the same route a network
            // failure takes, including the backup lookup in checkRetryUrl.
            onApiFailure(
                context,
                reqUrlStr,
                callIdentity,
                callBack,
                callback,
                "No Parameters",
                777,
                "url为空",
                false,
                tmpCode,
                noSession,
                headers,
                null,
                needLoadingDialog,
                object : RetryCallback {
                    override fun retry(retryUrlStr: String) {
                        delete(
                            context,
                            retryUrlStr,
                            reqType,
                            params,
                            headers,
                            httpProxyIp,
                            httpProxyPort,
                            callIdentity,
                            callBack,
                            tmpCode,
                            noSession,
                            needLoadingDialog,
                            callback
                        )
                    }
                }
            )
            return
        }
        val urlPrefix = uri.toString()
        // ApiRequest receives the decoded path from Uri.path, while backup records are keyed by
        // the encoded path.
        val request = ApiRequest(HttpMethod.DELETE, uri.path)
        // Any scheme other than "http", compared case-insensitively, is marked HTTPS.
        request.scheme =
            if (Scheme.HTTP.name.lowercase(Locale.ROOT) != uri.scheme?.lowercase(
                    Locale.ROOT
                )
            ) Scheme.HTTPS else Scheme.HTTP
        request.host = uri.host
        // Plus signs in the URL given to ApiRequest are written as %20.
        request.url = urlPrefix.replace("+", "%20")

        // Stamped before the body is built, so reported durations include body building and the
        // wait in the executor queue.
        requestTimestamps[urlPrefix] = System.currentTimeMillis()

        val body = StringBuffer()
        try {
            when (reqType) {
                // Gateway deletes send HttpCommonUtil's parameter string and also register every
                // non-blank key as a BODY param so signing sees it; null values become "".
                RequestType.DeleteByGateWay -> {
                    body.append(
                        HttpCommonUtil.buildParamString(
                            params as MutableMap<String, String>?
                        )
                    )

                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            if (key.isBlank()) continue
                            request.addParam(key, params[key]?.toString() ?: "", ParamPosition.BODY, false)
                        }
                    }
                }
                else -> {
                    // Other deletes send a flat JSON object whose values are all quoted strings,
                    // without escaping: {a=1, b=true, c=null} gives {"a":"1","b":"true"}.
                    body.append("{")
                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key)) continue
                            if (params[key] == null) continue
                            body.append("\"$key\"")
                            body.append(":")
                            body.append("\"${params[key]}\"").append(",")
                        }

                        body.deleteCharAt(body.length - 1)
                    }

                    body.append("}")
                }
            }
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance()
                .logSafely("doDelete1 Err:${e.message}")
        }
        if (logEnabled) {
            QyReqUtilsTool.getInstance()
                .logSafely(
                    "=====doDelete===>请求Url:${urlPrefix}====请求数据:" +
                            (if (httpProxyIp.isNullOrBlank()) "" else ",httpProxyIp:$httpProxyIp") +
                            (if ((httpProxyPort ?: -1) <= 0) "" else ",httpProxyPort:$httpProxyPort") +
                            ",Param:${body.toString().replace("\n", "")}"
                )
        }
        try {
            // Runs on the shared executor; a rejected task is only logged, so the caller is not
            // told.
            executor.execute(
                SendStreamTask(
                    urlPrefix,
                    httpProxyIp,
                    httpProxyPort,
                    this@QyReqRequester,
                    request,
                    reqType,
                    headers,
                    body,
                    context,
                    callIdentity,
                    callback,
                    tmpCode,
                    noSession,
                    needLoadingDialog,
                    callBack,
                    params
                )
            )
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doDelete2 Err:${e.message}")
        }
    }

    fun download(context: Context?, requestUrlStr: String, params: Map<String, String>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                 isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                 stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {

        // May move the download to a recorded backup host. A blank URL fails with 777, and its
        // retry closure calls download again with the new URL.
        val requestUrl = parseRequestUri(requestUrlStr)

        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        download(context, url, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val apiRequest =
            ApiRequest(HttpMethod.GET, requestUrl?.path)
        // Downloads are always built as GET, whatever the caller's request type was.
        apiRequest.scheme =  if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host

        val urlBuffer = StringBuffer()
        // Parameters go into the query string as given, without URL encoding, and are not added to
        // the ApiRequest, so no signature covers them: {a=1, b=x} gives "a=1&b=x", and null values
        // are dropped.
        if(params != null && !params.isEmpty()) {
            for (key in params.keys) {
                if (!key.isBlank() && params.get(key) != null) {
                    urlBuffer.append(
                        (if (urlBuffer.isEmpty()) "" else "&") + "${key}=${params.get(key)}"
                    )
                }
            }
        }
        // "?" is added, or "&" when the URL already has a query; with no parameters the URL simply
        // ends in that separator.
        val tUrl = "${requestUrl}${if(requestUrl.toString().contains("?")) "&" else "?"}${urlBuffer.toString()}"

        apiRequest.url = tUrl.replace("\\+", "%20")

        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doDownload===>请求Url:${tUrl}${if(proxyIp == null || proxyIp.isBlank()) "" else ",httpProxyIp:${proxyIp}"}${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""}")
        // Keyed by the URL with its query, the same string handed to the task.
        requestTimestamps.put(tUrl, System.currentTimeMillis())
        try {
            executor.execute(SendSimpleTask(tUrl, proxyIp, proxyPort,this, apiRequest, headers, context, tag, callback, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("execDownloadApiRequest Err:${e1.message}")
        }
    }

    @JvmName("unbindQyReqRequesterTrackEventListener")
    fun unbindQyReqRequesterTrackEventListener(listener: QyReqRequesterTrackEventListener?) {
        // Removing a listener that was never bound does nothing.
        if (listener != null) {
            trackEventListeners.remove(listener)
        }
    }

    fun updateCommonBaseUrl(baseUrl: String?) {
        // Read only when a request* method resolves a relative URL, so requests already built keep
        // the base they were given.
        basePath = baseUrl
        QyReqUtilsTool.getInstance().logSafely("==updateCommonBaseUrl====>${basePath}")
    }

    fun updateCommonHeaderMap(map: Map<String, String>?) {
        if (map != null) {
            // Merges: given keys overwrite, others stay. A null map changes nothing, and this
            // method never removes a key.
            if (commonHeaderMap == null) {
                commonHeaderMap = HashMap()
            }
            for (entry in map.entries) {
                commonHeaderMap!!.put(entry.key, entry.value)
            }
        }
        QyReqUtilsTool.getInstance().logSafely("==updateCommonUserAgent====>${commonHeaderMap}")
    }

    fun updateCommonParamMap(map: Map<String, String>?) {
        if (map != null) {
            // Same merge rule for parameters, which execReqApiRequest lays over the caller's
            // parameters on every request.
            if (commonParamMap == null) {
                commonParamMap = HashMap()
            }
            for (entry in map.entries) {
                commonParamMap!!.put(entry.key, entry.value)
            }
        }
        QyReqUtilsTool.getInstance().logSafely("==updateCommonParamMap====>${commonParamMap}")
    }

    fun updateCommonReqRequesterStateListener(listener: QyReqRequesterStateListener?) {
        // Fallback for request* calls without their own listener; requests already started keep
        // the listener they resolved.
        stateListener = listener
    }

    fun updateCommonUserAgent(userAgent: String?) {
        // A blank or null value drops the user-agent header from later requests, because
        // setRequestHeaders skips blank values.
        appKey2 = userAgent
        QyReqUtilsTool.getInstance().logSafely("==updateCommonUserAgent====>${appKey2}")
    }

    fun updateQyUserToken(token: String?, tokenKey: String? = null) {
        // Both fields are replaced together, so a call without tokenKey resets the header name to
        // appKey4 even when an earlier call set one.
        qyUserToken = token
        qyUserTokenKey = tokenKey
        // the token value itself is not written to the log
        QyReqUtilsTool.getInstance().logSafely("==updateQyUserToken====>${qyUserTokenKey}==>${if (qyUserToken.isNullOrEmpty()) qyUserToken else "***"}")
    }

    fun get2(context: Context?, requestUrlStr: String, requestType: RequestType, params: Map<String, String?>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                    isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                    stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {

        // The host may be rewritten to a recorded backup host before the query string is added.
        val requestUrl = parseRequestUri(requestUrlStr)

        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        get2(context, url, requestType, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val apiRequest =
            ApiRequest(HttpMethod.GET, requestUrl?.path)
        apiRequest.scheme = if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host

        val urlBuffer = StringBuffer()
        if(params != null && !params.isEmpty()) {
            for (key in params.keys) {
                if (!key.isBlank()) {
                    // A null value is sent as an empty string, "k=" in the URL, unlike download,
                    // which drops null values.
                    val value = if(params.get(key) != null) params.get(key).toString() else ""
                    urlBuffer.append(
                        (if (urlBuffer.isEmpty()) "" else "&") + "${key}=${value}"
                    )
                    // Query parameters are also registered on the ApiRequest so that a gateway
                    // signature covers them.
                    apiRequest.addParam(key, value, ParamPosition.QUERY, false)
                }
            }
        }
        // Gateway GETs use HttpCommonUtil's form of the parameters in the URL, others the plain
        // "k=v&k2=v2" string; the same string is also handed to SendBodyTask.
        val formUrlParams = if(requestType == RequestType.GetByGateWay) HttpCommonUtil.buildParamString(params) else urlBuffer.toString()
        // With no parameters the URL ends in "?" or "&".
        val tUrl = "${requestUrl}${if(requestUrl.toString().contains("?")) "&" else "?"}" + formUrlParams

        apiRequest.url = tUrl.replace("\\+", "%20")

        // Keyed by the full URL including the query, the same string the task receives.
        requestTimestamps.put(tUrl, System.currentTimeMillis())
        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doGet===>请求Url:${tUrl}${if(!(proxyIp == null || proxyIp.isBlank())) ",httpProxyIp:${proxyIp}" else ""}${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""}")
        try {
            executor.execute(SendBodyTask(tUrl, proxyIp, proxyPort,this, apiRequest, requestType, headers, context, tag, callback, formUrlParams, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doGet Err:${e1.message}")
        }
    }

    fun post3(context: Context?, requestUrlStr: String, requestType: RequestType, params: Map<String, Any?>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                     isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                     stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {
        val requestUrl = parseRequestUri(requestUrlStr)

        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        post3(context, url, requestType, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val requestUrlString = requestUrl.toString()
        // Only PostByGateWay is built as POST_FORM; every other type, PostByForm included, is
        // POST_BODY, which matters for the content-type and accept that gateway requests take from
        // the method.
        val apiRequest =
            ApiRequest(if(requestType != RequestType.PostByGateWay) HttpMethod.POST_BODY else HttpMethod.POST_FORM, requestUrl?.path)
        apiRequest.scheme =  if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host
        apiRequest.url = requestUrlString.replace("\\+", "%20")

        // Keyed by the URL after any backup rewrite, which is the string the task receives.
        requestTimestamps.put(requestUrlString, System.currentTimeMillis())
        val strBuffer = StringBuffer()
        try {
            when(requestType){
                // Raw posts send the first String value under a non-empty key as the whole body
                // and ignore the rest: {body="{\"a\":1}"} sends {"a":1} exactly. Non-String values
                // are skipped, so a map without one sends an empty body.
                RequestType.PostByRaw -> {
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key) || params[key] == null || params[key] !is String) {
                                continue
                            }
                            strBuffer.append(params[key].toString())
                            break
                        }
                    }
                }
                // Each entry becomes one multipart part, with null values written as "null"; the
                // closing delimiter is written even when the map is empty.
                RequestType.PostByForm -> {
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            strBuffer.append("------${boundary}\r\n")
                            strBuffer.append("Content-Disposition: form-data; name=\"")
                                .append(key).append("\"\r\n\r\n").append(params[key])
                                .append("\r\n")
                        }
                    }
                    strBuffer.append("------${boundary}--\r\n")
                }
                // The unchecked cast lets any value type reach buildParamString; every non-blank
                // key is also added as a BODY param so the signature covers it.
                RequestType.PostByGateWay -> {
                    strBuffer.append(HttpCommonUtil.buildParamString(params as MutableMap<String, String>?))
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (key.isBlank()) {
                                continue
                            }
                            apiRequest.addParam(key, if (params[key] == null) "" else params[key].toString(), ParamPosition.BODY, false)
                        }
                    }
                }
                else -> {
                    // PostByNormal and any other type get the flat JSON object with quoted string
                    // values, built the same way as in delete.
                    strBuffer.append("{")
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key) || params[key] == null) {
                                continue
                            }
                            strBuffer.append("\"$key\"").append(":").append("\"${params[key]}\",")
                        }
                        strBuffer.deleteCharAt(strBuffer.length - 1)
                    }
                    strBuffer.append("}")
                }
            }
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPost1 Err:${e1.message}")
        }

        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doPost===>请求Url:${requestUrlString}" + "====请求数据:"
                + "${if(proxyIp == null || proxyIp.isBlank()) "" else ",httpProxyIp:${proxyIp}"}"
                + "${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""},Param:${strBuffer.toString().replace("\n", "")}"
        )
        try {
            // Queued on the shared executor; a rejection is only logged.
            executor.execute(SendBufferTask(requestUrlString, proxyIp, proxyPort, this, apiRequest, requestType, headers, strBuffer, context, tag, callback, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPost2 Err:${e1.message}")
        }
    }

    fun patch(context: Context?, requestUrlStr: String, requestType: RequestType, params: Map<String, Any?>?, headers: Map<String, String>?, proxyIp: String?, proxyPort: Int?, tag: Any?,
                     isAppendCommonHeaders: Boolean, backupCodePath: String?, isBackup: Boolean?,
                     stateListener: QyReqRequesterStateListener?, callback: QyReqRequesterCallback?) {
        val requestUrl = parseRequestUri(requestUrlStr)

        if(requestUrl == null) {
            onApiFailure(context, requestUrlStr, tag, isAppendCommonHeaders, callback, "No Parameters", 777,"url为空", false, backupCodePath, isBackup, headers, null, stateListener,
                object : RetryCallback{
                    override fun retry(url: String) {
                        patch(context, url, requestType, params, headers, proxyIp, proxyPort, tag, isAppendCommonHeaders, backupCodePath, isBackup, stateListener, callback)
                    }
                })
            return
        }

        val requestUrlString = requestUrl.toString()
        val apiRequest =
            ApiRequest(if(requestType != RequestType.PatchByGateWay) HttpMethod.PATCH_BODY else HttpMethod.PATCH_FORM, requestUrl?.path)
        apiRequest.scheme =  if(!Scheme.HTTP.name.lowercase().equals(requestUrl?.scheme?.lowercase())) Scheme.HTTPS else Scheme.HTTP
        apiRequest.host = requestUrl?.host
        apiRequest.url = requestUrlString.replace("\\+", "%20")

        requestTimestamps.put(requestUrlString, System.currentTimeMillis())
        val strBuffer = StringBuffer()
        try {
            when(requestType){
                // Same multipart layout as post3, using the instance-wide boundary.
                RequestType.PatchByForm -> {
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            strBuffer.append("------${boundary}\r\n")
                            strBuffer.append("Content-Disposition: form-data; name=\"")
                                .append(key).append("\"\r\n\r\n").append(params[key])
                                .append("\r\n")
                        }
                    }
                    strBuffer.append("------${boundary}--\r\n")
                }
                RequestType.PatchByGateWay -> {
                    strBuffer.append(HttpCommonUtil.buildParamString(params as MutableMap<String, String>?))
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (key.isBlank()) {
                                continue
                            }
                            apiRequest.addParam(key, if (params[key] == null) "" else params[key].toString(), ParamPosition.BODY, false)
                        }
                    }
                }
                else -> {
                    strBuffer.append("{")
                    if(params != null && !params.isEmpty()) {
                        for (key in params.keys) {
                            if (TextUtils.isEmpty(key) || params[key] == null) {
                                continue
                            }
                            strBuffer.append("\"$key\"").append(":").append("\"${params[key]}\",")
                        }
                        strBuffer.deleteCharAt(strBuffer.length - 1)
                    }
                    strBuffer.append("}")
                }
            }
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPatch1 Err:${e1.message}")
        }

        if(logEnabled) QyReqUtilsTool.getInstance().logSafely("=====doPut===>请求Url:${requestUrlString}" + "====请求数据:"
                    + "${if(proxyIp == null || proxyIp.isBlank()) "" else ",httpProxyIp:${proxyIp}"}"
                    + "${if((proxyPort ?: -1) > 0) ",httpProxyPort:${proxyPort}" else ""},Param:${strBuffer.toString().replace("\n", "")}"
        )
        try {
            // Queued on the shared executor; a rejection is only logged.
            executor.execute(SendRetryTask(requestUrlString, proxyIp, proxyPort, this, apiRequest, requestType, headers, strBuffer, context, tag, callback, backupCodePath, isBackup, stateListener, isAppendCommonHeaders, params))
        } catch (e1: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPatch2 Err:${e1.message}")
        }
    }


    /**
     * 上传文件
     */
    fun doUpload(
        context: Context?,
        reqUrlStr: String,
        requestType: RequestType,
        paramMap: Map<String, String>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        isToastErrMsg: Boolean,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        uploadFileName: String?,
        uploadFileByteAry: ByteArray?,
        uploadFileKey: String?,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        // Uploads may move to a recorded backup host like any other request.
        val uri = parseRequestUri(reqUrlStr)

        if (uri == null) {
            onApiFailure(
                context, reqUrlStr, reqFlagParam,
                isToastErrMsg, curReqRequesterResultCallback,
                "No Parameters", 777, "url为空",
                false, loadingMsgStr,
                isSelfLoadingShow,
                selfHeaderMap,
                null,
                selfReqRequesterStateListener,
                object : RetryCallback{
                    override fun retry(retryUrlStr: String) {
                        doUpload(
                            context, retryUrlStr, requestType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
                            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
                            uploadFileName, uploadFileByteAry, uploadFileKey,
                            selfReqRequesterStateListener, curReqRequesterResultCallback
                        )
                    }
                }
            )
            return
        }

        val reqUrl = uri.toString()
        // Built as POST_BODY for both upload types; sendUploadRequest picks PUT or POST from the
        // request type.
        val apiRequest = ApiRequest(HttpMethod.POST_BODY, uri.path)
        apiRequest.scheme =
            if (Scheme.HTTP.name.lowercase() == uri.scheme?.lowercase()) Scheme.HTTP else Scheme.HTTPS
        apiRequest.host = uri.host
        val apiRequestUrl=reqUrl.replace("\\+","%20");
        apiRequest.url=apiRequestUrl
        requestTimestamps[reqUrl] = System.currentTimeMillis()

        val reqParamSB = StringBuffer()
        // The joined string serves the log and is handed to the task; the parameters themselves
        // travel separately as paramMap.
        if (paramMap == null || paramMap.isEmpty()) {
            //参数为空,或者没有,不处理
        } else {
            for (key in paramMap.keys) {
                if (key.isBlank()) {
                    continue
                }
                if (paramMap[key] == null) {
                    continue
                }
                if (paramMap[key] == null) {
                    continue
                }
                // Null values are skipped and nothing is encoded: {a=1, b=2} gives "a=1&b=2".
                reqParamSB.append("${if (reqParamSB.length == 0) "" else "&"}$key=${paramMap[key]}")
            }
        }

        if (logEnabled) {
            QyReqUtilsTool.getInstance().logSafely(
                "=====doUpload===>请求Url:$reqUrl===请求数据:uploadFileName:$uploadFileName,uploadFileKey: $uploadFileKey,fileByteAryLength:${uploadFileByteAry?.size}" +
                        (if (httpProxyIp.isNullOrBlank()) "" else ",httpProxyIp:$httpProxyIp") +
                        (if ((httpProxyPort ?: -1) > 0) ",httpProxyPort:$httpProxyPort" else "") +
                        ",param:$reqParamSB"
            )
        }

        try {
            // Queued on the shared executor; a rejection is only logged.
            executor.execute(
                SendRequestTask(
                    reqUrl, httpProxyIp, httpProxyPort, requestType,
                    this, apiRequest, selfHeaderMap, paramMap,
                    uploadFileKey, uploadFileName, uploadFileByteAry, context,
                    reqFlagParam, curReqRequesterResultCallback, reqParamSB,
                    loadingMsgStr, isSelfLoadingShow, selfReqRequesterStateListener,
                    isToastErrMsg
                )
            )
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doUpload Err:" + e.message)
        }
    }

    /**
     * 发送原始Raw数据的post请求,相对地址会拼上基础路径
     */
    fun requestPostByRaw(
        urlStr: String,
        reqPostType: RequestType,
        paramMap: Map<String, Any>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        // A per-request listener replaces the shared stateListener entirely; the start call below
        // and, on success, the finish call from notifyLoadingState both go to the listener chosen
        // here.
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        // The dialog appears only when the caller asks for it and debugEnabled is true;
        // onRequestFinished dismisses it under the same two conditions.
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        post3(
            application, fullUrl, reqPostType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 发送下载请求,相对地址会拼上基础路径
     */
    fun requestDownload(
        urlOnlyStr: String,
        paramMap: Map<String, String>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        // Start is reported with the URL as the caller gave it, while the finish call on success
        // receives the full URL the sender used, so the two strings can differ.
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlOnlyStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlOnlyStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlOnlyStr.startsWith("/")) "/" else ""}") + urlOnlyStr
        // Goes to download, which always sends GET and puts the parameters into the query string.
        download(
            application, fullUrl, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 发送get请求,相对地址会拼上基础路径
     */
    fun requestGet(
        urlOnlyStr: String,
        reqGetType: RequestType,
        paramMap: Map<String, String>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        // The start callback runs on the caller's thread; on success the finish callback is posted
        // to the main thread.
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlOnlyStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlOnlyStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlOnlyStr.startsWith("/")) "/" else ""}") + urlOnlyStr
        get2(
            application, fullUrl, reqGetType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 发送form表单的post请求,相对地址会拼上基础路径
     */
    fun requestPostByForm(
        urlStr: String,
        reqPostType: RequestType,
        paramMap: Map<String, Any>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        // Despite the name, the body format follows reqPostType inside post3; only PostByForm
        // produces multipart.
        post3(
            application, fullUrl, reqPostType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 发送patch请求,相对地址会拼上基础路径
     */
    fun requestPatch(
        urlStr: String,
        reqPostType: RequestType,
        paramMap: Map<String, Any>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        // Goes to patch, where PatchByForm, PatchByGateWay and the other types pick a multipart,
        // gateway-form or JSON body.
        patch(
            application, fullUrl, reqPostType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 发送post-form 表单数据,相对地址会拼上基础路径
     */
    fun requestPostForFile(
        urlStr: String,
        reqPostType: RequestType,
        paramMap: Map<String, Any>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        // Also goes to post3, so for the same type it behaves exactly like requestPostByForm and
        // requestPostByRaw.
        post3(
            application, fullUrl, reqPostType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 上传文件,相对地址会拼上基础路径
     */
    fun requestUpload(
        urlStr: String,
        reqUploadType: RequestType,
        paramMap: Map<String, String>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        uploadFileName: String?,
        uploadFileByteAry: ByteArray?,
        uploadFileKey: String?,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        // Goes to doUpload, which may move the URL to a backup host and joins the parameters only
        // for logging.
        doUpload(
            application, fullUrl, reqUploadType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            uploadFileName, uploadFileByteAry, uploadFileKey,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    fun getSignHeaderNames(): ArrayList<String?> {
        // Always two entries, either of which may be null, in the order header name, then value.
        return arrayListOf(this.appSecret, this.appKey3)
    }

    /**
     * 保存Cookie
     */
    fun saveCookies(headMap: Map<String, List<String>>?) {
        // Called for successes and failures alike, with the response headers as returned by the
        // connection.
        if (headMap == null||headMap.isEmpty()) {
            return
        }
        for (key in headMap.keys) {
            // HttpURLConnection reports the status line under a null key in headerFields; this
            // check skips it.
            if (key.isNullOrBlank()) continue
            // With cookieName null no header matches and nothing is stored.
            if (key.lowercase(Locale.ROOT) == cookieName?.lowercase(Locale.ROOT)) {
                if(headMap[key].isNullOrEmpty()) continue
                val headList = headMap[key]!!
                //只取第一个值
                val cookie = headList[0]
                if(cookie.isBlank()) continue
                // Stored only when both halves of the key are set, under the same key
                // setRequestHeaders reads, so the value goes out with the next request; a newer
                // value overwrites the older one.
                if (!cacheNamespace.isNullOrBlank()&&
                    !cacheSubKey.isNullOrBlank()) {
                    QyReqUtilsTool.getInstance().putString(application,  "$cacheNamespace-$cacheSubKey", cookie)
                }
            }
        }
    }

    fun doPut(
        context: Context?,
        reqUrlStr: String,
        reqPostType: RequestType,
        params: Map<String, Any>?,
        headers: Map<String, String>?,
        proxyIp: String?,
        proxyPort: Int?,
        tag: Any?,
        willTryWhenError: Boolean,
        token: String?,
        signed: Boolean?,
        stateListener: QyReqRequesterStateListener?,
        callback: QyReqRequesterCallback?
    ) {
        // The host may be swapped for a recorded backup host; a blank URL fails with 777, and the
        // retry closure calls doPut again.
        val httpUri = parseRequestUri(reqUrlStr)
        if (httpUri == null) {
            onApiFailure(
                context,
                reqUrlStr,
                tag,
                willTryWhenError,
                callback,
                "No Parameters",
                777,
                "url为空",
                false,
                token,
                signed,
                headers,
                null,
                stateListener,
                object : RetryCallback {
                    override fun retry(retryUrlStr: String) {
                        doPut(
                            context,
                            retryUrlStr,
                            reqPostType,
                            params,
                            headers,
                            proxyIp,
                            proxyPort,
                            tag,
                            willTryWhenError,
                            token,
                            signed,
                            stateListener,
                            callback
                        )
                    }
                })
            return
        }
        val urlString = httpUri.toString()
        // Only PutByGateWay is built as PUT_FORM; the other put types are PUT_BODY.
        val aliApiSignRequest = ApiRequest(
            if (RequestType.PutByGateWay != reqPostType) HttpMethod.PUT_BODY else HttpMethod.PUT_FORM,
            httpUri.path
        )
        aliApiSignRequest.setScheme(
            if (Scheme.HTTP.name.lowercase() != httpUri.scheme?.lowercase()) Scheme.HTTPS else Scheme.HTTP
        )
        aliApiSignRequest.setHost(httpUri.host)
        aliApiSignRequest.setUrl(urlString.replace("+", "%20"))
        // Keyed by the URL after any backup rewrite.
        requestTimestamps[urlString] = System.currentTimeMillis()

        val paramSb = StringBuffer()
        try {
            when (reqPostType) {
                //表单格式
                RequestType.PutByForm -> {
                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            paramSb.append("------$boundary\r\n")
                            paramSb.append("Content-Disposition: form-data; name=\"")
                            paramSb.append(key)
                            paramSb.append("\"\r\n\r\n")
                            paramSb.append(params[key])
                            paramSb.append("\r\n")
                        }
                    }
                    // The closing delimiter is written even with no parameters, giving a body of
                    // only "------", the boundary and "--".
                    paramSb.append("------$boundary--\r\n")
                }
                //网关请求，参数同时加入签名请求体
                RequestType.PutByGateWay -> {
                    @Suppress("UNCHECKED_CAST")
                    paramSb.append(HttpCommonUtil.buildParamString(params as MutableMap<String, Any>?))
                    if (!params.isNullOrEmpty()) {
                        for (key in params!!.keys) {
                            if (!key.isBlank()) {
                                aliApiSignRequest.addParam(
                                    key,
                                    if (params[key] != null && params[key] != null) params[key].toString() else "",
                                    ParamPosition.BODY,
                                    false
                                )
                            }
                        }
                    }
                }
                //JSON格式
                else -> {
                    // Other put types send the flat JSON object with every value quoted as a
                    // string.
                    paramSb.append("{")
                    if (!params.isNullOrEmpty()) {
                        for (key in params.keys) {
                            if (!TextUtils.isEmpty(key) && params[key] != null) {
                                paramSb.append("\"" + key + "\"")
                                paramSb.append(":")
                                paramSb.append("\"" + params[key] + "\",")
                            }
                        }
                        paramSb.deleteCharAt(paramSb.length - 1)
                    }
                    paramSb.append("}")
                }
            }
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPut1 Err:" + e.message)
        }

        if (logEnabled) {
            val tool = QyReqUtilsTool.getInstance()
            tool.logSafely(
                "=====doPut===>请求Url:" + urlString +
                        "====请求数据:" +
                        (if (proxyIp.isNullOrBlank()) "" else ",httpProxyIp:$proxyIp") +
                        (if ((proxyPort ?: -1) > 0) ",httpProxyPort:$proxyPort" else "") +
                        ",Param:" +
                        paramSb.toString().replace("\n", "")
            )
        }

        try {
            // Queued on the shared executor; a rejection is only logged.
            executor.execute(
                SendCallbackTask(
                    urlString,
                    proxyIp,
                    proxyPort,
                    this,
                    aliApiSignRequest,
                    reqPostType,
                    headers,
                    paramSb,
                    context,
                    tag,
                    callback,
                    token,
                    signed,
                    stateListener,
                    willTryWhenError,
                    params
                )
            )
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("doPut2 Err:" + e.message)
        }
    }
    /**
     * 发送put请求,相对地址会拼上基础路径
     */
    fun requestPut(
        urlStr: String,
        reqPostType: RequestType,
        paramMap: Map<String, Any>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        doPut(
            application, fullUrl, reqPostType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * 发送delete请求,相对地址会拼上基础路径
     */
    fun requestDelete(
        urlStr: String,
        reqPostType: RequestType,
        paramMap: Map<String, Any>?,
        selfHeaderMap: Map<String, String>?,
        httpProxyIp: String?,
        httpProxyPort: Int?,
        reqFlagParam: Any?,
        loadingMsgStr: String?,
        isSelfLoadingShow: Boolean?,
        isToastErrMsg: Boolean,
        selfReqRequesterStateListener: QyReqRequesterStateListener?,
        curReqRequesterResultCallback: QyReqRequesterCallback?
    ) {
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isHttpUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        delete(
            application, fullUrl, reqPostType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * Hands one result of a request to its callback on the main thread, through ResponseHandler:
     * what 0 carries the response text, what 1 the downloaded bytes (arg1 their length), and
     * what 2 an HttpErrorException (arg2 its code).
     */
    class MessageSender(
        context: Context?,
        urlString: String?,
        reqFlagParam: Any?,
        listener: QyReqRequesterCallback?,
        isToastErrMsg: Boolean? = null,
        stateListener: QyReqRequesterStateListener? = null
    ) {
        /**
         * One ResponseHandler on the main Looper per sender. The send methods only enqueue a
         * message, and the callback runs later on the main thread.
         */
        private val handler = ResponseHandler(Looper.getMainLooper(), listener, reqFlagParam, urlString, isToastErrMsg, stateListener, context)

        fun sendSuccess(response: String?) {
            handler.obtainMessage(0, response).sendToTarget()
        }

        fun sendDownloadSuccess(length: Int, fileByteAry: ByteArray?) {
            handler.obtainMessage(1, length, 0, fileByteAry).sendToTarget()
        }

        fun sendFailure(error: HttpErrorException) {
            handler.obtainMessage(2, 0, error.code, error).sendToTarget()
        }
    }

    /**
     * A failed request: its code (HTTP code, -2048 without network), the message shown to the user
     * and the URL.
     */
    class HttpErrorException(val code: Int, val errorInfo: String?, val url: String?) : Exception(errorInfo)


    companion object {
        /** sdk版本 */
        const val sdkVerCode: String = "20250110_172758"
        /**
         * The code onApiFailure logs for messages that look like connection problems.
         */
        const val CodeNetWork: Int = -2048
        const val CodeUnknown: Int = -1024
        @JvmField
        val instance: QyReqRequester = QyReqRequester()

        @JvmStatic
        fun getInstance(): QyReqRequester = instance
        const val KeyForAcceptEncoding = "Accept-Encoding"
        const val KeyForGzipFlag = "gzip"
        const val KeyForDefTraceId = "Trace-Id"
        const val ReqErrorStr = "Data acquisition failed, please try again!"
        const val ReqNotNetStr = "Network connection failed, please try again!"
        const val ReqSuccessStr = "Data acquisition OK!"

        /**
         * POST sender. It writes paramSb with the content-type the request type needs, reads the
         * whole reply as text, and ends in onApiSuccess for status 200 or in onApiFailure for
         * every other status and for exceptions.
         */
        @JvmStatic
        fun sendRequestWithBuffer(urlString: String
                            , proxyHost: String?
                            , proxyPort: Int?
                            , request: QyReqRequester
                            , aliApiSignRequest: ApiRequest, reqPostType: RequestType
                            , presetHeaderMap: Map<String, String>?, paramSb: StringBuffer
                            , context: Context?, object_: Any?
                            , callback: QyReqRequesterCallback?, tag: String?, temp: Boolean?
                            , stateListener: QyReqRequesterStateListener?, isRetry: Boolean
                            , paramMapOfHeader: Map<String, String>?)
        {
            // The retry goes back through post3 with paramMapOfHeader as the parameter map, so the
            // body is rebuilt for the new URL.
            val retry = object: RetryCallback {
                override fun retry(retryUrlStr: String) {
                    request.post3(context, retryUrlStr, reqPostType, paramMapOfHeader, presetHeaderMap, proxyHost, proxyPort, object_, isRetry, tag, temp, stateListener, callback)
                }
            }

            var localHttpURLConnection: HttpURLConnection? = null
            try {
                val url = URL(urlString)
                // A proxy is used only with a non-blank host and a port above 0; otherwise the
                // connection is direct.
                val proxy = if (proxyHost == null || proxyHost.isBlank() || (proxyPort == null || proxyPort <= 0)) {
                    null
                } else Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyHost, proxyPort))
                val httpURLConnection = (if (proxy != null) url.openConnection(proxy) else url.openConnection()) as HttpURLConnection
                localHttpURLConnection = httpURLConnection

                httpURLConnection.requestMethod = "POST"
                // The requester's seconds are read at send time and turned into milliseconds, so a
                // change applies to requests not yet sent.
                httpURLConnection.connectTimeout = request.connectTimeoutSeconds * 1000
                httpURLConnection.readTimeout = request.readTimeoutSeconds * 1000
                httpURLConnection.doInput = true
                httpURLConnection.doOutput = true
                httpURLConnection.useCaches = false

                val scheme = aliApiSignRequest.scheme
                //check if set https certificate
                request.checkSetHttpsCertificate(scheme, httpURLConnection)

                // Presets fill only keys the caller did not set. The multipart content-type names
                // "----" plus the instance boundary, which matches the "------" delimiters post3
                // wrote.
                val map = hashMapOf(
                    "accept" to "*/*"
                    ,"connection" to "Keep-Alive"
                    ,"content-type" to (if (reqPostType==RequestType.PostByForm) "multipart/form-data; boundary=----${request.boundary}" else "application/json")
                    ,"Charset" to "UTF-8"
                )

                val mapForHeader = request.setRequestHeaders(urlString, reqPostType, aliApiSignRequest, httpURLConnection, map, presetHeaderMap)

                // Raw and gateway bodies are written as UTF-8 bytes; the other types go through
                // PrintWriter, which uses the platform default charset.
                if (reqPostType==RequestType.PostByRaw || reqPostType==RequestType.PostByGateWay) {
                    /* raw / 网关 请求 */
                    val wr = DataOutputStream(httpURLConnection.outputStream)
                    wr.write(paramSb.toString().toByteArray(StandardCharsets.UTF_8))
                } else {
                    // 向指向的URL传入参数
                    val pw = PrintWriter(
                        httpURLConnection.outputStream
                    )
                    // 发送请求参数
                    pw.write(paramSb.toString())
                    // flush输出流的缓冲
                    pw.flush()
                    // 关闭IO流
                    pw.close()
                }

                // Reading the status code waits for the server's reply; everything below depends
                // on it.
                val httpResponseCode = httpURLConnection.responseCode
                // Any status other than 200, other 2xx codes included, is read from errorStream
                // and treated as a failure. errorStream can be null when there is no error body,
                // and the NullPointerException that follows lands in the catch below.
                val responseIn =
                    if (httpResponseCode == HttpURLConnection.HTTP_OK) httpURLConnection.inputStream else httpURLConnection.errorStream
                val responseStream = request.loadResponseInputStream(mapForHeader, responseIn)
                val bufferedReader = BufferedReader(InputStreamReader(
                    responseStream
                        , StandardCharsets.UTF_8)
                )
                val sb = StringBuffer()
                var line: String?

                while (bufferedReader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                bufferedReader.close()

                //close the wrapping (e.g. gzip) stream, then the raw one
                if (responseStream != responseIn) {
                    responseStream.close()
                }
                responseIn.close()

                var responseStr = sb.toString()
                if (httpResponseCode == HttpURLConnection.HTTP_OK) {
                    val angleRespStr = responseStr
                    request.onApiSuccess(context, urlString, object_, callback, paramSb.toString(), angleRespStr, tag, temp, mapForHeader, httpURLConnection.headerFields.toMap(), stateListener)
                } else {
                    var xCaErrorMessage: String? = ""
                    var xCaErrorCode = ""
                    // For gateway posts the reason header is appended in parentheses and the code
                    // header after it: body "bad", message "m" and code "E1" give "bad(m)(E1)",
                    // and an empty body gives "m(E1)".
                    if (reqPostType==RequestType.PostByGateWay) {
                        try {
                            xCaErrorMessage = httpURLConnection.getHeaderField("x-ca-error-message")
                        } catch (ignore: Exception) {
                        }

                        if (xCaErrorMessage != null && !xCaErrorMessage.isBlank()) {
                            responseStr =
                                if (responseStr.isBlank()) xCaErrorMessage else "$responseStr($xCaErrorMessage)"
                        }
                        try {
                            xCaErrorCode = httpURLConnection.getHeaderField("X-Ca-Error-Code")
                        } catch (ignore: Exception) {
                        }
                    }

                    request.onApiFailure(context, urlString, object_, isRetry, callback, paramSb.toString(), httpResponseCode, responseStr +
                            (if (xCaErrorCode.isBlank()
                            ) "" else "($xCaErrorCode)"), false, tag, temp, mapForHeader, httpURLConnection.headerFields.toMap(), stateListener, retry)
                }
            } catch (e: Exception) {
                // Exceptions are reported with code -1, which checkRetryUrl lets through to the
                // backup lookup. The caller's header map stands in for the signed header map here,
                // since signing may not have run.
                request.onApiFailure(context, urlString, object_, isRetry, callback, paramSb.toString(), -1, e.toString(), true, tag, temp, presetHeaderMap, localHttpURLConnection?.headerFields?.toMap(), stateListener, retry)
            } finally {
                // Disconnect runs in every case, after the result handlers have returned.
                localHttpURLConnection?.disconnect()
            }
        }

		@JvmStatic
		fun sendRequestWithRetry(urlString: String, proxyIp: String?, proxyPort: Int?, self: QyReqRequester,
										  aliApiSignRequest: ApiRequest, reqPostType: RequestType, selfHeaderMap: Map<String, String>?, paramSb: StringBuffer,
										  context: Context?, tag: Any?, qyReqRequesterCallback: QyReqRequesterCallback?,
										  keyStr: String?, needCache: Boolean?, requestCallback: QyReqRequesterStateListener?,
										  needRetry: Boolean, expectedHeaderMap: Map<String, String>?) {
			// The retry goes back through doPut with expectedHeaderMap as the parameter map.
			val retryCallback: RetryCallback = object : RetryCallback {
				override fun retry(retryUrlStr: String) {
					self.doPut(context, retryUrlStr, reqPostType, expectedHeaderMap, selfHeaderMap,
							proxyIp, proxyPort, tag, needRetry,
							keyStr, needCache, requestCallback, qyReqRequesterCallback)
				}
			}
			// Stays -1 when the exception comes before the status line. After that point the real
			// status is reported, and statuses 201..600 are not switched to a backup host.
			var sendRequest_resStatusCode = -1
			var httpURLConnection: HttpURLConnection? = null
			try {
				//创建URL对象
				val url = URL(urlString)
				var proxy: Proxy? = null
				// A proxy needs a non-blank address and a port above 0.
				if (!proxyIp.isNullOrBlank() && (proxyPort ?: -1) > 0) {
					proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyIp, proxyPort!!))
				}
				//创建连接对象
				httpURLConnection = if (proxy != null) url.openConnection(proxy) as HttpURLConnection else url.openConnection() as HttpURLConnection
				//设置请求方式
				httpURLConnection.requestMethod = "PUT"
				//设置超时时间
				httpURLConnection.connectTimeout = self.connectTimeoutSeconds * 1000
				httpURLConnection.readTimeout = self.readTimeoutSeconds * 1000
				//设置允许输入输出
				httpURLConnection.doInput = true
				httpURLConnection.doOutput = true
				//设置不使用缓存
				httpURLConnection.useCaches = false
				// 检测设置https证书
				self.checkSetHttpsCertificate(aliApiSignRequest.scheme, httpURLConnection)
				// 公共的请求头
				val commonAndSignHeadersMap = hashMapOf(
					"accept" to "*/*",
					"connection" to "Keep-Alive",
					"content-type" to "application/json",
					"Charset" to "UTF-8")
				// The returned first-value map decides gzip decoding below and is passed to the
				// result handlers.
				val signHeadersMap = self.setRequestHeaders(urlString, reqPostType, aliApiSignRequest, httpURLConnection, commonAndSignHeadersMap, selfHeaderMap)
				//写出数据的输出流
				if (RequestType.PutByGateWay != reqPostType) {
					// 单向写
					val out = PrintWriter(httpURLConnection.outputStream)
					// Non-gateway bodies are written as text through PrintWriter, which is closed
					// right after.
					out.write(paramSb.toString())
					out.flush()
					out.close()
				} else {
					// Gateway bodies are written as UTF-8 bytes through DataOutputStream.
					val dos = DataOutputStream(httpURLConnection.outputStream)
					val paramsBytes = paramSb.toString().toByteArray(StandardCharsets.UTF_8)
					dos.write(paramsBytes)
				}
				//获取连接后服务器返回的响应码
				sendRequest_resStatusCode = httpURLConnection.responseCode
				// 获取服务端响应流(有效的响应，错误的响应)
				val `is` = if (sendRequest_resStatusCode == 200) httpURLConnection.inputStream else httpURLConnection.errorStream
				// 可能是处理过的流 或 原流
				val input = self.loadResponseInputStream(signHeadersMap, `is`)
				// The reply is read as UTF-8 through the stream chosen by loadResponseInputStream.
				val reader = BufferedReader(InputStreamReader(input, StandardCharsets.UTF_8))
				val buffer = StringBuffer() // 服务器返回的字符串，关键信息都会放在这个字符串中
				var line: String? = null
				while (reader.readLine().also { line = it } != null) {
					buffer.append(line)
				}
				//释放资源
				reader.close()
				if (input != `is`) {
					input.close()
				}
				`is`.close()
				// line is reused from here on to hold the whole reply.
				line = buffer.toString()
				if (sendRequest_resStatusCode == 200) {
					val reqBodyStr = paramSb.toString()
					val httpRespondHeaders = httpURLConnection.headerFields
					val cacheHeadersMap = httpRespondHeaders.toMap()
					self.onApiSuccess(context, urlString, tag, qyReqRequesterCallback, reqBodyStr, line, keyStr, needCache, signHeadersMap, cacheHeadersMap, requestCallback)
				} else {
					var errMsg = ""
					// 以下获取两种响应头：1.错误信息头 2.错误码头
					if (reqPostType == RequestType.PutByGateWay) {
						//					错误信息
						var resAliErrMsg: String? = ""
						try {
							// On gateway puts the reason header is appended to the reply in
							// parentheses; a blank reply is replaced by it.
							resAliErrMsg = httpURLConnection.getHeaderField("x-ca-error-message")
						} catch (e: Exception) {
						}
						if (resAliErrMsg != null && !resAliErrMsg.isBlank()) {
							if (line.isBlank()) {
								line = resAliErrMsg
							} else {
								line = "$line($resAliErrMsg)"
							}
						}
						//					错误码
						try {
							errMsg = httpURLConnection.getHeaderField("X-Ca-Error-Code")
						} catch (e: Exception) {
						}
					}
					// Example: reply "bad", reason "m" and code "E1" give "bad(m)(E1)". For
					// non-gateway types errMsg stays "", and the reply alone is reported.
					val errorMsgTotal = line + if (errMsg.isBlank()) "" else "($errMsg)"
					val reqBodyStr = paramSb.toString()
					val httpRespondHeaders = httpURLConnection.headerFields
					val cacheHeadersMap = httpRespondHeaders.toMap()
					self.onApiFailure(context, urlString, tag, needRetry, qyReqRequesterCallback, reqBodyStr, sendRequest_resStatusCode, errorMsgTotal, false, keyStr, needCache, signHeadersMap, cacheHeadersMap, requestCallback, retryCallback)
				}
			} catch (e: Exception) {
				val reqBodyStr = paramSb.toString()
				val errorMsg_inner = e.toString()
				var cacheHeadersMap2: Map<String, List<String>>? = null
				if (httpURLConnection != null) {
					val httpRespondHeaders = httpURLConnection.headerFields
					if (httpRespondHeaders != null) {
						cacheHeadersMap2 = httpRespondHeaders.toMap()
					}
				}
				// The exception text, such as "java.net.SocketTimeoutException: timeout", goes to
				// onApiFailure, which logs it as -2048.
				self.onApiFailure(context, urlString, tag, needRetry, qyReqRequesterCallback, reqBodyStr, sendRequest_resStatusCode, errorMsg_inner, true, keyStr, needCache, selfHeaderMap, cacheHeadersMap2, requestCallback, retryCallback)
			} finally {
				httpURLConnection?.disconnect()
			}
		}

		/**
		 * Logs only when the module's BuildConfig.DEBUG is true.
		 */
		fun e(tag: String?, msg: String?) {
			if (BuildConfig.DEBUG) {
				Log.e(tag, msg!!)
			}
		}

		/**
		 * Same rule, with the throwable passed on for its stack trace.
		 */
		fun e(tag: String?, msg: String?, ex: Throwable?) {
			if (BuildConfig.DEBUG) {
				Log.e(tag, msg, ex)
			}
		}

        /**
         * Multipart sender for uploads. It writes each form field, then one file part with the
         * given bytes, then the closing delimiter, and reads the reply as text the same way the
         * other senders do.
         */
        @JvmStatic
        fun sendUploadRequest(
            urlStr: String,
            proxyIp: String?,
            proxyPort: Int?,
            requestType: RequestType,
            requester: QyReqRequester,
            apiRequest: ApiRequest,
            presetHeaderMap: Map<String, String>?,
            formParamMap: Map<String, String>?,
            fileFiledName: String?,
            uploadFileName: String?,
            fileBytes: ByteArray?,
            context: Context?,
            tag: Any?,
            qyReqRequesterCallback: QyReqRequesterCallback?,
            paramStr: StringBuffer,
            cacheKey: String?,
            loadingEnabled: Boolean?,
            requesterStateListener: QyReqRequesterStateListener?,
            simpleModeEnabled: Boolean
        ) {
            val uploadConnection: HttpURLConnection? = null
            var responseCode = -1
            // The retry goes through doUpload with the same file bytes, field name and file name.
            val retryCallback = object : RetryCallback {
                override fun retry(retryUrlStr: String) {
                    requester.doUpload(
                        context,
                        retryUrlStr,
                        requestType,
                        formParamMap,
                        presetHeaderMap,
                        proxyIp, proxyPort, tag, simpleModeEnabled, cacheKey, loadingEnabled, uploadFileName, fileBytes, fileFiledName, requesterStateListener, qyReqRequesterCallback
                    )
                }
            }
            var connection = uploadConnection
            // The boundary comes from the current milliseconds, for example
            // "=========1700000000000". It is separate from the instance boundary that form posts
            // use.
            val BOUNDARY = java.lang.String.format(
                "=========%s",
                System.currentTimeMillis().toString()
            ) //边界标识
            val PREFIX = "--" //必须有它的存在
            try {
                val uploadUrl = URL(urlStr)
                connection =
                    if (!proxyIp.isNullOrBlank() && (proxyPort ?: -1) > 0) {
                        uploadUrl.openConnection(
                            Proxy(
                                Proxy.Type.HTTP,
                                InetSocketAddress(proxyIp, proxyPort!!)
                            )
                        ) as HttpURLConnection?
                    } else {
                        uploadUrl.openConnection() as HttpURLConnection
                    }
                // PUT for UploadByPut, POST for every other type.
                connection!!.requestMethod =
                    if (requestType == RequestType.UploadByPut) "PUT" else "POST" //以put或post请求发送参数
                //设置允许输出
                connection.doOutput = true
                connection.doInput = true
                connection.useCaches = false
                val requestScheme: Scheme = apiRequest.scheme
                requester.checkSetHttpsCertificate(requestScheme, connection)
                //生成签名请求头
                val presetHeaderSet = HashMap<String, String>()
                // The preset content-type carries this upload's boundary; a caller header spelled
                // exactly Content-Type would take its place.
                presetHeaderSet["connection"] = "Keep-Alive"
                presetHeaderSet["Charsert"] = "UTF-8"
                presetHeaderSet["Content-Type"] = "multipart/form-data; boundary=$BOUNDARY"
                val finalHeaderMap =
                    requester.setRequestHeaders(urlStr, requestType, apiRequest, connection, presetHeaderSet, presetHeaderMap)
                val out =
                    DataOutputStream(connection.outputStream) //获取输出流 代表输出流设置的参数发送出去了
                //第一部分"--"+"=========1579757781483"+换行  "--=========1579757781483"+换行
                val head0 = PREFIX + BOUNDARY + "\r\n"
                // Every form field part starts with "--" plus the boundary; fields are written in
                // the map's iteration order.
                val head = head0.toByteArray(StandardCharsets.UTF_8)
                //参数，动态字段
                if (!formParamMap.isNullOrEmpty()) {
                    // Example with field a=1 and boundary "=========5":
                    // "--=========5\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1\r\n".
                    for ((key, value) in formParamMap) {
                        val param0 = java.lang.String.format(
                            "Content-Disposition: form-data; name=\"%s\"\r\n\r\n%s\r\n",
                            key,
                            value
                        )
                        val param = param0.toByteArray(StandardCharsets.UTF_8)
                        out.write(head)
                        out.write(param)
                    }
                }
                //第二部分

                //动态字段设置-文件
                val fileFiledNameTemp = if (fileFiledName.isNullOrBlank()) "file" else fileFiledName
                    // A blank field name becomes "file" and a blank file name "uploadFileName";
                    // the file part is always labelled application/octet-stream.
                    val uploadFileNameTemp = if (uploadFileName.isNullOrBlank()) "uploadFileName" else uploadFileName
                val contentBody0 =
                    PREFIX + BOUNDARY + "\r\n" + "Content-Disposition: form-data;name=\"" + fileFiledNameTemp + "\";filename=\"" +
                            uploadFileNameTemp + "\"\r\nContent-Type:application/octet-stream\r\n\r\n"
                val contentBody = contentBody0.toByteArray(StandardCharsets.UTF_8)
                out.write(contentBody)
                //数据
                out.write(fileBytes!!)
                // CRLF after the file bytes, then the closing line adds another CRLF, "--", the
                // boundary and "--".
                val foot1 = "\r\n".toByteArray(StandardCharsets.UTF_8)
                out.write(foot1)
                //闭合
                val foot0 = "\r\n$PREFIX$BOUNDARY$PREFIX\r\n"
                val foot = foot0.toByteArray(StandardCharsets.UTF_8)
                out.write(foot)
                out.flush()
                out.close()
                //获取返回结果
                responseCode = connection.responseCode
                // Status 200 reads inputStream; any other status reads errorStream.
                val inputStreamR: InputStream =
                    if (responseCode == 200) connection.inputStream else connection.errorStream
                val inputStream = requester.loadResponseInputStream(finalHeaderMap, inputStreamR)
                val br = BufferedReader(
                    InputStreamReader(
                        inputStream,
                        StandardCharsets.UTF_8
                    )
                )
                val sb = StringBuffer()
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                if (inputStream != inputStreamR) {
                    inputStream.close()
                }
                inputStreamR.close()
                val responseStr = sb.toString()
                val paramString = paramStr.toString()
                val responseAllHeaderMap = connection.headerFields.toMap()
                if (responseCode == 200) {
                    requester.onApiSuccess(
                        context, urlStr, tag,
                        qyReqRequesterCallback, paramString, responseStr,
                        cacheKey, loadingEnabled, finalHeaderMap, responseAllHeaderMap, requesterStateListener
                    )
                } else {
                    requester.onApiFailure(
                        context, urlStr, tag, simpleModeEnabled,
                        qyReqRequesterCallback,
                        paramString,
                        responseCode, responseStr,
                        false, cacheKey, loadingEnabled, finalHeaderMap, responseAllHeaderMap, requesterStateListener, retryCallback
                    )
                }
            } catch (e: Exception) {
                val paramString = paramStr.toString()
                val errStr = e.message
                val responseAllHeaderMap = connection?.headerFields?.toMap()
                // Reports the last status read, -1 when none was read; a null file array also
                // fails here, through the NullPointerException from fileBytes!!.
                requester.onApiFailure(
                    context,
                    urlStr,
                    tag,
                    simpleModeEnabled,
                    qyReqRequesterCallback,
                    paramString,
                    responseCode,
                    errStr,
                    true,
                    cacheKey,
                    loadingEnabled,
                    presetHeaderMap,
                    responseAllHeaderMap,
                    requesterStateListener,
                    retryCallback
                )
            } finally {
                connection?.disconnect()
            }
        }

        private fun notifyOnceRequest(
            uri: Uri?,
            requester: QyReqRequester,
            urlStr: String,
            paramString: String?,
            code: Int,
            time: Int,
            errMsg: String?,
            res: String?,
            responseTime: Long,
            headerMap: Map<String, List<String>>?
        ) {
            // With a parsed URI the bean gets the last path segment as apiName and scheme plus
            // host as domain; without one both are null and the code is forced to -1.
            if (uri != null) {
                requester.trackEventListeners.forEach {
                    // errMsg fills both errMsg and responseDetail. requestTime is read from
                    // requestTimestamps when the listener runs, and is null for a URL that was
                    // never stamped.
                    it.onQyOnceRequestEvent(
                        urlStr,
                        QyReqOnceRequestBean(
                            apiName = uri.lastPathSegment,
                            param = paramString,
                            url = urlStr,
                            domain = "${uri.scheme}://${uri.host}",
                            code = code,
                            timeValue = time,
                            errMsg = errMsg,
                            responseDetail = errMsg,
                            res = res,
                            requestTime = requester.requestTimestamps[urlStr],
                            responseTime = responseTime
                        ),
                        headerMap
                    )
                }
            } else {
                requester.trackEventListeners.forEach {
                    // Same bean without URI details, so listeners still hear of requests whose URL
                    // was empty.
                    it.onQyOnceRequestEvent(
                        urlStr,
                        QyReqOnceRequestBean(
                            apiName = null,
                            param = paramString,
                            url = urlStr,
                            domain = null,
                            code = -1,
                            timeValue = time,
                            errMsg = errMsg,
                            responseDetail = errMsg,
                            res = res,
                            requestTime = requester.requestTimestamps[urlStr],
                            responseTime = responseTime
                        ),
                        headerMap
                    )
                }

            }
        }

        /**
         * Calls the function only when the receiver is non-null; a null receiver yields null.
         */
        @Suppress("NOTHING_TO_INLINE")
        internal inline fun (() -> Unit)?.invokeIfNotNull() = this?.invoke()

        private fun onRequestFinished(
            requesterStateListener: QyReqRequesterStateListener?,
            finishMsg: String?,
            errMsg: String?,
            loadingEnabled: Boolean?,
            that: QyReqRequester
        ) {
            //监听回调
            requesterStateListener?.onQyReqRequesterRequestFinish(finishMsg, errMsg)
            //关闭加载提示
            if (true == loadingEnabled && true == that.debugEnabled) {
                // Dismissed only under the same two conditions the request* methods use to show
                // the dialog.
                QyReqUtilsTool.getInstance().dismissLoading()
            }
        }

    //以DELETE方式发送请求
    @JvmStatic
    fun sendRequestWithFallback(
        urlString: String,
        proxyHost: String?,
        proxyPort: Int?,
        requester: QyReqRequester,
        aliApiSignRequest: ApiRequest,
        reqType: RequestType,
        selfHeaderMap: Map<String, String>?,
        paramSb: StringBuffer,
        context: Context?,
        tag: Any?,
        callback: QyReqRequesterCallback?,
        cacheKey: String?,
        isDebug: Boolean?,
        listener: QyReqRequesterStateListener?,
        isAsync: Boolean,
        extraHeaderMap: Map<String, Any?>?
    ) {
        // The retry goes back through delete with extraHeaderMap as its parameter map.
        val onceRetryCallBack = object : RetryCallback {
            override fun retry(retryUrl: String) {
                requester.delete(
                    context,
                    retryUrl,
                    reqType,
                    extraHeaderMap,
                    selfHeaderMap,
                    proxyHost,
                    proxyPort,
                    tag,
                    isAsync,
                    cacheKey,
                    isDebug,
                    listener,
                    callback
                )
            }
        }
        var connection: HttpURLConnection? = null

        var proxy: Proxy? = null
        // Stays -1 until the status is read, so a failure before that point is eligible for a
        // backup host.
        var responseCode = -1
        try {
            val httpUrl = URL(urlString)
            if (proxyHost != null && !proxyHost.isBlank() && (proxyPort ?: -1) > 0) {
                val inetSocketAddress = InetSocketAddress(proxyHost, proxyPort ?: -1)
                proxy = Proxy(Proxy.Type.HTTP, inetSocketAddress)
            }
            connection = if (proxy != null) {
                httpUrl.openConnection(proxy) as HttpURLConnection
            } else {
                httpUrl.openConnection() as HttpURLConnection
            }
            // A DELETE that carries a body: doOutput is true and the built body is written below.
            connection.requestMethod = "DELETE"
            connection.connectTimeout = requester.connectTimeoutSeconds * 1000
            connection.readTimeout = requester.readTimeoutSeconds * 1000
            connection.doInput = true
            connection.doOutput = true
            connection.useCaches = false
            val scheme = aliApiSignRequest.scheme
            requester.checkSetHttpsCertificate(scheme, connection)
            // Presets ask for JSON and accept anything; on gateway deletes, accept and
            // content-type come from the signing step instead.
            val preloadedRequestHeaders = hashMapOf(
                "accept" to "*/*",
                "connection" to "Keep-Alive",
                "content-type" to "application/json",
                "Charset" to "UTF-8"
            )
            val allHeaderMap: Map<String, String> =
                requester.setRequestHeaders(
                    urlString,
                    reqType,
                    aliApiSignRequest,
                    connection,
                    preloadedRequestHeaders,
                    selfHeaderMap
                )

            // 写入请求参数
            if (reqType != RequestType.DeleteByGateWay) {
                // Non-gateway bodies are written as text through PrintWriter, which is closed
                // right after.
                val printWriter = PrintWriter(connection.outputStream)
                printWriter.write(paramSb.toString())
                // flush输出流的缓冲
                printWriter.flush()
                printWriter.close()
            } else {
                //网关走这里
                val outputStream = DataOutputStream(connection.outputStream)
                // Gateway bodies are written as UTF-8 bytes.
                outputStream.write(paramSb.toString().toByteArray(StandardCharsets.UTF_8))
            }
            responseCode = connection.responseCode
            // 定义BufferedReader输入流来读取URL的响应
            val inputStream =
                if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream
            val responseStream: InputStream =
                requester.loadResponseInputStream(allHeaderMap, inputStream)

            val reader = BufferedReader(InputStreamReader(responseStream, StandardCharsets.UTF_8))

            val result = StringBuffer()
            var line: String?
            while (true) {
                // Reads line by line and drops the line breaks.
                line = reader.readLine()
                if (line != null) {
                    result.append(line)
                } else {
                    break
                }
            }
            reader.close()
            if (responseStream != inputStream) {
                responseStream.close()
            }
            inputStream.close()
            var msg = result.toString()
            // Only exactly 200 counts as success; 204 and other 2xx replies go to onApiFailure.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                requester.onApiSuccess(
                    context,
                    urlString,
                    tag,
                    callback,
                    paramSb.toString(),
                    msg,
                    cacheKey,
                    isDebug,
                    allHeaderMap,
                    connection.headerFields.toMap(),
                    listener
                )
            } else {
                var errorCode = ""
                // For gateway deletes the reason header is appended in parentheses and the code
                // header after it, the same shape the other senders produce.
                if (reqType == RequestType.DeleteByGateWay) {
                    // 根据错误信息header获取阿里服务器的错误原因和message。
                    // [X-Ca-Error-Code] 错误码
                    val headerField = "X-Ca-Error-Code"
                    // [x-ca-error-message]错误描述
                    val headerField2 = "x-ca-error-message"

                    // 获取 服务器返回的错误描述，读取失败时忽略
                    var errorMsg: String? = ""
                    try {
                        errorMsg = connection.getHeaderField(headerField2)
                    } catch (e: Exception) {
                    }
                    if (errorMsg != null && !errorMsg.isBlank()) {
                        if (msg.isBlank()) {
                            msg = errorMsg
                        } else {
                            msg = "$msg($errorMsg)"
                        }
                    }
                    // 获取 服务器返回的错误码，没有或读取失败时为空
                    errorCode = try {
                        connection.getHeaderField(headerField)
                    } catch (e: Exception) {
                        ""
                    }

                }
                //请求失败
                errorCode = if (!errorCode.isBlank()) "(" + errorCode + ")" else ""
                // The reported message is the reply with any gateway reason and code appended, for
                // example "bad(m)(E1)".
                requester.onApiFailure(
                    context,
                    urlString,
                    tag,
                    isAsync,
                    callback,
                    paramSb.toString(),
                    responseCode,
                    msg + errorCode,
                    isException = false,
                    cacheKey,
                    isDebug,
                    allHeaderMap,
                    connection.headerFields.toMap(),
                    listener,
                    onceRetryCallBack
                )
            }
        } catch (e: Exception) {
            // Exceptions report the last status read, or -1, together with the caller's header
            // map.
            requester.onApiFailure(
                context,
                urlString,
                tag,
                isAsync,
                callback,
                paramSb.toString(),
                responseCode,
                e.toString(),
                isException = true,
                cacheKey,
                isDebug,
                selfHeaderMap,
                connection?.headerFields?.toMap(),
                listener,
                onceRetryCallBack
            )
        } finally {
            connection?.disconnect()
        }
    }

        @JvmStatic
        fun sendRequestWithParams(
            urlString: String, proxyHost: String?, proxyPort: Int?,
            requester: QyReqRequester, aliApiSignRequest: ApiRequest,
            selfHeaderMap: Map<String, String>?, context: Context?,
            tag: Any?, callback: QyReqRequesterCallback?,
            apiName: String?, extraFlag: Boolean?,
            stateListener: QyReqRequesterStateListener?,
            isSilent: Boolean, presetHeaderMap: Map<String, String>?
        ) {
            // The retry goes back through download with presetHeaderMap in the parameter position.
            val retry: RetryCallback = object : RetryCallback {
                override fun retry(retryUrlStr: String) {
                    requester.download(
                        context,
                        retryUrlStr,
                        presetHeaderMap,
                        selfHeaderMap,
                        proxyHost,
                        proxyPort,
                        tag,
                        isSilent,
                        apiName,
                        extraFlag,
                        stateListener,
                        callback
                    )
                }
            }
            var connection: HttpURLConnection? = null
            var responseCode = -1
            try {
                val url = URL(urlString)
                //代理设置
                val proxy: Proxy?
                proxy = if (proxyHost != null && !proxyHost.isBlank() && (proxyPort ?: -1) > 0) {
                    Proxy(
                        Proxy.Type.HTTP,
                        InetSocketAddress(proxyHost, proxyPort!!)
                    )
                } else {
                    null
                }
                // A proxy is used only with a non-blank host and a port above 0.
                connection = if (proxy != null) {
                    url.openConnection(proxy) as HttpURLConnection
                } else {
                    url.openConnection() as HttpURLConnection
                }
                //请求方式设置
                connection!!.requestMethod = "GET"
                connection.connectTimeout = requester.connectTimeoutSeconds * 1000
                connection.readTimeout = requester.readTimeoutSeconds * 1000
                //https证书设置
                val scheme: Scheme = aliApiSignRequest.scheme
                requester.checkSetHttpsCertificate(scheme, connection)
                //包头设置(签名)
                val tempPresetHeaderMap = hashMapOf(
                    "Accept-Encoding" to "identity",
                    "connection" to "Keep-Alive"
                )
                // The request type is always given as Download, so isGateWayRequest is false and
                // no gateway signing happens here.
                val headers = requester.setRequestHeaders(
                    urlString,
                    RequestType.Download,
                    aliApiSignRequest,
                    connection,
                    tempPresetHeaderMap,
                    selfHeaderMap
                )
                responseCode = connection.responseCode
                // Only status 200 reads the body as bytes; every other status is read as text and
                // reported as a failure.
                if (responseCode == HttpURLConnection.HTTP_OK) { //请求成功
                    val `is` = connection.inputStream
                    val bao = ByteArrayOutputStream()
                    // The body is copied in 1024-byte chunks into memory, so the whole file is
                    // held at once, read raw without gzip handling.
                    val byt = ByteArray(1024)
                    var num: Int
                    while (`is`.read(byt).also { num = it } != -1) {
                        bao.write(byt, 0, num)
                    }
                    val bytes = bao.toByteArray()
                    bao.close()
                    // contentLength comes from Content-Length and is -1 when the server sent none,
                    // so the reported length can differ from the array size.
                    val contentLength = connection.contentLength
                    val responseHeaderMap = connection.headerFields
                    // The parameter text is fixed at "No Parameters" for track events.
                    requester.onDownloadSuccess(
                        context, urlString, tag, callback,
                        "No Parameters", contentLength, bytes, apiName,
                        extraFlag, headers, responseHeaderMap.toMap(), stateListener
                    )
                    `is`.close()
                } else {
                    // The error body goes through loadResponseInputStream; the preset
                    // Accept-Encoding of "identity" means no gzip unwrapping unless the caller's
                    // headers asked for gzip.
                    val isForError = connection.errorStream
                    val `is` = requester.loadResponseInputStream(headers, isForError)
                    val br = BufferedReader(InputStreamReader(`is`, StandardCharsets.UTF_8))
                    val buffer = StringBuffer()
                    var line: String? = ""
                    while (br.readLine().also { line = it } != null) {
                        buffer.append(line)
                    }
                    if (`is` != isForError) {
                        `is`!!.close()
                    }
                    // Message shape: "response err code:404;ErrMsg:" followed by the error body.
                    val msg = "response err code:" + responseCode + ";ErrMsg:" + buffer
                    val responseHeaderMap = connection.headerFields
                    requester.onApiFailure(
                        context, urlString, tag, isSilent,
                        callback, "No Parameters", responseCode, msg, false, apiName,
                        extraFlag, headers, responseHeaderMap.toMap(),
                        stateListener, retry
                    )
                    isForError!!.close()
                }
            } catch (e: Exception) {
                QyReqUtilsTool.getInstance().logSafely("doDownload1 $e Exception:${e.message}")
                val msg = e.message
                val responseHeaderMap = connection?.headerFields?.let { it.toMap() }
                // Only the exception's message is sent, not its class name; a null message reaches
                // onApiFailure as null and is not counted as a network error.
                requester.onApiFailure(
                    context, urlString, tag,
                    isSilent, callback, "No Parameters", responseCode, msg, true,
                    apiName, extraFlag, selfHeaderMap, responseHeaderMap,
                    stateListener, retry
                )
            } finally {
                connection?.disconnect()
            }
        }

        /**
         * GET sender: no body is written, because the query is already part of urlString.
         */
        @JvmStatic
        fun sendRequestWithBody(
            urlString: String, proxyHost: String?, proxyPort: Int?, requester: QyReqRequester,
            aliApiSignRequest: ApiRequest, requestType: RequestType, selfHeaderMap: Map<String, String>?,
            context: Context?, tag: Any?, callback: QyReqRequesterCallback?,
            paramStr: String?, apiName: String?, extraFlag: Boolean?,
            stateListener: QyReqRequesterStateListener?, isSilent: Boolean, presetHeaderMap: Map<String, String>?
        ) {
            //申明回调函数对象
            val retry: RetryCallback = object : RetryCallback {
                // The retry goes back through get2 with presetHeaderMap as the parameters.
                override fun retry(retryUrlStr: String) {
                    requester.get2(
                        context, retryUrlStr, requestType,
                        presetHeaderMap, selfHeaderMap,
                        proxyHost, proxyPort, tag,
                        isSilent, apiName,
                        extraFlag, stateListener, callback
                    )
                }
            }
            var connection: HttpURLConnection? = null
            var responseCode = -1
            try {
                val url = URL(urlString)
                //代理设置
                val proxy: Proxy?
                proxy = if (proxyHost != null && !proxyHost.isBlank() && (proxyPort ?: -1) > 0) {
                    Proxy(
                        Proxy.Type.HTTP, InetSocketAddress(
                            proxyHost, proxyPort!!
                        )
                    )
                } else {
                    null
                }
                connection = if (proxy != null) {
                    url.openConnection(proxy) as HttpURLConnection
                } else {
                    url.openConnection() as HttpURLConnection
                }
                //请求方式设置
                connection!!.requestMethod = "GET"
                connection.connectTimeout = requester.connectTimeoutSeconds * 1000
                connection.readTimeout = requester.readTimeoutSeconds * 1000
                //https证书设置
                val scheme: Scheme = aliApiSignRequest.scheme
                requester.checkSetHttpsCertificate(scheme, connection)
                //包头设置(签名)
                val tempPresetHeaderMap = hashMapOf(
                    "accept" to "application/json",
                    "connection" to "Keep-Alive",
                    "content-type" to "application/json"
                )
                // The returned first-value map decides gzip decoding and is passed to the result
                // handlers.
                val headers = requester.setRequestHeaders(urlString, requestType, aliApiSignRequest, connection,tempPresetHeaderMap, selfHeaderMap)
                responseCode = connection.responseCode
                val isForRequest: InputStream
                isForRequest = if (responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream
                } else {
                    connection.errorStream
                }
                val `is` = requester.loadResponseInputStream(headers, isForRequest)
                val br = BufferedReader(InputStreamReader(`is`, StandardCharsets.UTF_8))
                val buffer = StringBuffer()
                var line: String? = ""
                while (br.readLine().also { line = it } != null) {
                    buffer.append(line)
                }
                br.close()
                if (`is` != isForRequest) {
                    `is`.close()
                }
                isForRequest.close()
                var result = buffer.toString()
                if (responseCode == HttpURLConnection.HTTP_OK) { //请求成功
                    val responseHeaderMap = connection.headerFields
                    requester.onApiSuccess(
                        context, urlString, tag, callback, paramStr, result,
                        apiName, extraFlag, headers, responseHeaderMap.toMap(), stateListener
                    )
                } else {
                    var errorCode = ""
                    // For gateway GETs, errorCode first holds the reason header and folds it into
                    // result, then is reused for the code header: reply "bad", reason "m" and code
                    // "E1" give "bad(m)(E1)".
                    if (requestType === RequestType.GetByGateWay) {
                        try {
                            errorCode = connection.getHeaderField("x-ca-error-message") ?: ""
                        } catch (e: Exception) {
                        }
                        if (errorCode != null && !errorCode.isBlank()) {
                            if (!result.isBlank()) {
                                errorCode = "$result($errorCode)"
                            }
                            result = errorCode
                        }
                        try {
                            errorCode = connection.getHeaderField("X-Ca-Error-Code") ?: ""
                        } catch (e: Exception) {
                            errorCode = ""
                        }
                    }
                    if (!errorCode.isBlank()) {
                        errorCode = "($errorCode)"
                    }
                    // Non-gateway failures report the reply body alone.
                    var msg = result + errorCode
                    val responseHeaderMap = connection.headerFields
                    requester.onApiFailure(
                        context, urlString, tag, isSilent,
                        callback, paramStr, responseCode, msg,
                        false, apiName, extraFlag, headers,
                        responseHeaderMap.toMap(), stateListener, retry
                    )
                }
            } catch (e: Exception) {
                val msg = e.toString()
                val responseHeaderMap = connection?.headerFields?.let { it.toMap() }
                // Exceptions report their toString text and the last status read, or -1.
                requester.onApiFailure(
                    context, urlString, tag, isSilent,
                    callback, paramStr, responseCode, msg, true,
                    apiName, extraFlag, selfHeaderMap, responseHeaderMap, stateListener, retry
                )
            } finally {
                connection?.disconnect()
            }
        }


        /**
         * 在线程池中执行：写入请求数据，读取响应后回调成功或失败
         */
        @JvmStatic
        fun sendRequestWithTracking(
            urlString: String,
            proxyIp: String?,
            proxyPort: Int?,
            requester: QyReqRequester,
            aliApiSignRequest: ApiRequest,
            requestType: RequestType,
            headers: Map<String, String>?,
            paramSb: StringBuffer,
            context: Context?,
            tag: Any?,
            callback: QyReqRequesterCallback?,
            token: String?,
            signed: Boolean?,
            stateListener: QyReqRequesterStateListener?,
            willTryWhenError: Boolean,
            params: Map<String, Any>?
        ) {
            // Stays -1 until the status is read, so an early exception is eligible for a backup
            // host.
            var responseCode = -1
            var connection: HttpURLConnection? = null
            try {
                val url = URL(urlString)
                val proxy = if (!proxyIp.isNullOrBlank() && (proxyPort ?: -1) > 0) {
                    Proxy(Proxy.Type.HTTP, InetSocketAddress(proxyIp, proxyPort!!))
                } else {
                    null
                }
                connection = (if (proxy != null) url.openConnection(proxy) else url.openConnection()) as HttpURLConnection
                // PATCH is set directly as the request method on the connection.
                connection.requestMethod = "PATCH"
                connection.connectTimeout = requester.connectTimeoutSeconds * 1000
                connection.readTimeout = requester.readTimeoutSeconds * 1000
                connection.doInput = true
                connection.doOutput = true
                connection.useCaches = false
                val scheme = aliApiSignRequest.scheme
                requester.checkSetHttpsCertificate(scheme, connection)

                // 设置通用的请求属性
                val tempHeaderMap: HashMap<String, String> = hashMapOf(
                    "accept" to "*/*",
                    "connection" to "Keep-Alive",
                    "content-type" to "application/json",
                    "Charset" to "UTF-8"
                )

                //请求头签名
                val signRequestHeaders = requester.setRequestHeaders(
                    urlString,
                    requestType,
                    aliApiSignRequest,
                    connection,
                    tempHeaderMap,
                    headers
                )

                // Gateway patches are written as UTF-8 bytes, the other types as text through
                // PrintWriter.
                if (RequestType.PatchByGateWay != requestType) {// 一般请求，直接发送数据
                    //建立输出流，并写入数据
                    val os = PrintWriter(connection.outputStream)
                    os.write(paramSb.toString())
                    os.flush()
                    os.close()
                } else {
                    //网关请求，以UTF-8字节写入
                    val outputStream = DataOutputStream(connection.outputStream)
                    outputStream.write(paramSb.toString().toByteArray(StandardCharsets.UTF_8))
                }

                //获取响应的输入流对象
                responseCode = connection.responseCode
                // Status 200 reads inputStream; any other status reads errorStream.
                val inputStream: InputStream =
                    if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else connection.errorStream // errorStream

                val validInputStream = requester.loadResponseInputStream(signRequestHeaders, inputStream)

                val br = BufferedReader(InputStreamReader(validInputStream, StandardCharsets.UTF_8))
                val sb = StringBuffer()
                var temp: String?
                while (br.readLine().also { temp = it } != null) {
                    sb.append(temp)
                }

                br.close()
                if (validInputStream != inputStream) {
                    validInputStream.close()
                }
                inputStream.close()
                //字节转换为字符串
                var httpResponseStr = sb.toString()
                // Only exactly 200 counts as success.
                if (responseCode == 200) {
                    requester.onApiSuccess(
                        context,
                        urlString,
                        tag,
                        callback,
                        paramSb.toString(),
                        httpResponseStr,
                        token,
                        signed,
                        signRequestHeaders,
                        connection.headerFields.toMap(),
                        stateListener
                    )
                } else {
                    var errCode = ""
                    // For gateway patches the reason header is appended to the reply in
                    // parentheses, and the code header follows in errResponseBody.
                    if (requestType == RequestType.PatchByGateWay) {
                        var resAliErrMsg: String? = ""
                        try {
                            resAliErrMsg = connection.getHeaderField("x-ca-error-message")
                        } catch (e: Exception) {
                        }
                        if (!resAliErrMsg.isNullOrBlank()) {
                            httpResponseStr = if (httpResponseStr.isBlank()) {
                                resAliErrMsg
                            } else {
                                "${httpResponseStr}(${resAliErrMsg})"
                            }
                        }
                        try {
                            errCode = connection.getHeaderField("X-Ca-Error-Code") ?: ""
                        } catch (e: Exception) {
                        }
                    }
                    val errResponseBody = "${httpResponseStr}${
                        if (errCode.isBlank()) "" else "(${errCode})"
                    }"
                    // The retry closure is created here and goes back through patch with the
                    // original parameters and headers.
                    requester.onApiFailure(
                        context,
                        urlString,
                        tag,
                        willTryWhenError,
                        callback,
                        paramSb.toString(),
                        responseCode,
                        errResponseBody,
                        false,
                        token,
                        signed,
                        signRequestHeaders,
                        connection.headerFields.toMap(),
                        stateListener,
                        object : RetryCallback {
                            override fun retry(retryUrlStr: String) {
                                requester.patch(
                                    context,
                                    retryUrlStr,
                                    requestType,
                                    params,
                                    headers,
                                    proxyIp,
                                    proxyPort,
                                    tag,
                                    willTryWhenError,
                                    token,
                                    signed,
                                    stateListener,
                                    callback
                                )
                            }
                        })
                }
            } catch (e: Exception) {
                // Exceptions report their toString text and the last status read, with the
                // caller's header map in place of the signed one.
                requester.onApiFailure(
                    context,
                    urlString,
                    tag,
                    willTryWhenError,
                    callback,
                    paramSb.toString(),
                    responseCode,
                    e.toString(),
                    true,
                    token,
                    signed,
                    headers,
                    connection?.headerFields?.toMap(),
                    stateListener,
                    object : RetryCallback {
                        override fun retry(retryUrlStr: String) {
                            requester.patch(
                                context,
                                retryUrlStr,
                                requestType,
                                params,
                                headers,
                                proxyIp,
                                proxyPort,
                                tag,
                                willTryWhenError,
                                token,
                                signed,
                                stateListener,
                                callback
                            )
                        }
                    })
            } finally {
                connection?.disconnect()
            }
        }
    }
}
