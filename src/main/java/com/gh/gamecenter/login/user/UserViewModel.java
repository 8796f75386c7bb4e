/*
 * A view model that passes login, logout, user-info reload and profile-update calls on to a
 * UserAccountManager and gives the UI that manager's LiveData streams. The constructor copies four
 * streams from the repository into final fields, so anyone observing them sees whatever the
 * repository posts. The nested Factory gives each new instance the UserAccountManager singleton.
 */
package com.gh.gamecenter.login.user;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import org.json.JSONObject;

import account.UserAccountManager;
import account.LoginType;

public class UserViewModel extends AndroidViewModel {
    public UserAccountManager repository;

    public UserViewModel(@NonNull Application application, UserAccountManager repository) {
        super(application);
        this.repository = repository;

        // loginResult and userInfoResult come from the repository's user-info streams;
        // loadingState is wired to its background-status stream and submitEnabled to its
        // icon-border-status stream.
        loginResult = repository.getUserInfoLiveData();
        userInfoResult = repository.getUserInfoUpdateLiveData();
        loadingState = repository.getBackgroundStatusData();
        submitEnabled = repository.getIconBorderStatusData();
    }

    public static final String editTypeKey = "editType";
    // 昵称、性别、联系方式、QQ、手机、头像、地区、身份证、简介、背景、头像框
    public static final String nameKey = "name", genderKey = "gender", contactKey = "contact",
        qqKey = "qq", mobileKey = "mobile", iconKey = "icon", regionKey = "region", idCardKey = "id_card",
        introduceKey = "introduce", backgroundKey = "background", iconBorderKey = "icon_border";

    /**
     * Calls the loading variant with showLoading false, so this path never asks the repository for
     * a loading state.
     */
    public void updateUserInfo(String key, String value) {
        updateUserInfoWithLoading(key, value, false);
    }

    /**
     * The boxed Boolean is passed on unchanged; this model does nothing with it.
     */
    public void updateUserInfoWithLoading(String key, String value, Boolean showLoading) {
        repository.updateUserInfo(key, value, showLoading);
    }

    public final LiveData<ApiResponse<UserInfoEntity>> userInfoResult;

    public LiveData<ApiResponse<UserInfoEntity>> getUserInfoResult() {
        return userInfoResult;
    }


    public final LiveData<ApiResponse<UserInfoEntity>> loginResult;

    public LiveData<ApiResponse<UserInfoEntity>> getLoginResult() {
        return loginResult;
    }


    public final MediatorLiveData<Boolean> submitEnabled;

    public MediatorLiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public final MediatorLiveData<Boolean> loadingState;

    public MediatorLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Returns nothing; the outcome reaches observers of loginResult, which LoginFragment watches.
     */
    public void login(org.json.JSONObject jsonObject, LoginType loginType) {
        repository.login(jsonObject, loginType);
    }

    @Deprecated
    public void clearData() {
        repository.logout();
    }

    /**
     * The reloaded data reaches the streams copied in the constructor, not the caller.
     */
    public void loadUserInfo() {
        repository.reloadUserInfo();
    }

    /**
     * create ignores modelClass and always builds a UserViewModel with the manager captured when
     * the Factory was made.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        public final UserAccountManager repository;

        @NonNull
        public final Application application;

        public Factory(@NonNull Application application) {
            this.application = application;
            repository = UserAccountManager.getInstance();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T)new UserViewModel(application, repository);
        }
    }
}
