/*
 * Holds a rating draft (an id, whether to show the device, a star count and the text) as a mutable
 * Parcelable that Gson maps through _id and show_device. The full constructor and the two string
 * setters reject null. The parcel writes and reads the four fields in the same fixed order.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Parcelize
public final class RatingDraftEntity implements Parcelable {

    @SerializedName("_id")
    @NotNull
    private String id;

    @SerializedName("show_device")
    private boolean showDevice;

    private int star;

    @NotNull
    private String content;

    public RatingDraftEntity(@NotNull String id, boolean showDevice, int star, @NotNull String content) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(content, "content");

        this.id = id;
        this.showDevice = showDevice;
        this.star = star;
        this.content = content;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final boolean getShowDevice() {
        return this.showDevice;
    }

    public final int getStar() {
        return this.star;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setShowDevice(boolean showDevice) {
        this.showDevice = showDevice;
    }

    public final void setStar(int star) {
        this.star = star;
    }

    public final void setContent(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    /**
     * Default-argument constructor: bits 1, 2, 4 and 8 reset id, showDevice, star and content to
     * an empty string, false, 0 and an empty string.
     */
    public RatingDraftEntity(String id, boolean showDevice, int star, String content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? false : showDevice, (mask & 4) != 0 ? 0 : star,
                (mask & 8) != 0 ? "" : content);
    }

    public RatingDraftEntity() {
        // Mask 15 sets all four bits, so the nulls passed here become empty strings before the
        // null checks run.
        this((String)null, false, 0, (String)null, 15, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then showDevice as 1 or 0, then star, then content; createFromParcel reads them
     * back in that order.
     */
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeInt(this.showDevice ? 1 : 0);
        out.writeInt(this.star);
        out.writeString(this.content);
    }

    public static final class Creator implements Parcelable.Creator<RatingDraftEntity> {
        @Override
        @NotNull
        public final RatingDraftEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null id or content read from the parcel makes the constructor throw.
            return new RatingDraftEntity(parcel.readString(), parcel.readInt() != 0, parcel.readInt(),
                    parcel.readString());
        }

        @Override
        @NotNull
        public final RatingDraftEntity[] newArray(int size) {
            return new RatingDraftEntity[size];
        }
    }

    /**
     * Android finds this field by name when rebuilding a draft from a parcel.
     */
    @NotNull
    public static final Parcelable.Creator<RatingDraftEntity> CREATOR = new RatingDraftEntity.Creator();
}
