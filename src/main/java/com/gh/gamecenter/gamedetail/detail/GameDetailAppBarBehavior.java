/*
 * Limits how far the app bar can scroll up. Each layout pass measures the coordinator and the
 * detailRv list and stores a limit in maxScrollOffset, and setTopAndBottomOffset then pins any
 * deeper offset to that limit. A limit of 0 leaves offsets unclamped.
 */
package com.gh.gamecenter.gamedetail.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FixAppBarLayoutBehavior;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class GameDetailAppBarBehavior extends FixAppBarLayoutBehavior {

    public int maxScrollOffset;

    @JvmOverloads
    public GameDetailAppBarBehavior(@NonNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public GameDetailAppBarBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void updateMaxScrollOffset(CoordinatorLayout parent, AppBarLayout abl) {
        RecyclerView detailRv = parent.findViewById(R.id.detailRv);
        // Without the list the previous limit is kept; it starts at 0, which disables the clamp.
        if (detailRv == null) {
            return;
        }

        int parentHeight = parent.getMeasuredHeight();
        int detailHeight = detailRv.getMeasuredHeight();
        // For example, a scroll range of 600, a parent height of 2000 and a list height of 1700
        // give 300; a result below zero becomes 0.
        maxScrollOffset = Integer.max(abl.getTotalScrollRange() - parentHeight + detailHeight, 0);
    }

    // Offsets reaching past the limit are pinned to the limit
    @Override
    public boolean setTopAndBottomOffset(int offset) {
        // Collapsing offsets are negative, hence the absolute value: with a limit of 300, an
        // offset of -450 becomes -300.
        if (maxScrollOffset > 0 && maxScrollOffset <= Math.abs(offset)) {
            offset = -maxScrollOffset;
        }
        return super.setTopAndBottomOffset(offset);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        // The limit is recomputed before the superclass lays out the bar, so offsets applied
        // during that layout use current sizes.
        updateMaxScrollOffset(parent, abl);
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

}
