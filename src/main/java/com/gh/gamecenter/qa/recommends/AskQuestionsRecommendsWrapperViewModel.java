/*
 * Each load call sends one request on the io scheduler and delivers it on the main thread. Calls
 * are not chained or cancelled, so when requests overlap, the response that arrives last sets the
 * users.
 */
package com.gh.gamecenter.qa.recommends;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import app.analytics.PackageUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The recommendations the wrapper shows above the recommended question list: users to follow,
 * from the server's recommended-users list. A failed request keeps what was shown.
 */
public class AskQuestionsRecommendsWrapperViewModel extends ViewModel {

    /**
     * Holds the users last loaded; null until the first success.
     */
    private final MutableLiveData<List<UserEntity>> mRecommendsList = new MutableLiveData<>();

    public MutableLiveData<List<UserEntity>> getRecommendsList() {
        return mRecommendsList;
    }

    public void load() {
        RetrofitManager.getInstance().getNewApi()
                .getFollowRecommendUsers(PackageUtils.getAppVersionName(), HaloApp.getInstance().getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<List<UserEntity>>() {
                    @Override
                    public void onSuccess(List<UserEntity> data) {
                        // setValue needs the main thread, which observeOn above guarantees; only
                        // success is handled, so observers see nothing new on failure.
                        mRecommendsList.setValue(data);
                    }
                });
    }
}
