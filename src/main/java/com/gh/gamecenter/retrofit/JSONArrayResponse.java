/*
 * Reads the body as text and parses a JSONArray for the overload subclasses override; a read or
 * parse failure goes to onError instead.
 */
package com.gh.gamecenter.retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

public class JSONArrayResponse extends Response<ResponseBody> {

    @Override
    public void onResponse(ResponseBody responseBody) {
        try {
            onResponse(new JSONArray(responseBody.string()));
        } catch (IOException | JSONException e) {
            onError(e);
        }
    }

    public void onResponse(JSONArray jsonArray) {
    }

}
