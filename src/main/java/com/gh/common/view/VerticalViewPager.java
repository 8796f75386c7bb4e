/*
 * Turns a ViewPager into one that pages vertically. The constructor installs a transformer that
 * cancels each page's horizontal slide and moves it along Y instead. The touch methods swap the X
 * and Y of each event, scaled to the view's size, so the horizontal drag logic of the superclass
 * follows vertical finger movement.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VerticalViewPager extends ViewPager {

    /**
     * The superclass offsets a page by position times its width. Adding width * -position cancels
     * that shift, and position * height moves the page vertically. For example, position 0.5 on a
     * 1080x1920 page gives translationX -540 and translationY 960. Pages beyond one page away are
     * hidden with alpha 0.
     */
    private final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 1) {
                view.setAlpha(1);

                view.setTranslationX(view.getWidth() * -position);
                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else {
                view.setAlpha(0);
            }
        }
    }


    @SuppressWarnings("unused")
    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);       // 将 overScrollMode 设置为 OVER_SCROLL_NEVER 可以去掉波纹效果
    }

    /**
     * When bit 2 of mask is set, attrs is replaced with null; any other bits are ignored.
     */
    public VerticalViewPager(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Swaps the axes in place, scaling each by the view's aspect. For example, on a 1080x1920 view
     * a touch at (540, 960) becomes (960/1920*1080, 540/1080*1920) = (540, 960). Applying the swap
     * twice restores the original point, which onInterceptTouchEvent relies on.
     */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;

        event.setLocation(newX, newY);
        return event;
    }

    /**
     * Checks the event with X and Y swapped, then restores its coordinates for the child pages.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        // The event is left in swapped coordinates when this returns.
        return super.onTouchEvent(swapXY(ev));
    }
}
