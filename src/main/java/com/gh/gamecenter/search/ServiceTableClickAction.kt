/*
 * Handles a click on the server-table label under a search result. It opens the game detail page,
 * reports the click to GameBbsTracker under 开服表, and sends a GameSearchContentLabelClick event
 * built by ServiceTableClickJsonPayload.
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

internal class ServiceTableClickAction(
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
        // Makes the position one-based for the entrance string only; for example, 0 becomes
        // "[key=type=1]".
        val position = position + 1
        // Passes null as the fourth argument and sets only the third flag true, which
        // distinguishes this from the gift action's second flag.
        GameDetailActivity.launch(
            context, gameEntity, "$entrance+(搜索-列表[$key=$type=$position])",
            null, false, false, true, exposureEvent
        )
        val searchType = SearchType.fromValue(type).toChinese()
        // A null gameName is sent as an empty string; the tag id argument is empty.
        GameBbsTracker.trackSearchResultClick(
            searchType, key, gameEntity.gameId,
            gameEntity.gameName ?: "", "", "开服表"
        )
        // The event body uses the raw gamePosition and the clicked view's index in tagContainer.
        SensorsBridge.trackJsonEvent("GameSearchContentLabelClick", JsonBuilder.build(
            ServiceTableClickJsonPayload(gameEntity, gamePosition, tagContainer, it)
        ))
    }
}
