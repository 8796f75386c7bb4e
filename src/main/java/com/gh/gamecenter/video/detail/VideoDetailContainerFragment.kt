package com.gh.gamecenter.video.detail

import app.analytics.BbsReportHelper
import app.analytics.LoginChecker
import tracking.launchEntranceFragment
import account.UserSession
import com.gh.gamecenter.entity.MenuItemEntity
import com.gh.gamecenter.entity.VideoEntity
import kotlin.jvm.internal.Ref
import app.utils.StringUtils

private class MenuItemHandler(private val videoEntity: VideoEntity, private val fragment: VideoDetailContainerFragment) : (MenuItemEntity?) -> Unit {

    override fun invoke(menuItem: MenuItemEntity?) {
        // The click is tracked before the null check, so a null item or a null text is still
        // counted.
        StringUtils.trackMenuClick(videoEntity.displayGameName, videoEntity.id)
        when (menuItem?.text ?: return) {
            "投诉" -> fragment.launchEntranceFragment("视频详情", ReportVideoAction(videoEntity))
            "收藏" -> {
                // Without login, only the jump to login is tracked, and the favorite is not
                // retried after login because the callback is empty.
                if (UserSession.getInstance().isLoggedIn()) {
                    fragment.currentPlayerView?.let {
                        it.logMenuAction("更多-收藏")
                        it.trackMenuEvent("更多-收藏")
                    }
                    fragment.mViewModel.favoriteCurrentVideo()
                } else {
                    fragment.currentPlayerView?.trackMenuEvent("更多-收藏-跳转登录")
                    LoginChecker.requireLoginWithoutCallback(fragment.context, "(视频详情)") {}
                }
            }
            "取消收藏" -> {
                if (UserSession.getInstance().isLoggedIn()) {
                    fragment.currentPlayerView?.let {
                        it.logMenuAction("更多-取消收藏")
                        it.trackMenuEvent("更多-取消收藏")
                    }
                    fragment.mViewModel.unfavoriteCurrentVideo()
                } else {
                    fragment.currentPlayerView?.trackMenuEvent("更多-收藏-跳转登录")
                    LoginChecker.requireLoginWithoutCallback(fragment.context, "(视频详情)") {}
                }
            }
        }
    }

    /**
     * 打开投诉框 所需事件
     */
    private class ReportVideoAction(private val videoEntity: VideoEntity) : () -> Unit {

        override fun invoke() {
            BbsReportHelper.showReportDialog(videoEntity.id)
        }
    }
}

/**
 * 时间累计 所需事件
 */
private class CountUpTimerAction(private val startTime: Ref.LongRef, private val period: Long, private val fragment: VideoDetailContainerFragment) : (Long) -> Unit {

    /**
     * The tick value is ignored; every tick adds period to the shared total, e.g. period 1000
     * after three ticks adds 3000.
     */
    override fun invoke(tick: Long) {
        startTime.element += period
        // watchTime mirrors the running total held in the shared ref.
        fragment.watchTime = startTime.element
    }
}
