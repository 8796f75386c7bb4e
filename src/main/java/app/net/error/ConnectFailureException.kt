/*
 * Collects a series of connection failures into one unchecked exception whose cause is the first
 * IOException.
 */
package app.net.error

import java.io.IOException

/**
 * 当客户端与服务器之间的连接失败时抛出， 该异常封装了从第一次连接服务器到最后一次连接服务器时抛出的 [IOException]
 */
class ConnectFailureException(firstConnectException: IOException) : RuntimeException(firstConnectException) {

    /**
     * 第一次连接服务器失败时抛出的异常
     */
    val firstConnectException: IOException = firstConnectException

    /**
     * 最后一次连接服务器失败时抛出的异常
     */
    var lastConnectException: IOException = firstConnectException
        private set

    /**
     * Later failures are attached as suppressed exceptions of the first one, so they appear in its
     * stack trace, and the last failure is tracked separately.
     */
    fun addConnectException(e: IOException) {
        firstConnectException.addSuppressed(e)
        lastConnectException = e
    }
}
