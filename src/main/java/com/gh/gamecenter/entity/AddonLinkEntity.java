/*
 * Holds one addon entry: id, name, icon, description, category, a reminder flag and an optional
 * link. Gson maps it from JSON, using the _id and remind_switch keys. Every string defaults to an
 * empty string and the link to null, so the no-arg constructor yields an object with no null
 * strings. The mask-taking constructor and copy$default fill in defaults or keep current values
 * bit by bit. componentN, copy, equals and hashCode all treat the seven fields together as the
 * entity's value.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddonLinkEntity {
    @NotNull
    @SerializedName("_id")
    private String id;

    @NotNull
    private String name;

    @NotNull
    private String icon;

    @NotNull
    private String desc;

    @NotNull
    private String category;

    @SerializedName("remind_switch")
    private boolean remind;
    @Nullable
    private LinkEntity link;

    public AddonLinkEntity() {
        // 127 is binary 1111111, which sets all seven mask bits, so every null passed here is
        // replaced by its default: empty strings, false and a null link. When Gson builds an
        // instance through this constructor, keys absent from the JSON keep these values.
        this(null, null, null, null, null, false, null, 127, null);
    }

    public AddonLinkEntity(@NotNull String id,
                           @NotNull String name,
                           @NotNull String icon,
                           @NotNull String desc,
                           @NotNull String category,
                           boolean remind,
                           @Nullable LinkEntity link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.desc = desc;
        this.category = category;
        this.remind = remind;
        this.link = link;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public AddonLinkEntity(String id, String name, String icon, String desc, String category, boolean remind,
                           LinkEntity link, int mask, DefaultConstructorMarker marker) {
        // Bits run in parameter order, from 1 for id up to 0x40 for link. For example, mask 0x05
        // replaces id and icon with "" and keeps the other five arguments as given.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : icon,
                (mask & 8) != 0 ? "" : desc, (mask & 0x10) != 0 ? "" : category, (mask & 0x20) != 0 ? false : remind,
                (mask & 0x40) != 0 ? null : link);
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final LinkEntity getLink() {
        return this.link;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean isRemind() {
        return this.remind;
    }

    public final void setCategory(@NotNull String category) {
        this.category = category;
    }

    public final void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    public final void setIcon(@NotNull String icon) {
        this.icon = icon;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setLink(@Nullable LinkEntity link) {
        this.link = link;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setRemind(boolean remind) {
        this.remind = remind;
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
        return icon;
    }

    @NotNull
    public final String component4() {
        return desc;
    }

    @NotNull
    public final String component5() {
        return category;
    }

    public final boolean component6() {
        return remind;
    }

    @Nullable
    public final LinkEntity component7() {
        return link;
    }

    @NotNull
    public final AddonLinkEntity copy(@NotNull String id, @NotNull String name, @NotNull String icon, @NotNull String desc, @NotNull String category, boolean remind, @Nullable LinkEntity link) {
        return new AddonLinkEntity(id, name, icon, desc, category, remind, link);
    }

    // Keeps the current value for each argument whose bit is set in mask.
    public static AddonLinkEntity copy$default(AddonLinkEntity entity, String id, String name, String icon, String desc, String category, boolean remind, LinkEntity link, int mask, Object marker) {
        // With mask 4 only icon is taken from entity and the other six values come from the
        // arguments. So the copy keeps the current icon and replaces everything else.
        String newId = id;
        if ((mask & 1) != 0) {
            newId = entity.id;
        }

        String newName = name;
        if ((mask & 2) != 0) {
            newName = entity.name;
        }

        String newIcon = icon;
        if ((mask & 4) != 0) {
            newIcon = entity.icon;
        }

        String newDesc = desc;
        if ((mask & 8) != 0) {
            newDesc = entity.desc;
        }

        String newCategory = category;
        if ((mask & 16) != 0) {
            newCategory = entity.category;
        }

        boolean newRemind = remind;
        if ((mask & 32) != 0) {
            newRemind = entity.remind;
        }

        LinkEntity newLink = link;
        if ((mask & 64) != 0) {
            newLink = entity.link;
        }

        // copy always builds a new instance, so the original entity's fields are left as they
        // were.
        return entity.copy(newId, newName, newIcon, newDesc, newCategory, newRemind, newLink);
    }

    @Override
    @NotNull
    public String toString() {
        return "AddonLinkEntity(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", desc=" + this.desc + ", category=" + this.category + ", remind=" + this.remind + ", link=" + this.link + ")";
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode();
        // Each field is folded in with multiplier 31 in declaration order, so the position of a
        // value among the fields affects the result. The link is added last.
        result = (((((result * 31 + this.name.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.desc.hashCode()) * 31 + this.category.hashCode()) * 31 + Boolean.hashCode(this.remind)) * 31;
        LinkEntity link = this.link;
        // A null link adds 0, so an entity without a link still hashes. equals below also treats
        // two null links as equal, which keeps the two methods consistent.
        return result + (link == null ? 0 : link.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AddonLinkEntity)) {
            return false;
        } else {
            AddonLinkEntity other = (AddonLinkEntity) o;
            // Intrinsics.areEqual is null-aware: it returns true when both sides are null and
            // otherwise calls equals. Fields are compared in declaration order, and the first
            // mismatch returns false.
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, other.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, other.category)) {
                return false;
            } else if (this.remind != other.remind) {
                return false;
            } else {
                return Intrinsics.areEqual(this.link, other.link);
            }
        }
    }
}
