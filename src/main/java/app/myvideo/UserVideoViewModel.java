/*
 * Pages one user's uploaded videos from the API, 21 per page, reading userId at the time of each
 * fetch. initPaging forwards each listData emission to idList unchanged, and Factory carries the
 * application and user id needed to build the instance.
 */
package app.myvideo;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.entity.MyVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.paging.BasePagedViewModel;

public final class UserVideoViewModel extends BasePagedViewModel<MyVideoEntity, MyVideoEntity> {
    @NotNull
    public String userId;

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String userId;

        public Factory(@NotNull Application mApplication, @NotNull String mUserId) {
            this.application = mApplication;
            this.userId = mUserId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is not checked; this always builds a UserVideoViewModel and casts it to
            // the requested type.
            return (T) new UserVideoViewModel(this.application, this.userId);
        }
    }

    public UserVideoViewModel(@NotNull Application application, @NotNull String userId) {
        super(application);
        this.userId = userId;
    }

    @Override
    public void initPaging() {
        idList.addSource(listData, myVideoEntities -> idList.postValue(myVideoEntities));
    }

    @Override
    @NotNull
    public Observable<List<MyVideoEntity>> fetchObservable(int page) {
        // Fetches at request time, so setUserId changes the user for every page fetched after it.
        Observable<List<MyVideoEntity>> userVideo = RetrofitManager.getInstance().getApi().getUserVideos(this.userId, page, 21);
        return userVideo;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(@NotNull String userId) {
        this.userId = userId;
    }
}
