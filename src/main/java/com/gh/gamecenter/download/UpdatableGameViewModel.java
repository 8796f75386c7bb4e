/*
 * Turns a list of game update entries into the rows of an update list screen and starts downloads
 * for them. postUpdatableGames rebuilds the list each time: it filters a new input into
 * updatableGames, sorts it, lets groupUpdatesByPackage pick one matched update per package plus
 * alternatives, lets buildUpdateItems flatten the groups into spacer, header, entry and toggle
 * rows, and posts those rows to itemsLiveData. Ignoring, suppressing, expanding a package and
 * showing ignored entries each write to a preference store or to expandedStates and then re-run
 * postUpdatableGames on updatableGames. buildUpdateItems also refills downloadingGames, so
 * startAllDownloads has work only after a post, and startDownload turns one entry into a download
 * task and reports it to analytics.
 */
package com.gh.gamecenter.download;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadChanged;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PluginLocation;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import com.gh.common.util.PackageInstaller;
import helper.AnalyticsTracker;
import app.analytics.PackageUtils;

import app.crash.GlobalActivityState;
import app.crash.PrefsRecordStore;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import com.gh.common.exposure.ExposureUtils;

import app.download.DownloadedGameCache;

import app.download4.DownloadManager;

import repository.UpdatableGameRepository;

import gamehelper.GameEntityFilter;
import toast.ToastUtils;
import gamehelper.PlatformManager;

import app.tracking.SensorsBridge;

import utils.FilterQueryBuilder;
import json.GsonHelper;
import utils.PreferenceHelper;

/**
 * Built through Factory, which passes in the special package name and entrance; the list stays
 * empty until a caller hands entries to postUpdatableGames.
 */
public final class UpdatableGameViewModel extends AndroidViewModel {

    /**
     * Prefix for per-version suppression flags in PreferenceHelper; the key is prefix + package
     * name + update version, and groupUpdatesByPackage and ignoreUpdate build it from the same
     * literal text.
     */
    @NotNull public static final String suppressedUpdatePrefix = "temporary_suppressed_update_prefix_";
    /**
     * These style values mark spacer rows in buildUpdateItems: grey opens a section, white
     * separates groups and sections, and blue closes an expanded list of alternatives.
     */
    @NotNull public static final String whiteStyle = "white";
    @NotNull public static final String greyStyle = "grey";
    @NotNull public static final String blueStyle = "blue";
    @NotNull public static final UpdatableGameViewModel.Companion companion = new UpdatableGameViewModel.Companion(null);
    /**
     * Set on each buildUpdateItems run: true when at least one non-ignored group's matched update
     * is pluggable, which is exactly when the third-party section is built.
     */
    public boolean thirdPartyUpdates;
    /**
     * When true, buildUpdateItems lists each ignored group under the ignored count row; when false
     * only the count row appears.
     */
    public boolean showIgnoredUpdates;
    /**
     * Package that must appear in the list: when a post finds no entry with this package name it
     * calls fetchGameByPackage, which clears the field so the lookup runs once.
     */
    @NotNull public String specialPackageName;
    /**
     * Start of the entrance string each download records; startDownload appends a fixed suffix to
     * it.
     */
    @NotNull public String entrance;
    /**
     * Filtered and sorted source entries; every re-post passes this same list back to
     * postUpdatableGames, which then skips its filter step.
     */
    @NotNull public ArrayList<GameUpdateEntity> updatableGames;
    /**
     * Rows from the latest buildUpdateItems run, the value last posted to itemsLiveData.
     */
    @NotNull public ArrayList<UpdatableGameViewModel.UpdateItem> updatableItems;
    /**
     * Groups from the latest groupUpdatesByPackage run; buildUpdateItems reads them in the same
     * post.
     */
    @NotNull public ArrayList<UpdatableGameViewModel.UpdateGroup> matchedUpdateGroups;
    @NotNull public MutableLiveData<ArrayList<UpdatableGameViewModel.UpdateItem>> itemsLiveData;
    /**
     * Each lazy holder creates its helper, list, map or manager on first access through the
     * matching getter, so constructing the view model touches no preference store or download
     * manager.
     */
    @NotNull public final Lazy suppressedUpdateHelper$delegate;
    @NotNull public final Lazy ignoredUpdateHelper$delegate;
    @NotNull public final Lazy downloadHelper$delegate;
    @NotNull public final Lazy downloadingGames$delegate;
    @NotNull public final Lazy expandedStates$delegate;
    @NotNull public final Lazy gameDownloadManager$delegate;
    /**
     * What observers read; it starts as the same object as itemsLiveData, which is where
     * postUpdatableGames posts rows.
     */
    @NotNull
    public LiveData<ArrayList<UpdatableGameViewModel.UpdateItem>> updatableLiveData;

    /**
     * Only stores its arguments and sets up empty state; nothing is loaded until
     * postUpdatableGames runs.
     */
    public UpdatableGameViewModel(@NotNull Application application, @NotNull String mSpecialPackageName, @NotNull String entrance) {
        super(application);
        this.specialPackageName = mSpecialPackageName;
        this.entrance = entrance;
        this.updatableGames = new ArrayList<>();
        this.updatableItems = new ArrayList<>();
        this.matchedUpdateGroups = new ArrayList<>();
        this.itemsLiveData = new MutableLiveData<>();
        this.suppressedUpdateHelper$delegate = LazyKt.lazy(() -> new SuppressedUpdateHelper());
        this.ignoredUpdateHelper$delegate = LazyKt.lazy(() -> new IgnoredUpdateHelper());
        this.downloadHelper$delegate = LazyKt.lazy(() -> new DownloadedGameCache());
        this.downloadingGames$delegate = LazyKt.lazy(() -> new ArrayList<GameUpdateEntity>());
        this.expandedStates$delegate = LazyKt.lazy(() -> new HashMap<String, Boolean>());
        this.gameDownloadManager$delegate = LazyKt.lazy(() -> DownloadManager.getManager());
        this.updatableLiveData = this.itemsLiveData;
    }

    /**
     * Starts a new task, with a history entry, for each entry the last buildUpdateItems put in
     * downloadingGames, which holds only the main section's matched updates; before any post that
     * list is empty and nothing starts.
     */
    public final void startAllDownloads() {
        // Iterates a copy so that a rebuild of downloadingGames (buildUpdateItems clears and
        // refills it) triggered while a download starts cannot break the loop.
        for (GameUpdateEntity entity : new ArrayList<>(this.getDownloadingGames())) {
            this.startDownload(entity, false);
        }
    }

