/*
 * Paged view model for the list of downloaded simulator games of one type. When the network is up,
 * fetchFlowable asks the API for a page; otherwise it reads 40-row pages of locally stored records
 * and turns each into a GameEntity. initPaging sends every listData emission through
 * MergeResultCallback. That callback rebuilds indexMap via recordEntity and keeps only games whose
 * download file is still present. It writes the kept games back to the DAO, deletes the records of
 * the rest, and posts the kept list to idList. Factory builds instances bound to one Application
 * and type.
 */
package app.simulator;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.feature.entity.SimulatorGameRecordEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import app.download4.DownloadManager;
import app.emulator.SimulatorGameManager;
import app.paging.BasePagedViewModel;
import app.room.dao.SimulatorGameRecordDao;
import app.tracking.ExtensionsKt;
import com.gh.common.util.NetworkUtils;
import app.utils.KeyValueJoiner;
import apiservice.ApiService2;
import kotlin.collections.CollectionsKt;
import com.gh.download.DownloadEntity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SimulatorGameListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
    /**
     * Local record store: it is read for offline pages, and the merge step writes to it and
     * deletes from it.
     */
    public final SimulatorGameRecordDao dao;
    public final ApiService2 api;
    @NotNull
    public HashMap<String, Integer> indexMap;

    @NotNull
    public String type;

    /**
     * Static bridge so the inner MergeResultCallback can reach recordEntity on the outer instance.
     */
    public static final void recordEntityFor(final SimulatorGameListViewModel viewModel, final GameEntity gameEntity, final int index) {
        viewModel.recordEntity(gameEntity, index);
    }

    @NotNull
    public final HashMap<String, Integer> getIndexMap() {
        return this.indexMap;
    }

    public final void setIndexMap(@NotNull HashMap<String, Integer> indexMap) {
        Intrinsics.checkNotNullParameter(indexMap, "<set-?>");
        this.indexMap = indexMap;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    /**
     * Builds the key from every apk's package name, then the simulator apk's name. A missing
     * simulator or apk appends the text "null" through string concatenation, so apks "a" and "b"
     * with no simulator at index 3 give the key "abnull3". It then marks the game as located in
     * the index and attaches the downloads that match its name.
     */
    public final void recordEntity(GameEntity gameEntity, int index) {
        String packageName = "";
        final Iterator<ApkEntity> iterator = gameEntity.getApk().iterator();
        while (iterator.hasNext()) {
            final ApkEntity apk = iterator.next();
            packageName += apk.getPackageNameText();
        }

        final SimulatorEntity simulator = gameEntity.getSimulator();
        final ApkEntity simulatorApk = simulator == null ? null : simulator.getApk();
        packageName += simulatorApk == null ? null : simulatorApk.getPackageNameText();
        indexMap.put(packageName + index, index);
        gameEntity.setGameLocation(GameEntity.GameLocation.INDEX);
        gameEntity.setEntryMap(DownloadManager.getManager().getDownloadsByName(gameEntity.getName()));
    }

    /**
     * Joins the key "type" with the current type field into the filter string passed to the API.
     */
    public final String buildFilterQuery() {
        final String value = KeyValueJoiner.join("type", type);
        Intrinsics.checkNotNullExpressionValue(value, "getFilterQuery(...)");
        return value;
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> fetchObservable(final int i) {
        return null;
    }

    @Override
    public void initPaging() {
        // Each new listData value is passed to the merge callback, which posts its filtered result
        // to idList.
        final Function1 mergeResult = new MergeResultCallback();
        idList.addSource(listData, o -> {
            mergeResult.invoke(o);
        });
    }

    @Override
    @NotNull
    public Single<List<GameEntity>> fetchFlowable(final int i) {
        Single object;
        // The network state alone picks the source: remote API when online, local records when
        // offline.
        if (NetworkUtils.isNetworkAvailable(HaloApp.getInstance())) {
            object = api.getDownloadSimulatorGames(HaloApp.getInstance().getPushId(), i, buildFilterQuery());
            Intrinsics.checkNotNull(object);
        } else {
            // offline: read the locally recorded games, 40 per page
            final Single<List<SimulatorGameRecordEntity>> recordsPage = dao.getRecordsPage(this.type, 40, (i - 1) * 40);
            // Converts each stored record back to a GameEntity, keeping the DAO's order.
            final Function1<List<SimulatorGameRecordEntity>, List<GameEntity>> invoke = simulatorGameList -> {
                Intrinsics.checkNotNullParameter(simulatorGameList, "simulatorGameList");
                final List<GameEntity> dest = new ArrayList<>();
                final Iterator<SimulatorGameRecordEntity> iterator = simulatorGameList.iterator();
                while (iterator.hasNext()) {
                    dest.add(iterator.next().toGameEntity());
                }
                return dest;
            };
            object = recordsPage.map(o -> invoke.invoke(o));
            Intrinsics.checkNotNull(object);
        }

        return object;
    }

    public SimulatorGameListViewModel(@NotNull Application application, @NotNull String type) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(type, "type");
        this.indexMap = new HashMap<>();
        // Both the API and the DAO come from app-wide singletons rather than from constructor
        // arguments.
        this.api = RetrofitManager.getInstance().getApi();
        this.dao = AppDatabase.getInstance().getSimulatorGameRecordDao();
        this.type = type;
    }

    @SourceDebugExtension("SMAP\nSimulatorGameListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimulatorGameListViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorGameListViewModel$mergeResultLiveData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,101:1\n1864#2,3:102\n*S KotlinDebug\n*F\n+ 1 SimulatorGameListViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorGameListViewModel$mergeResultLiveData$1\n*L\n37#1:102,3\n*E\n")
    private final class MergeResultCallback extends Lambda implements Function1 {

        MergeResultCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object games) {
            // Untyped Function1 entry point; it casts to a game list and delegates to the typed
            // overload.
            this.invoke((List<GameEntity>) games);
            return Unit.INSTANCE;
        }

        public final void invoke(List<GameEntity> games) {
            // Cleared first so keys from a previous list cannot survive into this one.
            indexMap.clear();
            final ArrayList<GameEntity> gameEntityList = new ArrayList<>();
            final ArrayList<SimulatorGameRecordEntity> gameRecordEntityList = new ArrayList<>();
            Intrinsics.checkNotNull(games);
            final Iterator<GameEntity> iterator = games.iterator();

            int index = 0;
            while (iterator.hasNext()) {
                final GameEntity gameEntity = iterator.next();
                // Positions are 1-based: the first game is recorded at position 1.
                final int position = index + 1;
                // index can only turn negative after int overflow, which is reported instead of
                // wrapping silently.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                recordEntityFor(SimulatorGameListViewModel.this, gameEntity, position);
                // Uses the first apk's URL, or "" when there is no apk or no URL, to look up a
                // launchable download.
                final ApkEntity firstApk = ExtensionsKt.getOrNull(gameEntity.getApk(), 0);
                String urlValue = firstApk == null ? null : firstApk.getUrlValue();
                if (urlValue == null) {
                    urlValue = "";
                }
                final DownloadEntity launchableFile = SimulatorGameManager.findLaunchableDownload(urlValue);
                // A game is kept only if a download was found and either its file check is skipped
                // or the file exists on disk.
                if (launchableFile != null && (gameEntity.isFileCheckSkipped() || new File(launchableFile.getPath()).exists())) {
                    gameEntityList.add(gameEntity);
                    gameRecordEntityList.add(gameEntity.toSimulatorGameRecord());
                } else {
                    // the game's file is gone, so its record is dropped
                    SimulatorGameManager.INSTANCE.fetchGameThen(gameEntity.getId(), () -> Unit.INSTANCE);
                    dao.deleteByName(gameEntity.getName() == null ? "" : gameEntity.getName());
                }
                index = position;
            }

            // Insert runs before the post, so an SQLiteException from the insert also skips
            // posting and idList keeps its previous value.
            try {
                dao.insertAllReplace(gameRecordEntityList);
                idList.postValue(gameEntityList);
            } catch (SQLiteException e) {
                final SQLiteException ex = e;
                ex.printStackTrace();
            }
        }
    }

    /**
     * Ignores the requested class and always builds a SimulatorGameListViewModel from the stored
     * application and type.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String type;

        public Factory(final @NotNull Application mApplication, final @NotNull String mType) {
            super();
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(mType, "mType");
            this.application = mApplication;
            this.type = mType;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull final Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Object viewModel = new SimulatorGameListViewModel(application, type);
            return (T) viewModel;
        }
    }
}
