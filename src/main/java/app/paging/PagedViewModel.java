/*
 * Base for paged list view models, holding the state a list page observes and reads: load state
 * and an ID list as LiveData, plus keyword and entrance strings. It declares loadData as the
 * main-thread entry point that subclasses implement.
 */
package app.paging;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class PagedViewModel<ID> extends AndroidViewModel {

    /**
     * BasePagedViewModel.appendData passes this to the response provider on every page.
     */
    public String keyword = "";

    /**
     * Where the list was opened from, set by the list page before the first load.
     */
    public String entrance = "";

    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    public final MediatorLiveData<List<ID>> idList = new MediatorLiveData<>();

    public PagedViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<LoadState> getLoadState() {
        return loadState;
    }

    public LiveData<List<ID>> getIdList() {
        return idList;
    }

    @MainThread
    public abstract void loadData(LoadType loadType);
}
