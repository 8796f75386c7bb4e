/*
 * Fetches the game collection tag categories when the view model is created and publishes them
 * through tagsLiveData for observers. The request runs on the io scheduler and its result is
 * delivered on the main thread. Only the success path sets the LiveData, so after a failed request
 * it keeps its previous value, which is null on first load.
 */
package gamecollection.tag;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import apiservice.ApiService2;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.GameCollectionTagEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class GameCollectionTagViewModel extends AndroidViewModel {
    @NonNull
    public MutableLiveData<ArrayList<GameCollectionTagEntity>> tagsLiveData;
    /**
     * Taken from the RetrofitManager singleton once, at construction.
     */
    public final ApiService2 api;

    public GameCollectionTagViewModel(@NonNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.tagsLiveData = new MutableLiveData<>();
        this.api = RetrofitManager.getInstance().getApi();
        // Starts the fetch as soon as the view model exists; each later call to loadTags issues
        // another request and replaces the value.
        loadTags();
    }

    @SuppressLint({"CheckResult"})
    public final void loadTags() {
        this.api.getGameListTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BiResponse<ArrayList<GameCollectionTagEntity>>() {
            @Override
            public void onSuccess(@NonNull ArrayList<GameCollectionTagEntity> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // setValue is allowed here because observeOn delivers the result on the main
                // thread.
                GameCollectionTagViewModel.this.getTagsLiveData().setValue(data);
            }
        });
    }

    @NonNull
    public final MutableLiveData<ArrayList<GameCollectionTagEntity>> getTagsLiveData() {
        return this.tagsLiveData;
    }

    /**
     * Replacing the LiveData object leaves observers already attached on the old instance, which
     * no longer receives results.
     */
    public final void setTagsLiveData(@NonNull MutableLiveData<ArrayList<GameCollectionTagEntity>> tagsLiveData) {
        Intrinsics.checkNotNullParameter(tagsLiveData, "<set-?>");
        this.tagsLiveData = tagsLiveData;
    }
}
