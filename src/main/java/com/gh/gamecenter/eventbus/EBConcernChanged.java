package com.gh.gamecenter.eventbus;

/**
 * The followed games changed: one game (gameId, followed or not) or, from the no-argument form,
 * the whole list.
 */
public class EBConcernChanged {

    private final String gameId;
    private final boolean concerned;
    private final boolean single;

    public EBConcernChanged() {
        this.gameId = "";
        this.concerned = false;
        this.single = false;
    }

    public EBConcernChanged(String gameId, boolean concerned) {
        this.gameId = gameId;
        this.concerned = concerned;
        this.single = true;
    }

    public String getGameId() {
        return gameId;
    }

    public boolean isConcerned() {
        return concerned;
    }

    public boolean isSingle() {
        return single;
    }
}
