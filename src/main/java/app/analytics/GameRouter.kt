package app.analytics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.gh.gamecenter.video.detail.VideoDetailActivity
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import com.gh.gamecenter.video.videomanager.VideoManagerActivity
import com.gh.gamecenter.common.entity.SimpleGameEntity
import com.gh.gamecenter.entity.VideoLinkEntity
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.fenrovio.assistant.HaloApp
import com.therouter.TheRouter
import com.gh.gamecenter.message.view.concern.ConcernInfoActivity
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.category.CategoryDirectoryActivity
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity
import com.gh.gamecenter.toolbox.ToolBoxActivity
import app.toolbox.ToolBoxFragment
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.feedback.view.qa.QaActivity
import com.gh.gamecenter.game.upload.GameSubmissionActivity
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.gamedetail.history.HistoryApkListActivity
import com.gh.gamecenter.gamedetail.history.HistoryApkListFragment
import com.gh.gamecenter.feedback.view.qa.HelpContainerFragment
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity
import com.gh.gamecenter.forum.search.ForumOrUserSearchActivity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.common.exposure.ExposureSource
import app.exposure.ExposureManager
import app.exposure2.ExposureAction
import java.io.Serializable

/**
 * The app's one navigation router: every screen that opens another page by link, id or name goes
 * through here. Link pages are built by [LinkFragmentFactory] and hosted in [ToolbarWrapperActivity];
 * screens with their own activity are started by class name with the extras they read.
 */
object GameRouter {
    private const val USER_HOME = "com.gh.gamecenter.personalhome.UserHomeActivity"
    private const val MAIN = "com.gh.gamecenter.MainActivity"
    private const val LOGIN = "com.gh.gamecenter.LoginActivity"
    private const val SEARCH = "com.gh.gamecenter.SearchActivity"
    private const val MESSAGE = "com.gh.gamecenter.message.view.MessageActivity"
    private const val HELP_AND_FEEDBACK = "com.gh.gamecenter.feedback.view.help.HelpAndFeedbackActivity"
    private const val DELIVERY_INFO = "com.gh.gamecenter.personal.DeliveryInfoActivity"
    private const val ENERGY_CENTER = "com.gh.gamecenter.energy.EnergyCenterActivity"
    private const val ENERGY_HOUSE = "com.gh.gamecenter.energy.EnergyHouseActivity"
    private const val GAME_VIDEOS = "com.gh.gamecenter.video.game.GameVideoActivity"
    private const val VIDEO_DATA = "com.gh.gamecenter.video.data.VideoDataActivity"
    private const val SERVERS_CALENDAR = "/activity/servers_calendar_activity"
    private const val GAME_SERVERS = "/activity/game_servers_activity"
    private const val SERVERS_MANAGEMENT = "com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarManagementActivity"
    private const val GAME_COLLECTION_EDIT = "com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity"

    private const val GAME_NEWS = "com.gh.gamecenter.GameNewsActivity"
    private const val BLOCK = "com.gh.gamecenter.BlockActivity"
    private const val MY_ASSETS = "com.fenrovio.assistant.accelerator.MyAssetsActivity"
    private const val VIDEO_MANAGER = "com.gh.gamecenter.video.videomanager.VideoManagerActivity"
    private const val CUSTOMER_SERVICE = "https://wpa1.qq.com/YOUR_WPA_KEY?_type=wpa&qidian=true"

    private const val QQ_CHAT = "mqqwpa://im/chat?chat_type=wpa&uin=%s&version=1&src_type=web"
    private const val QQ_GROUP =
        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"

    // ---- links ----

    /** Opens the page a link names, as [LinkFragmentFactory] builds it; a web link opens the web page. */
    @JvmStatic
    @JvmOverloads
    fun openLink(
        context: Context,
        link: LinkEntity?,
        entrance: String? = "",
        path: String? = "",
        exposureEvent: ExposureEvent? = null,
        sourcePage: String? = "",
        onUnhandled: (() -> Unit)? = null,
        linkText: String? = ""
    ) {
        if (link == null) return
        val type = link.type
        if (type.isNullOrEmpty()) {
            onUnhandled?.invoke()
            return
        }
        when (type) {
            "user", "userhome" -> openUserHome(context, link.link, 0, entrance, path)
            "qq" -> openQqChat(context, link.link)
            "qqqun", "qq_group" -> joinQqGroup(context, link.link)
            "membership" -> startScreen(context, MY_ASSETS, entranceBundle(entrance))
            "game_dynamics" -> start(context, ConcernInfoActivity.newIntent(context, entrance))
            else -> openPage(context, link, Bundle().apply {
                putString("entrance", entrance ?: "")
                putString("path", path ?: "")
                putString("source_page", sourcePage ?: "")
                putString("link_text", linkText ?: "")
                if (exposureEvent != null) putParcelable("trace_event", exposureEvent as? Parcelable)
            })
        }
    }

