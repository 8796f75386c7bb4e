/*
 * Carries a status record that Gson reads from JSON and that can be flattened into an Android
 * Parcel. It holds a nested Condition of four flags, a status string, the qqGroup and qqGroupKey
 * strings and a LinkEntity guide. Every field is final and checked non-null in the main
 * constructor, so an instance cannot change once built. The no-argument constructor goes through
 * the mask constructor, giving all-false flags, empty strings and a new LinkEntity. writeToParcel
 * and Creator handle the fields in one fixed order: Condition is written inline, and the guide is
 * written with its class name.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ApplyModeratorStatusEntity implements Parcelable {
    /**
     * Unannotated fields such as condition, status and guide take their JSON key from the field
     * name itself, so renaming them changes what Gson reads.
     */
    @NotNull
    private final Condition condition;
    @NotNull
    private final String status;
    @SerializedName("qq_group")
    @NotNull
    private final String qqGroup;
    /**
     * The JSON key "qq_group_key" does not match the field name, so renaming qqGroupKey leaves the
     * mapping unchanged.
     */
    @SerializedName("qq_group_key")
    @NotNull
    private final String qqGroupKey;
    @NotNull
    private final LinkEntity guide;

    /**
     * Parcels its four flags in constructor-parameter order (etiquette, idCard, activity,
     * choiceness), which differs from the field declaration order; writeToParcel and Creator must
     * both keep that order.
     */
    @Parcelize
    public static final class Condition implements Parcelable {
        /**
         * Android rebuilds Condition through a static field named exactly CREATOR; the outer
         * Creator also calls it directly to read the inline Condition.
         */
        @NotNull
        public static final Parcelable.Creator<Condition> CREATOR = new Condition.Creator();

        private final boolean etiquette;

        private final boolean activity;

        @SerializedName("id_card")
        private final boolean idCard;

        private final boolean choiceness;

        public Condition(boolean etiquette, boolean idCard, boolean activity, boolean choiceness) {
            this.etiquette = etiquette;
            this.idCard = idCard;
            this.activity = activity;
            this.choiceness = choiceness;
        }

        public final boolean getActivity() {
            return this.activity;
        }

        public final boolean getChoiceness() {
            return this.choiceness;
        }

        public final boolean getEtiquette() {
            return this.etiquette;
        }

        public final boolean getIdCard() {
            return this.idCard;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public Condition(boolean etiquette, boolean idCard, boolean activity, boolean choiceness, int mask, DefaultConstructorMarker constructorMarker) {
            this((mask & 1) != 0 ? false : etiquette, (mask & 2) != 0 ? false : idCard, (mask & 4) != 0 ? false : activity, (mask & 8) != 0 ? false : choiceness);
        }

        public Condition() {
            // Mask 15 is binary 1111, so all four bits are set and every flag becomes false,
            // whatever values are passed.
            this(false, false, false, false, 15, null);
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcelled data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Each flag is stored as an int, 1 for true and 0 for false.
            out.writeInt(etiquette ? 1 : 0);
            out.writeInt(idCard ? 1 : 0);
            out.writeInt(activity ? 1 : 0);
            out.writeInt(choiceness ? 1 : 0);
        }

        public static final class Creator implements Parcelable.Creator<Condition> {
            @Override
            @NotNull
            public final Condition createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the four readInt calls consume the
                // ints in the order writeToParcel wrote them, and any non-zero int counts as true.
                return new Condition(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            @NotNull
            public final Condition[] newArray(int size) {
                return new Condition[size];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<ApplyModeratorStatusEntity> {
        @Override
        @NotNull
        public final ApplyModeratorStatusEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow writeToParcel: Condition first, then status, qqGroup and qqGroupKey,
            // then guide through readParcelable, which needs a class loader to find LinkEntity. A
            // null string read here fails the constructor's non-null check.
            return new ApplyModeratorStatusEntity(ApplyModeratorStatusEntity.Condition.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), (LinkEntity)parcel.readParcelable(ApplyModeratorStatusEntity.class.getClassLoader()));
        }

        @Override
        @NotNull
        public final ApplyModeratorStatusEntity[] newArray(int size) {
            return new ApplyModeratorStatusEntity[size];
        }
    }
    @NotNull
    public static final Parcelable.Creator<ApplyModeratorStatusEntity> CREATOR = new ApplyModeratorStatusEntity.Creator();

    @NotNull
    public final Condition getCondition() {
        return this.condition;
    }

    @NotNull
    public final LinkEntity getGuide() {
        return this.guide;
    }

    @NotNull
    public final String getQqGroup() {
        return this.qqGroup;
    }

    @NotNull
    public final String getQqGroupKey() {
        return this.qqGroupKey;
    }

    @NotNull
    public final String getStatus() {
        return this.status;
    }

    public ApplyModeratorStatusEntity(@NotNull Condition condition, @NotNull String status, @NotNull String qqGroup, @NotNull String qqGroupKey, @NotNull LinkEntity guide) {
        super();
        // All checks run before any field is assigned, so a null argument throws and no partly
        // filled object exists.
        Intrinsics.checkNotNullParameter(condition, "condition");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(qqGroup, "qqGroup");
        Intrinsics.checkNotNullParameter(qqGroupKey, "qqGroupKey");
        Intrinsics.checkNotNullParameter(guide, "guide");
        this.condition = condition;
        this.status = status;
        this.qqGroup = qqGroup;
        this.qqGroupKey = qqGroupKey;
        this.guide = guide;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ApplyModeratorStatusEntity(Condition condition, String status, String qqGroup, String qqGroupKey, LinkEntity guide, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? new Condition(false, false, false, false, 15, null) : condition, (mask & 2) != 0 ? "" : status, (mask & 4) != 0 ? "" : qqGroup, (mask & 8) != 0 ? "" : qqGroupKey, (mask & 16) != 0 ? new LinkEntity() : guide);
    }

    public ApplyModeratorStatusEntity() {
        // 31 is binary 11111, one bit per argument, so each of the five nulls is replaced by its
        // default.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Condition writes its ints with no class name in front, which is why Creator reads it
        // through Condition.CREATOR rather than readParcelable.
        this.condition.writeToParcel(out, flags);
        out.writeString(this.status);
        out.writeString(this.qqGroup);
        out.writeString(this.qqGroupKey);
        // writeParcelable stores the guide's class name before its data, which is what lets
        // readParcelable in Creator choose the right creator.
        out.writeParcelable(this.guide, flags);
    }
}
