package app.wrapper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenrovio.assistant.HaloApp

/**
 * The header (search toolbar) of a tab page: the tab wrapper's data for [link], the scroll offset
 * the header follows, and whether each page's first item is folded.
 */
class HeaderViewModel(
    application: Application,
    multiTabNavId: String,
    multiTabNavName: String,
    val link: String,
    repository: MainWrapperRepository
) : TabWrapperViewModel(application, multiTabNavId, multiTabNavName, repository) {

    val scrollOffsetLive = MutableLiveData<Int>()

    /** Page id -> whether its first item is folded. */
    val firstItemFoldMap = HashMap<String, Boolean>()

    fun updateFirstItemStatus(pageId: String, isFold: Boolean) {
        firstItemFoldMap[pageId] = isFold
    }

    class Factory(
        private val multiTabNavId: String,
        private val multiTabNavName: String,
        private val link: String
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HeaderViewModel(
                HaloApp.getInstance(),
                multiTabNavId,
                multiTabNavName,
                link,
                MainWrapperRepository.getInstance()
            ) as T
        }
    }
}
