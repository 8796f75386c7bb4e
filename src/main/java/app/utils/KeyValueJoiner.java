/*
 * Joins alternating key/value strings into "key:value" pairs separated by commas, and skips any
 * pair whose key or value is empty.
 */
package app.utils;

import android.text.TextUtils;

public class KeyValueJoiner {

    /**
     * Keys sit at even indexes and values at the following odd index; for example
     * ("a","1","b","","c","3") gives "a:1,c:3".
     */
    public static String join(@androidx.annotation.NonNull String... args) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (!TextUtils.isEmpty(args[i])) {
                if (i % 2 == 0) {
                    if (!TextUtils.isEmpty(args[i + 1])) {//两两拼接成 key1:value1,key2:value2 的格式
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(args[i]);
                        builder.append(":");
                    }
                } else {
                    if (!TextUtils.isEmpty(args[i - 1])) {
                        builder.append(args[i]);
                    }
                }
            }
        }
        return builder.toString();
    }

}
