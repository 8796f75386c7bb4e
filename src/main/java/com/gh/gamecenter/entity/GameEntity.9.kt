/*
 * Models link and popup data that Gson fills from JSON, with @Parcelize making every class
 * passable in an Android Parcel. GameEntity keeps its link fields private. Dialog groups the
 * popup's text, sites, buttons and Rule. PluginLink holds link fields and turns them into a
 * LinkEntity on request. Every constructor parameter has a default, so each class also gets a
 * no-argument constructor.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * On read, community is filled from JSON key link_community, or from community when that key is
 * used instead; Gson writes it back as link_community.
 */
@Parcelize
class GameEntity(
    private var link: String? = null,
    private var text: String? = null,
    @SerializedName("link_community", alternate = ["community"])
    private var community: CommunityEntity? = null,
    private var display: Display? = null,
    private var linkType: String? = null
) : Parcelable {

    /**
     * 弹窗提示的数据
     */
    @Parcelize
    data class Dialog(
        var title: String = "",
        var content: String = "",
        var sites: List<Site> = listOf(),
        @SerializedName("close_button_text")
        var closeButtonText: String = "",
        @SerializedName("confirm_button")
        var confirmButton: LinkEntity = LinkEntity(),
        var rule: Rule = Rule(),
        var alert: String = "",
    ) : Parcelable {

        /**
         * The JSON key package maps to packageName; the three version and model lists default to
         * empty ArrayLists.
         */
        @Parcelize
        data class Rule(
            @SerializedName("package")
            var packageName: String = "",
            var models: ArrayList<String> = arrayListOf(),
            @SerializedName("system_versions")
            var systemVersions: ArrayList<String> = arrayListOf(),
            @SerializedName("notice_versions")
            var noticeVersions: ArrayList<String> = arrayListOf()
        ) : Parcelable

        @Parcelize
        data class Site(
            var url: String = "",
            var text: String = ""
        ) : Parcelable
    }

    /**
     * community defaults to a new CommunityEntity but display to null, so callers must handle a
     * null display.
     */
    @Parcelize
    data class PluginLink(
        @SerializedName("link_id")
        var linkId: String = "",
        var title: String = "",
        @SerializedName("link_type")
        var linkType: String = "",
        @SerializedName("link_text")
        var linkText: String = "",
        var content: String = "",
        @SerializedName("link_community")
        var community: CommunityEntity? = CommunityEntity(),
        var display: Display? = null,
    ) : Parcelable {

        /**
         * Builds a new LinkEntity from six fields passed by name; any other LinkEntity parameter
         * keeps its own default.
         */
        fun getLinkEntity(): LinkEntity {
            return LinkEntity(
                linkId = this@PluginLink.linkId,
                title = this@PluginLink.title,
                linkType = this@PluginLink.linkType,
                linkText = this@PluginLink.linkText,
                community = this@PluginLink.community,
                display = this@PluginLink.display
            )
        }
    }

    /**
     * An empty companion object lets extension functions be declared on GameEntity.Companion.
     */
    companion object
}
