/*
 * Holds one game record that Gson fills from JSON through the @SerializedName keys, and that
 * Android can pass around as a Parcelable through the companion CREATOR. The single constructor
 * has a default for every parameter, so GameEntity() builds an empty record, and the constructor
 * sets each remaining property from its parameter. A few properties are not set by the constructor
 * and are initialized where they are declared instead. clone starts from such an empty record and
 * copies a chosen subset of fields: some lists get new list objects, others are shared, and any
 * skipped field keeps its default. convertSimulatorGameRecordEntity maps a smaller subset onto a
 * SimulatorGameRecordEntity, and private getters classify the game by substrings of mCategory.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable

import com.gh.download.DownloadEntity as EntryItem

import com.gh.common.exposure.ExposureEvent
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.gamedetail.entity.GameInfo
import com.gh.gamecenter.gamedetail.entity.ZoneEntity
import com.google.gson.annotations.SerializedName

import com.gh.gamecenter.entity.SubjectData

import androidx.collection.ArrayMap as EntryMap
import com.gh.gamecenter.feature.entity.ColorEntity
import com.gh.gamecenter.feature.entity.GameCollectionEntity
import com.gh.gamecenter.feature.entity.HomeSetting
import com.gh.gamecenter.feature.entity.SimulatorEntity
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity
import com.gh.gamecenter.feature.entity.TestEntity
import com.gh.gamecenter.feature.entity.Auth
import com.gh.gamecenter.feature.entity.GameEntity.AssignRemark
import com.gh.gamecenter.feature.entity.GameEntity.ColumnRank
import com.gh.gamecenter.feature.entity.GameEntity.ContentTag
import com.gh.gamecenter.feature.entity.GameEntity.Dialog
import com.gh.gamecenter.feature.entity.GameEntity.PluginLink
import com.gh.gamecenter.feature.entity.GameEntity.AddressDialog as OverseasAddressDialog

/**
 * Properties declared with no initializer must be assigned in the constructor. The vals among
 * them, such as downloadAd, games, homeSetting, star, visit, pluginLink, assignRemark and
 * updateTime, are never reassigned in this class. Because clone assigns only vars, a copy always
 * holds the constructor defaults for these vals, for example star 0f and a new HomeSetting().
 */
class GameEntity : Parcelable {

    /**
     * The constructor never sets gameLocation and clone does not copy it, so any copy has
     * gameLocation null until it is set again.
     */
    enum class GameLocation {
        INDEX,
        SEARCH
    }

    /**
     * None of these three is a constructor parameter, and clone does not copy them. A copy
     * therefore starts with exposureEvent and gameLocation null and hideSizeInsideDes false.
     */
    var exposureEvent: ExposureEvent? = null
    var gameLocation: GameLocation? = null
    var hideSizeInsideDes: Boolean = false

