/*
 * Holds one calendar form response: a start value read from the JSON key "start_midnight" and its
 * list of games, both fixed at construction.
 */
package com.gh.gamecenter.feature.entity;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServerCalendarFormEntity {
    @SerializedName("start_midnight")
    private final long startMidnight;
    @NotNull
    private final List<ServerCalendarGame> games;

    public ServerCalendarFormEntity(long startMidnight, @NotNull List<ServerCalendarGame> games) {
        // A null list is rejected here, so getGames never returns null.
        Intrinsics.checkNotNullParameter(games, "games");
        this.startMidnight = startMidnight;
        this.games = games;
    }

    @NotNull
    public final List<ServerCalendarGame> getGames() {
        return games;
    }

    public final long getStartMidnight() {
        return startMidnight;
    }
}
