/*
 * Moves a fling exactly one item from the currently snapped view, forward or back by the sign of
 * the velocity on the layout manager's scroll axis.
 */
package gamedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.CenterSnapHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PageSnapHelper extends CenterSnapHelper {

    @Override
    public int findTargetSnapPosition(@NotNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");

        View snapView = findSnapView(layoutManager);
        if (snapView == null) return RecyclerView.NO_POSITION;

        int currentPosition = layoutManager.getPosition(snapView);
        if (currentPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;

        boolean reverseLayout = false;
        int targetSnapPosition;
        if (layoutManager.canScrollHorizontally()) {
            reverseLayout = velocityX > 0;
        } else {
            reverseLayout = velocityY > 0;
        }

        // Zero or negative velocity goes back one item. For example, snapped at 5 with velocityX
        // 300 returns 6, while snapped at 0 with velocityX -300 returns -1, the NO_POSITION value.
        targetSnapPosition = reverseLayout ? currentPosition + 1 : currentPosition - 1;
        return targetSnapPosition;
    }
}
