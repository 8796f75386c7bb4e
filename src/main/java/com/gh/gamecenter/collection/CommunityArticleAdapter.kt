/*
 * Backs a list of articles for either the collection tab or the browsing-history tab, chosen by
 * the view model's listType, with one footer row after the articles for load state. Binding picks
 * a path string from the tab, passes it to the row and to detail intents, and in history lists
 * also adds a long-press single delete. onOptionChanged switches click behaviour: in
 * OPTION_MANAGER a click opens the detail page, while any other option makes a click toggle the id
 * in selectedIds and shows a bottom popup with count, select-all and batch delete. Selection edits
 * are then followed by updateOptionBar and a rebind, so the popup and row checkboxes stay in step.
 */
package com.gh.gamecenter.collection

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder as CommunityAnswerViewHolder
import com.gh.gamecenter.R
import collection.CommunityArticleFragment.TabType
import collection.CommunityArticleViewModel
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.databinding.PopupHistoryOptionBinding
import com.gh.gamecenter.feature.entity.ArticleEntity
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.common.syncpage.ISyncAdapterHandler as DiffItemProvider
import history.ManageOption as OptionType
import app.paging.BaseListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import app.tracking.DialogHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setVisibleOrHide
import app.ui.widget.DrawableFactory

class CommunityArticleAdapter(context: Context, private val mViewModel: CommunityArticleViewModel, private val mEntrance: String):
    BaseListAdapter<ArticleEntity>(context), DiffItemProvider {

    /**
     * Stays null until showOptionPopup runs and is reset to null when the option returns to
     * OPTION_MANAGER; it is used to avoid stacking a second popup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Binding of the popup's bar; updateOptionBar does nothing while it is null.
     */
    private var popupBinding: PopupHistoryOptionBinding? = null
    private var option: OptionType = OptionType.OPTION_MANAGER
    /**
     * Ids of the checked articles. Toggling adds or removes one id and select-all rebuilds it from
     * a set, so it holds no duplicate ids.
     */
    var selectedIds = arrayListOf<String>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommunityAnswerViewHolder) {
            val entity = items[position]

            val path: String
            // Only the history tab gets the long-press delete; the collection tab just uses its
            // own path string.
            if (mViewModel.listType == TabType.COLLECTION.value) {
                path = "我的收藏-文章列表"
            } else {
                path = "浏览记录-文章列表"
                holder.itemView.setOnLongClickListener {
                    showDeleteDialog(holder, entity)
                }
            }

            with(holder.binding.selectIv) {
                // The checkbox is shown or hidden by the option, and its checked state comes from
                // selectedIds, so rebinding after a selection change refreshes it.
                setVisibleOrHide(option == OptionType.OPTION_MANAGER)
                isChecked = entity.id in selectedIds
            }

            // The image offset also depends on the option, so onOptionChanged rebinds every
            // article row.
            holder.binding.imageContainer.setOffset(if (option == OptionType.OPTION_MANAGER) 40f else 76f)

            holder.bindArticle(entity, mEntrance, path, position)

            // item点击
            holder.itemView.setOnClickListener {
                handleItemClick(entity, path, holder, position)
            }
        } else if (holder is ProgressStateView) {
            // The footer shows loading, network-error or end-of-list state from the adapter's
            // flags and uses the view model to retry.
            holder.resetPadding()
            holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 101 is the footer and 100 an article, as returned by getItemViewType.
        return if (viewType == 101) {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(view)
        } else {
            val view = inflater.inflate(R.layout.community_answer_item, parent, false)
            CommunityAnswerViewHolder(CommunityAnswerItemBinding.bind(view))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer; with 5 articles itemCount is 6 and position 5
        // returns 101.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no footer at all, so the footer only appears once at least one
        // article exists.
        return if (items.size == 0) {
            0
        } else {
            items.size + 1
        }
    }

    override fun getSyncData(position: Int): Pair<String, Any>? {
        // The footer position has no entity, so it yields no sync data.
        if (position >= items.size) {
            return null
        }
        val entity = items[position]
        return Pair(entity.id, entity)
    }

    override fun areItemsTheSame(first: ArticleEntity?, second: ArticleEntity?): Boolean {
        // Rows are matched by id alone; two null entities also compare as the same.
        return first?.id == second?.id
    }

    fun onOptionChanged(option: OptionType) {
        this@CommunityArticleAdapter.option = option
        when (option) {
            OptionType.OPTION_MANAGER -> {
                selectedIds.clear()
                popupWindow?.dismiss()
                popupWindow = null
            }
            else -> {
                // Called again with a non-manager option while the popup is up, it keeps the
                // existing popup rather than creating another.
                if (popupWindow?.isShowing != true)
                    showOptionPopup()
            }
        }
        // Only article rows are rebound; the footer at position items.size is left untouched.
        notifyItemRangeChanged(0, items.size)
    }

    private fun showOptionPopup() {
        popupBinding = PopupHistoryOptionBinding.inflate(LayoutInflater.from(mContext))
        popupBinding?.root?.isFocusable = true
        popupBinding?.root?.isFocusableInTouchMode = true
        // Full-width bar 56dp high; showing it casts mContext to AppCompatActivity, so the adapter
        // must be built with such an activity or this throws ClassCastException.
        popupWindow = PopupWindow(popupBinding?.root, ViewGroup.LayoutParams.MATCH_PARENT, dpToPxFloat(56f))
        popupWindow?.apply {
            showAtLocation((mContext as AppCompatActivity).window.decorView, Gravity.BOTTOM, 0, 0)
        }

        popupBinding?.itemDelete?.setOnClickListener {
            // 显示弹窗
            showBatchDeleteDialog()
        }

        popupBinding?.checkAllCb?.setCompoundDrawablesWithIntrinsicBounds(DrawableFactory.createCheckableSelector(mContext), null, null, null)
        popupBinding?.checkAllCb?.setOnClickListener {
            // 全选
            toggleSelectAll()
        }

        updateOptionBar()
    }

    /**
     * 更新管理框数量
     */
    private fun updateOptionBar() {
        popupBinding?.let {
            it.selectNumTv.text = if (selectedIds.isEmpty()) "" else "(${selectedIds.size})"

            with(it.itemDelete) {
                background = getDrawableWithContext(if (selectedIds.isEmpty()) R.drawable.bg_shape_f5_radius_999 else R.drawable.download_button_normal_style, mContext)
                setTextColor(getColorWithContext(if (selectedIds.isEmpty()) R.color.text_instance else R.color.white, mContext))
                isEnabled = selectedIds.isNotEmpty()
            }
            it.checkAllCb.isChecked = selectedIds.size == items.size
        }
    }

    /**
     * 长按删除弹窗
     */
    private fun showDeleteDialog(holder: RecyclerView.ViewHolder, entity: ArticleEntity): Boolean {
        // Confirming removes just this entity through the view model.
        DialogHelper.buildAlertDialog(
            (holder as CommunityAnswerViewHolder).binding.root.context,
            "删除记录",
            "删除浏览记录将不可恢复，确定删除吗？",
            "确定",
            "取消",
            {  mViewModel.removeArticle(entity) }
        )
        // Returning true consumes the long press, so the item's click listener does not also fire.
        return true
    }

    private fun handleItemClick(entity: ArticleEntity, path: String, holder: RecyclerView.ViewHolder, position: Int) {
        // In OPTION_MANAGER a click navigates; otherwise it only toggles selection.
        if (option == OptionType.OPTION_MANAGER) {
            // Questions open the question detail page; every other type goes through the article
            // path below.
            if (entity.type == "question") {
                val intent = NewQuestionDetailActivity.getIntent(mContext, entity.id, mEntrance, path)
                mContext.startActivity(intent)
            } else {
                // When isActive is false, the user is offered cancelCollection instead of
                // opening the detail page.
                if (entity.isActive) {
                    val intent = ArticleDetailActivity.createIntent(mContext, entity.community, entity.id, mEntrance, path, "")
                    mContext.startActivity(intent)
                } else {
                    DialogHelper.buildAlertDialog(
                        mContext,
                        "提示",
                        "内容已被删除，是否取消收藏？",
                        "取消收藏",
                        "暂不",
                        { mViewModel.cancelCollection(entity.community.id, entity.id) },
                        config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                }
            }

            // 更新布局
            if (!entity.isRead) {
                // The read flag and dot are updated locally at once, and the view model is told
                // only on the first click while isRead is false.
                entity.isRead = true
                (holder as CommunityAnswerViewHolder).binding.unreadDot.visibility = View.GONE
                mViewModel.addToCollection(entity.community.id, entity.id)
            }
        } else {
            if (selectedIds.contains(entity.id)) selectedIds.remove(entity.id) else selectedIds.add(
                entity.id)
            updateOptionBar()
            // Only the clicked row is rebound to refresh its checkbox; the popup count is updated
            // just before.
            notifyItemChanged(position)
        }
    }

    /**
     * 删除弹窗
     */
    private fun showBatchDeleteDialog() {
        DialogHelper.buildAlertDialog(
            mContext,
            "是否删除${selectedIds.size}条记录？",
            "提示：删除记录将不可恢复",
            "删除",
            "取消",
            {
                // After removal the selection is emptied and the bar refreshed, leaving the delete
                // button disabled.
                mViewModel.removeArticles(selectedIds)
                selectedIds.clear()
                updateOptionBar()
            },
            config = DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
        )
    }

    /**
     * 全选
     */
    private fun toggleSelectAll() {
        // A CheckBox flips its checked state before the click listener runs, so this reads the new
        // state: checked means select every loaded id, unchecked means clear all.
        if (popupBinding?.checkAllCb?.isChecked == true) {
            selectedIds.clear()
            selectedIds.addAll(items.map { it.id }.toSet())
        } else {
            selectedIds.clear()
        }
        updateOptionBar()
        // Rebinds all article rows so each checkbox reflects the new selection.
        notifyItemRangeChanged(0, items.size)
    }
}
