package app.navigation;

/**
 * A screen or fragment that can consume the back press before its activity finishes.
 */
public interface BackPressHandler {
    /**
     * @return true when the press was consumed here.
     */
    boolean onBackPressedHandled();
}
