/*
 * Creates exposure events for the game collections in a home-page collection. Each entry that
 * carries a homeGameCollection gets one event per contained game; these are appended to
 * exposureList and attached to the games. The entry also gets a collection-level event stored on
 * it. Collections whose type contains "refresh" expose only the entry at refreshCurrentPosition
 * modulo the item count.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.entity.GameEntity
import kc.FollowManager

/**
 * 首页游戏单曝光动作
 */
class HomeGameCollectionExposureAction(
    private val itemData: FollowManager,
    private val refreshCurrentPosition: Int,
    private val exposureList: ArrayList<ExposureEvent>,
    private val adapter: GameFragmentAdapter
) : () -> Unit {
    override fun invoke() {
        // Without a collection or its items, nothing is exposed.
        val homeGames = itemData.collection?.items ?: return
        val size = homeGames.size

        val isRefresh = itemData.collection?.type?.contains("refresh") == true
        var index = -1

        // Example: refreshCurrentPosition 7 with 3 items exposes position 1; the size check keeps
        // the modulo from dividing by zero.
        if (isRefresh && size != 0) {
            // 刷新类型的合集只曝光当前显示的那一项
            index = refreshCurrentPosition % size
        }

        homeGames.forEachIndexed { position, homeGame ->
            if (isRefresh) {
                if (index != position) {
                    return@forEachIndexed
                }
            }

            val homeGameCollection = homeGame.homeGameCollection

            if (homeGameCollection != null) {

                // The title joins name and id with " + ", so name A and id 5 give "A + 5".
                val homeGameCollectionTitle = "${homeGameCollection.name} + ${homeGameCollection.id}"
                val payload =
                    listOf(
                        ExposureSource("游戏单合集", itemData.collection?.sourceId ?: ""),
                        ExposureSource("游戏单", homeGameCollectionTitle),
                    )

                // Each game is changed in place: its subjectTag, position and index are
                // overwritten before its event is made, and all events share one payload; a null
                // games list adds nothing.
                exposureList += homeGameCollection.games?.map { game ->
                    game.apply {
                        subjectTag = homeGameCollection.collectionId
                        this.position = homeGame.position
                        this.index = position
                    }

                    val exposureEvent1 =
                        ExposureEvent.createEvent(game, adapter.basicExposureSource, payload)
                    game.exposureEvent = exposureEvent1
                    exposureEvent1
                }.orEmpty()

                // The collection-level event is built from a fresh GameEntity holding only the
                // collection id, position and index.
                homeGame.exposure = ExposureEvent.createEvent(
                    GameEntity().apply {
                        collectionId = homeGameCollection.collectionId
                        this.position = homeGame.position
                        this.index = position
                    }, adapter.basicExposureSource, payload
                )
            }
        }
    }
}
