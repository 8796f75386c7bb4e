/*
 * Page 1 and later pages go to different endpoints. Page 1 fetches the collection detail, posts it
 * to collectionLiveData and returns its content list as the page's items. Pages 2 and up fetch the
 * content list by page number and hand it on unchanged. Factory only carries the collection id
 * into the constructor.
 */
package com.gh.gamecenter.game.solvatia.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.SolvaTiaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * Pages the contents of one collection. Page 1 comes from the collection detail, which is also
 * published through collectionLiveData; later pages from the collection's content list.
 */
public class SolvaTiaDetailViewModel extends ListViewModel<SolvaTiaContentEntity, SolvaTiaContentEntity> {

    private final String collectionId;

    private final MutableLiveData<SolvaTiaEntity> collectionLiveData = new MutableLiveData<>();

    public SolvaTiaDetailViewModel(@NonNull Application application, @NonNull String collectionId) {
        super(application);
        this.collectionId = collectionId;
    }

    public MutableLiveData<SolvaTiaEntity> getCollectionLiveData() {
        return collectionLiveData;
    }

    @Override
    protected void mergeResultLiveData() {
        // Loaded items reach listLiveData exactly as they come, with no extra merging step.
        listLiveData.addSource(mListLiveData, listLiveData::setValue);
    }

    @Override
    public Observable<List<SolvaTiaContentEntity>> provideDataObservable(int page) {
        if (page == 1) {
            return RetrofitManager.getInstance().getApi().getSolvaTia(collectionId).map(it -> {
                // postValue, so the detail can be published from whichever thread maps the
                // response; it is posted before page 1's items are returned.
                collectionLiveData.postValue(it);
                return it.getCollectionList();
            });
        }
        return RetrofitManager.getInstance().getApi().getSolvaTiaContents(collectionId, page);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final String collectionId;

        public Factory(@NonNull String collectionId) {
            this.collectionId = collectionId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not checked: whatever class is asked for, this view model is built,
            // with the application taken from HaloApp.
            return (T) new SolvaTiaDetailViewModel(HaloApp.getInstance().getApplication(), collectionId);
        }
    }
}
