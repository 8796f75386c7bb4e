/*
 * Forwards each log event from the request library to the shared app logger unchanged.
 */
package com.renvatec.qyvpn

import com.qy.req.requester.listener.OnQyReqLogEventListener
import unnamed.AppLogger

class LogEventListener : OnQyReqLogEventListener {
    override fun onEvent(message: String?) {
        AppLogger.getInstance().logMessage(message)
    }
}
