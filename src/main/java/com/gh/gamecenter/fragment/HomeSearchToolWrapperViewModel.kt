/*
 * Fetches the home data for the app's game id and prepares its tab list. Each tab gets style
 * flags, and the loop records the home tab, the bbs tabs and the default page. A valid pending
 * package link can then change the page. The tabs go to recommendList and the whole data to
 * homeData. With isShowRecommendList set, the tab list and errors are not posted, so a reload
 * updates only homeData.
 */
package com.gh.gamecenter.fragment

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.utils.applySchedulers
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.entity.HomeDataEntity
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import pkglink.PkgLinkManager
import util.StringUtils
import java.io.IOException

class HomeSearchToolWrapperViewModel(application: Application) : AndroidViewModel(application) {
    var homeEntity: SubjectRecommendEntity? = null
        private set
    var homeIndex = -1
        private set
    var tabIndex = 0
    /**
     * Index of the page to show. It keeps its current value (1 at first) unless a default tab or a
     * matching package link sets it.
     */
    var page = 1

    /**
     * Rebuilt only when the response has tabs, because it is cleared inside that branch.
     */
    var bbsTabs = arrayListOf<Pair<Int, String>>()

    val recommendList = MutableLiveData<ArrayList<SubjectRecommendEntity>>()
    val homeData = MutableLiveData<HomeDataEntity>()
    val errorLiveData = MutableLiveData<Exception>()

    init {
        loadData()
    }

    @SuppressLint("CheckResult")
    fun loadData(isShowRecommendList: Boolean = false) {
        RetrofitManager.getInstance().api.getHomeData(
            "5.36.4",
            HaloApp.getInstance().gameId
        )
            .l(applySchedulers())
            .Y0(object : BiResponse<HomeDataEntity>() {
                override fun onSuccess(data: HomeDataEntity) {
                    val tabList = data.homeTab
                    if (tabList.isNotEmpty()) {
                        bbsTabs.clear()
                        tabList.forEachIndexed { position, entity ->
                            if (entity.type == "top_game_comment") {
                                getApplication<Application>().apply {
                                    // The primary colour comes from app resources, and the
                                    // selected text colour reuses the tab's own text colour.
                                    entity.primaryColor = toColor(R.color.bravimex_primary_color, this)
                                }
                                entity.customStyle = true
                                entity.selectedTextColor = entity.textColor
                            }

                            if (entity.type == "home") {
                                entity.customStyle = true

                                // A home tab with no slides is marked noSlide and showSlide is
                                // turned off.
                                if (data.homeSlide.isEmpty()) {
                                    entity.noSlide = true
                                    entity.showSlide = false
                                }

                                // If several tabs have type "home", the last one is kept.
                                homeEntity = entity
                                homeIndex = position
                            }

                            if (entity.type == "bbs") {
                                bbsTabs.add(Pair(position, entity.link ?: ""))
                            }

                            // Later defaults win, as with currentIndex in the block wrapper.
                            if (entity.isDefault) {
                                page = position
                            }
                        }
                        if (tabList.size == 0) {
                            tabList.add(SubjectRecommendEntity(type = "home"))
                        }
                        // Select the first tab that the pending package link points at
                        val link = PkgLinkManager.getPkgLink(gameList = true)
                        if (link != null && link.isValid) {
                            for ((index, entity) in tabList.withIndex()) {
                                // Matches on equal type plus an equal or missing tab link; the
                                // first match wins.
                                if (link.type == entity.type &&
                                    (link.link == entity.link || entity.link == null)
                                ) {
                                    page = index
                                    // Unlike the block wrapper, the link is cleared only when a
                                    // tab matched, so a link with no matching tab stays pending.
                                    PkgLinkManager.clearPkgLink()
                                    break
                                }
                            }
                        }
                        if (!isShowRecommendList) {
                            // Posts the same list from the response, so the style changes made
                            // above reach observers.
                            recommendList.postValue(tabList)
                        }
                    }
                    // A push whose game id StringUtils.isStringNull reports as null is dropped, so
                    // observers see homePush as null.
                    if (data.homePush != null && StringUtils.isStringNull(data.homePush!!.game?.id)) {
                        data.homePush = null
                    }
                    homeData.postValue(data)
                }

                @Throws(IOException::class)
                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    // Null is posted so homeData observers see the failure even when
                    // isShowRecommendList suppresses the error post.
                    homeData.postValue(null)
                    if (!isShowRecommendList) {
                        errorLiveData.postValue(exception)
                    }
                }
            })
    }
}
