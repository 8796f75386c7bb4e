/*
 * Caches each settings answer of the API in a static field and mirrors it as JSON under its own
 * preferences key. Readers go through getters that fill the field from preferences on first use.
 * Fetch methods send the request on the io scheduler and, on success, replace both the field and
 * the saved JSON, while a failed request changes nothing, so readers keep the previous answer.
 * Nothing forces an order between fetching and reading: a getter called before any answer returns
 * the saved one, or null if none was ever saved.
 */
package settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.Nullable;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.ApiProvider;
import com.gh.gamecenter.entity.GameGuidePopupEntity;
import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.gh.gamecenter.entity.NewSettingsEntity;
import com.gh.gamecenter.entity.VNewSetting;
import com.gh.gamecenter.entity.VSetting;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;

import java.util.List;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;
import com.gh.gamecenter.common.retrofit.RetrofitManager;

import apiservice.ApiService2;
import apiservice.AppApi;
import app.tracking.EnvHelper;
import app.utils.SharedPrefsHelper;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import json.GsonHelper;

/**
 * The app's settings from the API server: "settings" (SettingsEntity, and the same path as
 * NewApiSettingsEntity), "new_settings" (NewSettingsEntity), "setting" of the app's version
 * (VSetting) and "games/simulators". Each answer is kept in memory and as JSON in the shared
 * preferences, so the last one received is there on the next start before the next fetch answers.
 */
public final class AppSettings {
    /** The base URL of the app's API, for the callers that build request URLs themselves. */
    public static final String CHANNEL_NAME = EnvHelper.getAndApiBaseUrl();

    /**
     * Each key holds one answer as JSON; changing a key leaves what earlier runs saved unread, so
     * reads return null until the next fetch succeeds.
     */
    private static final String KEY_SETTINGS = "app_settings";
    private static final String KEY_NEW_API_SETTINGS = "app_new_api_settings";
    private static final String KEY_NEW_SETTINGS = "app_new_settings";
    private static final String KEY_VERSION_SETTINGS = "app_version_settings";
    private static final String KEY_NEW_VERSION_SETTINGS = "app_new_version_settings";
    private static final String KEY_SIMULATORS = "app_simulators";
    private static final String KEY_GAME_GUIDE_POPUP = "app_game_guide_popup";
    private static final String UNIVERSAL_SIMULATOR_TYPE = "universal";

    /**
     * Null means not read yet or nothing saved; while a field stays null its getter retries
     * preferences on every call. The fetch callbacks assign these fields on the io scheduler's
     * threads.
     */
    private static SettingsEntity settings;
    private static NewApiSettingsEntity newApiSettings;
    private static NewSettingsEntity newSettings;
    private static VSetting versionSettings;
    private static VNewSetting newVSetting;
    private static SimulatorEntity[] simulators;
    private static GameGuidePopupEntity gameGuidePopup;

    private AppSettings() {
    }

    /** Fetches every settings answer again (at the app's start). */
    public static void refreshSettings() {
        // The four calls only start requests and return at once; their answers arrive in any
        // order, and fetchSettings also starts the simulator request.
        fetchSettings();
        fetchNewSettings();
        fetchVersionSettings();
        fetchGameGuidePopup();
    }

    @Nullable
    public static SettingsEntity getSettings() {
        // loadSettings delegates here, so both names return the same instance.
        if (settings == null) settings = load(KEY_SETTINGS, SettingsEntity.class);
        return settings;
    }

    @Nullable
    public static SettingsEntity loadSettings() {
        return getSettings();
    }

    @Nullable
    public static NewApiSettingsEntity loadNewApiSettings() {
        if (newApiSettings == null) newApiSettings = load(KEY_NEW_API_SETTINGS, NewApiSettingsEntity.class);
        return newApiSettings;
    }

    /** True once the new settings API has answered. */
    public static boolean isNewApiEnabled() {
        // Also true from an answer saved on an earlier run, before this run's fetch returns.
        return loadNewApiSettings() != null;
    }

    @Nullable
    public static NewSettingsEntity getNewSettings() {
        if (newSettings == null) newSettings = load(KEY_NEW_SETTINGS, NewSettingsEntity.class);
        return newSettings;
    }

    @Nullable
    public static NewSettingsEntity loadNewSettings() {
        return getNewSettings();
    }

    @Nullable
    public static VSetting getVersionSettings() {
        if (versionSettings == null) versionSettings = load(KEY_VERSION_SETTINGS, VSetting.class);
        return versionSettings;
    }

    @Nullable
    public static VSetting loadVSettings() {
        return getVersionSettings();
    }

    /** The first active simulator of the server's simulator list. */
    @Nullable
    public static SimulatorEntity getSimulator() {
        // loadSimulators never returns null, so both lookups return null when no list was received
        // or no entry matches.
        for (SimulatorEntity simulator : loadSimulators()) {
            if (simulator.isActive()) return simulator;
        }
        return null;
    }

    /** The simulator of the list whose type is "universal" (it runs the games of every type). */
    @Nullable
    public static SimulatorEntity getUniversalSimulator() {
        for (SimulatorEntity simulator : loadSimulators()) {
            // Calling equals on the constant keeps a simulator with a null type from throwing.
            if (UNIVERSAL_SIMULATOR_TYPE.equals(simulator.getType())) return simulator;
        }
        return null;
    }

