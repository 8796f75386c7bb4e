/*
 * Models one game as parsed from JSON through Gson's SerializedName keys, and exposes the values
 * the app displays and downloads through computed getters. Many getters, among them name, icon,
 * brief, tagStyle, category, h5Link and the download-off fields, read a private serialized field,
 * or read the same private field of the nested mirrorData entity when shouldUseMirrorInfo() is
 * true. getApk picks one of several APK lists by id validity, by gameLocation and by the mirror
 * switch, and can rewrite the chosen entries in place. Set gameLocation and mirrorData before
 * reading these getters, because each read re-evaluates them.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import android.text.TextUtils
import com.gh.common.exposure.ExposureEvent
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.gamedetail.entity.GameInfo
import com.google.gson.annotations.SerializedName
import entry.EntryItem
import entrymap.EntryMap
import com.gh.gamecenter.entity.SubjectData
import validator.TextValidator
import vgame.VGameUrlHelper
import java.util.ArrayList

class GameEntity : Parcelable {

    @SerializedName("_id")
    var id: String? = null

    @SerializedName("name")
    private var mName: String? = null

    @SerializedName("icon")
    private var mIcon: String? = null

    @SerializedName("ori_icon")
    private var mRawIcon: String? = null

    @SerializedName("name_suffix")
    var nameSuffix: String? = null

    @SerializedName("brief")
    private var mBrief: String? = null

    fun getUseMirrorInfo(): Boolean {
        return useMirrorInfo
    }

    /**
     * When shouldShowNameSuffix is true, the suffix is appended after one trailing dot is removed
     * from the base name, so a base of "Foo." with suffix "(beta)" gives "Foo(beta)". The mirror
     * branch takes both base and suffix from mirrorData.
     */
    val name: String
        get() {
            return if (shouldUseMirrorInfo()) {
                val suffix = if (shouldShowNameSuffix) mirrorData?.nameSuffix ?: "" else ""
                "${mirrorData?.mName?.removeSuffix(".")}$suffix"
            } else {
                val suffix = if (shouldShowNameSuffix) nameSuffix ?: "" else ""
                "${mName?.removeSuffix(".")}$suffix"
            }
        }

    val icon: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mIcon else mIcon
        }

    val rawIcon: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mRawIcon else mRawIcon
        }

    /**
     * Prefers the original icon, then the regular icon, and falls back to an empty string so
     * callers always get a non-null value.
     */
    val rawIconInAdvanced: String
        get() = rawIcon ?: icon ?: ""

    fun getSubtitle(): String? {
        return subtitle
    }

    fun getSubtitleStyle(): TagStyleEntity? {
        return subtitleStyle
    }

    val tagStyle: ArrayList<TagStyleEntity>?
        get() {
            return if (shouldUseMirrorInfo()) {
                // In the mirror branch, entries whose name is null or empty are removed from
                // mirrorData's own list in place, and a null list becomes a new empty list. The
                // non-mirror branch returns mTagStyle unfiltered, which may be null.
                mirrorData?.mTagStyle?.apply {
                    removeAll { it.name.isNullOrEmpty() }
                } ?: arrayListOf()
            } else {
                mTagStyle
            }
        }

    val brief: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mBrief else mBrief
        }

    fun getReserveStatus(): String? {
        return reserveStatus
    }

    /**
     * Only name reads this flag; nameWithoutSuffix ignores it.
     */
    var shouldShowNameSuffix: Boolean = false

    fun getTag(): ArrayList<String> {
        // A null tag is replaced by an empty list and stored, so later calls with a valid id
        // return that same list.
        if (tag == null) {
            tag = arrayListOf()
        }

        // Without a valid id a fresh empty list is returned, so anything a caller adds to it is
        // not kept on the entity.
        if (!TextValidator.isValid(id)) {
            return arrayListOf()
        }

        return tag!!
    }

    fun getType(): String? {
        return type
    }

    val typeName: String
        get() {
            // Maps the three known type codes to fixed display labels; any other type, including
            // null, yields an empty string.
            return when (type) {
                "ad" -> "游戏广告"
                "filter" -> "算法过滤"
                "recommend" -> "专题推荐"
                else -> ""
            }
        }

    private var apk: ArrayList<ApkEntity>? = null

    fun getApk(): ArrayList<ApkEntity> {
        // In mirror mode the mirror's own getApk decides, using the mirror's id and gameLocation;
        // a null mirror yields an empty list.
        if (shouldUseMirrorInfo()) {
            return mirrorData?.getApk() ?: arrayListOf()
        }
        return when {
            // The first matching case wins: an invalid id always uses apkNormal, even when
            // gameLocation is set.
            !TextValidator.isValid(id) -> { // 异常数据处理，没有 ID
                apkNormal!!
            }
            // The location-specific lists apply only when they are non-null; otherwise this falls
            // through to the general apk list.
            gameLocation == GameLocation.INDEX && apkIndex != null -> {
                apkIndex!!
            }
            gameLocation == GameLocation.SEARCH && apkSearch != null -> {
                apkSearch!!
            }
            else -> {
                apk ?: arrayListOf()
            }
        }.apply {
            // For VGame entries every chosen ApkEntity is changed in place, with its platform set
            // to a fixed label and its url passed through VGameUrlHelper.convertUrl. This repeats
            // on each call and affects the stored list itself.
            if (isVGame()) {
                forEach {
                    it.platform = "畅玩版"
                    val link = VGameUrlHelper.convertUrl(it.url)
                    it.url = link
                }
            }
        }
    }

    // 主页的 APK
    @SerializedName("apk_index")
    var apkIndex: ArrayList<ApkEntity>? = null

    // 搜索页的 APK
    @SerializedName("apk_search")
    var apkSearch: ArrayList<ApkEntity>? = null

    /**
     * The setter is private and the getter replaces a null field with a stored empty list, so
     * reads never return null and the no-id branch of getApk can unwrap it.
     */
    @SerializedName("apk_normal")
    var apkNormal: ArrayList<ApkEntity>? = null
        private set
        get() {
            if (field == null) {
                field = arrayListOf()
            }
            return field!!
        }

    /**
     * Returns the raw apk list without the mirror, location or VGame handling of getApk. It
     * creates and stores the list when it is null, so items a caller adds are kept.
     */
    fun getOriginalApk(): ArrayList<ApkEntity> {
        if (apk == null) {
            apk = arrayListOf()
        }
        return apk!!
    }

    var collection: ArrayList<GameCollectionEntity>? = null

    @SerializedName("d_button_add_word")
    private var mDownloadAddWord: String? = null

    val downloadAddWord: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mDownloadAddWord else mDownloadAddWord
        }

    var image: String? = null
    var link: String? = null
    var text: String? = null

    @SerializedName(value = "link_community", alternate = ["community"])
    var community: CommunityEntity? = null

    var display: Display? = null

    @SerializedName("apk_link")
    var apkLink: ArrayList<ApkLink>? = null

    @SerializedName("download_off_text")
    private var mDownloadOffText: String? = null

    val downloadOffText: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mDownloadOffText else mDownloadOffText
        }

    @SerializedName("download_off_status")
    private var mDownloadOffStatus: String? = null

    val downloadOffStatus: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mDownloadOffStatus else mDownloadOffStatus
        }

    @SerializedName("download_off_dialog")
    private var mDownloadOffDialog: Dialog? = null

    val downloadOffDialog: Dialog?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mDownloadOffDialog else mDownloadOffDialog
        }

    @SerializedName("download_status")
    var downloadStatus: String? = null

    var kaifuTimeHint: Long? = null
    var subjectData: SubjectData? = null
    var des: String? = null

    var outerSequence: Int? = null

    val decoratedDes: String?
        get() {
            // The size prefix needs a non-empty apk list (the raw field, not getApk),
            // hideSizeInsideDes unset, and a subjectData type that is empty or contains "size" or
            // "recommend". A first apk size of "120MB" with brief "Fun" gives "120MB  Fun" with
            // two spaces. Otherwise only brief is returned.
            return if (!apk.isNullOrEmpty() && apk!!.size > 0 && !hideSizeInsideDes && (TextUtils.isEmpty(subjectData?.type) || (subjectData?.type?.contains("size") == true) || (subjectData?.type?.contains("recommend") == true))) {
                "${apk?.firstOrNull()?.size}  ${brief ?: ""}"
            } else {
                brief
            }
        }

    var platform: String? = null

    @SerializedName("download_type")
    var downloadType: String? = null

    @SerializedName("download_complete_type")
    var downloadCompleteType: String? = null

    @SerializedName("is_fixed_top")
    var fixedTop: Boolean? = null

    var fixedTopHint: Boolean? = null

    @SerializedName("download_notice")
    val downloadAd: LinkEntity? = null

    @SerializedName("download_dialog")
    var downloadDialog: ArrayList<Dialog>? = null

    var auth: Auth? = null

    @SerializedName("auth_dialog")
    var authDialog: AuthDialogEntity? = null

    @SerializedName("category")
    private var mCategory: String? = null
        private set

    val category: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mCategory else mCategory
        }

    val gameCategory: GameCategory
        get() {
            // The checks run in this order and the first true one wins, so a game that is both
            // welfare and online is WELFARE_GAME. When none match, the result falls back to
            // LOCAL_GAME.
            return when {
                isWelfareGame() -> GameCategory.WELFARE_GAME
                isOnlineGame() -> GameCategory.ONLINE_GAME
                isLocalGame() -> GameCategory.LOCAL_GAME
                isInternationalLocalGame() -> GameCategory.INTERNATIONAL_LOCAL_GAME
                isInternationalOnlineGame() -> GameCategory.INTERNATIONAL_ONLINE_GAME
                else -> GameCategory.LOCAL_GAME
            }
        }

    var download: Int = 0

    val games: List<GameEntity>? = null

    @SerializedName("home_setting")
    val homeSetting: HomeSetting? = null

    var linkType: String? = null

    @SerializedName("index_plugin")
    var indexPlugin: String? = null

    var gameVersion: String? = null

    @SerializedName("icon_subscript")
    var mIconSubscript: String? = null

    val iconSubscript: String?
        get() {
            return if (shouldUseMirrorInfo()) mirrorData?.mIconSubscript else mIconSubscript
        }

    @SerializedName("info")
    var info: GameInfo? = null

    @SerializedName("permission_dialog_status")
    var permissionDialogStatus: String? = null

    @SerializedName("mirror_status")
    var mirrorStatus: String? = null

    /**
     * A second GameEntity whose private fields the mirror-aware getters read directly, bypassing
     * the mirror's own getters and its own mirror check.
     */
    @SerializedName("mirror_data")
    var mirrorData: GameEntity? = null

    @SerializedName("comment_count")
    var commentCount: Int = 0

    @SerializedName("direct_comment")
    var directComment: Boolean = false

    fun getTest(): TestEntity? {
        return test
    }

    /**
     * When true, decoratedDes returns brief alone, without the APK size prefix.
     */
    var hideSizeInsideDes: Boolean = false

    var exposureEvent: ExposureEvent? = null


    @SerializedName("h5_link")
    private var mH5Link: LinkEntity? = null

    val h5Link: LinkEntity?
        get() {
            return if (shouldUseMirrorInfo()) {
                mirrorData?.mH5Link
            } else {
                mH5Link
            }
        }

    /**
     * Same base-name choice as name, with one trailing dot removed, but it never appends a suffix
     * and stays null when the chosen name is null.
     */
    val nameWithoutSuffix: String?
        get() {
            val nameWithoutSuffix = when {
                shouldUseMirrorInfo() -> {
                    mirrorData?.mName
                }
                else -> {
                    mName
                }
            }
            return nameWithoutSuffix?.removeSuffix(".")
        }

    val uniquePackageName: String?
        get() {
            // Follows getApk, so the package comes from whichever list the mirror switch, id check
            // and gameLocation select. An empty list gives null.
            return getApk().firstOrNull()?.packageName
        }

    @SerializedName("played_time")
    var playedTime: Long = 0

    @SerializedName("played_game_id")
    val playedGameId: String? = null

    @SerializedName("mutex_package")
    val mutexPackage: List<String>? = null

    @SerializedName("plugin_link")
    val pluginLink: List<PluginLink>? = null

    enum class GameCategory(val value: String) {
        ONLINE_GAME("online_game"),
        LOCAL_GAME("local_game"),
        WELFARE_GAME("welfare_game"),
        INTERNATIONAL_LOCAL_GAME("gjlocal_game"),
        INTERNATIONAL_ONLINE_GAME("gjonline_game");

        /**
         * Returning the server code means string templates and concatenation produce values such
         * as "online_game" rather than the constant name.
         */
        override fun toString(): String {
            return this.value
        }
    }

    enum class GameLocation { INDEX, SEARCH }

    /**
     * Read by getApk to choose apkIndex or apkSearch; null, or a location whose list is missing,
     * falls back to the general apk list.
     */
    var gameLocation: GameLocation? = null

    @SerializedName("p_button_add_word")
    var pluginDesc: String? = null

    var pluggableCollection: GameCollectionEntity? = null

    @SerializedName("assign_remark")
    val assignRemark: AssignRemark? = null

    @SerializedName("comment_description")
    var commentDescription: String? = null

    @SerializedName("ignore_comment")
    var ignoreComment: Boolean = false

    @SerializedName("overseas_address_dialog")
    var overseasAddressDialog: OverseasAddressDialog? = null

    @SerializedName("package_dialog")
    val packageDialog: PackageDialogEntity? = null

    @SerializedName("column_recommend")
    val columnRecommend: LinkEntity? = null

    @SerializedName("content_tag")
    val contentTag: ContentTag? = null

    @SerializedName("bbs_id")
    var bbsId: String? = null

    fun getRecommendText(): String? {
        return recommendText
    }

    // 推荐星级
    @SerializedName("recommend_star")
    var recommendStar: Int = 0

    @SerializedName("column_image")
    var columnImage: String? = null

    var lastPlayedTime: Long = 0

    var displayContent: String? = null

    @SerializedName("column_rank")
    var columnRank: ColumnRank? = null

    @SerializedName("recommend_tag")
    var recommendTag: String? = null

    var containerId: String? = null
    var containerType: String? = null
    var gameType: String? = null
    var configUrl: String? = null
    var recommendType: String? = null

    var entryMap: EntryMap<String, EntryItem>? = null
        get() = field!!

    var briefStyle: String? = null

    fun getRelatedGameIds(): ArrayList<String>? {
        return relatedGameIds
    }

    fun getSequence(): Int? {
        return sequence
    }

    fun getServerEntity(): ServerCalendarEntity? {
        return serverEntity
    }

    fun getServerGenre(): String? {
        return serverGenre
    }

    fun getServerLabel(): ColorEntity? {
        return serverLabel
    }

    fun getServerRemaining(): List<GameEntity>? {
        return serverRemaining
    }

    fun getServerRemark(): String? {
        return serverRemark
    }

    fun getServerType(): String? {
        return serverType
    }

    fun getShowComment(): Boolean {
        return showComment
    }

    fun getSimulator(): SimulatorEntity? {
        return simulator
    }

    fun getSimulatorGameConfig(): String? {
        return simulatorGameConfig
    }

    fun getSimulatorType(): String? {
        return simulatorType
    }

    fun getSlide(): String? {
        return slide
    }

    fun getStar(): Float {
        return star
    }

    fun getSubjectId(): String? {
        return subjectId
    }

    fun getSubjectName(): String? {
        return subjectName
    }

    fun getTestTime(): String? {
        return testTime
    }

    fun getTopVideo(): SimpleVideoEntity? {
        return topVideo
    }

    fun getUpdateTime(): Long {
        return updateTime
    }
}
