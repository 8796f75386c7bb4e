/*
 * Extends LinkEntity with two optional nested LinkEntity values, read from the JSON keys
 * multi_tab_nav_link and multi_tab_link. Both are fixed once the object is built and default to
 * null.
 */
package com.gh.gamecenter.common.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LaunchRedirect extends LinkEntity {
    @SerializedName(value = "multi_tab_nav_link")
    @Nullable
    private final LinkEntity navTabLink;
    @SerializedName(value = "multi_tab_link")
    @Nullable
    private final LinkEntity topTabLink;

    @Nullable
    public final LinkEntity getNavTabLink() {
        return this.navTabLink;
    }

    @Nullable
    public final LinkEntity getTopTabLink() {
        return this.topTabLink;
    }

    public LaunchRedirect(@Nullable LinkEntity navTabLink, @Nullable LinkEntity topTabLink) {
        // The base part keeps every default value.
        super();
        this.navTabLink = navTabLink;
        this.topTabLink = topTabLink;
    }

    public LaunchRedirect() {
        this((LinkEntity) null, (LinkEntity) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * Each set mask bit turns its argument into null: bit 1 for navTabLink and bit 2 for
     * topTabLink. The no-argument constructor passes 3 to clear both.
     */
    public LaunchRedirect(LinkEntity navTabLink, LinkEntity topTabLink, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : navTabLink, (mask & 2) != 0 ? null : topTabLink);
    }
}
