package com.qy.req.requester.listener

/**
 * Every argument is nullable, and userReqFlag is a String here, whereas onFailure takes its flag
 * as Any.
 */
interface QyReqRequesterStateListener {

    /**
     * err
     *
     * @param errMsg
     * @param userReqFlag
     */
    fun onQyReqRequesterRequestErrMsg(errMsg: String?, userReqFlag: String?)

    /**
     * request start
     *
     * @param requestUrl
     * @param userReqFlag
     */
    fun onQyReqRequesterRequestStart(requestUrl: String?, userReqFlag: String?)

    /**
     * request finish
     *
     * @param requestUrl
     * @param userReqFlag
     */
    fun onQyReqRequesterRequestFinish(requestUrl: String?, userReqFlag: String?)
}
