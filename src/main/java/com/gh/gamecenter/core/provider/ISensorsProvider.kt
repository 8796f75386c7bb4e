/*
 * ARouter service contract for analytics: set up with a server URL, track events from key-value
 * strings or JSON, and set user properties and login identity.
 */
package com.gh.gamecenter.core.provider

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

interface ISensorsProvider : IProvider {

    fun initSensors(application: Application, sensorsUrl: String)

    /**
     * kv defaults to an empty array, so an event can be tracked by name alone.
     */
    fun trackEvent(eventName: String, vararg kv: String = arrayOf())

    fun setUserProperty(key: String, value: String)

    fun trackEventWithJson(eventName: String, jsonObject: JSONObject)

    fun setLoginId(loginId: String)

    fun login(loginId: String)

    fun setDistinctId(loginId: String)

    fun profileAppend(key: String, value: String)

}
