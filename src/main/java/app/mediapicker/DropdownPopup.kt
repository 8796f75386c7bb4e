/*
 * Shows a cursor-backed list in a modal ListPopupWindow that is as wide as the screen and hangs
 * below an anchor view. The init block sets up the window once, and callers then supply the
 * adapter, anchor and dismiss listener before calling show. show restyles the list only after
 * popup.show(), because ListPopupWindow creates its list view when it is shown. It then adds a
 * tinted view above the list whose height equals the top offset, and tapping that view closes the
 * popup.
 */
package app.mediapicker

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CursorAdapter
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat

import app.tracking.dpToPxFloat

import com.gh.gamecenter.R

class DropdownPopup(val context: Context) {
    private val popup: ListPopupWindow = DropdownListPopupWindow(context, R.style.DropdownPopup)
    var itemSelectedListener: AdapterView.OnItemSelectedListener? = null
    private var adapter: CursorAdapter? = null

    init {

        popup.isModal = true
        // Uses the display width in pixels, so the dropdown spans the screen whatever the anchor's
        // width.
        popup.width = context.resources.displayMetrics.widthPixels
        // Dismisses first and then forwards the same parent, view, position and id, so the
        // listener always sees a closed popup.
        popup.setOnItemClickListener { parent, view, position, id ->
            popup.dismiss()
            itemSelectedListener?.onItemSelected(parent, view, position, id)
        }
        popup.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.popup_background)))
    }

    fun setAdapter(filterGroupAdapter: CursorAdapter) {
        popup.setAdapter(filterGroupAdapter)
        this.adapter = filterGroupAdapter
    }


    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        popup.setOnDismissListener(listener)
    }

    fun setAnchorView(anchorView: View?) {
        popup.anchorView = anchorView
    }

    /**
     * Does nothing while the popup is showing, so repeated calls don't stack extra mask views. A
     * top of 0 or less keeps the current vertical offset, and top = 0 gives a mask of zero height.
     */
    fun show(top: Int = 0) {
        if (!popup.isShowing) {
            if (top > 0) {
                popup.verticalOffset = top
            }
            popup.animationStyle = R.style.DropdownPopupAnimation
            popup.show()
            val decorRoot = popup.listView as? ViewGroup
            val params = decorRoot?.layoutParams as FrameLayout.LayoutParams
            // Fixes the list at 280dp converted to pixels, whatever the item count.
            params.height = 280F.dpToPxFloat()
            decorRoot?.setPadding(8F.dpToPxFloat(), 0, 0, 4F.dpToPxFloat())
            decorRoot?.clipToPadding = false
            decorRoot?.background = ColorDrawable(ContextCompat.getColor(context, R.color.popup_list_background))
            decorRoot?.layoutParams = params
            val rootParent = decorRoot?.parent as FrameLayout
            // Covers the area above the list; tapping it closes the popup
            val topView = View(context)
            val topParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top)
            topView.background = ColorDrawable(ContextCompat.getColor(context, R.color.popup_mask))
            topView.layoutParams = topParams
            // Index 0 draws the mask before the list, so the list stays on top of it.
            rootParent.addView(topView, 0)
            topView.setOnClickListener {
                popup.dismiss()
            }
        }
    }
}
