/*
 * Models one game as it arrives from JSON. Gson fills each private field from the key in its
 * @SerializedName annotation, or from the field's own name where there is none. Fields such as
 * remaining_server and games hold further GameEntity values that use the same mapping. The
 * componentN operators expose fields by position for destructuring, and their numbers line up with
 * the argument positions of copy, which rebuilds an instance from a complete list of values.
 * equals compares two instances field by field, so two games parsed or copied separately with the
 * same data count as equal, and Parcelable lets instances be passed through Android Parcels.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.gamedetail.entity.GameInfo
import com.gh.gamecenter.gamedetail.entity.ZoneEntity
import com.google.gson.annotations.SerializedName
import com.gh.gamecenter.entity.SubjectData

/**
 * Value-style game record used both as a Gson target and as a Parcelable. Equality here is by
 * content across every compared field, not by identity.
 */
class GameEntity : Parcelable {

    /**
     * Destructuring accessor for position 86. assignRemark is also the 86th argument of copy, so
     * in a destructuring declaration the 86th name receives the same value that copy takes in that
     * slot. Renumbering one without the other breaks that match.
     */
    operator fun component86(): AssignRemark {
        return assignRemark
    }

    /**
     * Position 87 matches zone, the 87th copy argument. ZoneEntity is non-null here, so the
     * destructured value needs no null check.
     */
    operator fun component87(): ZoneEntity {
        return zone
    }

    operator fun component88(): String {
        return commentDescription
    }

    operator fun component89(): Boolean {
        return ignoreComment
    }

    /**
     * Position 90. Unlike its neighbours it is nullable, so a destructured variable in this slot
     * must be handled as OverseasAddressDialog?.
     */
    operator fun component90(): OverseasAddressDialog? {
        return overseasAddressDialog
    }

    /**
     * Position 91 returns the nullable simulator, while position 92 returns simulatorType as a
     * non-null String.
     */
    operator fun component91(): SimulatorEntity? {
        return simulator
    }

    operator fun component92(): String {
        return simulatorType
    }

    operator fun component93(): Boolean {
        return isRecentlyPlayed
    }

    operator fun component94(): Boolean {
        return active
    }

    operator fun component95(): PackageDialogEntity? {
        return packageDialog
    }

    /**
     * Position 96 maps to the JSON key top_video through the field's annotation. The accessor adds
     * no defaulting, so null passes straight through.
     */
    operator fun component96(): SimpleVideoEntity? {
        return topVideo
    }

    operator fun component97(): LinkEntity? {
        return columnRecommend
    }

    /**
     * Position 98 returns the field filled from the JSON key simulator_config_url, not from a key
     * matching its own name.
     */
    operator fun component98(): String? {
        return simulatorGameConfig
    }

    /**
     * Position 99 is the last accessor shown. Every number from 86 to 99 agrees with the argument
     * order of copy.
     */
    operator fun component99(): ContentTag? {
        return contentTag
    }