    /** Hosts the page that [LinkFragmentFactory] builds for a link, with the caller's arguments. */
    private fun openPage(context: Context, link: LinkEntity, bundle: Bundle) {
        val fragment = LinkFragmentFactory.createFragment(null, bundle, link, true)
        val intent = Intent(context, ToolbarWrapperActivity::class.java)
            .putExtras(fragment.arguments ?: bundle)
            .putExtra(LinkFragmentFactory.wrapperFragmentNameKey, fragment.javaClass.name)
        start(context, intent)
    }

    /** The same, for callers that name the page they come from instead of an exposure event. */
    @JvmStatic
    fun openLink(context: Context, link: LinkEntity?, entrance: String?, path: String?, sourcePage: String?) =
        openLink(context, link, entrance, path, null, sourcePage)

    /** A link given as text: a web address opens the web page, any other scheme the app's own handler. */
    @JvmStatic
    @JvmOverloads
    fun openLink(context: Context, url: String?, entrance: String? = "") {
        if (url.isNullOrBlank()) return
        if (url.startsWith("http://") || url.startsWith("https://")) {
            openWebPage(context, url, entrance)
        } else {
            startView(context, url)
        }
    }

    /** A link given by its parts: the type, the id it opens and its title. */
    @JvmStatic
    fun openLink(context: Context, type: String?, id: String?, text: String?, entrance: String?) =
        openLink(context, link(type ?: "", id, text), entrance)

    private fun link(type: String, id: String?, text: String? = "", community: CommunityEntity? = null) =
        LinkEntity(link = id ?: "", type = type, text = text ?: "").also { if (community != null) it.community = community }

    /** Link types whose page the router opens without a fallback. */
    @JvmStatic
    fun supportedLinkTypes(): List<String> = listOf(
        LinkFragmentFactory.WEB, LinkFragmentFactory.GAME, LinkFragmentFactory.COMMUNITY, LinkFragmentFactory.BBS_SECTION,
        LinkFragmentFactory.COMMUNITY_ARTICLE, LinkFragmentFactory.QUESTION, LinkFragmentFactory.VIDEO,
        LinkFragmentFactory.COLUMN, LinkFragmentFactory.COLUMN_COLLECTION, LinkFragmentFactory.GAME_LIST,
        LinkFragmentFactory.GAME_HOT_LIST, "user", "qq", "qqqun"
    )

    // ---- web ----

    /** The in-app web page: the web link page that [LinkFragmentFactory] builds. */
    @JvmStatic
    @JvmOverloads
    fun openWebPage(context: Context, url: String?, entrance: String? = "") {
        if (url.isNullOrBlank()) return
        openPage(context, link(LinkFragmentFactory.WEB, url), entranceBundle(entrance))
    }

    /** A new web activity (WebActivity) for the page, with the page's own title when completionTitle. */
    @JvmStatic
    fun openFullWebView(context: Context, url: String?, completionTitle: Boolean, entrance: String?) {
        if (url.isNullOrBlank()) return
        start(context, WebActivity.buildWebIntent(context, url, null, completionTitle, false, entrance))
    }

    /** The phone's browser. */
    @JvmStatic
    fun openBrowser(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        startView(context, url)
    }

    // ---- games ----

    @JvmStatic
    @JvmOverloads
    fun openGameDetail(
        context: Context,
        gameId: String?,
        entrance: String? = "",
        path: String? = "",
        exposureEvent: ExposureEvent? = null,
        autoDownload: Boolean = false
    ) {
        if (gameId.isNullOrEmpty()) return
        openPage(context, link(LinkFragmentFactory.GAME, gameId), Bundle().apply {
            putString("entrance", entrance ?: "")
            putString("path", path ?: "")
            putBoolean("auto_download", autoDownload)
            if (exposureEvent != null) putParcelable("trace_event", exposureEvent as? Parcelable)
        })
    }

    /** The same, opened on one of its tabs (target: the tab the page selects first). */
    @JvmStatic
    fun openGameDetail(context: Context, gameId: String?, entrance: String?, autoDownload: Boolean, target: String?) {
        if (gameId.isNullOrEmpty()) return
        openPage(context, link(LinkFragmentFactory.GAME, gameId), Bundle().apply {
            putString("entrance", entrance ?: "")
            putBoolean("auto_download", autoDownload)
            if (!target.isNullOrEmpty()) putString("target", target)
        })
    }

    /** A game's zone: its detail page opened on the zone tab (the tab shows the zone's own link). */
    @JvmStatic
    fun openGameZone(context: Context, gameId: String?, url: String?, entrance: String?) =
        openGameDetail(context, gameId, entrance, false, "zone")

    /** The toolbox page; with a game, that game's tools, and with a tool's url, that tool opened at once. */
    @JvmStatic
    fun openToolbox(context: Context, gameId: String?, url: String?, entrance: String?) =
        start(context, ToolBoxActivity.createTargetIntent(context, ToolBoxActivity::class.java, ToolBoxFragment::class.java,
            entranceBundle(entrance).apply { putString("game_id", gameId); putString("url", url) }))

