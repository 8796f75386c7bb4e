/*
 * Supplies the simulator list for a paged management screen, with fetchFlowable picking one of
 * three sources. When the network is available it uses the server API, unless no emulator is
 * installed and the saved simulator is active, in which case it uses that saved entry. Offline, it
 * scans installed packages on the device. initPaging keeps only active entries when it republishes
 * the list to idList. Both local sources are Singles built with Single.create, so the scan or
 * settings read runs when subscribed.
 */
package app.simulator;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import apiservice.ApiService2;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import com.gh.common.util.NetworkUtils;

import app.emulator.SimulatorGameManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;

import settings.AppSettings;


public final class SimulatorManagementViewModel extends BasePagedViewModel<SimulatorEntity, SimulatorEntity> {
   public final ApiService2 api = RetrofitManager.getInstance().getApi();

   public SimulatorManagementViewModel(@NotNull Application application) {
      super(application);
   }

   /**
    * Only installed packages whose name contains "com.gh" (case-sensitive) are examined. A null
    * activities array is treated as empty, and the first activity whose name contains
    * "RequestPermissionActivity" is used.
    */
   public static final void emitInstalledSimulators(SingleEmitter<List<SimulatorEntity>> emitter) {
      ArrayList<SimulatorEntity> simulatorList = new ArrayList<>();
      for (PackageInfo packageInfo : com.gh.common.util.PackageUtils.getInstalledPackages(HaloApp.getInstance().getApplication(), 1)) {
         String packageName = packageInfo.packageName;
         ActivityInfo permissionActivity = null;
         if (StringsKt.contains(packageName, "com.gh", false)) {
            ActivityInfo[] activities = packageInfo.activities != null ? packageInfo.activities : new ActivityInfo[0];
            for (ActivityInfo activity : activities) {
               String name = activity.name;
               if (StringsKt.contains(name, "RequestPermissionActivity", false)) {
                  permissionActivity = activity;
                  break;
               }
            }
            // Only packages that declare a permission request activity count as simulators
            if (permissionActivity != null) {
               String label = packageInfo.applicationInfo.loadLabel(HaloApp.getInstance().getApplication().getPackageManager()).toString();
               // Only the package name and version name are filled in from the package.
               ApkEntity apk = new ApkEntity(packageInfo.packageName, null, null, null, null, packageInfo.versionName, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, 1073741790, null);
               // Marked active with Boolean.TRUE so the entry passes the filter in
               // initPaging.
               simulatorList.add(new SimulatorEntity(null, Boolean.TRUE, label, null, null, null, apk, 57, null));
            }
         }
      }
      // Always succeeds, emitting an empty list when nothing matches.
      emitter.onSuccess(simulatorList);
   }

   /**
    * Emits a list of zero or one entries, taken from the simulator stored in AppSettings.
    */
   public static final void emitSavedSimulator(SingleEmitter<List<SimulatorEntity>> emitter) {
      ArrayList<SimulatorEntity> arrayList = new ArrayList<>();
      SimulatorEntity savedSimulator = AppSettings.getSimulator();
      if (savedSimulator != null) {
         arrayList.add(savedSimulator);
      }
      emitter.onSuccess(arrayList);
   }

   @Override
   public void initPaging() {
      // Re-runs on every listData change. postValue lets the filtered list be published from any
      // thread.
      idList.addSource(listData, list -> {
         ArrayList<SimulatorEntity> activeList = new ArrayList<>();
         for (SimulatorEntity entity : list) {
            if (entity.isActive()) {
               activeList.add(entity);
            }
         }
         idList.postValue(activeList);
      });
   }

   @SuppressLint("CheckResult")
   @NotNull
   public final Single<List<SimulatorEntity>> createInstalledSimulatorsSource() {
      return Single.create(emitter -> emitInstalledSimulators(emitter));
   }

   public final Single<List<SimulatorEntity>> createSavedSimulatorSource() {
      return Single.create(emitter -> emitSavedSimulator(emitter));
   }

   @Override
   @NotNull
   public Single<List<SimulatorEntity>> fetchFlowable(int page) {
      boolean networkSupported = NetworkUtils.isNetworkAvailable(HaloApp.getInstance());
      boolean anyEmulatorInstalled = SimulatorGameManager.isAnyEmulatorInstalled(HaloApp.getInstance());
      SimulatorEntity simulator = AppSettings.getSimulator();
      // A missing saved simulator counts as inactive.
      boolean active = simulator != null ? simulator.isActive() : false;
      Single<List<SimulatorEntity>> source;
      if (networkSupported) {
         if (!anyEmulatorInstalled && active) {
            source = createSavedSimulatorSource();
         } else {
            source = api.getSimulators();
         }
      } else {
         source = createInstalledSimulatorsSource();
      }
      return source;
   }

   @Override
   @Nullable
   public Observable<List<SimulatorEntity>> fetchObservable(int page) {
      return null;
   }
}
