/*
 * Immutable Parcelable record describing a diverter and one of its branches, plus link fields and
 * three int values, each mapped from a snake_case JSON key. Instances come from Gson parsing, from
 * the mask constructor that fills skipped fields with empty strings or 0, or from a Parcel through
 * the nested Creator. writeToParcel and createFromParcel must agree on one fixed sequence of eight
 * strings and three ints, interleaved, so adding or moving a field means changing both. It defines
 * no equals or hashCode, so instances compare by identity.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class DiverterData implements Parcelable {

    @SerializedName("branch_id")
    @NotNull
    private final String branchId;

    @SerializedName("branch_name")
    @NotNull
    private final String branchName;

    @SerializedName("branch_type")
    @NotNull
    private final String branchType;

    @SerializedName("bypass_status")
    private final int bypassStatus;

    @SerializedName("bypass_visit_time")
    private final int bypassVisitTime;

    @SerializedName("diverter_id")
    @NotNull
    private final String diverterId;

    @SerializedName("diverter_name")
    @NotNull
    private final String diverterName;

    @SerializedName("inprocess_time")
    private final int inprocessTime;

    @SerializedName("link_id")
    @NotNull
    private final String linkId;

    @SerializedName("link_text")
    @NotNull
    private final String linkText;

    @SerializedName("link_type")
    @NotNull
    private final String linkType;

    /**
     * Android finds this static field by name when unparcelling.
     */
    @NotNull
    public static final Parcelable.Creator<DiverterData> CREATOR = new Creator();

    /**
     * Only the eight strings are null-checked; the three ints are primitives and cannot be null.
     */
    public DiverterData(@NotNull String diverterId, @NotNull String diverterName, @NotNull String branchId, @NotNull String branchName, @NotNull String branchType, int inprocessTime, int bypassVisitTime, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText, int bypassStatus) {
        Intrinsics.checkNotNullParameter(diverterId, "diverterId");
        Intrinsics.checkNotNullParameter(diverterName, "diverterName");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(branchName, "branchName");
        Intrinsics.checkNotNullParameter(branchType, "branchType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        this.diverterId = diverterId;
        this.diverterName = diverterName;
        this.branchId = branchId;
        this.branchName = branchName;
        this.branchType = branchType;
        this.inprocessTime = inprocessTime;
        this.bypassVisitTime = bypassVisitTime;
        this.linkId = linkId;
        this.linkType = linkType;
        this.linkText = linkText;
        this.bypassStatus = bypassStatus;
    }

    @NotNull
    public final String getBranchId() {
        return this.branchId;
    }

    @NotNull
    public final String getBranchName() {
        return this.branchName;
    }

    @NotNull
    public final String getBranchType() {
        return this.branchType;
    }

    public final int getBypassStatus() {
        return this.bypassStatus;
    }

    public final int getBypassVisitTime() {
        return this.bypassVisitTime;
    }

    @NotNull
    public final String getDiverterId() {
        return this.diverterId;
    }

    @NotNull
    public final String getDiverterName() {
        return this.diverterName;
    }

    public final int getInprocessTime() {
        return this.inprocessTime;
    }

    @NotNull
    public final String getLinkId() {
        return this.linkId;
    }

    @NotNull
    public final String getLinkText() {
        return this.linkText;
    }

    @NotNull
    public final String getLinkType() {
        return this.linkType;
    }

    public DiverterData() {
        // Mask 2047 sets every bit from 1 to 1024, so all eleven parameters take defaults: empty
        // strings for the eight text fields and 0 for the three ints.
        this(null, null, null, null, null, 0, 0, null, null, null, 0, 2047, null);
    }

    public DiverterData(String diverterId, String diverterName, String branchId, String branchName, String branchType, int inprocessTime, int bypassVisitTime, String linkId, String linkType, String linkText, int bypassStatus, int mask, DefaultConstructorMarker marker) {
        // Each bit from 1 to 1024 maps to one parameter in declaration order. For example, mask
        // 160 (32 + 128) sets inprocessTime to 0 and linkId to an empty string and keeps all other
        // arguments. The linkText test is written the other way round, with == 0 picking the
        // argument, but it has the same effect.
        this((mask & 1) != 0 ? "" : diverterId, (mask & 2) != 0 ? "" : diverterName, (mask & 4) != 0 ? "" : branchId, (mask & 8) != 0 ? "" : branchName, (mask & 16) != 0 ? "" : branchType, (mask & 32) != 0 ? 0 : inprocessTime, (mask & 64) != 0 ? 0 : bypassVisitTime, (mask & 128) != 0 ? "" : linkId, (mask & 256) != 0 ? "" : linkType, (mask & 512) == 0 ? linkText : "", (mask & 1024) != 0 ? 0 : bypassStatus);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Strings and ints are written in constructor-parameter order, which is also the order
        // createFromParcel reads them.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.diverterId);
        parcel.writeString(this.diverterName);
        parcel.writeString(this.branchId);
        parcel.writeString(this.branchName);
        parcel.writeString(this.branchType);
        parcel.writeInt(this.inprocessTime);
        parcel.writeInt(this.bypassVisitTime);
        parcel.writeString(this.linkId);
        parcel.writeString(this.linkType);
        parcel.writeString(this.linkText);
        parcel.writeInt(this.bypassStatus);
    }

    public static final class Creator implements Parcelable.Creator<DiverterData> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final DiverterData createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each read must use the same type as its matching write; reading an int where a
            // string was written would misalign every later value.
            return new DiverterData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final DiverterData[] newArray(int size) {
            return new DiverterData[size];
        }
    }
}
