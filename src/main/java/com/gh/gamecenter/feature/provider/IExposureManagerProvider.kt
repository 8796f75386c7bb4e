/*
 * An ARouter service interface that modules call to report an exposure event.
 */
package com.gh.gamecenter.feature.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * 曝光事件上报服务
 */
interface IExposureManagerProvider : IProvider {
    fun reportExposure(exposureEvent: ExposureEvent)
}
