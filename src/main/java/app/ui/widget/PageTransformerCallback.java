/*
 * Applies a ViewPager2.PageTransformer to every child of a LinearLayoutManager on each
 * onPageScrolled callback, so pages of a plain RecyclerView get the same transforms ViewPager2
 * would give them.
 */
package app.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PageTransformerCallback extends ViewPager2.OnPageChangeCallback {

    @NotNull
    public final LinearLayoutManager layoutManager;
    @NotNull
    public final ViewPager2.PageTransformer pageTransformer;

    public PageTransformerCallback(@NotNull LinearLayoutManager layoutManager, @NotNull ViewPager2.PageTransformer pageTransformer) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(pageTransformer, "pageTransformer");
        this.layoutManager = layoutManager;
        this.pageTransformer = pageTransformer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float offset = -positionOffset;
        int end = this.layoutManager.getChildCount();

        for (int i = 0; i < end; ++i) {
            View view = this.layoutManager.getChildAt(i);
            // A missing child ends the whole pass, so the children after it keep their previous
            // transform.
            if (view == null) {
                return;
            }

            // Offset is the child's adapter position minus the scrolled position minus
            // positionOffset. Example: position 2, positionOffset 0.25 gives a child at 3 the
            // offset 0.75 and a child at 2 the offset -0.25.
            float finalOffset = (float) this.layoutManager.getPosition(view) - (float) position + offset;
            this.pageTransformer.transformPage(view, finalOffset);
        }

    }
}
