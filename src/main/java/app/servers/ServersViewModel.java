package app.servers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.common.util.UrlFilterUtils;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import app.paging.LoadState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Triple;

/**
 * The server-opening list of GameServersContentFragment, filtered by day (timing: "today",
 * "tomorrow", "after"), hour and server type (the checked categories joined by "-"). Pages are
 * loaded on both sides of the first one: "down" (the list pulled at its top) asks for the page
 * before the earliest one shown and puts its games in front, any other direction ("up", the list
 * pushed at its end) the page after the last one. Each delivery is (direction, all games, games
 * added in front).
 */
public final class ServersViewModel extends AndroidViewModel {
    public static final String DIRECTION_DOWN = "down";
    public static final String DIRECTION_UP = "up";

    private final MutableLiveData<Triple<String, ArrayList<GameEntity>, Integer>> listLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<String, LoadState>> loadStatusLiveData = new MutableLiveData<>();
    // Package name -> list indices of the games carrying it, for the download listener.
    private final ArrayMap<String, ArrayList<Integer>> positionMap = new ArrayMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ArrayList<GameEntity> games = new ArrayList<>();

    private String timing;
    private String hour;
    private String serverType;
    private int firstPage = 1;
    private int lastPage = 0;

    public ServersViewModel(@NonNull Application application) {
        super(application);
        // The list asks for its first page as it opens (a filter change refreshes it later).
        loadData(true, DIRECTION_UP);
    }

    public LiveData<Triple<String, ArrayList<GameEntity>, Integer>> getListLiveData() {
        return listLiveData;
    }

    public LiveData<Pair<String, LoadState>> getLoadStatusLiveData() {
        return loadStatusLiveData;
    }

    public ArrayMap<String, ArrayList<Integer>> getPositionMap() {
        return positionMap;
    }

    public String getTiming() {
        return timing;
    }

    public String getHour() {
        return hour;
    }

    public String getServerType() {
        return serverType;
    }

    /** The day filter (the host's day choice). */
    public void setType(String timing) {
        this.timing = timing;
    }

    /** The hour filter. */
    public void setCategory(String hour) {
        this.hour = hour;
    }

    /** The server-type filter (the host's categories, joined by "-"). */
    public void setTime(String serverType) {
        this.serverType = serverType;
    }

    public static void loadData$default(ServersViewModel viewModel, boolean isRefresh, String direction, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isRefresh = false;
        }
        if ((mask & 2) != 0) {
            direction = DIRECTION_UP;
        }
        viewModel.loadData(isRefresh, direction);
    }

    /** A refresh starts again from the first page; otherwise the next page in that direction. */
    public void loadData(boolean isRefresh, @NonNull String direction) {
        if (isRefresh) {
            disposables.clear();
            games.clear();
            firstPage = 1;
            lastPage = 0;
            direction = DIRECTION_UP;
        }
        final boolean front = DIRECTION_DOWN.equals(direction);
        final String key = direction;
        final int page = front ? firstPage - 1 : lastPage + 1;
        loadStatusLiveData.setValue(new Pair<>(key, LoadState.INIT));
        String filter = UrlFilterUtils.getFilterQuery("day", timing, "hour", hour, "type", serverType);
        disposables.add(RetrofitManager.getInstance().getNewApi().getGameServers(filter, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (front) {
                        firstPage = page;
                        games.addAll(0, list);
                    } else {
                        lastPage = page;
                        games.addAll(list);
                    }
                    LoadState state;
                    if (list.isEmpty()) {
                        state = games.isEmpty() ? LoadState.INIT_EMPTY : LoadState.INIT_OVER;
                    } else {
                        state = LoadState.INIT_LOADED;
                    }
                    postGames(key, front ? list.size() : 0);
                    loadStatusLiveData.setValue(new Pair<>(key, state));
                }, throwable -> loadStatusLiveData.setValue(new Pair<>(key, LoadState.INIT_FAILED))));
    }

    /**
     * Puts the other servers of the game (its serverItems) after it, as rows of their own; position
     * is the game's adapter position (its list index + 1).
     */
    public void expandServers(@NonNull GameEntity gameEntity, int position) {
        List<GameEntity> items = gameEntity.getServerRemaining();
        int index = position - 1;
        if (items == null || index < 0 || index >= games.size()) {
            return;
        }
        gameEntity.setServerRemaining(null);
        games.addAll(index + 1, items);
        postGames(DIRECTION_UP, 0);
    }

    private void postGames(String direction, int addedInFront) {
        positionMap.clear();
        for (int i = 0; i < games.size(); i++) {
            for (ApkEntity apk : games.get(i).getApk()) {
                ArrayList<Integer> positions = positionMap.get(apk.getPackageName());
                if (positions == null) {
                    positions = new ArrayList<>();
                    positionMap.put(apk.getPackageName(), positions);
                }
                positions.add(i);
            }
        }
        listLiveData.setValue(new Triple<>(direction, new ArrayList<>(games), addedInFront));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
