/*
 * Feeds a looping image banner in a RecyclerView from a list of AddonLinkEntity items and turns
 * each tap into analytics calls plus navigation. updateItems replaces the shared entities list,
 * which backs realCount. Once there are two or more items, getItemCount reports a practically
 * endless count, and getRealPosition folds any adapter position back onto an index into entities.
 * A caller should scroll to getStartPosition so the user can move in both directions from the
 * first item. Each PersonalBannerViewHolder binds one entity, and its click listener picks a
 * screen, a login dialog or the generic link handler from the link's type string.
 */
package com.gh.gamecenter.personal

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.CleanApkActivity
import com.gh.gamecenter.InfoActivity
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.GameCollectionBannerItemBinding
import com.gh.gamecenter.entity.AddonLinkEntity
import com.gh.gamecenter.game.upload.GameSubmissionActivity
import com.gh.gamecenter.simulatorgame.SimulatorGameActivity
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import com.gh.gamecenter.toolbox.ToolBoxActivity
import com.gh.gamecenter.video.videomanager.VideoManagerActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import core.AppExecutors
import h8.ClickEventLogger
import app.analytics.GameRouter
import te.UserManager
import app.analytics.DialogHelper
import y9.DialogHelper2
import helper.AnalyticsTracker
import lh.AccountSecurityHelper

/**
 * Adapter positions here are virtual, so every lookup into entities must go through
 * getRealPosition first.
 */
