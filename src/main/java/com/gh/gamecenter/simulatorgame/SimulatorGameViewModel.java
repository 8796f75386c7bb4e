/*
 * Loads the list of simulators shown to the user and publishes it through simulatorsLiveData.
 * load() uses the server when the network is up and the local Room table otherwise. The server
 * path first clears the shared fields allSimulators, packageNames and simulators. It then merges
 * two requests whose results can arrive in either order and stores each result by the class of its
 * first element. Only after both finish does it filter the full list down to the types returned
 * for this device, and removeByType later edits that published list without a reload.
 */
package com.gh.gamecenter.simulatorgame;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.room.AppDatabase;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import download.DownloadPathHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.gh.gamecenter.retrofit.ApiService;

import com.gh.common.util.NetworkUtils;

import dao.RecordDao;

@SourceDebugExtension("SMAP\nSimulatorGameViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimulatorGameViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorGameViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,97:1\n766#2:98\n857#2,2:99\n1855#2,2:101\n*S KotlinDebug\n*F\n+ 1 SimulatorGameViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorGameViewModel\n*L\n82#1:98\n82#1:99,2\n73#1:101,2\n*E\n")
public final class SimulatorGameViewModel extends AndroidViewModel {
    /**
     * Full simulator list from the server. It is null until that response arrives with at least
     * one entry, and it is reset to null at the start of each server load.
     */
    @Nullable
    public List<SimulatorEntity> allSimulators;
    /**
     * The list that is posted to observers. It is cleared at the start of every server load and is
     * replaced by a filtered list only when the merged requests complete.
     */
    @NotNull
    public ArrayList<SimulatorEntity> simulators;
    /**
     * Retrofit service used for both server requests.
     */
    public final ApiService api;
    @NotNull
    public MutableLiveData<List<SimulatorEntity>> simulatorsLiveData;
    /**
     * DAO for the locally stored simulator records, read by loadFromDatabase.
     */
    public final RecordDao simulatorDao;
    @NotNull
    public MutableLiveData<Boolean> loadingLiveData;
    /**
     * Starts true and is only read and written through the accessors below, never by the loading
     * code in this class.
     */
    public boolean needRefresh;
    /**
     * Simulator types the server lists for this device id, used as the filter key against
     * SimulatorEntity.getType(). It stays null until a non-empty type list arrives.
     */
    @Nullable
    public List<String> packageNames;

