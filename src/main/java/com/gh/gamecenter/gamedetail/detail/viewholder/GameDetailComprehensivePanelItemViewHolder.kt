/*
 * Renders the comprehensive panel module of a game detail page: a vertical list of sections, each
 * shown as a function list, an FAQ list or an HTML declaration according to the section's type
 * string. bind() takes the list from the data's linkComprehensive and hands it to
 * ComprehensivePanelAdapter. That adapter picks one of three inner view holders and fills a nested
 * RecyclerView through ComprehensivePanelFunctionAdapter or ComprehensivePanelFAQAdapter. Expand
 * state of function sections lives in the view model's expandFlags and tabFlags maps, under keys
 * built from the module sequence and the section position, so it survives view recycling. Rows
 * that carry a link open it through GameRouter and report the click to AnalyticsTracker.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.htmlToSpannedWithHandlers
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setHtmlText
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.stripColorStyles
import com.gh.gamecenter.databinding.ItemGameDetailComprehensivePanelBinding
import com.gh.gamecenter.databinding.ItemGameDetailComprehensivePanelDeclarationBinding
import com.gh.gamecenter.databinding.ItemGameDetailComprehensivePanelFaqBinding
import com.gh.gamecenter.databinding.ItemGameDetailComprehensivePanelFunctionBinding
import com.gh.gamecenter.databinding.ItemGameDetailComprehensivePanelRvBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.entity.GameDetailComprehensivePanelItem
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import app.utils.TextFallbackAction as HtmlTagHandler
import app.analytics.GameRouter
import helper.AnalyticsTracker
import util.SearchEntrance

/**
 * Binds one comprehensive panel module; all inner classes are inner so they can reach viewModel,
 * sequence, context and the game fields used for analytics.
 */
