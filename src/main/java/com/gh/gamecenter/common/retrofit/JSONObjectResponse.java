/*
 * Parses the body as a JSON object for the overload below; a read or parse failure goes to onError
 * instead.
 */
package com.gh.gamecenter.common.retrofit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JSONObjectResponse extends Response<ResponseBody> {

    @Override
    public void onResponse(ResponseBody data) {
        try {
            this.onResponse(new JSONObject(data.string()));
        } catch (Exception e) {
            this.onError(e);
        }
    }

    public void onResponse(JSONObject json) {

    }
}
