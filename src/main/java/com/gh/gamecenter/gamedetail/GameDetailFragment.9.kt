/*
 * Drives parts of the game detail screen: picking the ViewPager page for a requested tab, showing
 * badges, setting the follow button state and styling the download bar divider. selectTab looks up
 * tab positions by title and compares the requested id against them. It switches pages only when a
 * matching title is in tabTitles, and otherwise falls back to showContentCard.
 * initMenuDownloadBadge finds the download badge once and stores it in titleView, and
 * setUpdateList then sizes and fills it. Both lateinit bindings and mPackageViewModel must be
 * assigned before these methods run.
 */
package com.gh.gamecenter.gamedetail

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.invisible
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.packagehelper.PackageViewModel
import a8.EventBusHolder
import app.support.Refreshable

class GameDetailFragment : BaseLazyFragment(), Refreshable {

    lateinit var mBodyBinding: GamedetailBodyBinding
    lateinit var mDownloadBinding: DetailDownloadItemBinding
    lateinit var mPackageViewModel: PackageViewModel
    var titleView: TextView? = null
    var detailEntity: NewGameDetailEntity? = null
    var isDetailLoaded = false
    /**
     * Titles of the tabs currently shown; selectTab checks membership here before it switches the
     * pager.
     */
    val tabTitles = arrayListOf<String>()

    fun selectTab(id: Int) {
        val zoneTabPosition = getTabIndex("专区")
        val bbsTabPosition = getTabIndex("论坛")

        // Branches are tried in order, so if both lookups return the same index the zone branch
        // wins. Example: an id equal to zoneTabPosition switches the pager only when either zone
        // title is in tabTitles; otherwise it calls showContentCard("func_zone", id).
        when (id) {
            zoneTabPosition -> {
                if (tabTitles.contains(getString(R.string.game_detail_dongtai))) {
                    mBodyBinding.viewPager.currentItem = zoneTabPosition
                    return
                }
                if (tabTitles.contains(detailEntity?.zone?.tabName)) {
                    mBodyBinding.viewPager.currentItem = zoneTabPosition
                    return
                }
                showContentCard("func_zone", id)
            }
            bbsTabPosition -> {
                if (tabTitles.contains(getString(R.string.game_detail_bbs))) {
                    mBodyBinding.viewPager.currentItem = bbsTabPosition
                    return
                }
                showContentCard("func_bbs", id)
            }
            else -> mBodyBinding.viewPager.currentItem = id
        }
    }

    fun showFenriRexNewBadge() {
        // Each safe call stops quietly if the tab, its custom view or the newIv image is absent.
        mBodyBinding.tabLayout.getTabAt(getTabIndex("云存档"))?.customView?.findViewById<ImageView>(R.id.newIv)?.visibility = View.VISIBLE
    }

    fun setConcernState(isConcerned: Boolean) {
        if (isConcerned) {
            mDownloadBinding.concernTv.text = "已关注"
            mDownloadBinding.concernIv.setImageResource(R.drawable.ic_gamedetail_concerned)
        } else {
            mDownloadBinding.concernTv.text = "关注"
            mDownloadBinding.concernIv.setImageResource(R.drawable.ic_gamedetail_concern)
        }
    }

    fun updateDividerStyle() {
        // The thin style is a 1-pixel line in the divider colour and the other style is a 7dp
        // shadow strip; width -1 is MATCH_PARENT in both.
        if (useThinDivider) {
            mDownloadBinding.divider.background = toDrawable(R.color.ui_divider, requireContext())
            mDownloadBinding.divider.updateLayoutParams {
                height = 1
                width = -1
            }
        } else {
            mDownloadBinding.divider.background = toDrawable(R.drawable.shadow, requireContext())
            mDownloadBinding.divider.updateLayoutParams {
                height = dip2px(7f)
                width = -1
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The flag is true only between a press and its release.
                isDetailLoaded = true
            }
            MotionEvent.ACTION_UP -> {
                isDetailLoaded = false
            }
        }
    }

    fun setUpdateList(updateList: List<GameUpdateEntity>?) {
        val title = EventBusHolder.getInstance().getUpdateCountText(updateList)
        // A null or empty title shrinks the badge to a 6dp dot. A non-empty title gets a
        // wrap-content pill 14dp high with 4dp side padding and a 14dp minimum width.
        val isTitleEmpty = (title == null || title.isEmpty())
        val layoutParams = titleView?.layoutParams
        layoutParams?.width = if (isTitleEmpty) dip2px(6f) else ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = if (isTitleEmpty) dip2px(6f) else dip2px(14f)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, if (isTitleEmpty) 0 else dip2px(
                -4f), if (isTitleEmpty) dip2px(-4f) else dip2px(-8f), 0)
        titleView?.setPadding( if (isTitleEmpty) 0 else dip2px(4f), 0, if (isTitleEmpty) 0 else dip2px(4f), 0)
        titleView?.minWidth = if (isTitleEmpty) 0 else dip2px(14f)
        titleView?.layoutParams = layoutParams

        // Only a null title hides the view; an empty one still shows as the dot.
        titleView?.invisible(title == null)
        titleView?.text = title.toString()
    }

    fun initMenuDownloadBadge() {
        // If actionView is null, titleView stays null and every later badge update does nothing.
        titleView = mBodyBinding.toolbar.menu.findItem(R.id.menu_download).actionView?.findViewById(R.id.menu_download_count_hint)
        titleView?.setTypeface(Typeface.createFromAsset(requireContext().assets, "fonts/d_din_bold_only_number.ttf"))

        // Seeds the badge with the LiveData's current value, which may be null before anything has
        // been posted.
        setUpdateList(mPackageViewModel.getGameUpdateLiveData().value)
    }

    companion object {

        const val EB_SCROLLING = "EB_SCROLLING"
    }
}
