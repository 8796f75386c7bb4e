/*
 * Holds one game record as Gson fills it from JSON keys named by the SerializedName annotations,
 * and lets Android move it between components as a Parcelable. The hand-written hashCode folds
 * every constructor property, in declaration order, into one Int. Equality comes from the data
 * class, which compares those same properties, so objects that are equal also hash the same.
 * Several properties hold further GameEntity values (serverRemaining, games, mirrorData). Hashing
 * or parcelling an entry therefore walks into those nested entries too.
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
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
data class GameEntity(

        @SerializedName("_id")
        var id: String,

        @SerializedName("icon")
        var mIcon: String?,

        @SerializedName("ori_icon")
        var mRawIcon: String?,

        @SerializedName("name")
        var mName: String?,

        @SerializedName("name_suffix")
        var nameSuffix: String,

        var subtitle: String,

        @SerializedName("subtitle_style")
        var subtitleStyle: TagStyleEntity?,

        @SerializedName("advance_download")
        var advanceDownload: Boolean,

        @SerializedName("brief")
        var mBrief: String?,

        @SerializedName("appointment")
        var mReservable: Boolean, // 是否可以预约

        @SerializedName("appointment_button")
        var reserveStatus: String,

        var tag: ArrayList<String>?,

        var apk: ArrayList<ApkEntity>?,

        @SerializedName("apk_normal")
        var apkNormal: ArrayList<ApkEntity>?,

        @SerializedName("apk_search")
        var apkSearch: ArrayList<ApkEntity>?,

        @SerializedName("apk_index")
        var apkIndex: ArrayList<ApkEntity>?,

        var collection: ArrayList<GameCollectionEntity>,

        var slide: String?,

        var test: TestEntity?,

        @SerializedName("d_button_add_word")
        var mDownloadAddWord: String?,

        var image: String?,

        var type: String?,

        var isPluggable: Boolean,

        var link: String?,

        var text: String?,

        @SerializedName(value = "link_community", alternate = ["community"])
        var community: CommunityEntity?,

        var display: Display?,

        @SerializedName("apk_link")
        var apkLink: ArrayList<ApkLink>?,

        @SerializedName("concern_article_exists")
        var isNewsExists: Boolean,

        @SerializedName("download_off_text")
        var mDownloadOffText: String?,

        @SerializedName("download_off_status")
        var mDownloadOffStatus: String?,

        @SerializedName("download_off_dialog")
        var mDownloadOffDialog: Dialog?,

        @SerializedName("dorsania_exists")
        var isDorsaniaExists: Boolean,

        @SerializedName("server_remark")
        var serverRemark: String?,


        @SerializedName("server_type")
        var serverType: String?,

        @SerializedName("server_label")
        var serverLabel: ColorEntity?,

        @SerializedName("server")
        var serverEntity: ServerCalendarEntity?,

        @SerializedName("server_genre")
        var serverGenre: String?,

        @SerializedName("remaining_server")
        var serverRemaining: List<GameEntity>?,

        @SerializedName("download_status")
        var downloadStatus: String?,

        var kaifuTimeHint: Long?,

        var subjectData: SubjectData?,

        @SerializedName("new_tag_style")
        var mTagStyle: ArrayList<TagStyleEntity>,

        var des: String?,

        var sequence: Int?,

        var outerSequence: Int?,

        var platform: String?,

        @SerializedName("download_type")
        var downloadType: String?,

        @SerializedName("download_complete_type")
        var downloadCompleteType: String?,

        @SerializedName("is_fixed_top")
        var fixedTop: Boolean?, // 游戏置顶

        var fixedTopHint: Boolean?,

        @SerializedName("download_notice")
        val downloadAd: LinkEntity?,

        @SerializedName("relation_game_ids")
        var relatedGameIds: ArrayList<String>?,

        @SerializedName("download_dialog")
        var downloadDialog: ArrayList<Dialog>?,


        var auth: Auth?,

        @SerializedName("auth_dialog")
        var authDialog: AuthDialogEntity?,

        @SerializedName("is_related")
        var isRelated: Boolean,

        @SerializedName("rating_open")
        var isRatingOpen: Boolean,

        @SerializedName("zone_open")
        var isZoneOpen: Boolean,

        @SerializedName("bbs_open")
        var isBbsOpen: Boolean,

        @SerializedName("show_comment")
        var showComment: Boolean, // 是否显示评论窗口

        @SerializedName("category")
        var mCategory: String?,

        var download: Int,

        val games: List<GameEntity>?,

        /**
         * 游戏首页
         */
        @SerializedName("home_setting")
        val homeSetting: HomeSetting,

        var linkType: String,

        @SerializedName("index_plugin")
        var indexPlugin: String,

        var gameVersion: String,

        @SerializedName("icon_subscript")
        var mIconSubscript: String?,

        @SerializedName("info")
        var info: GameInfo?,

        @SerializedName("permission_dialog_status")
        var permissionDialogStatus: String?,

        @SerializedName("mirror_status")
        var mirrorStatus: String?,

        /**
         * 游戏镜像
         */
        @SerializedName("mirror_data")
        var mirrorData: GameEntity?,

        @SerializedName("new_star")
        val star: Float,

        @SerializedName("comment_count")
        var commentCount: Int,

        @SerializedName("direct_comment")
        var directComment: Boolean,

        /**
         * h5 游戏
         */
        @SerializedName("h5_link")
        var mH5Link: LinkEntity?,

        val visit: Int,

        /**
         * 游戏时间
         */
        @SerializedName("played_time")
        var playedTime: Long = 0,

        @SerializedName("played_game_id")
        val playedGameId: String = "",

        /**
         * 互斥包名
         */
        @SerializedName("mutex_package")
        val mutexPackage: List<String>?,

        /**
         * 版本号
         */
        @SerializedName("version_number")
        val mVersionNumber: String = "",

        /**
         * 插件
         */
        @SerializedName("plugin_link")
        val pluginLink: List<PluginLink> = emptyList(),

        @SerializedName("p_button_add_word")
        var pluginDesc: String,

        var pluggableCollection: GameCollectionEntity?,

        @SerializedName("assign_remark")
        val assignRemark: AssignRemark,

        @SerializedName("zone_setting")
        var zone: ZoneEntity,

        var commentDescription: String,

        var ignoreComment: Boolean,

        var overseasAddressDialog: OverseasAddressDialog?,

        /**
         *  模拟器游戏
         */
        var simulator: SimulatorEntity?,

        var simulatorType: String,

        var isRecentlyPlayed: Boolean,

        var active: Boolean,

        val packageDialog: PackageDialogEntity?,

        val topVideo: SimpleVideoEntity?,

        /**
         * 专栏推荐游戏
         */
        val columnRecommend: LinkEntity?,

        val simulatorGameConfig: String?,

        val contentTag: ContentTag?,

        val updateTime: Long,

        /**
         * 社区 ID
         */
        var bbsId: String,

        /**
         * 游戏评分
         */
        var recommendStar: Int,


        var recommendText: String,

        /**
         * 专栏图片
         */
        var columnImage: String,

        var useMirrorInfo: Boolean,

        /**
         * 上次游玩时间
         */
        var lastPlayedTime: Long,


        var displayContent: String,

        /**
         * 是否是平台推荐游戏
         */
        var isPlatformRecommend: Boolean,

        var welcomeDialogId: String?,

        var welcomeDialogTitle: String?,

        var columnRank: ColumnRank?,

        var adIconActive: Boolean,

        var recommendTag: String,

        var subjectId: String?,

        var subjectName: String?,

        /**
         * 存储ID和type
         */
        var containerId: String?,
        var containerType: String?,

        var gameType: String,

        var configUrl: String,

        var isAdData: Boolean,

        var recommendType: String


) : Parcelable {

    // Boolean fields count as 1 (true) or 0 (false)
    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next property's hash, so
        // order matters: swapping two properties' values changes the result. Int arithmetic wraps
        // silently on overflow. Example: if id hashes to h, the next step gives 31 * h plus
        // mIcon's hash.
        var result = id.hashCode()
        // A null nullable property adds 0, so a null mIcon leaves the sum at 31 * h.
        result = 31 * result + (mIcon?.hashCode() ?: 0)
        result = 31 * result + (mRawIcon?.hashCode() ?: 0)
        result = 31 * result + (mName?.hashCode() ?: 0)
        result = 31 * result + nameSuffix.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (subtitleStyle?.hashCode() ?: 0)
        // Booleans held as non-null values add 1 or 0 directly. This differs from
        // Boolean.hashCode, and is not needed for matching equals.
        result = 31 * result + (if (advanceDownload) 1 else 0)
        result = 31 * result + (mBrief?.hashCode() ?: 0)
        result = 31 * result + (if (mReservable) 1 else 0)
        result = 31 * result + reserveStatus.hashCode()
        // A list's hash depends on its elements and their order. An empty list hashes to 1 while
        // null adds 0, so an empty tag list and a null one give different results.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (apk?.hashCode() ?: 0)
        result = 31 * result + (apkNormal?.hashCode() ?: 0)
        result = 31 * result + (apkSearch?.hashCode() ?: 0)
        result = 31 * result + (apkIndex?.hashCode() ?: 0)
        // collection and mTagStyle are non-null, so their list hash is always added with no null
        // check.
        result = 31 * result + collection.hashCode()
        result = 31 * result + (slide?.hashCode() ?: 0)
        result = 31 * result + (test?.hashCode() ?: 0)
        result = 31 * result + (mDownloadAddWord?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (if (isPluggable) 1 else 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (community?.hashCode() ?: 0)
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + (apkLink?.hashCode() ?: 0)
        result = 31 * result + (if (isNewsExists) 1 else 0)
        result = 31 * result + (mDownloadOffText?.hashCode() ?: 0)
        result = 31 * result + (mDownloadOffStatus?.hashCode() ?: 0)
        result = 31 * result + (mDownloadOffDialog?.hashCode() ?: 0)
        result = 31 * result + (if (isDorsaniaExists) 1 else 0)
        result = 31 * result + (serverRemark?.hashCode() ?: 0)
        result = 31 * result + (serverType?.hashCode() ?: 0)
        result = 31 * result + (serverLabel?.hashCode() ?: 0)
        result = 31 * result + (serverEntity?.hashCode() ?: 0)
        result = 31 * result + (serverGenre?.hashCode() ?: 0)
        // serverRemaining holds GameEntity values, so this calls this same method on each nested
        // entry. The cost grows with nesting depth and list length.
        result = 31 * result + (serverRemaining?.hashCode() ?: 0)
        result = 31 * result + (downloadStatus?.hashCode() ?: 0)
        // kaifuTimeHint is a boxed Long?, hashed like playedTime below when present, and 0 when
        // null.
        result = 31 * result + (kaifuTimeHint?.hashCode() ?: 0)
        result = 31 * result + (subjectData?.hashCode() ?: 0)
        result = 31 * result + mTagStyle.hashCode()
        result = 31 * result + (des?.hashCode() ?: 0)
        result = 31 * result + (sequence?.hashCode() ?: 0)
        result = 31 * result + (outerSequence?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (downloadType?.hashCode() ?: 0)
        result = 31 * result + (downloadCompleteType?.hashCode() ?: 0)
        // fixedTop and fixedTopHint are Boolean?, so they go through Boolean.hashCode (1231 for
        // true, 1237 for false), not the 1/0 rule used for the non-null flags.
        result = 31 * result + (fixedTop?.hashCode() ?: 0)
        result = 31 * result + (fixedTopHint?.hashCode() ?: 0)
        result = 31 * result + (downloadAd?.hashCode() ?: 0)
        result = 31 * result + (relatedGameIds?.hashCode() ?: 0)
        result = 31 * result + (downloadDialog?.hashCode() ?: 0)
        result = 31 * result + (auth?.hashCode() ?: 0)
        result = 31 * result + (authDialog?.hashCode() ?: 0)
        result = 31 * result + (if (isRelated) 1 else 0)
        result = 31 * result + (if (isRatingOpen) 1 else 0)
        result = 31 * result + (if (isZoneOpen) 1 else 0)
        result = 31 * result + (if (isBbsOpen) 1 else 0)
        result = 31 * result + (if (showComment) 1 else 0)
        result = 31 * result + (mCategory?.hashCode() ?: 0)
        // Int properties such as download, commentCount, visit and recommendStar are added as raw
        // values. Example: with download = 5, this step adds exactly 5.
        result = 31 * result + download
        result = 31 * result + (games?.hashCode() ?: 0)
        result = 31 * result + homeSetting.hashCode()
        result = 31 * result + linkType.hashCode()
        result = 31 * result + indexPlugin.hashCode()
        result = 31 * result + gameVersion.hashCode()
        result = 31 * result + (mIconSubscript?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + (permissionDialogStatus?.hashCode() ?: 0)
        result = 31 * result + (mirrorStatus?.hashCode() ?: 0)
        // mirrorData is another GameEntity and is hashed in full by recursion, including any
        // mirrorData of its own.
        result = 31 * result + (mirrorData?.hashCode() ?: 0)
        // star is hashed by its IEEE bit pattern. 0.0f and -0.0f therefore give different values,
        // and every NaN collapses to one canonical pattern. This matches how the data class equals
        // compares Float properties.
        result = 31 * result + java.lang.Float.floatToIntBits(star)
        result = 31 * result + commentCount
        result = 31 * result + (if (directComment) 1 else 0)
        result = 31 * result + (mH5Link?.hashCode() ?: 0)
        result = 31 * result + visit
        // Long.hashCode XORs the upper 32 bits into the lower 32. The default playedTime of 0 adds
        // 0, and a value like 2^32 also adds 1.
        result = 31 * result + playedTime.hashCode()
        result = 31 * result + playedGameId.hashCode()
        result = 31 * result + (mutexPackage?.hashCode() ?: 0)
        result = 31 * result + mVersionNumber.hashCode()
        result = 31 * result + pluginLink.hashCode()
        result = 31 * result + pluginDesc.hashCode()
        result = 31 * result + (pluggableCollection?.hashCode() ?: 0)
        result = 31 * result + assignRemark.hashCode()
        result = 31 * result + zone.hashCode()
        result = 31 * result + commentDescription.hashCode()
        result = 31 * result + (if (ignoreComment) 1 else 0)
        result = 31 * result + (overseasAddressDialog?.hashCode() ?: 0)
        result = 31 * result + (simulator?.hashCode() ?: 0)
        result = 31 * result + simulatorType.hashCode()
        result = 31 * result + (if (isRecentlyPlayed) 1 else 0)
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + (packageDialog?.hashCode() ?: 0)
        result = 31 * result + (topVideo?.hashCode() ?: 0)
        result = 31 * result + (columnRecommend?.hashCode() ?: 0)
        result = 31 * result + (simulatorGameConfig?.hashCode() ?: 0)
        result = 31 * result + (contentTag?.hashCode() ?: 0)
        // updateTime and lastPlayedTime are plain Longs, so this step is repeated for each.
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + bbsId.hashCode()
        result = 31 * result + recommendStar
        result = 31 * result + recommendText.hashCode()
        result = 31 * result + columnImage.hashCode()
        result = 31 * result + (if (useMirrorInfo) 1 else 0)
        result = 31 * result + lastPlayedTime.hashCode()
        result = 31 * result + displayContent.hashCode()
        result = 31 * result + (if (isPlatformRecommend) 1 else 0)
        result = 31 * result + (welcomeDialogId?.hashCode() ?: 0)
        result = 31 * result + (welcomeDialogTitle?.hashCode() ?: 0)
        result = 31 * result + (columnRank?.hashCode() ?: 0)
        result = 31 * result + (if (adIconActive) 1 else 0)
        result = 31 * result + recommendTag.hashCode()
        result = 31 * result + (subjectId?.hashCode() ?: 0)
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        result = 31 * result + (containerId?.hashCode() ?: 0)
        result = 31 * result + (containerType?.hashCode() ?: 0)
        result = 31 * result + gameType.hashCode()
        result = 31 * result + configUrl.hashCode()
        result = 31 * result + (if (isAdData) 1 else 0)
        // recommendType is the last constructor property, so the chain ends here. Any property
        // added to the constructor must get its own step in this method too.
        result = 31 * result + recommendType.hashCode()
        // The result depends only on property values. It is not stable across changes to the
        // nested types' own hashCode methods.
        return result
    }
}
