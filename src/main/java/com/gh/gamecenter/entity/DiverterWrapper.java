/*
 * Groups the diverter data of a response: the bottom_tab and multi_tab_nav lists of DiverterEntity
 * and a single diverter entry, each possibly null. It follows the data-class pattern. The
 * componentN accessors run in constructor order (bottomTab, multiTabNav, diverter), and copy and
 * copy$default build changed copies. equals, hashCode and toString work over the same three
 * fields. The two lists have setters and can be replaced after construction, while diverter is
 * fixed by the constructor.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiverterWrapper {

    @SerializedName("multi_tab_nav")
    @Nullable
    private List<DiverterEntity> multiTabNav;

    @Nullable
    public final List<DiverterEntity> getMultiTabNavItems() {
        return this.multiTabNav;
    }

    /**
     * Replacing the list changes the value that hashCode and equals read, so a wrapper should not
     * be changed while it is a key in a hash-based collection.
     */
    public final void setMultiTabNav(@Nullable List<DiverterEntity> multiTabNav) {
        this.multiTabNav = multiTabNav;
    }

    /**
     * component1 returns bottomTab rather than the first declared field, so destructuring follows
     * constructor order.
     */
    @Nullable
    public final List<DiverterEntity> component1() {
        return this.bottomTab;
    }

    @Nullable
    public final List<DiverterEntity> component2() {
        return this.multiTabNav;
    }

    @Nullable
    public final DiverterEntity component3() {
        return this.diverter;
    }

    @NotNull
    public final DiverterWrapper copy(@Nullable List<DiverterEntity> bottomTab, @Nullable List<DiverterEntity> multiTabNav, @Nullable DiverterEntity diverter) {
        return new DiverterWrapper(bottomTab, multiTabNav, diverter);
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static DiverterWrapper copy$default(DiverterWrapper wrapper, List bottomTab, List multiTabNav, DiverterEntity diverter, int mask, Object marker) {
        // Example: copy$default(w, null, newNav, null, 5, null) keeps w's bottomTab (bit 1) and
        // diverter (bit 4) and takes newNav as multiTabNav.
        return wrapper.copy((mask & 1) != 0 ? wrapper.bottomTab : bottomTab, (mask & 2) != 0 ? wrapper.multiTabNav : multiTabNav, (mask & 4) != 0 ? wrapper.diverter : diverter);
    }

    @Override
    @NotNull
    public String toString() {
        return "DiverterWrapper(bottomTab=" + this.bottomTab + ", multiTabNav=" + this.multiTabNav + ", diverter=" + this.diverter + ")";
    }

    @SerializedName("bottom_tab")
    @Nullable
    private List<DiverterEntity> bottomTab;

    @Nullable
    public final List<DiverterEntity> getBottomTabItems() {
        return this.bottomTab;
    }

    public final void setBottomTab(@Nullable List<DiverterEntity> bottomTab) {
        this.bottomTab = bottomTab;
    }

    @Nullable
    private final DiverterEntity diverter;

    @Nullable
    public final DiverterEntity getDiverterItem() {
        return this.diverter;
    }


    @Override
    public int hashCode() {
        List<DiverterEntity> list = this.bottomTab;
        // Computes (h(bottomTab) * 31 + h(multiTabNav)) * 31 + h(diverter), where a null field
        // counts as 0. equals compares the same three fields, so equal wrappers hash alike.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        list = this.multiTabNav;
        result = (result + (list == null ? 0 : list.hashCode())) * 31;
        DiverterEntity entity = this.diverter;
        return result + (entity == null ? 0 : entity.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DiverterWrapper)) {
            return false;
        } else {
            DiverterWrapper wrapper = (DiverterWrapper)other;
            if (!Intrinsics.areEqual(this.multiTabNav, wrapper.multiTabNav)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bottomTab, wrapper.bottomTab)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diverter, wrapper.diverter)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public DiverterWrapper() {
        // Mask 7 sets all three default bits, so every field of the result is null.
        this(null, null, null, 7, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DiverterWrapper(List bottomTab, List multiTabNav, DiverterEntity diverter, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : bottomTab,
                (mask & 2) != 0 ? null : multiTabNav,
                (mask & 4) != 0 ? null : diverter);
    }

    /**
     * Stores the given lists by reference without copying, so later changes made to a caller's
     * list show through this wrapper.
     */
    public DiverterWrapper(@Nullable List<DiverterEntity> bottomTab, @Nullable List<DiverterEntity> multiTabNav, @Nullable DiverterEntity diverter) {
        this.bottomTab = bottomTab;
        this.multiTabNav = multiTabNav;
        this.diverter = diverter;
    }
}
