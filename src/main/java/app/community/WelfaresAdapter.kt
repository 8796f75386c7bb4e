/*
 * Shows a list of entries, each a Triple of an image resource id, a title and a subtitle, and
 * routes a tap on a row according to its title. onCreateViewHolder inflates one
 * ForumWelfareItemBinding per row. onBindViewHolder fills that row from mList at its position and
 * installs a click listener. getItemCount reports the size of mList. Each recognised title records
 * a tracking event and then opens its screen, and the last title passes through a login check
 * before opening.
 */
package app.community

import android.content.Context
import android.view.ViewGroup
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.analytics.LoginChecker
import app.crash.ItemViewHolder
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.InfoActivity
import com.gh.gamecenter.databinding.ForumWelfareItemBinding
import com.gh.gamecenter.toolbox.ToolBoxActivity

/**
 * mList is only read in the code shown, so the rows reflect whatever list the constructor
 * received.
 */
class WelfaresAdapter(context: Context, private var mList: List<Triple<Int, String, String>>) : BaseRecyclerAdapter<WelfaresAdapter.WelfaresViewHolder>(context) {

    class WelfaresViewHolder(val binding: ForumWelfareItemBinding) : ItemViewHolder<Any>(binding.root)

    override fun onBindViewHolder(holder: WelfaresViewHolder, position: Int) {
        val (drawable, title, subtitle) = mList[position]

        holder.binding.apply {
            welfareIv.setImageResource(drawable)
            welfareName.text = title
            welfareSecondName.text = subtitle
            root.setOnClickListener {
                // Dispatch compares against the displayed title string itself. A title that
                // matches none of the four branches gives a row that does nothing on tap, and
                // renaming a title in the list without changing it here leaves that row inert.
                when (title) {
                    "游戏工具箱" -> {
                        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_forum_toolbox")
                        mContext.startActivity(ToolBoxActivity.createIntent(mContext, "(社区-论坛:工具箱)"))
                    }
                    "礼包中心" -> {
                        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_forum_gift_center")
                        GameRouter.openGiftCenter(mContext, "(社区-论坛:礼包中心)")
                    }
                    "资讯中心" -> {
                        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_forum_game_news")
                        mContext.startActivity(InfoActivity.newIntent(mContext))
                    }
                    "游戏动态" -> {
                        GameBbsTracker.INSTANCE.trackBbsSimpleEvent("click_forum_game_general")
                        // 需要登录后才能进入游戏动态
                        LoginChecker.requireLoginWithoutCallback(mContext, "社区-论坛:游戏动态") {
                            GameRouter.openGameDynamics(mContext, "社区-论坛:游戏动态")
                        }
                    }
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfaresViewHolder {
        return WelfaresViewHolder(ForumWelfareItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }
}
