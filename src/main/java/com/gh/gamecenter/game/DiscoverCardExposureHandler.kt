/*
 * Responds to a row index by running a DiscoverCardSpanExposureTask for that row of the discovery
 * card's games. The two event lists are handed on as the same objects, so the task fills the
 * caller's lists.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.entity.DiscoveryCardEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import ia.AdManager

/**
 * 发现卡片的曝光事件处理
 */
class DiscoverCardExposureHandler(
    private val discoverCard: DiscoveryCardEntity,
    private val listExposureEventList: ArrayList<ExposureEvent>,
    private val spanCount: Int,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>,
    private val position: Int
) : Function1<Int, Unit> {

    override fun invoke(rowIndex: Int) {
        val gameList = discoverCard.games
        // Building and invoking the task is wrapped in AdManager.runTask(true), so when and where
        // it runs depends on that helper.
        AdManager.runTask(true) {
            DiscoverCardSpanExposureTask(
                listExposureEventList,
                rowIndex,
                spanCount,
                gameList,
                adapter,
                exposureEventList,
                position
            ).invoke()
        }
    }

}
