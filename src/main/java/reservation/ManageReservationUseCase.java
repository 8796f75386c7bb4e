/*
 * Runs reservation changes for one or more games through ReservationRepository and reports back
 * through callbacks and a LiveData of one-shot events. Each operation builds a request and
 * subscribes with a BiResponse. The two cancel paths clear the repository cache before calling the
 * caller's onSuccess. Subscriptions from cancelAppointments and setWifiAutoDownload go into a
 * shared CompositeDisposable that clear() empties. Only setWifiAutoDownload posts to
 * reservationStatus, and it carries the new Wi-Fi flag.
 */
package reservation;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.Event;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.therouter.TheRouter;

import app.utils.ToastUtils2;

import app.bridge2.AppLaunchListener;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 批量管理预约接口
 *
 */
@SourceDebugExtension("SMAP\nManageReservationUseCase.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ManageReservationUseCase.kt\ncom/gh/gamecenter/personal/reservation/ManageReservationUseCase\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,107:1\n1855#2,2:108\n1855#2,2:110\n1549#2:113\n1620#2,3:114\n1#3:112\n*S KotlinDebug\n*F\n+ 1 ManageReservationUseCase.kt\ncom/gh/gamecenter/personal/reservation/ManageReservationUseCase\n*L\n52#1:108,2\n56#1:110,2\n94#1:113\n94#1:114,3\n*E\n")
public final class ManageReservationUseCase<T> {

    /**
     * Created per instance, so each use case has its own repository and its own lazily created
     * service.
     */
    @NotNull
    public final ReservationRepository repository;
    @NotNull
    public final CompositeDisposable disposables;
    /**
     * Holds Event wrappers, so each status can be consumed once by an EventObserver.
     * reservationStatus exposes this same object as read-only LiveData.
     */
    @NotNull
    public final MutableLiveData<Event<Boolean>> mutableStatus;
    @NotNull
    public final LiveData<Event<Boolean>> reservationStatus;

    public ManageReservationUseCase() {

        this.repository = new ReservationRepository();
        this.disposables = new CompositeDisposable();
        this.mutableStatus = new MutableLiveData<>();
        this.reservationStatus = (LiveData) this.mutableStatus;
    }

    /**
     * Static accessors used by the anonymous BiResponse subclasses.
     */
    public static final ReservationRepository getRepository(ManageReservationUseCase useCase) {
        return useCase.repository;
    }

    public static final MutableLiveData getMutableStatus(ManageReservationUseCase useCase) {
        return useCase.mutableStatus;
    }

    /**
     * Throws if the response is null because of the non-null check. The cast assumes the mapper returns
     * a List.
     */
    public static final List applyMapper(Function1 mapper, Object response) {

        Intrinsics.checkNotNullParameter(response, "p0");
        return (List) mapper.invoke(response);
    }

    /**
     * Sends "appointment": false through addReservations. The chain observes on the main thread,
     * so onSuccess runs there.
     */
    public final void cancelAppointments(@NotNull final Set<GameEntity> games, @NotNull final Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // Example: for two games the body is jpush_id, a games list of two maps, and appointment
        // false.
        HashMap<String, Object> params = buildParams(games);
        params.put("appointment", false);
        // singleOrError turns the response stream into a Single, so an empty stream or one with
        // several items arrives as an error. This method adds no failure handling of its own.
        Disposable disposable = repository.addReservations(ExtensionsKt.toJsonBody(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).singleOrError().subscribe(new BiResponse<ResponseBody>() {
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                getRepository(ManageReservationUseCase.this).clearCache();
                onSuccess.invoke();
            }
        });
        disposables.add(disposable);
    }

