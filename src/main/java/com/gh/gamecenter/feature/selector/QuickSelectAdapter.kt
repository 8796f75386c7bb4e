/*
 * Shows a strip of small thumbnails, each with a ring that reflects its selected flag, and moves
 * the main preview to the tapped entry through LocalMediaPreviewViewModel.setPosition. List
 * updates go through DiffUtilAdapter. Rows are matched by content uri and redrawn when either the
 * uri or the selected flag changes.
 */
package com.gh.gamecenter.feature.selector

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.DiffUtilAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.selector.databinding.ItemLocalMediaPreviewQuickSelectBinding
import app.mediapicker.PreviewListItem

class QuickSelectAdapter(context: Context, val viewModel: LocalMediaPreviewViewModel) : DiffUtilAdapter<PreviewListItem>(context) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is QuickSelectViewHolder) {
            holder.bindItem(item)
            holder.binding.root.setOnClickListener {
                // Entries with f == -1 ignore taps unless the position is looked up by uri.
                if (item.item.f == -1 && !viewModel.isAllAlbums()) return@setOnClickListener
                // In the all-albums view the position is looked up by content uri; otherwise the
                // entry's own f value is used, so an entry with f = 4 sets position 4.
                val index = if (viewModel.isAllAlbums()) {
                    viewModel.indexOfUri(item.item.contentUri)
                } else {
                    if (item.item.f != -1) {
                        item.item.f
                    } else {
                        0
                    }
                }
                viewModel.setPosition(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuickSelectViewHolder(ItemLocalMediaPreviewQuickSelectBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun isContentSame(oldItem: PreviewListItem?, newItem: PreviewListItem?): Boolean {
        // Including selected makes a selection toggle rebind the row so its ring updates, while
        // isItemSame ties row identity to the uri alone.
        return oldItem?.selected == newItem?.selected && oldItem?.item?.contentUri == newItem?.item?.contentUri
    }

    override fun isItemSame(oldItem: PreviewListItem?, newItem: PreviewListItem?): Boolean {
        return oldItem?.item?.contentUri == newItem?.item?.contentUri
    }


    class QuickSelectViewHolder(var binding: ItemLocalMediaPreviewQuickSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: PreviewListItem) {
            ImageUtils.INSTANCE.loadResizedImage(binding.thumbnailIv, item.item.contentUri, 56, 56)
            // Visibility is set on every bind, so a recycled row never keeps the ring state of the
            // entry it showed before.
            binding.selectedRingView.setViewGoneOrVisible(item.selected == false)
        }
    }
}
