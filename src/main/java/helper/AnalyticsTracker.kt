package helper

import app.tracking.EventTracker
import json.JsonBuilder
import json.JsonObjectBuilder
import org.json.JSONObject

/**
 * The app's analytics events: each member builds one flat JSON event ("event" plus its fields and
 * the common device meta) and hands it to the log uploader through app.tracking.EventTracker, under
 * the default "event" store. Members that take an event name send that name; the others send the
 * event their own name gives.
 */
object AnalyticsTracker {

    private fun send(event: String, vararg fields: Pair<String, Any?>) {
        send(event, JsonBuilder.build { fields.forEach { (key, value) -> put(key, value ?: "") } })
    }

    private fun send(event: String, fields: JSONObject?) {
        val json = JsonBuilder.build {
            put("event", event)
            fields?.keys()?.forEach { key -> put(key, fields.opt(key)) }
            EventTracker.INSTANCE.commonParamsBuilder.invoke(this)
        }
        EventTracker.INSTANCE.sendLog(json, EventTracker.DEFAULT_LOG_STORE, false)
    }

    // ---- events named by the caller ----

    /** An event with the fields already built as JSON. */
    @JvmStatic
    fun trackEvent(event: String, json: JSONObject?) = send(event, json)

    /** An event with its fields given as key, value, key, value, ... */
    @JvmStatic
    fun trackEvent(event: String, vararg kv: Any?) {
        val fields = JSONObject()
        for (i in 0 until kv.size - 1 step 2) fields.put(kv[i].toString(), kv[i + 1] ?: "")
        send(event, fields)
    }

    /** An event sent from one page or location of the app. */
    @JvmStatic
    fun trackLocationEvent(event: String, location: String?) = send(event, "location" to location)

    @JvmStatic
    fun trackLocationEvent(event: String, location: String?, path: String?) =
        send(event, "location" to location, "path" to path)

    @JvmStatic
    fun trackUserEvent(event: String, userId: String?) = send(event, "user_id" to userId)

    @JvmStatic
    @JvmOverloads
    fun trackGameEvent(event: String, gameId: String?, gameName: String?, userId: String? = null) =
        send(event, "game_id" to gameId, "game_name" to gameName, "user_id" to userId)

    @JvmStatic
    @JvmOverloads
    fun trackGameCategoryEvent(event: String, gameId: String?, gameCategory: String?, userId: String? = null) =
        send(event, "game_id" to gameId, "game_category" to gameCategory, "user_id" to userId)

    @JvmStatic
    @JvmOverloads
    fun trackForumContentEvent(
        event: String, userId: String?, contentType: String?, bbsId: String?, bbsName: String?, contentId: String? = null
    ) = send(event, "user_id" to userId, "content_type" to contentType, "bbs_id" to bbsId, "bbs_name" to bbsName, "content_id" to contentId)

