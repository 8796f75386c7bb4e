/*
 * Builds the ordered row list for one game's download dialog and publishes it through LiveData.
 * buildItems first groups the game's apks into collection entries and inserts apk links at their
 * sort positions. It then ranks each entry through updateOrder and getPriority, splits the entries
 * into installed and other lists with shouldShowInstalled, sorts both by descending order, and
 * posts header, entry and trailing rows to itemsLiveData. allApks, installedApks, otherApks and
 * otherIndex are rebuilt on every buildItems call. The constructor loads installed package names
 * before anything else because shouldShowInstalled reads them, and when the game has a pluggable
 * collection it posts only that collection and builds no items.
 */
package download.dialog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.common.util.PackageHelper;
import app.analytics.PackageUtils;
import app.data.GameInstallCache;
import app.download4.DownloadManager;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ApkLink;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.Recommend;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.fenrovio.assistant.HaloApp;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import settings.AppSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadViewModel extends AndroidViewModel {
    /**
     * These constants equal the literals that getPriority returns, but getPriority uses the
     * literals directly, so changing a constant alone changes no ranking.
     */
    public static final int PRIORITY_DEFAULT = 1;
    public static final int PRIORITY_INSTALLED = 2;
    public static final int PRIORITY_DOWNLOADING = 3;
    public static final int PRIORITY_DOWNLOADED = 4;
    public static final int PRIORITY_UPDATE_AVAILABLE = 5;
    public static final int PRIORITY_DOWNLOADING_UPDATE = 6;
    public static final int PRIORITY_DOWNLOADED_UPDATE = 7;
    public static final int PRIORITY_INSTALLED_STANDALONE = 8;
    public static final int PRIORITY_DOWNLOADING_PLUGGABLE = 9;
    public static final int PRIORITY_DOWNLOADED_PLUGGABLE = 10;
    public static final int PRIORITY_PLACEHOLDER = 11;
    public static final int PRIORITY_RECOMMEND = 12;
    @NotNull
    public final MutableLiveData<GameCollectionEntity> collectionLiveData;
    @NotNull
    public final GameEntity gameEntity;
    @NotNull
    public final MutableLiveData<List<DownloadDialogItemData>> itemsLiveData;
    /**
     * Index in the posted items list of the OTHER section header, or -1 when there are no other
     * apks; it is reset at the start of each buildItems.
     */
    public int otherIndex;
    @NotNull
    public final MutableLiveData<Object> placeholderLiveData;
    /**
     * Package names from PackageHelper, used by shouldShowInstalled only when GameInstallCache
     * does not report a package as installed.
     */
    @Nullable
    public List<String> requestedInstalled;
    /**
     * Top-level entries after grouping: plain apks, one entry per collection group that holds the
     * group's apks, and inserted link entries.
     */
    @NotNull
    public List<ApkEntity> allApks;
    @NotNull
    public List<ApkEntity> otherApks;
    @NotNull
    public List<ApkEntity> installedApks;

    @NotNull
    public static final Companion Companion = new Companion(null);

    public DownloadViewModel(@NotNull Application application, @NotNull GameEntity gameEntity) {
        super(application);
        this.gameEntity = gameEntity;
        this.itemsLiveData = new MutableLiveData<>();
        this.collectionLiveData = new MutableLiveData<>();
        this.placeholderLiveData = new MutableLiveData<>();
        this.allApks = new ArrayList<>();
        this.installedApks = new ArrayList<>();
        this.otherApks = new ArrayList<>();
        // Starts at -1 so the value means no OTHER header until buildItems finds other apks.
        this.otherIndex = -1;
        // Must run before buildItems, because shouldShowInstalled consults requestedInstalled.
        this.loadInstalledPackages();
        // With a pluggable collection only collectionLiveData is posted; itemsLiveData stays empty
        // until buildItems is called.
        if (gameEntity.getPluggableCollection() != null) {
            this.collectionLiveData.postValue(gameEntity.getPluggableCollection());
        } else {
            this.buildItems();
        }

    }

    /**
     * Returns second minus first, so sorting puts higher orders first; for orders 12 and 3 the
     * result is 9, placing the 12 entry ahead.
     */
    public static final int compareInstalledApks(ApkEntity first, ApkEntity second) {
        return second.getOrder() - first.getOrder();
    }

    public static final int compareOtherApks(ApkEntity first, ApkEntity second) {
        return second.getOrder() - first.getOrder();
    }

    /**
     * Replaces allApks with the game's apks, pulling each apk listed in a collection's packages
     * into one group entry per collection name. The group entry is inserted at the position of its
     * first member, and apks in no collection keep their place.
     */
    public final void groupApksByCollection() {
        ArrayList<ApkEntity> apkArray = new ArrayList<>();
        ConcurrentHashMap<String, Integer> collectionMap = new ConcurrentHashMap<>();

        for (ApkEntity apk : this.gameEntity.getApk()) {
            boolean matchedCollection = false;

            for (GameCollectionEntity collectionEntity : this.gameEntity.getCollection()) {
                for (String packageName : collectionEntity.getPackagesOrEmpty()) {
                    if (Intrinsics.areEqual(packageName, apk.getPackageNameText())) {
                        // collectionMap maps a collection name to its group's index in apkArray,
                        // so later members append to the existing group and collections sharing a
                        // name share one group.
                        Integer index = collectionMap.get(collectionEntity.getNameOrEmpty());
                        if (index != null) {
                            GameCollectionEntity groupCollection = apkArray.get(index).getApkCollection();
                            if (groupCollection != null) {
                                List<ApkEntity> groupApks = groupCollection.getSaveApkEntityList();
                                if (groupApks != null) {
                                    groupApks.add(apk);
                                }
                            }
                        } else {
                            // A new group entry holds the collection, and the collection's saved
                            // apk list is replaced by a fresh list starting with this apk, so each
                            // build starts groups from scratch.
                            ApkEntity groupEntity = new ApkEntity(null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, 1073741823, null);
                            ArrayList<ApkEntity> groupApks = new ArrayList<>();
                            groupApks.add(apk);
                            collectionEntity.setSaveApkEntity(groupApks);
                            groupEntity.setApkCollection(collectionEntity);
                            apkArray.add(groupEntity);
                            collectionMap.put(collectionEntity.getNameOrEmpty(), apkArray.size() - 1);
                        }
                        matchedCollection = true;
                    }
                }
            }

            // An apk matched by any collection is not added on its own; one matched by two
            // collections appears in both groups.
            if (!matchedCollection) {
                apkArray.add(apk);
            }
        }

        this.allApks = apkArray;
    }

    /**
     * Inserts the game's apk links as entries that carry only the link. A link with a collection
     * id goes into the group whose collection id matches; a link without one goes into allApks.
     * Must run after groupApksByCollection, which creates those groups.
     */
    public final void attachApkLinks() {
        Iterable<ApkLink> apkLinks = this.gameEntity.getApkLink();
        if (apkLinks != null) {
            for (ApkLink linkEntity : apkLinks) {
                String collection = linkEntity.getCollection();
                if (collection.length() > 0) {
                    for (ApkEntity apk : this.allApks) {
                        GameCollectionEntity collectionEntity = apk.getApkCollection();
                        if (collectionEntity != null) {
                            List<ApkEntity> collectionApks = collectionEntity.getSaveApkEntityList();
                            if (collectionApks != null && Intrinsics.areEqual(collection, collectionEntity.getId())) {
                                ApkEntity apkEntity = new ApkEntity(null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, null, null, null, null, null, 1073741823, null);
                                apkEntity.setApkLink(linkEntity);
                                // The link's sort is used as the insert index when it is below the
                                // list size, otherwise the entry is appended; with a list of 3,
                                // sort 1 inserts at index 1 and sort 5 appends. Links are inserted
                                // in order, so earlier insertions shift later positions.
                                if (collectionApks.size() > linkEntity.getSort()) {
                                    collectionApks.add(linkEntity.getSort(), apkEntity);
                                } else {
                                    collectionApks.add(apkEntity);
                                }
                            }
                        }
                    }
                } else {
                    ApkEntity apkEntity = new ApkEntity(null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, 1073741823, null);
                    apkEntity.setApkLink(linkEntity);
                    if (this.allApks.size() > linkEntity.getSort()) {
                        this.allApks.add(linkEntity.getSort(), apkEntity);
                    } else {
                        this.allApks.add(apkEntity);
                    }
                }
            }
        }
    }

    public final int getOtherIndex() {
        return this.otherIndex;
    }

    public final void setOtherIndex(int otherIndex) {
        this.otherIndex = otherIndex;
    }

    /**
     * Sets the entry's order used for sorting. A group whose collection has a recommend takes that
     * recommend and so scores 12 through getPriority. Otherwise the group takes the highest
     * priority among its members along with that member's recommend. For members scoring 2, 5 and
     * 3 the group ends with order 5.
     */
    public final void updateOrder(@NotNull ApkEntity apkEntity) {
        GameCollectionEntity apkCollection = apkEntity.getApkCollection();
        if ((apkCollection != null ? apkCollection.getRecommendOrNull() : null) != null) {
            GameCollectionEntity collection = apkEntity.getApkCollection();
            apkEntity.setRecommend(collection != null ? collection.getRecommendOrNull() : null);
            apkEntity.setOrder(this.getPriority(apkEntity));
        } else {
            GameCollectionEntity collection = apkEntity.getApkCollection();
            if (collection != null) {
                List<ApkEntity> collectionApks = collection.getSaveApkEntityList();
                if (collectionApks != null) {
                    for (ApkEntity collectionApkEntity : collectionApks) {
                        int priority = this.getPriority(collectionApkEntity);
                        if (apkEntity.getOrder() < priority) {
                            apkEntity.setOrder(priority);
                            apkEntity.setRecommend(collectionApkEntity.getRecommendOrNull());
                            GameCollectionEntity currentCollection = apkEntity.getApkCollection();
                            if (currentCollection != null) {
                                currentCollection.setRecommend(collectionApkEntity.getRecommendOrNull());
                            }
                        }
                    }
                }
            }
        }

        // Covers plain APKs, ranked afresh on every run, and groups whose members never raised the order.
        if (apkEntity.getApkCollection() == null || apkEntity.getOrder() == 0) {
            apkEntity.setOrder(this.getPriority(apkEntity));
        }
    }

    /**
     * Fills requestedInstalled from the installed package names of the app context, passing flag
     * 0.
     */
    public final void loadInstalledPackages() {
        this.requestedInstalled = PackageHelper.INSTANCE.getInstalledPackageNames(HaloApp.getInstance(), 0);
    }

    @NotNull
    public final MutableLiveData<GameCollectionEntity> getCollectionLiveData() {
        return this.collectionLiveData;
    }

    @NotNull
    public final MutableLiveData<Object> getPlaceholderLiveData() {
        return this.placeholderLiveData;
    }

    @NotNull
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @NotNull
    public final MutableLiveData<List<DownloadDialogItemData>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    // Higher values are listed first
    public final int getPriority(ApkEntity apk) {
        String packageName = apk.getPackageNameText();
        if (apk.getRecommendOrNull() != null) {
            return 12;
        }
        DownloadEntity entity = DownloadManager.getManager().getTaskByUrl(apk.getUrlValue());
        if (entity == null) {
            if (GameInstallCache.isInstalled(packageName)) {
                if (PackageUtils.isStandaloneApk(apk)) {
                    return 8;
                }
                if (PackageUtils.isUpdateAvailable(apk, this.gameEntity.getId())) {
                    return 5;
                }
                if (Intrinsics.areEqual(PackageUtils.getGhId(packageName), this.gameEntity.getId())) {
                    return 2;
                }
            }
            return 1;
        }
        return entity.getStatus() == DownloadStatus.done ? entity.isPluggable() ? 10 : entity.isUpdate() ? 7 : 4
                : entity.isPluggable() ? 9 : entity.isUpdate() ? 6 : 3;
    }

    /**
     * Rebuilds every list from the game entity and posts the result with postValue, which delivers
     * it on the main thread. Building never clears collections' saved lists except through
     * regrouping, so grouping and link insertion must run before ranking.
     */
    public final void buildItems() {
        this.otherIndex = -1;
        this.allApks = new ArrayList<>();
        this.installedApks = new ArrayList<>();
        this.otherApks = new ArrayList<>();
        this.groupApksByCollection();
        this.attachApkLinks();

        // A group counts as installed when any member passes shouldShowInstalled; a plain entry is
        // checked by its own package.
        for (ApkEntity apkEntity : this.allApks) {
            this.updateOrder(apkEntity);
            boolean installed = false;
            if (apkEntity.getApkCollection() != null) {
                GameCollectionEntity collection = apkEntity.getApkCollection();
                if (collection != null) {
                    List<ApkEntity> collectionApks = collection.getSaveApkEntityList();
                    if (collectionApks != null) {
                        for (ApkEntity collectionApk : collectionApks) {
                            if (this.shouldShowInstalled(collectionApk.getPackageNameText())) {
                                installed = true;
                                break;
                            }
                        }
                    }
                }
            } else {
                installed = this.shouldShowInstalled(apkEntity.getPackageNameText());
            }

            if (installed) {
                this.installedApks.add(apkEntity);
            } else {
                this.otherApks.add(apkEntity);
            }
        }

        // For each installed group, showPluggableHint becomes true when the group has a standalone
        // member and no non-standalone member whose gh id is this game's. The flag is written on
        // reaching the last member, after every member has been counted. For members [standalone,
        // other game] it is true; for [standalone, same game] it is false.
        for (ApkEntity apk : this.installedApks) {
            if (apk.getApkCollection() != null) {
                GameCollectionEntity entity = apk.getApkCollection();
                if (entity != null) {
                    List<ApkEntity> collectionApks = entity.getSaveApkEntityList();
                    if (collectionApks != null) {
                        boolean hasStandalone = false;
                        boolean hasSameGamePackage = false;
                        for (ApkEntity subApk : collectionApks) {
                            if (PackageUtils.isStandaloneApk(subApk)) {
                                hasStandalone = true;
                            } else if (Intrinsics.areEqual(PackageUtils.getGhId(subApk.getPackageNameText()), this.gameEntity.getId())) {
                                hasSameGamePackage = true;
                            }

                            GameCollectionEntity currentCollection = apk.getApkCollection();
                            List<ApkEntity> currentApks;
                            ApkEntity lastApk;
                            if (currentCollection != null && (currentApks = currentCollection.getSaveApkEntityList()) != null) {
                                lastApk = CollectionsKt.last(currentApks);
                            } else {
                                lastApk = null;
                            }

                            if (Intrinsics.areEqual(lastApk, subApk)) {
                                GameCollectionEntity hintCollection = apk.getApkCollection();
                                if (hintCollection != null) {
                                    hintCollection.setShowPluggableHint(hasStandalone && !hasSameGamePackage);
                                }
                            }
                        }
                    }
                }
            }
        }

        kotlin.collections.CollectionsKt.sortWith(this.installedApks, (first, second) -> compareInstalledApks(first, second));
        // Recommended other entries are counted so the padding below can make their number even; 3
        // recommended entries gain one padding entry to make 4.
        int recommendCount = 0;
        for (ApkEntity otherApk : this.otherApks) {
            if (otherApk.getRecommendOrNull() != null) {
                recommendCount++;
            }
        }

        // Pads the recommended entries to an even count
        if (recommendCount % 2 != 0) {
            // The padding entry carries a Recommend and is added before sorting, so it is ordered
            // together with the real entries.
            this.otherApks.add(new ApkEntity(null, null, null, null, null, null, null, null, null, Integer.valueOf(11),
                    null, null, null, null, null, null, null, null, null, null,
                    new Recommend(null, null, 3, null), null, null, null, null, null, null, null, null, null,
                    1072692735, null));
        }

        kotlin.collections.CollectionsKt.sortWith(this.otherApks, (first, second) -> compareOtherApks(first, second));
        List<DownloadDialogItemData> items = new ArrayList<>();
        // Rows are posted in a fixed order: plugin links, installed header, installed entries,
        // other header, other entries, and one trailing row.
        List<GameEntity.PluginLink> pluginLinks = this.gameEntity.getPluginLink();
        if (!pluginLinks.isEmpty()) {
            items.add(new DownloadDialogItemData(pluginLinks, null, null, null, null, null, 62, null));
        }

        if (!this.installedApks.isEmpty()) {
            items.add(new DownloadDialogItemData(null, DownloadSection.INSTALLED, null, null, null, null, 61, null));
        }

        for (ApkEntity collectionApkEntity : this.installedApks) {
            items.add(new DownloadDialogItemData(null, null, collectionApkEntity, null, null, null, 59, null));
        }

        if (!this.otherApks.isEmpty()) {
            // Recorded before the header is added, so it is the header's index; with plugin links
            // and two installed apks it is 4.
            this.otherIndex = items.size();
            items.add(new DownloadDialogItemData(null, DownloadSection.OTHER, null, null, null, null, 61, null));
        }

        for (ApkEntity otherApkEntity : this.otherApks) {
            items.add(new DownloadDialogItemData(null, null, null, otherApkEntity, null, null, 55, null));
        }

        // The trailing row is always added, so the posted list is never empty.
        items.add(new DownloadDialogItemData(null, null, null, null, null, new Object(), 31, null));
        this.itemsLiveData.postValue(items);
    }

    /**
     * True when the package is installed, either per GameInstallCache or in requestedInstalled.
     * Its gh id must also be null or equal to this game's id, and the package must be absent from
     * getGameDownloadBlackList. A package mapped to another game's id always returns false.
     */
    public final boolean shouldShowInstalled(String packageName) {
        Object gameId = PackageUtils.getGhId(packageName);
        if (!GameInstallCache.isInstalled(packageName)) {
            List<String> installedPackages = this.requestedInstalled;
            if (installedPackages == null || !installedPackages.contains(packageName)) {
                return false;
            }
        }

        if (gameId == null || Intrinsics.areEqual(gameId, this.gameEntity.getId())) {
            SettingsEntity settingsEntity = AppSettings.loadSettings();
            List<String> whitePackages;
            boolean whiteListed = settingsEntity != null
                    && (whitePackages = settingsEntity.getGameDownloadBlackList()) != null
                    && whitePackages.contains(packageName);
            if (!whiteListed) {
                return true;
            }
        }
        return false;
    }

    /**
     * Supplies the Application and GameEntity that DownloadViewModel's constructor needs, since a
     * no-argument factory cannot.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final GameEntity gameEntity;

        public ViewModelFactory(@NotNull Application mApplication, @NotNull GameEntity gameEntity) {
            super();
            this.application = mApplication;
            this.gameEntity = gameEntity;
        }

        @NotNull
        public final Application getApplication() {
            return this.application;
        }

        @NotNull
        public final GameEntity getGameEntity() {
            return this.gameEntity;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // Always builds a DownloadViewModel whatever class is requested, with an unchecked
            // cast to T.
            return (T) new DownloadViewModel(this.application, this.gameEntity);
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