    /**
     * Gson fills id from the JSON key _id. It is non-null, defaults to an empty string, and clone
     * copies it, so a copy keeps the same id.
     */
    @SerializedName("_id")
    var id: String
    @SerializedName("name")
    private var mName: String?
    @SerializedName("icon")
    private var mIcon: String?
    @SerializedName("ori_icon")
    private var mRawIcon: String?
    @SerializedName("name_suffix")
    var nameSuffix: String
    var subtitle: String
    /**
     * subtitleStyle and advanceDownload are not copied by clone, so a copy has null and false
     * here.
     */
    @SerializedName("subtitle_style")
    var subtitleStyle: TagStyleEntity?
    @SerializedName("advance_download")
    var advanceDownload: Boolean
    /**
     * The key appointment fills the private mReservable flag, while appointment_button fills
     * reserveStatus, a separate string. They default to false and empty.
     */
    @SerializedName("brief")
    private var mBrief: String?
    @SerializedName("appointment")
    private var mReservable: Boolean
    @SerializedName("appointment_button")
    var reserveStatus: String
    /**
     * The four APK lists come from the keys apk, apk_normal, apk_search and apk_index. clone gives
     * new lists only for apk and apkNormal, so apkSearch and apkIndex are null in a copy.
     * collection, declared just after them, is non-null with an empty default, and clone always
     * wraps it in a new ArrayList.
     */
    var tag: ArrayList<String>?
    var apk: ArrayList<ApkEntity>?
    @SerializedName("apk_normal")
    var apkNormal: ArrayList<ApkEntity>?
    @SerializedName("apk_search")
    var apkSearch: ArrayList<ApkEntity>?
    @SerializedName("apk_index")
    var apkIndex: ArrayList<ApkEntity>?
    var collection: ArrayList<GameCollectionEntity>
    var slide: String?
    var test: TestEntity?
    @SerializedName("d_button_add_word")
    private var mDownloadAddWord: String?
    var image: String?
    var type: String?
    var isPluggable: Boolean
    /**
     * The community property just below accepts either link_community or community as its JSON key
     * when read. Gson uses the value name, link_community, when it writes the field.
     */
    var link: String?
    var text: String?
    @SerializedName(alternate = ["community"], value = "link_community")
    var community: CommunityEntity?
    var display: Display?
    @SerializedName("apk_link")
    var apkLink: ArrayList<ApkLink>?
    @SerializedName("concern_article_exists")
    var isNewsExists: Boolean
    /**
     * Of the three private download_off fields, clone carries only mDownloadOffText. A copy
     * therefore has null status and a null dialog.
     */
    @SerializedName("download_off_text")
    private var mDownloadOffText: String?
    @SerializedName("download_off_status")
    private var mDownloadOffStatus: String?
    @SerializedName("download_off_dialog")
    private var mDownloadOffDialog: Dialog?
    @SerializedName("dorsania_exists")
    var isDorsaniaExists: Boolean
    /**
     * This group of server fields comes from keys starting with server, and serverRemaining holds
     * further nested GameEntity objects. Of the group, clone copies only serverLabel and
     * serverGenre, and it leaves kaifuTimeHint and subjectData null.
     */
    @SerializedName("server_remark")
    var serverRemark: String?
    @SerializedName("server_type")
    var serverType: String?
    @SerializedName("server_label")
    var serverLabel: ColorEntity?
    @SerializedName("server")
    var serverEntity: ServerCalendarEntity?
    @SerializedName("server_genre")
    var serverGenre: String?
    @SerializedName("remaining_server")
    var serverRemaining: List<GameEntity>?
    @SerializedName("download_status")
    var downloadStatus: String?
    var kaifuTimeHint: Long?
    var subjectData: SubjectData?
    @SerializedName("new_tag_style")
    private var mTagStyle: ArrayList<TagStyleEntity>
    /**
     * clone copies des, sequence, platform, downloadType, downloadCompleteType and fixedTop. It
     * does not copy outerSequence or fixedTopHint, which stay null in a copy.
     */
    var des: String?
    var sequence: Int?
    var outerSequence: Int?
    var platform: String?
    @SerializedName("download_type")
    var downloadType: String?
    @SerializedName("download_complete_type")
    var downloadCompleteType: String?
    @SerializedName("is_fixed_top")
    var fixedTop: Boolean?
    var fixedTopHint: Boolean?
    @SerializedName("download_notice")
    val downloadAd: LinkEntity?
    @SerializedName("relation_game_ids")
    var relatedGameIds: ArrayList<String>?
    @SerializedName("download_dialog")
    var downloadDialog: ArrayList<Dialog>?
    var auth: Auth?
    @SerializedName("auth_dialog")
    var authDialog: AuthDialogEntity?
    @SerializedName("is_related")
    var isRelated: Boolean
    /**
     * The flags rating_open, zone_open, bbs_open and show_comment all default to false, and clone
     * copies none of them.
     */
    @SerializedName("rating_open")
    var isRatingOpen: Boolean
    @SerializedName("zone_open")
    var isZoneOpen: Boolean
    @SerializedName("bbs_open")
    var isBbsOpen: Boolean
    @SerializedName("show_comment")
    var showComment: Boolean
    /**
     * mCategory is the string the private category getters below test for substrings. clone copies
     * it, and convertSimulatorGameRecordEntity passes it on with null turned into an empty string.
     */
    @SerializedName("category")
    private var mCategory: String?
    var download: Int
    /**
     * games defaults to an empty list rather than null. Default argument expressions such as
     * HomeSetting() run on every constructor call, so each record gets its own fresh object.
     */
    val games: List<GameEntity>?
    @SerializedName("home_setting")
    val homeSetting: HomeSetting
    var linkType: String
    @SerializedName("index_plugin")
    var indexPlugin: String
    /**
     * clone copies gameVersion but not linkType or indexPlugin, which stay empty in a copy.
     */
    var gameVersion: String
    /**
     * clone copies mIconSubscript and mirrorStatus but not mirrorData. A copy keeps the mirror
     * status but has no nested mirror record unless one is assigned later.
     */
    @SerializedName("icon_subscript")
    private var mIconSubscript: String?
    @SerializedName("info")
    var info: GameInfo?
    @SerializedName("permission_dialog_status")
    var permissionDialogStatus: String?
    @SerializedName("mirror_status")
    var mirrorStatus: String?
    @SerializedName("mirror_data")
    var mirrorData: GameEntity?
    @SerializedName("new_star")
    val star: Float
    /**
     * clone copies none of commentCount, directComment or mH5Link, so a copy shows zero comments,
     * false and null.
     */
    @SerializedName("comment_count")
    var commentCount: Int
    @SerializedName("direct_comment")
    var directComment: Boolean
    @SerializedName("h5_link")
    private var mH5Link: LinkEntity?
    val visit: Int
    /**
     * playedTime comes from played_time, while lastPlayedTime has no annotation. Both are Longs
     * that default to 0L, and clone copies neither.
     */
    @SerializedName("played_time")
    var playedTime: Long
    @SerializedName("played_game_id")
    val playedGameId: String
    @SerializedName("mutex_package")
    val mutexPackage: List<String>?
    @SerializedName("version_number")
    private val mVersionNumber: String
    /**
     * pluginLink is a non-null val list that defaults to empty. Of this plugin group, only
     * pluginDesc, read from p_button_add_word, is copied by clone, and pluggableCollection stays
     * null in a copy.
     */
    @SerializedName("plugin_link")
    val pluginLink: List<PluginLink>
    @SerializedName("p_button_add_word")
    var pluginDesc: String
    var pluggableCollection: GameCollectionEntity?
    @SerializedName("assign_remark")
    val assignRemark: AssignRemark
    /**
     * zone and assignRemark default to fresh ZoneEntity and AssignRemark objects, so they are
     * non-null even in a record built with GameEntity().
     */
    @SerializedName("zone_setting")
    var zone: ZoneEntity
    @SerializedName("comment_description")
    var commentDescription: String
    @SerializedName("ignore_comment")
    var ignoreComment: Boolean
    /**
     * clone copies simulator and simulatorType, and both are also carried into the simulator
     * record. overseasAddressDialog is not copied.
     */
    @SerializedName("overseas_address_dialog")
    var overseasAddressDialog: OverseasAddressDialog?
    var simulator: SimulatorEntity?
    @SerializedName("simulator_type")
    var simulatorType: String
    /**
     * isRecentlyPlayed becomes the record's recentlyPlayed flag in
     * convertSimulatorGameRecordEntity. clone does not copy it, so a copy has false.
     */
    @SerializedName("is_recently_played")
    var isRecentlyPlayed: Boolean
    var active: Boolean
    @SerializedName("package_dialog")
    val packageDialog: PackageDialogEntity?
    @SerializedName("top_video")
    val topVideo: SimpleVideoEntity?
    @SerializedName("column_recommend")
    val columnRecommend: LinkEntity?
    @SerializedName("simulator_config_url")
    val simulatorGameConfig: String?
    @SerializedName("content_tag")
    val contentTag: ContentTag?
    @SerializedName("update_time")
    val updateTime: Long
    @SerializedName("bbs_id")
    var bbsId: String
    @SerializedName("recommend_star")
    var recommendStar: Int
    @SerializedName("recommend_text")
    var recommendText: String
    @SerializedName("column_image")
    var columnImage: String
    /**
     * From this group, clone copies useMirrorInfo, displayContent and isPlatformRecommend but not
     * lastPlayedTime.
     */
    var useMirrorInfo: Boolean
    var lastPlayedTime: Long
    var displayContent: String
    var isPlatformRecommend: Boolean
    /**
     * clone copies both welcomeDialogId and welcomeDialogTitle.
     */
    var welcomeDialogId: String?
    var welcomeDialogTitle: String?
    @SerializedName("column_rank")
    var columnRank: ColumnRank?
    @SerializedName("ad_icon_active")
    var adIconActive: Boolean
    /**
     * From recommendTag through recommendType, clone copies only isAdData. The subject and
     * container values are null in a copy, and gameType, configUrl and recommendType are empty.
     */
    @SerializedName("recommend_tag")
    var recommendTag: String
    var subjectId: String?
    var subjectName: String?
    var containerId: String?
    var containerType: String?
    var gameType: String
    var configUrl: String
    var isAdData: Boolean
    var recommendType: String
    /**
     * entryMap starts as an empty EntryMap rather than null, and the constructor does not set it.
     * When it is non-null, clone hands the copy this same map object, so entries added through
     * either game show up in both. If it has been set to null, the copy keeps its own empty map.
     */
    var entryMap: EntryMap<String, EntryItem>? = EntryMap()
    /**
     * These three get fixed values where they are declared, and clone does not copy them. A copy
     * therefore always has empty testTime and briefStyle, and shouldShowNameSuffix is true.
     */
    var testTime: String = ""
    var briefStyle: String = ""
    var shouldShowNameSuffix: Boolean = true

