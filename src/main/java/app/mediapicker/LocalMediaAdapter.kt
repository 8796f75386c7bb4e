/*
 * Binds local media items into thumbnail cells whose selection state lives in
 * LocalMediaSelectionViewModel. Each bind loads the preview and sets the badge from the view
 * model: a check icon when the limit is 1, otherwise a numbered badge. In single-choice mode a tap
 * on the cell selects only that item and confirms at once. Otherwise the badge toggles selection
 * and the cell opens the preview. Bound preview views are recorded in thumbnailCache and handed to
 * openPreview, and replaceItems swaps the whole list.
 */
package app.mediapicker

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.common.databinding.LocalVideoItemBinding
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.selector.LocalMediaSelectionViewModel
import com.zhihu.matisse.internal.entity.Item

import extensions.SizeLimitedMap
import app.tracking.dpToPxFloat
import extensions.expandTouchArea
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.layoutInflaterOf

import com.gh.gamecenter.R

import app.utils.TimeUtils
import app.utils.ToastUtils2

class LocalMediaAdapter(
    val context: Context,
    val chooseType: String,
    val singleChoice: Boolean,
    val viewModel: LocalMediaSelectionViewModel
) : RecyclerView.Adapter<LocalVideoViewHolder>() {
    /**
     * Positions in this list are the ones passed to openPreview.
     */
    var items: List<Item> = ArrayList()
    /**
     * Holds preview views of bound rows keyed by item.c as a string, with 21 as its constructor
     * argument.
     */
    val thumbnailCache = SizeLimitedMap<String, View>(21)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LocalVideoViewHolder, position: Int) {
        val item = items[position]
        holder.binding.durationTv.goneIf(chooseType == MediaType.IMAGE.value)
        ImageUtils.display(
            holder.binding.preview,
            item.contentUri,
            200,
            200
        )
        // Divides e by 1000 before formatting; for example, 65000 is passed as 65.
        holder.binding.durationTv.text = TimeUtils.formatMinutesSeconds(item.e / 1000)
        if (singleChoice) {
            holder.binding.playIcon.visibility = View.GONE
            holder.binding.titleText.visibility = View.GONE
            holder.binding.checkImageView.visibility = View.GONE
        }

        // Every branch sets titleText and playIcon visibility, so a recycled holder doesn't keep
        // the badge state of its previous item.
        var icon: Int
        if (viewModel.isSelected(item)) {
            if (viewModel.maxSelectCount() == 1) {
                holder.binding.titleText.visibility = View.GONE
                icon = R.drawable.ic_video_check
            } else {
                holder.binding.titleText.visibility = View.VISIBLE
                holder.binding.titleText.typeface =
                    Typeface.createFromAsset(
                        context.assets,
                        "fonts/d_din_bold_only_number.ttf"
                    )
                // selectedIndexOf counts from zero, so the third selected item shows "3".
                holder.binding.titleText.text = "${viewModel.selectedIndexOf(item) + 1}"
                icon = R.drawable.ic_video_select_number
            }
            holder.binding.playIcon.visibility = View.VISIBLE
        } else {
            holder.binding.titleText.visibility = View.GONE
            holder.binding.playIcon.visibility = View.GONE
            icon = R.drawable.ic_video_normal
        }
        holder.binding.checkImageView.setImageResource(icon)
        holder.binding.checkImageView.expandTouchArea(8F.dpToPxFloat())
        holder.binding.checkImageView.setOnClickListener { v ->
            if (viewModel.isSelected(item)) {
                viewModel.removeSelection(item)
            } else {
                // A true return ends the tap. A false return shows a toast built from
                // maxSelectCount, worded for images or for videos.
                if (viewModel.addSelection(item)) {
                    return@setOnClickListener
                }
                if (chooseType == MediaType.IMAGE.value) {
                    ToastUtils2.showToast("至多选择${viewModel.maxSelectCount()}张图片")
                } else {
                    ToastUtils2.showToast("至多选择${viewModel.maxSelectCount()}条视频")
                }
            }
        }

        // Hides the badge views again because the selection branch above may have made titleText
        // and playIcon visible.
        if (singleChoice) {
            holder.binding.playIcon.visibility = View.GONE
            holder.binding.titleText.visibility = View.GONE
            holder.binding.checkImageView.visibility = View.GONE
            holder.itemView.setOnClickListener {
                viewModel.selectOnly(item)
                viewModel.confirmSelection()
            }
        } else {
            // The position is captured at bind time and used as the preview's starting index.
            holder.itemView.setOnClickListener {
                viewModel.openPreview(
                    false,
                    position,
                    item,
                    thumbnailCache
                )
            }
        }

        thumbnailCache.put(item.c.toString(), holder.binding.preview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalVideoViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
        // with attachToParent false, since RecyclerView attaches the row itself.
        return LocalVideoViewHolder(
            LocalVideoItemBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, parent.layoutInflaterOf(), parent, false) as LocalVideoItemBinding
        )
    }

    fun replaceItems(items: List<Item>?) {
        // Calls notifyDataSetChanged because no diff is computed here, so every visible row is
        // rebound.
        this.items = items as ArrayList<Item>
        notifyDataSetChanged()
    }

}
