/*
 * Shows a game-detail section that lists server openings from the game's linked server calendar.
 * bindData fills the header, wires the "more" link that opens the full calendar screen and records
 * clicks, and attaches a ServerItemAdapter to the nested RecyclerView once, only redrawing rows on
 * later binds. The adapter builds two lists when it is created: a preview of the first entries and
 * a short collapsed list around upcoming openings, and a trailing toggle row switches between
 * them. getItemCount, getItemViewType and onBindViewHolder all branch on the same preview-size
 * test and isExpand flag, so they must change together.
 */
package app.gamedetail.viewholder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.gamedetail.GameDetailViewModel
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import app.tracking.setCompoundDrawablesBounds
import app.tracking.setCompoundDrawablesRes
import app.tracking.setVisibleOrHide
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailServerBinding
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity

class GameDetailServerItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel,
) : GameDetailViewHolder(binding.root, button, viewModel) {

    override fun bindData(data: GameDetailData) {
        super.bindData(data)

        // With no linked server this returns after super.bindData, so the header and list keep
        // whatever an earlier bind set.
        val server = data.getLinkServer() ?: return

        binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
        binding.moreTv.setTextColor(getColorWithContext(R.color.text_theme, context))
        binding.moreTv.setCompoundDrawablesBounds(getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))

        binding.titleTv.text = "游戏开服"

        binding.moreTv.setVisibleOrHide(server.getCalendar().isEmpty()) {
            binding.moreTv.text = "更多"

            // The click records the module click, opens the calendar screen with the game entity,
            // this server and the current value of the me LiveData, then records a second event
            // labelled "更多".
            binding.moreTv.setOnClickListener {

                SensorsBridge.trackGameDetailModuleClick(
                    gameId,
                    gameName,
                    gameType,
                    "右上角",
                    moduleType,
                    "游戏开服",
                    moduleSequence,
                    downloadStatus = downloadStatus
                )

                ServersCalendarActivity.newIntent(context, viewModel.getGameEntity()!!, server, viewModel.getMeLiveData().value).run {
                    context.startActivity(this)
                }

                viewModel.getGameEntity()?.run {
                    GameBbsTracker.trackGameOpenListClick(id ?: "", type, "更多")
                }
            }
        }

        if (!server.getCalendar().isEmpty()) {
            // The adapter is created only on the first bind with a non-empty calendar; its lists
            // are built in its init, so later binds redraw rows from those lists rather than from
            // the new calendar.
            if (binding.recyclerView.adapter !is ServerItemAdapter) {
                binding.recyclerView.isNestedScrollingEnabled = false
                (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.adapter = ServerItemAdapter(server.getCalendar())
            } else {
                binding.recyclerView.adapter?.run {
                    // Redraws every current row, including the toggle row, without changing the
                    // item count.
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    /**
     * dataList is read only in init; both display lists are copies taken from it there.
     */
    inner class ServerItemAdapter(val dataList: ArrayList<ServerCalendarEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts collapsed, so a fresh adapter shows collapseList plus the toggle row when there
         * are more than collapseSize entries.
         */
        private var isExpand = false

        private val collapseSize = 3

        private val previewSize = 10

        private var previewList = ArrayList<ServerCalendarEntity>()
        private var collapseList = ArrayList<ServerCalendarEntity>()

        init {

            // 预览列表最多取前 previewSize 条
            previewList.clear()
            previewList.addAll(dataList.take(previewSize))

            // 生成collapseList
            collapseList.clear()
            // Formatting to yyyyMMddHH and parsing as a number gives digits in date-then-hour
            // order, so numeric comparison matches time order to the hour.
            val currentHour = TimeUtils.formatTime(System.currentTimeMillis() / 1000, "yyyyMMddHH").toLong()
            for (server in dataList) {
                // Date and hour are compared together, so an entry in the current hour does not
                // count as upcoming. For example, at 15 o'clock today with entries today at 9, 14
                // and 16 and tomorrow at 10, the entries today at 16 and tomorrow at 10 are picked.
                val serverHour = TimeUtils.formatTime(server.getTime(), "yyyyMMddHH").toLong()
                if (serverHour > currentHour && collapseList.size < collapseSize) {
                    collapseList.add(server)
                }
            }

            // 如果collapaseList不足collapseSize条，则从dataList中取剩余的collapseSize-collapseList.size()条
            if (collapseList.size < collapseSize) {
                if (collapseList.isEmpty()) {
                    // When nothing is upcoming, the last collapseSize entries are shown; takeLast
                    // returns fewer if dataList is shorter.
                    collapseList.addAll(dataList.takeLast(collapseSize))
                } else {
                    val index = dataList.indexOf(collapseList[0])
                    // Walking downward and inserting at the front adds the entries just before the
                    // first upcoming one, keeping dataList order.
                    for (i in dataList.size - 1 downTo 0) {
                        if (i < index && collapseList.size < collapseSize) {
                            collapseList.add(0, dataList[i])
                        }
                    }
                }
            }
        }

        private fun onToggleClick(view: View) {
            this.isExpand = !this.isExpand
            // A full refresh is used because the item count changes between collapseList.size + 1
            // and previewList.size + 1.
            notifyDataSetChanged()

            viewModel.getGameEntity()?.run {
                // The same "展开" label is sent whether the list is being expanded or collapsed.
                GameBbsTracker.trackGameOpenListClick(id ?: "", type, "展开")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ServerViewHolder) {

                // Collapsed rows come from dataList, not previewList, so they can include entries
                // past the first previewSize.
                val server = if (previewList.size > collapseSize) {
                    if (isExpand) {
                        previewList.getOrNull(position)
                    } else {
                        // collapseList may hold fewer than collapseSize entries; the collapsed
                        // item count follows its size.
                        collapseList.getOrNull(position)
                    }
                } else {
                    previewList.getOrNull(position)
                } ?: return

                holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Only the first row has no top gap; the others are spaced 8 dp apart.
                    topMargin = if (position == 0) 0 else 8F.dpToPxFloat().toInt()
                }

                holder.binding.timeTv.setCompoundDrawablesRes(R.drawable.ic_game_detail_server)
                holder.binding.timeTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
                holder.binding.timeTv.text = TimeUtils.formatSmartTime(server.getTime())
                holder.binding.serviceNameTv.setTextColor(getColorWithContext(R.color.text_primary, context))
                holder.binding.serviceNameTv.text = "${server.getNote()} ${server.getRemark()}"

                // 名称超出可见宽度时靠左并选中（跑马灯），否则靠右
                holder.binding.serviceNameTv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener on its first call makes the check run once per
                        // bind, after the row has a laid-out width.
                        holder.binding.serviceNameTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the text's
                        // full natural width, compared with the width it was actually given.
                        holder.binding.serviceNameTv.measure(0, 0)
                        if (holder.binding.serviceNameTv.measuredWidth > holder.binding.serviceNameTv.width) {
                            holder.binding.serviceNameTv.isSelected = true
                            holder.binding.serviceNameTv.gravity = Gravity.START
                        } else {
                            holder.binding.serviceNameTv.gravity = Gravity.END
                        }
                    }
                })
            }

            if (holder is MoreViewHolder) {
                // The arrow points down when collapsed and is turned 180 degrees when expanded.
                holder.binding.arrowIv.rotation = if (isExpand) 180f else 0f
                holder.itemView.setOnClickListener { onToggleClick(it) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than TYPE_SERVER builds the toggle row.
            return if (viewType == TYPE_SERVER) {
                ServerViewHolder(parent.layoutInflaterOf<ItemGameDetailServerBinding>())
            } else {
                MoreViewHolder(parent.layoutInflaterOf<ItemGameDetailMoreBinding>())
            }
        }

        /**
         * With more than collapseSize entries, a toggle row is appended. For example, 15 entries
         * give a preview of 10, so up to 4 rows collapsed and 11 expanded. Otherwise the preview is
         * shown without a toggle.
         */
        override fun getItemCount(): Int {
            return if (previewList.size > collapseSize) {
                if (isExpand) {
                    previewList.size + 1                 // 底部按钮
                } else {
                    collapseList.size + 1                // 底部按钮
                }
            } else {
                previewList.size
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The toggle row exists only when previewList has more than collapseSize entries, and
            // it is always the last position.
            return if (previewList.size > collapseSize && position == itemCount - 1) {
                TYPE_MORE
            } else {
                TYPE_SERVER
            }
        }
    }

    inner class ServerViewHolder(val binding: ItemGameDetailServerBinding) : RecyclerView.ViewHolder(binding.root)

    inner class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_MORE = 0            // 底部按钮
        const val TYPE_SERVER = 1          // 服务器条目
    }
}
