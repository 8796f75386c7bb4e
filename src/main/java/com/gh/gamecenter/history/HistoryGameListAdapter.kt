package com.gh.gamecenter.history

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.game.GameItemViewHolder
import app.tracking.DialogHelper
import download.DownloadHelper
import app.ui.widget.DrawableFactory
import history.ManageOption
import ma.SearchLogFormatter

class HistoryGameListAdapter(context: Context,
                             private val mViewModel: HistoryGameListViewModel) : ListAdapter<GameEntity>(context) {

    private var popupWindow: PopupWindow? = null
    private var optionBinding: PopupHistoryOptionBinding? = null
    private var option = ManageOption.OPTION_MANAGER
    private var selectedIds: ArrayList<String> = arrayListOf()

    /**
     * Rows match by gameId alone, so two entries with a null gameId also count as the same item.
     */
    override fun areItemsTheSame(oldItem: GameEntity?, newItem: GameEntity?): Boolean {
        return oldItem?.id == newItem?.id
    }

    fun setOption(option: ManageOption) {
        this.option = option
        // Leaving manager mode drops the selection and the popup; any other mode opens the popup
        // only if it is not already on screen.
        when (option) {
            ManageOption.OPTION_MANAGER -> {
                selectedIds.clear()
                popupWindow?.dismiss()
                popupWindow = null
            }
            else -> {
                if (popupWindow?.isShowing != true) {
                    showOptionPopup()
                }
            }
        }
        // Covers the game rows only, not the footer, so every checkbox rebinds to the new mode.
        notifyItemRangeChanged(0, mEntityList.size)
    }

    private fun refreshOptionBar() {
        optionBinding?.let {
            // With no selection the count label is blank and the delete button is disabled.
            it.selectNumTv.text = if (selectedIds.isEmpty()) "" else "(${selectedIds.size})"
            it.itemDelete.background = getDrawableByIdWithContext(if (selectedIds.isEmpty()) R.drawable.background_subject_option_delete else R.drawable.background_button_ff3b30_4, mContext)
            it.itemDelete.setTextColor(getColorByIdWithContext(if (selectedIds.isEmpty()) R.color.text_disabled else R.color.white, mContext))
            it.itemDelete.isEnabled = selectedIds.isNotEmpty()

            // Compares counts only, so this holds only while selectedIds contains ids from the
            // current list.
            it.checkAllCb.isChecked = selectedIds.size == mEntityList.size
        }
    }

    /**
     * Returns the live list, so a caller that changes it changes the adapter's selection.
     */
    fun getSelectedIds(): ArrayList<String> {
        return selectedIds
    }

    /**
     * Replaces the list reference without refreshing the bar or the rows.
     */
    fun setSelectedIds(selectedIds: ArrayList<String>) {
        this.selectedIds = selectedIds
    }

    private fun showOptionPopup() {
        val h = dpToPx(56f)
        optionBinding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext))
        optionBinding?.let {
            it.root.isFocusable = true
            it.root.isFocusableInTouchMode = true
            popupWindow = PopupWindow(it.root, ViewGroup.LayoutParams.MATCH_PARENT, h)
            // Requires mContext to be an AppCompatActivity; the 56dp bar sits at the bottom of its
            // decor view.
            popupWindow?.showAtLocation((mContext as AppCompatActivity).window.decorView, Gravity.BOTTOM, 0, 0)

            it.itemDelete.setOnClickListener {
                showDeleteConfirm()
            }

            it.checkAllCb.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(mContext), null, null, null)
            it.checkAllCb.setOnClickListener {
                onSelectAllClick()
            }

            refreshOptionBar()
        }
    }

    private fun showDeleteConfirm() {
        DialogHelper.buildAlertDialog(mContext, "是否删除${selectedIds.size}条记录？",
                "提示：删除记录将不可恢复", "删除", "取消",
                {
                    // The selection is cleared after the removal request, and the bar then turns
                    // back to its disabled state.
                    mViewModel.removeHistoryGames(selectedIds)
                    selectedIds.clear()
                    refreshOptionBar()
                },
                config = DialogHelper.DialogConfig(showClose = true, showCancel = true))
    }

    private fun onSelectAllClick() {

        // The checkbox has already toggled before this listener runs, so isChecked is the new
        // state.
        if (optionBinding?.checkAllCb?.isChecked == true) {
            selectedIds.clear()
            selectedIds.addAll(mEntityList.map { it.id })
        } else {
            selectedIds.clear()
        }
        refreshOptionBar()
        notifyItemRangeChanged(0, mEntityList.size)
    }

    /**
     * In manager mode a tap opens the game detail; in other modes it toggles that game's
     * selection.
     */
    private fun onItemClick(entity: GameEntity, position: Int) {
        if (option == ManageOption.OPTION_MANAGER) {
            GameDetailActivity.startGameDetailActivity(mContext, entity.id, "(浏览记录:游戏)")
        } else {
            if (selectedIds.contains(entity.id)) {
                selectedIds.remove(entity.id)
            } else {
                selectedIds.add(entity.id)
            }
            refreshOptionBar()
            // position is the one captured when the row was bound.
            notifyItemChanged(position)
        }
    }

    private fun onItemLongClick(holder: RecyclerView.ViewHolder, entity: GameEntity) {
        // Only game rows install this listener, so the cast holds.
        val h = holder as GameItemViewHolder
        DialogHelper.buildAlertDialog(h.binding.root.context, "删除记录", "删除浏览记录将不可恢复，确定删除吗？",
                "确定", "取消", {
            mViewModel.removeHistoryGame(entity)
        })
    }

    override fun getItemCount(): Int {
        // One extra slot for the footer when there is any content
        return if (!mEntityList.isNullOrEmpty()) mEntityList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The last slot is always the footer; onCreateViewHolder treats every type except 2 as
            // a footer.
            itemCount - 1 -> 101
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {

            val entity = mEntityList[position]

            holder.bind(entity, "", false, false)
            holder.updateServerType(entity)

            // The shared game_item layout is resized to 20dp on every bind, so recycled rows keep
            // the same size.
            holder.binding.selectIv.layoutParams = (holder.binding.selectIv.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = dpToPx(20f)
                height = dpToPx(20f)
            }
            holder.binding.selectIv.setImageDrawable(getDrawableById(R.drawable.selector_ic_history))
            holder.binding.selectIv.setViewGoneOrVisible(option == ManageOption.OPTION_MANAGER)
            // Check state comes from selectedIds, so rebinding shows the current selection.
            holder.binding.selectIv.isChecked = selectedIds.contains(entity.id)

            holder.itemView.setOnClickListener { onItemClick(entity, position) }
            DownloadHelper.bindDownloadButton(mContext, holder.binding.downloadBtn, entity, position,
                    this, "(浏览记录:游戏)", SearchLogFormatter.buildString("浏览记录", ":", entity.name))
            DownloadHelper.registerViewHolder(GameViewHolder(holder.binding))
            holder.itemView.setOnLongClickListener {
                onItemLongClick(holder, entity)
                return@setOnLongClickListener true
            }

        } else if (holder is FooterViewHolder) {
            holder.resetPadding()
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = inflater.inflate(R.layout.game_item, parent, false)
                val binding = GameItemBinding.bind(view)
                GameItemViewHolder(binding)
            }
            else -> {
                val v = inflater.inflate(R.layout.footer_loading, parent, false)
                FooterViewHolder(v)
            }
        }
    }
}
