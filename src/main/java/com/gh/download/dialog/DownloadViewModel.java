/*
 * Turns a game's apks and links into the rows of a download dialog, posted through LiveData. The
 * constructor loads the ignored-package list and then either posts the game's single collection or
 * calls buildItems. buildItems groups apks that share a collection into one wrapper entry, inserts
 * link entries, and gives each entry an order from getState. It then splits entries into installed
 * and other by isVisiblePackage, sorts each group by descending order, and flattens them with
 * header rows into the list on itemsLiveData. The apk and collection entities are changed in
 * place, so a rebuild works on the already changed collection objects.
 */
package com.gh.download.dialog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ApkLink;
import com.gh.gamecenter.feature.entity.GameCollectionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.Recommend;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.common.util.PackageUtils;
import utils.UpdateManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import downloader.DownloadManager;

import model.DownloadItem;
import model.ListStatus;

import config.ApiConfig;

import com.gh.download.DownloadEntity;
import com.gh.download.DownloadStatus;

import repository.UpdatableGameRepository;

@SourceDebugExtension("SMAP\nDownloadViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DownloadViewModel.kt\ncom/gh/download/dialog/DownloadViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,294:1\n1855#2,2:295\n1855#2:297\n1855#2,2:298\n1856#2:300\n1774#2,4:301\n1855#2,2:305\n1855#2,2:307\n1855#2,2:309\n1855#2:311\n1855#2,2:312\n1856#2:314\n*S KotlinDebug\n*F\n+ 1 DownloadViewModel.kt\ncom/gh/download/dialog/DownloadViewModel\n*L\n62#1:295,2\n85#1:297\n89#1:298,2\n85#1:300\n103#1:301,4\n120#1:305,2\n129#1:307,2\n143#1:309,2\n232#1:311\n235#1:312,2\n232#1:314\n*E\n")
public final class DownloadViewModel extends AndroidViewModel {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Values stored as an entry's order by updateApkState; both comparators sort larger values
     * first, so an entry with a link (12) comes before a plain default entry (1).
     */
    public static final int STATE_APK_LINK = 12;
    public static final int STATE_PLACEHOLDER = 11;
    public static final int STATE_PLUGGABLE_DOWNLOADED = 10;
    public static final int STATE_PLUGGABLE_DOWNLOADING = 9;
    public static final int STATE_SPECIAL = 8;
    public static final int STATE_UPDATE_DOWNLOADED = 7;
    public static final int STATE_UPDATE_DOWNLOADING = 6;
    public static final int STATE_SAME_SIGNATURE = 5;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_MATCHING_SIGNATURE = 2;
    public static final int STATE_DEFAULT = 1;

    /**
     * Source of apks, collections, links, plugin links and the signature that installed packages
     * are compared against.
     */
    @NotNull
    public final GameEntity gameEntity;

    /**
     * Receives the flattened row list built at the end of buildItems.
     */
    @NotNull
    public final MutableLiveData<List<DownloadItem>> itemsLiveData;

    /**
     * Set only by the constructor, and only when the game has a single game collection; in that
     * case no rows are built.
     */
    @NotNull
    public final MutableLiveData<GameCollectionEntity> collectionLiveData;

    @NotNull
    public final MutableLiveData<Object> extraLiveData;

    /**
     * Top-level entries after grouping and link insertion: plain apks, collection wrappers and
     * link entries.
     */
    @NotNull
    public List<ApkEntity> apkList;

    /**
     * Entries for which isVisiblePackage held, for the entry itself or for at least one apk in its
     * collection.
     */
    @NotNull
    public List<ApkEntity> installedApks;

    /**
     * Every top-level entry that is not in installedApks, plus an optional padding entry.
     */
    @NotNull
    public List<ApkEntity> otherApks;

    /**
     * Read by isVisiblePackage: a non-updatable package is visible only if it is in this list.
     */
    @Nullable
    public List<String> ignoredPackages;
    /**
     * Row index of the OTHER header in the posted list; starts at -1 and is set only when
     * otherApks is non-empty.
     */
    public int otherStartIndex;