    /**
     * Splits entries by package and returns one UpdateGroup per package that ends up with a
     * matched update, the entry judged to fit the app on the device, plus alternatives that differ
     * from the installed version; packages left without a match are not returned.
     */
    public final ArrayList<UpdatableGameViewModel.UpdateGroup> groupUpdatesByPackage(ArrayList<GameUpdateEntity> originalList) {
        // packageNames keeps first-seen order, which the HashMap does not, so groups come out in
        // the order of the sorted input.
        ArrayList<String> packageNames = new ArrayList<>();
        HashMap<String, ArrayList<GameUpdateEntity>> groupsByPackageName = new HashMap<>();
        ArrayList<UpdatableGameViewModel.UpdateGroup> groupList = new ArrayList<>();
        // The downloaded games' records (game id + package name each), as the download manager keeps them.
        String currentDownloadId = this.getDownloadHelper().getRawData();
        // Package names whose alternatives are suppressed as a whole, written by ignoreUpdate for
        // special entries.
        ArrayList<String> suppressedPackages = this.getSuppressedUpdateHelper().getRecords();
        // Keys of package name + version written by suppressUpdate.
        ArrayList<String> ignoredUpdates = this.getIgnoredUpdateHelper().getRecords();

        for (GameUpdateEntity entity : originalList) {
            // Entries with this fixed id are dropped before grouping and never appear in any
            // section.
            if (!Intrinsics.areEqual(entity.getId(), "5ae4462c2924bc7936438d07")) {
                ArrayList<GameUpdateEntity> groupUpdates = groupsByPackageName.get(entity.getPackageName());
                if (groupUpdates == null) {
                    groupUpdates = new ArrayList<>();
                    packageNames.add(entity.getPackageName());
                    groupsByPackageName.put(entity.getPackageName(), groupUpdates);
                }

                groupUpdates.add(entity);
            }
        }

        for (String packageName : packageNames) {
            ArrayList<GameUpdateEntity> signedUpdates = groupsByPackageName.get(packageName);
            // A name taken from packageNames always has a list in the map; the fallback only keeps
            // the variable non-null.
            if (signedUpdates == null) {
                signedUpdates = new ArrayList<>();
            }

            // Signatures, install state, installed id and version name describe the app on the
            // device; an app that is not installed reports no id, and a missing version name
            // becomes an empty string, which equals no entry version unless that version is also
            // empty.
            String[] signatures = PackageUtils.getSignatureInfo(this.getApplication(), packageName);
            boolean installed = PackageUtils.isPackageInstalled(this.getApplication(), packageName);
            Object installedGameId;
            if (installed) {
                installedGameId = PackageUtils.getGhId(packageName);
            } else {
                installedGameId = null;
            }

            String installedVersionName = PackageUtils.getPackageVersionName(packageName);
            if (installedVersionName == null) {
                installedVersionName = "";
            }

            ArrayList<GameUpdateEntity> impDataToMerge = new ArrayList<>();
            GameUpdateEntity matchedPlugin = null;
            // Without an installed id the match is chosen by signature, by the download records or
            // by version code; with an id, by id alone in the else branch.
            if (!installed || installedGameId == null) {
                // Look for an update signed like the installed package
                GameUpdateEntity signatureMatch = null;
                for (GameUpdateEntity update : signedUpdates) {
                    // A signature matches in either form, the first certificate string or the
                    // string the signature-string extension makes from the whole array, and any
                    // pluggable entry counts as a match too.
                    if (Intrinsics.areEqual(update.getSignature(), ArraysKt.firstOrNull(signatures))
                            || Intrinsics.areEqual(update.getSignature(), ExtensionsKt.getSignatureString(signatures))
                            || update.isPluggable()) {
                        signatureMatch = update;
                        break;
                    }
                }

                // No entry fits the device copy by signature, so other evidence picks the match.
                if (signatureMatch == null) {
                    // If the download records mention this package, the first entry whose id also
                    // appears in them is matched and every other entry becomes an alternative; if
                    // no id appears, the package gets no match and is dropped.
                    if (StringsKt.contains(currentDownloadId, packageName, false)) {
                        for (GameUpdateEntity update : signedUpdates) {
                            if (matchedPlugin == null && StringsKt.contains(currentDownloadId, update.getId(), false)) {
                                matchedPlugin = update;
                            } else {
                                impDataToMerge.add(update);
                            }
                        }
                    } else {
                        // Otherwise the highest version code wins, and because of >= a later entry
                        // wins a tie. Example: codes 3, 5, 5 make the third entry the match and
                        // leave alternatives [5, 3] after the removal and the descending sort.
                        for (GameUpdateEntity update : signedUpdates) {
                            if (update.getVersionCode() >= (matchedPlugin != null ? matchedPlugin.getVersionCode() : 0)) {
                                matchedPlugin = update;
                            }
                            impDataToMerge.add(update);
                        }

                        impDataToMerge.remove(matchedPlugin);
                        if (impDataToMerge.size() > 1) {
                            CollectionsKt.sortWith(impDataToMerge,
                                    (first, second) -> Integer.compare(second.getVersionCode(), first.getVersionCode()));
                        }
                    }
                } else {
                    // With a signature match, a pluggable entry always takes the match slot, even
                    // replacing an earlier match, which then lands in neither list; a
                    // non-pluggable entry takes it only if its signature matches and the slot is
                    // still empty. All other entries become alternatives.
                    for (GameUpdateEntity update : signedUpdates) {
                        if (!update.isPluggable() && (matchedPlugin != null
                                || !Intrinsics.areEqual(ArraysKt.firstOrNull(signatures), update.getSignature())
                                && !Intrinsics.areEqual(ExtensionsKt.getSignatureString(signatures), update.getSignature()))) {
                            impDataToMerge.add(update);
                            continue;
                        }
                        matchedPlugin = update;
                    }
                }
            } else {
                // The installed app carries an id, so the entry with that id is the match (the
                // last one if several share it) and the rest are alternatives; with no entry of
                // that id the package is dropped.
                for (GameUpdateEntity update : signedUpdates) {
                    if (Intrinsics.areEqual(update.getId(), installedGameId)) {
                        matchedPlugin = update;
                        continue;
                    }
                    impDataToMerge.add(update);
                }
            }

            // Alternatives equal to the installed version offer nothing new and are removed.
            Iterator<GameUpdateEntity> iterator = impDataToMerge.iterator();
            while (iterator.hasNext()) {
                GameUpdateEntity update = iterator.next();
                if (Intrinsics.areEqual(update.getVersion(), installedVersionName)) {
                    iterator.remove();
                }
            }

            // By precedence this reads (category neither local nor gjlocal) or package suppressed
            // or this version flagged, so alternatives survive only for a local or gjlocal match
            // nobody suppressed. With no match the first part is already true, so the last part,
            // which dereferences the match, runs only when a match exists.
            if (!Intrinsics.areEqual(matchedPlugin != null ? matchedPlugin.getCategory() : null, "local")
                    && !Intrinsics.areEqual(matchedPlugin != null ? matchedPlugin.getCategory() : null, "gjlocal")
                    || (suppressedPackages != null && suppressedPackages.contains(packageName))
                    || PreferenceHelper.getBoolean("temporary_suppressed_update_prefix_" + packageName + matchedPlugin.getUpdateVersion())) {
                impDataToMerge.clear();
            }

            // A package + version key from suppressUpdate also empties the alternatives; with no
            // match the key being tested ends in the text null.
            if (ignoredUpdates != null && ignoredUpdates.contains(packageName + (matchedPlugin != null ? matchedPlugin.getVersion() : null))) {
                impDataToMerge.clear();
            }

            if (matchedPlugin != null) {
                // When the match already is the installed version, the group stays only if the
                // repository reports the local version as matched, the match is special, or
                // alternatives remain; otherwise the package is skipped.
                if (Intrinsics.areEqual(matchedPlugin.getVersion(), installedVersionName)) {
                    // The result of getGhId is used as an id only when it is a String.
                    String localGameId = installedGameId instanceof String ? (String) installedGameId : null;
                    if (!UpdatableGameRepository.INSTANCE.isLocalVersionMatched(localGameId, packageName, false)
                            && !this.isSpecialUpdateEntity(matchedPlugin) && impDataToMerge.isEmpty()) {
                        continue;
                    }
                }

                // Only packages with a match reach this line, so every returned group has a
                // non-null matched update.
                groupList.add(new UpdatableGameViewModel.UpdateGroup(matchedPlugin, impDataToMerge));
            }
        }

        return groupList;
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    /**
     * Main-section matched updates, cleared and refilled by buildUpdateItems and read by
     * startAllDownloads and for the count in the download-changed event.
     */
    public final ArrayList<GameUpdateEntity> getDownloadingGames() {
        return (ArrayList<GameUpdateEntity>) this.downloadingGames$delegate.getValue();
    }

    public final DownloadManager getGameDownloadManager() {
        return (DownloadManager) this.gameDownloadManager$delegate.getValue();
    }

    public final DownloadedGameCache getDownloadHelper() {
        return (DownloadedGameCache) this.downloadHelper$delegate.getValue();
    }

    public final IgnoredUpdateHelper getIgnoredUpdateHelper() {
        return (IgnoredUpdateHelper) this.ignoredUpdateHelper$delegate.getValue();
    }

    /**
     * Per-package expanded flags; an absent key counts as collapsed. They live only in memory and
     * reset with the view model.
     */
    public final HashMap<String, Boolean> getExpandedStates() {
        return (HashMap<String, Boolean>) this.expandedStates$delegate.getValue();
    }

    public final SuppressedUpdateHelper getSuppressedUpdateHelper() {
        return (SuppressedUpdateHelper) this.suppressedUpdateHelper$delegate.getValue();
    }

    @NotNull
    public final LiveData<ArrayList<UpdatableGameViewModel.UpdateItem>> getUpdatableLiveData() {
        return this.updatableLiveData;
    }

    /**
     * Loads update entries for a package missing from the list, appends them to updatableGames and
     * re-posts; the lookup goes by the app's gh_id metadata when present, otherwise by a package
     * filter query.
     */
    public final void fetchGameByPackage(String packageName) {
        Object ghId = PackageUtils.getMetaDataValue(this.getApplication(), packageName, "gh_id");
        ApiService2 api = RetrofitManager.getInstance().getApi();
        // Without gh_id the query may return several games, and the update entries of each are
        // appended.
        if (ghId == null) {
            api.getGames(FilterQueryBuilder.build("package", packageName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<List<GameEntity>>() {
                @Override
                public void onResponse(@Nullable List<GameEntity> list) {
                    if (list != null) {
                        for (GameEntity gameEntity : list) {
                            List<GameUpdateEntity> updateInfo = PackageUtils.buildUpdateList(gameEntity, false);
                            if (!updateInfo.isEmpty()) {
                                UpdatableGameViewModel.this.updatableGames.addAll(updateInfo);
                            }
                        }
                    }

                    // Runs for a null or empty result as well, so the list is re-posted whenever
                    // this callback runs.
                    UpdatableGameViewModel.this.refreshUpdatableGames();
                }
            });
        } else {
            // With gh_id one digest is fetched and passed through the entity filter function
            // before its entries are appended.
            api.getGameDigestByGhId((String) ghId).map(GameEntityFilter.filterEntityFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<GameEntity>() {
                @Override
                public void onResponse(@Nullable GameEntity gameEntity) {
                    List<GameUpdateEntity> updateInfo = PackageUtils.buildUpdateList(gameEntity, false);
                    UpdatableGameViewModel.this.updatableGames.addAll(updateInfo);
                    // refreshUpdatableGames passes updatableGames itself, so postUpdatableGames
                    // skips its filter step and these appended entries keep the platform name and
                    // pluggable flag they arrived with.
                    UpdatableGameViewModel.this.refreshUpdatableGames();
                }
            });
        }

        // Cleared as soon as the request is sent, before any response; the post that follows a
        // response sees an empty name and does not call this method again.
        this.specialPackageName = "";
    }

    /**
     * Picks the main header's status text from the download tasks behind the given URLs: every
     * task done gives the first text, every URL having a task gives the second, anything else the
     * third. The done check runs first, so a fully finished list never shows the second text, and
     * an empty list also yields the first.
     */
    public final String getUpdateStatusText(ArrayList<String> urls) {
        int finishedCount = 0;
        int downloadingCount = 0;
        for (String url : urls) {
            // A URL with no task counts toward neither total.
            DownloadEntity download = DownloadManager.getManager().getTaskByUrl(url);
            if (download != null) {
                downloadingCount++;
                if (download.getStatus() == DownloadStatus.done) {
                    finishedCount++;
                }
            }
        }

        String statusText;
        if (finishedCount == urls.size()) {
            statusText = "\u66f4\u65b0\u5b8c\u6210";
        } else if (downloadingCount == urls.size()) {
            statusText = "\u66f4\u65b0\u4e2d";
        } else {
            statusText = "\u5168\u90e8\u66f4\u65b0";
        }

        return statusText;
    }

    public final boolean isThirdPartyUpdates() {
        return this.thirdPartyUpdates;
    }

    /**
     * Records package + version with no separator, so a.b.c and 1.0 give a.b.c1.0; on the re-post
     * the group moves to the ignored section and loses its alternatives.
     */
    public final void suppressUpdate(@NotNull String packageName, @NotNull String versionName) {
        this.getIgnoredUpdateHelper().addRecord(packageName + versionName);
        this.postUpdatableGames(this.updatableGames);
    }

    public final boolean isShowIgnoredUpdates() {
        return this.showIgnoredUpdates;
    }

    /**
     * Entries passing this test sort last, are kept even when they equal the installed version,
     * and stay out of the other-version section.
     */
    public final boolean isSpecialUpdateEntity(GameUpdateEntity entity) {
        return entity.isPluggable() || entity.isSpecialVersion();
    }

    /**
     * Rebuilds the rows from the current updatableGames without filtering them again.
     */
    public final void refreshUpdatableGames() {
        this.postUpdatableGames(this.updatableGames);
    }

    /** The download manager's ad subject, handed on from the ad view model for the list's ad row. */
    @Nullable public SubjectEntity subject;

    public final void setSubject(@NotNull SubjectEntity subject) {
        this.subject = subject;
    }

    public final void setEntrance(@NotNull String entrance) {
        this.entrance = entrance;
    }

    /**
     * Replaces what getUpdatableLiveData returns; postUpdatableGames keeps posting to
     * itemsLiveData.
     */
    public final void setUpdatableLiveData(@NotNull LiveData<ArrayList<UpdatableGameViewModel.UpdateItem>> liveData) {
        this.updatableLiveData = liveData;
    }

    /**
     * Rebuilds the whole list: filters a new input into updatableGames, sorts, groups, builds
     * rows, sends the change event, fetches the special package if it is missing, then posts the
     * rows.
     */
    public final void postUpdatableGames(@NotNull List<GameUpdateEntity> updatableList) {
        boolean found = false;
        // areEqual compares the lists by contents, so passing updatableGames itself or an equal
        // list skips the filter; this also keeps clear() below from emptying the very list being
        // iterated.
        if (!Intrinsics.areEqual(this.updatableGames, updatableList)) {
            this.updatableGames.clear();
            for (GameUpdateEntity entity : updatableList) {
                // Keeps non-null entries that are not filtered out and are shown at the only_index
                // plugin location.
                if (entity != null && !entity.isFiltered() && entity.isShowPlugin(PluginLocation.only_index)) {
                    String platformName = PlatformManager.getInstance(this.getApplication()).getPlatformName(entity.getPlatform());
                    // A platform name is attached only when it is non-empty and differs from the
                    // fixed platform label.
                    if (platformName != null && platformName.length() != 0 && !Intrinsics.areEqual("\u5b98\u65b9\u7248", platformName)) {
                        entity.setPlatformName(platformName);
                    }

                    // The pluggable flag comes from an existing download task with the same URL
                    // and is false when there is none.
                    DownloadEntity download = this.getGameDownloadManager().getTaskByUrl(entity.getUrl());
                    entity.setPluggable(download != null && download.isPluggable());
                    this.updatableGames.add(entity);
                }
            }
        }

        // Order matters: grouping follows the sorted order, and buildUpdateItems refills
        // downloadingGames, whose size the event below reports.
        this.sortUpdatableGames(this.updatableGames);
        this.matchedUpdateGroups = this.groupUpdatesByPackage(this.updatableGames);
        this.updatableItems = this.buildUpdateItems(this.matchedUpdateGroups);
        if (!this.updatableGames.isEmpty()) {
            // Sent only for a non-empty list; the third argument is how many main-section updates
            // are ready to download.
            EventBus.getDefault().post(new EBDownloadChanged("update", 0, this.getDownloadingGames().size()));
        }

        // Checked after building, against the filtered list.
        if (this.specialPackageName.length() > 0) {
            for (GameUpdateEntity entity : this.updatableGames) {
                if (Intrinsics.areEqual(entity.getPackageName(), this.specialPackageName)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                this.fetchGameByPackage(this.specialPackageName);
            }
        }

        // postValue can be called off the main thread; observers receive the latest value once
        // LiveData delivers it on the main thread.
        this.itemsLiveData.postValue(this.updatableItems);
    }

    /**
     * Reads a size written as a number followed by M as megabytes and returns bytes: 12.5M gives
     * 12.5 × 1024 × 1024 = 13107200. Text without an M counts as 0, and a non-numeric part before
     * the last M makes Float.parseFloat throw NumberFormatException.
     */
    public final long parseSizeToBytes(String sizeText) {
        // Searches backwards from the last character, so in 100MB the M at index 3 is found and
        // 100 is parsed.
        int mIndex = StringsKt.lastIndexOf(sizeText, "M", StringsKt.getLastIndex(sizeText), false);
        if (mIndex != -1) {
            String sizeNumber = sizeText.substring(0, mIndex);
            float sizeInMb = Float.parseFloat(sizeNumber);
            float unit = 1024;
            return (long) (sizeInMb * unit * unit);
        }
        return 0L;
    }

    /**
     * Sorts in place; Collections.sort is stable, so entries the comparator calls equal keep their
     * incoming order.
     */
    public final void sortUpdatableGames(List<GameUpdateEntity> list) {
        // Any throwable from the sort is caught and dropped, so posting goes on with the list as
        // the sort left it.
        try {
            // The assistant itself goes first, pluggable or special updates go last
            Collections.sort(list, (entity, other) -> {
                // An exact name match on the second entry moves that entry ahead, while the first
                // entry moves ahead when its name merely contains the label.
                if (Intrinsics.areEqual("\u5149\u73af\u52a9\u624b", other != null ? other.getName() : null)) {
                    return 1;
                }

                String gameName;
                if (entity != null && (gameName = entity.getName()) != null
                        && StringsKt.contains(gameName, "\u5149\u73af\u52a9\u624b", false)) {
                    return -1;
                }

                if (!this.isSpecialUpdateEntity(entity) && this.isSpecialUpdateEntity(other)) {
                    return -1;
                }

                if (this.isSpecialUpdateEntity(entity) && !this.isSpecialUpdateEntity(other)) {
                    return 1;
                }

                return 0;
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Special entries are suppressed for the whole package in the suppressed store, others get a
     * preference flag for this update version only; groupUpdatesByPackage reads both, and both
     * only empty a package's alternatives there.
     */
    public final void ignoreUpdate(@NotNull String packageName, @NotNull String currentUpdatableVersion, boolean isSpecial) {
        if (isSpecial) {
            this.getSuppressedUpdateHelper().addRecord(packageName);
        } else {
            PreferenceHelper.putBoolean("temporary_suppressed_update_prefix_" + packageName + currentUpdatableVersion, true);
        }

        this.postUpdatableGames(this.updatableGames);
    }

    /**
     * Flips the flag and rebuilds; the ignored count row shows in both states.
     */
    public final void toggleShowIgnoredUpdates() {
        this.showIgnoredUpdates = !this.showIgnoredUpdates;
        this.postUpdatableGames(this.updatableGames);
    }

    /**
     * An absent entry counts as collapsed, so the first toggle expands the package.
     */
    public final void toggleExpanded(@NotNull String packageName) {
        HashMap<String, Boolean> expandedStates = this.getExpandedStates();
        Boolean expanded = this.getExpandedStates().get(packageName);
        expandedStates.put(packageName, !(expanded == null ? Boolean.FALSE : expanded));
        this.postUpdatableGames(this.updatableGames);
    }

    /**
     * Sorts groups into four sections laid out in this order: main updates under a count and size
     * header, groups whose match is already at its update version under a title row, ignored
     * groups, and third-party groups whose match is pluggable. It also resets downloadingGames and
     * thirdPartyUpdates.
     */
    public final ArrayList<UpdatableGameViewModel.UpdateItem> buildUpdateItems(ArrayList<UpdatableGameViewModel.UpdateGroup> groups) {
        ArrayList<UpdatableGameViewModel.UpdateItem> updateEntities = new ArrayList<>();
        ArrayList<UpdatableGameViewModel.UpdateGroup> updatableGroups = new ArrayList<>();
        ArrayList<UpdatableGameViewModel.UpdateGroup> pluggableList = new ArrayList<>();
        ArrayList<UpdatableGameViewModel.UpdateGroup> ignoredList = new ArrayList<>();
        ArrayList<UpdatableGameViewModel.UpdateGroup> mergedList = new ArrayList<>();
        ArrayList<String> ignoredUpdates = this.getIgnoredUpdateHelper().getRecords();
        // Cleared first so it mirrors the main section of this run only.
        this.getDownloadingGames().clear();

        for (UpdatableGameViewModel.UpdateGroup group : groups) {
            String packageName = group.getMatchedUpdate().getPackageName();
            String versionName = group.getMatchedUpdate().getVersion();
            String targetVersionName = group.getMatchedUpdate().getUpdateVersion();
            // Installed id as in grouping, used for the repository's local version check.
            String installedId = PackageUtils.isPackageInstalled(this.getApplication(), packageName) ? (String) PackageUtils.getGhId(packageName) : null;
            // Ignored is tested first, so an ignored group never counts as third-party or joins
            // downloadingGames.
            if (ignoredUpdates != null && ignoredUpdates.contains(packageName + versionName)) {
                ignoredList.add(group);
                continue;
            }

            // A match already at its update version, with no local version match and not special,
            // goes to the other-version section.
            if (Intrinsics.areEqual(group.getMatchedUpdate().getVersion(), targetVersionName)
                    && !UpdatableGameRepository.INSTANCE.isLocalVersionMatched(installedId, packageName, false)
                    && !this.isSpecialUpdateEntity(group.getMatchedUpdate()) && !group.getMatchedUpdate().isPluggable()) {
                pluggableList.add(group);
                continue;
            }

            // Remaining pluggable matches go to the third-party section; everything else is a main
            // update.
            if (group.getMatchedUpdate().isPluggable()) {
                mergedList.add(group);
                continue;
            }

            updatableGroups.add(group);
        }

        this.thirdPartyUpdates = !mergedList.isEmpty();
        if (!updatableGroups.isEmpty()) {
            long totalSize = 0L;
            ArrayList<String> downloadUrls = new ArrayList<>();
            // Each main group with alternatives becomes an entry row, a toggle row and, when
            // expanded, one row per alternative plus a blue spacer; a group without alternatives
            // becomes one entry row.
            int gameCounts = updatableGroups.size();
            for (UpdatableGameViewModel.UpdateGroup group : updatableGroups) {
                UpdatableGameViewModel.UpdateItem prevItem = CollectionsKt.lastOrNull(updateEntities);
                UpdatableGameViewModel.UpdateItem lastItem = CollectionsKt.lastOrNull(updateEntities);
                // prevItem and lastItem are the same row. A white spacer goes in when that row is
                // a toggle (expanded set) or an alternative (updateEntry set); since alternatives
                // are always followed by a blue spacer, this happens after a collapsed group with
                // alternatives.
                if ((prevItem != null ? prevItem.isExpanded() : null) != null || (lastItem != null ? lastItem.getUpdateEntry() : null) != null) {
                    // Mask 8190 sets every default bit except the lowest, so only style survives:
                    // a plain spacer row.
                    updateEntities.add(new UpdatableGameViewModel.UpdateItem("white", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
                }

                if (!group.getMismatchedUpdates().isEmpty()) {
                    // The group's match goes in the mismatchedUpdate slot (mask 8159 keeps only
                    // that field), marking an entry that has alternatives.
                    updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, group.getMatchedUpdate(), null, null, null, null, null, false, null, 8159, null));
                    String updateVersion = group.getMatchedUpdate().getUpdateVersion();
                    // Mask 6399 keeps expanded, packageName and versionName, which makes the
                    // toggle row; a missing update version becomes an empty string.
                    UpdatableGameViewModel.UpdateItem item = new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, null, null,
                            Boolean.valueOf(Intrinsics.areEqual(this.getExpandedStates().get(group.getMatchedUpdate().getPackageName()), Boolean.TRUE)),
                            group.getMatchedUpdate().getPackageName(), updateVersion == null ? "" : updateVersion, false, null, 6399, null);
                    updateEntities.add(item);
                    if (Intrinsics.areEqual(this.getExpandedStates().get(group.getMatchedUpdate().getPackageName()), Boolean.TRUE)) {
                        for (GameUpdateEntity entity : group.getMismatchedUpdates()) {
                            // Mask 8063 keeps only updateEntry: one row per alternative.
                            updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, null, entity, null, null, null, false, null, 8063, null));
                        }
                        updateEntities.add(new UpdatableGameViewModel.UpdateItem("blue", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
                    }
                } else {
                    // Mask 8175 keeps only matchedUpdate: an entry without alternatives.
                    updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, group.getMatchedUpdate(), null, null, null, null, null, null, false, null, 8175, null));
                }

                // Only main-section matches are queued for startAllDownloads and summed into the
                // header size.
                this.getDownloadingGames().add(group.getMatchedUpdate());
                String sizeText = group.getMatchedUpdate().getSize();
                if (sizeText == null) {
                    // A missing size counts as 0M, which parses to 0 bytes.
                    sizeText = "0M";
                }
                totalSize += this.parseSizeToBytes(sizeText);
                String url = group.getMatchedUpdate().getUrl();
                if (url == null) {
                    // A missing URL is looked up as the empty string.
                    url = "";
                }
                downloadUrls.add(url);
            }

            String updateStatus = this.getUpdateStatusText(downloadUrls);
            // Header with the game count and the total size, formatted and stripped of spaces;
            // mask 2045 keeps title, showDivider (true) and updateText (the status). It is
            // inserted at index 0 after the loop because the total is known only then.
            updateEntities.add(0, new UpdatableGameViewModel.UpdateItem(null,
                    gameCounts + "\u4e2a\u6e38\u620f\u53ef\u66f4\u65b0\uff0c\u5171"
                    + StringsKt.replace(app.extensions.ExtensionsKt.formatFileSize(totalSize), " ", "", false),
                    null, null, null, null, null, null, null, null, null, true, updateStatus, 2045, null));
            // Inserted at 0 after the header, so the final order is grey spacer, header, then the
            // group rows.
            updateEntities.add(0, new UpdatableGameViewModel.UpdateItem("grey", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
        }

        if (!pluggableList.isEmpty()) {
            // A leading white spacer only when rows precede this section.
            if (updateEntities.size() != 0) {
                updateEntities.add(new UpdatableGameViewModel.UpdateItem("white", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
            }

            updateEntities.add(new UpdatableGameViewModel.UpdateItem("grey", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
            // Section title row; mask 8189 keeps only title.
            updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, "\u4ee5\u4e0b\u6e38\u620f\u6709\u5176\u4ed6\u7248\u672c\u53ef\u4ee5\u66f4\u65b0", null, null, null, null, null, null, null, null, null, false, null, 8189, null));
            for (UpdatableGameViewModel.UpdateGroup group : pluggableList) {
                if (!group.getMismatchedUpdates().isEmpty()) {
                    updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, group.getMatchedUpdate(), null, null, null, null, null, false, null, 8159, null));
                    String updateVersion = group.getMatchedUpdate().getUpdateVersion();
                    UpdatableGameViewModel.UpdateItem item = new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, null, null,
                            Boolean.valueOf(Intrinsics.areEqual(this.getExpandedStates().get(group.getMatchedUpdate().getPackageName()), Boolean.TRUE)),
                            group.getMatchedUpdate().getPackageName(), updateVersion == null ? "" : updateVersion, false, null, 6399, null);
                    updateEntities.add(item);
                    if (Intrinsics.areEqual(this.getExpandedStates().get(group.getMatchedUpdate().getPackageName()), Boolean.TRUE)) {
                        for (GameUpdateEntity entity : group.getMismatchedUpdates()) {
                            updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, null, entity, null, null, null, false, null, 8063, null));
                        }
                        updateEntities.add(new UpdatableGameViewModel.UpdateItem("blue", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
                    }
                    continue;
                }

                updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, group.getMatchedUpdate(), null, null, null, null, null, null, false, null, 8175, null));
            }

            // Closing white spacer for this section.
            updateEntities.add(new UpdatableGameViewModel.UpdateItem("white", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
        }

        if (!ignoredList.isEmpty()) {
            updateEntities.add(new UpdatableGameViewModel.UpdateItem("white", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
            updateEntities.add(new UpdatableGameViewModel.UpdateItem("grey", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
            // Count row kept in subtitle (mask 8187), shown whether or not the ignored groups are
            // listed.
            updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, ignoredList.size() + "\u4e2a\u6e38\u620f\u5df2\u5ffd\u7565\u66f4\u65b0", null, null, null, null, null, null, null, null, false, null, 8187, null));
            if (this.showIgnoredUpdates) {
                for (UpdatableGameViewModel.UpdateGroup group : ignoredList) {
                    // Mask 8127 keeps only ignoredUpdate; ignored groups show just their match,
                    // without alternatives.
                    updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, group.getMatchedUpdate(), null, null, null, null, false, null, 8127, null));
                }
            }
        }

        if (!mergedList.isEmpty()) {
            if (updateEntities.size() != 0) {
                updateEntities.add(new UpdatableGameViewModel.UpdateItem("white", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
            }

            // Third-party heading kept in footer (mask 8183); the groups below use the same entry,
            // toggle and alternative rows as the main section.
            updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, "\u4ee5\u4e0b\u6e38\u620f\u4e0b\u8f7d\u8d44\u6e90\u7531\u7b2c\u4e09\u65b9\u63d0\u4f9b", null, null, null, null, null, null, null, false, null, 8183, null));
            for (UpdatableGameViewModel.UpdateGroup group : mergedList) {
                if (!group.getMismatchedUpdates().isEmpty()) {
                    updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, group.getMatchedUpdate(), null, null, null, null, null, false, null, 8159, null));
                    String updateVersion = group.getMatchedUpdate().getUpdateVersion();
                    UpdatableGameViewModel.UpdateItem item = new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, null, null,
                            Boolean.valueOf(Intrinsics.areEqual(this.getExpandedStates().get(group.getMatchedUpdate().getPackageName()), Boolean.TRUE)),
                            group.getMatchedUpdate().getPackageName(), updateVersion == null ? "" : updateVersion, false, null, 6399, null);
                    updateEntities.add(item);
                    if (Intrinsics.areEqual(this.getExpandedStates().get(group.getMatchedUpdate().getPackageName()), Boolean.TRUE)) {
                        for (GameUpdateEntity entity : group.getMismatchedUpdates()) {
                            updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, null, null, null, entity, null, null, null, false, null, 8063, null));
                        }
                        updateEntities.add(new UpdatableGameViewModel.UpdateItem("blue", null, null, null, null, null, null, null, null, null, null, false, null, 8190, null));
                    }
                    continue;
                }

                updateEntities.add(new UpdatableGameViewModel.UpdateItem(null, null, null, null, group.getMatchedUpdate(), null, null, null, null, null, null, false, null, 8175, null));
            }
        }

        return updateEntities;
    }

