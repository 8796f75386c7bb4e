/*
 * Binds a list of BravimexCommentEntity cards and sizes each card from the screen width. Filling
 * text and images is left to HomeBravimexItemViewHolder. Taps on the user, comment and rating
 * areas go to mItemClick with the bound position and entity. updateData swaps the list and
 * compares its size and concatenated ids with the cached pair to choose a ranged change, a full
 * refresh or no notification. Only the last card's "all" view can open the full list and record an
 * analytics click.
 */
package com.gh.gamecenter.home.bravimex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.toPx
import com.gh.gamecenter.databinding.HomeBravimexItemBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.common.util.ImageLoader
import v7.CommentDialogs
import app.analytics.GameRouter
import helper.AnalyticsTracker

class HomeBravimexAdapter(context: Context, var dataList: List<BravimexCommentEntity>, private val mItemClick: (view: View, position: Int, bravimex: BravimexCommentEntity) -> Unit) : BaseRecyclerAdapter<HomeBravimexItemViewHolder>(context) {

    /**
     * Screen width in pixels, read once when the adapter is created.
     */
    var screenWidth = context.resources.displayMetrics.widthPixels

    // Size and concatenated ids of the last bound list, used to choose how to refresh
    private var dataCache: Pair<Int, String>? = null

    /**
     * The cache is seeded from the initial list. If the list is empty, or all ids concatenate to
     * an empty string, the cache stays null, so the first updateData does a full refresh.
     */
    init {
        var content = ""
        dataList.forEach { content += it.id }
        if (content.isNotEmpty()) {
            dataCache = dataList.size to content
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateData(update: List<BravimexCommentEntity>) {
        var content = ""
        update.forEach { content += it.id }

        dataList = update

        // Example: with the cache at (3, "abc"), ids a,b,d give the same size and different
        // content, so items 0..2 are notified as changed. Ids a,b,c notify nothing. A size of 4,
        // or a null cache, calls notifyDataSetChanged.
        if (dataCache?.first == update.size && dataCache?.second != content) {
            notifyItemRangeChanged(0, itemCount)
        } else if (dataCache == null || dataCache?.first != update.size) {
            notifyDataSetChanged()
        }
        // The cache is updated unconditionally, even when no notification was sent.
        dataCache = update.size to content
    }


    override fun onBindViewHolder(holder: HomeBravimexItemViewHolder, position: Int) {

        // The last card is wider (screen width minus 4F.toPx()) than the others (minus
        // 60F.toPx()).
        val itemWidth = if (position == itemCount - 1) screenWidth - 4F.toPx() else screenWidth - 60F.toPx()
        holder.itemView.setPadding(16F.toPx(), 0, 0, 12F.toPx())
        // If layoutParams is null, the computed width is not applied.
        holder.itemView.layoutParams?.width = itemWidth
        val binding = holder.binding
        val data = dataList[position]

        holder.bind(data);

        binding.all.apply {
            // The condition passed to goneIf is true for every position except the last, so the
            // "all" view follows whether this is the final card.
            goneIf(position != itemCount - 1) {
                setOnClickListener {
                    GameRouter.openBravimex(mContext, null, "(游戏-专题:安利墙-全部)", "")
                    AnalyticsTracker.trackBravimexClick("卡片末尾")
                }
            }
        }


        binding.sdvUserBadge.apply {
            goneIf(data.comment.user.badge == null) {
                // The !! relies on the block running only when the badge is non-null, which is
                // what the goneIf condition tests.
                ImageLoader.display(this, data.comment.user.badge!!.icon)
                setOnClickListener {
                    CommentDialogs.showBadgeDialog(mContext, data.comment.user.badge) {
                        GameRouter.openUserHome(mContext, data.comment.user.id)
                    }
                }
            }
        }


        binding.userIconContainer.setOnClickListener {
            // The position captured at bind time is what mItemClick receives.
            mItemClick.invoke(it, position, data);
        }

        binding.userName.setOnClickListener {
            // A tap on the name is forwarded to the icon container, so mItemClick receives the
            // container view rather than the name view.
            binding.userIconContainer.performClick()
        }

        binding.commentContainer.setOnClickListener {
            mItemClick.invoke(it, position, data);
        }

        binding.ratingContainer.setOnClickListener {
            mItemClick.invoke(it, position, data);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBravimexItemViewHolder {

        // Inflates the binding by reflection through its static inflate(LayoutInflater, ViewGroup,
        // Boolean), passing false so the view is not attached to the parent.
        return HomeBravimexItemViewHolder( HomeBravimexItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.layoutInflater(), parent, false) as HomeBravimexItemBinding)
    }
}
