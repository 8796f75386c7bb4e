/*
 * Builds the list of installed or downloading games that are known to the server and publishes it
 * through liveGames. prepareInstalls is the entry point: it gives each install a game id, sorts
 * the installs and requests one digest per distinct id through fetchGameDigests. When the requests
 * end, fetchGameDigests hands the received games to matchInstalledGames, which pairs them with the
 * stored installs and posts the result. buildPackageIndex then rebuilds packageIndexMap against
 * that posted list, and loaded records that a non-empty list was produced.
 */
package com.gh.gamecenter.download;

import android.app.Application;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.collections.CollectionsKt;

import com.gh.common.util.PackageUtils;

import gamehelper.GameEntityFilter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import app.download4.DownloadManager;

import app.utils.SharedPrefsHelper;
import app.utils.UserSearchViewModel;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.gh.download.DownloadEntity;

import repository.UpdatableGameRepository;

public final class InstalledGameViewModel extends AndroidViewModel {

    /**
     * Set to true only by matchInstalledGames when it finds at least one game; nothing here sets
     * it back to false except setLoaded.
     */
    public boolean loaded;

    public final MutableLiveData<ArrayList<GameEntity>> liveGames;

    /**
     * Holds the last list given to prepareInstalls, sorted by VersionComparator;
     * matchInstalledGames reads it by index, so prepareInstalls must fill it before the digests
     * come back.
     */
    public final ArrayList<GameInstall> installs;

    /**
     * Maps a package name to the positions in the last posted list of games that ship an apk with
     * that name.
     */
    public final ArrayMap<String, ArrayList<Integer>> packageIndexMap;

    public InstalledGameViewModel(Application application) {
        super(application);
        this.liveGames = new MutableLiveData<>();
        this.installs = new ArrayList<>();
        this.packageIndexMap = new ArrayMap<>();
    }

    public final MutableLiveData<ArrayList<GameEntity>> getLiveGames() {
        return this.liveGames;
    }

    public final ArrayMap<String, ArrayList<Integer>> getPackageIndexMap() {
        return this.packageIndexMap;
    }

    /**
     * The caller's list is changed in place, because an entry for each download task is appended
     * to it.
     */
    public final void prepareInstalls(ArrayList<GameInstall> list) {
        // games that are still in the download list are matched as well
        for (DownloadEntity entity : DownloadManager.getManager().getAllTasks()) {
            // A download-task entry carries only a game id, so its package name is null and its
            // package lookups below find nothing.
            list.add(new GameInstall(entity.getGameId(), null, null, null, null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 8190, null));
        }
        for (GameInstall gameInstall : list) {
            // An install with a fixed id keeps the id it already has.
            if (!gameInstall.hasFixedId()) {
                // the game id declared in the installed package's meta-data wins over the local lookup
                Object valuePin = PackageUtils.getMetaData(getApplication(), gameInstall.getPkgName(), "gh_id");
                if (valuePin != null) {
                    gameInstall.setGameId(valuePin.toString());
                    // Skips the local lookup once the meta-data has supplied an id.
                    continue;
                }
                // The fallback is a shared-preferences value keyed by prefix plus package name; an
                // empty value leaves the current id unchanged.
                String localGameId = SharedPrefsHelper.getString(UserSearchViewModel.PACKAGE_GAME_ID_PREFIX + gameInstall.getPkgName());
                if (!TextUtils.isEmpty(localGameId)) {
                    gameInstall.setGameId(localGameId);
                }
            }
        }
        this.installs.clear();
        this.installs.addAll(list);
        if (!this.installs.isEmpty()) {
            ArrayList<String> local = new ArrayList<>();
            // After sorting, installs with higher version codes come first, and
            // matchInstalledGames emits games in this order.
            CollectionsKt.sortWith(this.installs, (o1, o2) -> VersionComparator.INSTANCE.invoke(o1, o2));
            for (GameInstall gameInstall : this.installs) {
                // Keeps each id once in first-seen order, and drops null ids and ids the region
                // filter rejects.
                if (!CollectionsKt.contains(local, gameInstall.getGameId()) && !RegionSettingHelper.isFilteredGameId(gameInstall.getGameId()) && gameInstall.getGameId() != null) {
                    String id = gameInstall.getGameId();
                    if (id == null) {
                        id = "";
                    }
                    local.add(id);
                }
            }
            // If every id was dropped, the empty request list merges into an observable that
            // completes at once, so an empty list is still posted.
            fetchGameDigests(local);
        } else {
            // With nothing installed or downloading, an empty list is posted without any network
            // request.
            this.liveGames.postValue(new ArrayList<>());
        }
    }

