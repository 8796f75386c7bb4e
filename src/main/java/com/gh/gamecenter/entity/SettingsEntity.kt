/*
 * Holds the app's basic settings as parsed from JSON, where each @SerializedName maps a JSON key
 * to a property and the nested data classes model the sub-objects for downloads, search, images,
 * feedback, ads, appointments and video ads. The community and article entrance switches are
 * private: they are written through their setters and read only through showCommunityEntrance and
 * showArticleEntrance. Those two checks persist a flag in the default SharedPreferences, so once a
 * switch is seen as "on", that entrance stays open for every later instance. Several nested types
 * turn themselves into LinkEntity, GameEntity or RankContent for code that consumes those types.
 */
package com.gh.gamecenter.entity

import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName
import com.fenrovio.assistant.HaloApp
import android.preference.PreferenceManager
import com.gh.gamecenter.feature.entity.HotTagEntity
import com.gh.gamecenter.feature.entity.GameEntity

/**
 * 这个Entity包含一些基础设置配置
 */
data class SettingsEntity(
        var download: List<Download>? = emptyList(),
        var suggestion: Suggestion? = null,
        var search: Search? = null,
        var community: CommunityEntity? = null,
        var image: Image? = null,
        var support: Support? = null,
        /** 论坛入口开关**/
        @SerializedName("community_entrance")
        private var communityEntrance: String? = "",
        /** 游戏评论黑名单**/
        @SerializedName("game_comment_blacklist")
        var gameCommentBlackList: List<String>? = emptyList(),
        /** 游戏下载黑名单**/
        @SerializedName("game_download_blacklist")
        var gameDownloadBlackList: List<String> = emptyList(),
        /** 游戏与包名匹配校验**/
        @SerializedName("game_package_match")
        var gamePackageMatch: List<GameWithPackages>? = emptyList(),
        /** 广告列表**/
        @SerializedName("ad")
        var adList: List<AD>? = emptyList(),
        /** 预约成功后弹窗配置**/
        @SerializedName("appointment_success")
        var appointment: Appointment? = Appointment(),
        /** 资讯入口开关**/
        @SerializedName("article_entrance")
        private var articleEntrance: String = "",
        /** 视频广告配置**/
        @SerializedName("video_advertisement")
        var videoAdvertisement: VideoAds? = null,
        /** 系统权限请求提示弹窗开关**/
        @SerializedName("permission_popup_switch")
        var permissionPopupSwitch: String = "off",
        /** 系统权限请求提示弹窗版本指定**/
        @SerializedName("permission_popup_applied_versions")
        var permissionPopupAppliedVersions: PermissionPopupAppliedVersions = PermissionPopupAppliedVersions(),
        @SerializedName("game_smooth")
        var gameSmooth: String = "off",
        /** 系统内置浏览器 web下载请求接口**/
        @SerializedName("webview_download_url")
        var webviewDownloadUrl: String = ""
) {

    // The field is private, so this setter is the only way to change it from outside;
    // showCommunityEntrance compares it with "on", and after the flag is stored a later value such
    // as "off" no longer changes the result.
    fun setCommunityEntrance(communityEntrance: String) {
        this.communityEntrance = communityEntrance
    }

    // Same pattern as setCommunityEntrance: the private value is only read by showArticleEntrance,
    // which ignores it once the isFixArticle flag is stored.
    fun setArticleEntrance(articleEntrance: String) {
        this.articleEntrance = articleEntrance
    }

    // The JSON keys contain hyphens ("qq-group", "qq-group-key"), so they are mapped explicitly
    // onto these property names.
    data class Support(var qq: String? = "",
                       @SerializedName("qq-group")
                       var qQun: String? = "",
                       @SerializedName("qq-group-key")
                       var qQunKey: String? = "")

    // The JSON keys ("default", "remen", "tag", "hot_list") differ from the property names, so
    // every field here is mapped explicitly.
    data class Search(
            @SerializedName("default")
            var defaultData: List<String>? = emptyList(),
            @SerializedName("remen")
            var hotSearch: List<HotSearch>? = emptyList(),
            @SerializedName("tag")
            var hotTag: List<HotTagEntity>? = emptyList(),
            @SerializedName("hot_list")
            var rankList: List<RankList>? = emptyList()
    ) {
        data class RankList(
                var title: String = "", // 榜单名称
                var content: List<RankContent> = emptyList(), // 排行榜数据
                var isShowIcon: Boolean = false
        ) {
            data class RankContent(
                    @SerializedName("_id")
                    var id: String = "",
                    var name: String = "",
                    var icon: String = "",
                    var title: String = "",
                    var order: Int = 0,
                    @SerializedName("recommend_type")
                    var recommendType: String = "",
                    var link: LinkEntity = LinkEntity()
            ) {
                /**
                 * Declared in the body rather than the constructor, so the data class equals,
                 * hashCode, copy and toString leave it out.
                 */
                var exposureEvent: ExposureEvent? = null

                /**
                 * The game id is taken from link.link, and a null link becomes an empty string;
                 * icon, title, order and recommendType are not carried over.
                 */
                fun toGameEntity(): GameEntity {
                    return GameEntity(link.link ?: "", name)
                }
            }
        }
    }

    // Both limits default to 0 when no value is given.
    data class Image(@SerializedName("upload_limit_size")
                     var uploadLimitSize: Long = 0, // 图片上传的最大限制
                     @SerializedName("process_limit_size")
                     var processLimitSize: Long = 0,
                     var size: Int = 0,
                     var quality: Int = 0,
                     var ratio: Int = 0,
                     var oss: Oss? = null)

    data class Oss(var jpeg: String? = "",
                   var gif: String? = "",
                   var webp: String? = "",
                   @SerializedName("gif_thumb")
                   var gitThumb: String? = "",
                   @SerializedName("gif_watermark")
                   var gifWaterMark: String? = "")

    data class Suggestion(var plugin: List<String>? = emptyList(),
                          var game: List<String>? = emptyList(),
                          var dorsania: List<String>? = emptyList(),
                          var service: List<String>? = emptyList(),
                          var report: List<String>? = emptyList(), // 举报原因列表
                          @SerializedName("online_game")
                          var onlineGame: List<String>? = emptyList(),
                          @SerializedName("local_game")
                          var localGame: List<String>? = emptyList(),
                          @SerializedName("welfare_game")
                          var welfareGame: List<String>? = emptyList(),
                          @SerializedName("gjlocal_game")
                          var internationalLocalGame: List<String>? = emptyList(), // 国际版线下游戏问题
                          @SerializedName("gjonline_game")
                          var internationalOnlineGame: List<String>? = emptyList(), // 国际版线上游戏问题
                          var video: List<String>? = emptyList())

    // Each entry pairs a game string with a policy, a pluginfy flag and an optional time window.
    data class Download(var game: String? = "",
                        var policy: String? = "",
                        var pluginfy: Boolean = false,
                        var time: TimeEntity? = null) {
        // A plain class, not a data class, so Download's equals and hashCode compare this object
        // by reference.
        class TimeEntity {
            var start: Long = 0
            var end: Long = 0
        }
    }

    // The community object is read from either "link_community" or "community", whichever key the
    // JSON uses.
    data class AD(var location: String? = "",
                  var image: String? = "",
                  var title: String? = "",
                  var type: String? = "",
                  var text: String? = "",
                  var link: String? = "",
                  @SerializedName(value = "link_community", alternate = ["community"])
                  var community: CommunityEntity? = CommunityEntity()) {

        /**
         * Image becomes the link's _icon and community is passed through; location is not carried
         * over.
         */
        fun toLinkEntity(): LinkEntity {
            return LinkEntity(title = title, _icon = image, link = link, type = type, text = text, community = community)
        }
    }

    data class GameWithPackages(@SerializedName("game_id")
                                var gameId: String? = "",
                                var packages: List<String>? = emptyList())

    // id, name and icon have no defaults, so the constructor requires them, unlike the optional
    // fields after them.
    data class HotSearch(
            @SerializedName("_id")
            var id: String,
            var name: String,
            val icon: String,
            @SerializedName("name_suffix")
            var nameSuffix: String? = null,
            @SerializedName("ori_icon")
            var rawIcon: String? = null,
            @SerializedName("icon_subscript")
            var iconSubscript: String? = null,
            @SerializedName("recommend_type")
            var recommendType: String? = "none",
            var type: String? = ""
    ) {
        /**
         * Body property, so it is left out of the data class equals, hashCode and copy.
         */
        var exposureEvent: ExposureEvent? = null
        fun toGameEntity() = GameEntity(id, name)

        /**
         * Builds a rank row that opens a forum detail page. For example, id "a1", name "X",
         * recommendType null and type null give RankContent("a1", "X", "", "X", 0, "", link) with
         * link type "bbs_detail", link "a1" and a community whose id is "a1" and whose type is "".
         * The icon of this object is not used.
         */
        fun toRankContent(): Search.RankList.RankContent {
            val rankId = id
            val rankName = name
            val rankRecType = recommendType ?: ""
            val communityEntity = CommunityEntity(id, null, null, null, null, type ?: "", null)
            val rankLink = LinkEntity(link = id, type = "bbs_detail", community = communityEntity)
            return SettingsEntity.Search.RankList.RankContent(rankId, rankName, "", rankName, 0, rankRecType, rankLink)
        }
    }

    // Two separate popup configurations, one under "with_mobile" and one under "without_mobile".
    data class Appointment(
            @SerializedName("with_mobile")
            var withMobile: DialogConfig = DialogConfig(),
            @SerializedName("without_mobile")
            var withoutMobile: DialogConfig = DialogConfig()
    ) {
        /**
         * Plain class with non-null empty-string defaults for every field.
         */
        class DialogConfig {
            @SerializedName("html_content")
            var htmlContent: String = ""
            var text: String = ""
            var type: String = ""
            var link: String = ""

            /**
             * Only link and type are carried over; title, icon and text are passed as empty
             * strings, and htmlContent is not included.
             */
            fun toLinkEntity(): LinkEntity {
                return LinkEntity(title = "", _icon = "", link = link, type = type, text = "")
            }
        }
    }

    // Three separate ad lists named center, left and right; each may be null when absent.
    data class VideoAds(
            var center: ArrayList<Advertisement>? = null,
            var left: ArrayList<Advertisement>? = null,
            var right: ArrayList<Advertisement>? = null
    )

    // duration and frequency default to -1 rather than 0; the other strings default to empty.
    data class Advertisement(
            var duration: Int = -1,
            var frequency: Int = -1,
            var image: String = "",
            var link: String = "",
            @SerializedName("link_community")
            var linkCommunity: CommunityEntity? = null,
            @SerializedName("link_type")
            var linkType: String = "",
            var title: String = "",
            var type: String = "",
            @SerializedName("link_text")
            var text: String = "",
            var display: Display? = Display()
    )

    /**
     * 论坛入口是否开放
     * 一旦远程配置开启过入口，便记录标志位 isFixCommunity，此后始终返回 true
     */
    fun showCommunityEntrance(): Boolean {
        /**
         * The flag lives in the application's default SharedPreferences, so it is shared by every
         * SettingsEntity instance and persists across parses.
         */
        val pref = PreferenceManager.getDefaultSharedPreferences(HaloApp.getInstance().application)
        // 已记录开启过入口
        if (pref.getBoolean("isFixCommunity", false)) {
            // Once the flag is stored, the remote switch is no longer consulted, so a later "off"
            // cannot close the entrance again.
            return true
        }

        // 远程配置判断当前论坛入口是否开放
        if ("on" == communityEntrance)  {
            // apply() writes asynchronously, but the flag is set before returning, so any later
            // call returns from the first check.
            pref.edit().putBoolean("isFixCommunity", true).apply()
            return true
        }
        /**
         * Any value other than exactly "on" lands here, including null, "", "off" and "ON"; with
         * the literal on the left, a null value cannot throw.
         */
        return false
    }

    /**
     * 资讯入口是否开放
     * 一旦远程配置开启过入口，便记录标志位 isFixArticle，此后始终返回 true
     */
    fun showArticleEntrance(): Boolean {
        // Uses the same preferences file as the community check but a separate key, so each
        // entrance is tracked on its own.
        val pref = PreferenceManager.getDefaultSharedPreferences(HaloApp.getInstance().application)
        // 已记录开启过入口
        if (pref.getBoolean("isFixArticle", false)) {
            return true
        }

        // 远程配置判断当前资讯入口是否开放
        if ("on" == articleEntrance)  {
            // Stores isFixArticle so that this entrance stays open even if the remote value later
            // changes.
            pref.edit().putBoolean("isFixArticle", true).apply()
            return true
        }
        // Any value other than exactly "on" (for example "" or "off") closes the entrance, as long
        // as no flag was stored earlier.
        return false
    }

    // Both lists are read-only properties that default to empty lists and are read from the
    // "install" and "xapk_unzip" keys.
    data class PermissionPopupAppliedVersions(
        val install: ArrayList<String> = arrayListOf(),
        @SerializedName("xapk_unzip")
        val xapkUnzip: ArrayList<String> = arrayListOf()
    )
}