    /** A game's cloud archives: its detail page opened on the archive tab (gameName and path are not needed there). */
    @JvmStatic
    fun openGameArchive(context: Context, gameId: String?, gameName: String?, path: String?, entrance: String?) =
        openGameDetail(context, gameId, entrance, false, "archive")

    /** The detail page of a game the caller holds, from any screen. */
    @JvmStatic
    fun openGame(game: GameEntity) {
        openGameDetail(HaloApp.getInstance(), game.id)
    }

    /**
     * The click on a game of a column (a search subject's row, after openGame opened its detail):
     * a CLICK exposure event for the game, traced to the column (name and id), the row's position,
     * the location and the trace location (the search key).
     */
    @JvmStatic
    fun launchGame(game: GameEntity, position: Int, columnId: String?, columnName: String?, location: String?, traceLocation: String?) {
        val event = ExposureEvent.createEvent(
            game,
            listOf(
                ExposureSource("专题", "${columnName ?: ""}+${columnId ?: ""}"),
                ExposureSource(location ?: "", traceLocation ?: "")
            ),
            null,
            ExposureAction.CLICK
        )
        event.payload.sequence = position
        ExposureManager.instance.enqueue(event)
    }

    /** Shows how many players a game has; hidden while there is none. */
    @JvmStatic
    fun bindPlayCount(view: TextView, game: GameEntity) {
        val count = game.download
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = count.toString()
    }

    @JvmStatic
    fun openGameVideos(context: Context, gameId: String?, entrance: String?, path: String?) =
        startScreen(context, GAME_VIDEOS, Bundle().apply {
            putString("game_id", gameId ?: "")
            putString("entrance", entrance ?: "")
            putString("path", path ?: "")
        })

    @JvmStatic
    fun openGameNews(context: Context, gameId: String?, gameName: String?, entrance: String?) =
        startScreen(context, GAME_NEWS, Bundle().apply {
            putString("gameId", gameId ?: "")
            putString("gameName", gameName ?: "")
            putString("entrance", entrance ?: "")
            putStringArrayList("articleTypes", arrayListOf())
        })

    @JvmStatic
    @JvmOverloads
    fun openServerCalendar(context: Context, gameId: String?, time: Long = 0L) {
        TheRouter.build(SERVERS_CALENDAR).withString("game_id", gameId ?: "").withLong("kaifuTime", time).navigation(context, null)
    }

    /** The servers table (开服表): games opening servers and testing. */
    @JvmStatic
    fun openGameServers(context: Context, entrance: String?, path: String?) {
        TheRouter.build(GAME_SERVERS).withString("entrance", BaseActivity.combineTitles(entrance, path)).navigation(context, null)
    }

    @JvmStatic
    fun openServerManagement(entrance: String?) =
        startScreen(HaloApp.getInstance(), SERVERS_MANAGEMENT, entranceBundle(entrance))

    @JvmStatic
    @JvmOverloads
    fun openDownloadManager(
        context: Context,
        entrance: String?,
        customPageId: String? = null,
        customPageName: String? = null,
        multiTabNavId: String? = null,
        multiTabNavName: String? = null,
        bottomTabId: String? = null,
        bottomTabName: String? = null,
        packageName: String? = null
    ) {
        val intent = DownloadManagerActivity.newEntranceIntent(context, entrance ?: "")
        listOf(
            "custom_page_id" to customPageId, "custom_page_name" to customPageName,
            "multi_tab_nav_id" to multiTabNavId, "multi_tab_nav_name" to multiTabNavName,
            "bottom_tab_id" to bottomTabId, "bottom_tab_name" to bottomTabName, "packageName" to packageName
        ).forEach { (key, value) -> if (value != null) intent.putExtra(key, value) }
        start(context, intent)
    }

    /** The download manager on its updatable-games tab (the second page of DownloadFragment). */
    @JvmStatic
    fun startUpdatableGamesPage(context: Context) {
        start(context, DownloadManagerActivity.newPageIntent(context, "", 1, ""))
    }

    // ---- users ----

    @JvmStatic
    @JvmOverloads
    fun openUserHome(context: Context, userId: String?, tab: Int = 0, entrance: String? = "", path: String? = "") {
        if (userId.isNullOrEmpty()) return
        startScreen(context, USER_HOME, Bundle().apply {
            putString("user_id", userId)
            putInt("tab_index", tab)
            putString("entrance", entrance ?: "")
            putString("path", path ?: "")
        })
    }

    @JvmStatic
    @JvmOverloads
    fun openUserHome(context: Context, userId: String?, entrance: String?, path: String? = "") =
        openUserHome(context, userId, 0, entrance, path)

