/*
 * Enlarges a header view while the user drags down at the top, then springs it back on release.
 * The view to enlarge must be set through setZoomView before touches arrive, because
 * dispatchTouchEvent reads its screen position on every event. dispatchTouchEvent tracks the
 * gesture in the two flags and grows the view through setZoom. On release, resetZoom animates the
 * extra width back to zero. Every event is still passed on to CoordinatorLayout.
 */
package com.gh.gamecenter.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 头部下拉放大的效果
 */

public class ZoomCoordinatorLayout extends CoordinatorLayout {
    public float touchDownX, touchDownY; // 手指在屏幕上的初始位置
    public boolean isZooming, isScrolling;
    /**
     * Finger y at which zooming began; the zoom amount is measured from here, not from the down
     * point.
     */
    public float zoomStartY;

    public View zoomView, contentView, headerView; // 待放大的View、内容View、头部View
    public float animationDurationFactor = 0.3f; // 用于控制动画的时间的因子
    public float dragRatio = 0.6f; // 手指上下拉动时的灵敏度

    public int headerHeight, contentHeight; // header和content的高度

    public int originalWidth, originalHeight; // 待放大view缩放前的尺寸

    // 回弹动画
    public final void resetZoom() {
        final float size = zoomView.getMeasuredWidth() - originalWidth;

        // Duration is proportional to the extra width: 250 px of growth springs back in 75 ms.
        ValueAnimator va = ValueAnimator.ofFloat(size, 0).setDuration((long) (size * animationDurationFactor));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        va.start();
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setScrollViews(View headerView, View contentView) {
        this.headerView = headerView;
        this.contentView = contentView;
        // Heights are read once, so this must run after measurement; if it is called earlier they
        // are recorded as 0.
        this.headerHeight = headerView.getMeasuredHeight();
        this.contentHeight = contentView.getMeasuredHeight();
    }

    public final void scrollContent(float size) {
        contentView.setScrollY(-(int) ((contentHeight + size) / contentHeight * contentHeight));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int top;
        {
            int[] location = new int[2];
            zoomView.getLocationOnScreen(location);
            top = location[1];
        }
        // The original size is captured lazily on the first event after the zoom view has been
        // measured; setZoom does nothing until then.
        if (originalWidth <= 0 || originalHeight <= 0) {
            originalWidth = zoomView.getMeasuredWidth();
            originalHeight = zoomView.getMeasuredHeight();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Zooming is only considered while the zoom view's top sits at screen y 0 and the
                // finger is below its down point.
                boolean topVisible = top == 0;
                if (!topVisible || event.getY() - touchDownY < 0) {
                    return super.dispatchTouchEvent(event);
                }
                isScrolling = false;
                if (!isZooming) {
                    // A new zoom only starts when this layout is not scrolled; once started, later
                    // moves keep using the same anchor.
                    if (getScrollY() != 0) {
                        return super.dispatchTouchEvent(event);
                    }
                    zoomStartY = event.getY();
                }
                // 偏移量
                int absY = (int) ((event.getY() - zoomStartY) * dragRatio);
                if (absY >= 0) {
                    isZooming = true;
                    setZoom(absY);
                    return super.dispatchTouchEvent(event);
                } else {
                    isScrolling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release springs the view back to its original size, unless the gesture only
                // scrolled and never zoomed.
                if (!isScrolling || isZooming) {
                    isZooming = false;
                    resetZoom();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setZoom(float size) {
        if (originalWidth <= 0 || originalHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        // Both sides scale by the width factor, keeping the aspect ratio: 1000×600 with size 250
        // becomes 1250×750.
        lp.width = (int) (originalWidth * ((originalWidth + size) / originalWidth));
        lp.height = (int) (originalHeight * ((originalWidth + size) / originalWidth));
        zoomView.setLayoutParams(lp);
        // Shifting left by half the extra width keeps the view centered: 250 extra px gives
        // translationX -125.
        final int offset = (lp.width - originalWidth) / 2;
        zoomView.setTranslationX(-offset);
    }

    public ZoomCoordinatorLayout(Context context) {
        super(context);
    }

    public ZoomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
