package app.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows how far a detail page's list is scrolled: built once the fragment's view exists, it
 * listens to the first RecyclerView of that view. [scrollLocationHeight] is the list's scroll
 * offset in pixels, the value the page reports when it is left.
 */
class PageScrollHelper(fragment: Fragment) {

    var scrollLocationHeight = 0
        private set

    init {
        findList(fragment.view)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollLocationHeight = recyclerView.computeVerticalScrollOffset()
            }
        })
    }

    private fun findList(view: View?): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