    // Builds a new instance from the given values, passed in constructor order.
    fun copy(
        id: String,
        mIcon: String?,
        mRawIcon: String?,
        mName: String?,
        nameSuffix: String,
        subtitle: String,
        subtitleStyle: TagStyleEntity?,
        advanceDownload: Boolean,
        mBrief: String?,
        mReservable: Boolean,
        reserveStatus: String,
        tag: ArrayList<String>?,
        apk: ArrayList<ApkEntity>?,
        apkNormal: ArrayList<ApkEntity>?,
        apkSearch: ArrayList<ApkEntity>?,
        apkIndex: ArrayList<ApkEntity>?,
        collection: ArrayList<GameCollectionEntity>,
        slide: String?,
        test: TestEntity?,
        mDownloadAddWord: String?,
        image: String?,
        type: String?,
        isPluggable: Boolean,
        link: String?,
        text: String?,
        community: CommunityEntity?,
        display: Display?,
        apkLink: ArrayList<ApkLink>?,
        isNewsExists: Boolean,
        mDownloadOffText: String?,
        mDownloadOffStatus: String?,
        mDownloadOffDialog: Dialog?,
        isDorsaniaExists: Boolean,
        serverRemark: String?,
        serverType: String?,
        serverLabel: ColorEntity?,
        serverEntity: ServerCalendarEntity?,
        serverGenre: String?,
        serverRemaining: List<GameEntity>?,
        downloadStatus: String?,
        kaifuTimeHint: Long?,
        subjectData: SubjectData?,
        mTagStyle: ArrayList<TagStyleEntity>,
        des: String?,
        sequence: Int?,
        outerSequence: Int?,
        platform: String?,
        downloadType: String?,
        downloadCompleteType: String?,
        fixedTop: Boolean?,
        fixedTopHint: Boolean?,
        downloadAd: LinkEntity?,
        relatedGameIds: ArrayList<String>?,
        downloadDialog: ArrayList<Dialog>?,
        auth: Auth?,
        authDialog: AuthDialogEntity?,
        isRelated: Boolean,
        isRatingOpen: Boolean,
        isZoneOpen: Boolean,
        isBbsOpen: Boolean,
        showComment: Boolean,
        mCategory: String?,
        download: Int,
        games: List<GameEntity>?,
        homeSetting: HomeSetting,
        linkType: String,
        indexPlugin: String,
        gameVersion: String,
        mIconSubscript: String?,
        info: GameInfo?,
        permissionDialogStatus: String?,
        mirrorStatus: String?,
        mirrorData: GameEntity?,
        star: Float,
        commentCount: Int,
        directComment: Boolean,
        mH5Link: LinkEntity?,
        visit: Int,
        playedTime: Long,
        playedGameId: String,
        mutexPackage: List<String>?,
        mVersionNumber: String,
        pluginLink: List<PluginLink>,
        pluginDesc: String,
        pluggableCollection: GameCollectionEntity?,
        assignRemark: AssignRemark,
        zone: ZoneEntity,
        commentDescription: String,
        ignoreComment: Boolean,
        overseasAddressDialog: OverseasAddressDialog?,
        simulator: SimulatorEntity?,
        simulatorType: String,
        isRecentlyPlayed: Boolean,
        active: Boolean,
        packageDialog: PackageDialogEntity?,
        topVideo: SimpleVideoEntity?,
        columnRecommend: LinkEntity?,
        simulatorGameConfig: String?,
        contentTag: ContentTag?,
        updateTime: Long,
        bbsId: String,
        recommendStar: Int,
        recommendText: String,
        columnImage: String,
        useMirrorInfo: Boolean,
        lastPlayedTime: Long,
        displayContent: String,
        isPlatformRecommend: Boolean,
        welcomeDialogId: String?,
        welcomeDialogTitle: String?,
        columnRank: ColumnRank?,
        adIconActive: Boolean,
        recommendTag: String,
        subjectId: String?,
        subjectName: String?,
        containerId: String?,
        containerType: String?,
        gameType: String,
        configUrl: String,
        isAdData: Boolean,
        recommendType: String
    ): GameEntity {
        // Every argument goes to the constructor in the same position it was received, and copy
        // has no default values. Reordering either list without the other would silently swap
        // values of the same type, since many neighbours are both String or both Boolean and would
        // still compile.
        return GameEntity(
            id, mIcon, mRawIcon, mName, nameSuffix, subtitle, subtitleStyle, advanceDownload, mBrief, mReservable,
            reserveStatus, tag, apk, apkNormal, apkSearch, apkIndex, collection, slide, test, mDownloadAddWord, image,
            type, isPluggable, link, text, community, display, apkLink, isNewsExists, mDownloadOffText,
            mDownloadOffStatus, mDownloadOffDialog, isDorsaniaExists, serverRemark, serverType, serverLabel, serverEntity,
            serverGenre, serverRemaining, downloadStatus, kaifuTimeHint, subjectData, mTagStyle, des, sequence,
            outerSequence, platform, downloadType, downloadCompleteType, fixedTop, fixedTopHint, downloadAd,
            relatedGameIds, downloadDialog, auth, authDialog, isRelated, isRatingOpen, isZoneOpen, isBbsOpen,
            showComment, mCategory, download, games, homeSetting, linkType, indexPlugin, gameVersion, mIconSubscript,
            info, permissionDialogStatus, mirrorStatus, mirrorData, star, commentCount, directComment, mH5Link, visit,
            playedTime, playedGameId, mutexPackage, mVersionNumber, pluginLink, pluginDesc, pluggableCollection,
            assignRemark, zone, commentDescription, ignoreComment, overseasAddressDialog, simulator, simulatorType,
            isRecentlyPlayed, active, packageDialog, topVideo, columnRecommend, simulatorGameConfig, contentTag,
            updateTime, bbsId, recommendStar, recommendText, columnImage, useMirrorInfo, lastPlayedTime,
            displayContent, isPlatformRecommend, welcomeDialogId, welcomeDialogTitle, columnRank, adIconActive,
            recommendTag, subjectId, subjectName, containerId, containerType, gameType, configUrl, isAdData,
            recommendType
        )
    }

