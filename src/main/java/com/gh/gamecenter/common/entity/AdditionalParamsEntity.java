/*
 * Holds eight string parameters in a mutable Android Parcelable whose fields never hold null. The
 * main constructor and every setter reject null. The no-argument constructor fills each field with
 * an empty string. writeToParcel and the nested Creator must agree on field order, because the
 * parcel carries only the eight strings back to back, with no names or markers between them.
 */
package com.gh.gamecenter.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class AdditionalParamsEntity implements Parcelable {

    /**
     * Each field is declared non-null, and the checks in the constructor and setters keep that
     * true. Every getter therefore returns a string, at worst an empty one.
     */
    @NotNull
    private String activityTagName;

    @NotNull
    private String bbsId;

    @NotNull
    private String bbsType;

    @NotNull
    private String contentId;

    @NotNull
    private String contentType;

    @NotNull
    private String customerType;

    @NotNull
    private String gameForumType;

    @NotNull
    private String refUserId;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<AdditionalParamsEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<AdditionalParamsEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final AdditionalParamsEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the eight strings in the order writeToParcel writes them, from contentType to
            // refUserId. Java evaluates arguments left to right, which is what keeps the reads in
            // that order. A parcel that yields a null string here makes the constructor's null
            // check throw.
            return new AdditionalParamsEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final AdditionalParamsEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new AdditionalParamsEntity[size];
        }
    }

    public AdditionalParamsEntity() {
        // Mask 255 sets all eight low bits, so the masked constructor replaces every null argument
        // with an empty string.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * The parameter order differs from the field declaration order. This order is the one the
     * parcel and the Creator follow.
     */
    public AdditionalParamsEntity(@NotNull String contentType, @NotNull String contentId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String customerType, @NotNull String gameForumType, @NotNull String activityTagName, @NotNull String refUserId) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(activityTagName, "activityTagName");
        Intrinsics.checkNotNullParameter(refUserId, "refUserId");
        this.contentType = contentType;
        this.contentId = contentId;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
        this.customerType = customerType;
        this.gameForumType = gameForumType;
        this.activityTagName = activityTagName;
        this.refUserId = refUserId;
    }

    public AdditionalParamsEntity(String contentType, String contentId, String bbsId, String bbsType, String customerType, String gameForumType, String activityTagName, String refUserId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for contentType and bit 128 for refUserId; each set bit replaces its
        // argument with an empty string. Example: mask 6 (2 + 4) blanks contentId and bbsId and
        // passes the other six through unchanged, so a null among those six still fails the null
        // checks.
        this((mask & 1) != 0 ? "" : contentType, (mask & 2) != 0 ? "" : contentId, (mask & 4) != 0 ? "" : bbsId, (mask & 8) != 0 ? "" : bbsType, (mask & 16) != 0 ? "" : customerType, (mask & 32) != 0 ? "" : gameForumType, (mask & 64) != 0 ? "" : activityTagName, (mask & 128) != 0 ? "" : refUserId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getActivityTagName() {
        return this.activityTagName;
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @NotNull
    public final String getBbsType() {
        return this.bbsType;
    }

    @NotNull
    public final String getContentId() {
        return this.contentId;
    }

    @NotNull
    public final String getContentType() {
        return this.contentType;
    }

    @NotNull
    public final String getCustomerType() {
        return this.customerType;
    }

    @NotNull
    public final String getGameForumType() {
        return this.gameForumType;
    }

    @NotNull
    public final String getRefUserId() {
        return this.refUserId;
    }

    /**
     * Setters apply the same non-null rule as the constructor, so no field can become null after
     * construction.
     */
    public final void setActivityTagName(@NotNull String activityTagName) {
        Intrinsics.checkNotNullParameter(activityTagName, "<set-?>");
        this.activityTagName = activityTagName;
    }

    public final void setBbsId(@NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final void setBbsType(@NotNull String bbsType) {
        Intrinsics.checkNotNullParameter(bbsType, "<set-?>");
        this.bbsType = bbsType;
    }

    public final void setContentId(@NotNull String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "<set-?>");
        this.contentId = contentId;
    }

    public final void setContentType(@NotNull String contentType) {
        Intrinsics.checkNotNullParameter(contentType, "<set-?>");
        this.contentType = contentType;
    }

    public final void setCustomerType(@NotNull String customerType) {
        Intrinsics.checkNotNullParameter(customerType, "<set-?>");
        this.customerType = customerType;
    }

    public final void setGameForumType(@NotNull String gameForumType) {
        Intrinsics.checkNotNullParameter(gameForumType, "<set-?>");
        this.gameForumType = gameForumType;
    }

    public final void setRefUserId(@NotNull String refUserId) {
        Intrinsics.checkNotNullParameter(refUserId, "<set-?>");
        this.refUserId = refUserId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order is the parcel format. Reordering these calls or adding a field requires
        // the same change in createFromParcel.
        parcel.writeString(this.contentType);
        parcel.writeString(this.contentId);
        parcel.writeString(this.bbsId);
        parcel.writeString(this.bbsType);
        parcel.writeString(this.customerType);
        parcel.writeString(this.gameForumType);
        parcel.writeString(this.activityTagName);
        parcel.writeString(this.refUserId);
    }
}
