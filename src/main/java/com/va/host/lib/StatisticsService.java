/*
 * Routes JSON events to NewFlatLogUtils, and named events with parameters to GameEventReporter,
 * which is given the host context from RuntimeCore.
 */
package com.va.host.lib;

import runtime.RuntimeCore;

import com.lg.core.common.log.NewFlatLogUtils;

import androidx.annotation.NonNull;

import app.log.GameEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsService implements IStatisticsService {
    @Override  // com.va.host.lib.IStatisticsService
    public void onEvent(JSONObject object) throws JSONException {
        NewFlatLogUtils.reportJsonLog(object);
    }

    @Override  // com.va.host.lib.IStatisticsService
    public void onSensorsEvent(@NonNull String event, @NonNull String... params) {
        // RuntimeCore.getHost is read on every call rather than cached.
        GameEventReporter.reportEvent(RuntimeCore.getHost().getContext(), event, params);
    }
}
