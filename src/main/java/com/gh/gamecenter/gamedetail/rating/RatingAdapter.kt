/*
 * Drives a RecyclerView of game rating comments in two modes chosen by the view model's type. In
 * RATING mode row 0 is a header with the score summary, the service and own comment, and the sort
 * and filter controls; list index i sits at row i + 1. In FOLD_RATING mode the comments start at
 * row 0. In both modes a footer row is added last whenever any other row exists. Click handlers
 * start reply, edit and fold activities for a result, and handleActivityResult maps those results
 * back to the rows through list indices or the two negative sentinel positions.
 */
package com.gh.gamecenter.gamedetail.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.ListAdapter as BaseListAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RatingCommentItemBinding
import com.gh.gamecenter.databinding.RatingItemBinding
import com.gh.gamecenter.entity.Rating
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.Star
import com.gh.gamecenter.gamedetail.rating.edit.RatingEditActivity
import extensions.checkRegulationAndRun
import app.extensions.copyToClipboard
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.goneIf
import app.tracking.invokeIfNotRecent
import com.gh.gamecenter.common.utils.launchEntranceAction
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import app.analytics.ActivityResultHelper
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.analytics.ItemProvider
import app.gamedetail.rating.RatingCommentItemViewHolder
import app.gamedetail.rating.RatingFilterViewHolder
import kotlin.jvm.internal.Ref
import toast.ToastUtils
import app.utils.PageSwitchDataHelper
import com.lg.common.extensions.toJson

/**
 * Extends the shared BaseListAdapter, reading its mEntityList, mIsOver, mIsLoading and
 * mIsNetworkError state, and takes the entrance string that it forwards to the reply and fold
 * screens.
 */
