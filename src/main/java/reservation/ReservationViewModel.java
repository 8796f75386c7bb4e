/*
 * Runs a screen that lists the user's reserved games in two paged sections, keyed "download" and
 * "appointment". Both sections use the same API call, and each keeps its own page number, total
 * count, offset and item list. loadAllGames zips the first page of both sections, while
 * loadMoreDownload and loadMoreAppointment fetch later pages one section at a time. Each response
 * goes through a mapper given the section's count and a page handler given its offset, count and
 * list. A failed request is reported to handleLoadResult with -1 and becomes an empty list.
 * rebuildItems then flattens both lists into rows, records each game's row position in
 * entityStatusMap and posts the rows to reservationList.
 */
package reservation;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import apiservice.ApiService2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.gh.gamecenter.mygame.MyReservationFragment;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.download4.DownloadManager;

import app.event.Event;

import gamehelper.GameEntityFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.paging.LoadState;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Consumer;

import core.ThreadUtils;
import app.core.NoOpErrorConsumer;

import app.utils.ToastUtils2;
import com.gh.common.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationViewModel extends AndroidViewModel {
    @NotNull
    public static final String APPOINTMENT_KEY = "appointment";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String DOWNLOADABLE_TITLE = "可下载";
    @NotNull
    public static final String DOWNLOAD_KEY = "download";
    @NotNull
    public static final String COMING_SOON_TITLE = "即将上线";
    /**
     * Shared by both sections; requestGames tells the two requests apart only by the section key
     * and page number it passes.
     */
    public final ApiService2 api = RetrofitManager.getInstance().getNewApi();
    /**
     * Total shown in the appointment header row. It is handed to the response mapper and page
     * handler on each request and lowered by one when a cancellation removes matching appointment
     * rows.
     */
    @NotNull
    public final AtomicInteger appointmentCount = new AtomicInteger(0);
    /**
     * Next appointment page to request. handleLoadResult raises it only after a page that was not
     * the last, so a retry after a failure asks for the same page again.
     */
    public int appointmentPage = 1;
    @NotNull
    public final AtomicInteger appointmentOffset = new AtomicInteger(0);
    /**
     * Appointment rows gathered across pages. rebuildItems reads it, removals edit it in place and
     * resetPaging empties it.
     */
    @NotNull
    public final List<ReservationGameItemData> appointmentList = new ArrayList();
    @NotNull
    public final MutableLiveData<LoadState> appointmentState = new MutableLiveData<>();
    @NotNull
    public final CompositeDisposable disposables = new CompositeDisposable();
    public int downloadPage = 1;
    @NotNull
    public final AtomicInteger downloadCount = new AtomicInteger(0);
    /**
     * Given to the page handler with every download request and set back to zero by resetPaging.
     */
    @NotNull
    public final AtomicInteger downloadOffset = new AtomicInteger(0);
    @NotNull
    public final List<ReservationGameItemData> downloadList = new ArrayList();
    @NotNull
    public final MutableLiveData<LoadState> downloadState = new MutableLiveData<>();
    /**
     * When false, the download section shows only its first game and loadMoreDownload returns
     * without fetching. A manual reloadAll sets it back to false.
     */
    public boolean expanded;
    /**
     * Combined state of both sections. The constructor's observers fill it, and reloadAll resets
     * it to INIT.
     */
    @NotNull
    public final MediatorLiveData<LoadState> initState;
    @NotNull
    public final MutableLiveData<List<ReservationGameItemData>> reservationList = new MutableLiveData<>();
    public static final int FAILED_OFFSET = -1;
    /**
     * Sent to the API as the page size. handleLoadResult treats any page with fewer than half of
     * it, that is under 10 games, as the last one.
     */
    public static final int PAGE_SIZE = 20;
    @NotNull
    public final ManageReservationUseCase<ReservationGameItemData> gameActionHelper = new ManageReservationUseCase<>();
    @NotNull
    public final LiveData<Event<Boolean>> subscribeStatus = this.gameActionHelper.getReservationStatus();
    @NotNull
    public final MutableLiveData<Event<MyReservationFragment.UiState>> reserveResult = new MutableLiveData<>();
    @NotNull
    public final LiveData<Event<MyReservationFragment.UiState>> reserveResultLiveData = this.reserveResult;
    /**
     * Maps a key built from a game's package names and row position to that row position. It is
     * emptied and refilled on every rebuildItems.
     */
    @NotNull
    public HashMap<String, Integer> entityStatusMap = new HashMap<>();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Both lists failed or both empty gives that state, anything else counts as loaded
    public static final LoadState mergeStates(LoadState o, LoadState n) {
        // A section whose state is still null matches neither case. For example, a failed download
        // section next to an unset appointment section merges to INIT_LOADED.
        LoadState result = LoadState.INIT_LOADED;
        if (o == LoadState.INIT_FAILED && n == LoadState.INIT_FAILED) {
            result = LoadState.INIT_FAILED;
        } else if (o == LoadState.INIT_EMPTY && n == LoadState.INIT_EMPTY) {
            result = LoadState.INIT_EMPTY;
        }
        return result;
    }

    /**
     * Each of these static adapters checks that the wrapped function object is non-null and passes
     * the value to it, so RxJava lambdas can call Kotlin function objects.
     */
    public static final void onAllGamesError(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final void onAppointmentGamesLoaded(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final void onAppointmentGamesError(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final void onDownloadGamesLoaded(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final Unit combineResults(Function2 function2, Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return (Unit) function2.invoke(p0, p1);
    }

    public static final void onDownloadGamesError(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final void onAllGamesLoaded(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final List applyResponseMapper(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) function1.invoke(p0);
    }

    public static final void applyPageHandler(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final void applyErrorHandler(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    /**
     * Used by onErrorReturn in requestGames, so any failed request ends with an empty list instead
     * of an error.
     */
    public static final List emptyOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    public static final void onDownloadStateChanged(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public static final void onAppointmentStateChanged(Function1 function1, Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(p0);
    }

    public ReservationViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Each source observer merges its own section's new state with the other section's current
        // value, so whichever section reports last decides the combined state. The equality check
        // stops an unchanged state from being emitted again.
        final MediatorLiveData<LoadState> mediator = new MediatorLiveData<>();
        final Function1<LoadState, Unit> downloadStateObserver = new Function1<LoadState, Unit>() {
            @Override
            public Unit invoke(LoadState loadState) {
                LoadState mergedState = ReservationViewModel.access$mergeStatesOf(
                        loadState,
                        ReservationViewModel.this.getAppointmentState().getValue()
                );
                if (mergedState != mediator.getValue()) {
                    mediator.setValue(mergedState);
                }
                return Unit.INSTANCE;
            }
        };
        // MediatorLiveData only listens to its sources while initState itself has an active
        // observer.
        mediator.addSource(this.downloadState, value -> onDownloadStateChanged(downloadStateObserver, value));
        final Function1<LoadState, Unit> appointmentStateObserver = new Function1<LoadState, Unit>() {
            @Override
            public Unit invoke(LoadState loadState) {
                LoadState mergedState = ReservationViewModel.access$mergeStatesOf(
                        loadState,
                        ReservationViewModel.this.getDownloadState().getValue()
                );
                if (mergedState != mediator.getValue()) {
                    mediator.setValue(mergedState);
                }
                return Unit.INSTANCE;
            }
        };
        mediator.addSource(this.appointmentState, value -> onAppointmentStateChanged(appointmentStateObserver, value));
        this.initState = mediator;
    }

    /**
     * True once the section has reached its last page, whether on the first load or a later one.
     */
    public final boolean isAppointmentOver() {
        return this.appointmentState.getValue() == LoadState.INIT_OVER || this.appointmentState.getValue() == LoadState.LIST_OVER;
    }

    @SuppressLint({"CheckResult"})
    public final void loadAppointmentGames() {
        // The request is built here, so it uses the current appointmentPage.
        Observable<List<GameEntity>> appointmentRequest = getAppointmentRequest();
        final Function1<List<GameEntity>, Unit> onLoaded = new Function1<List<GameEntity>, Unit>() {
            @Override
            public Unit invoke(List<GameEntity> list) {
                // The list argument is ignored: the page handler inside requestGames has already
                // run on the main thread by now, so this callback only rebuilds the rows.
                ReservationViewModel.access$refreshFromViewModel(ReservationViewModel.this);
                return Unit.INSTANCE;
            }
        };
        Consumer<List<GameEntity>> onNext = value -> onAppointmentGamesLoaded(onLoaded, value);
        // Errors are ignored here because requestGames already reports a failure to
        // handleLoadResult and replaces it with an empty list.
        final Function1 errorHandler = NoOpErrorConsumer.INSTANCE;
        Disposable disposableSubscribe = appointmentRequest.subscribe(onNext, error -> onAppointmentGamesError(errorHandler, error));
        this.disposables.add(disposableSubscribe);
    }

    public final void loadMoreAppointment() {
        // Once the last page has arrived, further calls return without changing state or issuing a
        // request.
        if (isAppointmentOver()) {
            return;
        }
        // Set before the request starts; the next state comes from handling the response.
        this.appointmentState.setValue(LoadState.LIST_LOADING);
        loadAppointmentGames();
    }

    /**
     * Returns both sections to page 1 with zero counts and offsets and empty lists. The LiveData
     * states and expanded are left alone, so reloadAll sets those itself.
     */
    public final void resetPaging() {
        this.downloadCount.set(0);
        this.appointmentCount.set(0);
        this.downloadPage = 1;
        this.appointmentPage = 1;
        this.downloadOffset.set(0);
        this.appointmentOffset.set(0);
        this.downloadList.clear();
        this.appointmentList.clear();
    }

    public static final LoadState access$mergeStatesOf(LoadState loadStateA, LoadState loadStateB) {
        return mergeStates(loadStateA, loadStateB);
    }

    public static final void access$applyToList(ReservationViewModel reservationViewModel, List list, Function1 function1) {
        reservationViewModel.replaceEach(list, function1);
    }

    public static final void access$notifyLoadResult(ReservationViewModel reservationViewModel, String moduleType, int pageSize) {
        reservationViewModel.handleLoadResult(moduleType, pageSize);
    }

    public static final void access$refreshFromViewModel(ReservationViewModel reservationViewModel) {
        reservationViewModel.rebuildItems();
    }

    public static final List access$getDownloadListOf(ReservationViewModel reservationViewModel) {
        return reservationViewModel.downloadList;
    }

    public static final AtomicInteger access$getDownloadOffsetOf(ReservationViewModel reservationViewModel) {
        return reservationViewModel.downloadOffset;
    }

    public static final AtomicInteger access$getDownloadCountOf(ReservationViewModel reservationViewModel) {
        return reservationViewModel.downloadCount;
    }

    public static final List access$getAppointmentListOf(ReservationViewModel reservationViewModel) {
        return reservationViewModel.appointmentList;
    }

    public static final AtomicInteger access$getAppointmentOffsetOf(ReservationViewModel reservationViewModel) {
        return reservationViewModel.appointmentOffset;
    }

    public static final AtomicInteger access$getAppointmentCountOf(ReservationViewModel reservationViewModel) {
        return reservationViewModel.appointmentCount;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setEntityStatusMap(@NotNull HashMap<String, Integer> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.entityStatusMap = hashMap;
    }

    /**
     * Replaces every element in place through ListIterator.set, so the list keeps its size and
     * order and must support set. An empty list is left unchanged.
     */
    public final void replaceEach(List<ReservationGameItemData> toReplace, Function1<? super ReservationGameItemData, ReservationGameItemData> transform) {
        ListIterator<ReservationGameItemData> listIterator = toReplace.listIterator();
        while (listIterator.hasNext()) {
            listIterator.set(transform.invoke(listIterator.next()));
        }
    }

    // pageSize is the number of games received, -1 means the request failed
    public final void handleLoadResult(String moduleType, int pageSize) {
        // Any key other than DOWNLOAD_KEY is handled as the appointment section. Example for
        // downloads on page 1: 15 games give INIT_LOADED and downloadPage becomes 2, 8 games give
        // INIT_OVER and the page stays 1, and 0 games with an empty list give INIT_EMPTY. On page
        // 3, 0 games give LIST_OVER and -1 gives LIST_FAILED.
        MutableLiveData<LoadState> targetLiveData = Intrinsics.areEqual(moduleType, DOWNLOAD_KEY) ? this.downloadState : this.appointmentState;
        boolean firstPage = Intrinsics.areEqual(moduleType, DOWNLOAD_KEY) ? isDownloadFirstPage() : isAppointmentFirstPage();
        List loadedItems = Intrinsics.areEqual(moduleType, DOWNLOAD_KEY) ? this.downloadList : this.appointmentList;
        if (pageSize != -1) {
            // A zero-size page counts as empty only on page 1 with no rows held; otherwise the
            // list has simply ended.
            if (pageSize == 0) {
                targetLiveData.setValue(firstPage && loadedItems.isEmpty() ? LoadState.INIT_EMPTY : LoadState.LIST_OVER);
                return;
            }
            boolean lastPage = pageSize < PAGE_SIZE / 2;
            targetLiveData.setValue(firstPage ? lastPage ? LoadState.INIT_OVER : LoadState.INIT_LOADED : lastPage ? LoadState.LIST_OVER : LoadState.LIST_LOADED);
            // Only a page of 10 or more games moves the page counter forward, so the next
            // load-more call asks for the following page.
            if (lastPage) {
                return;
            }
            if (Intrinsics.areEqual(moduleType, DOWNLOAD_KEY)) {
                this.downloadPage++;
                return;
            } else {
                this.appointmentPage++;
                return;
            }
        }
        // Failure leaves the page counter as it is.
        targetLiveData.setValue(firstPage ? LoadState.INIT_FAILED : LoadState.LIST_FAILED);
    }

    /**
     * The apk package names are joined with no separator, then the simulator apk's package name,
     * then the position. For example, apks a.b and c.d with simulator e.f at row 3 give the key
     * a.bc.de.f3, mapped to 3. The method also attaches the download entries found under the
     * game's name.
     */
    public final void cacheEntityStatus(GameEntity gameEntity, int position) {
        Iterator<ApkEntity> apkIterator = gameEntity.getApkList().iterator();
        String packageNames = "";
        while (apkIterator.hasNext()) {
            packageNames = packageNames + ((Object) apkIterator.next().getPackageNameText());
        }
        StringBuilder keyBuilder = new StringBuilder().append(packageNames);
        SimulatorEntity simulatorEntity = gameEntity.getSimulator();
        ApkEntity simulatorApk;
        String simulatorPackageName;
        if (simulatorEntity != null && (simulatorApk = simulatorEntity.getApk()) != null) {
            simulatorPackageName = simulatorApk.getPackageNameText();
        } else {
            simulatorPackageName = null;
        }
        // Key: all package names of the game followed by its position in the list
        this.entityStatusMap.put(keyBuilder.append(simulatorPackageName).append(position).toString(), Integer.valueOf(position));
        gameEntity.setEntryMap(DownloadManager.getManager().getDownloadsByName(gameEntity.getName()));
    }

    public final void removeGameAndRefresh(@NotNull final GameEntity game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // The cancellation callback moves to the main thread before touching the lists, because
        // reloadAll calls LiveData.setValue, which has to run there.
        this.gameActionHelper.cancelReservation(game, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ThreadUtils.runOnMainThread(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Rows are matched by game id. Every matching row is removed, but each
                        // list's count drops by only one, however many rows matched.
                        if (CollectionsKt.removeAll(ReservationViewModel.access$getDownloadListOf(ReservationViewModel.this), new Function1<ReservationGameItemData, Boolean>() {
                            @Override
                            @NotNull
                            public final Boolean invoke(@NotNull ReservationGameItemData it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                String gameId = game.getId();
                                GameEntity gameEntity = it.getGameEntity();
                                return Boolean.valueOf(Intrinsics.areEqual(gameId, gameEntity != null ? gameEntity.getId() : null));
                            }
                        })) {
                            ReservationViewModel.access$getDownloadCountOf(ReservationViewModel.this).addAndGet(-1);
                        }
                        if (CollectionsKt.removeAll(ReservationViewModel.access$getAppointmentListOf(ReservationViewModel.this), new Function1<ReservationGameItemData, Boolean>() {
                            @Override
                            @NotNull
                            public final Boolean invoke(@NotNull ReservationGameItemData it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                String gameId = game.getId();
                                GameEntity gameEntity = it.getGameEntity();
                                return Boolean.valueOf(Intrinsics.areEqual(gameId, gameEntity != null ? gameEntity.getId() : null));
                            }
                        })) {
                            ReservationViewModel.access$getAppointmentCountOf(ReservationViewModel.this).addAndGet(-1);
                        }
                        // If both sections end up empty, a full reload runs with isManual false,
                        // so the expanded flag is kept. Otherwise the rows are rebuilt from what
                        // remains.
                        if (ReservationViewModel.access$getDownloadListOf(ReservationViewModel.this).isEmpty() && ReservationViewModel.access$getAppointmentListOf(ReservationViewModel.this).isEmpty()) {
                            ReservationViewModel.this.reloadAll(false);
                        } else {
                            ReservationViewModel.access$refreshFromViewModel(ReservationViewModel.this);
                        }
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public final void removeGamesAndRefresh(@NotNull final Set<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "games");
        // Batch form of removeGameAndRefresh: after the helper's callback, RemoveGamesTask runs on
        // the main thread with the same set.
        this.gameActionHelper.cancelAppointments(games, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ThreadUtils.runOnMainThread(new ReservationViewModel$RemoveGamesTask(ReservationViewModel.this, games));
                return Unit.INSTANCE;
            }
        });
    }

    public final void postReserveResult(@NotNull MyReservationFragment.UiState status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Wraps the status in an Event. setValue means this must be called on the main thread.
        this.reserveResult.setValue(new Event<>(status));
    }

    public final Observable<List<GameEntity>> requestGames(final String type, int page, AtomicInteger totalCount, AtomicInteger offset, List<ReservationGameItemData> itemList) {
        // The network call, the response mapping and GameEntityFilter's filtering run on the io
        // scheduler. The current server time is sent with each request.
        Observable observableSubscribeOn = this.api.getAppoints(type, page, PAGE_SIZE, Utils.getServerTime(getApplication())).toObservable().subscribeOn(Schedulers.io());
        final Function1 responseMapper = new ReservationViewModel$ResponseMapper(totalCount);
        // observeOn moves everything after it, the page handler and the failure reporter, onto the
        // main thread, where handleLoadResult can call setValue.
        Observable observableObserveOn = observableSubscribeOn.map(response -> applyResponseMapper(responseMapper, response)).map(GameEntityFilter.filterListFunc).observeOn(AndroidSchedulers.mainThread());
        final Function1 pageHandler = new ReservationViewModel$PageLoadedHandler(type, this, offset, totalCount, itemList);
        Observable observableDoOnNext = observableObserveOn.doOnNext(games -> applyPageHandler(pageHandler, games));
        final Function1<Throwable, Unit> failureReporter = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                ReservationViewModel.access$notifyLoadResult(ReservationViewModel.this, type, -1);
                return Unit.INSTANCE;
            }
        };
        // doOnError reports -1 for this section, then onErrorReturn emits an empty list and
        // completes. Subscribers therefore never see the error, and a zip with the other section
        // still fires.
        Observable<List<GameEntity>> observableOnErrorReturn = observableDoOnNext.doOnError(error -> applyErrorHandler(failureReporter, error)).onErrorReturn(error -> emptyOnError((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(observableOnErrorReturn, "onErrorReturn(...)");
        return observableOnErrorReturn;
    }

    public final void rebuildItems() {
        // The download section is added only when downloadList is non-empty. It starts with a
        // header holding DOWNLOADABLE_TITLE and downloadCount.
        List rows = new ArrayList();
        if (!this.downloadList.isEmpty()) {
            rows.add(new ReservationGameItemData(null, true, DOWNLOADABLE_TITLE, this.downloadCount.get(), false, false, true, false, 177, null));
            // Expanded: every download is copied with its last boolean set only when the list has
            // exactly one item. An extra row follows when there are two or more, and a closing row
            // follows unless downloads are over while appointments exist.
            if (this.expanded) {
                List<ReservationGameItemData> downloads = this.downloadList;
                ArrayList downloadRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(downloads, 10));
                int downloadIndex = 0;
                for (Object download : downloads) {
                    int nextDownloadIndex = downloadIndex + 1;
                    // This check can only trip after the int index has overflowed to a negative
                    // value.
                    if (downloadIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    downloadRows.add(ReservationGameItemData.copy$default((ReservationGameItemData) download, null, false, null, 0, false, false, false, downloadIndex == CollectionsKt.getLastIndex(this.downloadList) && this.downloadList.size() <= 1, 127, null));
                    downloadIndex = nextDownloadIndex;
                }
                rows.addAll(downloadRows);
                if (this.downloadList.size() > 1) {
                    rows.add(new ReservationGameItemData(null, false, null, 0, true, false, false, true, 111, null));
                }
                if (!isDownloadOver() || this.appointmentList.isEmpty()) {
                    rows.add(new ReservationGameItemData(null, false, null, 0, false, true, true, false, 159, null));
                }
            } else {
                // Collapsed: only the first download is shown, flagged when it is the only one.
                // The extra row follows when more downloads are hidden.
                rows.add(ReservationGameItemData.copy$default((ReservationGameItemData) CollectionsKt.first(this.downloadList), null, false, null, 0, false, false, false, this.downloadList.size() == 1, 127, null));
                if (this.downloadList.size() > 1) {
                    rows.add(new ReservationGameItemData(null, false, null, 0, true, false, false, true, 111, null));
                }
            }
        }
        if (!this.appointmentList.isEmpty()) {
            // The appointment section always shows every loaded appointment under a header with
            // COMING_SOON_TITLE and appointmentCount.
            rows.add(new ReservationGameItemData(null, true, COMING_SOON_TITLE, this.appointmentCount.get(), false, false, false, false, 177, null));
            List<ReservationGameItemData> appointments = this.appointmentList;
            ArrayList appointmentRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(appointments, 10));
            int appointmentIndex = 0;
            for (Object appointment : appointments) {
                int nextAppointmentIndex = appointmentIndex + 1;
                if (appointmentIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // Only the last appointment gets the trailing flag; with three appointments, only
                // index 2 does.
                appointmentRows.add(ReservationGameItemData.copy$default((ReservationGameItemData) appointment, null, false, null, 0, false, false, false, appointmentIndex == CollectionsKt.getLastIndex(this.appointmentList), 127, null));
                appointmentIndex = nextAppointmentIndex;
            }
            rows.addAll(appointmentRows);
            rows.add(new ReservationGameItemData(null, false, null, 0, false, true, false, false, 159, null));
        }
        int position = 0;
        // Clearing first drops keys for rows that moved or disappeared. Positions count every row,
        // headers included, so the first game of the download section sits at position 1.
        this.entityStatusMap.clear();
        for (Object row : (Iterable) rows) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GameEntity gameEntity = ((ReservationGameItemData) row).getGameEntity();
            if (gameEntity != null) {
                cacheEntityStatus(gameEntity, position);
            }
            position = nextPosition;
        }
        // postValue lets this run off the main thread; observers get the rows later on the main
        // thread.
        this.reservationList.postValue(rows);
    }

    public final void subscribeGames(final boolean downloadInWifi, @NotNull Set<GameEntity> games) {
        Intrinsics.checkNotNullParameter(games, "games");
        // The helper is given the chosen games, an action built from them and the wifi flag, and a
        // callback that posts whatever list it returns straight to reservationList without a
        // rebuild.
        this.gameActionHelper.setWifiAutoDownload(downloadInWifi, games, new ReservationViewModel$WifiDownloadAction(games, this, downloadInWifi), new Function1<List<? extends ReservationGameItemData>, Unit>() {
            public final void postReservationList(@NotNull List<? extends ReservationGameItemData> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ReservationViewModel.this.getReservationList().postValue((List<ReservationGameItemData>) data);
            }

            @Override
            public Unit invoke(List<? extends ReservationGameItemData> list) {
                postReservationList(list);
                return Unit.INSTANCE;
            }
        });
    }

    @NotNull
    public final LiveData<Event<MyReservationFragment.UiState>> getReserveResult() {
        return this.reserveResultLiveData;
    }

    @NotNull
    public final MutableLiveData<LoadState> getDownloadState() {
        return this.downloadState;
    }

    public final Observable<List<GameEntity>> getDownloadRequest() {
        // Builds a new request on each call, so the page number is read when the call is made.
        return requestGames(DOWNLOAD_KEY, this.downloadPage, this.downloadCount, this.downloadOffset, this.downloadList);
    }

    @NotNull
    public final LiveData<Event<Boolean>> getSubscribeStatus() {
        return this.subscribeStatus;
    }

    @NotNull
    public final MutableLiveData<List<ReservationGameItemData>> getReservationList() {
        return this.reservationList;
    }

    @NotNull
    public final MediatorLiveData<LoadState> getInitState() {
        return this.initState;
    }

    @NotNull
    public final HashMap<String, Integer> getEntityStatusMap() {
        return this.entityStatusMap;
    }

    @NotNull
    public final MutableLiveData<LoadState> getAppointmentState() {
        return this.appointmentState;
    }

    public final Observable<List<GameEntity>> getAppointmentRequest() {
        return requestGames(APPOINTMENT_KEY, this.appointmentPage, this.appointmentCount, this.appointmentOffset, this.appointmentList);
    }

    public static void resetDefault$default(ReservationViewModel reservationViewModel, boolean isManual, int mask, Object marker) {
        // When bit 0 of mask is set, the given isManual is ignored and true is used.
        if ((mask & 1) != 0) {
            isManual = true;
        }
        reservationViewModel.reloadAll(isManual);
    }

    public final void reloadAll(boolean isManual) {
        // Disposing first drops responses still pending, so they do not land in lists that
        // resetPaging is about to empty.
        this.disposables.clear();
        // INIT is set on the mediator directly; the merged section states replace it once either
        // section reports.
        this.initState.setValue(LoadState.INIT);
        // Only a manual reload collapses the download section.
        if (isManual) {
            this.expanded = false;
        }
        resetPaging();
        loadAllGames();
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isDownloadFirstPage() {
        return this.downloadPage == 1;
    }

    public final boolean isDownloadOver() {
        return this.downloadState.getValue() == LoadState.INIT_OVER || this.downloadState.getValue() == LoadState.LIST_OVER;
    }

    public final boolean isAppointmentFirstPage() {
        return this.appointmentPage == 1;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops any pending requests and releases the helper's own work when the screen's
        // ViewModel is destroyed.
        this.disposables.clear();
        this.gameActionHelper.clear();
    }

    @SuppressLint({"CheckResult"})
    public final void loadDownloadGames() {
        // Same flow as loadAppointmentGames, for the download section and its current
        // downloadPage.
        Observable<List<GameEntity>> downloadRequest = getDownloadRequest();
        final Function1<List<GameEntity>, Unit> onLoaded = new Function1<List<GameEntity>, Unit>() {
            @Override
            public Unit invoke(List<GameEntity> list) {
                ReservationViewModel.access$refreshFromViewModel(ReservationViewModel.this);
                return Unit.INSTANCE;
            }
        };
        Consumer<List<GameEntity>> onNext = value -> onDownloadGamesLoaded(onLoaded, value);
        final Function1 errorHandler = NoOpErrorConsumer.INSTANCE;
        Disposable disposableSubscribe = downloadRequest.subscribe(onNext, error -> onDownloadGamesError(errorHandler, error));
        this.disposables.add(disposableSubscribe);
    }

    @SuppressLint({"CheckResult"})
    public final void loadAllGames() {
        // Both requests are built before the zip, so after a reset both ask for page 1.
        Observable<List<GameEntity>> downloadRequest = getDownloadRequest();
        Observable<List<GameEntity>> appointmentRequest = getAppointmentRequest();
        final Function2 zipper = ReservationViewModel$ZipCombiner.INSTANCE;
        // zip waits for one list from each side. Because requestGames turns errors into empty
        // lists, a failure on one side still reaches onNext and the rows are rebuilt.
        Observable<Unit> observableObserveOn = Observable.zip(downloadRequest, appointmentRequest, (first, second) -> combineResults(zipper, first, second)).observeOn(AndroidSchedulers.mainThread());
        final Function1<Unit, Unit> onLoaded = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                ReservationViewModel.access$refreshFromViewModel(ReservationViewModel.this);
                return Unit.INSTANCE;
            }
        };
        Consumer<Unit> onNext = value -> onAllGamesLoaded(onLoaded, value);
        final Function1 errorHandler = NoOpErrorConsumer.INSTANCE;
        Disposable disposableSubscribe = observableObserveOn.subscribe(onNext, error -> onAllGamesError(errorHandler, error));
        this.disposables.add(disposableSubscribe);
    }

    public final void loadMoreDownload() {
        // A collapsed section shows only its first game, so no further pages are fetched until it
        // is expanded.
        if (!this.expanded || isDownloadOver()) {
            return;
        }
        this.downloadState.setValue(LoadState.LIST_LOADING);
        loadDownloadGames();
    }

    public final void toggleExpanded() {
        // Only the rows are rebuilt from the lists already held; nothing is fetched.
        this.expanded = !this.expanded;
        rebuildItems();
    }
}
