/*
 * Handles the result of one backup-domain config request and steps through the domain list on
 * failure. On failure it logs the current index and calls requester.initForBackupDomainData again
 * with the same url, params, headers and cache flag, after incrementing the shared IntRef, so the
 * index carries across attempts. On success it updates or clears the cached config JSON when
 * caching is on, hands the JSON to requester.parseBackupDomainJson, then runs onFinish once.
 */
package com.qy.req.requester

import com.qy.req.requester.listener.QyReqRequesterAllCallback
import kotlin.jvm.internal.Ref

class BackupDomainCallback(
    private val isCache: Boolean?,
    private val requester: QyReqRequester,
    private val onFinish: (() -> Unit)?,
    private val curDomainIndex: Ref.IntRef,
    private val url: String?,
    private val requestParam: String?,
    private val requestHeaderMap: Map<String, String>?
): QyReqRequesterAllCallback {
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        QyReqUtilsTool.getInstance()
            .logSafely("====initForBackupDomainData====请求报错==>curDomainIndex:" + curDomainIndex.element)
        // The pre-increment writes the new index into the shared ref before the call, so every
        // holder of this IntRef sees it; a failure at index 0 stores 1 and passes 1.
        requester.initForBackupDomainData(
            url,
            requestParam,
            requestHeaderMap,
            isCache,
            ++curDomainIndex.element,
            onFinish
        )
        // ResponseHandler shows the error toast only when onFailure returns true, so false keeps
        // these attempts silent there.
        return false
    }

    override fun onSuccess(response: String?, reqFlagParam: Any?, resExtendData: Any?) {
        QyReqUtilsTool.getInstance()
            .logSafely("====initForBackupDomainData====请求成功===>response:" + response)
        // With caching on, a blank response removes the cached key instead of storing it; without
        // caching nothing is stored and the blank response goes straight to the parser.
        if (response.isNullOrBlank()) {
            if (true == isCache) {
                QyReqUtilsTool.getInstance()
                    .removeKeys(requester.application, "KeyBackupDomainConfigJson")
            }
            QyReqUtilsTool.getInstance()
                .logSafely("====initForBackupDomainData====删除缓存")
        } else {
            if (true == isCache) {
                QyReqUtilsTool.getInstance()
                    .putString(requester.application, "KeyBackupDomainConfigJson", response)
            }
            QyReqUtilsTool.getInstance()
                .logSafely("====initForBackupDomainData====更新缓存")
        }

        // With caching on, the JSON is read back from storage, so the parser gets the value just
        // stored or whatever the store returns after the removal.
        requester.parseBackupDomainJson(
            if (true == isCache) QyReqUtilsTool.getInstance()
                .getStoredString(requester.application, "KeyBackupDomainConfigJson") else response
        )
        val ac = requester.activity
        // onFinish is posted to the UI thread only for an activity that is neither finishing nor
        // destroyed; with no activity or a dying one it runs directly below, so it runs in exactly
        // one of the two places.
        val isRunActive = ac?.run {
           if(!this.isFinishing && !this.isDestroyed){
               runOnUiThread {
                   runCallback(onFinish)
               }
               true
           } else false
        } ?: false
        if(!isRunActive)  runCallback(onFinish)
    }

    companion object{
        private fun runCallback(callback: (() -> Unit)?){
            callback?.invoke()
        }
    }
}
