/*
 * Shows a paged, keyword-filtered list of version votes for one game. Typed keywords pass through
 * keywordSubject, and after a 300 ms pause a changed keyword triggers a full refresh.
 * postVersionInfo reports an installed package to the server and publishes true or false in
 * voteResult. postVersionVote picks among three requests and hands its outcome to VoteCallback.
 * Every subscription goes into disposables, which onCleared disposes.
 */
package com.gh.gamecenter.vote;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import json.GsonHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.paging.LoadType;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.subjects.PublishSubject;

import retrofit2.HttpException;

import io.reactivex.disposables.CompositeDisposable;

public final class VoteViewModel extends BasePagedViewModel<VersionVoteEntity, VersionVoteEntity> {
    /**
     * fetchObservable reads this on each page request; setKeyword changes it without reloading,
     * while search also refreshes.
     */
    public @NotNull
    String keyword = "";
    public @NotNull
    final String gameId;
    public @NotNull
    final MutableLiveData<Boolean> voteResult = new MutableLiveData<>();
    public @NotNull
    final CompositeDisposable disposables = new CompositeDisposable();
    public @NotNull
    final PublishSubject<String> keywordSubject = PublishSubject.create();

    public VoteViewModel(@NotNull Application application, @NotNull String gameId) {
        super(application);
        this.gameId = gameId;
        // searches with the latest keyword once typing pauses
        disposables.add(keywordSubject.debounce(300L, TimeUnit.MILLISECONDS).distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyword -> search(keyword)));
    }

    public final void search(@NotNull String keyword) {
        this.keyword = keyword;
        // REFRESH reloads from the start, so earlier pages filtered by the old keyword are
        // replaced.
        loadData(LoadType.REFRESH);
    }

    public final void setKeyword(@NotNull String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void initPaging() {
        Function1<List<VersionVoteEntity>, Unit> onSourceChanged = new Function1<List<VersionVoteEntity>, Unit>() {
            @Override
            public Unit invoke(List<VersionVoteEntity> versionVoteEntities) {
                idList.postValue(versionVoteEntities);
                return Unit.INSTANCE;
            }
        };
        // idList follows every change of listData by reposting the same list.
        idList.addSource(listData, onSourceChanged::invoke);
    }

    @Override
    public void onCleared() {
        // Cancels the keyword pipeline and any requests still in flight; a disposable added after
        // this point is disposed immediately by the composite.
        disposables.dispose();
    }

    public final void submitKeyword(@NotNull String keyword) {
        // Goes through the debounce, unlike search, which reloads immediately.
        keywordSubject.onNext(keyword);
    }

    public final @NotNull CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public @NotNull Observable<List<VersionVoteEntity>> fetchObservable(int page) {
        return RetrofitManager.getInstance().getApi()
                .getVersionVotes(gameId, page, keyword)
                .doOnSubscribe(value -> getDisposables().add(value));
    }

    public final @NotNull String getKeyword() {
        return keyword;
    }

    public final @NotNull MutableLiveData<Boolean> getVoteResult() {
        return voteResult;
    }

    public final void postVersionInfo(@NotNull String url, @NotNull InstallGameEntity installGameEntity) {
        Map<String, Object> contentMap = new HashMap<>();
        contentMap.put("url", url);
        contentMap.put("package", String.valueOf(installGameEntity.getPackageName()));
        // A null format or version is sent as an empty string rather than omitted.
        contentMap.put("format", installGameEntity.getFormat() != null ? installGameEntity.getFormat() : "");
        // The game size is narrowed to int before being sent.
        contentMap.put("size_code", (int) installGameEntity.getGameSize());
        contentMap.put("version", installGameEntity.getGameVersion() != null ? installGameEntity.getGameVersion() : "");
        contentMap.put("version_code", installGameEntity.getVersionCode());
        RequestBody requestBody = RequestBody.Companion.create(MediaType.Companion.get("application/json"),
                GsonHelper.toJson(contentMap));
        RetrofitManager.getInstance().getApi().postPlatformRequestApk(installGameEntity.getGameId(), requestBody)
                .doOnSubscribe(value -> getDisposables().add(value))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onApiFailure(@Nullable ApiResponse<ResponseBody> error) {
                        super.onApiFailure(error);
                        // voteResult becomes false on an API failure and true on a response,
                        // posted so that any thread may call it.
                        getVoteResult().postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                        getVoteResult().postValue(Boolean.TRUE);
                    }
                });
    }

    public final void postVersionVote(@NotNull String name, boolean update, boolean check,
                                      @NotNull Function1<? super ResponseBody, Unit> successCallback,
                                      @NotNull Function1<? super HttpException, Unit> failureCallback) {
        JSONObject body = new JSONObject();
        try {
            body.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON body carries only the name and is used only by the update request; the other
        // two calls take the name directly.
        RequestBody requestBody = RequestBody.Companion.create(body.toString(), MediaType.Companion.get("application/json"));
        Observable<ResponseBody> request;
        // update wins over check: update=true sends a platform request for gameId, update=false
        // with check=true cancels the vote for name, and both false casts a vote for name.
        if (update) {
            request = RetrofitManager.getInstance().getApi().postPlatformRequest(requestBody, gameId);
        } else if (check) {
            request = RetrofitManager.getInstance().getApi().cancelPlatformVote(name);
        } else {
            request = RetrofitManager.getInstance().getApi().votePlatformRequest(name);
        }
        request.doOnSubscribe(disposable -> getDisposables().add(disposable))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoteCallback(successCallback, failureCallback));
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public @NotNull
        final String gameId;

        public Factory(@NotNull String gameId) {
            this.gameId = gameId;
        }

        @Override
        public @NotNull <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The model is built with the app-wide Application from HaloApp, and only gameId comes
            // from the factory.
            Application application = HaloApp.getInstance().getApplication();
            String gameId = this.gameId;
            return (T) new VoteViewModel(application, gameId);
        }
    }
}
