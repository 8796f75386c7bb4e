package time;

/**
 * Told once, when a view that was waiting for its first layout has a height.
 */
public interface LayoutCallback {
    void onLayoutReady();
}