    constructor(
            id: String = "", mIcon: String? = null, mRawIcon: String? = null, mName: String? = null,
            nameSuffix: String = "", subtitle: String = "", subtitleStyle: TagStyleEntity? = null, advanceDownload: Boolean = false,
            mBrief: String? = null, mReservable: Boolean = false, reserveStatus: String = "", tag: ArrayList<String>? = null,
            apk: ArrayList<ApkEntity>? = null, apkNormal: ArrayList<ApkEntity>? = null, apkSearch: ArrayList<ApkEntity>? = null, apkIndex: ArrayList<ApkEntity>? = null,
            collection: ArrayList<GameCollectionEntity> = ArrayList(), slide: String? = null, test: TestEntity? = null, mDownloadAddWord: String? = null,
            image: String? = null, type: String? = null, isPluggable: Boolean = false, link: String? = null, text: String? = null,
            community: CommunityEntity? = null, display: Display? = null, apkLink: ArrayList<ApkLink>? = null, isNewsExists: Boolean = false,
            mDownloadOffText: String? = null, mDownloadOffStatus: String? = null, mDownloadOffDialog: Dialog? = null,
            isDorsaniaExists: Boolean = false, serverRemark: String? = null, serverType: String? = null,
            serverLabel: ColorEntity? = null, serverEntity: ServerCalendarEntity? = null, serverGenre: String? = null,
            serverRemaining: List<GameEntity>? = null, downloadStatus: String? = null, kaifuTimeHint: Long? = null,
            subjectData: SubjectData? = null, mTagStyle: ArrayList<TagStyleEntity> = ArrayList(), des: String? = null,
            sequence: Int? = null, outerSequence: Int? = null, platform: String? = null, downloadType: String? = null,
            downloadCompleteType: String? = null, fixedTop: Boolean? = null, fixedTopHint: Boolean? = null,
            downloadAd: LinkEntity? = null, relatedGameIds: ArrayList<String>? = null, downloadDialog: ArrayList<Dialog>? = null,
            auth: Auth? = null, authDialog: AuthDialogEntity? = null, isRelated: Boolean = false, isRatingOpen: Boolean = false,
            isZoneOpen: Boolean = false, isBbsOpen: Boolean = false, showComment: Boolean = false,
            mCategory: String? = null, download: Int = 0, games: List<GameEntity>? = emptyList(),
            homeSetting: HomeSetting = HomeSetting(), linkType: String = "", indexPlugin: String = "", gameVersion: String = "",
            mIconSubscript: String? = null, info: GameInfo? = null, permissionDialogStatus: String? = null,
            mirrorStatus: String? = null, mirrorData: GameEntity? = null, star: Float = 0f, commentCount: Int = 0, directComment: Boolean = false,
            mH5Link: LinkEntity? = null, visit: Int = 0, playedTime: Long = 0L,
            playedGameId: String = "", mutexPackage: List<String>? = null, mVersionNumber: String = "",
            pluginLink: List<PluginLink> = emptyList(), pluginDesc: String = "", pluggableCollection: GameCollectionEntity? = null,
            assignRemark: AssignRemark = AssignRemark(), zone: ZoneEntity = ZoneEntity(), commentDescription: String = "",
            ignoreComment: Boolean = false, overseasAddressDialog: OverseasAddressDialog? = null,
            simulator: SimulatorEntity? = null, simulatorType: String = "", isRecentlyPlayed: Boolean = false, active: Boolean = false,
            packageDialog: PackageDialogEntity? = null, topVideo: SimpleVideoEntity? = null,
            columnRecommend: LinkEntity? = null, simulatorGameConfig: String? = null,
            contentTag: ContentTag? = null, updateTime: Long = 0L, bbsId: String = "",
            recommendStar: Int = 0, recommendText: String = "", columnImage: String = "", useMirrorInfo: Boolean = false,
            lastPlayedTime: Long = 0L, displayContent: String = "", isPlatformRecommend: Boolean = false, welcomeDialogId: String? = null,
            welcomeDialogTitle: String? = null, columnRank: ColumnRank? = null, adIconActive: Boolean = false,
            recommendTag: String = "", subjectId: String? = null, subjectName: String? = null,
            containerId: String? = null, containerType: String? = null, gameType: String = "", configUrl: String = "", isAdData: Boolean = false, recommendType: String = "") {
        this.id = id
        this.mIcon = mIcon
        this.mRawIcon = mRawIcon
        this.mName = mName
        this.nameSuffix = nameSuffix
        this.subtitle = subtitle
        this.subtitleStyle = subtitleStyle
        this.advanceDownload = advanceDownload
        this.mBrief = mBrief
        this.mReservable = mReservable
        this.reserveStatus = reserveStatus
        this.tag = tag
        this.apk = apk
        this.apkNormal = apkNormal
        this.apkSearch = apkSearch
        this.apkIndex = apkIndex
        this.collection = collection
        this.slide = slide
        this.test = test
        this.mDownloadAddWord = mDownloadAddWord
        this.image = image
        this.type = type
        this.isPluggable = isPluggable
        this.link = link
        this.text = text
        this.community = community
        this.display = display
        this.apkLink = apkLink
        this.isNewsExists = isNewsExists
        this.mDownloadOffText = mDownloadOffText
        this.mDownloadOffStatus = mDownloadOffStatus
        this.mDownloadOffDialog = mDownloadOffDialog
        this.isDorsaniaExists = isDorsaniaExists
        this.serverRemark = serverRemark
        this.serverType = serverType
        this.serverLabel = serverLabel
        this.serverEntity = serverEntity
        this.serverGenre = serverGenre
        this.serverRemaining = serverRemaining
        this.downloadStatus = downloadStatus
        this.kaifuTimeHint = kaifuTimeHint
        this.subjectData = subjectData
        this.mTagStyle = mTagStyle
        this.des = des
        this.sequence = sequence
        this.outerSequence = outerSequence
        this.platform = platform
        this.downloadType = downloadType
        this.downloadCompleteType = downloadCompleteType
        this.fixedTop = fixedTop
        this.fixedTopHint = fixedTopHint
        this.downloadAd = downloadAd
        this.relatedGameIds = relatedGameIds
        this.downloadDialog = downloadDialog
        this.auth = auth
        this.authDialog = authDialog
        this.isRelated = isRelated
        this.isRatingOpen = isRatingOpen
        this.isZoneOpen = isZoneOpen
        this.isBbsOpen = isBbsOpen
        this.showComment = showComment
        this.mCategory = mCategory
        this.download = download
        this.games = games
        this.homeSetting = homeSetting
        this.linkType = linkType
        this.indexPlugin = indexPlugin
        this.gameVersion = gameVersion
        this.mIconSubscript = mIconSubscript
        this.info = info
        this.permissionDialogStatus = permissionDialogStatus
        this.mirrorStatus = mirrorStatus
        this.mirrorData = mirrorData
        this.star = star
        this.commentCount = commentCount
        this.directComment = directComment
        this.mH5Link = mH5Link
        this.visit = visit
        this.playedTime = playedTime
        this.playedGameId = playedGameId
        this.mutexPackage = mutexPackage
        this.mVersionNumber = mVersionNumber
        this.pluginLink = pluginLink
        this.pluginDesc = pluginDesc
        this.pluggableCollection = pluggableCollection
        this.assignRemark = assignRemark
        this.zone = zone
        this.commentDescription = commentDescription
        this.ignoreComment = ignoreComment
        this.overseasAddressDialog = overseasAddressDialog
        this.simulator = simulator
        this.simulatorType = simulatorType
        this.isRecentlyPlayed = isRecentlyPlayed
        this.active = active
        this.packageDialog = packageDialog
        this.topVideo = topVideo
        this.columnRecommend = columnRecommend
        this.simulatorGameConfig = simulatorGameConfig
        this.contentTag = contentTag
        this.updateTime = updateTime
        this.bbsId = bbsId
        this.recommendStar = recommendStar
        this.recommendText = recommendText
        this.columnImage = columnImage
        this.useMirrorInfo = useMirrorInfo
        this.lastPlayedTime = lastPlayedTime
        this.displayContent = displayContent
        this.isPlatformRecommend = isPlatformRecommend
        this.welcomeDialogId = welcomeDialogId
        this.welcomeDialogTitle = welcomeDialogTitle
        this.columnRank = columnRank
        this.adIconActive = adIconActive
        this.recommendTag = recommendTag
        this.subjectId = subjectId
        this.subjectName = subjectName
        this.containerId = containerId
        this.containerType = containerType
        this.gameType = gameType
        this.configUrl = configUrl
        this.isAdData = isAdData
        this.recommendType = recommendType
    }

