package com.gh.gamecenter.entity

import mm.c_2

/**
 * Each list defaults to an empty ArrayList, so an absent section can be iterated without null
 * checks. Only homePush can be null.
 */
class HomeDataEntity(
    @c_2("home_tab")
    val homeTab: ArrayList<SubjectRecommendEntity> = arrayListOf(),
    @c_2("home_slide")
    val homeSlide: ArrayList<HomeSlide> = arrayListOf(),
    @c_2("home_recommend")
    val homeRecommend: ArrayList<HomeRecommend> = arrayListOf(),
    @c_2("home_content")
    val homeContent: ArrayList<HomeContent> = arrayListOf(),
    @c_2("home_navbar_v2s")
    val homeNavbarV2s: ArrayList<SubjectRecommendEntity> = arrayListOf(),
    @c_2("home_sub_slide")
    val homeSubSlide: ArrayList<HomeSubSlide> = arrayListOf(),
    @c_2("home_push")
    var homePush: PullDownPush? = null
)
