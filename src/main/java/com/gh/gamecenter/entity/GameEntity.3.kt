/*
 * Holds the data for one game. A JSON parser fills it: @SerializedName keys map server fields onto
 * private properties, and properties without that annotation are keyed by their own names. Almost
 * every method is a setter that overwrites one field. A few getters combine fields into a display
 * decision instead of returning them as stored. The version number and reservability read a nested
 * mirrorData copy of the same class whenever shouldUseMirrorInfo() returns true, so mirrorData
 * should be filled whenever that choice can be made. Some checks also delegate to
 * SpecialDownloadHelper, VGameUrlHelper and HaloApp rather than relying on fields alone.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import cl.EntryItem
import com.gh.common.exposure.ExposureEvent
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.gamedetail.entity.GameInfo
import com.gh.gamecenter.gamedetail.entity.ZoneEntity
import com.google.gson.annotations.SerializedName
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.entity.SubjectData
import java.util.ArrayList
import k7.SpecialDownloadHelper
import q.EntryMap
import we.VGameUrlHelper

/**
 * The empty primary constructor lets the parser build the object before filling fields, so each
 * initializer below is the value a field keeps when its key is missing from the payload.
 */
class GameEntity() : Parcelable {
    private var exposureEvent: ExposureEvent? = null  // 曝光事件对象

    /**
     * The two places a game can appear; gameLocation holds one of them or stays null until
     * setGameLocation is called.
     */
    enum class GameLocation { INDEX, SEARCH }

    private var gameLocation: GameLocation? = null  // 游戏出现的位置（首页、搜索）

    private var hideSizeInsideDes: Boolean = false  // 把安装包大小信息隐藏在 des 字段中

    // 游戏 ID
    @SerializedName("_id")
    private var id: String = ""

    // 游戏名称
    @SerializedName("name")
    private var mName: String? = null

    // 游戏图标
    @SerializedName("icon")
    private var mIcon: String? = null

    // 原始游戏图标
    @SerializedName("ori_icon")
    private var mRawIcon: String? = null

    // 游戏名称后缀
    @SerializedName("name_suffix")
    private var nameSuffix: String = ""

    // 是否提前下载
    @SerializedName("advance_download")
    private var advanceDownload: Boolean = false

    // 游戏简介
    @SerializedName("brief")
    private var mBrief: String? = null

    // 是否可以预约
    @SerializedName("appointment")
    private var mReservable: Boolean = false

    // 游戏预约状态
    @SerializedName("appointment_button")
    private var reserveStatus: String = ""

    // 游戏安装包
    private var apk: ArrayList<ApkEntity>? = null

    // 游戏安装包
    @SerializedName("apk_normal")
    private var apkNormal: ArrayList<ApkEntity>? = null

    // 游戏安装包
    @SerializedName("apk_search")
    private var apkSearch: ArrayList<ApkEntity>? = null

    // 游戏安装包
    @SerializedName("apk_index")
    private var apkIndex: ArrayList<ApkEntity>? = null

    // 游戏合集
    private var collection: ArrayList<GameCollectionEntity> = ArrayList()

    private var slide: String? = null

    private var image: String? = null

    private var isPluggable: Boolean = false // 是否为可插件化游戏

    private var link: String? = null

    /**
     * Either "link_community" or "community" in the payload fills this field, so both payload
     * shapes produce the same property.
     */
    @SerializedName(value = "link_community", alternate = ["community"])
    private var community: CommunityEntity? = null

    private var display: Display? = null

    @SerializedName("apk_link")
    private var apkLink: ArrayList<ApkLink>? = null // 游戏安装包链接

    /**
     * The type is inferred as Boolean from the false initializer, and the field is read back
     * through isNewsExists().
     */
    @SerializedName("concern_article_exists")
    private var isNewsExists = false // 是否有资讯

    @SerializedName("download_off_status")
    private var mDownloadOffStatus: String? = null

