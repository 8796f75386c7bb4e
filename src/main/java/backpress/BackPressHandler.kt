package backpress

/** A page that takes the back press itself: onBackPressed() is true when it consumed the press. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
