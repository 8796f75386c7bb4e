/*
 * Holds a named group of AddonLinkEntity items together with a group type. Gson maps it from JSON,
 * using the _id and group_type keys. The defaults are empty strings and a fresh empty list, filled
 * in by the mask-taking constructor. copy$default keeps current values for masked fields in the
 * same way. equals and hashCode cover all four fields, so two groups match only when their addon
 * lists hold equal entries in the same order.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class HaloAddonEntity {
    @NotNull
    @SerializedName("_id")
    private String id;
    @NotNull
    private String name;
    @NotNull
    @SerializedName("group_type")
    private String groupType;
    @NotNull
    private ArrayList<AddonLinkEntity> addons;

    public HaloAddonEntity() {
        // 15 is binary 1111, so all four defaults apply. A new empty ArrayList is created for each
        // instance rather than shared.
        this(null, null, null, null, 15, null);
    }

    public HaloAddonEntity(@NotNull String id,
                           @NotNull String name,
                           @NotNull String groupType,
                           @NotNull ArrayList<AddonLinkEntity> addons) {
        this.id = id;
        this.name = name;
        this.groupType = groupType;
        this.addons = addons;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public HaloAddonEntity(String id, String name, String groupType, ArrayList addons, int mask,
                           DefaultConstructorMarker marker) {
        // Bits run in parameter order: 1 for id, 2 for name, 4 for groupType and 8 for addons. For
        // example, mask 8 keeps the three strings and supplies an empty list.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : groupType,
                (mask & 8) != 0 ? new ArrayList() : addons);
    }

    /**
     * The list itself is returned, not a copy, so adding to it changes this entity and its equals
     * and hashCode results.
     */
    @NotNull
    public final ArrayList<AddonLinkEntity> getAddons() {
        return this.addons;
    }

    @NotNull
    public final String getGroupType() {
        return this.groupType;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setAddons(@NotNull ArrayList<AddonLinkEntity> addons) {
        this.addons = addons;
    }

    public final void setGroupType(@NotNull String groupType) {
        this.groupType = groupType;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    public final String component1() {
        return id;
    }

    @NotNull
    public final String component2() {
        return name;
    }

    @NotNull
    public final String component3() {
        return groupType;
    }

    @NotNull
    public final ArrayList<AddonLinkEntity> component4() {
        return addons;
    }

    @NotNull
    public final HaloAddonEntity copy(@NotNull String id, @NotNull String name, @NotNull String groupType, @NotNull ArrayList<AddonLinkEntity> addons) {
        return new HaloAddonEntity(id, name, groupType, addons);
    }

    // Keeps the current value for each argument whose bit is set in mask.
    public static HaloAddonEntity copy$default(HaloAddonEntity entity, String id, String name, String groupType, ArrayList addons, int mask, Object marker) {
        String newId = id;
        if ((mask & 1) != 0) {
            newId = entity.id;
        }

        String newName = name;
        if ((mask & 2) != 0) {
            newName = entity.name;
        }

        String newGroupType = groupType;
        if ((mask & 4) != 0) {
            newGroupType = entity.groupType;
        }

        ArrayList newAddons = addons;
        if ((mask & 8) != 0) {
            // With bit 8 set, the copy gets the same list object as entity, so later changes to
            // that list show in both.
            newAddons = entity.addons;
        }

        return entity.copy(newId, newName, newGroupType, newAddons);
    }

    @Override
    @NotNull
    public String toString() {
        return "HaloAddonEntity(id=" + this.id + ", name=" + this.name + ", groupType=" + this.groupType + ", addons=" + this.addons + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 scheme as AddonLinkEntity, with addons hashed last through
        // ArrayList.hashCode. That combines each element's hash, so the result changes whenever
        // the list contents change.
        return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.groupType.hashCode()) * 31 + this.addons.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HaloAddonEntity)) {
            return false;
        } else {
            HaloAddonEntity other = (HaloAddonEntity) o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groupType, other.groupType)) {
                return false;
            } else {
                // ArrayList equality compares size, then compares elements pairwise in order using
                // AddonLinkEntity.equals.
                return Intrinsics.areEqual(this.addons, other.addons);
            }
        }
    }
}
