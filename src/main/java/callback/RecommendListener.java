package callback;

/**
 * The recommendation list's load outcome, which its adapter reports to the page: loaded (the
 * list has rows to show) or empty.
 */
public interface RecommendListener {
    void onRecommendLoaded();

    void onRecommendEmpty();
}
