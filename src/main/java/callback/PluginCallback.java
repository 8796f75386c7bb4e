package callback;

/**
 * Hands the outcome of a plugin task (using or generating a game archive) back to its caller.
 */
public interface PluginCallback {
    void onComplete(boolean success);
}
