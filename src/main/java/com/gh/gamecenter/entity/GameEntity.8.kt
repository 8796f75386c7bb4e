/*
 * Holds one game record as delivered by the server, with Gson field names mapping JSON keys onto
 * private properties. It flattens that record into an Android Parcel so it can be passed between
 * components. toString and writeToParcel both cover the constructor properties and also a set of
 * properties declared in the class body, such as commentDescription, simulator and recommendType.
 * writeToParcel emits values in one fixed sequence, so whatever reads the parcel back must consume
 * them in exactly the same order. Several properties hold further GameEntity values, and these are
 * written recursively inside the outer record.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.gamedetail.entity.GameInfo
import com.gh.gamecenter.gamedetail.entity.ZoneEntity
import com.google.gson.annotations.SerializedName
import com.gh.gamecenter.entity.SubjectData

data class GameEntity (
        @SerializedName("_id")
        private var id: String,

        @SerializedName("name")
        private var mName: String,

        @SerializedName("icon")
        private var mIcon: String,

        @SerializedName("ori_icon")
        private var mRawIcon: String,

        @SerializedName("name_suffix")
        private var nameSuffix: String,

        private var subtitle: String,

        @SerializedName("subtitle_style")
        private var subtitleStyle: TagStyleEntity?,

        @SerializedName("advance_download")
        private var advanceDownload: Boolean,

        @SerializedName("brief")
        private var mBrief: String,

        @SerializedName("appointment")
        private var mReservable: Boolean,

        @SerializedName("appointment_button")
        private var reserveStatus: String,

        private var tag: ArrayList<String>?,

        private var apk: ArrayList<ApkEntity>?,

        @SerializedName("apk_normal")
        private var apkNormal: ArrayList<ApkEntity>?,

        @SerializedName("apk_search")
        private var apkSearch: ArrayList<ApkEntity>?,

        @SerializedName("apk_index")
        private var apkIndex: ArrayList<ApkEntity>?,

        private var collection: ArrayList<GameCollectionEntity>,

        private var slide: String,

        private var test: TestEntity?,

        @SerializedName("d_button_add_word")
        private var mDownloadAddWord: String,

        private var image: String,

        private var type: String,

        private var isPluggable: Boolean,

        private var link: String,

        private var text: String,

        @SerializedName(value = "link_community", alternate = ["community"])
        private var community: CommunityEntity?,

        private var display: Display?,

        @SerializedName("apk_link")
        private var apkLink: ArrayList<ApkLink>?,

        @SerializedName("concern_article_exists")
        private var isNewsExists: Boolean,

        @SerializedName("download_off_text")
        private var mDownloadOffText: String,

        @SerializedName("download_off_status")
        private var mDownloadOffStatus: String,

        @SerializedName("download_off_dialog")
        private var mDownloadOffDialog: Dialog?,

        @SerializedName("dorsania_exists")
        private var isDorsaniaExists: Boolean,

        @SerializedName("server_remark")
        private var serverRemark: String?,

        @SerializedName("server_type")
        private var serverType: String?,

        @SerializedName("server_label")
        private var serverLabel: ColorEntity?,

        @SerializedName("server")
        private var serverEntity: ServerCalendarEntity?,

        @SerializedName("server_genre")
        private var serverGenre: String?,

        @SerializedName("remaining_server")
        private var serverRemaining: List<GameEntity>?,

        @SerializedName("download_status")
        private var downloadStatus: String?,

        private var kaifuTimeHint: Long?,

        private var subjectData: SubjectData?,

        @SerializedName("new_tag_style")
        private var mTagStyle: ArrayList<TagStyleEntity> = arrayListOf(),

        private var des: String?,

        private var sequence: Int?,

        private var outerSequence: Int?,

        private var platform: String?,

        @SerializedName("download_type")
        private var downloadType: String?,

        @SerializedName("download_complete_type")
        private var downloadCompleteType: String?,

        @SerializedName("is_fixed_top")
        private var fixedTop: Boolean?,

        private var fixedTopHint: Boolean?,

        @SerializedName("download_notice")
        private val downloadAd: LinkEntity?,

        @SerializedName("relation_game_ids")
        private var relatedGameIds: ArrayList<String>?,

        @SerializedName("download_dialog")
        private var downloadDialog: ArrayList<Dialog>?,

        private var auth: Auth?,

        @SerializedName("auth_dialog")
        private var authDialog: AuthDialogEntity?,

        @SerializedName("is_related")
        private var isRelated: Boolean,

        @SerializedName("rating_open")
        private var isRatingOpen: Boolean,

        @SerializedName("zone_open")
        private var isZoneOpen: Boolean,

        @SerializedName("bbs_open")
        private var isBbsOpen: Boolean,

        @SerializedName("show_comment")
        private var showComment: Boolean,

        @SerializedName("category")
        private var mCategory: String?,

        private var download: Int,

        private val games: List<GameEntity>?,

        @SerializedName("home_setting")
        private val homeSetting: HomeSetting,

        private var linkType: String?,

        @SerializedName("index_plugin")
        private var indexPlugin: String?,

        private var gameVersion: String?,

        @SerializedName("icon_subscript")
        private var mIconSubscript: String?,

        @SerializedName("info")
        private var info: GameInfo?,

        @SerializedName("permission_dialog_status")
        private var permissionDialogStatus: String?,

        @SerializedName("mirror_status")
        private var mirrorStatus: String?,

        @SerializedName("mirror_data")
        private var mirrorData: GameEntity?,

        @SerializedName("new_star")
        private val star: Float,

        @SerializedName("comment_count")
        private var commentCount: Int,

        @SerializedName("direct_comment")
        private var directComment: Boolean,

        @SerializedName("h5_link")
        private var mH5Link: LinkEntity?,

        private val visit: Int,

        @SerializedName("played_time")
        private var playedTime: Long,

        @SerializedName("played_game_id")
        private val playedGameId: String?,

        @SerializedName("mutex_package")
        private val mutexPackage: List<String>?,

        @SerializedName("version_number")
        private val mVersionNumber: String?,

        @SerializedName("plugin_link")
        private val pluginLink: List<PluginLink> = emptyList(),

        @SerializedName("p_button_add_word")
        private var pluginDesc: String?,

        private var pluggableCollection: GameCollectionEntity?,

        @SerializedName("assign_remark")
        private val assignRemark: AssignRemark,

        @SerializedName("zone_setting")
        private var zone: ZoneEntity

) : Parcelable {

    // Replaces the data class's generated toString so that properties declared in the class body
    // are included too. Nested GameEntity values in serverRemaining, games and mirrorData are
    // printed through their own toString, so the output grows with each level of nesting.
    override fun toString(): String =
        "GameEntity(id=$id, mIcon=$mIcon, mRawIcon=$mRawIcon, mName=$mName, nameSuffix=$nameSuffix, " +
            "subtitle=$subtitle, subtitleStyle=$subtitleStyle, advanceDownload=$advanceDownload, mBrief=$mBrief, " +
            "mReservable=$mReservable, reserveStatus=$reserveStatus, tag=$tag, apk=$apk, apkNormal=$apkNormal, " +
            "apkSearch=$apkSearch, apkIndex=$apkIndex, collection=$collection, slide=$slide, test=$test, " +
            "mDownloadAddWord=$mDownloadAddWord, image=$image, type=$type, isPluggable=$isPluggable, link=$link, " +
            "text=$text, community=$community, display=$display, apkLink=$apkLink, isNewsExists=$isNewsExists, " +
            "mDownloadOffText=$mDownloadOffText, mDownloadOffStatus=$mDownloadOffStatus, " +
            "mDownloadOffDialog=$mDownloadOffDialog, isDorsaniaExists=$isDorsaniaExists, serverRemark=$serverRemark, " +
            "serverType=$serverType, serverLabel=$serverLabel, serverEntity=$serverEntity, " +
            "serverGenre=$serverGenre, serverRemaining=$serverRemaining, downloadStatus=$downloadStatus, " +
            "kaifuTimeHint=$kaifuTimeHint, subjectData=$subjectData, mTagStyle=$mTagStyle, des=$des, " +
            "sequence=$sequence, outerSequence=$outerSequence, platform=$platform, downloadType=$downloadType, " +
            "downloadCompleteType=$downloadCompleteType, fixedTop=$fixedTop, fixedTopHint=$fixedTopHint, " +
            "downloadAd=$downloadAd, relatedGameIds=$relatedGameIds, downloadDialog=$downloadDialog, " +
            "auth=$auth, authDialog=$authDialog, isRelated=$isRelated, isRatingOpen=$isRatingOpen, " +
            "isZoneOpen=$isZoneOpen, isBbsOpen=$isBbsOpen, showComment=$showComment, mCategory=$mCategory, " +
            "download=$download, games=$games, homeSetting=$homeSetting, linkType=$linkType, " +
            "indexPlugin=$indexPlugin, gameVersion=$gameVersion, mIconSubscript=$mIconSubscript, info=$info, " +
            "permissionDialogStatus=$permissionDialogStatus, mirrorStatus=$mirrorStatus, " +
            "mirrorData=$mirrorData, star=$star, commentCount=$commentCount, directComment=$directComment, " +
            "mH5Link=$mH5Link, visit=$visit, playedTime=$playedTime, playedGameId=$playedGameId, " +
            "mutexPackage=$mutexPackage, mVersionNumber=$mVersionNumber, pluginLink=$pluginLink, " +
            "pluginDesc=$pluginDesc, pluggableCollection=$pluggableCollection, assignRemark=$assignRemark, " +
            "zone=$zone, commentDescription=$commentDescription, ignoreComment=$ignoreComment, " +
            "overseasAddressDialog=$overseasAddressDialog, simulator=$simulator, simulatorType=$simulatorType, " +
            "isRecentlyPlayed=$isRecentlyPlayed, active=$active, packageDialog=$packageDialog, " +
            "topVideo=$topVideo, columnRecommend=$columnRecommend, simulatorGameConfig=$simulatorGameConfig, " +
            "contentTag=$contentTag, updateTime=$updateTime, bbsId=$bbsId, recommendStar=$recommendStar, " +
            "recommendText=$recommendText, columnImage=$columnImage, useMirrorInfo=$useMirrorInfo, " +
            "lastPlayedTime=$lastPlayedTime, displayContent=$displayContent, " +
            "isPlatformRecommend=$isPlatformRecommend, welcomeDialogId=$welcomeDialogId, " +
            "welcomeDialogTitle=$welcomeDialogTitle, columnRank=$columnRank, adIconActive=$adIconActive, " +
            "recommendTag=$recommendTag, subjectId=$subjectId, subjectName=$subjectName, " +
            "containerId=$containerId, containerType=$containerType, gameType=$gameType, " +
            "configUrl=$configUrl, isAdData=$isAdData, recommendType=$recommendType)"

    // Returns 0 because writeToParcel writes only strings, numbers and nested parcelable data,
    // never a file descriptor.
    override fun describeContents(): Int = 0

    // The Parcel has no field names, so position alone identifies each value. Moving, adding or
    // removing a write shifts everything after it for the reader, and the reader must change in
    // the same place.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so nullable strings in this method need no presence flag. The
        // order here is id, icon, raw icon, then name, which differs from the constructor's order;
        // only the parcel order matters to a reader.
        out.writeString(id)
        out.writeString(mIcon)
        out.writeString(mRawIcon)
        out.writeString(mName)
        out.writeString(nameSuffix)
        out.writeString(subtitle)
        // This is the pattern for a nullable object written inline. Null is written as a single 0,
        // and a present value is written as 1 followed by the object's own fields. Because the
        // object writes itself directly rather than through writeParcelable, no class name is
        // stored, and the reader must already know the type.
        if (subtitleStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because Kotlin will not smart-cast a mutable class property after
            // the null check, even though the value was just tested.
            subtitleStyle!!.writeToParcel(out, flags)
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (advanceDownload) 1 else 0)
        out.writeString(mBrief)
        out.writeInt(if (mReservable) 1 else 0)
        out.writeString(reserveStatus)
        // writeStringList handles a null list itself, so no separate flag is written here.
        out.writeStringList(tag)
        // This is the pattern for a nullable list: a flag, then the size, then each element. For
        // example, three APKs write 1, 3 and then three entity blocks, an empty list writes 1, 0,
        // and null writes only 0. This keeps empty and null distinct for the reader.
        if (apk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apk!!.size)
            apk!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        if (apkNormal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkNormal!!.size)
            apkNormal!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        if (apkSearch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkSearch!!.size)
            apkSearch!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        if (apkIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkIndex!!.size)
            apkIndex!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        // collection is non-nullable, so only the size and the elements are written, with no
        // presence flag. An empty list writes just 0.
        out.writeInt(collection.size)
        collection.forEach { entity ->
            entity.writeToParcel(out, flags)
        }
        out.writeString(slide)
        if (test == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            test!!.writeToParcel(out, flags)
        }
        out.writeString(mDownloadAddWord)
        out.writeString(image)
        out.writeString(type)
        out.writeInt(if (isPluggable) 1 else 0)
        out.writeString(link)
        out.writeString(text)
        // Unlike the inline pattern, writeParcelable records the value's class along with its
        // contents and handles null on its own.
        out.writeParcelable(community, flags)
        out.writeParcelable(display, flags)
        if (apkLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkLink!!.size)
            apkLink!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (isNewsExists) 1 else 0)
        out.writeString(mDownloadOffText)
        out.writeString(mDownloadOffStatus)
        if (mDownloadOffDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mDownloadOffDialog!!.writeToParcel(out, flags)
        }
        out.writeInt(if (isDorsaniaExists) 1 else 0)
        out.writeString(serverRemark)
        out.writeString(serverType)
        if (serverLabel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            serverLabel!!.writeToParcel(out, flags)
        }
        if (serverEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            serverEntity!!.writeToParcel(out, flags)
        }
        out.writeString(serverGenre)
        // serverRemaining holds GameEntity values, so each element runs this whole method again.
        // Its complete field sequence is nested between the outer size and the next outer field.
        if (serverRemaining == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(serverRemaining!!.size)
            serverRemaining!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        out.writeString(downloadStatus)
        // Nullable numbers are written as a flag before the value. That way a missing hint (0)
        // cannot be mistaken for a stored 0L, which is written as 1, 0L.
        if (kaifuTimeHint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(kaifuTimeHint!!)
        }
        if (subjectData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subjectData!!.writeToParcel(out, flags)
        }
        // mTagStyle is non-nullable, so only the size and the elements are written, just as for
        // collection.
        out.writeInt(mTagStyle.size)
        mTagStyle.forEach { entity ->
            entity.writeToParcel(out, flags)
        }
        out.writeString(des)
        // For example, sequence = 5 writes 1 then 5, while null writes only 0. The reader has to
        // check the flag before deciding whether to read a second int.
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence!!)
        }
        if (outerSequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outerSequence!!)
        }
        out.writeString(platform)
        out.writeString(downloadType)
        out.writeString(downloadCompleteType)
        // A nullable Boolean takes up to two ints and covers three states: null writes 0, true
        // writes 1, 1, and false writes 1, 0.
        if (fixedTop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (fixedTop!!) 1 else 0)
        }
        if (fixedTopHint == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (fixedTopHint!!) 1 else 0)
        }
        // downloadAd is a val but goes through writeParcelable, so null needs no separate flag
        // here.
        out.writeParcelable(downloadAd, flags)
        out.writeStringList(relatedGameIds)
        if (downloadDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(downloadDialog!!.size)
            downloadDialog!!.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        if (auth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            auth!!.writeToParcel(out, flags)
        }
        if (authDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            authDialog!!.writeToParcel(out, flags)
        }
        out.writeInt(if (isRelated) 1 else 0)
        out.writeInt(if (isRatingOpen) 1 else 0)
        out.writeInt(if (isZoneOpen) 1 else 0)
        out.writeInt(if (isBbsOpen) 1 else 0)
        out.writeInt(if (showComment) 1 else 0)
        out.writeString(mCategory)
        out.writeInt(download)
        // games is a val, so the compiler smart-casts it after the null check and no !! is needed.
        // Each element is a full nested GameEntity.
        if (games == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(games.size)
            games.forEach { entity ->
                entity.writeToParcel(out, flags)
            }
        }
        // homeSetting is non-nullable and is written inline with no flag, so its fields follow
        // directly after the games block.
        homeSetting.writeToParcel(out, flags)
        out.writeString(linkType)
        out.writeString(indexPlugin)
        out.writeString(gameVersion)
        out.writeString(mIconSubscript)
        if (info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            info!!.writeToParcel(out, flags)
        }
        out.writeString(permissionDialogStatus)
        out.writeString(mirrorStatus)
        // mirrorData is another GameEntity, written recursively after a presence flag.
        if (mirrorData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mirrorData!!.writeToParcel(out, flags)
        }
        // star, commentCount and the directComment flag are plain non-null values written without
        // flags.
        out.writeFloat(star)
        out.writeInt(commentCount)
        out.writeInt(if (directComment) 1 else 0)
        // mH5Link goes through writeParcelable, so null is handled without an explicit flag.
        out.writeParcelable(mH5Link, flags)
        out.writeInt(visit)
        // playedTime is non-nullable and is written as a raw long.
        out.writeLong(playedTime)
        out.writeString(playedGameId)
        // mutexPackage may be null, and writeStringList records that case itself.
        out.writeStringList(mutexPackage)
        out.writeString(mVersionNumber)
        // pluginLink is non-nullable and defaults to an empty list, so it writes its size (0 when
        // empty) and then each link inline.
        out.writeInt(pluginLink.size)
        pluginLink.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(pluginDesc)
        if (pluggableCollection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pluggableCollection!!.writeToParcel(out, flags)
        }
        // assignRemark and zone are non-nullable and are written inline with no presence flag.
        assignRemark.writeToParcel(out, flags)
        zone.writeToParcel(out, flags)
        // From here on, the values come from properties declared in the class body rather than in
        // the constructor.
        out.writeString(commentDescription)
        out.writeInt(if (ignoreComment) 1 else 0)
        // This follows the same flag-then-object pattern as the nullable objects above.
        if (overseasAddressDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            overseasAddressDialog!!.writeToParcel(out, flags)
        }
        if (simulator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            simulator!!.writeToParcel(out, flags)
        }
        out.writeString(simulatorType)
        out.writeInt(if (isRecentlyPlayed) 1 else 0)
        out.writeInt(if (active) 1 else 0)
        // packageDialog, topVideo and contentTag follow the flag-then-object pattern, but they are
        // written without !!.
        if (packageDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            packageDialog.writeToParcel(out, flags)
        }
        if (topVideo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topVideo.writeToParcel(out, flags)
        }
        // columnRecommend uses writeParcelable, so its null case needs no flag.
        out.writeParcelable(columnRecommend, flags)
        out.writeString(simulatorGameConfig)
        if (contentTag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentTag.writeToParcel(out, flags)
        }
        // updateTime and lastPlayedTime are written as raw longs with no flags.
        out.writeLong(updateTime)
        out.writeString(bbsId)
        // recommendStar is written as a plain int.
        out.writeInt(recommendStar)
        out.writeString(recommendText)
        out.writeString(columnImage)
        // useMirrorInfo is stored as 1 or 0.
        out.writeInt(if (useMirrorInfo) 1 else 0)
        out.writeLong(lastPlayedTime)
        out.writeString(displayContent)
        out.writeInt(if (isPlatformRecommend) 1 else 0)
        out.writeString(welcomeDialogId)
        out.writeString(welcomeDialogTitle)
        // columnRank uses the flag-then-object pattern.
        if (columnRank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            columnRank!!.writeToParcel(out, flags)
        }
        // adIconActive is stored as 1 or 0.
        out.writeInt(if (adIconActive) 1 else 0)
        out.writeString(recommendTag)
        out.writeString(subjectId)
        out.writeString(subjectName)
        out.writeString(containerId)
        out.writeString(containerType)
        out.writeString(gameType)
        out.writeString(configUrl)
        // isAdData is the last flag before the final string. Anything written after recommendType
        // must be read at the same position, after every earlier value.
        out.writeInt(if (isAdData) 1 else 0)
        out.writeString(recommendType)
    }
}
