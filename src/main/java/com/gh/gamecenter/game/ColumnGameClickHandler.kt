/*
 * Handles a tap on a game inside a column. It either opens the game detail route or opens a link
 * built from the tapped game, and then sends two analytics events. The column's columnPosition
 * chooses the route. The topic name and id come from the adapter's view model subjectRecommend and
 * fall back to empty strings when it is null. Both routes use the adapter's mContext, and the
 * tracking calls run after navigation whichever route was taken.
 */
package com.gh.gamecenter.game

import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import app.analytics.GameRouter
import helper.AnalyticsTracker

/**
 * 专题中游戏的点击事件处理
 */
class ColumnGameClickHandler(
    private val columnCollection: SubjectEntity,
    private val adapter: GameFragmentAdapter
) : (Int, GameEntity) -> Unit {

    override fun invoke(index: Int, game: GameEntity) {
        // Only the exact string "top" takes this branch; here the detail call gets the column
        // title and the tapped index, and the tapped game's id is not passed.
        if (columnCollection.columnPosition == "top") {
            GameRouter.openGameDetail(
                adapter.mContext,
                columnCollection.title.orEmpty(),
                index,
                "(首页游戏)",
                "",
                adapter.gameViewModel.subjectRecommend?.topicName.orEmpty(),
                adapter.gameViewModel.subjectRecommend?.topicId.orEmpty()
            )
        } else {
            // Any other columnPosition, including null, first reports the block page business and
            // then opens a link whose linkId and gameIcon come from the tapped game, using the
            // game's detailType.
            adapter.reportBlockPageBusiness()
            GameRouter.openLink(
                adapter.mContext,
                LinkEntity(
                    linkId = game.gameId,
                    gameIcon = game.gameIcon,
                    topicName = adapter.gameViewModel.subjectRecommend?.topicName.orEmpty(),
                    topicId = adapter.gameViewModel.subjectRecommend?.topicId.orEmpty()
                ),
                "(首页游戏)",
                "游戏-专题",
                game.detailType
            )
        }

        // Both events are sent whichever branch ran, with null names and ids turned into empty
        // strings.
        AnalyticsTracker.trackColumnGameClick(
            game.gameName.orEmpty(),
            game.gameId.orEmpty(),
            columnCollection.subjectId.orEmpty(),
            columnCollection.title.orEmpty(),
            "板块",
            adapter.gameViewModel.subjectRecommend?.topicType.orEmpty()
        )
        // The grid event also records the tapped index and passes the game's analyticsExtra as
        // subjectTag.
        AnalyticsTracker.trackGridClick(
            eventName = "版块",
            topicId = adapter.gameViewModel.subjectRecommend?.topicId.orEmpty(),
            topicName = adapter.gameViewModel.subjectRecommend?.topicName.orEmpty(),
            gridSubjectId = columnCollection.subjectId.orEmpty(),
            gridSubjectName = columnCollection.title.orEmpty(),
            gridIndex = index,
            gridObjectName = game.gameName.orEmpty(),
            gridObjectId = game.gameId.orEmpty(),
            gridObjectType = "游戏专题",
            subjectTag = game.analyticsExtra
        )
    }
}
