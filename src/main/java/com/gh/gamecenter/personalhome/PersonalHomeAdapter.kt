/*
 * Drives a RecyclerView for a user's personal home page: row 0 is a profile header, the last row
 * is a loading footer, and each row between shows one history entry, either as a game rating card
 * or as a generic activity card. setListData replaces the entry list and picks an insert or a full
 * refresh, then getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder map adapter
 * positions to entries, shifted by one for the header. personalEntity and messageUnread are set
 * from outside and shared by the header and every entry row. Nothing is shown until personalEntity
 * is set. Follow toggles go through mListViewModel.setFollowing, and the callback writes the new
 * state back into personalEntity and the header button.
 */
package com.gh.gamecenter.personalhome

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.common.util.DisplayUtils
import com.gh.common.util.NewsUtils
import com.gh.common.util.DialogUtils
import com.gh.common.util.NumberUtils
import com.gh.common.util.fromHtml
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.NewsDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.ViewImageActivity
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.adapter.viewholder.PersonalHomeRatingViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.databinding.PersonalHomeItemBinding
import com.gh.gamecenter.databinding.PersonalHomeRatingBinding
import com.gh.gamecenter.databinding.PersonalHomeTopBinding
import com.gh.gamecenter.feature.entity.MessageUnreadEntity
import com.gh.gamecenter.entity.PersonalEntity
import com.gh.gamecenter.entity.PersonalHistoryEntity
import account.UserSession as UserManager
import com.gh.gamecenter.personalhome.answer.PersonalAnswerActivity
import com.gh.gamecenter.personalhome.fans.FansActivity
import com.gh.gamecenter.personalhome.followers.FollowersActivity
import com.gh.gamecenter.personalhome.question.PersonalQuestionActivity
import com.gh.gamecenter.personalhome.rating.RatingActivity
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.qa.article.MyArticleActivity
import com.gh.gamecenter.qa.article.detail.ArticleDetailActivity
import com.gh.gamecenter.QuestionsDetailActivity
import com.fenvifen.utils.Utils

/**
 * mListViewModel supplies the viewed userId, performs follow requests and is handed to the footer.
 * mEntrance is the prefix of the source label passed to every screen opened from here.
 */
