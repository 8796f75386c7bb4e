/*
 * Fetches the list of avatar border categories from the remote API as soon as the view model is
 * built and holds it in LiveData for the UI. The request runs on an IO thread and its result is
 * delivered on the main thread. A successful list replaces the LiveData value, while a failure
 * posts null, so observers must treat null as a failed load. Calling loadCategories again starts a
 * fresh fetch.
 */
package app.avatarborder;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.AvatarBorderCategoryEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;

public final class AvatarBorderCategoryViewModel extends AndroidViewModel {
    @NonNull
    public final MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> categories;

    public AvatarBorderCategoryViewModel(@NonNull Application application) {
        super(application);
        MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> liveData = new MutableLiveData<>();
        this.categories = liveData;
        // Starting the fetch in the constructor means LiveData keeps the result, so an observer
        // that attaches later still receives it.
        this.loadCategories();
    }

    @NonNull
    public final MutableLiveData<ArrayList<AvatarBorderCategoryEntity>> getCategories() {
        return this.categories;
    }

    @SuppressLint(value={"CheckResult"})
    public final void loadCategories() {
        // The base BiResponse handling runs first on failure; posting null afterwards clears any
        // list posted by an earlier successful call.
        RetrofitManager.getInstance().getApi().getAvatarBorderCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ArrayList<AvatarBorderCategoryEntity>>(){

            @Override
            public void onSuccess(@NonNull ArrayList<AvatarBorderCategoryEntity> data) {
                AvatarBorderCategoryViewModel.this.getCategories().postValue(data);
            }

            @Override
            public void onFailure(@NonNull Exception exception) throws IOException {
                super.onFailure(exception);
                AvatarBorderCategoryViewModel.this.getCategories().postValue(null);
            }
        });
    }
}
