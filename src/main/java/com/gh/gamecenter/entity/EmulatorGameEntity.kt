/*
 * Pairs a game's display name with its file path, both defaulting to empty.
 */
package com.gh.gamecenter.entity

data class EmulatorGameEntity(
        var gameName: String = "", //游戏名称
        var filePath: String = "" //游戏路径
)
