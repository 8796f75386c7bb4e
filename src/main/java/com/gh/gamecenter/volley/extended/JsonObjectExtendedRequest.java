package com.gh.gamecenter.volley.extended;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The app's Volley request for a JSON object answer: a GET of a url, a request with a method and
 * no body, or one with a method and a JSON object body or a body given as a string.
 */
public class JsonObjectExtendedRequest extends JsonObjectRequest {

    private String stringBody;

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

    public JsonObjectExtendedRequest(int method, String url, String requestBody,
                                     Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        stringBody = requestBody;
    }

    @Override
    public byte[] getBody() {
        return stringBody != null ? stringBody.getBytes(StandardCharsets.UTF_8) : super.getBody();
    }
}
