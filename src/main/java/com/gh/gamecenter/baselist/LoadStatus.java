package com.gh.gamecenter.baselist;

/**
 * State of a paged list: INIT_* for the first page, LIST_* for the pages after it. OVER means
 * nothing more to load; RETRY asks the footer to offer a retry. INIT_EXCEPTION is a first page the
 * server answered with an error page (404), shown apart from a failed connection.
 */
public enum LoadStatus {
    INIT, INIT_LOADING, INIT_LOADED, INIT_EMPTY, INIT_FAILED, INIT_OVER, INIT_EXCEPTION,
    LIST_LOADING, LIST_LOADED, LIST_FAILED, LIST_OVER,
    OVER, RETRY
}
