/*
 * Holds one static hook with calls for before and after a plugin is loaded, and a later
 * setCallback replaces the earlier hook.
 */
package com.va.host.shadow;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

public class LoadPluginCallback {

    public interface Callback {

        void beforeLoadPlugin(String hostContextClass);

        void afterLoadPlugin(String hostContextClass, ApplicationInfo applicationInfo, ClassLoader classLoader, Resources resources);
    }

    /**
     * Stays null until setCallback runs, so getCallback callers must handle null.
     */
    private static Callback sCallback;

    public static Callback getCallback() {
        return sCallback;
    }

    public static void setCallback(Callback callback) {
        LoadPluginCallback.sCallback = callback;
    }
}
