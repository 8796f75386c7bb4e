/*
 * Immutable parcelable holder for a video's id, title, poster and url, filled by Gson or by its
 * constructors. The parcel format is four strings in the order id, title, poster, url.
 * writeToParcel writes them in that order, and Creator reads them back in the same order into the
 * four-argument constructor.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleVideoEntity implements Parcelable {
    public static final Parcelable.Creator<SimpleVideoEntity> CREATOR = new Creator();
    @SerializedName("video_id")
    private final String id;
    private final String poster;
    private final String title;
    private final String url;

    public static final class Creator implements Parcelable.Creator<SimpleVideoEntity> {
        @Override
        public final SimpleVideoEntity createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads land in id, title, poster
            // and url, which is the order writeToParcel uses.
            return new SimpleVideoEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final SimpleVideoEntity[] newArray(int size) {
            return new SimpleVideoEntity[size];
        }
    }

    public final String getId() {
        return this.id;
    }

    public final String getPoster() {
        return this.poster;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public SimpleVideoEntity(String id, String title, String poster, String url) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.url = url;
    }

    // Each bit of mask marks an argument that falls back to an empty string
    public SimpleVideoEntity(String id, String title, String poster, String url, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : poster,
                (mask & 8) != 0 ? "" : url);
    }

    public SimpleVideoEntity() {
        // Mask 15 sets all four bits, so the no-argument form yields an entity with every field an
        // empty string rather than null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.poster);
        out.writeString(this.url);
    }
}
