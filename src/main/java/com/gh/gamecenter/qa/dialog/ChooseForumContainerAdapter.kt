/*
 * Shows a list of forums as rows with a follow button, and adds a loading footer row for every
 * list type except the attention type. onBindViewHolder fills each row from the entity's followed
 * flag and wires two taps. The button reports its label through childClick and then runs
 * setupFollowClick. A row tap logs a search-tab event, passes a CommunityEntity to communityClick
 * and reports the detail label. setupFollowClick calls the view model, flips the entity's flag in
 * the success callback, restyles the button and posts an EBForumFollowChange. getItemCount and
 * getItemViewType must agree on the extra footer slot.
 */
package com.gh.gamecenter.qa.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.analytics.LoginChecker
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.htmlToSpanned
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import com.lg.common.extensions.runDebouncedById
import app.tracking.setTextBold
import app.utils.HtmlUtils
import app.utils.NumberFormatter
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.databinding.ForumItemBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import org.greenrobot.eventbus.EventBus
import com.gh.gamecenter.common.viewholder.FooterViewHolder

/**
 * type decides whether the footer exists and whether the follow label is bold. childClick receives
 * the adapter position, the entity and one of the three label constants below.
 */
class ChooseForumContainerAdapter(
    content: Context,
    val type: String,
    val viewModel: ForumSearchViewModel,
    private val entrance: String,
    private val childClick: (Int, ForumEntity, String) -> Unit,
    val communityClick: ((CommunityEntity, Int) -> Unit)? = null
) : BaseListAdapter<ForumEntity>(content) {

    /**
     * Action labels passed as childClick's third argument: DETAIL_TEXT for a row tap, and
     * FOLLOW_TEXT or UNFOLLOW_TEXT for a button tap.
     */
    companion object {
        const val DETAIL_TEXT = "查看论坛详情"
        const val FOLLOW_TEXT = "关注"
        const val UNFOLLOW_TEXT = "取消关注"
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is ForumItemViewHolder -> {
//                1.初始化数据
                val binding = holder.binding
                // The footer, when present, sits after the last item, so item positions index
                // items directly.
                val entity = items[i]
                binding.forumNameTv.text = entity.name.htmlToSpanned()
                val followBgRes = if (entity.me.isFollowed) {
                    R.drawable.bg_forum_already_follow
                } else {
                    R.drawable.bg_forum_follow
                }
                // The label is bold only when type is the attention type value.
                binding.followTv.setTextBold(type == ChooseForumContainerFragment.ChooseForumType.ATTENTION.value)
                binding.followTv.background = followBgRes.getDrawableWithContext(holder.itemView.context)
                binding.followTv.text = if (entity.me.isFollowed) {
                    "已关注"
                } else {
                    "关注"
                }
                binding.followTv.setTextColor((if (entity.me.isFollowed) R.color.text_tertiary else R.color.primary_theme) getColorWithContext mContext)
                binding.hotTv.text = NumberFormatter.formatCountWan(entity.followerCount)
                // Tags the button with this forum's id so the asynchronous follow callback can
                // tell whether the recycled view now shows a different forum.
                binding.followTv.setTag(R.id.followTv, entity.id)
//                2.设置关注点击事件
                binding.followTv.setOnClickListener {
                    // Chosen from the state before the request, so a forum that is not followed
                    // reports FOLLOW_TEXT.
                    val content = if (entity.me.isFollowed) {
                        UNFOLLOW_TEXT
                    } else {
                        FOLLOW_TEXT
                    }
                    // childClick runs before the request starts.
                    childClick(i, entity, content)
                    setupFollowClick(holder.binding, entity)
                }
//                3.设置item的点击事件
                val icon = entity.icon.ifEmpty { entity.game.icon }
                binding.forumIcon.setIcon(icon, entity.game.iconSubscript, entity.game.iconFloat)
                holder.itemView.setOnClickListener {
                    // pageName is set only for the search type; other types send an empty string.
                    val pageName = if (type == ChooseForumContainerFragment.ChooseForumType.SEARCH.value) {
                        "论坛tab"
                    } else {
                        ""
                    }
                    // Forums whose type is "official_bbs" get one category label; every other type
                    // gets the other label.
                    val forumGame = if (entity.type == "official_bbs") {
                        "综合论坛"
                    } else {
                        "游戏论坛"
                    }
                    // The position is sent one-based: row 0 is reported as 1.
                    GameBbsTracker.INSTANCE.trackSearchTabEvent(pageName, entity.id, forumGame, "", "", "", viewModel.searchKey, i + 1)
                    communityClick?.let {
                        it(
                            CommunityEntity(
                                entity.id,
                                HtmlUtils.stripHtml(entity.name),
                                null, icon,
                                entity.game.iconSubscript,
                                entity.type,
                                entity.game.toCommunityGameEntity()
                            ), i
                        )
                    }

                    // Reported after communityClick, whether or not communityClick is set.
                    childClick(i, entity, DETAIL_TEXT)
                }
            }
            is FooterViewHolder -> {
                holder.resetPadding()
                // The footer shows one state, chosen from the adapter's isLoading, isNetworkError
                // and isOver flags.
                holder.showState(isLoading, isNetworkError, isOver)
                holder.hintView.setTextSize(12f)
                holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // 101 comes from getItemViewType for the footer slot; any other type builds a forum row.
        return if (i == 101) {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(view)
        } else {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) through
            // reflection with a null receiver, passing attachToRoot false so the RecyclerView
            // attaches the row itself.
            val binding = ForumItemBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            ).invoke(null, parent.layoutInflaterOf(), parent, false) as ForumItemBinding
            ForumItemViewHolder(binding)
        }
    }

    fun setupFollowClick(binding: ForumItemBinding, entity: ForumEntity) {
        // The whole request is wrapped in runDebouncedById, keyed on the R.id.followTv resource
        // id.
        runDebouncedById(R.id.followTv) {
            // Reports the button's current text, which still shows the state before the request.
            SensorsBridge.reportFollowForumClick(entity.id, entity.name, entity.type, entity.game.categoryName, binding.followTv.text.toString())
            // The follow or unfollow request is sent only after the login check runs its callback.
            LoginChecker.requireLoginWithoutCallback(mContext, entrance) {
                if (entity.me.isFollowed) {
                    viewModel.unfollow(entity.id) {
                        entity.me.isFollowed = false
                        // The view is restyled only if its tag still equals this forum's id. The
                        // flag, toast and event are updated either way.
                        if (binding.followTv.getTag(R.id.followTv) == entity.id) {
                            binding.followTv.background = R.drawable.bg_forum_follow.getDrawableWithContext(mContext)
                            binding.followTv.setTextColor(R.color.primary_theme getColorWithContext mContext)
                            binding.followTv.text = "关注"
                        }

                        ToastUtils2.show("取消成功")
                        // Posts a copy with a stripped name and the new followed state.
                        EventBus.getDefault().post(EBForumFollowChange(entity.copyWithStrippedContent(), false))
                    }
                } else {
                    viewModel.follow(entity.id) {
                        entity.me.isFollowed = true
                        if (binding.followTv.getTag(R.id.followTv) == entity.id) {
                            binding.followTv.background = R.drawable.bg_forum_already_follow.getDrawableWithContext(mContext)
                            binding.followTv.setTextColor(R.color.text_tertiary getColorWithContext mContext)
                            binding.followTv.text = "已关注"
                        }

                        ToastUtils2.show("关注成功")
                        EventBus.getDefault().post(EBForumFollowChange(entity.copyWithStrippedContent(), true))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the entity with its name HTML-stripped and every other constructor argument passed
     * through unchanged.
     */
    private fun ForumEntity.copyWithStrippedContent() = ForumEntity(id, game, HtmlUtils.stripHtml(name), icon, isFollow, isRecommend, orderTag, isUnread, type, me, subtitle, followerCount)

    override fun getItemViewType(i: Int): Int {
        // 非关注类型时，最后一项为加载底部栏
        return if (type != ChooseForumContainerFragment.ChooseForumType.ATTENTION.value && i == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun getItemCount(): Int {
        // An empty list returns 0, so a footer never appears without items.
        return if (items.isNotEmpty()) {
            if (type != ChooseForumContainerFragment.ChooseForumType.ATTENTION.value) {
                items.size + 1
            } else {
                items.size
            }
        } else {
            0
        }
    }

    class ForumItemViewHolder(val binding: ForumItemBinding) : ItemViewHolder<ForumEntity>(binding.root)
}
