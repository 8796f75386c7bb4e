/*
 * Holds a game summary read from JSON through Gson field names. It converts that summary into two
 * richer entity types and lets it pass through an Android Parcel. The display name joins mName and
 * nameSuffix. writeToParcel and createFromParcel must keep the same field order, including the int
 * presence flags that come before the two nullable nested objects.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.gh.gamecenter.common.entity.CommunityEntity
import com.google.gson.annotations.SerializedName

data class SimpleGame(
        @SerializedName("_id") var id: String? = null,
        @SerializedName("name") var mName: String? = "",
        @SerializedName("name_suffix") var nameSuffix: String? = null,
        @SerializedName("icon") var mIcon: String? = null,
        @SerializedName("ori_icon") var mRawIcon: String? = null,
        @SerializedName("icon_subscript") var iconSubscript: String? = null,
        var active: Boolean = false,
        @SerializedName("recommend_star") var recommendStar: Int = 5,
        @SerializedName("mirror_status") var mirrorStatus: String? = "",
        @SerializedName("mirror_data") var mirrorData: SimpleGame? = null,
        @SerializedName("recommend_text") var recommendText: String = "",
        @SerializedName("download_status") var downloadStatus: String = "",
        var subtitle: String? = "",
        @SerializedName("subtitle_style") var subtitleStyle: TagStyleEntity? = null
) : Parcelable {

    fun toCommunityGameEntity(): CommunityEntity.CommunityGameEntity {
        // The computed name property is passed, not raw mName, so the target gets the trimmed name
        // with its suffix already appended.
        return CommunityEntity.CommunityGameEntity(id, name).apply {
            this.nameSuffix = this@SimpleGame.nameSuffix ?: ""
            this.mIcon = this@SimpleGame.mIcon
            this.mRawIcon = this@SimpleGame.mRawIcon
            this.iconSubscript = this@SimpleGame.iconSubscript
        }
    }

    fun toGameEntity(): GameEntity {
        return GameEntity(id, name).apply {
            this.nameSuffix = this@SimpleGame.nameSuffix ?: ""
            this.icon = this@SimpleGame.mIcon
            this.rawIcon = this@SimpleGame.mRawIcon
            this.iconSubscript = this@SimpleGame.iconSubscript
            this.mirrorStatus = this@SimpleGame.mirrorStatus
            // The mirror is converted recursively, so a nested mirror chain is carried over level
            // by level, and a null mirror stays null.
            this.mirrorData = this@SimpleGame.mirrorData?.toGameEntity()
            this.recommendStar = this@SimpleGame.recommendStar
            this.recommendText = this@SimpleGame.recommendText
            this.downloadStatus = this@SimpleGame.downloadStatus
            // A null subtitle becomes an empty string here, while subtitleStyle is copied as is.
            this.subtitle = this@SimpleGame.subtitle ?: ""
            this.subtitleStyle = this@SimpleGame.subtitleStyle
        }
    }

    fun getIcon(): String {
        // Prefers the raw icon, falls back to mIcon, and returns an empty string only when both
        // are null.
        return mRawIcon ?: (mIcon ?: "")
    }

    fun getDefaultIcon(): String {
        return mIcon ?: ""
    }

    val name: String
        get() = "${mName?.removeSuffix(".") ?: ""}${nameSuffix ?: ""}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(mName)
        parcel.writeString(nameSuffix)
        parcel.writeString(mIcon)
        parcel.writeString(mRawIcon)
        parcel.writeString(iconSubscript)
        // The Boolean is stored as an int, 1 or 0; createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(recommendStar)
        parcel.writeString(mirrorStatus)
        // Nullable parcelables are preceded by a presence flag
        val mirror = mirrorData
        // A flag of 0 means null; a flag of 1 means the nested object's fields follow inline.
        if (mirror == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mirror.writeToParcel(parcel, flags)
        }
        parcel.writeString(recommendText)
        parcel.writeString(downloadStatus)
        parcel.writeString(subtitle)
        val style = subtitleStyle
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleGame> {
        override fun createFromParcel(parcel: Parcel): SimpleGame {
            return SimpleGame(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) TagStyleEntity.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SimpleGame?> {
            return arrayOfNulls(size)
        }
    }
}
