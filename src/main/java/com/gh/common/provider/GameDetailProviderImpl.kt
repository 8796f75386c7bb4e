/*
 * Lets other modules open GameDetailActivity through the ARouter service /services/gameDetail,
 * either by game id or by GameEntity. Each method forwards its arguments to a
 * startGameDetailActivity overload on the activity, so callers never reference that class. No
 * state is kept.
 */
package com.gh.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.provider.IGameDetailProvider

@Route(path = "/services/gameDetail", name = "GameDetailActivity暴露服务")
class GameDetailProviderImpl : IGameDetailProvider {

    override fun init(context: Context?) {
        // Not used.
    }

    /**
     * Opens the detail page by id, passing only the entrance and the exposure event.
     */
    override fun openGameDetail(context: Context, gameId: String, entrance: String?, exposureEvent: ExposureEvent?) {
        GameDetailActivity.startGameDetailActivity(context, gameId, entrance, exposureEvent)
    }

    /**
     * intentFlag (the position) is not handed on: the page takes none. The boolean flags keep their order, so
     * swapping arguments at a call site won't be caught by types.
     */
    override fun startGameDetailActivity(
        context: Context,
        gameId: String,
        entrance: String?,
        intentFlag: Int,
        isStrategy: Boolean,
        isTakeScreenShot: Boolean,
        isFromReservation: Boolean,
        loadingViewShow: Boolean,
        exposureEvent: ExposureEvent?
    ) {
        // The three empty strings fill fixed positions in the activity's overload, between
        // loadingViewShow and exposureEvent.
        GameDetailActivity.startGameDetailActivity(
            context,
            gameId,
            entrance,
            isStrategy,
            isTakeScreenShot,
            isFromReservation,
            loadingViewShow,
            "",
            "",
            "",
            exposureEvent
        )
    }

    override fun openGameDetailFromEntity(context: Context, gameEntity: GameEntity?, entrance: String, exposureEvent: ExposureEvent?) {
        // A null gameEntity is passed straight on.
        GameDetailActivity.startGameDetailActivity(context, gameEntity, entrance, exposureEvent)
    }

    override fun startGameDetailActivity(
        context: Context,
        gameEntity: GameEntity?,
        entrance: String,
        defaultTab: String,
        isStrategy: Boolean,
        isBiliplay: Boolean,
        isFromReservation: Boolean,
        exposureEvent: ExposureEvent?
    ) {
        // All arguments go through in the same order, including defaultTab, which the id-based
        // overload cannot set.
        GameDetailActivity.startGameDetailActivity(
            context,
            gameEntity,
            entrance,
            defaultTab,
            isStrategy,
            isBiliplay,
            isFromReservation,
            exposureEvent
        )
    }
}