    /** A user's badge wall, headed by the user's name and avatar. */
    @JvmStatic
    fun openBadgeWall(context: Context, userId: String?, userName: String?, userIcon: String?) {
        if (userId.isNullOrEmpty()) return
        startScreen(context, USER_HOME, Bundle().apply {
            putString("user_id", userId)
            putString("user_name", userName ?: "")
            putString("user_avatar", userIcon ?: "")
            putString("path", "badge")
        })
    }

    @JvmStatic
    fun openBadgeDetail(context: Context, userId: String?, badgeId: String?) {
        if (userId.isNullOrEmpty()) return
        startScreen(context, USER_HOME, Bundle().apply {
            putString("user_id", userId)
            putString("badge_id", badgeId ?: "")
            putString("path", "badge")
        })
    }

    // ---- content ----

    /**
     * With a location (VideoDetailContainerViewModel.VideoLocation), the video stream page
     * (VideoDetailActivity) that loads that location's videos around [videoId], which may be empty;
     * without one, the forum video page of [videoId].
     */
    @JvmStatic
    @JvmOverloads
    fun openVideoDetail(
        context: Context,
        videoId: String?,
        location: String? = "",
        showComment: Boolean = false,
        gameId: String? = "",
        entrance: String? = "",
        path: String? = "",
        referer: String? = "",
        type: String? = "",
        activityName: String? = "",
        paginationType: String? = "type",
        fieldId: String? = "",
        sectionName: String? = ""
    ) {
        val extras = Bundle().apply {
            putString("type", type ?: "")
            putString("activity_name", activityName ?: "")
            putString("pagination_type", paginationType ?: "type")
            putString("field_id", fieldId ?: "")
            putString("section_name", sectionName ?: "")
            putString("entrance", entrance ?: "")
            putString("path", path ?: "")
            putString("location", location ?: "")
            putBoolean("showComment", showComment)
            putString("game_id", gameId ?: "")
            putString("referer", referer ?: "")
        }
        if (location.isNullOrEmpty()) {
            if (videoId.isNullOrEmpty()) return
            openPage(context, link(LinkFragmentFactory.VIDEO, videoId), extras)
        } else {
            start(context, Intent(context, VideoDetailActivity::class.java).putExtras(extras).putExtra("video_id", videoId ?: ""))
        }
    }

    @JvmStatic
    fun openVideoDetail(context: Context, videoId: String?, entrance: String?, path: String?) =
        openVideoDetail(context, videoId, "", false, "", entrance, path)

    /**
     * The video stream page (VideoDetailActivity around HomeVideoFragment) for a location such as
     * VideoLocation.VIDEO_ACTIVITY, starting from no particular video.
     */
    @JvmStatic
    fun openVideoStream(context: Context, location: String, entrance: String?) {
        start(context, Intent(context, VideoDetailActivity::class.java)
            .putExtra("video_id", "")
            .putExtra("location", location)
            .putExtra("entrance", entrance ?: ""))
    }

    /** The home screen's video tab: MainActivity brought to the front, switched to its videos (as the app's link handler does). */
    @JvmStatic
    fun openStreamingHome(context: Context) {
        start(context, Intent().setClassName(context, MAIN)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("switch_to_video", true))
    }

    /** The video stream (VideoDetailActivity) starting at one video. */
    @JvmStatic
    fun openStreamingDesc(context: Context, videoId: String?, entrance: String?) {
        start(context, Intent(context, VideoDetailActivity::class.java)
            .putExtra("video_id", videoId ?: "")
            .putExtra("location", VideoDetailContainerViewModel.VideoLocation.VIDEO_CHOICENESS.value)
            .putExtra("entrance", entrance ?: ""))
    }

    /** The video upload page (video manager), filled with the topic link and game a page gives. */
    @JvmStatic
    fun openVideoUpload(context: Context, videoLink: VideoLinkEntity, game: SimpleGameEntity, entrance: String?, path: String?) =
        startScreen(context, VIDEO_MANAGER, VideoManagerActivity.createLinkBundle(videoLink, game, entrance, path))

    /** The same, for the game as the link handler holds it. */
    @JvmStatic
    fun openVideoUpload(context: Context, videoLink: VideoLinkEntity, game: com.gh.gamecenter.entity.SimpleGameEntity, entrance: String?, path: String?) =
        openVideoUpload(context, videoLink, SimpleGameEntity(game.id, game.name, game.icon, ""), entrance, path)

    @JvmStatic
    @JvmOverloads
    fun openForumDetail(context: Context, bbsId: String?, entrance: String? = "") {
        if (bbsId.isNullOrEmpty()) return
        openLink(context, link(LinkFragmentFactory.COMMUNITY, bbsId), entrance)
    }

    @JvmStatic
    @JvmOverloads
    fun openForumDetail(context: Context, community: CommunityEntity?, entrance: String? = "") =
        openForumDetail(context, community?.id, entrance)

