/*
 * Stores the status field of the regulation switch response under regulation_test_status.
 */
package com.gh.gamecenter;

import com.gh.gamecenter.common.retrofit.BiResponse;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import app.utils.SharedPrefsHelper;

public final class RegulationStatusCallback extends BiResponse<ResponseBody> {

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        // An unreadable body, bad JSON or a missing status field is swallowed, so the stored value
        // keeps its last state.
        try {
            String status = new JSONObject(data.string()).getString("status");
            SharedPrefsHelper.putString2("regulation_test_status", status);
        } catch (Throwable th) {
            // ignore
        }
    }
}
