/*
 * Backs the question-draft list: each load fetches the current user's drafts using the session
 * token, and deletions are reported through mDeleteResult as a pair of draft id and success flag.
 * The page number is ignored, so every page request returns the same full list. The fragment
 * observes mDeleteResult to update its rows.
 */
package com.gh.gamecenter.qa.questions.draft;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.CalbeTorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;

import account.UserSession;
import okhttp3.ResponseBody;

import apiservice.ApiService2;

public final class CalbeTorViewModel extends ListViewModel<CalbeTorEntity, CalbeTorEntity> {

    /**
     * Written with postValue, so callbacks on any thread can publish to it; the fragment acts only
     * on pairs whose flag is true.
     */
    @NotNull
    public final MutableLiveData<Pair<String, Boolean>> mDeleteResult = new MutableLiveData<>();

    /**
     * Fetched once when the view model is built and shared by the load and delete calls.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getApi();

    public CalbeTorViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void onMergeSource() {
        MediatorLiveData<List<CalbeTorEntity>> mediatorLiveData = this.resultLiveData;
        // Forward every loaded page straight to the displayed list
        mediatorLiveData.addSource(this.listLiveData, list -> mediatorLiveData.postValue(list));
    }

    @SuppressLint("CheckResult")
    public final void deleteDraft(@NotNull String draftId) {
        // The token is read at call time and schedulers come from applySchedulers. Each Response
        // callback runs the base handling first, then posts false on an HttpException failure or
        // true on success, tagged with the draft id so the fragment can find the row.
        api.deleteCalbeTor(UserSession.getInstance().getToken(), draftId).q0(ExtensionsKt.applySchedulers()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                CalbeTorViewModel.this.getMDeleteResult().postValue(new Pair<>(draftId, Boolean.FALSE));
            }

            @Override
            public void onResponse(@Nullable ResponseBody response) {
                super.onResponse(response);
                CalbeTorViewModel.this.getMDeleteResult().postValue(new Pair<>(draftId, Boolean.TRUE));
            }
        });
    }

    @NotNull
    public final MutableLiveData<Pair<String, Boolean>> getMDeleteResult() {
        return this.mDeleteResult;
    }

    @Override
    @NotNull
    public Observable<List<CalbeTorEntity>> provideDataObservable(int page) {
        return api.getQuestionDrafts(UserSession.getInstance().getToken());
    }
}