    @JvmStatic
    @JvmOverloads
    fun openForumSection(context: Context, bbsId: String?, sectionId: String?, entrance: String? = "") {
        if (sectionId.isNullOrEmpty()) return openForumDetail(context, bbsId, entrance)
        openLink(context, link(LinkFragmentFactory.BBS_SECTION, sectionId, community = CommunityEntity(bbsId ?: "", "")), entrance)
    }

    /** The content and user search of a forum (bbs). */
    @JvmStatic
    fun openForumSearch(context: Context, bbsId: String, entrance: String, location: String, sourceEntrance: String) {
        start(context, ForumOrUserSearchActivity.LAUNCHER.createIntent(context, bbsId, entrance, sourceEntrance, location, "", "", "", "", "", ""))
    }

    @JvmStatic
    @JvmOverloads
    fun openArticleDetail(context: Context, articleId: String?, communityId: String?, entrance: String? = "", path: String? = "") {
        if (articleId.isNullOrEmpty()) return
        openLink(context, link(LinkFragmentFactory.COMMUNITY_ARTICLE, articleId, community = CommunityEntity(communityId ?: "", "")), entrance, path)
    }

    @JvmStatic
    @JvmOverloads
    fun openQuestionDetail(context: Context, questionId: String?, entrance: String? = "", path: String? = "") {
        if (questionId.isNullOrEmpty()) return
        start(context, NewQuestionDetailActivity.getIntent(context, questionId, entrance ?: "", path ?: ""))
    }

    @JvmStatic
    @JvmOverloads
    fun openAnswerDetail(context: Context, answerId: String?, entrance: String? = "", path: String? = "") {
        if (answerId.isNullOrEmpty()) return
        start(context, AnswerDetailActivity.getIntent(context, answerId, entrance ?: "", path ?: ""))
    }

    @JvmStatic
    @JvmOverloads
    fun openGameCollectionDetail(
        context: Context,
        collectionId: String?,
        entrance: String? = "",
        path: String? = "",
        exposureEvent: ExposureEvent? = null
    ) {
        if (collectionId.isNullOrEmpty()) return
        start(context, GameCollectionDetailActivity.getIntent(context, collectionId, path = path ?: "", entrance = entrance ?: "").apply {
            if (exposureEvent != null) putExtra("trace_event", exposureEvent as? Parcelable)
        })
    }

    /** A list of game collections (a column of game lists). */
    @JvmStatic
    @JvmOverloads
    fun openGameListCollection(context: Context, collectionId: String?, name: String? = "", listType: String? = "", entrance: String? = "") {
        if (collectionId.isNullOrEmpty()) return
        openLink(context, link(LinkFragmentFactory.GAME_LIST_COLLECTION, collectionId, name).also { it.value = listType ?: "" }, entrance)
    }

    /** A custom collection of contents that a page names by id. */
    @JvmStatic
    @JvmOverloads
    fun openCustomCollection(context: Context, collectionId: String?, name: String? = "", entrance: String? = "") {
        if (collectionId.isNullOrEmpty()) return
        openLink(context, link(LinkFragmentFactory.COMMON_COLLECTION, collectionId, name), entrance)
    }

    @JvmStatic
    @JvmOverloads
    fun openGameCollectionSquare(context: Context, entrance: String? = "") =
        openLink(context, link(LinkFragmentFactory.GAME_LIST, ""), entrance)

    /** The same, opened from a game collection's page: the square gets the forum and collection it came from. */
    @JvmStatic
    fun openGameCollectionSquare(context: Context, entrance: String?, forumName: String?, gameCollectionTitle: String?, gameCollectionId: String?) =
        openPage(context, link(LinkFragmentFactory.GAME_LIST, ""), Bundle().apply {
            putString("entrance", entrance ?: "")
            putString("forum_name", forumName ?: "")
            putString("game_collection_title", gameCollectionTitle ?: "")
            putString("game_collection_id", gameCollectionId ?: "")
        })

    /** The same, opened from a collection of game lists: the square gets the collection's id and name. */
    @JvmStatic
    fun openGameCollectionSquare(context: Context, collectionId: String?, collectionName: String?, entrance: String?) =
        openPage(context, link(LinkFragmentFactory.GAME_LIST, ""), entranceBundle(entrance).apply {
            putString("collection_id", collectionId ?: "")
            putString("collectionName", collectionName ?: "")
        })

    @JvmStatic
    fun openGameCollectionHotList(context: Context, entrance: String?) =
        openLink(context, link(LinkFragmentFactory.GAME_HOT_LIST, ""), entrance)

    @JvmStatic
    fun openGameCollectionEdit(context: Context, entrance: String?) =
        startScreen(context, GAME_COLLECTION_EDIT, Bundle().apply {
            putString("entrance", entrance ?: "")
            putBoolean("create_game_collection", true)
        })

