// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers. buildParamString joins
// parameters as a URL-encoded (UTF-8) form string, name=value pairs in the map's order joined by
// "&"; a null value gives an empty value and a null map an empty string.
package com.alibaba.cloudapi.qy.util;

import com.alibaba.cloudapi.qy.constant.SdkConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class HttpCommonUtil {

    private HttpCommonUtil() {
    }

    public static String buildParamString(Map<String, ?> params) {
        StringBuilder result = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, ?> param : params.entrySet()) {
            if (param.getKey() == null) {
                continue;
            }
            if (result.length() > 0) {
                result.append('&');
            }
            Object value = param.getValue();
            result.append(encode(param.getKey())).append('=').append(encode(value == null ? "" : value.toString()));
        }
        return result.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, SdkConstant.CLOUDAPI_ENCODING.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
