// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers. One gateway request:
// method, scheme, host, path, full url, headers (a header may have several values, kept in the
// order added) and the query and form parameters that are signed.
package com.alibaba.cloudapi.qy.model;

import com.alibaba.cloudapi.qy.enums.HttpMethod;
import com.alibaba.cloudapi.qy.enums.ParamPosition;
import com.alibaba.cloudapi.qy.enums.Scheme;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiRequest {

    private final HttpMethod method;
    private final String path;
    private Scheme scheme = Scheme.HTTPS;
    private String host;
    private String url;
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private final Map<String, String> querys = new LinkedHashMap<>();
    private final Map<String, String> formParams = new LinkedHashMap<>();

    public ApiRequest(HttpMethod method, String path) {
        this.method = method;
        this.path = path;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The raw body to send. The callers put their bodies straight on the connection and hand form
     * parameters through addParam, so the request holds no raw body.
     */
    public byte[] getBody() {
        return null;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /** Adds a value to the header; a null value adds nothing. */
    public void addHeader(String name, String value) {
        if (name == null || value == null) {
            return;
        }
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(name, values);
        }
        values.add(value);
    }

    /** The first value of the header, matching its name without regard to case, or null. */
    public String getFirstHeaderValue(String name) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey().equalsIgnoreCase(name) && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * Adds a query or form parameter; a later value for the same name replaces the earlier. Every
     * caller passes false as the flag, and it changes nothing here.
     */
    public void addParam(String name, String value, ParamPosition position, boolean flag) {
        if (position == ParamPosition.QUERY) {
            querys.put(name, value);
        } else {
            formParams.put(name, value);
        }
    }

    public Map<String, String> getQuerys() {
        return querys;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }
}
