package com.qy.req.requester.listener

import com.qy.req.requester.QyReqRequester.RequestType

/**
 * Headers may vary by URL and request type; returning null is allowed.
 */
interface OnQyReqDynamicHeaderListener {
    /**
     * 动态头部信息
     * @param urlString 请求地址
     * @param reqGetType 请求类型
     */
    fun onLoadDynamicHeader(urlString: String, reqGetType: RequestType): Map<String, String>?
}