    /**
     * Removes the package + version key that suppressUpdate wrote; the group returns to its
     * section on the re-post.
     */
    public final void unsuppressUpdate(@NotNull String packageName, @NotNull String versionName) {
        this.getIgnoredUpdateHelper().removeRecord(packageName + versionName);
        this.postUpdatableGames(this.updatableGames);
    }

    /**
     * Builds a DownloadEntity from one update, hands it to the download manager and reports the
     * start to analytics; with isAppend the task is only subscribed, otherwise the update is
     * written to history and added as a new task.
     */
    public final void startDownload(@NotNull GameUpdateEntity update, boolean isAppend) {
        // One generated name serves as the file name in the path and as the download_id meta
        // value.
        String downloadId = PackageInstaller.generateFileName(update.getName());
        DownloadEntity down = new DownloadEntity();
        down.setGameId(update.getId());
        down.setUrl(update.getUrl());
        down.setName(update.getName());
        down.setPath(PackageInstaller.getDownloadPath(downloadId, update.getFormat()));
        down.setETag(update.getEtag());
        down.setIcon(update.getIcon());
        down.setPlatform(update.getPlatform());
        down.setPackageName(update.getPackageName());
        down.setVersionName(update.getVersion());
        down.setPluginDesc(update.getPluginDesc());
        ExtensionsKt.putMetaValue(down, "raw_game_icon", update.getRawIcon());
        ExtensionsKt.putMetaValue(down, "game_icon_subscript", update.getIconSubscript());
        ExtensionsKt.putMetaValue(down, "download_id", downloadId);
        ExtensionsKt.putMetaValue(down, "apk_md5", update.getApkMd5());
        ExtensionsKt.putMetaValue(down, "game_name", update.getName());
        ExtensionsKt.putMetaValue(down, "game_category_in_chinese", update.getCategoryName());
        ExtensionsKt.putMetaValue(down, "download_status_in_chinese", update.getDownloadStatusName());
        String category = update.getCategory();
        String emptyText = "";
        // The category key is written a second time through the tracking extension, here with the
        // raw category, or an empty string when it is missing.
        app.tracking.ExtensionsKt.setMetaValue(down, "game_category_in_chinese", category == null ? "" : category);
        if (update.isModded()) {
            ExtensionsKt.putMetaValue(down, "extra_is_modded_game", "true");
        }

        IconFloat iconFloat = update.getIconFloat();
        LinkEntity linkEntity = null;
        // Float texts and color are stored only when the update has an icon float.
        if (iconFloat != null) {
            IconFloat topFloat = update.getIconFloat();
            ExtensionsKt.putMetaValue(down, "game_icon_float_top", topFloat != null ? topFloat.getUpperLeftText() : null);
            IconFloat topColorFloat = update.getIconFloat();
            ExtensionsKt.putMetaValue(down, "game_icon_float_top_color", topColorFloat != null ? topColorFloat.getUpperLeftColor() : null);
            IconFloat bottomFloat = update.getIconFloat();
            ExtensionsKt.putMetaValue(down, "game_icon_float_bottom", bottomFloat != null ? bottomFloat.getBottomText() : null);
        }

        // Any platform name other than the fixed platform label marks the task as a plugin.
        if (!Intrinsics.areEqual("\u5b98\u65b9\u7248", PlatformManager.getInstance(this.getApplication()).getPlatformName(update.getPlatform()))) {
            down.setPlugin(true);
        }

        // A task gets either the pluggable flag or the update flag, never both.
        if (update.isPluggable()) {
            down.setPluggable(true);
        } else {
            down.setUpdate(true);
        }

        // Exposure type from the flags: pluggable gives PLUGIN_DOWNLOAD, else plugin gives
        // PLUGIN_UPDATE, else UPDATE.
        ExposureUtils.DownloadType exposureType = down.isPluggable() ? ExposureUtils.DownloadType.PLUGIN_DOWNLOAD
                : down.isPlugin() ? ExposureUtils.DownloadType.PLUGIN_UPDATE : ExposureUtils.DownloadType.UPDATE;

        // A minimal GameEntity carries id, name, version and recommend type into the download
        // event.
        GameEntity gameEntity = new GameEntity(update.getId(), update.getName());
        String versionName = update.getVersion();
        gameEntity.setGameVersion(versionName == null ? "" : versionName);
        // The update's recommendation id goes in as the game's recommend type, which the event
        // reports.
        String recommendId = update.getRecommendId();
        gameEntity.setRecommendType(recommendId == null ? "" : recommendId);
        ExposureEvent exposureEvent = ExposureUtils.buildDownloadEvent(gameEntity, update.getPlatform(), null, exposureType);
        // The event is stored on the task as JSON.
        down.setExposureTrace(GsonHelper.toJson(exposureEvent));
        down.setEntrance(this.entrance + "+(\u4e0b\u8f7d\u7ba1\u7406:\u6e38\u620f\u66f4\u65b0)");
        down.setLocation("\u6e38\u620f\u66f4\u65b0:\u5217\u8868");
        Iterable<TagStyleEntity> tags = update.getTagStyle();
        ArrayList<String> tagNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (TagStyleEntity tag : tags) {
            tagNames.add(tag.getNameOrEmpty());
        }

        down.setTags(tagNames);
        String gameName = update.getName();
        // A name containing the same fixed name label the sort uses makes the manager rebuild its
        // name index before the task is added.
        if (gameName != null && StringsKt.contains(gameName, "\u5149\u73af\u52a9\u624b", false)) {
            DownloadManager.getManager().rebuildNameIndex();
        }

        if (isAppend) {
            DownloadManager.getManager().subscribeTask(down);
        } else {
            HistoryHelper.insertGameUpdateEntity(update);
            DownloadManager.getManager().addTaskLegacy(down);
        }

        AnalyticsTracker.trackDownload(this.getApplication(), down, "\u5f00\u59cb");
        // Push context comes from the app cache: a message id that is not a String and a missing
        // link both fall back to empty strings.
        Object messageIdData = HaloApp.getCache("push_message_id", false);
        CharSequence messageId;
        if (messageIdData instanceof String) {
            messageId = (String) messageIdData;
        } else {
            messageId = null;
        }

        if (messageId == null) {
            messageId = "";
        }

        Object linkData = HaloApp.getCache("push_link_entity", false);
        if (linkData instanceof LinkEntity) {
            linkEntity = (LinkEntity) linkData;
        }

        String linkId;
        if (linkEntity == null || (linkId = linkEntity.getLink()) == null) {
            linkId = "";
        }

        // The start counts as coming from a push whenever a message id is present.
        boolean isFromPush = messageId.length() > 0;
        // Fifteen pairs laid out as key then value, so index 0 holds the key game_id and index 1
        // its value; all 30 slots are filled, so another pair needs a larger array.
        Object[] properties = new Object[30];
        properties[0] = "game_id";
        properties[1] = update.getId();
        properties[2] = "game_name";
        String trackedGameName = update.getName();
        properties[3] = trackedGameName != null ? trackedGameName : emptyText;
        properties[4] = "game_type";
        properties[5] = update.getCategoryName();
        properties[6] = "game_label";
        // Tags joined with commas and no length limit.
        properties[7] = CollectionsKt.joinToString(tagNames, ",", "", "", -1, "...", null);
        properties[8] = "page_name";
        // Page fields describe the top and previous pages at the moment of the call.
        properties[9] = GlobalActivityState.getTopPage().getPageName();
        properties[10] = "page_id";
        properties[11] = GlobalActivityState.getTopPage().getPageId();
        properties[12] = "page_business_id";
        properties[13] = GlobalActivityState.getTopPage().getPageBusinessId();
        properties[14] = "last_page_name";
        properties[15] = GlobalActivityState.getPreviousPage().getPageName();
        properties[16] = "last_page_id";
        properties[17] = GlobalActivityState.getPreviousPage().getPageId();
        properties[18] = "last_page_business_id";
        properties[19] = GlobalActivityState.getPreviousPage().getPageBusinessId();
        properties[20] = "download_status";
        properties[21] = update.getDownloadStatusName();
        properties[22] = "download_type";
        properties[23] = "\u672c\u5730\u4e0b\u8f7d";
        properties[24] = "is_from_push_notifications";
        properties[25] = isFromPush;
        properties[26] = "message_id";
        properties[27] = messageId;
        properties[28] = "link_id";
        properties[29] = linkId;
        SensorsBridge.trackWithExposureSources("DownloadProcessBegin", exposureEvent.getSource(), properties);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Creates the view model with the application from HaloApp and the package name and entrance
     * given here.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public String specialPackageName;
        @NotNull
        public String entrance;

        public Factory(@NotNull String mSpecialPackageName, @NotNull String mEntrance) {
            super();
            this.specialPackageName = mSpecialPackageName;
            this.entrance = mEntrance;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            String specialPackageName = this.specialPackageName;
            String entrance = this.entrance;
            return (T) new UpdatableGameViewModel(application, specialPackageName, entrance);
        }
    }

