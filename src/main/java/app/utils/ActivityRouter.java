/*
 * Turns a string key into a class with Class.forName. An empty key, or a class that cannot be
 * found, gives null; in the second case the stack trace is printed.
 */
package app.utils;

import android.text.TextUtils;

public class ActivityRouter {

    @androidx.annotation.Nullable
    public static Class<?> findActivityClass(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if ("NewsActivity".equals(key)) {
            key = "NewsDetailActivity";
        } else if ("GameDetailsActivity".equals(key)) {
            key = "GameDetailActivity";
        }
        Class<?> aClass = null;
        try {
            // Keys without com.gh get the com.gh.gamecenter. prefix, so "GameDetailsActivity"
            // loads com.gh.gamecenter.GameDetailActivity; a key that already contains com.gh is
            // used as the full name.
            if (!key.contains("com.gh")) {
                String className = "com.gh.gamecenter." + key;
                aClass = Class.forName(className);
            } else {
                aClass = Class.forName(key);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return aClass;
    }

}
