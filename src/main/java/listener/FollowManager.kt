/*
 * Callbacks from the cards of a custom page to the page that handles them. Most calls carry the
 * card they come from, as a CardItem or a CustomSubjectCollectionItem, plus the position or entity
 * involved.
 */
package listener

import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CardItem
import home.custom.CustomPageModel.CollectionModel.CollectionContent
import home.custom.CustomSubjectCollectionItem

/**
 * What the cards of a custom page report to their page (CustomPageViewModel): clicks, exposure,
 * rotation and paging.
 */
interface FollowManager {
    fun loadMore()
    /**
     * Here the collection subject is required, while onCollectionSubjectClick accepts a null one.
     */
    fun onCollectionGameClick(item: CustomSubjectCollectionItem, position: Int, subject: CollectionContent)
    fun onRatingCommentClick(item: CardItem, comment: RatingComment)
    fun onUserClick(item: CardItem, userId: String)
    fun onCommentClick(item: CardItem, gameId: String, commentId: String)
    /**
     * content may be null.
     */
    fun onGameIconClick(item: CardItem, gameId: String, content: String?, position: Int)
    fun onRotateRefresh(customSubjectCollectionItem: CustomSubjectCollectionItem)
    fun onItemDelete(item: CardItem)
    fun onCollectionMoreClick(item: CustomSubjectCollectionItem)
    fun onCollectionSubjectClick(item: CustomSubjectCollectionItem, position: Int, subject: CollectionContent?)
    fun onScrollToPosition(position: Int)
    fun onChangeBatch(subjectEntity: SubjectEntity)
    /**
     * event may be null when the link has no exposure event to report.
     */
    fun onLinkClick(item: CardItem, link: LinkEntity, text: String, event: ExposureEvent?)
    fun onGameExposure(item: CardItem, position: Int, game: GameEntity)
    fun onSubjectClick(item: CardItem, subject: SubjectEntity)
    fun onSubjectTypeClick(item: CustomSubjectCollectionItem, subject: CollectionContent)
    fun reload()
    fun onRefresh()
    fun onCollectionTitleClick(item: CustomSubjectCollectionItem)
    fun onEntranceClick(item: CardItem)
    fun onManageClick(item: CardItem)
    fun onGameClick(item: CardItem, position: Int, game: GameEntity, text: String)
    fun onLinkColumnClick(item: CardItem, link: LinkEntity)
}
