/*
 * Event reporting, either as a JSON object that may raise JSONException or as an event name with
 * string parameters.
 */
package com.va.host.lib;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public interface IStatisticsService {
    void onEvent(JSONObject object) throws JSONException;

    void onSensorsEvent(@NotNull String event, @NotNull String... params);
}
