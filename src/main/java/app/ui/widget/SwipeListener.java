/*
 * Callbacks for the start, progress and end of a swipe, each given a float range.
 */
package app.ui.widget;

public interface SwipeListener {

    void onSwipeStart(float range);

    void onSwipeProgress(float range);

    void onSwipeEnd(float range);
}