    /**
     * Record store for package + version keys from suppressUpdate, kept under ignored_update.
     */
    public static final class IgnoredUpdateHelper extends PrefsRecordStore {
        @Override
        @NotNull
        public String getKey() {
            return "ignored_update";
        }
    }

    /**
     * One package's result: the chosen matched update and alternatives that differ from the
     * installed version, set by groupUpdatesByPackage and read by buildUpdateItems.
     */
    public static final class UpdateGroup {
        @NotNull
        public GameUpdateEntity matchedUpdate;
        @NotNull
        public ArrayList<GameUpdateEntity> mismatchedUpdates;

        public UpdateGroup(@NotNull GameUpdateEntity matchedVersionUpdate, @NotNull ArrayList<GameUpdateEntity> mismatchedVersionUpdateList) {
            this.matchedUpdate = matchedVersionUpdate;
            this.mismatchedUpdates = mismatchedVersionUpdateList;
        }

        @NotNull
        public final GameUpdateEntity getMatchedUpdate() {
            return this.matchedUpdate;
        }

        @NotNull
        public final ArrayList<GameUpdateEntity> getMismatchedUpdates() {
            return this.mismatchedUpdates;
        }

        public final void setMatchedUpdate(@NotNull GameUpdateEntity matchedUpdate) {
            this.matchedUpdate = matchedUpdate;
        }

