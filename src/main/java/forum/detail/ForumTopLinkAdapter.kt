/*
 * Binds the pinned announcement links for a forum detail page, each with an optional coloured
 * category tag. Tapping a row records the click, opens the link through GameRouter, and reports
 * the tap to several tracking calls. Those calls use the forum id, the forum name and a type label
 * derived from bbsType. Each holder remembers the tag background and top margin it was inflated
 * with. When a row is reused after it had a custom background or the first-row spacing, those
 * saved values restore the layout defaults.
 */
package forum.detail

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.tracking.SensorsBridge
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.parseColor
import app.ui.widget.DrawableFactory
import com.gh.gamecenter.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.databinding.ForumTopLinkItemBinding
import com.gh.gamecenter.entity.ForumDetailEntity

class ForumTopLinkAdapter(context: Context, val links: ArrayList<ForumDetailEntity.TopLinkEntity>, val bbsId: String, val bbsName: String, val bbsType: String) :
        BaseRecyclerAdapter<ForumTopLinkAdapter.TopLinkViewHolder>(context) {

    override fun onBindViewHolder(holder: TopLinkViewHolder, position: Int) {
        val linkEntity = links[position]
        with(holder.binding) {
            linkNameTv.text = linkEntity.title()
            val category: ForumDetailEntity.CategoryEntity? = linkEntity.category()
            // Without a category the tag is hidden entirely.
            if (category != null) {
                tagView.visibility = View.VISIBLE
                tagView.text = category.name()
                val colors = category.colors()
                // A blank text colour falls back to white.
                tagView.setTextColor(if (colors.textColor().isNotBlank()) colors.textColor().parseColor() else Color.WHITE)
                if (colors.backgroundColor().isNotBlank()) {
                    // The start and end colours are the same, so the gradient paints one solid
                    // colour, with 3f passed as the third argument.
                    val drawable = DrawableFactory.createLeftRightGradientDrawable(
                            colors.backgroundColor().parseColor(),
                            colors.backgroundColor().parseColor(), 3f)
                    tagView.background = drawable
                } else {
                    // A reused holder may still carry a gradient from an earlier row, so the saved
                    // default background is applied again.
                    tagView.background = holder.defaultTagBackground
                }
            } else {
                tagView.visibility = View.GONE
            }
            root.setOnClickListener {
                linkEntity.recordClick()
                GameRouter.openLink(mContext, linkEntity, "论坛详情页置顶栏", "", "论坛详情-置顶公告栏")
                // 神策埋点
                val bbsTypeName = if (bbsType == "game_bbs") {
                    "游戏论坛"
                } else {
                    "综合论坛"
                }
                GameBbsTracker.trackTopContentClick("click_top_content", bbsId, bbsTypeName)
                GameBbsTracker.trackBbsView(bbsId, bbsTypeName)
                // A missing link id or link type is sent as an empty string instead of null.
                EventLogUtils.logContentTypeEvent(linkEntity.linkId() ?: "", linkEntity.linkType() ?: "", position, bbsId)
                SensorsBridge.trackForumDetailsAnnouncementBoardClick(linkEntity.linkId() ?: "", linkEntity.title() ?: "", bbsName, bbsTypeName)
            }
            // Only the first row gets ForumDetailFragment.sectionSpacing above it. This separates
            // the list from the content above. Other rows get the layout's own margin back.
            val params = root.layoutParams as RecyclerView.LayoutParams
            params.topMargin = if (position == 0) ForumDetailFragment.sectionSpacing else holder.defaultTopMargin
            root.layoutParams = params
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopLinkViewHolder {
        return TopLinkViewHolder(ForumTopLinkItemBinding.inflate(layoutInflaterOf(parent), parent, false))
    }

    override fun getItemCount(): Int {
        return links.size
    }

    class TopLinkViewHolder(val binding: ForumTopLinkItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both values are read in the constructor, before any bind changes them, so they hold the
         * inflated layout's own settings. The margin is 0 when the root has no margin layout
         * params.
         */
        val defaultTagBackground = binding.tagView.background
        val defaultTopMargin = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }
}
