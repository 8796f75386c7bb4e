/*
 * Routes event logging from other modules to DataCollectionUtils: uploadData goes to logEvent and
 * trackData to logCustomEvent. The varargs are spread again unchanged, so the order and count of
 * arguments are kept.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.provider.IDataCollectionProvider
import com.gh.common.util.DataCollectionUtils

@Route(path = "/services/dataCollection", name = "DataCollectionUtils暴露服务")
class DataCollectionProviderImpl : IDataCollectionProvider {
    override fun init(context: Context?) {
        // no-op
    }

    override fun uploadData(context: Context, vararg args: String) {
        DataCollectionUtils.logEvent(context, *args)
    }

    override fun trackData(context: Context, vararg args: String) {
        DataCollectionUtils.logCustomEvent(context, *args)
    }
}