    /**
     * Returns 0, the Parcelable flag value meaning the parcelled contents carry no special objects
     * such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Content equality: two distinct GameEntity objects are equal when every compared field
     * matches. Collections are compared element by element, and nested GameEntity values use this
     * same method.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: comparing an object with itself returns true without walking the many
        // fields below.
        if (this === other) return true
        // A null argument or any non-GameEntity also fails this check, so every later line can
        // read other's fields without a null check.
        if (other !is GameEntity) return false

        // Checks run in this order and stop at the first field that differs. A mismatched id
        // therefore ends the comparison before any list or nested entity is walked.
        if (id != other.id) return false
        if (mIcon != other.mIcon) return false
        if (mRawIcon != other.mRawIcon) return false
        if (mName != other.mName) return false
        if (nameSuffix != other.nameSuffix) return false
        if (subtitle != other.subtitle) return false
        if (subtitleStyle != other.subtitleStyle) return false
        if (advanceDownload != other.advanceDownload) return false
        if (mBrief != other.mBrief) return false
        if (mReservable != other.mReservable) return false
        if (reserveStatus != other.reserveStatus) return false
        // tag is compared as a list, so order counts: tags ["a", "b"] and ["b", "a"] make two
        // otherwise identical games unequal. A null list is also unequal to an empty one.
        if (tag != other.tag) return false
        // The apk lists below are compared element by element through ApkEntity's own equality, so
        // these checks are as strict as that type's equals.
        if (apk != other.apk) return false
        if (apkNormal != other.apkNormal) return false
        if (apkSearch != other.apkSearch) return false
        if (apkIndex != other.apkIndex) return false
        if (collection != other.collection) return false
        if (slide != other.slide) return false
        if (test != other.test) return false
        if (mDownloadAddWord != other.mDownloadAddWord) return false
        if (image != other.image) return false
        if (type != other.type) return false
        if (isPluggable != other.isPluggable) return false
        if (link != other.link) return false
        if (text != other.text) return false
        if (community != other.community) return false
        if (display != other.display) return false
        if (apkLink != other.apkLink) return false
        if (isNewsExists != other.isNewsExists) return false
        if (mDownloadOffText != other.mDownloadOffText) return false
        if (mDownloadOffStatus != other.mDownloadOffStatus) return false
        if (mDownloadOffDialog != other.mDownloadOffDialog) return false
        if (isDorsaniaExists != other.isDorsaniaExists) return false
        if (serverRemark != other.serverRemark) return false
        if (serverType != other.serverType) return false
        if (serverLabel != other.serverLabel) return false
        if (serverEntity != other.serverEntity) return false
        if (serverGenre != other.serverGenre) return false
        // serverRemaining holds GameEntity values, so each element is compared by recursively
        // running this method on the nested game.
        if (serverRemaining != other.serverRemaining) return false
        if (downloadStatus != other.downloadStatus) return false
        // kaifuTimeHint is Long?, so null and 0L count as different values here.
        if (kaifuTimeHint != other.kaifuTimeHint) return false
        if (subjectData != other.subjectData) return false
        if (mTagStyle != other.mTagStyle) return false
        if (des != other.des) return false
        // sequence and outerSequence are nullable Ints, so a missing value (null) does not equal
        // 0.
        if (sequence != other.sequence) return false
        if (outerSequence != other.outerSequence) return false
        if (platform != other.platform) return false
        if (downloadType != other.downloadType) return false
        if (downloadCompleteType != other.downloadCompleteType) return false
        // fixedTop and fixedTopHint are Boolean?, which gives three states: null differs from
        // false as well as from true.
        if (fixedTop != other.fixedTop) return false
        if (fixedTopHint != other.fixedTopHint) return false
        if (downloadAd != other.downloadAd) return false
        if (relatedGameIds != other.relatedGameIds) return false
        if (downloadDialog != other.downloadDialog) return false
        if (auth != other.auth) return false
        if (authDialog != other.authDialog) return false
        if (isRelated != other.isRelated) return false
        if (isRatingOpen != other.isRatingOpen) return false
        if (isZoneOpen != other.isZoneOpen) return false
        if (isBbsOpen != other.isBbsOpen) return false
        if (showComment != other.showComment) return false
        if (mCategory != other.mCategory) return false
        if (download != other.download) return false
        // games, like serverRemaining, is a list of GameEntity compared element by element with
        // this same method.
        if (games != other.games) return false
        if (homeSetting != other.homeSetting) return false
        if (linkType != other.linkType) return false
        if (indexPlugin != other.indexPlugin) return false
        if (gameVersion != other.gameVersion) return false
        if (mIconSubscript != other.mIconSubscript) return false
        if (info != other.info) return false
        if (permissionDialogStatus != other.permissionDialogStatus) return false
        if (mirrorStatus != other.mirrorStatus) return false
        // mirrorData is itself a GameEntity?, so this line runs a full nested comparison of the
        // mirrored game.
        if (mirrorData != other.mirrorData) return false
        // star uses compareTo rather than != so that Float comparison follows total ordering. With
        // this check, two stars that are both NaN compare as equal, while 0.0f and -0.0f compare
        // as different.
        if (star.compareTo(other.star) != 0) return false
        if (commentCount != other.commentCount) return false
        if (directComment != other.directComment) return false
        if (mH5Link != other.mH5Link) return false
        if (visit != other.visit) return false
        if (playedTime != other.playedTime) return false
        if (playedGameId != other.playedGameId) return false
        if (mutexPackage != other.mutexPackage) return false
        if (mVersionNumber != other.mVersionNumber) return false
        if (pluginLink != other.pluginLink) return false
        if (pluginDesc != other.pluginDesc) return false
        if (pluggableCollection != other.pluggableCollection) return false
        if (assignRemark != other.assignRemark) return false
        if (zone != other.zone) return false
        if (commentDescription != other.commentDescription) return false
        if (ignoreComment != other.ignoreComment) return false
        if (overseasAddressDialog != other.overseasAddressDialog) return false
        if (simulator != other.simulator) return false
        if (simulatorType != other.simulatorType) return false
        if (isRecentlyPlayed != other.isRecentlyPlayed) return false
        if (active != other.active) return false
        if (packageDialog != other.packageDialog) return false
        if (topVideo != other.topVideo) return false
        if (columnRecommend != other.columnRecommend) return false
        if (simulatorGameConfig != other.simulatorGameConfig) return false
        if (contentTag != other.contentTag) return false
        if (updateTime != other.updateTime) return false
        if (bbsId != other.bbsId) return false
        if (recommendStar != other.recommendStar) return false
        if (recommendText != other.recommendText) return false
        if (columnImage != other.columnImage) return false
        if (useMirrorInfo != other.useMirrorInfo) return false
        if (lastPlayedTime != other.lastPlayedTime) return false
        if (displayContent != other.displayContent) return false
        if (isPlatformRecommend != other.isPlatformRecommend) return false
        if (welcomeDialogId != other.welcomeDialogId) return false
        if (welcomeDialogTitle != other.welcomeDialogTitle) return false
        if (columnRank != other.columnRank) return false
        if (adIconActive != other.adIconActive) return false
        if (recommendTag != other.recommendTag) return false
        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        if (containerId != other.containerId) return false
        if (containerType != other.containerType) return false
        if (gameType != other.gameType) return false
        if (configUrl != other.configUrl) return false
        if (isAdData != other.isAdData) return false
        if (recommendType != other.recommendType) return false

        // Reached only when every field checked above matched.
        return true
    }

    /**
     * Gson reads the JSON key _id into id, and the annotation controls the key. Renaming the
     * Kotlin field keeps parsing intact; changing the annotation does not.
     */
    @SerializedName("_id")
    private var id: String

