package backpress

/**
 * A page that can take the back press itself: canGoBack() is true while it has a step of its own
 * to go back to (the main wrapper: while its current tab page shows a toolbar page).
 */
interface BackHandler {

    fun canGoBack(): Boolean
}