        public final void setMismatchedUpdates(@NotNull ArrayList<GameUpdateEntity> mismatchedUpdates) {
            this.mismatchedUpdates = mismatchedUpdates;
        }
    }

    /**
     * Record store for whole-package suppressions from ignoreUpdate, kept under suppressed_update.
     */
    public static final class SuppressedUpdateHelper extends PrefsRecordStore {
        @Override
        @NotNull
        public String getKey() {
            return "suppressed_update";
        }
    }

    /**
     * One list row; which fields are set decides its kind: style for a spacer, title for a header
     * (with showDivider and updateText on the main header), subtitle for the ignored count, footer
     * for the third-party heading, and an update field or expanded for entry, alternative or
     * toggle rows.
     */
    public static final class UpdateItem {
        @Nullable
        public String style;
        @Nullable
        public String title;
        @Nullable
        public String subtitle;
        @Nullable
        public String footer;
        /**
         * Entry row for a group without alternatives.
         */
        @Nullable
        public GameUpdateEntity matchedUpdate;
        /**
         * Holds the group's match when that group has alternatives.
         */
        @Nullable
        public GameUpdateEntity mismatchedUpdate;
        @Nullable
        public GameUpdateEntity ignoredUpdate;
        /**
         * One alternative, present only while its package is expanded.
         */
        @Nullable
        public GameUpdateEntity updateEntry;
        /**
         * Non-null only on toggle rows, which also carry packageName and versionName.
         */
        @Nullable
        public Boolean expanded;
        @NotNull
        public String packageName;
        @NotNull
        public String versionName;
        public boolean showDivider;
        @NotNull
        public String updateText;

