/*
 * Shows a list of commodities followed by one footer row, with optional sale-start or sale-end
 * countdowns. The adapter's data list drives the item count. onBindViewHolder fills each item,
 * picks its countdown and tracks the countdown subscriptions in two places: the holder's own
 * timer, which is cancelled when the holder is rebound, and the adapter-wide timers list, which
 * disposeTimers clears. The footer spans the full grid width and reflects the list's loading
 * state.
 */
package com.gh.gamecenter.energy

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gh.base.BaseRecyclerViewHolder
import com.gh.common.exposure.time.TimeUtil
import com.gh.common.util.DirectUtils
import app.utils.TimeUtils
import com.gh.common.util.dp2px
import com.gh.gamecenter.common.utils.getColorById as getColorCompat
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.databinding.CommodityItemBinding
import com.gh.gamecenter.energy.entity.CommodityEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CommodityAdapter(context: Context, private val entrance: String) : ListAdapter<CommodityEntity>(context) {

    /**
     * Holds every countdown subscription started by this adapter. disposeTimers disposes the live
     * ones and sets their slots to null, but it never removes entries.
     */
    private val timers = arrayListOf<Disposable?>()

    override fun getItemCount(): Int {
        // There is one extra slot for the footer when data exists. An empty or null list gives 0
        // rows, so no footer is shown either. For example, 5 commodities give 6 rows.
        return if (dataList != null && dataList.isNotEmpty()) dataList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer (101), and every earlier position is a commodity (100).
        // With 5 commodities, position 5 is the footer.
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder

        when (viewType) {
            100 -> {
                // 商品视图
                val binding = DataBindingUtil.inflate<CommodityItemBinding>(mLayoutInflater, R.layout.commodity_item, parent, false)
                holder = CommodityItemViewHolder(binding)
            }

            else -> {
                // 尾巴视图
                val itemView = mLayoutInflater.inflate(R.layout.item_game_center_list_footer, parent, false)
                holder = FooterViewHolder(itemView)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CommodityItemViewHolder) {

            val binding = holder.binding

            // 光能中心的商品列表设置不同的上边距

            if (entrance == "光能中心") {
                val containerLayoutParams = binding.container.layoutParams as ViewGroup.MarginLayoutParams
                // Only the first two positions get the smaller 4dp top gap under this entrance.
                // Later rows get 8dp.
                containerLayoutParams.topMargin = if (position == 0 || position == 1) 4F.dp2px() else 8F.dp2px()
                binding.container.layoutParams = containerLayoutParams
            }

            if (entrance == "光能屋") {
                val containerLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Under this entrance the margin goes on the root view, not the container. Only
                // the first two positions get 8dp, and the rest get none.
                containerLayoutParams.topMargin = if (position == 0 || position == 1) 8F.dp2px() else 0
                binding.root.layoutParams = containerLayoutParams
            }

            // 商品信息绑定
            val entity = dataList[position]
            binding.commodity = entity
            binding.executePendingBindings()

            // 标签
            if (entity.tag == null || entity.tag.id.isBlank()) {
                binding.tagTv.visibility = View.GONE
            } else {
                binding.tagTv.visibility = View.VISIBLE
                binding.tagTv.text = entity.tag.name
            }

            // 给原价添加一条删除线
            binding.originEnergy.apply {
                // Assigning flags replaces all paint flags with strike-through alone, so
                // anti-aliasing is switched back on on the next line.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                paint.isAntiAlias = true
            }

            // 点击容器跳转详情页
            binding.root.setOnClickListener { DirectUtils.directTo(mContext, entity.id)    }

            // 倒计时显示
            holder.timer?.dispose()
            // Holders are reused, so any countdown left from a previous item is stopped first.
            // Without this, an old subscription would keep writing into this rebound view.
            holder.timer = null
            when {
                // The sale-start countdown shows when the start time is still ahead and now falls
                // within shelveTimerBeforeDays days of it. A day is taken as 24*60*60 units of
                // TimeUtil.now(). This branch wins over the sale-end branch when both match.
                entity.showShelveTimer && entity.shelveTimestamp > TimeUtil.now() && entity.shelveTimestamp - entity.shelveTimerBeforeDays * 24 * 60 * 60 < TimeUtil.now() -> {
                    binding.timerContainer.visibility = View.VISIBLE
                    binding.timerContainer.setBackgroundResource(R.drawable.commodity_item_timer_background_0)
                    binding.timerIcon.setImageResource(R.mipmap.open_0)
                    binding.timerTv.setTextColor(getColorCompat(R.color.white))
                    val shelveMillis = entity.shelveTimestamp - TimeUtil.now()
                    // If more than one day remains, a static whole-day count is shown. For
                    // example, 200000 remaining gives 200000 / 86400 = 2, so the text reads "2天
                    // 后开抢".
                    if (shelveMillis > 24 * 60 * 60) {
                        val days = shelveMillis / (24 * 60 * 60)
                        binding.timerTv.text = "${days}天 后开抢"
                    } else {
                        // This is declared before it is assigned so the subscriber lambda can
                        // refer to it and dispose itself. Ticks are delivered through the
                        // main-thread scheduler, so the lambda runs only after the assignment has
                        // completed.
                        var disposable: Disposable ? =null
                        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Tick n counts from 0, once per second. With 3 remaining,
                                    // ticks 0, 1 and 2 show 3, 2 and 1 left, and tick 3 hides the
                                    // countdown and ends the subscription.
                                    if (it < shelveMillis) {
                                        val content = TimeUtils.formatDuration(shelveMillis - it)
                                        binding.timerTv.text = "$content 后开抢"
                                    } else {
                                        binding.timerContainer.visibility = View.GONE
                                        if (disposable != null && disposable!!.isDisposed.not()) {
                                            disposable?.dispose()
                                        }
                                    }
                                }
                        // The subscription is stored both in the adapter list, for bulk disposal,
                        // and on the holder, for cancelling when the holder is rebound.
                        timers.add(disposable)
                        holder.timer = disposable
                    }
                }
                // This branch is only reached when the sale-start countdown does not apply. It
                // uses the same window rule on the off-shelve fields, with grey styling and "后结束"
                // text.
                entity.showOffShelveTimer && entity.offShelveTimestamp > TimeUtil.now() && entity.offShelveTimestamp - entity.offShelveTimerBeforeDays * 24 * 60 * 60 < TimeUtil.now() -> {
                    binding.timerContainer.visibility = View.VISIBLE
                    binding.timerContainer.setBackgroundResource(R.drawable.commodity_item_timer_background_1)
                    binding.timerIcon.setImageResource(R.mipmap.off_shelve)
                    binding.timerTv.setTextColor(getColorCompat(R.color.energy_center_gray_65))
                    val offShelveMillis = entity.offShelveTimestamp - TimeUtil.now()
                    if (offShelveMillis > 24 * 60 * 60) {
                        val days = offShelveMillis / (24 * 60 * 60)
                        binding.timerTv.text = "${days}天 后结束"
                    } else {
                        var disposable : Disposable? =null
                        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    if (it < offShelveMillis) {
                                        val content = TimeUtils.formatDuration(offShelveMillis - it)
                                        binding.timerTv.text = "$content 后结束"
                                    } else {
                                        binding.timerContainer.visibility = View.GONE
                                        if (disposable != null && disposable!!.isDisposed.not()) {
                                            disposable?.dispose()
                                        }
                                    }
                                }
                        timers.add(disposable)
                        holder.timer = disposable
                    }
                }
                else -> binding.timerContainer.visibility = View.GONE
            }

        } else if (holder is FooterViewHolder) {

            // 尾巴 ViewHolder

            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // The footer spans every column of the staggered grid instead of taking one cell.
            layoutParams.isFullSpan = true
            holder.itemView.layoutParams = layoutParams

            if (entrance == "光能中心") {
                holder.itemView.setPadding(0, 0, 0, 40F.dp2px())
            }

            // The footer's content follows the adapter's loading, failed and finished flags. It
            // uses the commodity-specific empty-list tip.
            holder.showState(isLoading, isLoadFailed, isLoadOver, R.string.commodity_list_is_null_tip)
        }

    }

    /**
     * Call this when the list goes away, so countdowns stop updating views. Entries that were
     * already disposed, such as countdowns that finished on their own, are left in place.
     */
    fun disposeTimers() {
        timers.forEachIndexed { index, disposable ->
            if (disposable != null) {
                if (disposable.isDisposed.not()) {
                    disposable.dispose()
                    timers[index] = null
                }
            }
        }
    }

    inner class CommodityItemViewHolder(val binding: CommodityItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {
        /**
         * This is the countdown currently driving this holder's views, or null if there is none.
         * It is reset at every bind.
         */
        var timer: Disposable? = null
    }

}
