/*
 * Loads the two hot-search rankings shown before a forum search. fetchHotSearches and
 * fetchHotContent run as separate requests, and Observable.zip pairs their results.
 * HotSearchCombiner turns the pair into ranking lists, and the outcome is posted to rankLists for
 * observers.
 */
package forum.search;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

/**
 * Hot rankings related to forum search.
 */
public final class ForumOrUserSearchDefaultViewModel extends AndroidViewModel {

    @NotNull
    public final MutableLiveData<List<SettingsEntity.Search.RankList>> rankLists = new MutableLiveData<>();

    public ForumOrUserSearchDefaultViewModel(@NotNull Application application) {
        super(application);
    }

    public final void getForumSearchHotContent() {
        Function2<ArrayList<SettingsEntity.HotSearch>,
                ArrayList<SettingsEntity.Search.RankList.RankContent>, ArrayList<SettingsEntity.Search.RankList>> combiner = HotSearchCombiner.INSTANCE;

        // zip waits for one emission from each request, so nothing is posted unless both return;
        // the argument order matches the combiner's parameters, hot searches first.
        Observable<ArrayList<SettingsEntity.Search.RankList>> observable = Observable.zip(
                    fetchHotSearches(),
                    fetchHotContent(),
                    (t1, t2) -> combiner.invoke(t1, t2));
        observable.compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<>() {

            @Override
            public void onResponse(@Nullable ArrayList<SettingsEntity.Search.RankList> response) {
                super.onResponse(response);
                // postValue hands the combined lists to the main thread for rankLists observers.
                getRankLists().postValue(response);
            }
        });
    }

    public final Observable<ArrayList<SettingsEntity.Search.RankList.RankContent>> fetchHotContent() {
        return RetrofitManager.getInstance().getNewApi().getHotSearch();
    }

    public final Observable<ArrayList<SettingsEntity.HotSearch>> fetchHotSearches() {
        return RetrofitManager.getInstance().getApi().getBbsHotSearches();
    }

    @NotNull
    public final MutableLiveData<List<SettingsEntity.Search.RankList>> getRankLists() {
        return rankLists;
    }
}
