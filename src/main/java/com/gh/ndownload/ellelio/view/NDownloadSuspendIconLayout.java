/*
 * Wraps a 40dp NDownloadSuspendIconView in a FrameLayout and turns touches into drag callbacks.
 * onInterceptTouchEvent records the raw down position and, once a move exceeds the system touch
 * slop on either axis, claims the gesture and fires onDragStart. From then on, onTouchEvent
 * reports moves as onDrag and the up event as onDragEnd, with raw screen coordinates. With no
 * callback set, touches get the default FrameLayout handling.
 */
package com.gh.ndownload.ellelio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NDownloadSuspendIconLayout extends FrameLayout {

    @NotNull
    public final NDownloadSuspendIconView icon;
    /**
     * Null disables all drag handling; set through setOnDragCallback.
     */
    @Nullable
    public DragCallback dragCallback;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared with later moves to detect a drag.
     */
    public float downX;
    public float downY;

    /**
     * Read lazily on first use from the view's context; the value is in pixels for the current
     * density.
     */
    @NotNull
    public final Lazy touchSlop$delegate = LazyKt.lazy(() -> {
        return ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    });
    
    /**
     * Stays true from the move that crossed the slop until the next ACTION_DOWN resets it.
     */
    public boolean dragging;

    public interface DragCallback {
        void onDrag(@NotNull final View view, float rawX, float rawY);

        void onDragEnd(@NotNull final View view, float rawX, float rawY);

        void onDragStart(@NotNull final View view);
    }

    private final int getTouchSlop() {
        return ((Number) touchSlop$delegate.getValue()).intValue();
    }

    @NotNull
    public final NDownloadSuspendIconView getIcon() {
        return icon;
    }

    public final void setOnDragCallback(@Nullable DragCallback callback) {
        dragCallback = callback;
    }

    @JvmOverloads
    public NDownloadSuspendIconLayout(@NotNull final Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public NDownloadSuspendIconLayout(@NotNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public NDownloadSuspendIconLayout(@NotNull final Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        NDownloadSuspendIconView iconView = new NDownloadSuspendIconView(context);
        iconView.setClipChildren(false);
        iconView.setClipToPadding(false);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, context.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams iconViewLayoutParams = new FrameLayout.LayoutParams(size, size);
        addView(iconView, iconViewLayoutParams);
        this.icon = iconView;
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull final MotionEvent ev) {
        if (dragCallback == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // 0 is ACTION_DOWN. The down is not intercepted, so a child can still receive it, and the
        // drag state starts over.
        if (ev.getAction() == 0) {
            dragging = false;
            downX = ev.getRawX();
            downY = ev.getRawY();
            return super.onInterceptTouchEvent(ev);
        }
        // 2 is ACTION_MOVE; once a drag has started, every move is claimed for this layout.
        if (dragging && ev.getAction() == 2) {
            return true;
        }
        if (ev.getAction() == 2) {
            float dx = ev.getRawX();
            float dy = ev.getRawY();
            // Example: with a 24px slop, moving 30px right and 5px down starts a drag, while
            // moving 10px on each axis does not.
            float abs = Math.abs(dx - downX);
            float abs2 = Math.abs(dy - downY);
            // 移动超过触摸阈值时开始拖动
            if (abs > getTouchSlop() || abs2 > getTouchSlop()) {
                dragging = true;
                // Returning true makes the framework cancel the child's gesture and send the rest
                // of the events to onTouchEvent.
                dragCallback.onDragStart(this);
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }
        // 1 is ACTION_UP; an up that ends a drag is claimed, so it is not delivered to the child.
        return dragging && ev.getAction() == 1 ? true : super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NotNull final MotionEvent ev) {
        if (dragCallback == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // The same codes apply here: down, up and move map to onDragStart, onDragEnd and onDrag.
        if (ev.getAction() ==  0) {
            dragCallback.onDragStart(this);
        } else if (ev.getAction() == 1) {
            dragCallback.onDragEnd(this, ev.getRawX(), ev.getRawY());
        } else if (ev.getAction() == 2) {
            dragCallback.onDrag(this, ev.getRawX(), ev.getRawY());
        }
        // The return value comes from FrameLayout, so the callbacks do not decide whether the
        // event is consumed.
        return super.onTouchEvent(ev);
    }

    public NDownloadSuspendIconLayout(Context context, AttributeSet set, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces the style with 0. Example:
        // mask 4 keeps attrs and uses style 0.
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
