/*
 * Renders a paged list of forums as data rows plus one trailing footer row, and handles following
 * a forum and opening it. Each row reads a ForumEntity from items. The listener's forumType picks
 * between a follow-list layout with a more icon and a browse layout with a follower count and a
 * follow button. A follow tap reports the click, requires login, then calls the listener's
 * followForum or unfollowForum, whose callback flips isFollow on the same entity, restyles the
 * button in place and posts EBForumFollowChange. A row tap sends a tracking event and starts
 * ForumDetailActivity.
 */
package app.forum

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.analytics.LoginChecker
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.invokeIfNotRecent
import app.utils.NumberFormatter
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ForumMyFollowBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import org.greenrobot.eventbus.EventBus
import com.gh.gamecenter.common.viewholder.FooterViewHolder

/**
 * listener supplies forumType, handles follow requests and is the retry target handed to the
 * footer; when it is null, rows bind in the browse layout and follow taps do nothing after login.
 */
class ForumListAdapter(context: Context, val entrance: String, val listener: ForumListViewModel?) : BaseListAdapter<ForumEntity>(context) {
    companion object {
        private const val TYPE_DATA = 100

        private const val TYPE_FOOTER = 101
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so only the last position gets the footer
        // layout.
        return if (viewType == TYPE_FOOTER) {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(view)
        } else {
            val binding = ForumMyFollowBinding.inflate(parent.layoutInflaterOf(), parent, false)
            ForumViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ForumViewHolder) {
            val binding = holder.binding
            // Background and title colors are reapplied on every bind from mContext, so a recycled
            // row always shows these values.
            binding.root.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
            binding.forumNameTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
            val item = items[position]
            binding.forumNameTv.text = item.name
            // Rows of type official_bbs show the forum's own icon; any other type draws
            // item.game's icon with its subscript and float layers.
            if (item.type == "official_bbs") {
                binding.forumIcon.setIcon(item.icon, null)
            } else {
                binding.forumIcon.displayGameIcon(item.game.rawIconOrIcon, item.game.iconSubscript, item.game.iconFloat)
            }
            // In the follow list only the more icon shows; the follower count and the follow
            // button are hidden.
            if (listener?.forumType == "follow") {
                binding.moreIv.visibility = View.VISIBLE
                binding.followTv.visibility = View.GONE
                binding.hotTv.visibility = View.GONE
            } else {
                binding.moreIv.visibility = View.GONE
                binding.followTv.visibility = View.VISIBLE
                binding.hotTv.visibility = View.VISIBLE
                binding.hotTv.text = NumberFormatter.formatCountWan(item.followerCount)

                val followTv = binding.followTv
                // The if-expression both styles the button and yields its label, so background,
                // text color and text match isFollow at bind time.
                followTv.text = if (item.isFollow) {
                    followTv.background = R.drawable.button_round_gray_light.getDrawableWithContext(mContext)
                    followTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
                    "已关注"
                } else {
                    followTv.background = R.drawable.button_round_primary_light.getDrawableWithContext(mContext)
                    followTv.setTextColor(R.color.text_theme.getColorWithContext(mContext))
                    "关注"
                }
                // Listeners are set again on each bind, so they capture the item and binding
                // currently shown in this row.
                binding.followTv.setOnClickListener { onFollowClick(item, binding) }
            }
            binding.root.setOnClickListener { onItemClick(item) }
        } else if (holder is FooterViewHolder) {
            // The footer's look and retry action come from the adapter's loading, error and
            // end-of-list flags.
            holder.bindWithRetry(listener, isLoading, isNetworkError, isOver)
        }
    }

    /**
     * An empty or null list yields no rows at all, not even a footer; otherwise one extra slot is
     * added for the footer.
     */
    override fun getItemCount(): Int = if (!items.isNullOrEmpty()) items.size + 1 else 0

    override fun getItemViewType(position: Int): Int {
        // With 3 forums itemCount is 4, so position 3 is the footer and positions 0 to 2 are data.
        val isLast = position == itemCount - 1
        return if (isLast) TYPE_FOOTER else TYPE_DATA
    }

    private fun onFollowClick(forum: ForumEntity, binding: ForumMyFollowBinding) {
        // invokeIfNotRecent, keyed on the followTv id, drops repeated taps; the report reads the
        // button text before any state change, so it records the label that was tapped.
        invokeIfNotRecent(R.id.followTv) {
            SensorsBridge.reportFollowForumClick(
                forum.id,
                forum.name ?: "",
                forum.type,
                forum.game?.categoryName ?: "",
                binding.followTv.text.toString()
            )
            // The follow or unfollow request runs only inside this login-guarded lambda.
            LoginChecker.requireLoginWithoutCallback(mContext, entrance) {
                val context = mContext
                if (forum.isFollow) {
                    // The success callback changes the entity and the button directly instead of
                    // notifying the adapter, then posts the change on the default EventBus.
                    listener?.unfollowForum(forum.id) {
                        forum.isFollow = false
                        binding.followTv.setBackgroundResource(R.drawable.button_round_primary_light)
                        binding.followTv.setTextColor(R.color.text_theme.getColorWithContext(context))
                        binding.followTv.setText("关注")
                        //发送取消关注事件
                        EventBus.getDefault().post(EBForumFollowChange(forum, false))
                    }
                } else {
                    listener?.followForum(forum.id) {
                        forum.isFollow = true
                        binding.followTv.setBackgroundResource(R.drawable.button_round_gray_light)
                        binding.followTv.setTextColor(R.color.text_tertiary.getColorWithContext(context))
                        binding.followTv.setText("已关注")
                        // Only a successful follow shows a toast; unfollow updates silently.
                        ToastUtils2.show("关注成功")
                        //发送关注事件
                        EventBus.getDefault().post(EBForumFollowChange(forum, true))
                    }
                }
            }
        }
    }

    private fun onItemClick(forum: ForumEntity) {
        val name: String
        val trackingSource: String
        // Each list kind maps to its own tracking source and event name; an unknown or null
        // forumType sends both as empty strings.
        when (listener?.forumType) {
            "hot" -> {
                trackingSource = "热门论坛页"
                name = "click_hotforum_forum"
            }

            "official" -> {
                trackingSource = "综合论坛页"
                name = "click_multipleforum_forum"
            }

            "follow" -> {
                trackingSource = "关注论坛页"
                name = "click_followforum_forum"
            }

            else -> {
                trackingSource = ""
                name = ""
            }
        }

        // The forum kind sent to tracking uses the same official_bbs check as the icon choice in
        // binding.
        val bbsType = if (forum.type == "official_bbs") "综合论坛" else "游戏论坛"
        GameBbsTracker.INSTANCE.trackBbsLocationEvent(name, trackingSource, forum.id, bbsType)

        // The detail screen receives the forum id and this adapter's entrance.
        mContext.startActivity(ForumDetailActivity.createIntent(mContext, forum.id, entrance))
    }

    inner class ForumViewHolder(val binding: ForumMyFollowBinding) : ItemViewHolder<Any>(binding.root)
}
