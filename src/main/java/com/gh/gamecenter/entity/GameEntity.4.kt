/*
 * Holds one game record that Gson fills from JSON, with each @SerializedName key mapped onto a
 * private field. shouldUseMirrorInfo combines the record's mirror status with a local flag and a
 * per-id check in ResultMapper. toSimpleGame copies the identity, icon, activity and
 * recommendation fields into a new SimpleGame. The id-taking constructors replace a null id with
 * descriptive text.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName
import helper.ResultMapper
import java.util.ArrayList

class GameEntity : Parcelable {
    @SerializedName("_id")
    private var id: String? = ""

    @SerializedName("name")
    private var mName: String? = null

    @SerializedName("icon")
    private var mIcon: String? = null

    @SerializedName("ori_icon")
    private var mRawIcon: String? = null

    @SerializedName("name_suffix")
    private var nameSuffix: String? = null

    @SerializedName("brief")
    private var mBrief: String? = null

    @SerializedName("appointment")
    private var mReservable: Boolean = false

    private var tag: ArrayList<String>? = null

    private var apk: ArrayList<ApkEntity>? = null

    @SerializedName("new_tag_style")
    private var mTagStyle: ArrayList<TagStyleEntity>? = ArrayList()

    @SerializedName("download_off_dialog")
    private var mDownloadOffDialog: Dialog? = null

    @SerializedName("download_off_status")
    private var mDownloadOffStatus: String? = null

    @SerializedName("download_off_text")
    private var mDownloadOffText: String? = null

    @SerializedName("d_button_add_word")
    private var mDownloadAddWord: String? = null

    @SerializedName("h5_link")
    private var mH5Link: LinkEntity? = null

    @SerializedName("version_number")
    private val mVersionNumber: String? = ""

    @SerializedName("category")
    private var mCategory: String? = ""

    @SerializedName("mirror_status")
    private var mirrorStatus: String? = null

    private var active: Boolean = false

    @SerializedName("recommend_text")
    private var recommendText: String? = null

    @SerializedName("recommend_star")
    private var recommendStar: Int = 0

    @SerializedName("apk_normal")
    private var apkNormal: ArrayList<ApkEntity>? = null

    @SerializedName("zone_open")
    var isZoneOpen: Boolean = false

    /**
     * Only has an effect when mirrorStatus is "on", where it enables mirror info even if
     * ResultMapper's per-id check would not.
     */
    private var useMirrorInfo: Boolean = false

    fun shouldUseMirrorInfo(): Boolean {
        // The "on" literal sits on the left, so a null mirrorStatus gives false instead of
        // throwing, and ResultMapper is not consulted.
        return "on" == mirrorStatus && (useMirrorInfo || ResultMapper.shouldUseMirrorInfo(id))
    }

    fun toSimpleGame(): SimpleGame {
        val game = SimpleGame()
        game.id = id
        game.mName = mName
        game.nameSuffix = nameSuffix
        game.mIcon = mIcon
        game.mRawIcon = mRawIcon
        game.active = active
        game.iconSubscript = iconSubscript
        game.recommendStar = recommendStar
        game.recommendText = recommendText
        return game
    }

    constructor()

    constructor(gameId: String?) {
        // A null id becomes placeholder text, so id is not null after this constructor.
        id = gameId ?: "empty gameId"
    }

    constructor(gameId: String?, mName: String?) {
        // The placeholder includes the name; for example, a null id with name "Chess" gives "empty
        // gameId, it's name is Chess".
        id = gameId ?: "empty gameId, it's name is $mName"
        this.mName = mName
    }

}
