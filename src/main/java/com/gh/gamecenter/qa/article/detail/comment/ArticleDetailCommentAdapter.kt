/*
 * Extends the base comment adapter with one extra row kind. For view type TYPE_EMPTY_ALT it
 * inflates the comment item layout into a holder that shows a row's top comment, and every other
 * view type falls back to the base adapter. At bind time the holder's class, not the view type,
 * picks the path. The top-comment holder restyles the shared layout before handing it to the
 * common item binder.
 */
package com.gh.gamecenter.qa.article.detail.comment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import app.article.detail2.BaseCommentAdapter
import app.article.detail2.BaseCommentViewModel

/**
 * mViewModel and mEntrance are kept as fields because the inner holder passes them on to the
 * shared item binder.
 */
class ArticleDetailCommentAdapter(context: Context,
                                  val mViewModel: BaseCommentViewModel,
                                  type: BaseCommentAdapter.CommentType,
                                  private val mEntrance: String) : BaseCommentAdapter(context, mViewModel, type, mEntrance) {

    private var topCommentHolder: ArticleDetailTopCommentViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_EMPTY_ALT -> {
                val binding = ItemArticleDetailCommentBinding.inflate(inflater, parent, false)
                val holder = ArticleDetailTopCommentViewHolder(binding)
                topCommentHolder = holder
                return holder
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleDetailTopCommentViewHolder -> {
                // Assumes any row bound to this holder carries a non-null topComment; a null one
                // throws here.
                val topComment = items[position].topComment!!
                holder.bindComment(topComment)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    inner class ArticleDetailTopCommentViewHolder(private val binding: ItemArticleDetailCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindComment(comment: CommentEntity) {
            val constraintSet = ConstraintSet()
            val constraintLayout = binding.contentTv.parent as ConstraintLayout

            // Cloning first keeps every other constraint of the layout, so only the start edge of
            // the content is rewired to line up with the avatar.
            constraintSet.clone(constraintLayout) // 复制原始布局的约束
            constraintSet.clear(binding.contentTv.id, ConstraintSet.START) // 清除 content 的 start 约束
            constraintSet.connect(binding.contentTv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START) // 与头像左对齐
            constraintSet.applyTo(constraintLayout) // 应用布局变化

            (binding.contentTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                // dip2px turns the dp value into pixels, so this is a 16dp gap, and the next line
                // a left margin of 8dp.
                topMargin = 16F.dip2px() // 调整与顶部的距离
                leftMargin = 8F.dip2px() // 调整与左侧的距离
                binding.contentTv.layoutParams = this
            }

            binding.moreIv.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.commentCountTv.visibility = View.GONE
            // A floor of 0 leaves the hint blank; a floor of 3 shows "3楼".
            binding.floorHintTv.text = if (comment.floor == 0) "" else comment.floor.toString() + "楼"
            binding.contentTv.text = comment.content
            // Removes any line cap, so the whole comment text is shown.
            binding.contentTv.maxLines = Int.MAX_VALUE
            // Runs the shared item binding after the overrides above, passing null as the last
            // argument.
            CommentItemViewHolder.bindItem(binding, mViewModel, comment, mEntrance, null)
        }
    }
}
