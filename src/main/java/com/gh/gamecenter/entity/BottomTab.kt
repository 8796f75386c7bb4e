/*
 * Describes one bottom navigation tab, filled by Gson through the serialized names and passed
 * between Android components as a Parcelable. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. Nullable nested objects are preceded by a 0/1 presence int,
 * while searchStyle is always written inline. Guide and SearchStyle are nested Parcelables with
 * their own read and write pairs. equals and hashCode are narrowed to a few fields so that tabs
 * can be matched regardless of display data.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.gh.gamecenter.common.entity.LinkEntity
import com.google.gson.annotations.SerializedName

/**
 * Equality is keyed on the link's type and target, the search style and, except for "my_halo"
 * tabs, the id, so two tabs with different names or icons still compare equal.
 */
data class BottomTab(
        @SerializedName("_id")
        val id: String = "",
        val name: String = "",
        @SerializedName("icon_select")
        val iconSelect: String = "",
        @SerializedName("icon_unselect")
        val iconUnselect: String = "",
        @DrawableRes
        val iconSelector: Int = 0,
        @SerializedName("js_code")
        var jsCode: String = "",
        val link: LinkEntity? = null,
        @SerializedName("search_style")
        val searchStyle: SearchStyle = SearchStyle(),
        @SerializedName("is_default_page")
        var default: Boolean = false,
        var guide: Guide? = null,
        var diverter: DiverterEntity? = null,
        var isTransparentStyle: Boolean = false,
) : Parcelable {
    /**
     * Mirrors writeToParcel field by field: null strings fall back to "", searchStyle is read with
     * no presence flag because it is always written, and guide and diverter are read only when the
     * int before them is nonzero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readParcelable(BottomTab::class.java.classLoader),
            SearchStyle.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Guide.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) DiverterEntity.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other runtime class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as BottomTab

        // Two tabs whose link is null compare equal here, since both sides evaluate to null.
        if (link?.type != other.link?.type) return false
        if (link?.link != other.link?.link) return false

        if (searchStyle != other.searchStyle) return false
        // The id is skipped only for "my_halo"; because the types were already matched above, both
        // tabs are then "my_halo", so the rule stays symmetric.
        if (link?.type != "my_halo" && id != other.id) return false

        return true
    }

    /**
     * Combines the same fields equals checks, mixing in id only outside "my_halo", so equal tabs
     * always hash equal; a null link contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = link?.type.hashCode()
        result = 31 * result + link?.link.hashCode()
        result = 31 * result + searchStyle.hashCode()
        // Empty branch: "my_halo" tabs keep the hash without id, matching equals.
        if (link?.type == "my_halo") {
        } else {
            result = 31 * result + id.hashCode()
        }
        return result
    }

    /**
     * Lists all twelve properties, including the ones equality ignores.
     */
    override fun toString(): String {
        return "BottomTab(id=$id, name=$name, iconSelect=$iconSelect, iconUnselect=$iconUnselect, iconSelector=$iconSelector, jsCode=$jsCode, link=$link, searchStyle=$searchStyle, default=$default, guide=$guide, diverter=$diverter, isTransparentStyle=$isTransparentStyle)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here is the contract the Parcel constructor reads back; adding a field means changing
     * both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(iconSelect)
        parcel.writeString(iconUnselect)
        parcel.writeInt(iconSelector)
        parcel.writeString(jsCode)
        parcel.writeParcelable(link, flags)
        searchStyle.writeToParcel(parcel, flags)
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (default) 1 else 0)
        // The presence flag lets the reader tell a null guide from an empty one.
        if (guide == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guide?.writeToParcel(parcel, flags)
        }
        if (diverter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            diverter?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isTransparentStyle) 1 else 0)
    }

    /**
     * Holds a bottom tab id, a multi-tab id and text, parceled as three strings in declaration
     * order.
     */
    data class Guide(
            var bottomTabId: String = "",
            var multiTabId: String = "",
            var text: String = "",
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "") {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bottomTabId)
            parcel.writeString(multiTabId)
            parcel.writeString(text)
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field Android
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<Guide> {
            override fun createFromParcel(parcel: Parcel): Guide {
                return Guide(parcel)
            }

            override fun newArray(size: Int): Array<Guide?> {
                return arrayOfNulls(size)
            }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Guide) return false

            if (bottomTabId != other.bottomTabId) return false
            if (multiTabId != other.multiTabId) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bottomTabId.hashCode()
            result = 31 * result + multiTabId.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }
    }

    /**
     * Defaults apply when Gson or a caller omits the values; the constants below list the known
     * values.
     */
    data class SearchStyle(
            @SerializedName("style_type")
            var styleType: String = STYLE_TWO_LINES,
            @SerializedName("search_type")
            var searchType: String = TYPE_HALO_GAME,
    ) : Parcelable {
        /**
         * A null string read from the parcel becomes "", not the STYLE_TWO_LINES or TYPE_HALO_GAME
         * defaults.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "") {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(styleType)
            parcel.writeString(searchType)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchStyle) return false

            if (styleType != other.styleType) return false
            if (searchType != other.searchType) return false

            return true
        }

        override fun hashCode(): Int {
            var result = styleType.hashCode()
            result = 31 * result + searchType.hashCode()
            return result
        }

        companion object {
            const val STYLE_TWO_LINES = "two_lines"
            const val STYLE_APPOSITION = "apposition"
            const val TYPE_HALO_GAME = "halo_game"
            const val TYPE_BBS = "bbs"
            const val TYPE_MINI_GAME = "mini_game"

            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchStyle> {
                override fun createFromParcel(parcel: Parcel): SearchStyle {
                    return SearchStyle(parcel)
                }

                override fun newArray(size: Int): Array<SearchStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BottomTab> {
                override fun createFromParcel(parcel: Parcel): BottomTab {
                    return BottomTab(parcel)
                }

                override fun newArray(size: Int): Array<BottomTab?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
