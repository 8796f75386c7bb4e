/*
 * Holds one link target as read from JSON by Gson and passed between Android components as a
 * Parcelable. Several fields accept more than one JSON key. Many optional values live in private
 * nullable backing fields and are exposed through non-null properties that fall back to ""
 * (closeButton falls back to "open", isButtonLink to false). writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. The properties declared in the class
 * body are not parceled and are ignored by equals and hashCode.
 */
package com.gh.gamecenter.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A "target", "link" or "link_id" key fills link, and a "type" or "link_type" key fills type. A
 * "link_community" or "community" key fills community. When Kotlin code relies on the defaults,
 * community and toolkit start as new empty objects and most strings start as "".
 */
open class LinkEntity(
        var name: String? = "",
        var title: String? = "",
        var image: String? = "",

        @SerializedName(value = "target", alternate = ["link", "link_id"])
        var link: String? = "",

        @SerializedName(value = "type", alternate = ["link_type"])
        var type: String? = "",

        @SerializedName("icon")
        private var _icon: String? = null,

        @SerializedName("game_icon")
        var gameIcon: String? = "",

        @SerializedName("game_icon_subscript")
        var gameIconSubscript: String? = "",

        var text: String? = "",

        @SerializedName("link_text")
        var linkText: String? = "",

        var value: String? = "",

        @SerializedName("community_id")
        var communityId: String? = "",

        @SerializedName(value = "link_community", alternate = ["community"])
        var community: CommunityEntity? = CommunityEntity(),

        var display: Display? = null,

        @SerializedName("close_button")
        private var _closeButton: String? = null,

        @SerializedName("button_link")
        private var _buttonLink: Boolean? = null,

        var toolkit: ToolBoxEntity? = ToolBoxEntity(),

        @SerializedName("activity_id")
        private var _activityId: String? = null,

        @SerializedName("activity_name")
        private var _activityName: String = "",

        @SerializedName("style")
        private var _style: String? = null,

        @SerializedName("game_id")
        private var _gameId: String? = null,

        @SerializedName("explain")
        private var _explain: String? = null,

        @SerializedName("custom_limit")
        private var _customLimit: String? = null,

        @SerializedName("diverter_id")
        private var _diverterId: String? = null,

        @SerializedName("module_id")
        private var _moduleId: String? = null,

        @SerializedName("dsp_game_package")
        val dspGamePackage: String? = null,

        @SerializedName("task_id")
        val taskId: String = "",

        val duration: Int = 0,

        @SerializedName("task_type")
        val taskType: String = "",

        private var _blockId: String? = null,

        private var _blockName: String? = null
) : Parcelable {

    // Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. For
    // community, display, toolkit and the button flag, an int is read first, and 0 means null. For
    // example, the pair 1,0 gives a button flag of false. activityName, taskId and taskType fall
    // back to "" because those parameters are non-null.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CommunityEntity.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Display.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ToolBoxEntity.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString())

    // The link's description (read by the collection-click tracking); not written to the parcel.
    @SerializedName("link_desc")
    var linkDesc: String? = null

    // The tab, sub tab and scroll target a game link opens the game detail on; not written to the parcel.
    @SerializedName("default_tab")
    var defaultTab: String? = null

    @SerializedName("sub_tab")
    var subTab: String? = null

    @SerializedName("scroll_target")
    var scrollTarget: String? = null

    // The collection id a game-collection link carries.
    @SerializedName("collection_id")
    var collectionId: String? = null

    // The game category a feedback link carries (set by the game detail); not written to the parcel.
    var category: String? = null

    // The game comment a "game_comment_detail" link opens (link holds its game id); not written to the parcel.
    @SerializedName("comment_id")
    var commentId: String? = null

    // Compares the type exactly, so a null type or a type in different case gives false.
    fun isDspGame() = this.type == "dsp_game"

    // A parcelable holder for a single url, which is the only value it writes to and reads from
    // the parcel.
    class LinkToolBoxEntity(var url: String? = null) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses this creator to rebuild the object, and newArray returns an array filled
         * with nulls.
         */
        companion object CREATOR : Parcelable.Creator<LinkToolBoxEntity> {
            override fun createFromParcel(parcel: Parcel): LinkToolBoxEntity {
                return LinkToolBoxEntity(parcel)
            }

            override fun newArray(size: Int): Array<LinkToolBoxEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A missing icon reads as "". The setter only ever stores non-null text, but writeToParcel
    // writes the raw backing field, so a null icon stays null across a parcel round trip.
    var icon: String
        get() = _icon ?: ""
        set(value) {
            _icon = value
        }

    // Unlike the other wrapped strings, a missing value reads as "open". So equals and hashCode
    // treat a null backing field and an explicit "open" as the same.
    var closeButton: String
        get() = _closeButton ?: "open" // 开启关闭按钮
        set(value) {
            _closeButton = value
        }

    // A missing flag reads as false. The parcel still keeps null apart from false through its
    // presence int.
    var isButtonLink: Boolean
        get() = _buttonLink ?: false
        set(value) {
            _buttonLink = value
        }

    var activityId: String
        get() = _activityId ?: ""
        set(value) {
            _activityId = value
        }

    // Gson may leave the field null despite its declared type
    var activityName: String
        get() = _activityName ?: ""
        set(value) {
            _activityName = value
        }

    // blockId and blockName have no JSON key annotation, so their values come from the constructor
    // or these setters.
    var blockId: String
        get() = _blockId ?: ""
        set(value) {
            _blockId = value
        }

    var blockName: String
        get() = _blockName ?: ""
        set(value) {
            _blockName = value
        }

    var style: String
        get() = _style ?: ""
        set(value) {
            _style = value
        }

    var gameId: String
        get() = _gameId ?: ""
        set(value) {
            _gameId = value
        }

    var explain: String
        get() = _explain ?: ""
        set(value) {
            _explain = value
        }

    var customLimit: String
        get() = _customLimit ?: ""
        set(value) {
            _customLimit = value
        }

    var diverterId: String
        get() = _diverterId ?: ""
        set(value) {
            _diverterId = value
        }

    var moduleId: String
        get() = _moduleId ?: ""
        set(value) {
            _moduleId = value
        }

    // Clears diverterId and moduleId in place and returns this same instance, so the call can be
    // chained. Every other field is kept. Both fields take part in equals and hashCode, so the
    // result may compare and hash differently from before.
    fun reset(): LinkEntity {
        diverterId = ""
        moduleId = ""
        return this
    }

    // Requires the exact same runtime class, so an instance of a subclass of this open class never
    // equals a plain LinkEntity. The wrapped fields are compared through their getters, so one
    // object with a null icon and one with "" are equal. name, title and the other plain nullable
    // strings are compared directly, so null and "" differ there.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LinkEntity

        if (isButtonLink != other.isButtonLink) return false
        if (duration != other.duration) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (link != other.link) return false
        if (type != other.type) return false
        if (icon != other.icon) return false
        if (gameIcon != other.gameIcon) return false
        if (gameIconSubscript != other.gameIconSubscript) return false
        if (text != other.text) return false
        if (linkText != other.linkText) return false
        if (value != other.value) return false
        if (communityId != other.communityId) return false
        if (community != other.community) return false
        if (display != other.display) return false
        if (closeButton != other.closeButton) return false
        if (toolkit != other.toolkit) return false
        if (activityId != other.activityId) return false
        if (activityName != other.activityName) return false
        if (style != other.style) return false
        if (gameId != other.gameId) return false
        if (explain != other.explain) return false
        if (customLimit != other.customLimit) return false
        if (diverterId != other.diverterId) return false
        if (moduleId != other.moduleId) return false
        if (dspGamePackage != other.dspGamePackage) return false
        if (taskId != other.taskId) return false
        if (taskType != other.taskType) return false
        if (blockId != other.blockId) return false
        if (blockName != other.blockName) return false

        return true
    }

    // Uses the same fields as equals and the same normalized getters, so any two equal objects get
    // the same hash. Each step multiplies by 31 and adds the next field's hash, and a null field
    // adds 0.
    override fun hashCode(): Int {
        var result = isButtonLink.hashCode()
        result = 31 * result + duration
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + icon.hashCode()
        result = 31 * result + (gameIcon?.hashCode() ?: 0)
        result = 31 * result + (gameIconSubscript?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (linkText?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (communityId?.hashCode() ?: 0)
        result = 31 * result + (community?.hashCode() ?: 0)
        result = 31 * result + (display?.hashCode() ?: 0)
        result = 31 * result + closeButton.hashCode()
        result = 31 * result + (toolkit?.hashCode() ?: 0)
        result = 31 * result + activityId.hashCode()
        result = 31 * result + activityName.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + explain.hashCode()
        result = 31 * result + customLimit.hashCode()
        result = 31 * result + diverterId.hashCode()
        result = 31 * result + moduleId.hashCode()
        result = 31 * result + (dspGamePackage?.hashCode() ?: 0)
        result = 31 * result + taskId.hashCode()
        result = 31 * result + taskType.hashCode()
        result = 31 * result + blockId.hashCode()
        result = 31 * result + blockName.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes the raw backing fields rather than their getters, so null and "" stay distinct after
    // a round trip. Adding a field means adding it at the same position here and in the Parcel
    // constructor, or every later value will be read into the wrong slot.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(title)
            writeString(image)
            writeString(link)
            writeString(type)
            writeString(_icon)
            writeString(gameIcon)
            writeString(gameIconSubscript)
            writeString(text)
            writeString(linkText)
            writeString(value)
            writeString(communityId)
            // Nullable objects are written as a presence int, 0 for null, or as 1 followed by the
            // object's own parcel data.
            if (community == null) {
                writeInt(0)
            } else {
                writeInt(1)
                community!!.writeToParcel(this, flags)
            }
            if (display == null) {
                writeInt(0)
            } else {
                writeInt(1)
                display!!.writeToParcel(this, flags)
            }
            writeString(_closeButton)
            // The nullable Boolean takes two ints: true is written as 1,1, false as 1,0 and null
            // as a single 0.
            if (_buttonLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (_buttonLink!!) 1 else 0)
            }
            if (toolkit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                toolkit!!.writeToParcel(this, flags)
            }
            writeString(_activityId)
            writeString(_activityName)
            writeString(_style)
            writeString(_gameId)
            writeString(_explain)
            writeString(_customLimit)
            writeString(_diverterId)
            writeString(_moduleId)
            writeString(dspGamePackage)
            writeString(taskId)
            // duration is the only plain int field and is read back with readInt at the same
            // position.
            writeInt(duration)
            writeString(taskType)
            writeString(_blockId)
            writeString(_blockName)
        }
    }

    // This companion is the creator Android looks up to rebuild a LinkEntity from a parcel, and it
    // delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<LinkEntity> {
        override fun createFromParcel(parcel: Parcel): LinkEntity {
            return LinkEntity(parcel)
        }

        override fun newArray(size: Int): Array<LinkEntity?> {
            return arrayOfNulls(size)
        }
    }
}
