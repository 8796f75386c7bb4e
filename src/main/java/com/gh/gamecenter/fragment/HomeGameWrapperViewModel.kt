/*
 * Loads the tab list behind the block's link as soon as the view model is created, and records
 * which tab is the block tab, which tab is the default and which tabs are bbs tabs. A valid
 * pending package link then picks the selected tab instead, and is cleared afterwards. The tab
 * list is posted to recommendList; a failure goes through the base handler and then to
 * errorLiveData.
 */
package com.gh.gamecenter.fragment

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.common.utils.applySchedulers
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import pkglink.PkgLinkManager
import java.io.IOException

class HomeGameWrapperViewModel(application: Application, val blockData: SubjectRecommendEntity?) : AndroidViewModel(application) {

    /**
     * Needed because the constructor takes blockData, which a no-argument factory cannot supply;
     * the application comes from HaloApp.
     */
    class Factory(val blockData: SubjectRecommendEntity?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeGameWrapperViewModel(HaloApp.getInstance().application, blockData) as T
        }
    }

    /**
     * Index of the tab to select: 0 unless a default tab or a matching package link sets it.
     */
    var currentIndex = 0

    /**
     * Last entity of type "block" in the response, with its index; the index stays -1 when no such
     * tab exists.
     */
    var blockEntity: SubjectRecommendEntity? = null
        private set
    var blockPosition = -1
        private set

    private val api = RetrofitManager.getInstance().newApi

    val recommendList = MutableLiveData<ArrayList<SubjectRecommendEntity>>()
    val errorLiveData = MutableLiveData<Exception>()

    /**
     * Pairs of tab index and link, with an empty string when the link is null; entries are
     * appended on each successful load.
     */
    var bbsTabs = arrayListOf<Pair<Int, String>>()

    init {
        loadData()
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        api.getBlockTabs(blockData?.link)
            .l(applySchedulers())
            .Y0(object : BiResponse<List<SubjectRecommendEntity>>() {
                override fun onSuccess(data: List<SubjectRecommendEntity>) {
                    // Later entries win: if tabs 1 and 3 are both default, currentIndex ends at 3.
                    data.forEachIndexed { index, entity ->
                        if (entity.type == "block") {
                            blockEntity = entity
                            blockPosition = index
                        }
                        if (entity.isDefault) {
                            currentIndex = index
                        }
                        if (entity.type == "bbs") {
                            bbsTabs.add(Pair(index, entity.link ?: ""))
                        }
                    }
                    // Select the first tab that the pending package link points at
                    val link = PkgLinkManager.getPkgLink(result = true)
                    if (link != null && link.isValid) {
                        for ((index, entity) in data.withIndex()) {
                            // A tab matches on equal type plus an equal link, or no link on the
                            // tab; the break keeps the first match.
                            if (link.type == entity.type &&
                                (link.link == entity.link || entity.link == null)
                            ) {
                                currentIndex = index
                                break
                            }
                        }
                        // Cleared even when no tab matched, so the link is used once here.
                        PkgLinkManager.clearPkgLink()
                    }
                    recommendList.postValue(ArrayList(data))
                }

                @Throws(IOException::class)
                override fun onFailure(exception: Exception) {
                    super.onFailure(exception)
                    // Posted after the base handler has run.
                    errorLiveData.postValue(exception)
                }
            })
    }
}
