/*
 * Loads the tab list for one multi-tab navigation page and publishes it to the UI through LiveData
 * and a conflated channel. Construction runs initTabs. That either reuses the navigation entity
 * the repository already holds for this id, or first loads diverters and then requests the
 * navigation with their branch ids. Fetched diverters are attached to tabs by module index, so
 * trackTabClick can report them. processMultiTabNavData styles the tabs, records the default tab
 * and calls the subclass hook onMultiTabNavProcessed before posting.
 */
package app.wrapper

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.DiverterHelper
import app.analytics.EventLogUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.DiverterEntity
import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.MultiTabNav.LinkMultiTabNav
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.toMainThreadTransformer

open class TabWrapperViewModel(
    application: Application,
    private val multiTabNavId: String,
    multiTabNavName: String,
    protected val repository: MainWrapperRepository,
) : AndroidViewModel(application) {

    /**
     * TabLayout 的 tab 位置
     */
    var selectedIndex = 0

    protected val api = RetrofitManager.getInstance().newApi

    /**
     * Cleared and refilled by getDiverterList, then read by getMultiTabNav to build the request
     * and attach diverters to tabs.
     */
    val diverterList = arrayListOf<DiverterEntity>()

    val tabListLiveData = MutableLiveData<List<LinkMultiTabNav>>()
    val errorLiveData = MutableLiveData<Throwable>()

    private val nameLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = nameLiveData

    /**
     * CONFLATED keeps only the newest list, so a later send replaces one not yet received.
     */
    var tabListFlow: Channel<List<LinkMultiTabNav>> = Channel(Channel.CONFLATED)

    private val pageTitle = "多tab导航页:${multiTabNavName}+${multiTabNavId}"

    init {

        // With an empty name the title stays unset until processMultiTabNavData posts the entity's
        // title.
        if (multiTabNavName.isNotEmpty()) {
            nameLiveData.setValue(multiTabNavName)
        }
        initTabs()
    }

    protected fun initTabs() {

        // 检查是否已经请求过导航数据
        val topTabNavEntity = repository.topTabNav.value

        // Reuse needs all three: a non-empty link equal to this id and a cached entity with the
        // same id. If none match and the id is empty, nothing is loaded and no LiveData gets a
        // value.
        when {
            (repository.multiTabNavLink.isNotEmpty() && repository.multiTabNavLink == multiTabNavId && topTabNavEntity?.id == multiTabNavId)
            -> {
                // 请求过

                repository.applyTopTabNav(topTabNavEntity)
                // A null entity cannot pass the id check above, so this block runs whenever this
                // branch is taken.
                topTabNavEntity?.let {
                    processMultiTabNavData(it)
                }
            }
            multiTabNavId.isNotEmpty()
            -> {
                getDiverterList()
            }
        }
    }

    protected fun processMultiTabNavData(tabNavEntity: MultiTabNav) {
        nameLiveData.postValue(tabNavEntity.title)

        val list = tabNavEntity.linkMultiTabNavOrEmpty

        // If several tabs are marked default the last one wins; defaults at 1 and 3 give
        // selectedIndex 3.
        list.forEachIndexed { index, linkMultiTabNav ->
            val link = linkMultiTabNav.link
            if (link?.type == "top_game_comment") {
                linkMultiTabNav.style.primaryColor = R.color.bravimex_primary_color.getColorWithContext(getApplication())
                linkMultiTabNav.style.useLightStyle = true
                linkMultiTabNav.style.currentSelectColor = linkMultiTabNav.style.primaryColor
            }
            if (linkMultiTabNav.default) {
                selectedIndex = index
            }
        }

        // Runs after styling and selectedIndex are set but before the list is posted.
        onMultiTabNavProcessed(tabNavEntity)

        tabListLiveData.postValue(list)
        // The LiveData post happens at once, while the channel send waits 10 ms.
        viewModelScope.launch {
            // 延迟发射
            delay(10)
            tabListFlow.send(list)
        }
    }

    protected open fun onMultiTabNavProcessed(multiTabNav: MultiTabNav) {
    }

    fun trackTabClick(tabEntity: LinkMultiTabNav?) {
        // Does nothing for a null tab or one without a diverter; diverters are only attached in
        // getMultiTabNav.
        tabEntity?.diverter?.let {
            DiverterHelper.INSTANCE.showDiverter(
                DiverterHelper.Diverter.MultiTabNavDiverter(multiTabNavId, tabEntity.id),
                it.moduleId,
                it.diverterData,
                pageTitle,
                null
            )
        }
    }

    private fun getDiverterList() {
        diverterList.clear()
        DiverterHelper.INSTANCE.loadDiverter(
            DiverterHelper.Diverter.MultiTabNavDiverter(
                multiTabNavId, ""
            ),
            pageTitle,
            null,
            {
                it.multiTabNavItems?.let { diverterEntityList ->
                    diverterList.addAll(diverterEntityList)
                    diverterEntityList.forEach { diverterEntity ->
                        val diverterData = diverterEntity.diverterData
                        // An empty branch id is reported to both trackers, but the entry stays in
                        // diverterList and is still sent.
                        if (diverterData.branchId.isEmpty()) {
                            SensorsBridge.reportFailBypass(pageTitle, diverterData.diverterName, diverterData.diverterId, "分流页面返回为空", null)
                            EventLogUtils.INSTANCE.logBypassDefeatEvent(pageTitle, diverterData.diverterName, diverterData.diverterId, "分流页面返回为空")
                        }
                    }

                }
                // Navigation is requested after both success and failure, so a failed diverter
                // load only drops the diverter parameter.
                getMultiTabNav()
            },
            {
                getMultiTabNav()
            })
    }

    @SuppressLint("CheckResult")
    private fun getMultiTabNav() {

        // Modules m1 with branch b2 and m3 with branch b4 give "m1:b2,m3:b4"; an empty list gives
        // "".
        api.getMultiTabNav(multiTabNavId, diverterList.joinToString(",") {
            "${it.moduleId}:${it.diverterData.branchId}"
        }).compose(toMainThreadTransformer())
            .subscribe({
                // getOrNull skips diverters whose moduleIndex is past the end of the tab list.
                diverterList.forEach { item ->
                    it.linkMultiTabNavOrEmpty.getOrNull(item.moduleIndex)?.diverter = item
                }
                processMultiTabNavData(it)
            }, {
                // On failure only the error is posted; no tab list is published.
                errorLiveData.postValue(it)
            })
    }

    class Factory(private val multiTabNavId: String, private val multiTabNavName: String) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds this class with the application instance and the
         * shared repository.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TabWrapperViewModel(
                HaloApp.getInstance(),
                multiTabNavId,
                multiTabNavName,
                MainWrapperRepository.getInstance()
            ) as T
        }
    }
}
