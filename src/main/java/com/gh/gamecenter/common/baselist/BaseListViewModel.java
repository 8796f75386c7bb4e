/*
 * Abstract base for list view models that owns a load-status LiveData and a list LiveData, both
 * created empty in the constructor and exposed read-only through the getters; subclasses implement
 * loadData, which is annotated to run on the main thread, and LazyListFragment observes both
 * holders.
 */
package com.gh.gamecenter.common.baselist;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;

public abstract class BaseListViewModel<ID> extends AndroidViewModel {
    /**
     * Set by LazyListFragment.onFirstVisible from its entrance right after the view model is
     * created; empty until then.
     */
    public String pageName = "";
    /**
     * 状态活数据：用来对列表状态的管理
     */
    public final MutableLiveData<LoadStatus> stateLiveData;

    /**
     * 列表活数据：用来对列表数据的管理
     */
    public final MediatorLiveData<List<ID>> listLiveData;


    public BaseListViewModel(@NonNull Application app) {
        super(app);
        stateLiveData = new MutableLiveData<>();
        listLiveData = new MediatorLiveData<>();
    }

    public LiveData<LoadStatus> getStateLiveData() {
        return stateLiveData;
    }

    public LiveData<List<ID>> getListLiveData() {
        return listLiveData;
    }

    /**
     * 加载数据，需要子类继承
     */
    @MainThread
    public abstract void loadData(LoadType loadType);
}
