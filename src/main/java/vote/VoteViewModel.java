/*
 * Pages through the version votes of one game, filtered by a search keyword, and also posts vote
 * changes and installed-game reports to the server. Text passed to search() goes through the
 * subject pipeline built in the constructor and reaches searchKeyword, which stores the keyword
 * and refreshes. fetchObservable then reads that keyword for each page it requests. Every network
 * subscription is added to one shared disposable container, and onCleared disposes it.
 * Install-report outcomes are published on installing, while vote outcomes go to the callbacks the
 * caller supplies.
 */
package vote;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import ih0.e0;
import ih0.g0_2;
import ih0.x_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l90.b0_2;

import org.json.JSONException;
import org.json.JSONObject;

import pa0.e_2;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import q90.b_2;

import app.utils.JsonUtils;

import vj0.h_2;

import functions.l_2;

import za0.m2_2;

public final class VoteViewModel extends BasePagedViewModel<VersionVoteEntity, VersionVoteEntity> {
    public final String gameId;
    public String keyword;
    public final MutableLiveData<Boolean> installing = new MutableLiveData<>();
    public final b_2 disposables = new b_2();
    public final e_2<String> searchSubject;

    /**
     * Always builds a VoteViewModel from the app-wide Application and the stored game id, whatever
     * class is requested. The cast therefore assumes the caller asked for VoteViewModel.
     */
    public static final class VoteViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final String gameId;

        public VoteViewModelFactory(String gameId) {
            super();
            this.gameId = gameId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String gameId = this.gameId;
            return (T) new VoteViewModel(application, gameId);
        }
    }

    public VoteViewModel(Application application, String gameId) {
        super(application);
        this.gameId = gameId;
        // Starting from an empty string means page requests never send a null keyword before the
        // first search.
        this.keyword = "";
        e_2<String> subject = e_2.m8();
        // Keyword input is debounced and deduplicated before it triggers a refresh
        b0_2<String> keywords = subject.q1(300L, TimeUnit.MILLISECONDS).J1().Z3(o90.a_2.c());
        // Keeping this subscription in disposables means onCleared also stops the search pipeline.
        disposables.b(keywords.C5(text -> searchKeyword(text)));
        this.searchSubject = subject;
    }

    public final b_2 getDisposables() {
        return disposables;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<VersionVoteEntity>> versionVotes = this.idList;
        MutableLiveData<List<VersionVoteEntity>> listData = this.listData;
        // Every list emitted by listData is forwarded unchanged to idList, so both hold the same
        // entities.
        versionVotes.addSource(listData, list -> this.idList.n(list));
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final MutableLiveData<Boolean> getInstalling() {
        return this.installing;
    }

    /**
     * Builds a JSON body from the install entity and posts it under the entity's platform request
     * id. A missing format or version is sent as an empty string, and the game size is cast to
     * int. The server answer sets installing to TRUE, and an API failure sets it to FALSE.
     */
    public final void reportInstalledGame(String url, final InstallGameEntity installGameEntity) {
        Map map = new HashMap();
        map.put("url", url);
        map.put("package", String.valueOf(installGameEntity.getPackageName()));
        String format = installGameEntity.getFormat();
        if (format == null) {
            format = "";
        }
        map.put("format", format);
        map.put("size_code", Integer.valueOf((int) installGameEntity.getGameSize()));
        String gameVersion = installGameEntity.getGameVersion();
        map.put("version", gameVersion != null ? gameVersion : "");
        map.put("version_code", installGameEntity.getVersionCode());
        e0 body = e0.Companion.d(x_2.e.d("application/json"), JsonUtils.toJson(map));
        b0_2<g0_2> observable = RetrofitManager.getInstance().getApi().reportInstalledGame(installGameEntity.getPlatformRequestsId(), body);
        observable.X1(disposable -> getDisposables().b(disposable)).H5(oa0.b_2.d()).Z3(o90.a_2.c()).subscribe(new Response<g0_2>() {
            @Override
            public void onApiFailure(ApiResponse<g0_2> apiError) {
                super.onApiFailure(apiError);
                getInstalling().n(Boolean.FALSE);
            }

            @Override
            public void onResponse(g0_2 responseBody) {
                super.onResponse(responseBody);
                getInstalling().n(Boolean.TRUE);
            }
        });
    }

    public final void postVersionVote(String name, boolean isModifyVote, boolean isDeleteVote, l_2<? super g0_2, m2_2> successCallback, l_2<? super h_2, m2_2> failureCallback) {
        b0_2<g0_2> observable;

        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e0 body = e0.Companion.i(json.toString(), x_2.e.d("application/json"));
        // Modify is checked first, so it wins when both flags are true. For example,
        // isModifyVote=true with isDeleteVote=true sends a modify request. Only modify sends the
        // JSON body and the game id; delete and add pass just the name.
        if (isModifyVote) {
            observable = RetrofitManager.getInstance().getApi().modifyVersionVote(body, gameId);
        } else if (isDeleteVote) {
            observable = RetrofitManager.getInstance().getApi().deleteVersionVote(name);
        } else {
            observable = RetrofitManager.getInstance().getApi().addVersionVote(name);
        }
        // The callback adapter passes a non-null body to successCallback and a non-null HTTP error
        // to failureCallback.
        observable.X1(disposable -> getDisposables().b(disposable)).H5(oa0.b_2.d()).Z3(o90.a_2.c()).subscribe(new PostVersionVoteCallback(successCallback, failureCallback));
    }

    @Override
    public b0_2<List<VersionVoteEntity>> fetchObservable(int page) {
        // The keyword is read when each page is requested, so a keyword changed through setKeyword
        // applies to the next fetch.
        b0_2<List<VersionVoteEntity>> observable = RetrofitManager.getInstance().getApi().getVersionVotes(this.gameId, page, this.keyword);
        b0_2<List<VersionVoteEntity>> subscribed = observable.X1(disposable -> getDisposables().b(disposable));
        return subscribed;
    }

    public final void searchKeyword(String keyword) {
        this.keyword = keyword;
        // A REFRESH load is needed because a new keyword makes the pages already loaded stale.
        loadData(LoadType.REFRESH);
    }

    public final void setKeyword(String keyword) {
        // Unlike searchKeyword, this only stores the keyword and starts no reload.
        this.keyword = keyword;
    }

    public final void search(String keyword) {
        // Going through the subject instead of calling searchKeyword directly lets the
        // constructor's pipeline collapse rapid input into fewer refreshes.
        searchSubject.onNext(keyword);
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
    }
}