    /**
     * One digest request is made per id, and the merged responses may arrive in any order.
     */
    public final void fetchGameDigests(List<String> gameIds) {
        final ArrayList<GameEntity> results = new ArrayList<>();
        final ArrayList requests = new ArrayList();
        for (String id : gameIds) {
            requests.add(RetrofitManager.getInstance().getApi().getGameDigest(id));
        }
        // Responses are delivered on the main thread, so results is only appended from one thread.
        Observable.merge(requests).map(GameEntityFilter.filterEntityFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<GameEntity>() {
            @Override
            public void onNext(GameEntity response) {
                GameEntityFilter.filterApks(response);
                results.add(response);
            }

            @Override
            public void onComplete() {
                matchInstalledGames(results);
            }

            @Override
            public void onFailure(HttpException e) {
                matchInstalledGames(results);
            }
        });
    }

    /**
     * Example: for the games [A with packages p1 and p2, B with p1], the map becomes p1 -> [0, 1]
     * and p2 -> [0].
     */
    public final void buildPackageIndex(List<GameEntity> list) {
        this.packageIndexMap.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // A game with no apks contributes no entries to the map.
            if (list.get(i).getApk().size() != 0) {
                for (ApkEntity apk : list.get(i).getApk()) {
                    ArrayList<Integer> indices = this.packageIndexMap.get(apk.getPackageName());
                    if (indices == null) {
                        indices = new ArrayList<>();
                        this.packageIndexMap.put(apk.getPackageName(), indices);
                    }
                    indices.add(Integer.valueOf(i));
                }
            }
        }
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    /**
     * Each install adds at most one game, because of the break at the end. A game that is
     * installed under two of its packages therefore appears twice, each copy narrowed to a
     * different apk.
     */
    public final void matchInstalledGames(List<GameEntity> games) {
        final ArrayList<GameEntity> gameInCommunity = new ArrayList<>();
        if (!games.isEmpty()) {
            int size = this.installs.size();
            for (int i = 0; i < size; i++) {
                String gameId = this.installs.get(i).getGameId();
                for (GameEntity game : games) {
                    if (!Intrinsics.areEqual(game.getId(), gameId)) {
                        continue;
                    }
                    GameEntity newGame = game.clone();
                    // A hidden game is skipped and the search continues with the next game for the
                    // same install.
                    if (game.isHidden()) {
                        continue;
                    }
                    // Only a game with several apks is narrowed. If none of its apks matches the
                    // install's package, as with a download-task entry, all of them are kept.
                    if (newGame.getApk().size() > 1) {
                        // keep only the apk that is actually installed
                        for (ApkEntity apk : newGame.getApk()) {
                            String packageName = this.installs.get(i).getPkgName();
                            if (Intrinsics.areEqual(packageName, apk.getPackageName())) {
                                ArrayList<ApkEntity> tmp = new ArrayList<>();
                                tmp.add(apk);
                                newGame.setApk(tmp);
                                newGame.resetApkLists();
                                if (apk.getApkCollection() != null) {
                                    // The collection is the one the installed apk belongs to.
                                    GameCollectionEntity collection = apk.getApkCollection();
                                    if (collection != null) {
                                        newGame.setGameCollection(collection);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // A special-download or special-install game with a single apk is kept only if
                    // UpdatableGameRepository has recorded its key. Otherwise the search moves on
                    // to the next game.
                    if (newGame.getApk().size() == 1 && (newGame.isSpecialDownload() || newGame.isSpecialInstall())) {
                        if (!UpdatableGameRepository.isRecorded(newGame.getSpecialKey())) {
                            continue;
                        }
                        newGame.applySpecialState();
                    }
                    gameInCommunity.add(newGame);
                    break;
                }
            }
            // Each kept game gets the download entries that have the same name.
            for (GameEntity game : gameInCommunity) {
                game.setEntryMap(DownloadManager.getManager().getDownloadsByName(game.getName()));
            }
        }

        // On an empty result, loaded and packageIndexMap keep their previous values.
        if (!gameInCommunity.isEmpty()) {
            this.loaded = true;
            buildPackageIndex(gameInCommunity);
        }

        // A list is posted on every call, even an empty one.
        this.liveGames.postValue(gameInCommunity);
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

}
