/*
 * Exposes game update and install lists from a GameRepository and forwards package changes to it.
 * The constructor links updateList to the repository's update LiveData, so each emission is
 * copied, cut to one entry per package name and posted. savePackage and updatePackageState pass
 * non-empty package names on to the repository. refreshUpdates asks UpdateManager to check only
 * when it is enabled and the repository's list is empty or needs a refresh. getCombinedUpdates
 * builds a separate LiveData that appends the repository's current version list to each non-empty
 * update list, and Factory builds the model with the application and the shared
 * GameRepository.INSTANCE.
 */
package com.gh.gamecenter.packagehelper;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import repository.GameRepository;

public final class PackageViewModel extends AndroidViewModel {
    @NotNull
    public final MediatorLiveData<List<GameUpdateEntity>> updateList;
    @NotNull
    public final GameRepository repository;
    public PackageViewModel(@NotNull Application application, @NotNull GameRepository repository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "mRepository");
        this.repository = repository;
        updateList = new MediatorLiveData();
        MutableLiveData source = repository.getGameUpdateLiveData();

        Function1<List<GameUpdateEntity>, Unit> dedupe = new Function1<List<GameUpdateEntity>, Unit>() {
            @Override
            public Unit invoke(List<GameUpdateEntity> gameUpdateEntities) {
                ArrayList<GameUpdateEntity> gameUpdateEntities1 = new ArrayList<>(gameUpdateEntities);
                HashMap<String, GameUpdateEntity> updateEntityMap = new HashMap<>();
                // keep only the entry with the highest version per package
                for (GameUpdateEntity updateEntity:gameUpdateEntities1){
                    GameUpdateEntity entity = updateEntityMap.get(updateEntity.getPackageName());
                    // Ties keep the first entry seen: with A v3, A v5, A v5 and B v1, the map ends
                    // with the first A v5 and B v1.
                    if(entity == null||updateEntity.getVersionCode()>entity.getVersionCode()){
                        updateEntityMap.put(updateEntity.getPackageName(),updateEntity);
                    }
                }
                // The output follows HashMap iteration order, not the input order; postValue lets
                // this run off the main thread, and several posts made before the main thread runs
                // deliver only the last one.
                getUpdateList().postValue(new ArrayList(updateEntityMap.values()));
                return Unit.INSTANCE;
            }
        };
        // A MediatorLiveData observes its sources only while it has active observers, so
        // deduplication happens only while someone observes updateList.
        updateList.addSource(source, o -> dispatchUpdate(dedupe, o));



    }

    /**
     * Runs the given function on the emitted value through an unchecked call, so the emission must
     * be a List of GameUpdateEntity.
     */
    public static final void dispatchUpdate(Function1 dedupe,Object list){dedupe.invoke(list);
    }

    public static final GameRepository getRepository(PackageViewModel packageViewModel) {
        return packageViewModel.repository;
    }

    public static void savePackageWithDefaults(PackageViewModel packageViewModel,String packageName,GameEntity gameEntity,int flag,Object o){
        // bit 2 of the mask means the game entity was left at its default
        if ((flag & 2) != 0) {
            gameEntity = null;
        }
        // For example flag 3 has bit 2 set, so null is saved; flag 1 keeps the given entity.
        packageViewModel.savePackage(packageName,gameEntity);
    }
    public final void savePackage(@Nullable String packageName, @Nullable GameEntity gameEntity) {
        // Null and empty names are both ignored, since TextUtils.isEmpty is true for either.
        if (!TextUtils.isEmpty(packageName)) {
            // The repository's own package info is passed back in along with the name and entity.
            repository.addPackage(repository.getPackageInfo(),packageName,gameEntity);
        }
    }

    public final void updatePackageState(@Nullable String packageName,boolean passive){
        if (!TextUtils.isEmpty(packageName)){
            GameRepository gameRepository = this.repository;
            gameRepository.updatePackageState(packageName,passive);
        }
    }

    public final void refreshUpdates() {
        UpdateManager updateManager = UpdateManager.INSTANCE;
        // Nothing is checked while UpdateManager is disabled, whatever the repository holds.
        if (!updateManager.isEnabled()) {
            return;
        }
        // Either an empty update list or the repository reporting a needed refresh triggers a
        // check; otherwise the cached list stands.
        if (this.repository.getUpdateList().size() == 0 || this.repository.needsRefresh()) {
            updateManager.checkUpdates();
        }
    }

    @NotNull
    public final MediatorLiveData<List<GameUpdateEntity>> getUpdateList() {
        return this.updateList;
    }

    @NotNull
    public final MutableLiveData<List<GameInstall>> getInstallList() {
        // Returns the repository's LiveData itself, so all callers observe the same instance.
        MutableLiveData installList = this.repository.getGameInstallLiveData();
        return installList;
    }

    @NotNull
    public final MutableLiveData<List<GameUpdateEntity>> getCombinedUpdates() {
        // Each call creates a new LiveData with its own source registration, so callers should
        // keep the returned instance rather than call this repeatedly.
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        MutableLiveData source = this.repository.getGameUpdateLiveData();

        Function1<List<GameUpdateEntity>, Unit> function1 = new Function1<List<GameUpdateEntity>, Unit>() {
            @Override
            public Unit invoke(List<GameUpdateEntity> gameUpdateEntities) {
                ArrayList<GameUpdateEntity> installedApp = new ArrayList<GameUpdateEntity>(gameUpdateEntities);
                List<GameUpdateEntity> list = PackageViewModel.getRepository(PackageViewModel.this).getCurrentVersionList();
                Intrinsics.checkNotNullExpressionValue(list,"<get-currentVersionList>(...)");
                // Locks the current version list while appending it; an empty update list is
                // posted as is. With updates A, B and current versions C the result is A, B, C.
                synchronized (list){
                    if(!installedApp.isEmpty()){
                        installedApp.addAll(PackageViewModel.getRepository(PackageViewModel.this).getCurrentVersionList());
                    }
                    Unit unit = Unit.INSTANCE;
                }
                mediatorLiveData.postValue(installedApp);
                return Unit.INSTANCE;
            }
        };

        mediatorLiveData.addSource(source, o -> dispatchInstall(function1, o));
        return mediatorLiveData;
    }

    /**
     * Returns a PackageViewModel whatever class is requested, built from the app's Application and
     * the shared repository instance.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Application it = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(it, "getApplication(...)");

            GameRepository repository = GameRepository.INSTANCE;
            return (T) new PackageViewModel(it,repository);
        }
    }

    public static final void dispatchInstall(Function1 function1,Object gameUpdateEntities) {
        function1.invoke(gameUpdateEntities);
    }

}
