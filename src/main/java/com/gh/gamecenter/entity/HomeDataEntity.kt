/*
 * Groups the sections of a home-page response, each read by Gson from the JSON key named in its
 * @SerializedName.
 */
package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to empty rather than null, so a missing section reads as an empty list; only
 * homePush is nullable and reassignable.
 */
class HomeDataEntity(
    @SerializedName("home_tab")
    val homeTab: ArrayList<SubjectRecommendEntity> = arrayListOf(),
    @SerializedName("home_slide")
    val homeSlide: ArrayList<HomeSlide> = arrayListOf(),
    @SerializedName("home_recommend")
    val homeRecommend: ArrayList<HomeRecommend> = arrayListOf(),
    @SerializedName("home_content")
    val homeContent: ArrayList<HomeContent> = arrayListOf(),
    @SerializedName("home_navbar_v2s")
    val homeNavbarV2s: ArrayList<SubjectRecommendEntity> = arrayListOf(),
    @SerializedName("home_sub_slide")
    val homeSubSlide: ArrayList<HomeSubSlide> = arrayListOf(),
    @SerializedName("home_push")
    var homePush: PullDownPush? = null
)
