/*
 * Loads the game collection list once, when the view model is created, and exposes it as LiveData.
 * loadCollections subscribes to the API call, numbers each entity, and posts the list on success
 * or null on failure.
 */
package gamecollection.hotlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GameCollectionListEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import apiservice.ApiService2;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class CollectionViewModel extends AndroidViewModel {
    public final ApiService2 api = RetrofitManager.getInstance().getApi();

    @NotNull
    public final MutableLiveData<List<GameCollectionListEntity>> collections = new MutableLiveData<>();

    public CollectionViewModel(@NotNull Application application) {
        super(application);
        // Construction starts the request, so observers need no separate trigger; each later call
        // to loadCollections issues another request.
        loadCollections();
    }

    public final void loadCollections() {
        api.getGameCollections()
                .compose(ExtensionsKt.toMainThreadFlowable())
                .subscribe(new Response<List<GameCollectionListEntity>>() {
                    @Override
                    public void onResponse(@Nullable List<GameCollectionListEntity> response) {
                        super.onResponse(response);
                        // A null response posts nothing, so observers keep whatever value they had
                        // before.
                        if (response != null) {
                            int index = 0;
                            ArrayList<GameCollectionListEntity> collections = new ArrayList<>();
                            for (GameCollectionListEntity collection : response) {
                                // Positions start at 1 and follow the response order: three
                                // entities get 1, 2 and 3.
                                collection.setPosition(++index);
                                collections.add(collection);
                            }

                            getCollections().postValue(collections);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        // null marks a failure, which is distinct from an empty list, so observers
                        // must handle a null value.
                        getCollections().postValue(null);
                    }
                });
    }

    @NotNull
    public final MutableLiveData<List<GameCollectionListEntity>> getCollections() {
        return collections;
    }
}
