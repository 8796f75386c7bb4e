/*
 * Wraps a caller-owned JSONArray as a function, so each invoked object is appended in call order.
 */
package com.renvatec.qyvpn.strategy

import org.json.JSONArray
import org.json.JSONObject

class JsonArrayAppender(
    private val resultArray: JSONArray
) : (JSONObject) -> Unit {
    override fun invoke(onceJsonObj: JSONObject) {
        appendJson(onceJsonObj)
    }

    private fun appendJson(onceJsonObj: JSONObject) {
        resultArray.put(onceJsonObj)
    }

}
