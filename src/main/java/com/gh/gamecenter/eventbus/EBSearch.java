package com.gh.gamecenter.eventbus;

/**
 * Event that carries a key and a search flag, both fixed at construction.
 */
public class EBSearch {

    private String key;
    private boolean isSearch;

    public EBSearch(String key, boolean isSearch) {
        this.key = key;
        this.isSearch = isSearch;
    }

    public String getKey() {
        return key;
    }

    public boolean isSearch() {
        return isSearch;
    }
}
