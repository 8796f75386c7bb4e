/*
 * Loads the statistics shown by VideoDataFragment as a chain of three requests. Each load starts
 * with fetchOverview; its response clears the shared list, adds the overview item and requests
 * play statistics. That response appends its item and requests tag statistics, which append the
 * last item. After each append, the same growing list is posted as a success, and any failed
 * request posts an error. A generation counter, increased on each accepted overview, lets later
 * statistics callbacks detect that a newer load has reset the list and drop their results.
 */
package com.gh.gamecenter.video.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VideoDataItem;
import com.gh.gamecenter.entity.VideoDataOverViewEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import retrofit2.HttpException;

import com.gh.gamecenter.retrofit.ApiService;

import resource.Resource;

import user.UserManager;

import app.utils.TimeUtils;

public final class VideoDataViewModel extends AndroidViewModel {

    public final ApiService api = RetrofitManager.getInstance().getApi();

    /**
     * One list instance is shared by every load and every posted Resource; it is cleared only when
     * an overview response arrives.
     */
    public ArrayList<VideoDataItem> items = new ArrayList<>();

    public MutableLiveData<Resource<ArrayList<VideoDataItem>>> resultLiveData = new MutableLiveData<>();
    /**
     * Changed only on the main thread, because every callback here observes on
     * AndroidSchedulers.mainThread().
     */
    private int loadGeneration;

    public VideoDataViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Resource<ArrayList<VideoDataItem>>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * The second step in the chain, called from the overview response; it records the generation
     * current at request time.
     */
    public final void fetchPlayStatistics() {
        final int generation = loadGeneration;
        api.getVideoPlayStatistics(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<LinkedHashMap<String, Integer>>() {
                    @Override
                    public void onResponse(LinkedHashMap<String, Integer> map) {
                        super.onResponse(map);
                        // For example, a load reaches generation 1 and its play request captures
                        // 1; a refresh's overview then raises it to 2. The old response sees 1 !=
                        // 2 and returns without appending or requesting tags.
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (map != null && !map.isEmpty()) {
                            items.add(new VideoDataItem(null, map, null, 5, null));
                            getResultLiveData().postValue(Resource.success(items));
                        }
                        // Tags are requested even when the play map is null or empty, so that
                        // section can still load.
                        fetchTagStatistics();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        // An error status makes the fragment hide the list and show the
                        // no-connection view.
                        getResultLiveData().postValue(Resource.error(exception));
                    }
                });
    }

    public final void fetchOverview() {
        api.getVideoDataOverview(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<VideoDataOverViewEntity>() {
                    @Override
                    public void onResponse(VideoDataOverViewEntity entity) {
                        super.onResponse(entity);
                        if (entity != null) {
                            // Clearing and raising the generation together means the new load
                            // starts empty and any statistics still in flight from an older load
                            // become stale.
                            items.clear();
                            loadGeneration++;
                            // The daily counters only count when they belong to the current date
                            if (!Objects.equals(entity.getDate(), TimeUtils.getTodayDate())) {
                                // For example, an overview dated any day other than today shows 0
                                // for all six counters, while other fields are kept.
                                entity.setPlayCount(0);
                                entity.setVoteCount(0);
                                entity.setCommentCount(0);
                                entity.setShareCount(0);
                                entity.setFavoriteCount(0);
                                entity.setFansCount(0);
                            }
                            // The overview item is always the first entry, because it is added
                            // right after the clear.
                            items.add(new VideoDataItem(entity, null, null, 6, null));
                            getResultLiveData().postValue(Resource.success(items));
                            fetchPlayStatistics();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        getResultLiveData().postValue(Resource.error(exception));
                    }
                });
    }

    /**
     * The last step in the chain; it starts no further request.
     */
    public final void fetchTagStatistics() {
        final int generation = loadGeneration;
        api.getVideoTagStatistics(UserManager.getInstance().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<LinkedHashMap<String, Integer>>() {
                    @Override
                    public void onResponse(LinkedHashMap<String, Integer> map) {
                        super.onResponse(map);
                        if (generation != loadGeneration) {
                            return;
                        }
                        // A null or empty map adds no item and posts nothing, so the list from the
                        // earlier steps stays as it was.
                        if (map != null && !map.isEmpty()) {
                            items.add(new VideoDataItem(null, null, map, 3, null));
                            getResultLiveData().postValue(Resource.success(items));
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        getResultLiveData().postValue(Resource.error(exception));
                    }
                });
    }

    /**
     * Used for the first load, each pull-to-refresh and each retry tap.
     */
    public final void loadData() {
        fetchOverview();
    }

    /**
     * Observers registered on the previous LiveData instance do not receive values posted to the
     * new one.
     */
    public final void setResultLiveData(MutableLiveData<Resource<ArrayList<VideoDataItem>>> resultLiveData) {
        this.resultLiveData = resultLiveData;
    }
}
