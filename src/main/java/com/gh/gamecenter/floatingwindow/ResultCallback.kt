/*
 * Adapts a window-list response to the caller's two-argument callback. On success it delivers the
 * list after the provider's filterWindowList, with a null error, and on failure it delivers a null
 * list with the exception.
 */
package com.gh.gamecenter.floatingwindow

import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.feature.entity.FloatingWindowEntity

class ResultCallback(
    private val callback: (result: ArrayList<*>?, exception: Throwable?) -> Unit,
    private val impl: FloatingWindowProviderImpl,
) : BiResponse<ArrayList<FloatingWindowEntity>>() {

    override fun onSuccess(data: ArrayList<FloatingWindowEntity>) {
        callback.invoke(impl.filterWindowList(data), null)
    }

    override fun onFailure(exception: Exception) {
        callback.invoke(null, exception)
    }

}
