/*
 * Holds the content of one share action (an id, a link, an icon, a title, a summary, an entrance
 * type and optional extra parameters) and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the nested Creator rebuilds an object by
 * reading them back in that same order, so both sides must change together. The no-argument
 * constructor goes through the mask constructor to give every field its default. Every field can
 * be changed later through its setter.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import app.tracking.ShareHelper.ShareType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class NormalShareEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<NormalShareEntity> CREATOR = new Creator();
    @NotNull
    private String id;
    @NotNull
    private String shareUrl;
    @NotNull
    private String shareIcon;
    @NotNull
    private String shareTitle;
    @NotNull
    private String shareSummary;
    @NotNull
    private ShareType shareEntrance;
    /**
     * The only nullable field. writeToParcel writes a leading int for it so the reader knows
     * whether the nested entity follows.
     */
    @Nullable
    private AdditionalParamsEntity additionalParams;

    public NormalShareEntity(@NotNull String id, @NotNull String shareUrl, @NotNull String shareIcon, @NotNull String shareTitle, @NotNull String shareSummary, @NotNull ShareType shareEntrance, @Nullable AdditionalParamsEntity additionalParams) {
        // Each check throws on a null argument, so a Parcel that yields a null string fails here,
        // when the object is built, rather than at a later use of the field.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shareUrl, "shareUrl");
        Intrinsics.checkNotNullParameter(shareIcon, "shareIcon");
        Intrinsics.checkNotNullParameter(shareTitle, "shareTitle");
        Intrinsics.checkNotNullParameter(shareSummary, "shareSummary");
        Intrinsics.checkNotNullParameter(shareEntrance, "shareEntrance");
        this.id = id;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.shareTitle = shareTitle;
        this.shareSummary = shareSummary;
        this.shareEntrance = shareEntrance;
        this.additionalParams = additionalParams;
    }

    @Nullable
    public final AdditionalParamsEntity getAdditionalParams() {
        return additionalParams;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @NotNull
    public final ShareType getShareEntrance() {
        return shareEntrance;
    }

    @NotNull
    public final String getShareIcon() {
        return shareIcon;
    }

    @NotNull
    public final String getShareSummary() {
        return shareSummary;
    }

    @NotNull
    public final String getShareTitle() {
        return shareTitle;
    }

    @NotNull
    public final String getShareUrl() {
        return shareUrl;
    }

    public final void setAdditionalParams(@Nullable AdditionalParamsEntity additionalParams) {
        this.additionalParams = additionalParams;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setShareEntrance(@NotNull ShareType shareEntrance) {
        Intrinsics.checkNotNullParameter(shareEntrance, "<set-?>");
        this.shareEntrance = shareEntrance;
    }

    public final void setShareIcon(@NotNull String shareIcon) {
        Intrinsics.checkNotNullParameter(shareIcon, "<set-?>");
        this.shareIcon = shareIcon;
    }

    public final void setShareSummary(@NotNull String shareSummary) {
        Intrinsics.checkNotNullParameter(shareSummary, "<set-?>");
        this.shareSummary = shareSummary;
    }

    public final void setShareTitle(@NotNull String shareTitle) {
        Intrinsics.checkNotNullParameter(shareTitle, "<set-?>");
        this.shareTitle = shareTitle;
    }

    public final void setShareUrl(@NotNull String shareUrl) {
        Intrinsics.checkNotNullParameter(shareUrl, "<set-?>");
        this.shareUrl = shareUrl;
    }

    /**
     * Each set bit of mask replaces that argument with its default (1 = first argument, 2 = second, 4
     * = third, up to 64 for additionalParams). For example, mask = 6 keeps id but sets shareUrl and shareIcon
     * to "".
     */
    public NormalShareEntity(String id, String shareUrl, String shareIcon, String shareTitle, String shareSummary, ShareType shareEntrance, AdditionalParamsEntity additionalParams, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : shareUrl, (mask & 4) != 0 ? "" : shareIcon, (mask & 8) != 0 ? "" : shareTitle, (mask & 16) != 0 ? "" : shareSummary, (mask & 32) != 0 ? ShareType.game : shareEntrance, (mask & 64) != 0 ? null : additionalParams);
    }

    public NormalShareEntity() {
        // 127 sets all seven mask bits, so every field takes its default: the five strings become
        // "", shareEntrance becomes ShareType.game and additionalParams is null. The nulls passed
        // here are never used.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0, which declares no special objects such as file descriptors in the flattened
        // form.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.shareUrl);
        out.writeString(this.shareIcon);
        out.writeString(this.shareTitle);
        out.writeString(this.shareSummary);
        // The enum is stored by its constant name, so renaming a ShareType constant makes valueOf
        // throw for parcels written under the old name.
        out.writeString(this.shareEntrance.name());
        AdditionalParamsEntity additionalParams = this.additionalParams;
        if (additionalParams == null) {
            // A 0 with nothing after it stands for a null additionalParams. A 1 is followed by
            // that entity's own written fields.
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        additionalParams.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<NormalShareEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final NormalShareEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which matches the write order: five strings,
            // the enum name, then the presence int and, only if it is nonzero, the nested entity
            // read by its own CREATOR.
            return new NormalShareEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ShareType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : AdditionalParamsEntity.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final NormalShareEntity[] newArray(int size) {
            // Returns an array of the requested length holding only nulls, which is what Parcel
            // needs when reading typed arrays.
            return new NormalShareEntity[size];
        }
    }
}
