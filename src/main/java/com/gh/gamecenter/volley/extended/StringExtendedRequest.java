/*
 * A Volley string request that replaces the default body, headers and content type with its own.
 * Headers go into a map that Volley reads through getHeaders.
 */
package com.gh.gamecenter.volley.extended;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley string request that also sends a string body (JSON text) and the headers added with
 * addHeader.
 */
public class StringExtendedRequest extends StringRequest {

    private final String mBody;
    /**
     * Filled by addHeader; a repeated name keeps only its last value.
     */
    private final Map<String, String> mHeaders = new HashMap<>();

    public StringExtendedRequest(int method, String url, String body,
                                 Response.Listener<String> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        mBody = body;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null body sends nothing. Text is encoded as UTF-8 to match getBodyContentType.
        return mBody == null ? null : mBody.getBytes(StandardCharsets.UTF_8);
    }
}
