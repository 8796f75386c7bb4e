/*
 * Routes analytics calls through ARouter to SensorsHelper, with one static call per method and the
 * arguments passed unchanged. init does nothing, so setup happens only through initSensors with
 * the application and channel.
 */
package com.gh.gamecenter.sensorsdata.provider

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.ISensorsProvider
import org.json.JSONObject
import analytics.sensors.SensorsHelper

@Route(path = "/sensors/sensors", name = "SensorsHelper暴露服务")
class SensorsProviderImpl : ISensorsProvider {

    override fun init(context: Context?) {

    }

    override fun initSensors(application: Application, channel: String) {
        SensorsHelper.init(application, channel)
    }

    override fun setDistinctId(oaid: String) {
        SensorsHelper.bindOaid(oaid)
    }

    override fun trackEvent(eventName: String, vararg kv: String) {
        // The spread operator forwards kv as the same vararg arguments, not as a single array
        // element.
        SensorsHelper.trackEvent(eventName, *kv)
    }

    override fun setUserProperty(key: String, value: String) {
        SensorsHelper.setProfile(key, value)
    }

    override fun trackEventWithJson(eventName: String, jsonObject: JSONObject) {
        // JSON events go to trackOrQueue, whereas trackEvent calls SensorsHelper.trackEvent.
        SensorsHelper.trackOrQueue(eventName, jsonObject)
    }

    override fun setLoginId(loginId: String) {
        SensorsHelper.bindLoginId(loginId)
    }

    override fun login(loginId: String) {
        SensorsHelper.login(loginId)
    }

    override fun profileAppend(key: String, value: String) {
        SensorsHelper.appendProfile(key, value)
    }
}