class HaloPersonalBannerAdapter(context: Context) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    /**
     * This backing list is mutated in place by updateItems. Its size is realCount, and every bind
     * reads from it.
     */
    val entities = ArrayList<AddonLinkEntity>()

    // With more than one item the count is effectively endless so the banner can loop
    override fun getItemCount(): Int {
        return if (realCount <= 1) realCount else Int.MAX_VALUE
    }

    /**
     * Finds a virtual position near the middle of the range whose real index is 0, so a banner
     * started there shows the first item with room to scroll either way. With 2 items, itemCount
     * is Int.MAX_VALUE and start is 1073741823, which maps to 1, so the loop steps once to
     * 1073741824. With 3 items, start already maps to 0. The loop runs at most realCount - 1
     * times. With 0 or 1 items, itemCount is 0 or 1, start is 0, and 0 is returned.
     */
    fun getStartPosition(): Int {
        val start = itemCount / 2
        var position = start
        while (getRealPosition(position) != 0) {
            position++
        }
        return position
    }

    fun getRealPosition(position: Int): Int {
        // Positions below realCount are already real indices and come back unchanged. Larger ones
        // wrap by modulo, so with 3 items position 7 maps to 1. When entities is empty the range
        // 1..position never matches, so position is returned as is and the modulo by zero is never
        // reached.
        return if (realCount in 1..position) position % realCount else position
    }

    val realCount: Int
        get() = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalBannerViewHolder {
        // Every item uses the same layout, inflated with attachToParent false because RecyclerView
        // attaches the view itself.
        val binding = GameCollectionBannerItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return PersonalBannerViewHolder(binding)
    }

    fun updateItems(updateList: ArrayList<AddonLinkEntity>) {
        // The given list is copied into entities rather than kept as a reference, so later changes
        // to updateList do not reach the adapter.
        entities.clear()
        entities.addAll(updateList)
        // The refresh is posted through AppExecutors.mainExecutor() rather than called directly.
        AppExecutors.mainExecutor().execute { notifyDataSetChanged() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types and an empty list bind nothing.
        if (holder is PersonalBannerViewHolder && entities.isNotEmpty()) {
            val realPosition = getRealPosition(position)
            // The real index, not the virtual position, is passed to bind, so the position
            // reported to analytics is the item's index in entities. run executes only when
            // getListItemSafely returns an item.
            entities.getListItemSafely(realPosition)?.run { holder.bind(this, realPosition) }
        }
    }

    inner class PersonalBannerViewHolder(val binding: GameCollectionBannerItemBinding) : BaseRecyclerViewHolder<Any?>(binding.root) {
        fun bind(entity: AddonLinkEntity, position: Int) {
            ImageUtils.loadImage(binding.banner, entity.imageUrl)
            // The listener is replaced on every bind, so a recycled holder acts only on the entity
            // it last bound.
            binding.root.setOnClickListener {
                // These tracking calls fire on every tap, before navigation and whatever the link
                // type. Empty strings stand in for a missing link or missing link fields.
                helper.AnalyticsTracker.trackActivityClick("\u6d3b\u52a8\u4f4d", entity.link?.name ?: "")
                AnalyticsTracker.trackBanner("\u6d3b\u52a8\u4f4d", entity.link?.name ?: "", entity.link?.type
                        ?: "", entity.link?.id
                        ?: "", entity.link?.name ?: "")
                helper.AnalyticsTracker.trackLinkClick(entity.link?.id ?: "", entity.link?.type
                        ?: "", entity.link?.name ?: "")
                AnalyticsTracker.trackBannerPosition(position)
                // With a null link, nothing is opened after tracking.
                entity.link?.apply {
                    // Matching is exact on the link type string. A type that matches no branch
                    // falls through to the else branch.
                    when (this.type) {
                        "\u5de5\u5177\u7bb1" -> {
                            ClickEventLogger.track(mContext, "\u5de5\u5177\u7bb1", "\u53d1\u73b0")
                            mContext.startActivity(ToolBoxActivity.createIntent(mContext, "(\u53d1\u73b0:\u5de5\u5177\u7bb1)"))
                        }
                        "\u6a21\u62df\u5668\u6e38\u620f" -> {
                            mContext.startActivity(SimulatorGameActivity.createIntent(mContext))
                        }
                        "\u5b89\u88c5\u5305\u6e05\u7406" -> {
                            ClickEventLogger.track(mContext, "\u5b89\u88c5\u5305\u6e05\u7406", "\u53d1\u73b0")
                            // Opening the clean-up screen is handed to runWithStoragePermission as
                            // a callback instead of being started here.
                            DialogHelper2.runWithStoragePermission(mContext) { openEvriNix() }
                        }
                        "\u6e38\u620f\u52a8\u6001" -> {
                            // This and the other login-gated branches check UserManager at tap
                            // time. When the user is logged out, they show a login dialog whose
                            // callback is empty, so this branch opens nothing further after the
                            // dialog.
                            if (UserManager.getInstance().isLoggedIn) {
                                ClickEventLogger.track(mContext, "\u6e38\u620f\u52a8\u6001", "\u53d1\u73b0")
                                GameRouter.openGameDynamics(mContext, "\u6211\u7684\u5149\u73af-banner")
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u6e38\u620f\u52a8\u6001") {}
                            }
                        }
                        "\u793c\u5305\u4e2d\u5fc3" -> {
                            ClickEventLogger.track(mContext, "\u793c\u5305\u4e2d\u5fc3", "\u53d1\u73b0")
                            GameRouter.openGiftCenter(mContext, "(\u53d1\u73b0:\u793c\u5305)")
                        }
                        "\u5f00\u670d\u7ba1\u7406" -> {
                            GameRouter.openServerManagement("\u6211\u7684\u5149\u73af-\u6d3b\u52a8\u4f4d")
                        }
                        "\u8d44\u8baf\u4e2d\u5fc3" -> {
                            ClickEventLogger.track(mContext, "\u8d44\u8baf\u4e2d\u5fc3", "\u53d1\u73b0")
                            mContext.startActivity(InfoActivity.newIntent(mContext))
                        }
                        "\u9752\u5c11\u5e74\u6a21\u5f0f" -> {
                            mContext.startActivity(TeenagerModeActivity.createIntent(mContext))
                        }
                        "\u4e2a\u4eba\u4e2d\u5fc3" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                mContext.startActivity(UserInfoActivity.createIntent(mContext))
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u4e2a\u4eba\u4e2d\u5fc3") {}
                            }
                        }
                        "\u8d26\u53f7\u5b89\u5168" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                mContext.startActivity(AccountSecurityHelper.createIntent(mContext, "\u6211\u7684\u5149\u73af-\u8d26\u53f7\u5b89\u5168"))
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u8d26\u53f7\u5b89\u5168") {}
                            }
                        }
                        "\u5b9e\u540d\u8ba4\u8bc1" -> {
                            mContext.startActivity(ShellActivity.getIntent(mContext, ShellActivity.Type.REAL_NAME_INFO, null))
                        }
                        "\u89c6\u9891\u6295\u7a3f" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                // Below API level 20, a message dialog is shown instead of the
                                // video manager.
                                if (Build.VERSION.SDK_INT >= 20) {
                                    mContext.startActivity(VideoManagerActivity.createIntent(mContext, "", "\u6211\u7684\u5149\u73af-\u89c6\u9891\u6295\u7a3f"))
                                } else {
                                    DialogHelper.showMessageDialog(mContext, "\u63d0\u793a", "\u62b1\u6b49\uff0c\u60a8\u5f53\u524d\u7cfb\u7edf\u7248\u672c\u8fc7\u4f4e\uff0c\u6682\u4e0d\u652f\u6301\u89c6\u9891\u529f\u80fd", "\u6211\u77e5\u9053\u4e86", "")
                                }
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u89c6\u9891\u6295\u7a3f") { }
                            }
                        }
                        "\u5fae\u4fe1\u63d0\u9192" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                mContext.startActivity(WebActivity.createIntent(mContext))
                                // The page-show event is sent right after startActivity, and only
                                // on the logged-in path.
                                AnalyticsTracker.trackEvent("AppointmenWechatRemindConfigPageShow",
                                        "source_entrance", "\u6211\u7684\u5149\u73af-\u5fae\u4fe1\u63d0\u9192")
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u5fae\u4fe1\u63d0\u9192") { }
                            }
                        }
                        "\u6e38\u620f\u6295\u7a3f" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                // Logged-in users see a check dialog first, and openGameSubmission
                                // runs only as its onPositive callback.
                                DialogHelper2.showGameSubmissionCheck(mContext, onPositive = { openGameSubmission() })
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u6e38\u620f\u6295\u7a3f") {}
                            }
                        }
                        "\u89c6\u9891\u6570\u636e" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                GameRouter.openVideoData(mContext, "\u6211\u7684\u5149\u73af-\u89c6\u9891\u6570\u636e")
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u89c6\u9891\u6570\u636e") {}
                            }
                        }
                        "\u6536\u8d27\u4fe1\u606f" -> {
                            if (UserManager.getInstance().isLoggedIn) {
                                mContext.startActivity(DeliveryInfoActivity.createIntent(mContext))
                            } else {
                                app.analytics.DialogHelper.showLoginDialog(mContext, "\u6211\u7684\u5149\u73af-\u6536\u8d27\u4fe1\u606f") {}
                            }
                        }
                        else -> {
                            // The link itself is handed to GameRouter.openLink, so link types
                            // without a branch here are still routed, tagged with this screen's
                            // source strings.
                            GameRouter.openLink(mContext, this, "\u6211\u7684\u5149\u73afbanner", "", "\u6211\u7684\u5149\u73af-\u6d3b\u52a8banner")
                        }
                    }
                }
            }
        }

        /**
         * Reached only through the storage-permission callback in bind.
         */
        private fun openEvriNix() {
            mContext.startActivity(CleanApkActivity.newIntent(mContext))
        }

        /**
         * Reached only from the onPositive callback of the game submission check dialog.
         */
        private fun openGameSubmission() {
            mContext.startActivity(GameSubmissionActivity.createIntent(mContext, "(\u6211\u7684\u5149\u73af)", ""))
        }
    }
}
