/*
 * Holds one followed content collection: a title, a link and a collection-data object read from
 * link_common_collection, each possibly null, plus a mutable extra string. The getNonNull
 * accessors put an empty string or a freshly built object in place of a missing value, so callers
 * need no null checks. The data-class members copy, copy$default, equals, hashCode and toString
 * work over title, link and collection data, in that order.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import home.custom.CustomPageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FollowCommonContentCollection {

    @NotNull
    public final LinkEntity getNonNullLink() {
        LinkEntity link = _link;
        // When no link was parsed, this builds a new LinkEntity on every call, so changes made to
        // the returned object are not kept on this collection. A parsed link is returned as the
        // same object.
        return link == null ? new LinkEntity() : link;
    }

    @NotNull
    public final CustomPageModel.CollectionData getNonNullLinkSolvaTia() {
        CustomPageModel.CollectionData linkSolvaTia = _linkSolvaTia;
        // Uses the same fallback as getNonNullLink. Each call with no parsed value builds a new
        // CollectionData through that class's defaulting constructor.
        return linkSolvaTia == null ? new CustomPageModel.CollectionData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null) : linkSolvaTia;
    }

    @NotNull
    public final String getNonNullTitle() {
        String title = _title;
        // Example: when title is missing, this returns "" while getTitle returns null.
        return title == null ? "" : title;
    }

    /**
     * The underscore fields keep exactly what was parsed. getTitle, getLink and
     * getLinkSolvaTia return them without any fallback.
     */
    @SerializedName("title")
    @Nullable
    private final String _title;

    @SerializedName("link")
    @Nullable
    private final LinkEntity _link;

    @SerializedName("link_common_collection")
    @Nullable
    private final CustomPageModel.CollectionData _linkSolvaTia;

    @Nullable
    public final String getTitle() {
        return this._title;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this._link;
    }

    // The followed collection's extra; no file gives its key (guessed in the style of the others).
    @SerializedName("extra")
    @Nullable
    private String extra;

    @Nullable
    public final String getExtra() {
        return this.extra;
    }

    @Nullable
    public final CustomPageModel.CollectionData getLinkSolvaTia() {
        return this._linkSolvaTia;
    }

    @NotNull
    public final FollowCommonContentCollection copy(@Nullable String title, @Nullable LinkEntity link, @Nullable CustomPageModel.CollectionData linkSolvaTia) {
        return new FollowCommonContentCollection(title, link, linkSolvaTia);
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static FollowCommonContentCollection copy$default(FollowCommonContentCollection collection, String title, LinkEntity link, CustomPageModel.CollectionData linkSolvaTia, int mask, Object marker) {
        // Mask bits: 1 is title, 2 is link, 4 is linkSolvaTia. Mask 7 returns a copy equal
        // to the original.
        return collection.copy((mask & 1) != 0 ? collection._title : title, (mask & 2) != 0 ? collection._link : link, (mask & 4) != 0 ? collection._linkSolvaTia : linkSolvaTia);
    }

    @Override
    @NotNull
    public String toString() {
        return "FollowCommonContentCollection(_title=" + this._title + ", _link=" + this._link + ", _linkSolvaTia=" + this._linkSolvaTia + ")";
    }

    @Override
    public int hashCode() {
        String title = this._title;
        // Null fields count as 0. equals checks the same three fields, keeping the hashes of equal
        // objects equal.
        int result = (title == null ? 0 : title.hashCode()) * 31;
        LinkEntity link = this._link;
        result = (result + (link == null ? 0 : link.hashCode())) * 31;
        CustomPageModel.CollectionData linkSolvaTia = this._linkSolvaTia;
        return result + (linkSolvaTia == null ? 0 : linkSolvaTia.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FollowCommonContentCollection)) {
            return false;
        } else {
            FollowCommonContentCollection collection = (FollowCommonContentCollection)other;
            if (!Intrinsics.areEqual(this._title, collection._title)) {
                return false;
            } else if (!Intrinsics.areEqual(this._link, collection._link)) {
                return false;
            } else if (!Intrinsics.areEqual(this._linkSolvaTia, collection._linkSolvaTia)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public FollowCommonContentCollection() {
        // Mask 7 defaults all three fields to null.
        this(null, null, null, 7, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FollowCommonContentCollection(String title, LinkEntity link, CustomPageModel.CollectionData linkSolvaTia, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title,
                (mask & 2) != 0 ? null : link,
                (mask & 4) != 0 ? null : linkSolvaTia);
    }

    /**
     * Accepts null for every argument. Callers that need non-null values use the getNonNull
     * accessors.
     */
    public FollowCommonContentCollection(@Nullable String title, @Nullable LinkEntity link, @Nullable CustomPageModel.CollectionData linkSolvaTia) {
        this._title = title;
        this._link = link;
        this._linkSolvaTia = linkSolvaTia;
    }
}
