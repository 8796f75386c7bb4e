/*
 * Binds the game-opening (server calendar) section of a game detail page into a holder that
 * contains a nested RecyclerView. bind takes the linkServer data from GameDetailData, styles the
 * header, and wires a "更多" link to ServersCalendarActivity. On the first bind with a non-empty
 * calendar it installs ServerItemAdapter. That adapter keeps a capped full list and a three-entry
 * collapsed list chosen around the current hour. A trailing "more" row flips the adapter between
 * those two lists.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setCompoundDrawableRes
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailServerBinding
import com.gh.gamecenter.feature.entity.GameDetailServer
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity
import app.utils.TimeUtils
import helper.AnalyticsTracker

class GameDetailServerItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding, button: DownloadButton?, viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, button, viewModel) {

    /**
     * These are the two view types of ServerItemAdapter: calendar rows use TYPE_SERVER, and the
     * optional trailing toggle row uses TYPE_MORE.
     */
    companion object {
        const val TYPE_SERVER = 1
        const val TYPE_MORE = 0
    }

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // Without linkServer the method stops here, so the views keep whatever a previous bind
        // left in them.
        val gameServerEntity = data.linkServer ?: return
        val context = context
        binding.e.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
        binding.c.setTextColor(getColorByIdWithContext(R.color.theme_font, context))
        binding.c.setCompoundDrawables(getDrawableByIdWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

        binding.e.text = "游戏开服"

        // 日历列表为空
        binding.c.setVisibilityWithCallback(gameServerEntity.calendar.isEmpty()) {
            binding.c.text = "更多"
            binding.c.setOnClickListener {
                AnalyticsTracker.logGameDetailModuleClick(gameId, gameName, gameStatus, "右上角", moduleType, "游戏开服", sequence, downloadStatusText = downloadStatusText)
                // This requires viewModel.gameEntity to be non-null when the link is tapped,
                // because of the !! assertion.
                val intent = ServersCalendarActivity.newIntent(context, viewModel.gameEntity!!, gameServerEntity, viewModel.meLive.value)
                context.startActivity(intent)
                viewModel.gameEntity?.run {
                    AnalyticsTracker.trackClick(this.id ?: "", gameName, "更多")
                }
            }
        }
        if (gameServerEntity.calendar.isNotEmpty()) {
            // The adapter is built only once per holder. A later bind keeps the list that adapter
            // was built with and only re-binds its rows.
            if (binding.d.adapter !is ServerItemAdapter) {
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the page.
                binding.d.isNestedScrollingEnabled = false
                (binding.d.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                binding.d.layoutManager = LinearLayoutManager(context)
                binding.d.adapter = ServerItemAdapter(gameServerEntity.calendar)
            } else {
                binding.d.adapter?.run {
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    /**
     * dataList is read only here, at construction. allItems holds at most maxItems entries,
     * visibleItems at most collapsedCount, and expanded chooses which of the two the rows come
     * from.
     */
    inner class ServerItemAdapter(val dataList: ArrayList<ServerCalendarEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val collapsedCount = 3
        private val maxItems = 10
        var allItems = ArrayList<ServerCalendarEntity>()
        var visibleItems = ArrayList<ServerCalendarEntity>()
        var expanded = false

        init {
            allItems.clear()
            allItems.addAll(dataList.take(maxItems))

            visibleItems.clear()
            // 先将未来开服的项目添加到显示列表
            val currentHour = TimeUtils.formatTime(System.currentTimeMillis() / 1000, "yyyyMMddHH").toLong()
            // Date and hour are compared together. At most
            // three entries starting after the current hour are kept, in list order.
            dataList.forEach {
                val startTime = TimeUtils.formatTime(it.time, "yyyyMMddHH").toLong()
                if (startTime > currentHour) {
                    if (visibleItems.size < collapsedCount) {
                        visibleItems.add(it)
                    }
                }
            }
            // 如果显示项目少于3，则从数据源中从后向前追加
            if (visibleItems.size < collapsedCount) {
                if (visibleItems.isEmpty()) {
                    // When nothing starts later, the last three entries are shown instead.
                    visibleItems.addAll(dataList.takeLast(collapsedCount))
                } else {
                    // Earlier entries are prepended right before the first upcoming one. Example:
                    // with 6 entries where indexes 4 and 5 are upcoming, the loop adds only index
                    // 3 at the front, giving 3, 4, 5.
                    val firstOpenItemIndex = dataList.indexOf(visibleItems[0])
                    for (i in dataList.size - 1 downTo 0) {
                        if (i < firstOpenItemIndex && visibleItems.size < collapsedCount) {
                            visibleItems.add(0, dataList[i])
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // Above three entries, a trailing "more" row is added. For example, with 7 entries
            // this gives up to 4 rows when collapsed and 8 when expanded. allItems is capped at 10.
            return if (allItems.size > collapsedCount) {
                if (expanded) allItems.size + 1 else visibleItems.size + 1
            } else {
                allItems.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The toggle row exists only when there are more than three entries, and it is always
            // the last position.
            return if (allItems.size > collapsedCount && position == itemCount - 1) TYPE_MORE else TYPE_SERVER
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ServerItemViewHolder) {
                // Positions are read from the same list that getItemCount counted, and
                // getListItemSafely plus the return guard skip binding when no item is found.
                val item = if (allItems.size > collapsedCount) {
                    if (expanded) allItems.getListItemSafely(position) else visibleItems.getListItemSafely(position)
                } else {
                    allItems.getListItemSafely(position)
                } ?: return

                holder.binding.root.run {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    // Only the first row drops the 8dp gap, so the list starts flush with its
                    // container.
                    params.topMargin = if (position == 0) 0 else dpToPx(8f)
                    layoutParams = params
                }
                holder.binding.c.setCompoundDrawableRes(R.drawable.ic_game_detail_server)
                holder.binding.c.setTextColor(getColorByIdWithContext(2131100638, context))
                holder.binding.c.text = TimeUtils.formatSmartTime(item.time)
                holder.binding.b.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
                holder.binding.b.text = "${item.note} ${item.remark}"

                // Widths are known only after layout, so the check waits for a global layout pass.
                holder.binding.b.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself so it runs once per bind, not on every later
                        // layout pass.
                        holder.binding.b.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // measure(0, 0) uses unspecified specs, so measuredWidth is the text's
                        // natural width. That value is compared with the width the view was
                        // actually given.
                        holder.binding.b.measure(0, 0)
                        if (holder.binding.b.measuredWidth > holder.binding.b.width) {
                            // 文字超出跑马灯
                            holder.binding.b.isSelected = true
                            holder.binding.b.gravity = Gravity.START
                        } else {
                            holder.binding.b.gravity = Gravity.END
                        }
                    }
                })
            }
            if (holder is MoreViewHolder) {
                // The arrow is rotated 180 degrees while the list is expanded.
                holder.binding.b.rotation = if (expanded) 180f else 0f
                holder.itemView.setOnClickListener {
                    expanded = !expanded
                    // The row count changes between the collapsed and expanded lists, so the whole
                    // list is refreshed.
                    notifyDataSetChanged()
                    viewModel.gameEntity?.run {
                        AnalyticsTracker.trackClick(this.id ?: "", gameName, "展开")
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than TYPE_SERVER produces the toggle row.
            return if (viewType == TYPE_SERVER) {
                // The static generated inflate(LayoutInflater, ViewGroup, Boolean) method is
                // looked up and invoked reflectively with a null receiver. Passing false leaves
                // attaching to the RecyclerView.
                ServerItemViewHolder(
                    ItemGameDetailServerBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, parent.layoutInflater, parent, false) as ItemGameDetailServerBinding
                )
            } else {
                MoreViewHolder(
                    ItemGameDetailMoreBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, parent.layoutInflater, parent, false) as ItemGameDetailMoreBinding
                )
            }
        }
    }

    /**
     * This holds the binding of one calendar row, and onBindViewHolder fills it.
     */
    inner class ServerItemViewHolder(val binding: ItemGameDetailServerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This holds the binding of the expand or collapse toggle row, whose arrow rotation and click
     * listener are set in onBindViewHolder.
     */
    inner class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
