/*
 * Shows a user's saved or watched videos as rows followed by one footer row, in one of three
 * modes: normal browsing, multi-select, or pick mode. In normal browsing, taps open the video
 * detail or the author page. In multi-select, a popup at the bottom of the screen holds the
 * select-all and delete controls. In pick mode, a tapped video is returned to the calling
 * activity. Selection lives in selectedIds, which row binding, the popup's select-all and delete
 * handlers and updateSelectionViews all read and change. setOperationMode switches modes, opening
 * or dismissing the popup, and deletions are handed to mViewModel.
 */
package com.gh.gamecenter.collection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameRouter
import com.gh.gamecenter.R
import app.paging.BaseListAdapter
import app.ui.widget.DrawableFactory
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding
import com.gh.gamecenter.databinding.VideoNewItemBinding
import com.gh.gamecenter.entity.MyVideoEntity
import history.ManageOption
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setVisible
import com.gh.gamecenter.video.VideoViewHolder
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel

class VideoAdapter(
    context: Context,
    val mViewModel: VideoViewModel,
    val mVideoStyle: String,
    val pickMode: Boolean,
    val mEntrance: String,
) : BaseListAdapter<MyVideoEntity>(context) {

    private val ITEM_TYPE_VIDEO = 100
    private val ITEM_TYPE_FOOTER = 101

    /**
     * OPTION_MANAGER is treated as normal browsing; any other option turns on multi-select rows
     * and the popup.
     */
    private var operationMode = ManageOption.OPTION_MANAGER
    /**
     * Ids checked in multi-select; cleared when returning to OPTION_MANAGER and after a confirmed
     * delete.
     */
    var selectedIds = ArrayList<String>()

    /**
     * Stays null until showOptionPopup runs, and updateSelectionViews does nothing while it is
     * null; setOperationMode drops the window but keeps this binding.
     */
    private var binding: PopupHistoryOptionBinding? = null
    private var window: PopupWindow? = null

    /**
     * Entrance label for the detail screen; any style other than COLLECT gets the browsing-history
     * label.
     */
    private val sourceName: String
        get() {
            return if (mVideoStyle == VideoFragment.VideoStyle.COLLECT.value) "我的收藏-视频"
            else "浏览记录-视频"
        }

    /**
     * Pick mode hands back the video; browsing opens the detail with a location chosen by style;
     * multi-select toggles the id, then refreshes the popup and only this row.
     */
    private fun onItemClick(entity: MyVideoEntity, position: Int, it: View) {
        if (!pickMode) {
            if (operationMode == ManageOption.OPTION_MANAGER) {
                if (mVideoStyle == VideoFragment.VideoStyle.COLLECT.value) {
                    val location = VideoDetailContainerViewModel.VideoLocation.USER_FAVORITE_VIDEO.value
                    GameRouter.openVideoDetail(mContext, entity.id, location, false, entrance = sourceName)
                } else {
                    val location = VideoDetailContainerViewModel.VideoLocation.VIDEO_HOT.value
                    GameRouter.openVideoDetail(mContext, entity.id, location, false, entrance = sourceName)
                }
            } else {
                if (selectedIds.contains(entity.id)) {
                    selectedIds.remove(entity.id)
                } else {
                    selectedIds.add(entity.id)
                }
                updateSelectionViews()
                notifyItemChanged(position)
            }
        } else {
            // In pick mode the chosen video is handed back to the calling activity
            val intent = Intent().apply {
                putExtra(MyVideoEntity::class.java.simpleName, entity)
            }
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
            (mContext as AppCompatActivity).finish()
        }
    }

    /**
     * Only wired for browsing history outside pick mode; confirming removes this one entry through
     * the view model, and returning true consumes the long press.
     */
    private fun onItemLongClick(holder: RecyclerView.ViewHolder, entity: MyVideoEntity, it: View): Boolean {
        DialogHelper.buildAlertDialog(
            (holder as VideoViewHolder).binding.root.context,
            "删除记录",
            "删除浏览记录将不可恢复，确定删除吗？",
            "确定",
            "取消",
            {
                mViewModel.removeItem(entity)
            }
        )
        return true
    }

    private fun onItemAuthorClick(entity: MyVideoEntity, it: View) {
        GameRouter.openUserHome(mContext, entity.user.id)
    }

    /**
     * The dialog title shows the count at open time; confirming sends the ids to the view model,
     * then empties the selection so the popup shows nothing selected.
     */
    private fun onDeleteSelectedClick(it: View) {
        DialogHelper.buildAlertDialog(
            mContext, "是否删除${selectedIds.size}条记录？", "提示：删除记录将不可恢复", "删除", "取消",
            {
                mViewModel.removeByIds(selectedIds)
                selectedIds.clear()
                updateSelectionViews()
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * The checkbox has already toggled when this runs, so its new state decides: checked selects
     * every loaded item, unchecked clears all; then every video row is rebound.
     */
    private fun onSelectAllClick(it: View) {
        if (binding?.checkAllCb?.isChecked == true) {
            selectedIds.clear()
            selectedIds.addAll(items.map { it.id }.toList())
        } else {
            selectedIds.clear()
        }
        updateSelectionViews()
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Listeners are set on each bind and capture this position, which onItemClick later uses for
     * notifyItemChanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            val item = items[position]
            holder.bindItem(item)
            holder.binding.selectIv.setVisible(operationMode != ManageOption.OPTION_MANAGER)
            holder.binding.selectIv.isChecked = selectedIds.contains(item.id)
            holder.itemView.setOnClickListener {
                onItemClick(item, position, it)
            }
            if (!pickMode && mVideoStyle == VideoFragment.VideoStyle.BROWSING_HISTORY.value) {
                holder.itemView.setOnLongClickListener {
                    onItemLongClick(holder, item, it)
                }
            }
            if (!pickMode) {
                holder.binding.userInfo.setOnClickListener {
                    onItemAuthorClick(item, it)
                }
            }

        } else if (holder is ProgressStateView) {
            // The footer row reflects the list's loading, network-error and end-of-data flags.
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_FOOTER) {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(view)
        } else {
            val view = inflater.inflate(R.layout.video_new_item, parent, false)
            val binding = VideoNewItemBinding.bind(view)
            VideoViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the footer; an empty or null list gives zero rows, so no footer is
        // shown. With 5 items there are 6 rows.
        return if (!items.isNullOrEmpty()) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer, e.g. position 5 when there are 5 items.
        return if (position == itemCount - 1) {
            ITEM_TYPE_FOOTER
        } else {
            ITEM_TYPE_VIDEO
        }
    }

    /**
     * OPTION_MANAGER clears the selection and dismisses the popup; any other option opens the
     * popup unless it is already showing.
     */
    fun setOperationMode(option: ManageOption) {
        operationMode = option
        when (option) {
            (ManageOption.OPTION_MANAGER) -> {
                selectedIds.clear()
                window?.dismiss()
                window = null
            }
            else -> {
                if (window?.isShowing != true) {
                    showOptionPopup()
                }
            }
        }
        // Rebinds all video rows so their checkboxes appear or hide for the new mode.
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * With nothing selected, the delete button is greyed and disabled and the count is blank; with
     * 3 selected, it shows "(3)" and is enabled.
     */
    private fun updateSelectionViews() {
        val binding = binding ?: return
        binding.selectNumTv.text =
            if (selectedIds.isEmpty()) "" else "(${selectedIds.size})"
        binding.itemDelete.background =
            if (selectedIds.isEmpty()) {
                getDrawableWithContext(R.drawable.bg_shape_f5_radius_999, mContext)
            } else {
                getDrawableWithContext(R.drawable.download_button_normal_style, mContext)
            }
        binding.itemDelete.setTextColor(
            if (selectedIds.isEmpty()) getColorWithContext(
                R.color.text_instance,
                mContext
            ) else getColorWithContext(R.color.white, mContext)
        )
        binding.itemDelete.isEnabled = selectedIds.isNotEmpty()
        // Ticked only when the selection size equals the loaded item count.
        binding.checkAllCb.isChecked = selectedIds.size == items.size
    }

    /**
     * Builds a fresh binding and a full-width popup 56dp high, anchored at the bottom of the
     * activity's decor view, then syncs its controls with the current selection.
     */
    fun showOptionPopup() {
        binding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext))
        val bd = binding
        bd?.root?.isFocusable = true
        bd?.root?.isFocusableInTouchMode = true
        // A width of -1 is MATCH_PARENT.
        val popupWindow = PopupWindow(bd?.root, -1, dpToPxFloat(56f))
        window = popupWindow
        (mContext as AppCompatActivity).window.decorView.let {
            popupWindow.showAtLocation(it, Gravity.BOTTOM, 0, 0)
        }
        bd?.itemDelete?.setOnClickListener {
            onDeleteSelectedClick(it)
        }
        bd?.checkAllCb?.setCompoundDrawablesWithIntrinsicBounds(
            DrawableFactory.createCheckableSelector(mContext), null, null, null
        )
        bd?.checkAllCb?.setOnClickListener {
            onSelectAllClick(it)
        }
        updateSelectionViews()
    }
}
