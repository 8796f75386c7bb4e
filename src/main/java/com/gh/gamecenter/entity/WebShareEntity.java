/*
 * Holds the four strings of a shared card (title, description, icon and url), none of which can be
 * null. The four-argument constructor checks and stores them. The mask constructor first swaps the
 * chosen arguments for empty strings, and the no-argument constructor uses it to build an
 * all-empty entity. Only the title can be changed after construction.
 */
package com.gh.gamecenter.entity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 分享图文
 */
public final class WebShareEntity {
    @NotNull
    private String title;
    @NotNull
    private final String description;
    @NotNull
    private final String icon;
    @NotNull
    private final String url;

    /**
     * Every argument is checked before any field is assigned, so a null argument throws before the
     * object holds any of the values.
     */
    public WebShareEntity(@NotNull String title, @NotNull String description, @NotNull String icon, @NotNull String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.url = url;
    }

    // Each set bit in mask replaces the matching argument with an empty string.
    public WebShareEntity(String title, String description, String icon, String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : description, (mask & 4) != 0 ? "" : icon,
                (mask & 8) != 0 ? "" : url);
    }

    public WebShareEntity() {
        // Mask 15 is 1|2|4|8, so all four nulls become empty strings and then pass the null
        // checks.
        this(null, null, null, null, 15, null);
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
