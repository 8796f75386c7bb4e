/*
 * Binds a card holding a list of plugin-ready games into a nested RecyclerView, with a header row
 * and an optional bottom expand/collapse bar. bindItem first fills exposure events, then picks
 * visibility for an empty or non-empty list and builds the layout from pluginStatus. pluginStatus
 * is kept on the holder across binds. It starts from FeatureSwitch, the adapter may push new
 * values until the user clicks, and after a click it is flipped here and reported through
 * notifyPluginCallback. Header and bottom bar share one click listener, which also records a click
 * event.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.GamePluginItemCustomBinding
import com.gh.gamecenter.home.custom.CustomPageViewModel
import com.gh.gamecenter.home.custom.adapter.CustomGamePluginAdapter
import h8.FeatureSwitch
import ia.AdManager
import java.util.Locale
import ud.PluginDisplayStatus
import vd.ExposureEventFactory
import wd.ChildEventHelper
import home.custom.CardItem
import yd.GamePluginItem

/**
 * 自定义首页中插件化的游戏列表ViewHolder
 */
class CustomGamePluginViewHolder(transparentBackground: Boolean,
                                 viewModel: CustomPageViewModel,
                                 binding: GamePluginItemCustomBinding) : BaseCustomViewHolder(viewModel, binding.root) {

    val binding = binding
    private val transparentBackground = transparentBackground
    /**
     * Lazy without synchronization; built on the first getEventTracker call, and the adapter
     * receives this same helper instance.
     */
    private val pluginHelper by lazy(LazyThreadSafetyMode.NONE) {
        ChildEventHelper(viewModel)
    }

    override fun getEventTracker(): ChildEventHelper {
        return pluginHelper
    }

    override fun isCompact(): Boolean {
        return true
    }

    /**
     * Created on the first bind with a non-empty list. Its status listener writes pluginStatus
     * only while userToggled is false, so adapter updates are ignored once the user has clicked.
     */
    private val pluginAdapter by lazy {
        CustomGamePluginAdapter(getContext(), viewModel, getEventTracker(), object : CustomGamePluginAdapter.StatusChangeListener {
            override fun statusChange(status: PluginDisplayStatus) {
                if (!userToggled) {
                    pluginStatus = status
                }
            }

        })
    }
    /**
     * DEFAULT means no status has been chosen yet for this holder.
     */
    private var pluginStatus = PluginDisplayStatus.DEFAULT
    private var userToggled = false

    init {
        // No item animator, so a status change redraws nested items without change animations.
        binding.recycler.itemAnimator = null
    }

    private fun getContext(): Context {
        return itemView.context
    }

    /**
     * notifyPluginCallback is invoked only from a click that passed the header check and changed
     * pluginStatus.
     */
    fun bindItem(item: CardItem, notifyPluginCallback: () -> Unit) {
        super.bind(item)
        if (item is GamePluginItem) {
            fillExposureEvent(item)
            val gameList = item.gameList
            // An empty list passes true to all three setViewGoneOrVisible calls and detaches the
            // adapter; a non-empty list passes false.
            if (gameList.isEmpty()) {
                binding.pluginHead.setViewGoneOrVisible(true)
                binding.pluginExtend.setViewGoneOrVisible(true)
                binding.pluginExtendContainer.setViewGoneOrVisible(true)
                binding.recycler.adapter = null
            } else {
                binding.pluginHead.setViewGoneOrVisible(false)
                binding.pluginExtend.setViewGoneOrVisible(false)
                binding.pluginExtendContainer.setViewGoneOrVisible(false)
                if (transparentBackground) {
                    itemView.setBackgroundColor(com.tencent.qqmini.union.ad.R.color.transparent.getColorByIdWithContext(getContext()))
                }
                // Only a bind that still sees DEFAULT asks FeatureSwitch; later binds keep the
                // stored or user-chosen status.
                if (pluginStatus == PluginDisplayStatus.DEFAULT)
                    pluginStatus = FeatureSwitch.getInitialStatus(gameList)

                // The adapter is attached once and reused; later binds only push the new status
                // and list.
                if (binding.recycler.adapter == null) {
                    binding.recycler.adapter = pluginAdapter
                }
                pluginAdapter.setPluginStatus(pluginStatus)
                pluginAdapter.setGameList(gameList)

                // 底部按钮区域
                if (pluginStatus == PluginDisplayStatus.OPEN_AND_BUTTON || pluginStatus == PluginDisplayStatus.OPEN_TWO_AND_BUTTON) {
                    // Both button statuses show the bottom bar and hide the header arrow.
                    // OPEN_TWO_AND_BUTTON labels it 展开 in primary color, and OPEN_AND_BUTTON
                    // labels it 收起 in secondary color.
                    binding.pluginExtendContainer.isVisible = true
                    binding.imgPluginExtend.isVisible = false
                    if (pluginStatus == PluginDisplayStatus.OPEN_TWO_AND_BUTTON) {
                        binding.pluginExtend.text = "展开"
                        binding.imgExtend.setImageResource(com.gh.gamecenter.R.drawable.home_plugin_bottom_open)
                        binding.pluginExtend.setTextColor(R.color.text_primary.getColorByIdWithContext(getContext()))
                    } else {
                        binding.pluginExtend.text = "收起"
                        binding.imgExtend.setImageResource(com.gh.gamecenter.R.drawable.home_plugin_bottom_close)
                        binding.pluginExtend.setTextColor(R.color.text_secondary.getColorByIdWithContext(getContext()))
                    }
                } else {
                    binding.pluginExtendContainer.isVisible = false
                    binding.imgPluginExtend.isVisible = true
                }

                // CLOSE leaves 16dp under the head icon; every other status leaves 8dp.
                if (pluginStatus == PluginDisplayStatus.CLOSE) {
                    binding.imgPluginExtend.setImageResource(com.gh.gamecenter.R.drawable.home_plugin_open)
                    val lp = binding.pluginHeadIcon.layoutParams as ViewGroup.MarginLayoutParams
                    lp.bottomMargin = dpToPx(16F)
                    binding.pluginHeadIcon.layoutParams = lp
                } else {
                    binding.imgPluginExtend.setImageResource(com.gh.gamecenter.R.drawable.home_plugin_close)
                    val lp = binding.pluginHeadIcon.layoutParams as ViewGroup.MarginLayoutParams
                    lp.bottomMargin = dpToPx(8F)
                    binding.pluginHeadIcon.layoutParams = lp
                }
                // The count is the list size, so a list of three games puts 3 into the tip.
                binding.txtUpgradeTips.text = String.format(Locale.getDefault(), "你有%d个游戏可以升级插件版", gameList.size)
                val listener = { view: View ->
                    // 头部只在底部按钮区域隐藏时响应点击
                    if (view.id != R.id.plugin_head || binding.pluginExtendContainer.visibility == View.GONE) {
                        // Toggle trace: OPEN or OPEN_AND_BUTTON becomes CLOSE, CLOSE becomes OPEN,
                        // and OPEN_TWO_AND_BUTTON becomes OPEN_AND_BUTTON.
                        if (pluginStatus != PluginDisplayStatus.CLOSE && pluginStatus != PluginDisplayStatus.OPEN_TWO_AND_BUTTON) {
                            pluginStatus = PluginDisplayStatus.CLOSE
                        } else {
                            if (pluginStatus == PluginDisplayStatus.CLOSE)
                                pluginStatus = PluginDisplayStatus.OPEN
                            if (pluginStatus == PluginDisplayStatus.OPEN_TWO_AND_BUTTON)
                                pluginStatus = PluginDisplayStatus.OPEN_AND_BUTTON
                        }
                        userToggled = true
                        // Drops the nested list's cached item views before the callback, so none
                        // cached under the old status are reused.
                        binding.recycler.recycledViewPool.clear()
                        notifyPluginCallback()
                    }
                    val buttonName = if (pluginStatus == PluginDisplayStatus.CLOSE || pluginStatus == PluginDisplayStatus.OPEN_TWO_AND_BUTTON)
                        "收起" else "展开"

                    getEventTracker().trackClick(buttonName, null)
                }
                // The header and the bottom bar run the same listener. The tracking call runs even
                // when a header click is ignored.
                binding.pluginExtendContainer.setOnClickListener {
                    listener(it)
                }
                binding.pluginHead.setOnClickListener {
                    listener(it)
                }
            }
        }
    }

    /**
     * Writes into every game entity of the item, in place, inside the AdManager.execute block.
     */
    private fun fillExposureEvent(item: GamePluginItem) {
        AdManager.execute(true) {
            item.gameList.forEachIndexed { index, gameEntity ->
                gameEntity.pageInfo = pageLocation.pageInfo
                // The index is the game's position in the list and item.position is the card's
                // position, so the second game of a card yields index 1.
                gameEntity.exposureEvent = ExposureEventFactory.create(
                    gameEntity,
                    listOf(ExposureSource("插件化", "")),
                    exposureHelper.getSources(),
                    index,
                    item.position,
                    createTrackData(item)
                )
            }
        }
    }
}
