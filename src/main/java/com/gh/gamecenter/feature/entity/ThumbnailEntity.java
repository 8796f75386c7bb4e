/*
 * Holds a thumbnail type and a list of url strings, both nullable, and carries them across Android
 * Parcels. writeToParcel writes type then the list, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. The getters return the stored values unchanged, so
 * callers must handle null for both.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThumbnailEntity implements Parcelable {
    @Nullable
    private String type;
    /**
     * A null list is kept as null rather than replaced by an empty list, both in the getter and
     * across a parcel round trip.
     */
    @Nullable
    private List<String> url;

    public ThumbnailEntity() {
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final List<String> getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable List< String > url) {
        this.url = url;
    }

    @NotNull
    @JvmField
    public static final Creator<ThumbnailEntity> CREATOR = new Creator<ThumbnailEntity>() {
        @Override
        @NotNull
        public ThumbnailEntity createFromParcel(@NotNull Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ThumbnailEntity(source);
        }

        @Override
        @NotNull
        public ThumbnailEntity[] newArray(int size) {
            return new ThumbnailEntity[size];
        }
    };
    @NotNull
    public static final ThumbnailEntity.Companion Companion = new ThumbnailEntity.Companion(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.type);
        // A null list is written so that createStringArrayList gives null back on the reading
        // side.
        dest.writeStringList(this.url);
    }

    /**
     * The read order must match writeToParcel: the string first, then the list.
     */
    public ThumbnailEntity(@NotNull Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        this.type = in.readString();
        this.url = in.createStringArrayList();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
