/*
 * Delivers request results to a QyReqRequesterCallback on the given looper, chosen by msg.what: 1
 * carries raw bytes, 0 carries a text body, and any other value is a failure. Failures reach
 * onFailure only on a QyReqRequesterAllCallback, and its Boolean result decides whether showErrMsg
 * runs; any other callback always goes to showErrMsg. showErrMsg notifies the state listener and
 * shows a toast only when isToastErrMsg is true. Exceptions thrown while handling, including ones
 * from the callback, are caught and logged.
 */
package com.qy.req.requester

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import java.io.Serializable

/**
 * A null looper fails here with a NullPointerException when the handler is constructed.
 */
class ResponseHandler(
    looper: Looper?,
    private val callback: QyReqRequesterCallback?,
    private val reqFlagParam: Any?,
    private val urlString: String?,
    private val isToastErrMsg: Boolean?,
    private val curNetRequesterStateListener: QyReqRequesterStateListener?,
    private val context: Context?
) : Handler(looper!!) {
    fun showErrMsg(errMsg: String?) {
        try {
            // A null or false flag returns before the listener is notified, so the listener hook
            // and the toast are both gated by it.
            if (true != isToastErrMsg) {
                return
            }

            curNetRequesterStateListener?.onQyReqRequesterRequestErrMsg(errMsg, urlString)
            QyReqUtilsTool.getInstance().showToast(context, errMsg, true)
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("checkShowRequestErrMsg Err:" + e.message.toString())
        }
    }

    override fun handleMessage(msg: Message) {
        val arg1: Int
        try {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // The body does not travel in the response string, which is a fixed
                    // placeholder. It goes in resExtendData as a two-element list: arg1 at index 0
                    // and the bytes at index 1. For example, arg1 200 gives listOf(200, bytes).
                    arg1 = msg.arg1
                    val payload: Any? = msg.obj
                    var resStr: ByteArray? = null
                    try {
                        // A non-ByteArray payload is passed on as null bytes rather than failing.
                        resStr = if (null != payload && payload is ByteArray) {
                            payload
                        } else {
                            null
                        }
                        callback?.onSuccess(
                            "Response Data in resExtendData",
                            reqFlagParam,
                            listOf<Serializable?>(arg1, resStr)
                        )
                    } catch (e: java.lang.Exception) {
                        // Only a QyReqRequesterAllCallback hears about this failure, with arg2 as
                        // the code and the URL as the third argument; other callbacks get nothing.
                        callback?.apply {
                            if (this is QyReqRequesterAllCallback) {
                                onFailure(
                                    "Convert " + msg.obj + " To String Failure, errMsg: " + e.message,
                                    msg.arg2,
                                    urlString
                                )
                            }
                        }
                    }
                }
                // A null msg.obj reaches onSuccess as a null response rather than the string
                // "null".
                0 -> callback?.onSuccess(
                    msg.obj?.toString(),
                    reqFlagParam
                )

                else ->
                    callback?.apply {
                    val urlStr = urlString
                    val httpCode = msg.arg2
                    var errMsgStr: String? = null
                    val errMsg: Any? = msg.obj
                    // errorInfo is used only when obj is an HttpErrorException. Any other payload,
                    // or a null errorInfo, falls back to the generic text below.
                    if (null != errMsg && errMsg is QyReqRequester.HttpErrorException) {
                        errMsgStr = errMsg.errorInfo
                    }
                    if (null == errMsgStr) {
                        errMsgStr = "Data acquisition failed, please try again!"
                    }
                    if (this is QyReqRequesterAllCallback) {
                        // A true result from onFailure opts in to showErrMsg, which still applies
                        // the isToastErrMsg gate.
                        if (this.onFailure(errMsgStr, httpCode, urlStr)) {
                            showErrMsg(errMsgStr)
                        }
                    } else {
                        showErrMsg(errMsgStr)
                    }
                }
            }
        } catch (e: Exception) {
            QyReqUtilsTool.getInstance().logSafely("handleMessage Err:" + e.message.toString())
        }
    }
}
