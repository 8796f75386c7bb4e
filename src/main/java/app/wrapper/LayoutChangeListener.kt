/*
 * One-shot listener: after the view's next layout change, it jumps the fragment's view pager to
 * the dialog item's position, without animation.
 */
package app.wrapper

import android.view.View

class LayoutChangeListener(private val fragment: SearchToolbarTabWrapperFragment,
                           private val item: ClickDialogHelper.DialogItem) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first so that later layouts don't move the pager again.
        v.removeOnLayoutChangeListener(this)
        fragment.getViewPager()?.setCurrentItem(item.position, false)
    }

}
