/*
 * Backs the question detail screen's RecyclerView with three kinds of row: a header built from
 * QuestionsDetailEntity at position 0, one row per DetailItem, and a footer that shows loading,
 * error or a fold hint. Each DetailItem row gets its view type from whichever field is set,
 * checked in the order answer, recommendedUsers, similarAnswer, similarAnswerHint. With folded
 * answers the footer stays last; with folding and no answers it moves to position 1, ahead of the
 * recommendation rows, and positionOffset turns adapter positions into list indices. Both
 * setQuestionsDetail and setListData trigger a full refresh, and the invite buttons call the view
 * model.
 */
package com.gh.gamecenter.qa.questions.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.base.BaseViewHolder
import com.gh.base.OnListClickListener
import com.gh.common.util.ConfirmDialogUtils
import com.gh.common.util.PageSourceUtils
import app.ui.ScreenUtils
import com.gh.common.util.SpanUtils
import com.gh.common.util.checkAndRun
import com.gh.common.util.dp
import com.gh.common.util.getColor
import app.extensions.loadImage
import app.extensions.setGone
import app.tracking.setVisible
import com.gh.common.view.DrawableView
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.BaseEmptyViewHolder
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.entity.CommunityEntity
import app.gamedetail.answer.AnswerViewHolder
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.qa.column.detail.AskColumnDetailActivity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.qa.entity.InviteEntity
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity
import com.gh.gamecenter.qa.questions.invite.QuestionsInviteAdapter
import com.gh.gamecenter.video.VideoStatusHelper
import com.google.android.flexbox.FlexboxLayout
import app.utils.TimeUtils
import butterknife.BindView
import com.gh.common.syncpage.SyncPage

/**
 * Rows are hidden entirely (itemCount 0) until a question detail is present, because the header
 * and both special rows read it with non-null assertions.
 */
