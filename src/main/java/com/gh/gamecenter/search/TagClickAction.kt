/*
 * Handles a click on a custom content tag under a search result. It follows the tag's link through
 * GameRouter, reports the click to GameBbsTracker with the tag and link details, and sends a
 * GameSearchContentLabelClick event whose body TagClickJsonPayload fills.
 */
package com.gh.gamecenter.search

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.SearchType
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.tracking.SensorsBridge
import json.JsonBuilder
import kotlin.jvm.functions.Function1

internal class TagClickAction(
    private val context: Context,
    private val tag: GameEntity.CustomTag,
    private val entrance: String,
    private val sourceEntrance: String,
    private val gameEntity: GameEntity,
    private val type: String,
    private val key: String,
    private val gamePosition: Int,
    private val tagContainer: LinearLayout
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // No list position is used here; the last argument appends the search suffix to
        // sourceEntrance, so "X" gives "X搜索-搜索结果-内容标签".
        GameRouter.openLink(context, tag.link, entrance, "", "${sourceEntrance}搜索-搜索结果-内容标签")
        val searchType = SearchType.fromValue(type).toChinese()
        // A null gameName, link id, link type or link text is sent as an empty string; tag.id and
        // tag.buttonName are passed unchanged.
        GameBbsTracker.trackSearchResultClick(
            searchType, key, gameEntity.gameId,
            gameEntity.gameName ?: "", tag.id, tag.buttonName, tag.link.id ?: "",
            tag.link.type ?: "", tag.link.text ?: ""
        )
        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick", JsonBuilder.build(
            TagClickJsonPayload(gameEntity, gamePosition, tagContainer, view, tag)
        ))
    }
}
