/*
 * Delegates login, logout, profile loading and updates to the single UserRepository, whose
 * LiveData objects it passes on unchanged. Factory builds instances around that shared repository,
 * and isLoggedIn reads the token preference captured at construction.
 */
package com.gh.gamecenter.login;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.gh.gamecenter.login.entity.UserInfoEntity;

import org.json.JSONObject;

public class UserViewModel extends AndroidViewModel {

    private final LiveData<ApiResponse<UserInfoEntity>> userInfoLiveData;
    private final LiveData<ApiResponse<UserInfoEntity>> updateLiveData;
    private UserRepository repository;
    private String userToken;

    /**
     * Calling loadUserInfo here starts a cache or database read as soon as the ViewModel exists,
     * and every instance shares the repository's LiveData.
     */
    public UserViewModel(@NonNull Application application, UserRepository userRepository) {
        super(application);
        userToken = PreferenceManager.getDefaultSharedPreferences(application).getString("userToken_id", null);
        repository = userRepository;
        userInfoLiveData = repository.loadUserInfo();
        updateLiveData = repository.getUpdateResult();
    }

    public void restoreSession() {
        repository.restoreSession();
    }

    public LiveData<ApiResponse<UserInfoEntity>> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public LiveData<ApiResponse<UserInfoEntity>> getUpdateLiveData() {
        return updateLiveData;
    }

    public void login(JSONObject object, LoginTag tag) {
        repository.login(object, tag);
    }

    /**
     * Reflects the "userToken_id" value read at construction, set to null here only by logout.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userToken);
    }

    private void setUserToken(String token) {
        this.userToken = token;
    }

    public void updateUserInfo(String value, String key) {
        repository.updateUserInfo(value, key);
    }

    public void logout() {
        setUserToken(null);
        repository.logout();
    }

    /**
     * Creates UserViewModel instances backed by the shared UserRepository.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final Application application;
        private final UserRepository repository;

        /**
         * UserRepository.getInstance keeps the first repository created, so every Factory shares
         * it.
         */
        public Factory(@NonNull Application application) {
            this.application = application;
            repository = UserRepository.getInstance(AppDatabase.getInstance(application), application);
        }

        /**
         * modelClass is not checked; a UserViewModel is returned whatever class is requested.
         */
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new UserViewModel(application, repository);
        }
    }
}
