package com.qy.req.requester.listener

import com.qy.req.requester.bean.QyReqOnceRequestBean

/**
 * The extend default applies to Kotlin callers only; each key maps to a list of values.
 */
interface QyReqRequesterTrackEventListener {
    /**
     * track
     * @param eventName eventName  event name
     * @param onceRequestBean onceRequestBean  netWork params.
     * @param extend  extend  extend info.
     */
    fun onQyOnceRequestEvent(eventName: String?, onceRequestBean: QyReqOnceRequestBean?, extend: Map<String, List<String>>? = null)

}
