/*
 * Parses the body as a JSON array for the overload below; a read or parse failure goes to onError
 * instead.
 */
package com.gh.gamecenter.common.retrofit;

import okhttp3.ResponseBody;

import org.json.JSONArray;

public class JSONArrayResponse extends Response<ResponseBody> {

    @Override
    public void onResponse(ResponseBody data) {
        try {
            this.onResponse(new JSONArray(data.string()));
        } catch (Exception e) {
            this.onError(e);
        }
    }

    public void onResponse(JSONArray jsonArray) {}
}