    @SuppressLint("CheckResult")
    public static void fetchSettings() {
        String version = versionName();
        String channel = HaloApp.getInstance().getChannel();
        // The three requests of this method are independent; because each error handler is empty,
        // a failure of one leaves the others and all cached values untouched.
        api().getSettingsEntity(version, channel)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    settings = result;
                    save(KEY_SETTINGS, result);
                }, error -> { });
        // Same version and channel as above plus the device model; this answer feeds
        // newApiSettings and so isNewApiEnabled.
        api().getSettings(version, channel, Build.MODEL)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    newApiSettings = result;
                    save(KEY_NEW_API_SETTINGS, result);
                }, error -> { });
        api().getSimulators()
                .subscribeOn(Schedulers.io())
                .subscribe((List<SimulatorEntity> result) -> {
                    // Stored as an array because load takes a Class, and SimulatorEntity[].class
                    // keeps the element type that a List class would lose to erasure.
                    simulators = result.toArray(new SimulatorEntity[0]);
                    save(KEY_SIMULATORS, simulators);
                }, error -> { });
    }

    @SuppressLint("CheckResult")
    public static void fetchNewSettings() {
        api().getNewSettings(Build.MANUFACTURER, Build.MODEL, HaloApp.getInstance().getChannel(),
                        Build.VERSION.SDK_INT, versionName())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    newSettings = result;
                    save(KEY_NEW_SETTINGS, result);
                }, error -> { });
    }

    /** The newer space settings ("new/setting" of the app's version), the last one received. */
    @Nullable
    public static VNewSetting getNewVSetting() {
        if (newVSetting == null) newVSetting = load(KEY_NEW_VERSION_SETTINGS, VNewSetting.class);
        return newVSetting;
    }

    /** Asks for the newer space settings again; each answer is kept as getNewVSetting's value. */
    public static Observable<VNewSetting> fetchVSetting() {
        // Unlike the other fetches, this one is not subscribed here: no request is made until the
        // caller subscribes, and the caller picks the scheduler. The caching in doOnSuccess runs
        // on every success, once for each subscriber.
        return appApi().fetchNewSetting(versionName(), versionCode())
                .doOnSuccess(result -> {
                    newVSetting = result;
                    save(KEY_NEW_VERSION_SETTINGS, result);
                })
                .toObservable();
    }

    /**
     * Whether a page's toolbar shows the download manager entry: not in teenager mode (the same
     * rule the toolbar wrappers apply to their own entry; no settings answer names it).
     */
    public static boolean showDownloadMenu() {
        // Reads a local preference only and does not depend on any fetched settings.
        return !SharedPrefsHelper.getBoolean("teenager_mode");
    }

    /** The install guide the game detail page shows (api_go/games/guide_popup), the last one received. */
    @Nullable
    public static GameGuidePopupEntity getGameGuidePopup() {
        if (gameGuidePopup == null) gameGuidePopup = load(KEY_GAME_GUIDE_POPUP, GameGuidePopupEntity.class);
        return gameGuidePopup;
    }

    @SuppressLint("CheckResult")
    public static void fetchGameGuidePopup() {
        api().getGameGuidePopup(Build.MANUFACTURER, Build.VERSION.RELEASE, Build.MODEL,
                        HaloApp.getInstance().getChannel(), versionName())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    gameGuidePopup = result;
                    save(KEY_GAME_GUIDE_POPUP, result);
                }, error -> { });
    }

    @SuppressLint("CheckResult")
    public static void fetchVersionSettings() {
        // Goes to the app API host and sends the version code as well as the name, unlike the
        // requests made through api().
        appApi().fetchSetting(versionName(), versionCode())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    versionSettings = result;
                    save(KEY_VERSION_SETTINGS, result);
                }, error -> { });
    }

    private static SimulatorEntity[] loadSimulators() {
        if (simulators == null) simulators = load(KEY_SIMULATORS, SimulatorEntity[].class);
        // An empty array is returned instead of null but is not cached, so the next call reads
        // preferences again.
        return simulators != null ? simulators : new SimulatorEntity[0];
    }

    private static ApiService2 api() {
        return ApiProvider.INSTANCE.invoke();
    }

    private static AppApi appApi() {
        Context context = HaloApp.getInstance().getApplication();
        return BaseRetrofitManager.provideService(
                RetrofitManager.getInstance().getOkHttpConfig(context, 0, 2), EnvHelper.getAppApiBaseUrl(), AppApi.class);
    }

    private static int versionCode() {
        Context context = HaloApp.getInstance().getApplication();
        try {
            // Any failure, including a missing package entry, yields 0, so a request may go out
            // with version code 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String versionName() {
        Context context = HaloApp.getInstance().getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // As in versionCode, a failure gives an empty name instead of an exception.
            return "";
        }
    }

    private static void save(String key, Object value) {
        // The value is stored as JSON, so load must be given the same class the value was saved
        // from.
        SharedPrefsHelper.putString(key, GsonHelper.toJson(value));
    }

    @Nullable
    private static <T> T load(String key, Class<T> type) {
        // An absent key reads as empty and yields null, as does JSON that makes the parser throw,
        // so corrupt saved data looks like no answer rather than a crash.
        String json = SharedPrefsHelper.getStringOrDefault(key, "");
        if (json.isEmpty()) return null;
        try {
            return GsonHelper.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
