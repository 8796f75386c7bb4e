package app.gamedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

import uk.WGameSubjectCPMDataSource;

/**
 * Loads the WeChat mini-games of a paid (CPM) recommend column of the DSP game detail page
 * (column types "wechat_game_cpm_column" and "wechat_game_cpm_column_detail") and posts them
 * paired with the column's id, so the view model can put them into that column.
 */
public final class CpmColumnGamesUseCase {
    private final WGameSubjectCPMDataSource dataSource;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Pair<String, List<GameEntity>>> games = new MutableLiveData<>();

    public CpmColumnGamesUseCase(WGameSubjectCPMDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public LiveData<Pair<String, List<GameEntity>>> getGamesLiveData() {
        return games;
    }

    /**
     * Asks the CPM source for gameCount games. The source serves only paid placements, so onlyFee
     * needs no further filter; a limit of -1 means none was given, any other limit caps the list.
     * A failed load posts nothing and the column keeps its games.
     */
    public void loadGames(String columnId, boolean onlyFee, int gameCount, int limit) {
        disposables.add(dataSource.getGames(gameCount)
                .subscribeOn(Schedulers.io())
                .subscribe(list -> games.postValue(new Pair<>(columnId,
                        limit >= 0 && list.size() > limit ? list.subList(0, limit) : list)), Throwable::printStackTrace));
    }

    public void clear() {
        disposables.clear();
    }
}
