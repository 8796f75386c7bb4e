/*
 * Routed service that turns navigation requests from other modules into GameRouter calls for
 * links, suggestion pages and community columns. The open* methods delegate to the matching
 * directTo* method, so both interfaces share one path into GameRouter. The class keeps no state.
 */
package com.gh.common.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.provider.ILinkDirectUtilsProvider

import app.analytics.GameRouter
import app.navigation.NavigationHelper

/**
 * LinkDirectUtils暴露服务实现类
 */
@Route(path = "/services/linkDirectUtils", name = "DirectUtils暴露服务，主要是暴露directToLinkPage方法")
class LinkDirectUtilsProviderImpl : ILinkDirectUtilsProvider, NavigationHelper {

    override fun directToLinkPage(context: Context, linkEntity: LinkEntity, entrance: String, path: String, exposureEvent: ExposureEvent?) {
        GameRouter.openLink(context, linkEntity, entrance, path,exposureEvent)
    }

    override fun directToSuggestion(context: Context, type: SuggestType, gameId: String?, communityId: String?, isAbout: Boolean, qaContentId: String) {
        GameRouter.openSuggestion(context, type, gameId, communityId, isAbout, qaContentId)
    }

    override fun openSuggestion(context: Context, type: SuggestType, hiddenHint: String) {
        GameRouter.openSuggestion(context, type, hiddenHint)
    }

    override fun directToCommunityPage(context: Context, communityEntity: CommunityEntity?, subjectId: String, id: String?, postId: String?) {
        GameRouter.openCommunityColumn(context, communityEntity, subjectId, id, postId)
    }

    /**
     * Unlike directToLinkPage, this passes no exposure event to openLink.
     */
    override fun directToLinkDetail(context: Context, linkEntity: LinkEntity, entrance: String, path: String) {
        GameRouter.openLink(context, linkEntity, entrance, path)
    }

    override fun directToSuggestionForResult(context: Context, type: SuggestType, requestCode: Int?) {
        // A null requestCode becomes -1, and it is sent with an empty string and false.
        GameRouter.openSuggestion(context, type, "", false, requestCode ?: -1)
    }

    /**
     * status is passed on as the path argument of directToLinkDetail.
     */
    override fun openLinkPage(context: Context, link: LinkEntity, entrance: String, status: String) = directToLinkDetail(context, link, entrance, status)

    /**
     * entrance fills the subjectId parameter and topicId fills the id parameter of
     * directToCommunityPage.
     */
    override fun openCommunityPage(context: Context, community: CommunityEntity?, entrance: String, topicId: String?, postId: String?) =
        directToCommunityPage(context, community, entrance, topicId, postId)

    /**
     * count is used as the request code, so a null count also ends as -1.
     */
    override fun openSuggestionWithCount(context: Context, type: SuggestType, count: Int?) = directToSuggestionForResult(context, type, count)

    override fun init(context: Context?) {
    }
}
