/*
 * Holds one module entry read from the keys diverter_data, module_id and module_index, and lets it
 * be passed between Android components as a Parcelable. writeToParcel writes moduleId, then
 * moduleIndex, then hands the rest to DiverterData's own writeToParcel. Creator.createFromParcel
 * reads the values back in that same order, so the write and read sides must always change
 * together.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiverterEntity implements Parcelable {

    /**
     * diverter_data
     */
    @SerializedName("diverter_data")
    @NotNull
    private final DiverterData diverterData;

    /**
     * module_id
     */
    @SerializedName("module_id")
    @NotNull
    private final String moduleId;

    /**
     * module_index
     */
    @SerializedName("module_index")
    private final int moduleIndex;

    /**
     * Throws from Intrinsics when moduleId or diverterData is null, so an object built through
     * this constructor never holds null in those two fields.
     */
    public DiverterEntity(@NotNull String moduleId, int moduleIndex, @NotNull DiverterData diverterData) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(diverterData, "diverterData");
        this.moduleId = moduleId;
        this.moduleIndex = moduleIndex;
        this.diverterData = diverterData;
    }

    @NotNull
    public final DiverterData getDiverterData() {
        return this.diverterData;
    }

    @NotNull
    public final String getModuleId() {
        return this.moduleId;
    }

    public final int getModuleIndex() {
        return this.moduleIndex;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DiverterEntity(String moduleId, int moduleIndex, DiverterData diverterData, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 7 (bits 1, 2 and 4). The result has
        // moduleId "", moduleIndex -1 and a DiverterData built by that class's own defaulting
        // constructor.
        this((mask & 1) != 0 ? "" : moduleId,
                (mask & 2) != 0 ? -1 : moduleIndex,
                (mask & 4) != 0 ? new DiverterData(null, null, null, null, null, 0, 0, null, null, null, 0, 2047, null) : diverterData);
    }

    public DiverterEntity() {
        this(null, 0, null, 7, null);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(moduleId);
        out.writeInt(moduleIndex);
        diverterData.writeToParcel(out, flags);
    }

    public static final class Creator implements android.os.Parcelable.Creator<DiverterEntity> {

        @Override
        @NotNull
        public final DiverterEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, which makes the string, int and
            // DiverterData reads line up with the order used by writeToParcel.
            return new DiverterEntity(parcel.readString(), parcel.readInt(), DiverterData.CREATOR.createFromParcel(parcel));
        }

        @Override
        @NotNull
        public final DiverterEntity[] newArray(int size) {
            return new DiverterEntity[size];
        }
    }

    /**
     * The Parcelable contract looks up this static CREATOR field by name to rebuild instances from
     * a Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<DiverterEntity> CREATOR = new Creator();

}
