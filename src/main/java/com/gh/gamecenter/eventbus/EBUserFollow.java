package com.gh.gamecenter.eventbus;

/**
 * The current user followed (isFollow) or unfollowed the user with userId.
 */
public class EBUserFollow {

    private String userId;
    private boolean isFollow;

    public EBUserFollow(String userId, boolean isFollow) {
        this.userId = userId;
        this.isFollow = isFollow;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return isFollow;
    }
}
