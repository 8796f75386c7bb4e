package app.pulldown

import app.floating.DialogHandler
import com.gh.gamecenter.entity.PullDownPush

/**
 * The page that owns the pull-down push panel above its tabs; child tabs ask it to show, hide
 * and collapse the panel.
 */
interface PullDownHost {
    fun setPullDownPushVisible(visible: Boolean)

    fun finishPullDownPush(finishCallback: () -> Unit)

    fun dismissPullDownPush()

    fun collapsePullDown(action: String)

    fun showPullDownPush(push: PullDownPush?, dialogHandler: DialogHandler?)

    /** A child tab finished loading its content. */
    fun onLoadFinished() {}

    /** Runs [callback] once the push shown through a DialogHandler is dismissed (collapsed). */
    fun setOnDismissCallback(callback: () -> Unit)
}
