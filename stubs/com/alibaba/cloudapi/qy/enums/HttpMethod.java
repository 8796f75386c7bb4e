// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers. The HTTP verb of a
// gateway request and the content types it sends and accepts: form parameters go url-encoded,
// other bodies as JSON (the callers' non-form bodies are JSON objects); answers are JSON.
package com.alibaba.cloudapi.qy.enums;

public enum HttpMethod {
    GET("GET", HttpMethod.FORM),
    POST_FORM("POST", HttpMethod.FORM),
    POST_BODY("POST", HttpMethod.JSON),
    PUT_FORM("PUT", HttpMethod.FORM),
    PUT_BODY("PUT", HttpMethod.JSON),
    PATCH_FORM("PATCH", HttpMethod.FORM),
    PATCH_BODY("PATCH", HttpMethod.JSON),
    DELETE("DELETE", HttpMethod.FORM);

    private static final String FORM = "application/x-www-form-urlencoded; charset=UTF-8";
    private static final String JSON = "application/json; charset=UTF-8";

    private final String value;
    private final String requestContentType;

    HttpMethod(String value, String requestContentType) {
        this.value = value;
        this.requestContentType = requestContentType;
    }

    /** The HTTP verb. */
    public String getValue() {
        return value;
    }

    public String getRequestContentType() {
        return requestContentType;
    }

    public String getAcceptContentType() {
        return JSON;
    }
}
