/*
 * Fetches the list of default avatars from the remote API as soon as the view model is created and
 * exposes it to observers through LiveData. The result arrives in the Response callback, which
 * posts the list into avatarList or shows a fixed toast on an HTTP failure. defaultAvatar is a
 * separate slot for the chosen avatar that callers set and read; nothing in this class fills it.
 */
package app.avatar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.DefaultAvatar;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import apiservice.ApiService2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import app.utils.ToastUtils2;

import com.gh.gamecenter.common.utils.ExtensionsKt;

public final class AvatarViewModel extends AndroidViewModel {
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    
    @NotNull
    public final MutableLiveData<List<DefaultAvatar>> avatarList = new MutableLiveData<>();
    
    @org.jetbrains.annotations.Nullable
    public DefaultAvatar defaultAvatar;
    
    public AvatarViewModel(@NotNull
    Application application) {
        super(application);
        // Loading starts in the constructor, so observers attached later receive the list once the
        // request completes; calling loadAvatars again issues a fresh request.
        loadAvatars();
    }
    
    @NotNull
    public final MutableLiveData<List<DefaultAvatar>> getAvatarList() {
        return avatarList;
    }
    
    @org.jetbrains.annotations.Nullable
    public final DefaultAvatar getDefaultAvatar() {
        return defaultAvatar;
    }
    
    public final void setDefaultAvatar(@org.jetbrains.annotations.Nullable
    DefaultAvatar defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }
    
    public final void loadAvatars() {
        api.getDefaultAvatars().compose(ExtensionsKt.observableToMain()).subscribe(new Response<List<DefaultAvatar>>() {
            @Override
            public void onResponse(@Nullable List<DefaultAvatar> list) {
                super.onResponse(list);
                // postValue can hand observers a null list, since the callback parameter is
                // nullable.
                getAvatarList().postValue(list);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                ToastUtils2.showToast("\u52a0\u8f7d\u5931\u8d25");
            }
        });
    }
}
