/*
 * Builds analytics events as flat key-value JSON and passes each one to EventTracker. Almost every
 * public member is a static wrapper that pairs its arguments with fixed snake_case keys and calls
 * the vararg send. That send turns each null value into an empty string and hands the fields to
 * the JSONObject send. The JSONObject send writes the event name, copies the fields, lets
 * EventTracker's common builder add its fields last, and posts the result. Several event names are
 * shared by overloads with different key sets, and some members forward to another one with
 * arguments nulled or rearranged.
 */
package helper

import app.tracking.EventTracker
import com.gh.gamecenter.feature.entity.GameEntity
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

    /**
     * Every null value is replaced by an empty string, so each key the caller names is present in
     * the event; for example, ("game_id" to null) is sent as game_id = "". The pairs are written
     * in argument order into a new object, which then goes to the JSONObject overload.
     */
    private fun send(event: String, vararg fields: Pair<String, Any?>) {
        send(event, JsonBuilder.build { fields.forEach { (key, value) -> put(key, value ?: "") } })
    }

    /**
     * The event name is written first, then every key of fields is copied with opt, which returns
     * the stored value unchanged. A null fields object copies nothing, but the event still carries
     * its name and the common fields.
     */
    private fun send(event: String, fields: JSONObject?) {
        val json = JsonBuilder.build {
            put("event", event)
            fields?.keys()?.forEach { key -> put(key, fields.opt(key)) }
            // Runs inside the same build block with the builder as receiver, so the common fields
            // land in this event after the caller's fields.
            EventTracker.INSTANCE.commonParamsBuilder.invoke(this)
        }
        // Every event from this object goes to the same default store with the same third
        // argument. Nothing in this object batches, filters or retries.
        EventTracker.INSTANCE.sendLog(json, EventTracker.DEFAULT_LOG_STORE, false)
    }

    // ---- events named by the caller ----

    /** An event with the fields already built as JSON. */
    @JvmStatic
    fun trackEvent(event: String, json: JSONObject?) = send(event, json)

    /** An event with its fields given as key, value, key, value, ... */
    @JvmStatic
    fun trackEvent(event: String, vararg kv: Any?) {
        // The pairs go into a new JSONObject, which the JSONObject send then copies key by key.
        val fields = JSONObject()
        // Keys and values alternate. For example, kv = ("id", 7, "name", null) runs i over 0 and 2
        // and puts id = 7 and name = "". With an odd count the last element has no value and is
        // not sent, an empty kv sends no fields, and a null key is written as the text "null".
        for (i in 0 until kv.size - 1 step 2) fields.put(kv[i].toString(), kv[i + 1] ?: "")
        send(event, fields)
    }

    /** An event sent from one page or location of the app. */
    @JvmStatic
    fun trackLocationEvent(event: String, location: String?) = send(event, "location" to location)

    @JvmStatic
    fun trackLocationEvent(event: String, location: String?, path: String?) =
        send(event, "location" to location, "path" to path)

    /**
     * Sends the caller's event with only user_id, which is an empty string when the id is null.
     */
    @JvmStatic
    fun trackUserEvent(event: String, userId: String?) = send(event, "user_id" to userId)

    @JvmStatic
    @JvmOverloads
    fun trackGameEvent(event: String, gameId: String?, gameName: String?, userId: String? = null) =
        send(event, "game_id" to gameId, "game_name" to gameName, "user_id" to userId)

    /**
     * Same shape as trackGameEvent, with game_category in place of game_name.
     */
    @JvmStatic
    @JvmOverloads
    fun trackGameCategoryEvent(event: String, gameId: String?, gameCategory: String?, userId: String? = null) =
        send(event, "game_id" to gameId, "game_category" to gameCategory, "user_id" to userId)

    /**
     * contentId defaults to null, so the five-argument form that Java gets sends an empty
     * content_id.
     */
    @JvmStatic
    @JvmOverloads
    fun trackForumContentEvent(
        event: String, userId: String?, contentType: String?, bbsId: String?, bbsName: String?, contentId: String? = null
    ) = send(event, "user_id" to userId, "content_type" to contentType, "bbs_id" to bbsId, "bbs_name" to bbsName, "content_id" to contentId)

    /**
     * Sends the event name the caller gives. It reports the forum as bbs_id and bbs_type, not the
     * bbs_name that trackForumContentEvent uses.
     */
    @JvmStatic
    fun logArticleDetailClick(event: String, userId: String?, contentType: String?, bbsId: String?, bbsType: String?) =
        send(event, "user_id" to userId, "content_type" to contentType, "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * The comment id goes between content_type and the forum keys; all six values are text passed
     * through unchanged unless null.
     */
    @JvmStatic
    fun logCommentAreaClick(
        event: String, userId: String?, contentType: String?, commentId: String?, bbsId: String?, bbsType: String?
    ) = send(event, "user_id" to userId, "content_type" to contentType, "comment_id" to commentId, "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * Same keys as logCommentAreaClick, with content_id in place of comment_id.
     */
    @JvmStatic
    fun logContentEvent(
        event: String, userId: String?, contentType: String?, contentId: String?, bbsId: String?, bbsType: String?
    ) = send(event, "user_id" to userId, "content_type" to contentType, "content_id" to contentId, "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * Only user_id and content_type, under the caller's event name.
     */
    @JvmStatic
    fun logForYouUserEvent(event: String, userId: String?, contentType: String?) =
        send(event, "user_id" to userId, "content_type" to contentType)

    /**
     * The location comes before the event name in the parameter list, so callers must keep that
     * order; mixing them up swaps the name and a field.
     */
    @JvmStatic
    fun logForumClick(location: String?, event: String, bbsId: String?, bbsType: String?) =
        send(event, "location" to location, "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * position, tabInfo and label are taken as Any? and handed on without conversion to text.
     * label is optional, so Java also gets an eight-argument form that sends label empty.
     */
    @JvmStatic
    @JvmOverloads
    fun logForumDetailContentEvent(
        event: String, userId: String?, contentId: String?, contentType: String?, position: Any?, bbsId: String?,
        bbsType: String?, tabInfo: Any?, label: Any? = null
    ) = send(
        event, "user_id" to userId, "content_id" to contentId, "content_type" to contentType, "position" to position,
        "bbs_id" to bbsId, "bbs_type" to bbsType, "tab_info" to tabInfo, "label" to label
    )

    /**
     * The location is sent between content_type and the forum keys; the event name comes from the
     * caller.
     */
    @JvmStatic
    fun logForumDetailUserEvent(
        event: String, userId: String?, contentType: String?, location: String?, bbsId: String?, bbsType: String?
    ) = send(event, "user_id" to userId, "content_type" to contentType, "location" to location, "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * Overloads by argument count: three arguments send bbs_id and location, six send the entrance
     * fields.
     */
    @JvmStatic
    fun logForumEvent(event: String, bbsId: String?, location: String?) = send(event, "bbs_id" to bbsId, "location" to location)

    /**
     * Here the first parameter is named eventId but plays the same role as event elsewhere, naming
     * the sent event.
     */
    @JvmStatic
    fun logForumEvent(
        eventId: String, entranceUserId: String?, entranceSection: String?, entranceId: String?, bbsId: String?, bbsType: String?
    ) = send(
        eventId, "entrance_user_id" to entranceUserId, "entrance_section" to entranceSection, "entrance_id" to entranceId,
        "bbs_id" to bbsId, "bbs_type" to bbsType
    )

    /**
     * The button text is sent as button_text next to the game and content ids.
     */
    @JvmStatic
    fun logGameEvent(
        event: String, gameId: String?, gameName: String?, bbsId: String?, contentId: String?, buttonText: String?
    ) = send(event, "game_id" to gameId, "game_name" to gameName, "bbs_id" to bbsId, "content_id" to contentId, "button_text" to buttonText)

    /**
     * Like logForumClick, the location precedes the event name. stay_time is passed as given, not
     * converted.
     */
    @JvmStatic
    fun logPageStay(
        location: String?, event: String, stayTime: Any?, bbsId: String?, bbsType: String?, contentType: String?, contentId: String?
    ) = send(
        event, "location" to location, "stay_time" to stayTime, "bbs_id" to bbsId, "bbs_type" to bbsType,
        "content_type" to contentType, "content_id" to contentId
    )

    /**
     * posts_type and tab_info are taken as Any? and passed as they are.
     */
    @JvmStatic
    fun traceEvent(
        event: String, userId: String?, contentId: String?, contentType: String?, position: Any?, bbsId: String?,
        postsType: Any?, tabInfo: Any?
    ) = send(
        event, "user_id" to userId, "content_id" to contentId, "content_type" to contentType, "position" to position,
        "bbs_id" to bbsId, "posts_type" to postsType, "tab_info" to tabInfo
    )

    /**
     * The event name comes from the caller, with the content and media type.
     */
    @JvmStatic
    fun trackLocalMediaClick(event: String, contentType: String?, mediaType: String?) =
        send(event, "content_type" to contentType, "media_type" to mediaType)

    /**
     * Carries both video_id and target_video_id, so a click can report the video it left from and
     * the one it opened.
     */
    @JvmStatic
    fun trackVideoClick(
        event: String, userId: String?, contentType: String?, bbsId: String?, bbsType: String?, videoId: String?,
        targetVideoId: String?, position: Any?
    ) = send(
        event, "user_id" to userId, "content_type" to contentType, "bbs_id" to bbsId, "bbs_type" to bbsType,
        "video_id" to videoId, "target_video_id" to targetVideoId, "position" to position
    )

    /**
     * location and fragmentName come before the event name in the parameter list; position is
     * passed through as given.
     */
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

    /**
     * The game and zone arrive as caller text under the keys "game" and "zone", not under game_id
     * or game_name.
     */
    @JvmStatic
    fun logAcceleratorButtonClick(
        game: String?, zone: String?, platform: String?, userId: String?, buttonName: String?, location: String?
    ) = send(
        "AcceleratorButtonClick", "game" to game, "zone" to zone, "platform" to platform, "user_id" to userId,
        "button_name" to buttonName, "location" to location
    )

    /**
     * Identifies the game by id, name and package together; any of them left null is still present
     * as an empty string.
     */
    @JvmStatic
    fun trackAcceleratingExposure(gameId: String?, gameName: String?, packageName: String?) =
        send("AcceleratingExposure", "game_id" to gameId, "game_name" to gameName, "package_name" to packageName)

    /**
     * EnableVipClick, EnableVipConfirm and EnableVipExposure take the same arguments and send the
     * same four keys, differing only in the event name.
     */
    @JvmStatic
    fun trackEnableVipClick(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("EnableVipClick", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    /**
     * The confirm step of that group, with the same four keys as the click.
     */
    @JvmStatic
    fun trackEnableVipConfirm(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("EnableVipConfirm", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    /**
     * The exposure step of the same group, with the same four keys.
     */
    @JvmStatic
    fun trackEnableVipExposure(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("EnableVipExposure", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    /**
     * The sent name is AccelerateFailureClick, which has a prefix the method name lacks.
     */
    @JvmStatic
    fun trackFailureClick(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("AccelerateFailureClick", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    /**
     * Sends AccelerateFailureExposure with the same four keys as trackFailureClick.
     */
    @JvmStatic
    fun trackFailureExposure(packageName: String?, gameId: String?, gameName: String?, sourceEntrance: String?) =
        send("AccelerateFailureExposure", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    /**
     * position and special_column are taken as Any? and passed without conversion; the answer and
     * question each send an id and a title.
     */
    @JvmStatic
    fun logAnswerDetailView(
        entrance: String?, position: Any?, answerId: String?, answerTitle: String?, questionId: String?, questionTitle: String?,
        specialColumn: Any?
    ) = send(
        "AnswerDetailView", "entrance" to entrance, "position" to position, "answer_id" to answerId, "answer_title" to answerTitle,
        "question_id" to questionId, "question_title" to questionTitle, "special_column" to specialColumn
    )

    /**
     * Shares its bbs_id and bbs_type keys with trackApplyEntry, whose event name differs in its
     * suffix.
     */
    @JvmStatic
    fun logApplyModeratorClick(bbsId: String?, bbsType: String?) = send("ApplyModeratorClick", "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * The sent name differs from the method name, and the only field is the caller's architecture
     * text.
     */
    @JvmStatic
    fun logArchitecture(architecture: String?) = send("HaloFunArchitecture", "architecture" to architecture)

    /**
     * position is taken as Any? and passed through; a null name or position becomes an empty
     * string.
     */
    @JvmStatic
    fun logCatalogBannerClick(name: String?, position: Any?) = send("CatalogBannerClick", "name" to name, "position" to position)

    /**
     * Opens the catalog events with entrance first; the item and tab exposures below also start
     * with entrance.
     */
    @JvmStatic
    fun logCatalogExposure(entrance: String?, catalogTitle: String?) =
        send("CatalogExposure", "entrance" to entrance, "catalog_title" to catalogTitle)

    /**
     * sequence and position are separate keys here and in logCatalogContentClick, which uses the
     * same key list.
     */
    @JvmStatic
    fun logCatalogItemExposure(entrance: String?, name: String?, sequence: Any?, position: Any?) =
        send("CatalogItemExposure", "entrance" to entrance, "name" to name, "sequence" to sequence, "position" to position)

    /**
     * A tab exposure carries its name and position but no sequence.
     */
    @JvmStatic
    fun logCatalogTabExposure(entrance: String?, name: String?, position: Any?) =
        send("CatalogTabExposure", "entrance" to entrance, "name" to name, "position" to position)

    /**
     * The same keys as logCatalogItemExposure, under a click event name.
     */
    @JvmStatic
    fun logCatalogContentClick(entrance: String?, name: String?, sequence: Any?, position: Any?) =
        send("CatalogContentClick", "entrance" to entrance, "name" to name, "sequence" to sequence, "position" to position)

    /**
     * The same keys as logCatalogContentClick, plus target_position.
     */
    @JvmStatic
    fun logCatalogTargetClick(entrance: String?, name: String?, sequence: Any?, position: Any?, targetPosition: Any?) = send(
        "CatalogTargetClick", "entrance" to entrance, "name" to name, "sequence" to sequence, "position" to position,
        "target_position" to targetPosition
    )

    /**
     * The catalog title is sent as catalog_title, next to the tapped banner's name and position.
     */
    @JvmStatic
    fun logCategoryBannerClick(entrance: String?, catalogTitle: String?, name: String?, position: Any?) = send(
        "CategoryBannerClick", "entrance" to entrance, "catalog_title" to catalogTitle, "name" to name, "position" to position
    )

    /**
     * The same keys as logCategoryBannerClick, under CategoryContentClick.
     */
    @JvmStatic
    fun logCategoryContentClick(entrance: String?, catalogTitle: String?, name: String?, position: Any?) = send(
        "CategoryContentClick", "entrance" to entrance, "catalog_title" to catalogTitle, "name" to name, "position" to position
    )

    /**
     * The same keys as logCategoryContentClick, plus target_position.
     */
    @JvmStatic
    fun logCategoryTargetClick(entrance: String?, catalogTitle: String?, name: String?, position: Any?, targetPosition: Any?) = send(
        "CategoryTargetClick", "entrance" to entrance, "catalog_title" to catalogTitle, "name" to name, "position" to position,
        "target_position" to targetPosition
    )

    /**
     * The caller names the event. The link is described by id, type and text, followed by the
     * block.
     */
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

    /**
     * position is the only argument typed Any?. The collection, block, page, link and content
     * fields are text passed through unless null.
     */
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

    /**
     * The text goes under "text", where logCollectionContentClick uses link_name for the link.
     */
    @JvmStatic
    fun logCollectionDetailScroll(
        blockId: String?, blockName: String?, collectionId: String?, collectionName: String?, location: String?, pageName: String?,
        text: String?, contentId: String?, contentName: String?, position: Any?
    ) = send(
        "CollectionDetailScroll", "block_id" to blockId, "block_name" to blockName, "collection_id" to collectionId,
        "collection_name" to collectionName, "location" to location, "page_name" to pageName, "text" to text,
        "content_id" to contentId, "content_name" to contentName, "position" to position
    )

    /**
     * The two card names go under card1_name and card2_name, and index is passed as given.
     */
    @JvmStatic
    fun trackCollectionBlockEvent(
        collectionId: String?, collectionName: String?, blockId: String?, blockName: String?, location: String?,
        pageName: String?, linkName: String?, card1Name: String?, card2Name: String?, index: Any?
    ) = send(
        "CollectionBlockEvent", "collection_id" to collectionId, "collection_name" to collectionName, "block_id" to blockId,
        "block_name" to blockName, "location" to location, "page_name" to pageName, "link_name" to linkName,
        "card1_name" to card1Name, "card2_name" to card2Name, "index" to index
    )

    /**
     * Sends CollectionItemClick, with the collection's name under the plain key "collection".
     */
    @JvmStatic
    fun trackCollection(entity: String?, name: String?, collection: String?, collectionId: String?) =
        send("CollectionItemClick", "entity" to entity, "name" to name, "collection" to collection, "collection_id" to collectionId)

    /**
     * The caller names the event, and commonPosition is written under the generic key "position".
     */
    @JvmStatic
    fun trackCollectionClick(
        eventName: String, categoryName: String?, blockId: String?, blockName: String?, collectionId: String?,
        commonPosition: Any?, objectId: String?, objectName: String?, entityType: String?
    ) = send(
        eventName, "category_name" to categoryName, "block_id" to blockId, "block_name" to blockName,
        "collection_id" to collectionId, "position" to commonPosition, "object_id" to objectId,
        "object_name" to objectName, "entity_type" to entityType
    )

    /**
     * The comment id parameter is already snake_case and is sent as comment_id; commentTag is
     * passed unconverted.
     */
    @JvmStatic
    fun logCommentDetailClick(
        location: String?, commentSort: String?, commentTag: Any?, label: String?, gameId: String?, gameName: String?,
        comment_id: String?
    ) = send(
        "CommentDetailClick", "location" to location, "comment_sort" to commentSort, "comment_tag" to commentTag,
        "label" to label, "game_id" to gameId, "game_name" to gameName, "comment_id" to comment_id
    )

    /**
     * community is turned into text with toString before sending, so an object arrives as its
     * string form and null as an empty string.
     */
    @JvmStatic
    fun logCommunityEntry(location: String?, community: Any?) = send("CommunityEntry", "location" to location, "community" to community?.toString())

    /**
     * Same keys as logMyFollowAction and logMyReservationAction, under ConcernAction.
     */
    @JvmStatic
    fun logConcernAction(action: String?, gameId: String?, gameName: String?) =
        send("ConcernAction", "action" to action, "game_id" to gameId, "game_name" to gameName)

    /**
     * ContentClick is also sent by the two trackContentClick overloads with different keys, so the
     * receiver sees three key sets under this name.
     */
    @JvmStatic
    fun logContentClick(
        title: String?, linkType: String?, linkText: String?, link: String?, collectionName: String?, collectionId: String?,
        location: String?, position: Any?
    ) = send(
        "ContentClick", "title" to title, "link_type" to linkType, "link_text" to linkText, "link" to link,
        "collection_name" to collectionName, "collection_id" to collectionId, "location" to location, "position" to position
    )

    /**
     * recommend_id goes with the content, and any null among them is sent as an empty string.
     */
    @JvmStatic
    fun logContentView(contentId: String?, contentType: String?, recommendId: String?) =
        send("ContentView", "content_id" to contentId, "content_type" to contentType, "recommend_id" to recommendId)

    /**
     * switch_type and day describe the change of the day filter on the page named by location.
     */
    @JvmStatic
    fun logDayFilterSwitch(location: String?, switchType: String?, day: String?) =
        send("DayFilterSwitch", "location" to location, "switch_type" to switchType, "day" to day)

    /**
     * The only field is the tapped button's name.
     */
    @JvmStatic
    fun logDefaultAvatarDialogClick(buttonName: String?) = send("DefaultAvatarDialogClick", "button_name" to buttonName)

    /**
     * The keyword is sent beside the tag's name and id, with position passed as given.
     */
    @JvmStatic
    fun logDiscoveryTagClick(tagName: String?, tagId: String?, keyword: String?, position: Any?) =
        send("DiscoveryTagClick", "tag_name" to tagName, "tag_id" to tagId, "keyword" to keyword, "position" to position)

    /**
     * buttonText is turned into text with toString, so a non-String argument is sent as its string
     * form.
     */
    @JvmStatic
    fun logDownloadButtonClick(gameId: String?, gameCategory: String?, buttonText: Any?) =
        send("DownloadButtonClick", "game_id" to gameId, "game_category" to gameCategory, "button_text" to buttonText?.toString())

    /**
     * Same two keys as logManageClick, under EntranceClick.
     */
    @JvmStatic
    fun logEntranceClick(entrance: String?, text: String?) = send("EntranceClick", "entrance" to entrance, "text" to text)

    /**
     * The only field is the location.
     */
    @JvmStatic
    fun logEventLocation(location: String?) = send("EventLocation", "location" to location)

    /**
     * FilterClick is also sent by the five-argument overload below, which reports entrance and
     * category names in place of page_id.
     */
    @JvmStatic
    fun logFilterClick(pageId: String?, pageName: String?) = send("FilterClick", "page_id" to pageId, "page_name" to pageName)

    // ---- the category page (category2 CategoryV2ViewModel): its sidebar, tags and filters ----

    @JvmStatic
    fun logFilterClick(entrance: String?, pageName: String?, parentName: String?, categoryName: String?, location: String?) = send(
        "FilterClick", "entrance" to entrance, "page_name" to pageName, "parent_name" to parentName,
        "category_name" to categoryName, "location" to location
    )

    /**
     * Uses the same entrance and page_name keys as the tag and sidebar events around it.
     */
    @JvmStatic
    fun logPageExposure(entrance: String?, pageName: String?) = send("PageExposure", "entrance" to entrance, "page_name" to pageName)

    /**
     * parentPosition and position are Ints, boxed into the pairs and passed without conversion to
     * text.
     */
    @JvmStatic
    fun logTagSelected(
        entrance: String?, pageName: String?, sidebarName: String?, parentName: String?, categoryName: String?, parentPosition: Int, position: Int
    ) = send(
        "TagSelected", "entrance" to entrance, "page_name" to pageName, "sidebar_name" to sidebarName, "parent_name" to parentName,
        "category_name" to categoryName, "parent_position" to parentPosition, "position" to position
    )

    /**
     * tag_names is a single text value that the caller has already assembled.
     */
    @JvmStatic
    fun logTagsExposure(entrance: String?, pageName: String?, tagNames: String?) =
        send("TagsExposure", "entrance" to entrance, "page_name" to pageName, "tag_names" to tagNames)

    /**
     * The same fields as TagsExposure, plus location.
     */
    @JvmStatic
    fun logAllCategoriesClick(entrance: String?, pageName: String?, tagNames: String?, location: String?) = send(
        "AllCategoriesClick", "entrance" to entrance, "page_name" to pageName, "tag_names" to tagNames, "location" to location
    )

    /**
     * index is an Int passed as given beside the sidebar's name.
     */
    @JvmStatic
    fun logSidebarExposure(entrance: String?, pageName: String?, sidebarName: String?, index: Int) = send(
        "SidebarExposure", "entrance" to entrance, "page_name" to pageName, "sidebar_name" to sidebarName, "index" to index
    )

    /**
     * The only member that fixes the name FollowClick; the four-argument logFollowClick sends
     * whatever name its caller gives.
     */
    @JvmStatic
    fun logFollowClick(userId: String?, userName: String?, buttonText: String?) =
        send("FollowClick", "user_id" to userId, "user_name" to userName, "button_text" to buttonText)

    /**
     * isPageActive is taken as Any? and passed unconverted.
     */
    @JvmStatic
    fun logFollowPageShow(isPageActive: Any?) = send("FollowPageShow", "is_page_active" to isPageActive)

    /**
     * stay_time here is text that the caller has already formatted.
     */
    @JvmStatic
    fun logFollowPageStay(stayTime: String?) = send("FollowPageStay", "stay_time" to stayTime)

    /**
     * The post's type and title are its only fields.
     */
    @JvmStatic
    fun logFollowPostClick(contentType: String?, title: String?) = send("FollowPostClick", "content_type" to contentType, "title" to title)

    /**
     * The only field is the badge name.
     */
    @JvmStatic
    fun logForYouBadgeClick(badgeName: String?) = send("ForYouBadgeClick", "badge_name" to badgeName)

    /**
     * The only field is the category id.
     */
    @JvmStatic
    fun logForumActivityCategoryClick(categoryId: String?) = send("ForumActivityCategoryClick", "category_id" to categoryId)

    /**
     * position is passed as given; the link is described by type and text.
     */
    @JvmStatic
    fun logForumActivityClick(content: String?, activityId: String?, position: Any?, linkType: String?, linkText: String?) = send(
        "ForumActivityClick", "content" to content, "activity_id" to activityId, "position" to position,
        "link_type" to linkType, "link_text" to linkText
    )

    /**
     * Sends only the event name and the common fields, with no fields of its own.
     */
    @JvmStatic
    fun logForumActivityPageShow() = send("ForumActivityPageShow")

    /**
     * Uses the same badge_name key as logForYouBadgeClick, with the forum added.
     */
    @JvmStatic
    fun logForumDetailBadgeClick(badgeName: String?, bbsId: String?, bbsType: String?) =
        send("ForumDetailBadgeClick", "badge_name" to badgeName, "bbs_id" to bbsId, "bbs_type" to bbsType)

    /**
     * bbs_id and location say which forum was entered and from where.
     */
    @JvmStatic
    fun logForumEntered(bbsId: String?, location: String?) = send("ForumEntered", "bbs_id" to bbsId, "location" to location)

    /**
     * The searched text goes under "text", beside the forum and the user.
     */
    @JvmStatic
    fun logForumHomeSearchEvent(text: String?, bbsId: String?, bbsType: String?, userId: String?) =
        send("ForumHomeSearchEvent", "text" to text, "bbs_id" to bbsId, "bbs_type" to bbsType, "user_id" to userId)

    /**
     * The only field is the forum id.
     */
    @JvmStatic
    fun logForumSelect(bbsId: String?) = send("ForumSelect", "bbs_id" to bbsId)

    /**
     * frameTime is passed unconverted under frame_time.
     */
    @JvmStatic
    fun logFrameRate(frameTime: Any?) = send("FrameRate", "frame_time" to frameTime)

    /**
     * The dialog click events carry game_id and game_name like the other dialog events in this
     * group.
     */
    @JvmStatic
    fun logGAppsDialogClick(gameId: String?, gameName: String?, buttonName: String?) =
        send("GAppsDialogClick", "game_id" to gameId, "game_name" to gameName, "button_name" to buttonName)

    /**
     * The dialog show event carries only the game's id and name.
     */
    @JvmStatic
    fun logGAppsDialogShow(gameId: String?, gameName: String?) = send("GAppsDialogShow", "game_id" to gameId, "game_name" to gameName)

    /**
     * seconds is passed as given; the success event below sends the same keys.
     */
    @JvmStatic
    fun logGAppsInstallFailure(gameId: String?, gameName: String?, seconds: Any?) =
        send("GAppsInstallFailure", "game_id" to gameId, "game_name" to gameName, "seconds" to seconds)

    /**
     * The same keys as logGAppsInstallFailure, under the success event.
     */
    @JvmStatic
    fun logGAppsInstallSuccess(gameId: String?, gameName: String?, seconds: Any?) =
        send("GAppsInstallSuccess", "game_id" to gameId, "game_name" to gameName, "seconds" to seconds)

    /**
     * The game's id and name are its only fields.
     */
    @JvmStatic
    fun logGAppsLaunchGame(gameId: String?, gameName: String?) = send("GAppsLaunchGame", "game_id" to gameId, "game_name" to gameName)

    /**
     * The keys use a game_collect prefix shared with logGameCollectionDetail. The nine-argument
     * logGameCollectionClick sends the same event name with other keys.
     */
    @JvmStatic
    fun logGameCollectionClick(name: String?, id: String?) =
        send("GameCollectionClick", "game_collect_title" to name, "game_collect_id" to id)

    /** A game collection detail event, named by the caller (view_game_collect_detail, click_game_collect_detail_*). */
    @JvmStatic
    fun logGameCollectionDetail(event: String, title: String?, id: String?, myComment: String?) =
        send(event, "game_collect_title" to title, "game_collect_id" to id, "my_comment" to myComment)

    /**
     * collectionId and collectionName are sent under game_list_collection_id and
     * game_list_collection_name.
     */
    @JvmStatic
    fun logGameCollectionListClick(listName: String?, collectionId: String?, collectionName: String?, text: String?) = send(
        "GameCollectionListClick", "list_name" to listName, "game_list_collection_id" to collectionId,
        "game_list_collection_name" to collectionName, "text" to text
    )

    /**
     * enabled is passed unconverted, so a Boolean argument reaches the builder as is.
     */
    @JvmStatic
    fun logHomeVGameAreaSwitch(enabled: Any?) = send("HomeVGameAreaSwitch", "enabled" to enabled)

    /**
     * The link is sent as type, link and text, with the tag's name first.
     */
    @JvmStatic
    fun logHotTagClick(tagName: String?, linkType: String?, link: String?, linkText: String?) =
        send("HotTagClick", "tag_name" to tagName, "link_type" to linkType, "link" to link, "link_text" to linkText)

    /**
     * The same two keys as logEntranceClick, under ManageClick.
     */
    @JvmStatic
    fun logManageClick(entrance: String?, text: String?) = send("ManageClick", "entrance" to entrance, "text" to text)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logMoreFunctionCancelClick() = send("MoreFunctionCancelClick")

    /**
     * The only field is the share type.
     */
    @JvmStatic
    fun logMoreFunctionShareClick(shareType: String?) = send("MoreFunctionShareClick", "share_type" to shareType)

    /**
     * Same keys as logConcernAction and logMyReservationAction, under MyFollowAction.
     */
    @JvmStatic
    fun logMyFollowAction(action: String?, gameId: String?, gameName: String?) =
        send("MyFollowAction", "action" to action, "game_id" to gameId, "game_name" to gameName)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logMyGameCollectionPageView() = send("MyGameCollectionPageView")

    /**
     * Same keys as logMyFollowAction, under MyReservationAction.
     */
    @JvmStatic
    fun logMyReservationAction(action: String?, gameId: String?, gameName: String?) =
        send("MyReservationAction", "action" to action, "game_id" to gameId, "game_name" to gameName)

    /**
     * Sends PageStay, whereas logPageStay sends the caller's event name with a different key set.
     */
    @JvmStatic
    fun logPageStayDuration(location: String?, duration: Any?, testTime: Any?, day: String?) =
        send("PageStay", "location" to location, "duration" to duration, "test_time" to testTime, "day" to day)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logPrivoRioClick() = send("PrivoRioClick")

    /**
     * position is text here, unlike most position arguments, which are Any?.
     */
    @JvmStatic
    fun logRankTabSelected(name: String?, position: String?) = send("RankTabSelected", "name" to name, "position" to position)

    /**
     * Refresh is sent by both overloads. This one carries only refresh_count, and the
     * four-argument form carries location, categories, day and is_manual.
     */
    @JvmStatic
    fun logRefresh(refreshCount: Any?) = send("Refresh", "refresh_count" to refreshCount)

    /**
     * The second Refresh shape; isManual is passed unconverted.
     */
    @JvmStatic
    fun logRefresh(location: String?, categories: String?, day: String?, isManual: Any?) =
        send("Refresh", "location" to location, "categories" to categories, "day" to day, "is_manual" to isManual)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logStartupDialogComment() = send("StartupDialogComment")

    /**
     * The forum and the location of the tapped top content.
     */
    @JvmStatic
    fun logTopContentClick(bbsId: String?, location: String?) = send("TopContentClick", "bbs_id" to bbsId, "location" to location)

    /**
     * position is passed as given, beside the link's id and text and the forum.
     */
    @JvmStatic
    fun logTopLinkClick(linkId: String?, linkText: String?, position: Any?, bbsId: String?) =
        send("TopLinkClick", "link_id" to linkId, "link_text" to linkText, "position" to position, "bbs_id" to bbsId)

    /**
     * The button name and the game of the unfollow dialog.
     */
    @JvmStatic
    fun logUnfollowDialogAction(buttonName: String?, gameId: String?, gameName: String?) =
        send("UnfollowDialogAction", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName)

    /**
     * descriptionLength and originalType are passed unconverted.
     */
    @JvmStatic
    fun logVideoPublish(
        action: String?, bbsId: String?, bbsType: String?, activityTag: String?, descriptionLength: Any?, originalType: Any?
    ) = send(
        "VideoPublish", "action" to action, "bbs_id" to bbsId, "bbs_type" to bbsType, "activity_tag" to activityTag,
        "description_length" to descriptionLength, "original_type" to originalType
    )

    /**
     * type and extra are both turned into text with toString before sending.
     */
    @JvmStatic
    fun notifyUgc(type: Any?, extra: Any?) = send("NotifyUgc", "type" to type?.toString(), "extra" to extra?.toString())

    /**
     * count is passed unconverted.
     */
    @JvmStatic
    fun recordVisibleCount(count: Any?) = send("RecordVisibleCount", "count" to count)

    /**
     * Same keys as trackQuestionPublishClick and trackVideoPublishClick, differing in the event
     * name.
     */
    @JvmStatic
    fun trackArticlePublishClick(bbsId: String?, bbsType: String?, location: String?) =
        send("ArticlePublishClick", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    /**
     * Click is also sent by the overloads below with other key sets. A call with two Strings
     * resolves here.
     */
    @JvmStatic
    fun trackClick(text: String?, content: String?) = send("Click", "text" to text, "content" to content)

    /**
     * The three-argument String form of Click, with the game.
     */
    @JvmStatic
    fun trackClick(text: String?, gameId: String?, gameName: String?) = send("Click", "text" to text, "game_id" to gameId, "game_name" to gameName)

    /**
     * Also reached from logInstallPermissionClick, which passes only the button name and leaves
     * the game and entrance empty.
     */
    @JvmStatic
    fun trackInstallPermissionClick(buttonName: String?, gameId: String?, gameName: String?, entrance: String?) = send(
        "InstallPermissionClick", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName, "entrance" to entrance
    )

    /**
     * isExtract is passed unconverted beside the button and the game.
     */
    @JvmStatic
    fun trackInstallClick(buttonName: String?, isExtract: Any?, gameId: String?, gameName: String?) = send(
        "InstallClick", "button_name" to buttonName, "is_extract" to isExtract, "game_id" to gameId, "game_name" to gameName
    )

    /**
     * The game's id and name are its only fields.
     */
    @JvmStatic
    fun trackInstallShow(gameId: String?, gameName: String?) = send("InstallShow", "game_id" to gameId, "game_name" to gameName)

    /**
     * The sent name is InstallPermissionShow. logInstallPermissionShow calls this with all three
     * values null, so every field goes out empty.
     */
    @JvmStatic
    fun trackShow(gameId: String?, gameName: String?, entrance: String?) =
        send("InstallPermissionShow", "game_id" to gameId, "game_name" to gameName, "entrance" to entrance)

    /**
     * Sends ContentCollectionClick, which differs from the ContentClick sent by
     * trackContentClick's other overloads. position is the only Any? argument.
     */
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

    /**
     * Sends ContentCollectionExposure, with the link type and the game next to the collection.
     */
    @JvmStatic
    fun trackContentExposure(
        title: String?, linkType: String?, gameId: String?, gameName: String?, collectionName: String?, collectionId: String?
    ) = send(
        "ContentCollectionExposure", "title" to title, "link_type" to linkType, "game_id" to gameId, "game_name" to gameName,
        "collection_name" to collectionName, "collection_id" to collectionId
    )

    /**
     * Sends ContentCollectionEvent; the collection keys match the other content collection events.
     */
    @JvmStatic
    fun trackContentCollectionEvent(
        location: String?, blockId: String?, blockName: String?, collectionName: String?, collectionId: String?,
        position: Any?, linkType: String?, gameId: String?, gameName: String?, text: String?
    ) = send(
        "ContentCollectionEvent", "location" to location, "block_id" to blockId, "block_name" to blockName,
        "collection_name" to collectionName, "collection_id" to collectionId, "position" to position,
        "link_type" to linkType, "game_id" to gameId, "game_name" to gameName, "text" to text
    )

    /**
     * The sent name is RecordClearDialogClick, not the method's name.
     */
    @JvmStatic
    fun trackDialogAction(buttonName: String?, gameId: String?, gameName: String?) =
        send("RecordClearDialogClick", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName)

    /**
     * The sent name is UsageStatsDialogClick, with only the button name.
     */
    @JvmStatic
    fun trackDialogEvent(buttonName: String?) = send("UsageStatsDialogClick", "button_name" to buttonName)

    /**
     * schemaType is sent under space_schema_type.
     */
    @JvmStatic
    fun trackDownloadClick(schemaType: String?) = send("HaloFunDownloadClick", "space_schema_type" to schemaType)

    /**
     * The bit value is sent under "bit" beside the game.
     */
    @JvmStatic
    fun trackDownloadDialogShow(gameId: String?, gameName: String?, bit: String?) =
        send("HaloFunDownloadDialogShow", "game_id" to gameId, "game_name" to gameName, "bit" to bit)

    /**
     * Uses the same space_schema_type key as trackDownloadClick.
     */
    @JvmStatic
    fun trackInstallDialogShow(schemaType: String?) = send("HaloFunInstallDialogShow", "space_schema_type" to schemaType)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun trackEditButtonClick() = send("EditButtonClick")

    /**
     * The source is described by id, type and name, with the user's name.
     */
    @JvmStatic
    fun trackEntityClick(userName: String?, sourceId: String?, sourceType: String?, sourceName: String?) = send(
        "EntityClick", "user_name" to userName, "source_id" to sourceId, "source_type" to sourceType, "source_name" to sourceName
    )

    /**
     * Sends InterestedGameSet; date, gameAge, companion and tags are passed unconverted.
     */
    @JvmStatic
    fun trackEntitySet(date: Any?, gameAge: Any?, companion: Any?, tags: Any?) =
        send("InterestedGameSet", "date" to date, "game_age" to gameAge, "companion" to companion, "tags" to tags)

    /**
     * The same four keys as trackEntitySet, under InterestedGamePageExit.
     */
    @JvmStatic
    fun trackPageExit(date: Any?, gameAge: Any?, companion: Any?, tags: Any?) =
        send("InterestedGamePageExit", "date" to date, "game_age" to gameAge, "companion" to companion, "tags" to tags)

    /**
     * The page exit keys plus duration.
     */
    @JvmStatic
    fun trackPageExitDuration(date: Any?, gameAge: Any?, companion: Any?, tags: Any?, duration: Any?) = send(
        "InterestedGamePageExitDuration", "date" to date, "game_age" to gameAge, "companion" to companion, "tags" to tags,
        "duration" to duration
    )

    /**
     * tags and duration are passed as given.
     */
    @JvmStatic
    fun trackSelectionDuration(tags: Any?, duration: Any?) =
        send("InterestedGameSelectionDuration", "tags" to tags, "duration" to duration)

    /**
     * tags is the only field.
     */
    @JvmStatic
    fun trackSelectionSaved(tags: Any?) = send("InterestedGameSelectionSaved", "tags" to tags)

    /**
     * tags is the only field, under the selection-open name.
     */
    @JvmStatic
    fun trackSelectionOpen(tags: Any?) = send("InterestedGameSelectionOpen", "tags" to tags)

    /**
     * The event name comes from the caller, with the item identified by id and name.
     */
    @JvmStatic
    fun trackEventWithItem(event: String, location: String?, path: String?, itemId: String?, itemName: String?) =
        send(event, "location" to location, "path" to path, "item_id" to itemId, "item_name" to itemName)

    /**
     * value is turned into text with toString, and a null value is sent as an empty string.
     */
    @JvmStatic
    fun trackEventWithValue(event: String, location: String?, value: Any?) =
        send(event, "location" to location, "value" to value?.toString())

    /**
     * The forum is described by id, name and type, with the game name and the button text.
     */
    @JvmStatic
    fun trackForumClick(bbsId: String?, bbsName: String?, bbsType: String?, gameName: String?, buttonText: String?) = send(
        "ForumClick", "bbs_id" to bbsId, "bbs_name" to bbsName, "bbs_type" to bbsType, "game_name" to gameName,
        "button_text" to buttonText
    )

    /**
     * The same keys as trackForumClick, without button_text.
     */
    @JvmStatic
    fun trackForumExposure(bbsId: String?, bbsName: String?, bbsType: String?, gameName: String?) =
        send("ForumExposure", "bbs_id" to bbsId, "bbs_name" to bbsName, "bbs_type" to bbsType, "game_name" to gameName)

    /**
     * Uses the same user and button keys as logFollowClick, under a forum member event.
     */
    @JvmStatic
    fun trackForumMemberFollowClick(userId: String?, userName: String?, buttonText: String?) =
        send("ForumMemberFollowClick", "user_id" to userId, "user_name" to userName, "button_text" to buttonText)

    /**
     * stay_time is passed unconverted after the forum and game keys.
     */
    @JvmStatic
    fun trackForumViewDuration(bbsId: String?, bbsType: String?, bbsName: String?, gameName: String?, stayTime: Any?) = send(
        "ForumViewDuration", "bbs_id" to bbsId, "bbs_type" to bbsType, "bbs_name" to bbsName, "game_name" to gameName,
        "stay_time" to stayTime
    )

    /**
     * The sent name is GameListClick, not the method's name.
     */
    @JvmStatic
    fun trackGamePopularClick(pageName: String?, pageId: String?, linkType: String?, gameName: String?) =
        send("GameListClick", "page_name" to pageName, "page_id" to pageId, "link_type" to linkType, "game_name" to gameName)

    /**
     * Sends SearchItemShow with the search key under the short key "key"; position is passed as
     * given.
     */
    @JvmStatic
    fun trackItemShow(
        location: String?, bbsId: String?, searchType: String?, searchKey: String?, pageId: String?, pageName: String?,
        apkId: String?, position: Any?
    ) = send(
        "SearchItemShow", "location" to location, "bbs_id" to bbsId, "search_type" to searchType, "key" to searchKey,
        "page_id" to pageId, "page_name" to pageName, "apk_id" to apkId, "position" to position
    )

    /**
     * The same keys as trackItemShow, plus text, under SearchItemClick.
     */
    @JvmStatic
    fun trackItemClick(
        location: String?, bbsId: String?, searchType: String?, searchKey: String?, pageId: String?, pageName: String?,
        apkId: String?, position: Any?, text: String?
    ) = send(
        "SearchItemClick", "location" to location, "bbs_id" to bbsId, "search_type" to searchType, "key" to searchKey,
        "page_id" to pageId, "page_name" to pageName, "apk_id" to apkId, "position" to position, "text" to text
    )

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun trackPublishDialogClose() = send("PublishDialogClose")

    /**
     * The forum and the location where the publish dialog opened.
     */
    @JvmStatic
    fun trackPublishDialogShow(bbsId: String?, bbsType: String?, location: String?) =
        send("PublishDialogShow", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    /**
     * The result is text, sent with the forum, the activity tag, the game, the content type and
     * auth_name.
     */
    @JvmStatic
    fun trackPublishResult(
        result: String?, bbsName: String?, bbsType: String?, activityTag: String?, gameId: String?, contentType: String?,
        authName: String?
    ) = send(
        "PublishResult", "result" to result, "bbs_name" to bbsName, "bbs_type" to bbsType, "activity_tag" to activityTag,
        "game_id" to gameId, "content_type" to contentType, "auth_name" to authName
    )

    /**
     * Same keys as trackArticlePublishClick, under QuestionPublishClick.
     */
    @JvmStatic
    fun trackQuestionPublishClick(bbsId: String?, bbsType: String?, location: String?) =
        send("QuestionPublishClick", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    /**
     * Same keys again, under VideoPublishClick.
     */
    @JvmStatic
    fun trackVideoPublishClick(bbsId: String?, bbsType: String?, location: String?) =
        send("VideoPublishClick", "bbs_id" to bbsId, "bbs_type" to bbsType, "location" to location)

    /**
     * The sort and filter of the rating list go with the button type and the game and comment ids.
     */
    @JvmStatic
    fun trackRatingClick(
        location: String?, sort: String?, filter: String?, buttonType: String?, gameName: String?, gameId: String?, commentId: String?
    ) = send(
        "RatingClick", "location" to location, "sort" to sort, "filter" to filter, "button_type" to buttonType,
        "game_name" to gameName, "game_id" to gameId, "comment_id" to commentId
    )

    /**
     * The game's id and name are its only fields.
     */
    @JvmStatic
    fun trackRecordClear(gameId: String?, gameName: String?) = send("RecordClear", "game_id" to gameId, "game_name" to gameName)

    /**
     * position is passed unconverted.
     */
    @JvmStatic
    fun trackScrollPosition(position: Any?) = send("ScrollPosition", "position" to position)

    /**
     * No fields of its own. SearchClick is also sent by the six-argument trackSearchClick with
     * fields.
     */
    @JvmStatic
    fun trackSearchClick() = send("SearchClick")

    /**
     * The search key goes under "key" and the tapped key under click_key; position is passed as
     * given.
     */
    @JvmStatic
    fun trackSearchTab(
        pageName: String?, pageId: String?, location: String?, searchKey: String?, searchType: String?, clickKey: String?,
        position: Any?
    ) = send(
        "SearchTabClick", "page_name" to pageName, "page_id" to pageId, "location" to location, "key" to searchKey,
        "search_type" to searchType, "click_key" to clickKey, "position" to position
    )

    /**
     * The only field is the location.
     */
    @JvmStatic
    fun trackSearchEntrance(location: String?) = send("SearchEntrance", "location" to location)

    /**
     * The search key goes under "key", as in the other search item events.
     */
    @JvmStatic
    fun trackSearchContentClick(
        location: String?, bbsId: String?, bbsType: String?, contentId: String?, contentType: String?, userId: String?,
        searchKey: String?, position: Any?
    ) = send(
        "SearchContentClick", "location" to location, "bbs_id" to bbsId, "bbs_type" to bbsType, "content_id" to contentId,
        "content_type" to contentType, "user_id" to userId, "key" to searchKey, "position" to position
    )

    /**
     * The share type comes last, after the content, forum, game and user keys.
     */
    @JvmStatic
    fun trackShareClick(
        location: String?, contentType: String?, contentId: String?, bbsId: String?, bbsType: String?, gameId: String?,
        userId: String?, shareType: String?
    ) = send(
        "ShareClick", "location" to location, "content_type" to contentType, "content_id" to contentId, "bbs_id" to bbsId,
        "bbs_type" to bbsType, "game_id" to gameId, "user_id" to userId, "share_type" to shareType
    )

    /**
     * The same keys as trackShareClick, plus result, which is passed unconverted.
     */
    @JvmStatic
    fun trackShareResult(
        location: String?, contentType: String?, contentId: String?, bbsId: String?, bbsType: String?, gameId: String?,
        userId: String?, shareType: String?, result: Any?
    ) = send(
        "ShareResult", "location" to location, "content_type" to contentType, "content_id" to contentId, "bbs_id" to bbsId,
        "bbs_type" to bbsType, "game_id" to gameId, "user_id" to userId, "share_type" to shareType, "result" to result
    )

    /**
     * slide is turned into text with toString, while refreshCount is passed as given.
     */
    @JvmStatic
    fun trackSubSlideClick(slide: Any?, refreshCount: Any?, text: String?) =
        send("SubSlideClick", "slide" to slide?.toString(), "refresh_count" to refreshCount, "text" to text)

    /**
     * completed is passed unconverted beside the task key.
     */
    @JvmStatic
    fun trackTaskClick(key: String?, completed: Any?) = send("TaskClick", "key" to key, "completed" to completed)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun trackUsageStatsClick() = send("UsageStatsClick")

    /**
     * position is passed as given.
     */
    @JvmStatic
    fun trackUserClick(userId: String?, position: Any?) = send("UserClick", "user_id" to userId, "position" to position)

    /**
     * The same two keys as trackUserClick, under UserFollow.
     */
    @JvmStatic
    fun trackUserFollow(userId: String?, position: Any?) = send("UserFollow", "user_id" to userId, "position" to position)

    /**
     * The entrance is followed by the page, the navigation, the tab and the content, each as an id
     * and name pair.
     */
    @JvmStatic
    fun trackVDownloadManagerEnter(
        entrance: String?, pageName: String?, navId: String?, navName: String?, tabName: String?, tabId: String?,
        contentId: String?, contentName: String?
    ) = send(
        "VDownloadManagerEnter", "entrance" to entrance, "page_name" to pageName, "nav_id" to navId, "nav_name" to navName,
        "tab_name" to tabName, "tab_id" to tabId, "content_id" to contentId, "content_name" to contentName
    )

    /**
     * The tab name is its only field.
     */
    @JvmStatic
    fun trackVDownloadManagerTabSelected(tabName: String?) = send("VDownloadManagerTabSelected", "tab_name" to tabName)

    /** A click on a member card: where it stands and which card. */
    @JvmStatic
    fun trackVipCardClick(location: String?, text: String?) = send("VipCardClick", "location" to location, "text" to text)

    /**
     * contentLabel and labels are turned into text with toString, so a list argument is sent as
     * its string form.
     */
    @JvmStatic
    fun trackVote(
        authText: String?, contentId: String?, bbsId: String?, bbsType: String?, contentLabel: Any?, gameId: String?,
        labels: Any?, action: String?
    ) = send(
        "Vote", "auth_text" to authText, "content_id" to contentId, "bbs_id" to bbsId, "bbs_type" to bbsType,
        "content_label" to contentLabel?.toString(), "game_id" to gameId, "labels" to labels?.toString(), "action" to action
    )

    /**
     * Sends PageUpdate, with the page name as its only field.
     */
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

    // ---- events of the list, detail and dialog screens outside the startup closure ----

    @JvmStatic
    fun logCancelVoteDialogClick(accessGameId: Any?, accessGameName: Any?, text: Any?) =
        send("CancelVoteDialogClick", "access_game_id" to accessGameId, "access_game_name" to accessGameName, "text" to text)

    /**
     * text is passed unconverted, and null becomes an empty string.
     */
    @JvmStatic
    fun logChooseCoverTypeDialogClick(text: Any?) =
        send("ChooseCoverTypeDialogClick", "text" to text)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logChooseCoverTypeDialogShow() =
        send("ChooseCoverTypeDialogShow")

    /**
     * The caller names the event; the game's id and name are taken as Any?.
     */
    @JvmStatic
    fun logCloudSaveEvent(event: String, gameId: Any?, gameName: Any?) =
        send(event, "game_id" to gameId, "game_name" to gameName)

    /**
     * parentId2 and parentName2 keep their digit suffix in the keys parent_id2 and parent_name2.
     */
    @JvmStatic
    fun logCollectClick(source: Any?, id: Any?, parentId2: Any?, parentName2: Any?, categoryId: Any?, navigate: Any?, text: Any?, text2: Any?) =
        send("CollectClick", "source" to source, "id" to id, "parent_id2" to parentId2, "parent_name2" to parentName2, "category_id" to categoryId, "navigate" to navigate, "text" to text, "text2" to text2)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun logDefaultCoverDialogClick(text: Any?) =
        send("DefaultCoverDialogClick", "text" to text)

    /**
     * The tapped text and the block name.
     */
    @JvmStatic
    fun logDiscoveryEntranceClick(text: Any?, blockName: Any?) =
        send("DiscoveryEntranceClick", "text" to text, "block_name" to blockName)

    /**
     * The first argument is sent under the one-letter key "i".
     */
    @JvmStatic
    fun logDiscoveryLabelClick(i: Any?, labelName: Any?, labelId: Any?, labelType: Any?, entrance: Any?, blockName: Any?) =
        send("DiscoveryLabelClick", "i" to i, "label_name" to labelName, "label_id" to labelId, "label_type" to labelType, "entrance" to entrance, "block_name" to blockName)

    /**
     * The game and the search key.
     */
    @JvmStatic
    fun logFenriRexSearch(gameId: Any?, gameName: Any?, searchKey: Any?) =
        send("FenriRexSearch", "game_id" to gameId, "game_name" to gameName, "search_key" to searchKey)

    /**
     * The caller names the event, with the forum under forum_name rather than a bbs id.
     */
    @JvmStatic
    fun logFollowClick(event: String, forumName: Any?, bbsType: Any?, userId: Any?) =
        send(event, "forum_name" to forumName, "bbs_type" to bbsType, "user_id" to userId)

    /**
     * parentPackage is sent as parent_package, beside the source, the label, the path and the
     * button.
     */
    @JvmStatic
    fun logForumFollowClick(source: Any?, label: Any?, path: Any?, parentPackage: Any?, button: Any?) =
        send("ForumFollowClick", "source" to source, "label" to label, "path" to path, "parent_package" to parentPackage, "button" to button)

    /**
     * Shares the name GameCollectionClick with the two-argument overload above but sends none of
     * its game_collect keys.
     */
    @JvmStatic
    fun logGameCollectionClick(text: Any?, blockName: Any?, blockId: Any?, rankCollectionName: Any?, rankCollectionId: Any?, position: Any?, subjectName: Any?, subjectId: Any?, text2: Any?) =
        send("GameCollectionClick", "text" to text, "block_name" to blockName, "block_id" to blockId, "rank_collection_name" to rankCollectionName, "rank_collection_id" to rankCollectionId, "position" to position, "subject_name" to subjectName, "subject_id" to subjectId, "text2" to text2)

    /**
     * GameDetailClick has three shapes: this three-key one, the ten-argument one and
     * trackGameDetailClick's twelve-argument one. The three-argument trackGameDetailClick forwards
     * here.
     */
    @JvmStatic
    fun logGameDetailClick(gameName: Any?, gameId: Any?, text: Any?) =
        send("GameDetailClick", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * The ten-argument shape. trackGameDetailClick forwards its download button text here as
     * download_status.
     */
    @JvmStatic
    fun logGameDetailClick(gameId: Any?, gameName: Any?, gameCategory: Any?, text: Any?, text2: Any?, text3: Any?, text4: Any?, text5: Any?, text6: Any?, downloadStatus: Any?) =
        send("GameDetailClick", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "text" to text, "text2" to text2, "text3" to text3, "text4" to text4, "text5" to text5, "text6" to text6, "download_status" to downloadStatus)

    /**
     * The game is described by game_entity_of_id, _name and _category, and the button by
     * download_button_name.
     */
    @JvmStatic
    fun logGameDetailComponentClick(gameEntityOfId: Any?, gameEntityOfName: Any?, gameEntityOfCategory: Any?, text: Any?, text2: Any?, text3: Any?, text4: Any?, text5: Any?, text6: Any?, downloadButtonName: Any?) =
        send("GameDetailComponentClick", "game_entity_of_id" to gameEntityOfId, "game_entity_of_name" to gameEntityOfName, "game_entity_of_category" to gameEntityOfCategory, "text" to text, "text2" to text2, "text3" to text3, "text4" to text4, "text5" to text5, "text6" to text6, "download_button_name" to downloadButtonName)

    /**
     * The game and the tapped text.
     */
    @JvmStatic
    fun logGameDetailDorsaniaClick(gameName: Any?, gameId: Any?, text: Any?) =
        send("GameDetailDorsaniaClick", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * Two pages are reported as id, name and business id, the second set with a 2 suffix in its
     * keys.
     */
    @JvmStatic
    fun logGameDetailLinkClick(gameName: Any?, gameId: Any?, pageId: Any?, pageName: Any?, pageBusinessId: Any?, pageId2: Any?, pageName2: Any?, pageBusinessId2: Any?, gameCategory: Any?, platform: Any?, text: Any?, linkType: Any?, link: Any?, linkText: Any?) =
        send("GameDetailLinkClick", "game_name" to gameName, "game_id" to gameId, "page_id" to pageId, "page_name" to pageName, "page_business_id" to pageBusinessId, "page_id2" to pageId2, "page_name2" to pageName2, "page_business_id2" to pageBusinessId2, "game_category" to gameCategory, "platform" to platform, "text" to text, "link_type" to linkType, "link" to link, "link_text" to linkText)

    /**
     * isReservable is passed unconverted.
     */
    @JvmStatic
    fun logGameDetailLoaded(gameName: Any?, gameId: Any?, isReservable: Any?) =
        send("GameDetailLoaded", "game_name" to gameName, "game_id" to gameId, "is_reservable" to isReservable)

    /**
     * The eight-argument form of GameDetailModuleClick, with event_type and rank_index. Calls that
     * name downloadStatusText resolve to the longer overload instead, since only that one has the
     * parameter.
     */
    @JvmStatic
    fun logGameDetailModuleClick(gameId: Any?, gameName: Any?, gameStatus: Any?, entry: Any?, moduleType: Any?, eventType: Any?, rankIndex: Any?, downloadStatus: Any?) =
        send("GameDetailModuleClick", "game_id" to gameId, "game_name" to gameName, "game_status" to gameStatus, "entry" to entry, "module_type" to moduleType, "event_type" to eventType, "rank_index" to rankIndex, "download_status" to downloadStatus)

    /** A click in a module of the game detail page; the content, related-item and button fields are given where the module has them. */
    @JvmStatic
    fun logGameDetailModuleClick(
        gameId: Any?, gameName: Any?, gameStatus: Any?, entry: Any?, moduleType: Any?, moduleName: Any?, sequence: Any?,
        contentTitle: Any? = null, contentPosition: Any? = null, relatedType: Any? = null, relatedContent: Any? = null,
        relatedTitle: Any? = null, downloadStatusText: Any? = null, downloadButtonStatus: Any? = null, gameType: Any? = null
    ) = send(
        "GameDetailModuleClick", "game_id" to gameId, "game_name" to gameName, "game_status" to gameStatus, "entry" to entry,
        "module_type" to moduleType, "module_name" to moduleName, "sequence" to sequence, "content_title" to contentTitle,
        "content_position" to contentPosition, "related_type" to relatedType, "related_content" to relatedContent,
        "related_title" to relatedTitle, "download_status" to (downloadStatusText ?: downloadButtonStatus), "game_type" to gameType
    )

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun logGameDetailVisible(gameName: Any?, gameId: Any?) =
        send("GameDetailVisible", "game_name" to gameName, "game_id" to gameId)

    /** A tab of the game detail page selected (position counts from 0). */
    @JvmStatic
    fun logGameDetailTabSelected(
        gameId: Any?, gameName: Any?, pageName: Any?, pageId: Any?, pageBusinessId: Any?, lastPageName: Any?,
        lastPageId: Any?, lastPageBusinessId: Any?, downloadStatus: Any?, gameType: Any?, position: Int, tabName: Any?
    ) = send(
        "GameDetailTabSelected", "game_id" to gameId, "game_name" to gameName, "page_name" to pageName, "page_id" to pageId,
        "page_business_id" to pageBusinessId, "last_page_name" to lastPageName, "last_page_id" to lastPageId,
        "last_page_business_id" to lastPageBusinessId, "download_status" to downloadStatus, "game_type" to gameType,
        "position" to position, "tab_name" to tabName
    )

    /**
     * The disliked game's id and name.
     */
    @JvmStatic
    fun logGameDislike(gameId: Any?, gameName: Any?) =
        send("GameDislike", "game_id" to gameId, "game_name" to gameName)

    /**
     * The caller names the event. from_value, type_label and category_label are among the values
     * passed unconverted.
     */
    @JvmStatic
    fun logGameEvent(event: String, text: Any?, key: Any?, fromValue: Any?, gameId: Any?, gameName: Any?, typeLabel: Any?, gameCategory: Any?, categoryLabel: Any?, extraTag: Any?) =
        send(event, "text" to text, "key" to key, "from_value" to fromValue, "game_id" to gameId, "game_name" to gameName, "type_label" to typeLabel, "game_category" to gameCategory, "category_label" to categoryLabel, "extra_tag" to extraTag)

    /**
     * The tag style is described by id, name and type.
     */
    @JvmStatic
    fun logGameTagClick(gameId: Any?, gameName: Any?, tagStyleId: Any?, tagStyleName: Any?, tagStyleType: Any?) =
        send("GameTagClick", "game_id" to gameId, "game_name" to gameName, "tag_style_id" to tagStyleId, "tag_style_name" to tagStyleName, "tag_style_type" to tagStyleType)

    /**
     * isNotEmpty is passed as given beside the page, the location and the search.
     */
    @JvmStatic
    fun logHelpSearch(currentPageId: Any?, currentPageName: Any?, location: Any?, searchKey: Any?, searchType: Any?, isNotEmpty: Any?) =
        send("HelpSearch", "current_page_id" to currentPageId, "current_page_name" to currentPageName, "location" to location, "search_key" to searchKey, "search_type" to searchType, "is_not_empty" to isNotEmpty)

    /**
     * The name and id of the list that was viewed.
     */
    @JvmStatic
    fun logHistoryApkListView(name: Any?, id: Any?) =
        send("HistoryApkListView", "name" to name, "id" to id)

    /**
     * The first argument goes under the one-letter key "t".
     */
    @JvmStatic
    fun logHomeBravimexClick(t: Any?, gameId: Any?, text: Any?) =
        send("HomeBravimexClick", "t" to t, "game_id" to gameId, "text" to text)

    /**
     * The game id, the name, then three texts under text, text2 and text3.
     */
    @JvmStatic
    fun logInstallEvent(gameId: Any?, name: Any?, text: Any?, text2: Any?, text3: Any?) =
        send("InstallEvent", "game_id" to gameId, "name" to name, "text" to text, "text2" to text2, "text3" to text3)

    /**
     * The popup id with the link's id and type.
     */
    @JvmStatic
    fun logInstallGuideClick(guidePopupId: Any?, linkId: Any?, linkType: Any?) =
        send("InstallGuideClick", "guide_popup_id" to guidePopupId, "link_id" to linkId, "link_type" to linkType)

    /**
     * The popup id is the only field; it is shared with the show and click events.
     */
    @JvmStatic
    fun logInstallGuideClose(guidePopupId: Any?) =
        send("InstallGuideClose", "guide_popup_id" to guidePopupId)

    /**
     * Same single key as logInstallGuideClose.
     */
    @JvmStatic
    fun logInstallGuideShow(guidePopupId: Any?) =
        send("InstallGuideShow", "guide_popup_id" to guidePopupId)

    /**
     * Forwards to trackInstallPermissionClick with the text as the button name (null stays null)
     * and the game and entrance null, so those go out empty.
     */
    @JvmStatic
    fun logInstallPermissionClick(text: Any?) =
        trackInstallPermissionClick(text?.toString(), null, null, null)

    /**
     * Forwards to trackShow with all nulls, sending InstallPermissionShow with empty game and
     * entrance fields.
     */
    @JvmStatic
    fun logInstallPermissionShow() =
        trackShow(null, null, null)

    /**
     * The entrance and the block name.
     */
    @JvmStatic
    fun logInterestedGameEntranceClick(entrance: Any?, blockName: Any?) =
        send("InterestedGameEntranceClick", "entrance" to entrance, "block_name" to blockName)

    /**
     * The position comes first, then the link and the place it was shown.
     */
    @JvmStatic
    fun logLabelClick(position: Any?, linkId: Any?, linkType: Any?, linkText: Any?, entrance: Any?, blockName: Any?) =
        send("LabelClick", "position" to position, "link_id" to linkId, "link_type" to linkType, "link_text" to linkText, "entrance" to entrance, "block_name" to blockName)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logLaunchDialogLike() =
        send("LaunchDialogLike")

    /**
     * The keys are parent_id and parent_name, without the 2 suffix that logCollectClick uses.
     */
    @JvmStatic
    fun logLikeClick(entrance: Any?, id: Any?, parentId: Any?, parentName: Any?, categoryId: Any?, navigate: Any?, text: Any?, text2: Any?) =
        send("LikeClick", "entrance" to entrance, "id" to id, "parent_id" to parentId, "parent_name" to parentName, "category_id" to categoryId, "navigate" to navigate, "text" to text, "text2" to text2)

    /**
     * eventLabel goes under event_label.
     */
    @JvmStatic
    fun logLoadCompleteWindowClick(text: Any?, eventLabel: Any?) =
        send("LoadCompleteWindowClick", "text" to text, "event_label" to eventLabel)

    /**
     * The caller names the event, sending the login type as a code and a name.
     */
    @JvmStatic
    fun logLoginResult(event: String, loginType: Any?, loginTypeName: Any?) =
        send(event, "login_type" to loginType, "login_type_name" to loginTypeName)

    /**
     * How long the game-test card of the home page stayed fully visible (ms), with its block and the
     * time point selected on its timeline (the keys of game_test_home_timeline_click).
     */
    @JvmStatic
    fun logGameTestStayTime(location: String?, subjectId: String?, subjectName: String?, stayTime: Long, type: String?, gameTestStart: Long, sequence: Int) =
        send("game_test_home_stay_time", "location" to location, "subject_id" to subjectId, "subject_name" to subjectName,
            "stay_time" to stayTime, "type" to type, "game_test_start" to gameTestStart, "sequence" to sequence)

    /** A forum content search result opened: the page it was opened from, the search and the result. */
    @JvmStatic
    fun trackSearchEvent(pageId: Any?, pageName: Any?, searchSource: Any?, searchKey: Any?, searchType: Any?, contentName: Any?, contentPath: Any?, position: Any?) =
        send("SearchEvent", "page_id" to pageId, "page_name" to pageName, "search_source" to searchSource, "search_key" to searchKey,
            "search_type" to searchType, "content_name" to contentName, "content_path" to contentPath, "position" to position)

    /** A button of the sign-in privacy guide dialog ("同意并继续" / "不同意"). */
    @JvmStatic
    fun trackPrivacyGuideDialogClick(buttonText: String?) = send("PrivacyGuideDialogClick", "button_text" to buttonText)

    /** A login step ("logging" when it is sent, "success" when it is done), its type and the page it started from. */
    @JvmStatic
    fun trackLogin(step: String?, loginType: String?, entrance: String?) =
        send("Login", "step" to step, "login_type" to loginType, "entrance" to entrance)

    /**
     * trackMessageCenterClick forwards here with both values null, so both fields go out empty.
     */
    @JvmStatic
    fun logMessageCenterClick(visibility: Any?, text: Any?) =
        send("MessageCenterClick", "visibility" to visibility, "text" to text)

    /**
     * MessageClick is also sent by trackMessageClick with track_ keys instead.
     */
    @JvmStatic
    fun logMessageClick(gameId: Any?, gameName: Any?, gameType: Any?, typeValue: Any?, text: Any?) =
        send("MessageClick", "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "type_value" to typeValue, "text" to text)

    /**
     * ModuleClick is also sent by the eleven-argument trackModuleClick with game and item keys.
     */
    @JvmStatic
    fun logModuleClick(moduleName: Any?, moduleId: Any?, text: Any?, dataName: Any?) =
        send("ModuleClick", "module_name" to moduleName, "module_id" to moduleId, "text" to text, "data_name" to dataName)

    /**
     * Two dorsania names are sent, the second as dorsania_name2, with invoke passed as given.
     */
    @JvmStatic
    fun logModuleContentClick(gameId: Any?, gameName: Any?, gameType: Any?, text: Any?, moduleType: Any?, moduleName: Any?, sequence: Any?, dorsaniaName: Any?, position1: Any?, text2: Any?, dorsaniaId: Any?, dorsaniaName2: Any?, invoke: Any?) =
        send("ModuleContentClick", "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "text" to text, "module_type" to moduleType, "module_name" to moduleName, "sequence" to sequence, "dorsania_name" to dorsaniaName, "position1" to position1, "text2" to text2, "dorsania_id" to dorsaniaId, "dorsania_name2" to dorsaniaName2, "invoke" to invoke)

    /**
     * The tapped text and the entity's title.
     */
    @JvmStatic
    fun logMoreFunctionClick(text: Any?, entityTitle: Any?) =
        send("MoreFunctionClick", "text" to text, "entity_title" to entityTitle)

    /**
     * The caller names the event, with the community and the game.
     */
    @JvmStatic
    fun logMoreMenuItemClick(event: String, communityName: Any?, text: Any?, id: Any?, gameName: Any?, gameType: Any?) =
        send(event, "community_name" to communityName, "text" to text, "id" to id, "game_name" to gameName, "game_type" to gameType)

    /** The top-right button of a game detail's recommended column (its link or refresh). */
    @JvmStatic
    fun logColumnClick(
        gameName: String?, gameId: String?, columnName: String?, columnId: String?, linkName: String?, linkUrl: String?,
        linkId: String?, buttonText: String?, gameTag: String?, pageName: String?, location: String?
    ) = send(
        "ColumnClick", "game_name" to gameName, "game_id" to gameId, "column_name" to columnName, "column_id" to columnId,
        "link_name" to linkName, "link_url" to linkUrl, "link_id" to linkId, "button_text" to buttonText, "game_tag" to gameTag,
        "page_name" to pageName, "location" to location
    )

    /** A link of a game detail's big event, with the page it was tapped on and the page before it. */
    @JvmStatic
    fun logBigEventLinkClick(
        gameId: String?, gameName: String?, pageId: String?, pageName: String?, pageBusinessId: String?, lastPageId: String?,
        lastPageName: String?, lastPageBusinessId: String?, gameCategory: String?, gameType: String?, text: String?,
        linkType: String?, linkId: String?, linkText: String?
    ) = send(
        "BigEventLinkClick", "game_id" to gameId, "game_name" to gameName, "page_id" to pageId, "page_name" to pageName,
        "page_business_id" to pageBusinessId, "last_page_id" to lastPageId, "last_page_name" to lastPageName,
        "last_page_business_id" to lastPageBusinessId, "game_category" to gameCategory, "game_type" to gameType, "text" to text,
        "link_type" to linkType, "link_id" to linkId, "link_text" to linkText
    )

    /** The more-menu of a video detail was tapped (counted before the tapped item is looked at). */
    @JvmStatic
    fun trackMenuClick(gameName: String?, videoId: String?) = send("MenuClick", "game_name" to gameName, "video_id" to videoId)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun logMorePanelLocation(text: Any?) =
        send("MorePanelLocation", "text" to text)

    /**
     * The tab's name and the tapped text.
     */
    @JvmStatic
    fun logMyPostClick(tabName: Any?, text: Any?) =
        send("MyPostClick", "tab_name" to tabName, "text" to text)

    /**
     * The tab's name is its only field.
     */
    @JvmStatic
    fun logMyPostTabSelected(tabName: Any?) =
        send("MyPostTabSelected", "tab_name" to tabName)

    /**
     * The ad is described by source, display type, id and name, with the game.
     */
    @JvmStatic
    fun logOwnerAdClick(location: Any?, adSource: Any?, text: Any?, displayType: Any?, adId: Any?, adName: Any?, gameId: Any?, gameName: Any?) =
        send("OwnerAdClick", "location" to location, "ad_source" to adSource, "text" to text, "display_type" to displayType, "ad_id" to adId, "ad_name" to adName, "game_id" to gameId, "game_name" to gameName)

    /**
     * The link is described by type, link and text, with two extra texts.
     */
    @JvmStatic
    fun logPkLinkClick(pageName: Any?, pageId: Any?, pageSource: Any?, pkId: Any?, pkTitle: Any?, text: Any?, linkType: Any?, link: Any?, linkText: Any?, text2: Any?) =
        send("PkLinkClick", "page_name" to pageName, "page_id" to pageId, "page_source" to pageSource, "pk_id" to pkId, "pk_title" to pkTitle, "text" to text, "link_type" to linkType, "link" to link, "link_text" to linkText, "text2" to text2)

    /**
     * Only the first option's title is sent, with the click type.
     */
    @JvmStatic
    fun logPkOptionClick(pageName: Any?, pageId: Any?, pageSource: Any?, pkId: Any?, pkTitle: Any?, option1Title: Any?, clickType: Any?) =
        send("PkOptionClick", "page_name" to pageName, "page_id" to pageId, "page_source" to pageSource, "pk_id" to pkId, "pk_title" to pkTitle, "option1_title" to option1Title, "click_type" to clickType)

    /**
     * PopupClick has two shapes: this one carries only text, the next one carries many keys.
     */
    @JvmStatic
    fun logPopupClick(text: Any?) =
        send("PopupClick", "text" to text)

    /**
     * The thirteen-argument PopupClick, with search and path context.
     */
    @JvmStatic
    fun logPopupClick(text: Any?, text2: Any?, text3: Any?, path: Any?, lastPath: Any?, cinemaPath: Any?, interval: Any?, searchTxt: Any?, searchTip: Any?, associationToken: Any?, link: Any?, entityType: Any?, entityText: Any?) =
        send("PopupClick", "text" to text, "text2" to text2, "text3" to text3, "path" to path, "last_path" to lastPath, "cinema_path" to cinemaPath, "interval" to interval, "search_txt" to searchTxt, "search_tip" to searchTip, "association_token" to associationToken, "link" to link, "entity_type" to entityType, "entity_text" to entityText)

    /**
     * Carries the path and search context like logPopupClick, plus dialog_id and the link's type
     * and content.
     */
    @JvmStatic
    fun logPopupShow(text: Any?, text2: Any?, path: Any?, lastPath: Any?, cinemaPath: Any?, interval: Any?, searchTxt: Any?, searchTip: Any?, associationToken: Any?, dialogId: Any?, linkType: Any?, linkContent: Any?) =
        send("PopupShow", "text" to text, "text2" to text2, "path" to path, "last_path" to lastPath, "cinema_path" to cinemaPath, "interval" to interval, "search_txt" to searchTxt, "search_tip" to searchTip, "association_token" to associationToken, "dialog_id" to dialogId, "link_type" to linkType, "link_content" to linkContent)

    /**
     * The subject and the rank collection each go as a name and id pair.
     */
    @JvmStatic
    fun logRankCollectionClick(subjectName: Any?, subjectId: Any?, rankCollectionName: Any?, rankCollectionId: Any?, text: Any?, blockText: Any?) =
        send("RankCollectionClick", "subject_name" to subjectName, "subject_id" to subjectId, "rank_collection_name" to rankCollectionName, "rank_collection_id" to rankCollectionId, "text" to text, "block_text" to blockText)

    /**
     * isForced and result are passed unconverted.
     */
    @JvmStatic
    fun logRealNameResult(isForced: Any?, result: Any?) =
        send("RealNameResult", "is_forced" to isForced, "result" to result)

    /**
     * The text and the item name.
     */
    @JvmStatic
    fun logRecommendClick(text: Any?, itemName: Any?) =
        send("RecommendClick", "text" to text, "item_name" to itemName)

    /**
     * The text of the not-started choice is sent as not_start_text.
     */
    @JvmStatic
    fun logReplaceGameDialogClick(packageName: Any?, gameId: Any?, gameName: Any?, notStartText: Any?, sourceEntrance: Any?) =
        send("ReplaceGameDialogClick", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "not_start_text" to notStartText, "source_entrance" to sourceEntrance)

    /**
     * The same keys as logReplaceGameDialogClick, without not_start_text.
     */
    @JvmStatic
    fun logReplaceGameDialogShow(packageName: Any?, gameId: Any?, gameName: Any?, sourceEntrance: Any?) =
        send("ReplaceGameDialogShow", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "source_entrance" to sourceEntrance)

    /**
     * time is passed as given.
     */
    @JvmStatic
    fun logServerCalendarGameClick(gameId: Any?, gameName: Any?, time: Any?) =
        send("ServerCalendarGameClick", "game_id" to gameId, "game_name" to gameName, "time" to time)

    /**
     * fixed_time and update_time go with the day; the other server test events carry them too.
     */
    @JvmStatic
    fun logServerTestDayClick(day: Any?, fixedTime: Any?, updateTime: Any?) =
        send("ServerTestDayClick", "day" to day, "fixed_time" to fixedTime, "update_time" to updateTime)

    /**
     * The page's business type and name are sent under it_page_business_type and
     * it_page_business_name.
     */
    @JvmStatic
    fun logServerTestPageView(itPageBusinessType: Any?, itPageBusinessName: Any?, fixedTime: Any?, updateTime: Any?) =
        send("ServerTestPageView", "it_page_business_type" to itPageBusinessType, "it_page_business_name" to itPageBusinessName, "fixed_time" to fixedTime, "update_time" to updateTime)

    /**
     * The status, with the same two time keys.
     */
    @JvmStatic
    fun logServerTestStatusClick(status: Any?, fixedTime: Any?, updateTime: Any?) =
        send("ServerTestStatusClick", "status" to status, "fixed_time" to fixedTime, "update_time" to updateTime)

    /**
     * notifyStatus goes under notify_status beside value.
     */
    @JvmStatic
    fun logServersCalendarRemindClick(gameId: Any?, gameName: Any?, value: Any?, notifyStatus: Any?) =
        send("ServersCalendarRemindClick", "game_id" to gameId, "game_name" to gameName, "value" to value, "notify_status" to notifyStatus)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun logSimulatorDeleteDialogClick(text: Any?) =
        send("SimulatorDeleteDialogClick", "text" to text)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logSimulatorDeleteDialogShow() =
        send("SimulatorDeleteDialogShow")

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logSimulatorGameAdClick() =
        send("SimulatorGameAdClick")

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logSimulatorGameClick() =
        send("SimulatorGameClick")

    /**
     * The uninstall button's text goes under uninstall_text_view_text.
     */
    @JvmStatic
    fun logSimulatorManageClick(uninstallTextViewText: Any?, simulatorId: Any?) =
        send("SimulatorManageClick", "uninstall_text_view_text" to uninstallTextViewText, "simulator_id" to simulatorId)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun logSimulatorOptionClick(text: Any?) =
        send("SimulatorOptionClick", "text" to text)

    /**
     * top is passed unconverted beside two texts.
     */
    @JvmStatic
    fun logSlide(text: Any?, text2: Any?, top: Any?) =
        send("Slide", "text" to text, "text2" to text2, "top" to top)

    /**
     * pos1 keeps its digit in the key.
     */
    @JvmStatic
    fun logSolvaTiaDetailScroll(id: Any?, title: Any?, blockId: Any?, blockName: Any?, entrance: Any?, text: Any?, itemType: Any?, linkId: Any?, linkText: Any?, pos1: Any?) =
        send("SolvaTiaDetailScroll", "id" to id, "title" to title, "block_id" to blockId, "block_name" to blockName, "entrance" to entrance, "text" to text, "item_type" to itemType, "link_id" to linkId, "link_text" to linkText, "pos1" to pos1)

    /**
     * Reports download_type and download_state, where the show event uses download_type2.
     */
    @JvmStatic
    fun logSpecialDownloadDialogClick(gameId: Any?, gameName: Any?, gameCategory: Any?, gameType: Any?, gameLabel: Any?, downloadType: Any?, location: Any?, downloadState: Any?) =
        send("SpecialDownloadDialogClick", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "game_type" to gameType, "game_label" to gameLabel, "download_type" to downloadType, "location" to location, "download_state" to downloadState)

    /**
     * Its keys use a 2 suffix for the game id, the game name and the download type, unlike the
     * click event.
     */
    @JvmStatic
    fun logSpecialDownloadDialogShow(gameId2: Any?, gameName2: Any?, gameCategory: Any?, gameType: Any?, gameLabel: Any?, downloadType2: Any?) =
        send("SpecialDownloadDialogShow", "game_id2" to gameId2, "game_name2" to gameName2, "game_category" to gameCategory, "game_type" to gameType, "game_label" to gameLabel, "download_type2" to downloadType2)

    /**
     * The game's id and name are its only fields.
     */
    @JvmStatic
    fun logSpeedUpRequest(gameId: Any?, gameName: Any?) =
        send("SpeedUpRequest", "game_id" to gameId, "game_name" to gameName)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logStartupDialogLike() =
        send("StartupDialogLike")

    /**
     * TabSelected has three shapes here: text only, the game plus text, and trackTabSelected's
     * search key plus tab name.
     */
    @JvmStatic
    fun logTabSelected(text: Any?) =
        send("TabSelected", "text" to text)

    /**
     * The game form of TabSelected.
     */
    @JvmStatic
    fun logTabSelected(gameName: Any?, gameId: Any?, text: Any?) =
        send("TabSelected", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * The caller names the event, with source, game and categories.
     */
    @JvmStatic
    fun logTabView(event: String, source: Any?, gameId: Any?, gameCategory: Any?, subCategory: Any?) =
        send(event, "source" to source, "game_id" to gameId, "game_category" to gameCategory, "sub_category" to subCategory)

    /**
     * TagClick is also sent by trackTagClick, which names the tag by tag_id and tag_name instead
     * of entity keys.
     */
    @JvmStatic
    fun logTagClick(gameId: Any?, gameName: Any?, entityId: Any?, entityName: Any?, tagType: Any?) =
        send("TagClick", "game_id" to gameId, "game_name" to gameName, "entity_id" to entityId, "entity_name" to entityName, "tag_type" to tagType)

    /**
     * The caller names the event; the label, timestamp and index of the chosen point are passed
     * unconverted.
     */
    @JvmStatic
    fun logTimePointSelect(event: String, selectedLabel: Any?, selectedTimestamp: Any?, selectedIndex: Any?) =
        send(event, "selected_label" to selectedLabel, "selected_timestamp" to selectedTimestamp, "selected_index" to selectedIndex)

    /**
     * Sends TimePointSelected with selected_ keys that differ from logTimePointSelect's.
     */
    @JvmStatic
    fun logTimePointSelected(text: Any?, selectedName: Any?, selectedMillis: Any?, selectedPosition: Any?) =
        send("TimePointSelected", "text" to text, "selected_name" to selectedName, "selected_millis" to selectedMillis, "selected_position" to selectedPosition)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun logUninstallDialogClick(text: Any?) =
        send("UninstallDialogClick", "text" to text)

    /**
     * id is the only field.
     */
    @JvmStatic
    fun logUninstallDialogShow(id: Any?) =
        send("UninstallDialogShow", "id" to id)

    /**
     * obj goes under "obj", ahead of two entity values.
     */
    @JvmStatic
    fun logUpdateDialogClick(obj: Any?, appEntity2: Any?, appEntity22: Any?) =
        send("UpdateDialogClick", "obj" to obj, "app_entity2" to appEntity2, "app_entity22" to appEntity22)

    /**
     * The same entity keys as the click, without obj.
     */
    @JvmStatic
    fun logUpdateDialogShow(appEntity2: Any?, appEntity22: Any?) =
        send("UpdateDialogShow", "app_entity2" to appEntity2, "app_entity22" to appEntity22)

    /**
     * from_value, the search key and the entrance.
     */
    @JvmStatic
    fun logUserSearch(fromValue: Any?, searchKey: Any?, entrance: Any?) =
        send("UserSearch", "from_value" to fromValue, "search_key" to searchKey, "entrance" to entrance)

    /**
     * position1 keeps its digit in the key.
     */
    @JvmStatic
    fun logUserSearchClick(fromValue: Any?, searchKey: Any?, userId: Any?, name: Any?, position1: Any?, entrance: Any?) =
        send("UserSearchClick", "from_value" to fromValue, "search_key" to searchKey, "user_id" to userId, "name" to name, "position1" to position1, "entrance" to entrance)

    /**
     * The video is named by played_video_id and title, with four more texts.
     */
    @JvmStatic
    fun logVideoEvent(text: Any?, text2: Any?, playedVideoId: Any?, videoTitle: Any?, videosPositionId: Any?, channelId: Any?, text3: Any?, text4: Any?, text5: Any?, text6: Any?) =
        send("VideoEvent", "text" to text, "text2" to text2, "played_video_id" to playedVideoId, "video_title" to videoTitle, "videos_position_id" to videosPositionId, "channel_id" to channelId, "text3" to text3, "text4" to text4, "text5" to text5, "text6" to text6)

    /**
     * View is also sent by recordView, with entity_id only.
     */
    @JvmStatic
    fun logView(authText: Any?, communityId: Any?, text: Any?, activityTag: Any?, gameId: Any?, text2: Any?, entityId: Any?, sourceEntrance: Any?) =
        send("View", "auth_text" to authText, "community_id" to communityId, "text" to text, "activity_tag" to activityTag, "game_id" to gameId, "text2" to text2, "entity_id" to entityId, "source_entrance" to sourceEntrance)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun logViewComment(text: Any?) =
        send("ViewComment", "text" to text)

    /**
     * The same kinds of values as logView, with type_name and without text2.
     */
    @JvmStatic
    fun logViewDuration(authText: Any?, communityId: Any?, typeName: Any?, activityTag: Any?, gameId: Any?, entityId: Any?, text: Any?, sourceEntrance: Any?, text2: Any?) =
        send("ViewDuration", "auth_text" to authText, "community_id" to communityId, "type_name" to typeName, "activity_tag" to activityTag, "game_id" to gameId, "entity_id" to entityId, "text" to text, "source_entrance" to sourceEntrance, "text2" to text2)

    /**
     * The game and the tapped text.
     */
    @JvmStatic
    fun logWechatRemindDialogClick(gameId: Any?, gameName: Any?, text: Any?) =
        send("WechatRemindDialogClick", "game_id" to gameId, "game_name" to gameName, "text" to text)

    /**
     * The caller names the event; the four entity values are passed unconverted.
     */
    @JvmStatic
    fun logWelcomeDialog(event: String, welcomeDialogEntity: Any?, welcomeDialogEntity2: Any?, welcomeDialogEntity3: Any?, welcomeDialogEntity4: Any?) =
        send(event, "welcome_dialog_entity" to welcomeDialogEntity, "welcome_dialog_entity2" to welcomeDialogEntity2, "welcome_dialog_entity3" to welcomeDialogEntity3, "welcome_dialog_entity4" to welcomeDialogEntity4)

    /**
     * The caller names the event, with two entity ids, type and text.
     */
    @JvmStatic
    fun logWelcomeDialogEvent(event: String, entityId: Any?, entityId2: Any?, entityType: Any?, entityText: Any?) =
        send(event, "entity_id" to entityId, "entity_id2" to entityId2, "entity_type" to entityType, "entity_text" to entityText)

    /**
     * Sends ForumEntrance with forum_id.
     */
    @JvmStatic
    fun recordForumEntrance(forumId: Any?, text: Any?) =
        send("ForumEntrance", "forum_id" to forumId, "text" to text)

    /**
     * The short form of View, carrying only entity_id.
     */
    @JvmStatic
    fun recordView(entityId: Any?) =
        send("View", "entity_id" to entityId)

    /**
     * elapsedSeconds goes under elapsed_seconds.
     */
    @JvmStatic
    fun sensorsGcCreateRanking(elapsedSeconds: Any?, text: Any?, text2: Any?, text3: Any?) =
        send("SensorsGcCreateRanking", "elapsed_seconds" to elapsedSeconds, "text" to text, "text2" to text2, "text3" to text3)

    /**
     * Sends SetEntranceParams; the column, page and tab navigation each go as an id and name pair.
     */
    @JvmStatic
    fun setEntranceParams(entrance: Any?, bottomTabName: Any?, gameColumnId: Any?, gameColumnName: Any?, pageId: Any?, pageName: Any?, multiTabNavId: Any?, multiTabNavName: Any?) =
        send("SetEntranceParams", "entrance" to entrance, "bottom_tab_name" to bottomTabName, "game_column_id" to gameColumnId, "game_column_name" to gameColumnName, "page_id" to pageId, "page_name" to pageName, "multi_tab_nav_id" to multiTabNavId, "multi_tab_nav_name" to multiTabNavName)

    /**
     * titlesPosition is passed unconverted.
     */
    @JvmStatic
    fun setPageName(titlesPosition: Any?) =
        send("SetPageName", "titles_position" to titlesPosition)

    /**
     * The caller names the event, with city as its only field.
     */
    @JvmStatic
    fun setProperty(event: String, city: Any?) =
        send(event, "city" to city)

    /**
     * The text and the link name.
     */
    @JvmStatic
    fun trackActivityClick(text: Any?, linkName: Any?) =
        send("ActivityClick", "text" to text, "link_name" to linkName)

    /**
     * The ad space and the ad are each described by id plus name or title.
     */
    @JvmStatic
    fun trackAdMaskClick(adSpaceId: Any?, adSpaceName: Any?, adPosition: Any?, adFormat: Any?, adId: Any?, adTitle: Any?) =
        send("AdMaskClick", "ad_space_id" to adSpaceId, "ad_space_name" to adSpaceName, "ad_position" to adPosition, "ad_format" to adFormat, "ad_id" to adId, "ad_title" to adTitle)

    /**
     * Five texts under text to text5.
     */
    @JvmStatic
    fun trackAlvoZaClick(text: Any?, text2: Any?, text3: Any?, text4: Any?, text5: Any?) =
        send("AlvoZaClick", "text" to text, "text2" to text2, "text3" to text3, "text4" to text4, "text5" to text5)

    /**
     * The archive is described by id and name beside the game.
     */
    @JvmStatic
    fun trackArchiveResult(gameId: Any?, gameName: Any?, archiveId: Any?, archiveName: Any?, text: Any?) =
        send("ArchiveResult", "game_id" to gameId, "game_name" to gameName, "archive_id" to archiveId, "archive_name" to archiveName, "text" to text)

    /**
     * Two link names are sent, the second as link_name2.
     */
    @JvmStatic
    fun trackBanner(text: Any?, linkName: Any?, linkType: Any?, linkId: Any?, linkName2: Any?) =
        send("Banner", "text" to text, "link_name" to linkName, "link_type" to linkType, "link_id" to linkId, "link_name2" to linkName2)

    /**
     * position is passed unconverted.
     */
    @JvmStatic
    fun trackBannerPosition(position: Any?) =
        send("BannerPosition", "position" to position)

    /**
     * The link and the text of the tab.
     */
    @JvmStatic
    fun trackBbsTabClick(link: Any?, text: Any?) =
        send("BbsTabClick", "link" to link, "text" to text)

    /** An operation on a forum content (like, comment, share, ...), with the content's state and place. */
    @JvmStatic
    fun trackBbsContentClick(
        contentOperation: Any?, contentPublishStatus: Any?, contentType: Any?, contentId: Any?, sectionId: Any?, bbsType: Any?
    ) = send(
        "BbsContentClick", "content_operation" to contentOperation, "content_publish_status" to contentPublishStatus,
        "content_type" to contentType, "content_id" to contentId, "section_id" to sectionId, "bbs_type" to bbsType
    )

    /**
     * The link's type and name use big_event_ prefixed keys.
     */
    @JvmStatic
    fun trackBigEventClick(gameName: Any?, gameId: Any?, link: Any?, bigEventLinkType: Any?, bigEventLinkName: Any?) =
        send("BigEventClick", "game_name" to gameName, "game_id" to gameId, "link" to link, "big_event_link_type" to bigEventLinkType, "big_event_link_name" to bigEventLinkName)

    /**
     * BlockClick is also sent by the other trackBlockClick and by trackTopGameClick. This
     * twelve-argument form reports the payload, content and link target.
     */
    @JvmStatic
    fun trackBlockClick(blockId: Any?, blockName: Any?, payload: Any?, payloadName: Any?, location: Any?, typeValue: Any?, linkId: Any?, contentTitle: Any?, contentDescription: Any?, linkType: Any?, linkTargetName: Any?, position: Any?) =
        send("BlockClick", "block_id" to blockId, "block_name" to blockName, "payload" to payload, "payload_name" to payloadName, "location" to location, "type_value" to typeValue, "link_id" to linkId, "content_title" to contentTitle, "content_description" to contentDescription, "link_type" to linkType, "link_target_name" to linkTargetName, "position" to position)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun trackBlockEntranceClick() =
        send("BlockEntranceClick")

    /**
     * BravimexClick has a text-only shape and a game-plus-text shape.
     */
    @JvmStatic
    fun trackBravimexClick(text: Any?) =
        send("BravimexClick", "text" to text)

    /**
     * The game form of BravimexClick.
     */
    @JvmStatic
    fun trackBravimexClick(gameName: Any?, gameId: Any?, text: Any?) =
        send("BravimexClick", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * BriefClick has three shapes, told apart by argument count (9, 11 and 13). This one ends with
     * text2 and download_status.
     */
    @JvmStatic
    fun trackBriefClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, briefName: Any?, sequence: Any?, text2: Any?, downloadStatus: Any?) =
        send("BriefClick", "game_id" to gameId, "game_name" to gameName, "game_status" to gameStatus, "text" to text, "module_type" to moduleType, "brief_name" to briefName, "sequence" to sequence, "text2" to text2, "download_status" to downloadStatus)

    /**
     * The eleven-argument BriefClick adds index1 and link_text.
     */
    @JvmStatic
    fun trackBriefClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, briefName: Any?, sequence: Any?, text2: Any?, index1: Any?, linkText: Any?, downloadStatus: Any?) =
        send("BriefClick", "game_id" to gameId, "game_name" to gameName, "game_status" to gameStatus, "text" to text, "module_type" to moduleType, "brief_name" to briefName, "sequence" to sequence, "text2" to text2, "index1" to index1, "link_text" to linkText, "download_status" to downloadStatus)

    /**
     * The thirteen-argument BriefClick uses download_status_text rather than download_status.
     */
    @JvmStatic
    fun trackBriefClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, briefName: Any?, sequence: Any?, awardTitle: Any?, index1: Any?, linkId: Any?, linkType: Any?, url: Any?, downloadStatusText: Any?) =
        send("BriefClick", "game_id" to gameId, "game_name" to gameName, "game_status" to gameStatus, "text" to text, "module_type" to moduleType, "brief_name" to briefName, "sequence" to sequence, "award_title" to awardTitle, "index1" to index1, "link_id" to linkId, "link_type" to linkType, "url" to url, "download_status_text" to downloadStatusText)

    /**
     * The flag goes under is_forced_to_certificate.
     */
    @JvmStatic
    fun trackCertificateForced(isForcedToCertificate: Any?) =
        send("CertificateForced", "is_forced_to_certificate" to isForcedToCertificate)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun trackChangeAvatarClick(text: Any?) =
        send("ChangeAvatarClick", "text" to text)

    /**
     * The one-argument Click; it takes Any?, so a call with one String also lands here.
     */
    @JvmStatic
    fun trackClick(text: Any?) =
        send("Click", "text" to text)

    /**
     * The Click shape with item title, label, id and simple_name.
     */
    @JvmStatic
    fun trackClick(text: Any?, itemTitle: Any?, filterHtmlLabel: Any?, itemId: Any?, simpleName: Any?) =
        send("Click", "text" to text, "item_title" to itemTitle, "filter_html_label" to filterHtmlLabel, "item_id" to itemId, "simple_name" to simpleName)

    /**
     * The Click shape with entrance, block and collection.
     */
    @JvmStatic
    fun trackClick(entrance: Any?, blockName: Any?, blockId: Any?, collectionName: Any?, collectionId: Any?, text: Any?) =
        send("Click", "entrance" to entrance, "block_name" to blockName, "block_id" to blockId, "collection_name" to collectionName, "collection_id" to collectionId, "text" to text)

    /**
     * The Click shape with entrance, concern and game; dataPosition1 goes under data_position1.
     */
    @JvmStatic
    fun trackClick(entrance: Any?, concernId: Any?, concernType: Any?, dataPosition1: Any?, text: Any?, gameId: Any?, gameName: Any?) =
        send("Click", "entrance" to entrance, "concern_id" to concernId, "concern_type" to concernType, "data_position1" to dataPosition1, "text" to text, "game_id" to gameId, "game_name" to gameName)

    /**
     * Forwards to the long logGameDetailModuleClick: infoTitle becomes module_name, and
     * downloadStatusText becomes download_status. The content and related keys go out empty.
     */
    @JvmStatic
    fun trackClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, infoTitle: Any?, sequence: Any?, downloadStatusText: Any?) =
        logGameDetailModuleClick(gameId, gameName, gameStatus, text, moduleType, infoTitle, sequence, downloadStatusText = downloadStatusText)

    /**
     * Forwards like the overload above. entityTitle becomes module_name and text2 becomes
     * content_title.
     */
    @JvmStatic
    fun trackClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, entityTitle: Any?, sequence: Any?, text2: Any?, downloadStatusText: Any?) =
        logGameDetailModuleClick(gameId, gameName, gameStatus, text, moduleType, entityTitle, sequence, text2, downloadStatusText = downloadStatusText)

    /**
     * Forwards with columnTitle as module_name, text2 as content_title and text3 as
     * content_position. typeValue, link and text4 fill related_type, related_content and
     * related_title; download_status goes out empty.
     */
    @JvmStatic
    fun trackClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, columnTitle: Any?, sequence: Any?, text2: Any?, text3: Any?, typeValue: Any?, link: Any?, text4: Any?, gameType: Any?) =
        logGameDetailModuleClick(gameId, gameName, gameStatus, text, moduleType, columnTitle, sequence, text2, text3, typeValue, link, text4, gameType = gameType)

    /**
     * The caller names the event, with the page name and an id.
     */
    @JvmStatic
    fun trackClickWithIds(event: String, pageName: Any?, id: Any?) =
        send(event, "page_name" to pageName, "id" to id)

    /**
     * The same form with two ids, selected_border_id and get_id.
     */
    @JvmStatic
    fun trackClickWithIds(event: String, pageName: Any?, selectedBorderId: Any?, getId: Any?) =
        send(event, "page_name" to pageName, "selected_border_id" to selectedBorderId, "get_id" to getId)

    /**
     * The content and community fields go with the game id and two texts.
     */
    @JvmStatic
    fun trackCollect(authId: Any?, content: Any?, communityName: Any?, communityTitle: Any?, questionType: Any?, gameId: Any?, text: Any?, text2: Any?) =
        send("Collect", "auth_id" to authId, "content" to content, "community_name" to communityName, "community_title" to communityTitle, "question_type" to questionType, "game_id" to gameId, "text" to text, "text2" to text2)

    /**
     * The other CollectionClick shape, with link target and source keys instead of
     * logCollectionClick's collection keys.
     */
    @JvmStatic
    fun trackCollectionClick(contentId: Any?, linkType: Any?, linkTargetId: Any?, linkTargetName: Any?, location: Any?, blockId: Any?, sourceBelow: Any?, belowPayload: Any?) =
        send("CollectionClick", "content_id" to contentId, "link_type" to linkType, "link_target_id" to linkTargetId, "link_target_name" to linkTargetName, "location" to location, "block_id" to blockId, "source_below" to sourceBelow, "below_payload" to belowPayload)

    /**
     * The collection, block, entrance and game are followed by the detail's content, summary, link
     * type, name and sequence.
     */
    @JvmStatic
    fun trackCollectionDetailClick(collectionId: Any?, collectionName: Any?, blockId: Any?, blockName: Any?, entrance: Any?, collectionType: Any?, gameId: Any?, content: Any?, summary: Any?, linkType: Any?, detailName: Any?, sequence: Any?) =
        send("CollectionDetailClick", "collection_id" to collectionId, "collection_name" to collectionName, "block_id" to blockId, "block_name" to blockName, "entrance" to entrance, "collection_type" to collectionType, "game_id" to gameId, "content" to content, "summary" to summary, "link_type" to linkType, "detail_name" to detailName, "sequence" to sequence)

    /**
     * lastVisibleItem1 goes under last_visible_item1.
     */
    @JvmStatic
    fun trackCollectionScroll(subjectId: Any?, subjectName: Any?, blockId: Any?, blockName: Any?, entrance: Any?, blockType: Any?, contentId: Any?, contentName: Any?, buttonName: Any?, lastVisibleItem1: Any?) =
        send("CollectionScroll", "subject_id" to subjectId, "subject_name" to subjectName, "block_id" to blockId, "block_name" to blockName, "entrance" to entrance, "block_type" to blockType, "content_id" to contentId, "content_name" to contentName, "button_name" to buttonName, "last_visible_item1" to lastVisibleItem1)

    /**
     * The search key and type.
     */
    @JvmStatic
    fun trackContentSearch(searchKey: Any?, searchType: Any?) =
        send("ContentSearch", "search_key" to searchKey, "search_type" to searchType)

    /**
     * ColumnClick is also sent by logColumnClick, which names the column by column_name rather
     * than column_title.
     */
    @JvmStatic
    fun trackColumnClick(gameName: Any?, gameId: Any?, displayText: Any?, columnTitle: Any?, columnId: Any?, linkName: Any?, linkUrl: Any?, linkId: Any?) =
        send("ColumnClick", "game_name" to gameName, "game_id" to gameId, "display_text" to displayText, "column_title" to columnTitle, "column_id" to columnId, "link_name" to linkName, "link_url" to linkUrl, "link_id" to linkId)

    /**
     * The column collection title goes with the subject id and topic type.
     */
    @JvmStatic
    fun trackColumnGameClick(gameName: Any?, gameId: Any?, subjectId: Any?, columnCollectionTitle: Any?, text: Any?, topicType: Any?) =
        send("ColumnGameClick", "game_name" to gameName, "game_id" to gameId, "subject_id" to subjectId, "column_collection_title" to columnCollectionTitle, "text" to text, "topic_type" to topicType)

    /**
     * The subject and the tab, each described by two values.
     */
    @JvmStatic
    fun trackColumnSelected(subjectName: Any?, subjectTitle: Any?, tabTitle: Any?, tabSource: Any?) =
        send("ColumnSelected", "subject_name" to subjectName, "subject_title" to subjectTitle, "tab_title" to tabTitle, "tab_source" to tabSource)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackComments(gameName: Any?, gameId: Any?) =
        send("Comments", "game_name" to gameName, "game_id" to gameId)

    /**
     * The block and the module, each described by name and type.
     */
    @JvmStatic
    fun trackCommonContentClick(blockName: Any?, blockType: Any?, blockLocation: Any?, parentTypeName: Any?, moduleName: Any?, moduleType: Any?) =
        send("CommonContentClick", "block_name" to blockName, "block_type" to blockType, "block_location" to blockLocation, "parent_type_name" to parentTypeName, "module_name" to moduleName, "module_type" to moduleType)

    /**
     * The module is reported with a sub-module and supSequence beside the entity.
     */
    @JvmStatic
    fun trackComponentClick(gameId: Any?, gameName: Any?, gameType: Any?, text: Any?, moduleType: Any?, moduleName: Any?, sequence: Any?, subModuleName: Any?, supSequence: Any?, entityId: Any?, entityName: Any?, entityName2: Any?, gameStatus: Any?) =
        send("ComponentClick", "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "text" to text, "module_type" to moduleType, "module_name" to moduleName, "sequence" to sequence, "sub_module_name" to subModuleName, "sup_sequence" to supSequence, "entity_id" to entityId, "entity_name" to entityName, "entity_name2" to entityName2, "game_status" to gameStatus)

    /**
     * ContentCardClick has two shapes; this one names the card by title and link.
     */
    @JvmStatic
    fun trackContentCardClick(title: Any?, gameName: Any?, gameId: Any?, linkType: Any?, linkUrl: Any?, linkTitle: Any?) =
        send("ContentCardClick", "title" to title, "game_name" to gameName, "game_id" to gameId, "link_type" to linkType, "link_url" to linkUrl, "link_title" to linkTitle)

    /**
     * The longer ContentCardClick, with the game's pro and mini-game variants, tab, sort and link
     * path.
     */
    @JvmStatic
    fun trackContentCardClick(gameName: Any?, gameId: Any?, gamePro: Any?, gameProId: Any?, gameProName: Any?, gameMiniGame: Any?, gameMiniGameId: Any?, gameMiniGameName: Any?, tabName: Any?, sortMode: Any?, location: Any?, title: Any?, linkType: Any?, linkId: Any?, linkPath: Any?) =
        send("ContentCardClick", "game_name" to gameName, "game_id" to gameId, "game_pro" to gamePro, "game_pro_id" to gameProId, "game_pro_name" to gameProName, "game_mini_game" to gameMiniGame, "game_mini_game_id" to gameMiniGameId, "game_mini_game_name" to gameMiniGameName, "tab_name" to tabName, "sort_mode" to sortMode, "location" to location, "title" to title, "link_type" to linkType, "link_id" to linkId, "link_path" to linkPath)

    /**
     * The four-argument ContentClick, with entity and filter keys.
     */
    @JvmStatic
    fun trackContentClick(entityType: Any?, entityId: Any?, userId: Any?, filterTypeName: Any?) =
        send("ContentClick", "entity_type" to entityType, "entity_id" to entityId, "user_id" to userId, "filter_type_name" to filterTypeName)

    /**
     * The eight-argument ContentClick, with entity link and data keys.
     */
    @JvmStatic
    fun trackContentClick(entityId: Any?, entityLinkType: Any?, link: Any?, entityLinkText: Any?, dataName: Any?, dataId: Any?, text: Any?, text2: Any?) =
        send("ContentClick", "entity_id" to entityId, "entity_link_type" to entityLinkType, "link" to link, "entity_link_text" to entityLinkText, "data_name" to dataName, "data_id" to dataId, "text" to text, "text2" to text2)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackDorsania(gameName: Any?, gameId: Any?) =
        send("Dorsania", "game_name" to gameName, "game_id" to gameId)

    /**
     * The game and the tapped text.
     */
    @JvmStatic
    fun trackDorsaniaClick(gameName: Any?, gameId: Any?, text: Any?) =
        send("DorsaniaClick", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * application and down are passed unconverted.
     */
    @JvmStatic
    fun trackDownload(application: Any?, down: Any?, text: Any?) =
        send("Download", "application" to application, "down" to down, "text" to text)

    /**
     * The download name with two texts.
     */
    @JvmStatic
    fun trackDownloadEvent(gameId: Any?, downloadName: Any?, text: Any?, text2: Any?) =
        send("DownloadEvent", "game_id" to gameId, "download_name" to downloadName, "text" to text, "text2" to text2)

    /**
     * The search source and key that gave no result.
     */
    @JvmStatic
    fun trackEmptyResult(fromValue: Any?, searchKey: Any?) =
        send("EmptyResult", "from_value" to fromValue, "search_key" to searchKey)

    /**
     * entrance is the only field.
     */
    @JvmStatic
    fun trackEnter(entrance: Any?) =
        send("Enter", "entrance" to entrance)

    /**
     * json is passed unconverted, not parsed or flattened.
     */
    @JvmStatic
    fun trackEventWithJson(text: Any?, json: Any?) =
        send("EventWithJson", "text" to text, "json" to json)

    /**
     * The module and the exposed item, each described by name and id, with sequence and page
     * position.
     */
    @JvmStatic
    fun trackExposureEvent(location: Any?, entrance: Any?, entranceId: Any?, moduleName: Any?, moduleId: Any?, exposureSequence: Any?, exposureType: Any?, exposureName: Any?, exposureId: Any?, pagePosition: Any?) =
        send("ExposureEvent", "location" to location, "entrance" to entrance, "entrance_id" to entranceId, "module_name" to moduleName, "module_id" to moduleId, "exposure_sequence" to exposureSequence, "exposure_type" to exposureType, "exposure_name" to exposureName, "exposure_id" to exposureId, "page_position" to pagePosition)

    /**
     * The caller names the event. The eight-argument String form below sends FloatingWindowClick
     * itself with other keys.
     */
    @JvmStatic
    fun trackFloatingWindowClick(event: String, label: Any?, gameName: Any?, speed: Any?, style: Any?, action: Any?, typeValue: Any?, gameId: Any?) =
        send(event, "label" to label, "game_name" to gameName, "speed" to speed, "style" to style, "action" to action, "type_value" to typeValue, "game_id" to gameId)

    /**
     * The thirteen-argument FloatingWindowClick, with page and link keys.
     */
    @JvmStatic
    fun trackFloatingWindowClick(text: Any?, text2: Any?, text3: Any?, bottomTab: Any?, multiTabId: Any?, multiTabName: Any?, position: Any?, customPageId: Any?, customPageName: Any?, moduleType: Any?, link: Any?, linkType: Any?, linkText: Any?) =
        send("FloatingWindowClick", "text" to text, "text2" to text2, "text3" to text3, "bottom_tab" to bottomTab, "multi_tab_id" to multiTabId, "multi_tab_name" to multiTabName, "position" to position, "custom_page_id" to customPageId, "custom_page_name" to customPageName, "module_type" to moduleType, "link" to link, "link_type" to linkType, "link_text" to linkText)

    /**
     * The caller names the event, with the same speed, style and action keys as the click form.
     */
    @JvmStatic
    fun trackFloatingWindowShow(event: String, typeValue: Any?, speed: Any?, style: Any?, action: Any?, gameId: Any?, gameName: Any?) =
        send(event, "type_value" to typeValue, "speed" to speed, "style" to style, "action" to action, "game_id" to gameId, "game_name" to gameName)

    /**
     * Two texts with the forum id and type.
     */
    @JvmStatic
    fun trackForumEvent(text: Any?, text2: Any?, forumId: Any?, bbsType: Any?) =
        send("ForumEvent", "text" to text, "text2" to text2, "forum_id" to forumId, "bbs_type" to bbsType)

    /**
     * The forum name and a text.
     */
    @JvmStatic
    fun trackForumType(forumName: Any?, text: Any?) =
        send("ForumType", "forum_name" to forumName, "text" to text)

    /**
     * The link is described by type, link and text.
     */
    @JvmStatic
    fun trackFunctionClick(text: Any?, entityTitle: Any?, linkType: Any?, link: Any?, linkText: Any?) =
        send("FunctionClick", "text" to text, "entity_title" to entityTitle, "link_type" to linkType, "link" to link, "link_text" to linkText)

    /**
     * The special item is described by name and id; trackData is passed unconverted.
     */
    @JvmStatic
    fun trackGameClick(specialName: Any?, specialId: Any?, pageId: Any?, pageName: Any?, pageType: Any?, sourceType: Any?, linkType: Any?, trackData: Any?) =
        send("GameClick", "special_name" to specialName, "special_id" to specialId, "page_id" to pageId, "page_name" to pageName, "page_type" to pageType, "source_type" to sourceType, "link_type" to linkType, "track_data" to trackData)

    /** The create button of the game collection editor, opened from entrance. */
    @JvmStatic
    fun logGameCollectionCreateClick(entrance: Any?) = send("GameCollectionCreateClick", "entrance" to entrance)

    /** A game collection posted to an activity, with its games' ids and title. */
    @JvmStatic
    fun logGameCollectionActivityPost(gameIds: List<String>?, title: Any?, activityName: Any?) = send(
        "GameCollectionActivityPost", "game_ids" to gameIds?.joinToString(","), "title" to title, "activity_name" to activityName
    )

    /** A contribution (a game collection added to a game or an activity) posted from page. */
    @JvmStatic
    fun logContribution(
        page: Any?, projectId: Any?, projectName: Any?, pageId: Any?, pageName: Any?, activityId: Any?, activityName: Any?
    ) = send(
        "Contribution", "page" to page, "project_id" to projectId, "project_name" to projectName, "page_id" to pageId,
        "page_name" to pageName, "activity_id" to activityId, "activity_name" to activityName
    )

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackGameCollectionSquareClick(gameName: Any?, gameId: Any?) =
        send("GameCollectionSquareClick", "game_name" to gameName, "game_id" to gameId)

    /**
     * Forwards unchanged to the three-argument logGameDetailClick.
     */
    @JvmStatic
    fun trackGameDetailClick(gameName: Any?, gameId: Any?, text: Any?) =
        logGameDetailClick(gameName, gameId, text)

    /**
     * Forwards to the ten-argument logGameDetailClick, where downloadButtonText becomes
     * download_status.
     */
    @JvmStatic
    fun trackGameDetailClick(gameId: Any?, gameName: Any?, gameCategory: Any?, text: Any?, text2: Any?, text3: Any?, text4: Any?, text5: Any?, text6: Any?, downloadButtonText: Any?) =
        logGameDetailClick(gameId, gameName, gameCategory, text, text2, text3, text4, text5, text6, downloadButtonText)

    /**
     * A third GameDetailClick shape, with action, url, title, sub_title and extras.
     */
    @JvmStatic
    fun trackGameDetailClick(gameId: Any?, gameName: Any?, gameCategory: Any?, text: Any?, text2: Any?, text3: Any?, text4: Any?, action: Any?, url: Any?, title: Any?, subTitle: Any?, extras: Any?) =
        send("GameDetailClick", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "text" to text, "text2" to text2, "text3" to text3, "text4" to text4, "action" to action, "url" to url, "title" to title, "sub_title" to subTitle, "extras" to extras)

    /**
     * Forwards to the long logGameDetailModuleClick. gameStatus moves to the third slot, and
     * entityTitle, position1, text2, entityId and entityTitle2 fill content_title,
     * content_position, related_type, related_content and related_title; gameType goes by name.
     */
    @JvmStatic
    fun trackGameDetailModuleClick(gameId: Any?, gameName: Any?, gameType: Any?, text: Any?, moduleType: Any?, moduleName: Any?, sequence: Any?, entityTitle: Any?, position1: Any?, text2: Any?, entityId: Any?, entityTitle2: Any?, gameStatus: Any?) =
        logGameDetailModuleClick(gameId, gameName, gameStatus, text, moduleType, moduleName, sequence, entityTitle, position1, text2, entityId, entityTitle2, gameType = gameType)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackGameDetailPageView(gameName: Any?, gameId: Any?) =
        send("GameDetailPageView", "game_name" to gameName, "game_id" to gameId)

    /**
     * The same keys as trackDownloadEvent, plus text3.
     */
    @JvmStatic
    fun trackGameInstall(gameId: Any?, downloadName: Any?, text: Any?, text2: Any?, text3: Any?) =
        send("GameInstall", "game_id" to gameId, "download_name" to downloadName, "text" to text, "text2" to text2, "text3" to text3)

    /**
     * The collection goes under game_list_collection_ keys, as in logGameCollectionListClick.
     */
    @JvmStatic
    fun trackGameListCollectionClick(entrance: Any?, blockName: Any?, blockId: Any?, gameListCollectionName: Any?, gameListCollectionId: Any?, text: Any?) =
        send("GameListCollectionClick", "entrance" to entrance, "block_name" to blockName, "block_id" to blockId, "game_list_collection_name" to gameListCollectionName, "game_list_collection_id" to gameListCollectionId, "text" to text)

    /**
     * eventName is sent as a field named event_name; the event itself is GridClick.
     */
    @JvmStatic
    fun trackGridClick(eventName: Any?, topicId: Any?, topicName: Any?, gridSubjectId: Any?, gridSubjectName: Any?, gridIndex: Any?, gridObjectName: Any?, gridObjectId: Any?, gridObjectType: Any?, subjectTag: Any?) =
        send("GridClick", "event_name" to eventName, "topic_id" to topicId, "topic_name" to topicName, "grid_subject_id" to gridSubjectId, "grid_subject_name" to gridSubjectName, "grid_index" to gridIndex, "grid_object_name" to gridObjectName, "grid_object_id" to gridObjectId, "grid_object_type" to gridObjectType, "subject_tag" to subjectTag)

    /**
     * The category's id and name.
     */
    @JvmStatic
    fun trackHelpCategoryMoreClick(helpCategoryId: Any?, helpCategoryName: Any?) =
        send("HelpCategoryMoreClick", "help_category_id" to helpCategoryId, "help_category_name" to helpCategoryName)

    /**
     * The same kinds of values as the five-argument Click, under help keys.
     */
    @JvmStatic
    fun trackHelpClick(text: Any?, entityId: Any?, filterHtmlLabel: Any?, helpCategoryId: Any?, simpleName: Any?) =
        send("HelpClick", "text" to text, "entity_id" to entityId, "filter_html_label" to filterHtmlLabel, "help_category_id" to helpCategoryId, "simple_name" to simpleName)

    /**
     * The label is described by type, key and value, with its item index.
     */
    @JvmStatic
    fun trackInterestLabelClick(itemIndex: Any?, labelType: Any?, labelKey: Any?, labelValue: Any?, text: Any?) =
        send("InterestLabelClick", "item_index" to itemIndex, "label_type" to labelType, "label_key" to labelKey, "label_value" to labelValue, "text" to text)

    /**
     * json is passed unconverted.
     */
    @JvmStatic
    fun trackJsonEvent(text: Any?, json: Any?) =
        send("JsonEvent", "text" to text, "json" to json)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackLatestService(gameName: Any?, gameId: Any?) =
        send("LatestService", "game_name" to gameName, "game_id" to gameId)

    /**
     * The name, the id and the tapped text.
     */
    @JvmStatic
    fun trackLatestServiceClick(name: Any?, id: Any?, text: Any?) =
        send("LatestServiceClick", "name" to name, "id" to id, "text" to text)

    /**
     * value and name are passed as given.
     */
    @JvmStatic
    fun trackLaunchSubscribeCancel(value: Any?, name: Any?) =
        send("LaunchSubscribeCancel", "value" to value, "name" to name)

    /**
     * LinkClick has three shapes; this one has only the link's id, type and name.
     */
    @JvmStatic
    fun trackLinkClick(linkId: Any?, linkType: Any?, linkName: Any?) =
        send("LinkClick", "link_id" to linkId, "link_type" to linkType, "link_name" to linkName)

    /**
     * The LinkClick shape with the game, alias and url.
     */
    @JvmStatic
    fun trackLinkClick(gameId: Any?, gameName: Any?, alias: Any?, typeValue: Any?, entityType: Any?, url: Any?) =
        send("LinkClick", "game_id" to gameId, "game_name" to gameName, "alias" to alias, "type_value" to typeValue, "entity_type" to entityType, "url" to url)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun trackListScroll() =
        send("ListScroll")

    /**
     * login is passed unconverted.
     */
    @JvmStatic
    fun trackLoginState(entrance: Any?, login: Any?) =
        send("LoginState", "entrance" to entrance, "login" to login)

    /**
     * Forwards with both values null, so the sent visibility and text are empty.
     */
    @JvmStatic
    fun trackMessageCenterClick() =
        logMessageCenterClick(null, null)

    /**
     * The MessageClick shape with track_ keys.
     */
    @JvmStatic
    fun trackMessageClick(trackModule: Any?, trackPosition: Any?, trackElement: Any?, trackLabel: Any?, text: Any?) =
        send("MessageClick", "track_module" to trackModule, "track_position" to trackPosition, "track_element" to trackElement, "track_label" to trackLabel, "text" to text)

    /**
     * Forwards to the long logGameDetailModuleClick with content as module_name and downloadStatus
     * as download_status.
     */
    @JvmStatic
    fun trackModuleClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, content: Any?, sequence: Any?, downloadStatus: Any?) =
        logGameDetailModuleClick(gameId, gameName, gameStatus, text, moduleType, content, sequence, downloadStatusText = downloadStatus)

    /**
     * Forwards like the overload above, with text2 and position1 as content_title and
     * content_position.
     */
    @JvmStatic
    fun trackModuleClick(gameId: Any?, gameName: Any?, gameStatus: Any?, text: Any?, moduleType: Any?, content: Any?, sequence: Any?, text2: Any?, position1: Any?, downloadStatus: Any?) =
        logGameDetailModuleClick(gameId, gameName, gameStatus, text, moduleType, content, sequence, text2, position1, downloadStatusText = downloadStatus)

    /**
     * The ModuleClick shape with game, source, module order and clicked item.
     */
    @JvmStatic
    fun trackModuleClick(gameId: Any?, gameName: Any?, gameType: Any?, sourceType: Any?, moduleType: Any?, moduleName: Any?, moduleOrder: Any?, clickItemType: Any?, clickItemId: Any?, clickItemName: Any?, pageTitle: Any?) =
        send("ModuleClick", "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "source_type" to sourceType, "module_type" to moduleType, "module_name" to moduleName, "module_order" to moduleOrder, "click_item_type" to clickItemType, "click_item_id" to clickItemId, "click_item_name" to clickItemName, "page_title" to pageTitle)

    /**
     * Sends ModuleItemClick with the entrance path, the sub-module and the link.
     */
    @JvmStatic
    fun trackModuleItemClick(gameId: Any?, gameName: Any?, gameStatus: Any?, entrancePath: Any?, moduleType: Any?, moduleName: Any?, moduleSequence: Any?, subModuleName: Any?, sequence: Any?, linkType: Any?, linkId: Any?, linkText: Any?, downloadStatusText: Any?) =
        send("ModuleItemClick", "game_id" to gameId, "game_name" to gameName, "game_status" to gameStatus, "entrance_path" to entrancePath, "module_type" to moduleType, "module_name" to moduleName, "module_sequence" to moduleSequence, "sub_module_name" to subModuleName, "sequence" to sequence, "link_type" to linkType, "link_id" to linkId, "link_text" to linkText, "download_status_text" to downloadStatusText)

    /**
     * The current category's id and name.
     */
    @JvmStatic
    fun trackMoreClick(currentCategoryId: Any?, currentCategoryName: Any?) =
        send("MoreClick", "current_category_id" to currentCategoryId, "current_category_name" to currentCategoryName)

    /**
     * entity_id is the only field.
     */
    @JvmStatic
    fun trackNews(entityId: Any?) =
        send("News", "entity_id" to entityId)

    /**
     * PackageCheck has a five-argument shape, an eight-argument shape with the item and link, and
     * the caller-named trackPackageCheck.
     */
    @JvmStatic
    fun trackPackageCheck(text: Any?, gameId: Any?, gameName: Any?, gameCategory: Any?, text2: Any?) =
        send("PackageCheck", "text" to text, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "text2" to text2)

    /**
     * The eight-argument PackageCheck, with the item and link type.
     */
    @JvmStatic
    fun trackPackageCheck(text: Any?, gameId: Any?, gameName: Any?, gameCategory: Any?, text2: Any?, itemType: Any?, itemName: Any?, linkType: Any?) =
        send("PackageCheck", "text" to text, "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "text2" to text2, "item_type" to itemType, "item_name" to itemName, "link_type" to linkType)

    /**
     * Sends PackageCheckShow with generic keys: id, name and category.
     */
    @JvmStatic
    fun trackPackageCheckShow(id: Any?, name: Any?, category: Any?) =
        send("PackageCheckShow", "id" to id, "name" to name, "category" to category)

    /**
     * The page, a text and the entity title.
     */
    @JvmStatic
    fun trackPageEvent(pageName: Any?, pageId: Any?, text: Any?, entityTitle: Any?) =
        send("PageEvent", "page_name" to pageName, "page_id" to pageId, "text" to text, "entity_title" to entityTitle)

    /**
     * Four texts under text to text4.
     */
    @JvmStatic
    fun trackPersonalHomeClick(text: Any?, text2: Any?, text3: Any?, text4: Any?) =
        send("PersonalHomeClick", "text" to text, "text2" to text2, "text3" to text3, "text4" to text4)

    /**
     * The page is described by name, id and business id, followed by the pk and the link.
     */
    @JvmStatic
    fun trackPkJump(pageName: Any?, pageId: Any?, pageBusinessId: Any?, id: Any?, title: Any?, text: Any?, linkType: Any?, url: Any?, linkTitle: Any?, text2: Any?) =
        send("PkJump", "page_name" to pageName, "page_id" to pageId, "page_business_id" to pageBusinessId, "id" to id, "title" to title, "text" to text, "link_type" to linkType, "url" to url, "link_title" to linkTitle, "text2" to text2)

    /**
     * The game id and the click location go with the pk.
     */
    @JvmStatic
    fun trackPkVote(pageName: Any?, pageId: Any?, pageBusinessId: Any?, id: Any?, title: Any?, gameId: Any?, clickLocation: Any?) =
        send("PkVote", "page_name" to pageName, "page_id" to pageId, "page_business_id" to pageBusinessId, "id" to id, "title" to title, "game_id" to gameId, "click_location" to clickLocation)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackPopupExpand(gameName: Any?, gameId: Any?) =
        send("PopupExpand", "game_name" to gameName, "game_id" to gameId)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun trackPopupShown() =
        send("PopupShown")

    /**
     * The same keys as trackQuestionEntrance and trackVideoEntrance, under PostEntrance.
     */
    @JvmStatic
    fun trackPostEntrance(entrance: Any?, forumName: Any?, bbsType: Any?) =
        send("PostEntrance", "entrance" to entrance, "forum_name" to forumName, "bbs_type" to bbsType)

    /**
     * text is the only field.
     */
    @JvmStatic
    fun trackPreferenceSettingClick(text: Any?) =
        send("PreferenceSettingClick", "text" to text)

    /**
     * The same keys as trackPostEntrance, under QuestionEntrance.
     */
    @JvmStatic
    fun trackQuestionEntrance(entrance: Any?, forumName: Any?, bbsType: Any?) =
        send("QuestionEntrance", "entrance" to entrance, "forum_name" to forumName, "bbs_type" to bbsType)

    /**
     * The caller names the event. Two game ids are sent, the second as game_id2, with the download
     * name.
     */
    @JvmStatic
    fun trackRecommendPopup(event: String, recommendPopupId: Any?, gameId: Any?, gameName: Any?, linkType: Any?, linkName: Any?, gameId2: Any?, downloadName: Any?) =
        send(event, "recommend_popup_id" to recommendPopupId, "game_id" to gameId, "game_name" to gameName, "link_type" to linkType, "link_name" to linkName, "game_id2" to gameId2, "download_name" to downloadName)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackRecommendedGames(gameName: Any?, gameId: Any?) =
        send("RecommendedGames", "game_name" to gameName, "game_id" to gameId)

    /**
     * The whole entity and event objects are passed unconverted as values.
     */
    @JvmStatic
    fun trackReserve(gameEntity: Any?, exposureEvent: Any?) =
        send("Reserve", "game_entity" to gameEntity, "exposure_event" to exposureEvent)

    /**
     * The download entity object is passed unconverted.
     */
    @JvmStatic
    fun trackRestartClick(downloadEntity: Any?, text: Any?) =
        send("RestartClick", "download_entity" to downloadEntity, "text" to text)

    /**
     * The same keys as trackRestartClick, under RestartSourceClick.
     */
    @JvmStatic
    fun trackRestartSourceClick(downloadEntity: Any?, text: Any?) =
        send("RestartSourceClick", "download_entity" to downloadEntity, "text" to text)

    /**
     * Search has three shapes, with 2, 4 and 6 arguments.
     */
    @JvmStatic
    fun trackSearch(searchKey: Any?, text: Any?) =
        send("Search", "search_key" to searchKey, "text" to text)

    /**
     * The four-argument Search, with query in place of search_key.
     */
    @JvmStatic
    fun trackSearch(query: Any?, itemTitle: Any?, filterHtmlLabel: Any?, itemId: Any?) =
        send("Search", "query" to query, "item_title" to itemTitle, "filter_html_label" to filterHtmlLabel, "item_id" to itemId)

    /**
     * The six-argument Search; trackSearchClick sends the same keys under SearchClick.
     */
    @JvmStatic
    fun trackSearch(text: Any?, searchKey: Any?, value: Any?, text2: Any?, gameId: Any?, gameName: Any?) =
        send("Search", "text" to text, "search_key" to searchKey, "value" to value, "text2" to text2, "game_id" to gameId, "game_name" to gameName)

    /**
     * The same keys as the six-argument trackSearch.
     */
    @JvmStatic
    fun trackSearchClick(text: Any?, searchKey: Any?, value: Any?, text2: Any?, gameId: Any?, gameName: Any?) =
        send("SearchClick", "text" to text, "search_key" to searchKey, "value" to value, "text2" to text2, "game_id" to gameId, "game_name" to gameName)

    /**
     * The search key here goes under "key", as in the other search list events.
     */
    @JvmStatic
    fun trackSearchGameListClick(pageName: Any?, pageId: Any?, key: Any?, searchType: Any?, typeLocation: Any?, collectionId: Any?, htmlToPlainText: Any?, position: Any?) =
        send("SearchGameListClick", "page_name" to pageName, "page_id" to pageId, "key" to key, "search_type" to searchType, "type_location" to typeLocation, "collection_id" to collectionId, "html_to_plain_text" to htmlToPlainText, "position" to position)

    /**
     * isEmpty is passed unconverted.
     */
    @JvmStatic
    fun trackSearchGameListResult(pageName: Any?, pageId: Any?, location: Any?, key: Any?, searchType: Any?, isEmpty: Any?) =
        send("SearchGameListResult", "page_name" to pageName, "page_id" to pageId, "location" to location, "key" to key, "search_type" to searchType, "is_empty" to isEmpty)

    /**
     * from_value and the search key.
     */
    @JvmStatic
    fun trackSearchPage(fromValue: Any?, searchKey: Any?) =
        send("SearchPage", "from_value" to fromValue, "search_key" to searchKey)

    /**
     * The search type goes under to_track_search_type.
     */
    @JvmStatic
    fun trackSearchResult(pageName: Any?, pageId: Any?, sourceEntrance: Any?, searchKey: Any?, toTrackSearchType: Any?, isNotEmpty: Any?) =
        send("SearchResult", "page_name" to pageName, "page_id" to pageId, "source_entrance" to sourceEntrance, "search_key" to searchKey, "to_track_search_type" to toTrackSearchType, "is_not_empty" to isNotEmpty)

    /**
     * The same keys as trackSearchResult, under SecondarySearchResult.
     */
    @JvmStatic
    fun trackSecondarySearchResult(pageName: Any?, pageId: Any?, sourceEntrance: Any?, searchKey: Any?, toTrackSearchType: Any?, isNotEmpty: Any?) =
        send("SecondarySearchResult", "page_name" to pageName, "page_id" to pageId, "source_entrance" to sourceEntrance, "search_key" to searchKey, "to_track_search_type" to toTrackSearchType, "is_not_empty" to isNotEmpty)

    /**
     * The name, the game id and a text.
     */
    @JvmStatic
    fun trackServerCalendar(name: Any?, gameId: Any?, text: Any?) =
        send("ServerCalendar", "name" to name, "game_id" to gameId, "text" to text)

    /**
     * The subject id and the gallery title are each sent twice, the second time with a 2 suffix.
     */
    @JvmStatic
    fun trackShowCollection(text: Any?, subjectId: Any?, galleryGameSubjectTitle: Any?, galleryGameSubjectTitle2: Any?, text2: Any?, subjectId2: Any?, text3: Any?, topicType: Any?) =
        send("ShowCollection", "text" to text, "subject_id" to subjectId, "gallery_game_subject_title" to galleryGameSubjectTitle, "gallery_game_subject_title2" to galleryGameSubjectTitle2, "text2" to text2, "subject_id2" to subjectId2, "text3" to text3, "topic_type" to topicType)

    /**
     * The game and the tapped text.
     */
    @JvmStatic
    fun trackSkipRating(gameName: Any?, gameId: Any?, text: Any?) =
        send("SkipRating", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * stay_time and the entity name.
     */
    @JvmStatic
    fun trackStay(stayTime: Any?, entityName: Any?) =
        send("Stay", "stay_time" to stayTime, "entity_name" to entityName)

    /**
     * Two collection names are sent, the second as game_collection_name2.
     */
    @JvmStatic
    fun trackTabSelect(gameCollectionName: Any?, gameCollectionId: Any?, gameCollectionName2: Any?) =
        send("TabSelect", "game_collection_name" to gameCollectionName, "game_collection_id" to gameCollectionId, "game_collection_name2" to gameCollectionName2)

    /**
     * The TabSelected shape with the search key and tab name.
     */
    @JvmStatic
    fun trackTabSelected(searchKey: Any?, tabName: Any?) =
        send("TabSelected", "search_key" to searchKey, "tab_name" to tabName)

    /**
     * The TagClick shape with tag_id, tag_name and color.
     */
    @JvmStatic
    fun trackTagClick(gameId: Any?, gameName: Any?, tagId: Any?, tagName: Any?, color: Any?) =
        send("TagClick", "game_id" to gameId, "game_name" to gameName, "tag_id" to tagId, "tag_name" to tagName, "color" to color)

    /**
     * The game's name and id are its only fields.
     */
    @JvmStatic
    fun trackUpdateContent(gameName: Any?, gameId: Any?) =
        send("UpdateContent", "game_name" to gameName, "game_id" to gameId)

    /**
     * The game and a text.
     */
    @JvmStatic
    fun trackUpdateExpand(gameName: Any?, gameId: Any?, text: Any?) =
        send("UpdateExpand", "game_name" to gameName, "game_id" to gameId, "text" to text)

    /**
     * position1 and the search key go with five texts and the entity id.
     */
    @JvmStatic
    fun trackUserTab(text: Any?, text2: Any?, text3: Any?, text4: Any?, text5: Any?, entityId: Any?, searchKey: Any?, position1: Any?) =
        send("UserTab", "text" to text, "text2" to text2, "text3" to text3, "text4" to text4, "text5" to text5, "entity_id" to entityId, "search_key" to searchKey, "position1" to position1)

    /**
     * The caller names the event, with the video and user ids.
     */
    @JvmStatic
    fun trackVideoClick(event: String, videoId: Any?, userId: Any?) =
        send(event, "video_id" to videoId, "user_id" to userId)

    /**
     * The same keys as trackPostEntrance, under VideoEntrance.
     */
    @JvmStatic
    fun trackVideoEntrance(entrance: Any?, forumName: Any?, bbsType: Any?) =
        send("VideoEntrance", "entrance" to entrance, "forum_name" to forumName, "bbs_type" to bbsType)

    /**
     * Sends ApplyModeratorEntry; logApplyModeratorClick sends the same keys under
     * ApplyModeratorClick.
     */
    @JvmStatic
    fun trackApplyEntry(bbsId: String?, bbsType: String?) = send("ApplyModeratorEntry", "bbs_id" to bbsId, "bbs_type" to bbsType)

    /** A task of the moderator application page clicked, with its state (done or not yet). */
    @JvmStatic
    fun trackTaskEvent(taskName: String?, taskStatus: String?) =
        send("ApplyModeratorTaskClick", "task_name" to taskName, "task_status" to taskStatus)

    /**
     * node is turned into text with toString, and result is passed unconverted.
     */
    @JvmStatic
    fun trackAccelerateResult(
        packageName: String?, gameId: String?, gameName: String?, node: Any?, zoneName: String?, result: Any?, sourceEntrance: String?
    ) = send(
        "AccelerateResult", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "node" to node?.toString(),
        "zone_name" to zoneName, "result" to result, "source_entrance" to sourceEntrance
    )

    /**
     * The same keys as trackAccelerateResult, without result.
     */
    @JvmStatic
    fun trackAccelerateStart(
        packageName: String?, gameId: String?, gameName: String?, node: Any?, zoneName: String?, sourceEntrance: String?
    ) = send(
        "AccelerateStart", "package_name" to packageName, "game_id" to gameId, "game_name" to gameName, "node" to node?.toString(),
        "zone_name" to zoneName, "source_entrance" to sourceEntrance
    )

    /**
     * The label is described by id and text, and the link by type, link and text.
     */
    @JvmStatic
    fun trackRecommendLabelClick(
        location: String?, entityId: String?, entityName: String?, labelId: String?, labelText: String?, position: Any?,
        linkType: String?, link: String?, linkText: String?
    ) = send(
        "RecommendLabelClick", "location" to location, "entity_id" to entityId, "entity_name" to entityName, "label_id" to labelId,
        "label_text" to labelText, "position" to position, "link_type" to linkType, "link" to link, "link_text" to linkText
    )

    /**
     * The game's id and name are its only fields.
     */
    @JvmStatic
    fun trackDownloadAdded(gameId: String?, gameName: String?) = send("DownloadAdded", "game_id" to gameId, "game_name" to gameName)

    /**
     * The search key goes under "key"; logSearchResultClick sends the same keys plus report_tag.
     */
    @JvmStatic
    fun logMiniGameSearchClick(
        pageId: String?, pageName: String?, sourceEntrance: String?, key: String?, searchType: String?, gameId: String?,
        gameName: String?, gameType: String?, position: Any?
    ) = send(
        "MiniGameSearchClick", "page_id" to pageId, "page_name" to pageName, "source_entrance" to sourceEntrance, "key" to key,
        "search_type" to searchType, "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "position" to position
    )

    /**
     * reportTag is turned into text with toString.
     */
    @JvmStatic
    fun logSearchResultClick(
        pageId: String?, pageName: String?, sourceEntrance: String?, key: String?, searchType: String?, gameId: String?,
        gameName: String?, gameType: String?, position: Any?, reportTag: Any?
    ) = send(
        "SearchResultClick", "page_id" to pageId, "page_name" to pageName, "source_entrance" to sourceEntrance, "key" to key,
        "search_type" to searchType, "game_id" to gameId, "game_name" to gameName, "game_type" to gameType, "position" to position,
        "report_tag" to reportTag?.toString()
    )

    /**
     * vipStatus and zoneStatus are turned into text with toString.
     */
    @JvmStatic
    fun logAcceleratorClick(
        sourceGameId: String?, gameId: String?, gameName: String?, vipStatus: Any?, zoneStatus: Any?, guide: String?, location: String?
    ) = send(
        "AcceleratorClick", "source_game_id" to sourceGameId, "game_id" to gameId, "game_name" to gameName,
        "vip_status" to vipStatus?.toString(), "zone_status" to zoneStatus?.toString(), "guide" to guide, "location" to location
    )

    /**
     * The search key goes under "key", followed by the tag and the link.
     */
    @JvmStatic
    fun trackSearchTagClick(
        searchType: String?, key: String?, gameId: String?, gameName: String?, tagId: String?, tagName: String?, linkId: String?,
        linkType: String?, linkText: String?
    ) = send(
        "SearchTagClick", "search_type" to searchType, "key" to key, "game_id" to gameId, "game_name" to gameName, "tag_id" to tagId,
        "tag_name" to tagName, "link_id" to linkId, "link_type" to linkType, "link_text" to linkText
    )

    /** The package check dialog: what the user did, on which game, and the link it offers. */
    @JvmStatic
    @JvmOverloads
    fun trackPackageCheck(
        event: String, buttonName: String?, gameEntity: GameEntity?, linkId: String? = null, linkName: String? = null,
        gdid: String? = null, gName: String? = null
    ) = send(
        event, "button_name" to buttonName, "game_id" to gameEntity?.id, "game_name" to gameEntity?.name, "link_id" to linkId,
        "link_name" to linkName, "download_game_id" to gdid, "download_game_name" to gName
    )

    @JvmStatic
    @JvmOverloads
    fun trackFloatingWindowClick(
        action: String?, buttonName: String?, location: String?, linkUrl: String? = null, linkType: String? = null,
        bbsId: String? = null, gameId: String? = null, gameName: String? = null
    ) = send(
        "FloatingWindowClick", "action" to action, "button_name" to buttonName, "location" to location, "link_url" to linkUrl,
        "link_type" to linkType, "bbs_id" to bbsId, "game_id" to gameId, "game_name" to gameName
    )

    /**
     * The location, the question's content and title, help_id and the page name.
     */
    @JvmStatic
    fun trackHelpQaClick(location: String?, content: String?, title: String?, helpId: String?, pageName: String?) = send(
        "HelpQaClick", "location" to location, "content" to content, "title" to title, "help_id" to helpId, "page_name" to pageName
    )

    /**
     * The caller names the event, with the border and category ids.
     */
    @JvmStatic
    fun trackAvatarBorderClick(event: String, location: String?, borderId: String?, categoryId: String?) =
        send(event, "location" to location, "border_id" to borderId, "category_id" to categoryId)

    /** A click in a game subject (list, header or button), with the subject's sort and type filters. */
    @JvmStatic
    fun logSubjectClick(
        linkType: String?, linkId: String?, linkText: String?, subjectId: String?, subjectName: String?, gameId: String?,
        gameName: String?, location: String?, text: String?, filterText: String?, adGroupId: String?, types: List<*>?,
        sortText: String?, sortOption: String?
    ) = send(
        "SubjectClick", "link_type" to linkType, "link_id" to linkId, "link_text" to linkText, "subject_id" to subjectId,
        "subject_name" to subjectName, "game_id" to gameId, "game_name" to gameName, "location" to location, "text" to text,
        "filter_text" to filterText, "ad_group_id" to adGroupId, "types" to types?.joinToString(","), "sort_text" to sortText,
        "sort_option" to sortOption
    )

    /**
     * The eleven-argument LinkClick, with block, collection and link position keys; position and
     * linkPosition are passed as given.
     */
    @JvmStatic
    fun trackLinkClick(
        location: String?, blockName: String?, blockId: String?, collectionId: String?, collectionName: String?, position: Any?,
        linkName: String?, linkId: String?, linkUrl: String?, linkPosition: Any?, linkType: String?
    ) = send(
        "LinkClick", "location" to location, "block_name" to blockName, "block_id" to blockId, "collection_id" to collectionId,
        "collection_name" to collectionName, "position" to position, "link_name" to linkName, "link_id" to linkId,
        "link_url" to linkUrl, "link_position" to linkPosition, "link_type" to linkType
    )

    /** A game tapped on a collection's detail page (its column, style and game). */
    @JvmStatic
    fun trackCollectionDetail(
        currentLabel: Any?, collectionName: Any?, collectionId: Any?, columnName: Any?, columnId: Any?, columnType: Any?,
        columnStyle: Any?, gameId: Any?, gameName: Any?, exposureTag: Any?
    ) = send(
        "CollectionDetail", "current_label" to currentLabel, "collection_name" to collectionName, "collection_id" to collectionId,
        "column_name" to columnName, "column_id" to columnId, "column_type" to columnType, "column_style" to columnStyle,
        "game_id" to gameId, "game_name" to gameName, "exposure_tag" to exposureTag
    )

    /** A game (or the header link) tapped on a game subject's page, with the list's sort and source. */
    @JvmStatic
    fun trackSubjectGameClick(
        linkType: Any? = "", linkId: Any? = "", linkText: Any? = "", columnId: Any?, columnName: Any?, gameId: Any?,
        gameName: Any?, currentLabel: Any?, location: Any?, exposureTag: Any?, exposureSource: List<*>?,
        sortMethodType: Any?, sortConditionType: Any?
    ) = send(
        "SubjectGameClick", "link_type" to linkType, "link_id" to linkId, "link_text" to linkText, "column_id" to columnId,
        "column_name" to columnName, "game_id" to gameId, "game_name" to gameName, "current_label" to currentLabel,
        "location" to location, "exposure_tag" to exposureTag, "exposure_source" to exposureSource?.joinToString(","),
        "sort_method_type" to sortMethodType, "sort_condition_type" to sortConditionType
    )

    /** A button of the unzip-failure dialog; [isPermissionGranted] tells whether the storage permission was given. */
    @JvmStatic
    fun logUnzipFailureDialogClick(buttonName: Any?, isPermissionGranted: Boolean, gameId: Any?, gameName: Any?) = send(
        "UnzipFailureDialogClick", "button_name" to buttonName, "permission_granted" to isPermissionGranted,
        "game_id" to gameId, "game_name" to gameName
    )

    /** The forum chooser opened from a publish page. */
    @JvmStatic
    fun trackChooseForum(entrance: Any?) = send("ChooseForum", "entrance" to entrance)

    /** The tag filter of the game collection square opened, with where it was opened from. */
    @JvmStatic
    fun trackTagFilterClick(location: Any?) = send("TagFilterClick", "location" to location)

    /** A button ([buttonName]) of a followed game's row in "my games". */
    @JvmStatic
    fun logFollowedGameClick(buttonName: Any?, gameId: Any?, gameName: Any?) =
        send("FollowedGameClick", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName)

    /** A button ([buttonName]) of a reserved game's row in "my games". */
    @JvmStatic
    fun logReservedGameClick(buttonName: Any?, gameId: Any?, gameName: Any?) =
        send("ReservedGameClick", "button_name" to buttonName, "game_id" to gameId, "game_name" to gameName)

    /** The simulator game list's ad tapped. */
    @JvmStatic
    fun logSimulatorAdClick() = send("SimulatorAdClick")

    /** A feedback form sent: its type, the problem chosen and that problem's subtypes ("+"-joined). */
    @JvmStatic
    fun trackSubmit(suggestType: Any?, problemType: Any?, subtypes: Any?) =
        send("SuggestSubmit", "suggest_type" to suggestType, "problem_type" to problemType, "subtypes" to subtypes)

    /** A video of the video stream: an action on it ([action], e.g. "开始播放-下滑"), its play state. */
    @JvmStatic
    fun logVideoStreamAction(action: String?, msg: String?, entrance: String?, path: String?, videoId: String?, uuid: String?, progress: Double, length: Int, size: Int, status: String?) =
        send("VideoStreamAction", "action" to action, "msg" to msg, "entrance" to entrance, "path" to path, "video_id" to videoId, "uuid" to uuid, "progress" to progress, "length" to length, "size" to size, "status" to status)

    /** The video stream opened on [videoId], coming from [referer]. */
    @JvmStatic
    fun logVideoStreamEnter(entrance: String?, referer: String?, videoId: String?, uuid: String?) =
        send("VideoStreamEnter", "entrance" to entrance, "referer" to referer, "video_id" to videoId, "uuid" to uuid)

    /**
     * No fields of its own.
     */
    @JvmStatic
    fun logLaunchDialogComment() =
        send("LaunchDialogComment")

    /** A step of a video upload ([action], e.g. "点击提交"). */
    @JvmStatic
    fun logVideoUpload(action: String?, path: String?, entranceLink: String?, extra: String?) =
        send("VideoUpload", "action" to action, "path" to path, "entrance_link" to entranceLink, "extra" to extra)

    /** A game launched in the virtual space ([launchType], e.g. "畅玩"). */
    @JvmStatic
    fun logGameLaunch(gameId: String?, gameName: String?, gameCategory: String?, launchType: String?) =
        send("GameLaunch", "game_id" to gameId, "game_name" to gameName, "game_category" to gameCategory, "launch_type" to launchType)

    /** A game started from [location]. */
    @JvmStatic
    fun logStartGame(gameId: String?, gameName: String?, location: String?, gameCategory: String?, launchType: String?) =
        send("StartGame", "game_id" to gameId, "game_name" to gameName, "location" to location, "game_category" to gameCategory, "launch_type" to launchType)

    /** The pull-down push opened ([action]: "自动展开" / "主动展开"), [times] its opens so far. */
    @JvmStatic
    fun logPullDownPushExpanded(pushId: String?, action: String?, times: Int, gameId: String?, gameName: String?) =
        send("PullDownPushShow", "drop_down_push_id" to pushId, "action" to action, "times" to times, "game_id" to gameId, "game_name" to gameName)

    /** The pull-down push pulled past its threshold. */
    @JvmStatic
    fun logPullDownPushTriggered(pushId: String?, times: Int, gameId: String?, gameName: String?) =
        send("PullDownPushTrigger", "drop_down_push_id" to pushId, "times" to times, "game_id" to gameId, "game_name" to gameName)

    /** The pull-down push closed ([action]: "主动收起" / "自动收起" / "跳转收起") after [elapsed] seconds open. */
    @JvmStatic
    fun logPullDownPushCollapsed(pushId: String?, action: String?, times: Int, gameId: String?, gameName: String?, elapsed: Int) =
        send("PullDownPushClose", "drop_down_push_id" to pushId, "action" to action, "times" to times, "game_id" to gameId, "game_name" to gameName, "stay_time" to elapsed)

    /** A button ([buttonName]: "继续游戏" / "立即更新") of the 32/64-bit space update dialog. */
    @JvmStatic
    fun logVSpaceUpdateDialogClick(dialogType: String?, buttonName: String?, architecture: String?, targetVaVersion: String?) =
        send("VSpaceUpdateDialogClick", "dialog_type" to dialogType, "button_name" to buttonName, "architecture" to architecture, "target_va_version" to targetVaVersion)

    /** A button ([buttonName]) of a column collection's page; [collectionStyle] is its layout's display name. */
    @JvmStatic
    fun logColumnCollectionClick(location: String?, collectionName: String?, collectionId: String?, buttonName: String?, collectionStyle: String?) =
        send("ColumnCollectionClick", "location" to location, "column_collection_name" to collectionName, "column_collection_id" to collectionId, "button_name" to buttonName, "column_collection_pattern" to collectionStyle)
}
