package com.gh.gamecenter.eventbus;

/**
 * Asks the page of the given kind (e.g. "eb_game_detail") that shows the game with this id to
 * scroll to its saved position.
 */
public class EBScroll {

    private final String type;
    private final String id;

    public EBScroll(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
