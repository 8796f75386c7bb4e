/*
 * Binds a list of triples (image resource id, title, subtitle) into forum welfare rows and routes
 * each row's click. onCreateViewHolder inflates a ForumWelfareItemBinding, onBindViewHolder fills
 * the image and both texts from the triple at that position, and the click listener hands that
 * triple to onWelfareClicked, which logs an analytics event and opens a screen chosen by the
 * title.
 */
package com.gh.gamecenter.forum.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.InfoActivity
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.ForumWelfareItemBinding
import com.gh.gamecenter.toolbox.ToolBoxActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.common.util.CheckLoginUtils
import app.analytics.GameRouter
import helper.AnalyticsTracker

class WelfaresAdapter(context: Context, mList: List<Triple<Int, String, String>>) : BaseRecyclerAdapter<WelfaresAdapter.WelfareViewHolder>(context) {
    /**
     * The adapter never reassigns this list, so the item count always equals the size of the list
     * passed in.
     */
    private var entities: List<Triple<Int, String, String>> = mList

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onBindViewHolder(holder: WelfareViewHolder, position: Int) {
        val binding = holder.binding
        val entity = entities[position]
        binding.welfareIv.setImageResource(entity.first)
        binding.welfareName.text = entity.second
        binding.welfareSecondName.text = entity.third
        // The listener captures this position's triple, so a click acts on the item bound here,
        // and a rebind replaces it.
        binding.root.setOnClickListener {
            onWelfareClicked(entity, it)
        }
    }

    private fun onWelfareClicked(entity: Triple<Int, String, String>, view: View) {
        // The title string must match one case exactly, and a title outside these four does
        // nothing on click.
        when (entity.second) {
            "游戏动态" -> {
                AnalyticsTracker.trackEvent("click_forum_game_general")
                // Only this branch goes through the login check, and the dynamics screen opens
                // from the callback passed to checkLogin rather than directly.
                CheckLoginUtils.checkLogin(mContext, "社区-论坛:游戏动态") {
                    showGameDynamicsTip()
                }
            }
            "礼包中心" -> {
                AnalyticsTracker.trackEvent("click_forum_gift_center")
                GameRouter.openGiftCenter(mContext, "(社区-论坛:礼包中心)")
            }
            "游戏工具箱" -> {
                AnalyticsTracker.trackEvent("click_forum_toolbox")
                mContext.startActivity(ToolBoxActivity.createIntent(mContext, "(社区-论坛:工具箱)"))
            }
            "资讯中心" -> {
                AnalyticsTracker.trackEvent("click_forum_game_news")
                mContext.startActivity(InfoActivity.newIntent(mContext))
            }
        }
    }

    private fun showGameDynamicsTip() {
        GameRouter.openGameDynamics(mContext, "社区-论坛:游戏动态")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareViewHolder {
        val binding = ForumWelfareItemBinding.inflate(parent.layoutInflater, parent, false)
        return WelfareViewHolder(binding)
    }

    /**
     * The binding is public so onBindViewHolder can reach the row's views without lookups.
     */
    class WelfareViewHolder(val binding: ForumWelfareItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
