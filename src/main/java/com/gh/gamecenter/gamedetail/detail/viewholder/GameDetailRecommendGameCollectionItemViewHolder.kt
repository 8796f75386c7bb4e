/*
 * Binds the game-collection recommendation module of the game detail page: it styles the header,
 * wires the right-hand link to two analytics calls and the collection square, and fills a
 * horizontal list. The last list bound is kept in boundCollectionList, so a later bind with an
 * equal list only redraws rows, while a different list gets a new GameCollectionAdapter.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setTextDrawables
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.adapter.GameCollectionAdapter
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import helper.AnalyticsTracker
import app.analytics.GameRouter

class GameDetailRecommendGameCollectionItemViewHolder(val binding: ItemGameDetailRecyclerViewBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * Last linkRecommendGameList handed to an adapter, null before the first build and compared
     * with equals in bind.
     */
    private var boundCollectionList: Any? = null

    override fun bind(data: GameDetailData) {
        super.bind(data)
        // Without recommended collections the bind stops after the base class has run, leaving
        // header and list unchanged.
        val recommendGameLists = data.linkRecommendGameList ?: return
        binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, context))
        binding.moreTv.setTextColor(getColorByIdWithContext(R.color.text_content, context))
        // 更多 彩色icon
        binding.moreTv.setTextDrawables(getDrawableByIdWithContext(com.gh.gamecenter.common.R.drawable.ic_auxiliary_arrow_right_12, context)?.apply {
            // SRC_ATOP tints the arrow's drawn pixels with the link text colour; if no drawable is
            // found, apply is skipped and null is passed on.
            setColorFilter(PorterDuffColorFilter(getColorByIdWithContext(R.color.text_content, context), PorterDuff.Mode.SRC_ATOP))
        })

        binding.titleTv.text = "游戏单推荐"
        binding.moreTv.visibility = View.VISIBLE
        binding.moreTv.text = "游戏单广场"
        // The listener reads the view model's game and source id when clicked, not when bound.
        binding.moreTv.setOnClickListener { view ->
            AnalyticsTracker.trackGameCollectionSquareClick(viewModel.gameEntity?.name ?: "", viewModel.gameEntity?.id ?: "")
            AnalyticsTracker.logGameDetailModuleClick(gameId, gameName, gameStatus, "右上角", moduleType, "游戏单推荐", sequence, downloadButtonStatus = downloadStatusText)
            GameRouter.openGameCollectionSquare(view.context, viewModel.sourceId ?: "")
        }

        // The adapter is built again only when the collection list changes. Other binds reuse it
        // and only redraw its current rows.
        if (binding.recyclerView.adapter !is GameCollectionAdapter || boundCollectionList != recommendGameLists) {
            boundCollectionList = recommendGameLists
            binding.recyclerView.apply {
                isNestedScrollingEnabled = false
                (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            // Game values are taken at build time, so game name X gives the path 游戏详情[X]:游戏单推荐 and
            // exposure value X+id; the trailing lambda lets the adapter read downloadStatusText
            // whenever it needs it.
            binding.recyclerView.adapter = GameCollectionAdapter(recommendGameLists, mGameId = viewModel.gameEntity?.id ?: "", mGameName = viewModel.gameEntity?.name ?: "", gameEntity = viewModel.gameEntity, mEntrance = viewModel.sourceId ?: "", mPath = "游戏详情[${viewModel.gameEntity?.name ?: ""}]:游戏单推荐", mBasicExposureSource = listOf(ExposureSource("游戏详情", (viewModel.gameEntity?.name ?: "") + "+" + (viewModel.gameEntity?.id ?: ""))), trackData = createTrackData().apply { moduleName = "游戏单推荐" }) { downloadStatusText }
        } else {
            // Change animations were turned off at build time, so redrawing rows 0 to itemCount
            // does not cross-fade.
            binding.recyclerView.adapter?.notifyItemRangeChanged(0, binding.recyclerView.adapter?.itemCount ?: 0)
        }
    }
}
