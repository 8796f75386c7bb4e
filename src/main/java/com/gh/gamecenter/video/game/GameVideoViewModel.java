/*
 * Loads a game's video-collection info and exposes it as LiveData of Resource. The constructor
 * starts loadVideoInfo, which requests the data through Retrofit on the io scheduler, observes on
 * the main thread, and posts either Resource.success(data) or Resource.error(null). Factory exists
 * because the default factory cannot pass the gameId into the constructor.
 */
package com.gh.gamecenter.video.game;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.GameVideoInfo;
import com.gh.gamecenter.retrofit.RetrofitManager;

import resource.Resource;

public final class GameVideoViewModel extends AndroidViewModel {

    public final String gameId;

    /**
     * Holds no value until the first response arrives, so observers get nothing before then.
     */
    public final MutableLiveData<Resource<GameVideoInfo>> videoInfoLiveData;


    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public final String gameId;

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            // Ignores cls and always builds a GameVideoViewModel; because the cast is unchecked,
            // asking for another class fails at the caller.
            return (T) new GameVideoViewModel(this.application, this.gameId);
        }

        public Factory(Application application, String gameId) {
            super();
            this.application = application;
            this.gameId = gameId;
        }
    }

    public GameVideoViewModel(Application application, String gameId) {
        super(application);
        this.gameId = gameId;
        this.videoInfoLiveData = new MutableLiveData<>();
        // The load starts here, so creating the ViewModel through the factory fires the request at
        // once.
        loadVideoInfo();
    }

    public final String getGameId() {
        return this.gameId;
    }

    @SuppressLint("CheckResult")
    public final void loadVideoInfo() {
        RetrofitManager.getInstance().getApi().getGameVideoInfos(this.gameId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BiResponse<GameVideoInfo>() {
            @Override
            public void onFailure(Exception exception) {
                GameVideoViewModel.this.getVideoInfoLiveData().postValue(Resource.error(null));
            }

            @Override
            public void onSuccess(GameVideoInfo data) {
                GameVideoViewModel.this.getVideoInfoLiveData().postValue(Resource.success(data));
            }
        });
    }

    public final MutableLiveData<Resource<GameVideoInfo>> getVideoInfoLiveData() {
        return this.videoInfoLiveData;
    }
}
