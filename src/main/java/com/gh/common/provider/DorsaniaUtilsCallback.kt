package com.gh.common.provider

import utils.LibaoUtils

/**
 * DorsaniaUtils回调实现类，用于将Provider接口回调转换为utils类回调
 */
class DorsaniaUtilsCallback(
    private val successCallback: ((Any?) -> Unit)?,
    private val failureCallback: (() -> Unit)?
) : LibaoUtils.ResultCallback {

    override fun onSuccess(o: Any?) {
        successCallback?.invoke(o)
    }

    /**
     * The error is not passed on, because the failure callback takes no arguments.
     */
    override fun onFailure(error: Throwable?) {
        failureCallback?.invoke()
    }
}
