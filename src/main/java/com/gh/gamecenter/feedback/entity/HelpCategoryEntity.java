/*
 * Holds one help category that Gson reads from JSON: its id, icon, name and the list of HelpEntity
 * items under it. Instances are value objects: equals, hashCode and toString cover all four
 * fields. copy builds a new category, and copy$default keeps any argument whose bit is set in the
 * mask. The default-value constructor fills in empty strings and a fresh list, so a category built
 * without arguments holds no nulls.
 */
package com.gh.gamecenter.feedback.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HelpCategoryEntity {
    /**
     * Gson fills this from either the "_id" or the "qa_id" key and writes it back as "_id".
     */
    @SerializedName(alternate = {"qa_id"}, value = "_id")
    @NotNull
    private final String id;
    @NotNull
    private final String icon;
    @NotNull
    private final String name;
    /**
     * Read from the JSON key "contents"; the list keeps its items in the order Gson reads them.
     */
    @SerializedName("contents")
    @NotNull
    private final ArrayList<HelpEntity> helpEntities;

    public HelpCategoryEntity() {
        // 15 sets bits 1, 2, 4 and 8, so every argument takes its default: three empty strings and
        // a new empty list.
        this(null, null, null, null, 15, null);
    }

    // Each set bit in mask keeps the entity's current value for that argument
    public static HelpCategoryEntity copy$default(HelpCategoryEntity helpCategoryEntity, String id, String icon, String name, ArrayList helpEntities, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = helpCategoryEntity.id;
        }
        if ((mask & 2) != 0) {
            icon = helpCategoryEntity.icon;
        }
        if ((mask & 4) != 0) {
            name = helpCategoryEntity.name;
        }
        if ((mask & 8) != 0) {
            helpEntities = helpCategoryEntity.helpEntities;
        }
        return helpCategoryEntity.copy(id, icon, name, helpEntities);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.icon;
    }

    @NotNull
    public final String component3() {
        return this.name;
    }

    @NotNull
    public final ArrayList<HelpEntity> component4() {
        return this.helpEntities;
    }

    @NotNull
    public final HelpCategoryEntity copy(@NotNull String id, @NotNull String icon, @NotNull String name, @NotNull ArrayList<HelpEntity> helpEntities) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(helpEntities, "helpEntities");
        // The same list instance is passed on, so the copy and the original share helpEntities,
        // and a change to that list shows in both.
        return new HelpCategoryEntity(id, icon, name, helpEntities);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpCategoryEntity)) {
            return false;
        }
        HelpCategoryEntity helpCategoryEntity = (HelpCategoryEntity) obj;
        if (!Intrinsics.areEqual(this.id, helpCategoryEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, helpCategoryEntity.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, helpCategoryEntity.name)) {
            return false;
        }
        // ArrayList equality compares the size and then each HelpEntity in order, so the same
        // items in a different order make the categories unequal.
        if (!Intrinsics.areEqual(this.helpEntities, helpCategoryEntity.helpEntities)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because the list is mutable, changing its contents changes this hash. With every field
        // at its default, each empty string hashes to 0 and the empty list to 1, giving
        // ((0*31+0)*31+0)*31+1 = 1.
        return (((((this.id.hashCode() * 31) + this.icon.hashCode()) * 31) + this.name.hashCode()) * 31) + this.helpEntities.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String icon = this.icon;
        String name = this.name;
        return "HelpCategoryEntity(id=" + id + ", icon=" + icon + ", name=" + name + ", helpEntities=" + this.helpEntities + ")";
    }

    public HelpCategoryEntity(@NotNull String id, @NotNull String icon, @NotNull String name, @NotNull ArrayList<HelpEntity> helpEntities) {
        // Each check throws at once on a null argument, so no field of a constructed category is
        // null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(helpEntities, "helpEntities");
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.helpEntities = helpEntities;
    }

    // Each set bit in mask replaces that argument with its default value
    public HelpCategoryEntity(String id, String icon, String name, ArrayList helpEntities, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps the three strings passed in and replaces only helpEntities
        // with a new empty list.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : icon, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? new ArrayList() : helpEntities);
    }

    @NotNull
    public final ArrayList<HelpEntity> getHelpEntities() {
        return this.helpEntities;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
