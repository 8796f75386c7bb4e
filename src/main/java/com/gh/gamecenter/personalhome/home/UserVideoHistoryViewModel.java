/*
 * Pages through one user's videos, requesting 21 items per page with the stored userId. An
 * observer attached in initPaging forwards each loaded list to idList unchanged. The nested
 * Factory creates instances with a fixed application and userId.
 */
package com.gh.gamecenter.personalhome.home;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public final class UserVideoHistoryViewModel extends BasePagedViewModel<MyVideoEntity, MyVideoEntity> {

    public String userId;

    public UserVideoHistoryViewModel(Application application, String userId) {
        super(application);
        this.userId = userId;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<MyVideoEntity>> resultLiveData = idList;
        MutableLiveData<List<MyVideoEntity>> listLiveData = listData;
        final VideoListObserver videoListObserver = new VideoListObserver();
        // Every change of listData is reposted to idList as is; no transformation happens on this
        // path.
        resultLiveData.addSource(listLiveData, videoListObserver);
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<List<MyVideoEntity>> fetchObservable(int page) {
        // userId is read on each call, so setUserId affects the next page fetched; the page size
        // is fixed at 21.
        Observable<List<MyVideoEntity>> observable = RetrofitManager.getInstance().getApi().getUserVideo(this.userId, page, 21);
        return observable;
    }

    private final class VideoListObserver implements Observer<List<MyVideoEntity>> {
        @Override
        public void onChanged(List<MyVideoEntity> list) {
            idList.postValue(list);
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public final String userId;

        public Factory(Application mApplication, String mUserId) {
            this.application = mApplication;
            this.userId = mUserId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always returns a UserVideoHistoryViewModel built from the
            // stored application and userId.
            return (T) new UserVideoHistoryViewModel(this.application, this.userId);
        }
    }
}