    /**
     * Builds the body shared by the batch calls. jpush_id comes from the routed AppLaunchListener,
     * or is an empty string when no listener is registered or it returns null. The games entry
     * holds one map per game with _id and mirror_type, in the set's iteration order. Example: a
     * game with mirror type -1 is sent as 0, and a game with type 2 is sent unchanged.
     */
    public final HashMap<String, Object> buildParams(Set<GameEntity> games) {
        AppLaunchListener launchListener = TheRouter.get(AppLaunchListener.class);
        String pushId;
        if (launchListener != null) {
            Application application = HaloApp.getInstance().asApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            pushId = launchListener.getPushId(application);
            if (pushId == null) {
                pushId = "";
            }
        } else {
            pushId = "";
        }

        Pair[] pairs;

        // Pre-sized to the number of games.
        Collection gameList = new ArrayList(CollectionsKt.collectionSizeOrDefault(games, 10));
        for (final GameEntity game : games) {
            int mirrorType = game.getMirrorType();
            if (mirrorType == -1) {
                mirrorType = 0;
            }
            pairs = new Pair[]{TuplesKt.to("_id", game.getId()), TuplesKt.to("mirror_type", mirrorType)};
            gameList.add(MapsKt.hashMapOf(pairs));
        }

        List gameParams = (List) gameList;
        pairs = new Pair[]{TuplesKt.to("jpush_id", pushId), TuplesKt.to("games", gameParams)};
        return MapsKt.hashMapOf(pairs);
    }

    @SuppressLint("CheckResult")
    public final void cancelReservation(@NotNull final GameEntity game, boolean deleteGame, @NotNull final Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Observable<ResponseBody> observable;

        // deleteGame selects the delete endpoint instead of the plain cancel endpoint. Both build
        // the same request body from the game.
        if (deleteGame) {
            observable = repository.deleteGameReservation2(game.getId(), game).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            observable = repository.cancelGameReservation2(game.getId(), game).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }

        Intrinsics.checkNotNull(observable);
        // The subscription returned here is dropped, as the CheckResult suppression permits, so
        // clear() cannot stop this call. On failure, the exception message is shown as a toast and
        // the stack trace is printed.
        observable.singleOrError().subscribe(new BiResponse<ResponseBody>() {
            public void onSuccess(@NotNull ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                getRepository(ManageReservationUseCase.this).clearCache();
                onSuccess.invoke();
            }

            public void onFailure(@NotNull Exception exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                ToastUtils2.showToast(HaloApp.getInstance().asApplication(), exception.getMessage());
                exception.printStackTrace();
            }
        });
    }

    /**
     * Records one analytics event per game, open or cancel depending on the flag, with a null name
     * sent as an empty string. It then sends the shared params plus wifi_auto_download through
     * removeReservations. On success, onSuccess receives the mapped list first, and only after
     * that does reservationStatus get Event(wifiAutoDownload). The cache is not cleared on this
     * path.
     */
    public final void setWifiAutoDownload(final boolean wifiAutoDownload, @NotNull Set<GameEntity> games, @NotNull final Function1<? super ResponseBody, ? extends List<? extends T>> mapper, @NotNull final Function1<? super List<? extends T>, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(games, "games");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        if (wifiAutoDownload) {
            for (GameEntity game : games) {
                String name = game.getName();
                if (name == null) {
                    name = "";
                }
                SensorsBridge.INSTANCE.trackOpenAppointmentAutomaticDownload(game.getId(), name, game.getCategory());
            }
        } else {
            for (GameEntity game : games) {
                String name = game.getName();
                if (name == null) {
                    name = "";
                }
                SensorsBridge.INSTANCE.trackCancelAppointmentAutomaticDownload(game.getId(), name, game.getCategory());
            }
        }

        HashMap<String, Object> params = buildParams(games);
        params.put("wifi_auto_download", wifiAutoDownload);
        // applyMapper throws when the body is null and casts the mapper's result to List, so a
        // result that is not a List fails the stream.
        Disposable disposable = repository.removeReservations(ExtensionsKt.toJsonBody(params)).<List<? extends T>>map((response) -> {
            return applyMapper(mapper, response);
        }).singleOrError().compose(ExtensionsKt.<List<? extends T>>toMainThreadTransformer()).subscribe(new BiResponse<List<? extends T>>() {
            public void onSuccess(@NotNull List<? extends T> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                onSuccess.invoke(data);
                ManageReservationUseCase.getMutableStatus(ManageReservationUseCase.this).setValue(new Event<>(wifiAutoDownload));
            }
        });
        disposables.add(disposable);
    }

    @NotNull
    public final LiveData<Event<Boolean>> getReservationStatus() {
        return this.reservationStatus;
    }

    /**
     * Disposes the tracked subscriptions but keeps the container usable, so new calls can start
     * afterwards.
     */
    public final void clear() {
        this.disposables.clear();
    }
}
