// Stand-in for SmartRefreshLayout 1.x RefreshFooter (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows whether more data can be loaded; returns whether the footer handles it. */
    boolean setNoMoreData(boolean noMoreData);
}