    @SerializedName("download_off_dialog")
    private var mDownloadOffDialog: Dialog? = null

    @SerializedName("dorsania_exists")
    private var isDorsaniaExists: Boolean = false
    @SerializedName("server_label")
    private var serverLabel: ColorEntity? = null
    @SerializedName("server")
    private var serverEntity: ServerCalendarEntity? = null
    @SerializedName("download_status")
    private var downloadStatus: String? = null

    /**
     * These fields carry no key annotation, so parsing matches them by their own names, and null
     * means the value was never supplied.
     */
    private var kaifuTimeHint: Long? = null
    private var des: String? = null
    private var sequence: Int? = null  // 游戏排序号
    private var outerSequence: Int? = null
    private var platform: String? = null

    @SerializedName("download_type")
    private var downloadType: String? = null

    @SerializedName("download_complete_type")
    private var downloadCompleteType: String? = null

    @SerializedName("is_fixed_top")
    private var fixedTop: Boolean? = null  // 是否置顶

    private var fixedTopHint: Boolean? = null  // 是否显示置顶提示

    /**
     * Starts as an empty list, but setRelatedGameIds accepts null, so a reader cannot assume the
     * list is present.
     */
    @SerializedName("relation_game_ids")
    private var relatedGameIds: ArrayList<String>? = arrayListOf()  // 关联游戏的 ID 列表

    @SerializedName("download_dialog")
    private var downloadDialog: ArrayList<Dialog>? = null  // 下载弹窗

    private var auth: Auth? = null

    @SerializedName("auth_dialog")
    private var authDialog: AuthDialogEntity? = null

    @SerializedName("is_related")
    private var isRelated: Boolean = false

    /**
     * Defaults to true, so a payload without rating_open leaves ratings open; zone_open and
     * bbs_open below behave the same way.
     */
    @SerializedName("rating_open")
    private var isRatingOpen: Boolean = true // 是否开启评论

    @SerializedName("zone_open")
    private var isZoneOpen: Boolean = true // 是否开启专区

    @SerializedName("bbs_open")
    private var isBbsOpen: Boolean = true // 是否开启帖子

    /**
     * The explicit key is needed because the property name carries the m prefix and would not
     * match "category" on its own.
     */
    @SerializedName(value = "category")
    private var mCategory: String? = null
    private var download: Int = 0
    private var linkType: String? = null
    @SerializedName("index_plugin")
    private var indexPlugin: String? = null

    private var gameVersion: String? = null

    @SerializedName("icon_subscript")
    private var mIconSubscript: String? = null

    @SerializedName("info")
    private var info: GameInfo? = null

    @SerializedName("permission_dialog_status")
    private var permissionDialogStatus: String? = null

    @SerializedName("mirror_status")
    private var mirrorStatus: String? = null

    /**
     * Another GameEntity nested one level deep in the payload. When shouldUseMirrorInfo() returns
     * true, getVersionNumber and isReservable read their values from this object instead of from
     * this one's own fields.
     */
    @SerializedName("mirror_data")
    private var mirrorData: GameEntity? = null

    @SerializedName("comment_count")
    private var commentCount: Int = 0

    @SerializedName("direct_comment")
    private var directComment: Boolean = false

    @SerializedName("h5_link")
    private var mH5Link: LinkEntity? = null

    /**
     * Has no setter in this class, so getVisit returns 0 unless the parsed payload supplies a
     * value.
     */
    private val visit: Int = 0

    @SerializedName("played_time")
    private var playedTime: Long = 0

    /**
     * Also a val with no setter; this empty default is what getVersionNumber returns when the
     * mirror is not chosen and the payload had no version_number.
     */
    @SerializedName("version_number")
    private val mVersionNumber: String = ""

    @SerializedName("p_button_add_word")
    private var pluginDesc: String? = null

    private var pluggableCollection: GameCollectionEntity? = null

