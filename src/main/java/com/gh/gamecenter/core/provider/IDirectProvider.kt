/*
 * Centralises navigation behind an ARouter provider. Each directTo method opens one destination,
 * carrying ids, entrance and path values along, so modules can move between screens without
 * referencing each other's activities.
 */
package com.gh.gamecenter.core.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider

interface IDirectProvider : IProvider {
    fun directToLogin(context: Context)
    fun directToWebView(context: Context, url: String, title: String? = null)
    /**
     * This method and directToPage need an Activity rather than a plain Context.
     */
    fun directToGameDetail(fragmentActivity: Activity, gameId: String, entrance: String, path: String)
    fun directToPage(context: Activity, pageName: String)
    fun directToSearch(context: Context, entrance: String)
    fun directToHome(context: Context)
    fun directToHomeActivity(context: Context, entrance: String?, game: String? = null, blockItem: String? = null)
    fun directToArticle(context: Context, url: String, entrance: String)
    fun directToVideoDetail(context: Context, id: String, title: String? = null, path: String? = "", entrance: String = "")
    fun directToTopic(context: Context, id: String)
    fun directToCommunityArticle(
        context: Context,
        id: String?,
        entrance: String?,
        path: String?,
        communityName: String?,
        sourceEntrance: String = ""
    )
    /**
     * All arguments after context are optional: path and entrance default to null, while
     * bravimexName defaults to an empty string.
     */
    fun directToBravimex(context: Context, path: String? = null, entrance: String? = null, bravimexName: String? = "")
    fun directToAnswerDetail(context: Context, id: String, answerId: String? = null, path: String? = null)
    fun directToQa(context: Context, id: String? = "", path: String)
    fun directToGift(context: Context, id: String)
    fun directToHelpAndFeedback(context: Context, bundle: Bundle? = null)
    /**
     * Unlike the other directTo methods, this one returns a Boolean. groupNumber defaults to null.
     */
    fun directToQqGroup(context: Context, groupNumber: String? = null): Boolean
}
