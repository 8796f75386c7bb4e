/*
 * Loads a collection's contents page by page and publishes the collection's own record on the
 * side. Page 1 asks for the whole collection, posts it to collectionLiveData and emits its content
 * list. Later pages ask only for that page's contents. The nested Factory lets a ViewModelProvider
 * build the model with a collection id, taking the Application from the HaloApp singleton.
 */
package app.collection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;

import io.reactivex.Observable;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.SolvaTiaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.List;

public final class CollectionContentViewModel extends BasePagedViewModel<SolvaTiaContentEntity, SolvaTiaContentEntity> {

    @NotNull
    public final String collectionId;
    @NotNull
    public final MutableLiveData<SolvaTiaEntity> collectionLiveData;

    public CollectionContentViewModel(@NotNull Application application, @NotNull String collectionId) {
        super(application);
        this.collectionId = collectionId;
        this.collectionLiveData = new MutableLiveData<>();
    }

    @Override
    public void initPaging() {
        // Every list that listData emits is reposted to idList unchanged. postValue hands it to
        // the main thread, so values posted in quick succession may collapse to the latest one.
        idList.addSource(listData, value -> {
            idList.postValue(value);
        });
    }

    @NotNull
    public final MutableLiveData<SolvaTiaEntity> getCollectionLiveData() {
        return collectionLiveData;
    }

    @Nullable
    @Override
    public Observable<List<SolvaTiaContentEntity>> fetchObservable(int page) {
        if (page == 1) {
            // The first page comes with the collection itself
            return RetrofitManager.getInstance().getApi().getSolvaTia(collectionId).map(it -> {
                // The header data arrives only as a side effect of the first page; if that request
                // fails, collectionLiveData keeps whatever it held before.
                getCollectionLiveData().postValue(it);
                return it.getCollectionList();
            });
        } else {
            return RetrofitManager.getInstance().getApi().getSolvaTiaContents(collectionId, page);
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String collectionId;

        public Factory(@NotNull String collectionId) {
            this.collectionId = collectionId;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            var application = HaloApp.getInstance().getApplication();
            return (T) new CollectionContentViewModel(application, collectionId);
        }
    }
}
