package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class ActivityLabelEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<ActivityLabelEntity> CREATOR = new Creator();
    @SerializedName("_id")
    @NotNull
    private String id;
    @NotNull
    private String name;
    @NotNull
    private String desc;
    @NotNull
    private String remark;
    private boolean original;


    public static final class Creator implements Parcelable.Creator<ActivityLabelEntity> {
        @Override
        // android.os.Parcelable.Creator
        @NotNull
        public final ActivityLabelEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ActivityLabelEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? false : true);
        }

        @Override
        // android.os.Parcelable.Creator
        @NotNull
        public final ActivityLabelEntity[] newArray(int size) {
            return new ActivityLabelEntity[size];
        }
    }


    public ActivityLabelEntity() {
        this(null, null, null, null, false, 31, null);
    }

    public ActivityLabelEntity(@NotNull String id, @NotNull String name, @NotNull String desc, @NotNull String remark, boolean original) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(remark, "remark");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.remark = remark;
        this.original = original;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getIdentifier() {
        return this.id;
    }

    @NotNull
    public final String getLabelName() {
        return this.name;
    }

    public final boolean isOriginal() {
        return this.original;
    }

    @NotNull
    public final String getRemark() {
        return this.remark;
    }

    public final void setDesc(@NotNull String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOriginal(boolean original) {
        this.original = original;
    }

    public final void setRemark(@NotNull String remark) {
        Intrinsics.checkNotNullParameter(remark, "<set-?>");
        this.remark = remark;
    }

    // Substitutes the Kotlin default value for every argument whose bit is set in mask
    public ActivityLabelEntity(String id, String name, String desc, String remark, boolean original, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : desc, (mask & 8) == 0 ? remark : "", (mask & 16) != 0 ? false : original);
    }

    public static ActivityLabelEntity copy$default(ActivityLabelEntity entity, String id, String name, String desc, String remark, boolean original, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = entity.id;
        }
        if ((mask & 2) != 0) {
            name = entity.name;
        }
        String copiedName = name;
        if ((mask & 4) != 0) {
            desc = entity.desc;
        }
        String copiedDesc = desc;
        if ((mask & 8) != 0) {
            remark = entity.remark;
        }
        String copiedRemark = remark;
        if ((mask & 16) != 0) {
            original = entity.original;
        }
        return entity.copy(id, copiedName, copiedDesc, copiedRemark, original);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.name;
    }

    @NotNull
    public final String component3() {
        return this.desc;
    }

    @NotNull
    public final String component4() {
        return this.remark;
    }

    public final boolean component5() {
        return this.original;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivityLabelEntity)) {
            return false;
        }
        ActivityLabelEntity activityLabelEntity = (ActivityLabelEntity) other;
        if (!Intrinsics.areEqual(this.id, activityLabelEntity.id) || !Intrinsics.areEqual(this.name, activityLabelEntity.name) || !Intrinsics.areEqual(this.desc, activityLabelEntity.desc) || !Intrinsics.areEqual(this.remark, activityLabelEntity.remark) || this.original != activityLabelEntity.original) {
            return false;
        }
        return true;
    }

    @NotNull
    public final ActivityLabelEntity copy(@NotNull String id, @NotNull String name, @NotNull String desc, @NotNull String remark, boolean original) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(remark, "remark");
        return new ActivityLabelEntity(id, name, desc, remark, original);
    }

    @Override
    public int hashCode() {
        return (((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.desc.hashCode()) * 31) + this.remark.hashCode()) * 31) + Boolean.hashCode(this.original);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActivityLabelEntity(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", original=");
        sb.append(this.original);
        sb.append(')');
        return sb.toString();
    }

    @Override
    // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.desc);
        out.writeString(this.remark);
        out.writeInt(this.original ? 1 : 0);
    }
}
