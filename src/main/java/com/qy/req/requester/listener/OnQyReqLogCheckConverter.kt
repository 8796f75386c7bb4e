package com.qy.req.requester.listener

/**
 * Rewrites a log text before it is printed; its result replaces the built-in decoding.
 */
interface OnQyReqLogCheckConverter {
    fun onCheckConvert(tmpLogStr: String?): String?
}