class GameDetailComprehensivePanelItemViewHolder(
    // 整个功能说明组件
    val binding: ItemGameDetailComprehensivePanelBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel,
) : BaseGameDetailItemViewHolder(binding.root, downloadButton, viewModel) {

    /**
     * Runs on first bind and on every reuse of this holder; the outer RecyclerView and its adapter
     * are created once and then only fed new data.
     */
    override fun bind(data: GameDetailData) {
        super.bind(data)
        // A module without linkComprehensive or without a data list leaves the views exactly as
        // the previous bind left them.
        val item = data.linkComprehensive ?: return
        var dataList = item.data ?: return
        // 更新padding
        val isShowTitle = item.isShowName
        // Only the top padding changes (0 or 16dp, depending on isShowName); the other three sides
        // keep whatever the layout already had.
        binding.root.setPadding(
            binding.root.paddingLeft,
            if (isShowTitle) 0 else dpToPx(16f),
            binding.root.paddingRight,
            binding.root.paddingBottom,
        )
        // 更新Background, TitleTextView
        binding.panelRv.background = getDrawableByIdWithContext(R.drawable.bg_shape_f8_radius_8, context)
        binding.titleTv.setTextColor(getColorByIdWithContext(2131100636, context))
        binding.titleTv.setVisibilityWithCallback(!isShowTitle) {
            binding.titleTv.text = item.name
        }
        // 列表实现
        if (binding.panelRv.adapter !is ComprehensivePanelAdapter) { // 首次绑定: 关闭变更动画, 并且设置adapter
            binding.panelRv.isNestedScrollingEnabled = false
            (binding.panelRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding.panelRv.layoutManager = LinearLayoutManager(context)
            binding.panelRv.adapter = ComprehensivePanelAdapter(dataList)
        } else { // 复用时: 序号变化才替换数据, 然后刷新全部条目
            // The tag holds the sequence from the last bind. The list is swapped when the
            // sequence differs, no Int tag is set yet, or the list content has changed.
            if (binding.panelRv.tag !is Int || sequence != binding.panelRv.tag ||
                (binding.panelRv.adapter as? ComprehensivePanelAdapter)?.dataList != dataList
            ) {
                (binding.panelRv.adapter as? ComprehensivePanelAdapter)?.dataList = dataList
            }
            // Every section is rebound on reuse, even when the list was not replaced, so expand
            // flags and margins are recomputed from the current state.
            binding.panelRv.adapter?.notifyItemRangeChanged(0, binding.panelRv.adapter?.itemCount ?: 0)
        }
        // Stored after the comparison above, so the next bind compares against this module's
        // sequence.
        binding.panelRv.tag = sequence
    }

    /**
     * Outer adapter over the panel sections; dataList is replaced in place by bind() on reuse
     * rather than building a new adapter.
     */
    inner class ComprehensivePanelAdapter(var dataList: List<GameDetailComprehensivePanelItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The match is exact and case-sensitive: "function" and "FAQ" get their own layouts, and
         * any other value, including an unknown one, is drawn as a declaration.
         */
        override fun getItemViewType(position: Int): Int {
            return when (dataList[position].type) {
                "function" -> TYPE_FUNCTION
                "FAQ" -> TYPE_FAQ
                else -> TYPE_DECLARATION
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Function and FAQ sections inflate the same nested-list layout and differ only in the
         * holder class and the inner adapter they receive later.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_FUNCTION -> ComprehensivePanelFunctionViewHolder(
                    ItemGameDetailComprehensivePanelRvBinding.inflate(
                        parent.layoutInflater, parent, false
                    )
                )

                TYPE_FAQ -> ComprehensivePanelFAQViewHolder(
                    ItemGameDetailComprehensivePanelRvBinding.inflate(
                        parent.layoutInflater, parent, false
                    )
                )

                // TYPE_DECLARATION
                else -> ComprehensivePanelDeclarationViewHolder(
                    ItemGameDetailComprehensivePanelDeclarationBinding.inflate(
                        parent.layoutInflater, parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A position beyond the current list, possible after dataList was swapped, binds
            // nothing.
            val data = dataList.getOrNull(position) ?: return
            // 功能组件
            if (holder is ComprehensivePanelFunctionViewHolder) {
                val itemBinding = holder.binding
                itemBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The first section gets no top gap, so the gap only separates sections; for
                    // example position 0 gets 0 and position 2 gets 8dp.
                    topMargin = if (position == 0) 0 else dpToPx(8f)
                }
                itemBinding.titleIv.setViewGoneOrVisible(!data.isShowTitle)
                itemBinding.titleTv.setVisibilityWithCallback(!data.isShowTitle) {
                    itemBinding.titleTv.setTextColor(getColorByIdWithContext(2131100636, context))
                    itemBinding.titleTv.text = data.title
                }
                // A function section without content returns here, before any expand state or
                // inner adapter is set up.
                val contentDataList = data.data ?: return
                // Only the one-line-per-point style shown in "part" mode can be collapsed; every
                // other combination always shows its full content.
                holder.expandable = data.functionType == "one_line_one_point" && data.showType == "part"
                // The key is a plain concatenation, for example sequence 3 and position 1 give
                // "31". The first computed value is stored and reused on later binds, and
                // updateEllipsis may later store true for the same key.
                val showExpand = viewModel.expandFlags.getOrPut("" + sequence + position) {
                    holder.expandable && contentDataList.size > data.showRowNum
                }
                itemBinding.expandTv.visibility = if (showExpand) View.VISIBLE else View.GONE
                itemBinding.expandTv.text = if (holder.expanded) "收起" else "全部"
                // Toggling writes the new state through expanded (persisted in tabFlags), then
                // swaps the inner list between the first showRowNum entries and the full list and
                // rebinds all inner rows so their maxLines follow.
                itemBinding.expandTv.setOnClickListener {
                    holder.expanded = !holder.expanded
                    (itemBinding.recyclerView.adapter as? ComprehensivePanelFunctionAdapter)?.dataList =
                        if (holder.expandable && !holder.expanded) contentDataList.take(data.showRowNum) else contentDataList
                    itemBinding.recyclerView.adapter?.notifyDataSetChanged()
                    itemBinding.expandTv.text = if (holder.expanded) "收起" else "全部"
                }
                // One column for the one-line-per-point style, two columns for any other function
                // style.
                val spanCount = if (data.functionType == "one_line_one_point") 1 else 2
                // For example, showRowNum 3 with 5 entries shows entries 1 to 3 while collapsed
                // and all 5 once expanded or when the section is not expandable.
                val displayList = if (holder.expandable && !holder.expanded) {
                    contentDataList.take(data.showRowNum)
                } else {
                    contentDataList
                }
                // The first bind of a nested list creates its grid and adapter; later binds keep
                // both and only update the span count and the list, so the holder's views are
                // reused across sections.
                if (itemBinding.recyclerView.adapter !is ComprehensivePanelFunctionAdapter) {
                    itemBinding.recyclerView.isNestedScrollingEnabled = false
                    (itemBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    itemBinding.recyclerView.layoutManager = GridLayoutManager(this@GameDetailComprehensivePanelItemViewHolder.context, spanCount)
                    // The adapter keeps the holder so each row can read expandable and expanded
                    // and reach the holder's expand button from updateEllipsis.
                    itemBinding.recyclerView.adapter = ComprehensivePanelFunctionAdapter(data, displayList, holder)
                } else {
                    (itemBinding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount = spanCount
                    (itemBinding.recyclerView.adapter as? ComprehensivePanelFunctionAdapter)?.apply {
                        dataList = displayList
                        notifyDataSetChanged()
                    }
                }
                return
            }
            // FAQ组件
            if (holder is ComprehensivePanelFAQViewHolder) {
                val itemBinding = holder.binding
                itemBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (position == 0) 0 else dpToPx(16f)
                    // The last section ends without a bottom gap; otherwise the gap is 12dp when
                    // isShowTitle is true and 8dp when it is false.
                    bottomMargin = if (position == itemCount - 1) 0 else if (data.isShowTitle) dpToPx(12f) else dpToPx(8f)
                }
                itemBinding.titleIv.setViewGoneOrVisible(!data.isShowTitle)
                itemBinding.titleTv.setVisibilityWithCallback(!data.isShowTitle) {
                    itemBinding.titleTv.setTextColor(getColorByIdWithContext(2131100636, context))
                    itemBinding.titleTv.text = data.title
                }
                val contentDataList = data.data ?: return
                if (itemBinding.recyclerView.adapter !is ComprehensivePanelFAQAdapter) {
                    itemBinding.recyclerView.isNestedScrollingEnabled = false
                    (itemBinding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                    itemBinding.recyclerView.layoutManager = LinearLayoutManager(this@GameDetailComprehensivePanelItemViewHolder.context)
                    // The section title is passed as the sub-module name that FAQ row clicks
                    // report to analytics.
                    itemBinding.recyclerView.adapter = ComprehensivePanelFAQAdapter(data.title, contentDataList)
                } else {
                    (itemBinding.recyclerView.adapter as? ComprehensivePanelFAQAdapter)?.apply {
                        dataList = contentDataList
                        // On reuse only the list is replaced; subModuleName stays as given at
                        // creation, so clicks report the title of the section that first built
                        // this adapter.
                        notifyDataSetChanged()
                    }
                }
                return
            }
            // 声明组件
            if (holder is ComprehensivePanelDeclarationViewHolder) {
                val itemBinding = holder.binding
                itemBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = if (position == 0) 0 else dpToPx(12f)
                }
                itemBinding.titleIv.setViewGoneOrVisible(!data.isShowTitle)
                itemBinding.titleTv.setVisibilityWithCallback(!data.isShowTitle) {
                    itemBinding.titleTv.setTextColor(getColorByIdWithContext(2131100636, context))
                    itemBinding.titleTv.text = data.title
                }
                itemBinding.declarationTv.setTextColor(getColorByIdWithContext(2131100642, context))
                itemBinding.declarationTv.setHtmlText(data.declaration.stripColorStyles(itemBinding.declarationTv.context).htmlToSpannedWithHandlers(SearchEntrance(itemBinding.declarationTv), HtmlTagHandler()))
            }

        }
    }

    /**
     * Holder for a function section; expandable is recomputed on every bind, while expanded is
     * read from and written to viewModel.tabFlags.
     */
    inner class ComprehensivePanelFunctionViewHolder(val binding: ItemGameDetailComprehensivePanelRvBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var expandable = false

        /**
         * The getter ignores the backing field and reads tabFlags under sequence plus
         * bindingAdapterPosition. On a first read it stores !expandable, so an expandable section
         * starts collapsed and any other section counts as expanded.
         */
        var expanded: Boolean = false
            get() = viewModel.tabFlags.getOrPut("" + sequence + bindingAdapterPosition) { !expandable }
            set(value) {
                // The map is written first, so the next read through the getter returns the new
                // value.
                viewModel.tabFlags.put("" + sequence + bindingAdapterPosition, value)
                field = value
            }
    }

    inner class ComprehensivePanelFAQViewHolder(val binding: ItemGameDetailComprehensivePanelRvBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ComprehensivePanelDeclarationViewHolder(val binding: ItemGameDetailComprehensivePanelDeclarationBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inner adapter for one function section; item supplies the title for analytics and dataList
     * is the possibly shortened list chosen by the outer bind.
     */
    inner class ComprehensivePanelFunctionAdapter(
        val item: GameDetailComprehensivePanelItem,
        var dataList: List<GameDetailComprehensivePanelItem.ContentData>,
        val parentViewHolder: ComprehensivePanelFunctionViewHolder,
    ) : RecyclerView.Adapter<ComprehensivePanelFunctionItemViewHolder>() {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ComprehensivePanelFunctionItemViewHolder {
            return ComprehensivePanelFunctionItemViewHolder(
                ItemGameDetailComprehensivePanelFunctionBinding.inflate(
                    parent.layoutInflater, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ComprehensivePanelFunctionItemViewHolder, position: Int) {
            val data = dataList.getOrNull(position) ?: return
            holder.binding.numberIv.setVisibilityWithCallback(dataList.size < 2) {
                holder.binding.numberIv.setImageResource(R.drawable.bg_game_detail_comprehensive_panel_function_number)
            }
            holder.binding.numberTv.setVisibilityWithCallback(dataList.size < 2) {
                holder.binding.numberTv.setTextColor(getColorByIdWithContext(2131100616, holder.binding.numberTv.context))
                holder.binding.numberTv.typeface =
                    Typeface.createFromAsset(holder.binding.numberTv.context.assets, "fonts/d_din_bold_only_number.ttf")
                holder.binding.numberTv.text = (position + 1).toString()
            }
            holder.binding.contentTv.setTextColor(getColorByIdWithContext(2131100638, holder.binding.contentTv.context))
            // A collapsed expandable section limits each point to one line; this is what lets
            // updateEllipsis detect truncated text.
            holder.binding.contentTv.maxLines = if (parentViewHolder.expandable && !parentViewHolder.expanded) 1 else Int.MAX_VALUE
            holder.binding.contentTv.text = data.text
            // Posted so the check runs after layout, when textView.layout exists; the position
            // captured here is the one used to decide whether this is the last row.
            holder.binding.contentTv.post {
                updateEllipsis(holder.binding.contentTv, this@ComprehensivePanelFunctionAdapter, position)
            }// 判断是否有省略
            // Rows without a link do nothing when clicked. Otherwise the link opens and the click
            // is tracked with a one-based sequence, for example position 0 is reported as 1.
            holder.binding.root.setOnClickListener {
                val undefinedCommunityEntity = data.link ?: return@setOnClickListener
                GameRouter.openLink(context, undefinedCommunityEntity, "游戏详情-功能说明", "")
                AnalyticsTracker.trackModuleItemClick(
                    gameId = gameId,
                    gameName = gameName,
                    gameStatus = gameStatus,
                    entrancePath = "组件内容",
                    moduleType = this@GameDetailComprehensivePanelItemViewHolder.moduleType,
                    moduleName = "功能说明",
                    moduleSequence = sequence,
                    subModuleName = item.title,
                    sequence = position + 1,
                    undefinedCommunityEntity.type,
                    undefinedCommunityEntity.link,
                    undefinedCommunityEntity.linkText,
                    this@GameDetailComprehensivePanelItemViewHolder.downloadStatusText
                )
            }
        }

        /**
         * Decides from the laid-out text whether the section's expand button must be shown and
         * where it sits; returns at once when the view has no layout yet.
         */
        private fun updateEllipsis(textView: TextView, adapter: ComprehensivePanelFunctionAdapter, position: Int) {
            val layout = textView.layout ?: return
            // Only the first line is checked, which matches the single-line limit set while
            // collapsed.
            val ellipsisCount = layout.getEllipsisCount(0)
            val hasEllipsis = ellipsisCount > 0
            fun createTemplate() {
                // Shows the button only for an expandable section whose row is truncated and whose
                // button is still hidden. It also stores true in expandFlags, so getOrPut in the
                // outer bind keeps the button visible after rebinding.
                if (adapter.parentViewHolder.expandable && hasEllipsis && adapter.parentViewHolder.binding.expandTv.visibility != View.VISIBLE) {
                    adapter.parentViewHolder.binding.expandTv.visibility = View.VISIBLE
                    viewModel.expandFlags.put("" + sequence + adapter.parentViewHolder.bindingAdapterPosition, true)
                }
            }

            // Runs for the last row only. If the free width after the last line can hold the
            // expand button, the button's bottom aligns with the list's bottom so it sits beside
            // that line. Otherwise it is placed below the list and pinned to the parent's bottom.
            // For example, a 300px view with a 200px last line and a 60px button leaves 100px,
            // which is at least 60, so the button stays inline.
            fun updateConstraintLayoutWhenLastline() {
                if (position == adapter.itemCount - 1) {
                    val lastLineText = textView.text.subSequence(
                        layout.getLineStart(layout.lineCount - 1), layout.getLineEnd(layout.lineCount - 1)
                    ).toString()
                    val textWidth = textView.paint.measureText(lastLineText)// 获取最后一行文字的长度
                    val textViewWidth = textView.width// 获取 TextView 的宽度
                    val lineBreak = textViewWidth - textWidth >= adapter.parentViewHolder.binding.expandTv.width
                    // The section row's root is a ConstraintLayout, as clone requires; top and
                    // bottom constraints are cleared first so the two placements never combine.
                    ConstraintSet().run {
                        clone(parentViewHolder.binding.root)
                        clear(parentViewHolder.binding.expandTv.id, ConstraintSet.TOP)
                        clear(parentViewHolder.binding.expandTv.id, ConstraintSet.BOTTOM)
                        if (lineBreak) {
                            connect(
                                parentViewHolder.binding.expandTv.id,
                                ConstraintSet.BOTTOM,
                                parentViewHolder.binding.recyclerView.id,
                                ConstraintSet.BOTTOM
                            )
                        } else {
                            connect(
                                parentViewHolder.binding.expandTv.id,
                                ConstraintSet.TOP,
                                parentViewHolder.binding.recyclerView.id,
                                ConstraintSet.BOTTOM
                            )
                            connect(
                                parentViewHolder.binding.expandTv.id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM
                            )
                        }
                        applyTo(parentViewHolder.binding.root)
                    }
                }
            }
            // The button is made visible before it is repositioned, so the constraints are applied
            // to the button in its final visibility.
            createTemplate()
            updateConstraintLayoutWhenLastline()
        }
    }

    inner class ComprehensivePanelFunctionItemViewHolder(val binding: ItemGameDetailComprehensivePanelFunctionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inner adapter for one FAQ section; each row shows a question text and opens its link when it
     * has one.
     */
    inner class ComprehensivePanelFAQAdapter(
        val subModuleName: String,
        var dataList: List<GameDetailComprehensivePanelItem.ContentData>,
    ) : RecyclerView.Adapter<ComprehensivePanelFAQItemViewHolder>() {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ComprehensivePanelFAQItemViewHolder {
            return ComprehensivePanelFAQItemViewHolder(
                ItemGameDetailComprehensivePanelFaqBinding.inflate(
                    parent.layoutInflater, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ComprehensivePanelFAQItemViewHolder, position: Int) {
            val data = dataList.getOrNull(position) ?: return
            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Rows after the first get an 8dp top gap, so the first row lines up with the
                // section title.
                topMargin = if (position == 0) 0 else dpToPx(8f)
            }
            holder.binding.root.background = getDrawableByIdWithContext(R.drawable.bg_shape_ui_surface_radius_4_item_style, context)
            holder.binding.contentTv.setTextColor(getColorByIdWithContext(2131100638, holder.binding.contentTv.context))
            holder.binding.contentTv.text = data.text
            holder.binding.arrowIv.setVisibilityWithCallback(data.link == null) {
                holder.binding.arrowIv.setImageResource(R.drawable.ic_auxiliary_arrow_right_8)
            }
            // As in function rows, a row without a link ignores clicks. Otherwise it opens the
            // link and reports the section title with a one-based position.
            holder.binding.root.setOnClickListener {
                val undefinedCommunityEntity = data.link ?: return@setOnClickListener
                GameRouter.openLink(context, undefinedCommunityEntity, "游戏详情-功能说明", "")
                AnalyticsTracker.trackModuleItemClick(
                    gameId = gameId,
                    gameName = gameName,
                    gameStatus = gameStatus,
                    entrancePath = "组件内容",
                    moduleType = this@GameDetailComprehensivePanelItemViewHolder.moduleType,
                    moduleName = "功能说明",
                    moduleSequence = sequence,
                    subModuleName = subModuleName,
                    sequence = position + 1,
                    undefinedCommunityEntity.type,
                    undefinedCommunityEntity.link,
                    undefinedCommunityEntity.linkText,
                    this@GameDetailComprehensivePanelItemViewHolder.downloadStatusText
                )
            }
        }
    }

    inner class ComprehensivePanelFAQItemViewHolder(val binding: ItemGameDetailComprehensivePanelFaqBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any id other
     * than the first two creates a declaration holder.
     */
    companion object {
        const val TYPE_FUNCTION = 0
        const val TYPE_FAQ = 1
        const val TYPE_DECLARATION = 2
    }

}
