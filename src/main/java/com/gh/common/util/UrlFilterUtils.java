package com.gh.common.util;

import app.utils.KeyValueJoiner;

/**
 * The filter parameter of the API's list queries, "key1:value1,key2:value2" from key, value pairs
 * (pairs with an empty key or value left out), as app.utils.KeyValueJoiner joins it.
 */
public final class UrlFilterUtils {

    private UrlFilterUtils() {
    }

    public static String getFilterQuery(String... keyValues) {
        return KeyValueJoiner.join(keyValues);
    }

    public static String getFilterUrl(String... keyValues) {
        return KeyValueJoiner.join(keyValues);
    }

    public static String buildFilter(String... keyValues) {
        return KeyValueJoiner.join(keyValues);
    }

    public static String buildParam(String... keyValues) {
        return KeyValueJoiner.join(keyValues);
    }
}
