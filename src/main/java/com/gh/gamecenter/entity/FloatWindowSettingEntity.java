/*
 * Carries a single game id, read from game_id, which callers can replace through setGameId.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatWindowSettingEntity {

    @SerializedName("game_id")
    @Nullable
    private String gameId;

    @Nullable
    public final String getGameId() {
        return this.gameId;
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FloatWindowSettingEntity(String gameId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : gameId);
    }

    public FloatWindowSettingEntity(@Nullable String gameId) {
        this.gameId = gameId;
    }

    public FloatWindowSettingEntity() {
        // Mask 1 makes gameId an empty string rather than null. Only the one-argument constructor
        // or the setter can leave it null.
        this(null, 1, null);
    }
}