    /**
     * Passes the application and game into the view model, since the default no-argument factory
     * cannot supply them.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final GameEntity gameEntity;

        @NotNull
        public final Application mApplication;

        public Factory(@NotNull Application mApplication, @NotNull GameEntity gameEntity) {
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            this.mApplication = mApplication;
            this.gameEntity = gameEntity;
        }

        @NotNull
        public final GameEntity getGameEntity() {
            return this.gameEntity;
        }

        @NotNull
        public final Application getMApplication() {
            return this.mApplication;
        }

        @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new DownloadViewModel(this.mApplication, this.gameEntity);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Rows are built right away, so observers get the posted value as soon as they subscribe.
     */
    public DownloadViewModel(@NotNull Application application, @NotNull GameEntity gameEntity) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.gameEntity = gameEntity;
        this.itemsLiveData = new MutableLiveData<>();
        this.collectionLiveData = new MutableLiveData<>();
        this.extraLiveData = new MutableLiveData<>();
        this.apkList = new ArrayList();
        this.installedApks = new ArrayList();
        this.otherApks = new ArrayList();
        this.otherStartIndex = -1;
        // Must come before buildItems, because isVisiblePackage reads ignoredPackages while the
        // entries are classified.
        loadIgnoredPackages();
        // A game with a game collection skips the apk rows entirely, so itemsLiveData stays empty
        // in that case.
        if (gameEntity.getGameCollection() != null) {
            this.collectionLiveData.postValue(gameEntity.getGameCollection());
        } else {
            buildItems();
        }
    }

    /**
     * Returns second order minus first order, giving a descending sort: orders 4 and 1 give 4 - 1
     * = 3 for (1, 4), so the 4 comes first.
     */
    public static final int compareInstalled(ApkEntity apk2, ApkEntity apk1) {
        return apk1.getOrder() - apk2.getOrder();
    }

    /**
     * Same descending rule as compareInstalled, used for the other group.
     */
    public static final int compareOther(ApkEntity apk2, ApkEntity apk1) {
        return apk1.getOrder() - apk2.getOrder();
    }

    public final void loadIgnoredPackages() {
        List<String> ignoredPackages = UpdateManager.INSTANCE.getIgnoredPackages(HaloApp.getInstance(), 0);
        this.ignoredPackages = ignoredPackages;
    }

    @NotNull
    public final MutableLiveData<GameCollectionEntity> getCollectionLiveData() {
        return this.collectionLiveData;
    }

    @NotNull
    public final MutableLiveData<Object> getExtraLiveData() {
        return this.extraLiveData;
    }

    @NotNull
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @NotNull
    public final MutableLiveData<List<DownloadItem>> getItemsLiveData() {
        return this.itemsLiveData;
    }

    public final int getOtherStartIndex() {
        return this.otherStartIndex;
    }

    /**
     * Maps one apk to a STATE_ value, checked in this order: a set apk link wins; with no download
     * record, an updatable package gives SPECIAL, SAME_SIGNATURE or MATCHING_SIGNATURE, else
     * DEFAULT; with a record, it is DOWNLOADED or DOWNLOADING, each split into pluggable, update
     * or plain.
     */
    public final int getState(ApkEntity apkEntity) {
        int status;
        String packageName = apkEntity.getPackageName();
        if (apkEntity.getApkLink() != null) {
            return STATE_APK_LINK;
        }
        DownloadManager downloadDao = DownloadManager.getInstance();
        String downloadId = apkEntity.getDownloadId();
        DownloadEntity downloadEntity = downloadDao.getDownloadEntity(downloadId);
        // No download record under this apk's download id, so the result depends on the installed
        // package.
        if (downloadEntity == null) {
            if (UpdatableGameRepository.isUpdatable(packageName)) {
                if (PackageUtils.isSpecialCheck(apkEntity)) {
                    status = STATE_SPECIAL;
                } else if (PackageUtils.isSameSignature(apkEntity, this.gameEntity.getSignature())) {
                    status = STATE_SAME_SIGNATURE;
                } else if (Intrinsics.areEqual(PackageUtils.getSignature(packageName), this.gameEntity.getSignature())) {
                    status = STATE_MATCHING_SIGNATURE;
                } else {
                    status = STATE_DEFAULT;
                }
            } else {
                status = STATE_DEFAULT;
            }
        } else {
            // A finished download gives one of the DOWNLOADED states; any other status counts as
            // still downloading.
            if (downloadEntity.getStatus() == DownloadStatus.done) {
                if (downloadEntity.isPluggable()) {
                    status = STATE_PLUGGABLE_DOWNLOADED;
                } else if (downloadEntity.isUpdate()) {
                    status = STATE_UPDATE_DOWNLOADED;
                } else {
                    status = STATE_DOWNLOADED;
                }
            } else if (downloadEntity.isPluggable()) {
                status = STATE_PLUGGABLE_DOWNLOADING;
            } else if (downloadEntity.isUpdate()) {
                status = STATE_UPDATE_DOWNLOADING;
            } else {
                status = STATE_DOWNLOADING;
            }
        }
        return status;
    }

    /**
     * Rebuilds apkList so each collection appears once, as a new wrapper entry whose collection
     * holds the member apks in apk order. An apk is added to every collection that lists its
     * package, and once for each time that package name appears there. Apks that match no
     * collection are kept as they are. Example: apks A and B both in collection 7, then C in none,
     * give [wrapper(7: A, B), C].
     */
    public final void groupApkByCollection() {
        ArrayList<ApkEntity> arrayList = new ArrayList<>();
        // Maps a collection id to the index of its merged entry in arrayList
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (ApkEntity entity : this.gameEntity.getApks()) {
            boolean matched = false;
            for (GameCollectionEntity itCol : this.gameEntity.getCollections()) {
                for (String collectionPackage : itCol.getPackages()) {
                    if (Intrinsics.areEqual(collectionPackage, entity.getPackageName())) {
                        // The first match for a collection creates its wrapper and records its
                        // index; later matches append to that wrapper's apk list.
                        Integer num = (Integer) concurrentHashMap.get(itCol.getId());
                        if (num != null) {
                            GameCollectionEntity collection = arrayList.get(num.intValue()).getCollection();
                            if (collection != null) {
                                List<ApkEntity> apks = collection.getApks();
                                if (apks != null) {
                                    apks.add(entity);
                                }
                            }
                        } else {
                            ApkEntity apkEntity2 = new ApkEntity(null, null, null, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null, null, null, null, 0, 0L, null, null, null, null, 268435455, null);
                            ArrayList<ApkEntity> arrayList2 = new ArrayList<>();
                            arrayList2.add(entity);
                            // Replaces the apk list on the game's own collection object, so the
                            // wrapper and the game share one list.
                            itCol.setApks(arrayList2);
                            apkEntity2.setCollection(itCol);
                            arrayList.add(apkEntity2);
                            concurrentHashMap.put(itCol.getId(), Integer.valueOf(arrayList.size() - 1));
                        }
                        matched = true;
                    }
                }
            }
            // Only apks that fell into no collection keep their own top-level slot.
            if (!matched) {
                arrayList.add(entity);
            }
        }
        this.apkList = arrayList;
    }

    /**
     * Wraps each of the game's links in a new entry. A named link is added to every wrapper whose
     * collection has that name; a link with an empty name goes into apkList. Links are handled in
     * list order, so earlier insertions shift the positions that later link indexes refer to.
     */
    public final void insertApkLinks() {
        List<ApkLink> apkLinks = this.gameEntity.getApkLinks();
        if (apkLinks != null) {
            for (ApkLink itLink : apkLinks) {
                String name = itLink.getName();
                // A named link goes into the collection of the same name, otherwise into the top-level list
                if (name.length() > 0) {
                    Iterator<ApkEntity> it = this.apkList.iterator();
                    while (it.hasNext()) {
                        GameCollectionEntity collection = it.next().getCollection();
                        if (collection != null) {
                            List<ApkEntity> apks = collection.getApks();
                            if (apks != null && Intrinsics.areEqual(name, collection.getName())) {
                                ApkEntity apkEntity = new ApkEntity(null, null, null, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null, null, null, null, 0, 0L, null, null, null, null, 268435455, null);
                                apkEntity.setLink(itLink);
                                // The index is used only while it is smaller than the list size;
                                // otherwise the link is appended. With 3 apks, index 1 inserts at
                                // position 1 and index 5 appends.
                                if (apks.size() > itLink.getIndex()) {
                                    apks.add(itLink.getIndex(), apkEntity);
                                } else {
                                    apks.add(apkEntity);
                                }
                            }
                        }
                    }
                } else {
                    ApkEntity apkEntity2 = new ApkEntity(null, null, null, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null, null, null, null, 0, 0L, null, null, null, null, 268435455, null);
                    apkEntity2.setLink(itLink);
                    if (this.apkList.size() > itLink.getIndex()) {
                        this.apkList.add(itLink.getIndex(), apkEntity2);
                    } else {
                        this.apkList.add(apkEntity2);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when all three checks pass: the package is updatable or in
     * ignoredPackages; any signature found matches the game's; and the package is not in the
     * server settings' ignored list.
     */
    public final boolean isVisiblePackage(String packageName) {
        String signature = PackageUtils.getSignature(packageName);
        if (!UpdatableGameRepository.isUpdatable(packageName)) {
            List<String> list = this.ignoredPackages;
            if (!(list != null && list.contains(packageName))) {
                return false;
            }
        }
        // A null signature passes, so only a signature that is found and differs rejects the
        // package.
        if (signature != null && !Intrinsics.areEqual(signature, this.gameEntity.getSignature())) {
            return false;
        }
        // When settings are missing, this last check passes.
        SettingsEntity settings = ApiConfig.getSettings();
        List<String> settingsPackages = settings != null ? settings.getIgnoredPackages() : null;
        return !(settingsPackages != null && settingsPackages.contains(packageName));
    }

    public final void setOtherStartIndex(int i) {
        this.otherStartIndex = i;
    }

    /**
     * Sets the entry's order. A collection that already carries an apk link gives that link to the
     * entry, so getState returns STATE_APK_LINK. Otherwise the entry takes the highest inner
     * state. An entry still at order 0 at the end gets its own state.
     */
    public final void updateApkState(@NotNull ApkEntity apkEntity) {
        Intrinsics.checkNotNullParameter(apkEntity, "apkEntity");
        GameCollectionEntity ownCollection = apkEntity.getCollection();
        if ((ownCollection != null ? ownCollection.getApkLink() : null) != null) {
            GameCollectionEntity collection = apkEntity.getCollection();
            apkEntity.setApkLink(collection != null ? collection.getApkLink() : null);
            apkEntity.setOrder(getState(apkEntity));
        } else {
            GameCollectionEntity collection2 = apkEntity.getCollection();
            if (collection2 != null) {
                List<ApkEntity> apks = collection2.getApks();
                if (apks != null) {
                    // The entry takes the highest state found among the collection's apks
                    Iterator<ApkEntity> it = apks.iterator();
                    while (it.hasNext()) {
                        ApkEntity innerApk = it.next();
                        int state = getState(innerApk);
                        // Strict comparison, so on equal states the first apk keeps the entry; its
                        // apk link is copied to both the entry and the collection.
                        if (apkEntity.getOrder() < state) {
                            apkEntity.setOrder(state);
                            apkEntity.setApkLink(innerApk.getApkLink());
                            GameCollectionEntity collection3 = apkEntity.getCollection();
                            if (collection3 != null) {
                                collection3.setApkLink(innerApk.getApkLink());
                            }
                        }
                    }
                }
            }
        }
        // Covers plain apks and link entries, which have no inner list, as well as collections
        // that produced no state.
        if (apkEntity.getOrder() == 0) {
            apkEntity.setOrder(getState(apkEntity));
        }
    }

    /**
     * Resets all three lists first, so calling it again rebuilds from the game entity and does not
     * add to earlier results.
     */
    public final void buildItems() {
        this.apkList = new ArrayList();
        this.installedApks = new ArrayList();
        this.otherApks = new ArrayList();
        // Grouping must come before link insertion, because named links look up the collection
        // wrappers it creates.
        groupApkByCollection();
        insertApkLinks();
        for (ApkEntity apkEntity : this.apkList) {
            updateApkState(apkEntity);
            boolean visible = false;
            // A collection counts as visible as soon as any one member apk is visible; the loop
            // stops at the first hit.
            if (apkEntity.getCollection() != null) {
                GameCollectionEntity collection = apkEntity.getCollection();
                if (collection != null) {
                    List<ApkEntity> apks = collection.getApks();
                    if (apks != null) {
                        for (ApkEntity apkEntity2 : apks) {
                            visible = isVisiblePackage(apkEntity2.getPackageName());
                            if (visible) {
                                break;
                            }
                        }
                    }
                }
            } else {
                visible = isVisiblePackage(apkEntity.getPackageName());
            }
            if (visible) {
                this.installedApks.add(apkEntity);
            } else {
                this.otherApks.add(apkEntity);
            }
        }
        // Second pass, over installed collections only, that sets each collection's default
        // selection.
        for (ApkEntity apkEntity3 : this.installedApks) {
            if (apkEntity3.getCollection() != null) {
                GameCollectionEntity collection2 = apkEntity3.getCollection();
                if (collection2 != null) {
                    List<ApkEntity> collectionApks = collection2.getApks();
                    if (collectionApks != null) {
                        boolean hasSpecial = false;
                        boolean hasMatchingSignature = false;
                        for (ApkEntity apkEntity4 : collectionApks) {
                            // A special apk is not tested for a matching signature because of the
                            // else-if, so only non-special apks can set hasMatchingSignature.
                            if (PackageUtils.isSpecialCheck(apkEntity4)) {
                                hasSpecial = true;
                            } else if (Intrinsics.areEqual(PackageUtils.getSignature(apkEntity4.getPackageName()), this.gameEntity.getSignature())) {
                                hasMatchingSignature = true;
                            }
                            GameCollectionEntity collection3 = apkEntity3.getCollection();
                            List<ApkEntity> apks;
                            ApkEntity lastApk;
                            if (collection3 != null && (apks = collection3.getApks()) != null) {
                                lastApk = CollectionsKt.last(apks);
                            } else {
                                lastApk = null;
                            }
                            // The flag is written once, when the loop reaches the last element of
                            // the list, so it reflects every apk. Example: one special apk and no
                            // matching one gives true.
                            if (Intrinsics.areEqual(lastApk, apkEntity4)) {
                                GameCollectionEntity collection4 = apkEntity3.getCollection();
                                if (collection4 != null) {
                                    collection4.setDefaultSelected(hasSpecial && !hasMatchingSignature);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorts after the state and selection passes, because the order values come from
        // updateApkState.
        CollectionsKt.sortWith(this.installedApks, (apk2, apk1) -> compareInstalled(apk2, apk1));
        // The instanceof test always holds for this list, so this block runs only when otherApks
        // is non-empty.
        if (!(this.otherApks instanceof Collection) || !this.otherApks.isEmpty()) {
            int apkLinkCount = 0;
            for (ApkEntity apkEntity5 : this.otherApks) {
                // Counts other entries that carry an apk link; the negative check guards against
                // int overflow of the count. Example: 3 such entries give an odd count, so one
                // padding entry is added.
                if (apkEntity5.getApkLink() != null && (apkLinkCount = apkLinkCount + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            // Pad to an even count with a placeholder entry
            if (apkLinkCount % 2 != 0) {
                this.otherApks.add(new ApkEntity(null, null, null, null, null, null, null, null, null, STATE_PLACEHOLDER, false, false, null, null, null, null, null, null, null, null, new Recommend(null, null, 3, null), null, 0, 0L, null, null, null, null, 267386367, null));
            }
        }
        // The padding entry is added before sorting, so it is sorted by its order along with the
        // others.
        CollectionsKt.sortWith(this.otherApks, (apk2, apk1) -> compareOther(apk2, apk1));
        ArrayList arrayList = new ArrayList();
        List<GameEntity.PluginLink> pluginLinks = this.gameEntity.getPluginLinks();
        // Plugin links, when there are any, form the first row.
        if (!pluginLinks.isEmpty()) {
            arrayList.add(new DownloadItem(pluginLinks, null, null, null, null, null, 62, null));
        }
        if (!this.installedApks.isEmpty()) {
            arrayList.add(new DownloadItem(null, ListStatus.INSTALLED, null, null, null, null, 61, null));
        }
        for (ApkEntity apkEntity6 : this.installedApks) {
            arrayList.add(new DownloadItem(null, null, apkEntity6, null, null, null, 59, null));
        }
        if (!this.otherApks.isEmpty()) {
            // Recorded before the header is added, so it is the header's own position. Example: a
            // plugin row, an INSTALLED header and 2 installed rows give 4.
            this.otherStartIndex = arrayList.size();
            arrayList.add(new DownloadItem(null, ListStatus.OTHER, null, null, null, null, 61, null));
        }
        for (ApkEntity apkEntity7 : this.otherApks) {
            arrayList.add(new DownloadItem(null, null, null, apkEntity7, null, null, 55, null));
        }
        // One last row is added after all entries, even when both groups are empty.
        arrayList.add(new DownloadItem(null, null, null, null, null, new Object(), 31, null));
        // postValue sends the list to observers on the main thread, so it is safe to call from the
        // constructor.
        this.itemsLiveData.postValue(arrayList);
    }
}
