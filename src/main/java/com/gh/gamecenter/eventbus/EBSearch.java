package com.gh.gamecenter.eventbus;

/**
 * Event that carries a key and a search flag, or a search type with its key or with the picked
 * game; all fixed at construction.
 */
public class EBSearch {

    private String key;
    private boolean isSearch;
    private String type;
    private String gameId;
    private String gameName;

    public EBSearch(String key, boolean isSearch) {
        this.key = key;
        this.isSearch = isSearch;
    }

    /** A search of key started from the place type names ("history", "remen", a search type value). */
    public EBSearch(String type, String key) {
        this.type = type;
        this.key = key;
    }

    /** A game picked from the search list ("search" or "click"). */
    public EBSearch(String type, String gameId, String gameName) {
        this.type = type;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public String getType() {
        return type;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getKey() {
        return key;
    }

    public boolean isSearch() {
        return isSearch;
    }
}
