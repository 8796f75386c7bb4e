/*
 * Picks the adapter position a fling should settle on by moving exactly one item away from the
 * current snap view. The direction comes from the sign of the velocity on the axis the layout
 * scrolls.
 */
package com.gh.gamecenter.gamedetail.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.utils.LeftPagerSnapHelper;

import org.jetbrains.annotations.NotNull;

public final class GameDetailCoverSnapHelper extends LeftPagerSnapHelper {

    @Override
    public int findTargetSnapPosition(@NotNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetSnapPosition;
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            // A return of -1 means no target: there is no snap view, or the snap view has no
            // adapter position.
            return -1;
        }
        int currentPosition = layoutManager.getPosition(snapView);
        if (currentPosition == -1) {
            return -1;
        }
        // A positive velocity goes forward, and zero or negative goes back. For example, from
        // position 4 a velocityX of 300 gives 5, and -300 or 0 gives 3.
        if (layoutManager.canScrollHorizontally()) {
            if (velocityX > 0) {
                targetSnapPosition = 1;
            } else {
                targetSnapPosition = 0;
            }
        } else if (velocityY > 0) {
            targetSnapPosition = 1;
        } else {
            targetSnapPosition = 0;
        }
        if (targetSnapPosition != 0) {
            return currentPosition + 1;
        }
        return currentPosition - 1;
    }
}
