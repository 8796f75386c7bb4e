package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.PersonalEntity
import com.google.gson.annotations.SerializedName

/**
 * A row of the game-collection player-creation list (GameCollectionPlayerCreationEntity.data): the
 * author and one game collection of theirs.
 */
data class PlayerCreationItem(
    @SerializedName("user")
    val personalEntity: PersonalEntity? = null,
    @SerializedName("game_list")
    val gamesCollectionEntity: GamesCollectionEntity? = null,
)
