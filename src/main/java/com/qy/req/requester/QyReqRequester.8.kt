package com.qy.req.requester

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.cloudapi.qy.enums.HttpMethod
import com.alibaba.cloudapi.qy.enums.Scheme
import com.alibaba.cloudapi.qy.model.ApiRequest
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import java.util.Locale
import java.util.concurrent.ExecutorService

class QyReqRequester {

    /**
     * doUpload uses only Upload* values. The type decides behavior in the task, not in the
     * ApiRequest method.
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
        UploadByPut,
    }

    /**
     * 请求失败后用新的地址重试
     */
    interface RetryCallback {
        /**
         * Called with a replacement URL. Implementations re-issue the same request with every
         * other argument unchanged.
         */
        fun retry(retryUrlStr: String)
    }


    var application: Application? = null
    var activity: Activity? = null

    var debugEnabled: Boolean? = null
    var enabled: Boolean? = useInSdk //是否打开

    var logEnabled = useInSdk ?: false//日志开启
    var stateListener: QyReqRequesterStateListener? = null //网络请求状态监听器
    var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null //动态Header的监听
    var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null //解析成List的监听器

    /**
     * 请求的基础路径,相对地址会拼在它后面
     * 缺少的 / 会自动添加
     */
    var basePath: String? =
        null

    /**
     * 默认域名
     */
    var defaultDomain: String? = null
    var reuseLastOkBackupDomain:Boolean ?= false
    var unifiedSwitchApiBackupDomain:Boolean ?= false

    /**
     * key，与备用URL之间的对应关系
     */
    lateinit var backUpKeyCorrespondBackUpUrlMap:HashMap<String, ArrayList<String>>
    /**
     * Like the other lateinit maps, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var domainErrorCounts: HashMap<String, Int>

    /***
     * 备用域名
     */
    var backupDomainList: ArrayList<String>? = null
    var domainBackUpKeyMap:HashMap<String,String>?=null
    /**
     * 公共的Header
     */
    lateinit var commonHeaders: HashMap<String, String>



    var appKey2: String?=null
    var appKey3: String?=null
    var appKey4: String?=null

    var apiKeyForCode: String?=null
    var appId: String?=null

    @Deprecated(message = "No Use")
    var apiGatewaySecret: String?=null

    var appSecret: String?=null

    /**
     * 缓存的请求时间
     */
    val requestTimestamps: HashMap<String, Long>
    /**
     * 获取会话使用的 Cookie Name
     */
    var cookieName: String? =null

    /**
     * 获取的会话Cookie放入的 缓存的命令空间
     * 默认没有
     */
    var cacheNamespace: String? =null
    /**
     * 获取的会话Cookie放入的 缓存的子Key
     * 默认没有
     */
    var cacheSubKey: String? = null



    val executor: ExecutorService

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
        val uri = parseRequestUri(reqUrlStr)

