/*
 * Loads a multi-tab navigation definition for one id, either by reusing the repository's current
 * value or by fetching it through the API. Both paths end in processMultiTabNavData, which
 * publishes the title, styles the comment tab, records the selected tab index, runs the subclass
 * hook and emits the tab list. The list goes out twice: through tabListLiveData and, after a short
 * delay, through a conflated channel. Fetch failures go to errorLiveData.
 */
package com.gh.gamecenter.wrapper

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.ioToMainSingleTransformer
import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class TabWrapperViewModel(application: Application, mMultiTabNavId: String, val repository: DownloadHelper) : AndroidViewModel(application) {
    private val navId = mMultiTabNavId
    /**
     * Stays 0 when no tab is marked selected; if several are marked, the last one wins.
     */
    var selectedIndex = 0

    private val api = RetrofitManager.getInstance().newApi
    val tabListLiveData = MutableLiveData<List<MultiTabNav.LinkMultiTabNav>?>()
    val errorLiveData = MutableLiveData<Throwable>()
    private val titleLiveData = MutableLiveData<String?>()
    val title: LiveData<String?> = titleLiveData

    /**
     * Being conflated, a late collector receives only the most recent list sent.
     */
    var tabListFlow: Channel<List<MultiTabNav.LinkMultiTabNav>> = Channel(Channel.CONFLATED)

    init {
        // Reuse the navigation data already loaded by the repository when it belongs to the same id
        val sharedMultiTabNav = (repository.mutiTabNavId.isNotEmpty()
                && repository.mutiTabNavId == mMultiTabNavId
                && repository.MutiTabNavUpdate.value?.id == mMultiTabNavId)

        if (sharedMultiTabNav) {
            // The assertion holds because a null value would make the id comparison above false.
            processMultiTabNavData(repository.MutiTabNavUpdate.value!!)
        } else if (mMultiTabNavId.isNotEmpty()) {
            // With an empty id and no shared data, nothing loads and the LiveData fields stay
            // unset.
            loadMultiTabNav()
        }
    }

    @SuppressLint("CheckResult")
    fun loadMultiTabNav() {
        api.getMultiTabNav(navId)
            .compose(ioToMainSingleTransformer())
            .subscribe({
                processMultiTabNavData(it)
            }, {
                errorLiveData.postValue(it)
            })
    }

    private fun processMultiTabNavData(nav: MultiTabNav) {
        titleLiveData.value = nav.title
        val navs = nav.tabs

        var index = 0
        for (item in navs) {
            val itemNav = item

            // 为排行列表的点评栏目设置主题色
            if (itemNav.link?.key == "top_game_comment") {
                itemNav.tabStyle.color = getColorByIdWithContext(
                    R.color.bravimex_primary_color,
                    getApplication<Application>()
                )
                itemNav.tabStyle.isBold = true
                // Copied after the color is assigned, so the tab looks the same selected and
                // unselected.
                itemNav.tabStyle.selectedColor = itemNav.tabStyle.color
            }

            if (itemNav.isSelected) {
                selectedIndex = index
            }
            index++
        }

        // Runs after styling and indexing but before publishing, so subclasses see the final tabs.
        onMultiTabNavProcessed(nav)
        tabListLiveData.postValue(navs)
        viewModelScope.launch {
            delay(10L)
            tabListFlow.send(navs)
        }
    }

    open fun onMultiTabNavProcessed(multiTabNav: MultiTabNav) {

    }

    class Factory(private val navId: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this base class.
            return TabWrapperViewModel(HaloApp.getInstance(), navId, DownloadHelper.getInstance()) as T
        }
    }
}
