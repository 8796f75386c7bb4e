/*
 * A WebView that takes part in AndroidX nested scrolling as a child, so a scrolling parent can
 * react to vertical drags made inside web content. onTouchEvent starts a nested scroll on down.
 * Each move is offered first to the parent as a pre-scroll, and then the consumed and leftover
 * distance is reported. The nested scroll stops on up, cancel or a second pointer. While the
 * parent is shifting the view, the WebView gets a single cancel, and once nested movement stops it
 * gets a fresh down so its own gesture restarts. The NestedScrollingChild methods delegate to one
 * NestedScrollingChildHelper built in init.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.gh.gamecenter.common.view.dsbridge.DWebView;

public class NestedScrollWebView extends DWebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();
    /**
     * Y of the previous event, in view coordinates corrected by the window offsets the parent
     * reported during that move.
     */
    public int mLastY;
    /**
     * Filled by the helper with how far this view moved in the window during a dispatch; index 1
     * is the vertical shift.
     */
    public final int[] mScrollOffset = new int[2];
    /**
     * Filled by dispatchNestedPreScroll with the distance the parent took; index 1 is the vertical
     * part.
     */
    public final int[] mScrollConsumed = new int[2];
    /**
     * Total window shift for the current gesture; it is reset on each down and added to the
     * incoming event's location.
     */
    public int mNestedOffsetY;
    public NestedScrollingChildHelper mChildHelper;

    /**
     * 标记位：嵌套滚动中发生拖动时，已向 WebView 发送过一次 <code>ACTION_CANCEL</code>
     */
    public boolean mWebViewIsDragging;

    public NestedScrollWebView(Context context) {
        super(context);
        init();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the helper exists before any nested-scroll method uses it,
     * including setNestedScrollingEnabled just below.
     */
    public final void init() {
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks every ancestor not to intercept this event stream, so a scrolling parent reacts
        // only through the nested-scroll callbacks instead of taking the touch.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean returnValue = false;

        // A copy that is shifted by the parent's window offsets and fed to the WebView on moves;
        // it is recycled on both return paths.
        MotionEvent e = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(ev);

        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }

        int eventY = (int) ev.getY();
        ev.offsetLocation(0, mNestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // Positive when the finger moves up: mLastY 500 and eventY 480 give 20.
                int deltaY = mLastY - eventY;
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    // What the parent took is removed, so with 20 requested and 8 consumed, 12 is
                    // left for this view.
                    deltaY -= mScrollConsumed[1];
                    e.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }
                int oldY = getScrollY();
                mLastY = eventY - mScrollOffset[1];
                // Distance this view could take, clamped at the top: scrollY 5 with deltaY -12
                // gives newScrollY 0, dyConsumed -5 and dyUnconsumed -7 for the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, mScrollOffset)) {
                    mLastY -= mScrollOffset[1];
                    e.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }

                // 未发生嵌套滚动时，事件交给 WebView 自身处理
                if (mScrollConsumed[1] == 0 && mScrollOffset[1] == 0) {
                    if (mWebViewIsDragging) {
                        // 之前发送过 ACTION_CANCEL，先以 ACTION_DOWN 重新开始手势
                        mWebViewIsDragging = false;
                        e.setAction(MotionEvent.ACTION_DOWN);
                        // The WebView's result for this synthetic down is not kept, so this move
                        // reports false.
                        super.onTouchEvent(e);
                    } else {
                        // 正常事件
                        returnValue = super.onTouchEvent(e);
                    }
                    e.recycle();
                    return returnValue;
                }

                // 嵌套滚动中拖动超过阈值时，向 WebView 发送一次 ACTION_CANCEL
                if (Math.abs(mLastY - eventY) >= 10 && !mWebViewIsDragging) {
                    // mLastY differs from eventY only by this move's window offsets, so the cancel
                    // goes out once that shift reaches 10 px. The flag stops later moves from
                    // sending more cancels and makes the next non-nested move restart with a down.
                    mWebViewIsDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
            }
            break;

            case MotionEvent.ACTION_DOWN: {
                mLastY = eventY;
                // start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                // mNestedOffsetY was just reset, so the WebView receives the down at its real
                // location.
                returnValue = super.onTouchEvent(ev);
                mWebViewIsDragging = false;
            }
            break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN: {
                // end NestedScroll
                stopNestedScroll();
                returnValue = super.onTouchEvent(ev);
            }
            break;

            // Other actions, such as a secondary pointer going up, are not passed to the WebView
            // and report false.
            default:
                break;
        }

        e.recycle();
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }
}
