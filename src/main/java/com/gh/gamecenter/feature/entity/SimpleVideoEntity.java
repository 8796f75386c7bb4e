/*
 * Holds a video's id, title, poster, URL and dimensions as immutable data that is compared by
 * value, parsed by Gson and passed through Android parcels. All stored fields are nullable, and
 * the getters turn null into 0 or the empty string so callers need no null checks. copy and
 * copy$default build modified copies, equals and hashCode cover all six fields, and writeToParcel
 * pairs with Creator.createFromParcel through a fixed field order.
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
public final class SimpleVideoEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<SimpleVideoEntity> CREATOR = new Creator();

    @SerializedName("video_id")
    @Nullable
    private final String _id;
    @SerializedName("title")
    @Nullable
    private final String _title;
    /**
     * Gson fills this from the key "poster" or its alternate "cover_img_url"; _url likewise
     * accepts "url" or "video_url".
     */
    @SerializedName(alternate = {"cover_img_url"}, value = "poster")
    @Nullable
    private final String _poster;
    @SerializedName(alternate = {"video_url"}, value = "url")
    @Nullable
    private final String _url;
    /**
     * Boxed so that a missing width stays null here; getWidth reports it as 0.
     */
    @SerializedName(value = "width")
    @Nullable
    private final Integer _width;
    @SerializedName("height")
    @Nullable
    private final Integer _height;

    /**
     * Each set bit of mask keeps the entity's current value at that position, from bit 0 for id to
     * bit 5 for height. For example, mask 62 with a new id copies every field except the id.
     * marker is not read.
     */
    public static SimpleVideoEntity copy$default(SimpleVideoEntity entity, String id, String title, String poster, String url, Integer width, Integer height, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = entity._id;
        }
        if ((mask & 2) != 0) {
            title = entity._title;
        }
        if ((mask & 4) != 0) {
            poster = entity._poster;
        }
        if ((mask & 8) != 0) {
            url = entity._url;
        }
        if ((mask & 16) != 0) {
            width = entity._width;
        }
        if ((mask & 32) != 0) {
            height = entity._height;
        }
        return entity.copy(id, title, poster, url, width, height);
    }

    /**
     * The componentN accessors return the raw nullable fields in declaration order, so the entity
     * can be destructured by position.
     */
    public final String component1() {
        return this._id;
    }

    public final String component2() {
        return this._title;
    }

    public final String component3() {
        return this._poster;
    }

    public final String component4() {
        return this._url;
    }

    public final Integer component5() {
        return this._width;
    }

    public final Integer component6() {
        return this._height;
    }

    /**
     * Always builds a new instance from exactly the given values; a null argument stays null and
     * is not replaced by the current value.
     */
    @NotNull
    public final SimpleVideoEntity copy(@Nullable String id, @Nullable String title, @Nullable String poster, @Nullable String url, @Nullable Integer width, @Nullable Integer height) {
        return new SimpleVideoEntity(id, title, poster, url, width, height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleVideoEntity)) {
            return false;
        }
        SimpleVideoEntity entity = (SimpleVideoEntity) other;
        // Intrinsics.areEqual treats two nulls as equal, so entities missing the same fields
        // compare equal.
        return Intrinsics.areEqual(this._id, entity._id) && Intrinsics.areEqual(this._title, entity._title) && Intrinsics.areEqual(this._poster, entity._poster) && Intrinsics.areEqual(this._url, entity._url) && Intrinsics.areEqual(this._width, entity._width) && Intrinsics.areEqual(this._height, entity._height);
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes as h = h * 31 + next, with null counting as 0, over the
        // same fields equals compares. With all six null the result is 0; with only id "a" set it
        // is 97 times 31 to the fifth power, wrapped by int overflow.
        String id = this._id;
        int heightHash = 0;
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String title = this._title;
        int titlePart = (idPart + (title == null ? 0 : title.hashCode())) * 31;
        String poster = this._poster;
        int posterPart = (titlePart + (poster == null ? 0 : poster.hashCode())) * 31;
        String url = this._url;
        int urlPart = (posterPart + (url == null ? 0 : url.hashCode())) * 31;
        Integer width = this._width;
        int widthPart = (urlPart + (width == null ? 0 : width.hashCode())) * 31;
        Integer height = this._height;
        if (height != null) {
            heightHash = height.hashCode();
        }
        return widthPart + heightHash;
    }

    /**
     * A set bit replaces the matching argument with null, from bit 0 for id to bit 5 for height;
     * marker is not read.
     */
    public SimpleVideoEntity(String id, String title, String poster, String url, Integer width, Integer height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : poster, (mask & 8) != 0 ? null : url, (mask & 16) != 0 ? null : width, (mask & 32) != 0 ? null : height);
    }

    public SimpleVideoEntity() {
        // 63 sets all six bits, so the result has every field null.
        this(null, null, null, null, null, null, 63, null);
    }

    public SimpleVideoEntity(@Nullable String id, @Nullable String title, @Nullable String poster, @Nullable String url, @Nullable Integer width, @Nullable Integer height) {
        this._id = id;
        this._title = title;
        this._poster = poster;
        this._url = url;
        this._width = width;
        this._height = height;
    }

    public final int getWidth() {
        // A missing width and a stored 0 both come out as 0 here.
        Integer width = this._width;
        if (width != null) {
            return width.intValue();
        }
        return 0;
    }

    public final int getHeight() {
        Integer height = this._height;
        if (height != null) {
            return height.intValue();
        }
        return 0;
    }

    @NotNull
    public final String getIdOrEmpty() {
        String id = this._id;
        return id == null ? "" : id;
    }

    @NotNull
    public final String getTitleOrEmpty() {
        String title = this._title;
        return title == null ? "" : title;
    }

    @NotNull
    public final String getPosterOrEmpty() {
        String poster = this._poster;
        return poster == null ? "" : poster;
    }

    @NotNull
    public final String getUrlOrEmpty() {
        String url = this._url;
        return url == null ? "" : url;
    }

    @Override
    @NotNull
    public String toString() {
        return "SimpleVideoEntity(_id=" + this._id + ", _title=" + this._title + ", _poster=" + this._poster + ", _url=" + this._url + ", _width=" + this._width + ", _height=" + this._height + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this._id);
        out.writeString(this._title);
        out.writeString(this._poster);
        out.writeString(this._url);
        // Each Integer is written as a presence int, 0 for null, or 1 followed by the value, so a
        // stored 0 stays different from null across the round trip.
        Integer width = this._width;
        if (width == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(width.intValue());
        }
        Integer height = this._height;
        if (height == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(height.intValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<SimpleVideoEntity> {
        @Override
        @NotNull
        public final SimpleVideoEntity[] newArray(int size) {
            return new SimpleVideoEntity[size];
        }

        @Override
        @NotNull
        public final SimpleVideoEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right and so consume the parcel in write order; for
            // each dimension the flag is read first, and the value is read only when the flag is
            // nonzero.
            return new SimpleVideoEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }
    }
}
