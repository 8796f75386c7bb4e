/*
 * Holds one game's data as Gson reads it from JSON and as it is passed between Android components
 * through Parcelize. The primary constructor carries the core fields; the body properties carry
 * the rest and keep the defaults set by their initializers. Only primary-constructor properties
 * are written to the Parcel, so body properties come back at their defaults after unparcelling.
 * Nested types model the overseas-address dialog, the category, authentication and remark data.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.gamedetail.entity.ZoneEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameEntity(
        val id : String,
        var name : String?,
        var thumb : String?,
        var size : String?,
        var title : String?,
        @SerializedName("zone_setting")
        var zone : ZoneEntity?,
        var updateTime : String?,
        var isBbsExists : Boolean = false
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors, and the nested Parcelable
     * classes below do the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gson calls this no-arg constructor when it is present and then sets fields, so missing JSON
     * keys leave id and the strings as empty, zone as null and isBbsExists as false.
     */
    constructor() : this("", "", "", "", "", null, "")

    private var customFlag : MutableList<String>? = null
    var reserveCount = ""
    @SerializedName("display_playing")
    var isDisplayPlaying = false

    var index = 0

    var uniqueId = 0

    var gameCategory : GameCategory? = null

    var version = 0
    var packageName : String? = ""

    var tag : ArrayList<String>? = null
    var link : String? = null
    @SerializedName("dorsania_exists")
    var isDorsaniaExists = false
    var recommendNextGame : String? = ""

    var label : String? = ""

    var newIconId : String? = ""
    var pageTrack : String? = ""
    var packet : Packet? = null
    var gameLocation : GameLocation? = null

    /**
     * Icon data for the game, which JSON can leave null, so readers must handle a null list.
     */
    var flag : List<GameIcon>? = null
    var cardIcon : String? = ""
    var reserveTitle : String? = "" // 列表页或搜索页最后一行显示的文字

    var cardIconPackage : Map<String, String>? = null
    var mInternationalOnlineEntrance : String? = ""

    var isInternationalGame = false // 是否是国际化游戏（有海外游戏服，区别于普通游戏）
    var cardIconMapping : Map<String, IconItem>? = null // 用来存放新的右下角小图标
    var overseasAddressDialog : OverseasAddressDialog? = null
    var href : String? = "" // 后台设置的跳转地址

    var auth : Auth? = null

    var subscribeTag : String? = ""

    var saleTag : String? = ""

    @Parcelize
    data class OverseasAddressDialog(var status: String? = "", var link: String? = "") : Parcelable {
        /**
         * Only the two exact status strings enable it, so a null status, an empty status or "hide"
         * all return false.
         */
        fun isEnable(): Boolean { // 是否需要海外弹窗
            return status == "show" || status == "show&download"
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    enum class GameLocation {
        INDEX,
        SEARCH

    }

    /**
     * Each constant keeps its API string, and INTERNATIONAL_LOCAL_GAME maps to "gjlocal_game"
     * rather than to its own name.
     */
    enum class GameCategory(val value: String) {
        ONLINE_GAME("online_game"),
        LOCAL_GAME("local_game"),
        WELFARE_GAME("welfare_game"),
        INTERNATIONAL_LOCAL_GAME("gjlocal_game"),
        INTERNATIONAL_ONLINE_GAME("gjonline_game");

        /**
         * String templates and concatenation print the API value, so "$category" for ONLINE_GAME
         * gives "online_game" and not "ONLINE_GAME".
         */
        override fun toString(): String {
            return value
        }
    }

    // 游戏认证
    @Parcelize
    data class Auth(
            val switch: String? = null,    // 是否开启游戏认证的开关
            @SerializedName("time_start")
            val timeStart: String? = "",
            @SerializedName("time_end")
            val timeEnd: String? = "") : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

    }

    // 置顶游戏进度中添加的标签数据
    @Parcelize
    data class ContentTag(val custom : List<GameEntity.CustomTag> = emptyList(),
                          @SerializedName("zone_setting")
                          val zone : ZoneEntity = ZoneEntity(),
                          @SerializedName("ling_dorsania_exists")
                          val isDorsaniaExists : Boolean = false, // 是否有可领取的礼包
                          val server: Boolean = false,
                          @SerializedName("bbs_exists")
                          val isBbsExists : Boolean = false // 是否显示论坛按钮
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }
    }

    // 修改指派信息弹窗实体类
    @Parcelize
    data class AssignRemark(
            @SerializedName("first_line")
            val firstLine: String = "",
            @SerializedName("second_line")
            val secondLine: String = "",
            @SerializedName("marked_red")
            val markedRed: Boolean = false,
            val recommend: Boolean = false,
            @SerializedName("start_time")
            val startTime: Long = 0,
            @SerializedName("end_time")
            val endTime: Long = 0
            ) : Parcelable {
        /**
         * Both time fields default to 0 when the JSON leaves them out.
         */
        override fun describeContents(): Int {
            return 0
        }
    }
}
