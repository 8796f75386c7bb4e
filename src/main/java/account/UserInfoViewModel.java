/*
 * Exposes the account repository's user-info state to the UI and forwards profile edits, logins,
 * logout and login-state restores to that repository. The constructor takes four values from the
 * repository once: the loaded-profile result, the edit result and two boolean status flags.
 * uploadBackground is derived from editResult by a mediator source, and that source only runs
 * while uploadBackground has an active observer. Instances come from ViewModelFactory, which binds
 * each one to the repository singleton.
 */
package account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MediatorLiveData;

import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class UserInfoViewModel extends AndroidViewModel {
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    public static final String QQ = "qq";
    public static final String CONTACT = "contact";
    public static final String ICON = "icon";
    public static final String BACKGROUND = "background";
    public static final String INTRODUCE = "introduce";
    public static final String ID_CARD = "id_card";
    public static final String GENDER = "gender";
    public static final String REGION = "region";
    public static final String EDIT_TYPE = "editType";
    public static final String ICON_BORDER = "icon_border";
    /**
     * Public and not final, but the LiveData fields below are read from it only in the
     * constructor, so assigning another repository later leaves them pointing at the old one's
     * data.
     */
    public UserAccountManager repository;

    public final LiveData<ApiResponse<UserInfoEntity>> userInfoResult;
    public final LiveData<ApiResponse<UserInfoEntity>> editResult;
    /**
     * savingState holds the repository's background status data and processingState its
     * icon-border status data, taken exactly as the repository returns them.
     */
    public final MediatorLiveData<Boolean> savingState;
    public final MediatorLiveData<Boolean> processingState;
    /** True once an update of the background field has come back saved; the page sets it back to false. */
    public final MediatorLiveData<Boolean> uploadBackground = new MediatorLiveData<>();
    // The key of the last update sent (the second argument of updateUserInfo, as the repository takes it).
    private String lastUpdatedKey;

    public UserInfoViewModel(@NonNull Application application, UserAccountManager repository) {
        super(application);
        this.repository = repository;
        userInfoResult = repository.getUserInfoLiveData();
        editResult = repository.getUserInfoUpdateLiveData();
        savingState = repository.getBackgroundStatusData();
        processingState = repository.getIconBorderStatusData();
        // Null responses and responses without data are ignored, so a failed edit never raises the
        // flag. lastUpdatedKey is read when the response is delivered, so another update sent
        // before delivery decides the outcome.
        uploadBackground.addSource(editResult, response -> {
            if (BACKGROUND.equals(lastUpdatedKey) && response != null && response.getData() != null) {
                uploadBackground.setValue(true);
            }
        });
    }

    /**
     * Passes false for newQyUserId.
     */
    public void updateUserInfo(String field, String value) {
        updateUserInfoWithFlag(field, value, false);

    }

    /**
     * The value is recorded before the repository call so that the mediator in the constructor can
     * compare it once the matching edit result arrives. newQyUserId is a boxed Boolean and is
     * passed on unchanged, null included.
     */
    public void updateUserInfoWithFlag(String field, String value, Boolean newQyUserId) {
        lastUpdatedKey = value;
        repository.updateUserInfo(field, value, newQyUserId);
    }

    public LiveData<ApiResponse<UserInfoEntity>> getEditResult() {
        return editResult;
    }

    public LiveData<ApiResponse<UserInfoEntity>> getUserInfoResult() {
        return userInfoResult;
    }

    public MediatorLiveData<Boolean> getProcessingState() {
        return processingState;
    }

    public MediatorLiveData<Boolean> getSavingState() {
        return savingState;
    }

    /**
     * Hands the JSON login payload and its LoginType straight to repository.login; nothing is
     * returned here.
     */
    public void submitUserInfoJson(JSONObject json,LoginType loginType) {
        repository.login(json,loginType);
    }

    @Deprecated
    public void clearSession() {
        repository.logout();
    }

    /**
     * Asks the repository to restore the saved login state.
     */
    public void refreshUser() {
        repository.restoreLoginState();
    }


    /**
     * A custom factory is needed because the view model takes a repository argument that the
     * default no-argument factory can't supply. create ignores modelClass and always builds a
     * UserInfoViewModel. The cast is unchecked, so asking for any other class fails where the
     * caller uses the result.
     */
    public static class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final Application application;
        public final UserAccountManager repository;


        /**
         * Looks up the repository singleton once, when the factory is built, and passes that same
         * instance to every view model it creates.
         */
        public ViewModelFactory(@NonNull Application application) {
            this.application = application;
            this.repository = UserAccountManager.getInstance();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new UserInfoViewModel(application, repository);
        }
    }
}
