/*
 * Wraps the appointment endpoints of ApiService2. Most methods build a JSON or map body and return
 * an unsubscribed Single for the caller to run. Two paths subscribe internally and send their
 * results to no-op callbacks. postAutoDownload collapses calls made within 300 ms into one
 * main-looper Handler message, which logs a tracking event and sends wifi_auto_download.
 * subscribeCalendar inserts a device calendar event when subscribed, and on success sets
 * calendar_config.notice to true through CalendarSubscriber.
 */
package app.reserve;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gh.gamecenter.entity.ReserveModifyEntity;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.entity.ValidateCodeRequest;
import com.gh.gamecenter.entity.ValidateCodeResponse;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.tracking.CalendarEventUtils;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import apiservice.ApiService2;
import security.RsaEncryptionManager;

public final class ReserveRepository {
    @NotNull
    public final ApiService2 apiService;
    @NotNull
    public final Handler handler;

    public ReserveRepository(@NotNull ApiService2 apiService) {
        this.apiService = apiService;
        handler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("CheckResult")
            @Override
            public void handleMessage(@NotNull Message msg) {
                // Every message other than the auto-download update is ignored.
                if (msg.what != MSG_UPDATE_AUTO_DOWNLOAD) {
                    return;
                }

                //noinspection unchecked
                Object payload = msg.obj;
                // The payload is a Kotlin Pair built by postAutoDownload; the cast is unchecked,
                // and any other object makes the handler return without doing anything.
                Pair<GameEntity, Boolean> info = payload instanceof Pair<?, ?>
                        ? ((Pair<GameEntity, Boolean>) payload)
                        : null;
                if (info == null) return;

                GameEntity gameEntity = info.component1();
                // postAutoDownload boxes a primitive boolean, so this component is never null when
                // the message comes from there.
                boolean autoDownload = info.component2();

                RequestBody requestBody = ExtensionsKt.toJsonBody(MapsKt
                        .mapOf(TuplesKt.to("wifi_auto_download", autoDownload)));
                // Picks one of two fixed action labels for the tracking event, according to the
                // new checkbox state.
                String action = autoDownload
                        ? "\u52fe\u9009\u81ea\u52a8\u4e0b\u8f7d"
                        : "\u53d6\u6d88\u52fe\u9009\u81ea\u52a8\u4e0b\u8f7d";

                // The last four tracking arguments use their default values
                SensorsBridge.trackAppointmentSuccessDialogClick(
                        gameEntity == null || gameEntity.getId() == null ? "" : gameEntity.getId(),
                        gameEntity == null || gameEntity.getName() == null ? "" : gameEntity.getName(),
                        gameEntity == null || gameEntity.getPackageName() == null ? "" : gameEntity.getPackageName(),
                        action,
                        null, null, null, null);

                // The game id may be null when no GameEntity was given. The returned Disposable is
                // not kept, so this request cannot be cancelled, and both outcomes are discarded
                // by the singleton callbacks.
                apiService.modifyAppointment(
                                gameEntity == null ? null : gameEntity.getId(),
                                requestBody)
                        .subscribeOn(Schedulers.io())
                        .subscribe(result -> acceptSuccess(OnModifySuccess.INSTANCE, result),
                                error -> acceptError(OnModifyError.INSTANCE, error));
            }

            // Forwards the result to the given Function1; it exists so that the lambda passes an
            // untyped Object to a raw Function1.
            private void acceptSuccess(Function1 handler, Object result) {
                handler.invoke(result);
            }

            private void acceptError(Function1 handler, Object error) {
                handler.invoke(error);
            }
        };
    }

    @NotNull
    public Single<ReserveModifyEntity> cancelSmsReminder(@NotNull String gameId) {
        // Produces the body {"sms_config":{"notice":false}}; nothing is sent until the caller
        // subscribes to the returned Single.
        RequestBody requestBody = ExtensionsKt.toJsonBody(MapsKt
                .mapOf(TuplesKt.to(
                        "sms_config",
                        MapsKt.mapOf(TuplesKt.to(
                                "notice",
                                false)))));
        return apiService.modifyAppointment(gameId, requestBody);
    }

    @SuppressLint("CheckResult")
    @NotNull
    public Single<Long> subscribeCalendar(@NotNull String gameId, @NotNull ReserveReminderEntity.CalendarConfig calendarConfig) {
        // Single.create is lazy, so the calendar is written on whatever thread subscribes.
        // doOnSuccess makes the server call only after an event id exists; if the insert fails,
        // the error passes on and the server is not touched. The CalendarSubscriber is built once,
        // when the chain is assembled.
        return Single.<Long>create(it -> addCalendarEvent(calendarConfig, it))
                .doOnSuccess(new CalendarSubscriber(gameId)::invoke);
    }

    @NotNull
    public Single<ReserveModifyEntity> modifySmsReminder(@NotNull String gameId, @NotNull String mobileNumber) {
        // When RSA encryption returns a Base64 string, only the encrypted number goes into the
        // config; if it returns null, the plain number is sent in the second slot instead, with a
        // different trailing int.
        String encryptedMobileNumber = RsaEncryptionManager.INSTANCE.encryptToBase64(mobileNumber);
        ReserveReminderEntity.SmsConfig smsConfig = encryptedMobileNumber != null
                ? new ReserveReminderEntity.SmsConfig(true, null, encryptedMobileNumber, null, 10, null)
                : new ReserveReminderEntity.SmsConfig(true, mobileNumber, null, null, 12, null);
        RequestBody requestBody = ExtensionsKt.toJsonBody(MapsKt
                .mapOf(TuplesKt.to(
                        "sms_config",
                        smsConfig)));
        return apiService.modifyAppointment(gameId, requestBody);
    }

    @NotNull
    public Single<ResponseBody> saveReserveSetting(@NotNull RequestBody requestBody) {
        // Sends the body unchanged to the same endpoint as updateReserveSetting.
        return apiService.postAppointmentSettings(requestBody);
    }

    public void postAutoDownload(@Nullable GameEntity gameEntity, boolean autoDownload) {
        // Message.obtain reuses a pooled Message instead of allocating one.
        Message message = Message.obtain();
        message.what = MSG_UPDATE_AUTO_DOWNLOAD;
        message.obj = TuplesKt.to(gameEntity, autoDownload);
        // Any pending update is dropped before the new one is queued. For example, toggling on at
        // 0 ms and off at 100 ms sends only "off", at about 400 ms.
        handler.removeMessages(MSG_UPDATE_AUTO_DOWNLOAD);
        handler.sendMessageDelayed(message, 300L);
    }

    @NotNull
    public Single<ResponseBody> updateReserveSetting(@NotNull RequestBody requestBody) {
        return apiService.postAppointmentSettings(requestBody);
    }

    @NotNull
    public Single<ValidateCodeResponse> fetchValidateCode(@NotNull String mobileNumber) {
        // The key "mobile" carries the raw number, and the response carries the service id used
        // later by validateMobile.
        return apiService.validateMobileCode(MapsKt
                .hashMapOf(TuplesKt.to(
                        "mobile",
                        mobileNumber)));
    }

    @NotNull
    public Single<ResponseBody> validateMobile(@NotNull String mobileNumber,
                                               @NotNull String validationCode,
                                               @NotNull String serviceId) {
        // The parameter order is (mobile, code, serviceId), but ValidateCodeRequest takes (mobile,
        // serviceId, code), so the last two are swapped here.
        ValidateCodeRequest request = new ValidateCodeRequest(
                mobileNumber,
                serviceId,
                validationCode);
        return apiService.validateMobile(request);
    }

    /**
     * An inner class, so invoke can reach the outer apiService. It receives the calendar event id
     * and sets {"calendar_config":{"notice":true}} for the captured game.
     */
    private final class CalendarSubscriber implements Function1<Long, Unit> {
        private final String gameId;

        private CalendarSubscriber(String gameId) {
            this.gameId = gameId;
        }

        @SuppressLint("CheckResult")
        @Override
        public Unit invoke(Long id) {
            RequestBody requestBody = ExtensionsKt.toJsonBody(MapsKt
                    .mapOf(TuplesKt.to(
                            "calendar_config",
                            MapsKt.mapOf(TuplesKt.to(
                                    "notice",
                                    true)))));
            // Started without subscribeOn and without keeping the Disposable; its result and any
            // error go to the no-op notice callbacks, so a failure here does not reach the
            // subscribeCalendar caller.
            apiService.modifyAppointment(gameId, requestBody)
                    .subscribe(result -> acceptSuccess(OnNoticeSuccess.INSTANCE, result),
                            error -> acceptError(OnNoticeError.INSTANCE, error));
            // The id is not needed for the server update and is only consumed.
            return Unit.INSTANCE;
        }

        private void acceptSuccess(Function1 handler, Object result) {
            handler.invoke(result);
        }

        private void acceptError(Function1 handler, Object error) {
            handler.invoke(error);
        }
    }

    private static void addCalendarEvent(ReserveReminderEntity.CalendarConfig calendarConfig, SingleEmitter<Long> emitter) {
        // The config's times are in seconds and the calendar helper takes milliseconds; for
        // example, an advance of 600 s becomes 600000 ms.
        long timeStart = calendarConfig.getTimeStart() * 1000L;
        long timeEnd = calendarConfig.getTimeEnd() * 1000L;
        long timeAdvance = calendarConfig.getAdvanceSeconds() * 1000L;
        CalendarEventUtils.CalendarEvent calendarEvent = new CalendarEventUtils.CalendarEvent(
                calendarConfig.getTitle(),
                timeStart,
                timeEnd,
                timeAdvance,
                calendarConfig.getRemark());
        // The helper returns null when the event could not be inserted, and that is turned into an
        // error for the Single below.
        Long eventId = CalendarEventUtils.INSTANCE.addEvent(calendarEvent, HaloApp.getInstance());
        if (eventId != null) {
            emitter.onSuccess(eventId);
        } else {
            emitter.onError(new Throwable("Failed to add calendar event"));
        }
    }

    /**
     * The only message code the handler acts on; it is also used to cancel the pending update.
     */
    public static final int MSG_UPDATE_AUTO_DOWNLOAD = 1;

    @NotNull
    public final static Companion Companion = new Companion();

    public final static class Companion {
        public Companion() {
            super();
        }

        @NotNull
        public final ReserveRepository create() {
            // Every repository built here gets a fresh Handler, but all of them use the API object
            // returned by getNewApi.
            ApiService2 apiService = RetrofitManager.getInstance().getNewApi();
            return new ReserveRepository(apiService);
        }
    }
}