    @JvmStatic
    fun logArticleDetailClick(event: String, userId: String?, contentType: String?, bbsId: String?, bbsType: String?) =
        send(event, "user_id" to userId, "content_type" to contentType, "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    fun logCommentAreaClick(
        event: String, userId: String?, contentType: String?, commentId: String?, bbsId: String?, bbsType: String?
    ) = send(event, "user_id" to userId, "content_type" to contentType, "comment_id" to commentId, "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    fun logContentEvent(
        event: String, userId: String?, contentType: String?, contentId: String?, bbsId: String?, bbsType: String?
    ) = send(event, "user_id" to userId, "content_type" to contentType, "content_id" to contentId, "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    fun logForYouUserEvent(event: String, userId: String?, contentType: String?) =
        send(event, "user_id" to userId, "content_type" to contentType)

    @JvmStatic
    fun logForumClick(location: String?, event: String, bbsId: String?, bbsType: String?) =
        send(event, "location" to location, "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    @JvmOverloads
    fun logForumDetailContentEvent(
        event: String, userId: String?, contentId: String?, contentType: String?, position: Any?, bbsId: String?,
        bbsType: String?, tabInfo: Any?, label: Any? = null
    ) = send(
        event, "user_id" to userId, "content_id" to contentId, "content_type" to contentType, "position" to position,
        "bbs_id" to bbsId, "bbs_type" to bbsType, "tab_info" to tabInfo, "label" to label
    )

    @JvmStatic
    fun logForumDetailUserEvent(
        event: String, userId: String?, contentType: String?, location: String?, bbsId: String?, bbsType: String?
    ) = send(event, "user_id" to userId, "content_type" to contentType, "location" to location, "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    fun logForumEvent(event: String, bbsId: String?, location: String?) = send(event, "bbs_id" to bbsId, "location" to location)

    @JvmStatic
    fun logForumEvent(
        eventId: String, entranceUserId: String?, entranceSection: String?, entranceId: String?, bbsId: String?, bbsType: String?
    ) = send(
        eventId, "entrance_user_id" to entranceUserId, "entrance_section" to entranceSection, "entrance_id" to entranceId,
        "bbs_id" to bbsId, "bbs_type" to bbsType
    )

    @JvmStatic
    fun logGameEvent(
        event: String, gameId: String?, gameName: String?, bbsId: String?, contentId: String?, buttonText: String?
    ) = send(event, "game_id" to gameId, "game_name" to gameName, "bbs_id" to bbsId, "content_id" to contentId, "button_text" to buttonText)

    @JvmStatic
    fun logPageStay(
        location: String?, event: String, stayTime: Any?, bbsId: String?, bbsType: String?, contentType: String?, contentId: String?
    ) = send(
        event, "location" to location, "stay_time" to stayTime, "bbs_id" to bbsId, "bbs_type" to bbsType,
        "content_type" to contentType, "content_id" to contentId
    )

    @JvmStatic
    fun traceEvent(
        event: String, userId: String?, contentId: String?, contentType: String?, position: Any?, bbsId: String?,
        postsType: Any?, tabInfo: Any?
    ) = send(
        event, "user_id" to userId, "content_id" to contentId, "content_type" to contentType, "position" to position,
        "bbs_id" to bbsId, "posts_type" to postsType, "tab_info" to tabInfo
    )

    @JvmStatic
    fun trackLocalMediaClick(event: String, contentType: String?, mediaType: String?) =
        send(event, "content_type" to contentType, "media_type" to mediaType)

    @JvmStatic
    fun trackVideoClick(
        event: String, userId: String?, contentType: String?, bbsId: String?, bbsType: String?, videoId: String?,
        targetVideoId: String?, position: Any?
    ) = send(
        event, "user_id" to userId, "content_type" to contentType, "bbs_id" to bbsId, "bbs_type" to bbsType,
        "video_id" to videoId, "target_video_id" to targetVideoId, "position" to position
    )

    @JvmStatic
    fun logDialogEvent(
        location: String?, fragmentName: String?, event: String, bottomTab: String?, multiTabId: String?,
        multiTabName: String?, position: Any?, tabContent: String?
    ) = send(
        event, "location" to location, "fragment_name" to fragmentName, "bottom_tab" to bottomTab,
        "multi_tab_id" to multiTabId, "multi_tab_name" to multiTabName, "position" to position, "tab_content" to tabContent
    )

    // ---- events of their own ----

    @JvmStatic
    fun logAccelerateClick(
        gameName: String?, gameId: String?, platform: String?, userId: String?, guide: Any?, guideText: String?, location: String?
    ) = send(
        "AccelerateClick", "game_name" to gameName, "game_id" to gameId, "platform" to platform, "user_id" to userId,
        "guide" to guide, "guide_text" to guideText, "location" to location
    )

    @JvmStatic
    fun logAcceleratorButtonClick(
        game: String?, zone: String?, platform: String?, userId: String?, buttonName: String?, location: String?
    ) = send(
        "AcceleratorButtonClick", "game" to game, "zone" to zone, "platform" to platform, "user_id" to userId,
        "button_name" to buttonName, "location" to location
    )

    @JvmStatic
    fun trackAcceleratingExposure(gameId: String?, gameName: String?, packageName: String?) =
        send("AcceleratingExposure", "game_id" to gameId, "game_name" to gameName, "package_name" to packageName)

    @JvmStatic
    fun trackEnableVipClick(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("EnableVipClick", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    @JvmStatic
    fun trackEnableVipConfirm(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("EnableVipConfirm", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    @JvmStatic
    fun trackEnableVipExposure(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("EnableVipExposure", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    @JvmStatic
    fun trackFailureClick(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("AccelerateFailureClick", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    @JvmStatic
    fun trackFailureExposure(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("AccelerateFailureExposure", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    @JvmStatic
    fun logAnswerDetailView(
        entrance: String?, position: Any?, answerId: String?, answerTitle: String?, questionId: String?, questionTitle: String?,
        specialColumn: Any?
    ) = send(
        "AnswerDetailView", "entrance" to entrance, "position" to position, "answer_id" to answerId, "answer_title" to answerTitle,
        "question_id" to questionId, "question_title" to questionTitle, "special_column" to specialColumn
    )

    @JvmStatic
    fun logApplyModeratorClick(bbsId: String?, bbsType: String?) = send("ApplyModeratorClick", "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    fun logArchitecture(architecture: String?) = send("HaloFunArchitecture", "architecture" to architecture)

    @JvmStatic
    fun logCatalogBannerClick(name: String?, position: Any?) = send("CatalogBannerClick", "name" to name, "position" to position)

    @JvmStatic
    fun logCatalogContentClick(entrance: String?, name: String?, sequence: Any?, position: Any?) =
        send("CatalogContentClick", "entrance" to entrance, "name" to name, "sequence" to sequence, "position" to position)

    @JvmStatic
    fun logCatalogTargetClick(entrance: String?, name: String?, sequence: Any?, position: Any?, targetPosition: Any?) = send(
        "CatalogTargetClick", "entrance" to entrance, "name" to name, "sequence" to sequence, "position" to position,
        "target_position" to targetPosition
    )

    @JvmStatic
    fun logCategoryBannerClick(entrance: String?, catalogTitle: String?, name: String?, position: Any?) = send(
        "CategoryBannerClick", "entrance" to entrance, "catalog_title" to catalogTitle, "name" to name, "position" to position
    )

    @JvmStatic
    fun logCategoryContentClick(entrance: String?, catalogTitle: String?, name: String?, position: Any?) = send(
        "CategoryContentClick", "entrance" to entrance, "catalog_title" to catalogTitle, "name" to name, "position" to position
    )

    @JvmStatic
    fun logCategoryTargetClick(entrance: String?, catalogTitle: String?, name: String?, position: Any?, targetPosition: Any?) = send(
        "CategoryTargetClick", "entrance" to entrance, "catalog_title" to catalogTitle, "name" to name, "position" to position,
        "target_position" to targetPosition
    )

    @JvmStatic
    fun logClick(
        event: String, name: String?, id: String?, linkId: String?, linkType: String?, linkText: String?, blockId: String?, blockName: String?
    ) = send(
        event, "name" to name, "id" to id, "link_id" to linkId, "link_type" to linkType, "link_text" to linkText,
        "block_id" to blockId, "block_name" to blockName
    )

    @JvmStatic
    @JvmOverloads
    fun logCollectionClick(
        location: String?, collectionId: String?, collectionName: String?, text: String?, position: Any? = null,
        extKvs: Map<String, Any?> = emptyMap()
    ) = send(
        "CollectionClick", "location" to location, "collection_id" to collectionId, "collection_name" to collectionName,
        "text" to text, "position" to position, *extKvs.toList().toTypedArray()
    )

    @JvmStatic
    fun logCollectionContentClick(
        collectionId: String?, collectionName: String?, blockId: String?, blockName: String?, location: String?,
        pageName: String?, linkName: String?, contentId: String?, contentName: String?, linkType: String?, linkId: String?,
        position: Any?
    ) = send(
        "CollectionContentClick", "collection_id" to collectionId, "collection_name" to collectionName, "block_id" to blockId,
        "block_name" to blockName, "location" to location, "page_name" to pageName, "link_name" to linkName,
        "content_id" to contentId, "content_name" to contentName, "link_type" to linkType, "link_id" to linkId, "position" to position
    )

    @JvmStatic
    fun logCollectionDetailScroll(
        blockId: String?, blockName: String?, collectionId: String?, collectionName: String?, location: String?, pageName: String?,
        text: String?, contentId: String?, contentName: String?, position: Any?
    ) = send(
        "CollectionDetailScroll", "block_id" to blockId, "block_name" to blockName, "collection_id" to collectionId,
        "collection_name" to collectionName, "location" to location, "page_name" to pageName, "text" to text,
        "content_id" to contentId, "content_name" to contentName, "position" to position
    )

    @JvmStatic
    fun trackCollectionBlockEvent(
        collectionId: String?, collectionName: String?, blockId: String?, blockName: String?, location: String?,
        pageName: String?, linkName: String?, card1Name: String?, card2Name: String?, index: Any?
    ) = send(
        "CollectionBlockEvent", "collection_id" to collectionId, "collection_name" to collectionName, "block_id" to blockId,
        "block_name" to blockName, "location" to location, "page_name" to pageName, "link_name" to linkName,
        "card1_name" to card1Name, "card2_name" to card2Name, "index" to index
    )

    @JvmStatic
    fun trackCollection(entity: String?, name: String?, collection: String?, collectionId: String?) =
        send("CollectionItemClick", "entity" to entity, "name" to name, "collection" to collection, "collection_id" to collectionId)

    @JvmStatic
    fun trackCollectionClick(
        eventName: String, categoryName: String?, blockId: String?, blockName: String?, collectionId: String?,
        commonPosition: Any?, objectId: String?, objectName: String?, entityType: String?
    ) = send(
        eventName, "category_name" to categoryName, "block_id" to blockId, "block_name" to blockName,
        "collection_id" to collectionId, "position" to commonPosition, "object_id" to objectId,
        "object_name" to objectName, "entity_type" to entityType
    )

    @JvmStatic
    fun logCommentDetailClick(
        location: String?, commentSort: String?, commentTag: Any?, label: String?, gameId: String?, gameName: String?,
        comment_id: String?
    ) = send(
        "CommentDetailClick", "location" to location, "comment_sort" to commentSort, "comment_tag" to commentTag,
        "label" to label, "game_id" to gameId, "game_name" to gameName, "comment_id" to comment_id
    )

    @JvmStatic
    fun logCommunityEntry(location: String?, community: Any?) = send("CommunityEntry", "location" to location, "community" to community?.toString())

    @JvmStatic
    fun logConcernAction(action: String?, gameId: String?, gameName: String?) =
        send("ConcernAction", "action" to action, "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun logContentClick(
        title: String?, linkType: String?, linkText: String?, link: String?, collectionName: String?, collectionId: String?,
        location: String?, position: Any?
    ) = send(
        "ContentClick", "title" to title, "link_type" to linkType, "link_text" to linkText, "link" to link,
        "collection_name" to collectionName, "collection_id" to collectionId, "location" to location, "position" to position
    )

    @JvmStatic
    fun logContentView(contentId: String?, contentType: String?, recommendId: String?) =
        send("ContentView", "content_id" to contentId, "content_type" to contentType, "recommend_id" to recommendId)

    @JvmStatic
    fun logDayFilterSwitch(location: String?, switchType: String?, day: String?) =
        send("DayFilterSwitch", "location" to location, "switch_type" to switchType, "day" to day)

    @JvmStatic
    fun logDefaultAvatarDialogClick(buttonName: String?) = send("DefaultAvatarDialogClick", "button_name" to buttonName)

    @JvmStatic
    fun logDiscoveryTagClick(tagName: String?, tagId: String?, keyword: String?, position: Any?) =
        send("DiscoveryTagClick", "tag_name" to tagName, "tag_id" to tagId, "keyword" to keyword, "position" to position)

    @JvmStatic
    fun logDownloadButtonClick(gameId: String?, gameCategory: String?, buttonText: Any?) =
        send("DownloadButtonClick", "game_id" to gameId, "game_category" to gameCategory, "button_text" to buttonText?.toString())

    @JvmStatic
    fun logEntranceClick(entrance: String?, text: String?) = send("EntranceClick", "entrance" to entrance, "text" to text)

    @JvmStatic
    fun logEventLocation(location: String?) = send("EventLocation", "location" to location)

    @JvmStatic
    fun logFilterClick(pageId: String?, pageName: String?) = send("FilterClick", "page_id" to pageId, "page_name" to pageName)

    @JvmStatic
    fun logFollowClick(userId: String?, userName: String?, buttonText: String?) =
        send("FollowClick", "user_id" to userId, "user_name" to userName, "button_text" to buttonText)

    @JvmStatic
    fun logFollowPageShow(isPageActive: Any?) = send("FollowPageShow", "is_page_active" to isPageActive)

    @JvmStatic
    fun logFollowPageStay(stayTime: String?) = send("FollowPageStay", "stay_time" to stayTime)

    @JvmStatic
    fun logFollowPostClick(contentType: String?, title: String?) = send("FollowPostClick", "content_type" to contentType, "title" to title)

    @JvmStatic
    fun logForYouBadgeClick(badgeName: String?) = send("ForYouBadgeClick", "badge_name" to badgeName)

    @JvmStatic
    fun logForumActivityCategoryClick(categoryId: String?) = send("ForumActivityCategoryClick", "category_id" to categoryId)

    @JvmStatic
    fun logForumActivityClick(content: String?, activityId: String?, position: Any?, linkType: String?, linkText: String?) = send(
        "ForumActivityClick", "content" to content, "activity_id" to activityId, "position" to position,
        "link_type" to linkType, "link_text" to linkText
    )

    @JvmStatic
    fun logForumActivityPageShow() = send("ForumActivityPageShow")

    @JvmStatic
    fun logForumDetailBadgeClick(badgeName: String?, bbsId: String?, bbsType: String?) =
        send("ForumDetailBadgeClick", "badge_name" to badgeName, "bbs_id" to bbsId, "bbs_type" to bbsType)

    @JvmStatic
    fun logForumEntered(bbsId: String?, location: String?) = send("ForumEntered", "bbs_id" to bbsId, "location" to location)

    @JvmStatic
    fun logForumHomeSearchEvent(text: String?, bbsId: String?, bbsType: String?, userId: String?) =
        send("ForumHomeSearchEvent", "text" to text, "bbs_id" to bbsId, "bbs_type" to bbsType, "user_id" to userId)

    @JvmStatic
    fun logForumSelect(bbsId: String?) = send("ForumSelect", "bbs_id" to bbsId)

    @JvmStatic
    fun logFrameRate(frameTime: Any?) = send("FrameRate", "frame_time" to frameTime)

    @JvmStatic
    fun logGAppsDialogClick(gameId: String?, gameName: String?, buttonName: String?) =
        send("GAppsDialogClick", "game_id" to gameId, "game_name" to gameName, "button_name" to buttonName)

    @JvmStatic
    fun logGAppsDialogShow(gameId: String?, gameName: String?) = send("GAppsDialogShow", "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun logGAppsInstallFailure(gameId: String?, gameName: String?, seconds: Any?) =
        send("GAppsInstallFailure", "game_id" to gameId, "game_name" to gameName, "seconds" to seconds)

    @JvmStatic
    fun logGAppsInstallSuccess(gameId: String?, gameName: String?, seconds: Any?) =
        send("GAppsInstallSuccess", "game_id" to gameId, "game_name" to gameName, "seconds" to seconds)

    @JvmStatic
    fun logGAppsLaunchGame(gameId: String?, gameName: String?) = send("GAppsLaunchGame", "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun logGameCollectionClick(name: String?, id: String?) =
        send("GameCollectionClick", "game_collect_title" to name, "game_collect_id" to id)

    @JvmStatic
    fun logGameCollectionListClick(listName: String?, collectionId: String?, collectionName: String?, text: String?) = send(
        "GameCollectionListClick", "list_name" to listName, "game_list_collection_id" to collectionId,
        "game_list_collection_name" to collectionName, "text" to text
    )

    @JvmStatic
    fun logHomeVGameAreaSwitch(enabled: Any?) = send("HomeVGameAreaSwitch", "enabled" to enabled)

    @JvmStatic
    fun logHotTagClick(tagName: String?, linkType: String?, link: String?, linkText: String?) =
        send("HotTagClick", "tag_name" to tagName, "link_type" to linkType, "link" to link, "link_text" to linkText)

    @JvmStatic
    fun logManageClick(entrance: String?, text: String?) = send("ManageClick", "entrance" to entrance, "text" to text)

    @JvmStatic
    fun logMoreFunctionCancelClick() = send("MoreFunctionCancelClick")

    @JvmStatic
    fun logMoreFunctionShareClick(shareType: String?) = send("MoreFunctionShareClick", "share_type" to shareType)

    @JvmStatic
    fun logMyFollowAction(action: String?, gameId: String?, gameName: String?) =
        send("MyFollowAction", "action" to action, "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun logMyGameCollectionPageView() = send("MyGameCollectionPageView")

    @JvmStatic
    fun logMyReservationAction(action: String?, gameId: String?, gameName: String?) =
        send("MyReservationAction", "action" to action, "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun logPageStayDuration(location: String?, duration: Any?, testTime: Any?, day: String?) =
        send("PageStay", "location" to location, "duration" to duration, "test_time" to testTime, "day" to day)

    @JvmStatic
    fun logPrivoRioClick() = send("PrivoRioClick")

    @JvmStatic
    fun logRankTabSelected(name: String?, position: String?) = send("RankTabSelected", "name" to name, "position" to position)

    @JvmStatic
    fun logRefresh(refreshCount: Any?) = send("Refresh", "refresh_count" to refreshCount)

    @JvmStatic
    fun logRefresh(location: String?, categories: String?, day: String?, isManual: Any?) =
        send("Refresh", "location" to location, "categories" to categories, "day" to day, "is_manual" to isManual)

    @JvmStatic
    fun logStartupDialogComment() = send("StartupDialogComment")

    @JvmStatic
    fun logTopContentClick(bbsId: String?, location: String?) = send("TopContentClick", "bbs_id" to bbsId, "location" to location)

    @JvmStatic
    fun logTopLinkClick(linkId: String?, linkText: String?, position: Any?, bbsId: String?) =
        send("TopLinkClick", "link_id" to linkId, "link_text" to linkText, "position" to position, "bbs_id" to bbsId)

    @JvmStatic
    fun logUnfollowDialogAction(buttonName: String?, gameId: String?, gameName: String?) =
        send("UnfollowDialogAction", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun logVideoPublish(
        action: String?, bbsId: String?, bbsType: String?, activityTag: String?, descriptionLength: Any?, originalType: Any?
    ) = send(
        "VideoPublish", "action" to action, "bbs_id" to bbsId, "bbs_type" to bbsType, "activity_tag" to activityTag,
        "description_length" to descriptionLength, "original_type" to originalType
    )

    @JvmStatic
    fun notifyUgc(type: Any?, extra: Any?) = send("NotifyUgc", "type" to type?.toString(), "extra" to extra?.toString())

    @JvmStatic
    fun recordVisibleCount(count: Any?) = send("RecordVisibleCount", "count" to count)

    @JvmStatic
    fun trackArticlePublishClick(bbsId: String?, bbsType: String?, location: String?) =
        send("ArticlePublishClick", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    @JvmStatic
    fun trackClick(text: String?, content: String?) = send("Click", "text" to text, "content" to content)

    @JvmStatic
    fun trackClick(text: String?, gameId: String?, gameName: String?) = send("Click", "text" to text, "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun trackInstallPermissionClick(buttonName: String?, gameId: String?, gameName: String?, entrance: String?) = send(
        "InstallPermissionClick", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName, "entrance" to entrance
    )

    @JvmStatic
    fun trackInstallClick(buttonName: String?, isExtract: Any?, gameId: String?, gameName: String?) = send(
        "InstallClick", "button_name" to buttonName, "is_extract" to isExtract, "game_id" to gameId, "game_name" to gameName
    )

    @JvmStatic
    fun trackInstallShow(gameId: String?, gameName: String?) = send("InstallShow", "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun trackShow(gameId: String?, gameName: String?, entrance: String?) =
        send("InstallPermissionShow", "game_id" to gameId, "game_name" to gameName, "entrance" to entrance)

    @JvmStatic
    fun trackContentClick(
        collectionId: String?, collectionName: String?, blockId: String?, blockName: String?, location: String?,
        pageName: String?, linkUrl: String?, subtitle: String?, description: String?, linkType: String?, gameName: String?,
        position: Any?
    ) = send(
        "ContentCollectionClick", "collection_id" to collectionId, "collection_name" to collectionName, "block_id" to blockId,
        "block_name" to blockName, "location" to location, "page_name" to pageName, "link_url" to linkUrl,
        "subtitle" to subtitle, "description" to description, "link_type" to linkType, "game_name" to gameName, "position" to position
    )

    @JvmStatic
    fun trackContentExposure(
        title: String?, linkType: String?, gameId: String?, gameName: String?, collectionName: String?, collectionId: String?
    ) = send(
        "ContentCollectionExposure", "title" to title, "link_type" to linkType, "game_id" to gameId, "game_name" to gameName,
        "collection_name" to collectionName, "collection_id" to collectionId
    )

    @JvmStatic
    fun trackContentCollectionEvent(
        location: String?, blockId: String?, blockName: String?, collectionName: String?, collectionId: String?,
        position: Any?, linkType: String?, gameId: String?, gameName: String?, text: String?
    ) = send(
        "ContentCollectionEvent", "location" to location, "block_id" to blockId, "block_name" to blockName,
        "collection_name" to collectionName, "collection_id" to collectionId, "position" to position,
        "link_type" to linkType, "game_id" to gameId, "game_name" to gameName, "text" to text
    )

    @JvmStatic
    fun trackDialogAction(buttonName: String?, gameId: String?, gameName: String?) =
        send("RecordClearDialogClick", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun trackDialogEvent(buttonName: String?) = send("UsageStatsDialogClick", "button_name" to buttonName)

    @JvmStatic
    fun trackDownloadClick(schemaType: String?) = send("HaloFunDownloadClick", "space_schema_type" to schemaType)

    @JvmStatic
    fun trackDownloadDialogShow(gameId: String?, gameName: String?, bit: String?) =
        send("HaloFunDownloadDialogShow", "game_id" to gameId, "game_name" to gameName, "bit" to bit)

    @JvmStatic
    fun trackInstallDialogShow(schemaType: String?) = send("HaloFunInstallDialogShow", "space_schema_type" to schemaType)

    @JvmStatic
    fun trackEditButtonClick() = send("EditButtonClick")

    @JvmStatic
    fun trackEntityClick(userName: String?, sourceId: String?, sourceType: String?, sourceName: String?) = send(
        "EntityClick", "user_name" to userName, "source_id" to sourceId, "source_type" to sourceType, "source_name" to sourceName
    )

    @JvmStatic
    fun trackEntitySet(date: Any?, gameAge: Any?, companion: Any?, tags: Any?) =
        send("InterestedGameSet", "date" to date, "game_age" to gameAge, "companion" to companion, "tags" to tags)

    @JvmStatic
    fun trackPageExit(date: Any?, gameAge: Any?, companion: Any?, tags: Any?) =
        send("InterestedGamePageExit", "date" to date, "game_age" to gameAge, "companion" to companion, "tags" to tags)

    @JvmStatic
    fun trackPageExitDuration(date: Any?, gameAge: Any?, companion: Any?, tags: Any?, duration: Any?) = send(
        "InterestedGamePageExitDuration", "date" to date, "game_age" to gameAge, "companion" to companion, "tags" to tags,
        "duration" to duration
    )

    @JvmStatic
    fun trackSelectionDuration(tags: Any?, duration: Any?) =
        send("InterestedGameSelectionDuration", "tags" to tags, "duration" to duration)

    @JvmStatic
    fun trackSelectionSaved(tags: Any?) = send("InterestedGameSelectionSaved", "tags" to tags)

    @JvmStatic
    fun trackSelectionOpen(tags: Any?) = send("InterestedGameSelectionOpen", "tags" to tags)

    @JvmStatic
    fun trackEventWithItem(event: String, location: String?, path: String?, itemId: String?, itemName: String?) =
        send(event, "location" to location, "path" to path, "item_id" to itemId, "item_name" to itemName)

    @JvmStatic
    fun trackEventWithValue(event: String, location: String?, value: Any?) =
        send(event, "location" to location, "value" to value?.toString())

    @JvmStatic
    fun trackForumClick(bbsId: String?, bbsName: String?, bbsType: String?, gameName: String?, buttonText: String?) = send(
        "ForumClick", "bbs_id" to bbsId, "bbs_name" to bbsName, "bbs_type" to bbsType, "game_name" to gameName,
        "button_text" to buttonText
    )

    @JvmStatic
    fun trackForumExposure(bbsId: String?, bbsName: String?, bbsType: String?, gameName: String?) =
        send("ForumExposure", "bbs_id" to bbsId, "bbs_name" to bbsName, "bbs_type" to bbsType, "game_name" to gameName)

    @JvmStatic
    fun trackForumMemberFollowClick(userId: String?, userName: String?, buttonText: String?) =
        send("ForumMemberFollowClick", "user_id" to userId, "user_name" to userName, "button_text" to buttonText)

    @JvmStatic
    fun trackForumViewDuration(bbsId: String?, bbsType: String?, bbsName: String?, gameName: String?, stayTime: Any?) = send(
        "ForumViewDuration", "bbs_id" to bbsId, "bbs_type" to bbsType, "bbs_name" to bbsName, "game_name" to gameName,
        "stay_time" to stayTime
    )

    @JvmStatic
    fun trackGamePopularClick(pageName: String?, pageId: String?, linkType: String?, gameName: String?) =
        send("GameListClick", "page_name" to pageName, "page_id" to pageId, "link_type" to linkType, "game_name" to gameName)

    @JvmStatic
    fun trackItemShow(
        location: String?, bbsId: String?, searchType: String?, searchKey: String?, pageId: String?, pageName: String?,
        apkId: String?, position: Any?
    ) = send(
        "SearchItemShow", "location" to location, "bbs_id" to bbsId, "search_type" to searchType, "key" to searchKey,
        "page_id" to pageId, "page_name" to pageName, "apk_id" to apkId, "position" to position
    )

    @JvmStatic
    fun trackItemClick(
        location: String?, bbsId: String?, searchType: String?, searchKey: String?, pageId: String?, pageName: String?,
        apkId: String?, position: Any?, text: String?
    ) = send(
        "SearchItemClick", "location" to location, "bbs_id" to bbsId, "search_type" to searchType, "key" to searchKey,
        "page_id" to pageId, "page_name" to pageName, "apk_id" to apkId, "position" to position, "text" to text
    )

    @JvmStatic
    fun trackPublishDialogClose() = send("PublishDialogClose")

    @JvmStatic
    fun trackPublishDialogShow(bbsId: String?, bbsType: String?, location: String?) =
        send("PublishDialogShow", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    @JvmStatic
    fun trackPublishResult(
        result: String?, bbsName: String?, bbsType: String?, activityTag: String?, gameId: String?, contentType: String?,
        authName: String?
    ) = send(
        "PublishResult", "result" to result, "bbs_name" to bbsName, "bbs_type" to bbsType, "activity_tag" to activityTag,
        "game_id" to gameId, "content_type" to contentType, "auth_name" to authName
    )

    @JvmStatic
    fun trackQuestionPublishClick(bbsId: String?, bbsType: String?, location: String?) =
        send("QuestionPublishClick", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    @JvmStatic
    fun trackVideoPublishClick(bbsId: String?, bbsType: String?, location: String?) =
        send("VideoPublishClick", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    @JvmStatic
    fun trackRatingClick(
        location: String?, sort: String?, filter: String?, buttonType: String?, gameName: String?, gameId: String?, commentId: String?
    ) = send(
        "RatingClick", "location" to location, "sort" to sort, "filter" to filter, "button_type" to buttonType,
        "game_name" to gameName, "game_id" to gameId, "comment_id" to commentId
    )

    @JvmStatic
    fun trackRecordClear(gameId: String?, gameName: String?) = send("RecordClear", "game_id" to gameId, "game_name" to gameName)

    @JvmStatic
    fun trackScrollPosition(position: Any?) = send("ScrollPosition", "position" to position)

    @JvmStatic
    fun trackSearchClick() = send("SearchClick")

    @JvmStatic
    fun trackSearchEntrance(location: String?) = send("SearchEntrance", "location" to location)

    @JvmStatic
    fun trackSearchContentClick(
        location: String?, bbsId: String?, bbsType: String?, contentId: String?, contentType: String?, userId: String?,
        searchKey: String?, position: Any?
    ) = send(
        "SearchContentClick", "location" to location, "bbs_id" to bbsId, "bbs_type" to bbsType, "content_id" to contentId,
        "content_type" to contentType, "user_id" to userId, "key" to searchKey, "position" to position
    )

    @JvmStatic
    fun trackShareClick(
        location: String?, contentType: String?, contentId: String?, bbsId: String?, bbsType: String?, gameId: String?,
        userId: String?, shareType: String?
    ) = send(
        "ShareClick", "location" to location, "content_type" to contentType, "content_id" to contentId, "bbs_id" to bbsId,
        "bbs_type" to bbsType, "game_id" to gameId, "user_id" to userId, "share_type" to shareType
    )

    @JvmStatic
    fun trackShareResult(
        location: String?, contentType: String?, contentId: String?, bbsId: String?, bbsType: String?, gameId: String?,
        userId: String?, shareType: String?, result: Any?
    ) = send(
        "ShareResult", "location" to location, "content_type" to contentType, "content_id" to contentId, "bbs_id" to bbsId,
        "bbs_type" to bbsType, "game_id" to gameId, "user_id" to userId, "share_type" to shareType, "result" to result
    )

    @JvmStatic
    fun trackSubSlideClick(slide: Any?, refreshCount: Any?, text: String?) =
        send("SubSlideClick", "slide" to slide?.toString(), "refresh_count" to refreshCount, "text" to text)

    @JvmStatic
    fun trackTaskClick(key: String?, completed: Any?) = send("TaskClick", "key" to key, "completed" to completed)

    @JvmStatic
    fun trackUsageStatsClick() = send("UsageStatsClick")

    @JvmStatic
    fun trackUserClick(userId: String?, position: Any?) = send("UserClick", "user_id" to userId, "position" to position)

    @JvmStatic
    fun trackUserFollow(userId: String?, position: Any?) = send("UserFollow", "user_id" to userId, "position" to position)

    @JvmStatic
    fun trackVDownloadManagerEnter(
        entrance: String?, pageName: String?, navId: String?, navName: String?, tabName: String?, tabId: String?,
        contentId: String?, contentName: String?
    ) = send(
        "VDownloadManagerEnter", "entrance" to entrance, "page_name" to pageName, "nav_id" to navId, "nav_name" to navName,
        "tab_name" to tabName, "tab_id" to tabId, "content_id" to contentId, "content_name" to contentName
    )

    @JvmStatic
    fun trackVDownloadManagerTabSelected(tabName: String?) = send("VDownloadManagerTabSelected", "tab_name" to tabName)

    @JvmStatic
    fun trackVote(
        authText: String?, contentId: String?, bbsId: String?, bbsType: String?, contentLabel: Any?, gameId: String?,
        labels: Any?, action: String?
    ) = send(
        "Vote", "auth_text" to authText, "content_id" to contentId, "bbs_id" to bbsId, "bbs_type" to bbsType,
        "content_label" to contentLabel?.toString(), "game_id" to gameId, "labels" to labels?.toString(), "action" to action
    )

    @JvmStatic
    fun updatePage(pageName: String?) = send("PageUpdate", "page_name" to pageName)

    /** A click on a page block (game, button, news, time filter): the columns of the page it sits in, then its own fields. */
    @JvmStatic
    @JvmOverloads
    fun trackBlockClick(
        location: String?, blockName: String?, text: String?, bottomTab: String?, multiTabId: String?, multiTabName: String?,
        position: Any?, tabContent: Any?, customPageId: String? = null, customPageName: String? = null, gameId: String? = null,
        gameName: String? = null, linkType: String? = null, linkId: String? = null, entranceContent: String? = null,
        timeLocation: String? = null
    ) = send(
        "BlockClick", "location" to location, "block_name" to blockName, "text" to text, "bottom_tab" to bottomTab,
        "multi_tab_id" to multiTabId, "multi_tab_name" to multiTabName, "position" to position, "tab_content" to tabContent,
        "custom_page_id" to customPageId, "custom_page_name" to customPageName, "game_id" to gameId, "game_name" to gameName,
        "link_type" to linkType, "link_id" to linkId, "entrance_content" to entranceContent, "time_location" to timeLocation
    )

    /** The top game of the test list; its callers name the game fields as the event keys. */
    @JvmStatic
    fun trackTopGameClick(
        location: String?, blockName: String?, text: String?, pageName: String?, tabName: String?, tabId: String?,
        tabPosition: Any?, pageSource: Any?, game_id: String?, game_name: String?
    ) = send(
        "BlockClick", "location" to location, "block_name" to blockName, "text" to text, "page_name" to pageName,
        "tab_name" to tabName, "tab_id" to tabId, "position" to tabPosition, "page_source" to pageSource,
        "game_id" to game_id, "game_name" to game_name
    )

    /** A click on one element of a test-list item. */
    @JvmStatic
    @JvmOverloads
    fun trackElementClick(
        eventName: String, eventType: String?, elementTitle: String?, pageLocation: Any?, blockLocation: Any?,
        sectionLocation: Any?, itemLocation: Any?, pageType: Any?, gameId: String?, gameName: String?,
        linkUrl: String? = null, linkTitle: String? = null, linkType: String? = null
    ) = send(
        eventName, "event_type" to eventType, "element_title" to elementTitle, "page_location" to pageLocation?.toString(),
        "block_location" to blockLocation?.toString(), "section_location" to sectionLocation?.toString(),
        "item_location" to itemLocation?.toString(), "page_type" to pageType?.toString(), "game_id" to gameId,
        "game_name" to gameName, "link_url" to linkUrl, "link_title" to linkTitle, "link_type" to linkType
    )
}
