package com.gh.gamecenter.qa.search.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.gh.gamecenter.qa.entity.CommunityHotSearch;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The hot searches that the question search shows under its history. A failed request leaves the
 * live data unset, so the hot section stays as it is.
 */
public class SearchHistoryViewModel extends ViewModel {

    private final MutableLiveData<List<CommunityHotSearch>> hotSearchLiveData = new MutableLiveData<>();

    public LiveData<List<CommunityHotSearch>> getHotSearchLiveData() {
        return hotSearchLiveData;
    }

    public void loadHistory() {
        RetrofitManager.getInstance().getApi()
                .getCommunityHotSearches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommunityHotSearch>>() {
                    @Override
                    public void onResponse(List<CommunityHotSearch> response) {
                        hotSearchLiveData.setValue(response);
                    }
                });
    }
}
