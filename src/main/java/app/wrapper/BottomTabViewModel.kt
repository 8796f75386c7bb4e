package app.wrapper

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.event.Event
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.accelerator.AccelerationDataBase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * The main page's bottom tabs, shared by the activity and its tab pages: the tab list that
 * MainWrapperRepository loads, the tab tapped again (its page refreshes), the tab last shown and
 * the tab switches the repository asks for.
 */
class BottomTabViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = MainWrapperRepository.getInstance()

    val bottomTabs: LiveData<List<BottomTab>> = repository.bottomTabs

    /** The selected tab tapped again; the page of that tab refreshes. */
    val selectedTab = MutableLiveData<BottomTab>()

    val pageSelectEvent = MutableLiveData<Event<MainSelectedEvent.Selected>>()

    val loadErrorLiveData: LiveData<Exception> = repository.errorLiveData

    /** Fires while observed whenever the cached device certification (the real-name status) changes. */
    val realNameStatus: LiveData<Unit> = object : LiveData<Unit>() {
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key?.startsWith("device_certification_prefix") == true) postValue(Unit)
        }

        override fun onActive() = SharedPrefsHelper.instance.prefs.registerOnSharedPreferenceChangeListener(listener)

        override fun onInactive() = SharedPrefsHelper.instance.prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    val currentTabIndex: Int
        get() = repository.selectedBottomTabIndex

    private val accelerateGames = MutableLiveData<List<GameEntity>>()
    private val disposables = CompositeDisposable()

    init {
        viewModelScope.launch {
            repository.selectEventFlow.collect { event ->
                if (event is MainSelectedEvent.Selected) pageSelectEvent.postValue(Event(event))
            }
        }
    }

    /** Loads the bottom tabs (with the 3 s fallback to the default tabs). */
    fun initData() {
        repository.refresh()
    }

    /** Records the tab now shown, so a reloaded tab list selects it again. */
    fun markTabShown(tab: BottomTab) {
        val index = bottomTabs.value?.indexOf(tab) ?: -1
        if (index >= 0) repository.selectedBottomTabIndex = index
    }

    /**
     * The games of the accelerator's recent records (newest first) that carry a notice
     * (notification_key); the accelerate-notice popup announces the first one.
     */
    fun accelerateGameList(): LiveData<List<GameEntity>> = accelerateGames

    /** Reads the accelerator's recent records again and posts their games with a notice. */
    fun refreshAccelerateGames() {
        disposables.add(
            AccelerationDataBase.Companion.getInstance().getAccelerationDao().queryRecentRecords().firstOrError()
                .subscribeOn(Schedulers.io())
                .subscribe({ records ->
                    accelerateGames.postValue(records.map { it.game }.filter { it.notificationKey.isNotEmpty() })
                }, {})
        )
    }

    /** The notice of that key was opened: its games leave the list. */
    fun onNotificationClick(notificationKey: String) {
        accelerateGames.value = accelerateGames.value?.filter { it.notificationKey != notificationKey }
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BottomTabViewModel(application) as T
    }
}
