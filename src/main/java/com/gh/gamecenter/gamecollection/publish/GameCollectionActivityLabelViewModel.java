/*
 * Fetches the list of activity labels as soon as the view model is created and publishes it
 * through one LiveData. The constructor starts loadActivityLabels, which runs the request on the
 * IO scheduler and handles the result on the main thread. A successful load posts the list. A
 * failed load posts null, so observers must read null as a failed load, distinct from an empty
 * list.
 */
package com.gh.gamecenter.gamecollection.publish;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class GameCollectionActivityLabelViewModel extends AndroidViewModel {
    @NotNull
    public final MutableLiveData<ArrayList<ActivityLabelEntity>> activityLabels;

    public GameCollectionActivityLabelViewModel(@NotNull Application application) {
        super(application);
        // The LiveData is assigned before loadActivityLabels starts, so the request callbacks
        // always have a target to post into.
        this.activityLabels = new MutableLiveData<>();
        loadActivityLabels();
    }

    @NotNull
    public final MutableLiveData<ArrayList<ActivityLabelEntity>> getActivityLabels() {
        return activityLabels;
    }

    @SuppressLint("CheckResult")
    public final void loadActivityLabels() {
        RetrofitManager.getInstance().getApi().getActivityTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ArrayList<ActivityLabelEntity>>() {
                    @Override
                    public void onSuccess(@NotNull ArrayList<ActivityLabelEntity> data) {
                        getActivityLabels().postValue(data);
                    }

                    @Override
                    public void onFailure(@NotNull Exception exception) throws IOException {
                        super.onFailure(exception);
                        // The base failure handling runs first; null then replaces any earlier
                        // list.
                        getActivityLabels().postValue(null);
                    }
                });
    }
}
