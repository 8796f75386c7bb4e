/*
 * Builds the list of installed apps a user can pick as a game, with server-supplied package
 * filters removed. Construction starts the chain: fetch filter configs, refill the accurate and
 * fuzzy package sets, then scan installed packages. A failed fetch scans anyway with whatever the
 * sets already hold, which is nothing on the first run. The scan runs on an IO thread and mutates
 * installedGames there. Completion is observed on the main thread and posts that same list through
 * installGames. isFiltered is consulted during the scan, so the sets must be filled before
 * loadInstalledGames runs.
 */
package game.dialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bridge2.AppVersionInfo;
import app.navigation.GameLauncher;
import com.therouter.TheRouter;
import app.tracking.BitmapUtils;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.FilterPackageConfig;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.retrofit.ApiService;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;

import kotlin.text.StringsKt;

import io.reactivex.functions.Consumer;

/**
 * 选择游戏的 ViewModel
 */
public final class SelectGameViewModel extends AndroidViewModel {
    /*
    * installedGames：本机已安装且未被过滤的游戏；
    * accuratePackages 和 fuzzyPackages：服务器下发的“精确匹配”和“模糊匹配”过滤包名；
    * installGames：对外提供的游戏列表 LiveData
    * */
    public final ApiService api;
    /**
     * Cleared and refilled by each scan; the same list instance is posted every time.
     */
    public final ArrayList<InstallGameEntity> installedGames = new ArrayList<>();
    public final HashSet<String> accuratePackages = new HashSet<>();
    public final HashSet<String> fuzzyPackages = new HashSet<>();

    public final MutableLiveData<List<InstallGameEntity>> installGames;

    public SelectGameViewModel(Application application) {
        super(application);
        // The API client comes from the RetrofitManager singleton.
        api = RetrofitManager.Companion.getInstance().getNewApi();
        installGames = new MutableLiveData<>();
        // Loading begins as soon as the view model is constructed.
        loadFilterPackages();
    }

    /* 先获取过滤包名，无论成功或失败都会随后加载已安装的游戏 */
    @SuppressLint("CheckResult")
    public final void loadFilterPackages() {
        Single filterPackageNameList =
                api.getFeedbackFilterPackages().compose(ExtensionsKt.toMainThreadTransformer());

        final class FilterPackagesCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }

            public final void invoke(List<FilterPackageConfig> filterPackages) {
                // Both sets are emptied before refilling so packages from an earlier response do
                // not linger.
                fuzzyPackages.clear();
                accuratePackages.clear();

                for (final FilterPackageConfig config : filterPackages) {
                    // Intrinsics.areEqual is null-safe, so a null mode or any mode other than
                    // "fuzzy" and "accurate" contributes no packages.
                    if (Intrinsics.areEqual(config.getMatchMode(), "fuzzy")) {
                        fuzzyPackages.addAll(config.getPackages());
                    } else if (Intrinsics.areEqual(config.getMatchMode(), "accurate")) {
                        accuratePackages.addAll(config.getPackages());

                    }
                }
                // The scan starts only after both sets are rebuilt, so isFiltered sees the new
                // lists.
                loadInstalledGames();
            }

