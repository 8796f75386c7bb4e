package com.qy.req.requester.bean

/**
 * One finished request as reported to the track-event listeners: what was asked (api name,
 * parameters, url, domain), how it ended (code, error message, response) and when (the time the
 * request was sent, the response time and the duration).
 */
data class QyReqOnceRequestBean(
    val apiName: String?,
    val param: String?,
    val url: String?,
    val domain: String?,
    val code: Int,
    val timeValue: Int,
    val errMsg: String?,
    val responseDetail: String?,
    val res: String?,
    val requestTime: Long?,
    val responseTime: Long
)
