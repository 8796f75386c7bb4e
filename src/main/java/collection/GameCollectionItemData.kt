package collection

import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * One game collection (game list) of a home game-list collection block
 * (GameListCollection.gameCollectionItemDataList), with the exposure event its card passes on
 * when the collection is opened.
 */
data class GameCollectionItemData(val entity: HomeGameCollectionEntity, var source: ExposureEvent? = null)
