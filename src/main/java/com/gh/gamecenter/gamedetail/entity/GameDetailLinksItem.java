/*
 * Groups a named list of GameDetailLink entries with a flag read from show_name, as an immutable
 * value filled by Gson. The no-argument and mask constructors supply defaults. copy$default picks
 * fields from an existing item by mask, and copy then builds a new one through the checking
 * constructor. Equality and hashing cover the name, the flag and the list contents.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailLinksItem {
    @NotNull
    private final List<GameDetailLink> data;
    @NotNull
    private final String name;
    /**
     * A primitive boolean, so it can never be null and is not checked.
     */
    @SerializedName("show_name")
    private final boolean showName;

    // Arguments whose bit is set in mask are taken from the given item.
    public static GameDetailLinksItem copy$default(GameDetailLinksItem gameDetailLinksItem, String name, boolean showName, List list, int mask, Object unused) {
        // Bits: 1 name, 2 showName, 4 data. Example: mask 2 keeps the item's flag while taking a
        // new name and list.
        if ((mask & 1) != 0) {
            name = gameDetailLinksItem.name;
        }
        if ((mask & 2) != 0) {
            showName = gameDetailLinksItem.showName;
        }
        if ((mask & 4) != 0) {
            list = gameDetailLinksItem.data;
        }
        return gameDetailLinksItem.copy(name, showName, list);
    }

    @NotNull
    public final String getNameValue() {
        return this.name;
    }

    public final boolean getShowNameValue() {
        return this.showName;
    }

    @NotNull
    public final List<GameDetailLink> getDataValue() {
        return this.data;
    }

    public GameDetailLinksItem() {
        // The false passed here is discarded, because mask 7 sets bit 2. The result has showName
        // true, an empty name and an empty list.
        this(null, false, null, 7, null);
    }

    /**
     * Stores data by reference, so equals and hashCode follow whatever that list holds at call
     * time.
     */
    public GameDetailLinksItem(@NotNull String name, boolean showName, @NotNull List<GameDetailLink> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        this.name = name;
        this.showName = showName;
        this.data = data;
    }

    @NotNull
    public final List<GameDetailLink> getData() {
        return this.data;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final boolean getShowName() {
        return this.showName;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public GameDetailLinksItem(String name, boolean showName, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The default for showName is true, not false. Example: mask 2 alone keeps the passed name
        // and list but forces showName to true.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? true : showName, (mask & 4) != 0 ? CollectionsKt.emptyList() : list);
    }

    @NotNull
    public final GameDetailLinksItem copy(@NotNull String name, boolean showName, @NotNull List<GameDetailLink> data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        return new GameDetailLinksItem(name, showName, data);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailLinksItem)) {
            return false;
        }
        GameDetailLinksItem gameDetailLinksItem = (GameDetailLinksItem) other;
        return Intrinsics.areEqual(this.name, gameDetailLinksItem.name) && this.showName == gameDetailLinksItem.showName && Intrinsics.areEqual(this.data, gameDetailLinksItem.data);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; the result is folded with 31
        // between name and data.
        return (((this.name.hashCode() * 31) + Boolean.hashCode(this.showName)) * 31) + this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String name = this.name;
        boolean showName = this.showName;
        List<GameDetailLink> list = this.data;
        return "GameDetailLinksItem(name=" + name + ", showName=" + showName + ", data=" + list + ")";
    }
}
