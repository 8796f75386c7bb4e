package events;

/**
 * Posted on the EventBus once a request to follow (concern true) or unfollow a game has
 * succeeded; subscribers refresh the lists and pages that show the game.
 */
public class FollowEvent {
    private final String gameId;
    private final boolean concern;

    public FollowEvent(String gameId, boolean concern) {
        this.gameId = gameId;
        this.concern = concern;
    }

    /**
     * The event with no game: the login changed (the "my" page posts it), so the followed lists
     * reload; it names no game ("") and follows none.
     */
    public FollowEvent() {
        this("", false);
    }

    public String getGameId() {
        return gameId;
    }

    public boolean isConcern() {
        return concern;
    }

    public boolean isFollow() {
        return concern;
    }

    /**
     * Only successful requests are posted.
     */
    public boolean isSuccess() {
        return true;
    }
}
