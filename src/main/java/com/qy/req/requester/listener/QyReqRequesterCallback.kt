/*
 * Success callback that may throw JSONException; data and extra default to null.
 */
package com.qy.req.requester.listener

import org.json.JSONException

interface QyReqRequesterCallback {

    /**
     * success info
     * @param key
     */
    @Throws(JSONException::class)
    fun onSuccess(key: String?, data: Any? = null, extra: Any? = null)
}
