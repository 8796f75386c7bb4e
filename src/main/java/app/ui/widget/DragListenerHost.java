/*
 * Contract for objects that accept a SwipeListener through setDragListener.
 */
package app.ui.widget;

import org.jetbrains.annotations.NotNull;

public interface DragListenerHost {
    void setDragListener(@NotNull SwipeListener swipeListener);
}
