/*
 * Feeds a RecyclerView of forum posts for one forum section. Position 0 is a header with a title
 * and a two-option switch, the middle rows are AnswerEntity items from the base ListAdapter's
 * mEntityList, and the last row is a loading footer. onCreateViewHolder and onBindViewHolder both
 * dispatch on the integer view types from getItemViewType. Before binding a row, the adapter
 * rewrites the entity's type according to path and fills in a missing forum id; the click handler
 * then picks a detail screen and an analytics label from that type. The switch's chosen index is
 * kept in selectedTabIndex and reported to the caller through onCheckCallback.
 */
package com.gh.gamecenter.forum.detail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.databinding.ItemForumArticleHeadBinding
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.Questions
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.qa.video.detail.ForumVideoDetailActivity
import com.gh.common.syncpage.ISyncAdapterHandler
import helper.AnalyticsTracker

/**
 * bbsId is the fallback forum id for entities and is passed to every detail screen. entrance and
 * path build the trace string and the analytics tab label. viewModel supplies the section name for
 * the header title when path is "全部".
 */
class ForumArticleAskListAdapter(
    context: Context, val bbsId: String, val entrance: String,
    val path: String, val viewModel: ForumArticleAskListViewModel, val onCheckCallback: (String) -> Unit
) : ListAdapter<AnswerEntity>(context), ISyncAdapterHandler {

    /**
     * Labels for the header switch on every path other than "视频"; the index reported by the switch
     * is used to read the label back from this list.
     */
    private var replyTabs = mutableListOf("回复", "发布")

    /**
     * Labels used instead of replyTabs when path is "视频".
     */
    private var videoTabs = mutableListOf("推荐", "发布")

    /**
     * Kept across header rebinds so setItems can restore the last choice; it starts at 1 for "视频"
     * and 0 otherwise, so the video header opens on "发布".
     */
    private var selectedTabIndex = if (path == "视频") 1 else 0

    /**
     * Diffing treats two entities as the same row when their ids match, including when both ids
     * are null.
     */
    override fun areItemsTheSame(oldItem: AnswerEntity?, newItem: AnswerEntity?) = oldItem?.id == newItem?.id

    /**
     * Gives the page sync handler the id and entity at a list index. Indices at or past the list
     * size return null, and a null id becomes an empty string.
     */
    override fun getSyncData(position: Int): Pair<String, Any>? {
        if (position < mEntityList.size) {
            val answerEntity = mEntityList[position]
            return Pair(answerEntity.id ?: "", answerEntity)
        }
        return null
    }

    /**
     * An empty list shows nothing, not even the header or footer; otherwise one extra row is
     * counted, so 5 entities give 6 rows.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isEmpty()) {
            0
        } else {
            mEntityList.size + 1
        }
    }

    /**
     * Position 0 is the header (102), the last counted position is the footer (101), and
     * everything between is a post row (100). With 5 entities, position 5 is the footer and
     * positions 1 to 4 are posts.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return 102
        if (position == itemCount - 1) return 101
        return 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            102 -> {
                if (holder is ForumArticleHeadViewHolder) {
                    // The title reads "<section name>列表" for the "全部" path and "<path>列表"
                    // otherwise.
                    val title = if (path == "全部") viewModel.section.name else path
                    holder.binding.root.setBackgroundColor(getColorByIdWithContext(R.color.background, mContext))
                    holder.binding.articleListHeadTv.setTextColor(getColorByIdWithContext(R.color.text_content, mContext))
                    holder.binding.articleListHeadTv.text = "${title}列表"
                    // The "精华" path hides the whole switch row; all other paths show it.
                    if (path != "精华") {
                        holder.binding.interactionTop.visibility = View.VISIBLE
                        holder.binding.orderSfv.apply {
                            setContainerBackground(getDrawableByIdWithContext(R.drawable.bg_green_light_round_14dp, mContext))
                            setIndicatorBackground(
                                getDrawableByIdWithContext(
                                    com.gh.gamecenter.R.drawable.bg_game_collection_sfv_indicator,
                                    mContext
                                )
                            )
                            val color1 = getColorByIdWithContext(R.color.text_300_content, mContext)
                            val color2 = getColorByIdWithContext(R.color.text_primary, mContext)
                            setColors(color1, color2)
                            // setItems runs on every header bind and passes the stored index, so
                            // the highlighted option persists across rebinds.
                            setItems(if (path == "视频") videoTabs else replyTabs, selectedTabIndex)
                            // The callback records the new index before notifying the caller, so a
                            // later rebind of the header shows the same selection.
                            setOnCheckedCallback { position ->
                                selectedTabIndex = position
                                onCheckCallback(if (path == "视频") videoTabs[position] else replyTabs[position])
                            }
                        }
                    } else {
                        holder.binding.interactionTop.visibility = View.GONE
                    }
                }
            }
            100 -> {
                // index is the position among post rows, so the first post gets 0; it drives the
                // top divider and is passed to bindAnswer.
                val index = position - 1
                val entity = mEntityList[position]

                // Anything that is not an answer gets a Questions object built from its own
                // fields, so the views can read entity.questions. The entity is modified in place
                // on each bind.
                if (entity.type != "answer") {
                    val question = Questions()
                    question.id = entity.id ?: ""
                    question.title = entity.title
                    question.description = entity.content
                    question.answerCount = entity.count.answer
                    entity.questions = question
                }

                // Type overrides depend on path. In "精华", items that are neither answer nor video
                // become community_article. "问答" forces question and "视频" forces video, whatever
                // type the entity arrived with.
                if (path == "精华" && (entity.type != "answer" && entity.type != "video")) {
                    entity.type = "community_article"
                }

                if (path == "问答") {
                    entity.type = "question"
                }

                if (path == "视频") {
                    entity.type = "video"
                }

                // Entities without a forum id take the adapter's bbsId, so the item view and later
                // screens have a forum to refer to.
                if (entity.bbs.id.isEmpty()) {
                    entity.bbs.id = bbsId
                }
                (holder as ForumArticleAskItemViewHolder).let { questionViewHolder ->
                    questionViewHolder.binding.line.visibility = View.GONE
                    // Only the first post row shows the top divider.
                    questionViewHolder.binding.topLine.setViewGoneOrVisible(index == 0)
                    (questionViewHolder.binding.contentContainer.layoutParams as LinearLayout.LayoutParams).apply {
                        // The content container is set to full width with no side margins. The
                        // params are reassigned so the change applies to this recycled view.
                        width = LinearLayout.LayoutParams.MATCH_PARENT
                        leftMargin = 0
                        rightMargin = 0
                        questionViewHolder.binding.contentContainer.layoutParams = this
                    }
                    // Analytics tab label; for example, path "视频" yields "视频tab".
                    val tabInfo = "${path}${"tab"}"
                    questionViewHolder.bindAnswer(entity, entrance, path, index)
                    questionViewHolder.itemView.setOnClickListener {
                        // combineTitles merges entrance and path into the trace string that is
                        // passed to logEntrance, saveEntrance and the detail screens; each branch
                        // asserts that it is non-null.
                        val trace = BaseActivity.combineTitles(entrance, path)
                        // Only forum type official_bbs is reported as "综合论坛"; every other type is
                        // reported as "游戏论坛".
                        val postsType = if (entity.bbs.type == "official_bbs") "综合论坛" else "游戏论坛"
                        // Each of the four types sends the same event with its own content label
                        // and the adapter position, then opens its own detail screen. Any other
                        // type does nothing on click.
                        when (entity.type) {
                            "video" -> {
                                AnalyticsTracker.traceEvent(
                                    "click_forum_detail_content",
                                    entity.user.id ?: "",
                                    entity.id,
                                    "视频帖",
                                    position,
                                    bbsId,
                                    postsType,
                                    tabInfo
                                )
                                questionViewHolder.logEntrance(trace!!)
                                questionViewHolder.saveEntrance(trace)
                                "${entity.title}（${entity.id}）"
                                // Videos open with the entity id (empty if null), the adapter's
                                // bbsId and a fixed source label.
                                mContext.startActivity(
                                    ForumVideoDetailActivity.createIntent(mContext, entity.id ?: "", bbsId, "论坛详情-信息流")
                                )
                            }
                            "community_article" -> {
                                AnalyticsTracker.traceEvent(
                                    "click_forum_detail_content",
                                    entity.user.id ?: "",
                                    entity.id,
                                    "帖子",
                                    position,
                                    bbsId,
                                    postsType,
                                    tabInfo
                                )
                                questionViewHolder.logEntrance(trace!!)
                                questionViewHolder.saveEntrance(trace)
                                "${entity.title}（${entity.id}）"
                                // The article screen takes a CommunityEntity built from bbsId and
                                // an empty second value, plus the asserted entity id, trace and
                                // path.
                                mContext.startActivity(
                                    ArticleDetailActivity.createIntent(
                                        mContext, CommunityEntity(bbsId, ""), entity.id!!,
                                        trace, path, "论坛详情-信息流"
                                    )
                                )
                            }
                            "question" -> {
                                AnalyticsTracker.traceEvent(
                                    "click_forum_detail_content",
                                    entity.user.id ?: "",
                                    entity.id,
                                    "提问帖",
                                    position,
                                    bbsId,
                                    postsType,
                                    tabInfo
                                )
                                questionViewHolder.logEntrance(trace!!)
                                questionViewHolder.saveEntrance(trace)
                                "${entity.title}（${entity.id}）"
                                // Questions open by id together with trace, path and the same
                                // source label.
                                mContext.startActivity(
                                    NewQuestionDetailActivity.getIntent(
                                        mContext, entity.id ?: "", trace, path, "论坛详情-信息流"
                                    )
                                )
                            }
                            "answer" -> {
                                AnalyticsTracker.traceEvent(
                                    "click_forum_detail_content",
                                    entity.user.id ?: "",
                                    entity.id,
                                    "提问帖评论",
                                    position,
                                    bbsId,
                                    postsType,
                                    tabInfo
                                )
                                questionViewHolder.logEntrance(trace!!)
                                questionViewHolder.saveEntrance(trace)
                                "${entity.title}（${entity.id}）"
                                // Answers open the question detail focused on this answer, using
                                // the parent question id held in entity.questions.
                                mContext.startActivity(
                                    NewQuestionDetailActivity.getAnswerIntent(
                                        mContext, entity.questions.id, entity.id ?: "", trace, path, "论坛详情-信息流"
                                    )
                                )
                            }
                        }
                    }
                }
            }
            101 -> {
                (holder as FooterViewHolder).apply {
                    // The footer reflects the base adapter's loading, network-error and
                    // end-of-list flags. Its text size and colour are reapplied on every bind.
                    resetPadding()
                    showState(mIsLoading, mIsNetworkError, mIsOver)
                    hintView.textSize = 12f
                    hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any view type other than 100, 101 or 102 also builds a post row holder.
        when (viewType) {
            102 -> {
                // The header is inflated through its generated binding, while post rows and the
                // footer are inflated through the base adapter's mLayoutInflater.
                val binding = ItemForumArticleHeadBinding.inflate(parent.getLayoutInflater(), parent, false)
                viewHolder = ForumArticleHeadViewHolder(binding)
            }
            100 -> {
                val view = mLayoutInflater.inflate(com.gh.gamecenter.R.layout.community_answer_item, parent, false)
                val binding = CommunityAnswerItemBinding.bind(view)
                viewHolder = ForumArticleAskItemViewHolder(binding)
            }
            101 -> {
                val view = mLayoutInflater.inflate(R.layout.listfooter_topic, parent, false)
                viewHolder = FooterViewHolder(view)
            }
            else -> {
                val view = mLayoutInflater.inflate(com.gh.gamecenter.R.layout.community_answer_item, parent, false)
                val binding = CommunityAnswerItemBinding.bind(view)
                viewHolder = ForumArticleAskItemViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun setListData(updateData: List<AnswerEntity>?) {
        super.setListData(updateData)
    }

    /**
     * Holds the header binding so onBindViewHolder can reach the title text, the switch row and
     * the switch itself.
     */
    class ForumArticleHeadViewHolder(val binding: ItemForumArticleHeadBinding) : RecyclerView.ViewHolder(binding.root)

}
