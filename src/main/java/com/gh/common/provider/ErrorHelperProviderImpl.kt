/*
 * Lets other modules hand network and login errors to ErrorHelper through the ARouter service
 * /services/errorHelper, with no handling of its own.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IErrorHelperProvider
import retrofit2.HttpException
import app.analytics.ErrorHelper

@Route(path = "/services/errorHelper", name = "ErrorHelper暴露服务")
class ErrorHelperProviderImpl : IErrorHelperProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * Despite the name showError, this calls ErrorHelper.handleLoginError and passes the
     * HttpException, the login tag and the toast flag through unchanged.
     */
    override fun showError(context: Context, response: HttpException?, loginTagChinese: String, isToast: Boolean) {
        ErrorHelper.handleLoginError(context, response, loginTagChinese, isToast)
    }

    override fun handleError(context: Context, ex: String?, toastOnly: Boolean) {
        ErrorHelper.handleErrorJson(context, ex, toastOnly)
    }
}
