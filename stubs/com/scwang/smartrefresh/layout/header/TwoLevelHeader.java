// Stand-in for SmartRefreshLayout 1.x TwoLevelHeader (com.scwang.smartrefresh.layout, not
// served): a header that, pulled past its floor, opens a second level over the whole layout.
// Obfuscated members the callers use: p the wrapped header, q the kernel, e the last pull
// percent, h the percent below which the pull falls back to pull-to-refresh, i two-level
// enabled, k a normal refresh offered on the way back, r(int) moves the header by the offset,
// q(..) is onMoving.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class TwoLevelHeader extends InternalAbstract implements RefreshHeader {
    protected RefreshInternal p;
    protected RefreshKernel q;
    protected float e;
    protected float h = 1f;
    protected float floorRage = 1.9f;
    protected boolean i = true;
    protected boolean k = true;
    protected int floorDuration = 1000;
    protected int spinner;
    protected OnTwoLevelListener twoLevelListener;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        b = SpinnerStyle.FixedBehind;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof RefreshInternal) {
                p = (RefreshInternal) child;
                child.bringToFront();
                break;
            }
        }
    }

    @Override
    public void g(RefreshKernel kernel, int height, int maxDragHeight) {
        q = kernel;
        if (p != null) p.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void q(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        r(offset);
        if (p != null) p.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (isDragging && q != null) {
            if (e < floorRage && percent >= floorRage && i) {
                q.setState(RefreshState.ReleaseToTwoLevel);
            } else if (e >= floorRage && percent < h) {
                q.setState(RefreshState.PullDownToRefresh);
            } else if (e >= floorRage && percent < floorRage && k) {
                q.setState(RefreshState.ReleaseToRefresh);
            }
            e = percent;
        }
    }

    /** Keeps the wrapped header at the bottom of the pulled space. */
    protected void r(int offset) {
        spinner = offset;
        if (p != null && p.getView() != this) p.getView().setTranslationY(Math.max(0, offset - p.getView().getHeight()));
    }

    @Override
    public void g(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (p != null) p.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.TwoLevelReleased) {
            if (twoLevelListener == null || twoLevelListener.onTwoLevel(refreshLayout)) {
                open();
            } else if (q != null) {
                q.setState(RefreshState.None);
                q.animSpinner(0, floorDuration);
            }
        }
    }

    @Override
    public int o(RefreshLayout refreshLayout, boolean success) {
        return p != null ? p.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public void h(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (p != null) p.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    private void open() {
        if (q == null) return;
        q.setState(RefreshState.TwoLevel);
        q.animSpinner(q.getRefreshLayout().getLayout().getHeight(), floorDuration);
    }

    /** Opens the second level, asking the listener first when told to. */
    public TwoLevelHeader openTwoLevel(boolean widthOnTwoLevelListener) {
        if (q == null) return this;
        if (!widthOnTwoLevelListener || twoLevelListener == null || twoLevelListener.onTwoLevel(q.getRefreshLayout())) open();
        return this;
    }

    /** Closes the second level. */
    public TwoLevelHeader finishTwoLevel() {
        if (q != null && q.getRefreshLayout().getState() == RefreshState.TwoLevel) {
            q.setState(RefreshState.TwoLevelFinish);
            q.animSpinner(0, floorDuration);
        }
        return this;
    }

    public TwoLevelHeader setFloorDuration(int floorDuration) {
        this.floorDuration = floorDuration;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        twoLevelListener = listener;
        return this;
    }
}
