package app.wrapper

/**
 * A tab switch that MainWrapperRepository asks the main page to make, once its tab data is loaded.
 */
sealed class MainSelectedEvent {

    /**
     * @param mainTabIndex the bottom tab to select
     * @param multiTabNavLink the multi-tab list link of that bottom tab, "" when it has none
     * @param topTabIndex the tab inside the multi-tab list, -1 for its default tab
     * @param topTabLink the link of that top tab, "" when none is named
     */
    data class Selected(
        val mainTabIndex: Int,
        val multiTabNavLink: String = "",
        val topTabIndex: Int = -1,
        val topTabLink: String = ""
    ) : MainSelectedEvent()
}
