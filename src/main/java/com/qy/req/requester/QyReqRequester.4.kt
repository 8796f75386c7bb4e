package com.qy.req.requester

import android.app.Activity
import com.qy.req.requester.listener.OnQyReqBackupDomainDataToListParser
import com.qy.req.requester.listener.OnQyReqDynamicHeaderListener

class QyReqRequester {
    /**
     * Nullable settings start as null until the caller assigns them.
     */
    var appId: String? = null
    var appKey4: String? = null
    var cookieName: String? = null
    var defaultParam: String? = null
    var activity: Activity? = null
    val boundary: String
    var backupDomainParser: OnQyReqBackupDomainDataToListParser? = null
    var apiGatewaySecret: String? = null

    // 动态依赖
    // 动态生成请求头
    var dynamicHeaderListener: OnQyReqDynamicHeaderListener? = null
    // 备用域名
    var domainBackUpKeyMap: HashMap<String, String>? = null

    //备份域名对应的备注url list
    lateinit var backUpKeyCorrespondBackUpUrlMap: HashMap<String, ArrayList<String>>

    //统一设置类 功能开关

    //用户是否启用上次一可用的备用域名
    var reuseLastOkBackupDomain: Boolean? = null
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException, so
     * assign it before the first read.
     */
    lateinit var domainErrorCounts: HashMap<String, Int>
    var backupDomainList: ArrayList<String>? = null

    //是否统一切换api接口域名，即同一时间只会选择使用一个最优的备份域名去请求所有的接口
    var unifiedSwitchApiBackupDomain: Boolean? = null
    //定义默认的域名
    // 即 prefix
    var defaultDomain: String? = null

    interface RetryCallback {
        fun retry(method: String)
    }

    /**
     * Each constant pairs an HTTP verb with how the request is sent; Download, UploadByPost and
     * UploadByPut are named separately from that pattern.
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

}
