/*
 * Holds the settings of one subject listing, such as its id, sort, filter, style, ad codes and
 * display flags, as a mutable value that can be passed in a Parcel. The getters derive display
 * labels and a restriction flag from the stored strings. toGameSubjectData hands a smaller set of
 * the fields to the feature layer. The class writes its own equality, hashing and string output,
 * and it can be copied shallowly through Object.clone.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import com.gh.gamecenter.feature.entity.GameSubjectData
import home.custom.CardItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the primary constructor properties, and JvmOverloads gives
 * Java callers constructors that leave off trailing defaulted parameters.
 */
@Parcelize
data class SubjectData @JvmOverloads constructor(var subjectId: String?,
                       var subjectName: String?,
                       var isOrder: Boolean?,
                       var sort: String = "",
                       var showDspAdSort: String = "",
                       var filter: String = "",
                       var tagType: String? = "",
                       var briefStyle: String = "",
                       var subjectType: SubjectType = SubjectType.NORMAL,
                       var subjectStyle: String = "",
                       var showDetailSubtitle: Boolean = false,
                       var showDetailIconSubscript: Boolean = false,
                       var customLimit: String = "",
                       var requireUpdateSetting: Boolean = false,
                       var isAdData: Boolean = false,
                       var adId: String = "",
                       var codeId: String = "",
                       var tag: String = "",
                       var dspCodeId: String = "",
                       // Whether the subject page shows its toolbar (AdSubjectListFragment).
                       var isShowToolbar: Boolean = false
) : Parcelable, Cloneable {

    // region assistant field

    val sortLabel: String
        get() = if (sort.contains("publish")) "最新" else if (sort.contains("star")) "评分" else if (sort.contains("update")) "更新" else "推荐"

    /**
     * Looks up subjectStyle in the map held by CardItem.getGameLayoutLabels(). A missing key or a
     * value that is not a String gives an empty string.
     */
    val subjectStyleLabel: String
        get() = (CardItem.getGameLayoutLabels().value as Map<*, *>)[subjectStyle] as? String ?: ""

    /**
     * The match is exact and case-sensitive, so the default empty customLimit gives false.
     */
    val isForbidden: Boolean
        get() {
            return customLimit == "forbidden"
        }

    // endregion

    enum class SubjectType(val type: String) {
        /**
         * Each constant carries the lowercase string that fromType matches against.
         */
        NORMAL("normal"), QQ_GAME("qq_game"), WECHAT_GAME("wechat_game"), WECHAT_GAME_CPM("wechat_game_cpm"), DSP_GAME("dsp_game"),
        ;

        companion object {

            /**
             * Matching uses the type string, not the constant name, so "QQ_GAME" returns NORMAL
             * and only "qq_game" returns QQ_GAME. Empty or unknown input also falls back to
             * NORMAL.
             */
            fun fromType(type: String): SubjectType {

                return entries.firstOrNull { it.type == type } ?: NORMAL
            }
        }
    }

    /**
     * Compares all 20 constructor properties and none of the derived labels. The properties are
     * vars, so changing one changes equality and the hash code. Don't mutate an instance while it
     * is a key in a hash-based set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubjectData) return false

        if (subjectId != other.subjectId) return false
        if (subjectName != other.subjectName) return false
        if (isOrder != other.isOrder) return false
        if (sort != other.sort) return false
        if (showDspAdSort != other.showDspAdSort) return false
        if (filter != other.filter) return false
        if (tagType != other.tagType) return false
        if (briefStyle != other.briefStyle) return false
        if (subjectType != other.subjectType) return false
        if (subjectStyle != other.subjectStyle) return false
        if (showDetailSubtitle != other.showDetailSubtitle) return false
        if (showDetailIconSubscript != other.showDetailIconSubscript) return false
        if (customLimit != other.customLimit) return false
        if (requireUpdateSetting != other.requireUpdateSetting) return false
        if (isAdData != other.isAdData) return false
        if (adId != other.adId) return false
        if (codeId != other.codeId) return false
        if (tag != other.tag) return false
        if (dspCodeId != other.dspCodeId) return false
        if (isShowToolbar != other.isShowToolbar) return false

        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with a multiplier of 31. Int overflow
     * wraps silently, and a null nullable field adds 0.
     */
    override fun hashCode(): Int {
        var result = subjectId?.hashCode() ?: 0
        result = 31 * result + (subjectName?.hashCode() ?: 0)
        // A null isOrder adds 0, while Boolean's hash is 1231 for true and 1237 for false, so null
        // hashes differently from both.
        result = 31 * result + (isOrder?.hashCode() ?: 0)
        result = 31 * result + sort.hashCode()
        result = 31 * result + showDspAdSort.hashCode()
        result = 31 * result + filter.hashCode()
        result = 31 * result + (tagType?.hashCode() ?: 0)
        result = 31 * result + briefStyle.hashCode()
        result = 31 * result + subjectType.hashCode()
        result = 31 * result + subjectStyle.hashCode()
        result = 31 * result + showDetailSubtitle.hashCode()
        result = 31 * result + showDetailIconSubscript.hashCode()
        result = 31 * result + customLimit.hashCode()
        result = 31 * result + requireUpdateSetting.hashCode()
        result = 31 * result + isAdData.hashCode()
        result = 31 * result + adId.hashCode()
        result = 31 * result + codeId.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + dspCodeId.hashCode()
        result = 31 * result + isShowToolbar.hashCode()
        return result
    }

    /**
     * Passes only the id, name, tagType, briefStyle and isOrder, with a fixed 0 in the fourth
     * position. A null isOrder becomes false.
     */
    fun toGameSubjectData(): GameSubjectData {
        return GameSubjectData(subjectId, subjectName, tagType, 0, isOrder ?: false, briefStyle)
    }


    /**
     * Widens Object.clone to public. Because the class implements Cloneable, this returns a
     * field-by-field copy typed as Any.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    // Shallow copy through Object.clone()
    fun shallowClone(): SubjectData {
        // Fields are copied by reference. They are Strings, Booleans and an enum, so reassigning a
        // var on the copy leaves the original unchanged.
        return super.clone() as SubjectData
    }

    override fun toString(): String {
        // Prints the properties from subjectId through dspCodeId in declaration order and leaves
        // out the derived labels.
        return "SubjectData(subjectId=$subjectId, subjectName=$subjectName, isOrder=$isOrder, " +
            "sort=$sort, showDspAdSort=$showDspAdSort, filter=$filter, " +
            "tagType=$tagType, briefStyle=$briefStyle, subjectType=$subjectType, " +
            "subjectStyle=$subjectStyle, showDetailSubtitle=$showDetailSubtitle, " +
            "showDetailIconSubscript=$showDetailIconSubscript, customLimit=$customLimit, " +
            "requireUpdateSetting=$requireUpdateSetting, isAdData=$isAdData, adId=$adId, " +
            "codeId=$codeId, tag=$tag, dspCodeId=$dspCodeId)"
    }
}
