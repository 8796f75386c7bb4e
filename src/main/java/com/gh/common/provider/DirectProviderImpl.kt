/*
 * Gives modules that see only IDirectProvider a way to open app pages: ARouter registers it at
 * /services/directUtils, and each method makes one call into GameRouter. Arguments are reordered
 * or joined by fixed empty strings to fit GameRouter's signatures. No state is shared, and the
 * calls need no order.
 */
package com.gh.common.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.core.provider.IDirectProvider
import app.analytics.GameRouter
import app.analytics.LinkFragmentFactory

/**
 * Every method forwards to the app router (GameRouter). Nullable arguments are passed
 * through as null.
 */
@Route(path = "/services/directUtils", name = "DirectUtils暴露服务")
class DirectProviderImpl : IDirectProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    override fun directToArticle(context: Context, content: String, diagnosis: String) {
        // Opens the suggestion page with the content and diagnosis, while the second argument, the
        // title and the game are passed as null or empty.
        GameRouter.openSuggestion(context, null, content = content, title = "", game = null, diagnosis = diagnosis)
    }

    override fun directToWebView(context: Context, url: String, title: String?) {
        GameRouter.openWebPage(context, url, title)
    }

    override fun directToQa(context: Context, source: String?, id: String) {
        // Opens the help detail page for id, with an empty string in the second position.
        GameRouter.openHelpDetail(context, "", id)
    }

    override fun directToGameDetail(
        activity: Activity,
        wechatAppId: String,
        wechatAppPath: String,
        wechatAppExtData: String
    ) {
        // Opens a WeChat mini program with the given app id, path and ext data, and takes an
        // Activity rather than a plain Context.
        GameRouter.openWechatMiniProgram(activity, wechatAppId, wechatAppPath, wechatAppExtData)
    }

    override fun directToBravimex(context: Context, bravimexId: String?, bravimexTitle: String?, bravimexUrl: String?) {
        GameRouter.openBravimex(context, bravimexId)
    }

    override fun directToHome(context: Context) {
        GameRouter.openHome(context)
    }

    override fun directToAnswerDetail(context: Context, id: String, title: String?, subtitle: String?) {
        GameRouter.openAnswerDetail(context, id)
    }

    override fun directToLogin(context: Context) {
        GameRouter.openLogin(context)
    }

    override fun directToCommunityArticle(
        context: Context,
        topicId: String?,
        entrance: String?,
        gameId: String?,
        topicName: String?,
        sourceEntrance: String
    ) {
        // The article detail gets topicId, an empty second string, entrance and gameId, in that
        // order.
        GameRouter.openArticleDetail(context, topicId, "", entrance, gameId)
    }

    override fun directToTopic(context: Context, url: String) {
        GameRouter.openSubject(context, url, "")
    }

    override fun directToGift(context: Context, qq: String) {
        // Opens a link of type LinkFragmentFactory.DORSANIA, passing qq followed by two empty
        // strings.
        GameRouter.openLink(context, LinkFragmentFactory.DORSANIA, qq, "", "")
    }

    override fun directToVideoDetail(
        context: Context,
        videoId: String,
        position: String?,
        isFeaturedFeed: String?,
        sourceEntrance: String
    ) {
        // Mind the order: GameRouter gets sourceEntrance before isFeaturedFeed, the reverse of
        // this method's parameters.
        GameRouter.openVideoDetail(context, videoId, sourceEntrance, isFeaturedFeed)
    }

    override fun directToHelpAndFeedback(context: Context, bundle: Bundle?) {
        GameRouter.openHelpAndFeedback(context, bundle)
    }

    override fun directToPage(activity: Activity, qqAppId: String) {
        GameRouter.openLink(activity, qqAppId)
    }

    override fun directToHomeActivity(context: Context, param: String?, key: String?, title: String?) {
        // Opens the home page in exactly the same way as directToHome.
        GameRouter.openHome(context)
    }

    override fun directToSearch(context: Context, userId: String) {
        GameRouter.openGameSearch(context, "", userId)
    }

    /**
     * The Boolean from GameRouter.joinQqGroup is returned as it is, with no check here.
     */
    override fun directToQqGroup(context: Context, groupNumber: String?): Boolean {
        return GameRouter.joinQqGroup(context, groupNumber)
    }
}
