package searchresult;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import search.SearchApi;

/**
 * The search result pages, plus the columns and the third-party column games that the result view
 * model merges into each page.
 */
public interface SearchRepository extends SearchApi {
    @NonNull
    Observable<List<SearchSubjectEntity>> getSearchSubjects(@Nullable String searchKey, int page);

    @NonNull
    Single<List<GameEntity>> getWechatSourceGames(int size);

    @NonNull
    Single<List<GameEntity>> getDspSourceGames(@Nullable String dspSource, @Nullable String dspSlotId, int size);

    /**
     * The paid (CPM) games placed in a search page. Ads are not rebuilt (com.gh.ad.AdDelegateHelper
     * never has an ad), so there are none.
     */
    @NonNull
    default Observable<List<GameEntity>> getCpmGames(@Nullable String searchKey) {
        return Observable.just(Collections.<GameEntity>emptyList());
    }
}