        public UpdateItem(@Nullable String style, @Nullable String title, @Nullable String subtitle, @Nullable String footer, @Nullable GameUpdateEntity matchedUpdate, @Nullable GameUpdateEntity mismatchedUpdate, @Nullable GameUpdateEntity ignoredUpdate, @Nullable GameUpdateEntity updateEntry, @Nullable Boolean expanded, @NotNull String miscPackageName, @NotNull String miscVersion, boolean showDivider, @NotNull String miscUpdateText) {
            this.style = style;
            this.title = title;
            this.subtitle = subtitle;
            this.footer = footer;
            this.matchedUpdate = matchedUpdate;
            this.mismatchedUpdate = mismatchedUpdate;
            this.ignoredUpdate = ignoredUpdate;
            this.updateEntry = updateEntry;
            this.expanded = expanded;
            this.packageName = miscPackageName;
            this.versionName = miscVersion;
            this.showDivider = showDivider;
            this.updateText = miscUpdateText;
        }

        @Nullable
        public final String getStyle() {
            return this.style;
        }

        public final void setStyle(@Nullable String style) {
            this.style = style;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getSubtitle() {
            return this.subtitle;
        }

        public final void setSubtitle(@Nullable String subtitle) {
            this.subtitle = subtitle;
        }

        @Nullable
        public final String getFooter() {
            return this.footer;
        }

        public final void setFooter(@Nullable String footer) {
            this.footer = footer;
        }

        @Nullable
        public final GameUpdateEntity getMatchedUpdateEntity() {
            return this.matchedUpdate;
        }

        public final void setMatchedUpdateEntity(@Nullable GameUpdateEntity matchedUpdate) {
            this.matchedUpdate = matchedUpdate;
        }

        @Nullable
        public final GameUpdateEntity getMismatchedUpdateEntity() {
            return this.mismatchedUpdate;
        }

        public final void setMismatchedUpdateEntity(@Nullable GameUpdateEntity mismatchedUpdate) {
            this.mismatchedUpdate = mismatchedUpdate;
        }

        @Nullable
        public final GameUpdateEntity getIgnoredUpdate() {
            return this.ignoredUpdate;
        }

        public final void setIgnoredUpdate(@Nullable GameUpdateEntity ignoredUpdate) {
            this.ignoredUpdate = ignoredUpdate;
        }

        @Nullable
        public final GameUpdateEntity getUpdateEntry() {
            return this.updateEntry;
        }

        public final void setUpdateEntry(@Nullable GameUpdateEntity updateEntry) {
            this.updateEntry = updateEntry;
        }

        @Nullable
        public final Boolean isExpanded() {
            return this.expanded;
        }

        public final void setExpanded(@Nullable Boolean expanded) {
            this.expanded = expanded;
        }

        @NotNull
        public final String getPackageName() {
            return this.packageName;
        }

        public final void setPackageName(@NotNull String packageName) {
            this.packageName = packageName;
        }

        @NotNull
        public final String getVersionName() {
            return this.versionName;
        }

        public final void setVersionName(@NotNull String versionName) {
            this.versionName = versionName;
        }

        public final boolean isShowDivider() {
            return this.showDivider;
        }

        public final void setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
        }

