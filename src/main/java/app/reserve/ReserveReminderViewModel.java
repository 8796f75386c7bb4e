/*
 * Holds the reminder screen's state as LiveData: the current ReserveReminderEntity, a validation
 * service-id event and a bare toast event. Each network action runs a repository Single through
 * ExtensionsKt.toMainThreadTransformer, subscribes with a BiResponse that overrides only
 * onSuccess, and adds the Disposable to one CompositeDisposable, which onCleared clears. On
 * success, addToCalendar shows a toast, then stamps a new calendar config on the stored reminder
 * and re-posts it. setAutoDownload only forwards to the repository, which delays and collapses
 * rapid changes.
 */
package app.reserve;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.ReserveModifyEntity;
import com.gh.gamecenter.entity.ReserveReminderEntity;
import com.gh.gamecenter.entity.ValidateCodeResponse;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.event.Event;

import app.tracking.ExtensionsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import kotlin.Unit;

public final class ReserveReminderViewModel extends AndroidViewModel {
    /**
     * Built by ReserveRepository.Companion.create, which binds it to the Retrofit API.
     */
    @NotNull
    public final ReserveRepository repository;
    /**
     * Collects every subscription started here so that onCleared can stop them all together.
     */
    @NotNull
    public final CompositeDisposable disposables;
    @NotNull
    public final MutableLiveData<ReserveReminderEntity> reminderData;
    @NotNull
    public final LiveData<ReserveReminderEntity> reminder;
    @NotNull
    public final MutableLiveData<Event<String>> messageData;
    @NotNull
    public final LiveData<Event<String>> message;
    @NotNull
    public final MutableLiveData<Event<Unit>> toastData;
    @NotNull
    public final LiveData<Event<Unit>> toast;

    public ReserveReminderViewModel(@NotNull Application app) {
        super(app);
        repository = ReserveRepository.Companion.create();
        disposables = new CompositeDisposable();
        reminderData = new MutableLiveData<>();
        // The same object as reminderData, exposed under the read-only LiveData type so observers
        // cannot call setValue through this field.
        reminder = reminderData;
        messageData = new MutableLiveData<>();
        message = messageData;
        toastData = new MutableLiveData<>();
        toast = toastData;
    }

    @Override
    public void onCleared() {
        // clear() disposes the tracked subscriptions, so no onSuccess can touch the LiveData after
        // the ViewModel is gone; unlike dispose(), it leaves the composite usable.
        disposables.clear();
    }

    @SuppressLint("CheckResult")
    public void addToCalendar(@NotNull String gameId, @NotNull ReserveReminderEntity.CalendarConfig calendarConfig) {
        Disposable disposable = repository.subscribeCalendar(gameId, calendarConfig)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<Long>() {
                    @Override
                    public void onSuccess(Long data) {
                        ToastUtils.show(ExtensionsKt.getStringRes(R.string.add_calendar_event_successfully));
                        ReserveReminderEntity entity = reminderData.getValue();
                        // With no reminder loaded yet, the event is still added and the toast
                        // still shown, but nothing is stored.
                        if (entity == null) return;
                        // Mutating the entity alone would not notify observers; saveReminder sets
                        // the same object back so they see the new config.
                        entity.setCalendarConfig(new ReserveReminderEntity.CalendarConfig(
                                true, null, null, null, null, null, 62, null));
                        saveReminder(entity);
                    }
                });
        disposables.add(disposable);
    }

    public void setAutoDownload(@Nullable GameEntity gameEntity, boolean autoDownload) {
        // No subscription is returned or tracked here; the repository posts a delayed Handler
        // message and runs the request itself.
        repository.postAutoDownload(gameEntity, autoDownload);
    }

    @NotNull
    public final LiveData<ReserveReminderEntity> getReminder() {
        return reminder;
    }

    @NotNull
    public final LiveData<Event<String>> getMessage() {
        return message;
    }

    @NotNull
    public final LiveData<Event<Unit>> getToast() {
        return toast;
    }

    public void sendValidateCode(@NotNull String mobileNumber) {
        Disposable disposable = repository.fetchValidateCode(mobileNumber)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ValidateCodeResponse>() {
                    @Override
                    public void onSuccess(@NotNull ValidateCodeResponse data) {
                        // The service id is the value ReserveRepository.validateMobile later needs
                        // along with the number and the code the user enters.
                        messageData.setValue(new Event<>(data.getServiceId()));
                    }
                });
        disposables.add(disposable);
    }

    public void loadReserveModify(@NotNull String gameId) {
        // Sends sms_config.notice = false for the game, which turns SMS reminders off, and on
        // success fires a payload-less toast event.
        Disposable disposable = repository.cancelSmsReminder(gameId)
                .compose(ExtensionsKt.toMainThreadTransformer())
                .subscribe(new BiResponse<ReserveModifyEntity>() {
                    @Override
                    public void onSuccess(@NotNull ReserveModifyEntity data) {
                        toastData.setValue(new Event<>(Unit.INSTANCE));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * setValue must be called on the main thread; addToCalendar calls this from a subscriber
     * composed with the main-thread transformer.
     */
    public void saveReminder(@NotNull ReserveReminderEntity reserveReminder) {
        reminderData.setValue(reserveReminder);
    }
}
