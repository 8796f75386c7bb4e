package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import app.tracking.ShareHelper.ShareType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Parcelable share payload. Every field except additionalParams is non-null; the no-arg form gives
 * empty strings, ShareType.game and no additional params.
 */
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
    @Nullable
    private AdditionalParamsEntity additionalParams;

    /**
     * Each non-null argument is checked here, so a null passed from Java or read from a parcel
     * fails with an exception naming the parameter.
     */
    public NormalShareEntity(@NotNull String id, @NotNull String shareUrl, @NotNull String shareIcon, @NotNull String shareTitle, @NotNull String shareSummary, @NotNull ShareType shareEntrance, @Nullable AdditionalParamsEntity additionalParams) {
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

    public final void setAdditionalParams(@Nullable AdditionalParamsEntity additionalParamsEntity) {
        this.additionalParams = additionalParamsEntity;
    }

    public final void setId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setShareEntrance(@NotNull ShareType shareType) {
        Intrinsics.checkNotNullParameter(shareType, "<set-?>");
        this.shareEntrance = shareType;
    }

    public final void setShareIcon(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.shareIcon = str;
    }

    public final void setShareSummary(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.shareSummary = str;
    }

    public final void setShareTitle(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.shareTitle = str;
    }

    public final void setShareUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.shareUrl = str;
    }

    /**
     * Each set bit of i replaces that argument with its default (1 = first argument, 2 = second, 4
     * = third, up to 64 for additionalParams). For example, i = 6 keeps str but sets str2 and str3
     * to "".
     */
    public NormalShareEntity(String str, String str2, String str3, String str4, String str5, ShareType shareType, AdditionalParamsEntity additionalParamsEntity, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? ShareType.game : shareType, (i & 64) != 0 ? null : additionalParamsEntity);
    }

    public NormalShareEntity() {
        // 127 sets all seven mask bits, so every field takes its default.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout and must match createFromParcel exactly. Adding or
     * reordering a field means changing both methods.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.shareUrl);
        out.writeString(this.shareIcon);
        out.writeString(this.shareTitle);
        out.writeString(this.shareSummary);
        // The enum is stored by constant name, so the reader needs a ShareType constant with
        // exactly this name.
        out.writeString(this.shareEntrance.name());
        AdditionalParamsEntity additionalParamsEntity = this.additionalParams;
        // An int flag of 0 or 1 comes before the optional params, so the reader knows whether any
        // params data follows.
        if (additionalParamsEntity == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        additionalParamsEntity.writeToParcel(out, i);
    }

    public static final class Creator implements Parcelable.Creator<NormalShareEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final NormalShareEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, which matches the write order. An unknown or
            // missing enum name makes valueOf throw, and a null string fails the constructor's
            // check.
            return new NormalShareEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ShareType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : AdditionalParamsEntity.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final NormalShareEntity[] newArray(int i) {
            return new NormalShareEntity[i];
        }
    }
}
