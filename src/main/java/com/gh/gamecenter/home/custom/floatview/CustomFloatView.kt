package com.gh.gamecenter.home.custom.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.floating.FloatingWindowTask
import com.gh.gamecenter.databinding.LayoutFloatingWindowCustomBinding
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity

/**
 * The custom page's floating window: its entries in a looping pager. Closing the last entry hides
 * the view and ends the window's turn in the page's popup chain; an expandable entry hands its
 * dialog to the expand listener.
 */
class CustomFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutFloatingWindowCustomBinding.inflate(LayoutInflater.from(context), this, true)

    private var expandListener: ((WelcomeDialogEntity, Boolean) -> Unit)? = null

    private var windowTask: FloatingWindowTask? = null

    private val adapter by lazy {
        CustomFloatingWindowViewAdapter(context, object : CustomFloatingWindowViewAdapter.FloatingWindowActionListener {
            override fun onItemRemoved(index: Int) {
                binding.horizontalScrollView.refreshIndicators()
            }

            override fun onAllItemsRemoved() {
                visibility = GONE
                windowTask?.dismissIfShown()
            }

            override fun onItemExpanded(entity: WelcomeDialogEntity) {
                expandListener?.invoke(entity, true)
            }
        })
    }

    fun setExpandListener(listener: (WelcomeDialogEntity, Boolean) -> Unit) {
        expandListener = listener
    }

    fun setFloatingWindows(
        floatingWindows: ArrayList<FloatingWindowEntity>,
        pageLocation: PageLocation,
        customPageName: String,
        floatingWindowTask: FloatingWindowTask
    ) {
        windowTask = floatingWindowTask
        adapter.pageLocation = pageLocation
        adapter.submitList(floatingWindows)
        // The pager reads the adapter's own list, so a closed entry leaves both at once.
        binding.horizontalScrollView.setData(adapter.items, true, adapter)
    }
}
