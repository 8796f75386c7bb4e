package com.gh.gamecenter.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A game whose detail page the user has opened, as the history table keeps it: id and name.
 */
@Entity
data class HistoryGameDetailEntity(
    @PrimaryKey
    val id: String,
    val name: String? = null
)
