/*
 * Start-up view model that fires one-off requests through a lazily created ApiService2 and hands
 * each response to a callback class that stores or applies the result. The regulation, device
 * reminder and filter tag loaders are independent of each other. reportLaunch posts a launch
 * report whose fields depend on whether this is a new launch, unless an app with a launch intent
 * is installed under the package name it checks.
 */
package com.gh.gamecenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.fenrovio.assistant.HaloApp;

import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.analytics.AppLaunchHelper;
import app.analytics.FirstOrUpdateType;
import app.analytics.PackageUtils;
import device.DeviceInfo;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import app.utils.SharedPrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import apiservice.ApiService2;

public final class AppStartViewModel extends AndroidViewModel {
    @NotNull
    public final Lazy api$delegate;

    public AppStartViewModel(@NotNull Application application) {
        super(application);
        // Defers fetching the service from RetrofitManager until getApi is first called.
        this.api$delegate = LazyKt.lazy(ApiProvider.INSTANCE);
    }

    @SuppressLint("CheckResult")
    public final void loadRegulationStatus() {
        getApi().getEtiquetteSwitch().subscribe(new RegulationStatusCallback());
    }

    @SuppressLint("CheckResult")
    public final void loadDeviceRemind() {
        // Only this request sets schedulers, running on the IO pool and delivering to the main
        // thread, where the callback runs.
        getApi().getDeviceDialogs()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeviceRemindCallback());
    }

    public final void loadFilterTags() {
        getApi().getFilterDetailTags().subscribe(new FilterTagsCallback());
    }

    public final ApiService2 getApi() {
        return (ApiService2) this.api$delegate.getValue();
    }

    @SuppressLint("CheckResult")
    public final void reportLaunch(boolean newLaunch) {
        if (PackageUtils.hasLaunchIntent(HaloApp.getInstance().getApplication(), "com.enotary.cloud")) {
            // 装有该应用的设备直接标记为 "new"，不再上报
            HaloApp.getInstance().setLaunchMark("new");
        } else {
            Map<String, String> reportData = new HashMap<String, String>();
            if (newLaunch) {

                // A random UUID is created and persisted as a temporary device ID only when both
                // the device ID and the backup device ID are empty; it is not added to the report.
                if (TextUtils.isEmpty(DeviceInfo.getDeviceId()) &&
                        TextUtils.isEmpty(HaloApp.getInstance().getBackupDeviceId())) {

                    String deviceId = UUID.randomUUID().toString();
                    HaloApp.getInstance().setTemporaryDeviceId(deviceId);
                    SharedPrefsHelper.putString("temporary_device_id", deviceId);
                }
                reportData.put("launch_type", AppLaunchHelper.getLaunchType().name());
            } else {
                // On a repeat launch the map stays empty unless this is the first launch after an
                // update, so the report may be posted with no fields.
                if (HaloApp.getInstance().isFirstLaunchAfterUpdate()) {
                    reportData.put("launch_type", FirstOrUpdateType.UPDATE.toString());
                }
            }
            RequestBody requestBody = ExtensionsKt.toJsonBody(reportData);
            getApi().postLaunch(requestBody).subscribe(new LaunchReportCallback());
        }
    }
}
