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

import l90.b0_2;

import annotations3.l_2;
import annotations3.m_2;

import functions.p_2;

/**
 * Hot rankings related to forum search.
 */
public final class ForumOrUserSearchDefaultViewModel extends AndroidViewModel {

    @l_2
    public final MutableLiveData<List<SettingsEntity.Search.RankList>> rankLists = new MutableLiveData<>();

    public ForumOrUserSearchDefaultViewModel(@l_2 Application application) {
        super(application);
    }

    /**
     * Combines one hot-search result with one hot-content result through HotSearchCombiner and
     * publishes the combined lists to rankLists.
     */
    public final void getForumSearchHotContent() {
        p_2<ArrayList<SettingsEntity.HotSearch>,
                ArrayList<SettingsEntity.Search.RankList.RankContent>, ArrayList<SettingsEntity.Search.RankList>> combiner = HotSearchCombiner.INSTANCE;

        b0_2<ArrayList<SettingsEntity.Search.RankList>> observable = b0_2.W7(
                    fetchHotSearches(),
                    fetchHotContent(),
                    (t1, t2) -> combiner.invoke(t1, t2));
        observable.q0(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<>() {

            @Override
            public void onResponse(@m_2 ArrayList<SettingsEntity.Search.RankList> response) {
                super.onResponse(response);
                getRankLists().n(response);
            }
        });
    }

    /**
     * Hot content is fetched through getNewApi, while hot searches use getApi.
     */
    public final b0_2<ArrayList<SettingsEntity.Search.RankList.RankContent>> fetchHotContent() {
        return RetrofitManager.getInstance().getNewApi().getHotContent();
    }

    public final b0_2<ArrayList<SettingsEntity.HotSearch>> fetchHotSearches() {
        return RetrofitManager.getInstance().getApi().getHotSearches();
    }

    @l_2
    public final MutableLiveData<List<SettingsEntity.Search.RankList>> getRankLists() {
        return rankLists;
    }
}
