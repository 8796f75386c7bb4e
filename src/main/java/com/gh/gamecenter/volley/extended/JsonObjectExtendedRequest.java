package com.gh.gamecenter.volley.extended;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The app's Volley request for a JSON object answer: a GET of a url, a request with a method and
 * no body, or one with a method and a JSON object body.
 */
public class JsonObjectExtendedRequest extends JsonObjectRequest {

    public JsonObjectExtendedRequest(String url, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public JsonObjectExtendedRequest(int method, String url, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public JsonObjectExtendedRequest(int method, String url, JSONObject jsonRequest,
                                     Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
