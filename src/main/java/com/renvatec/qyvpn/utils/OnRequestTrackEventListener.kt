package com.renvatec.qyvpn.utils

import com.qy.req.requester.bean.QyReqOnceRequestBean

/**
 * Called once per request. Both the id and the bean may be null.
 */
interface OnRequestTrackEventListener {
    /**
     * 单次请求具体事件接收
     * @param requestId 请求Id
     * @param bean 请求结构事件实体对象
     */
    fun onQyOnceRequestEvent(requestId: String?, bean: QyReqOnceRequestBean?)
}
