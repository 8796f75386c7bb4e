package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.provider.IExposureManagerProvider
import com.gh.common.exposure.ExposureUtils

@Route(path = "/exposure/exposureManager", name = "ExposureManager暴露服务")
class ExposureManagerProviderImpl : IExposureManagerProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * Passes the event straight to ExposureUtils.report, with no filtering or batching here.
     */
    override fun reportExposure(exposureEvent: ExposureEvent) {
        ExposureUtils.report(exposureEvent)
    }
}
