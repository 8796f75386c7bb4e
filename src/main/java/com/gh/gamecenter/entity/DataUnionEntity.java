/*
 * Gson-mapped payload combining the bottom tab list with an optional multi-tab navigation and an
 * optional custom page, read from the bottom_tab, multi_tab_nav and custom_page JSON keys. The
 * mask constructor supplies defaults, so the no-argument constructor yields an empty tab list and
 * two nulls. Every field is final, so copy and copyWithDefaults build new instances instead of
 * changing this one. equals, hashCode and toString cover the same three fields.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import home.custom.CustomPageModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;

public final class DataUnionEntity {

    @com.google.gson.annotations.SerializedName("multi_tab_nav")
    @Nullable
    private final MultiTabNav multiTabNav;

    @com.google.gson.annotations.SerializedName("custom_page")
    @Nullable
    private final CustomPageModel customPage;

    /**
     * The constructors reject null here and default it to an empty list.
     */
    @com.google.gson.annotations.SerializedName("bottom_tab")
    @NotNull
    private final List<BottomTab> bottomTab;

    public DataUnionEntity(@NotNull List<BottomTab> bottomTab, @Nullable MultiTabNav multiTabNav, @Nullable CustomPageModel customPage) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        this.bottomTab = bottomTab;
        this.multiTabNav = multiTabNav;
        this.customPage = customPage;
    }

    @NotNull
    public final List<BottomTab> getBottomTab() {
        return this.bottomTab;
    }

    @Nullable
    public final CustomPageModel getCustomPage() {
        return this.customPage;
    }

    @Nullable
    public final MultiTabNav getMultiTabNav() {
        return this.multiTabNav;
    }

    // Default-argument constructor: a set bit in the mask selects the parameter's default value
    public DataUnionEntity(List bottomTab, MultiTabNav multiTabNav, CustomPageModel customPage, int mask, DefaultConstructorMarker marker) {
        // Bit 1 swaps in an empty list for bottomTab, bit 2 nulls multiTabNav and bit 4 nulls
        // customPage; mask 7 sets all three.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : bottomTab, (mask & 2) != 0 ? null : multiTabNav, (mask & 4) != 0 ? null : customPage);
    }

    public DataUnionEntity() {
        // Mask 7 = 1 | 2 | 4, so every argument is replaced: bottomTab becomes an empty list and
        // both optional parts null. When a deserializer creates the object through this
        // constructor, keys missing from the JSON leave these defaults.
        this(null, null, null, 7, null);
    }

    // Copy where a set bit in the mask keeps the current value of that field
    public static DataUnionEntity copyWithDefaults(DataUnionEntity dataUnionEntity, List bottomTab, MultiTabNav multiTabNav, CustomPageModel customPage, int mask, Object marker) {
        // Bits follow the parameter order (1 bottomTab, 2 multiTabNav, 4 customPage); a set bit
        // keeps this instance's value, so mask 6 replaces only the tab list.
        return dataUnionEntity.copy((mask & 1) != 0 ? dataUnionEntity.bottomTab : bottomTab, (mask & 2) != 0 ? dataUnionEntity.multiTabNav : multiTabNav, (mask & 4) != 0 ? dataUnionEntity.customPage : customPage);
    }

    @NotNull
    public final List<BottomTab> getBottomTabValue() {
        return this.bottomTab;
    }

    @Nullable
    public final MultiTabNav getMultiTabNavValue() {
        return this.multiTabNav;
    }

    @Nullable
    public final CustomPageModel getCustomPageValue() {
        return this.customPage;
    }

    @NotNull
    public final DataUnionEntity copy(@NotNull List<BottomTab> bottomTab, @Nullable MultiTabNav multiTabNav, @Nullable CustomPageModel customPage) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        return new DataUnionEntity(bottomTab, multiTabNav, customPage);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DataUnionEntity)) return false;

        DataUnionEntity dataUnionEntity = (DataUnionEntity) other;
        if (!Intrinsics.areEqual(this.bottomTab, dataUnionEntity.bottomTab)) return false;
        if (!Intrinsics.areEqual(this.multiTabNav, dataUnionEntity.multiTabNav)) return false;
        if (!Intrinsics.areEqual(this.customPage, dataUnionEntity.customPage)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.bottomTab.hashCode() * 31;
        MultiTabNav multiTabNav = this.multiTabNav;
        // Null optional parts contribute 0, and each step multiplies by 31, in the same field
        // order equals uses.
        int hashCode2 = (hashCode + (multiTabNav == null ? 0 : multiTabNav.hashCode())) * 31;
        CustomPageModel customPage = this.customPage;
        return hashCode2 + (customPage != null ? customPage.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "DataUnionEntity(bottomTab=" + this.bottomTab + ", multiTabNav=" + this.multiTabNav + ", customPage=" + this.customPage + ')';
    }
}