    /**
     * Declaration order differs from copy's parameter order (mName before mIcon here, after it
     * there). Gson matches by key, not position, so this ordering has no effect on parsing.
     */
    @SerializedName("name")
    private var mName: String?

    @SerializedName("icon")
    private var mIcon: String?

    @SerializedName("ori_icon")
    private var mRawIcon: String?

    @SerializedName("name_suffix")
    private var nameSuffix: String

    private var subtitle: String

    /**
     * subtitle_style is parsed into a TagStyleEntity object, not a string, so the JSON value under
     * that key must be an object.
     */
    @SerializedName("subtitle_style")
    private var subtitleStyle: TagStyleEntity?

    @SerializedName("advance_download")
    private var advanceDownload: Boolean

    /**
     * The m prefix exists only in Kotlin: the JSON key is brief, and the other m-prefixed fields
     * likewise take their keys from their annotations.
     */
    @SerializedName("brief")
    private var mBrief: String?

    @SerializedName("appointment")
    private var mReservable: Boolean

    /**
     * The JSON key appointment_button fills reserveStatus, while the related appointment key above
     * fills the Boolean mReservable.
     */
    @SerializedName("appointment_button")
    private var reserveStatus: String

    /**
     * Nullable list filled by name from the key tag. Together with the list fields below, it feeds
     * the element-wise checks in equals.
     */
    private var tag: ArrayList<String>?

