/*
 * Records a user's dislike of one discovery game as a no-argument function, so it can be passed
 * wherever such a callback is taken; when run, it logs the dislike, removes the game's row, closes
 * the popup, shows a toast and posts a discovery-changed event.
 */
package com.gh.gamecenter.discovery

import android.view.Gravity
import android.widget.FrameLayout
import com.gh.gamecenter.databinding.LayoutPopupDiscoveryDislikeBinding
import com.gh.gamecenter.eventbus.EBDiscoverChanged
import com.gh.gamecenter.feature.entity.GameEntity
import helper.AnalyticsTracker
import app.utils.ToastUtils2
import org.greenrobot.eventbus.EventBus

class DiscoveryDislikeAction(
    private val gameEntity: GameEntity,
    private val fragment: DiscoveryFragment,
    private val index: Int,
    private val decorView: FrameLayout?,
    private val binding: LayoutPopupDiscoveryDislikeBinding
) : () -> Unit {

    override fun invoke() {
        // A null game name is logged as an empty string.
        AnalyticsTracker.logGameDislike(gameEntity.id, gameEntity.name ?: "")
        // Drop the disliked item from the list and close the popup
        fragment.listAdapter?.items?.removeAt(index)
        // The item leaves the backing list before the adapter is notified; index must still be
        // this game's position when invoked.
        fragment.listAdapter?.notifyItemRemoved(index)
        decorView?.removeView(binding.root)
        ToastUtils2.showToast("已根据你的偏好优化推荐机制~", Gravity.CENTER)
        EventBus.getDefault().post(EBDiscoverChanged())
    }
}
