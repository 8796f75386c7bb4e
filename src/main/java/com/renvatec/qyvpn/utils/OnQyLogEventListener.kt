package com.renvatec.qyvpn.utils

/**
 * Receives one log line per call. The string may be null.
 */
interface OnQyLogEventListener {
    /**
     * 日志监听事件
     * @param logStr 当前日志
     */
    fun onEvent(logStr: String?)
}
