/*
 * Holds the three mutable strings of a share: a URL, a title and a summary. Each defaults to an
 * empty string, so an object built with no arguments never holds null in these fields.
 */
package com.gh.gamecenter.common.entity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareEntity {
    @NotNull
    private String shareUrl;
    @NotNull
    private String shareTitle;
    @NotNull
    private String summary;

    public ShareEntity(@NotNull String shareUrl, @NotNull String shareTitle, @NotNull String summary) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.summary = summary;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ShareEntity(String shareUrl, String shareTitle, String summary, int mask, DefaultConstructorMarker marker) {
        // Bit 1 maps to shareUrl, bit 2 to shareTitle and bit 4 to summary, following the
        // parameter order.
        this((mask & 1) != 0 ? "" : shareUrl, (mask & 2) != 0 ? "" : shareTitle, (mask & 4) != 0 ? "" : summary);
    }

    public ShareEntity() {
        // Mask 7 sets all three bits, so the nulls passed here become empty strings before the
        // main constructor stores them.
        this(null, null, null, 7, null);
    }

    @NotNull
    public final String getShareTitle() {
        return shareTitle;
    }

    @NotNull
    public final String getShareUrl() {
        return shareUrl;
    }

    @NotNull
    public final String getSummary() {
        return summary;
    }

    public final void setShareTitle(@NotNull String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public final void setShareUrl(@NotNull String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public final void setSummary(@NotNull String summary) {
        this.summary = summary;
    }

}
