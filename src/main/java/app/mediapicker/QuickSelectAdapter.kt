/*
 * Shows a strip of thumbnails on the media preview screen, with a ring marking the selected one.
 * Items are read from the inherited data list, and the two comparison overrides define item
 * identity and content equality for it. A tap resolves a target index and passes it to
 * LocalMediaPreviewViewModel.selectPosition. When the view model asks for lookup by URI, the index
 * comes from findPositionByUri; otherwise it comes from item.media.f.
 */
package app.mediapicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feature.selector.LocalMediaPreviewViewModel
import com.gh.gamecenter.selector.databinding.ItemLocalMediaPreviewQuickSelectBinding

import com.gh.gamecenter.common.utils.goneIf
import app.tracking.layoutInflaterOf

import app.paging.DiffUtilAdapter

class QuickSelectAdapter(
    context: Context,
    private val viewModel: LocalMediaPreviewViewModel
) : DiffUtilAdapter<QuickSelectItem>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ThumbnailViewHolder) {
            holder.bind(item)
            holder.binding.root.setOnClickListener {
                // Items with f == -1 ignore taps unless the position is looked up by URI.
                if (item.media.f == -1 && !viewModel.shouldFindPositionByUri()) {
                    return@setOnClickListener
                }
                // For example, f = 4 selects index 4. An f of -1 only gets past the guard in URI
                // mode, where the 0 fallback is then replaced.
                var currentIndex =
                    if (item.media.f != -1) item.media.f else 0
                // URI lookup overrides any value taken from f.
                if (viewModel.shouldFindPositionByUri()) {
                    currentIndex = viewModel.findPositionByUri(item.media.contentUri)
                }
                viewModel.selectPosition(currentIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThumbnailViewHolder(
            ItemLocalMediaPreviewQuickSelectBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(
                null,
                parent.layoutInflaterOf(),
                parent,
                false
            ) as ItemLocalMediaPreviewQuickSelectBinding
        )
    }

    /**
     * Two items count as the same only when both the selection flag and contentUri match, so
     * toggling selection makes the row a different item. Two nulls compare equal.
     */
    override fun areItemsTheSame(oldItem: QuickSelectItem?, newItem: QuickSelectItem?): Boolean {
        return oldItem?.isSelected == newItem?.isSelected && oldItem?.media?.contentUri == newItem?.media?.contentUri
    }

    /**
     * Compares contentUri alone and ignores the selection flag.
     */
    override fun areContentsTheSame(oldItem: QuickSelectItem?, newItem: QuickSelectItem?): Boolean {
        return oldItem?.media?.contentUri == newItem?.media?.contentUri
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ThumbnailViewHolder(var binding: ItemLocalMediaPreviewQuickSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QuickSelectItem) {
            // Requests a 56 by 56 thumbnail from the media's content URI.
            ImageUtils.display(binding.thumbnailIv, item.media.contentUri, 56, 56)
            // The ring is only shown for the selected item
            binding.selectedRingView.goneIf(!item.isSelected)
        }
    }

}
