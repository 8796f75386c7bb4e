/*
 * Extends the library's two-level pull-down header so that the switch between the refresh and
 * second-floor states happens when the drag offset crosses a fixed pixel threshold. The
 * constructor works out that threshold once. Each onMoving call first moves the spinner and
 * forwards the event to the wrapped header. While dragging, it then compares the previous offset
 * kept in pullOffset with the new one to detect a crossing, sets the kernel's state, and stores
 * the new offset for the next call.
 */
package com.gh.gamecenter.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

import com.gh.common.util.DisplayUtils;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public final class HomeTwoLevelHeader extends TwoLevelHeader {
    /**
     * Pixel threshold, which is 139dp converted to px minus the status bar height. For example,
     * 417px minus a 72px status bar gives 345.
     */
    public final int twoLevelTrigger;
    /**
     * Offset seen on the previous dragging call, compared with the new offset to tell which way
     * the threshold was crossed. It is only updated while dragging.
     */
    public int pullOffset;

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        moveSpinner(offset);
        RefreshInternal listener = mRefreshHeader;
        if (listener != null) {
            listener.onMoving(isDragging, percent, offset, headerHeight, maxDragHeight);
        }
        final RefreshKernel refreshLayout = mRefreshKernel;
        if (isDragging) {
            // Matches once, on the upward crossing: for example, a previous offset of 340 and a
            // new one of 350 with a threshold of 345.
            if (pullOffset + 1 <= twoLevelTrigger && twoLevelTrigger <= offset && mEnableTwoLevel) {
                // 下拉越过二楼阈值的瞬间置为 ReleaseToTwoLevel
                refreshLayout.setState(RefreshState.ReleaseToTwoLevel);
            } else if (pullOffset >= twoLevelTrigger && percent < mRefreshRage) {
                // 已越过二楼阈值后回拉到楼层比例以下时恢复为 PullDownToRefresh
                refreshLayout.setState(RefreshState.PullDownToRefresh);
            } else if (offset + 1 <= twoLevelTrigger && twoLevelTrigger <= pullOffset && mEnableRefresh) {
                // Downward crossing back below the threshold. Because the branch above is tested
                // first, this only applies while percent is still at or above mRefreshRage.
                refreshLayout.setState(RefreshState.ReleaseToRefresh);
            } else {
                // With refresh disabled, any other drag falls back to PullDownToRefresh, unless
                // the second-floor release state is already set.
                if (!mEnableRefresh && refreshLayout.getRefreshLayout().getState() != RefreshState.ReleaseToTwoLevel) {
                    refreshLayout.setState(RefreshState.PullDownToRefresh);
                }
            }
            mPercent = percent;
            pullOffset = offset;
        }
    }

    public HomeTwoLevelHeader(@NonNull Context context) {
        this(context, null);
    }

    public HomeTwoLevelHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int dp139 = ExtensionsKt.toPx(139.0F);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(context.getResources());
        twoLevelTrigger = dp139 - statusBarHeight;
    }
}
