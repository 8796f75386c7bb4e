/*
 * Routed service that lets other modules request gift statuses through DorsaniaUtils by wrapping
 * the caller's optional success and failure lambdas in a DorsaniaUtilsCallback.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDorsaniaUtilsProvider

import app.analytics.DorsaniaUtils

/**
 * DorsaniaUtils暴露服务实现类
 */
@Route(path = "/services/dorsaniaUtils", name = "DorsaniaUtils暴露服务")
class DorsaniaUtilsProviderImpl : IDorsaniaUtilsProvider {

    /**
     * ids reaches requestGiftStatuses unchanged, and either lambda may be null.
     */
    override fun openDorsania(ids: String, onSuccess: ((Any) -> Unit)?, onFailure: (() -> Unit)?) {
        DorsaniaUtils.requestGiftStatuses(ids, DorsaniaUtilsCallback(onSuccess, onFailure))
    }

    override fun init(context: Context?) {}
}
