/*
 * Lists forums as cards with name, forum icon and formatted popularity, each opening the forum
 * detail screen when tapped. The list is fixed at construction, so the adapter has no update path.
 * Every tap logs click_multiple_forum with a type label before starting the activity.
 */
package com.gh.gamecenter.forum.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.OfficialForumItemBinding
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.AnalyticsTracker
import app.utils.NumberFormatter

class OfficialForumAdapter(
    context: Context,
    private val entrance: String,
    mList: List<ForumEntity>
) : BaseRecyclerAdapter<OfficialForumAdapter.OfficialForumViewHolder>(context) {

    private var forums: List<ForumEntity> = mList

    override fun getItemCount() = forums.size

    class OfficialForumViewHolder(val binding: OfficialForumItemBinding) :
        BaseRecyclerViewHolder<Any>(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialForumViewHolder {
        /**
         * The static inflate method is found by reflection with a primitive boolean parameter and
         * called with a null receiver. Passing false leaves attaching the view to RecyclerView.
         */
        val binding = OfficialForumItemBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, parent.getLayoutInflater(), parent, false) as OfficialForumItemBinding

        return OfficialForumViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfficialForumViewHolder, position: Int) {
        val binding = holder.binding
        val forumItemEntity = forums[position]

        binding.apply {
            title.text = forumItemEntity.name
            forumIv.bindIcon(forumItemEntity.icon, null)
            menuNumber.text = NumberFormatter.formatCountByMillion(forumItemEntity.popularity)

            root.setOnClickListener {
                // official_bbs maps to 综合论坛, and every other type maps to 游戏论坛.
                val forumType = if (forumItemEntity.type == "official_bbs") "综合论坛" else "游戏论坛"

                AnalyticsTracker.logForumClick("click_multiple_forum", "论坛页", forumItemEntity.id, forumType)

                // The adapter's entrance value is passed on unchanged to the detail screen.
                mContext.startActivity(ForumDetailActivity.newIntent(mContext, forumItemEntity.id, entrance))
            }
        }
    }
}
