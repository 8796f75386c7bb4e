/*
 * Holds one home-page item as mapped from JSON by Gson and passed between Android components as a
 * Parcelable, with a default for every constructor parameter. The recommend point and count maps
 * stay private in their raw key-value form and are read only through the startPoint and dataCount
 * getters, which turn them into lists.
 */
package com.gh.gamecenter.entity

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HomeItemTestV2Entity(
        @SerializedName("action")
        val action: String = "",
        @SerializedName("count")
        val count: Int = 0,
        @SerializedName("limit")
        val limit: Int = 0,
        @SerializedName("page_id")
        val pageId: String = "",
        @SerializedName("recommend_label")
        val recommendLabel: List<RecommendLabel> = listOf(),
        @SerializedName("right_top")
        val rightTop: RightTop = RightTop(),
        @SerializedName("start_id")
        val startId: String = "",
        @SerializedName("recommend_data_point")
        private val _startPoint: Map<String, String> = mapOf(),
        @SerializedName("recommend_data_count")
        private val _dataCount: Map<String, Int> = mapOf(),
        @SerializedName("time_type")
        val timeType: String = "",
        @SerializedName("recommend_left_surplus_num")
        val recommendLeftSurplusNum: Int = 0,
        val data: List<GameData> = listOf(),

        //  额外属性，判断用的
        @Expose(serialize = false, deserialize = false) var isRefresh: Boolean = true
) : Parcelable {

    /**
     * Builds a new list on every read, one DataCount per map entry in the map's iteration order;
     * e.g. {"a": 3} gives [DataCount("a", 3)], and an empty map gives an empty list.
     */
    val dataCount: List<DataCount>
        get() {
            val list = ArrayList<DataCount>()
            for (count in _dataCount) {
                list.add(DataCount(count.key, count.value))
            }
            return list
        }

    /**
     * Same conversion for the point map, so each read returns a fresh list of StartPoint(key,
     * value).
     */
    val startPoint: List<StartPoint>
        get() {
            val list = ArrayList<StartPoint>()
            for (data in _startPoint) {
                list.add(StartPoint(data.key, data.value))
            }
            return list
        }
}
