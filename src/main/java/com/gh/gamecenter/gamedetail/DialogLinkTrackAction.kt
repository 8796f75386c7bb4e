/*
 * Handles a tap on a link in the game event dialog. It opens the link through GameRouter, then
 * records the click twice: once with DataLogUtils, and once with AnalyticsTracker, which also gets
 * the current and previous page data from SearchTrackUtils2.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.common.entity.LinkEntity
import app.analytics.GameRouter
import helper.DataLogUtils
import helper.AnalyticsTracker
import track.SearchTrackUtils2

class DialogLinkTrackAction(private val fragment: GameDetailFragment) : (LinkEntity, Int) -> Unit {
    override fun invoke(link: LinkEntity, index: Int) {
        // 大事件-事件跳转
        GameRouter.openLink(fragment.requireContext(), link, fragment.mEntrance, "游戏大事件弹窗", "游戏详情页-大事件")

        // Missing game or link fields become empty strings, so both log calls still run when
        // gameEntity is null; the index argument is not used.
        DataLogUtils.logGameEventLinkClick(fragment.gameEntity?.id ?: "", fragment.gameEntity?.name ?: "", link.link ?: "", link.type ?: "", link.text ?: "")

        AnalyticsTracker.logGameDetailLinkClick(
            fragment.gameEntity?.name ?: "",
            fragment.gameEntity?.id ?: "",
            SearchTrackUtils2.currentPageData().pageId,
            SearchTrackUtils2.currentPageData().pageName,
            SearchTrackUtils2.currentPageData().pageBusinessId,
            SearchTrackUtils2.previousPageData().pageId,
            SearchTrackUtils2.previousPageData().pageName,
            SearchTrackUtils2.previousPageData().pageBusinessId,
            fragment.gameEntity?.category ?: "",
            fragment.gameEntity?.platform ?: "",
            "跳转链接",
            link.type ?: "",
            link.link ?: "",
            link.text ?: ""
        )
    }
}
