/*
 * Handles a click on the forum label under a search result. It opens the game detail page, then
 * records the click twice: once through GameBbsTracker, and once as a GameSearchContentLabelClick
 * event whose body ForumClickJsonPayload fills. Every step uses values fixed at construction, plus
 * the clicked view for the event payload.
 */
package com.gh.gamecenter.search

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.SearchType
import app.analytics.GameBbsTracker
import app.tracking.SensorsBridge
import json.JsonBuilder
import kotlin.jvm.functions.Function1

internal class ForumClickAction(
    private val context: Context,
    private val gameEntity: GameEntity,
    private val entrance: String,
    private val key: String,
    private val type: String,
    private val position: Int,
    private val exposureEvent: ExposureEvent?,
    private val gamePosition: Int,
    private val tagContainer: LinearLayout
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Shadows the field with a one-based position for the entrance string, so list position 0
        // is written as 1.
        val position = position + 1
        // Example: entrance "home", key "abc", type "all" and position 0 give
        // "home+(搜索-列表[abc=all=1])"; this action passes "bbs" with all three flags false.
        GameDetailActivity.launch(
            context, gameEntity, "$entrance+(搜索-列表[$key=$type=$position])",
            "bbs", false, false, false, exposureEvent
        )
        val searchType = SearchType.fromValue(type).toChinese()
        // A null gameName is sent as an empty string, and the fifth argument is empty because no
        // custom tag is involved.
        GameBbsTracker.trackSearchResultClick(
            searchType, key, gameEntity.gameId,
            gameEntity.gameName ?: "", "", "论坛"
        )
        // The event uses gamePosition, not the one-based position above, and the clicked view
        // locates the label inside tagContainer.
        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick", JsonBuilder.build(
            ForumClickJsonPayload(gameEntity, gamePosition, tagContainer, it)
        ))
    }
}
