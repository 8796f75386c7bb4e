package com.gh.gamecenter.game

import com.gh.gamecenter.feature.entity.GameEntity
import kotlin.jvm.internal.Lambda

// Only reads the game's name, if there is a game; the value is not used
internal class GameEntityRefresher(
    private val entity: GameEntity?
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // With a null entity this does nothing.
        entity?.name
    }
}
