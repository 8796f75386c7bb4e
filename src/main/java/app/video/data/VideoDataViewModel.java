/*
 * Loads a user's video statistics as a chain of three requests and publishes the growing list
 * through liveData. refresh starts loadOverview. A non-null overview clears videoDataList, bumps
 * loadGeneration, adds its item and starts loadDailyRank, whose response starts loadWeekRank; each
 * rank request adds an item only when its map is non-empty. Every success posts the same
 * videoDataList instance, and any failure posts an error and ends the chain.
 */
package app.video.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VideoDataItem;
import com.gh.gamecenter.entity.VideoDataOverViewEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.utils.TimeUtils;

import retrofit2.HttpException;

import resource.Resource;

public final class VideoDataViewModel extends AndroidViewModel {
    public final ApiService2 api = RetrofitManager.getInstance().getApi();
    @NotNull
    public ArrayList<VideoDataItem> videoDataList = new ArrayList<>();
    @NotNull
    public MutableLiveData<Resource<ArrayList<VideoDataItem>>> liveData = new MutableLiveData<>();
    /**
     * Counts overview responses that started a new chain; each rank request captures it at send
     * time and drops its response if another overview has arrived since.
     */
    private int loadGeneration;

    public VideoDataViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<Resource<ArrayList<VideoDataItem>>> getLiveData() {
        return liveData;
    }

    public final void loadDailyRank() {
        final int generation = loadGeneration;
        api.getVideoFan(UserSession.getInstance().getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<LinkedHashMap<String, Integer>>() {
            @Override
            public void onResponse(@Nullable LinkedHashMap<String, Integer> map) {
                super.onResponse(map);
                // For example, with two quick refreshes, the first overview sets the generation to
                // 1 and sends the daily request holding 1. The second overview raises it to 2 and
                // clears the list, so the first daily response is dropped instead of being
                // appended to the new list.
                if (generation != loadGeneration) {
                    return;
                }
                if (map != null && !map.isEmpty()) {
                    videoDataList.add(new VideoDataItem(null, map, null, 5, null));
                    getLiveData().postValue(Resource.success(videoDataList));
                }
                // The week request is sent even when the daily map was null or empty, so a missing
                // daily item does not hide the weekly one.
                loadWeekRank();
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                getLiveData().postValue(Resource.error(exception));
            }
        });
    }

    public final void loadOverview() {
        api.getVideoData(UserSession.getInstance().getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<VideoDataOverViewEntity>() {
            @Override
            public void onResponse(@Nullable VideoDataOverViewEntity entity) {
                super.onResponse(entity);
                // A null entity posts nothing and starts no rank requests, so observers keep the
                // last value they received.
                if (entity != null) {
                    // Clearing the list and bumping the generation happen together, so items from
                    // an older chain can neither remain nor be added later.
                    videoDataList.clear();
                    loadGeneration++;
                    // Counters from another day are shown as zero
                    if (!Objects.equals(entity.getDate(), TimeUtils.getTodayString())) {
                        entity.setPlay(0);
                        entity.setVote(0);
                        entity.setComment(0);
                        entity.setShare(0);
                        entity.setFavorite(0);
                        entity.setFan(0);
                    }
                    videoDataList.add(new VideoDataItem(entity, null, null, 6, null));
                    getLiveData().postValue(Resource.success(videoDataList));
                    loadDailyRank();
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                getLiveData().postValue(Resource.error(exception));
            }
        });
    }

    public final void loadWeekRank() {
        final int generation = loadGeneration;
        api.getVideoPlay(UserSession.getInstance().getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<LinkedHashMap<String, Integer>>() {
            @Override
            public void onResponse(@Nullable LinkedHashMap<String, Integer> map) {
                super.onResponse(map);
                if (generation != loadGeneration) {
                    return;
                }
                if (map != null && !map.isEmpty()) {
                    videoDataList.add(new VideoDataItem(null, null, map, 3, null));
                    getLiveData().postValue(Resource.success(videoDataList));
                }
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                getLiveData().postValue(Resource.error(exception));
            }
        });
    }

    public final void refresh() {
        loadOverview();
    }

    /**
     * Replaces the LiveData object; observers already attached to the old one, such as the
     * fragment's, get no further posts.
     */
    public final void setLiveData(@NotNull MutableLiveData<Resource<ArrayList<VideoDataItem>>> liveData) {
        this.liveData = liveData;
    }
}