        // An unparsable URL is reported as failure code 777 and nothing is queued. The retry
        // callback re-runs the whole upload with the same arguments and only the URL replaced.
        if (uri == null) {
            onApiFailure(
                context, reqUrlStr, reqFlagParam,
                isToastErrMsg, curReqRequesterResultCallback,
                "No Parameters", 777, "url为空",
                false, loadingMsgStr,
                isSelfLoadingShow,
                apiHeaderMap = selfHeaderMap,
                apiResponse = null,
                selfReqRequesterStateListener =selfReqRequesterStateListener,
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
            // This early return keeps a failed URL from also scheduling an upload task.
            return
        }

        val reqUrl = uri.toString()
        // The ApiRequest is always built as POST_BODY. UploadByPut and UploadByPost differ only
        // through requestType, which is passed to the task separately.
        val apiRequest = ApiRequest(HttpMethod.POST_BODY, uri.path)
        // Only a scheme equal to "http", ignoring case, selects HTTP. Any other scheme, or none at
        // all, selects HTTPS.
        apiRequest.scheme =
            if (Scheme.HTTP.name.lowercase() == uri.scheme?.lowercase()) Scheme.HTTP else Scheme.HTTPS
        apiRequest.host = uri.host
        // Kotlin's String.replace with a String argument matches literally, so only the
        // two-character sequence backslash-plus is turned into %20; plain '+' characters are kept.
        val apiRequestUrl=reqUrl.replace("\\+","%20");
        apiRequest.url=apiRequestUrl
        // The timestamp is keyed by the full URL, so a repeated request to the same URL overwrites
        // the earlier time.
        requestTimestamps[reqUrl] = System.currentTimeMillis()

        val reqParamSB = StringBuffer()
        if (paramMap == null || paramMap.isEmpty()) {
            //参数为空,或者没有,不处理
        } else {
            for (key in paramMap.keys) {
                // Blank keys and null values are left out of the logged parameter string. The full
                // paramMap still goes to the task.
                if (key.isBlank()) {
                    continue
                }
                if (paramMap[key] == null) {
                    continue
                }
                if (paramMap[key] == null) {
                    continue
                }
                // Pairs are joined as they stand, without encoding. For example, {a=1, b=x} gives
                // "a=1&b=x", in the map's iteration order.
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
            // The upload runs off the calling thread. If execute throws, for example after the
            // executor is shut down, the error is only logged and no callback is invoked from
            // here.
            executor.execute(
                UploadRequestTask(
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
        // A per-call listener replaces the shared stateListener for the whole request, including
        // its later callbacks. Start is reported with the URL as passed, before basePath is
        // joined.
        val reqStateListener = selfReqRequesterStateListener ?: stateListener
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlStr)
        // The loading view needs both flags to be true. A null value counts as false.
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        doPostByRaw(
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
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlOnlyStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlOnlyStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlOnlyStr.startsWith("/")) "/" else ""}") + urlOnlyStr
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
        reqStateListener?.onQyReqRequesterRequestStart(loadingMsgStr, urlOnlyStr)
        if (isSelfLoadingShow == true && debugEnabled == true) {
            QyReqUtilsTool.getInstance().showLoading(activity, loadingMsgStr)
        }
        //相对地址拼接基础路径,缺少的 / 自动补上
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlOnlyStr)) "" else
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
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        doPostByForm(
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
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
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
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        postForFile(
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
        val fullUrl = (if (QyReqUtilsTool.getInstance().isFullUrl(urlStr)) "" else
            "$basePath${if (basePath?.endsWith("/") != true && !urlStr.startsWith("/")) "/" else ""}") + urlStr
        // application, not activity, is passed on as the context, so the upload does not hold the
        // Activity.
        doUpload(
            application, fullUrl, reqUploadType, paramMap, selfHeaderMap, httpProxyIp, httpProxyPort,
            reqFlagParam, isToastErrMsg, loadingMsgStr, isSelfLoadingShow,
            uploadFileName, uploadFileByteAry, uploadFileKey,
            reqStateListener, curReqRequesterResultCallback
        )
    }

    /**
     * Returns appSecret then appKey3, in that order. Either entry may be null.
     */
    fun getSignHeaderNames(): ArrayList<String?> {
        return arrayListOf(this.appSecret, this.appKey3)
    }

    /**
     * 保存Cookie
     */
    fun saveCookies(headMap: Map<String, List<String>>?) {
        if (headMap == null||headMap.isEmpty()) {
            return
        }
        for (key in headMap.keys) {
            // Java header maps can hold a null key despite the Kotlin type, for example
            // HttpURLConnection's status line. Blank keys are skipped as well.
            if (key.isNullOrBlank()) continue
            // The header name is matched to cookieName ignoring case. With cookieName null,
            // nothing ever matches and no cookie is saved.
            if (key.lowercase(Locale.ROOT) == cookieName?.lowercase(Locale.ROOT)) {
                if(headMap[key].isNullOrEmpty()) continue
                val headList = headMap[key]!!
                //只取第一个值
                val cookie = headList[0]
                if(cookie.isBlank()) continue
                // The cookie is stored only when both namespace and sub key are set. It goes under
                // "namespace-subKey", e.g. "sess-token". A later matching header overwrites an
                // earlier one.
                if (!cacheNamespace.isNullOrBlank()&&
                    !cacheSubKey.isNullOrBlank()) {
                    QyReqUtilsTool.getInstance().putString(application,  "$cacheNamespace-$cacheSubKey", cookie)
                }
            }
        }
    }
}
