/*
 * Binds a cursor of local media rows to thumbnail cells and keeps the user's ordered selection in
 * selectedItems, reporting it through callback after each change. With maxChooseSize 1 a tap
 * replaces the previous pick and shows a check icon. With a larger limit each pick shows its
 * 1-based order, and taps past the limit only show a toast. Each change calls
 * notifyDataSetChanged, so every visible order number is redrawn. Taps from the three post
 * entrances are also sent to AnalyticsTracker.
 */
package com.gh.gamecenter.qa.editor

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.databinding.LocalVideoItemBinding
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.ui.adapter.RecyclerViewCursorAdapter
import com.zhihu.matisse.internal.utils.PathUtils
import com.gh.common.util.ImageLoader
import app.utils.TimeUtils as ServerTimeUtils
import toast.ToastUtils
import helper.AnalyticsTracker

class LocalMediaAdapter(
    val context: Context,
    val mChooseType: String,
    val maxChooseSize: Int,
    val entrance: String,
    val callback: (ArrayList<Item>) -> Unit
) :
    RecyclerViewCursorAdapter<LocalVideoPreviewViewHolder>(null) {

    /**
     * Insertion order is the numbering shown on cells. The callback receives this same list
     * instance, and contains/remove depend on Item equality.
     */
    val selectedItems = ArrayList<Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalVideoPreviewViewHolder {
        return LocalVideoPreviewViewHolder(
            LocalVideoItemBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.local_video_item, parent, false))
        )
    }

    /**
     * Binds one cell from the cursor's current row: a 200x200 thumbnail loaded from a file URI
     * built with PathUtils, the duration, the selection icon and count, and a click handler for
     * this item.
     */
    override fun l(holder: LocalVideoPreviewViewHolder, cursor: Cursor?, i: Int) {
        val item = Item.g(cursor)
        holder.binding.durationTv.goneIf(mChooseType == LocalMediaActivity.MediaType.IMAGE.value)

        val uri = "file:///${PathUtils.getPath(context, item.a())}"
        ImageUtils.INSTANCE.loadResizedImage(holder.binding.preview, Uri.parse(uri), 200, 200)
        holder.binding.durationTv.text = ServerTimeUtils.formatDuration(item.e / 1000)

        // Selected in single mode gives the selected icon, selected in multi mode gives the
        // background icon under the order number, and unselected gives the normal icon.
        val drawRes = if (selectedItems.contains(item)) {
            if (maxChooseSize == 1) {
                R.drawable.ic_choose_media_selected.toDrawable(context)
            } else {
                R.drawable.ic_choose_media_bg.toDrawable(context)
            }
        } else {
            R.drawable.ic_choose_media_normal.toDrawable(context)
        }
        holder.binding.checkImageView.setImageDrawable(drawRes)

        if (selectedItems.contains(item) && maxChooseSize > 1) {
            holder.binding.chooseCountTv.visibility = View.VISIBLE
            // For example, with A, B, C picked, C shows "3"; removing A renumbers B and C to 1 and
            // 2 on the next rebind.
            holder.binding.chooseCountTv.text = "${selectedItems.indexOf(item) + 1}"
        } else {
            holder.binding.chooseCountTv.visibility = View.GONE
        }


        holder.itemView.setOnClickListener {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
                notifyDataSetChanged()
                callback.invoke(selectedItems)
            } else {
                // Clearing first makes size 0, which is below 1, so a new tap in single mode swaps
                // the pick instead of hitting the limit toast.
                if (maxChooseSize == 1) {
                    selectedItems.clear() // 单选模式下原图片未选中并点击的时候
                }
                // With maxChooseSize 9 and nine items picked, the tap only shows the toast; the
                // list and callback are left alone.
                if (selectedItems.size < maxChooseSize) {
                    selectedItems.add(item)
                    notifyDataSetChanged()
                    callback.invoke(selectedItems)
                } else {
                    if (mChooseType == LocalMediaActivity.MediaType.IMAGE.value) {
                        ToastUtils.showToast("至多选择${maxChooseSize}张图片")
                    } else {
                        ToastUtils.showToast("至多选择${maxChooseSize}条视频")
                    }
                }
            }
            // Tracking runs on every tap from these entrances, whether the tap added, removed or
            // was refused.
            if (entrance == "发帖子" || entrance == "发提问帖" || entrance == "发视频帖") {
                val entrance = if (entrance == "发帖子") {
                    "帖子"
                } else if (entrance == "发提问帖") {
                    "提问帖"
                } else {
                    "视频帖"
                }
                val mediaType = if (mChooseType == LocalMediaActivity.MediaType.IMAGE.value) {
                    "图片"
                } else {
                    "视频"
                }
                AnalyticsTracker.trackLocalMediaClick("click_radio_button", entrance, mediaType)
            }
        }
    }

    /**
     * Returns 0 for every position and cursor.
     */
    override fun j(pos: Int, cursor: Cursor?): Int {
        return 0
    }

}
