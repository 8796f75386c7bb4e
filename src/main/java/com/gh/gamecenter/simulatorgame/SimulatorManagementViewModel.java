/*
 * Supplies the simulator list for the management screen through the ListViewModel base class. For
 * each page request getBiPageData picks one of three Single sources: the server list, a list of
 * zero or one entries holding the simulator from ApiConfig, or a scan of installed packages when
 * offline. setupSources routes listLiveData2 into the mediator listLiveData, so only entries with
 * isActive() set reach the list. getPageData returns null.
 */
package com.gh.gamecenter.simulatorgame;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import download.DownloadPathHelper;

import update.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.text.StringsKt;

import com.gh.gamecenter.retrofit.ApiService;

import com.gh.common.util.NetworkUtils;

import config.ApiConfig;

@SourceDebugExtension("SMAP\nSimulatorManagementViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimulatorManagementViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorManagementViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,89:1\n1855#2:90\n1856#2:92\n1#3:91\n*S KotlinDebug\n*F\n+ 1 SimulatorManagementViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorManagementViewModel\n*L\n60#1:90\n60#1:92\n*E\n")
public final class SimulatorManagementViewModel extends ListViewModel<SimulatorEntity, SimulatorEntity> {
    /**
     * Retrofit service used for the online simulator list.
     */
    public final ApiService api;

    public SimulatorManagementViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.api = RetrofitManager.getInstance().getApi();
    }

    @SuppressLint({"CheckResult"})
    @NotNull
    public final Single<List<SimulatorEntity>> createInstalledSource() {
        // The package scan runs each time the Single is subscribed, not when it is created.
        Single<List<SimulatorEntity>> single = Single.create(emitter -> SimulatorManagementViewModel.queryInstalledApks(emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    // Collects installed "com.gh" packages that contain a RequestPermissionActivity
    public static final void queryInstalledApks(SingleEmitter<List<SimulatorEntity>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ArrayList arrayList = new ArrayList();
        // Each installed package is checked. Only names containing "com.gh" are inspected further,
        // and the first activity whose name contains RequestPermissionActivity marks the package
        // as a simulator.
        for (PackageInfo packageInfo : UpdateManager.INSTANCE.getInstalledApps(HaloApp.getInstance().getAppContext(), 1)) {
            String str = packageInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(str, "packageName");
            ActivityInfo permissionActivity = null;
            if (StringsKt.contains(str, "com.gh", false)) {
                // A package with no declared activities is treated as an empty array, so it is
                // skipped instead of throwing.
                ActivityInfo[] activityInfoArr = packageInfo.activities != null ? packageInfo.activities : new ActivityInfo[0];
                for (ActivityInfo activityInfo : activityInfoArr) {
                    String str2 = activityInfo.name;
                    Intrinsics.checkNotNullExpressionValue(str2, "name");
                    if (StringsKt.contains(str2, "RequestPermissionActivity", false)) {
                        permissionActivity = activityInfo;
                        break;
                    }
                }
                if (permissionActivity != null) {
                    // Each match becomes an entity marked active (true) and named by its app
                    // label, with an ApkEntity holding the package name and version name;
                    // versionName may be null.
                    String charSequence = packageInfo.applicationInfo.loadLabel(HaloApp.getInstance().getAppContext().getPackageManager()).toString();
                    String str3 = packageInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(str3, "packageName");
                    String str4 = packageInfo.versionName;
                    arrayList.add(new SimulatorEntity(null, true, charSequence, null, null, null, new ApkEntity(str3, null, null, null, null, str4, null, null, null, 0, false, false, null, null, null, null, null, null, null, null, null, null, 0, 0L, null, null, null, null, 268435422, null), 57, null));
                }
            }
        }
        // Always succeeds, with an empty list when no package matches.
        emitter.onSuccess(arrayList);
    }

    public final Single<List<SimulatorEntity>> createCurrentSource() {
        Single<List<SimulatorEntity>> single = Single.create(emitter -> SimulatorManagementViewModel.queryCurrentSimulator(emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    /**
     * Wraps ApiConfig.getSimulator() in a list of zero or one entries, so a missing simulator
     * yields an empty page rather than an error.
     */
    public static final void queryCurrentSimulator(SingleEmitter<List<SimulatorEntity>> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ArrayList arrayList = new ArrayList();
        SimulatorEntity current = ApiConfig.getSimulator();
        if (current != null) {
            arrayList.add(current);
        }
        emitter.onSuccess(arrayList);
    }

    public static final void setupSources$lambda$2(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<SimulatorEntity>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<SimulatorEntity>> liveData = this.listLiveData2;
        @SourceDebugExtension("SMAP\nSimulatorManagementViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimulatorManagementViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorManagementViewModel$mergeResultLiveData$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,89:1\n1855#2,2:90\n*S KotlinDebug\n*F\n+ 1 SimulatorManagementViewModel.kt\ncom/gh/gamecenter/simulatorgame/SimulatorManagementViewModel$mergeResultLiveData$1\n*L\n26#1:90,2\n*E\n")
        final class ActiveFilter extends Lambda implements Function1 {
            ActiveFilter() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((List) obj);
                return Unit.INSTANCE;
            }

            /**
             * Keeps entries whose isActive() is true, in order, including those from the server
             * list. Example: [active A, inactive B, active C] shows [A, C]. postValue means the
             * update may reach observers after the source change.
             */
            public final void invoke(List<SimulatorEntity> list) {
                ArrayList arrayList = new ArrayList();
                Intrinsics.checkNotNull(list);
                for (SimulatorEntity simulatorEntity : list) {
                    if (simulatorEntity.isActive()) {
                        arrayList.add(simulatorEntity);
                    }
                }
                SimulatorManagementViewModel.this.listLiveData.postValue(arrayList);
            }
        }
        Function1 activeFilter = new ActiveFilter();
        // Every value set on listLiveData2 passes through this filter before it reaches observers
        // of listLiveData.
        mediatorLiveData.addSource(liveData, obj -> SimulatorManagementViewModel.setupSources$lambda$2(activeFilter, obj));
    }

    /**
     * The page number is ignored; the choice depends only on network, settings and the current
     * simulator. Online with showAll false and an active current simulator gives only that
     * simulator. Online with showAll true, or with no active simulator, gives the server list, and
     * offline always scans installed packages.
     */
    @Override
    @NotNull
    public Single<List<SimulatorEntity>> getBiPageData(int i) {
        Single<List<SimulatorEntity>> single;
        boolean connected = NetworkUtils.isNetworkConnected(HaloApp.getInstance());
        boolean showAll = DownloadPathHelper.shouldShowAllSimulators(HaloApp.getInstance());
        SimulatorEntity current = ApiConfig.getSimulator();
        // A null current simulator counts as inactive.
        boolean active = current != null ? current.isActive() : false;
        if (connected) {
            if (showAll || !active) {
                single = this.api.getSimulators();
            } else {
                single = createCurrentSource();
            }
            Intrinsics.checkNotNull(single);
        } else {
            single = createInstalledSource();
        }
        return single;
    }

    /**
     * Returns null; this view model provides its data only through getBiPageData.
     */
    @Override
    @Nullable
    public Observable<List<SimulatorEntity>> getPageData(int i) {
        return null;
    }
}
