/*
 * Lists official forums with name, icon and follower count, and opens a forum's detail page when
 * its row is tapped. The list is fixed at construction, with no method to replace it. Each tap is
 * reported to GameBbsTracker under a fixed click type and location, then starts
 * ForumDetailActivity with the adapter's entrance.
 */
package app.community

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics.GameBbsTracker
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.crash.ItemViewHolder
import app.tracking.*
import app.utils.NumberFormatter
import com.gh.gamecenter.databinding.OfficialForumItemBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity

class OfficialForumAdapter(
    context: Context,
    private val entrance: String,
    private var mList: List<ForumEntity>
) :
    BaseRecyclerAdapter<OfficialForumAdapter.ViewHolder>(context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val forum = mList[position]
        binding.nameTv.text = forum.name
        // Every row uses the forum's own icon, as official forums have no game.
        binding.iconView.setIcon(forum.icon, null)
        // Follower counts pass through NumberFormatter.formatCountWan and are not shown raw.
        binding.hotTv.text = NumberFormatter.formatCountWan(forum.followerCount)
        // The listener is set on each bind, so it captures the forum at this position.
        binding.root.setOnClickListener {
            // The tracking label depends on the forum type, so an entity whose type is not
            // "official_bbs" is still reported under the other label.
            val forumType = if (forum.type == "official_bbs") "\u7efc\u5408\u8bba\u575b" else "\u6e38\u620f\u8bba\u575b"
            GameBbsTracker.INSTANCE.trackBbsLocationClick(
                "click_multiple_forum",
                "\u8bba\u575b\u9875",
                forum.id,
                forumType
            )
            // The entrance passed to the constructor goes to the detail page unchanged.
            mContext.startActivity(ForumDetailActivity.createIntent(mContext, forum.id, entrance))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated through its static inflate method looked up by reflection
        val binding = OfficialForumItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.layoutInflaterOf(), parent, false) as OfficialForumItemBinding
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holds the generated binding so binds can reach views directly.
     */
    class ViewHolder(val binding: OfficialForumItemBinding) :
        ItemViewHolder<Any>(binding.root)
}
