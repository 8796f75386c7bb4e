/*
 * Binds the game-detail gift module, and only when the detail data carries a gift list. It styles
 * and labels the header. It drives the "more" link through setVisibleOrHide with the condition
 * dorsaniaCount <= 3, and fills an embedded list. Clicking "more" reports a module-click event
 * first. It then either switches the detail page to its gift tab through the view model, or opens
 * a standalone gift-list screen. The list adapter is built once and reused on later binds.
 */
package app.gamedetail.viewholder

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity
import app.gamedetail.GameDetailViewModel
import app.gamedetail.adapter.GameDorsaniaAdapter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setDrawable
import app.tracking.setVisibleOrHide
import gamedetail.dorsania.DorsaniaListFragment

class GameGiftViewHolder(
    val binding: ItemGameDetailRecyclerViewBinding,
    button: DownloadButton?,
    viewModel: GameDetailViewModel
) : GameDetailViewHolder(binding.root, button, viewModel) {

    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        // A null gift list returns here after super.bindData, so every view below keeps whatever
        // an earlier bind left in it.
        val libaos = data.linkDorsania ?: return
        with(binding) {
            titleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
            moreTv.setTextColor(getColorWithContext(R.color.text_theme, context))
            moreTv.setDrawable(getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))
            titleTv.text = "游戏礼包"
            moreTv.setVisibleOrHide(data.dorsaniaCount <= 3) {
                moreTv.text = "更多"
                moreTv.setOnClickListener {
                    // The report is sent before navigating, with the click position fixed to "右上角"
                    // and the current button text as link type.
                    SensorsBridge.reportGameDetailModuleClick(
                        gameId = gameId,
                        gameName = gameName,
                        gameType = gameType,
                        position = "右上角",
                        moduleType = moduleType,
                        title = "游戏礼包",
                        sequence = sequence,
                        linkType = buttonText
                    )
                    // This is true only when the tab list has loaded and holds a "dorsania" tab. A
                    // null tab list falls through to the standalone gift list.
                    val isSupportGameDorsaniaPage = (viewModel.gameTabsLive.value?.data as List<GameDetailTabEntity>?)
                        ?.find { it.type == "dorsania" } != null

                    if (isSupportGameDorsaniaPage) {
                        // 跳转礼包 Tab
                        viewModel.dispatchLinkType("dorsania")
                    } else {
                        // 跳转简版游戏礼包
                        context.startActivity(ShellActivity.buildIntent(context, ShellActivity.Type.SIMPLE_DORSANIA_LIST, DorsaniaListFragment.buildArguments(viewModel.game, false)))
                    }
                }
            }

            // Setup runs only while the list has no GameDorsaniaAdapter, usually the first bind.
            // It sets nested scrolling, the change animation flag, the layout manager and the
            // adapter. Later binds skip straight to the else branch.
            if (recyclerView.adapter !is GameDorsaniaAdapter) {
                recyclerView.isNestedScrollingEnabled = false
                (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = GameDorsaniaAdapter(
                    context,
                    libaos,
                    viewModel.game?.id ?: "",
                    viewModel.game?.name ?: "",
                    true,
                    createTrackData().apply {
                        // The tracking data built for this holder is tagged with the module name
                        // before the adapter keeps it.
                        this.moduleName = "游戏礼包"
                    },
                    buttonTextProvider = {
                        buttonText
                    })
            } else {
                (recyclerView.adapter as GameDorsaniaAdapter).run {
                    // Swaps in the new list, then marks rows 0 through itemCount - 1 as changed so
                    // each visible row rebinds. With change animations off, the rows update
                    // without a cross-fade.
                    setLibaos(libaos)
                    notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }
}