class RatingAdapter(
    context: Context,
    private val mListViewModel: RatingListViewModel,
    private var isGameInstalled: Boolean,
    private val mEntrance: String
) : BaseListAdapter<RatingComment>(context) {

    /**
     * Header data; in RATING mode getItemCount returns 0 while it is null, so neither the comments
     * nor the footer are shown until it is set.
     */
    var rating: Rating? = null

    /**
     * Fixed once at construction from the view model's type; it is passed to every comment view
     * holder and to the reply and fold activities, and handlers compare against these exact
     * strings.
     */
    val pageTitle = if (mListViewModel.type == RatingListViewModel.RatingType.RATING) {
        "游戏详情：评分"
    } else {
        "折叠评论"
    }

    /**
     * Negative so they can never clash with a list index; they tag the two comments embedded in
     * the header so result routing in handleActivityResult reaches rating's fields and row 0.
     */
    val serviceCommentPosition = -1
    val myCommentPosition = -2

    /**
     * Keyed by the holder's adapterPosition (a row, not a list index); entries are only ever put
     * as true, so a row once expanded keeps binding with unlimited lines.
     */
    private var expandedStates = SparseBooleanArray()

    /**
     * Clears the user's comment state before touching the list, so the header rebind below shows
     * the write and recommend buttons again (actionButtonContainer is hidden while isCommented is
     * true).
     */
    fun removeComment(commentId: String, careReview: Boolean = false) {
        rating?.foldedComment = null
        rating?.meEntity?.isCommented = false
        if (rating?.myComment?.id == commentId) rating?.myComment = null
        notifyItemChanged(0)

        // A missing id leaves the list and its rows untouched; in RATING mode a comment at index 2
        // is removed from row 3.
        val index = mEntityList.indexOfFirst { it.id == commentId }
        if (index != -1) {
            mEntityList.removeAt(index)
            // In RATING mode the header is at row 0, so list index i sits at row i + 1.
            notifyItemRemoved(if (mListViewModel.type == RatingListViewModel.RatingType.RATING) index + 1 else index) // 加上顶部的 header
        }

        if (careReview) {
            rating?.apply {
                // The guard keeps the count from going below zero when the comment was the last
                // one counted.
                if (this.commentCount > 0) this.commentCount--
            }
            // Rebinds the footer, which shows the folded-reviews link only while commentCount is
            // above zero.
            notifyItemChanged(itemCount - 1)
        }

        // 折叠评价页面，通知删除结果
        if (mListViewModel.type == RatingListViewModel.RatingType.FOLD_RATING) {
            // Reports the deleted id with result code 225 so the screen that opened the fold page
            // can react; this relies on mContext being an Activity.
            val intent = Intent()
            intent.putExtra("comment_id", commentId)
            (mContext as Activity).setResult(225, intent)
        }
    }

    /**
     * Dispatches on holder type and translates the row into a list index before binding comments.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RatingFilterViewHolder -> bindRatingHeader(holder)
            is RatingCommentItemViewHolder -> {
                // layout_margin 重置样式，避免 reused
                if (mListViewModel.type == RatingListViewModel.RatingType.RATING) {
                    (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).let {
                        // The first comment row directly under the header gets no top gap; every
                        // other comment row gets 12dp.
                        it.topMargin = if (position == 1) 0 else 12F.dpToPxFloat()
                        holder.itemView.layoutParams = it
                    }
                    // Passes the list index, not the row, as position; that index is what
                    // openReplyActivity saves and what select() later converts back into a row.
                    bindCommentItem(holder, mEntityList[position - 1], position - 1)
                } else {
                    (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.topMargin = 12F.dpToPxFloat()
                        holder.itemView.layoutParams = it
                    }
                    bindCommentItem(holder, mEntityList[position], position)
                }
            }
            is FooterViewHolder -> {
                // The footer becomes the folded-reviews link only when every page has loaded, the
                // page is in RATING mode and the rating reports at least one comment; otherwise it
                // is the usual loading and retry footer.
                if (mIsOver && mListViewModel.type == RatingListViewModel.RatingType.RATING && rating != null && rating!!.commentCount > 0) {
                    holder.resetPadding()
                    (holder.itemView.layoutParams as RecyclerView.LayoutParams).let {
                        it.height = 44F.dpToPxFloat()
                        holder.itemView.layoutParams = it
                    }
                    holder.itemView.background =
                        ContextCompat.getDrawable(mContext, R.drawable.background_shape_white_radius_5)

                    holder.loadingBar.visibility = View.GONE
                    holder.hintView.text = "查看折叠评价>"
                    holder.hintView.textSize = 12f
                    holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme))

                    holder.itemView.setOnClickListener(::openFoldActivity)
                } else {
                    // Resets the link styling, because a reused footer holder may have been bound
                    // as the link before.
                    holder.itemView.background = null
                    holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_B3B3B3))
                    holder.bindWithRetry(mListViewModel, mIsLoading, mIsNetworkError, mIsOver)
                }
            }
        }
    }

    /**
     * View type 101 is the footer, 102 the rating header, and anything else (100 from
     * getItemViewType) a comment row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                val itemView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                FooterViewHolder(itemView)
            }
            102 -> {
                val itemView = mLayoutInflater.inflate(R.layout.rating_item, parent, false)
                RatingFilterViewHolder(RatingItemBinding.bind(itemView))
            }
            else -> {
                val itemView = mLayoutInflater.inflate(R.layout.rating_comment_item, parent, false)
                RatingCommentItemViewHolder(
                    RatingCommentItemBinding.bind(itemView),
                    pageTitle
                )
            }
        }
    }

    /**
     * The footer check comes first; in RATING mode itemCount is either 0 or at least 2, so row 0
     * is never both. With a rating and three comments there are 5 rows: header at 0, comments at 1
     * to 3 and the footer at 4.
     */
    override fun getItemViewType(position: Int): Int {
        if (mListViewModel.type == RatingListViewModel.RatingType.RATING) {
            return when (position) {
                itemCount - 1 -> 101
                0 -> 102
                else -> 100
            }
        }
        return if (position == itemCount - 1) 101 else 100
    }

    /**
     * A rating with an empty list still gives 2 rows (header and footer); in FOLD_RATING mode an
     * empty list gives 0 rows and no footer.
     */
    override fun getItemCount(): Int {
        return when (mListViewModel.type) {
            RatingListViewModel.RatingType.RATING -> if (rating != null) 1 + (mEntityList?.size ?: 0) else 0
            else -> mEntityList?.size ?: 0
        }.let {
            if (it > 0) it + 1 else it //FooterViewHolder
        }
    }

    /**
     * With 3 or fewer hits every bar is left empty; this matches the header's own threshold for
     * hiding the bars.
     */
    private fun setScoreProgress(progressBar: ProgressBar, star: Star) {
        if (star.hits <= 3) {
            progressBar.progress = 0
            return
        }

        // Each bar divides its star field by its own divisor before taking the share of hits; for
        // example five = 200 and hits = 40 gives 200 / 10 = 20, then 20 / 40 * 100 = 50.
        val progress = when (progressBar.id) {
            R.id.rating_score_five -> star.five / 10
            R.id.rating_score_four -> star.four / 8
            R.id.rating_score_three -> star.three / 6
            R.id.rating_score_two -> star.two / 4
            R.id.rating_score_one -> star.one / 2
            else -> 0
        }
        val targetProgress = (progress.toFloat() / star.hits) * 100
        // A share above 0 but below 1 is raised to 1 so a small non-zero share stays visible; two
        // = 4 with hits = 500 gives 1 / 500 * 100 = 0.2, shown as 1.
        progressBar.progress = if (targetProgress > 0 && targetProgress < 1) 1 else targetProgress.toInt()
    }

    /**
     * Rebuilds the whole header from rating on every bind, including the embedded comments and all
     * click listeners.
     */
    private fun bindRatingHeader(holder: RatingFilterViewHolder) {
        val binding = holder.binding
        this.rating?.let { rating ->
            rating.serviceComment?.apply { setServiceComment(true) }
            // More than 3 ratings shows the numeric score and bars; 3 or fewer shows the tip and a
            // short notice in smaller text.
            binding.notEnoughCommentTips.goneIf(rating.totalCount > 3)
            binding.scoreProgressContainer.goneIf(rating.totalCount <= 3)
            binding.scoreTv.setTextSize(if (rating.totalCount > 3) 18f else 8f)
            binding.scoreTv.text = if (rating.totalCount <= 3) {
                "评分过少"
            } else {
                // A Float of 10 would otherwise print as "10.0"; other averages print as their
                // Float text, such as "8.5".
                if (rating.star.average == 10f) "10" else "${rating.star.average}"
            }

            setScoreProgress(binding.ratingScoreFive, rating.star)
            setScoreProgress(binding.ratingScoreFour, rating.star)
            setScoreProgress(binding.ratingScoreThree, rating.star)
            setScoreProgress(binding.ratingScoreTwo, rating.star)
            setScoreProgress(binding.ratingScoreOne, rating.star)

            binding.actionButtonContainer.goneIf(rating.meEntity.isCommented)
            binding.stopServerContainer.goneIf(!rating.isOpen)
            binding.serviceCommentContainer.goneIf(rating.serviceComment == null)
            binding.myCommentContainer.goneIf(rating.myComment == null)
            binding.allComment.goneIf(!rating.isAllCommentHidden)
        }

        // These included layouts are wrapped in new RatingCommentItemViewHolder objects that are
        // not attached to the list, so their adapterPosition is RecyclerView.NO_POSITION and their
        // expand state is kept under that key.
        if (rating?.serviceComment != null) {
            binding.includeServiceComment.apply {
                container.visibility = View.VISIBLE
                // The sentinel position makes a reply result for this comment resolve to
                // rating.serviceComment and refresh row 0.
                bindCommentItem(RatingCommentItemViewHolder(this, pageTitle), rating?.serviceComment!!, serviceCommentPosition)
            }
        }

        if (rating?.myComment != null) {
            binding.includeMyComment.apply {
                container.visibility = View.VISIBLE
                bindCommentItem(RatingCommentItemViewHolder(this, pageTitle), rating?.myComment!!, myCommentPosition)
            }
        }

        binding.ratingEditBtn.setOnClickListener(::onWriteCommentClick)
        binding.ratingBravimexBtn.setOnClickListener(::onRecommendClick)
        binding.stopServerIv.setOnClickListener(::onStopServiceClick)
        binding.sort.setOnClickListener { onSortClick(holder, binding, it) }
        binding.filter.setOnClickListener { onFilterClick(holder, binding, it) }
    }

    private fun onStopServiceClick(v: View) {
        DialogHelper.showStopServiceDialog(mContext, rating?.gameId, mListViewModel.game.packageName)
    }


    /**
     * Reapplies the view model filter only when the picked sort differs from the label, passing
     * the filter label's current text with it.
     */
    private fun onSortClick(holder: RatingFilterViewHolder, binding: RatingItemBinding, v: View) {
        holder.showFilterPopup(binding.sort, 101, binding.sort.text.toString()) { text ->
            if (text != binding.sort.text) {
                binding.sort.text = text
                mListViewModel.applyFilter(text, binding.filter.text.toString())
                mListViewModel.game.packageName
                "评论Tab-排序-$text"
            }
        }
    }


    /**
     * Mirror of onSortClick: keeps the current sort text and changes only the filter.
     */
    private fun onFilterClick(holder: RatingFilterViewHolder, binding: RatingItemBinding, v: View) {
        holder.showFilterPopup(binding.filter, 102, binding.filter.text.toString()) { text ->
            if (text != binding.filter.text) {
                binding.filter.text = text
                mListViewModel.applyFilter(binding.sort.text.toString(), text)
                mListViewModel.game.packageName
                "评论Tab-筛选-$text"
            }
        }
    }

    /**
     * Shared state for this binding: long-pressing the content or the reply sets isChildLongClick,
     * and onCommentClick then ignores the next click on the container once.
     */
    private fun bindCommentItem(holder: RatingCommentItemViewHolder, commentData: RatingComment, position: Int) {
        val isChildLongClick = Ref.BooleanRef()
        // Collapsed comments show 4 lines; a row recorded in expandedStates shows all lines.
        val maxLines =  if (expandedStates[holder.adapterPosition]) Int.MAX_VALUE else 4
        holder.binding.content.apply {
            setExpandMaxLines(maxLines)
            setIsExpanded(maxLines == Int.MAX_VALUE)
        }

        // Text colours are set on every bind because holders are reused.
        holder.binding.replyContent.setTextColor(R.color.text_secondary.getColorWithContext(mContext))
        holder.binding.content.setTextColor(R.color.text_secondary.getColorWithContext(mContext))

        // The delete callback removes the comment without careReview, so commentCount is left
        // unchanged.
        holder.bind(commentData, mListViewModel, position, mEntrance, pageTitle) {
            removeComment(commentData.id)
        }
        holder.binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.background_shape_white_radius_8)
        holder.binding.vote.isChecked = commentData.me.isCommentVoted
        holder.binding.run {
            // The location label and the sort and filter tags go to every event log from this row;
            // own and service comments log empty tags because they are not subject to the list's
            // sort or filter.
            val location = when {
                commentData.me.isCommentOwner -> "我的评价"
                commentData.isService -> "小编评价"
                else -> "全部评价"
            }
            val tag = if (commentData.me.isCommentOwner || commentData.isService) "" else mListViewModel.sort
            val filter = if (commentData.me.isCommentOwner || commentData.isService) "" else mListViewModel.filter
            container.setOnClickListener {
                onCommentClick(isChildLongClick, commentData, position, location, tag, filter, it)
            }

            content.setExpandCallback {
                onCommentExpandChanged(holder)
            }

            content.setOnLongClickListener {
                onCommentLongClick(isChildLongClick, commentData, it)
            }

            replyContainer.setOnClickListener {
                onQuoteReplyClick(commentData, position, location, tag, filter, it)
            }

            replyContent.setOnLongClickListener {
                onReplyLongClick(isChildLongClick, commentData, it)
            }

            replyMore.setOnClickListener {
                onViewMoreAnswerClick(commentData, position, location, tag, filter, it)
            }

            comment.setOnClickListener {
                onReplyClick(commentData, position, location, tag, filter, it)
            }

            vote.setOnClickListener {
                onLikeClick(this, commentData, location, tag, filter, it)
            }
        }
    }

    /**
     * Editing needs either the installed flag from the constructor or an APK found by
     * findFirstAvailableApk; without either it shows a toast and stops. A non-Activity context
     * does nothing, and the edit screen is started with request code 222.
     */
    private fun openEditRating(starCount: Float, entrance: String, fromBravimex: Boolean = false, isSkipSuccessPage: Boolean = false) {
        launchEntranceAction(mContext, entrance) {
            if (mContext is Activity) {
                val existPkg = mListViewModel.findFirstAvailableApk()
                if (!isGameInstalled && existPkg.isNullOrEmpty()) {
                    ToastUtils.show(mContext, "安装游戏后才能评论哦")
                    return@launchEntranceAction
                }

                val intent = RatingEditActivity.createIntent(mContext, entrance, mListViewModel.game, starCount, existPkg, fromBravimex, isSkipSuccessPage)
                (mContext as Activity).startActivityForResult(intent, 222)
            }
        }
    }

    /**
     * Opens the reply screen first, then sends the click tracking and the filter event log.
     */
    private fun onCommentClick(isChildLongClick: Ref.BooleanRef, commentData: RatingComment, position: Int, location: String, tag: String, filter: String, v: View) {
        // 子控件长按后跳过这次点击
        if (isChildLongClick.element) {
            isChildLongClick.element = false
            return
        }

        openReplyActivity(false, commentData, position)

        when (pageTitle) {
            "游戏详情：评分" -> {
                mListViewModel.game.packageName
            }
            "折叠评论" -> {
                mListViewModel.game.packageName
            }
        }

        mListViewModel.game.apply {
            GameBbsTracker.INSTANCE.trackGameClick("click_allcomment_comment", id, name, "")
            GameBbsTracker.trackCommentClick(id, name, gameType)
            EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "评价内容", packageName ?: "", id, commentData.id)
        }
    }

    /**
     * Records the row as expanded so a later rebind at the same adapter position keeps the full
     * text.
     */
    private fun onCommentExpandChanged(holder: RatingCommentItemViewHolder) {
        expandedStates.put(holder.adapterPosition, true)

        if (pageTitle == "游戏详情：评分") {
            mListViewModel.game.packageName
        }

        if (pageTitle == "折叠评论") {
            mListViewModel.game.packageName
        }
    }

    /**
     * Returns true to consume the long press. The non-greedy pattern removes each <tag …>…</tag>
     * pair on its own, so "a<tag x>b</tag>c" is copied as "ac".
     */
    private fun onCommentLongClick(isChildLongClick: Ref.BooleanRef, commentData: RatingComment, v: View) = true.apply {
        isChildLongClick.element = true

        val newComment = commentData.content.replace(Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>"), "")

        newComment.copyToClipboard()
    }

    private fun onQuoteReplyClick(commentData: RatingComment, position: Int, location: String, tag: String, filter: String, v: View) {
        openReplyActivity(false, commentData, position)

        val packageName = mListViewModel.game.packageName ?: ""
        EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "引用回复", packageName, mListViewModel.game.id, commentData.id)
    }

    /**
     * Still consumes the press and sets the flag when there is no attached reply or its content is
     * null; in that case nothing is copied.
     */
    private fun onReplyLongClick(isChildLongClick: Ref.BooleanRef, commentData: RatingComment, v: View) = true.apply {
        isChildLongClick.element = true

        commentData.attachedReply?.content?.let {
            // 切除 tag 文字
            val newComment = it.replace(Regex("<tag[^>]*?>[\\s\\S]*?<\\/tag>"), "")
            newComment.copyToClipboard()
        }
    }

    private fun onViewMoreAnswerClick(commentData: RatingComment, position: Int, location: String, tag: String, filter: String, v: View) {
        openReplyActivity(false, commentData, position)
        when (pageTitle) {
            "游戏详情：评分" -> {
                mListViewModel.game.packageName
            }
            "折叠评论" -> {
                mListViewModel.game.packageName
            }
        }


        GameBbsTracker.INSTANCE.trackGameClick("click_allcomment_view_more_answer", mListViewModel.game.id, mListViewModel.game.name, "")
        val packageName = mListViewModel.game.packageName ?: ""
        EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "查看更多回复", packageName, mListViewModel.game.id, commentData.id)
    }

    private fun onReplyClick(commentData: RatingComment, position: Int, location: String, tag: String, filter: String, v: View) {
        openReplyActivity(false, commentData, position)

        when (pageTitle) {
            "游戏详情：评分" -> {
                mListViewModel.game.packageName
            }
            "折叠评论" -> {
                mListViewModel.game.packageName
            }
        }

        val packageName = mListViewModel.game.packageName ?: ""
        EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "回复", packageName, mListViewModel.game.id, commentData.id)
    }

    /**
     * Runs through launchEntranceAction and then invokeIfNotRecent, keyed by the vote view's id
     * with 1000L. The branch is chosen from the checkbox state, not from commentData.
     */
    private fun onLikeClick(binding: RatingCommentItemBinding, commentData: RatingComment, location: String, tag: String, filter: String, v: View) {
        launchEntranceAction(mContext, "游戏详情-评论-点赞评论") {
            invokeIfNotRecent(binding.vote.id, 1000L) {
                val packageName: String
                val id: String

                if (!binding.vote.isChecked) {
                    // The UI and model change only in the success callback, while the event log
                    // below is written right away whatever the outcome.
                    mListViewModel.likeComment(commentData.id) {
                        // The label is computed before vote is incremented; 5 votes becomes "6".
                        binding.vote.text = "${commentData.vote + 1}"
                        binding.vote.isChecked = true
                        commentData.vote += 1
                        commentData.me.isCommentVoted = true

                        when (pageTitle) {
                            "游戏详情：评分" -> {
                                mListViewModel.game.packageName
                            }
                            "折叠评论" -> {
                                mListViewModel.game.packageName
                            }
                        }


                        GameBbsTracker.INSTANCE.trackGameClick("click_allcomment_like", mListViewModel.game.id, mListViewModel.game.name, "")
                    }

                    packageName = mListViewModel.game.packageName ?: ""
                    id = mListViewModel.game.id
                    EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "点赞", packageName, id, commentData.id)
                } else {
                    mListViewModel.cancelCommentLike(commentData.id) {
                        val count = commentData.vote - 1
                        // A count that drops to 0 shows an empty label instead of "0"; 1 vote
                        // becomes "".
                        binding.vote.text = if (count == 0) "" else "$count"
                        binding.vote.isChecked = false
                        commentData.vote -= 1
                        commentData.me.isCommentVoted = false

                        when (pageTitle) {
                            "游戏详情：评分" -> {
                                mListViewModel.game.packageName
                            }
                            "折叠评论" -> {
                                mListViewModel.game.packageName
                            }
                        }
                    }

                    packageName = mListViewModel.game.packageName ?: ""
                    id = mListViewModel.game.id
                    EventLogUtils.INSTANCE.logCommentFilterEvent(location, tag, filter, "取消点赞", packageName, id, commentData.id)
                }
            }
        }
    }

    /**
     * Gated by checkRegulationAndRun; sends tracking and then opens the editor with no stars
     * preselected.
     */
    private fun onWriteCommentClick(v: View) {
        checkRegulationAndRun(mContext) {
            mListViewModel.game.packageName
            "游戏详情_${mListViewModel.game.packageName}"
            mListViewModel.game.apply {
                GameBbsTracker.INSTANCE.trackGameClick("click_game_detail_comment", id, name, "")
                GameBbsTracker.INSTANCE.trackGameEntranceEvent("view_game_comment", "我来评论按钮", id, name, gameType)
                EventLogUtils.INSTANCE.logMultiButtonEvent("我来评价", packageName ?: "",id)
            }
            openEditRating(0f, "游戏详情-评论-[我来评价]")
        }
    }

    private fun openFoldActivity(v: View) {
        mListViewModel.game.packageName
        // Started with request code 226 and forwards the same entrance and page title this adapter
        // received.
        val intent = RatingFoldActivity.newIntent(mContext, mListViewModel.game, mEntrance, pageTitle)
        (mContext as Activity).startActivityForResult(intent, 226)
    }

    private fun onRecommendClick(v: View) {
        checkRegulationAndRun(mContext) {
            mListViewModel.game.apply {
                mListViewModel.game.packageName
                mListViewModel.game.packageName

                GameBbsTracker.INSTANCE.trackGameClick("click_game_detail_for_you", id, name, "")
                GameBbsTracker.INSTANCE.trackGameEntranceEvent("view_game_comment", "我要安利按钮", id, name, gameType)
                EventLogUtils.INSTANCE.logMultiButtonEvent("我要安利", packageName ?: "",id)

                // Same path as the write button, but passes fromBravimex = true and
                // isSkipSuccessPage = false.
                openEditRating(0f, "游戏详情-评论-[我要安利]", true, false)
            }
        }
    }

    /**
     * Called by the host screen with a returned Intent; ActivityResultHelper uses the provider to
     * look up the comment by the position stored when the reply screen was opened, and then asks
     * it to refresh that item.
     */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        ActivityResultHelper.INSTANCE.restoreResultData(data, object : ItemProvider<RatingComment> {
            override fun getItem(position: Int): RatingComment? {

                // Sentinels resolve to the header's comments; other values are list indices read
                // with safeGet, and an empty list yields null.
                val rc = when {
                    position == serviceCommentPosition -> rating?.serviceComment
                    position == myCommentPosition -> rating?.myComment
                    mEntityList.size == 0 -> null
                    else -> mEntityList.safeGet(position)
                }

                // Only for request code 224, the game's isIgnoreComment value is copied onto the
                // resolved comment.
                if (requestCode == 224 && rc != null) {
                    rc.isIgnore = mListViewModel.game.isIgnoreComment
                }

                return rc
            }

            // Converts the stored position back into a row: sentinels refresh header row 0, RATING
            // indices are shifted by one, and FOLD_RATING indices are used as they are.
            override fun select(position: Int) {
                if (mListViewModel.type == RatingListViewModel.RatingType.RATING) {
                    if (position == myCommentPosition || position == serviceCommentPosition) {
                        notifyItemChanged(0)
                    } else {
                        notifyItemChanged(position + 1)
                    }
                } else {
                    notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * Replaces the list with a copy of updateData, and animates an append when the new data
     * extends the old list.
     */
    override fun setListData(updateData: List<RatingComment>) {
        // The first row after the old last comment in RATING layout; 20 old items give 21, and an
        // empty list gives 1.
        val startPosition = when {
            mEntityList?.size != null && mEntityList.size > 0 -> mEntityList.size + 1 //+1是默认加载的headerview
            else -> 1
        }

        mEntityList = ArrayList(updateData)
        // With 20 old items and 40 new ones, rows 21 to 40 (20 rows) are inserted. Shorter data,
        // or getCurrentPage() returning 2, falls back to a full refresh.
        if (startPosition != 0 && startPosition <= updateData.size && mListViewModel.getCurrentPage() != 2) {
            notifyItemRangeInserted(startPosition, updateData.size + 1 - startPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Every caller in this class passes openPm = false.
     */
    private fun openReplyActivity(openPm: Boolean, comment: RatingComment, position: Int) {
        val location = when {
            comment.me.isCommentOwner -> "我的评价"
            comment.isService -> "小编评价"
            else -> "全部评价"
        }

        val map = hashMapOf<String, String>("location" to location)
        // Sort and filter are stored through PageSwitchDataHelper only for comments from the
        // general list, matching the empty tags used in bindCommentItem.
        if (location == "全部评价") {
            map["sort"] = mListViewModel.sort
            map["filter"] = mListViewModel.filter
        }
        PageSwitchDataHelper.saveData(map)
        val startFrom = listOf(
            ExposureSource("游戏详情"),
            ExposureSource("评价tab")
        )


        val toJson = startFrom.toJson()
        val intent = RatingReplyActivity.buildIntent(mContext, mListViewModel.game.id, null, comment.id,
            null, null, false, openPm, toJson, mEntrance, pageTitle)
        // Request code 223 and the position are handed to ActivityResultHelper;
        // handleActivityResult later resolves that position through getItem and select.
        ActivityResultHelper.INSTANCE.startForResult(mContext, intent, 223, position)
    }
}
