package com.qy.req.requester.listener

import com.qy.req.requester.QyReqRequester.RequestType

/**
 * Parameters may vary by URL and request type; returning null is allowed.
 */
interface OnQyReqDynamicParamsListener {
    /**
     * 动态参数
     * @param urlString 请求地址
     * @param reqGetType 请求类型
     */
    fun onLoadDynamicParams(urlString: String, reqGetType: RequestType): Map<String, String>?
}
