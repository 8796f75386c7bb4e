/*
 * Shows local media items in a grid, drawing each thumbnail, duration label and selection badge
 * from state held in LocalMediaViewModel. Tapping the check icon adds or removes the item through
 * the view model. Tapping the cell either picks that one item and confirms it (single mode) or
 * opens a preview that is handed the cached thumbnail views. submitList replaces the whole list
 * and redraws every row.
 */
package com.gh.gamecenter.feature.selector

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import utils.SizeLimitedMap as CacheMap
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.LocalVideoItemBinding
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.zhihu.matisse.internal.entity.Item
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import app.utils.TimeUtils
import toast.ToastUtils

class LocalMediaAdapter(val context: Context, private val chooseType: String, val singleMode: Boolean, private val viewModel: LocalMediaViewModel) : RecyclerView.Adapter<LocalVideoPreviewViewHolder>() {

    var items: List<Item> = mutableListOf()
    /**
     * Maps each item's uri string to the preview view last bound for it; onBindViewHolder fills it
     * and selectMedia receives it so the preview can find the matching thumbnail.
     */
    val previewViews = CacheMap<String, View>(21)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LocalVideoPreviewViewHolder, position: Int) {
        val item = items[position]
        holder.binding.durationTv.setViewGoneOrVisible(chooseType == MediaType.IMAGE.value)
        ImageUtils.INSTANCE.loadResizedImage(holder.binding.preview, item.contentUri, 200, 200)
        // Duration is divided by 1000 before formatting, so an item with duration 65000 is passed
        // as 65.
        holder.binding.durationTv.text = TimeUtils.formatMinutesSeconds(item.duration / 1000)
        if (singleMode) {
            holder.binding.coverView.visibility = View.GONE
            holder.binding.chooseCountTv.visibility = View.GONE
            holder.binding.checkImageView.visibility = View.GONE
        }

        val resId: Int
        // When exactly one item is selected it gets a plain check drawable with no number; with
        // several selected, each shows its one-based order, e.g. selected index 2 displays 3.
        if (viewModel.isSelected(item)) {
            if (viewModel.getSelectedCount() == 1) {
                holder.binding.chooseCountTv.visibility = View.GONE
                resId = R.drawable.ic_choose_media_selected
            } else {
                holder.binding.chooseCountTv.visibility = View.VISIBLE
                holder.binding.chooseCountTv.typeface = Typeface.createFromAsset(context.assets, "fonts/d_din_bold_only_number.ttf")
                holder.binding.chooseCountTv.text = (viewModel.getSelectedIndex(item) + 1).toString()
                resId = R.drawable.background_shape_theme_radius_999
            }
            holder.binding.coverView.visibility = View.VISIBLE
        } else {
            holder.binding.chooseCountTv.visibility = View.GONE
            holder.binding.coverView.visibility = View.GONE
            resId = R.drawable.ic_choose_media_normal
        }

        holder.binding.checkImageView.setImageResource(resId)
        holder.binding.checkImageView.enlargeTouchArea(dpToPx(8f))
        // The listener makes no notify call itself, so a row shows its new selection only after
        // the adapter is rebound.
        holder.binding.checkImageView.setOnClickListener {
            if (viewModel.isSelected(item)) { // 如果已经选中，取消选中
                viewModel.unselect(item)
            } else { // 选中
                val selected = viewModel.addItem(item)
                // A false result from addItem means the limit is reached; the toast reports the
                // current selected count as that limit.
                if (!selected) { // 选择已经达到上限
                    if (chooseType == MediaType.IMAGE.value) { // 选择图片达到上限
                        ToastUtils.show("至多选择${viewModel.getSelectedCount()}张图片")
                    } else {  // 选择视频达到上限
                        ToastUtils.show("至多选择${viewModel.getSelectedCount()}条视频")
                    }
                }
            }
        }

        // This runs after the selection branch, which may have made the cover and count visible
        // again, so single mode ends with them hidden.
        if (singleMode) { // 单选时，隐藏选择按钮
            holder.binding.coverView.visibility = View.GONE
            holder.binding.chooseCountTv.visibility = View.GONE
            holder.binding.checkImageView.visibility = View.GONE
            holder.itemView.setOnClickListener {
                viewModel.selectSingle(item)
                viewModel.confirmSelection()
            }
        } else {
            holder.itemView.setOnClickListener {
                // Passes the position captured at bind time, together with previewViews.
                viewModel.selectMedia(false, position, item, previewViews)
            }
        }
        // Recorded on every bind, so a uri's entry points at the view most recently bound to it.
        previewViews.put(item.uri.toString(), holder.binding.preview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalVideoPreviewViewHolder {
        return LocalVideoPreviewViewHolder(LocalVideoItemBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    fun submitList(list: List<Item>?) {
        // No diff is computed, so every row is redrawn.
        this.items = list as ArrayList<Item>
        notifyDataSetChanged()
    }
}