    /**
     * Starts as a fresh ZoneEntity rather than null, and setZone only accepts a non-null value,
     * which is why getZone can declare a non-null return.
     */
    @SerializedName("zone_setting")
    private var zone: ZoneEntity = ZoneEntity()

    @SerializedName("comment_description")
    private var commentDescription: String? = null
    @SerializedName("ignore_comment")
    private var ignoreComment: Boolean = false

    @SerializedName("overseas_address_dialog")
    private var overseasAddressDialog: OverseasAddressDialog? = null

    @SerializedName("is_recently_played")
    private var isRecentlyPlayed: Boolean = false // 是否是最近玩过的

    private var active: Boolean = false

    // 论坛 ID
    @SerializedName("bbs_id")
    private var bbsId: String = ""
    @SerializedName("recommend_star")
    private var recommendStar: Int = 0
    // 推荐语
    @SerializedName("recommend_text")
    private var recommendText: String = ""
    @SerializedName("column_image")
    private var columnImage: String = ""

    private var lastPlayedTime: Long = 0L

    private var displayContent: String? = null

    private var isPlatformRecommend: Boolean = false

    private var welcomeDialogId: String? = null

    private var welcomeDialogTitle: String? = null

    @SerializedName("column_rank")
    private var columnRank: ColumnRank? = null

    @SerializedName("ad_icon_active")
    private var adIconActive: Boolean = false

    // 推荐标签
    @SerializedName("recommend_tag")
    private var recommendTag: String = ""

    // 容器的id
    private var containerId: String? = null

    // 容器的类型
    private var containerType: String? = null

    // 游戏类型
    private var gameType: String? = null

    private var configUrl: String? = null

    private var isAdData: Boolean = false // 是否是广告数据

    private var recommendType: String? = null

    /**
     * Only ever replaced by a non-null map, because setEntryMap ignores null.
     */
    private var entryMap: EntryMap<String, EntryItem>? = null

    private var briefStyle: String? = null

    private var serverGenre: String? = null
    private var serverRemaining: List<GameEntity>? = null
    private var serverRemark: String? = null
    private var serverType: String? = null
    private var shouldShowNameSuffix: Boolean = false
    private var showComment: Boolean = false
    private var simulator: SimulatorEntity? = null
    private var simulatorType: String = ""
    private var subjectData: SubjectData? = null
    private var subjectId: String? = null
    private var subjectName: String? = null
    private var subtitle: String = ""
    private var subtitleStyle: TagStyleEntity? = null
    private var tag: ArrayList<String>? = null
    /**
     * Non-null from the start and replaced as a whole by setTagStyle, never edited in place here.
     */
    private var mTagStyle: ArrayList<TagStyleEntity> = ArrayList()
    private var test: TestEntity? = null
    private var testTime: String? = null
    private var text: String? = null
    private var type: String? = null
    private var useMirrorInfo: Boolean = false

    // 使用镜像信息时取镜像数据中的版号
    fun getVersionNumber(): String? {
        // The source is chosen before looking at any value. If the mirror is chosen but mirrorData
        // is null, the result is null, with no fallback to this object's own mVersionNumber.
        return if (shouldUseMirrorInfo()) {
            mirrorData?.mVersionNumber
        } else mVersionNumber
    }

    /**
     * Maps the resolved version number to a localized hint: the first literal gives
     * attempt_tips_1, the second gives attempt_tips_2, and any other value, null included, gives
     * an empty string. The resources come from the application object reached through
     * HaloApp.getInstance().
     */
    fun getVersionNumberString(): String {
        return when (getVersionNumber()) {
            "无版号有内购" -> HaloApp.getInstance().application.getString(R.string.attempt_tips_1)
            "无版号无内购有弹窗" -> HaloApp.getInstance().application.getString(R.string.attempt_tips_2)
            else -> ""
        }
    }

    fun getVisit(): Int {
        return visit
    }

    fun getWelcomeDialogId(): String? {
        return welcomeDialogId
    }

    fun getWelcomeDialogTitle(): String? {
        return welcomeDialogTitle
    }

