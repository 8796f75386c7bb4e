/*
 * Applies a ViewPager2.PageTransformer to the children of a RecyclerView laid out by a
 * LinearLayoutManager. On every page-scroll callback, it works out for each attached child how
 * many pages that child sits from the current scroll position and passes that distance to
 * transformPage.
 */
package com.gh.gamecenter.common.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 适配 RecyclerView 的 PageTransformer
 */
public final class PageTransformerAdapter extends ViewPager2.OnPageChangeCallback {
    @NotNull
    public final LinearLayoutManager layoutManager;
    @NotNull
    public final ViewPager2.PageTransformer pageTransformer;
    
    public PageTransformerAdapter(@NotNull LinearLayoutManager layoutManager, @NotNull ViewPager2.PageTransformer pageTransformer) {
        super();
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(pageTransformer, "pageTransformer");
        this.layoutManager = layoutManager;
        this.pageTransformer = pageTransformer;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currPosition = position;
        float currPositionOffset = -positionOffset;
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            // A null child ends the loop, so the children after it are not transformed in this
            // pass.
            if (child == null) return;
            int viewPosition = layoutManager.getPosition(child);/// retrieve the position of the view, to get its sortOrder
            int viewSortOrderOffsetFromPosition = viewPosition - currPosition;
            // Example: at position 2 with offset 0.25, the child at position 3 gets 0.75, the
            // child at 2 gets -0.25 and the child at 1 gets -1.25.
            float dist = currPositionOffset + viewSortOrderOffsetFromPosition;
            pageTransformer.transformPage(child, dist);
        }
    }
}
