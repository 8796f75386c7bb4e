/*
 * Shows a home-feed section of recently played games. bindView sets the title and the more button
 * from the SubjectEntity, and on the first bind only it sets up a horizontal list. The list is
 * filled from RecentlyPlayManager's LiveData, not from the subject, through one observer that
 * startObserving registers and stopObserving removes. A scroll listener shows the end tip and a
 * right margin once the last item is fully visible.
 */
package com.gh.gamecenter.minigame.qq

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.ItemHomeRecentVgameBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.minigame.MiniGameRecentlyPlayListAdapter
import com.gh.gamecenter.R
import recentplay.RecentlyPlayManager

class JaltaLorRecentlyPlayViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    val binding: ItemHomeRecentVgameBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val adapterLazy = lazy {
        val context = binding.root.context
        MiniGameRecentlyPlayListAdapter(context)
    }
    private val adapter by adapterLazy

    /**
     * The bound reference reads adapter while the holder is being built, so the lazy adapter is
     * created then. Keeping this one observer instance lets removeObserver match the one that was
     * registered.
     */
    private val observer = Observer<List<GameEntity>>(adapter::submitList)

    fun bindView(subject: SubjectEntity) {
        // The end tip starts hidden on each bind, and only the scroll listener shows it again.
        binding.headerLabel.visibility = View.GONE
        binding.endTipView.visibility = View.GONE

        if (subject.showName) {
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.text = subject.name
        } else {
            binding.titleTv.visibility = View.GONE
        }

        val moreText = if ("change" == subject.buttonType) {
            // 换一批
            "换一批"
        } else when (subject.buttonType) {
            "more" -> "更多"
            "hide" -> ""
            else -> "全部"
        }
        binding.moreTv.text = moreText

        // 不为 "none" 的情况以后默认显示更多按钮
        when {

            // 需要显示“全部”或“更多”按钮
            subject.moreMode != null && subject.moreMode != "none" -> {
                binding.moreTv.visibility = View.VISIBLE
                binding.moreTv.text = if (subject.moreMode == "all") "全部" else "更多"
            }

            // 游戏数量不少于预定值时不显示“全部”按钮
            moreText == "全部" && subject.games != null && subject.games!!.size >= (subject.limit
                ?: 0) -> binding.moreTv.visibility = View.GONE

            // 隐藏按钮
            subject.buttonType == "hide" -> binding.moreTv.visibility = View.GONE

            else -> binding.moreTv.visibility = View.VISIBLE
        }

        if (binding.moreTv.visibility == View.VISIBLE && (binding.moreTv.text == "更多" || binding.moreTv.text == "全部")) {
            binding.moreTv.visibility = View.VISIBLE
        }
        // Setup runs once per RecyclerView, so a rebind adds no second decoration or scroll
        // listener.
        if (binding.gameRv.adapter == null) {
            val manager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.gameRv.layoutManager = manager
            binding.gameRv.itemAnimator = null
            binding.gameRv.adapter = adapter
            binding.gameRv.addItemDecoration(
                GridSpacingItemColorDecoration(
                    binding.root.context,
                    4,
                    0,
                    R.color.transparent
                )
            )
            binding.gameRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // RecyclerView reports dx and dy of zero after a layout changes the visible
                    // range, and only that call is handled here. With an empty list, both the
                    // position and itemCount - 1 are -1, so the end tip shows.
                    if (dx == 0) {
                        val lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()
                        if (lastVisibleItemPosition == binding.gameRv.adapter!!.itemCount - 1) {
                            // post runs the margin change after this callback returns, not during
                            // it.
                            binding.scrollContainer.post {
                                applyRightMargin()
                            }
                            binding.endTipView.visibility = View.VISIBLE
                        } else {
                            binding.scrollContainer.post {
                                resetRightMargin()
                            }
                            binding.endTipView.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    private fun applyRightMargin() {
        val layoutParams = binding.scrollContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = dpToPx(10f)
        binding.scrollContainer.layoutParams = layoutParams
    }

    private fun resetRightMargin() {
        val layoutParams = binding.scrollContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.rightMargin = 0
        binding.scrollContainer.layoutParams = layoutParams
    }

    fun startObserving() {
        // LiveData delivers only while lifecycleOwner is at least started, and it drops the
        // observer when the owner is destroyed.
        RecentlyPlayManager.getRecentGamesLiveData().observe(lifecycleOwner, observer)
    }

    fun stopObserving() {
        RecentlyPlayManager.getRecentGamesLiveData().removeObserver(observer)
    }
}