class PersonalHomeAdapter(
        context: Context,
        private val mListViewModel: PersonalHomeViewModel,
        private val mEntrance: String
) : ListAdapter<PersonalHistoryEntity>(context) {

    companion object {
        /**
         * View type for "game_comment" entries. onCreateViewHolder tests the literal 22, so that
         * check must change with this value. The other types are 100 for generic entries, 101 for
         * the footer and 102 for the header.
         */
        private val TYPE_RATING = 22

        /**
         * Maps a history type to its verb phrase. Any type not listed, such as "game_comment",
         * gives an empty string.
         */
        fun getActionLabel(type: String) : String {
            return when (type) {
                "community_article" -> "发布了文章"
                "community_article_vote" -> "赞同了文章"
                "question" -> "提交了问题"
                "answer" -> "发布了回答"
                "update-answer" -> "更新了回答"
                "follow_question" -> "关注了问题"
                "answer_vote" -> "赞同了回答"
                else -> ""
            }
        }

        /**
         * Same table as getActionLabel, with the formatted time put in front. For example,
         * ("answer", t) gives "<formatted t> 发布了回答". Unknown types give "", which bindNormalItem
         * replaces with the user's name.
         */
        fun describeAction(type: String, time: Long) : String {
            return when (type) {
                "community_article" -> "${NewsUtils.getFormattedTime(time)} 发布了文章"
                "community_article_vote" -> "${NewsUtils.getFormattedTime(time)} 赞同了文章"
                "question" -> "${NewsUtils.getFormattedTime(time)} 提交了问题"
                "answer" -> "${NewsUtils.getFormattedTime(time)} 发布了回答"
                "update-answer" -> "${NewsUtils.getFormattedTime(time)} 更新了回答"
                "follow_question" -> "${NewsUtils.getFormattedTime(time)} 关注了问题"
                "answer_vote" -> "${NewsUtils.getFormattedTime(time)} 赞同了回答"
                else -> ""
            }
        }
    }

    /**
     * Setting this refreshes only position 0, the header, so the unread-fans hint updates without
     * rebinding the list.
     */
    var messageUnread: MessageUnreadEntity? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    private val pageTitle = "个人主页"

    /**
     * While null, getItemCount returns 0 and no row is shown. bindHead and follower read it and
     * its me with !!, so both must be non-null once the header is bound.
     */
    var personalEntity: PersonalEntity? = null

    override fun setListData(updateData: List<PersonalHistoryEntity>) {
        var oldSize: Int

        // Old adapter position just past the last entry: the header plus the old entries. For
        // example, 10 old entries give 11, and an empty or null list gives 1.
        oldSize = if (mEntityList != null && mEntityList.size > 0) mEntityList.size + 1 else 1

        mEntityList = ArrayList(updateData)

        // Treated as a page append when the new list reaches past the old end. For example, with
        // oldSize 11 and 15 new entries, 5 rows are inserted at 11, which covers entry positions
        // 11 to 15. A shorter or empty list falls back to a full refresh.
        if (oldSize != 0 && oldSize <= updateData.size) {
            notifyItemRangeInserted(oldSize, updateData.size + 1 - oldSize)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Header plus entries plus footer, but only once personalEntity is set. For example, 10
     * entries give 12 rows. A null personalEntity gives 0 whatever the list holds.
     */
    override fun getItemCount(): Int {
        var count = if (personalEntity == null) 0 else 1

        if (mEntityList != null && personalEntity != null) {
            count += mEntityList.size
        }

        return if (count > 0) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // The footer test runs first. A non-zero count is always at least 2, so the header and
        // footer never share a position.
        return if (position == itemCount - 1) {
            // Footer View
            101

        } else if(position == 0) {
            // Header View
            102

        } else {
            // Entries start at position 1 because of the header.
            val action = mEntityList[position - 1]

            if (action.type == "game_comment") {
                TYPE_RATING
            } else {
                100
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        // Any view type other than 22, 101 or 102 gets the generic item layout.
        if (viewType == 22) {
            val view = mLayoutInflater.inflate(R.layout.personal_home_rating, parent, false)
            holder = PersonalHomeRatingViewHolder(PersonalHomeRatingBinding.bind(view))
        } else if (viewType == 101) {
            val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            holder = FooterViewHolder(view)
        } else if (viewType == 102) {
            val view = mLayoutInflater.inflate(R.layout.personal_home_top, parent, false)
            holder = PersonalTopViewHolder(PersonalHomeTopBinding.bind(view))
        } else {
            val view = mLayoutInflater.inflate(R.layout.personal_home_item, parent, false)
            holder = PersonalItemViewHolder(PersonalHomeItemBinding.bind(view))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonalTopViewHolder) {
            bindHead(holder)
        } else if (holder is PersonalItemViewHolder) {
            bindNormalItem(holder)
        } else if (holder is PersonalHomeRatingViewHolder) {
            bindRating(holder)
        } else if (holder is FooterViewHolder) {
            // The footer's state comes from the loading, network-error and over flags kept by the
            // base ListAdapter.
            holder.initItemPadding()
            holder.initFooterViewHolder(mListViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    private fun bindHead(holder: PersonalTopViewHolder) {
        val binding = holder.binding

        binding.entity = personalEntity
        binding.messageUnread = messageUnread

        // The auth badge color comes without a leading '#', so one is added before parsing. The
        // click listener is only set when an articleId exists.
        personalEntity?.auth?.let {
            with(binding.userAuthCommand) {
                text = it.text
                setTextColor(Color.parseColor("#" + it.color))
                if (it.articleId != null) {
                    setOnClickListener {
                        val articleId = personalEntity?.auth?.articleId
                        mContext.startActivity(NewsDetailActivity.getIntent(mContext, articleId, "$mEntrance+(个人主页)"))
                    }
                }
            }
        }

        // Runs the data-binding expressions now instead of on the next frame, so they are applied
        // before the texts and visibility below are set by hand.
        binding.executePendingBindings()

        // The own-profile case is chosen by comparing the viewed userId with the logged-in user's
        // id. The fans hint is hidden only when unread fans is exactly 0. A null messageUnread
        // gives null, which is not 0, so the hint shows.
        if (mListViewModel.userId == UserManager.getInstance().userId) {
            if (messageUnread?.fans == 0) {
                binding.userFansCountHint.visibility = View.GONE
            } else {
                binding.userFansCountHint.visibility = View.VISIBLE
            }

            binding.userAnswerText.text = "我的回答"
            binding.userQuestionText.text = "我的提问"
            binding.userArticleText.text = "我的文章"
            binding.userRatingText.text = "我的评分"
            binding.userConcernOrEdit.text = "编辑"
            binding.historiesTitle.text = "我的动态"

        } else {
            binding.userFansCountHint.visibility = View.GONE

            binding.userAnswerText.text = "Ta的回答"
            binding.userQuestionText.text = "Ta的提问"
            binding.userArticleText.text = "Ta的文章"
            binding.userRatingText.text = "Ta的评分"
            binding.historiesTitle.text = "Ta的动态"

            // For another user's profile, the button reflects the current follow state from
            // personalEntity.me.
            if (personalEntity!!.me!!.isFollower) {
                binding.userConcernOrEdit.setText(R.string.concerned)
                binding.userConcernOrEdit.setTextColor(ContextCompat.getColor(mContext, R.color.hint))
                binding.userConcernOrEdit.setBackgroundResource(R.drawable.questions_detail_tag_bg)
            } else {
                binding.userConcernOrEdit.setText(R.string.concern)
                binding.userConcernOrEdit.setTextColor(Color.WHITE)
                binding.userConcernOrEdit.setBackgroundResource(R.drawable.button_normal_style)
            }
        }
        binding.userIcon.setOnClickListener(View.OnClickListener {
            val array = ArrayList<String>()
            // The image viewer always gets a one-item list, holding an empty string when there is
            // no profile or icon.
            array.add(if (personalEntity == null) "" else personalEntity!!.icon ?: "")
            mContext.startActivity(ViewImageActivity.createIntent(mContext, array, 0,
                    "$mEntrance+($pageTitle)"))
        })

        binding.userFollowerContainer.setOnClickListener { mContext.startActivity(FollowersActivity.Companion.createIntent(mContext, mListViewModel.userId, mEntrance, pageTitle)) }

        binding.userFansContainer.setOnClickListener { mContext.startActivity(FansActivity.Companion.createIntent(mContext, mListViewModel.userId, mEntrance, pageTitle)) }

        binding.userQuestionText.setOnClickListener {
            mContext.startActivity(PersonalQuestionActivity.newIntent(mContext, mListViewModel.userId, mEntrance, pageTitle))
        }

        binding.userAnswerText.setOnClickListener {
            mContext.startActivity(PersonalAnswerActivity.newIntent(mContext, mListViewModel.userId, mEntrance, pageTitle))
        }

        binding.userArticleText.setOnClickListener {
            mContext.startActivity(MyArticleActivity.newIntent(mContext, mListViewModel.userId, mEntrance, pageTitle))
        }

        binding.userRatingText.setOnClickListener {
            mContext.startActivity(RatingActivity.newIntent(mContext, mListViewModel.userId, mEntrance, pageTitle))
        }

        // The !! requires entity.count.vote to be non-null when the container is tapped.
        binding.userVoteContainer.setOnClickListener { Utils.toast(mContext, "共获得 ${NumberUtils.formatCount(binding.entity?.count?.vote!!)} 赞同") }

        binding.userConcernOrEdit.setOnClickListener {
            // Runs only for a logged-in user. On the own profile the button opens profile editing.
            // Otherwise unfollowing asks for confirmation first, while following is sent at once.
            mContext.ifLogin("个人主页-关注-[关注]") {
                if (mListViewModel.userId == UserManager.getInstance().userId) {
                    mContext.startActivity(UserInfoActivity.getIntent(mContext))
                } else {
                    if (personalEntity!!.me!!.isFollower) {
                        DialogUtils.showAlertDialog(mContext, "取消关注", "确定要取消关注 ${personalEntity?.name} 吗？",
                                "确定取消", "暂不取消",
                                object : DialogUtils.ConfirmListener {
                                    override fun onConfirm() {
                                        follower(holder.binding.userConcernOrEdit)
                                    }
                                }, null)
                    } else {
                        follower(holder.binding.userConcernOrEdit)
                    }
                }
            }
        }
    }

    private fun bindNormalItem(holder: PersonalItemViewHolder) {
        // Reads the entry at the holder's current adapter position, minus one for the header.
        val action = mEntityList[holder.getAdapterPosition() - 1]

        // Re-applies these constraints on every bind, so a recycled view always gets the same
        // layout: the icon row at the top, the title 9dp below it, and the content under the
        // title.
        val constraintSet = ConstraintSet()
        constraintSet.clone(holder.binding.constraintLayout)
        constraintSet.connect(R.id.user_icon_container, ConstraintSet.TOP, R.id.constraint_layout, ConstraintSet.TOP)
        constraintSet.connect(R.id.question_title, ConstraintSet.TOP, R.id.user_icon_container, ConstraintSet.BOTTOM, DisplayUtils.dip2px(9F))
        constraintSet.connect(R.id.answer_content, ConstraintSet.TOP, R.id.question_title, ConstraintSet.BOTTOM)
        constraintSet.applyTo(holder.binding.constraintLayout)

        val binding = holder.binding

        // Attaches the profile to the entry object itself, so the item layout's bindings can read
        // the user from it.
        action.user = personalEntity

        binding.entity = action

        binding.endDesc.text = binding.entity?.community?.name

        binding.executePendingBindings()

        var type = describeAction(action.type, action.time)

        // Falls back to the user's name when describeAction has no phrase for the type.
        binding.userCommand.text = if (type.isEmpty()) personalEntity?.name + "" else type

        binding.questionTitle.setOnClickListener {
             // 文章
            if ("community_article" == action.type
                    || "community_article_vote" == action.type) {
                mContext.startActivity(ArticleDetailActivity.newIntent(mContext, action.community, action.id, mEntrance, "个人主页-我的动态"))
            } else {
                var id: String? = null
                // Types containing "question" ("question", "follow_question") carry the question
                // id as their own id. Answer types ("answer", "update-answer", "answer_vote")
                // point to their question through action.question.
                if (action.type.contains("question")) {
                    id = action.id
                } else {
                    id = action.question?.id
                }
                mContext.startActivity(QuestionsDetailActivity.getIntent(mContext, id, mEntrance, "个人主页-我的动态"))
            }
        }

        // Swallow these clicks so they don't reach the item view
        binding.userIconContainer.setOnClickListener { }

        binding.userCommand.setOnClickListener { }

        // Unlike the title, the row body opens the entry itself. For example, an "answer_vote" row
        // opens the answer detail, while tapping its title opens the parent question.
        holder.itemView.setOnClickListener {
            if ("community_article" == action.type
                    || "community_article_vote" == action.type) {
                mContext.startActivity(ArticleDetailActivity.newIntent(mContext, action.community, action.id, mEntrance, "个人主页-我的动态"))
            } else {
                if (!action.type.contains("question")) {
                    mContext.startActivity(AnswerDetailActivity.getIntent(mContext, action.id, mEntrance,"个人主页-我的动态"))
                } else if (action.type.contains("question")) {
                    mContext.startActivity(QuestionsDetailActivity.getIntent(mContext, action.id, mEntrance,"个人主页-我的动态"))
                }
            }
        }
    }

    private fun bindRating(holder: PersonalHomeRatingViewHolder) {
        // Rating rows use the same header offset as bindNormalItem.
        val data = mEntityList[holder.getAdapterPosition() - 1]
        data.user = personalEntity
        holder.binding.entity = data
        with(holder.binding) {
            // The string resource takes the formatted time and the game name and is rendered as
            // HTML. This requires data.comment and its game to be present.
            userCommand.text = mContext.getString(R.string.personal_home_rating_command, NewsUtils.getFormattedTime(data.time), data.comment.game.name).fromHtml()
        }
        holder.itemView.setOnClickListener {
            GameDetailActivity.startGameDetailActivity(mContext, data.comment.game.id, mEntrance)
        }
    }

    /**
     * Asks the view model for the opposite of the current follow state. The callback's Boolean is
     * written straight into isFollower and the button style, so it is treated as the resulting
     * follow state rather than as a success flag.
     */
    private fun follower(button: TextView) {
        val oldFollow = personalEntity!!.me!!.isFollower
        mListViewModel.setFollowing(!oldFollow) {
            if (it) {
                personalEntity?.me?.isFollower = true
                button.setText(R.string.concerned)
                button.setTextColor(ContextCompat.getColor(mContext, R.color.hint))
                button.setBackgroundResource(R.drawable.questions_detail_tag_bg)
            } else {
                personalEntity?.me?.isFollower = false
                button.setText(R.string.concern)
                button.setBackgroundResource(R.drawable.button_normal_style)
                button.setTextColor(Color.WHITE)
            }
        }
    }
}
