// Stand-in for SmartRefreshLayout 1.x OnTwoLevelListener (com.scwang.smartrefresh.layout, not
// served): asked before the two-level floor opens; false keeps it shut.
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