    private var apk: ArrayList<ApkEntity>?

    @SerializedName("apk_normal")
    private var apkNormal: ArrayList<ApkEntity>?

    @SerializedName("apk_search")
    private var apkSearch: ArrayList<ApkEntity>?

    @SerializedName("apk_index")
    private var apkIndex: ArrayList<ApkEntity>?

    private var collection: ArrayList<GameCollectionEntity>

    /**
     * slide, test, image, type, isPluggable, link and text have no annotation, so their JSON keys
     * are exactly these field names.
     */
    private var slide: String?

    private var test: TestEntity?

    @SerializedName("d_button_add_word")
    private var mDownloadAddWord: String?

    private var image: String?

    private var type: String?

    private var isPluggable: Boolean

    private var link: String?

    private var text: String?

    @SerializedName(alternate = ["community"], value = "link_community")
    private var community: CommunityEntity?

    private var display: Display?

    @SerializedName("apk_link")
    private var apkLink: ArrayList<ApkLink>?

    @SerializedName("concern_article_exists")
    private var isNewsExists: Boolean

    /**
     * The three download_off_ keys fill separate fields: display text, a status string and a
     * Dialog object. equals checks each one on its own.
     */
    @SerializedName("download_off_text")
    private var mDownloadOffText: String?

    @SerializedName("download_off_status")
    private var mDownloadOffStatus: String?

    @SerializedName("download_off_dialog")
    private var mDownloadOffDialog: Dialog?

    @SerializedName("dorsania_exists")
    private var isDorsaniaExists: Boolean

    /**
     * The server-related keys map into fields whose names differ from the keys: server becomes
     * serverEntity and remaining_server becomes serverRemaining. The latter is a list of
     * GameEntity parsed with this same class's mapping.
     */
    @SerializedName("server_remark")
    private var serverRemark: String?

    @SerializedName("server_type")
    private var serverType: String?

    @SerializedName("server_label")
    private var serverLabel: ColorEntity?

    @SerializedName("server")
    private var serverEntity: ServerCalendarEntity?

    @SerializedName("server_genre")
    private var serverGenre: String?

    @SerializedName("remaining_server")
    private var serverRemaining: List<GameEntity>?

    @SerializedName("download_status")
    private var downloadStatus: String?

    private var kaifuTimeHint: Long?

    private var subjectData: SubjectData?

    @SerializedName("new_tag_style")
    private var mTagStyle: ArrayList<TagStyleEntity>

    /**
     * des, sequence, outerSequence and platform are matched by field name. sequence and
     * outerSequence are nullable Ints.
     */
    private var des: String?

