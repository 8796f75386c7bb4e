package app.list

/**
 * A page of a tabbed screen that shows a list: the screen asks the page in front to go back to its
 * top (a second tap on the tab or the toolbar) or to reload.
 */
interface PagedListContract {
    fun scrollToTop()

    /** Reloads the list; pages that only scroll leave it as it is. */
    fun refreshCurrentTab() {}
}