    @JvmStatic
    @JvmOverloads
    fun openSubject(
        context: Context,
        subjectId: String?,
        subjectName: String?,
        entrance: String? = "",
        path: String? = null,
        type: Any? = null
    ) {
        if (subjectId.isNullOrEmpty()) return
        val linkType = when (type) {
            SubjectData.SubjectType.DSP_GAME -> LinkFragmentFactory.DSP_GAME_COLUMN
            SubjectData.SubjectType.WECHAT_GAME_CPM -> LinkFragmentFactory.WECHAT_GAME_CPM_COLUMN
            SubjectData.SubjectType.WECHAT_GAME -> LinkFragmentFactory.WECHAT_GAME_COLUMN_DETAIL
            SubjectData.SubjectType.QQ_GAME -> LinkFragmentFactory.QQ_MINI_GAME_COLUMN
            else -> LinkFragmentFactory.COLUMN
        }
        openLink(context, link(linkType, subjectId, subjectName), entrance, path)
    }

    /** The category directory (游戏分类) of a category id: its categories, each opening its game list. */
    @JvmStatic
    fun openCategory(context: Context, categoryId: String?, title: String?) {
        if (categoryId.isNullOrEmpty()) return
        start(context, CategoryDirectoryActivity.createIntent(context, categoryId, title ?: ""))
    }

    @JvmStatic
    @JvmOverloads
    fun openColumnCollection(context: Context, collectionId: String?, position: Int = -1, entrance: String? = "", columnName: String? = "") {
        if (collectionId.isNullOrEmpty()) return
        val bundle = entranceBundle(entrance)
        val page = LinkFragmentFactory.createFragment(null, bundle, link(LinkFragmentFactory.COLUMN_COLLECTION, collectionId, columnName), true)
        // The factory starts at the first column; the tab page opens the one asked for under these keys.
        bundle.putInt("position", position)
        bundle.putString("columnName", columnName)
        start(context, Intent(context, ToolbarWrapperActivity::class.java).putExtras(bundle).putExtra(LinkFragmentFactory.wrapperFragmentNameKey, page.javaClass.name))
    }

    /** The top game comments page (the recommendation wall). */
    @JvmStatic
    @JvmOverloads
    fun openBravimex(context: Context, bravimexId: String? = null, entrance: String? = "", path: String? = "") =
        openPage(context, link(LinkFragmentFactory.TOP_GAME_COMMENT, bravimexId), entranceBundle(entrance).apply {
            putString("path", path ?: "")
            putString("id", bravimexId)
        })

    @JvmStatic
    @JvmOverloads
    fun openCommunityColumn(context: Context, community: CommunityEntity?, columnId: String?, entrance: String? = "", path: String? = "") {
        if (columnId.isNullOrEmpty()) return
        openLink(context, link(LinkFragmentFactory.COMMUNITY_COLUMN, columnId, community = community), entrance, path)
    }

    /** The questions of a community under one tag: the older question label page stays out, so the community's forum detail page opens. */
    @JvmStatic
    fun openQuestionLabelDetail(context: Context, tag: String, community: CommunityEntity, entrance: String, path: String) =
        openForumDetail(context, community, entrance)

    /** The game submission (upload) form. */
    @JvmStatic
    fun openGameUpload(context: Context, entrance: String, path: String) {
        start(context, GameSubmissionActivity.newIntent(context, entrance, path))
    }

    /** The earlier versions (history APKs) of a game; the page fetches the game by its id. */
    @JvmStatic
    fun openHistoryApk(context: Context, gameId: String?) {
        if (gameId.isNullOrEmpty()) return
        val bundle = Bundle().apply { putString("game_id", gameId) }
        start(context, HistoryApkListActivity.createTargetIntent(context, HistoryApkListActivity::class.java, HistoryApkListFragment::class.java, bundle))
    }

    /** A game rating (comment) with its replies. */
    @JvmStatic
    fun openRatingDetail(context: Context, gameId: String?, commentId: String?, entrance: String) {
        if (gameId.isNullOrEmpty()) return
        start(context, RatingReplyActivity.buildIntent(context, gameId, commentId = commentId ?: "unknown", entrance = entrance, path = ""))
    }

    /** A block page (a screen of game sections) for the block the caller holds. */
    @JvmStatic
    @JvmOverloads
    fun openBlock(context: Context, block: Parcelable?, entrance: String? = "", exposureEvent: ExposureEvent? = null) =
        startScreen(context, BLOCK, Bundle().apply {
            putParcelable("blockData", block)
            putString("entrance", entrance ?: "")
            if (exposureEvent != null) putParcelable("trace_event", exposureEvent as? Parcelable)
        })

    // ---- QQ and WeChat ----

    /** Opens the QQ group that a key names; false when QQ can't be opened. */
    @JvmStatic
    fun joinQqGroup(context: Context, key: String?): Boolean {
        if (key.isNullOrEmpty()) return false
        return startView(context, QQ_GROUP + key)
    }

