/*
 * Holds the list of default avatars and the one the user has picked. Construction starts a request
 * through the Retrofit API at once. A success posts the list to avatarsLiveData for observers. A
 * failure shows a toast and leaves the LiveData without a value.
 */
package com.fenrovio.assistant.fragment.user.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.DefaultAvatar;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import retrofit2.HttpException;

import toast.ToastUtils;

import apiservice.ApiService2;

public final class ChooseDefaultAvatarViewModel extends AndroidViewModel {

    public final ApiService2 api;

    public final MutableLiveData<List<DefaultAvatar>> avatarsLiveData;

    /**
     * Stays null until setSelectedAvatar is called, and nothing here checks it before it is read.
     */
    public DefaultAvatar selectedAvatar;

    public ChooseDefaultAvatarViewModel(Application application) {
        super(application);

        this.api = RetrofitManager.getInstance().getApi();

        this.avatarsLiveData = new MutableLiveData<List<DefaultAvatar>>();

        // Runs during construction, so observers that attach later still get the last posted list,
        // because LiveData keeps its latest value.
        this.loadAvatars();
    }

    public final MutableLiveData<List<DefaultAvatar>> getAvatarsLiveData() {
        return this.avatarsLiveData;
    }

    public final DefaultAvatar getSelectedAvatar() {
        return this.selectedAvatar;
    }

    public final void loadAvatars() {
        this.api.getDefaultAvatars().compose(ExtensionsKt.observableToMain())
                .subscribe(new Response<List<DefaultAvatar>>() {
                    @Override
                    public void onResponse(List<DefaultAvatar> avatars) {
                        super.onResponse(avatars);
                        // postValue hands the list to the main thread, so observers see it after
                        // this callback returns, not inside it.
                        ChooseDefaultAvatarViewModel.this.getAvatarsLiveData().postValue(avatars);
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        ToastUtils.showToast("加载失败");
                    }
                });
    }

    public final void setSelectedAvatar(DefaultAvatar defaultAvatar) {
        this.selectedAvatar = defaultAvatar;
    }
}