    fun getZone(): ZoneEntity {
        return zone
    }

    fun isAdData(): Boolean {
        return isAdData
    }

    fun isBbsOpen(): Boolean {
        return isBbsOpen
    }

    fun isDorsaniaExists(): Boolean {
        return isDorsaniaExists
    }

    fun isNewsExists(): Boolean {
        return isNewsExists
    }

    fun isPlatformRecommend(): Boolean {
        return isPlatformRecommend
    }

    fun isPluggable(): Boolean {
        return isPluggable
    }

    fun isRatingOpen(): Boolean {
        return isRatingOpen
    }

    fun isRecentlyPlayed(): Boolean {
        return isRecentlyPlayed
    }

    fun isRelated(): Boolean {
        return isRelated
    }

    fun isReservable(): Boolean {
        // Uses the same source choice as getVersionNumber. For example, with mReservable = true,
        // the mirror chosen and mirrorData = null, the result is false. With the mirror chosen,
        // mirrorData present and its flag false, the result is also false, whatever this object's
        // own flag says.
        return if (shouldUseMirrorInfo()) {
            mirrorData?.mReservable == true
        } else mReservable
    }

    fun isShowVersionNumber(): Boolean {
        // True only for the second literal, the one getVersionNumberString maps to attempt_tips_2.
        // The first literal returns false here even though it also has a hint string.
        return getVersionNumber() == "无版号无内购有弹窗"
    }

    fun isSpecialDownload(): Boolean {
        // Decided by SpecialDownloadHelper from id alone; no other field of this entity is passed,
        // so changing id through setId changes the answer.
        return SpecialDownloadHelper.isSpecialDownload(id)
    }

    fun isUseDefaultServerStyle(): Boolean {
        // A null serverLabel or a null value falls through to else and returns false. Only these
        // five exact labels select the default style, so any other wording of a server label does
        // not.
        return when (serverLabel?.value) {
            "公测", "不删档内测", "删档内测", "即将开测", "明日开测" -> true
            else -> false
        }
    }

    /**
     * When VGameUrlHelper.isSupported() returns false, downloadStatus is never looked at.
     */
    fun isVGame(): Boolean = if (!VGameUrlHelper.isSupported()) {
        false
    } else {
        // An exact, case-sensitive comparison, so a null status or any other spelling yields
        // false.
        downloadStatus == "smooth"
    }

