/*
 * Mutable holder of an optional link, type and text, each of which can be replaced through its
 * setter after construction.
 */
package com.gh.gamecenter.entity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InnerMetaInfoEntity {
    @Nullable
    private String link;
    @Nullable
    private String type;
    @Nullable
    private String text;

    /**
     * Mask 7 covers all three parameters, so this constructor yields empty strings, whereas the
     * three-argument constructor stores nulls exactly as given; the getters can still return null
     * when that constructor or a setter supplies it.
     */
    public InnerMetaInfoEntity() {
        this(null, null, null, 7, null);
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public InnerMetaInfoEntity(@Nullable String link, @Nullable String type, @Nullable String text) {
        this.link = link;
        this.type = type;
        this.text = text;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    /**
     * Bits 0, 1 and 2 replace link, type and text with "" respectively.
     */
    public InnerMetaInfoEntity(String link, String type, String text, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : link,
                (mask & 2) != 0 ? "" : type,
                (mask & 4) != 0 ? "" : text);
    }
}
