/*
 * An immutable value pair of a game id and a package name, with value equality, copy and
 * componentN accessors.
 */
package com.gh.gamecenter.feature.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GameStatusEvent {
    @NotNull
    private final String gameId;
    @NotNull
    private final String pkgName;

    public GameStatusEvent(@NotNull String gameId, @NotNull String pkgName) {
        super();
        this.gameId = gameId;
        this.pkgName = pkgName;
    }

    @NotNull
    public final String component1() {
        return this.gameId;
    }

    @NotNull
    public final String component2() {
        return this.pkgName;
    }

    @NotNull
    public final GameStatusEvent copy(@NotNull String gameId, @NotNull String pkgName) {
        return new GameStatusEvent(gameId, pkgName);
    }

    /**
     * A set mask bit keeps this event's value, with bit 1 for gameId and bit 2 for pkgName; mask 0
     * uses both arguments.
     */
    public static GameStatusEvent copy$default(GameStatusEvent event, String gameId, String pkgName, int mask, Object marker) {
        if((mask & 1) != 0) {
            gameId = event.gameId;
        }
        if((mask & 2) != 0) {
            pkgName = event.pkgName;
        }
        return event.copy(gameId, pkgName);
    }

    /**
     * Equal only to another GameStatusEvent with an equal gameId and pkgName, compared in that
     * order.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof GameStatusEvent)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.gameId, ((GameStatusEvent)object).gameId)) {
            return false;
        }
        return Intrinsics.areEqual(this.pkgName, ((GameStatusEvent)object).pkgName);
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getPkgName() {
        return this.pkgName;
    }

    @Override
    public int hashCode() {
        // Gives the same value as gameId.hashCode() * 31 + pkgName.hashCode(); both fields are
        // meant to be non-null, and a null one would throw here.
        return this.pkgName.hashCode() + this.gameId.hashCode() * 0x1F;
    }

    @Override
    @NotNull
    public String toString() {
        return "GameStatusEvent(gameId=" + this.gameId + ", pkgName=" + this.pkgName + ")";
    }
}
