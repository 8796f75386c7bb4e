/*
 * Adds a Boolean-returning failure hook, with httpCode defaulting to -1024, to the success
 * callback.
 */
package com.qy.req.requester.listener

interface QyReqRequesterAllCallback : QyReqRequesterCallback {
    fun onFailure(errMsg: String? = null, httpCode: Int = -1024, reqFlagParam: Any? = null):Boolean
}
