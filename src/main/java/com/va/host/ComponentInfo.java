/*
 * Keeps process-wide settings, a provider class and process name pair plus a service name, in
 * static fields reached through the single INSTANCE; each value is an empty string until its
 * setter runs.
 */
package com.va.host;

import androidx.annotation.NonNull;

public final class ComponentInfo {
    @NonNull
    public static final ComponentInfo INSTANCE = new ComponentInfo();

    @NonNull
    private static String[] providerInfo = new String[] { "", "" };

    @NonNull
    private static String ppsServiceName = "";

    private ComponentInfo() { }

    @NonNull
    public final String getPpsServiceName() {
        return ppsServiceName;
    }

    /**
     * Returns the shared array itself: index 0 holds the class name and index 1 the process name,
     * both overwritten in place by setProviderInfo.
     */
    @NonNull
    public final String[] getProviderInfo() {
        return providerInfo;
    }

    public final void setPpsServiceName(@NonNull String ppsServiceName) {
        ComponentInfo.ppsServiceName = ppsServiceName;
    }

    public final void setProviderInfo(@NonNull String className, @NonNull String processName) {
        providerInfo[0] = className;
        providerInfo[1] = processName;
    }
}
