/*
 * Binds one horizontal game-collection card: a cover image, a title, and a nested horizontal
 * RecyclerView of games driven by ImageSlideAdapter. The adapter is created on the first bind that
 * has games and is reused afterwards, with only its subject swapped. Whenever the inner list stops
 * scrolling, its horizontal offset is saved per adapter position into the shared
 * ScrollOffsetStore. That offset is restored when a recycled holder is bound at a different
 * position. Each scroll and each bind calls updateParallax, which slides the cover left and
 * changes the gradient overlay as the row scrolls.
 */
package com.gh.gamecenter.game.imageslide

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import app.extensions.pxToDp
import com.gh.gamecenter.databinding.GameImageSlideItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import scroll.ScrollOffsetStore
import app.ui.widget.DrawableFactory

class GameImageSlideViewHolder(val binding: GameImageSlideItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {
    /**
     * Position of the last saved offset. It starts at 0 and changes only when the inner list comes
     * to rest, so a mismatch with adapterPosition at bind time means the holder is now showing
     * another card.
     */
    private var boundPosition = 0
    /**
     * Non-null once the first bind has finished; it also acts as the flag that stops both scroll
     * listeners from being added again on later binds.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun bind(entity: GameEntity, imageClickListener: View.OnClickListener, entrance: String, offsetable: ScrollOffsetStore) {
        val context = binding.root.context
        ImageUtils.display(binding.gameImage, entity.image)

        binding.title.text = entity.name
        binding.gameImage.setOnClickListener(imageClickListener)
        // Runs only on the first bind, because scrollListener is assigned further down in that
        // same call.
        if (scrollListener == null) binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateParallax()
            }
        })

        binding.recyclerView.isNestedScrollingEnabled = false
        val data = entity.games
        if (data != null && data.isNotEmpty()) {
            binding.gradientBackground.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
            // First bind with games builds the adapter and a horizontal layout manager; later
            // binds reuse them.
            if (binding.recyclerView.adapter == null) {
                val adapter = ImageSlideAdapter(context, entity, imageClickListener, entrance)
                (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.adapter = adapter
            } else {
                val adapter = binding.recyclerView.adapter as ImageSlideAdapter
                adapter.updateSubject(entity)
                adapter.notifyDataSetChanged()
                if (boundPosition != adapterPosition) {
                    // 当前 position 的 布局 与之前不同, 此时应该恢复或重置偏移量
                    val position = adapterPosition
                    // A zero offset means nothing was saved or the row was at its start, so the
                    // list simply jumps back to the first item.
                    val offset = offsetable.getOffset(position)
                    if (offset == 0) {
                        binding.recyclerView.scrollToPosition(0)
                    } else {
                        // Moves by the gap between the saved and current offsets, e.g. saved 300px
                        // with current 120px scrolls 180px further right.
                        binding.recyclerView.scrollBy(offset - binding.recyclerView.computeHorizontalScrollOffset(), offset)
                    }
                }
            }
        } else {
            // With null or empty games, the row and its overlay are hidden and any existing
            // adapter is left untouched.
            binding.recyclerView.visibility = View.GONE
            binding.gradientBackground.visibility = View.GONE
        }

        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        boundPosition = adapterPosition
                        // Saved only when scrolling settles, not on every frame, and keyed by the
                        // card's position in the outer list.
                        offsetable.saveOffset(adapterPosition, recyclerView.computeHorizontalScrollOffset())
                    }
                }
            }

            binding.recyclerView.addOnScrollListener(scrollListener!!)
        }

        // Applies the parallax for the restored or reset offset at once, without waiting for a
        // scroll event.
        updateParallax()
    }

    // 根据横向滚动距离调整封面图的左边距与渐变遮罩的透明度
    private fun updateParallax() {
        val layoutParams = binding.gameImage.layoutParams
        // Converted to dp so the 30 and 180 thresholds below are in dp.
        val offset = pxToDp(binding.recyclerView.computeHorizontalScrollOffset().toFloat())
        val firstVisibleItemPosition: Int = (binding.recyclerView.layoutManager as? LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0
        // deltaX stays in 30..180; e.g. a 50dp offset on the first item gives 80, and any offset
        // past 180dp or a first visible item beyond 0 pins it at 180.
        val deltaX = if (offset > 180f || firstVisibleItemPosition > 0) {
            180
        } else if (offset < 0) {
            30
        } else {
            minOf(180, 30 + offset)
        }

        if (layoutParams is ConstraintLayout.LayoutParams) {
            // The cover shifts left by a quarter of deltaX, e.g. 80 gives -20dp and the maximum of
            // 180 gives -45dp.
            layoutParams.leftMargin = dpToPx((deltaX / 4).toFloat()) * -1
            binding.gameImage.layoutParams = layoutParams
        }

        // Maps deltaX 30..180 to 15..90 for the top colour's alpha, e.g. 80 gives about 40, while
        // the bottom alpha stays at 100.
        val parallaxOffset = deltaX / 180f * 90
        // The two-digit alpha prefix plus the 0C1926 RGB forms an #AARRGGBB string for
        // Color.parseColor.
        val topColor = "#" + DrawableFactory.INSTANCE.toHexAlpha(parallaxOffset.toInt()) + "0C1926"
        val bottomColor = "#" + DrawableFactory.INSTANCE.toHexAlpha(100) + "0C1926"
        val gradient = DrawableFactory.createHorizontalGradientShape(binding.gradientBackground.width, Color.parseColor(topColor), Color.parseColor(bottomColor))
        binding.gradientBackground.background = gradient
    }
}
