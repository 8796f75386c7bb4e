package search

import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.entity.SearchSubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * SearchItemData under the argument names its Kotlin callers pass: index is the game position,
 * isUserAction marks the first row. The type names the row's content as the repository does.
 */
fun SearchItemData(
    gameEntity: GameEntity? = null,
    subject: SearchSubjectEntity? = null,
    adModel: AdConfig.ThirdPartyAd? = null,
    searchAdEntity: AdConfig? = null,
    index: Int = -1,
    isUserAction: Boolean = false
): SearchItemData = SearchItemData(gameEntity, subject, adModel, searchAdEntity, index, null, isUserAction,
    if (subject != null) subject.type else if (adModel != null) "ad_space" else "game", false, null)
