package app.bridge2;

/**
 * Service that reloads the signed-in user's profile (looked up through the router after a login,
 * a logout or a changed profile).
 */
public interface ProfileRefresher {
    void refresh();
}