    private var sequence: Int?

    private var outerSequence: Int?

    private var platform: String?

    @SerializedName("download_type")
    private var downloadType: String?

    @SerializedName("download_complete_type")
    private var downloadCompleteType: String?

    @SerializedName("is_fixed_top")
    private var fixedTop: Boolean?

    private var fixedTopHint: Boolean?

    @SerializedName("download_notice")
    private val downloadAd: LinkEntity? // 下载广告

    @SerializedName("relation_game_ids")
    private var relatedGameIds: ArrayList<String>?

    @SerializedName("download_dialog")
    private var downloadDialog: ArrayList<Dialog>?

    private var auth: Auth?

    @SerializedName("auth_dialog")
    private var authDialog: AuthDialogEntity?

    @SerializedName("is_related")
    private var isRelated: Boolean

    /**
     * The JSON flag rating_open fills isRatingOpen. The next three flags follow the same pattern:
     * zone_open, bbs_open and show_comment map to differently named fields.
     */
    @SerializedName("rating_open")
    private var isRatingOpen: Boolean

    @SerializedName("zone_open")
    private var isZoneOpen: Boolean

    @SerializedName("bbs_open")
    private var isBbsOpen: Boolean

    @SerializedName("show_comment")
    private var showComment: Boolean

    /**
     * JSON category fills mCategory.
     */
    @SerializedName("category")
    private var mCategory: String?

    private var download: Int

    /**
     * Declared with val, so Kotlin code here cannot reassign the list. Its elements are nested
     * GameEntity values, compared in equals with the same field-by-field method.
     */
    private val games: List<GameEntity>?

    @SerializedName("home_setting")
    private val homeSetting: HomeSetting

    /**
     * linkType and gameVersion have no annotation, so their JSON keys are their own field names.
     */
    private var linkType: String

    /**
     * JSON index_plugin fills indexPlugin.
     */
    @SerializedName("index_plugin")
    private var indexPlugin: String

    private var gameVersion: String

    @SerializedName("icon_subscript")
    private var mIconSubscript: String? // 图标角标

    @SerializedName("info")
    private var info: GameInfo?

    private val visit: Int

    /**
     * plugin_link fills a non-null List<PluginLink>, and equals compares that list element by
     * element.
     */
    @SerializedName("plugin_link")
    private val pluginLink: List<PluginLink>

    /**
     * assign_remark fills this val. It is the value component86 returns.
     */
    @SerializedName("assign_remark")
    private val assignRemark: AssignRemark

    /**
     * The JSON key is zone_setting, not zone, so the key and field name differ.
     */
    @SerializedName("zone_setting")
    private var zone: ZoneEntity

    @SerializedName("comment_description") // 评星描述
    private var commentDescription: String

    /**
     * JSON ignore_comment fills ignoreComment, which equals and component89 both read.
     */
    @SerializedName("ignore_comment")
    private var ignoreComment: Boolean

    /**
     * overseas_address_dialog fills a nullable dialog object, returned by component90.
     */
    @SerializedName("overseas_address_dialog")
    private var overseasAddressDialog: OverseasAddressDialog?

    private var simulator: SimulatorEntity?

    @SerializedName("simulator_type")
    private var simulatorType: String

    /**
     * The JSON key is is_recently_played. Because the annotation supplies the key, the Kotlin name
     * isRecentlyPlayed has no bearing on parsing.
     */
    @SerializedName("is_recently_played")
    private var isRecentlyPlayed: Boolean

    /**
     * No annotation, so Gson matches the key active by name. component94 returns it.
     */
    private var active: Boolean

    /**
     * The vals from here to contentTag all take annotated keys. simulator_config_url fills
     * simulatorGameConfig, a key whose wording differs from the field name.
     */
    @SerializedName("package_dialog")
    private val packageDialog: PackageDialogEntity?

    @SerializedName("top_video")
    private val topVideo: SimpleVideoEntity?

    @SerializedName("column_recommend")
    private val columnRecommend: LinkEntity?

    @SerializedName("simulator_config_url")
    private val simulatorGameConfig: String?

    @SerializedName("content_tag")
    private val contentTag: ContentTag?

    var containerId: String?
}
