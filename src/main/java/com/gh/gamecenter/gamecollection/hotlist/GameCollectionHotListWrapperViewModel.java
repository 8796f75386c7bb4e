/*
 * Loads the hot game collections as soon as the view model is created and exposes them through
 * collectionListLiveData. Each entry gets a 1-based rank in response order before the list is
 * posted. A failed request posts null, while a null response body posts nothing.
 */
package com.gh.gamecenter.gamecollection.hotlist;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.GameCollectionListEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public final class GameCollectionHotListWrapperViewModel extends androidx.lifecycle.AndroidViewModel {
    public final apiservice.ApiService2 api = RetrofitManager.getInstance().getApi();

    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.util.List<com.gh.gamecenter.entity.GameCollectionListEntity>> collectionListLiveData = new androidx.lifecycle.MutableLiveData<>();

    public final void loadHotList() {
        api.getCollectionHotList()
                .compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<List<GameCollectionListEntity>>() {
                    @java.lang.Override()
                    public void onResponse(@org.jetbrains.annotations.Nullable() List<GameCollectionListEntity> list) {
                        super.onResponse(list);
                        if (list != null) {
                            ArrayList<GameCollectionListEntity> rankedList = new ArrayList<>();
                            int rank = 0;
                            for (GameCollectionListEntity entity : list) {
                                // rank goes up before it is used, so ranks start at 1 rather than
                                // 0.
                                rank++;
                                entity.setPosition(rank);
                                rankedList.add(entity);
                            }
                            getCollectionListLiveData().postValue(rankedList);
                        }
                    }

                    @java.lang.Override()
                    public void onFailure(@org.jetbrains.annotations.Nullable() HttpException exception) {
                        super.onFailure(exception);
                        // Posting null lets observers tell a failure apart from an empty response,
                        // which arrives as an empty rankedList.
                        getCollectionListLiveData().postValue(null);
                    }
                });
    }

    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.util.List<com.gh.gamecenter.entity.GameCollectionListEntity>> getCollectionListLiveData() {
        return collectionListLiveData;
    }

    public GameCollectionHotListWrapperViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application application) {
        super(application);
        // The request starts in the constructor, so observers that attach later still get the last
        // value posted to the LiveData.
        loadHotList();
    }
}
