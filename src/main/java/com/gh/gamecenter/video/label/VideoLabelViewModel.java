/*
 * Fetches the activity tags for video posting for one location and bbs id, and exposes them
 * through labelsLiveData. Loading starts once, from the constructor. Factory supplies the two
 * strings plus the application. A success posts the list and a failure posts null, so observers
 * can tell a failed load apart from an empty result.
 */
package com.gh.gamecenter.video.label;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class VideoLabelViewModel extends AndroidViewModel {
    @NotNull
    public final String location;
    @NotNull
    public final String bbsId;
    @NotNull
    public final MutableLiveData<ArrayList<ActivityLabelEntity>> labelsLiveData;

    @NotNull
    public final MutableLiveData<ArrayList<ActivityLabelEntity>> getLabelsLiveData() {
        return labelsLiveData;
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread.
     * postValue would also be accepted from any thread.
     */
    public final void loadLabels() {
        RetrofitManager.getInstance().getApi().getVideoActivityTags(this.location, this.bbsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ArrayList<ActivityLabelEntity>>() {
                    @Override
                    public void onResponse(@Nullable ArrayList<ActivityLabelEntity> list) {
                        super.onResponse(list);
                        labelsLiveData.postValue(list);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);
                        // Null marks a failure, as distinct from an empty list.
                        labelsLiveData.postValue(null);
                    }
                });
    }

    public VideoLabelViewModel(@NotNull Application application, @NotNull String location,@NotNull String bbsId) {
        super(application);
        this.location = location;
        this.bbsId = bbsId;
        // The LiveData has to exist before loadLabels, because the response callbacks write into
        // it.
        labelsLiveData = new MutableLiveData<>();
        loadLabels();
    }

    @NotNull
    public final String getBbsId() {
        return bbsId;
    }

    @NotNull
    public final String getLocation() {
        return location;
    }

    /**
     * Lets ViewModelProvider build this model with location and bbsId, which a plain
     * NewInstanceFactory cannot pass.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String location;

        @NotNull
        public final String bbsId;

        public Factory(@NotNull String location, @NotNull String bbsId) {
            this.location = location;
            this.bbsId = bbsId;
        }

        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            // modelClass is not checked; the result is always a VideoLabelViewModel using
            // HaloApp's application.
            return (T) new VideoLabelViewModel(application, location, bbsId);
        }
    }
}
