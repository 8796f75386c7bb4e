package com.gh.gamecenter.eventbus;

/**
 * Posted when a game's rating has loaded: its star score and the number of comments.
 */
public class EBStar {

    private final float star;
    private final int commentCount;

    public EBStar(float star, int commentCount) {
        this.star = star;
        this.commentCount = commentCount;
    }

    public float getStar() {
        return star;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
