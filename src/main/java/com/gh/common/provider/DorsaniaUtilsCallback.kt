/*
 * Wraps two optional lambdas as a DorsaniaUtils.ResponseCallback: success hands its result on,
 * while an error calls the failure lambda without the Throwable, and a null lambda does nothing.
 */
package com.gh.common.provider

import app.analytics.DorsaniaUtils

/**
 * DorsaniaUtils回调实现类，用于将Provider接口回调转换为utils类回调
 */
class DorsaniaUtilsCallback(
    private val successCallback: ((Any) -> Unit)?,
    private val failureCallback: (() -> Unit)?
) : DorsaniaUtils.ResponseCallback {

    override fun onSuccess(o: Any) {
        successCallback?.invoke(o)
    }

    override fun onError(error: Throwable?) {
        failureCallback?.invoke()
    }
}
