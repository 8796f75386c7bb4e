/*
 * Shows a "recently played" accelerator card: a list of account records with an optional "more"
 * icon and a divider. init sets up the RecyclerView once. It removes animations, adds a
 * transparent grid divider and adds a scroll listener. The listener shows the divider only when
 * the last item is fully visible and the bound item has a more link. bind hides the whole card and
 * collapses its content when the record list is empty. Otherwise it restores the size (122dp high,
 * 16dp top margin), attaches the adapter when none is set and submits the list.
 */
package app.home.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.home.custom.CustomPageViewModel
import app.presenter.GameCardPresenter
import app.tracking.dpToPxFloat
import app.tracking.getStringRes
import com.gh.gamecenter.common.utils.goneIf as setVisibleOrHide
import com.gh.gamecenter.common.utils.visibleIf
import app.ui.widget.GridDividerItemDecoration
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemHomeRecentVgameCustomBinding
import com.gh.gamecenter.home.custom.adapter.CustomRecentAcceleratorAdapter
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder
import home.custom.CustomRecentAcceleratorItem
import home.custom.CardItem

class CustomRecentAcceleratorViewHolder(
    viewModel: CustomPageViewModel,
    var recentBinding: ItemHomeRecentVgameCustomBinding
) : SubjectTitleViewHolder(viewModel, recentBinding.root) {

    /**
     * Created with the item view's context on first use. bind attaches it only when the list is
     * not empty.
     */
    private val recentAdapter by lazy(LazyThreadSafetyMode.NONE) { CustomRecentAcceleratorAdapter(itemView.context) }

    /**
     * Built once and returned by getEventHelper.
     */
    private val recentViewModel by lazy { GameCardPresenter(viewModel) }

    override fun getEventHelper(): GameCardPresenter
        = recentViewModel

    init {
        val context = recentBinding.root.context
        recentBinding.recyclerView.let { rv ->
            rv.itemAnimator = null
            rv.addItemDecoration(
                GridDividerItemDecoration(
                    context,
                    4,
                    0,
                    R.color.transparent
                )
            )
            // Runs on every scroll and reads the currently bound item through getCurrentItem. The
            // adapter must already be attached, and bind attaches it whenever there are records.
            // For example, with 6 records the divider appears once position 5 is fully visible.
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recentBinding.recyclerView.layoutManager
                    // With any other layout manager, the divider is left as it is.
                    if (lm is LinearLayoutManager) {
                        val lastVisible = lm.findLastCompletelyVisibleItemPosition()
                        val atLast = lastVisible == recentBinding.recyclerView.adapter!!.itemCount - 1
                        getCurrentItem().let { item ->
                            if (item is CustomRecentAcceleratorItem && item.getMoreLinkEntity() != null) {
                                recentBinding.divider.visibleIf(atLast)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun bind(item: CardItem) {
        super.bind(item)
        // The moreText view is hidden on every bind, whatever the item is.
        recentBinding.moreText.setVisibleOrHide(true)
        if (item is CustomRecentAcceleratorItem) {
            // The click sends the item and its more link to viewModel.onLinkClick with the label
            // "更多".
            if (item.getMoreLinkEntity() != null) {
                // 有更多入口，显示更多icon
                recentBinding.vspaceImage.setVisibleOrHide(false)
                recentBinding.vspaceImage.setImageResource(R.drawable.ic_accelerator_recently_played)
                recentBinding.vspaceImage.setOnClickListener {
                    viewModel.onLinkClick(item, item.getMoreLinkEntity()!!, "更多", null)
                }
            } else {
                // 没有更多入口，隐藏更多icon
                recentBinding.vspaceImage.setVisibleOrHide(true)
            }
            // At first the divider shows only when there is no more link. When there is a link,
            // the scroll listener shows the divider once the end of the list is reached.
            recentBinding.divider.setVisibleOrHide(item.getMoreLinkEntity() == null)

            recentBinding.titleText.text = getStringRes(R.string.recent_played)

            val list = item.getAccountRecordList()
            if (list.isEmpty()) {
                recentBinding.root.setVisibleOrHide(true)
                // 无数据时收起内容区域，位于首位时保留1像素高度
                recentBinding.contentLayout.apply {
                    // The params are assigned back to the view, so the new height and margin are
                    // applied on the next layout.
                    layoutParams = layoutParams.also {
                        it.height = if (bindingAdapterPosition != 0) 0 else 1
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.topMargin = 0
                        }
                    }
                }
            } else {
                // The root, height and margin are restored because an earlier bind with an empty
                // list may have hidden or collapsed them.
                recentBinding.root.setVisibleOrHide(false)
                recentBinding.contentLayout.let { cl ->
                    cl.setVisibleOrHide(false)
                    cl.layoutParams = cl.layoutParams.also {
                        it.height = dpToPxFloat(122f)
                        it.width = ViewGroup.LayoutParams.MATCH_PARENT
                        if (it is ViewGroup.MarginLayoutParams) {
                            it.topMargin = dpToPxFloat(16f)
                        }
                    }
                }

                // The adapter is attached only when none is set, so later binds just submit a new
                // list to the same adapter.
                if (recentBinding.recyclerView.adapter == null) {
                    recentBinding.recyclerView.adapter = recentAdapter
                }
                recentAdapter.submitList(list)
            }

        }
    }
}
