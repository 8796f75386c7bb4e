/*
 * Binds the game gift module of the game detail page into one recycled row. bind first runs the
 * base binding, then stops if the data has no gift list. Otherwise it styles and titles the header
 * views and wires the "more" link, which logs an analytics click and then either switches to a
 * gift tab through GameDetailViewModel or starts ShellActivity. Last, the nested RecyclerView gets
 * a GameDorsaniaAdapter the first time, and on later binds the existing adapter just receives the
 * new list.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.adapter.GameDorsaniaAdapter
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.dorsania.DorsaniaListFragment
import helper.AnalyticsTracker

/**
 * Row holder that reads its game and tracking fields from the base holder and sends navigation
 * through the shared view model.
 */
class GameDetailGiftItemViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    downloadButton: DownloadButton?,
    viewModel: GameDetailViewModel
) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * The holder can be recycled, so every call re-applies colors, text and listeners instead of
     * relying on earlier state.
     */
    override fun bind(data: GameDetailData) {
        super.bind(data)

        // With no gift list the method returns early, leaving these views as an earlier bind set
        // them.
        val libaos = data.linkDorsania ?: return

        // Colors are resolved through the current context on each bind.
        binding.e.setTextColor(R.color.text_theme.getColorByIdWithContext(context))
        binding.c.setTextColor(R.color.text_title.getColorByIdWithContext(context))

        binding.c.setTextDrawables(R.drawable.ic_auxiliary_arrow_right_text_theme_12.getDrawableByIdWithContext(context))
        binding.e.text = "游戏礼包"

        val moreTv = binding.c

        // The more link depends on dorsaniaCount compared with 3; its text and click handler are set
        // only inside this callback.
        moreTv.setVisibilityWithCallback(data.dorsaniaCount <= 3) {
            moreTv.text = "更多"
            moreTv.setOnClickListener {
                // 游戏礼包更多点击
                AnalyticsTracker.logGameDetailModuleClick(
                    gameId = gameId,
                    gameName = gameName,
                    gameStatus = gameStatus,
                    entry = "右上角",
                    moduleType = moduleType,
                    eventType = "游戏礼包",
                    rankIndex = sequence,
                    downloadStatus = downloadStatusText
                )
                // If the tab list has a "dorsania" tab, the click opens that tab through the view
                // model; otherwise it starts the standalone gift list screen.
                if (viewModel.tabsLive.value?.data?.find { it.type == "dorsania" } != null) {
                    // Passes the same "dorsania" type string that the tab lookup above matched.
                    viewModel.openDorsaniaLink("dorsania")
                } else {
                    val args = DorsaniaListFragment.createArguments(
                        viewModel.gameEntity,
                        false
                    )
                    context.startActivity(
                        ShellActivity.getIntent(context, ShellActivity.Type.SIMPLE_DORSANIA_LIST, args)
                    )
                }
            }
        }

        // The adapter type check makes setup run once per RecyclerView; later binds skip
        // rebuilding the layout manager and adapter.
        if (binding.d.adapter !is GameDorsaniaAdapter) {
            // 禁用嵌套滚动
            binding.d.isNestedScrollingEnabled = false
            // 禁用 item 动画
            (binding.d.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
            // linearLayout
            binding.d.layoutManager =
                LinearLayoutManager(context)
            // A missing game entity yields empty name and id strings; pageNameSupplier reads
            // downloadStatusText only when the adapter calls it.
            binding.d.adapter = GameDorsaniaAdapter(
                context = context,
                libaos = libaos,
                gameName = viewModel.gameEntity?.name ?: "",
                gameId = viewModel.gameEntity?.id ?: "",
                isCollapse = true,
                listener = createTrackData().apply { moduleName = "游戏礼包" },
                pageNameSupplier = { downloadStatusText }
            )
        } else {
            (binding.d.adapter as GameDorsaniaAdapter).apply {
                // Only the list is swapped; the other constructor arguments stay as the first bind
                // set them.
                this.libaos = libaos
                // Refreshes positions 0 through itemCount, read after the new list is assigned.
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }
}
