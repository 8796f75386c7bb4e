/*
 * Loads the avatar borders for one category and exposes them as LiveData. The category id is fixed
 * at construction through the nested factory, because ViewModelProvider's stock factories cannot
 * supply the extra String argument. Unlike the category view model, construction starts no
 * request. Callers must invoke loadAvatars, which turns the category id into a filter query, runs
 * the request on an IO thread and posts the list on success or null on failure.
 */
package app.avatarborder;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.AvatarBorderEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import androidx.annotation.NonNull;

import app.utils.KeyValueJoiner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class AvatarBorderViewModel extends AndroidViewModel {
    @NonNull
    public final String categoryId;
    @NonNull
    public final MutableLiveData<ArrayList<AvatarBorderEntity>> avatars;

    public AvatarBorderViewModel(@NonNull Application application, @NonNull String categoryId) {
        super(application);
        this.categoryId = categoryId;
        MutableLiveData<ArrayList<AvatarBorderEntity>> liveData = new MutableLiveData<>();
        this.avatars = liveData;
    }

    @NonNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    /**
     * Produces the filter argument for the borders request from a single pair, key "category" and
     * value the category id; the exact string format is decided by KeyValueJoiner.
     */
    public final String buildFilterQuery() {
        String string = KeyValueJoiner.join("category", this.categoryId);
        return string;
    }

    @SuppressLint(value={"CheckResult"})
    public final void loadAvatars() {
        // Each call sends a new request with the current filter, and the last response to arrive
        // wins. A failure first runs the base BiResponse handling and then posts null, replacing
        // any earlier list.
        RetrofitManager.getInstance().getApi().getAvatarBorders(this.buildFilterQuery()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ArrayList<AvatarBorderEntity>>(){

            @Override
            public void onSuccess(@NonNull ArrayList<AvatarBorderEntity> data) {
                AvatarBorderViewModel.this.getAvatars().postValue(data);
            }

            @Override
            public void onFailure(@NonNull Exception exception) throws IOException {
                super.onFailure(exception);
                AvatarBorderViewModel.this.getAvatars().postValue(null);
            }
        });
    }

    @NonNull
    public final MutableLiveData<ArrayList<AvatarBorderEntity>> getAvatars() {
        return this.avatars;
    }

    /**
     * Carries the application and category id into the view model, since the constructor needs
     * both.
     */
    public static final class AvatarBorderViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final Application application;
        @NonNull
        public final String categoryId;

        public AvatarBorderViewModelFactory(@NonNull Application mApplication, @NonNull String mCategoryId) {
            super();
            this.application = mApplication;
            this.categoryId = mCategoryId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and an AvatarBorderViewModel is always built, so this factory
            // must only be used to request that class; any other class causes a ClassCastException
            // where the result is used.
            return (T)new AvatarBorderViewModel(this.application, this.categoryId);
        }
    }
}
