package com.gh.gamecenter.baselist;

/**
 * The page that ListViewModel asks its data source for: page counts from 1, and limit is the page
 * size (20), whose half is the first-page size below which the list counts as complete.
 */
public class LoadParams {
    private int page;
    private final int limit = 20;

    public LoadParams(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }
}
