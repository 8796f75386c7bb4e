package com.gh.gamecenter.volley.extended;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * The app's Volley request for a JSON array answer, in the two forms its callers build: a GET of
 * a url, and a request with a method and a JSON array body.
 */
public class JsonArrayExtendedRequest extends JsonArrayRequest {

    public JsonArrayExtendedRequest(String url, Response.Listener<JSONArray> listener,
                                    Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public JsonArrayExtendedRequest(int method, String url, JSONArray jsonRequest,
                                    Response.Listener<JSONArray> listener,
                                    Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