    /**
     * simulators starts as an empty list, so the error handlers always have a non-null list to
     * post.
     */
    public SimulatorGameViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.simulators = new ArrayList<>();
        this.api = RetrofitManager.getInstance().getApi();
        this.simulatorsLiveData = new MutableLiveData<>();
        this.simulatorDao = AppDatabase.getInstance().simulatorDao();
        this.loadingLiveData = new MutableLiveData<>();
        this.needRefresh = true;
    }

    /**
     * Bridges an Rx callback to a Kotlin function object by passing the argument through and
     * dropping the Unit result; the next three methods do the same for their own handlers.
     */
    public static final void loadFromDatabase$lambda$0(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public static final void loadFromDatabase$lambda$1(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public static final void loadFromServer$lambda$2(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public static final void loadFromServer$lambda$3(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    // Keeps only the simulators whose type was returned by the server for this device
    public static final void loadFromServer$lambda$4(SimulatorGameViewModel simulatorGameViewModel) {
        Intrinsics.checkNotNullParameter(simulatorGameViewModel, "this$0");
        List<SimulatorEntity> list = simulatorGameViewModel.allSimulators;
        ArrayList<SimulatorEntity> filtered = new ArrayList<>();
        // Both responses must be present, so if either request returned an empty list its field
        // stayed null and an empty list is posted. Example: allSimulators with types A, B, C and
        // packageNames [A, C] yields the A and C entries in server order.
        if (list != null && simulatorGameViewModel.packageNames != null) {
            Iterable<SimulatorEntity> iterable = simulatorGameViewModel.allSimulators;
            Iterator<SimulatorEntity> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                SimulatorEntity simulatorEntity = iterator.next();
                List<String> list2 = simulatorGameViewModel.packageNames;
                Intrinsics.checkNotNull(list2);
                if (list2.contains(simulatorEntity.getType())) {
                    filtered.add(simulatorEntity);
                }
            }
        }
        // The filtered list replaces the field before it is posted, so removeByType later works on
        // exactly what observers received.
        simulatorGameViewModel.simulators = filtered;
        simulatorGameViewModel.simulatorsLiveData.postValue(filtered);
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @NotNull
    public final MutableLiveData<List<SimulatorEntity>> getSimulatorsLiveData() {
        return this.simulatorsLiveData;
    }

    /**
     * The source is chosen from the current network state only. A failed server request does not
     * fall back to the database; it posts the simulators field instead.
     */
    public final void load() {
        if (NetworkUtils.isNetworkConnected(HaloApp.getInstance())) {
            loadFromServer();
        } else {
            loadFromDatabase();
        }
    }

    @SuppressLint({"CheckResult"})
    public final void loadFromDatabase() {
        // Stored records are posted unfiltered, unlike the server path, which keeps only the types
        // returned for the device.
        Single single = this.simulatorDao.loadAll().compose(ExtensionsKt.ioToMainSingleTransformer());
        final class SuccessHandler extends Lambda implements Function1 {
            SuccessHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<SimulatorEntity> list) {
                SimulatorGameViewModel.this.getSimulatorsLiveData().postValue(list);
            }
        }
        Function1 successHandler = new SuccessHandler();
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            /**
             * On a database error the current simulators field is posted, holding whatever the
             * last server load or removeByType left there.
             */
            public final void invoke(Throwable th) {
                SimulatorGameViewModel.this.getSimulatorsLiveData().postValue(SimulatorGameViewModel.this.simulators);
            }
        }
        Function1 errorHandler = new ErrorHandler();
        single.subscribe(
                obj -> SimulatorGameViewModel.loadFromDatabase$lambda$0(successHandler, obj),
                obj -> SimulatorGameViewModel.loadFromDatabase$lambda$1(errorHandler, obj)
        );
    }

    @SuppressLint({"CheckResult"})
    public final void loadFromServer() {
        // These fields are reset first so values from an earlier load cannot satisfy the
        // both-non-null check in the completion filter. Clearing simulators also means a failure
        // during this load posts an empty list.
        this.allSimulators = null;
        this.packageNames = null;
        this.simulators.clear();
        // Single.merge emits each request's list as it arrives, in no fixed order, then completes
        // once both succeed. Every handler runs on an io thread, which is why results are
        // published with postValue.
        Flowable flowable = Single.merge(this.api.getSimulators(), this.api.getSimulatorTypes(HaloApp.getInstance().getDeviceId())).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        // The merged stream emits either the simulator list or the list of types
        final class ResultHandler extends Lambda implements Function1 {
            ResultHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(List<? extends Object> list) {
                // Local records are read synchronously on the io thread for each emission and
                // compared with the server data to decide whether
                // DownloadPathHelper.updateSimulatorRecords() runs.
                List<SimulatorEntity> records = AppDatabase.getInstance().simulatorDao().getAll();
                Intrinsics.checkNotNull(list);
                // The kind of list is told apart only by its first element, so an empty list
                // cannot be stored. An empty list triggers a record update only when local records
                // exist.
                if (!list.isEmpty()) {
                    Object obj = list.get(0);
                    if (obj instanceof SimulatorEntity) {
                        SimulatorGameViewModel.this.allSimulators = (List) list;
                    } else if (obj instanceof String) {
                        SimulatorGameViewModel.this.packageNames = (List) list;
                        // Only sizes are compared. Example: 3 stored records against 2 server
                        // types differ, so records are updated; equal sizes skip the update even
                        // when the contents differ.
                        if (SimulatorGameViewModel.this.packageNames == null || records.size() != SimulatorGameViewModel.this.packageNames.size()) {
                            DownloadPathHelper.updateSimulatorRecords();
                        }
                    }
                } else if (!records.isEmpty()) {
                    DownloadPathHelper.updateSimulatorRecords();
                }
            }
        }
        Function1 resultHandler = new ResultHandler();
        final class FailureHandler extends Lambda implements Function1 {
            FailureHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable th) {
                // An error from either request ends the merge, so the completion filter never runs
                // and the simulators list cleared at the start is posted.
                SimulatorGameViewModel.this.getSimulatorsLiveData().postValue(SimulatorGameViewModel.this.simulators);
            }
        }
        Function1 failureHandler = new FailureHandler();
        SimulatorGameViewModel simulatorGameViewModel = this;
        Consumer onNext = obj -> SimulatorGameViewModel.loadFromServer$lambda$2(resultHandler, obj);
        Consumer onError = obj -> SimulatorGameViewModel.loadFromServer$lambda$3(failureHandler, obj);
        // onComplete fires only after both Singles have emitted, so the filter sees both fields
        // set unless one response was empty.
        Action onComplete = () -> SimulatorGameViewModel.loadFromServer$lambda$4(simulatorGameViewModel);
        flowable.subscribe(onNext, onError, onComplete);
    }

    public final void removeByType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        // Keeps every entry whose type differs from the given one; areEqual also treats two nulls
        // as equal. A new list is built and posted rather than removing from the old one. Example:
        // types [A, B, A] with "A" leave [B].
        Iterable<SimulatorEntity> iterable = this.simulators;
        Collection<SimulatorEntity> arrayList = new ArrayList<>();
        for (SimulatorEntity next : iterable) {
            if (!Intrinsics.areEqual(next.getType(), str)) {
                arrayList.add(next);
            }
        }
        this.simulators = new ArrayList<>(arrayList);
        this.simulatorsLiveData.postValue(this.simulators);
    }

    public final boolean getNeedRefresh() {
        return this.needRefresh;
    }

    public final void setNeedRefresh(boolean z) {
        this.needRefresh = z;
    }

    public final void setLoadingLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.loadingLiveData = mutableLiveData;
    }

    public final void setSimulatorsLiveData(@NotNull MutableLiveData<List<SimulatorEntity>> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.simulatorsLiveData = mutableLiveData;
    }
}
