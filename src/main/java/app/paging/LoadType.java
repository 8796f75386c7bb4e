/*
 * Selects how loadData proceeds: next page, restart from page one, or re-request a failed page.
 */
package app.paging;

public enum LoadType {
    NORMAL, REFRESH, RETRY
}
