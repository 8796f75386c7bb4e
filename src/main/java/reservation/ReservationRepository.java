/*
 * Supplies the reservation use case with RxJava Observables for reservation requests. Cancel and
 * delete for a single game go through the ApiService2 taken from RetrofitManager at construction,
 * with a body built from the game and the application. The batch setting calls go through a
 * ReserveRepository that is created on the first getService call. clearCache resets
 * ReserveManager.
 */
package reservation;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

import app.analytics.ReservationHelper;
import app.reserve.ReserveRepository;

import apiservice.ApiService2;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.reserve.ReserveManager;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 批量预约接口
 *
 */
public final class ReservationRepository {

    public final ApiService2 api;
    @NotNull
    public final Lazy<ReserveRepository> serviceLazy;

    public ReservationRepository() {

        this.api = RetrofitManager.getInstance().getNewApi();
        // Creation is deferred to the first getService call. Kotlin's default lazy is
        // synchronized, so concurrent first calls share one instance.
        this.serviceLazy = LazyKt.lazy(() -> ReserveRepository.Companion.create());
    }

    @NotNull
    public final Observable<ResponseBody> cancelGameReservation2(@NotNull String gameId, @NotNull GameEntity game) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(game, "game");
        ApiService2 api = this.api;
        Application application = HaloApp.getInstance().asApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        Observable<ResponseBody> observable = api.cancelAppointment(gameId, ReservationHelper.buildReserveRequestBody(game, application)).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "cancelGameReservation(...)");
        return observable;
    }

    @NotNull
    public final Observable<ResponseBody> addReservations(@NotNull RequestBody params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.getService().saveReserveSetting(params).toObservable();
    }

    public final ReserveRepository getService() {
        return (ReserveRepository) this.serviceLazy.getValue();
    }

    /**
     * Clears ReserveManager through a static call, not any state held by this repository.
     */
    public final void clearCache() {
        ReserveManager.clear();
    }

    @NotNull
    public final Observable<ResponseBody> deleteGameReservation2(@NotNull String gameId, @NotNull GameEntity game) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(game, "game");
        ApiService2 api = this.api;
        Application application = HaloApp.getInstance().asApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        Observable<ResponseBody> observable = api.cancelAppointmentDelete(gameId, ReservationHelper.buildReserveRequestBody(game, application)).toObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "deleteGameReservation(...)");
        return observable;
    }

    @NotNull
    public final Observable<ResponseBody> removeReservations(@NotNull RequestBody params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return this.getService().updateReserveSetting(params).toObservable();
    }
}
