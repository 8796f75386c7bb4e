/*
 * Reads the body as text and parses a JSONObject for the overload subclasses override; a read or
 * parse failure goes to onError instead.
 */
package com.gh.gamecenter.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectResponse extends Response<ResponseBody> {

    @Override
    public void onResponse(ResponseBody responseBody) {
        try {
            onResponse(new JSONObject(responseBody.string()));
        } catch (IOException | JSONException e) {
            onError(e);
        }
    }

    public void onResponse(JSONObject jsonObject) {
    }

}
