/*
 * Splits a two-argument callback into success and failure hooks: a non-null value goes to
 * onSuccess, otherwise an Exception goes to onFailure.
 */
package com.lg.cloud.networking

import com.google.gson.JsonParseException
import com.va.plugin.base.DevLog
import java.io.IOException
import k2.SpHelper
import w2.BiCallback

/**
 * 응답 결과를 성공/실패로 분기하고, 개발 환경에서는 JSON 파싱 오류를 표시
 */
abstract class BiResponse<T> : BiCallback<T?, Throwable?> {

    private fun showJsonParseException(exception: Exception) {
        if (SpHelper.getInstance().prefs.getBoolean("is_dev_env", false) && exception is JsonParseException) {
            DevLog.log(exception.localizedMessage)
        }
    }

    override fun accept(t: T?, throwable: Throwable?) {
        // A non-null value wins even when a throwable is also present; if both are null, neither
        // hook runs.
        if (t != null) {
            onSuccess(t)
        } else if (throwable != null) {
            throwable.printStackTrace()
            // A Throwable that is not an Exception, such as an Error, is only printed and never
            // reaches onFailure.
            if (throwable is Exception) {
                showJsonParseException(throwable)
                onFailure(throwable)
            }
        }
    }

    open fun onFailure(exception: Exception) {
        // 필요에 따라 서브 클래스에서 오버라이드
    }

    @Throws(IOException::class)
    abstract fun onSuccess(data: T)
}
