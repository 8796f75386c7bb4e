/*
 * Read-only holder for a game column collection parsed from JSON. The key "_id" maps to id and
 * "custom_size" to customSize, while the other keys match the field names.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameColumnCollection {

    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String name;

    @NotNull
    private final String style;

    private final boolean custom;

    /**
     * Stays 0 when the object is built through the no-argument constructor and the JSON has no
     * custom_size key.
     */
    @SerializedName("custom_size")
    private final int customSize;

    public GameColumnCollection() {
        // Mask 31 has all five bits set, so every field takes its default: id, name and style are
        // empty, custom is false and customSize is 0.
        this(null, null, null, false, 0, 31, null);
    }

    public GameColumnCollection(@NotNull String id, @NotNull String name, @NotNull String style, boolean custom, int customSize) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(style, "style");
        this.id = id;
        this.name = name;
        this.style = style;
        this.custom = custom;
        this.customSize = customSize;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameColumnCollection(String id, String name, String style, boolean custom, int customSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : style, (mask & 8) != 0 ? false : custom, (mask & 16) != 0 ? 0 : customSize);
    }

    public final boolean isCustom() {
        return this.custom;
    }

    public final int getCustomSize() {
        return this.customSize;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }
}
