/*
 * Shows forums as a horizontal list of cards, and lets each card follow or unfollow its forum and
 * open that forum's detail page. updateForums swaps in a new list and compares it with a cached
 * pair of the list size and the joined ids to decide how much to refresh. onBindViewHolder fills
 * each card and wires the follow button to handleFollow and the card itself to openForum. A follow
 * change updates the shared ForumEntity, restyles the button in place and posts an EventBus event.
 */
package app.community

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.GameBbsTracker
import app.analytics.LoginChecker
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.crash.ItemViewHolder
import app.tracking.*
import app.utils.NumberFormatter
import app.utils.ToastUtils2
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.HorizontalForumItemBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import org.greenrobot.eventbus.EventBus

class HorizontalForumsAdapter(
    context: Context,
    private val mEntrance: String,
    var list: List<ForumEntity>,
    private var listener: ForumViewModel? = null
) :
    BaseRecyclerAdapter<HorizontalForumsAdapter.ViewHolder>(context) {

    // Size and concatenated ids of the last shown list, used to pick the kind of refresh
    private var cacheKey: Pair<Int, String>? = null

    init {
        val followsKey = list.fold("") { acc, s -> acc + s.id }
        if (followsKey.isNotEmpty()) {
            cacheKey = this.list.size to followsKey
        }
    }

    /**
     * Picks the refresh from the cached key. Say the cache is (3,"abc"). New ids "abd" with size 3
     * give a range change over all items, and a new size gives notifyDataSetChanged. Ids "abc"
     * with size 3 send no notification, even if other fields differ.
     */
    fun updateForums(update: List<ForumEntity>) {
        val followsKey = update.fold("") { acc, s -> acc + s.id }
        list = update
        val cacheKey = cacheKey
        if (cacheKey != null &&
            cacheKey.first == update.size &&
            cacheKey.second != followsKey
        ) {
            // itemCount already reads the new list here, because list was reassigned above.
            notifyItemRangeChanged(0, itemCount)
        } else if (cacheKey == null || cacheKey.first != update.size) {
            notifyDataSetChanged()
        }
        this.cacheKey = update.size to followsKey
    }

    /**
     * The click is reported with the button's current text before the login check, so it is
     * reported even if the user never logs in.
     */
    fun handleFollow(binding: HorizontalForumItemBinding, forum: ForumEntity) {
        invokeIfNotRecent(R.id.followTv) {
            SensorsBridge.reportFollowForumClick(
                forum.id,
                forum.name,
                forum.subtitle,
                forum.game.id ?: "",
                binding.followTv.text.toString()
            )
            LoginChecker.requireLoginWithoutCallback(mContext, mEntrance) {
                // The UI changes only inside the listener callbacks. With no listener, nothing
                // changes beyond the report.
                if (forum.isFollow) {
                    listener?.unfollowForum(forum.id) {
                        // Setting the entity flag makes later binds of this item show the new
                        // state.
                        forum.isFollow = false
                        binding.followTv.background =
                            getDrawableWithContext(R.drawable.button_round_primary_light, mContext)
                        binding.followTv.setTextColor(
                            getColorWithContext(R.color.text_theme, mContext)
                        )
                        binding.followTv.text = "\u5173\u6ce8"
                        ToastUtils2.show("\u53d6\u6d88\u6210\u529f")
                        EventBus.getDefault().post(EBForumFollowChange(forum, false))
                    }
                } else {
                    listener?.followForum(forum.id) {
                        forum.isFollow = true
                        binding.followTv.background =
                            getDrawableWithContext(R.drawable.button_round_gray_light, mContext)
                        binding.followTv.setTextColor(
                            getColorWithContext(R.color.text_tertiary, mContext)
                        )
                        binding.followTv.text = "\u5df2\u5173\u6ce8"
                        ToastUtils2.show("\u5173\u6ce8\u6210\u529f")
                        EventBus.getDefault().post(EBForumFollowChange(forum, true))
                    }
                }
            }
        }
    }

    fun openForum(forum: ForumEntity) {
        // The forum type and entrance select the tracking labels. Entrances containing the given
        // marker count as recent-forum clicks, and all others as following-forum clicks.
        val forumType = if (forum.type == "official_bbs") "\u7efc\u5408\u8bba\u575b" else "\u6e38\u620f\u8bba\u575b"
        val clickType =
            if (mEntrance.contains("\u6700\u8fd1\u6d4f\u89c8")) "click_recent_forum" else "click_following_forum"
        val location = if (mEntrance.contains("\u6700\u8fd1\u6d4f\u89c8")) {
            "\u63a8\u8350\u4fe1\u606f\u6d41"
        } else {
            "\u8bba\u575b\u9875"
        }
        GameBbsTracker.INSTANCE.trackBbsLocationClick(clickType, location, forum.id, forumType)
        mContext.startActivity(ForumDetailActivity.createIntent(mContext, forum.id, mEntrance))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Only the first card gets a 16dp left margin, which indents the start of the row. The
        // cast assumes the parent supplies margin layout params.
        binding.root.layoutParams =
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = if (position == 0) dpToPx(16f) else 0
            }
        val forum = list[position]
        binding.gameNameTv.text = forum.name
        binding.gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
        binding.hotTv.text = NumberFormatter.formatCountWan(forum.followerCount)
        // The hint shows only when the forum is not unread and the entrance lacks the marker
        // checked on the next line.
        binding.unreadHint.setVisible(
            !forum.isUnread && !mEntrance.contains("\u70ed\u95e8\u8bba\u575b")
        )
        // The follow button appears only for entrances containing this marker.
        binding.followTv.setVisible(mEntrance.contains("\u70ed\u95e8\u8bba\u575b"))
        if (forum.type == "official_bbs") {
            binding.forumIv.setIcon(forum.icon, null)
        } else {
            binding.forumIv.setIcon(
                forum.game.icon,
                forum.game.iconSubscript,
                forum.game.iconFloat
            )
        }
        // Each branch styles the button before returning its label, keeping colours and text in
        // step with isFollow on every rebind.
        binding.followTv.text =
            if (forum.isFollow) {
                binding.followTv.background =
                    getDrawableWithContext(R.drawable.button_round_gray_light, mContext)
                binding.followTv.setTextColor(
                    getColorWithContext(R.color.text_tertiary, mContext)
                )
                "\u5df2\u5173\u6ce8"
            } else {
                binding.followTv.background =
                    getDrawableWithContext(R.drawable.button_round_primary_light, mContext)
                binding.followTv.setTextColor(
                    getColorWithContext(R.color.text_theme, mContext)
                )
                "\u5173\u6ce8"
            }
        // Listeners are set on every bind so they capture this position's forum and binding.
        binding.followTv.setOnClickListener { handleFollow(binding, forum) }
        binding.root.setOnClickListener { openForum(forum) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated through its static inflate method looked up by reflection
        val binding = HorizontalForumItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as HorizontalForumItemBinding
        return ViewHolder(binding)
    }

    override fun getItemCount() = list.size

    /**
     * Holds the generated binding so binds can reach views without lookups.
     */
    class ViewHolder(val binding: HorizontalForumItemBinding) :
        ItemViewHolder<Any>(binding.root)
}
