package com.gh.gamecenter.eventbus;

/**
 * The content with this id was deleted from its detail page; lists drop it.
 */
public class EBDeleteDetail {

    private final String id;

    public EBDeleteDetail(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
