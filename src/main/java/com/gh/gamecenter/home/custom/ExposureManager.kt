package com.gh.gamecenter.home.custom

import com.gh.gamecenter.feature.entity.GameEntity

/**
 * The page's exposure lookup. A key is a package name followed by the item position ("a.b" at
 * position 3 gives "a.b3") and maps to that position, so a download or install event of a
 * package finds the cards that show it.
 */
class ExposureManager {
    private val map = HashMap<String, Int>()

    val lookup: Map<String, Int>
        get() = map

    fun addExposureMap(exposureMap: Map<String, Int>) {
        map.putAll(exposureMap)
    }

    fun clear() {
        map.clear()
    }

    fun addGame(game: GameEntity, position: Int) {
        putGame(map, game, position)
    }

    companion object {
        /** One entry for each package of the game's apks. */
        @JvmStatic
        fun putGame(map: HashMap<String, Int>, game: GameEntity, position: Int) {
            game.apk.forEach { map["${it.packageName}$position"] = position }
        }
    }
}
