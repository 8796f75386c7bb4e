package com.gh.gamecenter.baselist;

/**
 * Kind of a list load: the next page, a reload from the first page, or a retry after a failure.
 */
public enum LoadType {
    NORMAL, REFRESH, RETRY
}