    /** A chat with a QQ number; false when there is no number or QQ can't be opened. */
    @JvmStatic
    fun openQqChat(context: Context, qq: String?): Boolean {
        if (qq.isNullOrEmpty()) return false
        return startView(context, String.format(QQ_CHAT, qq))
    }

    /** The customer service chat. */
    @JvmStatic
    fun openCustomerService(context: Context) = openWebPage(context, CUSTOMER_SERVICE)

    /** A WeChat mini program, through WeChat's own link. */
    @JvmStatic
    @JvmOverloads
    fun openWechatMiniProgram(activity: Context?, appId: String?, path: String?, extData: String? = "") {
        if (activity == null || appId.isNullOrEmpty()) return
        val uri = Uri.Builder().scheme("weixin").authority("dl").appendPath("business")
            .appendQueryParameter("appid", appId).appendQueryParameter("path", path ?: "")
            .appendQueryParameter("query", extData ?: "").build()
        startView(activity, uri.toString())
    }

    /** The enterprise WeChat binding page. */
    @JvmStatic
    fun openWechatWork(context: Context) =
        openWebPage(context, "https://and-static.portal.example/web/wechat_bind/index.html#/enterprise-wechat?from=app")

    // ---- the user's own pages ----

    @JvmStatic
    fun openGiftCenter(context: Context, entrance: String?) =
        openLink(context, link(LinkFragmentFactory.DORSANIA_CENTER, ""), entrance)

    @JvmStatic
    fun openGameDynamics(context: Context, entrance: String?) =
        openLink(context, link("game_dynamics", ""), entrance)

    @JvmStatic
    fun openVideoData(context: Context, entrance: String?) = startScreen(context, VIDEO_DATA, entranceBundle(entrance))

    @JvmStatic
    fun openEnergyRecord(context: Context) = startScreen(context, ENERGY_CENTER, Bundle().apply { putString("page", "record") })

    @JvmStatic
    fun openEnergyRules(context: Context) = startScreen(context, ENERGY_CENTER, Bundle().apply { putString("page", "rules") })

    @JvmStatic
    fun openEnergyMission(context: Context) = startScreen(context, ENERGY_CENTER, Bundle().apply { putString("page", "mission") })

    @JvmStatic
    fun openInviteFriends(context: Context) = startScreen(context, ENERGY_CENTER, Bundle().apply { putString("page", "invite") })

    @JvmStatic
    fun openExchangeRecord(context: Context) = startScreen(context, ENERGY_HOUSE, Bundle().apply { putString("page", "record") })

    @JvmStatic
    fun openExchangeRule(context: Context) = startScreen(context, ENERGY_HOUSE, Bundle().apply { putString("page", "rules") })

    @JvmStatic
    fun openLotteryParadise(context: Context) = startScreen(context, ENERGY_HOUSE, Bundle().apply { putString("page", "lottery") })

    @JvmStatic
    fun openDeliveryAddress(context: Context) = startScreen(context, DELIVERY_INFO, Bundle().apply { putString("type", "address") })

    @JvmStatic
    fun openWithdraw(context: Context) = startScreen(context, DELIVERY_INFO, Bundle().apply { putString("type", "withdraw") })

    @JvmStatic
    fun openPrize(context: Context) = startScreen(context, DELIVERY_INFO, Bundle().apply { putString("type", "prize") })

    @JvmStatic
    @JvmOverloads
    fun openMessageCenter(context: Context, entrance: String? = "") = startScreen(context, MESSAGE, entranceBundle(entrance))

    /** The message center opened at a tab: its pager reads the page under "index". */
    @JvmStatic
    fun openMessageCenter(context: Context, index: Int, entrance: String?) =
        startScreen(context, MESSAGE, entranceBundle(entrance).apply { putInt("index", index) })

    @JvmStatic
    @JvmOverloads
    fun openHelpAndFeedback(context: Context, bundle: Bundle? = null) =
        startScreen(context, HELP_AND_FEEDBACK, bundle ?: Bundle())

    /** A help collection: the QA page listing the collection's categories under its title. */
    @JvmStatic
    fun openHelpCollection(context: Context, title: String?, collectionId: String?) {
        val bundle = Bundle().apply {
            putString("navigationTitle", title)
            putString("qaCollectionId", collectionId ?: "")
        }
        start(context, QaActivity.createTargetIntent(context, QaActivity::class.java, HelpContainerFragment::class.java, bundle))
    }

    /** A help article (a QA content page) by its id. */
    @JvmStatic
    fun openHelpDetail(context: Context, title: String?, helpId: String?) {
        if (helpId.isNullOrEmpty()) return
        openLink(context, link(LinkFragmentFactory.QA, helpId, title), "")
    }

    /** The help and feedback page at a tab (PAGE_INDEX: 0 help, 1 feedback, as the tabbed page reads it). */
    @JvmStatic
    fun openHelpAndFeedback(context: Context, position: Int) =
        startScreen(context, HELP_AND_FEEDBACK, Bundle().apply { putInt("PAGE_INDEX", position) })

