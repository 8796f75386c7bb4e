/*
 * Shows a horizontal row of forum cards with name, formatted popularity, icon, unread hint and a
 * follow button, and opens the forum detail screen when a card is tapped. A cached pair of list
 * size and joined ids is built in init and refreshed by updateForums, and it decides how much
 * RecyclerView is told to redraw. A follow tap goes through a debounced click, a login check and
 * the optional view model. On success it updates the entity's follow flag, the button style and an
 * EventBus event together. The entrance string controls the follow button and unread hint
 * visibility and picks the analytics event for a card tap.
 */
package com.gh.gamecenter.forum.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setDelayedClickListener
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.HorizontalForumItemBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.AnalyticsTracker
import app.analytics.DialogHelper
import app.utils.NumberFormatter
import toast.ToastUtils
import org.greenrobot.eventbus.EventBus

class HorizontalForumsAdapter(
    context: Context,
    private val mEntrance: String,
    list: List<ForumEntity>,
    private var viewModel: ForumViewModel? = null
) : BaseRecyclerAdapter<HorizontalForumsAdapter.ForumRecordViewHolder>(context) {

    var forums = list

    /**
     * Holds the item count and every forum id joined in order with no separator, for example ids a
     * and bc give (2, "abc"). It is null when the joined key is empty.
     */
    private var cachedState: Pair<Int, String>?

    init {
        // An empty list folds to an empty key, so cachedState starts as null.
        val key = forums.fold("") { key, forum -> key + forum.id }

        cachedState = if (key.isNotEmpty()) forums.size to key else null
    }

    override fun getItemCount() = forums.size

    /**
     * Compares the new list with the cached pair. For example, cached (3, "abc") and new ids a, b,
     * d give the same size and a new key, so all three rows are redrawn in place. A different
     * size, including any update while the cache is null, triggers a full data set change. The
     * same size and key trigger no notification.
     */
    fun updateForums(update: List<ForumEntity>) {
        val key = update.fold("") { key, forum -> key + forum.id }

        // The list is assigned before notifying so that itemCount already reports the new size.
        forums = update

        if (cachedState?.first == update.size && cachedState?.second != key) {
            notifyItemRangeChanged(0, itemCount)
        } else if (cachedState?.first != update.size) {
            notifyDataSetChanged()
        }

        // The cache is refreshed even when no notification was sent.
        cachedState = update.size to key
    }


    class ForumRecordViewHolder(val binding: HorizontalForumItemBinding) :
        BaseRecyclerViewHolder<Any>(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumRecordViewHolder {
        /**
         * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection, so
         * the receiver is null. Boolean::class.java is the primitive boolean class, which matches
         * that signature. Passing false leaves attaching to RecyclerView.
         */
        val binding = HorizontalForumItemBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, parent.getLayoutInflater(), parent, false) as HorizontalForumItemBinding

        return ForumRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ForumRecordViewHolder, position: Int) {
        val binding = holder.binding
        binding.root.apply {
            // Only position 0 gets a 16dp left margin. The margin is set on every bind because a
            // recycled view keeps the margin from its previous position.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = if (position == 0) 16F.dpToPx() else 0
            layoutParams = params
        }

        val forumItemEntity = forums[position]
        binding.apply {
            title.text = forumItemEntity.name
            title.setTextColor(R.color.text_title.getColorByIdWithContext(mContext))
            menuNumber.text = NumberFormatter.formatCountByMillion(forumItemEntity.popularity)
            // Both visibility calls depend on whether the entrance contains 热门论坛. For the unread
            // hint, that check is combined with the entity's unread flag.
            unreadHint.setViewGoneOrVisible(!forumItemEntity.unread || mEntrance.contains("热门论坛"))
            followTv.setViewGoneOrVisible(!mEntrance.contains("热门论坛"))

            // Official forums use the forum's own icon. Any other type shows the linked game's
            // icon with its subscript and float overlays.
            if (forumItemEntity.type == "official_bbs") {
                forumIv.bindIcon(forumItemEntity.icon, null)
            } else {
                forumIv.setGameIcon(
                    forumItemEntity.game.icon,
                    forumItemEntity.game.iconSubscript,
                    forumItemEntity.game.iconFloat
                )
            }

            followTv.apply {
                // These styles must match the ones applied in toggleFollow's success callbacks, or
                // a rebind would show a different look.
                text = if (forumItemEntity.me.isFollowed) {
                    background = R.drawable.button_round_secondary_button.getDrawableByIdWithContext(mContext)
                    setTextColor(R.color.secondary_text.getColorByIdWithContext(mContext))
                    "已关注"
                } else {
                    background = R.drawable.button_round_primary_light.getDrawableByIdWithContext(mContext)
                    setTextColor(R.color.theme_font.getColorByIdWithContext(mContext))
                    "关注"
                }
            }

            followTv.setOnClickListener {
                toggleFollow(binding, forumItemEntity)
            }

            //点击跳转详情页
            binding.root.setOnClickListener {
                openForumDetail(forumItemEntity)
            }
        }
    }

    private fun toggleFollow(
        binding: HorizontalForumItemBinding,
        forumItemEntity: ForumEntity
    ) {
        // 以关注按钮的 id 做防抖
        R.id.followTv.setDelayedClickListener {
            // The button text is read before any change, so the event records the state the user
            // tapped from.
            AnalyticsTracker.trackForumClick(
                forumItemEntity.id,
                forumItemEntity.name,
                forumItemEntity.category,
                forumItemEntity.game.name,
                binding.followTv.text.toString()
            )
            // The follow request runs only inside the login check's block. If viewModel is null,
            // the safe calls do nothing after the analytics event.
            DialogHelper.checkLogin(mContext, mEntrance) {
                if (forumItemEntity.me.isFollowed) {
                    viewModel?.unfollowForum(forumItemEntity.id) {
                        // The entity is changed in place, so a later rebind of this row shows the
                        // new follow state.
                        forumItemEntity.me.isFollowed = false
                        binding.followTv.apply {
                            background = R.drawable.button_round_primary_light.getDrawableByIdWithContext(mContext)
                            setTextColor(R.color.theme_font.getColorByIdWithContext(mContext))
                            text = "关注"
                            ToastUtils.show("取消成功")
                            // Listeners receive the same entity along with the new follow state.
                            EventBus.getDefault().post(EBForumFollowChange(forumItemEntity, false))
                        }
                    }
                } else {
                    viewModel?.followForum(forumItemEntity.id) {
                        forumItemEntity.me.isFollowed = true
                        binding.followTv.apply {
                            background = R.drawable.button_round_secondary_button.getDrawableByIdWithContext(mContext)
                            setTextColor(R.color.secondary_text.getColorByIdWithContext(mContext))
                            text = "已关注"
                            ToastUtils.show("关注成功")
                            EventBus.getDefault().post(EBForumFollowChange(forumItemEntity, true))
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the analytics event from the entrance: 最近浏览 gives click_recent_forum, and anything
     * else gives click_following_forum. It labels the forum type from its type field, logs the
     * event, then opens the detail screen with the forum id and entrance.
     */
    private fun openForumDetail(it: ForumEntity) {
        val forumType = if (it.type == "official_bbs") "综合论坛" else "游戏论坛"
        val event: String
        val name: String
        if (mEntrance.contains("最近浏览")) {
            // 从最近浏览进入论坛
            name = "推荐信息流"
            event = "click_recent_forum"
        } else {
            // 从别处进入
            name = "论坛页"
            event = "click_following_forum"
        }

        AnalyticsTracker.logForumClick(event, name, it.id, forumType)

        mContext.startActivity(ForumDetailActivity.newIntent(mContext, it.id, mEntrance))
    }
}
