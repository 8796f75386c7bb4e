/*
 * Wraps one optional LaunchRedirect stored under the JSON key link, so a response of the form
 * {"link": {...}} maps straight onto it.
 */
package com.gh.gamecenter.common.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LaunchRedirectWrapper {
    @SerializedName(value = "link")
    @Nullable
    private final LaunchRedirect launchRedirect;

    @Nullable
    public final LaunchRedirect getLaunchRedirect() {
        return this.launchRedirect;
    }
    public LaunchRedirectWrapper(@Nullable LaunchRedirect launchRedirect) {
        this.launchRedirect = launchRedirect;
    }

    public LaunchRedirectWrapper() {
        this((LaunchRedirect) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * Mask bit 1 replaces the argument with null, and the no-argument constructor sets that bit.
     */
    public LaunchRedirectWrapper(LaunchRedirect launchRedirect, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : launchRedirect);
    }
}