    @JvmStatic
    fun openHelpAndFeedback(context: Context, entrance: String?) = startScreen(context, HELP_AND_FEEDBACK, entranceBundle(entrance))

    @JvmStatic
    fun openEtiquetteExam(context: Context) = openLink(context, link("etiquette_exam", ""), "")

    @JvmStatic
    fun openMembershipActivation(context: Context, entrance: String?) = openLink(context, link("membership", ""), entrance)

    /** This app's page in the system settings, where its permissions are granted. */
    @JvmStatic
    fun openPermissionSettings(context: Context) {
        start(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName)))
    }

    @JvmStatic
    @JvmOverloads
    fun openLogin(context: Context, entrance: String? = "") = startScreen(context, LOGIN, entranceBundle(entrance))

    /** The real-name verification page, hosted by ShellActivity. */
    @JvmStatic
    fun openRealName(context: Context) = start(context, ShellActivity.getIntent(context, ShellActivity.Type.REAL_NAME_INFO))

    @JvmStatic
    fun openHome(context: Context) = startScreen(context, MAIN, Bundle())

    @JvmStatic
    @JvmOverloads
    fun openGameSearch(context: Context, hint: String?, entrance: String? = "", customPageId: String? = null, customPageName: String? = null) =
        startScreen(context, SEARCH, Bundle().apply {
            putString("hint", hint ?: "")
            putString("entrance", entrance ?: "")
            putString("custom_page_id", customPageId ?: "")
            putString("custom_page_name", customPageName ?: "")
        })

    /**
     * The search screen from a custom page's search bar: the bar's hint (the page's top search word when the bar
     * shows none), the entrance and source entrance, the bottom tab it sits in and the custom page.
     */
    @JvmStatic
    fun openGameSearch(
        context: Context,
        topSearch: String?,
        hint: String?,
        entrance: String?,
        sourceEntrance: String?,
        bottomTabName: String?,
        customPageId: String? = null,
        customPageName: String? = null
    ) = startScreen(context, SEARCH, Bundle().apply {
        putString("hint", hint?.takeIf { it.isNotBlank() && it != "null" } ?: topSearch ?: "")
        putString("entrance", entrance ?: "")
        putString("source_entrance", sourceEntrance ?: "")
        putString("bottom_tab_name", bottomTabName ?: "")
        putString("custom_page_id", customPageId ?: "")
        putString("custom_page_name", customPageName ?: "")
    })

    // ---- feedback ----

    @JvmStatic
    @JvmOverloads
    fun openSuggestion(context: Context, type: Serializable?, content: String? = "", title: String? = "") =
        start(context, suggestionIntent(context, type, suggestion(type, content, title)))

    @JvmStatic
    fun openSuggestion(context: Context, type: Serializable?, content: String?, title: String?, game: Any?, diagnosis: String?) =
        start(context, suggestionIntent(context, type, suggestion(type, content, title).apply {
            if (game is Parcelable) putParcelable("game", game)
            putString("diagnosis", diagnosis ?: "")
        }))

    @JvmStatic
    fun openSuggestion(context: Context, type: Serializable?, content: String?, title: String?, isQa: Boolean, gameName: String?) =
        start(context, suggestionIntent(context, type, suggestion(type, content, title).apply {
            putBoolean("is_qa", isQa)
            putString("game_name", gameName ?: "")
        }))

    /** The feedback page opened for a result, e.g. after a crash. */
    @JvmStatic
    fun openSuggestion(context: Context, type: Serializable?, content: String?, fromRating: Boolean, requestCode: Int) {
        val intent = suggestionIntent(context, type, suggestion(type, content, "").apply { putBoolean("from_rating_key", fromRating) })
        if (context is Activity) context.startActivityForResult(intent, requestCode) else start(context, intent)
    }

    /** SuggestionActivity shows the page of the type; any other type opens its category list. */
    private fun suggestionIntent(context: Context, type: Serializable?, extras: Bundle): Intent {
        // The typed val reads the Java static field Companion (SuggestionActivity.Companion alone
        // names the nested class).
        val screens: SuggestionActivity.Companion = SuggestionActivity.Companion
        return if (type is SuggestType) screens.createTypeIntent(context, type, extras)
        else screens.createBundleIntent(context, extras)
    }

    private fun suggestion(type: Serializable?, content: String?, title: String?) = Bundle().apply {
        putSerializable("suggestType", type)
        putString("content", content ?: "")
        putString("hide_suggest_hint", title ?: "")
    }

    // ---- starting ----

    private fun entranceBundle(entrance: String?) = Bundle().apply { putString("entrance", entrance ?: "") }

    private fun startScreen(context: Context, className: String, extras: Bundle) {
        start(context, Intent().setClassName(context, className).putExtras(extras))
    }

    private fun startView(context: Context, uri: String): Boolean = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

}
