/*
 * No-argument callback that calls refresh on the held game entity when it is non-null.
 */
package game

import com.gh.gamecenter.feature.entity.GameEntity

class GameEntityRefresher(private val entity: GameEntity?) : () -> Unit {
    override fun invoke() {
        entity?.refresh()
    }
}
