package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IErrorHelperProvider
import fj0.h_2
import xb.ErrorUtils

@Route(path = "/services/errorHelper", name = "ErrorHelper暴露服务")
class ErrorHelperProviderImpl : IErrorHelperProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * response may be null and is forwarded as-is, along with loginTagChinese and isToast.
     */
    override fun handleErrorWithResponse(context: Context, response: h_2?, loginTagChinese: String, isToast: Boolean) {
        ErrorUtils.showErrorWithResponse(context, response, loginTagChinese, isToast)
    }

    /**
     * ex may be null; toastOnly is forwarded unchanged.
     */
    override fun handleError(context: Context, ex: String?, toastOnly: Boolean) {
        ErrorUtils.showError(context, ex, toastOnly)
    }
}
