/*
 * Builds exposure events for the games in one row of a grid. Row rowIndex starts at rowIndex ×
 * spanCount and covers up to spanCount games, clipped at the end of the list. Each game gets its
 * position and index set and an event created and attached to it. The row's events end up in both
 * the per-row list and the overall list.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * 发现卡片的某 SPAN 的曝光任务
 */
class DiscoverCardSpanExposureTask(
    private val listExposureEventList: ArrayList<ExposureEvent>,
    private val rowIndex: Int,
    private val spanCount: Int,
    private val gameList: ArrayList<GameEntity>,
    private val adapter: GameFragmentAdapter,
    private val exposureEventList: ArrayList<ExposureEvent>,
    private val position: Int
): Function0<Unit> {

    override fun invoke() {
        // The per-row list is emptied first, so after the call it holds only this row's events;
        // the overall list is appended to and keeps earlier rows.
        listExposureEventList.clear()
        var index = rowIndex * spanCount
        // Example: rowIndex 2, spanCount 3 and 7 games give start 6 and end 7, so only game 6 is
        // exposed; a start at or past the list end yields no events.
        val size = if (index + spanCount >= gameList.size) {
            gameList.size
        } else {
            index + spanCount
        }
        while (index < size) {
            val exposureEvent1 = ExposureEvent.createEvent(
                gameList[index].apply {
                    this.position = this@DiscoverCardSpanExposureTask.position
                    this.index = index
                }, adapter.basicExposureSource, listOf(ExposureSource("发现", gameList[index].trackingId))
            )
            gameList[index].exposureEvent = exposureEvent1
            listExposureEventList.add(exposureEvent1)
            index++
        }
        // Invoking again for the same row appends that row's events to the overall list a second
        // time.
        exposureEventList.addAll(listExposureEventList)
    }

}
