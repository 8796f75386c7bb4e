/*
 * Receives each log event as one nullable string per call.
 */
package com.qy.req.requester.listener

interface OnQyReqLogEventListener {
    fun onEvent(string: String?)
}
