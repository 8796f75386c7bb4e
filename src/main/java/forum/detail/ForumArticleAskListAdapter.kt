/*
 * Displays a forum detail feed in a RecyclerView with a header row at position 0, content rows in
 * the middle and a load-state footer in the last row, all drawn from the base adapter's
 * mEntityList. onCreateViewHolder and onBindViewHolder branch on the view type from
 * getItemViewType (102 header, 100 content, 101 footer). Before binding, each content entity is
 * rewritten in place: it gets a Questions object and a type chosen by path, and it takes bbsId
 * when its community id is empty. Clicking a row sends a GameBbsTracker event and opens the detail
 * screen for that type. The header's order switch keeps its choice in selectedIndex and reports
 * the chosen label through onCheckCallback.
 */
package forum.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.paging.BaseListAdapter
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.inflateBinding
import app.tracking.setVisible
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.databinding.ItemForumArticleHeadBinding
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.Questions
import app.community.answer.CommunityAnswerViewHolder
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import ui.progress.ProgressStateView

/**
 * 论坛详情-文章和相关问题列表
 */
class ForumArticleAskListAdapter(
    context: Context,
    val bbsId: String,
    val entrance: String,
    val path: String,
    val viewModel: ForumArticleAskListViewModel,
    val onCheckCallback: ((String) -> Unit)

) : BaseListAdapter<AnswerEntity>(context), ExposureSource {

    /**
     * Order switch labels for every path except "视频". onCheckCallback receives the label at the
     * chosen index, not the index itself.
     */
    private var replyTabs = listOf("回复", "发布")
    private var recommendTabs = listOf("推荐", "发布")
    /**
     * Keeps the switch choice across header rebinds. Its initial value of 1 on the video path
     * points at "发布" in recommendTabs.
     */
    private var selectedIndex = if (path == "视频") 1 else 0 // 视频默认选中"发布"顺序，其他选中“回复”顺序

    override fun setData(entityList: MutableList<AnswerEntity>?) {
        super.setData(entityList)
    }

    /**
     * Rows match by id alone, so two entities that both have a null id count as the same item.
     */
    override fun areItemsTheSame(oldItem: AnswerEntity?, newItem: AnswerEntity?): Boolean {
        return oldItem?.id == newItem?.id
    }

    /**
     * Adds one row for the header. For example, 3 entities give 4 rows: header at 0, content at
     * 1–2 and footer at 3. An empty list shows no header or footer.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isNotEmpty()) mEntityList.size + 1 else 0
    }

    /**
     * Position 0 is tested first, so a one-row list would be a header. The count above is never 1,
     * though, because a non-empty list gives at least 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                102 // 头部
            }
            itemCount - 1 -> {
                101 // 底部加载
            }
            else -> {
                100 // 内容
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            100 -> {
                // Zero-based position among content rows, since the header takes adapter position
                // 0.
                val detailIndex = position - 1
                val data = mEntityList[position]
                // 非回答类内容用自身信息构造问题
                if (data.type != "answer") {
                    val questions = Questions()
                    questions.id = data.id
                    questions.title = data.title
                    questions.description = data.description3
                    questions.answerCount = data.count.answer
                    data.questions = questions
                }
                // These rewrites change the shared entity, so they persist across rebinds and
                // decide the click branch below. Later rules win: on "问答" every item becomes
                // "question" and on "视频" every item becomes "video". "精华" relabels everything
                // except answers and videos as "community_article".
                if (path == "精华" && data.type != "answer" && data.type != "video") {
                    data.type = "community_article"
                }
                if (path == "问答") {
                    data.type = "question"
                }
                if (path == "视频") {
                    data.type = "video"
                }
                // Fills in the forum id for entities that arrive without a community id.
                if (data.community.id.isEmpty()) {
                    data.community.id = bbsId
                }

                // This cast holds because onCreateViewHolder builds a CommunityAnswerViewHolder
                // for every view type other than 101 and 102.
                val answerViewHolder = holder as CommunityAnswerViewHolder
                answerViewHolder.binding.apply {
                    divider.visibility = View.GONE
                    // Only the first content row shows the top line.
                    topLine.setVisible(detailIndex == 0)
                    (container.root.layoutParams as LinearLayout.LayoutParams).apply {
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                        leftMargin = 0
                        rightMargin = 0
                    }.let {
                        // Assigning the changed params back makes the view pick up the full width
                        // and zero side margins.
                        container.root.layoutParams = it
                    }
                }
                // Tracking tab label. For example, path "问答" gives "问答tab".
                val tabInfo = "${path}tab"
                answerViewHolder.bind(data, entrance, path, detailIndex)
                answerViewHolder.itemView.setOnClickListener {
                    val combineTitles = BaseActivity.combineTitles(entrance, path)
                    val id = data.user.id ?: ""
                    val itemId = data.id
                    // One-based position among content rows, used for tracking. The first content
                    // row reports 1.
                    val index = (detailIndex + 1)
                    // Forum category sent with every click event, chosen by whether the entity's
                    // community is an official forum.
                    val recommendType = if (data.community.type == "official_bbs") {
                        "综合论坛"
                    } else {
                        "游戏论坛"
                    }
                    // Each branch tracks with its own content label, sets the holder titles and
                    // starts a screen. Any other type runs none of the branches, so that click
                    // does nothing.
                    when (data.type) {
                        "question" -> {
                            GameBbsTracker.trackForumDetailContent(
                                "click_forum_detail_content",
                                id,
                                itemId,
                                "提问帖",
                                index,
                                bbsId,
                                recommendType,
                                tabInfo
                            )
                            val viewHolder = holder as CommunityAnswerViewHolder
                            // The !! makes a null combineTitles throw here, before any navigation
                            // happens.
                            viewHolder.setTitleText(combineTitles!!)
                            viewHolder.setSubtitleText(combineTitles)
                            "${data.title}（${data.id}）"
                            mContext.startActivity(
                                NewQuestionDetailActivity.buildDetailIntentWithoutScroll(
                                    mContext,
                                    data.id,
                                    combineTitles,
                                    path,
                                    "论坛详情-信息流"
                                )
                            )
                        }
                        "answer" -> {
                            GameBbsTracker.trackForumDetailContent(
                                "click_forum_detail_content",
                                id,
                                itemId,
                                "提问帖评论",
                                index,
                                bbsId,
                                recommendType,
                                tabInfo
                            )
                            val viewHolder = holder as CommunityAnswerViewHolder
                            viewHolder.setTitleText(combineTitles!!)
                            viewHolder.setSubtitleText(combineTitles)
                            "${data.title}（${data.id}）"
                            // An answer opens inside its parent question, using the question id
                            // from data.questions together with the answer's own id.
                            mContext.startActivity(
                                NewQuestionDetailActivity.buildAnswerIntent(
                                    mContext,
                                    data.questions.id,
                                    data.id,
                                    combineTitles,
                                    path,
                                    "论坛详情-信息流"
                                )
                            )
                        }
                        "community_article" -> {
                            GameBbsTracker.trackForumDetailContent(
                                "click_forum_detail_content",
                                id,
                                itemId,
                                "帖子",
                                index,
                                bbsId,
                                recommendType,
                                tabInfo
                            )
                            val viewHolder = holder as CommunityAnswerViewHolder
                            viewHolder.setTitleText(combineTitles!!)
                            viewHolder.setSubtitleText(combineTitles)
                            "${data.title}（${data.id}）"
                            // The article screen gets a CommunityEntity built from this adapter's
                            // bbsId rather than from the entity's community.
                            mContext.startActivity(
                                ArticleDetailActivity.createIntentWithTopComment(
                                    mContext, CommunityEntity(bbsId),
                                    data.id!!,
                                    combineTitles,
                                    path,
                                    entrancePath = "论坛详情-信息流"
                                )
                            )
                        }
                        "video" -> {
                            GameBbsTracker.trackForumDetailContent(
                                "click_forum_detail_content",
                                id,
                                itemId,
                                "视频帖",
                                index,
                                bbsId,
                                recommendType,
                                tabInfo
                            )
                            val viewHolder = holder as CommunityAnswerViewHolder
                            viewHolder.setTitleText(combineTitles!!)
                            viewHolder.setSubtitleText(combineTitles)
                            "${data.title}（${data.id}）"
                            // The video screen takes the post id and the forum id, plus a fixed
                            // entrance label.
                            mContext.startActivity(
                                ForumVideoDetailActivity.createIntent(
                                    mContext, data.id, bbsId, "论坛详情-信息流"
                                )
                            )
                        }
                    }
                }
            }
            101 -> {
                (holder as ProgressStateView).apply {
                    resetPadding()
                    // The footer text follows the base adapter's has-more, loading and error flags
                    // at bind time.
                    showStatus(mHasMore, mIsLoading, mIsError)
                    messageView.setTextSize(12F)
                    messageView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
                }
            }
            102 -> {
                // 设置头部UI
                if (holder is ArticleHeadViewHolder) {
                    // Path "全部" shows the view model's section name, and any other path shows
                    // itself. For example, path "问答" gives the title "问答列表".
                    val sectionName = if (path == "全部") viewModel.section.name else path
                    // 背景
                    holder.binding.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
                    // 标题
                    holder.binding.articleListHeadTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
                    holder.binding.articleListHeadTv.text = "${sectionName}列表"
                    // 排序展示
                    if (path != "精华") {
                        // Every path except "精华" shows the order switch, styled with its
                        // container, indicator and two text colors.
                        holder.binding.orderSfv.visibility = View.VISIBLE
                        holder.binding.orderSfv.setContainerBackground(
                            R.drawable.button_round_f5f5f5.getDrawableWithContext(
                                mContext
                            )
                        )
                        holder.binding.orderSfv.setIndicatorBackground(
                            R.drawable.bg_game_collection_sfv_indicator.getDrawableWithContext(
                                mContext
                            )
                        )
                        holder.binding.orderSfv.setColors(
                            R.color.text_secondary.getColorWithContext(mContext),
                            R.color.text_tertiary.getColorWithContext(mContext)
                        )
                        // Restores the last choice, so a rebind of the header does not reset the
                        // switch to its default.
                        holder.binding.orderSfv.setItems(if (path == "视频") recommendTabs else replyTabs, selectedIndex)
                        holder.binding.orderSfv.setOnCheckedCallback { index ->
                            // 通知外部当前选中的排序
                            selectedIndex = index
                            // For example, tapping index 1 on the video path stores 1 and passes
                            // "发布" to the caller.
                            onCheckCallback((if (path == "视频") recommendTabs else replyTabs)[index])
                        }
                    } else {
                        // The "精华" list has no ordering choice, so the switch is hidden.
                        holder.binding.orderSfv.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Header holder that exposes the generated binding for the title and order switch.
     */
    class ArticleHeadViewHolder(val binding: ItemForumArticleHeadBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Footer rows wrap the shared refresh footer layout in a ProgressStateView.
            101 -> {
                val footer = layoutInflater.inflate(R.layout.refresh_footerview, parent, false)
                val viewHolder = ProgressStateView(footer)
                viewHolder
            }
            102 -> {
                ArticleHeadViewHolder(parent.inflateBinding())
            }
            else -> {
                // Every view type other than 101 and 102 is a content row.
                val answerCommentEntity = CommunityAnswerItemBinding.bind(
                    layoutInflater
                        .inflate(R.layout.community_answer_item, parent, false)
                )
                CommunityAnswerViewHolder(answerCommentEntity)
            }
        }
    }

    override fun getKeyedItem(position: Int): Pair<String, Any>? {
        // Guards against positions past the end of the list, returning null instead of throwing.
        if (position >= mEntityList.size) return null
        val entity = mEntityList[position]
        // A null id becomes an empty key, so the entity is still returned.
        val id = entity.id ?: ""
        val pair = Pair(id, entity)
        return pair
    }

}
