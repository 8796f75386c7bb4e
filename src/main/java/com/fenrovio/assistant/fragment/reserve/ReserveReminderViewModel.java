/*
 * Holds the reminder for one reserve reminder screen and publishes the results of calls on the
 * shared auth service to observers. Each result stream is one MutableLiveData object stored twice,
 * once writable for this class and once typed as read-only LiveData for callers. The calendar,
 * validate-code and modify requests subscribe through ioToMainSingleTransformer, and their
 * callbacks publish with setValue. Their disposables go into one composite that onCleared acts on.
 * init must have stored a reminder before a calendar success can update it, because that callback
 * stops when no reminder is held.
 */
package com.fenrovio.assistant.fragment.reserve;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.ReserveModifyEntity;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.entity.ValidateCodeResponse;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.ToastUtils;

import disposables.CompositeDisposable;
import disposables.Disposable;

import event.Event;

public final class ReserveReminderViewModel extends AndroidViewModel {

    /**
     * Obtained once from the service's Companion singleton and used for every request in this view
     * model.
     */
    @NotNull
    public final AuthService authService;

    @NotNull
    public final CompositeDisposable disposables;

    @NotNull
    public final MutableLiveData<ReserveReminderEntity> reminderData;

    /**
     * Same object as reminderData, so anything set through init or the calendar callback reaches
     * observers of this field.
     */
    @NotNull
    public final LiveData<ReserveReminderEntity> reminder;

    @NotNull
    public final MutableLiveData<Event<String>> validateCodeData;

    /**
     * Each successful send posts a new Event that carries only the code string from the response.
     */
    @NotNull
    public final LiveData<Event<String>> validateCode;

    @NotNull
    public final MutableLiveData<Event<Unit>> modifyData;

    /**
     * Carries Unit only, so observers learn that a modify succeeded but get none of the response
     * data.
     */
    @NotNull
    public final LiveData<Event<Unit>> modify;

    public ReserveReminderViewModel(@NotNull Application app) {
        super(app);
        this.authService = AuthService.Companion.getInstance();
        this.disposables = new CompositeDisposable();
        MutableLiveData<ReserveReminderEntity> mutableLiveData = new MutableLiveData<>();
        this.reminderData = mutableLiveData;
        this.reminder = mutableLiveData;
        MutableLiveData<Event<String>> mutableLiveData2 = new MutableLiveData<>();
        this.validateCodeData = mutableLiveData2;
        this.validateCode = mutableLiveData2;
        MutableLiveData<Event<Unit>> mutableLiveData3 = new MutableLiveData<>();
        this.modifyData = mutableLiveData3;
        this.modify = mutableLiveData3;
    }

    @SuppressLint({"CheckResult"})
    public final void addToCalendar(@NotNull String gameId, @NotNull ReserveReminderEntity.CalendarConfig calendarConfig) {
        // Only onSuccess is overridden, so a failed request updates neither the reminder nor the
        // toast.
        Disposable disposable = this.authService.addCalendarEvent(gameId, calendarConfig).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribeWith(new BiResponse<Long>() {
            @Override
            public void onSuccess(Long result) {
                ToastUtils.showToast(ExtensionsKt.getStringById(R.string.add_calendar_event_successfully));
                // No reminder is held if init was never called, and then the callback stops after
                // the toast.
                ReserveReminderEntity value = ReserveReminderViewModel.this.reminderData.getValue();
                if (value == null) {
                    return;
                }
                // Mark the reminder as added to the calendar, other config values left at their defaults
                value.setCalendar(new ReserveReminderEntity.CalendarConfig(Boolean.TRUE, null, null, null, null, null, 62, null));
                // The reminder object is edited in place and then set again, which makes reminder
                // observers run and see the new calendar state.
                ReserveReminderViewModel.this.init(value);
            }
        });
        this.disposables.c(disposable);
    }

    /**
     * Passes straight to the service, and no disposable or result is kept here.
     */
    public final void reserveGame(@Nullable GameEntity gameEntity, boolean reserve) {
        this.authService.reserveGame(gameEntity, reserve);
    }

    @NotNull
    public final LiveData<ReserveReminderEntity> getReminder() {
        return this.reminder;
    }

    @NotNull
    public final LiveData<Event<String>> getValidateCode() {
        return this.validateCode;
    }

    @NotNull
    public final LiveData<Event<Unit>> getModify() {
        return this.modify;
    }

    public final void sendValidateCode(@NotNull String phone) {
        Disposable disposable = this.authService.sendValidateCode(phone).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribeWith(new BiResponse<ValidateCodeResponse>() {
            @Override
            public void onSuccess(@NotNull ValidateCodeResponse data) {
                // setValue replaces any earlier unconsumed Event with this one.
                ReserveReminderViewModel.this.validateCodeData.setValue(new Event<>(data.getCode()));
            }
        });
        this.disposables.c(disposable);
    }

    public final void modifyReserve(@NotNull String gameId) {
        Disposable disposable = this.authService.modifyReserve(gameId).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribeWith(new BiResponse<ReserveModifyEntity>() {
            @Override
            public void onSuccess(@NotNull ReserveModifyEntity data) {
                // The ReserveModifyEntity returned by the server is not read.
                ReserveReminderViewModel.this.modifyData.setValue(new Event<>(Unit.INSTANCE));
            }
        });
        this.disposables.c(disposable);
    }

    /**
     * Setting a reminder is what makes the calendar success path able to update it.
     */
    public final void init(@NotNull ReserveReminderEntity reserveReminder) {
        this.reminderData.setValue(reserveReminder);
    }

    @Override
    public void onCleared() {
        this.disposables.e();
    }
}
