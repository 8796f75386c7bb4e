/*
 * reportData calls DataUtils.report with the application taken from the HaloApp singleton, so
 * callers pass no context. init does nothing.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDataUtilsProvider
import com.fenrovio.assistant.HaloApp
import utils.DataUtils

@Route(path = "/services/dataUtils", name = "DataUtils暴露服务")
class DataUtilsProviderImpl : IDataUtilsProvider {
    override fun reportData() {
        DataUtils.report(HaloApp.getInstance().application)
    }

    override fun init(context: Context?) {
        // no-op
    }
}
