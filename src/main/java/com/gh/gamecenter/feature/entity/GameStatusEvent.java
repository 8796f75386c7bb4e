package com.gh.gamecenter.feature.entity;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;

/**
 * Immutable pair of game id and package name. Two events are equal when both strings are equal.
 */
public final class GameStatusEvent {
    @l_2
    private final String gameId;
    @l_2
    private final String pkgName;

    public GameStatusEvent(@l_2 String gameId, @l_2 String pkgName) {
        super();
        this.gameId = gameId;
        this.pkgName = pkgName;
    }

    @l_2
    public final String component1() {
        return this.gameId;
    }

    @l_2
    public final String component2() {
        return this.pkgName;
    }

    @l_2
    public final GameStatusEvent copy(@l_2 String gameId, @l_2 String pkgName) {
        return new GameStatusEvent(gameId, pkgName);
    }

    public static GameStatusEvent copy$default(GameStatusEvent event, String gameId, String pkgName, int mask, Object marker) {
        if((mask & 1) != 0) {
            gameId = event.gameId;
        }
        if((mask & 2) != 0) {
            pkgName = event.pkgName;
        }
        return event.copy(gameId, pkgName);
    }

    @Override
    public boolean equals(@m_2 Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof GameStatusEvent)) {
            return false;
        }
        if(!l0_2.g(this.gameId, ((GameStatusEvent)object).gameId)) {
            return false;
        }
        return l0_2.g(this.pkgName, ((GameStatusEvent)object).pkgName);
    }

    @l_2
    public final String getGameId() {
        return this.gameId;
    }

    @l_2
    public final String getPkgName() {
        return this.pkgName;
    }

    @Override
    public int hashCode() {
        // Equals gameId.hashCode() * 31 + pkgName.hashCode(). Both fields must be non-null, as
        // neither is checked here.
        return this.pkgName.hashCode() + this.gameId.hashCode() * 0x1F;
    }

    @Override
    @l_2
    public String toString() {
        return "GameStatusEvent(gameId=" + this.gameId + ", pkgName=" + this.pkgName + ")";
    }
}
