/*
 * Holds a named panel with a show_name flag and a list of GameDetailComprehensivePanelItem entries
 * read from the JSON key comprehensive_data. Unlike the name, the item list may be null. That null
 * is carried through copy, equals, hashCode and toString without any check. Defaults give an empty
 * name, showName true and a null list.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailComprehensivePanelEntity {
    @NotNull
    private final String name;
    @SerializedName("show_name")
    private final boolean showName;
    @SerializedName("comprehensive_data")
    @Nullable
    private final List<GameDetailComprehensivePanelItem> data;

    /**
     * Only name is null-checked. data may be null and is stored as given, so getData can return
     * null.
     */
    public GameDetailComprehensivePanelEntity(@NotNull String name, boolean showName, @Nullable List<GameDetailComprehensivePanelItem> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.showName = showName;
        this.data = data;
    }

    @Nullable
    public final List<GameDetailComprehensivePanelItem> getData() {
        return this.data;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean isShowName() {
        return this.showName;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public GameDetailComprehensivePanelEntity(String name, boolean showName, List data, int mask, DefaultConstructorMarker marker) {
        // Bits: 1 is name, 2 is showName, 4 is data. Bit 2 sets showName to true, not false, so a
        // defaulted flag is on.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? true : showName, (mask & 4) != 0 ? null : data);
    }

    public GameDetailComprehensivePanelEntity() {
        // Mask 7 (1+2+4) sets bit 2, so the false passed here is ignored and the instance has
        // showName true.
        this(null, false, null, 7, null);
    }

    /**
     * Set bits take this panel's value. Example: mask 4 keeps the item list and replaces name and
     * showName with the arguments.
     */
    public static GameDetailComprehensivePanelEntity copy$default(GameDetailComprehensivePanelEntity gameDetailComprehensivePanelEntity, String name, boolean showName, List data, int mask, Object unused) {
        if ((mask & 1) != 0) {
            name = gameDetailComprehensivePanelEntity.name;
        }
        if ((mask & 2) != 0) {
            showName = gameDetailComprehensivePanelEntity.showName;
        }
        if ((mask & 4) != 0) {
            data = gameDetailComprehensivePanelEntity.data;
        }
        return gameDetailComprehensivePanelEntity.copy(name, showName, data);
    }

    @NotNull
    public final String component1() {
        return this.name;
    }

    public final boolean component2() {
        return this.showName;
    }

    @Nullable
    public final List<GameDetailComprehensivePanelItem> component3() {
        return this.data;
    }

    @NotNull
    public final GameDetailComprehensivePanelEntity copy(@NotNull String name, boolean showName, @Nullable List<GameDetailComprehensivePanelItem> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new GameDetailComprehensivePanelEntity(name, showName, data);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailComprehensivePanelEntity)) {
            return false;
        }
        GameDetailComprehensivePanelEntity gameDetailComprehensivePanelEntity = (GameDetailComprehensivePanelEntity) other;
        if (!Intrinsics.areEqual(this.name, gameDetailComprehensivePanelEntity.name)) {
            return false;
        }
        if (this.showName != gameDetailComprehensivePanelEntity.showName) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, gameDetailComprehensivePanelEntity.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.name.hashCode() * 31) + Boolean.hashCode(this.showName)) * 31;
        List<GameDetailComprehensivePanelItem> list = this.data;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailComprehensivePanelEntity(name=" + this.name + ", showName=" + this.showName + ", data=" + this.data + ')';
    }
}
