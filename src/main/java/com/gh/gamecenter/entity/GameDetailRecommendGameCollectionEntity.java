/*
 * Holds one recommended game collection as read from JSON: an id taken from the "_id" key, cover
 * and title strings, a list of SimpleGame and a Count. Instances cannot be reassigned; copy and
 * copy$default build a changed instance instead. The componentN methods return the fields in
 * declaration order, and equals, hashCode and toString all cover the same five fields, so two
 * instances with equal field values behave alike in sets and as map keys.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.SimpleGame;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameDetailRecommendGameCollectionEntity {

    @SerializedName("_id")
    @NotNull
    private final String id;

    @NotNull
    private final String cover;

    @NotNull
    private final String title;

    @NotNull
    private final ArrayList<SimpleGame> games;

    @NotNull
    private final Count count;

    public GameDetailRecommendGameCollectionEntity() {
        // Mask 31 sets all five bits: the three strings become empty, games a new empty ArrayList
        // and count a freshly built Count, so none of the nulls passed here reach the fields.
        this(null, null, null, null, null, 31, null);
    }

    public GameDetailRecommendGameCollectionEntity(@NotNull String id, @NotNull String cover, @NotNull String title, @NotNull ArrayList<SimpleGame> games, @NotNull Count count) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(count, "count");
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.games = games;
        this.count = count;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameDetailRecommendGameCollectionEntity(String id, String cover, String title, ArrayList games, Count count, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : cover, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? new ArrayList() : games, (mask & 16) != 0 ? new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null) : count);
    }

    /**
     * A set bit keeps the instance's own value for that argument. Mask 24 (8 + 16), for instance,
     * takes the new id, cover and title but reuses the existing games list and Count objects
     * rather than copies of them.
     */
    public static GameDetailRecommendGameCollectionEntity copy$default(GameDetailRecommendGameCollectionEntity entity, String id, String cover, String title, ArrayList games, Count count, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = entity.id;
        }
        if ((mask & 2) != 0) {
            cover = entity.cover;
        }
        if ((mask & 4) != 0) {
            title = entity.title;
        }
        if ((mask & 8) != 0) {
            games = entity.games;
        }
        if ((mask & 16) != 0) {
            count = entity.count;
        }
        return entity.copy(id, cover, title, games, count);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.cover;
    }

    @NotNull
    public final String component3() {
        return this.title;
    }

    @NotNull
    public final ArrayList<SimpleGame> component4() {
        return this.games;
    }

    @NotNull
    public final Count component5() {
        return this.count;
    }

    @NotNull
    public final GameDetailRecommendGameCollectionEntity copy(@NotNull String id, @NotNull String cover, @NotNull String title, @NotNull ArrayList<SimpleGame> games, @NotNull Count count) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(count, "count");
        return new GameDetailRecommendGameCollectionEntity(id, cover, title, games, count);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameDetailRecommendGameCollectionEntity)) {
            return false;
        }
        GameDetailRecommendGameCollectionEntity entity = (GameDetailRecommendGameCollectionEntity) other;
        // The checks run field by field and stop at the first mismatch; games uses list equality,
        // so the same games in a different order are not equal.
        if (!Intrinsics.areEqual(this.id, entity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, entity.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, entity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.games, entity.games)) {
            return false;
        }
        return Intrinsics.areEqual(this.count, entity.count);
    }

    @NotNull
    public final Count getCount() {
        return this.count;
    }

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    @NotNull
    public final ArrayList<SimpleGame> getGames() {
        return this.games;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, folded with factor 31. Because games is a mutable
        // ArrayList, changing its contents changes this hash, so an instance must not be altered
        // while it sits in a hash-based collection.
        return (((((((this.id.hashCode() * 31) + this.cover.hashCode()) * 31) + this.title.hashCode()) * 31) + this.games.hashCode()) * 31) + this.count.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailRecommendGameCollectionEntity(id=" + this.id + ", cover=" + this.cover + ", title=" + this.title + ", games=" + this.games + ", count=" + this.count + ")";
    }
}