        @NotNull
        public final String getUpdateText() {
            return this.updateText;
        }

        public final void setUpdateText(@NotNull String updateText) {
            this.updateText = updateText;
        }

        // Each bit of mask marks an argument that falls back to its default value
        public UpdateItem(String style, String title, String subtitle, String footer, GameUpdateEntity matchedUpdate,
                GameUpdateEntity mismatchedUpdate, GameUpdateEntity ignoredUpdate, GameUpdateEntity updateEntry,
                Boolean expanded, String miscPackageName, String miscVersion, boolean showDivider,
                String miscUpdateText, int mask, DefaultConstructorMarker marker) {
            // Example: mask 8175 is 0x1FEF, so only bit 0x10 is clear and matchedUpdate is kept
            // while every other argument is replaced by its default.
            this((mask & 1) != 0 ? null : style, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : subtitle,
                    (mask & 8) != 0 ? null : footer, (mask & 0x10) != 0 ? null : matchedUpdate,
                    (mask & 0x20) != 0 ? null : mismatchedUpdate, (mask & 0x40) != 0 ? null : ignoredUpdate,
                    (mask & 0x80) != 0 ? null : updateEntry, (mask & 0x100) == 0 ? expanded : null,
                    (mask & 0x200) != 0 ? "" : miscPackageName, (mask & 0x400) != 0 ? "" : miscVersion,
                    (mask & 0x800) != 0 ? false : showDivider, (mask & 0x1000) == 0 ? miscUpdateText : "");
        }

        /**
         * Mask 8191 sets all thirteen bits, so every field takes its default: null, empty string
         * or false.
         */
        public UpdateItem() {
            this(null, null, null, null, null, null, null, null, null, null, null, false, null, 8191, null);
        }
    }
}
