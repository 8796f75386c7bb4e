package collection

import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

/**
 * One game collection (game list) of a home game-list collection block
 * (GameListCollection.gameCollectionItemDataList), with the exposure event its card passes on
 * when the collection is opened, and the position of the block it belongs to among the page's
 * subjects (bindIndex; -1 when not given).
 */
data class GameCollectionItemData(val entity: HomeGameCollectionEntity, var source: ExposureEvent? = null, val bindIndex: Int = -1)
