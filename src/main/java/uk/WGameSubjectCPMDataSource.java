package uk;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * The WeChat mini-games of a paid (CPM) game column, as the search result page places them. They
 * are paid placements, and ads are not rebuilt (com.gh.ad.AdDelegateHelper never has an ad, as
 * searchresult.SearchRepository.getCpmGames says), so a column of them has no games.
 */
public final class WGameSubjectCPMDataSource {

    public Single<List<GameEntity>> getGames(int size) {
        return Single.just(Collections.<GameEntity>emptyList());
    }
}
