// Stand-in for SmartRefreshLayout 1.x InternalAbstract (com.scwang.smartrefresh.layout, not
// served): base of headers and footers. Each step also calls the hook that the callers override
// under obfuscated names: g(kernel, ..) onInitialized, q(..) onMoving, r(layout, ..) onReleased,
// n(..) then h(..) onStartAnimator, c(..) then o(..) onFinish, g(layout, old, new)
// onStateChanged; field b is the spinner style.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {
    protected SpinnerStyle b = SpinnerStyle.Translate;

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return b;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        g(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        q(isDragging, percent, offset, height, maxDragHeight);
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        r(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        n(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return c(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        g(refreshLayout, oldState, newState);
    }

    public void g(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    public void q(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    public void r(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public void n(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        h(refreshLayout, height, maxDragHeight);
    }

    public void h(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public int c(RefreshLayout refreshLayout, boolean success) {
        return o(refreshLayout, success);
    }

    public int o(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    public void g(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
