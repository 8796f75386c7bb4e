package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.provider.IExposureManagerProvider
import app.exposure.ExposureManager

@Route(path = "/exposure/exposureManager", name = "ExposureManager暴露服务")
class ExposureManagerProviderImpl : IExposureManagerProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * Passes the event straight to ExposureManager.enqueue, with no filtering or batching here.
     */
    override fun reportExposure(exposureEvent: ExposureEvent) {
        ExposureManager.instance.enqueue(exposureEvent)
    }
}
