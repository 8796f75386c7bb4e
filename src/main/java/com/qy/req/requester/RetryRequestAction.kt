/*
 * Invoked with the result of a retry decision. A non-blank string is handed to
 * onExecRetryLoadListener.retry, and a null or blank one ends the request as failed. Ending the
 * request sends an HttpErrorException through MessageSender, posts a request tracking event, and
 * reports loading as finished. The shared isNotNetWork ref switches the reported codes to -2048
 * for a lost connection.
 */
package com.qy.req.requester

import android.content.Context
import com.qy.req.requester.listener.QyReqRequesterCallback
import com.qy.req.requester.listener.QyReqRequesterStateListener
import kotlin.jvm.internal.Ref

class RetryRequestAction(
    private val listener: QyReqRequesterCallback?,
    private val context: Context?,
    private val urlString: String,
    private val reqFlagParam: Any?,
    private val isToastErrMsg: Boolean,
    private val curNetRequesterStateListener: QyReqRequesterStateListener?,
    private val isNotNetWork: Ref.ObjectRef<Boolean>,
    private val httpCode: Int,
    private val errMsg: String?,
    private val requester: QyReqRequester,
    private val requestParam: String?,
    private val requestHeaderMap: Map<String, String>?,
    private val responseHeaderMap: Map<String, List<String>>?,
    private val loadingMsgStr: String?,
    private val isSelfLoadingShow: Boolean?,
    private val onExecRetryLoadListener: QyReqRequester.RetryCallback?
): (String?) -> Unit{
    override fun invoke(s: String?) {
        if (s.isNullOrBlank()) {
            // With a null listener the failure branch does nothing at all: no failure message, no
            // tracking event and no loading notification.
            listener?.let {
                // The error code is -2048 when there is no network and the real httpCode
                // otherwise; a null errMsg is replaced by a fixed fallback text.
                QyReqRequester.MessageSender(
                    context,
                    urlString,
                    reqFlagParam,
                    it,
                    isToastErrMsg,
                    curNetRequesterStateListener
                ).sendFailure(
                    QyReqRequester.HttpErrorException(
                        if (isNotNetWork.element) -2048 else httpCode,
                        errMsg ?: "报错信息为空",
                        urlString
                    )
                )
                // A blank errMsg gets a generic description that depends on the network flag; for
                // example, null with isNotNetWork true gives the network-connection text.
                val finalDesc = if (errMsg.isNullOrBlank()) {
                    if (isNotNetWork.element) "Network connection failed, please try again!" else "Data acquisition failed, please try again!"
                } else {
                    errMsg
                }
                //检查当前异常请求埋点
                val logStrToJsonString=requestHeaderMap?.get(requester.defaultDomain?.lowercase())
                // The header value comes from the request header map keyed by the lowercased
                // defaultDomain, and is null if either is missing. The event gets the real
                // httpCode plus a separate code: -2048 for no network, else -1024.
                requester.postHttpEvent(
                    urlString,
                    requestParam,
                    httpCode,
                    if (isNotNetWork.element) -2048 else -1024,
                    finalDesc,
                    logStrToJsonString,
                    responseHeaderMap
                )
                //通知loading完成
                requester.notifyLoadingState(
                    loadingMsgStr,
                    isSelfLoadingShow,
                    urlString,
                    curNetRequesterStateListener
                )
            }
        } else {
            //可以重试的回调就不通知loading
            onExecRetryLoadListener?.retry(s)
        }
    }
}
