/*
 * Fetches hot columns from the newer API service and exposes them as LiveData. The constructor
 * starts the first request, so an observer gets a value as soon as the response arrives without
 * calling loadHotGames itself.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import apiservice.ApiService2;

public final class AddHotGamesViewModel extends AndroidViewModel {
    public final ApiService2 api = RetrofitManager.getInstance().getNewApi();
    @NotNull
    public final MutableLiveData<List<SubjectEntity>> hotGames = new MutableLiveData<>();

    public AddHotGamesViewModel(@NotNull Application application) {
        super(application);
        loadHotGames();
    }

    @NotNull
    public final MutableLiveData<List<SubjectEntity>> getHotGames() {
        return hotGames;
    }

    @SuppressLint("CheckResult")
    public final void loadHotGames() {
        // The request runs through ioToMainSingleTransformer. It posts the list on success and
        // null on any error, so observers must treat null as the failure case rather than as an
        // empty list.
        api.getHotColumns()
                .compose(ExtensionsKt.ioToMainSingleTransformer())
                .subscribe(list -> getHotGames().postValue(list),
                        throwable -> getHotGames().postValue(null));
    }
}