    //    判断是否是国际游戏
    private val isInternationalLocalGame: Boolean
        get() = mCategory?.contains("gjlocal") == true

    /**
     * Substring matching lets categories overlap. For example, mCategory "gjonline" makes both
     * isInternationalOnlineGame and isOnlineGame true, and "gjlocal" likewise sets isLocalGame. A
     * null mCategory makes every getter false, because null == true is false.
     */
    private val isInternationalOnlineGame: Boolean
        get() = mCategory?.contains("gjonline") == true

    //    判断是否是本地或者线上游戏
    private val isLocalGame: Boolean
        get() = mCategory?.contains("local") == true

    private val isOnlineGame: Boolean
        get() = mCategory?.contains("online") == true

    /**
     * One category string can satisfy several getters at once. For example, "gjlocal,welfare"
     * makes isInternationalLocalGame, isLocalGame and isWelfareGame all true.
     */
    private val isWelfareGame: Boolean
        get() = mCategory?.contains("welfare") == true

    /**
     * Builds a partial copy that shares most reference fields with this game. Only the lists
     * wrapped in ArrayList below become separate list objects.
     */
    fun clone(): GameEntity {
        // Starting from GameEntity() means every field not assigned below keeps its constructor or
        // declaration default in the copy, not this game's value.
        val copyGame = GameEntity()
        copyGame.id = id
        // These copy the private m-fields directly, so the copy stores the same raw values.
        copyGame.mIcon = mIcon
        copyGame.mRawIcon = mRawIcon
        copyGame.mIconSubscript = mIconSubscript
        copyGame.mName = mName
        copyGame.mBrief = mBrief
        copyGame.mirrorStatus = mirrorStatus
        copyGame.useMirrorInfo = useMirrorInfo
        // tag, apk and apkNormal are copied only when non-null, and otherwise stay null as in the
        // default. Each new ArrayList holds the same element objects, so changing an ApkEntity
        // through one game changes it in the other. Adding or removing entries in one list does
        // not affect the other.
        tag?.let {
            copyGame.tag = ArrayList(it)
        }
        apk?.let {
            copyGame.apk = ArrayList(it)
        }
        apkNormal?.let {
            copyGame.apkNormal = ArrayList(it)
        }
        // collection needs no null check because its type is non-null.
        copyGame.collection = ArrayList(collection)
        copyGame.slide = slide
        copyGame.test = test
        copyGame.mDownloadAddWord = mDownloadAddWord
        // The map object itself is handed over, not a new map built from its entries.
        entryMap?.let {
            copyGame.entryMap = it
        }
        copyGame.image = image
        copyGame.type = type
        copyGame.isPluggable = isPluggable
        copyGame.link = link
        copyGame.isNewsExists = isNewsExists
        copyGame.mDownloadOffText = mDownloadOffText
        // mTagStyle is assigned by reference, so both games share one list object, unlike tag and
        // apk above.
        copyGame.mTagStyle = mTagStyle
        copyGame.des = des
        copyGame.serverLabel = serverLabel
        copyGame.serverGenre = serverGenre
        copyGame.sequence = sequence
        copyGame.platform = platform
        copyGame.downloadType = downloadType
        copyGame.downloadCompleteType = downloadCompleteType
        copyGame.fixedTop = fixedTop
        copyGame.pluginDesc = pluginDesc
        copyGame.gameVersion = gameVersion
        copyGame.welcomeDialogId = welcomeDialogId
        copyGame.welcomeDialogTitle = welcomeDialogTitle
        copyGame.mCategory = mCategory
        copyGame.simulator = simulator
        copyGame.simulatorType = simulatorType
        copyGame.displayContent = displayContent
        copyGame.isPlatformRecommend = isPlatformRecommend
        copyGame.adIconActive = adIconActive
        copyGame.isAdData = isAdData
        return copyGame
    }

    /**
     * 将GameEntity对象转换成SimulatorGameRecordEntity对象
     * */
    fun convertSimulatorGameRecordEntity(): SimulatorGameRecordEntity {
        // Fills a new record field by field. brief, rawIcon, iconSubscript, name and tagStyle are
        // read through those accessors rather than the private m-fields.
        val entity = SimulatorGameRecordEntity()
        entity.id = id
        entity.brief = brief
        entity.des = des
        // The record's icon is taken from rawIcon, not from an icon accessor.
        entity.icon = rawIcon
        entity.iconSubscript = iconSubscript
        entity.name = name
        entity.tagStyle = tagStyle
        entity.dorsaniaExist = isDorsaniaExists
        entity.tag = tag
        entity.simulatorType = simulatorType
        entity.simulator = simulator
        // A null mCategory becomes "", so the record always gets a non-null category string.
        entity.category = mCategory?:""
        entity.recentlyPlayed = isRecentlyPlayed
        // apk and apkNormal are passed on as they are, and no new list is made here.
        entity.apk = apk
        entity.apkNormal = apkNormal
        return entity
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameEntity> = Creator()
    }

}
