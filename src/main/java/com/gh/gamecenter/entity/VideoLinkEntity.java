/*
 * Carries a video link entry as five nullable strings: title, category id, link, and activity tag
 * id and name. It is passed between Android components as a Parcelable. writeToParcel writes the
 * five strings in declaration order, and Creator.createFromParcel reads them back in that same
 * order into the main constructor.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class VideoLinkEntity implements Parcelable {
    @Nullable
    private final String title;

    @Nullable
    private final String categoryId;

    @Nullable
    private final String link;

    @Nullable
    private final String tagActivityId;

    @Nullable
    private final String tagActivityName;

    @Nullable
    public final String getCategoryId() {
        return this.categoryId;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    @Nullable
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public VideoLinkEntity(@Nullable String title, @Nullable String categoryId, @Nullable String link, @Nullable String tagActivityId, @Nullable String tagActivityName) {
        this.title = title;
        this.categoryId = categoryId;
        this.link = link;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
    }

    /**
     * Bits 0 to 4 of mask stand for title, categoryId, link, tagActivityId and tagActivityName in
     * turn. A set bit replaces that argument with an empty string.
     */
    public VideoLinkEntity(String title, String categoryId, String link, String tagActivityId, String tagActivityName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : categoryId, (mask & 4) != 0 ? "" : link, (mask & 8) != 0 ? "" : tagActivityId, (mask & 16) != 0 ? "" : tagActivityName);
    }

    public VideoLinkEntity() {
        // Mask 31 sets all five bits, so a no-arg instance holds empty strings and its getters
        // return "" rather than null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // writeString accepts null and readString returns it as null, so a null field round-trips
        // unchanged.
        out.writeString(title);
        out.writeString(categoryId);
        out.writeString(link);
        out.writeString(tagActivityId);
        out.writeString(tagActivityName);
    }

    public static final class Creator implements Parcelable.Creator<VideoLinkEntity> {
        @Override
        @NotNull
        public final VideoLinkEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, matching the order of the writes in
            // writeToParcel.
            return new VideoLinkEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final VideoLinkEntity[] newArray(int size) {
            return new VideoLinkEntity[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<VideoLinkEntity> CREATOR = new VideoLinkEntity.Creator();
}
