package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.entity.SettingsEntity

/**
 * The settings of the new settings API; search holds the search page's default words, hot lists
 * and navigation.
 */
data class NewApiSettingsEntity(
    val search: SettingsEntity.Search? = null
)
