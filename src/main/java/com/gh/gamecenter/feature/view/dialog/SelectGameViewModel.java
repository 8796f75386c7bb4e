/*
 * Builds the list of user-installed apps a player can pick from, minus packages the server says to
 * hide. The constructor starts loadFilterPackageNames, which fetches filter configs and fills the
 * exact-name and substring sets. It then calls loadInstalledGames whether the fetch succeeds or
 * fails, so the list is still built, though without filters after a first failed fetch.
 * loadInstalledGames scans device packages off the main thread, appends entries from an optional
 * routed game service, and posts the shared installedGames list to installedGamesLiveData on
 * completion. isExcludedPackage is the one test applied to both sources.
 */
package com.gh.gamecenter.feature.view.dialog;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.FilterPackageConfig;
import com.gh.gamecenter.feature.entity.InstallGameEntity;
import com.gh.gamecenter.feature.retrofit.ApiService;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.bridge2.AppVersionInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.therouter.TheRouter;

import app.tracking.BitmapUtils;

import game.InstalledGameService;

public final class SelectGameViewModel extends AndroidViewModel {
    public final ApiService api;
    /**
     * Rebuilt on every loadInstalledGames call and handed to the LiveData itself, so observers
     * receive this same mutable instance rather than a copy.
     */
    public final ArrayList<InstallGameEntity> installedGames;
    /**
     * Package names excluded only on an exact match; filled from configs whose match mode is
     * accurate.
     */
    public final HashSet<String> accuratePackages;
    /**
     * Substrings: a package is excluded if its name contains any of these, e.g. an entry a.b
     * excludes com.a.b.game.
     */
    public final HashSet<String> fuzzyPackages;
    @NotNull
    public final MutableLiveData<List<InstallGameEntity>> installedGamesLiveData;

    public SelectGameViewModel(@NotNull final Application application) {
        super(application);
        this.api = RetrofitManager.Companion.getInstance().getNewApi();
        this.installedGames = new ArrayList<>();
        this.accuratePackages = new HashSet<>();
        this.fuzzyPackages = new HashSet<>();
        installedGamesLiveData = new MutableLiveData<>();
        loadFilterPackageNames();
    }

    @SuppressLint("CheckResult")
    public final void loadFilterPackageNames() {
        // Both sets are cleared before refilling, so a repeated call replaces the old filters
        // rather than adding to them; configs with any other match mode are ignored.
        api.getFeedbackFilterPackages().compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(list -> {
            fuzzyPackages.clear();
            accuratePackages.clear();
            for (FilterPackageConfig config : list) {
                if ("fuzzy".equals(config.getMatchMode())) {
                    fuzzyPackages.addAll(config.getPackages());
                } else if ("accurate".equals(config.getMatchMode())) {
                    accuratePackages.addAll(config.getPackages());
                }
            }
            // The installed list is built only after the filters are in place, so the scan already
            // excludes them.
            loadInstalledGames();
        }, throwable -> loadInstalledGames());
    }

    @NotNull
    public final MutableLiveData<List<InstallGameEntity>> getInstalledGamesLiveData() {
        return installedGamesLiveData;
    }

    public final void loadInstalledGames() {
        // Runs on the io scheduler and emits no items; it only signals completion, which the
        // subscriber turns into the LiveData update.
        Observable.create(emitter -> {
            installedGames.clear();
            PackageManager packageManager = getApplication().getApplicationContext().getPackageManager();
            List<PackageInfo> installedPackages = null;
            // The package source is looked up through the router; if none is registered or it
            // returns null, the scan sees an empty list and only the routed game service can add
            // entries.
            AppVersionInfo installedPackageService = TheRouter.get(AppVersionInfo.class);
            if (installedPackageService != null) {
                Application application = getApplication();
                installedPackages = installedPackageService.getInstalledPackages(application, 0);
            }
            if (installedPackages == null) {
                installedPackages = CollectionsKt.emptyList();
            }
            for (final PackageInfo packageInfo : installedPackages) {
                // skip system apps and filtered packages
                if ((packageInfo.applicationInfo.flags & 1) == 0 && !isExcludedPackage(packageInfo.packageName)) {
                    final InstallGameEntity installGameEntity = new InstallGameEntity();
                    installGameEntity.setGamePath(packageInfo.applicationInfo.sourceDir);
                    try {
                        installGameEntity.setGameBm(BitmapUtils.drawableToBitmap(packageInfo.applicationInfo.loadIcon(packageManager), true));
                        installGameEntity.setGameVersion(packageInfo.versionName);
                        installGameEntity.setGameName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                        installGameEntity.setPackageName(packageInfo.packageName);
                        installGameEntity.setVersionCode(packageInfo.versionCode);
                        if (installGameEntity.getGamePath() != null) {
                            final CharSequence charSequence = installGameEntity.getGamePath();
                            if (charSequence.length() > 0) {
                                final String s = installGameEntity.getGamePath();
                                // Format is the text after the last dot of the APK path:
                                // /data/app/x/base.apk gives apk, while a path with no dot or
                                // ending in a dot never calls setFormat.
                                final int dotIndex = s.lastIndexOf('.');
                                if (dotIndex > -1) {
                                    final String s2 = installGameEntity.getGamePath();
                                    if (dotIndex < s2.length() - 1) {
                                        final String s3 = installGameEntity.getGamePath();
                                        // file extension after the last dot
                                        final String substring = s3.substring(dotIndex + 1);
                                        installGameEntity.setFormat(substring);
                                    }
                                }
                            }
                        }
                        // Size in bytes of the APK file at sourceDir; File.length gives 0 if the
                        // file does not exist.
                        installGameEntity.setGameSize(new File(packageInfo.applicationInfo.sourceDir).length());
                        installedGames.add(installGameEntity);
                    } catch (Exception ignored) {
                        // packages whose details cannot be read are left out
                    }
                }
            }

            // Entries from the optional routed game service are appended after the scanned apps
            // with no check against them; only the exclusion sets filter them.
            final InstalledGameService installedGameService = TheRouter.get(InstalledGameService.class);
            if (installedGameService != null && installedGameService.isAvailable()) {
                final Iterator<InstallGameEntity> iterator = installedGameService.getInstalledGames().iterator();
                while (iterator.hasNext()) {
                    final InstallGameEntity installGameEntity2 = iterator.next();
                    String packageName = installGameEntity2.getPackageName();
                    if (packageName == null) {
                        // A null name is replaced so isExcludedPackage never receives null, since
                        // String.contains in the fuzzy test needs a non-null receiver.
                        packageName = "";
                    }
                    if (!isExcludedPackage(packageName)) {
                        installedGames.add(installGameEntity2);
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<Object>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // Runs on the main thread after the io work has finished; postValue hands over
                // installedGames itself.
                SelectGameViewModel.this.getInstalledGamesLiveData().postValue(installedGames);
            }
        });
    }

    /**
     * Linear scan over every fuzzy entry; returns true on the first substring hit and false when
     * the set is empty.
     */
    public final boolean isFuzzyMatched(final String s) {
        final Iterator<String> iterator = fuzzyPackages.iterator();
        while (iterator.hasNext()) {
            if (s.contains(iterator.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the name is in accuratePackages or contains any fuzzyPackages entry; the exact
     * lookup is tried first.
     */
    public final boolean isExcludedPackage(final String s) {
        boolean b = false;
        if (accuratePackages.contains(s) || isFuzzyMatched(s)) {
            b = true;
        }
        return b;
    }
}
