/*
 * Shows a list of browsed games followed by one footer row, and switches between a normal mode,
 * where a tap opens the game detail, and a selection mode, where taps toggle ids and a bottom
 * popup bar offers select-all and batch delete. setMode drives this: any non-manager mode shows
 * the popup, and manager mode clears the selection and dismisses it. selectedIds is shared by row
 * binding, the click handlers and updateOptionBar, which redraws the bar after every change.
 * setListData rebuilds indexMap so the download callbacks can find rows and update their entryMap.
 * Deletions go through the view model.
 */
package history

import app.paging.BaseListAdapter
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.download.DownloadEntity
import app.ui.widget.DrawableFactory
import ui.progress.ProgressStateView
import app.install.GameItemViewHolder
import app.analytics.DownloadItemUtils
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.goneIf
import viewholder.GameItemHolder

class HistoryGameListAdapter(context: Context, private val viewModel: HistoryGameListViewModel) :
    BaseListAdapter<GameEntity>(context) {

    /**
     * Ids of checked rows in selection mode; each bind reads it to set the row's check state, so
     * rows must be rebound after it changes.
     */
    var selectedIds = arrayListOf<String>()
    private var optionPopup: PopupWindow? = null
    /**
     * Set only while the popup exists; updateOptionBar does nothing while it is null.
     */
    private var optionBinding: PopupHistoryOptionBinding? = null
    /**
     * Starts in manager mode, so the check icons are hidden and taps open the detail page until
     * setMode switches.
     */
    private var optionMode: ManageOption = ManageOption.OPTION_MANAGER

    // Key: game id + package names of its apks + position, value: position in the list
    val indexMap = hashMapOf<String, Int>()

    /**
     * Rows are the same when ids match; two null items also count as the same, since null == null.
     */
    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?) = oldItem?.id == newItem?.id

    /**
     * The map is cleared and rebuilt before the base class stores the list, so the keys match the
     * new positions.
     */
    override fun setListData(list: MutableList<GameEntity>?) {
        indexMap.clear()
        // Worked key: id "g1" with apks "a.b" and "c.d" at index 3 gives the key "g1a.bc.d3"
        // mapped to 3; the index suffix keeps repeated ids from overwriting each other.
        list?.forEachIndexed { index, game ->
            indexMap[game.id + game.packageNameList.fold("") { acc, apk -> acc + apk.packageName } + index] =
                index
        }
        super.setListData(list)
    }

    /**
     * One extra row for the footer, e.g. 5 games give 6 rows; an empty or null list gives 0 rows,
     * so no footer shows either.
     */
    override fun getItemCount() = if (items.isNullOrEmpty()) 0 else items.size + 1

    // The last row is the footer
    override fun getItemViewType(position: Int) = if (position == getItemCount() - 1) 101 else 2

    /**
     * Type 2 is a game row and any other type (101, the footer) gets the progress footer view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder =
        if (type == 2) {
            GameItemViewHolder(GameItemBinding.bind(mLayoutInflater.inflate(R.layout.game_item, parent, false)))
        } else {
            ProgressStateView(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GameItemViewHolder -> {
                val item = items[position]
                holder.apply {
                    bindWithBriefStyle(item)

                    bindServerType(item)

                    // The select icon is resized to 20dp square on every bind before its drawable
                    // and visibility are set.
                    binding.selectIv.layoutParams.apply {
                        val param = this as ConstraintLayout.LayoutParams
                        param.width = dpToPxFloat(20f)
                        param.height = dpToPxFloat(20f)
                        binding.selectIv.layoutParams = param
                    }
                    binding.selectIv.setImageDrawable(getDrawableRes(R.drawable.selector_ic_history))
                    // The check icon is only visible outside manager mode.
                    binding.selectIv.goneIf(optionMode == ManageOption.OPTION_MANAGER)
                    binding.selectIv.setChecked(selectedIds.contains(item.id))

                    // The position captured here is used later for the row refresh in onItemClick.
                    holder.itemView.setOnClickListener { v -> onItemClick(item, position, v) }
                    mContext.let {
                        DownloadItemUtils.setOnClickListener(
                            it,
                            binding.downloadBtn,
                            item,
                            "(浏览记录:游戏)",
                            "浏览记录:${item.gameKeyName}"
                        ) {
                            // After a download click the row is refreshed through
                            // DownloadItemUtils with this adapter.
                            DownloadItemUtils.notifyAdapterItem(holder, this@HistoryGameListAdapter)
                        }
                        DownloadItemUtils.updateItem(mContext, item, GameItemHolder(binding), false)
                    }
                    // A long press always opens the delete dialog, in either mode, and returns
                    // true so the press is consumed.
                    holder.itemView.setOnLongClickListener { v -> onItemLongClick(holder, item, v) }
                }
            }

            is ProgressStateView -> {
                // The footer reflects the adapter's current loading state and footer text, with
                // the view model passed in for retry.
                holder.resetPadding()
                holder.setRetryState(viewModel, mLoadingState, mFooterText, mFooterType)
            }
        }
    }

    private fun onItemClick(item: GameEntity, position: Int, view: View) {
        // Manager mode navigates; any other mode toggles the id in selectedIds instead.
        if (optionMode == ManageOption.OPTION_MANAGER) {
            GameDetailActivity.startGameDetailActivity(mContext, item.id, "(浏览记录:游戏)")
        } else {
            selectedIds.let {
                if (it.contains(item.id)) {
                    it.remove(item.id)
                } else {
                    it.add(item.id)
                }
            }
            // The bar is updated before the single row refresh so the count and select-all state
            // match the new selection.
            updateOptionBar()
            v(position)
        }
    }

    private fun onItemLongClick(
        holder: RecyclerView.ViewHolder,
        item: GameEntity,
        v: View
    ): Boolean {
        // The cast holds because only game rows get this listener; on confirm only this one game
        // is removed through the view model.
        DialogHelper.createAlertDialogWithDefaults(
            context = (holder as GameItemViewHolder).binding.root.context,
            title = "删除记录",
            message = "删除浏览记录将不可恢复，确定删除吗？",
            positiveText = "确定",
            negativeText = "取消",
            onPositive = {
                viewModel.removeGame(item)
            }
        )
        return true
    }

    /**
     * Builds a new binding and popup each time and shows it at the bottom of the activity window,
     * so mContext must be an AppCompatActivity.
     */
    private fun showOptionPopup() {
        optionBinding =
            PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext))
        // Focusable roots let the popup's own controls take touch and focus.
        optionBinding?.root?.isFocusable = true
        optionBinding?.root?.isFocusableInTouchMode = true
        optionPopup = PopupWindow(
            optionBinding?.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPxFloat(56f)
        )
        optionPopup?.showAtLocation(
            (mContext as AppCompatActivity).window.decorView,
            Gravity.BOTTOM,
            0,
            0,
        )

        optionBinding?.itemDelete?.setOnClickListener {
            onDeleteSelectedClick(it)
        }
        optionBinding?.checkAllCb?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(
                DrawableFactory.createCheckableSelector(mContext),
                null, null, null
            )
        }
        optionBinding?.checkAllCb?.setOnClickListener {
            onSelectAllClick(it)
        }
        // Called last so the new bar shows the current selection count and button state.
        updateOptionBar()
    }

    private fun onDeleteSelectedClick(v: View) {
        // The title shows the count at the moment the dialog is built; on confirm the ids go to
        // the view model, the selection is emptied and the bar redrawn.
        DialogHelper.createAlertDialogWithDefaults(
            context = mContext,
            title = "是否删除${selectedIds.size}条记录？",
            message = "提示：删除记录将不可恢复",
            positiveText = "删除",
            negativeText = "取消",
            onPositive = {
                viewModel.removeGamesByIds(selectedIds)
                selectedIds.clear()
                updateOptionBar()
            },
            config = DialogHelper.DialogConfig(
                titleCentered = true,
                contentCentered = true
            )
        )
    }

    private fun onSelectAllClick(v: View) {
        // The checkbox has already toggled when this runs, so checked means select everything and
        // unchecked means clear.
        if (optionBinding?.checkAllCb?.isChecked == true) {
            selectedIds.clear()
            // Duplicate ids are collapsed through the set, so selectedIds holds each id once.
            selectedIds.addAll(items.map { it.id }.toSet())
        } else {
            selectedIds.clear()
        }
        updateOptionBar()
        // All game rows are refreshed after a select-all change; the footer is outside the range.
        z(0, items.size)
    }

    private fun updateOptionBar() {
        optionBinding?.let {
            it.selectNumTv.text =
                if (selectedIds.isNullOrEmpty()) "" else "(${selectedIds.size})"
            it.itemDelete.background =
                getDrawableWithContext(
                    if (selectedIds.isNullOrEmpty()) R.drawable.bg_shape_f5_radius_999 else R.drawable.download_button_normal_style,
                    mContext
                )
            it.itemDelete.setTextColor(
                getColorWithContext(
                    if (selectedIds.isNullOrEmpty()) R.color.text_instance
                    else R.color.white,
                    mContext
                )
            )
            // Delete is disabled with an empty selection, matching the grey background and text
            // set above.
            it.itemDelete.isEnabled = !selectedIds.isNullOrEmpty()
            // Compares against distinct ids, e.g. 4 rows with two sharing an id need 3 selected
            // ids to show as all checked.
            it.checkAllCb.isChecked = selectedIds.size == items.distinctBy { game -> game.id }.size
        }
    }

    fun setMode(mode: ManageOption) {
        this.optionMode = mode
        when (mode) {
            ManageOption.OPTION_MANAGER -> {
                // Leaving selection mode drops the selection and the popup, so a later switch
                // builds a fresh one.
                selectedIds.clear()
                optionPopup?.dismiss()
                optionPopup = null
            }

            else -> {
                // A popup is only built when none exists or it is hidden, so repeated calls do not
                // stack popups.
                if (optionPopup == null || optionPopup?.isShowing == false) {
                    showOptionPopup()
                }
            }
        }
        // Every game row is refreshed so the check icons appear or disappear for the new mode.
        z(0, items.size)
    }

    fun onDownloadAdded(downloadEntity: DownloadEntity) {
        indexMap.keys.forEach {
            // Keys are matched by substring, so a key qualifies when both the package name and the
            // game id appear anywhere in it.
            if (it.contains(downloadEntity.packageName) && it.contains(downloadEntity.gameId)) {
                // The bound check skips indexes beyond the current items before the entry is
                // stored under its platform and the row refreshed.
                indexMap[it]?.takeIf { index -> items != null && index < items.size }?.run {
                    items[this].entryMap.put(downloadEntity.platform, downloadEntity)
                    v(this)
                }
            }
        }
    }

    fun onDownloadStatusRemoved(downloadStatus: EBDownloadStatus) {
        indexMap.keys.forEach {
            // Same key matching as onDownloadAdded, but the platform's entry is removed from the
            // row's entryMap instead.
            if (it.contains(downloadStatus.packageName) && it.contains(downloadStatus.gameId)) {
                indexMap[it]?.takeIf { index -> items != null && index < items.size }?.run {
                    items[this].entryMap.remove(downloadStatus.platform)
                    v(this)
                }
            }
        }
    }
}
