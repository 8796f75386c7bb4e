/*
 * Keeps the sticky header over the download list in step with scrolling. On each scroll it looks
 * at the first visible row and shows the header only when that row has item type 2. It labels the
 * header as downloading with the start-all button, or, when finished entries exist and that row
 * isn't downloading, as completed without the button. It slides the header up as one row scrolls
 * off, and then refreshes the fragment's downloading hint.
 */
package app.download

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R

/**
 * 下载列表滚动监听，更新顶部悬浮栏
 *
 */
class GameDownloadScrollListener(
    val manager: LinearLayoutManager,
    val fragment: GameDownloadFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
        val list = fragment.listAdapter.currentList
        // `getOrNull` leaves the item null for -1 or a stale index.
        val firstVisibleItem = list.getOrNull(firstVisibleItemPosition)
        val itemType = fragment.listAdapter.getItemViewType(firstVisibleItemPosition)
        val binding = fragment.binding

        // 2 is the item type of a download entry
        if (fragment.viewModel.finishedEntities.isEmpty()) {
            if (itemType == 2) {
                binding.headContainer.visibility = View.VISIBLE
                binding.taskView.setText(R.string.downloading)
                binding.allStartView.visibility = View.VISIBLE
            } else {
                binding.headContainer.visibility = View.GONE
            }
        } else {
            if (itemType == 2) {
                binding.headContainer.visibility = View.VISIBLE
                // A null item counts as not downloading, so the header shows the completed label.
                if (firstVisibleItem?.isDownloading == true) {
                    binding.taskView.setText(R.string.downloading)
                    binding.allStartView.visibility = View.VISIBLE
                } else {
                    binding.taskView.text = "已完成"
                    binding.allStartView.visibility = View.GONE
                }
            } else {
                binding.headContainer.visibility = View.GONE
            }
        }
        // Applies only when the first visible row sits at the index equal to the finished count.
        // Its bottom then pushes the header: with a header height of 40 and a row bottom of 25,
        // `topMargin` becomes -15, and a bottom of 60 keeps it at 0.
        if (fragment.viewModel.finishedEntities.isNotEmpty() &&
            firstVisibleItemPosition == fragment.viewModel.finishedEntities.size
        ) {
            val firstVisibleItemView = manager.findViewByPosition(firstVisibleItemPosition)
            if (firstVisibleItemView != null) {
                val itemViewBottom = firstVisibleItemView.bottom
                if (itemViewBottom <= binding.headContainer.height) {
                    fragment.rparams.topMargin = itemViewBottom - binding.headContainer.height
                } else {
                    fragment.rparams.topMargin = 0
                }
                binding.headContainer.layoutParams = fragment.rparams
            }
        } else {
            // Any other row resets the margin so the header sits fully in place.
            fragment.rparams.topMargin = 0
            binding.headContainer.layoutParams = fragment.rparams
        }
        fragment.updateDownloadingHint()
    }
}
