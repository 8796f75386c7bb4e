/*
 * Adapter for a forum list that appends one footer row after the forums. Forum rows show the name
 * and an icon. The row's controls depend on viewModel.getForumType(): the "follow" list shows only
 * a follow indicator, and any other type shows hotness and a follow button. A tap on the button is
 * debounced, logged and gated by a login check, then forwarded to the view model. Its callback
 * updates the entity and the button and posts an EBForumFollowChange. The footer row shows load,
 * end and error state and retries through the view model.
 */
package com.gh.gamecenter.forum.list

import android.content.Context
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.debounceActionWithInterval
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.toBinding
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ForumMyFollowBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import helper.AnalyticsTracker
import app.analytics.DialogHelper
import org.greenrobot.eventbus.EventBus
import app.utils.NumberFormatter
import toast.ToastUtils

class ForumListAdapter(context: Context, val entrance: String, val viewModel: ForumListViewModel?) : ListAdapter<ForumEntity>(context) {
    /**
     * A null or empty list yields 0 rows, so no footer appears either; 5 forums yield 6 rows, the
     * sixth being the footer.
     */
    override fun getItemCount(): Int {
        return if (!dataList.isNullOrEmpty()) {
            dataList.size + 1
        } else {
            0
        }
    }

    // The last position is the footer (101), every other one a forum item (100)
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ForumItemViewHolder) {
            with(holder.binding) {
                // Colours are reset on every bind because rows are recycled across positions.
                root.setBackgroundColor(getColorByIdWithContext(R.color.white, mContext))
                forumName.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext))
                val entity = dataList[position]

                forumName.text = entity.name

                // Official forums use their own icon; every other forum type shows its game's icon
                // with subscript and float overlays.
                if (entity.type == "official_bbs") {
                    forumIcon.displayIcon(entity.icon, null)
                } else {
                    forumIcon.displayGameIcon(entity.game.icon, entity.game.iconSubscript, entity.game.iconFloat)
                }

                // A null viewModel makes this comparison false, so the row falls into the
                // button-and-hotness layout.
                if (viewModel?.getForumType() == "follow") {
                    followIndicator.visibility = View.VISIBLE
                    followTv.visibility = View.GONE
                    forumHotness.visibility = View.GONE
                } else {
                    followIndicator.visibility = View.GONE
                    followTv.visibility = View.VISIBLE
                    forumHotness.visibility = View.VISIBLE

                    forumHotness.text = NumberFormatter.formatCount(entity.hotness, "#")
                    // The initial button look comes from entity.me.isFollower. The click handler
                    // reads the same flag again later, so the two stay in step.
                    if (entity.me.isFollower) {
                        followTv.background = getDrawableByIdWithContext(R.drawable.shape_text_button_round_white, mContext)
                        followTv.setTextColor(getColorByIdWithContext(R.color.text_cccccc, mContext))
                        followTv.text = "已关注"
                    } else {
                        followTv.background = getDrawableByIdWithContext(R.drawable.button_round_primary_light, mContext)
                        followTv.setTextColor(getColorByIdWithContext(R.color.theme_font, mContext))
                        followTv.text = "关注"
                    }

                    followTv.setOnClickListener {
                        // Taps on the button are collapsed by debounceActionWithInterval, keyed by
                        // the followTv id.
                        debounceActionWithInterval(R.id.followTv) {
                            val source = entity.id
                            val label = entity.name ?: ""
                            val path = entity.category
                            // The text is read before any toggle, so the log records the label the
                            // user tapped, not the new state.
                            val button = followTv.text.toString()
                            val parentPackage = entity.game?.name ?: ""
                            AnalyticsTracker.logForumFollowClick(source, label, path, parentPackage, button)

                            // isFollower is checked only inside the login callback, so the action
                            // matches the entity's state at that moment.
                            DialogHelper.checkLogin(mContext, entrance) {
                                if (entity.me.isFollower) {
                                    // The entity flag, the button and the event change only inside
                                    // the callback given to the view model; with a null viewModel
                                    // nothing happens after the log.
                                    viewModel?.unfollowForum(entity.id) {
                                        entity.me.isFollower = false
                                        followTv.setBackgroundResource(R.drawable.button_round_primary_light)
                                        followTv.setTextColor(getColorByIdWithContext(R.color.theme_font, mContext))
                                        followTv.text = "关注"
                                        EventBus.getDefault().post(EBForumFollowChange(entity, false))
                                    }
                                } else {
                                    // On follow, the callback also shows a toast; on unfollow, it
                                    // does not.
                                    viewModel?.followForum(entity.id) {
                                        entity.me.isFollower = true
                                        followTv.setBackgroundResource(R.drawable.shape_text_button_round_white)

                                        followTv.setTextColor(getColorByIdWithContext(R.color.text_cccccc, mContext))
                                        followTv.text = "已关注"

                                        ToastUtils.showToast("关注成功")

                                        EventBus.getDefault().post(EBForumFollowChange(entity, true))
                                    }
                                }
                            }
                        }
                    }
                }

                root.setOnClickListener {
                    val entranceKey: String
                    val entranceValue: String
                    // The analytics key and label depend on the list type. An unknown type or a
                    // null viewModel logs both as empty strings, but the forum detail screen still
                    // opens.
                    when (viewModel?.getForumType()) {
                        "hot" -> {
                            entranceKey = "click_hotforum_forum"
                            entranceValue = "热门论坛页"
                        }
                        "official" -> {
                            entranceKey = "click_multipleforum_forum"
                            entranceValue = "综合论坛页"
                        }
                        "follow" -> {
                            entranceKey = "click_followforum_forum"
                            entranceValue = "关注论坛页"
                        }
                        else -> {
                            entranceKey = ""
                            entranceValue = ""
                        }
                    }
                    // Any type other than "official_bbs" is logged with the game-forum label.
                    val forumType = if (entity.type == "official_bbs") "综合论坛" else "游戏论坛"
                    AnalyticsTracker.logForumClick(entranceKey, entranceValue, entity.id, forumType)
                    mContext.startActivity(ForumDetailActivity.newIntent(mContext, entity.id, entrance))
                }
            }
        } else if (holder is FooterViewHolder) {
            // The footer's state comes from the base adapter's isEnd, isLoading and hasError
            // flags; the view model is passed in so a retry can reach it.
            holder.bindWithRetry(viewModel, isEnd, isLoading, hasError)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view type 101 builds a footer; any other value builds a forum row.
        return if (viewType == 101) {
            val itemView = inflater.inflate(R.layout.bottom_list_has_footer_view, parent, false)
            FooterViewHolder(itemView)
        } else {
            val binding = parent.toBinding<ForumMyFollowBinding>()
            ForumItemViewHolder(binding)
        }
    }

    inner class ForumItemViewHolder(val binding: ForumMyFollowBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
