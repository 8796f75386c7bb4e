/*
 * Binds one column card: a subject's icon and title plus a horizontal inner list of its games, and
 * hides the list and its background when the game list is null or empty. The inner adapter is
 * created on the first bind and reused afterwards with the new entity. When scrolling stops, the
 * horizontal offset is saved through the Offsetable, keyed by adapter position, and it is restored
 * when the holder is rebound to another position. Scroll events and every bind call
 * updateItemMargins, which ties the icon's left margin and the background gradient to the current
 * horizontal offset.
 */
package game.imageslide

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import app.extensions.pxToDp
import app.tracking.dpToPx
import app.ui.widget.DrawableFactory
import offset.Offsetable
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GameImageSlideItemBinding
import com.gh.gamecenter.feature.entity.GameEntity

class ImageSlideViewHolder(
    val binding: GameImageSlideItemBinding
) : ItemViewHolder<Any>(binding.root) {

    // 记录上次滚动位置
    private var lastScrollPosition = 0

    // 当前Item的滚动监听器
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * scrollListener is null only on the first call for this holder and is set later in that call,
     * so both scroll listeners are added once per holder, not once per bind.
     */
    fun bind(
        entity: GameEntity,
        imageClickListener: View.OnClickListener,
        entrance: String,
        offsetable: Offsetable,
    ) {
        val context = binding.root.context
        ImageUtils.display(binding.columnIcon, entity.getIconUrl())
        binding.columnTitle.text = entity.getName()
        binding.columnIcon.setOnClickListener(imageClickListener)

        // 初始化 RecyclerView
        if (scrollListener == null) binding.columnList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Each horizontal scroll step recomputes the icon margin and the gradient.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemMargins()
            }
        })
        // Stops the inner list from passing nested scrolls to the outer scrolling parent.
        binding.columnList.isNestedScrollingEnabled = false

        val gameList = entity.getGames()
        if (!gameList.isNullOrEmpty()) {
            binding.columnBackground.visibility = View.VISIBLE
            binding.columnList.visibility = View.VISIBLE

            val adapter = binding.columnList.adapter
            if (adapter == null) {
                // 初次创建 Adapter
                val imageSlideAdapter = ImageSlideAdapter(context, entity, imageClickListener, entrance)
                (binding.columnList.itemAnimator as DefaultItemAnimator)
                    .supportsChangeAnimations = false
                // The horizontal layout manager and the disabled change animations are set only
                // with the first adapter, and they stay in place for later binds.
                binding.columnList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.columnList.adapter = imageSlideAdapter
            } else {
                // 更新数据
                val imageSlideAdapter = adapter as ImageSlideAdapter
                imageSlideAdapter.updateGameEntity(entity)
                // A full refresh is needed because the whole subject, including its game count,
                // may have changed.
                imageSlideAdapter.notifyDataSetChanged()

                // 设置滚动到上次位置
                if (lastScrollPosition != adapterPosition) {
                    // A saved offset of zero jumps to the start; otherwise scrollBy moves by the
                    // difference from the current offset, so a saved 300 with a current 120
                    // scrolls 180px. The dy argument has no effect on a horizontal
                    // LinearLayoutManager.
                    val scrollDelta = offsetable.getOffset(adapterPosition)
                    if (scrollDelta == 0) {
                        binding.columnList.scrollToPosition(0)
                    } else {
                        binding.columnList.scrollBy(scrollDelta - binding.columnList.computeHorizontalScrollOffset(), scrollDelta)
                    }
                }
            }
        } else {
            // Both views are hidden for an empty list, but the adapter keeps its previous subject
            // until a non-empty bind.
            binding.columnList.visibility = View.GONE
            binding.columnBackground.visibility = View.GONE
        }

        // 设置滚动监听器用于保存滚动位置
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The offset is saved only once scrolling settles, and the position is
                        // remembered so that a rebind to the same position skips restoring.
                        lastScrollPosition = adapterPosition
                        offsetable.saveOffset(adapterPosition, recyclerView.computeHorizontalScrollOffset())
                    }
                }
            }
            binding.columnList.addOnScrollListener(scrollListener!!)
        }

        // Applies the margin and gradient for the restored or reset offset right away, without
        // waiting for a scroll event.
        updateItemMargins()
    }

    private fun updateItemMargins() {
        val iconLayoutParams = binding.columnIcon.layoutParams
        // The offset is converted to dp so that it compares against the dp thresholds below.
        val offset = pxToDp(binding.columnList.computeHorizontalScrollOffset().toFloat())
        val firstVisibleItemPosition = (binding.columnList.layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition() ?: 0

        val maxDp = 180
        val minDp = 30

        // The result stays within 30 to 180: an offset of 50dp on the first item gives 80, an
        // offset of 0 gives 30, and any later first visible item or an offset over 180 gives 180.
        val interpolatedValue = when {
            offset > maxDp -> maxDp
            firstVisibleItemPosition > 0 -> maxDp
            offset <= 0 -> minDp
            else -> minOf(minDp + offset, maxDp)
        }

        // 设置横向偏移
        if (iconLayoutParams is ConstraintLayout.LayoutParams) {
            // The icon moves left by a quarter of the value, reaching 45dp at 180.
            iconLayoutParams.leftMargin = -dpToPx((interpolatedValue / 4).toFloat())
            binding.columnIcon.layoutParams = iconLayoutParams
        }

        // 设置背景渐变
        val alpha = interpolatedValue / maxDp.toFloat() * 90
        // Both ends put their alpha hex before the same fixed RGB, so only the opacity changes
        // across the gradient.
        val startColor = "#${DrawableFactory.INSTANCE.toHexAlpha(alpha.toInt())}0C1926"
        val endColor = "#${DrawableFactory.INSTANCE.toHexAlpha(100)}0C1926"
        // Uses the background's current width, which is 0 before its first layout pass.
        binding.columnBackground.background = DrawableFactory.createHorizontalGradientShape(
            binding.columnBackground.width,
            Color.parseColor(startColor),
            Color.parseColor(endColor)
        )
    }
}
