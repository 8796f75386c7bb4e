/*
 * Picks out, from a shared LiveData list of calendar days, the one entry whose year, month and day
 * equal the values fixed at construction, and exposes it as entityLiveData. Each list the source
 * emits re-runs the search, so the exposed entry follows the latest list. Factory carries the same
 * five arguments so that a ViewModelProvider can build the model.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.entity.CalendarEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 某一天的开区时间与数量
 */
public final class ServersCalendarDetailViewModel extends ViewModel {
    public final int day;
    public final int month;
    public final int year;
    /**
     * Only stored and returned by getEnabled; nothing in this class reads it.
     */
    public final boolean enabled;

    /**
     * Built in the constructor from the source; setEntityLiveData can replace it, and observers of
     * the old LiveData then stop getting updates.
     */
    @NotNull
    public LiveData<CalendarEntity> entityLiveData;

    public ServersCalendarDetailViewModel(@NotNull LiveData<List<CalendarEntity>> source, int year, int month, int day, boolean enabled) {
        super();
        this.year = year;
        this.month = month;
        this.day = day;
        this.enabled = enabled;

        // switchMap stops observing the LiveData made for the previous list and follows the one
        // made for the newest, so only the latest list decides the value.
        LiveData<CalendarEntity> data = Transformations.switchMap(source, this::findEntityLiveData);

        this.entityLiveData = data;
    }

    @NotNull
    public final LiveData<CalendarEntity> getEntityLiveData() {
        return this.entityLiveData;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setEntityLiveData(@NotNull LiveData<CalendarEntity> liveData) {
        this.entityLiveData = liveData;
    }

    /**
     * Linear scan that keeps the first entry matching all three date fields. Later duplicates are
     * ignored, and an empty list or no match yields null.
     */
    private LiveData<CalendarEntity> findEntityLiveData(List<CalendarEntity> it) {
        CalendarEntity targetEntity = null;
        for (CalendarEntity projectMonthEntity : it) {
            if (projectMonthEntity.getYear() == this.year && projectMonthEntity.getMonth() == this.month && projectMonthEntity.getDay() == this.day) {
                targetEntity = projectMonthEntity;
                break;
            }
        }
        // A MutableLiveData built with a value emits it, even null, so a day with no entry reaches
        // observers as null rather than as silence.
        return Transformations.distinctUntilChanged(new MutableLiveData<>(targetEntity));
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final LiveData<List<CalendarEntity>> source;
        public final int year;
        public final int month;
        public final int day;
        public final boolean enabled;

        public Factory(@NotNull LiveData<List<CalendarEntity>> source, int year, int month, int day, boolean enabled) {
            super();
            this.source = source;
            this.year = year;
            this.month = month;
            this.day = day;
            this.enabled = enabled;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is ignored and this ViewModel is always built; the cast is unchecked, so
            // asking for another type fails where the result is used.
            return (T) (new ServersCalendarDetailViewModel(source, year, month, day, enabled));
        }
    }
}
