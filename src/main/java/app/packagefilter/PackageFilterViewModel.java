/*
 * An AndroidViewModel that passes PackageRepository's install and update LiveData to the UI,
 * offering the update stream in three forms. gameUpdates, wired up in the constructor, receives
 * each emission reduced to one entry per package. getMergedUpdates builds a new mediator on each
 * call that appends the repository's matched-version updates, and getUpdateSource returns the raw
 * stream. addPackage and setPackageEnabled pass non-empty names on to the repository.
 * refreshIfNeeded asks PackageHelper to refresh when it is ready and either nothing is installed
 * or names are pending. The factory builds instances with the app's Application and
 * PackageRepository.INSTANCE.
 */
package app.packagefilter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.common.util.PackageHelper;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageFilterViewModel extends AndroidViewModel {

    @NotNull
    public final MediatorLiveData<List<GameUpdateEntity>> gameUpdates;
    @NotNull
    public final PackageRepository repository;

    public PackageFilterViewModel(@NotNull Application application, @NotNull PackageRepository packageRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(packageRepository, "mRepository");
        this.repository = packageRepository;
        this.gameUpdates = new MediatorLiveData<>();
        LiveData<List<GameUpdateEntity>> gameUpdateLiveData = packageRepository.getGameUpdateLiveData();
        // Keeps only the highest version entry per package
        final class DeduplicateUpdates extends Lambda<Unit> implements Function1<List<GameUpdateEntity>, Unit> {
            DeduplicateUpdates() {
                super(1);
            }

            @Override
            public Unit invoke(List<GameUpdateEntity> list) {
                onUpdates(list);
                return Unit.INSTANCE;
            }

            public final void onUpdates(List<GameUpdateEntity> list) {
                // For entries (p, 3), (p, 5) and (q, 1), the map ends up holding p with 5 and q
                // with 1. Only a strictly higher versionCode replaces an entry, so on a tie the
                // first one is kept.
                ArrayList<GameUpdateEntity> arrayList = new ArrayList<>(list);
                HashMap<String, GameUpdateEntity> map = new HashMap<>();
                for (GameUpdateEntity gameUpdateEntity : arrayList) {
                    GameUpdateEntity gameUpdateEntity2 = map.get(gameUpdateEntity.getPackageName());
                    if (gameUpdateEntity2 == null || gameUpdateEntity.getVersionCode() > gameUpdateEntity2.getVersionCode()) {
                        String packageName = gameUpdateEntity.getPackageName();
                        Intrinsics.checkNotNull(gameUpdateEntity);
                        map.put(packageName, gameUpdateEntity);
                    }
                }
                // Output order follows the HashMap, not the input. postValue delivers on the main
                // thread, and several posts made before delivery collapse into the last one.
                PackageFilterViewModel.this.getUpdates().postValue(new ArrayList<>(map.values()));
            }
        }
        final DeduplicateUpdates deduplicateUpdates = new DeduplicateUpdates();
        this.gameUpdates.addSource(gameUpdateLiveData, updates -> PackageFilterViewModel.dispatchUpdate(deduplicateUpdates, updates));
    }

    /**
     * Adapter that lets the addSource lambda call the Kotlin Function1; dispatchMerged does the
     * same for getMergedUpdates.
     */
    public static final void dispatchUpdate(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public static final void dispatchMerged(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Bridge for Kotlin default arguments: bit 2 makes gameEntity null.
     */
    public static void addPackage$default(PackageFilterViewModel packageFilterViewModel, String packageName, GameEntity gameEntity, int mask, Object marker) {
        if ((mask & 2) != 0) {
            gameEntity = null;
        }
        packageFilterViewModel.addPackage(packageName, gameEntity);
    }

    public final void addPackage(@Nullable String packageName, @Nullable GameEntity gameEntity) {
        // TextUtils.isEmpty is true for both null and "", so both are ignored.
        if (!TextUtils.isEmpty(packageName)) {
            // The repository's own filter manager is passed back into it.
            this.repository.addInstalledPackage(this.repository.getFilterManager(), packageName, gameEntity);
        }
    }

    public final void setPackageEnabled(@Nullable String packageName, boolean enabled) {
        if (!TextUtils.isEmpty(packageName)) {
            this.repository.removeInstalledPackage(packageName, enabled);
        }
    }

    public final void refreshIfNeeded() {
        if (PackageHelper.INSTANCE.isReady()) {
            // Refresh happens only when PackageHelper is ready and either nothing is installed or
            // the repository has pending names.
            if (this.repository.getGameInstalled().size() == 0 || this.repository.hasPendingPkgs()) {
                PackageHelper.INSTANCE.refresh();
            }
        }
    }

    @NotNull
    public final MediatorLiveData<List<GameUpdateEntity>> getUpdates() {
        return this.gameUpdates;
    }

    @NotNull
    public final LiveData<List<GameInstall>> getInstalls() {
        return this.repository.getGameInstalledLiveData();
    }

    @NotNull
    public final LiveData<List<GameUpdateEntity>> getMergedUpdates() {
        // Each call creates a separate mediator with its own subscription to the repository
        // stream.
        final MediatorLiveData<List<GameUpdateEntity>> mediatorLiveData = new MediatorLiveData<>();
        LiveData<List<GameUpdateEntity>> gameUpdateLiveData = this.repository.getGameUpdateLiveData();
        final class MergeUpdates extends Lambda<Unit> implements Function1<List<GameUpdateEntity>, Unit> {
            public final MediatorLiveData<List<GameUpdateEntity>> mediatorLiveData;

            MergeUpdates(MediatorLiveData<List<GameUpdateEntity>> liveData) {
                super(1);
                this.mediatorLiveData = liveData;
            }

            @Override
            public Unit invoke(List<GameUpdateEntity> list) {
                onUpdates(list);
                return Unit.INSTANCE;
            }

            public final void onUpdates(List<GameUpdateEntity> list) {
                ArrayList<GameUpdateEntity> arrayList = new ArrayList<>(list);
                // The first list read serves as the lock object, and the matched-version updates
                // are read again inside the lock. For example, an emission [a] with matched
                // updates [b] posts [a, b].
                List<GameUpdateEntity> currentVersionList = PackageFilterViewModel.getRepository(PackageFilterViewModel.this).getMatchedVersionUpdates();
                Intrinsics.checkNotNullExpressionValue(currentVersionList, "<get-currentVersionList>(...)");
                MediatorLiveData<List<GameUpdateEntity>> mutableLiveData2 = this.mediatorLiveData;
                // The current-version list is read under its own lock. Its updates are appended only
                // when the emitted list is non-empty, so an empty emission stays empty.
                synchronized (currentVersionList) {
                    if (!arrayList.isEmpty()) {
                        arrayList.addAll(PackageFilterViewModel.getRepository(PackageFilterViewModel.this).getMatchedVersionUpdates());
                    }
                    Unit unit = Unit.INSTANCE;
                }
                // A copy is posted; the emitted list itself is never changed.
                mutableLiveData2.postValue(arrayList);
            }
        }
        final MergeUpdates mergeUpdates = new MergeUpdates(mediatorLiveData);
        mediatorLiveData.addSource(gameUpdateLiveData, updates -> PackageFilterViewModel.dispatchMerged(mergeUpdates, updates));
        return mediatorLiveData;
    }

    @NotNull
    public final LiveData<List<GameUpdateEntity>> getUpdateSource() {
        return this.repository.getGameUpdateLiveData();
    }

    public static final class PackageFilterViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // modelClass is only null-checked: the factory always builds a PackageFilterViewModel
            // and casts it to T.
            Application application = HaloApp.getInstance().asApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            PackageRepository packageRepository = PackageRepository.INSTANCE;
            return (T) new PackageFilterViewModel(application, packageRepository);
        }
    }

    /**
     * Static accessor for the repository field, used by the MergeUpdates inner class.
     */
    public static final PackageRepository getRepository(PackageFilterViewModel packageFilterViewModel) {
        return packageFilterViewModel.repository;
    }
}
