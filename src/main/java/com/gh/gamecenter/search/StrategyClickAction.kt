/*
 * Handles a click on the strategy label under a search result. It opens the game detail page with
 * "zone" as the fourth argument, reports the click to GameBbsTracker under 攻略, and sends a
 * GameSearchContentLabelClick event built by StrategyClickJsonPayload.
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

internal class StrategyClickAction(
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
        // One-based copy of the list position for the entrance string; a stored 4 is written as 5.
        val position = position + 1
        // All three flags are false here, as in the forum action, but the fourth argument is
        // "zone" instead of "bbs".
        GameDetailActivity.launch(
            context, gameEntity, "$entrance+(搜索-列表[$key=$type=$position])",
            "zone", false, false, false, exposureEvent
        )
        val searchType = SearchType.fromValue(type).toChinese()
        // The tracker always gets the fixed label 攻略, even when the JSON payload reports a custom
        // zone name.
        GameBbsTracker.trackSearchResultClick(
            searchType, key, gameEntity.gameId,
            gameEntity.gameName ?: "", "", "攻略"
        )
        // The payload takes gamePosition unchanged, so it stays zero-based relative to the
        // entrance string.
        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick", JsonBuilder.build(
            StrategyClickJsonPayload(gameEntity, gamePosition, tagContainer, it)
        ))
    }
}
