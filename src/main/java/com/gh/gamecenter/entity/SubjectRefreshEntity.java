/*
 * Pairs a column id, taken from the JSON key "column_id", with that column's list of games as an
 * immutable value type with equality, hashing, copy and positional accessors. Both fields are
 * checked non-null in the primary constructor and in copy, and equality relies on the list's own
 * equals.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.GameEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubjectRefreshEntity {
    @SerializedName("column_id")
    @NotNull
    private final String columnId;

    /**
     * The list reference is stored as given, so changes made to that list elsewhere show through
     * this object and its hashCode.
     */
    @NotNull
    private final List<GameEntity> games;

    public SubjectRefreshEntity(@NotNull String columnId, @NotNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        Intrinsics.checkNotNullParameter(games, "games");
        this.columnId = columnId;
        this.games = games;
    }

    /**
     * Bit 1 of mask swaps columnId for an empty string; games always passes through and must be
     * non-null, as the primary constructor checks. marker is not read.
     */
    public SubjectRefreshEntity(String columnId, List games, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : columnId, games);
    }

    /**
     * Bits 1 and 2 keep entity's own columnId and games, and clear bits take the arguments; e.g.
     * mask 1 with a new list keeps the column id and uses the new games.
     */
    public static SubjectRefreshEntity copyWithMask(SubjectRefreshEntity entity, String columnId, List games, int mask, Object marker) {
        return entity.copy((mask & 1) != 0 ? entity.columnId : columnId, (mask & 2) != 0 ? entity.games : games);
    }

    public final @NotNull String component1() {
        return this.columnId;
    }

    public final @NotNull List<GameEntity> component2() {
        return this.games;
    }

    public final @NotNull List<GameEntity> getGames() {
        return this.games;
    }

    public final @NotNull String getColumnId() {
        return this.columnId;
    }

    public final @NotNull SubjectRefreshEntity copy(@NotNull String columnId, @NotNull List<GameEntity> games) {
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        Intrinsics.checkNotNullParameter(games, "games");
        return new SubjectRefreshEntity(columnId, games);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectRefreshEntity)) {
            return false;
        }
        SubjectRefreshEntity other = (SubjectRefreshEntity) obj;
        if (!Intrinsics.areEqual(this.columnId, other.columnId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.games, other.games)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows List.hashCode, so equal game lists with the same column id hash alike.
        return (this.columnId.hashCode() * 31) + this.games.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "SubjectRefreshEntity(columnId=" + this.columnId + ", games=" + this.games + ")";
    }
}
