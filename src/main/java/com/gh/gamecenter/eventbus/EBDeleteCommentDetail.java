package com.gh.gamecenter.eventbus;

/**
 * The comment with this id was deleted from its detail page; the content page drops it from its
 * comment list.
 */
public class EBDeleteCommentDetail {

    private final String id;

    public EBDeleteCommentDetail(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
