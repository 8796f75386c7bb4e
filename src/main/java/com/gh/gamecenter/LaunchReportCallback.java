/*
 * Reads the launch report response body and sets the app's launch mark from its mark field.
 */
package com.gh.gamecenter;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.fenrovio.assistant.HaloApp;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public final class LaunchReportCallback extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        // A failure to read the body, bad JSON or a missing mark leaves the current launch mark
        // unchanged.
        try {
            String string = data.string();
            JSONObject jsonObject = new JSONObject(string);
            String mark = jsonObject.getString("mark");
            HaloApp.getInstance().setLaunchMark(mark);
        } catch (Throwable th) {
            // ignore
        }
    }
}