class QuestionsDetailAdapter(context: Context, listClickListener: OnListClickListener,
    questionsDetail: QuestionsDetailEntity?, private val viewModel: QuestionsDetailViewModel, private val entrance: String) : ListAdapter<DetailItem>(context), SyncPage {

    /**
     * Set by setListData from the incoming list, and together with an empty mEntityList it selects
     * the fixed header, empty and footer layout in getItemCount.
     */
    private var isListEmpty = false
    /**
     * Read by the header, the fold logic and several click handlers; replaced only through
     * setQuestionsDetail or the constructor.
     */
    private var questionsDetail: QuestionsDetailEntity?
    private var listClickListener: OnListClickListener

    /**
     * Adds one tappable tag chip to the flexbox with 24dp height and 10dp top and bottom margins;
     * the right margin is 12dp unless isLast is true, so the final chip does not push a trailing
     * gap.
     */
    private fun addTagView(flexBoxLayout: FlexboxLayout, tagText: String, isLast: Boolean) {
        val tagView = TextView(mContext)
        flexBoxLayout.addView(tagView)
        tagView.text = tagText
        tagView.gravity = Gravity.CENTER
        tagView.textSize = 12f
        tagView.background = DrawableView.getOvalDrawable(R.color.text_EEF5FB, 2f)
        tagView.setTextColor(getColor(R.color.theme_font))
        tagView.setPadding(dp(8f), 0, dp(8f), 0)
        val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(24f))
        lp.setMargins(0, ScreenUtils.dpToPx(mContext, 10f), if (isLast) 0 else ScreenUtils.dpToPx(mContext, 12f), ScreenUtils.dpToPx(mContext, 10f))
        tagView.layoutParams = lp

        // Tapping a tag opens the tag group page for the question's community, passing the tag
        // text and the adapter's entrance.
        tagView.setOnClickListener {
            val source = "${questionsDetail!!.title}-$tagText"
            mContext.startActivity(AskColumnDetailActivity.getTagGroupIntent(mContext, tagText,
                    CommunityEntity(questionsDetail!!.community.id, questionsDetail!!.community.name), entrance, "问题详情"))
        }
    }

    // Position of the fold footer when answers are folded, null otherwise
    private val answerFoldPosition: Int?
        get() {
            // When folded and at least one entry carries an answer, the fold footer is the last
            // row; otherwise, including an empty list, it sits at position 1 right under the
            // header.
            if (questionsDetail?.isAnswerFold == true) {
                // Example: folded, three similar-answer items and no answers gives itemCount 5 and
                // fold position 1, so rows 2 to 4 hold list indices 0 to 2.
                if (mEntityList.size != 0) {
                    for (i in mEntityList.indices) {
                        if (mEntityList[i].answer != null) return itemCount - 1
                    }
                }
                return 1
            }
            return null
        }

    // Header plus the fold footer when the position lies after it
    private val Int.positionOffset: Int
        get() {
            // Position 3 with the fold footer at 1 gives an offset of 2, which maps it to list
            // index 1; with no folding the offset is always 1 for the header.
            val foldPosition = answerFoldPosition
            return 1 + if (foldPosition != null && this > foldPosition) 1 else 0
        }

    /**
     * Fills the header from questionsDetail: tags, up to three media thumbnails, the collapsible
     * description, the follow or edit button, the related question and the counts.
     */
    @SuppressLint("SetTextI18n")
    private fun bindHeader(holder: QuestionsDetailItemViewHolder) {

        val tagList = questionsDetail?.tags ?: arrayListOf()
        val imageList = questionsDetail?.images ?: arrayListOf()
        val description = questionsDetail?.description ?: ""

        val relatedQuestion = questionsDetail?.relatedQuestion

        // Only the first video is shown, and it always takes the first thumbnail slot, pushing
        // every image one slot to the right.
        val video = if (questionsDetail?.videos.isNullOrEmpty()) null else questionsDetail?.videos?.get(0)
        val hasVideo = video != null
        val videoOffset = if (hasVideo) 1 else 0

        holder.mTagRl.removeAllViews()
        for (tagText in tagList)
            if (!TextUtils.isEmpty(tagText))
                addTagView(holder.mTagRl, tagText, false)

        // Thumbnail slots are counted as images plus the video: slot 2 appears at two items or
        // more, slot 3 at three or more, and the "+N" overlay only above three.
        setGone(holder.mImgLl, imageList.isEmpty() && !hasVideo)
        setVisible(holder.mPic2, imageList.size + (if (hasVideo) 1 else 0) > 1)
        setVisible(holder.mPic3, imageList.size + (if (hasVideo) 1 else 0) > 2)
        setGone(holder.mPic3Desc, imageList.size + (if (hasVideo) 1 else 0) <= 3)
        setGone(holder.mPic3Mask, imageList.size + (if (hasVideo) 1 else 0) <= 3)

        setVisible(holder.mVideoPlay, video != null)
        setVisible(holder.mVideoStatus, video != null && video.status != "pass")
        setVisible(holder.mVideoDuration, video?.status == "pass")

        // A passed video shows its duration. Otherwise the status label shows the raw status to
        // the owner or a moderator, and other users see a failed video as pending.
        if (video?.status == "pass") {
            holder.mVideoDuration.background = DrawableView.getOvalDrawable(R.color.black_alpha_80, 999f)
            holder.mVideoDuration.text = video.duration
        } else VideoStatusHelper.setVideoStatus(holder.mVideoStatus,
                if (questionsDetail!!.me.isContentOwner || questionsDetail!!.me.isModerator) video?.status ?: "" else if (video?.status == "fail") "pending" else video?.status
                        ?: "")

        // An unapproved video gets the default poster instead of its own.
        if (video != null) {
            if (video.status == "pass")
                loadImage(holder.mPic1, video.poster)
            else holder.mPic1.setImageResource(R.drawable.community_video_default_poster)
        }

        // The video, when present, takes the first picture slot
        for (index in imageList.indices + videoOffset) {
            // Only slots 0 to 2 are drawn, and the size check skips indices past the image list.
            // With a video and four images, image 0 goes to slot 1, image 1 to slot 2, and the
            // overlay reads "+2" (4 - 3 + 1).
            val position = index + videoOffset
            if (imageList.size > index) {
                when (position) {
                    0 -> loadImage(holder.mPic1, imageList[index])
                    1 -> loadImage(holder.mPic2, imageList[index])
                    2 -> {
                        loadImage(holder.mPic3, imageList[index])
                        holder.mPic3Desc.text = "+" + (imageList.size - 3 + videoOffset).toString()
                    }
                }
            }
        }

        // The description view is measured against the screen width minus 40dp so it can fold to
        // three lines before layout happens.
        val width = mContext.resources.displayMetrics.widthPixels - dp(40f)
        holder.mDes.initWidth(width)
        holder.mDes.setMaxLines(3)
        holder.mDes.setOriginalText(description)
        setGone(holder.mDes, TextUtils.isEmpty(description))

        // The button shows edit first for the owner, then followed, then follow; owner status wins
        // even if the owner also follows the question.
        if (questionsDetail!!.me.isContentOwner) {
            holder.concern.setTextColor(ContextCompat.getColor(mContext, R.color.text_subtitle))
            DrawableView.setTextDrawable(holder.concern, R.drawable.ic_edit_question, "修改问题")
        } else if (questionsDetail!!.me.isQuestionFollowed) {
            holder.concern.setTextColor(ContextCompat.getColor(mContext, R.color.text_subtitle))
            DrawableView.setTextDrawable(holder.concern, R.drawable.ic_followed_question, "已关注")
        } else {
            holder.concern.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font))
            DrawableView.setTextDrawable(holder.concern, R.drawable.ic_follow_question, "关注问题")
        }

        // The related-question block is hidden when absent; its answer count is asserted non-null
        // whenever the block is shown.
        setGone(holder.mRelatedQuestionContainer, relatedQuestion == null)
        relatedQuestion?.let { relayQuestion ->
            holder.mRelatedQuestionContainer.setOnClickListener {
                mContext.startActivity(QuestionsDetailActivity.getIntent(mContext, relayQuestion.id, entrance, "关联问题"))
            }

            holder.mRelatedQuestionTitle.text = relatedQuestion.title
            holder.mRelatedQuestionAnswerCount.text = "${SpanUtils.formatCount(relatedQuestion.answerCount!!)}回答"
        }

        holder.mTitle.text = questionsDetail?.title
        holder.concernCount.text = "${SpanUtils.formatCount(questionsDetail?.followCount ?: 0)}人关注"

        // The answer count stays visible while questionsDetail is null and hides only when a
        // loaded question has zero answers.
        setGone(holder.mAnswercount, questionsDetail != null && questionsDetail!!.answersCount == 0)
        holder.mAnswercount.text = mContext.getString(R.string.ask_answer_count, SpanUtils.formatCount(questionsDetail?.answersCount
                ?: 0))
    }

    /**
     * Removes the header and any fold footer before the position from the index, then returns the
     * answer (or the similar answer as a fallback) keyed by its id, with an empty id when it has
     * none; header and footer positions give null.
     */
    override fun getSyncData(i: Int): Pair<String, AnswerEntity>? {
        val index = i - i.positionOffset
        return if (index >= 0 && index < mEntityList.size) {
            var entity = mEntityList[index].answer
            if (entity == null) entity = mEntityList[index].similarAnswer
            if (entity == null) null else Pair(entity.id ?: "", entity)
        } else null
    }

    /**
     * With no list data the count is 2 (header and fold footer) when folded, or 3 (header, empty
     * row and footer) otherwise; with data it is the list size plus the header and footer.
     */
    override fun getItemCount(): Int {
        if (questionsDetail == null) {
            return 0
        }
        // isListEmpty also has to be true, so an empty list that has not come through setListData
        // still counts as size + 2.
        return if (isListEmpty && mEntityList.isNullOrEmpty()) {
            if (questionsDetail!!.isAnswerFold) 2 else 3
        } else (mEntityList?.size ?: 0) + 1 + 1
    }

    // 102 header, 101 footer, 100 answer, 987 recommended users, 988 similar answer, 989 similar answer hint, 20 empty
    override fun getItemViewType(i: Int): Int {
        // foldHintPosition is 1 for rows after the fold footer, so the footer row is skipped when
        // indexing mEntityList.
        val foldPosition = answerFoldPosition
        val foldHintPosition = if (foldPosition != null && i > foldPosition) 1 else 0
        return when {
            i == 0 && questionsDetail != null -> 102
            foldPosition == i || (i == itemCount - 1 && foldPosition == null) -> 101
            // An entry with none of the four fields set falls back to the footer type.
            !mEntityList.isNullOrEmpty() -> mEntityList[i - 1 - foldHintPosition].answer?.let {
                100

            } ?: mEntityList[i - 1 - foldHintPosition].recommendedUsers?.let {
                987
            } ?: mEntityList[i - 1 - foldHintPosition].similarAnswer?.let {
                988
            } ?: mEntityList[i - 1 - foldHintPosition].similarAnswerHint?.let {
                989
            } ?: 101

            else -> 20
        }
    }

    /**
     * All list-backed types index mEntityList with the same offset that getItemViewType used, so
     * both methods have to keep the same mapping.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val offset = i.positionOffset
        when (getItemViewType(i)) {

            987 -> {
                holder as RecommendedUserToInviteViewHolder
                holder.bind(viewModel, questionsDetail!!, mEntityList[i - offset].recommendedUsers!!)
            }

            988 -> {
                // A result of -1 would mean a row before the list start, so such a row is left
                // unbound.
                if (i - offset != -1) {
                    holder as AnswerViewHolder
                    val similarAnswer = mEntityList[i - offset].similarAnswer ?: return
                    holder.bindRecommendAnswer(similarAnswer, "", "问题推荐")
                    holder.binding.title.setOnClickListener {
                        val questions = similarAnswer.questions
                        mContext.startActivity(QuestionsDetailActivity.getIntent(mContext, questions.id, "", "问题推荐"))
                    }
                    holder.itemView.setOnClickListener {
                        mContext.startActivity(AnswerDetailActivity.getIntent(mContext, similarAnswer.id, "", "问题推荐"))
                    }
                }
            }

            100 -> {
                // The time label shows the edit time with an edited suffix when the creation time
                // is missing or differs from it; otherwise it shows the creation time.
                if (i - offset != -1 && holder is AnswerViewHolder) {
                    val answerEntity = mEntityList[i - offset].answer
                    answerEntity?.let { data ->
                        val intent = AnswerDetailActivity.getIntent(mContext, answerEntity.id, entrance, "问题详情-答案列表")
                        holder.bindAnswer(data, true, entrance, "问题详情")
                        if (answerEntity.time == null || answerEntity.time != answerEntity.editTime) {
                            holder.binding.time.text = TimeUtils.format(answerEntity.editTime) + " 已修改"
                        } else holder.binding.time.text = TimeUtils.format(answerEntity.time ?: 0L)
                        // The answer opens for a result with request code 110, so the hosting
                        // context has to be an Activity that handles that code.
                        holder.binding.root.setOnClickListener {
                            (mContext as Activity).startActivityForResult(intent, 110)
                        }
                    }
                }
            }

            // The footer has three states: error is centred, finished shows the fold hint with an
            // end icon, and otherwise a loading spinner is shown.
            101 -> {
                holder as FooterViewHolder
                holder.itemView.setBackgroundColor(getColor(R.color.background))
                holder.resetPadding()
                val layout = holder.itemView as LinearLayout
                if (mIsNetworkError) {
                    holder.loading.visibility = View.GONE
                    holder.hint.setText(R.string.loading_failed_retry)
                    holder.hint.setCompoundDrawables(null, null, null, null)
                    holder.hint.setPadding(0, 0, 0, 0)
                    layout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                } else if (mIsOver) {
                    holder.loading.visibility = View.GONE
                    holder.hint.setText(R.string.questionsdetail_fold_hint)
                    holder.hint.setPadding(ScreenUtils.dpToPx(mContext, 20f), 0, 0, 0)
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.questionsdetail_footer_icon)
                    layout.gravity = Gravity.CENTER_VERTICAL
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        holder.hint.setCompoundDrawables(null, null, drawable, null)
                        holder.hint.compoundDrawablePadding = 20
                    }
                    // A fold hint placed above the recommendation rows gets a white background; as
                    // the last row it keeps the page background.
                    if (i != itemCount - 1) {
                        holder.itemView.setBackgroundColor(Color.WHITE)
                    }
                } else {
                    holder.loading.visibility = View.VISIBLE
                    holder.hint.setText(R.string.loading)
                    holder.hint.setCompoundDrawables(null, null, null, null)
                    holder.hint.setPadding(0, 0, 0, 0)
                    layout.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }

                // Once loading is over, the footer collapses to zero height unless answers are
                // folded, so it only takes space while loading or while showing the fold hint.
                if (mIsOver) {
                    if (questionsDetail?.isAnswerFold == true) {
                        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    }
                } else {
                    holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }


            20 -> {
                holder as EmptyViewHolder
                // With folded answers the empty row shows no hint text.
                if (questionsDetail != null) {
                    if (questionsDetail!!.isAnswerFold) holder.tvHint.text = "" else holder.tvHint.text = "暂无回答"
                } else holder.tvHint.text = "暂无回答"

                if (questionsDetail != null) {
                    // The answer button is hidden once the current user already has an answer id
                    // for this question.
                    if (!TextUtils.isEmpty(questionsDetail!!.me.myAnswerId)) {
                        holder.tvBtn.visibility = View.GONE
                    } else holder.tvBtn.visibility = View.VISIBLE
                } else holder.tvBtn.visibility = View.VISIBLE
                holder.tvBtn.text = "我来回答"
                holder.itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(200f))
                // A tap on the row reports position 1 with no data to the list click listener for
                // the host to handle.
                holder.itemView.setOnClickListener {
                    listClickListener.onListClick(holder.itemView, 1, null) }
            }

            102 -> {
                bindHeader(holder as QuestionsDetailItemViewHolder)
            }
        }
    }

    /**
     * Both 988 and 100 build the same answer card; they differ only in how onBindViewHolder binds
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (i) {
            987 -> {
                return RecommendedUserToInviteViewHolder(mLayoutInflater.inflate(R.layout.item_question_detail_recommended_user, parent, false))
            }
            988 -> {
                return AnswerViewHolder(CommunityAnswerItemBinding.bind(mLayoutInflater.inflate(R.layout.community_answer_item, parent, false)))
            }
            989 -> {
                return SimilarAnswerHintViewHolder(mLayoutInflater.inflate(R.layout.item_question_detail_similar_answer_hint, parent, false))
            }
            100 -> {
                return AnswerViewHolder(CommunityAnswerItemBinding.bind(mLayoutInflater.inflate(R.layout.community_answer_item, parent, false)))
            }
            102 -> {
                return QuestionsDetailItemViewHolder(mLayoutInflater.inflate(R.layout.questionsdetail_item, parent, false), listClickListener)
            }
            101 -> {
                return FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false), listClickListener)
            }

            else -> {
                return EmptyViewHolder(mLayoutInflater.inflate(R.layout.reuse_nodata_skip, parent, false))
            }
        }
    }


    /**
     * The incoming list is copied into a new mutable list before a full refresh, so later changes
     * to the caller's list do not reach the adapter.
     */
    override fun setListData(list: MutableList<DetailItem>?) {
        isListEmpty = list?.isEmpty() ?: false
        mEntityList = list!!.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Shows the recommended users as a nested list, plus a smart-invite button for the question
     * owner.
     */
    class RecommendedUserToInviteViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        @BindView(R.id.recyclerview)
        lateinit var recyclerView: RecyclerView
        @BindView(R.id.inviteBtn)
        lateinit var inviteBtn: View
        private var adapter: InviteListAdapter? = null


        fun bind(viewModel: QuestionsDetailViewModel, question: QuestionsDetailEntity, userList: List<InviteEntity>) {
            // The smart-invite button appears only for the owner and only until smart invitation
            // has been used.
            setVisible(inviteBtn, question.me.isContentOwner && !question.me.isSmartInvited)
            inviteBtn.setOnClickListener {
                val title = "智能邀请"
                val content = "将为你智能邀请用户来回答！你还可以手动邀请喔~"
                val leftText = "确定"
                val entrance = "${question.community.name}+${PageSourceUtils.getSource(question.title, question.id)}"
                ConfirmDialogUtils.showConfirm(it.context, title, content, leftText, "取消", {
                    viewModel.smartInvite()
                }, null, null, null, true, "问题邀请", "智能邀请功能操作")
            }

            // The inner adapter is built once per holder and reused, so rebinding only swaps its
            // data.
            if (adapter == null) {
                adapter = InviteListAdapter(recyclerView.context, object : OnListClickListener {
                    override fun <T : Any?> onListClick(view: View?, position: Int, data: T?) {
                        when (view?.id) {
                            R.id.questionsinvite_item_invite -> {
                                (data as InviteEntity).let { user ->
                                    if (user.me?.isUserInvite == true) {
                                        // Users already invited are skipped, so a second tap does
                                        // not send another invite.
                                        return@let
                                    }
                                    // The invite is sent through checkAndRun, which wraps
                                    // viewModel.inviteUser; a user with a null id would throw
                                    // here.
                                    checkAndRun(recyclerView.context, "问题详情-邀请回答-[邀请]") {
                                        viewModel.inviteUser(user.id!!)
                                        "${question.community.name}+${PageSourceUtils.getSource(question.title, question.id)}"
                                    }
                                }
                            }
                        }
                    }

                }, "问题详情")
            }

            // The adapter and a new vertical layout manager are reattached on every bind before
            // the user list is pushed.
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            adapter?.setInviteList(userList)
        }
    }

    class SimilarAnswerHintViewHolder(itemView: View) : BaseViewHolder<Any>(itemView)

    class EmptyViewHolder constructor(itemView: View) : BaseEmptyViewHolder(itemView) {

        @BindView(R.id.reuse_nodata_skip_tv_hint)
        lateinit var tvHint: TextView

        @BindView(R.id.reuse_nodata_skip_tv_btn)
        lateinit var tvBtn: TextView
    }

    /**
     * Reuses the invite-list rows, showing every entry as an invite row with no header or footer.
     */
    class InviteListAdapter(context: Context, listClickListener: OnListClickListener, entrance: String) : QuestionsInviteAdapter(context, listClickListener, entrance, "问题详情-邀请列表") {

        override fun getItemCount(): Int {
            return if (mEntityList == null || mEntityList.isEmpty()) 0
            else mEntityList.size
        }

        /**
         * Type 100 is always returned, so only the base adapter's invite-row layout is ever used.
         */
        override fun getItemViewType(position: Int): Int {
            return 100
        }

        /**
         * Passes the list straight to the inherited setListData.
         */
        fun setInviteList(dataList: List<InviteEntity>) {
            setListData(dataList)
        }
    }

    fun getTitle(): String = questionsDetail?.title ?: ""
    /**
     * Returns mIsOver, the same flag that switches the footer from loading to the fold hint.
     */
    fun isFold() = mIsOver

    /**
     * Replaces the question and redraws everything, which also moves the fold footer if the
     * isAnswerFold value changed.
     */
    fun setQuestionsDetail(questionsDetailEntity: QuestionsDetailEntity) {
        questionsDetail = questionsDetailEntity
        notifyDataSetChanged()
    }

    /**
     * Copies the constructor arguments into the mutable fields declared above.
     */
    init {
        this.listClickListener = listClickListener
        this.questionsDetail = questionsDetail
    }
}
