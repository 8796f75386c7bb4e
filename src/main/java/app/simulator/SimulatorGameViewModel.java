/*
 * Supplies the simulator screen with simulators, from the server when online and from the local
 * database otherwise. loadSimulators picks the path. The online path resets the shared fields
 * simulators, packageNames and simulatorList, then merges two server calls, one returning
 * simulators and one returning type names, and stores each response by the class of its first
 * element. Only when the merged stream completes does filterLocalSimulators combine the two fields
 * and post the result to simulatorsLiveData. Along the way, a mismatch between the local record
 * count and the server type count triggers an upload of simulator records, and
 * removeSimulatorByPackage drops the entries of one type and reposts.
 */
package app.simulator;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.emulator.SimulatorGameManager;

import apiservice.ApiService2;

import app.room.dao.SimulatorGameRecordDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimulatorGameViewModel extends AndroidViewModel {
    /**
     * Starts true; this class changes it only through setFirstLoad.
     */
    public boolean firstLoad;
    /**
     * Cleared at the start of each merged load and replaced by a filtered list only on completion.
     * removeSimulatorByPackage replaces it with a new list.
     */
    public @NotNull ArrayList<SimulatorEntity> simulatorList;
    /**
     * Set from the merged response whose first element is a SimulatorEntity. It stays null if that
     * response was empty or never arrived.
     */
    public @Nullable List<SimulatorEntity> simulators;
    /**
     * Set from the response whose first element is a String, and these type names decide which
     * simulators filterLocalSimulators keeps.
     */
    public @Nullable List<String> packageNames;
    public final ApiService2 api;
    /**
     * Receives every list this class shows: the filtered merge result, the database list, the
     * current simulatorList on error and the list left after a removal.
     */
    public @NotNull MutableLiveData<List<SimulatorEntity>> simulatorsLiveData;
    /**
     * Used by loadLocalSimulators, while loadMergedSimulators fetches the DAO from AppDatabase
     * again.
     */
    public final SimulatorGameRecordDao simulatorDao;
    public @NotNull MutableLiveData<Boolean> emptyState;

    public SimulatorGameViewModel(@NotNull Application application) {
        super(application);
        this.simulatorList = new ArrayList<>();
        this.api = RetrofitManager.getInstance().getApi();
        this.simulatorsLiveData = new MutableLiveData<>();
        this.simulatorDao = AppDatabase.getDatabase().getSimulatorGameRecordDao();
        this.emptyState = new MutableLiveData<>();
        this.firstLoad = true;
    }

    /**
     * Forwarders that invoke a function with one value. loadLocalSimulators goes through
     * acceptRemoteSimulators and acceptRemoteError, and loadMergedSimulators through
     * acceptMergedList and acceptMergedError.
     */
    public static final void acceptRemoteSimulators(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void acceptRemoteError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void acceptMergedList(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void acceptMergedError(Function1 function, Object value) {
        function.invoke(value);
    }

    /**
     * Runs on completion, after both responses. It keeps only simulators whose type appears in
     * packageNames. If either list never arrived, it posts an empty list.
     */
    public static final void filterLocalSimulators(SimulatorGameViewModel viewModel) {
        Iterable<SimulatorEntity> simulators = viewModel.simulators;
        ArrayList<SimulatorEntity> filtered = new ArrayList<>();
        if (viewModel.simulators != null && viewModel.packageNames != null && simulators != null) {
            // 只保留类型在服务端返回列表中的模拟器
            for (SimulatorEntity entity : simulators) {
                List<String> types = viewModel.packageNames;
                Intrinsics.checkNotNull(types);
                if (types.contains(entity.getType())) {
                    filtered.add(entity);
                }
            }
        }

        viewModel.simulatorList = filtered;
        viewModel.simulatorsLiveData.postValue(filtered);
    }

    /**
     * Static accessors the local classes use to read and write the shared fields.
     */
    public static final ArrayList getSimulatorList(SimulatorGameViewModel viewModel) {
        return viewModel.simulatorList;
    }

    public static final List getPackageNames(SimulatorGameViewModel viewModel) {
        return viewModel.packageNames;
    }

    public static final void setSimulators(SimulatorGameViewModel viewModel, List simulators) {
        viewModel.simulators = simulators;
    }

    public static final void setPackageNames(SimulatorGameViewModel viewModel, List packageNames) {
        viewModel.packageNames = packageNames;
    }

    @SuppressLint({"CheckResult"})
    public final void loadMergedSimulators() {
        // Each call resets the three shared fields, so data from an earlier load cannot mix into
        // this result.
        this.simulators = null;
        this.packageNames = null;
        this.simulatorList.clear();
        // Single.merge subscribes to both calls and emits each list in arrival order, so the
        // handler cannot rely on which one comes first and tells them apart by content. The types
        // call takes the push id, and both subscription and delivery use io threads.
        Flowable merged = Single.merge(this.api.getSimulators(), this.api.getSimulatorTypes(HaloApp.getInstance().getPushId())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        final class MergedSimulatorsFunction extends Lambda implements Function1 {
            @Override public Object invoke(Object o) { invoke((List<?>) o); return Unit.INSTANCE;
            }

            /**
             * Runs on an io thread because of observeOn, which keeps the synchronous database read
             * off the main thread. The local records are read again for each of the two responses.
             */
            public final void invoke(List list) {
                List<SimulatorEntity> localList = AppDatabase.getDatabase().getSimulatorGameRecordDao().getSimulators();
                Intrinsics.checkNotNull(list);
                // An empty response cannot be classified, so it sets neither field.
                if (!list.isEmpty()) {
                    // 首项的类型区分返回的是模拟器列表还是类型列表
                    Object first = list.get(0);
                    if (first instanceof SimulatorEntity) {
                        SimulatorGameViewModel.setSimulators(SimulatorGameViewModel.this, list);
                    } else if (first instanceof String) {
                        SimulatorGameViewModel.setPackageNames(SimulatorGameViewModel.this, list);
                        List containList = SimulatorGameViewModel.getPackageNames(SimulatorGameViewModel.this);
                        // Compares counts only: 3 local records against 5 server types trigger an
                        // upload, while equal counts with different names do not.
                        if (containList == null || localList.size() != containList.size()) {
                            SimulatorGameManager.uploadSimulatorRecords();
                        }
                    }
                } else if (!localList.isEmpty()) {
                    // An empty response also triggers an upload whenever local records exist, and
                    // this can come from either call.
                    SimulatorGameManager.uploadSimulatorRecords();
                }

            }

            public MergedSimulatorsFunction() {
                super(1);
            }
        }
        Function1 mergedFunction = new MergedSimulatorsFunction();
        Consumer mergedConsumer = o -> SimulatorGameViewModel.acceptMergedList(mergedFunction, o);

        final class MergedErrorFunction extends Lambda implements Function1 {
            @Override public Object invoke(Object o) { invoke((Throwable) o); return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                // An error from either call ends the merged stream, so the completion filter does
                // not run. The simulatorList cleared at the start of this load is posted instead.
                SimulatorGameViewModel.this.getSimulatorsLiveData().postValue(SimulatorGameViewModel.getSimulatorList(SimulatorGameViewModel.this));
            }

            public MergedErrorFunction() {
                super(1);
            }
        }
        Function1 mergedErrorFunction = new MergedErrorFunction();
        // Completion comes only after both Singles succeed, which is when filterLocalSimulators
        // can combine both fields.
        merged.subscribe(mergedConsumer, o -> SimulatorGameViewModel.acceptMergedError(mergedErrorFunction, o), () -> SimulatorGameViewModel.filterLocalSimulators(this));
    }

    /**
     * Keeps each entry whose type differs from the given one, comparing with areEqual so null
     * types compare without error. For example, removing x from [A of type x, B of type y] posts
     * [B]. A new list is assigned, so the list object posted earlier is left unchanged.
     */
    public final void removeSimulatorByPackage(@NotNull String type) {
        Iterable<SimulatorEntity> iterable = this.simulatorList;
        Collection<SimulatorEntity> remaining = new ArrayList<>();

        for (SimulatorEntity entity : iterable) {
            if (!Intrinsics.areEqual(entity.getType(), type)) {
                remaining.add(entity);
            }
        }

        this.simulatorList = new ArrayList<>(remaining);
        this.simulatorsLiveData.postValue(this.simulatorList);
    }

    public final boolean getFirstLoad() {
        return this.firstLoad;
    }

    public final void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    public final void setEmptyState(@NotNull MutableLiveData<Boolean> emptyState) {
        this.emptyState = emptyState;
    }

    public final void setSimulatorsLiveData(@NotNull MutableLiveData<List<SimulatorEntity>> simulatorsLiveData) {
        this.simulatorsLiveData = simulatorsLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getEmptyState() {
        return this.emptyState;
    }

    @NotNull
    public final MutableLiveData<List<SimulatorEntity>> getSimulatorsLiveData() {
        return this.simulatorsLiveData;
    }

    /**
     * Chooses the server path when connected and the database path otherwise, and only the server
     * path filters by type names.
     */
    public final void loadSimulators() {
        if (NetworkUtils2.isConnected(HaloApp.getInstance())) {
            this.loadMergedSimulators();
        } else {
            this.loadLocalSimulators();
        }

    }

    @SuppressLint({"CheckResult"})
    public final void loadLocalSimulators() {
        // The stored simulator records are posted as they are, without any type filtering.
        Single single = this.simulatorDao.getSimulatorsObservable().compose(ExtensionsKt.toMainThreadTransformer());
        final class LocalSimulatorsFunction extends Lambda implements Function1 {
            @Override public Object invoke(Object o) { invoke((List<SimulatorEntity>) o); return Unit.INSTANCE;
            }

            public final void invoke(List<SimulatorEntity> list) {
                SimulatorGameViewModel.this.getSimulatorsLiveData().postValue(list);
            }

            public LocalSimulatorsFunction() {
                super(1);
            }
        }
        Function1 localFunction = new LocalSimulatorsFunction();
        Consumer localConsumer = o -> SimulatorGameViewModel.acceptRemoteSimulators(localFunction, o);

        final class LocalErrorFunction extends Lambda implements Function1 {
            @Override public Object invoke(Object o) { invoke((Throwable) o); return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                // On a database error the current simulatorList is posted, so observers still
                // receive a value.
                SimulatorGameViewModel.this.getSimulatorsLiveData().postValue(SimulatorGameViewModel.getSimulatorList(SimulatorGameViewModel.this));
            }

            public LocalErrorFunction() {
                super(1);
            }
        }
        Function1 localErrorFunction = new LocalErrorFunction();
        single.subscribe(localConsumer, o -> SimulatorGameViewModel.acceptRemoteError(localErrorFunction, o));
    }
}
