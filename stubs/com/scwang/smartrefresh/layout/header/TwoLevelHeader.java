// Stand-in for SmartRefreshLayout 1.x TwoLevelHeader (com.scwang.smartrefresh.layout, not
// served): a header that, pulled past its floor, opens a second level over the whole layout.
// mPercent is the last pull percent, mRefreshRage the percent below which the pull falls back to
// pull-to-refresh, mEnableRefresh whether a normal refresh is offered on the way back, and
// moveSpinner(int) moves the header by the offset.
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
    protected RefreshInternal mRefreshHeader;
    protected RefreshKernel mRefreshKernel;
    protected float mPercent;
    protected float mRefreshRage = 1f;
    protected float floorRage = 1.9f;
    protected boolean mEnableTwoLevel = true;
    protected boolean mEnableRefresh = true;
    protected int floorDuration = 1000;
    protected int spinner;
    protected OnTwoLevelListener twoLevelListener;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mSpinnerStyle = SpinnerStyle.FixedBehind;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child instanceof RefreshInternal) {
                mRefreshHeader = (RefreshInternal) child;
                child.bringToFront();
                break;
            }
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        if (mRefreshHeader != null) mRefreshHeader.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        moveSpinner(offset);
        if (mRefreshHeader != null) mRefreshHeader.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (isDragging && mRefreshKernel != null) {
            if (mPercent < floorRage && percent >= floorRage && mEnableTwoLevel) {
                mRefreshKernel.setState(RefreshState.ReleaseToTwoLevel);
            } else if (mPercent >= floorRage && percent < mRefreshRage) {
                mRefreshKernel.setState(RefreshState.PullDownToRefresh);
            } else if (mPercent >= floorRage && percent < floorRage && mEnableRefresh) {
                mRefreshKernel.setState(RefreshState.ReleaseToRefresh);
            }
            mPercent = percent;
        }
    }

    /** Keeps the wrapped header at the bottom of the pulled space. */
    protected void moveSpinner(int offset) {
        spinner = offset;
        if (mRefreshHeader != null && mRefreshHeader.getView() != this) mRefreshHeader.getView().setTranslationY(Math.max(0, offset - mRefreshHeader.getView().getHeight()));
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.TwoLevelReleased) {
            if (twoLevelListener == null || twoLevelListener.onTwoLevel(refreshLayout)) {
                open();
            } else if (mRefreshKernel != null) {
                mRefreshKernel.setState(RefreshState.None);
                mRefreshKernel.animSpinner(0, floorDuration);
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return mRefreshHeader != null ? mRefreshHeader.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mRefreshHeader != null) mRefreshHeader.onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    private void open() {
        if (mRefreshKernel == null) return;
        mRefreshKernel.setState(RefreshState.TwoLevel);
        mRefreshKernel.animSpinner(mRefreshKernel.getRefreshLayout().getLayout().getHeight(), floorDuration);
    }

    /** Opens the second level, asking the listener first when told to. */
    public TwoLevelHeader openTwoLevel(boolean widthOnTwoLevelListener) {
        if (mRefreshKernel == null) return this;
        if (!widthOnTwoLevelListener || twoLevelListener == null || twoLevelListener.onTwoLevel(mRefreshKernel.getRefreshLayout())) open();
        return this;
    }

    /** Closes the second level. */
    public TwoLevelHeader finishTwoLevel() {
        if (mRefreshKernel != null && mRefreshKernel.getRefreshLayout().getState() == RefreshState.TwoLevel) {
            mRefreshKernel.setState(RefreshState.TwoLevelFinish);
            mRefreshKernel.animSpinner(0, floorDuration);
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
