package com.gh.gamecenter.qa.column;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import account.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * The columns (tag groups) of the community the user asks in. The question home and its column
 * tab share one instance: the tab lists them, the home hides the tab while there are none.
 */
public class AskColumnViewModel extends AndroidViewModel {

    /**
     * No value until the first answer; null after a failed load.
     */
    private final MutableLiveData<List<AskTagGroupsEntity>> tagGroups = new MutableLiveData<>();

    public AskColumnViewModel(@NonNull Application application) {
        super(application);
        refreshTagGroups();
    }

    public LiveData<List<AskTagGroupsEntity>> getTagGroups() {
        return tagGroups;
    }

    /**
     * Asks again for the columns of the community chosen now.
     */
    public void refreshTagGroups() {
        String communityId = UserSession.getInstance().getCommunityId(getApplication());
        RetrofitManager.getInstance().getApi().getCommunityTagGroups(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<AskTagGroupsEntity>>() {
                    @Override
                    public void onResponse(List<AskTagGroupsEntity> response) {
                        tagGroups.setValue(response);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        tagGroups.setValue(null);
                    }
                });
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private final Application application;

        public Factory(@NonNull Application application) {
            this.application = application;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new AskColumnViewModel(application);
        }
    }
}
