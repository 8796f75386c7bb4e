/*
 * Loads the games for one simulator type and keeps only those that are installed or whose
 * downloaded file still exists. When online, pages come from the API filtered by type; when
 * offline, they come from the local record table. Each list posted to listLiveData passes through
 * mergeResultLiveData, which rebuilds indexMap from scratch, drops games whose download is gone
 * (deleting that download and its record), saves the kept games as records and posts them to
 * resultLiveData. The fragment reads indexMap to map download events back to list positions.
 */
package com.gh.gamecenter.simulatorgame;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import download.DownloadPathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import utils.FilterQueryBuilder;

import rx.Observable;
import rx.Single;

import com.gh.download.DownloadEntity;

import com.gh.gamecenter.retrofit.ApiService;

import com.gh.common.util.NetworkUtils;

import dao.RecordDao;

import manager.DownloadManager;

public final class SimulatorGameListViewModel extends ListViewModel<GameEntity, GameEntity> {

    public final ApiService api;

    /**
     * Maps each key (package names plus position) to its 1-based position; it is cleared and
     * refilled on every merge, so it only reflects the latest list.
     */
    public HashMap<String, Integer> indexMap;

    public final RecordDao recordDao;

    public String type;

    public final String getFilterQuery() {
        return FilterQueryBuilder.getFilterQuery("type", this.type);
    }

    // Key: package names of the game's apks, the simulator's package name, then the position
    public final void putEntityIndex(GameEntity gameEntity, int position) {
        Iterator iterator = gameEntity.getApk().iterator();
        // Package names are joined with no separator between them.
        String packageNames = "";
        while (iterator.hasNext()) {
            packageNames = packageNames + ((ApkEntity) iterator.next()).getPackageName();
        }
        StringBuilder builder = new StringBuilder().append(packageNames);
        SimulatorEntity simulator = gameEntity.getSimulator();
        ApkEntity simulatorApk;
        String simulatorPackageName;
        if (simulator != null && (simulatorApk = simulator.getApk()) != null) {
            simulatorPackageName = simulatorApk.getPackageName();
        } else {
            simulatorPackageName = null;
        }
        // A missing simulator or simulator apk appends the text "null" here, as StringBuilder does
        // for a null String.
        String key = builder.append(simulatorPackageName).toString();
        // The position suffix keeps keys distinct when games share packages; for example, apks a.b
        // and c.d with simulator s.e at position 2 give the key "a.bc.ds.e2", mapped to 2.
        this.indexMap.put(key + position, Integer.valueOf(position));
        gameEntity.setGameLocation(GameEntity.GameLocation.INDEX);
        // Gives each game the download entries already known for its name, so rows show their
        // download state before any listener event.
        gameEntity.setEntryMap(DownloadManager.getInstance().getEntryMap(gameEntity.getName()));
    }

    public final HashMap<String, Integer> getIndexMap() {
        return this.indexMap;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public Single<List<GameEntity>> provideDataSingle(int page) {
        Single<List<GameEntity>> dataSingle;
        if (NetworkUtils.isConnected(HaloApp.getInstance())) {
            dataSingle = this.api.getDownloadSimulatorGames(HaloApp.getInstance().getChannel(), page, getFilterQuery());
        } else {
            // Offline: read the locally recorded games, 40 per page
            Single<List<SimulatorGameRecordEntity>> recordSingle = this.recordDao.getRecordsByType(this.type, 40, (page - 1) * 40);
            dataSingle = recordSingle.map(simulatorGameList -> {
                ArrayList<GameEntity> gameList = new ArrayList<>();
                Iterator<SimulatorGameRecordEntity> recordIterator = simulatorGameList.iterator();
                while (recordIterator.hasNext()) {
                    gameList.add(recordIterator.next().getGame());
                }
                return gameList;
            });
        }
        return dataSingle;
    }

    @Override
    public Observable<List<GameEntity>> getPageData(int page) {
        return null;
    }

    public final void setIndexMap(HashMap<String, Integer> hashMap) {
        this.indexMap = hashMap;
    }

    public final void setType(String str) {
        this.type = str;
    }

    @Override
    public void mergeResultLiveData() {
        final MediatorLiveData<List<GameEntity>> mergedResultLiveData = this.resultLiveData;
        final MutableLiveData<List<GameEntity>> sourceLiveData = this.listLiveData;
        mergedResultLiveData.addSource(sourceLiveData, list -> {
            getIndexMap().clear();
            ArrayList<GameEntity> arrayList = new ArrayList<>();
            ArrayList<SimulatorGameRecordEntity> records = new ArrayList<>();
            int index = 0;
            for (GameEntity gameEntity : list) {
                // Positions start at 1 and count every incoming game, including games dropped
                // below.
                int position = index + 1;
                putEntityIndex(gameEntity, position);
                ApkEntity apkEntity = ExtensionsKt.getListItemSafely(gameEntity.getApk(), 0);
                String url;
                // A game with no first apk or no URL is looked up with an empty URL.
                if (apkEntity == null || (url = apkEntity.getUrl()) == null) {
                    url = "";
                }
                DownloadEntity downloadEntity = DownloadPathHelper.findDownloadEntity(url);
                // A game is kept only when it has a known download and is either installed or has
                // its file still on disk.
                if (downloadEntity != null && (gameEntity.isInstalled() || new File(downloadEntity.getPath()).exists())) {
                    arrayList.add(gameEntity);
                    records.add(gameEntity.toSimulatorGameRecord());
                } else {
                    // Otherwise the download and the stored record for that name are removed, so
                    // the offline list stops showing the game as well.
                    DownloadPathHelper.INSTANCE.deleteDownload(gameEntity.getId(), () -> null);
                    String name = gameEntity.getName();
                    this.recordDao.deleteByName(name == null ? "" : name);
                }
                index = position;
            }
            // The records are inserted before the list is posted; if the insert throws
            // SQLiteException, the new list isn't posted and resultLiveData keeps its previous
            // value.
            try {
                this.recordDao.insertAll(records);
                this.resultLiveData.postValue(arrayList);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Passes the application and the simulator type to the constructor, which takes both as
     * arguments.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application mApplication;

        public final String mType;

        public Factory(Application mApplication, String mType) {
            this.mApplication = mApplication;
            this.mType = mType;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SimulatorGameListViewModel(this.mApplication, this.mType);
        }
    }

    public SimulatorGameListViewModel(Application application, String type) {
        super(application);
        this.type = type;
        this.api = RetrofitManager.getInstance().getApi();
        this.indexMap = new HashMap<>();
        this.recordDao = AppDatabase.getInstance().recordDao();
    }
}
