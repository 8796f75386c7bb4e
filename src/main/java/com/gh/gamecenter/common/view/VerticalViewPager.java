/*
 * A ViewPager that pages vertically by swapping touch axes and moving pages. Each incoming event's
 * coordinates are rescaled so that a vertical drag looks horizontal to ViewPager.
 * VerticalPageTransformer cancels each page's horizontal offset and shifts it vertically instead.
 * Overscroll glow is turned off.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attr) {
        super(context, attr);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Maps Y onto the X range and X onto the Y range in place: in a 1080x1920 view, (540, 480)
     * becomes (270, 960), and a second call returns (540, 480).
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // Checks the event with X and Y swapped, then restores its coordinates for the child
        // pages.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // Touch events are handed on with swapped coordinates and are not swapped back.
        return super.onTouchEvent(swapXY(ev));
    }

    public final class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            // Pages more than one page away are hidden.
            if (position < -1) {
                view.setAlpha(0.f);

            } else if (position <= 1) {
                view.setAlpha(1.f);

                // translationX cancels ViewPager's horizontal placement and translationY moves the
                // page by the same fraction of its height: position 0.5 gives -0.5 of the width
                // and +0.5 of the height.
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());

            } else {
                view.setAlpha(0.f);
            }
        }
    }
}
