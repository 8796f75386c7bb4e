// Stand-in for SmartRefreshLayout 1.x RefreshState (com.scwang.smartrefresh.layout, not served):
// the states of a refresh layout's pull, release, refresh, load and two-level floor.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh,
    ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing,
    Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish;

    public boolean isHeader() {
        return this == PullDownToRefresh || this == ReleaseToRefresh || this == RefreshReleased
                || this == Refreshing || this == RefreshFinish || this == PullDownCanceled;
    }
}
