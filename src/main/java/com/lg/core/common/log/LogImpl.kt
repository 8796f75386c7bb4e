package com.lg.core.common.log

import android.os.Bundle
import json.GsonHelper
import org.json.JSONObject
import runtime.RuntimeManager

/**
 * The LogWriter that LogWriter.getInstance hands out: a report or a logged object goes out as one
 * JSON object through the runtime channel, the way NewFlatLogUtils sends its events.
 */
class LogImpl : LogWriter {

    override fun report(data: Bundle) {
        val json = JSONObject()
        for (key in data.keySet()) {
            json.put(key, data.get(key))
        }
        RuntimeManager.get().sendJson(json)
    }

    override fun <T> logObject(obj: T) {
        RuntimeManager.get().sendJson(JSONObject(GsonHelper.toJson(obj)))
    }
}