            public FilterPackagesCallback() {
                super(1);
            }
        }
        Function1 filterCallback = new FilterPackagesCallback();
        // Adapts the Kotlin callback to the RxJava Consumer that subscribe expects.
        Consumer onNext = value -> {
            dispatchNext(filterCallback, value);
        };

        final class FilterErrorCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                invoke((Throwable) value);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                // On error the installed games still load, filtered by whatever the sets already
                // contain.
                loadInstalledGames();
            }

            public FilterErrorCallback() {
                super(1);
            }
        }
        Function1 errorCallback = new FilterErrorCallback();
        filterPackageNameList
                .subscribe(onNext, value -> {
                    dispatchError(errorCallback, value);
                });
    }

    public final void loadInstalledGames() {
        // The scan runs on the IO scheduler and its completion is delivered on the Android main
        // thread.
        Observable.create(emitter -> scanInstalledPackages(emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // postValue hands over the installedGames list itself, which a later scan
                        // clears and refills.
                        getInstallGames().postValue(installedGames);
                    }
                });
    }

    private final void scanInstalledPackages(ObservableEmitter emitter) {
        // Clearing first keeps repeated scans from duplicating entries.
        installedGames.clear();

        PackageManager pm = getApplication().getApplicationContext().getPackageManager();
        AppVersionInfo appVersionInfoService = TheRouter.get(AppVersionInfo.class);
        // A missing AppVersionInfo service or a null result becomes an empty list, leaving only
        // the launcher's games.
        List<PackageInfo> packages = appVersionInfoService != null ?
                appVersionInfoService.getInstalledPackages(getApplication(), 0) :
                null;
        if (packages == null) {
            packages = CollectionsKt.emptyList();
        }
        for (Object item : packages) {
            PackageInfo pack = (PackageInfo) item;
            // 跳过系统应用和被过滤的包名
            if ((pack.applicationInfo.flags & 1) == 0 && !isFiltered(pack.packageName)) {
                InstallGameEntity entity = new InstallGameEntity();
                entity.setGamePath(pack.applicationInfo.sourceDir);
                // Any exception while reading icon, label or version drops just that app, and the
                // scan continues with the next one.
                try {
                    entity.setGameBm(BitmapUtils.drawableToBitmap(pack.applicationInfo.loadIcon(pm), true));
                    entity.setGameVersion(pack.versionName);
                    entity.setGameName(pack.applicationInfo.loadLabel(pm).toString());
                    entity.setPackageName(pack.packageName);
                    entity.setVersionCode(pack.versionCode);
                    CharSequence charSequence = entity.getGamePath();
                    if (charSequence != null && charSequence.length() > 0) {
                        String pathSegment = entity.getGamePath();
                        // Example: a path ending "base.apk" finds the last '.' and sets format
                        // "apk". A path ending in "." fails the length check below and gets no
                        // format.
                        int index = StringsKt.lastIndexOf(pathSegment, '.', StringsKt.getLastIndex(pathSegment), false);
                        if (index > -1) {
                            String string = entity.getGamePath();
                            if (index < string.length() - 1) {
                                String gamePath = entity.getGamePath();
                                String substring = gamePath.substring(index + 1);
                                entity.setFormat(substring);
                            }
                        }
                    }

                    // File.length returns 0 when the file does not exist.
                    entity.setGameSize(new File(pack.applicationInfo.sourceDir).length());

                    installedGames.add(entity);
                } catch (Exception e) {
                    // 读取失败的安装包直接忽略
                }
            }
        }

        final GameLauncher gameLauncher = TheRouter.get(GameLauncher.class);
        // Games supplied by GameLauncher are appended only while it reports launching, after the
        // same filter check.
        final boolean isLaunching = gameLauncher != null ? gameLauncher.isLaunching() : false;
        if (isLaunching) {
            for (InstallGameEntity game : gameLauncher.getInstallGames()) {
                // A null package name is checked as "".
                if (!isFiltered(game.getPackageName() != null ? game.getPackageName() : "")) {
                    installedGames.add(game);
                }
            }
        }
        // No items are emitted; completion alone triggers posting the list.
        emitter.onComplete();
    }

    public final boolean isFiltered(String packageName) {
        // Accurate entries need an exact match; otherwise the fuzzy check runs.
        return accuratePackages.contains(packageName) || isFuzzyMatch(packageName);
    }

    public final boolean isFuzzyMatch(String packageName) {
        for (String fuzzy : fuzzyPackages) {
            // Case-sensitive substring match: a fuzzy entry "com.example" filters
            // "com.example.game".
            if (StringsKt.contains(packageName, fuzzy, false)) {
                return true;
            }
        }

        return false;
    }

    public final MutableLiveData<List<InstallGameEntity>> getInstallGames() {
        return installGames;
    }

    /**
     * Static helpers that invoke the given Kotlin function with the emitted value or error.
     */
    public static final void dispatchNext(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void dispatchError(Function1 function, Object value) {
        function.invoke(value);
    }
}
