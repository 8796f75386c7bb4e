/*
 * Shares error display through ARouter. showError accepts a nullable Retrofit HttpException
 * alongside a message, and handleError's tips flag defaults to false.
 */
package com.gh.gamecenter.core.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import retrofit2.HttpException

interface IErrorHelperProvider : IProvider {
    fun showError(context: Context, httpError: HttpException?, error: String, request: Boolean)
    fun handleError(context: Context, error: String?, tips: Boolean = false)
}
