/*
 * Holds a tag's id, display text, keyword and recommend type, filled from JSON by Gson and moved
 * between Android components as a Parcel of four strings in fixed order. Every field can be
 * changed through its setter. recommendType is kept non-null by both the constructor and its
 * setter. getKeywordOrText picks the string to show from the keyword and the text.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class DiscoveryTagEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<DiscoveryTagEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<DiscoveryTagEntity> {
        @Override
        @NotNull
        public final DiscoveryTagEntity createFromParcel(@NotNull final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so these four reads match the write order:
            // id, text, keyword, recommendType.
            return new DiscoveryTagEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @NotNull
        @Override
        public final DiscoveryTagEntity[] newArray(final int size) {
            return new DiscoveryTagEntity[size];
        }
    }

    @SerializedName("_id")
    @Nullable
    private String id;

    @Nullable
    private String text;

    @SerializedName("keyword")
    @Nullable
    private String _keyword;

    @SerializedName("recommend_type")
    @NotNull
    private String recommendType;

    public DiscoveryTagEntity() {
        // Mask 0xf sets all four bits, so the no-argument instance has every field as an empty
        // string rather than null.
        this(null, null, null, null, 0xf, null);
    }

    // Each set bit of n replaces the matching argument with an empty string
    public DiscoveryTagEntity(final String id, final String text,
                              final String _keyword, final String recommendType, final int mask, final DefaultConstructorMarker marker) {
        this(((mask & 0x1) != 0x0) ? "" : id, ((mask & 0x2) != 0x0) ? "" : text, ((mask & 0x4) != 0x0) ? "" : _keyword, ((mask & 0x8) != 0x0) ? "" : recommendType);

    }

    public DiscoveryTagEntity(@Nullable final String id, @Nullable final String text, @Nullable final String _keyword, @NotNull final String recommendType) {
        // A null recommendType fails here with an exception; the other three values may be null.
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        this.id = id;
        this.text = text;
        this._keyword = _keyword;
        this.recommendType = recommendType;
    }

    @Override
    public int describeContents() {
        return 0x0;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    // Falls back to the text when the keyword is null or empty
    @NotNull
    public final String getKeywordOrText() {
        final String keyword = this._keyword;
        // A keyword "hot" is returned as is. A null or empty keyword with text "News" gives
        // "News". With the keyword empty and the text null the result is "".
        return (keyword == null || keyword.length() == 0) ? ((this.text == null) ? "" : this.text) : keyword;
    }

    @NotNull
    public final String getRecommendType() {
        return this.recommendType;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    @Nullable
    public final String getKeyword() {
        return this._keyword;
    }

    public final void setId(@Nullable final String id) {
        this.id = id;
    }

    public final void setRecommendType(@NotNull final String recommendType) {
        // Applies the same non-null rule as the constructor, so recommendType can never be set to
        // null.
        Intrinsics.checkNotNullParameter(recommendType, "<set-?>");
        this.recommendType = recommendType;
    }

    public final void setText(@Nullable final String text) {
        this.text = text;
    }

    public final void setKeyword(@Nullable final String _keyword) {
        this._keyword = _keyword;
    }

    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.text);
        parcel.writeString(this._keyword);
        // recommendType is written last, and the fourth readString in createFromParcel reads it
        // back.
        parcel.writeString(this.recommendType);
    }
}
