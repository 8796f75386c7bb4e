/*
 * Holds one calendar day (year, month, day and an enabled flag) and derives the entity for that
 * day from a shared LiveData list of calendar entities. The nested factory carries the same five
 * values so ViewModelProvider can build the model with them. Each time the source list emits, the
 * switchMap in the constructor rescans it and exposes the match, or null, through matchedEntity.
 */
package servers.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.entity.CalendarEntity;

import java.util.List;

public final class CalendarEntityViewModel extends ViewModel {
    public final int year;
    public final int month;
    public final int day;
    public final boolean enabled;

    public LiveData<CalendarEntity> matchedEntity;

    public CalendarEntityViewModel(LiveData<List<CalendarEntity>> source, int year, int month, int day, boolean enabled) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.enabled = enabled;


        // switchMap reruns this lambda on every new list and drops the LiveData it returned for
        // the previous list. The first entity whose year, month and day all equal this model's
        // wins, and an empty list or no match yields null.
        matchedEntity = Transformations.switchMap(source, (it) -> {
            CalendarEntity calendarEntity = null;
            for (CalendarEntity entity : it) {
                if (
                        entity.getYear() == year &&
                                entity.getMonth() == month &&
                                entity.getDay() == day
                ) {
                    calendarEntity = entity;
                    break;
                }
            }
            return Transformations.distinctUntilChanged(new MutableLiveData<>(calendarEntity));
        });

    }

    public final LiveData<CalendarEntity> getMatchedEntity() {
        return matchedEntity;
    }

    /**
     * Replacing the reference does not move observers already attached to the old LiveData; they
     * must read getMatchedEntity again.
     */
    public final void setMatchedEntity(LiveData<CalendarEntity> matchedEntity) {

        this.matchedEntity = matchedEntity;
    }

    public final int getDay() {
        return day;
    }

    public static final class CalendarEntityViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final LiveData<List<CalendarEntity>> source;
        public final int year;
        public final int month;
        public final int day;
        public final boolean enabled;

        public CalendarEntityViewModelFactory(
                LiveData<List<CalendarEntity>> source,
                int year, int month, int day, boolean enabled) {
            this.source = source;
            this.year = year;
            this.month = month;
            this.day = day;
            this.enabled = enabled;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored and the cast is unchecked.
            return (T) new CalendarEntityViewModel(source, year, month, day, enabled);
        }
    }

    public final int getMonth() {
        return month;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getYear() {
        return year;
    }
}
