package app.bridge2;

/**
 * Service whose work runs once a login has finished (looked up through the router).
 */
public interface PostLoginTask {
    void run();
}
