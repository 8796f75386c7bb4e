/*
 * Binds a list of forum entries to record cards showing a name, an unread hint and an icon, and on
 * tap logs a click event and then opens the forum's detail screen. The adapter keeps a snapshot
 * key made of the list size plus the concatenated ids. The key is built in init and replaced by
 * updateData, which uses it to skip notifications when the new list matches the old one.
 */
package app.community

import android.content.Context
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameBbsTracker
import app.crash.ItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.goneIf
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ForumRecordItemBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.feature.view.GameIconView
import com.gh.gamecenter.forum.detail.ForumDetailActivity

class ForumRecordsAdapter(
    context: Context,
    private val mEntrance: String,
    private var mList: List<ForumEntity>,
) : BaseRecyclerAdapter<ForumRecordsAdapter.RecordViewHolder>(context) {
    class RecordViewHolder(val binding: ForumRecordItemBinding) : ItemViewHolder<Any>(binding.root)

    /**
     * Stays null until a list with a non-empty id concatenation is seen; updateData compares
     * against it to decide whether and how to notify.
     */
    private var snapshotKey: Pair<Int, String>? = null

    init {
        var idConcat = ""
        mList.forEach { forum -> idConcat += forum.id }
        // A list that is empty, or whose ids concatenate to nothing, leaves the key null, so the
        // first updateData call always notifies.
        if (idConcat.isNotEmpty()) {
            snapshotKey = Pair(mList.size, idConcat)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = ForumRecordItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        holder.binding.apply {
            root.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                    // Only the first card gets a 16dp left margin; every other card is reset to 0
                    // so a recycled holder does not keep it.
                    it.leftMargin = if (position == 0) 16f.dpToPxFloat() else 0
                }
            }

            val item = mList[position]

            gameNameTv.apply {
                text = item.name
                setTextColor(R.color.text_secondary.getColorWithContext(mContext))
            }

            unreadHint.goneIf(!item.isUnread)

            // Official forums show the forum's own icon; others show the linked game's icon with
            // its subscript and float layers.
            if (item.type == "official_bbs") {
                forumIv.displayGameIcon(item.icon, null)
            } else {
                forumIv.setIcon(item.game.icon, item.game.iconSubscript, item.game.iconFloat)
            }

            root.setOnClickListener { view ->
                val pageName = if (item.type == "official_bbs") {
                    "综合论坛"
                } else {
                    "游戏论坛"
                }
                // An entrance containing the recent-browse marker selects the recent-forum event
                // and source; any other entrance is logged as a followed-forum click.
                GameBbsTracker.INSTANCE.trackBbsLocationClick(
                    if (mEntrance.contains("最近浏览")) {
                        "click_recent_forum"
                    } else {
                        "click_following_forum"
                    },
                    if (mEntrance.contains("最近浏览")) {
                        "推荐信息流"
                    } else {
                        "论坛页"
                    },
                    item.id,
                    pageName
                )
                mContext.startActivity(
                    ForumDetailActivity.createIntent(
                        mContext,
                        item.id,
                        mEntrance
                    )
                )
            }
        }
    }

    override fun getItemCount() = mList.size

    fun updateData(update: List<ForumEntity>) {
        var concat = ""
        update.forEach { forum -> concat += forum.id }
        // mList is replaced before notifying, so itemCount in the range call already reflects the
        // new list.
        mList = update
        // Example: old key (2, "ab"). Ids [b, a] give (2, "ba"), so the count matches but the ids
        // differ, and notifyItemRangeChanged(0, 2) runs. Ids [a, b] send no notification. Ids [a,
        // b, c] call notifyDataSetChanged.
        if (snapshotKey?.first != update.size || snapshotKey?.second != concat) {
            // A missing key or a changed count triggers a full refresh. The same count with
            // different ids goes through notifyItemRangeChanged over every row.
            if (snapshotKey == null || snapshotKey?.first != update.size) notifyDataSetChanged() else notifyItemRangeChanged(
                0,
                itemCount
            )
        }
        // The key is stored even for an empty update, so a second empty update in a row sends no
        // notification.
        snapshotKey = Pair(update.size, concat)
    }
}
