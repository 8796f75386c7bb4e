/*
 * Loads the user's reserved games page by page through fetchFlowable and republishes each loaded
 * list through idList after rebuilding an index from package keys to list positions. The fragment
 * reads that index through getPackageIndex, and the index is rebuilt on every list change, so its
 * positions follow the latest list. Cancel and auto-download actions go through one
 * ManageReservationUseCase, whose completion callbacks start a REFRESH load. The use case is
 * cleared in onCleared.
 */
package com.gh.gamecenter.mygame;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import apiservice.ApiService2;
import app.event.Event;
import app.paging.BasePagedViewModel;
import app.paging.LoadType;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import reservation.ManageReservationUseCase;

/**
 * The reserved games of "my games": pages of users/appointments, the index of their packages that
 * the adapter matches download changes against, and the batch actions on them (cancel reservations,
 * Wi-Fi auto download), sent through ManageReservationUseCase. The list reloads after each action
 * that changes it.
 */
public final class MyReservationViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
    private final ApiService2 api = RetrofitManager.getInstance().getNewApi();

    private final ManageReservationUseCase<GameEntity> reservationUseCase = new ManageReservationUseCase<>();

    // Key: package name + the game's list position, value: that position.
    private final Map<String, Integer> packageIndex = new HashMap<>();

    private final MutableLiveData<Event<MyReservationFragment.UiState>> uiStateEvent = new MutableLiveData<>();

    public MyReservationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // The index is rebuilt synchronously before the list is posted, so an observer of idList
        // finds an index built from the same list.
        idList.addSource(listData, list -> {
            buildPackageIndex(list);
            idList.postValue(list);
        });
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    public Single<List<GameEntity>> fetchFlowable(int page) {
        return api.getAppoints(page, System.currentTimeMillis());
    }

    private void buildPackageIndex(List<GameEntity> games) {
        // Clearing first drops keys of games that have left the list; a null list leaves the index
        // empty.
        packageIndex.clear();
        if (games == null) return;
        for (int position = 0; position < games.size(); position++) {
            ArrayList<ApkEntity> apks = games.get(position).getApk();
            if (apks == null) continue;
            for (ApkEntity apk : apks) {
                // A game with several APKs gets one key per package, all mapping to the same
                // position; for example, packages a and b of the game at position 3 give the keys
                // "a3" and "b3", both mapping to 3.
                packageIndex.put(apk.getPackageName() + position, position);
            }
        }
    }

    @NonNull
    public Map<String, Integer> getPackageIndex() {
        // The returned map is a read-only view backed by the live map, so later rebuilds show
        // through it and callers cannot change it.
        return Collections.unmodifiableMap(packageIndex);
    }

    /** The result of each Wi-Fi auto download change: true when switched on. */
    @NonNull
    public LiveData<Event<Boolean>> getAutoDownloadEvent() {
        return reservationUseCase.getReservationStatus();
    }

    @NonNull
    public LiveData<Event<MyReservationFragment.UiState>> getUiStateEvent() {
        return uiStateEvent;
    }

    public void updateUiState(@NonNull MyReservationFragment.UiState state) {
        // setValue, unlike postValue, must be called on the main thread and updates the value at
        // once.
        uiStateEvent.setValue(new Event<>(state));
    }

    public void updateWifiAutoDownload(boolean enabled, @NonNull Collection<GameEntity> games) {
        // Copying into a LinkedHashSet drops duplicate games while keeping their order; the body
        // mapper yields an empty list, and once the change is done the list is reloaded with
        // LoadType.REFRESH.
        reservationUseCase.setWifiAutoDownload(enabled, new LinkedHashSet<>(games), body -> Collections.<GameEntity>emptyList(), list -> {
            loadData(LoadType.REFRESH);
            return Unit.INSTANCE;
        });
    }

    public void removeReservation(@NonNull GameEntity game) {
        reservationUseCase.cancelReservation(game, false, () -> {
            loadData(LoadType.REFRESH);
            return Unit.INSTANCE;
        });
    }

    public void removeReservations(@NonNull Collection<GameEntity> games) {
        // Same pattern as for a single game: the games are deduplicated in order and the list is
        // refreshed after the cancel completes.
        reservationUseCase.cancelAppointments(new LinkedHashSet<>(games), () -> {
            loadData(LoadType.REFRESH);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The use case is cleared after the base class cleanup, so it is released together with
        // the ViewModel.
        reservationUseCase.clear();
    }
}
