/*
 * Mutable holder for a named, styled list of GameCollectionItemData with an id. The constructors,
 * copy and every setter reject null arguments. copy and copy$default produce a new instance, and
 * equals, hashCode and toString read all four fields. Because the setters change those same
 * fields, an instance's hash changes after any set call or any change to its list.
 */
package com.gh.gamecenter.entity;

import collection.GameCollectionItemData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameListCollection {

    /**
     * Declared first but passed last to the constructors and copy, and returned by component4.
     */
    @NotNull
    private List<GameCollectionItemData> gameCollectionItemDataList;

    @NotNull
    private String id;

    @NotNull
    private String name;

    @NotNull
    private String style;

    public GameListCollection() {
        // Mask 15 sets bits 1, 2, 4 and 8, so id, name and style become empty strings and the list
        // a new empty ArrayList.
        this(null, null, null, null, 15, null);
    }

    public GameListCollection(@NotNull String id, @NotNull String name, @NotNull String style, @NotNull List<GameCollectionItemData> gameCollectionItemDataList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(gameCollectionItemDataList, "gameCollectionItemDataList");
        this.id = id;
        this.name = name;
        this.style = style;
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // here.
        this.gameCollectionItemDataList = gameCollectionItemDataList;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameListCollection(String id, String name, String style, List gameCollectionItemDataList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : style, (mask & 8) != 0 ? new ArrayList() : gameCollectionItemDataList);
    }

    @NotNull
    public final List<GameCollectionItemData> getGameCollectionItemDataList() {
        return this.gameCollectionItemDataList;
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

    /**
     * Swaps the whole list reference, which changes how this instance compares and hashes.
     */
    public final void setGameCollectionItemDataList(@NotNull List<GameCollectionItemData> gameCollectionItemDataList) {
        Intrinsics.checkNotNullParameter(gameCollectionItemDataList, "<set-?>");
        this.gameCollectionItemDataList = gameCollectionItemDataList;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStyle(@NotNull String style) {
        Intrinsics.checkNotNullParameter(style, "<set-?>");
        this.style = style;
    }

    /**
     * A set bit keeps this instance's value for that argument. Mask 8 keeps the existing list, so
     * both instances then point to one list object and a change through either shows in the other.
     */
    public static GameListCollection copy$default(GameListCollection collection, String id, String name, String style, List gameCollectionItemDataList, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = collection.id;
        }
        if ((mask & 2) != 0) {
            name = collection.name;
        }
        if ((mask & 4) != 0) {
            style = collection.style;
        }
        if ((mask & 8) != 0) {
            gameCollectionItemDataList = collection.gameCollectionItemDataList;
        }
        return collection.copy(id, name, style, gameCollectionItemDataList);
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
        return this.style;
    }

    @NotNull
    public final List<GameCollectionItemData> component4() {
        return this.gameCollectionItemDataList;
    }

    @NotNull
    public final GameListCollection copy(@NotNull String id, @NotNull String name, @NotNull String style, @NotNull List<GameCollectionItemData> gameCollectionItemDataList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(gameCollectionItemDataList, "gameCollectionItemDataList");
        return new GameListCollection(id, name, style, gameCollectionItemDataList);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameListCollection)) {
            return false;
        }
        GameListCollection collection = (GameListCollection) other;
        if (!Intrinsics.areEqual(this.id, collection.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, collection.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, collection.style)) {
            return false;
        }
        // List equality compares items in order, so the same items in a different order make the
        // collections unequal.
        return Intrinsics.areEqual(this.gameCollectionItemDataList, collection.gameCollectionItemDataList);
    }

    @Override
    public int hashCode() {
        // Folds the four hashes in the same order as equals with factor 31. An instance from the
        // no-argument constructor hashes to ((0*31+0)*31+0)*31+1 = 1, since empty strings hash to
        // 0 and an empty list to 1.
        return (((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.style.hashCode()) * 31) + this.gameCollectionItemDataList.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameListCollection(id=" + this.id + ", name=" + this.name + ", style=" + this.style + ", gameCollectionItemDataList=" + this.gameCollectionItemDataList + ")";
    }
}
