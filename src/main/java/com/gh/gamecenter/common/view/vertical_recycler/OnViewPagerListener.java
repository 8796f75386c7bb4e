package com.gh.gamecenter.common.view.vertical_recycler;

/**
 * Page events of a PagerLayoutManager: its first page is laid out, a page leaves the screen
 * (isNext: the list was moving forward), a page settled as the shown one (isBottom: it is the last).
 */
public interface OnViewPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