    fun isZoneOpen(): Boolean {
        return isZoneOpen
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setAdData(isAdData: Boolean) {
        this.isAdData = isAdData
    }

    fun setAdIconActive(adIconActive: Boolean) {
        this.adIconActive = adIconActive
    }

    fun setAdvanceDownload(advanceDownload: Boolean) {
        this.advanceDownload = advanceDownload
    }

    /**
     * apk has no key annotation and is matched by its own name. apkNormal, apkSearch and apkIndex
     * are separate lists, each with its own key and setter, and setting one leaves the others
     * unchanged.
     */
    fun setApk(apk: ArrayList<ApkEntity>?) {
        this.apk = apk
    }

    fun setApkIndex(apkIndex: ArrayList<ApkEntity>?) {
        this.apkIndex = apkIndex
    }

    fun setApkLink(apkLink: ArrayList<ApkLink>?) {
        this.apkLink = apkLink
    }

    fun setApkNormal(apkNormal: ArrayList<ApkEntity>?) {
        this.apkNormal = apkNormal
    }

    fun setApkSearch(apkSearch: ArrayList<ApkEntity>?) {
        this.apkSearch = apkSearch
    }

    fun setAuth(auth: Auth?) {
        this.auth = auth
    }

    fun setAuthDialog(authDialog: AuthDialogEntity?) {
        this.authDialog = authDialog
    }

    fun setBbsId(bbsId: String) {
        this.bbsId = bbsId
    }

    fun setBbsOpen(isBbsOpen: Boolean) {
        this.isBbsOpen = isBbsOpen
    }

    fun setBrief(mBrief: String?) {
        this.mBrief = mBrief
    }

    fun setBriefStyle(briefStyle: String?) {
        this.briefStyle = briefStyle
    }

    fun setCategory(mCategory: String?) {
        this.mCategory = mCategory
    }

    /**
     * Takes a non-null list, so the collection field cannot be set to null through this setter;
     * the reference is stored as given, without a copy.
     */
    fun setCollection(collection: ArrayList<GameCollectionEntity>) {
        this.collection = collection
    }

    fun setColumnImage(columnImage: String) {
        this.columnImage = columnImage
    }

    fun setColumnRank(columnRank: ColumnRank?) {
        this.columnRank = columnRank
    }

    fun setCommentCount(commentCount: Int) {
        this.commentCount = commentCount
    }

    /**
     * The parameter is non-null while the field is nullable, so this setter cannot clear the
     * description. The same holds for setConfigUrl, setDisplayContent, setGameType,
     * setGameVersion, setIndexPlugin, setLinkType, setPluginDesc and setRecommendType.
     */
    fun setCommentDescription(commentDescription: String) {
        this.commentDescription = commentDescription
    }

    fun setCommunity(community: CommunityEntity?) {
        this.community = community
    }

    fun setConfigUrl(configUrl: String) {
        this.configUrl = configUrl
    }

    fun setContainerId(containerId: String?) {
        this.containerId = containerId
    }

    fun setContainerType(containerType: String?) {
        this.containerType = containerType
    }

    fun setDes(des: String?) {
        this.des = des
    }

    fun setDirectComment(directComment: Boolean) {
        this.directComment = directComment
    }

    fun setDisplay(display: Display?) {
        this.display = display
    }

    fun setDisplayContent(displayContent: String) {
        this.displayContent = displayContent
    }

    fun setDownload(download: Int) {
        this.download = download
    }

    fun setDownloadCompleteType(downloadCompleteType: String?) {
        this.downloadCompleteType = downloadCompleteType
    }

    fun setDownloadDialog(downloadDialog: ArrayList<Dialog>?) {
        this.downloadDialog = downloadDialog
    }

    fun setDownloadOffDialog(mDownloadOffDialog: Dialog?) {
        this.mDownloadOffDialog = mDownloadOffDialog
    }

    fun setDownloadOffStatus(mDownloadOffStatus: String?) {
        this.mDownloadOffStatus = mDownloadOffStatus
    }

    fun setDownloadStatus(downloadStatus: String?) {
        this.downloadStatus = downloadStatus
    }

    fun setDownloadType(downloadType: String?) {
        this.downloadType = downloadType
    }

    fun setEntryMap(entryMap: EntryMap<String, EntryItem>?) {
        // A null argument is ignored and the existing map is kept, so once entryMap is set it
        // cannot be cleared through this method.
        if (entryMap != null) {
            this.entryMap = entryMap
        }
    }

    fun setExposureEvent(exposureEvent: ExposureEvent?) {
        this.exposureEvent = exposureEvent
    }

    fun setFixedTop(fixedTop: Boolean?) {
        this.fixedTop = fixedTop
    }

    fun setFixedTopHint(fixedTopHint: Boolean?) {
        this.fixedTopHint = fixedTopHint
    }

    fun setGameLocation(gameLocation: GameLocation?) {
        this.gameLocation = gameLocation
    }

    fun setGameType(gameType: String) {
        this.gameType = gameType
    }

    fun setGameVersion(gameVersion: String) {
        this.gameVersion = gameVersion
    }

    fun setH5Link(mH5Link: LinkEntity?) {
        this.mH5Link = mH5Link
    }

    fun setHideSizeInsideDes(hideSizeInsideDes: Boolean) {
        this.hideSizeInsideDes = hideSizeInsideDes
    }

    fun setIcon(mIcon: String?) {
        this.mIcon = mIcon
    }

    /**
     * Writes the same field as setMIconSubscript, so calling either one has the same effect.
     */
    fun setIconSubscript(mIconSubscript: String?) {
        this.mIconSubscript = mIconSubscript
    }

    fun setId(id: String) {
        this.id = id
    }

    fun setIgnoreComment(ignoreComment: Boolean) {
        this.ignoreComment = ignoreComment
    }

    fun setImage(image: String?) {
        this.image = image
    }

    fun setIndexPlugin(indexPlugin: String) {
        this.indexPlugin = indexPlugin
    }

    fun setInfo(info: GameInfo?) {
        this.info = info
    }

    /**
     * Writes the same field as setPlatformRecommend; the two setters are interchangeable.
     */
    fun setIsPlatformRecommend(isPlatformRecommend: Boolean) {
        this.isPlatformRecommend = isPlatformRecommend
    }

    fun setKaifuTimeHint(kaifuTimeHint: Long?) {
        this.kaifuTimeHint = kaifuTimeHint
    }

    fun setLastPlayedTime(lastPlayedTime: Long) {
        this.lastPlayedTime = lastPlayedTime
    }

    fun setDorsaniaExists(isDorsaniaExists: Boolean) {
        this.isDorsaniaExists = isDorsaniaExists
    }

    fun setLink(link: String?) {
        this.link = link
    }

    fun setLinkType(linkType: String) {
        this.linkType = linkType
    }

    fun setMIconSubscript(mIconSubscript: String?) {
        this.mIconSubscript = mIconSubscript
    }

    /**
     * Replaces the nested copy that getVersionNumber and isReservable read. Passing null makes
     * them return null and false while the mirror is chosen.
     */
    fun setMirrorData(mirrorData: GameEntity?) {
        this.mirrorData = mirrorData
    }

    fun setMirrorStatus(mirrorStatus: String?) {
        this.mirrorStatus = mirrorStatus
    }

    fun setName(mName: String?) {
        this.mName = mName
    }

    fun setNameSuffix(nameSuffix: String) {
        this.nameSuffix = nameSuffix
    }

    fun setNewsExists(isNewsExists: Boolean) {
        this.isNewsExists = isNewsExists
    }

    fun setOuterSequence(outerSequence: Int?) {
        this.outerSequence = outerSequence
    }

    fun setOverseasAddressDialog(overseasAddressDialog: OverseasAddressDialog?) {
        this.overseasAddressDialog = overseasAddressDialog
    }

    fun setPermissionDialogStatus(permissionDialogStatus: String?) {
        this.permissionDialogStatus = permissionDialogStatus
    }

    fun setPlatform(platform: String?) {
        this.platform = platform
    }

    fun setPlatformRecommend(isPlatformRecommend: Boolean) {
        this.isPlatformRecommend = isPlatformRecommend
    }

    fun setPlayedTime(playedTime: Long) {
        this.playedTime = playedTime
    }

    fun setPluggable(isPluggable: Boolean) {
        this.isPluggable = isPluggable
    }

    fun setPluggableCollection(pluggableCollection: GameCollectionEntity?) {
        this.pluggableCollection = pluggableCollection
    }

    fun setPluginDesc(pluginDesc: String) {
        this.pluginDesc = pluginDesc
    }

    fun setRatingOpen(isRatingOpen: Boolean) {
        this.isRatingOpen = isRatingOpen
    }

    fun setRawIcon(mRawIcon: String?) {
        this.mRawIcon = mRawIcon
    }

    fun setRecentlyPlayed(isRecentlyPlayed: Boolean) {
        this.isRecentlyPlayed = isRecentlyPlayed
    }

    fun setRecommendStar(recommendStar: Int) {
        this.recommendStar = recommendStar
    }

    fun setRecommendTag(recommendTag: String) {
        this.recommendTag = recommendTag
    }

    fun setRecommendText(recommendText: String) {
        this.recommendText = recommendText
    }

    fun setRecommendType(recommendType: String) {
        this.recommendType = recommendType
    }

    fun setRelated(isRelated: Boolean) {
        this.isRelated = isRelated
    }

    fun setRelatedGameIds(relatedGameIds: ArrayList<String>?) {
        this.relatedGameIds = relatedGameIds
    }

    /**
     * Changes only this object's own flag. isReservable ignores it whenever the mirror is chosen,
     * so callers relying on the mirror must update mirrorData instead.
     */
    fun setReservable(mReservable: Boolean) {
        this.mReservable = mReservable
    }

    fun setReserveStatus(reserveStatus: String) {
        this.reserveStatus = reserveStatus
    }

    fun setSequence(sequence: Int?) {
        this.sequence = sequence
    }

    fun setServerEntity(serverEntity: ServerCalendarEntity?) {
        this.serverEntity = serverEntity
    }

    fun setServerGenre(serverGenre: String?) {
        this.serverGenre = serverGenre
    }

    fun setServerLabel(serverLabel: ColorEntity?) {
        this.serverLabel = serverLabel
    }

    fun setServerRemaining(serverRemaining: List<GameEntity>?) {
        this.serverRemaining = serverRemaining
    }

    fun setServerRemark(serverRemark: String?) {
        this.serverRemark = serverRemark
    }

    fun setServerType(serverType: String?) {
        this.serverType = serverType
    }

    fun setShouldShowNameSuffix(shouldShowNameSuffix: Boolean) {
        this.shouldShowNameSuffix = shouldShowNameSuffix
    }

    fun setShowComment(showComment: Boolean) {
        this.showComment = showComment
    }

    fun setSimulator(simulator: SimulatorEntity?) {
        this.simulator = simulator
    }

    fun setSimulatorType(simulatorType: String) {
        this.simulatorType = simulatorType
    }

    fun setSlide(slide: String?) {
        this.slide = slide
    }

    fun setSubjectData(subjectData: SubjectData?) {
        this.subjectData = subjectData
    }

    fun setSubjectId(subjectId: String?) {
        this.subjectId = subjectId
    }

    fun setSubjectName(subjectName: String?) {
        this.subjectName = subjectName
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setSubtitleStyle(subtitleStyle: TagStyleEntity?) {
        this.subtitleStyle = subtitleStyle
    }

    fun setTag(tag: ArrayList<String>?) {
        this.tag = tag
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * seen through this entity.
     */
    fun setTagStyle(value: ArrayList<TagStyleEntity>) {
        mTagStyle = value
    }

    fun setTest(test: TestEntity?) {
        this.test = test
    }

    fun setTestTime(testTime: String?) {
        this.testTime = testTime
    }

    fun setText(text: String?) {
        this.text = text
    }

    fun setType(type: String?) {
        this.type = type
    }

    /**
     * Only stores the flag; any effect on which data is read goes through shouldUseMirrorInfo(),
     * not through this setter.
     */
    fun setUseMirrorInfo(useMirrorInfo: Boolean) {
        this.useMirrorInfo = useMirrorInfo
    }

    fun setWelcomeDialogId(welcomeDialogId: String?) {
        this.welcomeDialogId = welcomeDialogId
    }

    fun setWelcomeDialogInfoIfAvailable() {
        // The value is read from HaloApp.get with false as the second argument. The safe cast
        // turns any non-String result, null included, into null, so each call overwrites the
        // earlier id even when nothing usable is found.
        welcomeDialogId = HaloApp.get("welcome_dialog_id", false) as? String
        // The title is read under its own key, independently of the id, so after this call one of
        // the two can be null while the other is set.
        welcomeDialogTitle = HaloApp.get("welcome_dialog_link_title", false) as? String
    }

    fun setWelcomeDialogTitle(welcomeDialogTitle: String?) {
        this.welcomeDialogTitle = welcomeDialogTitle
    }

    fun setZone(zone: ZoneEntity) {
        this.zone = zone
    }
}
