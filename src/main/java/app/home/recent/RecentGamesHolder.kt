/*
 * Shows a horizontal row of recently played mini games in the home list, with a title and a "more"
 * label driven by the subject. bind sets the header and, only once per holder, configures the
 * RecyclerView with the shared adapter, a divider decoration and a scroll listener. register and
 * unregister attach and detach an observer on the repository's LiveData, which pushes each game
 * list into the adapter. The scroll listener adds an end margin and shows the divider when the
 * last item is fully visible.
 */
package app.home.recent

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import app.ui.widget.GridDividerItemDecoration
import app.tracking.dpToPxFloat
import com.gh.gamecenter.minigame.MiniGameRecentlyPlayListAdapter
import minigame.MiniGameRepository

class RecentGamesHolder(private val lifecycleOwner: LifecycleOwner, val binding: ItemHomeRecentVgameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Although lazy, this is created when the holder is built, because the bound reference in
     * recentObserver evaluates adapter immediately.
     */
    private val adapter by lazy { MiniGameRecentlyPlayListAdapter(binding.root.context) }
    private val recentObserver = Observer<List<GameEntity>>(adapter::submitGames)

    fun bind(subject: SubjectEntity) {
        binding.vspaceImage.visibility = View.GONE
        binding.divider.visibility = View.GONE
        if (subject.showName) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = subject.name
        } else {
            binding.titleText.visibility = View.GONE
        }
        // The "hide" type yields an empty label, which the visibility logic below also hides.
        val moreStyle = when {
            "change" == subject.moreButtonType -> "换一批"
            "more" == subject.moreButtonType -> "更多"
            "hide" == subject.moreButtonType -> ""
            else -> "全部"
        }
        binding.moreText.text = moreStyle
        // With no display type (or "none"), the default label is hidden when every game is already
        // shown. For example, 4 games with total 4 hides it, and a null total counts as 0. A
        // non-empty display type always shows the label, picking the default text for "all" and
        // the other text otherwise.
        if (subject.moreDisplayType == null || subject.moreDisplayType == "none") {
            if (moreStyle == "全部" && subject.games != null && subject.games!!.size >= (subject.total ?: 0)) {
                binding.moreText.visibility = View.GONE
            } else {
                if (subject.moreButtonType == "hide") {
                    binding.moreText.visibility = View.GONE
                } else {
                    binding.moreText.visibility = View.VISIBLE
                }
            }
        } else {
            binding.moreText.visibility = View.VISIBLE
            if (subject.moreDisplayType == "all") {
                binding.moreText.text = "全部"
            } else {
                binding.moreText.text = "更多"
            }
        }
        if (binding.moreText.visibility == View.VISIBLE
            && (binding.moreText.text == "更多" || binding.moreText.text == "全部")
        ) {
            binding.moreText.visibility = View.VISIBLE
        }

        // A null adapter marks a holder that has not been set up yet, so the decoration and scroll
        // listener are added only once even after rebinding.
        if (binding.recyclerView.adapter == null) {
            val linearLayoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    binding.root.context,
                    4,
                    0,
                    R.color.transparent
                )
            )
            binding.recyclerView.addOnScrollListener(ScrollListener(linearLayoutManager, this))
        }
    }

    /**
     * The observer stays active with the owner's lifecycle until unregister removes it; callers
     * pair these two calls.
     */
    fun register() {
        MiniGameRepository.qqGamesLiveData.observe(lifecycleOwner, recentObserver)
    }

    fun unregister() {
        MiniGameRepository.qqGamesLiveData.removeObserver(recentObserver)
    }

    private class ScrollListener(
        private val manager: LinearLayoutManager,
        private val holder: RecentGamesHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView also calls onScrolled with 0, 0 after a layout pass, so this check runs
            // on layout changes and on horizontal scrolls, not on vertical-only callbacks.
            if (dy == 0) {
                // Once the last item is fully visible, add end margin and show the divider
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                // With an empty adapter, itemCount - 1 is -1, which equals the NO_POSITION value
                // the manager returns, so the margin branch runs.
                if (lastPosition == holder.binding.recyclerView.adapter!!.itemCount - 1) {
                    // The margin change is posted so it runs after the current scroll or layout
                    // callback finishes.
                    holder.binding.recyclerViewContainer.post {
                        showRightMargin(holder)
                    }
                    holder.binding.divider.visibility = View.VISIBLE
                } else {
                    holder.binding.recyclerViewContainer.post {
                        resetRightMargin(holder)
                    }
                    holder.binding.divider.visibility = View.GONE
                }
            }
        }

        companion object {

            private fun showRightMargin(holder: RecentGamesHolder) {
                // Reassigning layoutParams, instead of only mutating them, makes the container lay
                // itself out again with the new margin.
                holder.binding.recyclerViewContainer.layoutParams =
                    (holder.binding.recyclerViewContainer.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            rightMargin = 10F.dpToPxFloat()
                        }
            }

            private fun resetRightMargin(holder: RecentGamesHolder) {
                holder.binding.recyclerViewContainer.layoutParams =
                    (holder.binding.recyclerViewContainer.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            // Clears the end margin while the last item is not fully visible.
                            rightMargin = 0
                        }
            }
        }
    }
}
