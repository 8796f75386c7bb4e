/*
 * Declares navigation helpers that route from link, community or suggestion-type data to a screen.
 * Each helper takes a Context used to start the activity. Extending ARouter's IProvider lets
 * callers reach an implementation through ARouter.
 */
package com.gh.gamecenter.feature.provider

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * 链接直达相关 Provider 接口
 */
interface ILinkDirectUtilsProvider : IProvider {

    /**
     * @param context 用于调用 startActivity() 传递的 context
     */
    fun directToLinkPage(context: Context, linkEntity: LinkEntity, type: String,
                         name: String, mExposureEvent: ExposureEvent? = null)


    /**
     * @param context 用于调用 startActivity() 传递的 context
     */
    fun directToLinkDetail(context: Context, linkEntity: LinkEntity, type: String,
                           name: String)

    /**
     * @param context 用于调用 startActivity() 传递的 context
     * @param entrance 需要传入的跳转入口
     * @param path 需要传入的路径
     */
    fun directToCommunityPage(context: Context, community: CommunityEntity?, entrance: String,
                              path: String?, game: String?)

    /**
     * Every parameter after suggestType has a default, so a call can pass only the context and
     * type. Path defaults to an empty string, not null.
     */
    fun directToSuggestion(
        context: Context,
        suggestType: SuggestType,
        gameName: String? = null,
        entrance: String? = null,
        showForumEntrance: Boolean = false,
        path: String = ""
    )

    /**
     * requestCode is nullable, so implementations receive calls where no code is supplied.
     */
    fun directToSuggestionForResult(context: Context,
                            type: SuggestType,
                            requestCode: Int?)

    /**
     * @param entrance：举报入口
     */
    fun openSuggestion(context: Context, type: SuggestType, entrance: String)
}
