/*
 * Binds a list of pinned links for a forum detail page: each row shows the link title and, when
 * the link has a category, a coloured tag. A tap opens the link through GameRouter and records
 * several analytics events tagged with the forum id and a page label derived from bbsType. The
 * view holder records the tag background and top margin the layout had when it was inflated.
 * Binding restores those values on recycled rows after category or first-row styling has changed
 * them.
 */
package com.gh.gamecenter.forum.detail

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.parseColor
import com.gh.gamecenter.databinding.ForumTopLinkItemBinding
import com.gh.gamecenter.entity.ForumDetailEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.ui.widget.DrawableFactory
import helper.AnalyticsTracker
import app.analytics.EventTracker
import app.analytics.GameRouter

class ForumTopLinkAdapter(context: Context,
                          val links: ArrayList<ForumDetailEntity.TopLinkEntity>,
                          val bbsId: String,
                          val bbsName: String,
                          val bbsType: String
) : BaseRecyclerAdapter<ForumTopLinkAdapter.ForumTopLinkViewHolder>(context) {

    override fun getItemCount() = links.size

    override fun onBindViewHolder(holder: ForumTopLinkViewHolder, position: Int) {
        val topLink = links[position]
        holder.binding.apply {
            linkNameTv.text = topLink.title
            topLink.category?.let {
                tagView.visibility = View.VISIBLE
                tagView.text = it.name
                // A blank textColor falls back to white; otherwise the string is parsed as a
                // colour.
                tagView.setTextColor(if (it.style.textColor.isBlank()) Color.WHITE else it.style.textColor.parseColor())
                // The background is replaced only when a colour is given. That colour is used for
                // both gradient ends, a flat fill, with a radius of 3.
                if (!it.style.backgroundColor.isBlank()) {
                    tagView.background = DrawableFactory.createLeftRightGradientDrawable(it.style.backgroundColor.parseColor(), it.style.backgroundColor.parseColor(), 3f)
                } else {
                    // Restoring the inflated background keeps a recycled row from showing another
                    // link's tag colour.
                    tagView.background = holder.defaultTagBackground
                }
            } ?: run { tagView.visibility = View.GONE }

            root.setOnClickListener { _ ->
                topLink.link

                GameRouter.openLink(mContext, topLink.type, topLink.link, topLink.title, "论坛详情页置顶栏")
                // Any bbsType other than "game_bbs", including an empty one, gets the second
                // label.
                val pageName = if(bbsType == "game_bbs") "游戏论坛" else "综合论坛"

                AnalyticsTracker.logForumEvent("click_top_content", bbsId, pageName)
                AnalyticsTracker.logTopContentClick(bbsId, pageName)

                // A null id, type or title becomes an empty string, and the position sent is the
                // one captured at bind time.
                AnalyticsTracker.logTopLinkClick(topLink.id ?: "", topLink.type ?: "", position, bbsId)
                helper.AnalyticsTracker.logTopLinkClick(topLink.id ?: "", topLink.title ?: "", bbsName, pageName)
            }

            // Only the first row is pushed down, by the section list margin (sectionItemMargin).
            if (position == 0) {
                root.updateLayoutParams<RecyclerView.LayoutParams> {
                    topMargin = ForumDetailFragment.sectionItemMargin
                }
            } else {
                root.updateLayoutParams<RecyclerView.LayoutParams> {
                    // This reset is needed because a holder that once sat at position 0 can be
                    // reused further down the list.
                    topMargin = holder.defaultTopMargin
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ForumTopLinkViewHolder(ForumTopLinkItemBinding.inflate(parent.getLayoutInflater(), parent, false))

    class ForumTopLinkViewHolder(val binding: ForumTopLinkItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val defaultTagBackground = binding.tagView.background
        // Falls back to 0 when the inflated layout params are not margin params.
        val defaultTopMargin = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

}
